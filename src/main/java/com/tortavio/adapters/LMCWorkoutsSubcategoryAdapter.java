/*
 * Fills a list widget with workout subcategory rows, each showing a thumbnail, challenge name,
 * difficulty, duration and target zone. getView uses the convert-view holder pattern: a newly
 * inflated row stores its looked-up views in a ViewHolder set as its tag. Recycled rows reuse that
 * tag, so setAdapterData only assigns values.
 */
package com.tortavio.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.model.LMCWorkoutsSubcategoryJsonData;
import com.tortavio.utils.PicassoUtils;

import java.util.List;

public class LMCWorkoutsSubcategoryAdapter extends BaseAdapter {

    /**
     * The list is held by reference, and getCount and getView both read it directly.
     */
    private final List<LMCWorkoutsSubcategoryJsonData> mLmcWorkoutsSubcategoryJsonDataList;

    public LMCWorkoutsSubcategoryAdapter(List<LMCWorkoutsSubcategoryJsonData> mLmcWorkoutsSubcategoryJsonDataList) {
        this.mLmcWorkoutsSubcategoryJsonDataList = mLmcWorkoutsSubcategoryJsonDataList;
    }

    @Override
    public int getCount() {
        return mLmcWorkoutsSubcategoryJsonDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Every position returns the boxed Integer 0, so row data can be reached only through the
        // list.
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow list order rather than the items
        // themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A view is inflated and its children looked up only when the widget has no recycled row
        // to hand back.
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.adapter_workouts_subcategory, parent,
                    false);
            viewHolder = new ViewHolder();
            viewHolder.mChallengeCategoryName = (TextView) convertView.findViewById(R.id.myFeedWellnessProgramText);
            viewHolder.mDifficultyLevel = (TextView) convertView.findViewById(R.id.difficultyLevelText);
            viewHolder.myTeamIsWellnessMinuteText = (TextView) convertView.findViewById(R.id.myFeedIsWellnessTimeText);
            viewHolder.myTeamIsWellnessTargetZone = (TextView) convertView.findViewById(R.id.myFeedIsWellnessEffectText);
            viewHolder.myTeamThumbnailImage = (ImageView) convertView.findViewById(R.id.myFeedTrainingPreviewImage);
            viewHolder.mParentRelative = (RelativeLayout) convertView.findViewById(R.id.parentRelative);
            convertView.setTag(viewHolder);

        } else {
            // A recycled row's tag is always the ViewHolder stored when that row was first
            // inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        LMCWorkoutsSubcategoryJsonData lmcWorkoutsSubcategoryJsonData = mLmcWorkoutsSubcategoryJsonDataList.get(position);
        setAdapterData(viewHolder, lmcWorkoutsSubcategoryJsonData);
        return convertView;
    }

    /**
     * This suppresses lint's warning about concatenated text in setText, which all four text
     * assignments below use.
     */
    @SuppressLint("SetTextI18n")
    private void setAdapterData(ViewHolder holder, LMCWorkoutsSubcategoryJsonData lmcWorkoutsSubcategoryJsonData) {

        // Set thumbnail image
        PicassoUtils.loadImageUrl(lmcWorkoutsSubcategoryJsonData.getThumbnailUrl(), R.mipmap.noimage,
                holder.myTeamThumbnailImage);

        // Concatenating with an empty literal turns any value type into a String, and a null
        // getter result shows as the text null.
        holder.mChallengeCategoryName.setText("" + lmcWorkoutsSubcategoryJsonData.getChallengeName());
        holder.mDifficultyLevel.setText("" + lmcWorkoutsSubcategoryJsonData.getDifficultyLevel());
        holder.myTeamIsWellnessMinuteText.setText("" + lmcWorkoutsSubcategoryJsonData.getDuration());
        holder.myTeamIsWellnessTargetZone.setText("" + lmcWorkoutsSubcategoryJsonData.getTargetZone());
    }

    /**
     * The holder is static, so it keeps no reference to the adapter, only the row's child views.
     */
    public static class ViewHolder {
        ImageView myTeamThumbnailImage;
        TextView mChallengeCategoryName;
        TextView mDifficultyLevel;
        TextView myTeamIsWellnessMinuteText;
        TextView myTeamIsWellnessTargetZone;
        RelativeLayout mParentRelative;
    }
}
