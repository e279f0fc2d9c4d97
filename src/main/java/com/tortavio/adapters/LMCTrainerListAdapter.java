/*
 * Binds a list of trainers to rows showing a photo, an upper-cased name and a select label.
 * Selection goes back to the owning select-trainer fragment by row position. Tapping the photo
 * opens that trainer's profile fragment on top of the host activity's tab frame. The select label
 * is hidden on the row whose trainer id matches the id given at construction.
 */
package com.tortavio.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.activities.LMCButtonsHostActivity;
import com.tortavio.fragments.LMCSelectTrainerFragment;
import com.tortavio.fragments.LMCTrainerProfileFragment;
import com.tortavio.model.LMCTrainersList;
import com.tortavio.utils.PicassoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are recycled through a ViewHolder stored in each row view's tag, so `getView` must reset
 * every view state it sets, including visibility and click listeners.
 */
public class LMCTrainerListAdapter extends BaseAdapter {

    private final LMCSelectTrainerFragment mLMCSelectTrainerFragment;
    private final Activity mActivity;
    /**
     * The constructor replaces this initial empty list with the caller's list, so later changes to
     * that list show up here after the adapter is notified.
     */
    private List<LMCTrainersList> mTrainerLists = new ArrayList<>();
    /**
     * If this is null, no trainer id matches it, so every row shows its select label.
     */
    private final String mPrevSelectedTrainerId;

    /**
     * Constructor
     */
    public LMCTrainerListAdapter(LMCSelectTrainerFragment lmcSelectTrainerFragment,
                                 String mPreviouslySelectedTrainerId, Activity activity,
                                 List<LMCTrainersList> lmcTrainersLists) {
        mLMCSelectTrainerFragment = lmcSelectTrainerFragment;
        mActivity = activity;
        mTrainerLists = lmcTrainersLists;
        mPrevSelectedTrainerId = mPreviouslySelectedTrainerId;
    }

        @Override
    public int getCount() {
        return mTrainerLists.size();
    }

    @Override
    public Object getItem(int position) {
        return mTrainerLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds or reuses a row view, then fills it from the trainer at `position`.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // With no recycled view, a row is inflated and its child views are looked up once and kept
        // in a holder.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) parent.getContext().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.adapter_trainer_list, parent, false);

            holder.mTrainerImage = (ImageView) convertView.findViewById(R.id.trainerImage);
            holder.mTrainerName = (TextView) convertView.findViewById(R.id.trainerName);
            holder.mSelectText = (TextView) convertView.findViewById(R.id.selectText);

            // The tag carries the holder, so a recycled row needs no further `findViewById` calls.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Set Trainer Image
        String imageUrl = mTrainerLists.get(position).getImageUrl();
        // The placeholder image is passed along for when the URL gives no image.
        PicassoUtils.loadImageUrl(imageUrl, R.mipmap.noimage, holder.mTrainerImage);

        // Set Trainer Name
        holder.mTrainerName.setText(mTrainerLists.get(position).getTrainerName().toUpperCase());

        //Hide previously selected trainer
        if (mTrainerLists.get(position).getTrainerId().equalsIgnoreCase(mPrevSelectedTrainerId)) {
            // The match ignores case, so "ab12" and "AB12" count as the same trainer. Both
            // branches set visibility because a recycled row may still hold the other state.
            holder.mSelectText.setVisibility(View.GONE);
        } else {
            holder.mSelectText.setVisibility(View.VISIBLE);
        }

        // Select text
        holder.mSelectText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Listeners are replaced on every bind and capture this call's `position`, so a
                // recycled row reports its current position, not the one it was first built for.
                mLMCSelectTrainerFragment.doSelectTrainer(position);
            }
        });

        holder.mTrainerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trainer id is read when the tap happens, from the list entry at this row's
                // position.
                openProfileScreen(mTrainerLists.get(position).getTrainerId());
            }
        });

        return convertView;
    }

    /**
     * ViewHolder class
     */
    private class ViewHolder {
        ImageView mTrainerImage;
        TextView mTrainerName, mSelectText;
    }

    /**
     * Switch to trainer profile screen to see user profile.
     */
    private void openProfileScreen(String userId) {
        // The profile fragment gets the user id and a user type taken from a string resource.
        Bundle bundle = new Bundle();
        bundle.putString("UserId", userId);
        bundle.putString("UserType", mActivity.getString(R.string.trainer_lower_cap));

        Fragment mFragment = new LMCTrainerProfileFragment();
        // The cast requires this adapter to be built with an `LMCButtonsHostActivity`, whose
        // support fragment manager hosts the profile.
        LMCButtonsHostActivity mainActivity = (LMCButtonsHostActivity) mActivity;
        FragmentManager fragManager = mainActivity.getSupportFragmentManager();
        FragmentTransaction fragTransaction = fragManager.beginTransaction();
        fragTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        // `add` puts the profile over the current content in the tab frame instead of replacing
        // it, so the list below stays in place.
        fragTransaction.add(R.id.tabFrameLayout, mFragment, "LMCTrainerProfile");
        // Arguments are set before `commit`, so they are present when the transaction runs and the
        // fragment is created.
        mFragment.setArguments(bundle);
        // Adding to the back stack lets the back button remove the profile and show the list
        // again.
        fragTransaction.addToBackStack(null);
        fragTransaction.commit();
    }
}
