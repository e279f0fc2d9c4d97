/*
 * Shows one post opened from a notification. When the view is created, it reads UserNotificationId
 * and TargetPostId from the arguments and fetches the post's details through the REST API using
 * the stored token. It then fills in the author, date, message, counts and either the first
 * picture or the first video thumbnail. The fetched data is kept in mLmcCommentedPostJsonData,
 * which the click handlers read later to open the boom list or comment screens, or to send a boom
 * request whose reply updates the count and icon. Those handlers therefore expect the fetch to
 * have succeeded first, and updateCommentedData lets other code raise the shown comment count
 * after a comment is posted.
 */
package com.tortavio.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.activities.LMCButtonsHostActivity;
import com.tortavio.activities.LMCVideoPlayerActivity;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCBoomDeleteRequest;
import com.tortavio.model.LMCBoomResponse;
import com.tortavio.model.LMCCommentedPostJsonData;
import com.tortavio.model.LMCCommentedPostJsonResponse;
import com.tortavio.model.LMCCommentedPostRequest;
import com.tortavio.model.PicListFile;
import com.tortavio.model.UserDetailHolder;
import com.tortavio.model.UserProfileGetPostTotalList;
import com.tortavio.model.VideoListFile;
import com.tortavio.network.LMCRestClient;
import com.tortavio.singleton.LMCSingletonObjectHolder;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCScreenNameEnum;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.LoggerUtil;
import com.tortavio.utils.PicassoUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own click listener for the back row, search bar, both count texts and both
 * footer rows, and onClick routes each click by view id.
 */
public class LMCNotificationCommtPostFragment extends LMCParentFragment implements View.OnClickListener{

    private final static String TAG = "LMCNotificationCommtPostFragment";
    /**
     * These views are bound once in setLayoutRef and filled in later by handleCommentedPost when
     * the fetch returns.
     */
    private ImageView mUserProfileImage, mPostImage, mVideoPlayImage, mBoomImage, mCommentImage;

    private TextView mUsernameText, mPostDateAndTimeText, mMessageText, mBoomsCountText, mCommentsCountsText;

    /**
     * Made visible only after a successful fetch.
     */
    private LinearLayout mParentLinear;

    /**
     * Holds the post image and the play overlay, and is hidden when the post has neither pictures
     * nor videos.
     */
    private RelativeLayout mImageVideoRelative;

    /*
    * This refers the Activity,
    * */
    private Activity mActivity;

    /**
     * Set only by a successful fetch; boomViewClicked, commentViewClicked and doBoom read it
     * without a null check, so they need the fetch to have finished first.
     */
    private LMCCommentedPostJsonData mLmcCommentedPostJsonData;


    public LMCNotificationCommtPostFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast expects the host context to be an Activity, which is used later for dialogs,
        // intents and the progress dialog.
        mActivity = (Activity) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_lmcnotification_post_commt_rply, container, false);

        LMCLogger.e(TAG, ">>>> " + TAG);

        // Views must be bound before doCommentedPost starts, because its callback writes into
        // them.
        setLayoutRef(rootView);

        // The request is asynchronous, so the root view is returned empty and filled in when the
        // response arrives.
        doCommentedPost();

        LMCLogger.e(TAG, "Oncreate");

        return rootView;
    }


    private void setLayoutRef(View rootView){
        //Set SearchBg
        EditText searchBarEt = (EditText) rootView.findViewById(R.id.searchBarEt);
        // The search field is also a click target; a click on it goes to openSearchFragment
        // through onClick.
        searchBarEt.setBackground(LMCUtils.getSearchBg(mActivity));
        searchBarEt.setOnClickListener(this);

        mBoomImage = (ImageView) rootView.findViewById(R.id.boomFooterImage);
        mCommentImage = (ImageView) rootView.findViewById(R.id.commentFooterImage);

        //Back Linear
        LinearLayout backButtonLinear = (LinearLayout) rootView.findViewById(R.id.backButtonLinear);
        // The back row is made visible here, and clicking it pops the back stack in onClick.
        backButtonLinear.setVisibility(View.VISIBLE);
        backButtonLinear.setOnClickListener(this);


        LinearLayout NotificationBoomedBoomFooterLinear = (LinearLayout) rootView.findViewById(R.id.notificationBoomedBoomFooterLinear);
        LinearLayout NotificationBoomedCommentFooterLinear = (LinearLayout) rootView.findViewById(R.id.notificationBoomedCommentFooterLinear);

        // The boom footer row sends a boom request, and the comment footer row opens the comment
        // screen.
        NotificationBoomedBoomFooterLinear.setOnClickListener(this);
        NotificationBoomedCommentFooterLinear.setOnClickListener(this);

        mUserProfileImage = (ImageView) rootView.findViewById(R.id.profileImage);

        mUsernameText = (TextView) rootView.findViewById(R.id.userNameText);
        mPostDateAndTimeText = (TextView) rootView.findViewById(R.id.notificationBoomedProfileDateTimeText);
        mBoomsCountText = (TextView) rootView.findViewById(R.id.notificationBoomedBoomCountText);
        mCommentsCountsText = (TextView) rootView.findViewById(R.id.notificationBoomedCommentCountText);

        mMessageText = (TextView) rootView.findViewById(R.id.messageText);


        mParentLinear = (LinearLayout) rootView.findViewById(R.id.parentLinear);
        mImageVideoRelative = (RelativeLayout) rootView.findViewById(R.id.imageVideoRelative);
        mPostImage = (ImageView) rootView.findViewById(R.id.postImage);
        mVideoPlayImage = (ImageView) rootView.findViewById(R.id.videoPlayImage);

        //Set Click Listener
        mBoomsCountText.setOnClickListener(this);
        mCommentsCountsText.setOnClickListener(this);
    }


    private void doCommentedPost(){

        // The fragment must be created with an arguments Bundle holding both keys; a null Bundle
        // would throw here.
        String UserNotificationId = getArguments().getString("UserNotificationId");
        String TargetPostId = getArguments().getString("TargetPostId");

        // This progress dialog is dismissed in both the success and the failure callback.
        LMCUtils.showProgressDialog(mActivity, true);

        LMCCommentedPostRequest requestedData = new LMCCommentedPostRequest(UserNotificationId, TargetPostId);
        LMCLogger.e(TAG, requestedData.toString());
        LMCRestClient mObjRestClient = new LMCRestClient();

        // The authorization value is the R.string.basic prefix followed by the token saved under
        // "TOKENID". On Android, Retrofit delivers enqueued callbacks on the main thread, so the
        // views can be touched directly.
        mObjRestClient.getApi().getPostedDetails(getString(R.string.basic) + LMCUtils.
                getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"),
                requestedData).enqueue(new Callback<LMCCommentedPostJsonResponse>() {
            @Override
            public void onResponse(Call<LMCCommentedPostJsonResponse> call, Response<LMCCommentedPostJsonResponse> response) {

                LMCLogger.i(TAG,"CommentedPost Response: " + response.body());
                // body() is null for an unsuccessful HTTP response, and handleCommentedPost shows
                // the generic error alert in that case.
                handleCommentedPost(response.body());

                LMCUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<LMCCommentedPostJsonResponse> call, Throwable t) {

                // On failure the dialog is dismissed and the error is logged, but no alert is
                // shown.
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG,"CommentedPost Response:" + "error " + t.getMessage());
            }
        });

    }


    @SuppressLint("SetTextI18n")
    private void handleCommentedPost(LMCCommentedPostJsonResponse responseData){
        // Any exception thrown while binding the data is caught and logged, so a partly filled
        // screen can remain.
        try {
            LMCLogger.i(TAG, "handleNotificationsData");
            if(responseData != null){
                // Success needs both a null error message and a true result flag. If the error
                // message is null but the flag is false, neither branch below runs and nothing is
                // shown.
                if(responseData.getErrorMessage() == null && responseData.getIsResultTrue()){

                    mParentLinear.setVisibility(View.VISIBLE);
                    mLmcCommentedPostJsonData = responseData.getJsonData();

                    mMessageText.setText(mLmcCommentedPostJsonData.getMessage());
                    mUsernameText.setText(mLmcCommentedPostJsonData.getUserName());
                    // The server's posted date is converted from UTC to local time before it is
                    // shown.
                    mPostDateAndTimeText.setText(LMCUtils.getLocalDateTimeFromUTC(mLmcCommentedPostJsonData.getDbPostedDate()));

                    mBoomsCountText.setText(getString(R.string.booms_count, mLmcCommentedPostJsonData.getBoomsCount()));
                    // The comment count is used as the quantity for the plurals resource, so a
                    // count of 1 and a count of 2 pick different plural forms.
                    mCommentsCountsText.setText(getResources().getQuantityString(R.plurals.comment_counts,
                            mLmcCommentedPostJsonData.getCommentsCount()));

                    PicassoUtils.loadImageUrl(mLmcCommentedPostJsonData.getPostedByImageUrl(),
                            R.mipmap.noimage, mUserProfileImage);

                    // Both lists are captured as final so the click listeners below can read them.
                    final List<PicListFile> picListFile = mLmcCommentedPostJsonData.getPicList();
                    final List<VideoListFile> vidListFile = mLmcCommentedPostJsonData.getVideoList();

                    // Pictures take precedence: if both lists are non-empty, only the first
                    // picture is shown and the play icon is hidden.
                    if(picListFile != null && !picListFile.isEmpty()){
                        mImageVideoRelative.setVisibility(View.VISIBLE);
                        mPostImage.setVisibility(View.VISIBLE);
                        mVideoPlayImage.setVisibility(View.GONE);
                        PicassoUtils.loadImageUrl(picListFile.get(0).getPicsUrl(), R.mipmap.noimage, mPostImage);
                    } else if(vidListFile != null && !vidListFile.isEmpty()){
                        // In the video case the first video's thumbnail goes into mPostImage, with
                        // the play icon shown over it.
                        mImageVideoRelative.setVisibility(View.VISIBLE);
                        mPostImage.setVisibility(View.VISIBLE);
                        mVideoPlayImage.setVisibility(View.VISIBLE);
                        PicassoUtils.loadImageUrl(vidListFile.get(0).getThumbNailUrl(), R.mipmap.noimage, mPostImage);
                    } else {
                        mImageVideoRelative.setVisibility(View.GONE);
                    }

                    //Set ClickListener
                    mPostImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(picListFile != null && !picListFile.isEmpty()){
                                openClickedImage(picListFile.get(0).getPicsUrl());
                            }
                        }
                    });


                    // Starts the player with the first video's URL when the video list is
                    // non-empty.
                    mVideoPlayImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(vidListFile != null && !vidListFile.isEmpty()){
                                openClickedVideo(vidListFile.get(0).getVideoUrl());
                            }
                        }
                    });


                    //Set Boom Like and Comment Image
                    if(mLmcCommentedPostJsonData.getIsLoginUserBoom()){
                        mBoomImage.setImageResource(R.mipmap.boom_purple);
                    }

                    if(mLmcCommentedPostJsonData.getIsLoginUserComment()){
                        mCommentImage.setImageResource(R.mipmap.comment_purple);
                    }



                } else if(responseData.getErrorMessage() != null){
                    // A server error message is shown as an alert; a false flag with no message
                    // falls through silently.
                    CommonMethod.showAlert(responseData.getErrorMessage(), mActivity);
                }
            } else {
                // A null body or response leads to the generic error string.
                CommonMethod.showAlert(getString(R.string.error), mActivity);
            }
        }catch(Exception e){
            LoggerUtil.error(LMCNotificationCommtPostFragment.class, LoggerUtil.getStackTrace(e));
        }
    }


    //Open clicked video
    private void openClickedVideo(String videoUrl){
        Intent intent = new Intent(mActivity, LMCVideoPlayerActivity.class);
        // The player activity receives the URL under the "VIDEOURL" extra key.
        intent.putExtra("VIDEOURL", videoUrl);
        startActivity(intent);
    }


    //Open clicked image
    private void openClickedImage(String url){
        try {
            // Full-screen dialog that can be closed with back (setCancelable) or with the close
            // icon.
            final Dialog dialog = new Dialog(mActivity, R.style.DialogSlideAnim);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.setContentView(R.layout.dialog_open_image);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.setCancelable(true);

            //ImageView
            ImageView closeDialogImage = (ImageView) dialog.findViewById(R.id.closeDialogImage);
            ImageView showClickedImage = (ImageView) dialog.findViewById(R.id.showClickedImage);

            closeDialogImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();
            // Loads the clicked picture into the dialog, with the noimage mipmap passed as the
            // fallback.
            PicassoUtils.loadImageUrl(url, R.mipmap.noimage, showClickedImage);
        }catch(Exception e){
            LoggerUtil.error(LMCNotificationCommtPostFragment.class, LoggerUtil.getStackTrace(e));
        }
    }



    @Override
    public void onClick(View view) {

        switch (view.getId()){
            //Back
            case R.id.backButtonLinear:
                // Back uses getFragmentManager, while the forward navigations below use the host
                // activity's support fragment manager.
                getFragmentManager().popBackStack();
                break;


            //Search bar click
            case R.id.searchBarEt:
                openSearchFragment();
                break;

            // Boom Count
            case R.id.notificationBoomedBoomCountText:
                boomViewClicked();
                break;

            // The boom footer sends a boom for this post straight away, without opening another
            // screen.
            case R.id.notificationBoomedBoomFooterLinear:
                doBoom();
                break;

            case R.id.notificationBoomedCommentCountText:
                commentViewClicked();
                break;

            // The comment footer and the comment count text both go to the same handler.
            case R.id.notificationBoomedCommentFooterLinear:
                commentViewClicked();
                break;

            default:
                break;
        }


    }



    //Boom Count TextView clicked
    private void boomViewClicked(){
        // Passes the post id, boom count and comment count as strings, so a post id of 42 becomes
        // "42".
        Bundle anotherBundle = new Bundle();

        // The first constructor argument here is "ResultFeed", while commentViewClicked passes
        // "NewsFeedPost"; both then set the post type to "NewsFeedPost".
        UserProfileGetPostTotalList listFile = new UserProfileGetPostTotalList("ResultFeed",
                String.valueOf(mLmcCommentedPostJsonData.getPostId()),
                String.valueOf(mLmcCommentedPostJsonData.getBoomsCount()),
                String.valueOf(mLmcCommentedPostJsonData.getCommentsCount()));

        listFile.setPostType("NewsFeedPost");

        anotherBundle.putSerializable("SERIALIZEDOBJECT", listFile);
        // The cast requires the host to be LMCButtonsHostActivity.
        FragmentTransaction transaction = ((LMCButtonsHostActivity)mActivity).getSupportFragmentManager().beginTransaction();

        LMCUserPostBoomViewFragment boomViewFragment = new LMCUserPostBoomViewFragment();
        boomViewFragment.setArguments(anotherBundle);
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        // The boom list is added on top of tabFrameLayout rather than replacing it, and it goes on
        // the back stack so back returns to this post.
        transaction.add(R.id.tabFrameLayout, boomViewFragment, "LMCUserPostBoomViewFragment");
        transaction.addToBackStack(null);
        transaction.commit();
    }


    //Comment view
    private void commentViewClicked(){
        UserProfileGetPostTotalList listFile = new UserProfileGetPostTotalList("NewsFeedPost",
                String.valueOf(mLmcCommentedPostJsonData.getPostId()),
                String.valueOf(mLmcCommentedPostJsonData.getBoomsCount()),
                String.valueOf(mLmcCommentedPostJsonData.getCommentsCount()));

        Bundle anotherBundle = new Bundle();
        listFile.setPostType("NewsFeedPost");
        anotherBundle.putSerializable("SERIALIZEDOBJECT", listFile);
        // ScreenName tells the comment fragment which screen opened it.
        anotherBundle.putSerializable("ScreenName", LMCScreenNameEnum.NOTIFICATION_BOOM_COMMENT_POST_SCREEN);

        FragmentTransaction transaction = ((LMCButtonsHostActivity)mActivity).getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);

        LMCUserPostCommentFragment commentFragment = new LMCUserPostCommentFragment();
        commentFragment.setArguments(anotherBundle);
        // The comment screen is added over tabFrameLayout and put on the back stack, like the boom
        // list.
        transaction.add(R.id.tabFrameLayout, commentFragment, "LMCUserPostCommentFragment");
        transaction.addToBackStack(null);
        transaction.commit();

    }


    //Do Boom
    private void doBoom(){

        LMCLogger.i(TAG,"doBoom");
        // The dialog is shown before the user check, so the else branch below has to dismiss it
        // when no user details exist.
        LMCUtils.showProgressDialog(mActivity, true);

        // User details come from the app-wide singleton; if they are null, no request is sent and
        // nothing is shown.
        UserDetailHolder mUserDetailHolder = LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder();

        if(mUserDetailHolder != null){
            // The request carries the user type, the user id and the post id as a string.
            LMCBoomDeleteRequest requestedData = new LMCBoomDeleteRequest(mUserDetailHolder.getUserType(),
                    mUserDetailHolder.getUserId(), String.valueOf(mLmcCommentedPostJsonData.getPostId()));

            LMCRestClient mObjRestClient = new LMCRestClient();

            mObjRestClient.getApi().doBoomRequest(getString(R.string.basic) + LMCUtils.
                    getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"),
                    requestedData).enqueue(new Callback<LMCBoomResponse>() {
                @Override
                public void onResponse(Call<LMCBoomResponse> call, Response<LMCBoomResponse> response) {
                    LMCLogger.i(TAG,"boomRequestedData Response: " + response.toString());
                    // Here the dialog is dismissed before the response is handled, unlike in
                    // doCommentedPost.
                    LMCUtils.dismissProgressDialog();
                    handleBoomResponse(response.body());
                }

                @Override
                public void onFailure(Call<LMCBoomResponse> call, Throwable t) {
                    LMCUtils.dismissProgressDialog();
                    LMCLogger.i(TAG,"boomRequestedData Response:" + "error " + t.getMessage());
                    // A network failure is shown to the user as an alert with the throwable's
                    // message.
                    CommonMethod.showAlert(t.getMessage(), mActivity);
                }
            });


        } else {
            LMCUtils.dismissProgressDialog();
        }

    }


    @SuppressLint("SetTextI18n")
    private void handleBoomResponse(LMCBoomResponse responseData){
        if(responseData != null){
            // Here the result flag is a String compared without case, so "TRUE" and "true" both
            // count as success.
            if(responseData.getErrorMessage() == null && responseData.getIsResultTrue().equalsIgnoreCase("true")){

                // The server's count replaces the stored count. Integer.parseInt throws
                // NumberFormatException on non-numeric text, and nothing in this method catches
                // it.
                mLmcCommentedPostJsonData.setBoomsCount(Integer.parseInt(responseData.getJsonData().getCount()));
                // Uses booms_str_count with the count as text, whereas handleCommentedPost uses
                // booms_count with the int value.
                mBoomsCountText.setText(mActivity.getString(R.string.booms_str_count, responseData.getJsonData().getCount()));
                mBoomImage.setImageResource(R.mipmap.boom_purple);

            } else if(responseData.getErrorMessage() != null) {
                CommonMethod.showAlert(responseData.getErrorMessage(), mActivity);
            }
        } else {
            // A null body shows the generic error string.
            CommonMethod.showAlert(mActivity.getString(R.string.error), mActivity);
        }

    }


    //Update After Success Commented
    @SuppressLint("SetTextI18n")
    public void updateCommentedData(){
        // Does nothing until a fetch has succeeded. The incremented count is only displayed and
        // not stored back, so with a stored count of 3 each call shows the form for 4.
        if(mLmcCommentedPostJsonData != null){
            int commentsCount = mLmcCommentedPostJsonData.getCommentsCount()+1;
            mCommentsCountsText.setText(getResources().getQuantityString(R.plurals.comment_counts,
                    commentsCount));
            mCommentImage.setImageResource(R.mipmap.comment_purple);
        }
    }


}
