/*
 * Binds a list of pending-challenge records to list rows through BaseAdapter. getView inflates
 * adapter_challenges_pending only when no recycled row is offered, caches its child views in a
 * ViewHolder kept as the row's tag, and passes that holder with the record at the position to
 * setAdapterData. setAdapterData fills the texts, loads the images through PicassoUtils and shows
 * or hides sections by challenge type and by result values. The list is held by reference, so
 * getCount and each bind read whatever the caller has put in it; the context serves only to read
 * string resources for the type checks.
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
import com.tortavio.model.LMCChallengesPendingJsonData;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.LoggerUtil;
import com.tortavio.utils.PicassoUtils;

import java.util.List;

public class LMCChallengesPendingAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied; getCount reads its size on every call, so the caller's later
     * changes to this list are what the list view sees.
     */
    private final List<LMCChallengesPendingJsonData> lmcChallengesPendingJsonDataList;
    private Context context;

    public LMCChallengesPendingAdapter(Context context, List<LMCChallengesPendingJsonData> lmcChallengesPendingJsonDataList) {
        this.context = context;
        this.lmcChallengesPendingJsonDataList = lmcChallengesPendingJsonDataList;

    }

    @Override
    public int getCount() {
        return lmcChallengesPendingJsonDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means there is no recycled row to reuse. Inflating with attachToRoot
        // false lets the list view add the row itself while the parent's layout params still
        // apply.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

            // Storing the holder as the tag means the findViewById lookups run once per inflated
            // row, not on every bind.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every bind rewrites the row from the record, because a recycled row still shows the
        // previous record's texts and visibilities.
        setAdapterData(holder, lmcChallengesPendingJsonDataList.get(position));
        return convertView;
    }

    private void setAdapterData(final ViewHolder holder, LMCChallengesPendingJsonData
            lmcChallengesPendingJsonData) {
        PicassoUtils.loadImageUrl(lmcChallengesPendingJsonData.getChallengedUserImageUrl(), R.mipmap.noimage,
                holder.mChallengedUserImage);
        PicassoUtils.loadImageUrl(lmcChallengesPendingJsonData.getThumbnailUrl(), R.mipmap.noimage,
                holder.mExerciseThumbnailImage);
        // The four fit-test types are matched case-insensitively against localized string
        // resources, and they hide the duration-and-level block; any other type shows it.
        // getChallengeType must not be null, or equalsIgnoreCase throws.
        if (lmcChallengesPendingJsonData.getChallengeType().equalsIgnoreCase(context.getString(R.string.init_cap_power)) ||
                lmcChallengesPendingJsonData.getChallengeType().equalsIgnoreCase(context.getString(R.string.endurance)) ||
                lmcChallengesPendingJsonData.getChallengeType().equalsIgnoreCase(context.getString(R.string.strength)) ||
                lmcChallengesPendingJsonData.getChallengeType().equalsIgnoreCase(context.getString(R.string.cardio))) {
            holder.mDurationAndLevelLinear.setVisibility(View.GONE);
        } else {
            holder.mDurationAndLevelLinear.setVisibility(View.VISIBLE);
        }
        // The result row shows only when tempOrderIntValue parses to a non-zero float: null or ""
        // hides it without parsing, because the first test short-circuits; "0" or "0.0" hides it;
        // "12.5" shows it. A non-numeric value such as "abc" throws NumberFormatException, which
        // is logged, and the row keeps whatever visibility the recycled view already had.
        try {
            if (TextUtils.isEmpty(lmcChallengesPendingJsonData.getTempOrderIntValue()) || lmcChallengesPendingJsonData.getTempOrderIntValue().equals("") || Float.parseFloat(lmcChallengesPendingJsonData.getTempOrderIntValue()) == 0) {
                holder.mResultLinear.setVisibility(View.GONE);
            } else {
                holder.mResultLinear.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            LoggerUtil.error(LMCChallengesPendingAdapter.class, LoggerUtil.getStackTrace(e));
        }
        holder.mChallengedByUserNameText.setText(lmcChallengesPendingJsonData.getChallengeByUserName());
        // An explicit empty string is set so that a recycled row does not keep the previous
        // record's zone; the duration below follows the same rule.
        if (!TextUtils.isEmpty(lmcChallengesPendingJsonData.getTargetZone())) {
            holder.mTargetzoneText.setText(lmcChallengesPendingJsonData.getTargetZone());
        } else {
            holder.mTargetzoneText.setText("");
        }
        if (!TextUtils.isEmpty(lmcChallengesPendingJsonData.getDuration())) {
            holder.mChallengeDurationText.setText(lmcChallengesPendingJsonData.getDuration());
        } else {
            holder.mChallengeDurationText.setText("");
        }
        // LMCUtils converts the stored UTC posting time to local time for display.
        holder.mDbPostedDateText.setText(LMCUtils.
                getLocalDateTimeFromUTC(lmcChallengesPendingJsonData.getDbPostedDate()));
        holder.mChallengedNameText.setText(lmcChallengesPendingJsonData.getChallengeName());
        holder.mDifficultyLevelText.setText(lmcChallengesPendingJsonData.getDifficultyLevel());
        // Program challenges show the program image and hide the result-and-team section; every
        // other type hides the image and shows that section.
        if (lmcChallengesPendingJsonData.getChallengeType().equalsIgnoreCase(context.getString(R.string.init_cap_program))) {
            PicassoUtils.loadImageUrl(lmcChallengesPendingJsonData.getProgramImageUrl(), R.mipmap.noimage, holder.mImagviewPostCommentVideo);
            holder.mImagviewPostCommentVideo.setVisibility(View.VISIBLE);
            holder.myTeamFreeIsWellnessRelative.setVisibility(View.GONE);
        } else {
            holder.mImagviewPostCommentVideo.setVisibility(View.GONE);
            holder.myTeamFreeIsWellnessRelative.setVisibility(View.VISIBLE);
            // Results are filled only when the challenged-by list is non-empty. Otherwise the
            // result row is hidden, overriding the visibility chosen from tempOrderIntValue above,
            // because this step runs later. The personal best also takes its unit from
            // getResultUnitSuffix.
            if (lmcChallengesPendingJsonData.getChallengeBy() != null && lmcChallengesPendingJsonData.
                    getChallengeBy().size() > 0) {
                holder.mResultValue.setText(lmcChallengesPendingJsonData.getResult());
                holder.mResultUnitSuffixText.setText(lmcChallengesPendingJsonData.getResultUnitSuffix());
                holder.mPersonalBestResultText.setText(lmcChallengesPendingJsonData.getPersonalBestResult());
                holder.mPersonalBestResultUnitSuffixText.setText(lmcChallengesPendingJsonData.getResultUnitSuffix());
            } else {
                holder.mResultLinear.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the child views of one inflated row so later binds can reach them without searching
     * the view tree again.
     */
    public static class ViewHolder {
        LinearLayout mResultLinear;
        TextView mChallengedYouText;
        LinearLayout mDurationAndLevelLinear;
        TextView mChallengedByUserNameText;
        LinearLayout myTeamFreeIsWellnessRelative;
        TextView mDbPostedDateText;
        TextView mDifficultyLevelText;
        TextView mChallengedNameText;
        TextView mTargetzoneText;
        TextView mChallengeDurationText;
        TextView mResultValue;
        TextView mResultUnitSuffixText;
        TextView mPersonalBestResultText;
        TextView mPersonalBestResultUnitSuffixText;
        ImageView mImagviewPostCommentVideo;
        ImageView mExerciseThumbnailImage;
        ImageView mChallengedUserImage;
    }
}
