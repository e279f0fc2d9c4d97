/*
 * Shows the users who boomed a post as rows with a name and a photo. Tapping a photo asks the
 * owning boom-view fragment to open its edit screen for that entry. The list can be swapped later
 * through `notifyAdapter`.
 */
package com.tortavio.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.fragments.LMCUserPostBoomViewFragment;
import com.tortavio.model.LMCUserBoomListData;
import com.tortavio.utils.PicassoUtils;

import java.util.List;

/**
 * Uses the raw adapter type, so `onBindViewHolder` casts to `CustomViewHolder`, the only holder
 * `onCreateViewHolder` makes.
 */
public class LMCUserBoomRecyclerAdapter extends RecyclerView.Adapter {
    private final LMCUserPostBoomViewFragment mContext;
    /**
     * Not final because `notifyAdapter` replaces it.
     */
    private List<LMCUserBoomListData> mBoomList;


    public LMCUserBoomRecyclerAdapter(LMCUserPostBoomViewFragment lmcUserPostBoomViewFragment,
                                      List<LMCUserBoomListData> lstUserBoomList) {

        mContext = lmcUserPostBoomViewFragment;
        mBoomList = lstUserBoomList;
    }

    /**
     * Swaps in the new list and redraws all rows, so changes are shown without building a new
     * adapter.
     */
    public void notifyAdapter(List<LMCUserBoomListData> lstUserBoomListData){
        mBoomList = lstUserBoomListData;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final LMCUserBoomListData mLmcBoomData = mBoomList.get(position);

        // A null entry is skipped, so the holder keeps whatever it showed before.
        if (mLmcBoomData != null) {
            CustomViewHolder customViewHolder = (CustomViewHolder) holder;
            customViewHolder.mUserNameText.setText(mLmcBoomData.getUserName());
            PicassoUtils.loadImageUrl(mLmcBoomData.getImageUrl(), R.mipmap.noimage,
                    customViewHolder.mUserBoomImage);

            // Open edit screen
            customViewHolder.mUserBoomImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener captures this bind's entry, so the fragment gets the data of
                    // the row that was tapped.
                    mContext.openEditScreen(mLmcBoomData);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reads the size of the current list, including any list swapped in by `notifyAdapter`.
        return mBoomList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // One layout serves every row, since the adapter has a single view type.
        View itemLayoutView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.adapter_boom_fragment, parent, false);
        return new CustomViewHolder(itemLayoutView);
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        public final ImageView mUserBoomImage;
        public final TextView mUserNameText;
        public TextView mCommentText;
        public TextView mCommentDateTimeText;

        /**
         * Only the image and name views are looked up here.
         */
        public CustomViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            mUserBoomImage = (ImageView) itemLayoutView.findViewById(R.id.userBoomImage);
            mUserNameText = (TextView) itemLayoutView.findViewById(R.id.userBoomNameText);

        }
    }
}
