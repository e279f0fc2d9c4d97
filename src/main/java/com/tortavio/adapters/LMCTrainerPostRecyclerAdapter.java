/*
 * Shows a trainer's posts in a RecyclerView and asks for more pages as the user scrolls toward the
 * end. A null list entry stands for a loading row, and all other entries are posts. A scroll
 * listener set in the constructor calls the load-more listener once and then waits for `setLoaded`
 * before it can fire again. Post rows show author, message, age, boom and comment state, and the
 * first picture or video thumbnail. Taps go back to the profile fragment, which does the boom,
 * comment, media and delete work.
 */
package com.tortavio.adapters;

import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortavio.R;
import com.tortavio.databinding.LayoutLoadingItemBinding;
import com.tortavio.databinding.RowUserPostsBinding;
import com.tortavio.fragments.LMCTrainerProfileFragment;
import com.tortavio.interfaces.LMCOnLoadMoreListener;
import com.tortavio.model.PicListFile;
import com.tortavio.model.UserDetailHolder;
import com.tortavio.model.UserProfileGetPostTotalList;
import com.tortavio.model.VideoListFile;
import com.tortavio.singleton.LMCSingletonObjectHolder;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.PicassoUtils;

import java.util.List;

public class LMCTrainerPostRecyclerAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // The minimum amount of items to have below your current scroll
    // position before
    // loading more.
    private final int visibleThreshold = 10;
    /**
     * Shared with the caller; loading rows are made by adding null to this list.
     */
    private final List<UserProfileGetPostTotalList> mPostList;
    /**
     * Both are refreshed from the layout manager on every scroll event.
     */
    private int lastVisibleItem, totalItemCount;
    private final LMCTrainerProfileFragment mContext;
    /**
     * Set when load-more fires and cleared only by `setLoaded`, so only one page request is
     * pending at a time.
     */
    private boolean isLoading;
    private LMCOnLoadMoreListener mOnLoadMoreListener;
    /**
     * Two view types: real posts and the loading spinner row.
     */
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_LOADING = 1;

    /**
     * @param postFeedTrainerFragment Fragment
     * @param postList                List
     * @param recyclerView            UI Widget
     */
    public LMCTrainerPostRecyclerAdapter(LMCTrainerProfileFragment postFeedTrainerFragment,
                                         List<UserProfileGetPostTotalList> postList, RecyclerView recyclerView) {

        mPostList = postList;
        mContext = postFeedTrainerFragment;

        // The RecyclerView must already have a LinearLayoutManager, or this cast fails.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                .getLayoutManager();

        recyclerView
                .addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // The counts are read on each scroll, so they follow items added since the
                        // last event.
                        totalItemCount = linearLayoutManager.getItemCount();
                        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                        // Fires when the last visible item is within 10 of the end. With 30 items
                        // and item 20 the last visible, 30 <= 20 + 10, so a load is requested.
                        // With item 19 the last visible, 30 > 29, so nothing happens.
                        if (!isLoading
                                && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                            if (mOnLoadMoreListener != null) {
                                mOnLoadMoreListener.onLoadMore();
                            }
                            // Set even when no listener is registered, so a listener added later
                            // gets no call until `setLoaded` runs.
                            isLoading = true;
                        }
                    }
                });
    }

    /**
     * @param mOnLoadMoreListener Listener notified when more items should be loaded
     */
    public void setOnLoadMoreListener(LMCOnLoadMoreListener mOnLoadMoreListener) {
        // The listener should end its load by calling `setLoaded`, or no further pages are
        // requested.
        this.mOnLoadMoreListener = mOnLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry gets the loading layout, and any post object gets the post layout.
        return mPostList.get(position) == null ? VIEW_TYPE_LOADING
                : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {

        // Only the two view types from `getItemViewType` reach here, so one of the branches always
        // runs.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_ITEM) {
            RowUserPostsBinding b = DataBindingUtil.inflate(inflater,
                    R.layout.row_user_posts,
                    parent, false);
            viewHolder = new PostViewHolder(b);
        } else if (viewType == VIEW_TYPE_LOADING) {
            LayoutLoadingItemBinding b = DataBindingUtil.inflate(inflater,
                    R.layout.layout_loading_item,
                    parent, false);
            viewHolder = new LoadingViewHolder(b);
        }
        return viewHolder;

    }

    /**
     * Set image and text to the image view.
     *
     * @param holder   View Holder
     * @param position Position of the item
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        // The holder's class tells post rows from loading rows, matching the type chosen in
        // `onCreateViewHolder`.
        if (holder instanceof PostViewHolder) {
            UserProfileGetPostTotalList singleRow = mPostList.get(position);
            setUserPostData(singleRow, (PostViewHolder) holder);
        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            // The spinner is set to indeterminate because it shows no measured progress.
            loadingViewHolder.mBinding.progressBar1.setIndeterminate(true);
        }
    }

    /**
     * SetUserFeed Data.
     */
    private void setUserPostData(final UserProfileGetPostTotalList singleRow,
                                 final PostViewHolder holder) {

        // A null row binds nothing; only loading rows are null, and they take the other holder
        // type.
        if (singleRow != null) {
            holder.mBinding.myFeedMessageText.setVisibility(View.VISIBLE);
            holder.mBinding.myFeedProfileNameText.setText(singleRow.getUserName());
            holder.mBinding.myFeedMessageText.setText(singleRow.getMessage());
            String dateOfPost = LMCUtils.convertLongDateToAgoString(singleRow.getDbPostedDate());
            holder.mBinding.myFeedProfileDateTimeText.setText(dateOfPost);

            // Handle post activities
            holder.mBinding.myFeedBoomCountText.setText(
                    singleRow.getBoomsCount()
            );

            // The foreground icons always get the primary color. Only the backgrounds change to
            // show what the logged-in user has done.
            holder.mBinding.imgBoomForeground.setColorFilter(ContextCompat.getColor(mContext
                    .getContext(), R.color.colorPrimary));
            if (singleRow.getIsLoginUserBoom() != null && !singleRow.getIsLoginUserBoom()
                    .isEmpty() && singleRow.getIsLoginUserBoom().equalsIgnoreCase(
                    mContext.getString(R.string.TRUE))) {
                // A gray background marks a post the logged-in user has boomed: the flag is
                // non-empty and matches the TRUE string resource, ignoring case. Otherwise the
                // background is white.
                holder.mBinding.imgBoomBackground.setColorFilter(ContextCompat.getColor
                        (mContext
                                .getContext(), R.color.gray));
            } else {
                holder.mBinding.imgBoomBackground.setColorFilter(ContextCompat.getColor(mContext
                        .getContext(), android.R.color.white));
            }
            holder.mBinding.imgCommentForeground.setColorFilter(ContextCompat.getColor(mContext
                    .getContext(), R.color.colorPrimary));
            if (singleRow.getIsLoginUserComment() != null && !singleRow.getIsLoginUserComment()
                    .isEmpty() && singleRow.getIsLoginUserComment().equalsIgnoreCase(
                    mContext.getString(R.string.TRUE))) {
                holder.mBinding.imgCommentBackground.setColorFilter(ContextCompat.
                        getColor(mContext
                                .getContext(), R.color.gray));
            } else {
                holder.mBinding.imgCommentBackground.setColorFilter(ContextCompat.getColor(mContext
                        .getContext(), android.R.color.white));
            }

            // The count text is cleared when no count is present.
            if (singleRow.getCommentsCount() != null &&
                    !singleRow.getCommentsCount().isEmpty() &&
                    Integer.parseInt(singleRow.getCommentsCount()) >= 0) {
                // Counts of zero or more are shown as given, for example "0" or "12". A missing or
                // empty count gives a blank label.
                holder.mBinding.myFeedCommentCountText.setText(
                        singleRow.getCommentsCount()
                );
            } else {
                holder.mBinding.myFeedCommentCountText.setText("");
            }

            // Without a URL, the default avatar is shown.
            PicassoUtils.loadImageUrl(singleRow.getPostedByImageUrl(),
                    R.drawable.ic_user_avatar, holder.mBinding.myFeedProfileImage);

            // When a post has both pictures and videos, the first picture wins. The play overlay
            // shows only when the thumbnail comes from a video.
            final List<PicListFile> singleRowPicListFileList = singleRow.getPicList();
            final List<VideoListFile> singleRowVideoList = singleRow
                    .getVideoList();

            if (singleRowPicListFileList != null && !singleRowPicListFileList.isEmpty()) {
                holder.mBinding.videoPlayImage.setVisibility(View.VISIBLE);
                holder.mBinding.videoPlay.setVisibility(View.GONE);
                PicassoUtils.loadImageUrl(singleRowPicListFileList.get(0).getPicsUrl(),
                        R.drawable.post_no_image, holder.mBinding.videoPlayImage);
            } else if (singleRowVideoList != null && !singleRowVideoList.isEmpty()) {
                holder.mBinding.videoPlayImage.setVisibility(View.VISIBLE);
                holder.mBinding.videoPlay.setVisibility(View.VISIBLE);
                PicassoUtils.loadImageUrl(singleRowVideoList.get(0).getThumbNailUrl(),
                        R.drawable.post_no_image, holder.mBinding.videoPlayImage);
            } else {
                holder.mBinding.videoPlayImage.setVisibility(View.GONE);
                holder.mBinding.videoPlay.setVisibility(View.GONE);
            }

            // The logged-in user's details come from the shared singleton. If they are not set,
            // every post gets the report menu.
            LMCSingletonObjectHolder mSingletonObjectHolder = LMCSingletonObjectHolder
                    .getLmcSingletonObjectHolder();
            UserDetailHolder mUserDetailHolderInstance = mSingletonObjectHolder.getUserDetailHolder();
            // Delete file click for delete
            if (mUserDetailHolderInstance != null && mUserDetailHolderInstance.getUserId().
                    equalsIgnoreCase(singleRow.getUserId())) {
                // The owner check compares user ids ignoring case. The author's own posts get the
                // delete menu, and all others get the report menu.
                holder.mBinding.myFeedDeleteImage.setOnClickListener(v -> deleteTrainerPost(holder,
                        singleRow));
            } else {
                holder.mBinding.myFeedDeleteImage.setOnClickListener(v -> reportTrainerPost(holder));
            }

            // Boom button
            holder.mBinding.myFeedBoomFooterImage.setOnClickListener(v -> {
                // Each listener is set again on every bind, so a recycled holder acts on the row
                // it now shows.
                mContext.boomRequestedTrainerData(singleRow);
            });

            // Show clicked image
            holder.mBinding.videoPlayImage.setOnClickListener(v -> {
                // The media tap follows the same picture-before-video order used to choose the
                // thumbnail.
                if (singleRowPicListFileList != null && !singleRowPicListFileList.isEmpty()) {
                    mContext.openClickedImage(singleRow);
                } else if (singleRowVideoList != null && !singleRowVideoList.isEmpty()) {
                    mContext.openClickedVideo(singleRow);
                }
            });

            // Comment Clicked(Open clicked Comment Page )
            holder.mBinding.myFeedCommentFooterImage.setOnClickListener(v -> {
                // The comment icon and the comment count both open the same comment page.
                mContext.doTrainerComment(singleRow);
            });

            // Comment text clicked( Open clicked Comment Page)
            holder.mBinding.myFeedCommentCountText.setOnClickListener(v -> {
                mContext.doTrainerComment(singleRow);
            });
        }

    }

    /**
     * Confirmation Message
     */
    private void deleteTrainerPost(final PostViewHolder holder, final UserProfileGetPostTotalList singleRow) {
        // The popup is anchored to the delete icon. The delete request goes to the fragment only
        // when the delete item is picked.
        PopupMenu deleteMenu = new PopupMenu(holder.mBinding.myFeedDeleteImage.getContext(),
                holder.mBinding.myFeedDeleteImage);
        deleteMenu.getMenuInflater().inflate(R.menu.menu_delete, deleteMenu.getMenu());
        deleteMenu.show();
        // Returning true marks every menu click as handled, including items other than delete.
        deleteMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_delete:
                    deleteMenu.dismiss();
                    mContext.deleteRequestedTrainerData(singleRow);
                    break;
                default:
                    break;
            }

            return true;
        });

    }


    @Override
    public int getItemCount() {

        // A null list counts as empty.
        return mPostList == null ? 0 : mPostList.size();
    }

    /**
     * List viewer.
     */
    public class PostViewHolder extends RecyclerView.ViewHolder {

        RowUserPostsBinding mBinding;

        PostViewHolder(RowUserPostsBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // Pending bindings run at once, so the binding is up to date before first use.
            mBinding.executePendingBindings();
        }
    }

    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        LayoutLoadingItemBinding mBinding;

        LoadingViewHolder(LayoutLoadingItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            mBinding.executePendingBindings();
        }
    }

    /**
     * Must be called after a requested page has been handled, so scrolling can trigger the next
     * load.
     */
    public void setLoaded() {
        isLoading = false;
    }

    /**
     * Report user
     */
    private void reportTrainerPost(final PostViewHolder holder) {
        // Uses the same icon as the delete menu but with the report menu.
        PopupMenu reportMenu = new PopupMenu(holder.mBinding.myFeedDeleteImage.getContext(),
                holder.mBinding.myFeedDeleteImage);
        reportMenu.getMenuInflater().inflate(R.menu.menu_report, reportMenu.getMenu());
        reportMenu.show();
        reportMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_report:
                    // Reporting only shows a local alert; no request is made from this code.
                    CommonMethod.showAlert("Reported!", mContext.getActivity());
                    break;
            }
            return true;

        });
    }

}
