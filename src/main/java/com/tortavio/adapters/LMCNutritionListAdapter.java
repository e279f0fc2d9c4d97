/*
 * Shows one image per nutrition entry: getView inflates a row or reuses a recycled one, keeps its
 * single ImageView in a ViewHolder on the view tag, and loads the entry's picture URL with a
 * placeholder.
 */
package com.tortavio.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tortavio.R;
import com.tortavio.model.NutritionList;
import com.tortavio.utils.PicassoUtils;

import java.util.List;

/**
 * This Adapter is used to display the list of nutrition images.
 *
 */

public class LMCNutritionListAdapter extends BaseAdapter {
    /**
     * Holds the caller's list itself; changes to that list appear only after a
     * notifyDataSetChanged call.
     */
    private final List<NutritionList> mNutritionList;

    /**
     * Adapter constructor
     *
     * @param nutritionLists Pojo Class Data of Nutrition
     */
    public LMCNutritionListAdapter(List<NutritionList> nutritionLists) {
        mNutritionList = nutritionLists;
    }

    @Override
    public int getCount() {
        return mNutritionList.size();
    }

    @Override
    public Object getItem(int position) {
        return mNutritionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_nutrition_list, parent, false);
            holder.nutritionImage = view.findViewById(R.id.nutritionImage);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        // The URL is loaded on every bind, recycled rows included, with noimage as the placeholder
        // image.
        String filePath = mNutritionList.get(position).getNutritionPicUrl();
        PicassoUtils.loadImageUrl(filePath, R.mipmap.noimage, holder.nutritionImage);

        return view;
    }

    public static class ViewHolder {
        ImageView nutritionImage;
    }
}
