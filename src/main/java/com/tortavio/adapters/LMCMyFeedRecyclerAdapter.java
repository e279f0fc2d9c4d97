/*
 * Feeds a RecyclerView with recent team posts and challenge results, and shows a spinner row
 * wherever the list holds null. The constructor attaches a scroll listener that calls onLoadMore
 * once when the user nears the end, then sets the isLoading flag; the owner must call setLoaded
 * after appending, or no further request fires. setData builds each post row according to its post
 * type and challenge type. It relies on makeViewVisible to hide every optional block before
 * showing the chosen ones, and it sends taps back to the hosting fragment. addItemInTop and
 * removeItem change the shared list in place and then notify the adapter.
 */
package com.tortavio.adapters;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortavio.R;
import com.tortavio.databinding.AdapterMyFeedBinding;
import com.tortavio.databinding.LayoutLoadingItemBinding;
import com.tortavio.fragments.LMCMyFeedFragment;
import com.tortavio.interfaces.LMCOnLoadMoreListener;
import com.tortavio.model.LMCMyTeamRecentChallenge;
import com.tortavio.model.PicListFile;
import com.tortavio.model.UserDetailHolder;
import com.tortavio.model.VideoListFile;
import com.tortavio.singleton.LMCSingletonObjectHolder;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.PicassoUtils;

import java.io.File;
import java.util.List;

/**
 * Keeps the caller's list by reference, so changes made to it elsewhere appear here only after the
 * matching notify call.
 */
public class LMCMyFeedRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row type for a real post; getItemViewType returns it for every non-null entry.
     */
    private static final int VIEW_TYPE_ITEM = 0;
    /**
     * Row type for the spinner; a null entry in the list marks it, so appending null shows a
     * loading footer.
     */
    private static final int VIEW_TYPE_LOADING = 1;

    /**
     * Hosting fragment: supplies Context and string resources, and receives every tap callback.
     */
    private final LMCMyFeedFragment lmcMyTeamFragment;
    private List<LMCMyTeamRecentChallenge> mLMCMyTeamRecentChallenges;
    /**
     * Built once in the constructor and set as the background of every personal-best result text.
     */
    private Drawable personalScoreDrawable;
    private LMCOnLoadMoreListener mOnLoadMoreListener;
    /**
     * True from the moment the threshold is reached until setLoaded clears it; while it is true,
     * scrolling does not request more items.
     */
    private boolean isLoading;
    /**
     * How many rows the last visible row may be from the end before more items are requested.
     */
    private int visibleThreshold = 10;
    private int lastVisibleItem, totalItemCount;
    /**
     * Signed-in user, read once at construction. When it is null, every row's icon opens the
     * report menu instead of the delete menu.
     */
    private UserDetailHolder userDetailHolder = null;

    /**
     * The RecyclerView must already have a LinearLayoutManager set, because the cast below and the
     * scroll listener both depend on it.
     */
    public LMCMyFeedRecyclerAdapter(LMCMyFeedFragment lmcMyTeamFragment, List<LMCMyTeamRecentChallenge> mLMCMyTeamRecentChallenges, RecyclerView recyclerView) {
        this.lmcMyTeamFragment = lmcMyTeamFragment;
        this.mLMCMyTeamRecentChallenges = mLMCMyTeamRecentChallenges;

        userDetailHolder = LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder();
        personalScoreDrawable = LMCUtils.getFeedPersonalScoreBg(lmcMyTeamFragment.getContext());

        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                // Worked example: with 25 items and the last visible row at position 15, 25 <= 15
                // + 10 holds and one request fires; at position 14 it does not. isLoading is set
                // even when no listener is registered, so requests stay blocked until setLoaded
                // runs.
                if (!isLoading && (totalItemCount <= (lastVisibleItem + visibleThreshold))) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onLoadMore();
                    }
                    isLoading = true;
                }
            }
        });
    }

    /**
     * Can be set after construction; the scroll listener reads this field each time it fires.
     */
    public void setOnLoadMoreListener(LMCOnLoadMoreListener onLoadMoreListener) {
        this.mOnLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        return mLMCMyTeamRecentChallenges.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_ITEM) {
            AdapterMyFeedBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_my_feed, parent, false);
            return new TeamViewHolder(binding);
        } else if (viewType == VIEW_TYPE_LOADING) {
            LayoutLoadingItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(binding);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder class follows from getItemViewType, so this test matches the null or non-null
        // list entry at this position.
        if (holder instanceof TeamViewHolder) {
            setData((TeamViewHolder) holder, mLMCMyTeamRecentChallenges.get(position));
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).mBinding.loadingView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The owner must call this once a load finishes; otherwise the scroll listener never asks for
     * another page.
     */
    public void setLoaded() {
        isLoading = false;
    }


    /**
     * Rows are recycled, so each branch must set every visibility, image and listener it relies
     * on; anything left unset keeps the previous post's state.
     */
    private void setData(final TeamViewHolder holder, final LMCMyTeamRecentChallenge lmcMyTeamRecentChallenge) {

        if (holder.mBinding != null) {

            // With no URL the default avatar is shown.
            PicassoUtils.loadImageUrl(lmcMyTeamRecentChallenge.getUserImageUrl(), R.drawable.ic_user_avatar, holder.mBinding.myFeedProfileImage);

            // A non-empty message resets the optional blocks through makeViewVisible and shows the
            // text; the post-type handling below can still override both.
            if (!TextUtils.isEmpty(lmcMyTeamRecentChallenge.getMessage())) {
                makeViewVisible(holder, true, false, false, false, false);
                holder.mBinding.myFeedMessageText.setText(lmcMyTeamRecentChallenge.getMessage());
                holder.mBinding.myFeedMessageText.setVisibility(View.VISIBLE);
            } else {
                holder.mBinding.myFeedMessageText.setVisibility(View.GONE);
            }

            // Only free-form posts show the overflow icon; what a tap on it does is decided next,
            // by ownership.
            if (lmcMyTeamRecentChallenge.getPostType().equalsIgnoreCase("NewsFeedPost")){
                holder.mBinding.myFeedDeleteImage.setVisibility(View.VISIBLE);
            } else {
                holder.mBinding.myFeedDeleteImage.setVisibility(View.GONE);
            }

            // The author of the post gets the delete menu and everyone else gets the report menu;
            // the user ids are compared without regard to case.
            if (userDetailHolder != null && userDetailHolder.getUserId().equalsIgnoreCase(lmcMyTeamRecentChallenge.getUserID())) {
                holder.mBinding.myFeedDeleteImage.setOnClickListener(view -> delete(holder, lmcMyTeamRecentChallenge));
            } else {
                holder.mBinding.myFeedDeleteImage.setOnClickListener(view -> report(holder));
            }

            holder.mBinding.myFeedProfileNameText.setText(lmcMyTeamRecentChallenge.getUserName());
            holder.mBinding.myFeedProfileDateTimeText.setText(LMCUtils.convertLongDateToAgoString(lmcMyTeamRecentChallenge.getDbPostedDate()));
            holder.mBinding.myFeedBoomCountText.setText(lmcMyTeamRecentChallenge.getBoomsCount());


            // Pictures take priority over videos: when both lists hold items, only the first
            // picture is shown.
            if (lmcMyTeamRecentChallenge.getPostType().equalsIgnoreCase("NewsFeedPost")){

                List<PicListFile> picListFiles = lmcMyTeamRecentChallenge.getPicList();

                List<VideoListFile> videoListFiles = lmcMyTeamRecentChallenge.getVideoList();

                if (picListFiles != null && !picListFiles.isEmpty()) {

                    makeViewVisible(holder, true, true, false, false, false);
                    PicassoUtils.loadImageUrl(picListFiles.get(0).getPicsUrl(), R.drawable.ic_placeholder, holder.mBinding.videoPlayImage);

                } else if (videoListFiles != null && !videoListFiles.isEmpty()) {

                    makeViewVisible(holder, true, false, true, false, false);

                    // A video URL that contains the local-file marker string from resources is
                    // treated as a clip stored on the device. Its thumbnail field then holds the
                    // marker followed by a path, so the marker is stripped and a mini thumbnail is
                    // built from that file instead of loading a remote image.
                    String placeholder = holder.mBinding.videoPlayImage.getContext().getString(R.string.local_file_identify);

                    if (videoListFiles.get(0).getVideoUrl().contains(placeholder)) {
                        File f = new File(videoListFiles.get(0).getThumbNailUrl().replace(placeholder, ""));
                        String filePath = f.getAbsolutePath();

                        Bitmap bitmapThumb = LMCUtils.createThumbnailFromPath(filePath, MediaStore.Images.Thumbnails.MINI_KIND);

                        PicassoUtils.loadLocalVideoThumbnailUrl(bitmapThumb, R.drawable.ic_placeholder, holder.mBinding.videoPlayImage);

                    } else {
                        PicassoUtils.loadImageUrl(videoListFiles.get(0).getThumbNailUrl(), R.drawable.ic_placeholder, holder.mBinding.videoPlayImage);
                    }

                } else {
                    // A news post with no pictures and no videos hides every optional block.
                    makeViewVisible(holder, false, false, false, false, false);
                }

                // Uses the same priority as the display choice, so a tap opens whatever is shown;
                // when there is no media, the tap does nothing.
                holder.mBinding.videoPlayImage.setOnClickListener(view -> {
                    if (picListFiles != null && !picListFiles.isEmpty()) {
                        lmcMyTeamFragment.openClickedImage(lmcMyTeamRecentChallenge);
                    } else if (videoListFiles != null && !videoListFiles.isEmpty()) {
                        lmcMyTeamFragment.openClickedVideo(lmcMyTeamRecentChallenge);
                    }
                });

            } else if (lmcMyTeamRecentChallenge.getPostType().equalsIgnoreCase("ResultFeed")) {

                holder.mBinding.myFeedProfileDateTimeText.setText(LMCUtils.convertLongDateToAgoString(lmcMyTeamRecentChallenge.getDbPostedDate()));

                // The challenge type is matched against string resources without regard to case,
                // which gives three paths: free, program, and anything else.
                if (lmcMyTeamRecentChallenge.getChallengeType().equalsIgnoreCase(lmcMyTeamFragment.getString(R.string.init_cap_free))) { //Free Challenge

                    // A free challenge with the wellness flag shows only its name as message text.
                    // Any other free challenge shows the preview card with duration, level and
                    // target zone.
                    if (lmcMyTeamRecentChallenge.getIsWellness().equalsIgnoreCase(lmcMyTeamFragment.getString(R.string.TRUE))) {

                        if (!TextUtils.isEmpty(lmcMyTeamRecentChallenge.getChallengeName())){
                            makeViewVisible(holder, true, false, false, false, false);
                            holder.mBinding.myFeedMessageText.setText(lmcMyTeamRecentChallenge.getChallengeName());
                            holder.mBinding.myFeedMessageText.setVisibility(View.VISIBLE);
                        }
                        else
                            holder.mBinding.myFeedMessageText.setVisibility(View.GONE);

                    } else {

                        makeViewVisible(holder, false, false, false, true, false);

                        if (!TextUtils.isEmpty(lmcMyTeamRecentChallenge.getThumbnailUrl()))
                                    PicassoUtils.loadImageUrl(lmcMyTeamRecentChallenge.getThumbnailUrl(), R.drawable.placeholder, holder.mBinding.myFeedTrainingPreviewImage);

                        holder.mBinding.myFeedWellnessProgramText.setText(lmcMyTeamRecentChallenge.getChallengeName());
                        holder.mBinding.myFeedIsWellnessTimeText.setText(lmcMyTeamRecentChallenge.getDuration());
                        holder.mBinding.myFeedIsWellnessLevelText.setText(lmcMyTeamRecentChallenge.getDifficultyLevel());
                        holder.mBinding.myFeedIsWellnessEffectText.setText(lmcMyTeamRecentChallenge.getTargetZone());
                    }

                } else if (lmcMyTeamRecentChallenge.getChallengeType().equalsIgnoreCase(lmcMyTeamFragment.getString(R.string.init_cap_program))) { //Program Challenge

                    // Program results always use the plain message layout, with the challenge name
                    // as the text when one is present.
                    makeViewVisible(holder, true, false, false, false, false);

                    if (!TextUtils.isEmpty(lmcMyTeamRecentChallenge.getChallengeName())){
                        holder.mBinding.myFeedMessageText.setText(lmcMyTeamRecentChallenge.getChallengeName());
                        holder.mBinding.myFeedMessageText.setVisibility(View.VISIBLE);
                    }
                    else
                        holder.mBinding.myFeedMessageText.setVisibility(View.GONE);

                } else {

                    // "true" or "false" compared without case. With a null or other value, every
                    // block stays hidden.
                    makeViewVisible(holder, false, false, false, false, false);
                    if (lmcMyTeamRecentChallenge.getIsRecentChallengUserBest() != null) {
                        if (lmcMyTeamRecentChallenge.getIsRecentChallengUserBest().equalsIgnoreCase("true")) {

                            // When the flag is true but the result is empty, the row keeps every
                            // block hidden, as set just above.
                            if (lmcMyTeamRecentChallenge.getPersonalBestResult() != null && !lmcMyTeamRecentChallenge.getPersonalBestResult().isEmpty()) {


                                if (lmcMyTeamRecentChallenge.getThumbnailUrl() != null && !lmcMyTeamRecentChallenge.getThumbnailUrl().isEmpty())
                                            PicassoUtils.loadImageUrl(lmcMyTeamRecentChallenge.getThumbnailUrl(), R.drawable.placeholder, holder.mBinding.myFeedTrainingPreviewImage);

                                // Only the personal-best group is shown, and the name, duration,
                                // level and zone go into that group's own views, not the wellness
                                // card's.
                                makeViewVisible(holder, false, false, false, false, true);
                                holder.mBinding.myFeedIsWellnessNameTitle.setText(lmcMyTeamRecentChallenge.getChallengeName());

                                holder.mBinding.myFeedEffectImage.setColorFilter(ContextCompat.getColor(lmcMyTeamFragment.getContext(), R.color.colorPrimary));

                                holder.mBinding.myFeedIsWellnessTime.setText(lmcMyTeamRecentChallenge.getDuration());
                                holder.mBinding.myFeedLevelText.setText(lmcMyTeamRecentChallenge.getDifficultyLevel());
                                holder.mBinding.myFeedIsWellnessTargetZoneText.setText(lmcMyTeamRecentChallenge.getTargetZone());

                                // Joins the result and its unit with one space; for example,
                                // result "12" with suffix "reps" gives "12 reps".
                                holder.mBinding.resultPersonalBestText.setText(String.format("%s %s", lmcMyTeamRecentChallenge.getPersonalBestResult(), lmcMyTeamRecentChallenge.getResultUnitSuffix()));
                                holder.mBinding.resultPersonalBestText.setBackground(personalScoreDrawable);

                            }

                        } else if (lmcMyTeamRecentChallenge.getIsRecentChallengUserBest().equalsIgnoreCase(("false"))) {

                            // A false flag uses the same preview card as a non-wellness free
                            // challenge and fills it the same way.
                            makeViewVisible(holder, false, false, false, true, false);

                            if (lmcMyTeamRecentChallenge.getThumbnailUrl() != null && !lmcMyTeamRecentChallenge.getThumbnailUrl().isEmpty())
                                        PicassoUtils.loadImageUrl(lmcMyTeamRecentChallenge.getThumbnailUrl(), R.drawable.placeholder, holder.mBinding.myFeedTrainingPreviewImage);

                            holder.mBinding.myFeedWellnessProgramText.setText(lmcMyTeamRecentChallenge.getChallengeName());
                            holder.mBinding.myFeedIsWellnessTimeText.setText(lmcMyTeamRecentChallenge.getDuration());
                            holder.mBinding.myFeedIsWellnessLevelText.setText(lmcMyTeamRecentChallenge.getDifficultyLevel());
                            holder.mBinding.myFeedIsWellnessEffectText.setText(lmcMyTeamRecentChallenge.getTargetZone());
                        }
                    }

                }

            }

            // Colours are set on every bind, in both states, because a recycled row would
            // otherwise keep the previous post's tint.
            holder.mBinding.imgBoomForeground.setColorFilter(ContextCompat.getColor(lmcMyTeamFragment.getContext(), R.color.colorPrimary));

            // The background turns gray when the signed-in user has already boomed this post and
            // white otherwise; the null check prevents a failure when the flag is missing.
            if (lmcMyTeamRecentChallenge.getIsLoginUserBoom() != null && !lmcMyTeamRecentChallenge.getIsLoginUserBoom().isEmpty() && lmcMyTeamRecentChallenge.getIsLoginUserBoom().equalsIgnoreCase(lmcMyTeamFragment.getString(R.string.TRUE))) {
                holder.mBinding.imgBoomBackground.setColorFilter(ContextCompat.getColor(lmcMyTeamFragment.getContext(), R.color.gray));
            } else {
                holder.mBinding.imgBoomBackground.setColorFilter(ContextCompat.getColor(lmcMyTeamFragment.getContext(), android.R.color.white));
            }


            holder.mBinding.imgCommentForeground.setColorFilter(ContextCompat.getColor(lmcMyTeamFragment.getContext(), R.color.colorPrimary));

            // Same rule for comments: the background is gray when the signed-in user has commented
            // on this post, white otherwise.
            if (lmcMyTeamRecentChallenge.getIsLoginUserComment() != null && !lmcMyTeamRecentChallenge.getIsLoginUserComment().isEmpty() && lmcMyTeamRecentChallenge.getIsLoginUserComment().equalsIgnoreCase(lmcMyTeamFragment.getString(R.string.TRUE))) {
                holder.mBinding.imgCommentBackground.setColorFilter(ContextCompat.getColor(lmcMyTeamFragment.getContext(), R.color.gray));
            } else {
                holder.mBinding.imgCommentBackground.setColorFilter(ContextCompat.getColor(lmcMyTeamFragment.getContext(), android.R.color.white));
            }

            // The comment count must be a decimal integer string. A null, empty or negative count
            // clears the text.
            if (lmcMyTeamRecentChallenge.getCommentsCount() != null && !lmcMyTeamRecentChallenge.getCommentsCount().isEmpty() && Integer.parseInt(lmcMyTeamRecentChallenge.getCommentsCount()) >= 0)
                holder.mBinding.myFeedCommentCountText.setText(lmcMyTeamRecentChallenge.getCommentsCount());
            else
                holder.mBinding.myFeedCommentCountText.setText("");


            // Listeners are reassigned on every bind so each lambda captures the post now in this
            // row, not the one bound to it before.
            holder.mBinding.myFeedBoomCountText.setOnClickListener(view -> lmcMyTeamFragment.openBoomScreen(lmcMyTeamRecentChallenge));

            // The footer icon performs the boom through the fragment, while tapping the count
            // above opens the boom screen.
            holder.mBinding.myFeedBoomFooterImage.setOnClickListener(view -> lmcMyTeamFragment.doMyTeamBoom(lmcMyTeamRecentChallenge));

            // The comment icon and the comment count both lead to the same comment action.
            holder.mBinding.myFeedCommentFooterImage.setOnClickListener(view -> lmcMyTeamFragment.doComment(lmcMyTeamRecentChallenge));

            holder.mBinding.myFeedCommentCountText.setOnClickListener(view -> lmcMyTeamFragment.doComment(lmcMyTeamRecentChallenge));

            // The avatar and the name both open the author's profile.
            holder.mBinding.myFeedProfileImage.setOnClickListener(view -> lmcMyTeamFragment.openProfileScreen(lmcMyTeamRecentChallenge));

            holder.mBinding.myFeedProfileNameText.setOnClickListener(view -> lmcMyTeamFragment.openProfileScreen(lmcMyTeamRecentChallenge));

            // The preview image, the program name and the whole card all open the workouts screen.
            holder.mBinding.myFeedTrainingPreviewImage.setOnClickListener(view -> lmcMyTeamFragment.openWorkOutsScreen(lmcMyTeamRecentChallenge));
            holder.mBinding.myFeedWellnessProgramText.setOnClickListener(view -> lmcMyTeamFragment.openWorkOutsScreen(lmcMyTeamRecentChallenge));
            holder.mBinding.cardViewFeedItem.setOnClickListener(view -> lmcMyTeamFragment.openWorkOutsScreen(lmcMyTeamRecentChallenge));

            // Passes the post to the layout's data-binding variable and applies the pending
            // bindings immediately, instead of waiting for the next frame.
            holder.setLmcMyTeamRecentChallenge(lmcMyTeamRecentChallenge);
            holder.mBinding.executePendingBindings();
        }
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mLMCMyTeamRecentChallenges == null ? 0 : mLMCMyTeamRecentChallenges.size();
    }

    /**
     * Inserts the post at index 0 of the shared list and reports a single insertion, so the
     * existing rows shift down without a full rebind.
     */
    public void addItemInTop(LMCMyTeamRecentChallenge lmcMyTeamRecentChallenge, final RecyclerView recyclerView) {
        mLMCMyTeamRecentChallenges.add(0, lmcMyTeamRecentChallenge);
        notifyItemInserted(0);
        // The scroll is posted to the view's queue so it runs after the insertion has been
        // dispatched, bringing the new post into view.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(0);
            }
        });
    }

    /**
     * Removes the entry at index lastSize, such as a null spinner row appended after that many
     * posts: with 10 posts and a spinner at index 10, removeItem(10) leaves the 10 posts. Index 0
     * is never removed by this method, and an index at or beyond the size makes List.remove throw.
     * A full data change is reported rather than a single removal.
     */
    public void removeItem(int lastSize) {
        if (lastSize > 0 && mLMCMyTeamRecentChallenges.size() > 0) {
            mLMCMyTeamRecentChallenges.remove(lastSize);
            notifyDataSetChanged();
        }
    }


    /**
     * Opens a popup anchored on the delete icon. Choosing the delete item dismisses the popup and
     * hands the post to the fragment, which carries out the removal. The listener returns true for
     * every item, marking the click as handled.
     */
    private void delete(final TeamViewHolder holder, final LMCMyTeamRecentChallenge lmcMyTeamRecentChallenge) {
        PopupMenu menu = new PopupMenu(holder.mBinding.myFeedDeleteImage.getContext(), holder.mBinding.myFeedDeleteImage);

        MenuInflater inflater = menu.getMenuInflater();
        inflater.inflate(R.menu.menu_delete, menu.getMenu());

        menu.show();

        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_delete) {
                menu.dismiss();
                lmcMyTeamFragment.deleteRequestedData(lmcMyTeamRecentChallenge);
            }
            return true;
        });
    }

    /**
     * Same popup pattern as delete, but with the report menu; choosing report only shows a
     * confirmation alert, and the post itself is not passed anywhere.
     */
    private void report(final TeamViewHolder holder) {
        PopupMenu menu = new PopupMenu(holder.mBinding.myFeedDeleteImage.getContext(), holder.mBinding.myFeedDeleteImage);

        MenuInflater inflater = menu.getMenuInflater();
        inflater.inflate(R.menu.menu_report, menu.getMenu());

        menu.show();

        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_report) {
                CommonMethod.showAlert("Reported!", lmcMyTeamFragment.getActivity());
            }
            return true;
        });
    }


    /**
     * Holds the generated binding for a post row; setData reaches every view of the row through
     * mBinding.
     */
    class TeamViewHolder extends RecyclerView.ViewHolder {
        AdapterMyFeedBinding mBinding;

        TeamViewHolder(AdapterMyFeedBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
            this.mBinding.executePendingBindings();
        }

        void setLmcMyTeamRecentChallenge(LMCMyTeamRecentChallenge lmcMyTeamRecentChallenge) {
            mBinding.setTeam(lmcMyTeamRecentChallenge);
            mBinding.executePendingBindings();
        }

    }

    /**
     * Spinner row; onBindViewHolder only makes its loading view visible.
     */
    class LoadingViewHolder extends RecyclerView.ViewHolder {
        LayoutLoadingItemBinding mBinding;

        LoadingViewHolder(LayoutLoadingItemBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
            this.mBinding.executePendingBindings();
        }

    }

    /**
     * Hides all twenty-five optional views first and then shows the groups whose flags are set.
     * Each call therefore fully decides these views' visibility, whatever the recycled row showed
     * before. The message text is not among them, which is why setData sets its visibility
     * directly.
     */
    private void makeViewVisible(TeamViewHolder holder, boolean isMessageText, boolean isVideoPlayImage, boolean isVideoPlay, boolean isWellness, boolean isPersonalBest) {

        if (holder.mBinding != null) {

            holder.mBinding.myFeedTrainingPreviewImage.setVisibility(View.GONE);
            holder.mBinding.myFeedWellnessProgramText.setVisibility(View.GONE);
            holder.mBinding.myFeedIsWellnessTimerImage.setVisibility(View.GONE);
            holder.mBinding.myFeedIsWellnessTimeText.setVisibility(View.GONE);
            holder.mBinding.myFeedIsWellnessFlameImage.setVisibility(View.GONE);
            holder.mBinding.myFeedIsWellnessLevelText.setVisibility(View.GONE);
            holder.mBinding.myFeedIsWellnessEffectImage.setVisibility(View.GONE);
            holder.mBinding.myFeedIsWellnessEffectText.setVisibility(View.GONE);
            holder.mBinding.myFeedIsWellnessPersonalBestText.setVisibility(View.GONE);
            holder.mBinding.myFeedIsWellnessPersonalBestImage.setVisibility(View.GONE);
            holder.mBinding.videoPlayImage.setVisibility(View.GONE);
            holder.mBinding.videoPlay.setVisibility(View.GONE);
            holder.mBinding.myFeedPersonalBestImage.setVisibility(View.GONE);

            holder.mBinding.myFeedIsWellnessNameTitle.setVisibility(View.GONE);
            holder.mBinding.durationText.setVisibility(View.GONE);
            holder.mBinding.levelText.setVisibility(View.GONE);
            holder.mBinding.myFeedTimerImage.setVisibility(View.GONE);
            holder.mBinding.myFeedIsWellnessTime.setVisibility(View.GONE);
            holder.mBinding.myFeedFlameImage.setVisibility(View.GONE);
            holder.mBinding.myFeedLevelText.setVisibility(View.GONE);
            holder.mBinding.myFeedIsWellnessTargetZoneText.setVisibility(View.GONE);
            holder.mBinding.personalBestText.setVisibility(View.GONE);
            holder.mBinding.resultPersonalBestText.setVisibility(View.GONE);
            holder.mBinding.effectsOnText.setVisibility(View.GONE);
            holder.mBinding.myFeedEffectImage.setVisibility(View.GONE);

            // Picture posts: the image is shown without the play overlay.
            if (isVideoPlayImage) {
                holder.mBinding.videoPlayImage.setVisibility(View.VISIBLE);
                holder.mBinding.videoPlay.setVisibility(View.GONE);
            }

            // Video posts: the image is shown with the play overlay. This check runs after the
            // picture flag, so when both flags are set the overlay shows.
            if (isVideoPlay) {
                holder.mBinding.videoPlayImage.setVisibility(View.VISIBLE);
                holder.mBinding.videoPlay.setVisibility(View.VISIBLE);
            }

            // Shows the eight views that make up the preview card.
            if (isWellness) {
                holder.mBinding.myFeedTrainingPreviewImage.setVisibility(View.VISIBLE);
                holder.mBinding.myFeedWellnessProgramText.setVisibility(View.VISIBLE);
                holder.mBinding.myFeedIsWellnessTimerImage.setVisibility(View.VISIBLE);
                holder.mBinding.myFeedIsWellnessTimeText.setVisibility(View.VISIBLE);
                holder.mBinding.myFeedIsWellnessFlameImage.setVisibility(View.VISIBLE);
                holder.mBinding.myFeedIsWellnessLevelText.setVisibility(View.VISIBLE);
                holder.mBinding.myFeedIsWellnessEffectImage.setVisibility(View.VISIBLE);
                holder.mBinding.myFeedIsWellnessEffectText.setVisibility(View.VISIBLE);
            }

            // Shows the six views of the personal-best group; the wellness card's own views stay
            // hidden.
            if (isPersonalBest) {
                holder.mBinding.myFeedPersonalBestImage.setVisibility(View.VISIBLE);

                holder.mBinding.myFeedIsWellnessNameTitle.setVisibility(View.VISIBLE);
                holder.mBinding.myFeedIsWellnessTargetZoneText.setVisibility(View.VISIBLE);
                holder.mBinding.personalBestText.setVisibility(View.VISIBLE);
                holder.mBinding.resultPersonalBestText.setVisibility(View.VISIBLE);
                holder.mBinding.effectsOnText.setVisibility(View.VISIBLE);
            }
      }
    }
}
