/*
 * Lists assignment history entries, each row showing when the entry was assigned, whether it was
 * completed, and one of three detail panels chosen by its challenge type. getView inflates
 * adapter_assignment_history only for new rows and caches every subview in a ViewHolder.
 * setAdapterData then fills the date and status lines and hands off to setProgramData,
 * setWorkoutData or setFitnessTestData. Each of those shows its own panel and hides the other two.
 * setData swaps in a new list and refreshes the list view. Challenge types and the completion flag
 * are matched against string resources read through the Context.
 */
package com.tortavio.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.model.AssignmentsList;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.PicassoUtils;

import java.util.List;

public class LMCAssignmentHistoryAdapter extends BaseAdapter {
    /**
     * Replaced as a whole by setData; read by position in getCount, getItem and getView.
     */
    private List<AssignmentsList> mAssignmentsLists;
    /**
     * Supplies the string resources that values are compared against, and the colors for the
     * status line.
     */
    private Context context;
    public LMCAssignmentHistoryAdapter(Context context, List<AssignmentsList> assignmentsLists) {
        this.context = context;
        this.mAssignmentsLists = assignmentsLists;

    }

    /**
     * notifyDataSetChanged makes the list call getView again for its visible rows, so they show
     * the new list.
     */
    public void setData(List<AssignmentsList> assignmentsLists) {
        this.mAssignmentsLists = assignmentsLists;
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return mAssignmentsLists.size();
    }

    @Override
    public Object getItem(int position) {
        return mAssignmentsLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        LMCAssignmentHistoryAdapter.ViewHolder holder;
        // Inflation and all findViewById lookups happen only for new rows; a recycled row brings
        // its holder in its tag.
        if (v == null) {
            final LayoutInflater vi = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.adapter_assignment_history, parent, false);

            holder = new LMCAssignmentHistoryAdapter.ViewHolder();
            holder.mAssignedOnText = v.findViewById(R.id.assignedOnText);
            holder.mStatusText = v.findViewById(R.id.statusText);
            //Program
            holder.mProgramParentLayout = v.findViewById(R.id.programsLinear);
            holder.mProgramImage = v.findViewById(R.id.programImage);
            //workout
            holder.mWorkoutParentLayout = v.findViewById(R.id.workoutsLinear);
            holder.mWorkoutExerciseImage = v.findViewById(R.id.workoutExerciseImage);
            holder.mWorkoutExerciseNameText = v.findViewById(R.id.workoutExerciseNameText);
            holder.mWorkoutTimeText = v.findViewById(R.id.workoutTimeText);
            holder.mWorkoutDifficultyLevelText = v.findViewById(R.id.workoutDifficultyLevelText);
            holder.mWorkoutTargetZoneText = v.findViewById(R.id.workoutTargetZoneText);
            //fitness
            holder.mFittestParentLayout = v.findViewById(R.id.fitnessLinear);
            holder.mFitnessExerciseImage = v.findViewById(R.id.fitnessExerciseImage);
            holder.mFitnessExerciseName = v.findViewById(R.id.fittestNameText);
            holder.mFittestTargetZone = v.findViewById(R.id.fittestTargetZoneText);
            holder.mPersonalBestText = v.findViewById(R.id.personalBestText);
            holder.mResultText = v.findViewById(R.id.resultText);

            v.setTag(holder);
        } else {
            holder = (LMCAssignmentHistoryAdapter.ViewHolder) v.getTag();
        }

        setAdapterData(holder, mAssignmentsLists.get(position));
        return v;
    }

    private static class ViewHolder {

        TextView mAssignedOnText;
        TextView mStatusText;

        //program
        LinearLayout mProgramParentLayout;
        ImageView mProgramImage;
        //Workout
        LinearLayout mWorkoutParentLayout;
        ImageView mWorkoutExerciseImage;
        TextView mWorkoutExerciseNameText;
        TextView mWorkoutTimeText;
        TextView mWorkoutDifficultyLevelText;
        TextView mWorkoutTargetZoneText;

        //Fitness
        LinearLayout mFittestParentLayout;
        ImageView mFitnessExerciseImage;
        TextView mFitnessExerciseName;
        TextView mFittestTargetZone;
        TextView mPersonalBestText;
        TextView mResultText;

    }

    @SuppressLint("SetTextI18n")
    private void setAdapterData(final ViewHolder holder, final AssignmentsList assignmentsList) {
        // Appends the entry's posted date, converted by LMCUtils.getLocalDateTimeFromUTC, after
        // the assigned label.
        holder.mAssignedOnText.setText(context.getString(R.string.assigned) + LMCUtils.getLocalDateTimeFromUTC(assignmentsList.getDbPostedDate()));
        // The completion flag is a string compared case-insensitively with the TRUE resource, so
        // "true" and "TRUE" match alike, and any other value shows the incomplete text. Both
        // branches set both text and color because a recycled row keeps the previous entry's
        // values.
        if (assignmentsList.getIsComplete().equalsIgnoreCase(context.getString(R.string.TRUE))) {
            holder.mStatusText.setText(context.getString(R.string.completed_with_space) + LMCUtils.getLocalDateTimeFromUTC(assignmentsList.getDbCompletedDate()));
            holder.mStatusText.setTextColor(ContextCompat.getColor(context, R.color.completed_color));

        } else {
            holder.mStatusText.setText(R.string.incomplete);
            holder.mStatusText.setTextColor(ContextCompat.getColor(context, R.color.in_completed_color));
        }

        // Types are checked in order: the program resource first, then free for the workout panel,
        // then the four fitness-test resources init_cap_power, endurance, strength and cardio, all
        // compared case-insensitively.
        if (assignmentsList.getChallengeType().equalsIgnoreCase(context.getString(R.string.program))) {

            setProgramData(holder, assignmentsList);

        } else if (assignmentsList.getChallengeType().equalsIgnoreCase(context.getString(R.string.free))) {

            setWorkoutData(holder, assignmentsList);

        } else {

            // A type that matches none of the six runs no panel method, so the row keeps whatever
            // panel visibility it had from its previous use.
            if ((assignmentsList.getChallengeType().equalsIgnoreCase(context.getString(R.string.init_cap_power)))
                    || (assignmentsList.getChallengeType().equalsIgnoreCase(context.getString(R.string.endurance)))
                    || (assignmentsList.getChallengeType().equalsIgnoreCase(context.getString(R.string.strength)))
                    || (assignmentsList.getChallengeType().equalsIgnoreCase(context.getString(R.string.cardio)))) {
                setFitnessTestData(holder, assignmentsList);
            }
        }
    }

    /**
     * Shows only the program panel, then passes the program image URL and R.mipmap.noimage to
     * PicassoUtils.
     */
    private void setProgramData(ViewHolder holder, AssignmentsList assignmentsList) {
        holder.mProgramParentLayout.setVisibility(View.VISIBLE);
        holder.mWorkoutParentLayout.setVisibility(View.GONE);
        holder.mFittestParentLayout.setVisibility(View.GONE);
        PicassoUtils.loadImageUrl(assignmentsList.getProgramImageUrl(), R.mipmap.noimage, holder.mProgramImage);
    }

    /**
     * Shows only the workout panel and fills the name, duration, difficulty and target zone from
     * the entry before loading its exercise thumbnail.
     */
    private void setWorkoutData(ViewHolder holder, AssignmentsList assignmentsList) {
        holder.mProgramParentLayout.setVisibility(View.GONE);
        holder.mWorkoutParentLayout.setVisibility(View.VISIBLE);
        holder.mFittestParentLayout.setVisibility(View.GONE);
        holder.mWorkoutExerciseNameText.setText(assignmentsList.getChallengeName());
        holder.mWorkoutTimeText.setText(assignmentsList.getChallengeDuration());
        holder.mWorkoutDifficultyLevelText.setText(assignmentsList.getDifficultyLevel());
        holder.mWorkoutTargetZoneText.setText(assignmentsList.getTargetZone());
        PicassoUtils.loadImageUrl(assignmentsList.getExeciseThumbnailUrl(), R.mipmap.noimage, holder.mWorkoutExerciseImage);
    }

    /**
     * Shows only the fitness panel; the result line is always hidden here, and the personal
     * message fills the personal-best line.
     */
    private void setFitnessTestData(ViewHolder holder, AssignmentsList assignmentsList) {
        holder.mProgramParentLayout.setVisibility(View.GONE);
        holder.mWorkoutParentLayout.setVisibility(View.GONE);
        holder.mFittestParentLayout.setVisibility(View.VISIBLE);

        holder.mPersonalBestText.setText(assignmentsList.getPersonalMessage());
        holder.mResultText.setVisibility(View.GONE);
        holder.mFitnessExerciseName.setText(assignmentsList.getChallengeName());
        holder.mFittestTargetZone.setText(assignmentsList.getTargetZone());
        PicassoUtils.loadImageUrl(assignmentsList.getExeciseThumbnailUrl(), R.mipmap.noimage, holder.mFitnessExerciseImage);
    }
}
