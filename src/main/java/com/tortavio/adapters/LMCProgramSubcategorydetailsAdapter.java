/*
 * Lists a program's workouts grouped by week, mixing two row kinds: a week header (type 0, backed
 * by a WeekWorkout) and a workout row (type 1, backed by a WeekWorkoutsRecord). Each list item
 * reports its type through getType, and getViewTypeCount of 2 makes the list recycle a row only
 * into a row of the same type, so each switch branch can cast the recycled tag to its own holder.
 * Text formats come from the owning fragment, which also supplies the inflater through its
 * activity.
 */
package com.tortavio.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.fragments.LMCProgramSubcategoryDetailsFragment;
import com.tortavio.model.LMCListViewDetailsItem;
import com.tortavio.model.WeekWorkout;
import com.tortavio.model.WeekWorkoutsRecord;

import java.util.List;

/**
 * This Adapter is used to set the weekly workout data
 *
 */
public class LMCProgramSubcategorydetailsAdapter extends BaseAdapter {
    /**
     * Mixed header and workout items in display order; each item's type must match the class of
     * its wrapped object.
     */
    private final List<LMCListViewDetailsItem> mlmcactivelistdetailjsondatalist;
    private final LMCProgramSubcategoryDetailsFragment lmcProgramSubcategoryDetailsFragment;

    /**
     * Keeps the fragment for its activity's inflater and its string formatting, and keeps the
     * caller's list itself.
     */
    public LMCProgramSubcategorydetailsAdapter(LMCProgramSubcategoryDetailsFragment lmcProgramSubcategoryDetailsFragment, List<LMCListViewDetailsItem> lmcactivelistdetailitemList) {
        this.lmcProgramSubcategoryDetailsFragment = lmcProgramSubcategoryDetailsFragment;
        mlmcactivelistdetailjsondatalist = lmcactivelistdetailitemList;
    }

    @Override
    public int getViewTypeCount() {
        // Two row layouts, so getItemViewType must return 0 or 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type picks the layout, for example a WeekWorkout header reports 0 and a
        // workout record reports 1.
        return mlmcactivelistdetailjsondatalist.get(position).getType();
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

    @SuppressLint({"InflateParams", "SetTextI18n"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflater from the fragment's activity; getActivity is used on every call, so rows are
        // built while the fragment is attached.
        LayoutInflater inflater = lmcProgramSubcategoryDetailsFragment.getActivity().getLayoutInflater();
        // The raw object is cast below according to the row type, so a type that does not match
        // its object's class fails the cast.
        Object obj = mlmcactivelistdetailjsondatalist.get(position).getObject();
        int rowType = getItemViewType(position);

        switch (rowType) {
            case 0:
                //this basically the header row
                WeekWorkout weekworkout = (WeekWorkout) obj;
                // Header holder; a recycled convertView here is always a header row because
                // recycling is kept per view type.
                ViewHolderHeader viewHolder1;
                if (convertView == null) {
                    // header row have not been inflated, inflate it and cache the view holder for future use.
                    convertView = inflater.inflate(R.layout.adapter_fragment_programsubcategory_row, null);
                    viewHolder1 = new ViewHolderHeader();
                    viewHolder1.mWeekText = convertView.findViewById(R.id.weekText);
                    convertView.setTag(viewHolder1);
                } else {
                    // recycle existing view
                    viewHolder1 = (ViewHolderHeader) convertView.getTag();
                }

                // set text
                viewHolder1.mWeekText.setText(lmcProgramSubcategoryDetailsFragment.getString(R.string.week_str_count, weekworkout.getWeekSequenceNumber()));
                break;
            case 1:
                WeekWorkoutsRecord weekWorkoutsRecord = (WeekWorkoutsRecord) obj;
                ViewHolderListItem holderListItem;
                if (convertView == null) {
                    // row have not been inflated, inflate it and cache the view holder for future use.
                    holderListItem = new ViewHolderListItem();
                    // Inflated with no parent, which the InflateParams suppression covers, and the
                    // holder is cached in the tag.
                    convertView = inflater.inflate(R.layout.adapter_program_subcategory_details, null);
                    holderListItem.mWorkoutNameText = convertView.findViewById(R.id.workoutname);
                    holderListItem.mWorkoutCountText = convertView.findViewById(R.id.workoutnumber);
                    holderListItem.mWorkDurationText = convertView.findViewById(R.id.workDurationText);
                    convertView.setTag(holderListItem);
                } else {
                    // recycle view if it already exists.
                    holderListItem = (ViewHolderListItem) convertView.getTag();
                }
                // set text
                holderListItem.mWorkoutNameText.setText(weekWorkoutsRecord.getWorkoutName());
                // The workout's hash number is formatted into workout_count; the name and duration
                // are set as given.
                holderListItem.mWorkoutCountText.setText(lmcProgramSubcategoryDetailsFragment.getString(R.string.workout_count, weekWorkoutsRecord.getWorkoutHashNumber()));
                holderListItem.mWorkDurationText.setText(weekWorkoutsRecord.getWorkoutDuration());
                break;
            default:
                return null;
        }
        return convertView;
    }

    private static class ViewHolderHeader {
        /**
         * Cached week title view for header rows.
         */
        TextView mWeekText;
    }

    private static class ViewHolderListItem {
        /**
         * Cached views for a workout row.
         */
        TextView mWorkoutNameText;
        TextView mWorkoutCountText;
        TextView mWorkDurationText;
        ImageView mCompletedImage;
    }
}
