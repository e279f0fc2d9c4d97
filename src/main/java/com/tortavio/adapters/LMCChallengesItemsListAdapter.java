/*
 * Lists challenge category names, one text row per ChallengeCategoryList entry. getView inflates
 * adapter_workouts_list only when no recycled row is given and keeps the row's views in a
 * ViewHolder tag. setAdapterData then sets the category name.
 */
package com.tortavio.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.model.ChallengeCategoryList;

import java.util.List;

public class LMCChallengesItemsListAdapter extends BaseAdapter {
    /**
     * The caller's list, held by reference; the row count follows its size.
     */
    private final List<ChallengeCategoryList> challengeCategoryListList;

    public LMCChallengesItemsListAdapter(List<ChallengeCategoryList> challengeCategoryListList) {
        this.challengeCategoryListList = challengeCategoryListList;
    }

    @Override
    public int getCount() {
        return challengeCategoryListList.size();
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
    public View getView(int position, View v, ViewGroup parent) {

        ViewHolder holder;
        // A new row is built only when v is null; otherwise the holder comes from the tag set here
        // on the row's first use.
        if (v == null) {
            final LayoutInflater vi = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.adapter_workouts_list, parent, false);

            holder = new ViewHolder();
            holder.mChallengeCategoryName = v.findViewById(R.id.challengeCategoryName);
            holder.mParentRelative = v.findViewById(R.id.parentRelative);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        setAdapterData(holder, challengeCategoryListList.get(position));
        return v;
    }

    public static class ViewHolder {
        TextView mChallengeCategoryName;
        RelativeLayout mParentRelative;
    }

    @SuppressLint("SetTextI18n")
    private void setAdapterData(final ViewHolder holder, final ChallengeCategoryList challengeCategoryList) {

        // Concatenating with "" turns whatever getChallengeCategoryName returns into a String, and
        // a null name becomes the text "null" instead of reaching setText as null.
        holder.mChallengeCategoryName.setText("" + challengeCategoryList.getChallengeCategoryName());
    }
}
