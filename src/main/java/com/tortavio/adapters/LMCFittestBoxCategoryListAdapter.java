/*
 * Fills one list row per fit-test challenge category with its name, its target zone and a
 * thumbnail image loaded through PicassoUtils. getView inflates the row layout only when no
 * recycled row is offered and caches its child views in a ViewHolder kept as the row's tag.
 * setAdapterData then writes the item at that position into those cached views. The constructor
 * keeps the caller's list itself, so getCount follows that list's current size.
 */
package com.tortavio.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.model.LMCFitTestCatListJsonData;
import com.tortavio.utils.PicassoUtils;

import java.util.List;

public class LMCFittestBoxCategoryListAdapter extends BaseAdapter {

    /**
     * Both getCount and getView index this list by position, so it must be non-null before the
     * adapter is attached.
     */
    private final List<LMCFitTestCatListJsonData> mLmcfittestcatlistdatalist;


    public LMCFittestBoxCategoryListAdapter(final List<LMCFitTestCatListJsonData> lmcfittestcatlistdatalist) {
        this.mLmcfittestcatlistdatalist = lmcfittestcatlistdatalist;
    }

    @Override
    public int getCount() {
        return this.mLmcfittestcatlistdatalist.size();
    }

    @Override
    public Object getItem(final int position) {
        return 0;
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        final ViewHolder holder;

        // A null view means no row can be recycled. The layout is inflated with attachToRoot false
        // because the list attaches the row itself.
        if (view == null) {
            final LayoutInflater layoutInflater = (LayoutInflater) parent
                    .getContext().getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(
                    R.layout.adapter_fittestbox_categorylist, parent,
                    false);

            holder = new ViewHolder();
            holder.mChallengeCategoryName = (TextView) view
                    .findViewById(R.id.myFeedWellnessProgramText);
            holder.mFitnesstargetZone = (TextView) view.findViewById(R.id.fittestTargetZone);
            holder.myTeamThumbnailImage = (ImageView) view.findViewById(R.id.myFeedTrainingPreviewImage);
            holder.mParentRelative = (RelativeLayout) view.findViewById(R.id.parentRelative);


            view.setTag(holder);
        } else {
            // A recycled row already carries its ViewHolder as the tag, so the findViewById
            // lookups are skipped.
            holder = (ViewHolder) view.getTag();
        }
        final LMCFitTestCatListJsonData lmcfittestcatlistdata = mLmcfittestcatlistdatalist.get(position);

        setAdapterData(holder, lmcfittestcatlistdata);
        return view;
    }

    /**
     * Every shown field is rewritten on each call, so a recycled row keeps nothing from its
     * previous item. The exercise list needs at least one entry, because get(0) on an empty list
     * throws IndexOutOfBoundsException.
     */
    @SuppressLint("SetTextI18n")
    private void setAdapterData(final ViewHolder holder, final LMCFitTestCatListJsonData pLmcfittestcatlistdatalist) {

        // The first exercise's thumbnail represents the whole category
        PicassoUtils.loadImageUrl(pLmcfittestcatlistdatalist.getExercises().get(0).getExerciseThumnail(), R.mipmap.noimage, holder.myTeamThumbnailImage);

        // Concatenating with "" turns a null challenge name into the text "null" instead of
        // throwing.
        holder.mChallengeCategoryName.setText("" + pLmcfittestcatlistdatalist.getChallengeName());
        if (!TextUtils.isEmpty(pLmcfittestcatlistdatalist.getTargetZone())) {
            holder.mFitnesstargetZone.setText("" + pLmcfittestcatlistdatalist.getTargetZone());
        } else {
            // Clearing the zone matters on recycled rows, which would otherwise still show the
            // previous category's zone.
            holder.mFitnesstargetZone.setText("");

        }

    }

    /**
     * Holds the row's child views so findViewById runs only once per inflated row.
     */
    public static class ViewHolder {
        TextView mChallengeCategoryName;
        TextView mFitnesstargetZone;
        ImageView myTeamThumbnailImage;
        RelativeLayout mParentRelative;
    }
}
