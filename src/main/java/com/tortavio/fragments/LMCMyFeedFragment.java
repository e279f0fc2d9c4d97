/*
 * Shows the team feed as a paged list in a RecyclerView and handles actions on its items: playing
 * media, viewing images, commenting, booming, deleting and opening profiles or workouts. Pages of
 * ten are fetched through LMCRestClient with a Basic header built from the stored TOKENID.
 * handleMyTeamData appends each page to mLMCMyTeamRecentChallengeList, which is the same list
 * instance LMCMyFeedRecyclerAdapter holds, and then moves the startEndex/endEndex window. A new
 * post runs through a chain: updateMyTeamPostList sends the text, setMyTeamUpdatePostData decides
 * whether media follows, uploadMyTeamPostMedia uploads it with progress sent to showProgress, and
 * updatePostList inserts a local copy at the top. Comment results come back through fields on
 * LMCButtonsHostActivity, which onResume reads and then clears.
 */
package com.tortavio.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.activities.LMCButtonsHostActivity;
import com.tortavio.activities.LMCVideoPlayerActivity;
import com.tortavio.adapters.LMCMyFeedRecyclerAdapter;
import com.tortavio.interfaces.LMCOnLoadMoreListener;
import com.tortavio.interfaces.LMCProgressUpdate;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCAndroidPhotoUploadResponse;
import com.tortavio.model.LMCBoomDeleteRequest;
import com.tortavio.model.LMCBoomResponse;
import com.tortavio.model.LMCCommentTotalList;
import com.tortavio.model.LMCDeletePostResponse;
import com.tortavio.model.LMCIndexedDataRequest;
import com.tortavio.model.LMCMyTeam;
import com.tortavio.model.LMCMyTeamDoBoomRequest;
import com.tortavio.model.LMCMyTeamRecentChallenge;
import com.tortavio.model.LMCMyTeamRequestDataResponse;
import com.tortavio.model.LMCMyTeamSharePostRequest;
import com.tortavio.model.LMCMyTeamSharePostResponse;
import com.tortavio.model.LMCShareProfilePostJsonData;
import com.tortavio.model.LMCStreamShareMessage;
import com.tortavio.model.PicListFile;
import com.tortavio.model.UserDetailHolder;
import com.tortavio.model.UserProfileGetPostTotalList;
import com.tortavio.model.VideoListFile;
import com.tortavio.network.LMCProgressRequestBody;
import com.tortavio.network.LMCRestClient;
import com.tortavio.singleton.LMCSingletonObjectHolder;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCScreenNameEnum;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.LoggerUtil;
import com.tortavio.utils.PicassoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The scroll-listener callbacks only track scroll positions and trigger paging, in onScroll and
 * onScrollStateChanged. LMCProgressUpdate is implemented so that prepareFilePart can pass this
 * fragment to LMCProgressRequestBody, which then reports upload progress to showProgress.
 */
public class LMCMyFeedFragment extends LMCParentFragment implements AbsListView.OnScrollListener
        ,LMCProgressUpdate {

    /**
     * Media type given to the request body of each uploaded file part in prepareFilePart.
     */
    private static final String MULTIPART_FORM_DATA = "multipart/form-data";
    /**
     * Tag passed to each LMCLogger call in this class.
     */
    private static final String TAG = "LMCMyTeamFragment";
    /**
     * Store layout references
     */
    private FloatingActionButton mFloatingActionButton;
    private ImageView mMyTeamImage, mMyTeamSmallImage;
    private ImageView mMediaPostImage;
    private TextView mMyTeamNameText;
    private Activity mActivity;
    private TextView mMyTeamMemberCountText;
    private static int counter = 0;

    /**
     * Values of request.
     */

    private final List<LMCMyTeamRecentChallenge> mLMCMyTeamRecentChallengeList = new ArrayList<>();

    /**
     * Paging window sent with the feed request. Refresh resets it to 0 and 10. After a page that
     * reports more data, startEndex becomes the list size and endEndex is ten past it. For
     * example, once 20 items are loaded the next request asks for 20 to 30.
     */
    public int startEndex = 0;
    public int endEndex = 10;

    /**
     * Latest values from onScroll, kept so that onScrollStateChanged can tell whether the last row
     * is on screen when scrolling stops.
     */
    private int firstVisibleItem = 0, visibleItemCount = 0, totalItemCount = 0;
    /**
     * Gate for scroll-triggered loading. onScrollStateChanged sets it to false as it starts a
     * request. It goes back to true when a page reports more data or when the user refreshes.
     */
    private boolean mIsMoreLoading = true;
    /**
     * Built in setLayoutRef around mLMCMyTeamRecentChallengeList itself, so every change to that
     * list has to be followed by a notify call on this adapter.
     */
    private LMCMyFeedRecyclerAdapter myTeamAdapter = null;
    private RecyclerView userFeedRecyclerView;
    private SwipeRefreshLayout mMyTeamSwipeRefreshLayout = null;
    /**
     * Set only by openCameraVidImageClicked. The cameraButton and videoButton cases in
     * CustomClickListener dismiss it, so those clicks rely on the dialog having been built first.
     */
    private Dialog mOpenChooserDialog;
    /**
     * The most recent media upload call, kept so that cancelUploadMedia can cancel it. It stays
     * null until the first upload starts.
     */
    private Call<LMCAndroidPhotoUploadResponse> callUploadMedia;

    /**
     * The context is kept as mActivity for all later work. Many methods cast it further to
     * LMCButtonsHostActivity, so the fragment only works when hosted by that activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    private ProgressBar mProgressBar;
    private RelativeLayout mProgressbarRelative;
    private View myTeamFooter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is wired up by setLayoutRef, which also starts the first page request,
        // before the team-left check below runs.
        View view = inflater.inflate(R.layout.fragment_my_feed, container, false);
        setLayoutRef(view);
        // Only the presence of the TeamLeaved extra matters; its value is never read. Removing it
        // after the popup keeps the alert from showing again when the view is recreated from the
        // same intent.
        if(mActivity.getIntent().getSerializableExtra("TeamLeaved")!=null){
            //leaved team
            showTeamLeavePopUP();
            mActivity.getIntent().removeExtra("TeamLeaved");
            ((LMCButtonsHostActivity) mActivity).makeTeamSelected();
        }
        return view;
    }

    /**
     * Displays the success message popup on team leaving.
     */
    private void showTeamLeavePopUP() {
        CommonMethod.showAlert(getString(R.string.team_left),mActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // will get updated info of post comment in my team through this objects
        LMCButtonsHostActivity mActivity = (LMCButtonsHostActivity) this.mActivity;
        // Both values must be present. They are nulled right after use so that the comment count
        // goes up once per return from the comment screen, and not again on every later resume.
        if (mActivity.tempProfileGetPostTotalList != null && mActivity.tempLmcUserUpdateCommentResponse != null) {
            updateMyTeamCommentedData(mActivity.tempProfileGetPostTotalList, mActivity.tempLmcUserUpdateCommentResponse);
            // Make the object null every time, user press back from comment fragment
            mActivity.tempProfileGetPostTotalList = null;
            mActivity.tempLmcUserUpdateCommentResponse = null;
        }
    }

    /**
     * Initialise the refernces
     * @param view
     */
    @SuppressLint("InflateParams")
    private void setLayoutRef(View view) {
        // Each registered view sends its clicks to CustomClickListener, which dispatches on the
        // view id.
        mFloatingActionButton = (FloatingActionButton) view.findViewById(R.id.fab);
        registerView(mFloatingActionButton);
        // The search bar is registered as a click target. A tap on it goes to openSearchFragment
        // instead of starting text entry here.
        EditText mMyPostSearchEt = (EditText) view.findViewById(R.id.searchBarEt);
        mMyPostSearchEt.setBackground(LMCUtils.getSearchBg(mActivity));
        registerView(mMyPostSearchEt);
        mProgressbarRelative = (RelativeLayout) view.findViewById(R.id.progressbarRelative);
        // The upload progress area starts hidden. uploadMyTeamPostMedia shows it, and the upload
        // callbacks or cancelUploadMedia hide it again.
        mProgressbarRelative.setVisibility(View.GONE);

        mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        ImageView mUploadCancelImage = (ImageView) view.findViewById(R.id.uploadCancelImage);
        registerView(mUploadCancelImage);
        mMyTeamSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.myTeamSwipeRefreshLayout);
        mMyTeamSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorAccent, R.color.yellow_color);
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The footer is inflated without a parent, which is why the method carries the
        // InflateParams suppression.
        myTeamFooter = inflater.inflate(R.layout.layout_loading_item, null, false);
        userFeedRecyclerView = (RecyclerView) view.findViewById(R.id.userFeedRecyclerView);
        // The adapter receives this fragment, the shared list and the recycler view. Rows
        // therefore show exactly what the list holds after each notify.
        myTeamAdapter = new LMCMyFeedRecyclerAdapter(LMCMyFeedFragment.this, mLMCMyTeamRecentChallengeList, userFeedRecyclerView);
        userFeedRecyclerView.setAdapter(myTeamAdapter);
        // First page, indices 0 to 10, with the progress dialog requested. The list is not cleared
        // because it is still empty here.
        getMyTeamRequestedData(startEndex, endEndex, true, false);

        mMyTeamSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // On a pull-to-refresh the list is emptied and the adapter notified before the
                // request, so old rows disappear at once. The window and the paging gate are
                // reset, and no dialog is requested because the swipe indicator already shows
                // activity; handleMyTeamData or onFailure turns that indicator off.
                mLMCMyTeamRecentChallengeList.clear();
                setAdapter();
                mIsMoreLoading = true;
                startEndex = 0;
                endEndex = 10;
                getMyTeamRequestedData(startEndex, endEndex, false, false);
            }
        });
    }

    /**
     * Register Click Listeners of views
     * @param view
     */
    private void registerView(View view) {
        // A new listener object is created for each view, but all of them dispatch the same way by
        // view id.
        view.setOnClickListener(new CustomClickListener());
    }

    /**
     * This method cancel the upload media request
     */
    private void cancelUploadMedia() {
        // A cancelled upload ends in the call's onFailure. There, a cancelled call or the
        // "Socket closed" message is taken as a user cancel, and the post created for that media
        // is deleted.
        if (null != callUploadMedia){
            // The progress area is hidden right away instead of waiting for the failure callback,
            // which also hides it.
            callUploadMedia.cancel();
            mProgressbarRelative.setVisibility(View.GONE);
        }
    }

    /**
     * This method opens the TeamMembersFragment screen.
     */
    private void teamMemberTextClicked() {
        // The member screen is added on top of this one rather than replacing it, and the
        // transaction is put on the back stack so that Back returns to the feed.
        FragmentTransaction mFragmentTransaction = ((LMCButtonsHostActivity) mActivity)
                .getSupportFragmentManager().beginTransaction();
        mFragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        mFragmentTransaction.add(R.id.tabFrameLayout, new LMCTeamMembersFragment());
        mFragmentTransaction.addToBackStack(null);
        mFragmentTransaction.commit();
    }

    /**
     * Performs network request to retrieve my feed data.
     *
     * @param startIndex         starting index for list from where more data should be loaded.
     * @param endIndex           last index of the requested range.
     * @param showProgressDialog boolean value to show or hide loading indicator
     * @param shouldClearList    boolean value for removing old items from list.
     */
    public void getMyTeamRequestedData(int startIndex, int endIndex, boolean showProgressDialog,
                                       boolean shouldClearList) {
        // Clearing happens before the request is sent, so the old items are gone even if the
        // request then fails.
        if (shouldClearList){
            mLMCMyTeamRecentChallengeList.clear();
        }
        LMCLogger.i(TAG, "getMyTeamRequestedData");
        // The showProgressDialog flag is passed straight to LMCUtils. Both callbacks call
        // dismissProgressDialog regardless of whether a dialog was requested.
        LMCUtils.showProgressDialog(mActivity, showProgressDialog);
        // The indices travel as strings; for example 10 and 20 become "10" and "20".
        LMCIndexedDataRequest request = new LMCIndexedDataRequest("" + startIndex, "" + endIndex);
        LMCRestClient mRestClient = new LMCRestClient();
        // The Authorization value is "Basic " followed by the TOKENID stored in shared
        // preferences. Each request in this class builds its header this way.
        Call<LMCMyTeamRequestDataResponse> callback = mRestClient.getApi().getMyTeamRequest(
                ("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(),
                        "TOKENID")),
                request);
        // Retrofit runs the call in the background and, on Android, delivers these callbacks on
        // the main thread, so they can touch views and the list directly.
        callback.enqueue(new Callback<LMCMyTeamRequestDataResponse>() {
            @Override
            public void onResponse(Call<LMCMyTeamRequestDataResponse> call,
                                   Response<LMCMyTeamRequestDataResponse> response) {
                LMCLogger.i(TAG, "getMyTeamRequestedData Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                // Retrofit gives a null body for unsuccessful HTTP responses. handleMyTeamData
                // turns that case into a generic "Error" alert.
                handleMyTeamData(response.body());

            }

            @Override
            public void onFailure(Call<LMCMyTeamRequestDataResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                mMyTeamSwipeRefreshLayout.setRefreshing(false);
                // Only a trailing null, which is the load-more placeholder, is removed here, so
                // real items are never dropped. For example, with 10 items plus the placeholder
                // the size is 11, and index 10 is removed and notified.
                int lastIndex = mLMCMyTeamRecentChallengeList.size() - 1;
                if (lastIndex >= 0 && mLMCMyTeamRecentChallengeList.get(lastIndex) == null) {
                    mLMCMyTeamRecentChallengeList.remove(lastIndex);
                    myTeamAdapter.notifyItemRemoved(lastIndex);
                }
                LMCLogger.i(TAG, "getMyTeamRequestedData Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), mActivity);
            }
        });
    }

    /**
     * Method parses the jsonString to construct RequestedData list.
     *
     * @param response data returned from server.
     */
    private void handleMyTeamData(LMCMyTeamRequestDataResponse response) {
        LMCLogger.i(TAG, "handleMyTeamData");
        mMyTeamSwipeRefreshLayout.setRefreshing(false);
        // The last element is dropped on every response to a non-empty list, which on the
        // load-more path is the null placeholder added by onLoadMore. After the removal the size
        // equals the removed index: 11 entries become 10, and position 10 is notified.
        if (mLMCMyTeamRecentChallengeList != null && mLMCMyTeamRecentChallengeList.size() != 0) {
            mLMCMyTeamRecentChallengeList.remove(mLMCMyTeamRecentChallengeList.size() - 1);
            myTeamAdapter.notifyItemRemoved(mLMCMyTeamRecentChallengeList.size());
        }

        if (response != null) {
            // Success needs both a null error message and an isResultTrue of "true", ignoring
            // case. A response that matches neither this branch nor the error branch below
            // produces no alert and no change.
            if (response.getErrorMessage() == null && response.getIsResultTrue().equalsIgnoreCase("true")) {
                // isMoreAvailable decides whether paging continues. In this branch the gate is
                // reopened and the window is moved past the items now held.
                if (response.getJsonData().getIsMoreAvailable().equalsIgnoreCase("true")) {
                    mIsMoreLoading = true;
                    mLMCMyTeamRecentChallengeList.addAll(response.getJsonData().getTeamRecentChallenge());
                    setAdapter();
                    // The window is computed from the list size after the append. For example, 10
                    // existing items plus 10 new ones give startEndex 20 and endEndex 30.
                    startEndex = mLMCMyTeamRecentChallengeList.size();
                    endEndex = startEndex + 10;
                    // The listener is installed again after each page that reports more data. When
                    // it fires, it appends a null placeholder row, notifies its position, and
                    // requests the next window without a dialog.
                    myTeamAdapter.setOnLoadMoreListener(new LMCOnLoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            mLMCMyTeamRecentChallengeList.add(null);
                            myTeamAdapter.notifyItemInserted(mLMCMyTeamRecentChallengeList.size() - 1);
                            getMyTeamRequestedData(startEndex, endEndex, false, false);
                        }
                    });
                } else {

                    // On the last page the items are appended and the adapter is re-attached. The
                    // load-more listener is cleared and mIsMoreLoading is left as it was.
                    mLMCMyTeamRecentChallengeList.addAll(response.getJsonData().getTeamRecentChallenge());
                    myTeamAdapter.setOnLoadMoreListener(null);
                    userFeedRecyclerView.setAdapter(myTeamAdapter);
                }
            } else if (response.getErrorMessage() != null && response.getIsResultTrue().equalsIgnoreCase("false")) {
                CommonMethod.showAlert(response.getErrorMessage(), mActivity);
            }

        } else {
            // A null body, for example from an unsuccessful HTTP status, ends here.
            CommonMethod.showAlert("Error", mActivity);
        }
    }

    /**
     * Custom Click Listener Class
     */
    private class CustomClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Ids without a case fall through and do nothing. cameraButton and videoButton come
            // from the chooser dialog rather than from the fragment layout.
            switch (view.getId()) {
                case R.id.fab:
                    openSharePostScreen(false, false);
                    break;
                case R.id.myTeamMemberCountText:
                    teamMemberTextClicked();
                    break;
                case R.id.searchBarEt:
                    openSearchFragment();
                    break;
                case R.id.uploadCancelImage:
                    cancelUploadMedia();
                    break;
                case R.id.cameraButton:
                    // The chooser is dismissed before the share screen opens so that it does not
                    // stay on top of the new fragment.
                    mOpenChooserDialog.dismiss();
                    openSharePostScreen(true, false);
                    break;
                case R.id.videoButton:
                    mOpenChooserDialog.dismiss();
                    openSharePostScreen(false, true);
                    break;

            }
        }
    }

    /**
     * Full refresh of the adapter followed by setLoaded on it. This is used after bulk changes:
     * page appends, refresh clears, deletions, and boom and comment updates.
     */
    private void setAdapter() {
        myTeamAdapter.notifyDataSetChanged();
        myTeamAdapter.setLoaded();
    }

    /**
     * This method is used to bind my team header data from response
     * challengesTabParentLinearLayout view.
     */
    private void setHeaderData(LMCMyTeam myTeam) {
        // A null team only shows the generic error alert.
        if (myTeam != null) {
            String memberString = mActivity.getString(R.string.team_member) + ": " +
                    myTeam.getTeamMemberCount();

            LMCSingletonObjectHolder holder = LMCSingletonObjectHolder.getLmcSingletonObjectHolder();
            UserDetailHolder userDetailHolder = holder.getUserDetailHolder();
            String profileUrl = userDetailHolder.getProfileImageUrl();
            String teamImageUrl = myTeam.getImagePicUrl();

        } else {
            CommonMethod.showAlert(getString(R.string.error), mActivity);
        }
    }

    /**
     * The two flags tell the share screen how it was opened: the fab passes false and false, the
     * camera button true and false, the video button false and true. ScreenName marks the team
     * screen as the origin.
     */
    private void openSharePostScreen(Boolean clicked, Boolean videoClicked) {
        Bundle mBundle = new Bundle();
        if (clicked) {
            mBundle.putSerializable("camera_clicked", true);
        } else {
            mBundle.putSerializable("camera_clicked", false);
        }
        if (videoClicked) {
            mBundle.putSerializable("video_clicked", true);
        } else {
            mBundle.putSerializable("video_clicked", false);
        }
        mBundle.putSerializable("ScreenName", LMCScreenNameEnum.MY_TEAM_SCREEN);
        LMCSingletonObjectHolder mHolder = LMCSingletonObjectHolder.getLmcSingletonObjectHolder();
        UserDetailHolder mUserDetailHolder = mHolder.getUserDetailHolder();
        // Without user details in LMCSingletonObjectHolder no screen opens and the call has no
        // visible effect.
        if (mUserDetailHolder != null) {
            mBundle.putString("UserId", mUserDetailHolder.getUserId());
            FragmentTransaction mFragmentTransaction = ((LMCButtonsHostActivity) mActivity)
                    .getSupportFragmentManager().beginTransaction();
            LMCUserProfileSharePostFragment mFragment = new LMCUserProfileSharePostFragment();
            mFragment.setArguments(mBundle);
            mFragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
            mFragmentTransaction.add(R.id.tabFrameLayout, mFragment);
            mFragmentTransaction.addToBackStack(null);
            mFragmentTransaction.commit();
        }
    }


    /**
     * The next page is requested when the last row is visible and scrolling has stopped. For
     * example, a first visible row of 5 with 5 visible rows equals a total of 10. The gate is
     * closed before the request so that repeated idle events do not start the same load twice.
     */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (firstVisibleItem + visibleItemCount == totalItemCount
                && scrollState == SCROLL_STATE_IDLE && mIsMoreLoading) {
            mIsMoreLoading = false;
            getMyTeamRequestedData(startEndex, endEndex, false, false);
        }
    }

    /**
     * Only stores the values for onScrollStateChanged; no loading starts here.
     */
    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
        this.visibleItemCount = visibleItemCount;
        this.totalItemCount = totalItemCount;
    }

    /**
     * The item must carry at least one video. Only the first entry's URL is handed to the player
     * under VIDEOURL.
     */
    public void openClickedVideo(LMCMyTeamRecentChallenge mMyTeamRecentChallenge) {
        Intent mVideoIntent = new Intent(mActivity, LMCVideoPlayerActivity.class);
        List<VideoListFile> mList = mMyTeamRecentChallenge.getVideoList();
        String VideoRequired = mList.get(0).getVideoUrl();
        mVideoIntent.putExtra("VIDEOURL", VideoRequired);
        startActivity(mVideoIntent);
    }

    /**
     * This method opens the exercise video when user clicks in the video.
     */
    public void openExerciseVideo(LMCMyTeamRecentChallenge mMyTeamRecentChallenge) {
        Intent mVideoIntent = new Intent(mActivity, LMCVideoPlayerActivity.class);
        String VideoRequired = mMyTeamRecentChallenge.getExeciseVideoLink();
        mVideoIntent.putExtra("VIDEOURL", VideoRequired);
        startActivity(mVideoIntent);
    }

    /**
     * This method opens the clicked Image on a dialog.
     */
    public void openClickedImage(LMCMyTeamRecentChallenge mMyTeamRecentChallenge) {
        // Opens a full-screen dialog that closes through its close image or, because it is
        // cancelable, through Back. Any exception while building it is only logged, so the user
        // sees nothing in that case.
        try {
            final Dialog showClickedDialog = new Dialog(mActivity, R.style.DialogSlideAnim);
            showClickedDialog.getWindow().setGravity(Gravity.CENTER);
            showClickedDialog.setContentView(R.layout.dialog_open_image);
            showClickedDialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            showClickedDialog.setCancelable(true);
            ImageView closeImage = (ImageView) showClickedDialog.findViewById(R.id.closeDialogImage);
            ImageView clickedImage = (ImageView) showClickedDialog.findViewById(R.id.showClickedImage);
            closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showClickedDialog.dismiss();
                }
            });
            // The dialog is shown before the image is requested. With a null or empty picture list
            // no load is made and the layout's own image remains.
            showClickedDialog.show();
            List<PicListFile> mList = mMyTeamRecentChallenge.getPicList();
            if (mList != null && !mList.isEmpty()) {
                // Only the first picture is shown, with the noimage mipmap as the placeholder.
                PicassoUtils.loadImageUrl(mList.get(0)
                                .getPicsUrl(),
                        R.mipmap.noimage, clickedImage);
            }
        } catch (Exception e) {
            LoggerUtil.error(LMCMyFeedFragment.class, LoggerUtil.getStackTrace(e));
        }

    }

    /**
     * This method adds the comment fragment for answering the challenges.
     */
    public void doComment(LMCMyTeamRecentChallenge mMyTeamRecentChallenge) {
        // The id sent to the comment screen depends on the post type. A "NewsFeedPost" uses its
        // post id, and any other type uses its result id. The owner's user id and type are
        // attached in both cases. For a null item, SERIALIZEDOBJECT is null.
        UserProfileGetPostTotalList mPostTotalList = null;
        if (mMyTeamRecentChallenge != null &&
                mMyTeamRecentChallenge.getPostType().equalsIgnoreCase("NewsFeedPost")) {
            mPostTotalList = new UserProfileGetPostTotalList(mMyTeamRecentChallenge.getPostType(),
                    mMyTeamRecentChallenge.getPostId(), mMyTeamRecentChallenge.getBoomsCount(),
                    mMyTeamRecentChallenge.getCommentsCount());
            mPostTotalList.setUserId(mMyTeamRecentChallenge.getUserID());
            mPostTotalList.setUserType(mMyTeamRecentChallenge.getUserType());

        } else if (mMyTeamRecentChallenge != null) {
            mPostTotalList = new UserProfileGetPostTotalList(mMyTeamRecentChallenge.getPostType(),
                    mMyTeamRecentChallenge.getResultId(), mMyTeamRecentChallenge.getBoomsCount(),
                    mMyTeamRecentChallenge.getCommentsCount());
            mPostTotalList.setUserId(mMyTeamRecentChallenge.getUserID());
            mPostTotalList.setUserType(mMyTeamRecentChallenge.getUserType());
        }
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("SERIALIZEDOBJECT", mPostTotalList);
        mBundle.putSerializable("ScreenName", LMCScreenNameEnum.MY_TEAM_SCREEN);
        FragmentTransaction mFragmentTransaction = ((LMCButtonsHostActivity) mActivity)
                .getSupportFragmentManager().beginTransaction();
        mFragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        LMCUserPostCommentFragment mLMCUserPostCommentFragment = new LMCUserPostCommentFragment();
        mLMCUserPostCommentFragment.setArguments(mBundle);
        // The tag lets the fragment manager find this comment screen again. Its result comes back
        // through the host activity fields that onResume reads.
        mFragmentTransaction.add(R.id.tabFrameLayout, mLMCUserPostCommentFragment,
                "LMCUserPostCommentFragment");
        mFragmentTransaction.addToBackStack(null);
        mFragmentTransaction.commit();
    }

    /**
     * this method is used for opening the boom view fragment
     */
    public void openBoomScreen(LMCMyTeamRecentChallenge mMyTeamRecentChallenge) {
        // Uses the same id choice as doComment: post id for "NewsFeedPost", result id otherwise.
        // Unlike doComment, no user id, user type or screen name is passed.
        UserProfileGetPostTotalList mPostTotalList = null;
        if (mMyTeamRecentChallenge != null &&
                mMyTeamRecentChallenge.getPostType().equalsIgnoreCase("NewsFeedPost")) {
            mPostTotalList = new UserProfileGetPostTotalList(mMyTeamRecentChallenge.getPostType(),
                    mMyTeamRecentChallenge.getPostId(), mMyTeamRecentChallenge.getBoomsCount(),
                    mMyTeamRecentChallenge.getCommentsCount());
        } else if (mMyTeamRecentChallenge != null) {
            mPostTotalList = new UserProfileGetPostTotalList(mMyTeamRecentChallenge.getPostType(),
                    mMyTeamRecentChallenge.getResultId(), mMyTeamRecentChallenge.getBoomsCount(),
                    mMyTeamRecentChallenge.getCommentsCount());
        }
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("SERIALIZEDOBJECT", mPostTotalList);
        FragmentTransaction mFragmentTransaction = ((LMCButtonsHostActivity) mActivity)
                .getSupportFragmentManager().beginTransaction();
        LMCUserPostBoomViewFragment POfragment = new LMCUserPostBoomViewFragment();
        POfragment.setArguments(mBundle);
        mFragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        mFragmentTransaction.add(R.id.tabFrameLayout, POfragment,
                "LMCUserPostBoomViewFragment");
        mFragmentTransaction.addToBackStack(null);
        mFragmentTransaction.commit();
    }

    /**
     * Performs network request to Delete the Post
     *
     */
    public void deleteRequestedData(final LMCMyTeamRecentChallenge mMyTeamRecentChallenge) {
        // The delete request always sends the post id, whatever the post type. The item is final
        // so that the callback can hand it to handleDeleteResponse for matching.
        LMCLogger.i(TAG, "deleteRequestedData");
        LMCUtils.showProgressDialog(mActivity, true);
        LMCBoomDeleteRequest request = new LMCBoomDeleteRequest(mMyTeamRecentChallenge.getPostId());
        LMCRestClient mRestClient = new LMCRestClient();
        Call<LMCDeletePostResponse> callback = mRestClient.getApi().deletePost(
                ("Basic " + LMCUtils.getValueFromSharedPreferences
                        (LMCApplication.getInstance(), "TOKENID")),
                request);
        callback.enqueue(new Callback<LMCDeletePostResponse>() {
            @Override
            public void onResponse(Call<LMCDeletePostResponse> call, Response<LMCDeletePostResponse> response) {
                LMCLogger.i(TAG, "deleteRequestedData Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                handleDeleteResponse(mMyTeamRecentChallenge, response.body());
            }

            @Override
            public void onFailure(Call<LMCDeletePostResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "deleteRequestedData Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), mActivity);
            }
        });
    }

    /**
     * Performs network request to Delete the Post.
     */
    private void deletePostOnMediaUploadCancel(String postId) {
        // Sends the same delete request as deleteRequestedData, but by id only, and it leaves the
        // list untouched. The post was never added locally, because updatePostList runs only after
        // a successful upload.
        LMCLogger.i(TAG, "deletePostOnMediaUploadCancel");
        LMCUtils.showProgressDialog(mActivity, true);
        LMCBoomDeleteRequest request = new LMCBoomDeleteRequest(postId);
        LMCRestClient mRestClient = new LMCRestClient();
        Call<LMCDeletePostResponse> callback = mRestClient.getApi().deletePost(
                ("Basic " + LMCUtils.getValueFromSharedPreferences(
                        LMCApplication.getInstance(), "TOKENID")),
                request);
        callback.enqueue(new Callback<LMCDeletePostResponse>() {
            @Override
            public void onResponse(Call<LMCDeletePostResponse> call, Response<LMCDeletePostResponse> response) {
                LMCLogger.i(TAG, "deleteRequestedData Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<LMCDeletePostResponse> call, Throwable t) {
                LMCLogger.i(TAG, "deleteRequestedData Response:error " + t.getMessage());
                LMCUtils.dismissProgressDialog();
                CommonMethod.showAlert(t.getMessage(), mActivity);
            }
        });
    }

    /**
     * Method parses the jsonString to delete the post
     *
     * @param mMyTeamRecentChallenge mMyTeamRecentChallenge
     * @param response response body
     */
    private void handleDeleteResponse(LMCMyTeamRecentChallenge mMyTeamRecentChallenge,
                                      LMCDeletePostResponse response) {
        LMCLogger.i(TAG, "handleDeleteResponse");

        if (response != null) {
            if (response.getErrorMessage() == null && response.getIsResultTrue().equalsIgnoreCase("true")) {
                int myTeamPostIndex = -1;
                // Linear search that compares post ids ignoring case. Only the first match is
                // removed.
                for (int itr = 0; itr < mLMCMyTeamRecentChallengeList.size(); itr++) {
                    if (mLMCMyTeamRecentChallengeList.get(itr).getPostId().equalsIgnoreCase(mMyTeamRecentChallenge.getPostId())) {
                        myTeamPostIndex = itr;
                        break;
                    }
                }
                // A post that is no longer in the list, for example after a refresh, gets the
                // index_out_of_bound_delete_post alert instead of a removal.
                if (myTeamPostIndex >= 0 ) {
                    mLMCMyTeamRecentChallengeList.remove(myTeamPostIndex);
                    setAdapter();
                    CommonMethod.showAlert(getString(R.string.delete_post), mActivity);
                } else {
                    CommonMethod.showAlert(getString(R.string.index_out_of_bound_delete_post), mActivity);
                }

            } else if (response.getErrorMessage() != null && response.getIsResultTrue()
                    .equalsIgnoreCase("false")) {
                CommonMethod.showAlert(response.getErrorMessage(), mActivity);
            }
        } else {
            CommonMethod.showAlert("Error", mActivity);
        }
    }

    /**
     * The progress dialog is shown before branching, and doBoom dismisses it in both of its
     * callbacks. A "NewsFeedPost" is boomed by post id through myTeamPostDoBoomRequest. Any other
     * type is boomed by result id through myTeamDoBoomRequest.
     */
    public void doMyTeamBoom(final LMCMyTeamRecentChallenge mMyTeamRecentChallenge) {
        LMCLogger.i(TAG, "doMyTeamBoom");
        LMCUtils.showProgressDialog(mActivity, true);
        if (mMyTeamRecentChallenge != null &&
                mMyTeamRecentChallenge.getPostType().equalsIgnoreCase("NewsFeedPost")) {
            String postId = mMyTeamRecentChallenge.getPostId();
            LMCMyTeamDoBoomRequest mMyTeamDoBoomRequest =
                    new LMCMyTeamDoBoomRequest(postId, mMyTeamRecentChallenge.getUserID(),
                            mMyTeamRecentChallenge.getUserType());
            LMCRestClient mRestClient = new LMCRestClient();
            Call<LMCBoomResponse> callback = mRestClient.getApi().myTeamPostDoBoomRequest(
                    ("Basic " + LMCUtils.getValueFromSharedPreferences(
                            LMCApplication.getInstance(), "TOKENID")),
                    mMyTeamDoBoomRequest);
            doBoom(callback, mMyTeamRecentChallenge);
        } else {
            String resultId = mMyTeamRecentChallenge.getResultId();
            LMCMyTeamDoBoomRequest mMyTeamDoBoomRequest =
                    new LMCMyTeamDoBoomRequest(resultId, mMyTeamRecentChallenge.getUserID(),
                            mMyTeamRecentChallenge.getUserType());
            LMCRestClient mRestClient = new LMCRestClient();
            Call<LMCBoomResponse> callback = mRestClient.getApi().myTeamDoBoomRequest(
                    ("Basic " + LMCUtils.getValueFromSharedPreferences(
                            LMCApplication.getInstance(), "TOKENID")),
                    mMyTeamDoBoomRequest);
            doBoom(callback, mMyTeamRecentChallenge);
        }
    }

    /**
     * doBoom network connection
     *
     * @param callback               callback
     * @param mMyTeamRecentChallenge mMyTeamRecentChallenge
     */
    private void doBoom(Call<LMCBoomResponse> callback,
                        final LMCMyTeamRecentChallenge mMyTeamRecentChallenge) {
        // Shared sender for both boom endpoints, so the response handling is the same whichever
        // request was built.
        callback.enqueue(new Callback<LMCBoomResponse>() {
            @Override
            public void onResponse(Call<LMCBoomResponse> call, Response<LMCBoomResponse> response) {
                LMCLogger.i(TAG, "doBoom Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                handleBoomResponse(mMyTeamRecentChallenge, response.body());
            }

            @Override
            public void onFailure(Call<LMCBoomResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "doBoom Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), mActivity);
            }
        });
    }

    /**
     * Method parses the boom response and updates the boom state of the post
     *
     * @param mMyTeamRecentChallenge mMyTeamRecentChallenge
     * @param response response body
     */
    private void handleBoomResponse(LMCMyTeamRecentChallenge mMyTeamRecentChallenge,
                                    LMCBoomResponse response) {
        LMCLogger.i(TAG, "handleBoomResponse");

        if (response != null) {
            if (response.getErrorMessage() == null && response.getIsResultTrue().equalsIgnoreCase("true")) {
                if (mLMCMyTeamRecentChallengeList != null) {
                    // The probe item is found with indexOf, which uses equals. The match therefore
                    // depends on how LMCMyTeamRecentChallenge compares objects built by these
                    // one-argument and two-argument constructors.
                    LMCMyTeamRecentChallenge MyTeamRecentChallengeCompareItem = null;
                    if (mMyTeamRecentChallenge.getPostType().equalsIgnoreCase("NewsFeedPost")) {
                        MyTeamRecentChallengeCompareItem = new LMCMyTeamRecentChallenge(mMyTeamRecentChallenge.getPostId());
                    } else {
                        MyTeamRecentChallengeCompareItem = new LMCMyTeamRecentChallenge(mMyTeamRecentChallenge.getPostId()
                                , mMyTeamRecentChallenge.getResultId());
                    }
                    int myTeamPostIndex = mLMCMyTeamRecentChallengeList.indexOf(MyTeamRecentChallengeCompareItem);
                    // The boom state is toggled from the local flag, not from the server. If the
                    // item was not boomed, it takes the server count and is marked "true". If it
                    // was boomed, it takes the server count minus one and is marked "false". With
                    // a server count of "5", that gives 5 and 4.
                    if (myTeamPostIndex >= 0 && mLMCMyTeamRecentChallengeList.get(myTeamPostIndex).getIsLoginUserBoom().
                            equalsIgnoreCase("false")) {
                        // The count must be a numeric string; Integer.parseInt throws
                        // NumberFormatException otherwise.
                        int boomCount = Integer.parseInt(response.getJsonData().getCount());
                        mLMCMyTeamRecentChallengeList.get(myTeamPostIndex).setBoomsCount
                                (String.valueOf(boomCount));
                        mLMCMyTeamRecentChallengeList.get(myTeamPostIndex).setIsLoginUserBoom(
                                "true");
                        setAdapter();
                    } else if (myTeamPostIndex >= 0) {
                        int boomCount = Integer.parseInt(response.getJsonData().getCount()) - 1;
                        mLMCMyTeamRecentChallengeList.get(myTeamPostIndex).setBoomsCount
                                (String.valueOf(boomCount));
                        mLMCMyTeamRecentChallengeList.get(myTeamPostIndex).setIsLoginUserBoom(
                                "false");
                        setAdapter();
                    }
                }
            } else if (response.getErrorMessage() != null && response.getIsResultTrue()
                    .equalsIgnoreCase("false")) {
                CommonMethod.showAlert(response.getErrorMessage(), mActivity);
            }
        } else {
            CommonMethod.showAlert("Error", mActivity);
        }
    }

    public void updateMyTeamPostList(String message, String mediaPath) {
        LMCLogger.i(TAG, "updatePostList");
        // This is the first step of posting. Only the text and the attachment flag go in this
        // request; the media follows later, keyed by the returned post id.
        LMCStreamShareMessage mLmcStreamShareMessage = new LMCStreamShareMessage(message);

        LMCUtils.showProgressDialog(mActivity, true);
        String atchedFile = "";
        // The flag is "true" when mediaPath is null or empty and "false" otherwise.
        // mediaPath is also carried through to setMyTeamUpdatePostData, where it is used as the
        // local media path.
        if (mediaPath == null || mediaPath.isEmpty()) {
            atchedFile = "true";
        } else {
            atchedFile = "false";
        }
        LMCMyTeamSharePostRequest mMyTeamShareMessageRequest = new LMCMyTeamSharePostRequest(atchedFile,
                mLmcStreamShareMessage);
        LMCRestClient mRestClient = new LMCRestClient();
        Call<LMCMyTeamSharePostResponse> callback = mRestClient.getApi().shareMyTeamPost(
                "Basic " + LMCUtils.getValueFromSharedPreferences(
                        LMCApplication.getInstance(), "TOKENID"),
                mMyTeamShareMessageRequest);
        callback.enqueue(new Callback<LMCMyTeamSharePostResponse>() {
            @Override
            public void onResponse(Call<LMCMyTeamSharePostResponse> call, Response<LMCMyTeamSharePostResponse> response) {
                LMCLogger.i(TAG, "updatePostList Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                // mediaPath is captured here so that, after the post exists, its media can be
                // uploaded against the returned post id.
                handleMyTeamSharedMessagePost(response.body(), mediaPath);
            }

            @Override
            public void onFailure(Call<LMCMyTeamSharePostResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "updatePostList Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), mActivity);
            }
        });

    }

    /**
     * Called from onResume with the data the comment screen left on the host activity.
     */
    public void updateMyTeamCommentedData(UserProfileGetPostTotalList userProfileGetPostTotalList,
                                          LMCCommentTotalList lMCUserUpdateCommentResponse) {

        if (mLMCMyTeamRecentChallengeList != null) {
            LMCMyTeamRecentChallenge MyTeamRecentChallengeCompareItem = null;
            // A "NewsFeedPost" is found by post id. For other types the id from the comment
            // response is placed in the result-id slot, with an empty post id.
            if (userProfileGetPostTotalList.getPostType().equalsIgnoreCase("NewsFeedPost")) {
                MyTeamRecentChallengeCompareItem = new
                        LMCMyTeamRecentChallenge(lMCUserUpdateCommentResponse.getPostId());
            } else {
                MyTeamRecentChallengeCompareItem = new
                        LMCMyTeamRecentChallenge("", lMCUserUpdateCommentResponse.getPostId());
            }
            int myTeamPostIndex = mLMCMyTeamRecentChallengeList.indexOf(MyTeamRecentChallengeCompareItem);
            if (myTeamPostIndex >= 0) {
                // The count is increased by one locally rather than read back from the server; for
                // example "3" becomes "4". The count must be numeric for Integer.parseInt.
                int commentCount = Integer.parseInt(mLMCMyTeamRecentChallengeList.get(myTeamPostIndex).getCommentsCount()) + 1;
                mLMCMyTeamRecentChallengeList.get(myTeamPostIndex).setCommentsCount
                        (String.valueOf(commentCount));
                mLMCMyTeamRecentChallengeList.get(myTeamPostIndex).setIsLoginUserComment("true");
                setAdapter();
            }
        }
    }


    private void handleMyTeamSharedMessagePost(LMCMyTeamSharePostResponse response, String mediaPath) {
        LMCLogger.i(TAG, "handleSharedMessagePost");
        if (response != null) {
            // Only a successful share moves on to the media or list step. The post id needed for
            // the upload comes from getJsonData.
            if (response.getErrorMessage() == null && response.getIsResultTrue().equalsIgnoreCase("true")) {
                setMyTeamUpdatePostData(response.getJsonData(), mediaPath);
            } else if (response.getErrorMessage() != null && response.getIsResultTrue()
                    .equalsIgnoreCase("false")) {
                CommonMethod.showAlert(response.getErrorMessage(), mActivity);
            }
        } else {
            CommonMethod.showAlert("Error", mActivity);
        }
    }

    private void setMyTeamUpdatePostData(LMCShareProfilePostJsonData result,
                                         String imgUrl) {
        // With no media path the text-only post is added to the feed at once. Otherwise the media
        // is uploaded first, and the post appears only after that upload succeeds.
        if (imgUrl == null || imgUrl.isEmpty()) {
            updatePostList(result, imgUrl);
        } else {
            String postId = result.getPostId();
            uploadMyTeamPostMedia(result, postId, imgUrl);
        }
    }

    private void uploadMyTeamPostMedia(final LMCShareProfilePostJsonData result, final String postId,
                                       final String imgUrl) {
        // The progress area becomes visible before the request. Both callbacks hide it again, and
        // cancelUploadMedia hides it immediately.
        mProgressbarRelative.setVisibility(View.VISIBLE);
        // Images are sent as a compressed copy, to a URL that carries the post id, file name and
        // extension. Videos are sent from the original path to a URL that carries only the post
        // id.
        if (LMCUtils.isImageUrl(imgUrl)) {
            // uploading image.
            String fileName = LMCUtils.getFileName(imgUrl);
            String fileExtension = LMCUtils.getFileExtension(imgUrl);
            File compressedImagePath = LMCUtils.getCompressedImage(fileName,
                    fileExtension, imgUrl);
            // prepareFilePart wraps the file in a body that reports progress to showProgress,
            // which moves mProgressBar.
            @NonNull MultipartBody.Part body = prepareFilePart(compressedImagePath);
            String androidPhotoUrl = getUrl(postId, fileName, fileExtension);

            LMCRestClient mRestClient = new LMCRestClient();
            // The call is stored so that cancelUploadMedia can cancel it while the upload runs.
            callUploadMedia = mRestClient.getApi().uploadAndroidPhoto(
                    "Basic " + LMCUtils.getValueFromSharedPreferences(
                            LMCApplication.getInstance(), "TOKENID"),
                    body, androidPhotoUrl);
            callUploadMedia.enqueue(new Callback<LMCAndroidPhotoUploadResponse>() {
                @Override
                public void onResponse(Call<LMCAndroidPhotoUploadResponse> call, Response<LMCAndroidPhotoUploadResponse> response) {
                    LMCLogger.i(TAG, "uploadPostMedia Response: " + response.toString());
                    LMCUtils.dismissProgressDialog();
                    mProgressbarRelative.setVisibility(View.GONE);
                    // The original local path, not the compressed copy, is passed on, so the local
                    // feed item shows the file the user picked.
                    handleAndroidMediaUploadData(result, response.body(), imgUrl);

                }

                @Override
                public void onFailure(Call<LMCAndroidPhotoUploadResponse> call, Throwable t) {
                    LMCUtils.dismissProgressDialog();
                    LMCLogger.i(TAG, "uploadPostMedia Response:error " + t.getMessage());
                    mProgressbarRelative.setVisibility(View.GONE);
                    // A cancelled call or "Socket closed" is treated as a user cancel. The post
                    // created in the share step is then deleted, so it does not stay without its
                    // media. Any other failure is only shown as an alert.
                    if (call.isCanceled() || "Socket closed".equalsIgnoreCase(t.getMessage())) {
                        Toast.makeText(mActivity, "Image upload cancelled!",
                                Toast.LENGTH_LONG).show();
                        LMCMyFeedFragment.this.deletePostOnMediaUploadCancel(postId);
                    } else {
                        CommonMethod.showAlert(t.getMessage(), mActivity);
                    }
                }
            });
        } else {
            // uploading video.
            File videoFile = new File(imgUrl);
            @NonNull MultipartBody.Part body = prepareFilePart(videoFile);
            String androidVideoUrl = getVideoUrl(postId);
            LMCRestClient mRestClient = new LMCRestClient();
            callUploadMedia = mRestClient.getApi().uploadAndroidVideo(
                    "Basic " + LMCUtils.getValueFromSharedPreferences(
                            LMCApplication.getInstance(), "TOKENID"),
                    body, androidVideoUrl);
            callUploadMedia.enqueue(new Callback<LMCAndroidPhotoUploadResponse>() {
                @Override
                public void onResponse(Call<LMCAndroidPhotoUploadResponse> call,
                                       Response<LMCAndroidPhotoUploadResponse> response) {
                    LMCLogger.i(TAG, "uploadPostMedia Response: " + response.toString());
                    LMCUtils.dismissProgressDialog();
                    mProgressbarRelative.setVisibility(View.GONE);
                    handleAndroidMediaUploadData(result, response.body(), imgUrl);

                }

                @Override
                public void onFailure(Call<LMCAndroidPhotoUploadResponse> call, Throwable t) {
                    LMCUtils.dismissProgressDialog();
                    LMCLogger.i(TAG, "uploadPostMedia Response:error " + t.getMessage());
                    mProgressbarRelative.setVisibility(View.GONE);
                    // Same cancel handling as for images: a cancelled call or a "Socket closed"
                    // message deletes the post that was created for this media.
                    if (call.isCanceled() || "Socket closed".equalsIgnoreCase(t.getMessage())) {
                        Toast.makeText(mActivity, "Video upload cancelled!",
                                Toast.LENGTH_LONG).show();
                        LMCMyFeedFragment.this.deletePostOnMediaUploadCancel(postId);
                    } else {
                        CommonMethod.showAlert(t.getMessage(), mActivity);
                    }
                }
            });
        }
    }

    private void updatePostList(final LMCShareProfilePostJsonData result, String imgUrl) {
        // The stored login profile JSON is placed into the new item as it is read from
        // preferences.
        String jsonProfileResponse = LMCUtils.getValueFromSharedPreferences(getContext(),
                "LoginUserProfile");
        LMCMyTeamRecentChallenge mLMCMyRecentChallenge = null;
        // The three branches build the same item and differ only in media. An image gets a
        // one-entry picture list, a video gets a one-entry video list, and a text-only post gets
        // neither. The type is fixed to "NewsFeedPost", so later comment, boom and delete actions
        // on this item use its post id.
        if (imgUrl != null && !imgUrl.isEmpty()) {
            if (LMCUtils.isImageUrl(imgUrl)) {
                Uri imgUri = Uri.fromFile(new File(imgUrl));
                String imgUriPath = imgUri.toString();
                imgUriPath = Uri.decode(imgUriPath);
                PicListFile mPicListFile = new PicListFile(null, imgUriPath, null,
                        null, null, null, null);
                List<PicListFile> mPicListFiles = new ArrayList<>();
                mPicListFiles.add(mPicListFile);
                mLMCMyRecentChallenge = new LMCMyTeamRecentChallenge(
                        null,
                        result.getUserId(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        jsonProfileResponse,
                        result.getUserName(),
                        result.getUserType(),
                        result.getPostedDate(),
                        result.getBoomsCount(),
                        result.getCommentsCount(),
                        result.getIsLoginUserBoom(),
                        result.getIsLoginUserComment(),
                        null,
                        null,
                        "NewsFeedPost",
                        result.getPostId(),
                        result.getPostedDate(),
                        result.getMessage(),
                        result.getPostedBy(),
                        null,
                        mPicListFiles,
                        result.getTargetID(),
                        result.getTargetType(),
                        result.getIsJoinedTeam(),
                        null, null, null, null, null, null, null);
            } else {
                //video
                Uri videoUri = Uri.fromFile(new File(imgUrl));
                String vidUriPath = videoUri.toString();
                vidUriPath = Uri.decode(vidUriPath);
                // The decoded file URI is stored in two fields of the video entry.
                VideoListFile mVideoListFile = new VideoListFile(null, vidUriPath,
                        null, vidUriPath,
                        null, null, null);
                List<VideoListFile> mVideoListFiles = new ArrayList<>();
                mVideoListFiles.add(mVideoListFile);
                mLMCMyRecentChallenge = new LMCMyTeamRecentChallenge(
                        null,
                        result.getUserId(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        jsonProfileResponse,
                        result.getUserName(),
                        result.getUserType(),
                        result.getPostedDate(),
                        result.getBoomsCount(),
                        result.getCommentsCount(),
                        result.getIsLoginUserBoom(),
                        result.getIsLoginUserComment(),
                        null,
                        null,
                        "NewsFeedPost",
                        result.getPostId(),
                        result.getPostedDate(),
                        result.getMessage(),
                        result.getPostedBy(),
                        mVideoListFiles,
                        null,
                        result.getTargetID(),
                        result.getTargetType(),
                        result.getIsJoinedTeam(),
                        null, null, null, null, null, null, null);
            }
        } else {
            mLMCMyRecentChallenge = new LMCMyTeamRecentChallenge(
                    null,
                    result.getUserId(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    jsonProfileResponse,
                    result.getUserName(),
                    result.getUserType(),
                    result.getPostedDate(),
                    result.getBoomsCount(),
                    result.getCommentsCount(),
                    result.getIsLoginUserBoom(),
                    result.getIsLoginUserComment(),
                    null,
                    null,
                    "NewsFeedPost",
                    result.getPostId(),
                    result.getPostedDate(),
                    result.getMessage(),
                    result.getPostedBy(),
                    null,
                    null,
                    result.getTargetID(),
                    result.getTargetType(),
                    result.getIsJoinedTeam(),
                    null, null, null, null, null, null, null);
        }
        if (mLMCMyTeamRecentChallengeList != null) {
            // The adapter inserts the item at the top itself and is given the recycler view, so no
            // setAdapter call follows here.
            myTeamAdapter.addItemInTop(mLMCMyRecentChallenge,userFeedRecyclerView);
        }
    }

    private void handleAndroidMediaUploadData(LMCShareProfilePostJsonData result,
                                              LMCAndroidPhotoUploadResponse response,
                                              final String imgUrl) {
        // Only a successful upload shows the server's message and adds the post to the feed. A
        // failure reply only shows its error message.
        if (response != null) {
            if (response.getErrorMessage() == null &&
                    response.getIsResultTrue().equalsIgnoreCase("true")) {
                CommonMethod.showAlert(response.getJsonData().getMessage(), mActivity);
                updatePostList(result, imgUrl);
            } else if (response.getErrorMessage() != null &&
                    response.getIsResultTrue().equalsIgnoreCase("false")) {
                CommonMethod.showAlert(response.getErrorMessage(), mActivity);
            }
        } else {
            CommonMethod.showAlert("Error", mActivity);
        }
    }

    @NonNull
    private MultipartBody.Part prepareFilePart(File file) {
        // Passing this as the listener is what connects the upload to showProgress.
        LMCProgressRequestBody requestFile = LMCProgressRequestBody.create(
                MediaType.parse(MULTIPART_FORM_DATA), file, this);
        // The server receives the file under the form field "file", with the name taken from
        // File.getName.
        return MultipartBody.Part.createFormData("file", file.getName(), requestFile);
    }

    /**
     * The values are joined into JSON text inside the query string. The post id goes in unquoted,
     * and Height and Width become the text "null". With post id 42, name "img" and extension
     * "jpg", the string contains
     * {"MessageStreamId":42,...,"PicName":"img","PicExtension":"jpg",...}.
     */
    @NonNull
    private String getUrl(String postId, String fileName, String fileExtension) {
        return "Challenge/UploadResultPhotoByAndriod?MessageStreamId={\"MessageStreamId\":" + postId + ",\"PicBase64String\":\"\",\"PicName\":\"" + fileName + "\",\"PicExtension\":\"" + fileExtension + "\",\"ImageMode\":\"p\",\"Height\":\"" + null + "\",\"Width\":\"" + null + "\"}";
    }

    @NonNull
    private String getVideoUrl(String postId) {
        // For post id 42 this gives "Challenge/UploadResultVideoByAndroid?MessageStreamId=42".
        return "Challenge/UploadResultVideoByAndroid?MessageStreamId="+postId;
    }

    @Override
    public void showProgress(final int num) {
        // Progress arrives from the upload thread. The update is posted to the UI thread because
        // views may only be changed there. num goes straight to setProgress, so it is read against
        // the bar's maximum.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LMCLogger.e(TAG, num + " ");
                mProgressBar.setProgress(num);
            }
        });
    }

    /**
     * Method for opening Programs/Challenges Subcategory fragment on clicking required item
     * in the list with respect to challenge type.
     */
    public void openWorkOutsScreen(LMCMyTeamRecentChallenge mLMCMyTeamRecentChallenge) {
        // The screen is chosen by challenge type, ignoring case. A null item, a null type, or a
        // type outside the listed ones opens nothing.
        if (null != mLMCMyTeamRecentChallenge) {
            if (null != mLMCMyTeamRecentChallenge.getChallengeType()) {
                if ((mLMCMyTeamRecentChallenge.getChallengeType()
                        .equalsIgnoreCase("Program"))) {
                    LMCProgramSubcategoryDetailsFragment mFragment = new
                            LMCProgramSubcategoryDetailsFragment();
                    // The program screen gets no arguments; the challenge id and name are saved in
                    // shared preferences under ProgramId and programName instead.
                    LMCUtils.saveOrUpdateValueInSharedPreferences(mActivity,
                            "ProgramId",
                            mLMCMyTeamRecentChallenge.getChallengeId());
                    LMCUtils.saveOrUpdateValueInSharedPreferences(mActivity,
                            "programName",
                            mLMCMyTeamRecentChallenge.getChallengeName());
                    FragmentTransaction mFragmentTransaction = ((LMCButtonsHostActivity) mActivity)
                            .getSupportFragmentManager().beginTransaction();
                    mFragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
                    mFragmentTransaction.add(R.id.tabFrameLayout, mFragment);
                    mFragmentTransaction.addToBackStack(null);
                    mFragmentTransaction.commit();

                } else if ((mLMCMyTeamRecentChallenge.getChallengeType()
                        .equalsIgnoreCase("Free"))) {
                    Fragment mFragment = new LMCSubcategoryDetailsFragment();
                    Bundle mBundle = new Bundle();
                    // The + "" turns the id into a string; a null id becomes "null".
                    mBundle.putString("challengeId", mLMCMyTeamRecentChallenge.
                            getChallengeId() + "");
                    mFragment.setArguments(mBundle);
                    FragmentTransaction mFragmentTransaction = ((LMCButtonsHostActivity) mActivity)
                            .getSupportFragmentManager().beginTransaction();
                    mFragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
                    mFragmentTransaction.add(R.id.tabFrameLayout, mFragment);
                    mFragmentTransaction.addToBackStack(null);
                    mFragmentTransaction.commit();
                } else if ((mLMCMyTeamRecentChallenge.getChallengeType()
                        .equalsIgnoreCase("Power")) ||
                        (mLMCMyTeamRecentChallenge.getChallengeType()
                                .equalsIgnoreCase("Endurance")) ||

                        (mLMCMyTeamRecentChallenge.getChallengeType()
                                .equalsIgnoreCase("Strength")) ||

                        (mLMCMyTeamRecentChallenge.getChallengeType()
                                .equalsIgnoreCase("Cardio"))) {

                    // Power, Endurance, Strength and Cardio challenges all open the same accept
                    // screen, keyed by challenge id.
                    Fragment mFragment = new LMCFitTestsAcceptChallengeFragment();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("challengeId", mLMCMyTeamRecentChallenge.
                            getChallengeId() + "");
                    mFragment.setArguments(mBundle);
                    FragmentTransaction mFragmentTransaction = ((LMCButtonsHostActivity) mActivity)
                            .getSupportFragmentManager().beginTransaction();
                    mFragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
                    mFragmentTransaction.add(R.id.tabFrameLayout, mFragment);
                    mFragmentTransaction.addToBackStack(null);
                    mFragmentTransaction.commit();
                }
            }
        }
    }

    public void openProfileScreen(LMCMyTeamRecentChallenge mLMCMyTeamRecentChallenge) {
        Bundle mBundle = new Bundle();
        // Both values are turned into strings with + "", so a null id or type is passed as "null".
        mBundle.putString("UserId", mLMCMyTeamRecentChallenge.getUserID() + "");
        mBundle.putString("UserType", mLMCMyTeamRecentChallenge.getUserType() + "");
        FragmentTransaction mFragmentTransaction = ((LMCButtonsHostActivity) mActivity)
                .getSupportFragmentManager().beginTransaction();
        mFragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        Fragment mFragment;
        // A "trainer" user type, ignoring case, opens the trainer profile; any other type opens
        // the user profile. Each screen is added under its own tag.
        if (mLMCMyTeamRecentChallenge != null && mLMCMyTeamRecentChallenge.getUserType().
                equalsIgnoreCase("trainer")) {
            mFragment = new LMCTrainerProfileFragment();
            mFragmentTransaction.add(R.id.tabFrameLayout, mFragment, "LMCTrainerProfile");
        } else {
            mFragment = new LMCUserProfileFragment();
            mFragmentTransaction.add(R.id.tabFrameLayout, mFragment, "LMCUserProfile");
        }
        // The arguments are set after add but before commit, while the fragment is not yet
        // attached, so they are in place when it starts.
        mFragment.setArguments(mBundle);
        mFragmentTransaction.addToBackStack(null);
        mFragmentTransaction.commit();
    }

    /**
     * Open custom dialog for picking attachments
     */
    private void openCameraVidImageClicked() {


        try {
            // Each call builds a new dialog and replaces the stored one, so the camera and video
            // cases dismiss the most recently opened chooser.
            mOpenChooserDialog = new Dialog(getActivity(),
                    R.style.DialogSlideAnim);
            mOpenChooserDialog.getWindow().setGravity(Gravity.BOTTOM);
            mOpenChooserDialog.setContentView(R.layout.layout_chooser_dialog);
            mOpenChooserDialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            mOpenChooserDialog.setCancelable(true);
            final Button chooserCancelButton =
                    (Button) mOpenChooserDialog.findViewById(R.id.btnUploadCancel);
            Button cameraButton = (Button) mOpenChooserDialog.findViewById(R.id.cameraButton);
            Button videoButton = (Button) mOpenChooserDialog.findViewById(R.id.videoButton);
            // The camera and video buttons go through CustomClickListener, which dismisses the
            // dialog and opens the share screen. The cancel button below only dismisses it.
            registerView(cameraButton);
            registerView(videoButton);
            chooserCancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOpenChooserDialog.dismiss();
                }
            });
            mOpenChooserDialog.show();
        } catch (Exception e) {
            // A failure while building the dialog is only logged. mOpenChooserDialog can then hold
            // a dialog that was never shown.
            LoggerUtil.error(LMCMyFeedFragment.class,LoggerUtil.getStackTrace(e));
        }
    }

}
