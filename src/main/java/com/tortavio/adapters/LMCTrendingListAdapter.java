/*
 * Shows trending challenges in a list. The challenge type id given at construction decides, for
 * all rows, which of three sections in the shared row layout is visible and filled. Each row
 * inflates all three sections once, and the type id picks one section to show and bind with that
 * entry's image and texts.
 */
package com.tortavio.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.model.LMCTrendingListJsonList;
import com.tortavio.utils.PicassoUtils;

import java.util.List;

public class LMCTrendingListAdapter extends BaseAdapter {

    /**
     * Used as passed, so `getCount` reflects its current size.
     */
    private final List<LMCTrendingListJsonList> mTrendingListJsonLists;
    /**
     * Fixed for the adapter's lifetime, so every row shows the same section.
     */
    private final String mChallengeTypeId;

    public LMCTrendingListAdapter(List<LMCTrendingListJsonList> lmcTrendingListJsonLists,
                                  String challengeTypeId) {

        this.mTrendingListJsonLists = lmcTrendingListJsonLists;
        this.mChallengeTypeId = challengeTypeId;
    }

    @Override
    public int getCount() {
        // Row count is the entry count, and `getView` reads the entry at each position directly
        // from the list.
        return mTrendingListJsonLists.size();
    }

    @Override
    public Object getItem(int position) {
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // All three sections are looked up once per new row, because any of them may be shown
        // later.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.adapter_trending_list, parent, false);

            holder = new ViewHolder();

            holder.mProgramLayout = (LinearLayout) convertView.findViewById(R.id.programLayout);
            holder.mWorkoutLayout = (LinearLayout) convertView.findViewById(R.id.workoutsLayout);
            holder.mFittestLayout = (LinearLayout) convertView.findViewById(R.id.fittestLayout);

            holder.mProgramImage = (ImageView) convertView.findViewById(R.id.programImage);
            holder.mWorkoutImage = (ImageView) convertView.findViewById(R.id.workoutImage);
            holder.mFittestImage = (ImageView) convertView.findViewById(R.id.fittestImage);

            holder.mWorkoutExerciseText = (TextView) convertView.findViewById(R.id.workoutExerciseNameText);
            holder.mWorkoutTimeText = (TextView) convertView.findViewById(R.id.workoutTimeText);
            holder.mWorkoutLevelText = (TextView) convertView.findViewById(R.id.workoutDifficultyLevelText);
            holder.mWorkoutTargerText = (TextView) convertView.findViewById(R.id.workoutTargetZoneText);

            holder.mFittestExerciseText = (TextView) convertView.findViewById(R.id.fittestExerciseNameText);
            holder.mFittestTargetText = (TextView) convertView.findViewById(R.id.fittestTargetZoneText);

            // Storing the holder in the tag lets recycled rows skip `findViewById`.
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Binding is split out so each type's section is filled by its own method.
        setAdapterData(holder, mTrendingListJsonLists.get(position));

        return convertView;
    }

    /**
     * Set adapter Data
     * @param holder View holder
     * @param lmcTrendingListJsonList Model class
     */
    private void setAdapterData(ViewHolder holder, LMCTrendingListJsonList lmcTrendingListJsonList) {

        // Each case shows one section and hides the other two before binding, so a recycled row
        // never keeps another section visible. An id matching no case changes neither visibility
        // nor content.
        switch (mChallengeTypeId) {

            // Program
            case "16":
                holder.mWorkoutLayout.setVisibility(View.GONE);
                holder.mFittestLayout.setVisibility(View.GONE);
                holder.mProgramLayout.setVisibility(View.VISIBLE);
                setProgramsUi(holder, lmcTrendingListJsonList);
                break;

            // Workouts
            case "14":
                holder.mWorkoutLayout.setVisibility(View.VISIBLE);
                holder.mFittestLayout.setVisibility(View.GONE);
                holder.mProgramLayout.setVisibility(View.GONE);
                setWorkoutsUI(holder, lmcTrendingListJsonList);
                break;

            // Fitness test
            case "1":
                holder.mWorkoutLayout.setVisibility(View.GONE);
                holder.mFittestLayout.setVisibility(View.VISIBLE);
                holder.mProgramLayout.setVisibility(View.GONE);
                setFitnessTestUI(holder, lmcTrendingListJsonList);
                break;
        }
    }

    /**
     * Set Program Data
     * @param holder View Holder
     * @param lmcTrendingListJsonList Model Class
     */
    private void setProgramsUi(ViewHolder holder, LMCTrendingListJsonList lmcTrendingListJsonList) {

        // Program rows show only an image, with the shared placeholder.
        PicassoUtils.loadImageUrl(lmcTrendingListJsonList.getProgramImageUrl(),
                R.mipmap.noimage,holder.mProgramImage);
    }

    /**
     * Set FitnessTest data
     * @param holder View Holder
     * @param lmcTrendingListJsonList Model Class
     */
    private void setFitnessTestUI(ViewHolder holder, LMCTrendingListJsonList lmcTrendingListJsonList) {

        // Fitness test rows show name and target zone texts plus a thumbnail.
        holder.mFittestExerciseText.setText(lmcTrendingListJsonList.getChallengeName());

        holder.mFittestTargetText.setText(lmcTrendingListJsonList.getTargetZone());

        PicassoUtils.loadImageUrl(lmcTrendingListJsonList.getThumbnailUrl(),
                R.mipmap.noimage,holder.mFittestImage);
    }

    /**
     * Set Workout Data
     * @param holder View Holder
     * @param lmcTrendingListJsonList Model Class
     */
    private void setWorkoutsUI(ViewHolder holder, LMCTrendingListJsonList lmcTrendingListJsonList) {

        // Workout rows fill four texts and a thumbnail from the same entry.
        holder.mWorkoutExerciseText.setText(lmcTrendingListJsonList.getChallengeName());

        holder.mWorkoutLevelText.setText(lmcTrendingListJsonList.getDifficultyLevel());

        holder.mWorkoutTargerText.setText(lmcTrendingListJsonList.getTargetZone());

        holder.mWorkoutTimeText.setText(lmcTrendingListJsonList.getChallengeDuration());

        PicassoUtils.loadImageUrl(lmcTrendingListJsonList.getThumbnailUrl(),
                R.mipmap.noimage,holder.mWorkoutImage);
    }

    /**
     * View holder
     */
    public static class ViewHolder {

        LinearLayout mFittestLayout, mProgramLayout, mWorkoutLayout;

        ImageView mFittestImage, mProgramImage, mWorkoutImage;

        TextView mWorkoutExerciseText, mWorkoutLevelText, mWorkoutTargerText, mWorkoutTimeText;

        TextView mFittestExerciseText, mFittestTargetText;

    }
}
