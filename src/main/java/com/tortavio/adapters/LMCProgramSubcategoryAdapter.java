/*
 * Shows one image per program subcategory: getView inflates a row or reuses a recycled one, caches
 * its ImageView in a ViewHolder through the view tag, and setAdapterData loads the item's program
 * image URL with a placeholder. The list is fixed at construction; getCount and getView read it
 * directly.
 */
package com.tortavio.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tortavio.R;
import com.tortavio.model.LMCProgramSubcategoryJsonData;
import com.tortavio.utils.PicassoUtils;

import java.util.List;

/**
 * This class is used to show the program subcategory images
 *
 */
public class LMCProgramSubcategoryAdapter extends BaseAdapter {
    /**
     * Caller's list, held as given; getCount returns its size, so an empty list gives an empty
     * grid or list.
     */
    private final List<LMCProgramSubcategoryJsonData> mLmcProgramSubcategoryJsonDataList;

    public LMCProgramSubcategoryAdapter(List<LMCProgramSubcategoryJsonData> lmcProgramSubcategoryJsonDataList) {
        mLmcProgramSubcategoryJsonDataList = lmcProgramSubcategoryJsonDataList;
    }

    @Override
    public int getCount() {
        return mLmcProgramSubcategoryJsonDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        if (convertView == null) {
            // The inflater comes from the parent's context system service; the row is inflated
            // with the parent for layout params but not attached.
            LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.adapter_program_subcategory, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mProgrameImage = view.findViewById(R.id.programeImage);
            // The holder is kept in the tag so recycled rows reuse the cached ImageView.
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Binding runs for every row, new or recycled, so a recycled row never keeps the previous
        // item's image.
        setAdapterData(viewHolder, mLmcProgramSubcategoryJsonDataList.get(position));
        return view;
    }

    private void setAdapterData(ViewHolder viewHolder, LMCProgramSubcategoryJsonData lmcProgramSubcategoryJsonData) {
        // noimage is shown while the image loads.
        PicassoUtils.loadImageUrl(lmcProgramSubcategoryJsonData.getProgramImageUrl(), R.mipmap.noimage, viewHolder.mProgrameImage);
    }

    public static class ViewHolder {
        ImageView mProgrameImage;
    }
}
