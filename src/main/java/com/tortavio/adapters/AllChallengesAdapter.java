/*
 * Binds a list of AllChallengesData items to RecyclerView cells that show a name and an image, and
 * forwards taps to the hosting fragment. The layout manager asks onCreateViewHolder for a cell,
 * which inflates cell_all_challenges and caches its two views in a ViewHolder. onBindViewHolder
 * then fills that cell from the item at the given position. The list and the fragment are kept by
 * reference, so later edits to the list appear only after the caller notifies the adapter.
 */
package com.tortavio.adapters;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.fragments.LMCAllChallengesFragment;
import com.tortavio.model.AllChallengesData;
import com.tortavio.utils.PicassoUtils;

import java.util.ArrayList;

public class AllChallengesAdapter extends RecyclerView.Adapter<AllChallengesAdapter.ViewHolder> {

    /**
     * Kept by reference and not copied; getItemCount reads its current size directly.
     */
    private ArrayList<AllChallengesData> mDataset;
    /**
     * Any Fragment is accepted, but taps reach it only when it is an LMCAllChallengesFragment.
     */
    private Fragment mFragment;

    /**
     * Looks up the name and image views once per inflated cell, so rebinding a recycled cell skips
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mName;
        private ImageView mItemImage;

        public ViewHolder(View v) {
            super(v);
            mName = v.findViewById(R.id.cell_all_chanllenge_name);
            mItemImage = v.findViewById(R.id.cell_all_chanllenge_image);

        }
    }

    public AllChallengesAdapter(ArrayList<AllChallengesData> myDataset, Fragment fragment) {
        mDataset = myDataset;
        mFragment = fragment;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public AllChallengesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
        // create a new view
        View v =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cell_all_challenges, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Five mipmap ids act as markers. An item whose image id equals one of them has its
        // picture loaded from getImageURL(), with R.mipmap.workout passed as the second argument
        // to PicassoUtils. Any other id is set directly as a local resource. For example, an item
        // with R.mipmap.live_streaming loads its URL, while an item with any other drawable shows
        // that drawable.
        if (mDataset.get(position).getImageId() == R.mipmap.on_demand ||
        		mDataset.get(position).getImageId() == R.mipmap.live_streaming ||
                mDataset.get(position).getImageId() == R.mipmap.workout ||
                mDataset.get(position).getImageId() == R.mipmap.finness_test_new ||
                mDataset.get(position).getImageId() == R.mipmap.program_new )
      	   PicassoUtils.loadImageUrl(mDataset.get(position).getImageURL(), R.mipmap.workout, holder.mItemImage);
      else
         holder.mItemImage.setImageResource(mDataset.get(position).getImageId());
        holder.mName.setText(mDataset.get(position).getDisplayName());

        // A new listener is set on every bind and replaces the one left from the cell's previous
        // item; it captures the position passed to this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFragment instanceof LMCAllChallengesFragment) {
                    ((LMCAllChallengesFragment) mFragment).onItemClickAtPosition(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
