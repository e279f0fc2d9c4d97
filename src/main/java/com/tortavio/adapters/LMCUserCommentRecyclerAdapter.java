/*
 * Binds a list of comment records to RecyclerView rows, each showing the user name, comment date,
 * message and a user image that PicassoUtils loads with a mipmap fallback. The list is held by
 * reference and replaced as a whole through notifyAdapter, which redraws every row. Tapping a
 * row's image passes that row's record back to the owning fragment's openEditProfile.
 */
package com.tortavio.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.fragments.LMCUserPostCommentFragment;
import com.tortavio.model.LMCCommentTotalList;
import com.tortavio.utils.PicassoUtils;

import java.util.List;

public class LMCUserCommentRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * The fragment serves as the click target for every row; this adapter takes no Context from
     * it.
     */
    private final LMCUserPostCommentFragment mContext;
    private List<LMCCommentTotalList> mCommentList;

    public LMCUserCommentRecyclerAdapter(LMCUserPostCommentFragment context, List<LMCCommentTotalList> commentLists) {
        this.mContext = context;
        this.mCommentList = commentLists;
    }

    /**
     * The reference is stored as given, so the caller's list becomes the one every later bind and
     * count reads.
     */
    public void notifyAdapter(List<LMCCommentTotalList> commentLists) {
        this.mCommentList = commentLists;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // For a null entry nothing is set, so a recycled holder keeps whatever it last displayed.
        final LMCCommentTotalList lmcCommentTotalList = mCommentList.get(position);

        if (lmcCommentTotalList != null) {

            // The cast holds because onCreateViewHolder builds only CustomViewHolder instances.
            CustomViewHolder customViewHolder = (CustomViewHolder) holder;
            customViewHolder.mUserNameText.setText(lmcCommentTotalList.getUserName());
            customViewHolder.mCommentDateTimeText.setText(lmcCommentTotalList.getCommentDate());
            customViewHolder.mCommentText.setText(lmcCommentTotalList.getMessage());
            PicassoUtils.loadImageUrl(lmcCommentTotalList.getImageUrl(), R.mipmap.noimage, customViewHolder.mUserCommentImage);
            // Each bind sets a new listener in place of the old one, so a recycled image opens the
            // comment now bound to it.
            customViewHolder.mUserCommentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.openEditProfile(lmcCommentTotalList);
                }
            });
       }
    }

    @Override
    public int getItemCount() {
        // There is no null check, so the list passed to the constructor or notifyAdapter must not
        // be null.
        return mCommentList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches rows itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_comment_fragment, parent, false);
        return new CustomViewHolder(v);
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        public final ImageView mUserCommentImage;
        public final TextView mUserNameText;
        public final TextView mCommentDateTimeText;
        public final TextView mCommentText;

        public CustomViewHolder(View itemView) {
            super(itemView);

            mUserCommentImage = (ImageView) itemView.findViewById(R.id.userCommentImage);
            mUserNameText = (TextView) itemView.findViewById(R.id.usesCommentNameText);
            mCommentDateTimeText = (TextView) itemView.findViewById(R.id.dateTimeCommentText);
            mCommentText = (TextView) itemView.findViewById(R.id.commentText);

        }
    }
}
