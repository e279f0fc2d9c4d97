/*
 * Feeds a ListView-style widget one image row per LMCActiveListJsonData entry, loading each
 * entry's program image URL through PicassoUtils. getView inflates
 * adapter_fragment_lmcchallenge_active only when no recycled row is passed in. It stores a
 * ViewHolder as the row's tag, so a recycled row reuses its ImageView, and setAdapterData then
 * binds the entry.
 */
package com.tortavio.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tortavio.R;
import com.tortavio.model.LMCActiveListJsonData;
import com.tortavio.utils.PicassoUtils;

import java.util.List;

public class LMCActiveListAdapter extends BaseAdapter {

    /**
     * The caller's list, used by reference; its size is the row count.
     */
    private final List<LMCActiveListJsonData> lmcProgramListJsonDataList;

    public LMCActiveListAdapter(final List<LMCActiveListJsonData> lmcProgramListJsonDataList) {
        this.lmcProgramListJsonDataList = lmcProgramListJsonDataList;
    }

    @Override
    public int getCount() {
        return lmcProgramListJsonDataList.size();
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
        LMCActiveListAdapter.ViewHolder holder;
        // A null v means no recycled row is available, so a new row is inflated and tagged;
        // otherwise the row carries the holder that was set here earlier.
        if (v == null) {
            final LayoutInflater vi = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.adapter_fragment_lmcchallenge_active, parent, false);

            holder = new LMCActiveListAdapter.ViewHolder();
            holder.mUserImage = v.findViewById(R.id.userImage);
            v.setTag(holder);
        } else {
            holder = (LMCActiveListAdapter.ViewHolder) v.getTag();
        }

        setAdapterData(holder, lmcProgramListJsonDataList.get(position));
        return v;
    }

    public static class ViewHolder {
        ImageView mUserImage;
    }

    private void setAdapterData(LMCActiveListAdapter.ViewHolder holder, LMCActiveListJsonData lmcProgramListJsonData) {

        // Passes the entry's program image URL and R.mipmap.noimage to PicassoUtils.loadImageUrl.
        PicassoUtils.loadImageUrl(lmcProgramListJsonData.getProgramImageUrl(), R.mipmap.noimage, holder.mUserImage);
    }
}
