/*
 * Shows a list of AssignmentsList items as rows, one pending challenge per row. getView inflates
 * adapter_challenges_pending only when no recycled row is given, looks up its child views once
 * into a ViewHolder kept as the row's tag, and then setAdapterData fills the row from the item at
 * that position. Which blocks of the row are visible depends on the item's challenge type,
 * compared without regard to case against string resources read through the stored context. The
 * list is kept by reference, not copied, so the count and items follow whatever the caller's list
 * holds at each call.
 */
package com.tortavio.adapters;

import android.content.Context;
import android.text.TextUtils;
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

/**
 * it is used for show pending challenges list.
 */

public class LMCMyAssignmentsAdapter extends BaseAdapter {
    /**
     * Read on every getCount, getItem and getView call; it must not be null, since getCount calls
     * size on it.
     */
    private final List<AssignmentsList> mAssignmentsLists;
    /**
     * Only used to read the string resources that challenge types are compared against.
     */
    private Context context;


    public LMCMyAssignmentsAdapter(Context context, List<AssignmentsList> assignmentsLists) {
        this.context = context;
        mAssignmentsLists = assignmentsLists;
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
        // The position is used as the id, so an item's id changes if the list is reordered or
        // items are inserted before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // No recycled row is available, so a new one is inflated; attachToRoot is false because
        // the ListView adds the row itself.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.adapter_challenges_pending, parent, false);
            holder = new ViewHolder();
            holder.mResultLinear = (LinearLayout) convertView.findViewById(R.id.resultLinear);
            holder.mDurationAndLevelLinear = (LinearLayout) convertView.findViewById(R.id.durationAndLevelLinear);
            holder.mChallengedByUserNameText = (TextView) convertView.findViewById(R.id.challengedByUserNameText);
            holder.mDbPostedDateText = (TextView) convertView.findViewById(R.id.dbPostedDateText);
            holder.mDifficultyLevelText = (TextView) convertView.findViewById(R.id.difficultyLevelText);
            holder.mChallengedNameText = (TextView) convertView.findViewById(R.id.myFeedWellnessProgramText);
            holder.mTargetzoneText = (TextView) convertView.findViewById(R.id.targetZoneText);
            holder.mChallengeDurationText = (TextView) convertView.findViewById(R.id.challengeDurationText);
            holder.mImagviewPostCommentVideo = (ImageView) convertView.findViewById(R.id.imagview_postcomment_video);
            holder.mExerciseThumbnailImage = (ImageView) convertView.findViewById(R.id.exerciseThumbnailImage);
            holder.myTeamFreeIsWellnessRelative = (LinearLayout) convertView.findViewById(R.id.myTeamFreeIsWellnessRelative);
            holder.mResultValue = (TextView) convertView.findViewById(R.id.resultValueText);
            holder.mResultUnitSuffixText = (TextView) convertView.findViewById(R.id.resultUnitSuffixText);
            holder.mPersonalBestResultText = (TextView) convertView.findViewById(R.id.personalBestResultText);
            holder.mPersonalBestResultUnitSuffixText = (TextView) convertView.findViewById(R.id.personalBestResultUnitSuffixText);
            holder.mChallengedUserImage = (ImageView) convertView.findViewById(R.id.challengedUserImage);
            // Keeping the holder in the tag lets later recycled rows skip the findViewById lookups
            // above.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every call rebinds the row, because a recycled row still shows the texts, images and
        // visibility of the item it showed before.
        setAdapterData(holder, mAssignmentsLists.get(position));
        return convertView;
    }

    private void setAdapterData(ViewHolder holder, AssignmentsList assignmentsList) {
        PicassoUtils.loadImageUrl(assignmentsList.getChallengedUserImageUrl(), R.mipmap.noimage, holder.mChallengedUserImage);
        PicassoUtils.loadImageUrl(assignmentsList.getExeciseThumbnailUrl(), R.mipmap.noimage, holder.mExerciseThumbnailImage);
        // A type matching the power, endurance, strength or cardio string in any letter case hides
        // the duration and level block, and any other type shows it. Both cases are set so a
        // recycled row does not keep the old state. getChallengeType must not return null, or
        // equalsIgnoreCase throws NullPointerException.
        if (assignmentsList.getChallengeType().equalsIgnoreCase(context.getString(R.string.init_cap_power))
                || assignmentsList.getChallengeType().equalsIgnoreCase(context.getString(R.string.endurance))
                || assignmentsList.getChallengeType().equalsIgnoreCase(context.getString(R.string.strength))
                || assignmentsList.getChallengeType().equalsIgnoreCase(context.getString(R.string.cardio)))//hide level and duration
            holder.mDurationAndLevelLinear.setVisibility(View.GONE);
        else
            holder.mDurationAndLevelLinear.setVisibility(View.VISIBLE);

        holder.mResultLinear.setVisibility(View.GONE);
        holder.mChallengedByUserNameText.setText(assignmentsList.getChallengeByUserName());
        // A null or empty target zone is written as an empty string so that text left from a
        // recycled row is cleared.
        if (!TextUtils.isEmpty(assignmentsList.getTargetZone()))
            holder.mTargetzoneText.setText(assignmentsList.getTargetZone());
        else
            holder.mTargetzoneText.setText("");

        // Same clearing rule as the target zone: a null or empty duration becomes an empty string.
        if (!TextUtils.isEmpty(assignmentsList.getChallengeDuration()))
            holder.mChallengeDurationText.setText(assignmentsList.getChallengeDuration());
        else
            holder.mChallengeDurationText.setText("");

        holder.mDbPostedDateText.setText(LMCUtils.getLocalDateTimeFromUTC(assignmentsList.getDbPostedDate()));
        holder.mChallengedNameText.setText(assignmentsList.getChallengeName());
        holder.mDifficultyLevelText.setText(assignmentsList.getDifficultyLevel());
        // A program challenge shows the program image and hides the wellness block; every other
        // type does the reverse. Both views are set in each branch because the row may be recycled
        // from an item of the other kind.
        if (assignmentsList.getChallengeType().equalsIgnoreCase(context.getString(R.string.init_cap_program))) {
            PicassoUtils.loadImageUrl(assignmentsList.getProgramImageUrl(), R.mipmap.noimage, holder.mImagviewPostCommentVideo);
            holder.mImagviewPostCommentVideo.setVisibility(View.VISIBLE);
            holder.myTeamFreeIsWellnessRelative.setVisibility(View.GONE);
        } else {
            holder.mImagviewPostCommentVideo.setVisibility(View.GONE);
            holder.myTeamFreeIsWellnessRelative.setVisibility(View.VISIBLE);
            holder.mResultLinear.setVisibility(View.GONE);
        }


    }

    /**
     * Holds the child views of one inflated row, so binding does not look them up again each time
     * the row is reused.
     */
    public static class ViewHolder {


        TextView mChallengedByUserNameText;
        TextView mDbPostedDateText;
        TextView mDifficultyLevelText;
        LinearLayout myTeamFreeIsWellnessRelative, mResultLinear, mDurationAndLevelLinear;

        TextView mChallengedNameText;
        ImageView mImagviewPostCommentVideo;
        ImageView mChallengedUserImage;
        TextView mPersonalBestResultText;
        TextView mPersonalBestResultUnitSuffixText;
        TextView mResultUnitSuffixText;
        TextView mResultValue;
        TextView mTargetzoneText;
        TextView mChallengeDurationText;
        ImageView mExerciseThumbnailImage;
    }
}
