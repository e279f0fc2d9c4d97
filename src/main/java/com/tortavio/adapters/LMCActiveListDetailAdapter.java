/*
 * Shows a flat list that mixes week header rows and workout rows, each wrapped in an
 * LMCListViewDetailsItem. The item's getType selects the row kind and its getObject carries the
 * payload. getViewTypeCount reports two kinds, so the list recycles header rows only into header
 * rows and workout rows only into workout rows, which the tag casts in getView rely on. Tapping a
 * workout row opens an LMCSubcategoryDetailsFragment over the tab container. The inflater, strings
 * and fragment manager all come from the hosting fragment's activity, so getView needs that
 * fragment to be attached.
 */
package com.tortavio.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.fragments.LMCAllActiveChallengesFragment;
import com.tortavio.fragments.LMCSubcategoryDetailsFragment;
import com.tortavio.model.LMCActiveListDetailHeader;
import com.tortavio.model.LMCActiveListDetailItems;
import com.tortavio.model.LMCListViewDetailsItem;

import java.util.List;

public class LMCActiveListDetailAdapter extends BaseAdapter {
    /**
     * Each element's getType must be 0 (header) or 1 (workout), to match getViewTypeCount and the
     * switch in getView.
     */
    private final List<LMCListViewDetailsItem> mlmcactivelistdetailjsondatalist;
    /**
     * Source of the activity used for inflating rows, formatting strings and running fragment
     * transactions.
     */
    private final LMCAllActiveChallengesFragment lmcAllActiveChallengesFragment;

    public LMCActiveListDetailAdapter(final LMCAllActiveChallengesFragment lmcAllActiveChallengesFragment, final List<LMCListViewDetailsItem> mlmcactivelistdetailjsondatalist) {
        this.lmcAllActiveChallengesFragment = lmcAllActiveChallengesFragment;
        this.mlmcactivelistdetailjsondatalist = mlmcactivelistdetailjsondatalist;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        return mlmcactivelistdetailjsondatalist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlmcactivelistdetailjsondatalist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the item; ListView expects it to lie between 0 and
        // getViewTypeCount() minus one, so here 0 or 1.
        return mlmcactivelistdetailjsondatalist.get(position).getType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView;
        LayoutInflater inflater = lmcAllActiveChallengesFragment.getActivity().getLayoutInflater();
        ViewHolderHeader viewHolderHeader;
        ViewHolderListItem viewHolderList;
        // The payload's concrete class follows the item type: LMCActiveListDetailHeader for 0 and
        // LMCActiveListDetailItems for 1.
        final Object object = mlmcactivelistdetailjsondatalist.get(position).getObject();
        switch (getItemViewType(position)) {

            // A non-null convertView here is a recycled header row, because recycling stays within
            // one view type, so its tag is a ViewHolderHeader.
            case 0:
                final LMCActiveListDetailHeader header = (LMCActiveListDetailHeader) object;
                if (convertView == null) {
                    viewHolderHeader = new ViewHolderHeader();
                    rowView = inflater.inflate(R.layout.adapter_fragment_lmcactive_detail_header, null);
                    viewHolderHeader.week2Text = rowView.findViewById(R.id.week2Text);
                    rowView.setTag(viewHolderHeader);
                } else {
                    rowView = convertView;
                    viewHolderHeader = (ViewHolderHeader) convertView.getTag();
                }
                // Fills the week_count string resource with the header's week sequence number; for
                // example, a header with sequence 2 puts 2 into the resource's placeholder.
                viewHolderHeader.week2Text.setText(lmcAllActiveChallengesFragment.getActivity().getString(R.string.week_count, header.getWeekSequenceNumber()));
                break;

            case 1:
                final LMCActiveListDetailItems listItemObject = (LMCActiveListDetailItems) object;
                // A non-null convertView here is a recycled workout row, so its tag is a
                // ViewHolderListItem with all three views already found.
                if (convertView == null) {
                    viewHolderList = new ViewHolderListItem();
                    rowView = inflater.inflate(R.layout.adapter_fragment_lmcactive_detail, null);
                    viewHolderList.mWorkoutNameText = rowView.findViewById(R.id.workoutNameText);
                    viewHolderList.mWorkoutCountText = rowView.findViewById(R.id.workoutCountText);
                    viewHolderList.mCompletedImage = rowView.findViewById(R.id.completedImage);
                    rowView.setTag(viewHolderList);
                } else {
                    rowView = convertView;
                    viewHolderList = (ViewHolderListItem) convertView.getTag();
                }
                viewHolderList.mWorkoutNameText.setText(listItemObject.getWorkoutName());
                viewHolderList.mWorkoutCountText.setText(lmcAllActiveChallengesFragment.getActivity().getString(R.string.workout_count, listItemObject.getWorkoutHashNumber()));
                // Visibility is set in both branches because a recycled row could still show the
                // completed image from its previous item.
                if (listItemObject.getIsCompleted()) {
                    viewHolderList.mCompletedImage.setVisibility(View.VISIBLE);
                } else {
                    viewHolderList.mCompletedImage.setVisibility(View.GONE);
                }
                // The listener is replaced on each bind and captures this row's item, so a tap
                // opens the details of the workout the row currently shows.
                rowView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Fragment mFragment = new LMCSubcategoryDetailsFragment();
                        final Bundle mBundleData = new Bundle();
                        // The new fragment receives the workout's challenge id under "challengeId"
                        // and the user-accepted program id under the key read from
                        // param_program_week_workout_id.
                        mBundleData.putString("challengeId", listItemObject.getWorkoutChallengeId());
                        mBundleData.putString(lmcAllActiveChallengesFragment.getActivity().getString(R.string.param_program_week_workout_id),listItemObject.getUserAcceptedProgramId());
                        mFragment.setArguments(mBundleData);
                        FragmentTransaction mWorkoutFragmentTransaction = lmcAllActiveChallengesFragment.getActivity().getSupportFragmentManager().beginTransaction();
                        // The slide animations run as the new fragment enters and as the current
                        // one exits. add, rather than replace, keeps the current fragment beneath
                        // the new one in tabFrameLayout, and addToBackStack lets Back pop it.
                        mWorkoutFragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
                        mWorkoutFragmentTransaction.add(R.id.tabFrameLayout, mFragment);
                        mWorkoutFragmentTransaction.addToBackStack(null);
                        mWorkoutFragmentTransaction.commit();
                    }
                });
                break;

            // Reached only when an item reports a type other than 0 or 1.
            default:
                rowView = null;
                break;
        }
        return rowView;
    }


    private static class ViewHolderHeader {
        TextView week2Text;
    }

    private static class ViewHolderListItem {
        TextView mWorkoutNameText;
        TextView mWorkoutCountText;
        ImageView mCompletedImage;
    }
}
