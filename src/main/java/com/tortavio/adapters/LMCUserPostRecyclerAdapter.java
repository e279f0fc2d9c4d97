/*
 * Shows a user's posts in a RecyclerView that loads more as the user scrolls. Null list entries
 * render as a spinner row and other entries as a post row with author, message, relative time,
 * boom and comment counts, state tints, and the first picture or video thumbnail. A scroll
 * listener added in the constructor calls the load-more listener when the last visible row comes
 * within ten rows of the end. It then sets isLoading so it fires only once until the owner calls
 * setLoaded. Row taps go back to the profile fragment: boom, comment, open media, or a popup that
 * deletes the user's own posts or shows a report alert for other posts.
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
import com.tortavio.fragments.LMCUserProfileFragment;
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

public class LMCUserPostRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The view type follows only from whether the list entry at that position is null, as
     * getItemViewType decides.
     */
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_LOADING = 1;
    /**
     * The adapter never changes this list; new posts and the null spinner entry appear through the
     * reference shared with the caller.
     */
    private final List<UserProfileGetPostTotalList> mPostList;
    private final LMCUserProfileFragment mContext;
    /**
     * Both fields are refreshed on every scroll event and read right away in the threshold test.
     */
    private int lastVisibleItem, totalItemCount;
    /**
     * Example: with 25 items and last visible position 15, the test 25 <= 15 + 10 is true, so
     * loading starts.
     */
    private final int visibleThreshold = 10;
    private boolean isLoading;
    private LMCOnLoadMoreListener mOnLoadMoreListener;

    public LMCUserPostRecyclerAdapter(LMCUserProfileFragment context, List<UserProfileGetPostTotalList> postList, RecyclerView recyclerView) {
        this.mPostList = postList;
        this.mContext = context;

        // The RecyclerView must already have a LinearLayoutManager when the adapter is built,
        // since the cast runs once here and every scroll uses this captured manager.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // The isLoading check turns a stream of scroll events into a single load request
                // per page.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onLoadMore();
                    }
                    // The flag is set even when no listener is registered, so nothing further
                    // fires until setLoaded clears it.
                    isLoading = true;
                }
            }
        });
    }

    public void setOnLoadMoreListener(LMCOnLoadMoreListener onLoadMoreListener) {
        this.mOnLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the slot where the spinner row goes.
        return mPostList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_ITEM) {
            final RowUserPostsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.row_user_posts, parent, false);
            return new PostViewHolder(binding);

        } else if (viewType == VIEW_TYPE_LOADING) {
            final LayoutLoadingItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(binding);
        }
        // Only the two known types can come from getItemViewType, so this null is never reached by
        // the adapter's own calls.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof PostViewHolder) {
            // The entry is non-null here because only non-null positions get a PostViewHolder.
            UserProfileGetPostTotalList userProfileGetPostTotalList = mPostList.get(position);
            setUserPostData(userProfileGetPostTotalList, (PostViewHolder) holder);

        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).mBinding.progressBar1.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mPostList == null ? 0 : mPostList.size();
    }

    /**
     * The owner must call this after a page arrives, or the scroll listener never requests another
     * page.
     */
    public void setLoaded() {
        isLoading = false;
    }

    private void setUserPostData(final UserProfileGetPostTotalList userPostData, final PostViewHolder holder) {

        if (userPostData != null) {
            holder.mBinding.myFeedMessageText.setVisibility(View.VISIBLE);

            holder.mBinding.myFeedProfileNameText.setText(userPostData.getUserName());
            holder.mBinding.myFeedMessageText.setText(userPostData.getMessage());
            holder.mBinding.myFeedProfileDateTimeText.setText(LMCUtils.convertLongDateToAgoString(userPostData.getDbPostedDate()));
            holder.mBinding.myFeedBoomCountText.setText(userPostData.getBoomsCount());

            holder.mBinding.imgBoomForeground.setColorFilter(ContextCompat.getColor(mContext.getContext(), R.color.colorPrimary));
            // The flag is compared case-insensitively with the TRUE string resource, giving gray
            // for a post the signed-in user boomed and white otherwise. Both branches set a colour
            // so a recycled row loses the previous post's tint.
            if (userPostData.getIsLoginUserBoom() != null && !userPostData.getIsLoginUserBoom().isEmpty() &&
                    userPostData.getIsLoginUserBoom().equalsIgnoreCase(mContext.getString(R.string.TRUE))) {
                holder.mBinding.imgBoomBackground.setColorFilter(ContextCompat.getColor(mContext.getContext(), R.color.gray));
            } else {
                holder.mBinding.imgBoomBackground.setColorFilter(ContextCompat.getColor(mContext.getContext(), android.R.color.white));
            }

            holder.mBinding.imgCommentForeground.setColorFilter(ContextCompat.getColor(mContext.getContext(), R.color.colorPrimary));
            // The comment tint follows the same rule as the boom tint, using the post's comment
            // flag.
            if (userPostData.getIsLoginUserComment() != null && !userPostData.getIsLoginUserComment().isEmpty() &&
                    userPostData.getIsLoginUserComment().equalsIgnoreCase(mContext.getString(R.string.TRUE))) {
                holder.mBinding.imgCommentBackground.setColorFilter(ContextCompat.getColor(mContext.getContext(), R.color.gray));
            } else {
                holder.mBinding.imgCommentBackground.setColorFilter(ContextCompat.getColor(mContext.getContext(), android.R.color.white));
            }

            // The count is written when it is present and not negative, and cleared otherwise.
            if (userPostData.getCommentsCount() != null && !userPostData.getCommentsCount().isEmpty() &&
                    Integer.parseInt(userPostData.getCommentsCount()) >= 0) {
                holder.mBinding.myFeedCommentCountText.setText(userPostData.getCommentsCount());
            } else {
                holder.mBinding.myFeedCommentCountText.setText("");
            }

            // Without a URL, the placeholder avatar is shown.
            PicassoUtils.loadImageUrl(userPostData.getPostedByImageUrl(), R.drawable.ic_user_avatar,
                    holder.mBinding.myFeedProfileImage);

            // Pictures take priority over videos, and only the first element of either list is
            // shown.
            final List<PicListFile> picList = userPostData.getPicList();
            final List<VideoListFile> videoList = userPostData.getVideoList();
            if (picList != null && !picList.isEmpty()) {

                // Every branch sets both visibilities, so a recycled row never keeps the previous
                // post's play overlay or image.
                holder.mBinding.videoPlayImage.setVisibility(View.VISIBLE);
                holder.mBinding.videoPlay.setVisibility(View.GONE);
                PicassoUtils.loadImageUrl(picList.get(0).getPicsUrl(), R.drawable.post_no_image,
                        holder.mBinding.videoPlayImage);

            } else {
                // For video
                if (videoList != null && !videoList.isEmpty()) {

                    holder.mBinding.videoPlay.setVisibility(View.VISIBLE);
                    holder.mBinding.videoPlayImage.setVisibility(View.VISIBLE);
                    PicassoUtils.loadImageUrl(videoList.get(0).getThumbNailUrl(), R.drawable.post_no_image,
                            holder.mBinding.videoPlayImage);
                } else {
                    holder.mBinding.videoPlayImage.setVisibility(View.GONE);
                    holder.mBinding.videoPlay.setVisibility(View.GONE);
                }
            }

            // Delete or Report
            UserDetailHolder userDetailHolder = LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder();
            // Ownership is decided by a case-insensitive match between the signed-in user's id and
            // the post's user id. Without user details in the singleton, the report menu is used.
            if (userDetailHolder != null && userDetailHolder.getUserId().equalsIgnoreCase(userPostData.getUserId())) {
                // Each bind sets a new listener, so a recycled row acts on the post now bound to
                // it.
                holder.mBinding.myFeedDeleteImage.setOnClickListener(view -> {
                    delete(holder, userPostData);
                });
            } else {
                holder.mBinding.myFeedDeleteImage.setOnClickListener(view -> {
                    report(holder);
                });
            }

            holder.mBinding.myFeedBoomFooterImage.setOnClickListener(view -> {
                // Boom the event or unboom
                mContext.boomRequestedData(userPostData);
            });

            // The lists captured at bind time choose between image and video; with neither list
            // the image is GONE and takes no taps.
            holder.mBinding.videoPlayImage.setOnClickListener(view -> {

                if (picList != null && !picList.isEmpty()) {

                    mContext.openClickedImage(userPostData);
                } else if (videoList != null && !videoList.isEmpty()) {
                    mContext.openClickedVideo(userPostData);
                }
            });

            holder.mBinding.myFeedCommentFooterImage.setOnClickListener(view -> {

                // Write a comment
                mContext.doComment(userPostData);
            });
        }
    }

    private void delete(final PostViewHolder holder,UserProfileGetPostTotalList userPostData) {

        // Each tap builds a new popup anchored to the delete icon.
        final PopupMenu deleteMenu = new PopupMenu(holder.mBinding.myFeedDeleteImage.getContext(),
                holder.mBinding.myFeedDeleteImage);
        deleteMenu.getMenuInflater().inflate(R.menu.menu_delete, deleteMenu.getMenu());
        deleteMenu.show();
        // The listener is attached after show, but item clicks can only come later, so none are
        // missed. Returning true marks every item click as handled.
        deleteMenu.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            if (id == R.id.action_delete) {
                // The menu is dismissed before the fragment is asked to delete the post.
                deleteMenu.dismiss();
                mContext.deleteRequestedData(userPostData);
            }
            return true;
        });
    }

    private void report(final PostViewHolder holder) {
        PopupMenu reportMenu = new PopupMenu(holder.mBinding.myFeedDeleteImage.getContext(),
                holder.mBinding.myFeedDeleteImage);
        reportMenu.getMenuInflater().inflate(R.menu.menu_report, reportMenu.getMenu());
        reportMenu.show();

        reportMenu.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();

            if (id == R.id.action_report) {
                // Reporting only shows an alert; the fragment is not called.
                CommonMethod.showAlert("Reported!", mContext.getActivity());
            }
            return true;
        });
    }

    class PostViewHolder extends RecyclerView.ViewHolder {
        RowUserPostsBinding mBinding;

        PostViewHolder(final RowUserPostsBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
            // Any pending binding work runs at once, so the views are ready before the first bind.
            mBinding.executePendingBindings();
        }
    }

    class LoadingViewHolder extends RecyclerView.ViewHolder {
        LayoutLoadingItemBinding mBinding;

        LoadingViewHolder(final LayoutLoadingItemBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
            mBinding.executePendingBindings();
        }
    }
}
