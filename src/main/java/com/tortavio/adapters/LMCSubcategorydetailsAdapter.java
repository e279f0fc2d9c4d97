/*
 * Binds each exercise of a subcategory to a list row that shows its ordinal label, set count, name
 * and thumbnail. getView reuses recycled rows through a ViewHolder kept in the row tag, and
 * setAdapterData then fills the texts and image from the exercise at that position. When the
 * exercise has a non-empty video link, the thumbnail becomes a tap target. A tap pushes a video
 * player fragment onto the host activity's back stack, with the link in its arguments. The host
 * fragment is used for its activity and string resources, so rows can only be bound while
 * getActivity() returns it attached.
 */
package com.tortavio.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.fragments.LMCChallengeVideoPlayFragment;
import com.tortavio.fragments.LMCSubcategoryDetailsFragment;
import com.tortavio.model.LMCSubcategoryDetailsExercise;
import com.tortavio.utils.PicassoUtils;

import java.util.List;

/**
 * <h1>LMCSubcategorydetailsAdapter</h1>
 * This class defines the View mapping for the SubCategory Details exercise list.
 * This adapter is set to the exercise list by the fragment call.
 */

public class LMCSubcategorydetailsAdapter extends BaseAdapter {
    /**
     * Host fragment, used to reach its activity for strings and the support fragment manager, and
     * for its own string formatting.
     */
    private final LMCSubcategoryDetailsFragment lmcSubcategoryDetailsFragment;
    /**
     * The list is read directly by position and is the caller's list object, not a copy.
     */
    private final List<LMCSubcategoryDetailsExercise> mLmcSubcategoryDetailsExercisesList;

    public LMCSubcategorydetailsAdapter(LMCSubcategoryDetailsFragment lmcSubcategoryDetailsFragment, List<LMCSubcategoryDetailsExercise> lmcSubcategoryDetailsExercisesList) {
        this.lmcSubcategoryDetailsFragment = lmcSubcategoryDetailsFragment;
        this.mLmcSubcategoryDetailsExercisesList = lmcSubcategoryDetailsExercisesList;
    }

    @Override
    public int getCount() {
        return mLmcSubcategoryDetailsExercisesList.size();
    }

    @Override
    public Object getItem(int position) {
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ViewHolder holder;
        // A null convertView means no row is available for reuse. The layout is inflated once, and
        // its child views are looked up and cached in a ViewHolder set as the row tag. Later binds
        // read the holder back instead of searching the views again.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)
                    parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.adapter_subcategory_details, parent, false);
            holder = new ViewHolder();
            holder.mExerciseCountText = (TextView) rowView.findViewById(R.id.exerciseCountText);
            holder.mExerciseNameText = (TextView) rowView.findViewById(R.id.exerciseNameText);
            holder.mExerciseThumnailImage = (ImageView) rowView.findViewById(R.id.exerciseThumnailImage);
            holder.mSetCountText = (TextView) rowView.findViewById(R.id.setCountText);
            rowView.setTag(holder);

        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        // The label counts from one, so position 0 shows the exercise string followed by 1.
        holder.mExerciseCountText.setText(lmcSubcategoryDetailsFragment.getActivity().getString(R.string.exercise) + (position + 1));
        final LMCSubcategoryDetailsExercise lmcSubcategoryDetailsExercise = mLmcSubcategoryDetailsExercisesList.get(position);
        setAdapterData(holder, lmcSubcategoryDetailsExercise);
        // Both branches set the thumbnail visibility because rows are recycled; a row that earlier
        // showed a video exercise would otherwise stay visible for one without a link.
        if (!TextUtils.isEmpty(lmcSubcategoryDetailsExercise.getVedioLink())) {
            holder.mExerciseThumnailImage.setVisibility(View.VISIBLE);
            holder.mExerciseThumnailImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Fragment fragment = new LMCChallengeVideoPlayFragment();
                    Bundle bundle = new Bundle();
                    // The link is passed to the player fragment in its arguments bundle under the
                    // key challengeVideoLink.
                    bundle.putString("challengeVideoLink", lmcSubcategoryDetailsExercise.getVedioLink());
                    fragment.setArguments(bundle);
                    FragmentTransaction fragmentTransaction = lmcSubcategoryDetailsFragment.getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
                    // add keeps this list underneath instead of replacing it, and
                    // addToBackStack(null) lets Back remove the player and return to the list.
                    fragmentTransaction.add(R.id.tabFrameLayout, fragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
            });
        } else {
            holder.mExerciseThumnailImage.setVisibility(View.INVISIBLE);
        }


        return rowView;
    }


    /**
     * this method binds the exercise data to the row views
     *
     * @param holder for assigning views from other view
     */
    @SuppressLint("SetTextI18n")
    private void setAdapterData(ViewHolder holder, LMCSubcategoryDetailsExercise lmcSubcategoryDetailsExercise) {

        holder.mSetCountText.setText("" + lmcSubcategoryDetailsExercise.getExeciseSetList().size());

        // More than one set uses the plural format string, while one or zero sets use the singular
        // one. For example, 3 sets formats sets_count with 3 and 0 sets formats set_count with 0.
        if (lmcSubcategoryDetailsExercise.getExeciseSetList().size() > 1) {
            holder.mSetCountText.setText(lmcSubcategoryDetailsFragment.getString(R.string.sets_count, lmcSubcategoryDetailsExercise.getExeciseSetList().size()));

        } else {
            holder.mSetCountText.setText(lmcSubcategoryDetailsFragment.getString(R.string.set_count, lmcSubcategoryDetailsExercise.getExeciseSetList().size()));

        }
        holder.mExerciseNameText.setText("" + lmcSubcategoryDetailsExercise.getExerciseName());
        // Loads the exercise's thumbnail URL into the row image, passing R.mipmap.noimage as the
        // fallback image.
        PicassoUtils.loadImageUrl(lmcSubcategoryDetailsExercise.getExerciseThumnail(), R.mipmap.noimage, holder.mExerciseThumnailImage);
    }

    /**
     * Caches a row's child views so binding a recycled row skips repeated findViewById calls.
     */
    public static class ViewHolder {
        TextView mExerciseCountText;
        TextView mExerciseNameText;
        TextView mSetCountText;
        ImageView mExerciseThumnailImage;
        RelativeLayout mParentRelative;
    }
}
