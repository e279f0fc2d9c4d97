/*
 * Shows search results of three kinds in one list: every row shows the item's name, then its type
 * picks the image and whether the trainer detail block is shown. Trainers and users load their
 * image URL, challenges show a fixed icon, and only trainers show the trainer type line. Rows are
 * inflated once, cached in a ViewHolder through the view tag and rebound on reuse; setData swaps
 * the list and notifies the view.
 */
package com.tortavio.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.model.LMCSearchList;
import com.tortavio.utils.PicassoUtils;

import java.util.List;

/**
 * This class is containing for the Search list adapter class.
 *
 */
public class LMCSearchListAdapter extends BaseAdapter {
    /**
     * Replaced by setData; the adapter keeps the caller's list reference.
     */
    private List<LMCSearchList> mSearchList;

    public LMCSearchListAdapter(List<LMCSearchList> searchList) {
        this.mSearchList = searchList;
    }

    /**
     * Swaps in new results and calls notifyDataSetChanged so the list redraws from getCount and
     * getView.
     */
    public void setData(List<LMCSearchList> searchList) {
        mSearchList = searchList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mSearchList.size();
    }

    @Override
    public Object getItem(int position) {
        return mSearchList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LMCSearchListAdapter.ViewHolder viewHolder;
        View view;
        if (convertView == null) {
            // Inflated with the parent for layout params but not attached, since the list adds
            // rows itself.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_list, parent, false);
            viewHolder = new LMCSearchListAdapter.ViewHolder();
            viewHolder.mSearchText = view.findViewById(R.id.searchText);
            viewHolder.mTrainerType = view.findViewById(R.id.trainerTypeText);
            viewHolder.mSearchImage = view.findViewById(R.id.searchImage);
            viewHolder.mTrainerSpecificationLayout = view.findViewById(R.id.trainerSpecificationLayout);

            // The holder goes in the tag so recycled rows skip the view lookups.
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (LMCSearchListAdapter.ViewHolder) convertView.getTag();
        }
        // The name is set for every type, before the type-specific image and visibility.
        viewHolder.mSearchText.setText(mSearchList.get(position).getItemName());
        // Every handled case sets both image and visibility because recycled rows keep the last
        // state; a type with no case leaves both as the recycled row had them.
        switch (mSearchList.get(position).getItemType()) {
            case LMCSearchList.ITEM_TYPE_TRAINER:
                // image with trainer type shown
                PicassoUtils.loadImageUrl(mSearchList.get(position).getImageUrl(), R.mipmap.noimage, viewHolder.mSearchImage);
                viewHolder.mTrainerSpecificationLayout.setVisibility(View.VISIBLE);
                // A trainer with no type string falls back to the verified_trainer text, so the
                // line is never left empty or stale.
                if (mSearchList.get(position).getTrainerType() != null) {
                    viewHolder.mTrainerType.setText(mSearchList.get(position).getTrainerType());
                } else {
                    viewHolder.mTrainerType.setText(R.string.verified_trainer);
                }
                break;
            case LMCSearchList.ITEM_TYPE_USER:
                PicassoUtils.loadImageUrl(mSearchList.get(position).getImageUrl(), R.mipmap.noimage, viewHolder.mSearchImage);
                viewHolder.mTrainerSpecificationLayout.setVisibility(View.GONE);
                break;
            case LMCSearchList.ITEM_TYPE_CHALLENGE:
                // Challenges never load a URL; they always show the muscles icon.
                viewHolder.mSearchImage.setImageResource(R.mipmap.muscles);
                viewHolder.mTrainerSpecificationLayout.setVisibility(View.GONE);
                break;
        }
        return view;
    }

    public static class ViewHolder {
        TextView mSearchText;
        ImageView mSearchImage;
        TextView mTrainerType;
        LinearLayout mTrainerSpecificationLayout;
    }
}
