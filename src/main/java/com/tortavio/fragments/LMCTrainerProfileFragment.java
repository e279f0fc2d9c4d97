/*
 * Shows one trainer's profile: a header with picture, name, counts and a follow control sits above
 * a paged list of that trainer's posts, and the viewer can follow, boom, comment, delete, and post
 * text, photos or videos. onCreateView reads the target user from the arguments, builds the views
 * and requests the profile. A successful profile reply requests the first page of posts and arms
 * swipe-to-refresh; each page then re-binds the header and may arm load-more. Each server call
 * sends a Basic token from shared preferences and answers on a Retrofit callback, which edits the
 * shared trainerPostList that the adapter renders directly. A media post takes two calls: the post
 * is created first, then the file is uploaded against its id, and a cancelled upload deletes that
 * post again.
 */
package com.tortavio.fragments;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.activities.LMCButtonsHostActivity;
import com.tortavio.activities.LMCVideoPlayerActivity;
import com.tortavio.adapters.LMCTrainerPostRecyclerAdapter;
import com.tortavio.interfaces.LMCOnLoadMoreListener;
import com.tortavio.interfaces.LMCProgressUpdate;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCAndroidPhotoUploadResponse;
import com.tortavio.model.LMCBoomDeleteRequest;
import com.tortavio.model.LMCBoomResponse;
import com.tortavio.model.LMCCommentTotalList;
import com.tortavio.model.LMCDeletePostResponse;
import com.tortavio.model.LMCFollowUnfollowRequest;
import com.tortavio.model.LMCFollowUnfollowResponse;
import com.tortavio.model.LMCProfileDetailsRequest;
import com.tortavio.model.LMCShareProfilePostJsonData;
import com.tortavio.model.LMCShareProfilePostResponse;
import com.tortavio.model.LMCShareTrainerProfilePostRequest;
import com.tortavio.model.LMCStreamShareMessage;
import com.tortavio.model.LMCTrainerPostListRequest;
import com.tortavio.model.LMCTrainerPostListResponse;
import com.tortavio.model.LMCTrainerProfileDetails;
import com.tortavio.model.LMCTrainerProfileResponse;
import com.tortavio.model.LMCTrainerRequestParam;
import com.tortavio.model.PicListFile;
import com.tortavio.model.UserDetailHolder;
import com.tortavio.model.UserProfileDetailsJsonData;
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
 * Screen fragment for one trainer's profile. It implements LMCProgressUpdate so that
 * prepareFilePart can hand this fragment to LMCProgressRequestBody and receive upload progress in
 * showProgress. The asynchronous callbacks share state through fields: trainerData from the last
 * good profile reply, trainerPostList shown by the adapter, and callUploadMedia for cancelling an
 * upload.
 */
public class LMCTrainerProfileFragment extends LMCParentFragment implements LMCProgressUpdate {
    private static final String TAG = LMCTrainerProfileFragment.class.getSimpleName();
    /**
     * Media type given to LMCProgressRequestBody in prepareFilePart for both photo and video
     * uploads.
     */
    private static final String MULTIPART_FORM_DATA = "multipart/form-data";
    /**
     * Set in onAttach and used by openSharePostScreen, which casts it to LMCButtonsHostActivity to
     * reach that activity's support fragment manager.
     */
    private Activity mActivity;
    private RecyclerViewHeader header;
    private ImageView mTrainerProfileImage, mFollowUnFollowTrainerImage;
    private ImageView mSmallProfileImage;
    private TextView mTrainerNameText, mTrainerTeamCountText, mFollowUnFollowTrainerText, mFollowUserNameTrainerText,
            mTrainerCountFollowerText, mTrainerCountFollowingText;
    private LinearLayout mShareTrainerPostLinear, mFollowUnFollowTrainerLinear;
    /**
     * This is the same list object handed to the adapter in setLayoutRef, so it is only changed in
     * place (clear, add, remove) and the adapter is then notified. While a next page is loading,
     * the list ends with a null entry that stands for the loading row.
     */
    private final List<UserProfileGetPostTotalList> trainerPostList = new ArrayList<>();
    private LMCTrainerPostRecyclerAdapter trainerPostRecyclerAdapter = null;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Holds the details from the latest successful profile reply, set in setTrainerData. Until
     * then it is null: doFollowUnFollow then skips its request, and the public
     * updateTrainerPostList shows an error alert and returns.
     */
    private LMCTrainerProfileDetails trainerData = null;
    /**
     * userId and userType come from the arguments and select whose profile is loaded. trainerType
     * is the label shown in the header's verified text; its default is used when the argument is
     * missing or empty.
     */
    private String userType = "",userId = "",trainerType="Verified Trainer";
    private Dialog mOpenChooserDialog;
    /**
     * Sent with the profile request inside LMCProfileDetailsRequest. It stays 0 when the arguments
     * carry no value that parses.
     */
    private long notificationId = 0;
    private ProgressBar mProgressBar;
    private View mProgressBarView;
    /**
     * Holds the latest photo or video upload call so that cancelUploadMedia can cancel it. Each
     * new upload overwrites it.
     */
    private Call<LMCAndroidPhotoUploadResponse> callUploadMedia;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity. The stored reference is reused later
        // instead of calling getActivity().
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_trainer_profile, container, false);
        try {
            // If there are no arguments, getArguments() yields null and the exception is caught
            // below. userId and userType then keep their empty defaults, which sends onCreateView
            // to the logged-in user's own profile.
            userId = getArguments().getString("UserId");
            userType = getArguments().getString("UserType");
            trainerType = getArguments().getString("TrainerType");
            if (trainerType == null || trainerType.isEmpty()){
                trainerType="Verified Trainer";
            }
            // The three strings are read before this parse. They survive a missing or non-numeric
            // UserNotificationId, and notificationId then stays 0. The trainerType default above
            // is already applied when this fails.
            notificationId = Long.parseLong(getArguments().getString("UserNotificationId"));
        } catch (Exception e) {
            LoggerUtil.error(LMCTrainerProfileFragment.class, LoggerUtil.getStackTrace(e));
        }
        // setLayoutRef must run before the visibility check and the request below, because it
        // finds the views that those steps and the callbacks write to. It also reads trainerType,
        // so the arguments must be parsed first.
        setLayoutRef(rootView);
        UserDetailHolder userDetailHolder = LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder();
        // This runs after setLayoutRef and overrides the visibility that setLayoutRef set from the
        // arguments. The follow control is hidden only when the viewed id equals the logged-in
        // user's id, ignoring case, so your own profile never offers follow.
        if (userDetailHolder != null && userDetailHolder.getUserId().equalsIgnoreCase(userId)){
            mFollowUnFollowTrainerLinear.setVisibility(View.GONE);
        }else{
            mFollowUnFollowTrainerLinear.setVisibility(View.VISIBLE);
        }
        // When both id and type are present, that user's profile is loaded; otherwise the
        // logged-in user's own id and type are used. For example, arguments with a UserId but an
        // empty UserType fall back to the logged-in user.
        if(userId !=null && !userId.isEmpty() && userType!=null && !userType.isEmpty()) {
            getTrainerProfileDetails(userId, userType);
        }else{
            getTrainerProfileDetails(userDetailHolder.getUserId(), userDetailHolder.getUserType());
        }
        return rootView;
    }

    /**
    * This method is used to create the references of view
    * @param rootView This is the reference of view
    */
    private void setLayoutRef(View rootView) {
        View searchBarView = rootView.findViewById(R.id.searchBarEt);
        searchBarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSearchFragment();
            }
        });
        LinearLayout backButtonLinear = (LinearLayout) rootView.findViewById(R.id.backButtonLinear);
        backButtonLinear.setVisibility(View.VISIBLE);
        // The upload progress panel starts hidden. uploadTrainerPostMedia shows it, and each
        // upload callback and cancelUploadMedia hide it again.
        mProgressBarView = rootView.findViewById(R.id.progressBarView);
        mProgressBarView.setVisibility(View.GONE);
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        ImageView mCrossCancelImageView = (ImageView) rootView.findViewById(R.id.uploadCancelImage);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.trainerProfileRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ImageView mMediaPostImage = (ImageView) rootView.findViewById(R.id.mediaPostImage);
        mSmallProfileImage = (ImageView) rootView.findViewById(R.id.smallProfileImage);
        // The media button opens the photo/video chooser dialog. Below, it is made visible only
        // when the viewed profile belongs to the logged-in user.
        mMediaPostImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCameraVidImageClicked();
            }
        });
        UserDetailHolder userDetailHolder = LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder();
        if (userDetailHolder != null && userDetailHolder.getUserId().equalsIgnoreCase(userId)){
            mMediaPostImage.setVisibility(View.VISIBLE);
        }else{
            mMediaPostImage.setVisibility(View.GONE);
        }
        // No refresh listener is set here. handleProfileData adds one after a successful profile
        // reply, so a pull before that triggers no reload.
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.yellow_color);
        /*RecyclerViewHeader holds the trainer profile layout (profile image, verified text, profile name and
         follow and share controls) shown above the post list.*/
        header = (RecyclerViewHeader) rootView.findViewById(R.id.recyclerViewHeader);
        header.setVisibility(View.VISIBLE);
        // Attach the header to recyclerView
        header.attachTo(recyclerView);
        //RecyclerView Header Layout view initialisation - Start
        mTrainerProfileImage = (ImageView) header.findViewById(R.id.trainerProfileImage);
        mTrainerNameText = (TextView) header.findViewById(R.id.trainerNameText);
        mTrainerCountFollowerText = (TextView) header.findViewById(R.id.trainerCountFollowerText);
        mTrainerCountFollowingText = (TextView) header.findViewById(R.id.trainerCountFollowingText);
        mTrainerTeamCountText = (TextView) header.findViewById(R.id.trainerTeamCountText);
        mShareTrainerPostLinear = (LinearLayout) header.findViewById(R.id.sharePostLinear);
        mFollowUnFollowTrainerLinear = (LinearLayout) header.findViewById(R.id.followUnFollowTrainerLinear);
        mFollowUnFollowTrainerImage = (ImageView) header.findViewById(R.id.followUnFollowTrainerImage);
        mFollowUnFollowTrainerText = (TextView) header.findViewById(R.id.followUnFollowTrainerText);
        mFollowUserNameTrainerText = (TextView) header.findViewById(R.id.followUserNameTrainerText);
        TextView verifiedTrainerText = (TextView) header .findViewById(R.id.verifiedTrainerText);
        // trainerType must already have been read from the arguments, which is why onCreateView
        // parses them before calling setLayoutRef.
        verifiedTrainerText.setText(trainerType);
        //RecyclerView Header Layout view initialisation - END
        if(userId !=null && !userId.isEmpty() && userType!=null && !userType.isEmpty()) {
            mFollowUnFollowTrainerLinear.setVisibility(View.VISIBLE);
        }else {
            mFollowUnFollowTrainerLinear.setVisibility(View.GONE);
        }
        // The adapter receives this fragment, the shared post list and the RecyclerView itself.
        // The list starts empty and fills as pages arrive.
        trainerPostRecyclerAdapter = new LMCTrainerPostRecyclerAdapter(this, trainerPostList, recyclerView);
        recyclerView.setAdapter(trainerPostRecyclerAdapter);
        // The cancel icon and the back button use CustomClickListener, which dispatches on the
        // view id.
        registerView(mCrossCancelImageView);
        registerView(backButtonLinear);
    }

    /**
     * This method is used to register the event associated with the view
     * @param button This is of type view
     */
    private void registerView(View button) {
        // A new listener is made for each view. CustomClickListener keeps no state, so every
        // instance behaves the same.
        CustomClickListener customClickListener = new CustomClickListener();
        button.setOnClickListener(customClickListener);
    }

    /**
     * This method is used to get the trainer profile details
     *
     * @param trainerId   This is of type String
     * @param trainerType This is of type String
     */
    private void getTrainerProfileDetails(String trainerId, String trainerType) {
        LMCLogger.i(TAG, "getTrainerProfileDetails");
        // Shows a progress dialog; both callbacks dismiss it.
        LMCUtils.showProgressDialog(getActivity(), true);
        // The trainerType here is the parameter, which carries a user type and shadows the label
        // field of the same name.
        LMCProfileDetailsRequest request = new LMCProfileDetailsRequest(trainerId, trainerType, notificationId);
        LMCRestClient lmcRestClient = new LMCRestClient();
        // Every request in this class sends the same header: "Basic " followed by the TOKENID
        // value from shared preferences.
        Call<LMCTrainerProfileResponse> call = lmcRestClient.getApi().getTrainerProfile("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), request);
        call.enqueue(new Callback<LMCTrainerProfileResponse>() {
            @Override
            public void onResponse(Call<LMCTrainerProfileResponse> call, Response<LMCTrainerProfileResponse> response) {
                LMCLogger.i(TAG, "getTrainerProfileDetails Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                // Retrofit gives a null body for a non-successful HTTP reply. handleProfileData
                // turns that into a generic error alert.
                handleProfileData(response.body());
            }

            @Override
            public void onFailure(Call<LMCTrainerProfileResponse> call, Throwable t) {
                // On a network failure the throwable's message is shown. The header stays unfilled
                // and no refresh listener is installed.
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "getTrainerProfileDetails Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), getActivity());
            }
        });
    }

    /**
     * This method is used to handle the profile data
     *
     * @param trainerProfileResponse This is the type of object
     */
    private void handleProfileData(LMCTrainerProfileResponse trainerProfileResponse) {
        // Stops the refresh spinner first, whatever the outcome.
        mSwipeRefreshLayout.setRefreshing(false);
        if (trainerProfileResponse != null) {
            // Success requires both no error message and an isResultTrue of "true" in any case. An
            // error message together with "false" shows that message, and any other mix shows
            // nothing.
            if (trainerProfileResponse.getErrorMessage() == null && trainerProfileResponse.getIsResultTrue().equalsIgnoreCase("true")) {
                // The first page (bounds "0" to "50", with the dialog) is requested before the
                // header is filled. When that page arrives, handleTrainerPostedData fills the
                // header again from the same details.
                callTrainerPostListData(trainerProfileResponse.getJsonData(), true, "0", "50");
                setTrainerData(trainerProfileResponse.getJsonData());
                // The listener is installed only on success and captures this reply's details. A
                // later successful profile load replaces it.
                mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Empties the shared list and notifies the adapter before requesting. Old
                        // rows then vanish at once, and handleTrainerPostedData finds an empty
                        // list and removes nothing at its start.
                        trainerPostList.clear();
                        header.setVisibility(View.VISIBLE);
                        trainerPostRecyclerAdapter.notifyDataSetChanged();
                        refreshUserPost(trainerProfileResponse.getJsonData());
                    }
                });
            } else if (trainerProfileResponse.getErrorMessage() != null && trainerProfileResponse.getIsResultTrue().equalsIgnoreCase("false")) {
                CommonMethod.showAlert(trainerProfileResponse.getErrorMessage(), getActivity());
            }
        } else {
            CommonMethod.showAlert(getString(R.string.error), getActivity());
        }
    }

    /**
     * This method is used to refresh the list on swipe to refresh layout
     * @param trainerProfileDetails This is the type of object to be passed with the request to server
     */
    private void refreshUserPost(LMCTrainerProfileDetails trainerProfileDetails) {
        // Requests the same first page as the initial load, but passes false for the dialog flag.
        callTrainerPostListData(trainerProfileDetails, false,"0","50");
    }

    /**
     * This method is used to set trainer data
     *
     * @param trainerData This is the reference of object
     */
    private void setTrainerData(LMCTrainerProfileDetails trainerData) {
        // Null details leave both the header and trainerData unchanged.
        if (trainerData != null) {
            this.trainerData = trainerData;
            PicassoUtils.loadImageUrl(trainerData.getTrainerImageURL(), R.mipmap.noimage, mTrainerProfileImage);//image
            PicassoUtils.loadImageUrl(trainerData.getTrainerImageURL(), R.mipmap.noimage, mSmallProfileImage);//image
            // First and last names are joined by one space; by Java string concatenation, a null
            // part shows as the text "null".
            String trainerName = trainerData.getFirstName() + " " + trainerData.getLastName();
            mTrainerNameText.setText(trainerName);
            mTrainerCountFollowerText.setText(trainerData.getFollowerCount());
            mTrainerCountFollowingText.setText(trainerData.getFollowingCount());
            // The count gets a fixed English prefix; a count of 4 shows "Team Members: 4".
            String trainerTeamCount = "Team Members: " + trainerData.getTeamMemberCount();
            mTrainerTeamCountText.setText(trainerTeamCount);
            // The follow state arrives as a string. "true" in any case means the logged-in user
            // already follows, so the button offers unfollow; any other value offers follow.
            if (trainerData.getIsFollowByLoginUser().equalsIgnoreCase("true")) {
                mFollowUnFollowTrainerImage.setImageResource(R.mipmap.follow);
                mFollowUnFollowTrainerText.setText(getString(R.string.unfollow));
            } else {
                mFollowUnFollowTrainerImage.setImageResource(R.mipmap.un_follow);
                mFollowUnFollowTrainerText.setText(getString(R.string.follow));
            }
            mFollowUserNameTrainerText.setText(trainerData.getFirstName());
            // Listeners are set again on every call. Since this runs after each page, each new
            // listener replaces the previous one on the same view.
            mShareTrainerPostLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openSharePostScreen(false,false);
                }
            });
            // Only the image is clickable for follow. The text beside it is read in
            // followUnFollowImageClicked to choose the action.
            mFollowUnFollowTrainerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    followUnFollowImageClicked();
                }
            });

        }
    }

    /**
     * THis method is called when user clicks on camera or video post
     */
    private void openCameraVidImageClicked() {
        // Builds a full-width chooser anchored to the bottom. Any exception while building it is
        // logged, and then no dialog appears.
        try {
            mOpenChooserDialog = new Dialog(getActivity(), R.style.DialogSlideAnim);
            mOpenChooserDialog.getWindow().setGravity(Gravity.BOTTOM);
            mOpenChooserDialog.setContentView(R.layout.layout_chooser_dialog);
            mOpenChooserDialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            mOpenChooserDialog.setCancelable(true);
            Button btnUploadCancel = (Button) mOpenChooserDialog.findViewById(R.id.btnUploadCancel);
            Button btnCameraOpen = (Button) mOpenChooserDialog.findViewById(R.id.cameraButton);
            Button btnVideoOpen = (Button)  mOpenChooserDialog.findViewById(R.id.videoButton);
            // Camera and video clicks go through CustomClickListener. It dismisses
            // mOpenChooserDialog before opening the share screen, so that field must hold this
            // dialog when they are clicked.
            registerView(btnCameraOpen);
            registerView(btnVideoOpen);
            btnUploadCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOpenChooserDialog.dismiss();
                }
            });
            mOpenChooserDialog.show();
        } catch (Exception e) {
            LoggerUtil.error(LMCTrainerProfileFragment.class, LoggerUtil.getStackTrace(e));
        }
    }

    /**
     * This method is used to call share trainer post screen
     */
    private void openSharePostScreen(Boolean cameraClicked,Boolean videoClicked) {
        // The share screen receives camera_clicked and video_clicked as booleans. The camera
        // button sends true/false, the video button sends false/true, and the share link sends
        // false/false. The bundle also carries this screen's enum and the viewed user's id.
        Bundle extras = new Bundle();
        if (cameraClicked){
            extras.putSerializable("camera_clicked",true);
        }else{
            extras.putSerializable("camera_clicked",false);
        }
        if (videoClicked){
            extras.putSerializable("video_clicked",true);
        }else{
            extras.putSerializable("video_clicked",false);
        }
        extras.putSerializable("ScreenName", LMCScreenNameEnum.TRAINER_PROFILE_SCREEN);
        extras.putString("UserId",userId);
        // Requires the host activity to be an LMCButtonsHostActivity; any other host makes this
        // cast throw ClassCastException.
        FragmentManager fragmentManager = ((LMCButtonsHostActivity) mActivity).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        LMCUserProfileSharePostFragment lmcShareTrainerProfileFragment = new LMCUserProfileSharePostFragment();
        lmcShareTrainerProfileFragment.setArguments(extras);
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        // The share screen is added into tabFrameLayout over the current content and put on the
        // back stack, so a back step removes it again.
        fragmentTransaction.add(R.id.tabFrameLayout, lmcShareTrainerProfileFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * This method is used to handle click on follow or unfollow button
     */
    private void followUnFollowImageClicked() {
        // The action is chosen from the label. Trimmed text equal to "Follow" in any case sends a
        // follow; any other text sends an unfollow. setTrainerData and
        // handleFollowUnFollowResponse keep the label matched to the follow state.
        if (mFollowUnFollowTrainerText.getText().toString().trim().equalsIgnoreCase("Follow")) {
            doFollowUnFollow("true", true);
        } else {
            doFollowUnFollow("false", false);
        }
    }

    /**
     * This method is used to call follow unfollow webservice
     *
     * @param isFollow This is of string type and true or false
     * @param follow   This is of Boolean type and true or false
     */
    private void doFollowUnFollow(String isFollow, boolean follow) {
        // No request is made until a profile has loaded, because the trainer id comes from
        // trainerData.
        if (trainerData != null) {
            LMCUtils.showProgressDialog(getActivity(), true);
            // Sends the follow flag as the string "true" or "false", the target type "trainer" and
            // the trainer id.
            LMCFollowUnfollowRequest request = new LMCFollowUnfollowRequest(isFollow, "trainer", trainerData.getTrainerId());
            LMCRestClient lmcRestClient = new LMCRestClient();
            Call<LMCFollowUnfollowResponse> call = lmcRestClient.getApi().followUnfollowRequest("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), request);
            call.enqueue(new Callback<LMCFollowUnfollowResponse>() {
                @Override
                public void onResponse(Call<LMCFollowUnfollowResponse> call, Response<LMCFollowUnfollowResponse> response) {
                    LMCLogger.i(TAG, "followUnfollow Response: " + response.toString());
                    LMCUtils.dismissProgressDialog();
                    // The boolean copy of the flag, captured from the click, tells the handler
                    // which button state to show once the server agrees.
                    handleFollowUnFollowResponse(response.body(), follow);
                }

                @Override
                public void onFailure(Call<LMCFollowUnfollowResponse> call, Throwable t) {
                    LMCUtils.dismissProgressDialog();
                    LMCLogger.i(TAG, "followUnfollow Response:error " + t.getMessage());
                    CommonMethod.showAlert(t.getMessage(), getActivity());
                }
            });
        }
    }

    /**
     * This method is used to handle follow unfollow response
     *
     * @param response This is of type object
     * @param follow   This is of Boolean type and true or false
     */
    private void handleFollowUnFollowResponse(LMCFollowUnfollowResponse response, boolean follow) {
        // A null body shows a generic error. Here the result flag is read as a boolean, unlike the
        // string flags in the other handlers.
        if (response != null) {
            // The button changes only after the server confirms. A reply carrying an error leaves
            // it as it was. The held details change too, as each page of posts re-binds the
            // header from them.
            if (response.getErrorMessage() == null && response.getIsResultTrue()) {
                trainerData.setIsFollowByLoginUser(String.valueOf(follow));
                if (follow) {
                    mFollowUnFollowTrainerImage.setImageResource(R.mipmap.follow);
                    mFollowUnFollowTrainerText.setText(getString(R.string.unfollow));
                } else {
                    mFollowUnFollowTrainerImage.setImageResource(R.mipmap.un_follow);
                    mFollowUnFollowTrainerText.setText(getString(R.string.follow));
                }
            }
        } else {
            CommonMethod.showAlert(getString(R.string.error), getActivity());
        }
    }

    /**
     * This method is used to pass the parameter for the webservice
     * @param trainerProfileDetails This is the object type
     * @param showDialog This is used to show loading on first click and swipe to refresh
     * @param numberFrom This is used to set the from number
     * @param numberTo This is used to set the to number
     */
    private void callTrainerPostListData(LMCTrainerProfileDetails trainerProfileDetails, boolean showDialog, String numberFrom, String numberTo) {
        // Wraps only the trainer id as the request parameter; the page bounds travel separately as
        // strings.
        LMCTrainerRequestParam requestParam = new LMCTrainerRequestParam(trainerProfileDetails.getTrainerId());
        getTrainerProfilePostList(trainerProfileDetails, numberFrom, numberTo, requestParam, showDialog);
    }

    /**
     * This method is used to get trainer profile post list
     *
     * @param trainerProfileDetails This is type of object
     * @param numberFrom             This is used to set from number
     * @param numberTo               This is used to set to number
     * @param requestParam           This is used to get the object of type
     * @param showDialog This is used to show loading on first click and swipe to refresh
     */
    private void getTrainerProfilePostList(final LMCTrainerProfileDetails trainerProfileDetails, String numberFrom, String numberTo, LMCTrainerRequestParam requestParam, boolean showDialog) {
        LMCLogger.i(TAG, "getTrainerProfilePostList");
        // Passes showDialog on to the progress dialog helper. Callers give true for the first load
        // and false for refresh and load-more.
        LMCUtils.showProgressDialog(getActivity(), showDialog);
        LMCTrainerPostListRequest request = new LMCTrainerPostListRequest(numberFrom, numberTo, requestParam);
        LMCRestClient lmcRestClient = new LMCRestClient();
        Call<LMCTrainerPostListResponse> call = lmcRestClient.getApi().getTrainerPostList("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), request);
        call.enqueue(new Callback<LMCTrainerPostListResponse>() {
            @Override
            public void onResponse(Call<LMCTrainerPostListResponse> call, Response<LMCTrainerPostListResponse> response) {
                LMCLogger.i(TAG, "getTrainerProfilePostList Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                // The trainer details are carried through so that the load-more listener and the
                // header refresh use the same profile.
                handleTrainerPostedData(trainerProfileDetails, response.body());
            }

            @Override
            public void onFailure(Call<LMCTrainerPostListResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "getTrainerProfilePostList Response:error " + t.getMessage());
                mSwipeRefreshLayout.setRefreshing(false);
                // Drops the trailing null loading row if onLoadMore added one, so a failed page
                // leaves only real posts. notifyItemRemoved uses the new size, which equals the
                // removed row's old index.
                if (!trainerPostList.isEmpty() && trainerPostList.get(trainerPostList.size() - 1) == null) {
                    trainerPostList.remove(trainerPostList.size() - 1);
                    trainerPostRecyclerAdapter.notifyItemRemoved(trainerPostList.size());
                }
                // setLoaded is called here just as setAdapterData calls it on success, so the
                // adapter gets the same call whether the page arrives or fails.
                trainerPostRecyclerAdapter.setLoaded();
                CommonMethod.showAlert(t.getMessage(), getActivity());
            }
        });
    }

    /**
     * This method is used to handle trainer profile post response
     * @param trainerProfileDetails This is the object type
     * @param trainerPostListResponse This is the object type of response
     */
    private void handleTrainerPostedData(LMCTrainerProfileDetails trainerProfileDetails, LMCTrainerPostListResponse trainerPostListResponse) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Removes the last entry whenever the list is non-empty, taking it to be the null loading
        // row that onLoadMore appended before this request. After a swipe refresh, and on the
        // first load, the list is empty and nothing is removed.
        if (trainerPostList != null && trainerPostList.size() != 0) {
            trainerPostList.remove(trainerPostList.size() - 1);
            trainerPostRecyclerAdapter.notifyItemRemoved(trainerPostList.size());
        }
        // A null body or null jsonData adds no rows, but the header is still re-bound at the end.
        if (trainerPostListResponse != null && trainerPostListResponse.getJsonData() != null) {
            trainerPostList.addAll(trainerPostListResponse.getJsonData().getTotalList());
            // totalCount arrives as a string and must parse as an int; a non-numeric value throws.
            // Example: with a total of 120, the list holds 50 after the first page, so load-more
            // is armed. After the second page it holds 100 and load-more is armed again. At 120
            // the adapter is only refreshed.
            final int totalCount = Integer.parseInt(trainerPostListResponse.getJsonData().getTotalCount());
            if (trainerPostList.size() < totalCount) {
                setAdapterData();
                header.setVisibility(View.VISIBLE);
                trainerPostRecyclerAdapter.setOnLoadMoreListener(new LMCOnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // This null row is what handleTrainerPostedData and the failure path
                        // remove when the page returns.
                        trainerPostList.add(null);
                        trainerPostRecyclerAdapter.notifyItemInserted(trainerPostList.size() - 1);
                        // Both bounds come from the placeholder's index. With 50 posts loaded, the
                        // placeholder sits at index 50, so the request carries "50" and "100".
                        int lastIndex = trainerPostList.size() - 1;
                        String numberFrom = String.valueOf(lastIndex);
                        String numberTo = String.valueOf(lastIndex + 50);
                        callTrainerPostListData(trainerProfileDetails, false, numberFrom, numberTo);
                    }
                });
            } else {
                setAdapterData();
            }
        }
        // Re-binds the header after every page reply, including one with a null body.
        setTrainerData(trainerProfileDetails);
    }

    /**
     * This method is used to set the adapter data.
     */
    private void setAdapterData() {
        // Used after each whole-list change (new page, delete, boom, comment count, new post). It
        // notifies the adapter of the full change and then calls setLoaded.
        trainerPostRecyclerAdapter.notifyDataSetChanged();
        trainerPostRecyclerAdapter.setLoaded();
    }

    /**
     * This method is used to send the delete request for a trainer post
     *
     * @param RequestedTrainerData This is of object type
     */
    public void deleteRequestedTrainerData(final UserProfileGetPostTotalList RequestedTrainerData) {
        LMCLogger.i(TAG, "deleteRequestedTrainerData");
        LMCUtils.showProgressDialog(getActivity(), true);
        // Only the post id is sent. The same request class serves delete, boom, and the cleanup
        // delete after a cancelled upload.
        String PostId = RequestedTrainerData.getPostId();
        LMCBoomDeleteRequest lmcBoomDeleteRequest = new LMCBoomDeleteRequest(PostId);
        LMCRestClient lmcRestClient = new LMCRestClient();
        Call<LMCDeletePostResponse> call = lmcRestClient.getApi().deletePost("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), lmcBoomDeleteRequest);
        call.enqueue(new Callback<LMCDeletePostResponse>() {
            @Override
            public void onResponse(Call<LMCDeletePostResponse> call, Response<LMCDeletePostResponse> response) {
                LMCLogger.i(TAG, "deleteRequestedTrainerData Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                // The original post object is passed on so that the handler can find its row after
                // the reply.
                handleTrainerDeleteResponse(RequestedTrainerData, response.body());
            }

            @Override
            public void onFailure(Call<LMCDeletePostResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "deleteRequestedTrainerData Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), getActivity());
            }
        });
    }

    /**
     * This method is used to handle the delete post response
     *
     * @param requestedTrainerData This is type of object
     * @param response       This is type of object
     */
    private void handleTrainerDeleteResponse(UserProfileGetPostTotalList requestedTrainerData, LMCDeletePostResponse response) {
        LMCLogger.i(TAG, "handleTrainerDeleteResponse");
        if (response != null) {
            if (response.getErrorMessage() == null && response.getIsResultTrue().equalsIgnoreCase("true")) {
                // The row is found with a probe object built from the post id alone, so indexOf
                // matches only if that class's equals compares post ids. A row that is already
                // gone (index -1) is skipped, and then no alert is shown.
                UserProfileGetPostTotalList dataItem = new UserProfileGetPostTotalList(requestedTrainerData.getPostId());
                int elementIndex = trainerPostList.indexOf(dataItem);
                if (elementIndex >= 0) {
                    trainerPostList.remove(elementIndex);
                    setAdapterData();
                    CommonMethod.showAlert(getString(R.string.delete_post),getActivity());
                }
            } else if (response.getErrorMessage() != null && response.getIsResultTrue().equalsIgnoreCase("false")) {
                CommonMethod.showAlert(response.getErrorMessage(), getActivity());
            }
        } else {
            CommonMethod.showAlert(getString(R.string.title_alert_error), getActivity());
        }
    }

    /**
     * This method is used to send the boom request for a trainer post
     *
     * @param RequestedTrainerData This is of object type
     */
    public void boomRequestedTrainerData(final UserProfileGetPostTotalList RequestedTrainerData) {
        LMCLogger.i(TAG, "boomRequestedTrainerData");
        LMCUtils.showProgressDialog(getActivity(), true);
        String PostId = RequestedTrainerData.getPostId();
        LMCBoomDeleteRequest lmcBoomDeleteRequest = new LMCBoomDeleteRequest(PostId);
        LMCRestClient lmcRestClient = new LMCRestClient();
        // Same post-id request as delete, sent to the boom call. The reply's jsonData carries the
        // new count.
        final Call<LMCBoomResponse> call = lmcRestClient.getApi().doBoomRequest("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), lmcBoomDeleteRequest);
        call.enqueue(new Callback<LMCBoomResponse>() {
            @Override
            public void onResponse(Call<LMCBoomResponse> call, Response<LMCBoomResponse> response) {
                LMCLogger.i(TAG, "boomRequestedTrainerData Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                handleTrainerBoomResponse(RequestedTrainerData, response.body());
            }

            @Override
            public void onFailure(Call<LMCBoomResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "boomRequestedTrainerData Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), getActivity());
            }
        });
    }

    /**
     * This method is used to handle the boom response of the trainer profile post
     *
     * @param requestedTrainerData This is type of object
     * @param response       This is the type of object
     */
    private void handleTrainerBoomResponse(UserProfileGetPostTotalList requestedTrainerData, LMCBoomResponse response) {
        LMCLogger.i(TAG, "handleTrainerBoomResponse");
        if (response != null) {
            // On success the row's boom count is replaced with the server's count, not raised
            // locally, and the row is marked as boomed by the logged-in user.
            if (response.getErrorMessage() == null && response.getIsResultTrue().equalsIgnoreCase("true")) {
                if(trainerPostList !=null) {
                    UserProfileGetPostTotalList dataItem = new UserProfileGetPostTotalList(requestedTrainerData.getPostId());
                    int elementIndex = trainerPostList.indexOf(dataItem);
                    if (elementIndex >= 0) {
                        trainerPostList.get(elementIndex).setBoomsCount(response.getJsonData().getCount());
                        trainerPostList.get(elementIndex).setIsLoginUserBoom(getString(R.string.TRUE));
                        setAdapterData();
                    }
                }
            } else if (response.getErrorMessage() != null && response.getIsResultTrue().equalsIgnoreCase("false")) {
                CommonMethod.showAlert(response.getErrorMessage(), getActivity());
            }
        } else {
            CommonMethod.showAlert(getString(R.string.title_alert_error), getActivity());
        }
    }

    /**
     * This method is used to send data on boom screen
     * @param RequestedBoomsTrainerData This is the object type
     */
    public void openTrainerBoomScreen(final UserProfileGetPostTotalList RequestedBoomsTrainerData) {
        Bundle extras = new Bundle();
        // Sets the post type on the object passed in, so the caller's instance changes as well,
        // before it goes into the arguments.
        RequestedBoomsTrainerData.setPostType("NewsFeedPost");
        extras.putSerializable("SERIALIZEDOBJECT", RequestedBoomsTrainerData);
        // Uses getActivity()'s support fragment manager, unlike openSharePostScreen, which uses
        // the cached mActivity. The new screen is added with its class name as tag.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        LMCUserPostBoomViewFragment lmcUserPostBoomViewFragment = new LMCUserPostBoomViewFragment();
        lmcUserPostBoomViewFragment.setArguments(extras);
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        fragmentTransaction.add(R.id.tabFrameLayout, lmcUserPostBoomViewFragment, "LMCUserPostBoomViewFragment");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }


    /**
     * This method is used to open the comment screen of the trainer profile
     *
     * @param RequestedCommentsTrainerData This is of type object
     */
    public void doTrainerComment(UserProfileGetPostTotalList RequestedCommentsTrainerData) {
        // Same set-up as the boom screen, plus the ScreenName enum. The animations are set before
        // add, which is the order they need.
        Bundle extras = new Bundle();
        RequestedCommentsTrainerData.setPostType("NewsFeedPost");
        extras.putSerializable("SERIALIZEDOBJECT", RequestedCommentsTrainerData);
        extras.putSerializable("ScreenName", LMCScreenNameEnum.TRAINER_PROFILE_SCREEN);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        LMCUserPostCommentFragment lmcUserPostCommentFragment = new LMCUserPostCommentFragment();
        lmcUserPostCommentFragment.setArguments(extras);
        fragmentTransaction.add(R.id.tabFrameLayout, lmcUserPostCommentFragment, "LMCUserPostCommentFragment");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * This method is used to update the comment data on the trainer profile
     *
     * @param commentDataItem This is type of object
     */

    public void updateTrainerCommentData(LMCCommentTotalList commentDataItem) {
        if(trainerPostList!=null) {
            UserProfileGetPostTotalList dataItem = new UserProfileGetPostTotalList(commentDataItem.getPostId());
            int elementIndex = trainerPostList.indexOf(dataItem);
            if (elementIndex >= 0) {
                // The stored count is a string. It is parsed, raised by one and stored back, so
                // "3" becomes "4"; a non-numeric count throws NumberFormatException. The row is
                // found by post id in the same way as in the delete handler.
                int commentCount = Integer.parseInt(trainerPostList.get(elementIndex).getCommentsCount());
                commentCount += 1;
                trainerPostList.get(elementIndex).setCommentsCount(String.valueOf(commentCount));
                trainerPostList.get(elementIndex).setIsLoginUserComment(getString(R.string.TRUE));
                setAdapterData();
            }
        }
    }

    /**
     * This method opens the share post screen with the trainer image passed as parameter.
     * @param trainerProfileDetails This is the object type
     */
    private void openTrainerSharePostScreen(LMCTrainerProfileDetails trainerProfileDetails) {
        // Hands the share screen a UserProfileDetailsJsonData that wraps only the trainer's image
        // URL.
        UserProfileDetailsJsonData userProfileDetailsJsonData = new UserProfileDetailsJsonData(trainerProfileDetails.getTrainerImageURL());
        Bundle extras = new Bundle();
        extras.putSerializable("SERIALIZEDOBJECT", userProfileDetailsJsonData);
        extras.putSerializable("ScreenName", LMCScreenNameEnum.TRAINER_PROFILE_SCREEN);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        LMCUserProfileSharePostFragment lmcUserProfileSharePostFragment = new LMCUserProfileSharePostFragment();
        lmcUserProfileSharePostFragment.setArguments(extras);
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        fragmentTransaction.add(R.id.tabFrameLayout, lmcUserProfileSharePostFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * This method is called to share a message post, optionally with an image or video, on the trainer profile
     * @param shareMessage This is of type String
     * @param postedImageVideoPath This is of type String
     */
    public void updateTrainerPostList(String shareMessage, String postedImageVideoPath) {
        LMCLogger.i(TAG, "updateTrainerPostList");
        LMCStreamShareMessage streamMessage = new LMCStreamShareMessage(shareMessage);
        if (trainerData == null) {
            CommonMethod.showAlert(getString(R.string.error), getActivity());
            return;
        }
        LMCUtils.showProgressDialog(getActivity(), true);
        boolean isTextDataSent;
        // The flag is "false" when a media path is given and "true" for a text-only post. For
        // example, "/x/a.jpg" gives "false", and a null or empty path gives "true". It is sent in
        // string form.
        if (postedImageVideoPath != null && !postedImageVideoPath.isEmpty()) {
            isTextDataSent = false;
        }else {
            isTextDataSent = true;
        }
        // This requires trainerData from a successful profile load, checked above.
        String trainerId = trainerData.getTrainerId();
        final LMCShareTrainerProfilePostRequest lmcShareTrainerProfilePostRequest = new LMCShareTrainerProfilePostRequest(String.valueOf(isTextDataSent), streamMessage, trainerId);
        LMCLogger.e(TAG,lmcShareTrainerProfilePostRequest.toString());
        LMCRestClient lmcRestClient = new LMCRestClient();
        Call<LMCShareProfilePostResponse> call = lmcRestClient.getApi().shareTrainerMessagePost("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), lmcShareTrainerProfilePostRequest);
        call.enqueue(new Callback<LMCShareProfilePostResponse>() {
            @Override
            public void onResponse(Call<LMCShareProfilePostResponse> call, Response<LMCShareProfilePostResponse> response) {
                LMCLogger.i(TAG, "updateTrainerPostList Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                // The media path travels with the reply so that setUpdatePostData can decide
                // whether an upload follows.
                handleSharedTrainerMessagePost(response.body(), postedImageVideoPath);
            }

            @Override
            public void onFailure(Call<LMCShareProfilePostResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "updateTrainerPostList Response:error " + t.getMessage());
                // A failure whose message is "socket closed", in any case, shows no alert; every
                // other failure shows its message.
                if (!t.getMessage().equalsIgnoreCase("socket closed")) {
                    CommonMethod.showAlert(t.getMessage(), getActivity());
                }
            }
        });
    }

    /**
     * This method is used to handle shared message post on trainer profile
     * @param shareProfilePostResponse This is the object type response
     * @param postedImageVideoPath This is of type String
     */
    private void handleSharedTrainerMessagePost(LMCShareProfilePostResponse shareProfilePostResponse, String postedImageVideoPath) {
        LMCLogger.i(TAG, "handleSharedMessagePost");
        if (shareProfilePostResponse != null) {
            if (shareProfilePostResponse.getErrorMessage() == null && shareProfilePostResponse.getIsResultTrue().equalsIgnoreCase("true")) {
                setUpdatePostData(shareProfilePostResponse.getJsonData(), postedImageVideoPath);
            } else if (shareProfilePostResponse.getErrorMessage() != null && shareProfilePostResponse.getIsResultTrue().equalsIgnoreCase("false")) {
                CommonMethod.showAlert(shareProfilePostResponse.getErrorMessage(), getActivity());
            }

        } else {
            CommonMethod.showAlert(getString(R.string.title_alert_error), getActivity());
        }
    }

    /**
     * This method is used to set the updated post to list
     * @param postData This is the type of object
     * @param postedImageVideoPath This is of type String
     */
    private void setUpdatePostData(LMCShareProfilePostJsonData postData, String postedImageVideoPath) {
        // With media, the local row is added only after the upload succeeds. Without media, it is
        // added now.
        if (postedImageVideoPath != null && !postedImageVideoPath.isEmpty()){
            uploadTrainerPostMedia(postData, postData.getPostId(), postedImageVideoPath);
        }else{
            updateTrainerPostList(postData, postedImageVideoPath);
        }
    }

    /**
     * This method is called to update the post data on trainer profile
     * @param postData This is type of object
     * @param postedImageVideoPath This is of type String
     */
    private void updateTrainerPostList(LMCShareProfilePostJsonData postData, String postedImageVideoPath) {
        // Builds the local row from the server's post data but points the picture or video entry
        // at the device file. The new post therefore shows at once, without a reload.
        UserProfileGetPostTotalList getProfilePostTotalListJsonData;
        if (postedImageVideoPath != null && !postedImageVideoPath.isEmpty()) {
            // LMCUtils.isImageUrl picks the branch; a path it does not class as an image is
            // treated as a video.
            if (LMCUtils.isImageUrl(postedImageVideoPath)) {
                Uri uri = Uri.fromFile(new File(postedImageVideoPath));
                String picsUrl = Uri.decode(uri.toString());
                PicListFile picListFile = new PicListFile(null,picsUrl, null,null,null,null,null);
                List<PicListFile> picListArrayList = new ArrayList<>();
                picListArrayList.add(picListFile);
                getProfilePostTotalListJsonData = new UserProfileGetPostTotalList(
                        postData.getPostId(), postData.getPostedByImageUrl(), postData.getUserName(), postData.getPostedDate(), postData.getDbPostedDate(),
                        postData.getMessage(), postData.getBoomsCount(), postData.getIsLoginUserBoom(),
                        postData.getCommentsCount(), postData.getIsLoginUserComment(),
                        postData.getPostedBy(), null, picListArrayList, postData.getUserId(),postData.getUserType(),postData.getTargetID(),postData.getTargetType(),postData.getIsJoinedTeam());
            } else {
                Uri uri = Uri.fromFile(new File(postedImageVideoPath));
                String videoUrl = Uri.decode(uri.toString());
                VideoListFile videoListFile = new VideoListFile(null, null, null, videoUrl, null, null, null);
                List<VideoListFile> videoListFileArrayList = new ArrayList<>();
                videoListFileArrayList.add(videoListFile);
                getProfilePostTotalListJsonData = new UserProfileGetPostTotalList(
                        postData.getPostId(), postData.getPostedByImageUrl(), postData.getUserName(), postData.getPostedDate(), postData.getDbPostedDate(),
                        postData.getMessage(), postData.getBoomsCount(), postData.getIsLoginUserBoom(),
                        postData.getCommentsCount(), postData.getIsLoginUserComment(),
                        postData.getPostedBy(), videoListFileArrayList, null, postData.getUserId(),postData.getUserType(),postData.getTargetID(),postData.getTargetType(),postData.getIsJoinedTeam());
            }
        } else {
            getProfilePostTotalListJsonData = new UserProfileGetPostTotalList(
                    postData.getPostId(), postData.getPostedByImageUrl(), postData.getUserName(), postData.getPostedDate(), postData.getDbPostedDate(),
                    postData.getMessage(), postData.getBoomsCount(), postData.getIsLoginUserBoom(),
                    postData.getCommentsCount(), postData.getIsLoginUserComment(),
                    postData.getPostedBy(), null, null, postData.getUserId(),postData.getUserType(),postData.getTargetID(),postData.getTargetType(),postData.getIsJoinedTeam());
        }
        if(trainerPostList !=null){
            // New posts go in at index 0, above every loaded page.
            trainerPostList.add(0, getProfilePostTotalListJsonData);
            setAdapterData();
        }
    }

    /**
     * This method is used to upload the image or video of a post on trainer profile
     * @param postData This is the type of object
     * @param postId This is the type of object
     * @param postedImageVideoPath This is of type String
     */
    private void uploadTrainerPostMedia(final LMCShareProfilePostJsonData postData,final String postId, final String postedImageVideoPath) {
        // Shows the progress panel with its cancel icon before the call starts; both callbacks
        // hide it again.
        mProgressBarView.setVisibility(View.VISIBLE);
        if (LMCUtils.isImageUrl(postedImageVideoPath)) {
            // A compressed copy of the photo is made and uploaded. The name and extension come
            // from the original path and also go into the upload URL.
            final String fileName = LMCUtils.getFileName(postedImageVideoPath);
            final String fileExtension = LMCUtils.getFileExtension(postedImageVideoPath);
            final File compressedImage = LMCUtils.getCompressedImage(fileName, fileExtension, postedImageVideoPath);
            final MultipartBody.Part body = prepareFilePart(compressedImage);
            String url = getUrl(postId, fileName, fileExtension);
            callUploadMedia = new LMCRestClient().getApi().uploadAndroidPhoto("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), body, url);
            callUploadMedia.enqueue(new Callback<LMCAndroidPhotoUploadResponse>() {
                @Override
                public void onResponse(Call<LMCAndroidPhotoUploadResponse> call, Response<LMCAndroidPhotoUploadResponse> response) {
                    LMCLogger.i(TAG, "uploadPostMedia Response: " + response.toString());
                    LMCUtils.dismissProgressDialog();
                    mProgressBarView.setVisibility(View.GONE);
                    // The post list changes only through handleAndroidMediaUploadData, and only
                    // when it gets a successful reply.
                    handleAndroidMediaUploadData(postData, response.body(), postedImageVideoPath);
                }

                @Override
                public void onFailure(Call<LMCAndroidPhotoUploadResponse> call, Throwable t) {
                    LMCUtils.dismissProgressDialog();
                    LMCLogger.i(TAG, "uploadPostMedia Response:error " + t.getMessage());
                    mProgressBarView.setVisibility(View.GONE);
                    // A cancelled call or a "Socket closed" failure is treated as a user cancel. The
                    // text post created before the upload is then deleted on the server. Other
                    // failures leave that post in place.
                    if (call.isCanceled() || "Socket closed".equalsIgnoreCase(t.getMessage())){
                        Toast.makeText(getActivity(),"Image upload cancelled!",Toast.LENGTH_LONG).show();
                        deletePostOnMediaUploadCancel(postId);
                    }else{
                        CommonMethod.showAlert(t.getMessage(), getActivity());
                    }
                }
            });
        }else{
            //uploading video to network
            final MultipartBody.Part body = prepareFilePart(new File(postedImageVideoPath));
            // Videos are sent as the original file, with only the post id in the URL.
            String videoUrl = getVideoUrl(postId);
            callUploadMedia = new LMCRestClient().getApi().uploadAndroidVideo("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), body, videoUrl);
            callUploadMedia.enqueue(new Callback<LMCAndroidPhotoUploadResponse>() {
                @Override
                public void onResponse(Call<LMCAndroidPhotoUploadResponse> call, Response<LMCAndroidPhotoUploadResponse> response) {
                    LMCLogger.i(TAG, "uploadPostMedia Response: " + response.toString());
                    LMCUtils.dismissProgressDialog();
                    mProgressBarView.setVisibility(View.GONE);
                    handleAndroidMediaUploadData(postData, response.body(), postedImageVideoPath);
                }

                @Override
                public void onFailure(Call<LMCAndroidPhotoUploadResponse> call, Throwable t) {
                    LMCUtils.dismissProgressDialog();
                    LMCLogger.i(TAG, "uploadPostMedia Response:error " + t.getMessage());
                    mProgressBarView.setVisibility(View.GONE);
                    if (call.isCanceled() || "Socket closed".equalsIgnoreCase(t.getMessage())){
                        Toast.makeText(getActivity(),"Video upload cancelled!",Toast.LENGTH_LONG).show();
                        deletePostOnMediaUploadCancel(postId);
                    }else{
                        CommonMethod.showAlert(t.getMessage(), getActivity());
                    }
                }
            });
        }
    }

    /**
     * This method is used to cancel Media upload to server using Retrofit
     */
    private void cancelUploadMedia(){
        // Cancelling makes Retrofit call onFailure with isCanceled() true, which deletes the
        // unfinished post through deletePostOnMediaUploadCancel. If no upload has been started,
        // nothing happens.
        if (callUploadMedia != null) {
            callUploadMedia.cancel();
            mProgressBarView.setVisibility(View.GONE);
        }
    }

    /**
     * Deletes on the server the post that was created before a cancelled upload. The local list
     * needs no change, because the row is added only after a successful upload, so a successful
     * reply is only logged.
     */
    private void deletePostOnMediaUploadCancel(final String postId) {
        LMCLogger.i(TAG, "deletePostOnMediaUploadCancel");
        LMCUtils.showProgressDialog(getActivity(), true);
        LMCBoomDeleteRequest lmcBoomDeleteRequest = new LMCBoomDeleteRequest(postId);
        LMCRestClient lmcRestClient = new LMCRestClient();
        final Call<LMCDeletePostResponse> call = lmcRestClient.getApi().deletePost("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), lmcBoomDeleteRequest);
        call.enqueue(new Callback<LMCDeletePostResponse>() {
            @Override
            public void onResponse(Call<LMCDeletePostResponse> call, Response<LMCDeletePostResponse> response) {
                LMCLogger.i(TAG, "deleteRequestedData Response: " + response.toString());
                LMCUtils.dismissProgressDialog();

            }

            @Override
            public void onFailure(Call<LMCDeletePostResponse> call, Throwable t) {
                LMCLogger.i(TAG, "deleteRequestedData Response:error " + t.getMessage());
                LMCUtils.dismissProgressDialog();
                CommonMethod.showAlert(t.getMessage(), getActivity());
            }
        });
    }

    private void handleAndroidMediaUploadData(LMCShareProfilePostJsonData postData, LMCAndroidPhotoUploadResponse mediaUploadResponse, String postedImageVideoPath) {
        if (mediaUploadResponse != null) {
            // On success the server's message is shown and the local row with the device file is
            // added. An error reply shows its message and adds no row.
            if (mediaUploadResponse.getErrorMessage() == null && mediaUploadResponse.getIsResultTrue().equalsIgnoreCase("true")) {
                CommonMethod.showAlert(mediaUploadResponse.getJsonData().getMessage(),getActivity());
                updateTrainerPostList(postData, postedImageVideoPath);
            } else if (mediaUploadResponse.getErrorMessage() != null && mediaUploadResponse.getIsResultTrue().equalsIgnoreCase("false")) {
                CommonMethod.showAlert(mediaUploadResponse.getErrorMessage(), getActivity());
            }
        } else {
            CommonMethod.showAlert(getString(R.string.title_alert_error), getActivity());
        }
    }

    /**
     * Used by both photo and video uploads. The part is named "file" and carries the file's own
     * name.
     */
    @NonNull
    private MultipartBody.Part prepareFilePart(File compressedFile) {
        //Create request body with the file, reporting upload progress to this fragment
        final LMCProgressRequestBody fileBody = LMCProgressRequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), compressedFile, this);
        //Create MultipartBody.Part using file request-body,file name and part name
        return MultipartBody.Part.createFormData("file", compressedFile.getName(), fileBody);
    }

    /**
     * Builds the photo upload path with a JSON object in the query. For postId "12", name "pic"
     * and extension "jpg" it gives
     * Challenge/UploadResultPhotoByAndriod?MessageStreamId={"MessageStreamId":12,"PicBase64String":"","PicName":"pic","PicExtension":"jpg","ImageMode":"p","Height":"null","Width":"null"}.
     * The id is unquoted, and the null literals become the text "null".
     */
    private String getUrl(String postId,
                          String fileName,
                          String fileExtension) {
        return "Challenge/UploadResultPhotoByAndriod" + "?MessageStreamId={\"MessageStreamId\":" + postId + ","
                + "\"PicBase64String\":\"\",\"PicName\":\"" + fileName + "\"," + "\"PicExtension\":\"" + fileExtension + "\","
                + "\"ImageMode\":\"p\",\"Height\":\"" + null + "\",\"Width\":\"" + null + "\"}";
    }

    /**
     * For postId "12" this gives Challenge/UploadResultVideoByAndroid?MessageStreamId=12.
     */
    private String getVideoUrl(String postId) {
        return "Challenge/UploadResultVideoByAndroid" + "?MessageStreamId=" + postId;
    }
    @Override
    public void showProgress(final int progress) {
        // LMCProgressRequestBody calls this while it writes the file. The value is posted to the
        // UI thread before the ProgressBar is touched, whatever thread reports it.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProgressBar.setProgress(progress);
            }
        });
    }

    /**
     * This method is called when user clicks on any of the image present on trainer post
     * @param postData This is the post holding the picture list
     */
    public void openClickedImage(UserProfileGetPostTotalList postData) {
        // Shows the first picture of the post full-screen. The dialog is shown before the URL is
        // read, so for a post without pictures the dialog is already up when the exception is
        // caught and logged.
        try {
            final Dialog showClickedDialog = new Dialog(getActivity(), R.style.DialogSlideAnim);
            showClickedDialog.getWindow().setGravity(Gravity.CENTER);
            showClickedDialog.setContentView(R.layout.dialog_open_image);
            showClickedDialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
            showClickedDialog.setCancelable(true);
            ImageView crossImage = (ImageView) showClickedDialog.findViewById(R.id.closeDialogImage);
            ImageView showClickedImage = (ImageView) showClickedDialog.findViewById(R.id.showClickedImage);
            crossImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showClickedDialog.dismiss();
                }
            });
            showClickedDialog.show();
            String imageUrl = postData.getPicList().get(0).getPicsUrl();
            PicassoUtils.loadImageUrl(imageUrl, R.mipmap.noimage, showClickedImage);
        } catch (Exception e) {
            LoggerUtil.error(LMCTrainerProfileFragment.class, LoggerUtil.getStackTrace(e));
        }
    }

    /**
     * This method is used to handle video view on click
     * @param postData This is of type object
     */
    public void openClickedVideo(UserProfileGetPostTotalList postData) {
        // Plays only the first video of the post, passing its URL to LMCVideoPlayerActivity under
        // VIDEOURL.
        Intent intent = new Intent(getActivity(), LMCVideoPlayerActivity.class);
        intent.putExtra("VIDEOURL", postData.getVideoList().get(0).getVideoUrl());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The back-key hook needs the view, so it is skipped when there is none.
        if (getView() == null) {
            return;
        }
        handleBackPress();
    }

    /**
     * THis method is called on backpressed
     */
    private void handleBackPress() {
        // The view must be focusable and focused to receive key events. The listener consumes both
        // the down and the up event of the back key and calls onBackPressed only on up, so one
        // press acts once.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        getActivity().onBackPressed();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Custom Click Listener class.
     */
    private class CustomClickListener implements View.OnClickListener {

        /**
         * Called when a view has been clicked.
         *
         * @param view The view that was clicked.
         */
        @Override
        public void onClick(View view) {
            // Dispatches on the view id. The camera and video cases dismiss mOpenChooserDialog,
            // which openCameraVidImageClicked sets when it builds the dialog.
            switch (view.getId()) {
                case R.id.backButtonLinear:
                    // The back button pops this fragment manager's back stack directly; the
                    // hardware back key goes through the activity's onBackPressed instead.
                    getFragmentManager().popBackStack();
                    break;
                case R.id.uploadCancelImage:
                    // Cancels an upload in progress; the upload's onFailure then deletes the post
                    // it belonged to.
                    cancelUploadMedia();
                    break;
                case R.id.sharePostLinear:
                    openSharePostScreen(false,false);
                    break;
                case R.id.cameraButton:
                    mOpenChooserDialog.dismiss();
                    openSharePostScreen(true,false);
                    break;
                case R.id.videoButton:
                    mOpenChooserDialog.dismiss();
                    openSharePostScreen(false,true);
                    break;
            }
        }
    }
}
