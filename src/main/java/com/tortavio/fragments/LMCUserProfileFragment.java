/*
 * Shows one user's profile: a header with name, counts, picture and a follow or edit control,
 * above a paged list of that user's posts, and lets the viewer follow, boom, comment on, delete
 * and share posts with an optional photo or video. Loading runs in a fixed chain: the profile
 * details request succeeds first, its response is carried into every post-list request, and the
 * header is bound from it only after each page of posts arrives. The public methods that take a
 * post item act on rows of the shared post list. Sharing with media is also a chain: the text post
 * is created first, its returned id names the upload, and the row is inserted locally only after
 * the upload succeeds.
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
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.activities.LMCButtonsHostActivity;
import com.tortavio.activities.LMCVideoPlayerActivity;
import com.tortavio.adapters.LMCUserPostRecyclerAdapter;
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
import com.tortavio.model.LMCProfileGetPostListRequest;
import com.tortavio.model.LMCShareProfilePostJsonData;
import com.tortavio.model.LMCShareProfilePostRequest;
import com.tortavio.model.LMCShareProfilePostResponse;
import com.tortavio.model.LMCStreamShareMessage;
import com.tortavio.model.ParamsData;
import com.tortavio.model.PicListFile;
import com.tortavio.model.UserDetailHolder;
import com.tortavio.model.UserProfileDetailsJsonData;
import com.tortavio.model.UserProfileDetailsResponse;
import com.tortavio.model.UserProfileGetPostListResponse;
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
 * Implements LMCProgressUpdate so the upload request body can report progress to showProgress.
 * mActivity, set in onAttach, is the context for every dialog, alert, toast and fragment
 * transaction in this class.
 */
public class LMCUserProfileFragment extends LMCParentFragment implements LMCProgressUpdate
{
    /**
     * Media type given to the progress-reporting body of each upload part.
     */
    private static final String MULTIPART_FORM_DATA="multipart/form-data";
	private static final String TAG = "LMCUserProfileFragment";

	private ImageView mProfileImage, mSmallProfileImage, mFollowUnFollowImage;
	private TextView mCountFollowingText, mCountFollowerText, mUserNameText, mfollowUserNameText;
	private SwipeRefreshLayout mSwipeRefreshLayout;
	private RecyclerViewHeader header;
	private LinearLayout editProfileLinear, followUnfollowLinear;
	private TextView followUnfollowText;
	private Activity mActivity;
	/**
	 * Posts shown by the recycler, handed to the adapter at setup and changed only here, each
	 * change followed by an adapter notify call. A null entry at the end is the loading row added
	 * during load-more.
	 */
	private final List<UserProfileGetPostTotalList> userPostList = new ArrayList<>();
    /**
     * Logged-in user, read from the singleton holder by callWebAPI; used as the fallback owner
     * when no user id or type came in the arguments.
     */
    private UserDetailHolder userDetailHolder = null;
	private LMCUserPostRecyclerAdapter mLMCUserRecyclerAdapter = null;
    /**
     * Details of the shown profile, held once the details request succeeds; follow, edit and share
     * all do nothing or alert until it is set.
     */
    private UserProfileDetailsJsonData userProfileDetailsJsonData = null;
    /**
     * Inline upload bar container, hidden until uploadPostMedia runs and hidden again when the
     * upload ends or is cancelled.
     */
    private RelativeLayout mProgressbarRelative;
    private ProgressBar mProgressBar;
    /**
     * Latest media upload call, kept so cancelUploadMedia can cancel it.
     */
    private Call<LMCAndroidPhotoUploadResponse> callUploadMedia = null;
    /**
     * Profile owner from the arguments; when either is null or empty, requests fall back to the
     * logged-in user's id and type.
     */
    private String userType = "", userId = "";
    /**
     * Sent with the profile details request; stays 0 when the argument is absent or not a number.
     */
    private long notificationId = 0L;
    /**
     * Kept in a field because the shared click listener dismisses it when its camera or video
     * button is tapped.
     */
    private Dialog mOpenChooserDialog;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_user_profile, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
        // Binds views first; the fetch at the end needs the header views, swipe layout and adapter
        // to exist before any response arrives.
        setLayoutRef(view);
		try
		{
			if (getArguments() != null)
			{
				userId = getArguments().getString("UserId");
				userType = getArguments().getString("UserType");
				// Read last, so a missing or non-numeric id throws only after userId and userType
				// are already set; the catch logs it and notificationId stays 0.
				notificationId = Long.parseLong(getArguments().getString("UserNotificationId"));
			}
			else
			{
				LMCLogger.e(TAG,"Argument null.");
			}
		}
		catch(Exception e)
		{
			LoggerUtil.error(LMCUserProfileFragment.class, LoggerUtil.getStackTrace(e));
		}
		// Runs even when the arguments were missing; callWebAPI then falls back to the logged-in
		// user.
		callWebAPI();
	}

	/**
	 * Clears the list and starts a full reload; it is public so a reload can be triggered from
	 * outside. The profile is fetched for the argument user, or for the logged-in user when userId
	 * or userType is null or empty.
	 */
	public void callWebAPI()
	{
		// Load data from server
		userPostList.clear();
		userDetailHolder = LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder();
        // Owner check ignores case: a logged-in id equal to userId shows the edit row and hides
        // follow, anything else does the reverse.
        if((userDetailHolder != null) && (userDetailHolder.getUserId().equalsIgnoreCase(userId)))
        {
            editProfileLinear.setVisibility(View.VISIBLE);
            followUnfollowLinear.setVisibility(View.GONE);
        }
        else
        {
            editProfileLinear.setVisibility(View.GONE);
            followUnfollowLinear.setVisibility(View.VISIBLE);
        }

		if((userId != null) && !userId.isEmpty() && (userType != null) && !userType.isEmpty())
		{
			getProfileDetails(userId, userType, true);
		}
		else
		{
			getProfileDetails(userDetailHolder.getUserId(), userDetailHolder.getUserType(), true);
		}
	}

	/**
	 * Finds every view, attaches the header to the recycler, creates the adapter over userPostList
	 * and wires all clicks. It uses mActivity, which onAttach has set, since the lifecycle
	 * attaches the fragment before creating its view.
	 */
	@SuppressLint("CutPasteId")
    private void setLayoutRef(View view)
	{
		// Search Bar
        EditText searchBar = (EditText)view.findViewById(R.id.searchBarEt);
        searchBar.setBackground(LMCUtils.getSearchBg(mActivity));
        searchBar.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openSearchFragment();
            }
        });

        LinearLayout backButtonLinear = (LinearLayout) view.findViewById(R.id.backButtonLinear);
        backButtonLinear.setVisibility(View.VISIBLE);
        mProgressbarRelative = (RelativeLayout)view.findViewById(R.id.progressbarRelative);
        // The upload bar stays hidden until uploadPostMedia shows it.
        mProgressbarRelative.setVisibility(View.GONE);
        mProgressBar = (ProgressBar)view.findViewById(R.id.progressBar);
        ImageView mUploadCancelImage = (ImageView)view.findViewById(R.id.uploadCancelImage);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.userProfileRecyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
		mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
		// Three colours cycle in the pull-to-refresh spinner; the refresh handler itself is
		// installed only after the profile details load.
		mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.yellow_color);

		// Recycler view header
		header = (RecyclerViewHeader) view.findViewById(R.id.recyclerViewHeader);
		header.setVisibility(View.VISIBLE);
		header.attachTo(recyclerView);

		// Header children are looked up inside the header view rather than the root.
		mProfileImage = (ImageView) header.findViewById(R.id.profileImage);
		mSmallProfileImage = (ImageView) header.findViewById(R.id.smallProfileImage);
		ImageView mEditProfileImage = (ImageView) header.findViewById(R.id.editProfileImage);
		mCountFollowerText = (TextView) header.findViewById(R.id.countFollowerText);
		mCountFollowingText = (TextView) header.findViewById(R.id.countFollowingText);
		mUserNameText = (TextView) header.findViewById(R.id.userNameText);
		mfollowUserNameText = (TextView) header.findViewById(R.id.followUserNameText);
		LinearLayout mSharePostLinear = (LinearLayout) header.findViewById(R.id.sharePostLinear);
		editProfileLinear = (LinearLayout) header.findViewById(R.id.ll_edit_profile);
		followUnfollowLinear = (LinearLayout) header.findViewById(R.id.ll_follow_unfollow);
		mFollowUnFollowImage = (ImageView) header.findViewById(R.id.followUnFollowImageView);
		followUnfollowText = (TextView) header.findViewById(R.id.followUnFollowText);

		// Set Adapter
		mLMCUserRecyclerAdapter = new LMCUserPostRecyclerAdapter(this, userPostList, recyclerView);
		recyclerView.setAdapter(mLMCUserRecyclerAdapter);
        ImageView mediaPostImage = (ImageView)view.findViewById(R.id.mediaPostImage);
        mediaPostImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openCameraVidImageClicked();
            }
        });

        // Local lookup that shadows the field of the same name, which callWebAPI sets later.
        UserDetailHolder userDetailHolder =  LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder();
        if((userDetailHolder != null) && (userDetailHolder.getUserId() != null) && (userDetailHolder.getUserId().equalsIgnoreCase(userId)))
        {
            mediaPostImage.setVisibility(View.VISIBLE);
        }else
        {
            mediaPostImage.setVisibility(View.GONE);
        }
		// register view listener
		registerView(mProfileImage);
		registerView(mEditProfileImage);
		registerView(mSharePostLinear);
        registerView(mUploadCancelImage);
		registerView(mFollowUnFollowImage);
		registerView(backButtonLinear);
	}
	/**
	 * Gives the view a new CustomClickListener; openCameraVidImageClicked also uses it for the
	 * chooser dialog's camera and video buttons.
	 */
	private void registerView(View view)
	{
		view.setOnClickListener(new CustomClickListener());
	}

	// set all click listeners here
	private class CustomClickListener implements View.OnClickListener
	{
		/**
		 * Routes by view id. The camera and video cases come only from chooser dialog buttons, so
		 * mOpenChooserDialog is set whenever they fire; each dismisses it before opening the share
		 * screen with its flag. The large profile image and the edit icon both open the edit
		 * screen, which opens only for the profile owner.
		 */
		@Override
		public void onClick(View v)
		{
			switch(v.getId())
			{
                case R.id.cameraButton:
                {
                    mOpenChooserDialog.dismiss();
                    openSharePostScreen(true, false);
                    break;
                }
                case R.id.videoButton:
                {
                    mOpenChooserDialog.dismiss();
                    openSharePostScreen(false, true);
                    break;
                }
				case R.id.profileImage:
					openProfileEdit();
					break;

				case R.id.editProfileImage:
					openProfileEdit();
					break;

				case R.id.sharePostLinear:
					openSharePostScreen(false, false);
					break;

                case R.id.uploadCancelImage:
                    cancelUploadMedia();
                    break;
				case R.id.followUnFollowImageView:
					followUnFollowImageClicked();
					break;

				case R.id.backButtonLinear:
					// Pops the top back-stack entry, returning to the screen beneath this profile.
					getFragmentManager().popBackStack();
					break;

				default:
					break;
			}
		}
	}

	/**
	 * Passes the choice as Boolean extras: (true, false) from the camera button, (false, true)
	 * from the video button, (false, false) from the share-post row. The share screen is added
	 * over this one, not replacing it, and put on the back stack, so this fragment keeps its list
	 * and comes back on back press.
	 */
	private void openSharePostScreen(Boolean isCameraClicked, Boolean isVideoClicked)
	{
		// Add the share post screen on top of the current Fragment
		Bundle bundle = new Bundle();
        if(isCameraClicked)
        {
            bundle.putSerializable("camera_clicked", true);
        }else
        {
            bundle.putSerializable("camera_clicked", false);
        }
        if(isVideoClicked)
        {
            bundle.putSerializable("video_clicked", true);
        }else
        {
            bundle.putSerializable("video_clicked", false);
        }
		bundle.putSerializable("ScreenName", LMCScreenNameEnum.USER_PROFILE_SCREEN);
		bundle.putString("UserId", userId);
		FragmentTransaction transaction = ((LMCButtonsHostActivity) mActivity).getSupportFragmentManager().beginTransaction();
		LMCUserProfileSharePostFragment baseFragment = new LMCUserProfileSharePostFragment();
		baseFragment.setArguments(bundle);
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
		transaction.add(R.id.tabFrameLayout, baseFragment);
		transaction.addToBackStack(null);
		transaction.commit();
	}

	/**
	 * Decides the action from the visible label: text equal to "Follow", ignoring case and
	 * surrounding spaces, sends a follow ("true"); any other text sends an unfollow ("false").
	 */
	private void followUnFollowImageClicked()
	{
		String status = followUnfollowText.getText().toString().trim();
		if(status.equalsIgnoreCase("Follow"))
		{
			doFollowUnFollow("true", true);
		}else
		{
			doFollowUnFollow("false", false);
		}

	}

	/**
	 * Does nothing until profile details have loaded, since the request targets the held profile's
	 * user id and type. status is the string sent to the server; isFollow is kept for the callback
	 * to pick the new label.
	 */
	private void doFollowUnFollow(String status, final boolean isFollow)
	{
        if (userProfileDetailsJsonData != null)
        {
            LMCUtils.showProgressDialog(mActivity, true);
            LMCFollowUnfollowRequest request = new LMCFollowUnfollowRequest(status, userProfileDetailsJsonData.getUserType(), userProfileDetailsJsonData.getUserId());
            // Every request in this class authenticates with "Basic " followed by the TOKENID
            // value from shared preferences.
            Call<LMCFollowUnfollowResponse> call = new LMCRestClient().getApi().followUnfollowRequest("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), request);
            call.enqueue(new Callback<LMCFollowUnfollowResponse>()
            {
                @Override
                public void onResponse(Call<LMCFollowUnfollowResponse> call, Response<LMCFollowUnfollowResponse> response)
                {
                	LMCLogger.i(TAG, "followUnfollow Response: "+response.toString());
                    LMCUtils.dismissProgressDialog();
                    // The dialog is closed before handling, so an alert from the handler is not
                    // hidden behind it.
                    handleFollowUnFollowResponse(response.body(), isFollow);
                }

                @Override
                public void onFailure(Call<LMCFollowUnfollowResponse> call, Throwable t)
                {
                    LMCUtils.dismissProgressDialog();
                    LMCLogger.i(TAG, "followUnfollow Response:error "+t.getMessage());
                    CommonMethod.showAlert(t.getMessage(), mActivity);
                }
            });
        }
	}

	/**
	 * A null body, as Retrofit gives for a non-success HTTP status, shows the generic error alert.
	 */
	@SuppressLint("SetTextI18n")
    private void handleFollowUnFollowResponse(LMCFollowUnfollowResponse followUnfollowResponse, boolean isFollow)
    {
        if (followUnfollowResponse != null)
        {
            // The label and icon change only when the server reports success with no error
            // message. A failed but non-null response leaves them as they were and shows nothing.
            // The held details change too, as each page of posts re-binds the header from them.
            if((followUnfollowResponse.getErrorMessage() == null) && (followUnfollowResponse.getIsResultTrue()))
            {
              userProfileDetailsJsonData.setIsFollowByLoginUser(String.valueOf(isFollow));
              if(isFollow)
              {
                  mFollowUnFollowImage.setImageResource(R.mipmap.follow);
                  followUnfollowText.setText("Unfollow");
              }
              else
              {
                  mFollowUnFollowImage.setImageResource(R.mipmap.un_follow);
                  followUnfollowText.setText("Follow");
              }
            }
        }
        else
        {
            CommonMethod.showAlert(getString(R.string.error), mActivity);
        }
    }

	/**
	 * Cancelling makes the upload call fail as cancelled, or with "Socket closed". The upload
	 * failure handler treats that as a cancel and deletes the post created for it.
	 */
	private void cancelUploadMedia()
    {
        if(callUploadMedia != null)
        {
            callUploadMedia.cancel();
            mProgressbarRelative.setVisibility(View.GONE);
        }
    }

	// Get user profile Details
	private void getProfileDetails(String userId, String userType, boolean isProgressBarShow)
	{
		// Fetches the profile for the given id and type, sending notificationId along. The
		// callback hands the body to handleProfileData and logs any exception thrown there instead
		// of letting it escape the callback.
		LMCLogger.i(TAG, "getProfileDetails");
		LMCUtils.showProgressDialog(mActivity, isProgressBarShow);
		LMCProfileDetailsRequest profileDetailsRequest = new LMCProfileDetailsRequest(userId, userType, notificationId);
		Call<UserProfileDetailsResponse> call = new LMCRestClient().getApi().getUserProfile("Basic "+ LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), profileDetailsRequest);
		call.enqueue(new Callback<UserProfileDetailsResponse>() {
			@Override
			public void onResponse(Call<UserProfileDetailsResponse> call, Response<UserProfileDetailsResponse> response) {
                LMCLogger.i(TAG, "getProfileDetails Response: "+response.toString());
				LMCUtils.dismissProgressDialog();
                try
                {
                    handleProfileData(response.body());
                }
                catch(Exception e)
                {
                    LoggerUtil.error(LMCUserProfileFragment.class, LoggerUtil.getStackTrace(e));
                }
			}
			@Override
			public void onFailure(Call<UserProfileDetailsResponse> call, Throwable t) {
			    LMCUtils.dismissProgressDialog();
				LMCLogger.i(TAG, "getProfileDetails Response:error "+t.getMessage());
				// A network failure shows the throwable's message; no post request is made, so the
				// list stays empty.
				CommonMethod.showAlert(t.getMessage(), mActivity);
			}
		});
	}

	/**
	 * On success starts the first page, posts 0 to 50, with the progress dialog, installs the
	 * swipe-to-refresh handler and keeps the details for follow, edit and share. A failed result
	 * shows the server's error message; a null body shows the generic error.
	 */
	private void handleProfileData(UserProfileDetailsResponse userProfileDetailsResponse)throws Exception
	{
		LMCLogger.i(TAG, "handleProfileData");
		// Stops any pull-to-refresh spinner whatever the outcome.
		mSwipeRefreshLayout.setRefreshing(false);
		if (userProfileDetailsResponse != null)
		{
			// Success needs isResultTrue to equal the TRUE string resource, ignoring case, and no
			// error message.
			if (userProfileDetailsResponse.getIsResultTrue().equalsIgnoreCase(getString(R.string.TRUE)) && (userProfileDetailsResponse.getErrorMessage()) == null)
			{
				callPostListData(userProfileDetailsResponse, true, "0", "50");
				mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						userPostList.clear();
						mLMCUserRecyclerAdapter.notifyDataSetChanged();
						// A refresh reloads posts only; the header is re-bound from this captured
						// response, not fetched again.
						refreshUserPost(userProfileDetailsResponse);
					}
				});
				// Assigned after the post request is enqueued; Retrofit delivers callbacks later
				// on the main thread, so this is set before any post response is handled.
				userProfileDetailsJsonData = userProfileDetailsResponse.getJsonData();
			}
			else
			{
				CommonMethod.showAlert(userProfileDetailsResponse.getErrorMessage(), mActivity);
			}
		}
		else
		{
			CommonMethod.showAlert(getString(R.string.error), mActivity);
		}
	}

	// Get post created by user
	private void getProfilePostList(UserProfileDetailsResponse userProfileDetailsResponse, String startIndex, String endIndex, ParamsData loginuser, boolean isProgressBarShow)
	{
		// Requests posts from startIndex to endIndex for the given owner; the profile response is
		// carried through so the header can be bound once the page arrives.
		LMCLogger.i(TAG, "getProfilePostList");
		LMCUtils.showProgressDialog(mActivity, isProgressBarShow);
		LMCProfileGetPostListRequest profileGetPostListRequest=new LMCProfileGetPostListRequest(startIndex, endIndex, loginuser);
		Call<UserProfileGetPostListResponse> call = new LMCRestClient().getApi().getUserPostList("Basic "+LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), profileGetPostListRequest);
		call.enqueue(new Callback<UserProfileGetPostListResponse>() {
			@Override
			public void onResponse(Call<UserProfileGetPostListResponse> call, Response<UserProfileGetPostListResponse> response) {
				LMCLogger.i(TAG, "getProfilePostList Response: "+response.toString());
                LMCUtils.dismissProgressDialog();
				handleUserPostedData(userProfileDetailsResponse, response.body());
			}
			@Override
			public void onFailure(Call<UserProfileGetPostListResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
				LMCLogger.i(TAG, "getProfilePostList Response:error "+t.getMessage());
				mSwipeRefreshLayout.setRefreshing(false);
				// On failure, drops a trailing null loading row if there is one, notifying its old
				// index (which equals the new size), and calls setLoaded on the adapter as the
				// success path does.
				if (!userPostList.isEmpty() && userPostList.get(userPostList.size() - 1) == null) {
					userPostList.remove(userPostList.size() - 1);
					mLMCUserRecyclerAdapter.notifyItemRemoved(userPostList.size());
				}
				mLMCUserRecyclerAdapter.setLoaded();
				CommonMethod.showAlert(t.getMessage(), mActivity);
			}
		});
	}

	/**
	 * Merges one returned page into the list, sets up the next load-more when more posts remain,
	 * and then binds the header.
	 */
	private void handleUserPostedData(UserProfileDetailsResponse userProfileDetailsResponse, UserProfileGetPostListResponse userProfileGetPostListResponse)
	{
		mSwipeRefreshLayout.setRefreshing(false);
		if((userPostList != null) && (userPostList.size() != 0))
        {
		    // Drops the last item, which on a load-more page is the null loading row from
		    // onLoadMore; after callWebAPI or a refresh has cleared the list it is empty here and
		    // nothing is removed.
		    userPostList.remove(userPostList.size()-1);
            mLMCUserRecyclerAdapter.notifyItemRemoved(userPostList.size());
        }
		if((userProfileGetPostListResponse != null) && (userProfileGetPostListResponse.getJsonData() != null))
		{
			// Each page is appended after the posts already shown.
			userPostList.addAll(userProfileGetPostListResponse.getJsonData().getTotalList());
			// More pages are offered only while the list is shorter than the server's total, which
			// arrives as a string. Example with a total of 120: after 50 posts and again after
			// 100, a load-more listener is set; after 120 no new listener is set.
			if(userPostList.size() < Integer.parseInt(userProfileGetPostListResponse.getJsonData().getTotalCount()))
			{
                setAdapterData();
                header.setVisibility(View.VISIBLE);
				mLMCUserRecyclerAdapter.setOnLoadMoreListener(new LMCOnLoadMoreListener()
                {
                    @Override
                    public void onLoadMore()
                    {
                        // A null entry is the loading row shown while the next page is fetched; it
                        // is removed when that page or its failure comes back.
                        userPostList.add(null);
                        mLMCUserRecyclerAdapter.notifyItemInserted(userPostList.size()-1);

                        // The placeholder is excluded from the count. With 50 posts plus the
                        // placeholder, size is 51, so startIndex is 50 and endIndex is 100.
                        int startIndex = userPostList.size()-1;
                        int endIndex = startIndex+50;
                        callPostListData(userProfileDetailsResponse, false, String.valueOf(startIndex), String.valueOf(endIndex));
                    }
                });
			}
            else
            {
                setAdapterData();
            }
		}
		try
        {
            // The header is re-bound after every page, and exceptions there are only logged so the
            // list update still stands.
            setUserProfileData(userProfileDetailsResponse);
        }catch (Exception e)
        {
            LoggerUtil.error(LMCUserProfileFragment.class, LoggerUtil.getStackTrace(e));
        }
	}

	// Set Header Data
	private void setUserProfileData(UserProfileDetailsResponse userProfileDetailsResponse) throws Exception
	{
		UserProfileDetailsJsonData userProfileDetailsJsonData = userProfileDetailsResponse.getJsonData();
		if (userProfileDetailsJsonData != null)
		{
			// Example: first name "Ana" and last name "Ruiz" give "Ana Ruiz"; the follow row shows
			// the first name alone.
			String fullName=userProfileDetailsJsonData.getFirstName() + " " + userProfileDetailsJsonData.getLastName();
			mUserNameText.setText(fullName);
			mCountFollowerText.setText(userProfileDetailsJsonData.getFollowerCount());
			mCountFollowingText.setText(userProfileDetailsJsonData.getFollowingCount());
            PicassoUtils.loadImageUrl(userProfileDetailsJsonData.getProfileImageURL(), R.mipmap.noimage, mProfileImage);
            PicassoUtils.loadImageUrl(userProfileDetailsJsonData.getProfileImageURL(), R.mipmap.noimage, mSmallProfileImage);
			if(userProfileDetailsJsonData.getIsFollowByLoginUser().equalsIgnoreCase("true"))
			{
				mFollowUnFollowImage.setImageResource(R.mipmap.follow);
				followUnfollowText.setText(getString(R.string.unfollow));
			}
			else
			{
				mFollowUnFollowImage.setImageResource(R.mipmap.un_follow);
				followUnfollowText.setText(getString(R.string.follow));
			}
			mfollowUserNameText.setText(userProfileDetailsJsonData.getFirstName());
		}
	}

	// Update data in adapter
	private void setAdapterData()
	{
		// Redraws the whole list and then calls setLoaded on the adapter; most list changes in
		// this class end here.
		mLMCUserRecyclerAdapter.notifyDataSetChanged();
		mLMCUserRecyclerAdapter.setLoaded();
	}

	//Refresh Data
	private void refreshUserPost(UserProfileDetailsResponse userProfileDetailsResponse)
	{
		callPostListData(userProfileDetailsResponse, false, "0", "50");
	}

	/**
	 * Picks the owner the same way callWebAPI does: argument id and type when both are non-null
	 * and non-empty, otherwise the logged-in user's.
	 */
	private void callPostListData(UserProfileDetailsResponse userProfileDetailsResponse, boolean isProgress, String startIndex, String endIndex)
    {
        if((userId != null) && (!userId.equalsIgnoreCase("")) && userType != null && !userType.equalsIgnoreCase(""))
        {
            getProfilePostList(userProfileDetailsResponse, startIndex, endIndex, new ParamsData(userId, userType), isProgress);
        }else
        {
            getProfilePostList(userProfileDetailsResponse, startIndex, endIndex, new ParamsData(userDetailHolder.getUserId(), userDetailHolder.getUserType()), isProgress);
        }
    }


	public void deleteRequestedData(final UserProfileGetPostTotalList postTotalList)
	{
		// Asks the server to delete the post by id; the row is removed locally only when the reply
		// reports success.
		LMCLogger.i(TAG, "deleteRequestedData");
		LMCUtils.showProgressDialog(mActivity, true);
		LMCBoomDeleteRequest deleteRequest = new LMCBoomDeleteRequest(postTotalList.getPostId());
		Call<LMCDeletePostResponse> call = new LMCRestClient().getApi().deletePost("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), deleteRequest);
		call.enqueue(new Callback<LMCDeletePostResponse>()
		{
			@Override
			public void onResponse(Call<LMCDeletePostResponse> call, Response<LMCDeletePostResponse> response)
			{
                LMCLogger.i(TAG, "deleteRequestedData Response: "+response.toString());
                LMCUtils.dismissProgressDialog();
				handleDeleteResponse(postTotalList, response.body());
			}
			@Override
			public void onFailure(Call<LMCDeletePostResponse> call, Throwable t)
			{
                LMCUtils.dismissProgressDialog();
				LMCLogger.i(TAG, "deleteRequestedData Response:error "+t.getMessage());
				CommonMethod.showAlert(t.getMessage(), mActivity);
			}
		});
	}

	/**
	 * Success is no error message plus isResultTrue "true". The row is found through a probe item
	 * built from the post id, so the match rests on the model's equals; if nothing matches, no row
	 * changes and no alert shows. An error message with "false" shows that message; other
	 * combinations show nothing.
	 */
	private void handleDeleteResponse(UserProfileGetPostTotalList postTotalList, LMCDeletePostResponse deletePostResponse)
	{
		LMCLogger.i(TAG, "handleDeleteResponse");
		if(deletePostResponse != null)
		{
			if ((deletePostResponse.getErrorMessage() == null) && (deletePostResponse.getIsResultTrue().equalsIgnoreCase("true")))
			{
				UserProfileGetPostTotalList fItem = new UserProfileGetPostTotalList(postTotalList.getPostId());
				int position = userPostList.indexOf(fItem);

				if (position >= 0)
				{
					userPostList.remove(position);
					setAdapterData();
					CommonMethod.showAlert(getString(R.string.delete_post), mActivity);
				}
			}
			else if ((deletePostResponse.getErrorMessage() != null) && (deletePostResponse.getIsResultTrue().equalsIgnoreCase("false")))
			{
				CommonMethod.showAlert(deletePostResponse.getErrorMessage(), mActivity);
			}
		}
		else
		{
			CommonMethod.showAlert("Error", mActivity);
		}
	}

	// Click on boom and set the result
	public void boomRequestedData(final UserProfileGetPostTotalList postTotalList)
	{
        // Sends a boom for the post; the reply carries the new count.
        LMCLogger.i(TAG, "boomRequestedData");
        LMCUtils.showProgressDialog(mActivity, true);
        LMCBoomDeleteRequest boomRequest = new LMCBoomDeleteRequest(postTotalList.getPostId());
        Call<LMCBoomResponse> call = new LMCRestClient().getApi().doBoomRequest("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), boomRequest);
        call.enqueue(new Callback<LMCBoomResponse>()
        {
            @Override
            public void onResponse(Call<LMCBoomResponse> call, Response<LMCBoomResponse> response)
            {
                LMCLogger.i(TAG, "boomRequestedData Response: "+response.toString());
                LMCUtils.dismissProgressDialog();
                handleBoomResponse(postTotalList, response.body());

            }
            @Override
            public void onFailure(Call<LMCBoomResponse> call, Throwable t)
            {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "boomRequestedData Response:error "+t.getMessage());
                CommonMethod.showAlert(t.getMessage(), mActivity);
            }
        });
	}

	/**
	 * The boom count is taken from the server reply, not incremented locally, and the row is
	 * marked as boomed by the logged-in user. Lookup and result rules match handleDeleteResponse.
	 */
	private void handleBoomResponse(UserProfileGetPostTotalList postTotalList, LMCBoomResponse boomResponse)
	{
		LMCLogger.i(TAG, "handleBoomResponse");
		if(boomResponse != null)
		{
			if ((boomResponse.getErrorMessage() == null) && (boomResponse.getIsResultTrue().equalsIgnoreCase("true")))
			{
			    if(userPostList != null)
                {
                    UserProfileGetPostTotalList fItem = new UserProfileGetPostTotalList(postTotalList.getPostId());
                    int position = userPostList.indexOf(fItem);

                    if (position >= 0)
                    {
                        userPostList.get(position).setBoomsCount(boomResponse.getJsonData().getCount());
                        userPostList.get(position).setIsLoginUserBoom(getString(R.string.TRUE));
                        setAdapterData();
                    }
                }
			}
			else if ((boomResponse.getErrorMessage() != null) && (boomResponse.getIsResultTrue().equalsIgnoreCase("false")))
			{
				CommonMethod.showAlert(boomResponse.getErrorMessage(), mActivity);
			}
		}
		else
		{
			CommonMethod.showAlert("Error", mActivity);
		}
	}

	// Image related work
    public void openClickedVideo(UserProfileGetPostTotalList postData)
    {
        // Plays only the first video of the post, so the post needs a non-empty video list.
        Intent videoIntent = new Intent(mActivity, LMCVideoPlayerActivity.class);
        videoIntent.putExtra("VIDEOURL", postData.getVideoList().get(0).getVideoUrl());
        startActivity(videoIntent);
    }

    /**
     * Shows the first picture of the post in a full-screen dialog that closes from its close icon
     * or the back button. Exceptions are logged rather than thrown.
     */
    public void openClickedImage(UserProfileGetPostTotalList postData)
    {
        try
        {
            final Dialog showImageDialog = new Dialog(mActivity, R.style.DialogSlideAnim);
            showImageDialog.getWindow().setGravity(Gravity.CENTER);
            showImageDialog.setContentView(R.layout.dialog_open_image);
            showImageDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            showImageDialog.setCancelable(true);
            ImageView mCloseDialogImage = (ImageView) showImageDialog.findViewById(R.id.closeDialogImage);
            ImageView mShowImage = (ImageView) showImageDialog.findViewById(R.id.showClickedImage);
            mCloseDialogImage.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    showImageDialog.dismiss();
                }
            });
            showImageDialog.show();
            // The image is requested after show(), with the noimage drawable as fallback.
            PicassoUtils.loadImageUrl(postData.getPicList().get(0).getPicsUrl(), R.mipmap.noimage, mShowImage);
        }
        catch(Exception e)
        {
            LoggerUtil.error(LMCUserProfileFragment.class, LoggerUtil.getStackTrace(e));
        }
    }

	// Comment Screen
	public void doComment(UserProfileGetPostTotalList postTotalList)
	{
		Bundle bundle = new Bundle();
		// Changes the passed item itself, not a copy, before it is serialized into the bundle.
		postTotalList.setPostType("NewsFeedPost");
		bundle.putSerializable("SERIALIZEDOBJECT", postTotalList);
		bundle.putSerializable("ScreenName", LMCScreenNameEnum.USER_PROFILE_SCREEN);
		FragmentTransaction transaction = ((AppCompatActivity) mActivity).getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
		LMCUserPostCommentFragment lmcUserPostCommentFragment = new LMCUserPostCommentFragment();
		lmcUserPostCommentFragment.setArguments(bundle);
		// The tag lets the comment screen be found later with findFragmentByTag.
		transaction.add(R.id.tabFrameLayout, lmcUserPostCommentFragment, "LMCUserPostCommentFragment");
		transaction.addToBackStack(null);
		transaction.commit();
	}

	/**
	 * Opens the edit screen only when the logged-in user's email matches the loaded profile's
	 * email, ignoring case; before details load or on someone else's profile, taps do nothing. The
	 * back-stack entry is named "UserProfile".
	 */
	private void openProfileEdit()
	{
		UserDetailHolder userDetailHolder = LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder();
		if(userDetailHolder != null && userProfileDetailsJsonData != null && userDetailHolder.getEmail().equalsIgnoreCase(userProfileDetailsJsonData.getEmailId()))
		{
			FragmentTransaction transaction = ((AppCompatActivity) mActivity).getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
			transaction.add(R.id.tabFrameLayout, new LMCEditProfileFragment());
			transaction.addToBackStack("UserProfile");
			transaction.commit();
		}
	}

	// Open boom view
	public void openBoomScreen(UserProfileGetPostTotalList postTotalList)
	{
		// Opens LMCUserPostBoomViewFragment for the post, marked as a news-feed post, over this
		// screen with a back-stack entry.
		Bundle bundle = new Bundle();
		postTotalList.setPostType("NewsFeedPost");
		bundle.putSerializable("SERIALIZEDOBJECT", postTotalList);
		FragmentTransaction transaction = ((AppCompatActivity) mActivity).getSupportFragmentManager().beginTransaction();
		LMCUserPostBoomViewFragment lmcUserPostBoomViewFragment = new LMCUserPostBoomViewFragment();
		lmcUserPostBoomViewFragment.setArguments(bundle);
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
		transaction.add(R.id.tabFrameLayout, lmcUserPostBoomViewFragment, "LMCUserPostBoomViewFragment");
		transaction.addToBackStack(null);
		transaction.commit();
	}


	// Update commented data
	public void updateCommentedData(LMCCommentTotalList commentTotalList)
	{
		// Called with a new comment's post id; bumps that row's count by one, e.g. "4" becomes
		// "5", and marks it commented by the logged-in user. The stored count must be numeric text
		// or parseInt throws.
		if(userPostList != null)
		{
			UserProfileGetPostTotalList fItem = new UserProfileGetPostTotalList(commentTotalList.getPostId());
			int position = userPostList.indexOf(fItem);

			if (position >= 0)
			{
				int currentCount = Integer.parseInt(userPostList.get(position).getCommentsCount());
				currentCount = currentCount+1;
				userPostList.get(position).setCommentsCount(String.valueOf(currentCount));
				userPostList.get(position).setIsLoginUserComment(getString(R.string.TRUE));
				setAdapterData();
			}
		}
	}


    /**
     * First step of sharing: creates the text post on the server, with the first request field
     * "true" when fileName is null or empty and "false" otherwise. Without loaded profile details
     * it shows the error alert and sends nothing. fileName rides through to the response handler.
     */
    public void updatePostList(String message, String fileName)
    {
		LMCLogger.i(TAG, "updatePostList");
        LMCStreamShareMessage streamShareMessage = new LMCStreamShareMessage(message);
        if(userProfileDetailsJsonData == null)
        {
            CommonMethod.showAlert(getString(R.string.error), mActivity);
            return;
        }
        LMCUtils.showProgressDialog(mActivity, true);
        boolean isMediaURLNull = (fileName == null) || (fileName.isEmpty());
        LMCShareProfilePostRequest shareProfilePostRequest = new LMCShareProfilePostRequest(String.valueOf(isMediaURLNull), userProfileDetailsJsonData.getUserId(), userProfileDetailsJsonData.getUserType(), streamShareMessage);
        Call<LMCShareProfilePostResponse> call = new LMCRestClient().getApi().shareMessagePost("Basic "+LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), shareProfilePostRequest);
        call.enqueue(new Callback<LMCShareProfilePostResponse>() {
            @Override
            public void onResponse(Call<LMCShareProfilePostResponse> call, Response<LMCShareProfilePostResponse> response)
            {
				LMCLogger.i(TAG, "updatePostList Response: "+response.toString());
                LMCUtils.dismissProgressDialog();
                handleSharedMessagePost(response.body(), fileName);
            }
            @Override
            public void onFailure(Call<LMCShareProfilePostResponse> call, Throwable t)
            {
                LMCUtils.dismissProgressDialog();
				LMCLogger.i(TAG, "updatePostList Response:error "+t.getMessage());
                // A "socket closed" failure, ignoring case, shows no alert.
                if(!t.getMessage().equalsIgnoreCase("socket closed"))
                {
                    CommonMethod.showAlert(t.getMessage(), mActivity);
                }
            }
        });
    }

    /**
     * Same result rules as the other handlers: success moves on to the media step, an error with
     * "false" shows its message, a null body shows "Error".
     */
    private void handleSharedMessagePost(LMCShareProfilePostResponse shareProfilePostResponse, String fileName)
    {
		LMCLogger.i(TAG, "handleSharedMessagePost");
        if(shareProfilePostResponse != null)
        {
            if((shareProfilePostResponse.getErrorMessage() == null) && (shareProfilePostResponse.getIsResultTrue().equalsIgnoreCase("true")))
            {
                LMCShareProfilePostJsonData shareProfilePostJsonData = shareProfilePostResponse.getJsonData();
                setUpdatePostData(shareProfilePostJsonData, fileName);
            }else if((shareProfilePostResponse.getErrorMessage() != null) && (shareProfilePostResponse.getIsResultTrue().equalsIgnoreCase("false")))
            {
                CommonMethod.showAlert(shareProfilePostResponse.getErrorMessage(), mActivity);
            }
        }else
        {
            CommonMethod.showAlert("Error", mActivity);
        }
    }

    /**
     * With a file, uploads it against the new post id and inserts the row only after that upload
     * succeeds; without one, inserts the row at once.
     */
    private void setUpdatePostData(LMCShareProfilePostJsonData shareProfilePostJsonData, String fileUrl)
    {
    	if(fileUrl != null && !fileUrl.isEmpty())
		{
			uploadPostMedia(shareProfilePostJsonData, shareProfilePostJsonData.getPostId(), fileUrl);
		}
		else
		{
			updatePostList(shareProfilePostJsonData, fileUrl);
		}
	}

    /**
     * Builds a local row from the server's post data and inserts it at the top. Media, when
     * present, points at the local file rather than a server URL: an image goes into the picture
     * list, anything else into the video list.
     */
    private void updatePostList(LMCShareProfilePostJsonData shareProfilePostJsonData, String fileUrl)
    {
        UserProfileGetPostTotalList postTotalList;
        if((fileUrl != null) && !fileUrl.isEmpty())
        {
        	if(LMCUtils.isImageUrl(fileUrl))
			{
				String filePath = Uri.fromFile(new File(fileUrl)).toString();
				filePath = Uri.decode(filePath);
				PicListFile picListFile = new PicListFile(null, filePath, null, null, null, null, null);
				List<PicListFile> picListFiles = new ArrayList<>();
				picListFiles.add(0, picListFile);
				postTotalList = new UserProfileGetPostTotalList(shareProfilePostJsonData.getPostId(),
						shareProfilePostJsonData.getPostedByImageUrl(), shareProfilePostJsonData.getUserName(),
						shareProfilePostJsonData.getPostedDate(), shareProfilePostJsonData.getDbPostedDate(),
						shareProfilePostJsonData.getMessage(), shareProfilePostJsonData.getBoomsCount(),
						shareProfilePostJsonData.getIsLoginUserBoom(), shareProfilePostJsonData.getCommentsCount(),
						shareProfilePostJsonData.getIsLoginUserComment(), shareProfilePostJsonData.getPostedBy(), null,
						picListFiles,shareProfilePostJsonData.getUserId(), shareProfilePostJsonData.getUserType(),
						shareProfilePostJsonData.getTargetID(), shareProfilePostJsonData.getTargetType(),
						shareProfilePostJsonData.getIsJoinedTeam());
			}
			else
			{
				String filePath = Uri.fromFile(new File(fileUrl)).toString();
				filePath = Uri.decode(filePath);
				VideoListFile videoListFile = new VideoListFile(null, null, null, filePath, null, null, null);
				List<VideoListFile> videoListFiles = new ArrayList<>();
				videoListFiles.add(0, videoListFile);
				postTotalList = new UserProfileGetPostTotalList(shareProfilePostJsonData.getPostId(),
						shareProfilePostJsonData.getPostedByImageUrl(), shareProfilePostJsonData.getUserName(),
						shareProfilePostJsonData.getPostedDate(), shareProfilePostJsonData.getDbPostedDate(),
						shareProfilePostJsonData.getMessage(), shareProfilePostJsonData.getBoomsCount(),
						shareProfilePostJsonData.getIsLoginUserBoom(), shareProfilePostJsonData.getCommentsCount(),
						shareProfilePostJsonData.getIsLoginUserComment(), shareProfilePostJsonData.getPostedBy(),
						videoListFiles, null, shareProfilePostJsonData.getUserId(),
						shareProfilePostJsonData.getUserType(), shareProfilePostJsonData.getTargetID(),
						shareProfilePostJsonData.getTargetType(), shareProfilePostJsonData.getIsJoinedTeam());
			}
        }else
        {
            postTotalList = new UserProfileGetPostTotalList(shareProfilePostJsonData.getPostId(),
                    shareProfilePostJsonData.getPostedByImageUrl(), shareProfilePostJsonData.getUserName(),
                    shareProfilePostJsonData.getPostedDate(), shareProfilePostJsonData.getDbPostedDate(),
                    shareProfilePostJsonData.getMessage(), shareProfilePostJsonData.getBoomsCount(),
                    shareProfilePostJsonData.getIsLoginUserBoom(), shareProfilePostJsonData.getCommentsCount(),
                    shareProfilePostJsonData.getIsLoginUserComment(), shareProfilePostJsonData.getPostedBy(), null,
					null,shareProfilePostJsonData.getUserId(), shareProfilePostJsonData.getUserType(),
					shareProfilePostJsonData.getTargetID(), shareProfilePostJsonData.getTargetType(),
					shareProfilePostJsonData.getIsJoinedTeam());
        }
        if(userPostList != null)
        {
            // Index 0 puts the newest post first.
            userPostList.add(0, postTotalList);
            setAdapterData();
        }
    }

	/**
	 * Second step of sharing with media. Shows the inline progress bar, keeps the call in
	 * callUploadMedia so it can be cancelled, and on success lets handleAndroidMediaUploadData
	 * insert the row. A cancel, seen as a cancelled call or a "Socket closed" failure, deletes the
	 * server post made in the first step.
	 */
	private void uploadPostMedia(final LMCShareProfilePostJsonData shareProfilePostJsonData, final String postId, final String fileUrl)
    {
    	mProgressbarRelative.setVisibility(View.VISIBLE);
    	// Anything isImageUrl rejects is uploaded as a video.
    	if(fileUrl != null && LMCUtils.isImageUrl(fileUrl))
		{
			String picName = LMCUtils.getFileName(fileUrl);
			String picExtension = LMCUtils.getFileExtension(fileUrl);
			// Images are compressed to a new file first, and that file is what gets uploaded.
			File compressedImage = LMCUtils.getCompressedImage(picName, picExtension, fileUrl);

			@SuppressWarnings("ConstantConditions") MultipartBody.Part multipartBody= prepareFilePart(compressedImage);
			// The photo's details travel as a JSON string in the query; height and width are
			// passed as null here.
			String queryParameter = getUrl(postId, picName, picExtension, null, null);
			callUploadMedia = new LMCRestClient().getApi().uploadAndroidPhoto("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), multipartBody, queryParameter);
			callUploadMedia.enqueue(new Callback<LMCAndroidPhotoUploadResponse>()
			{
				@Override
				public void onResponse(Call<LMCAndroidPhotoUploadResponse> call, Response<LMCAndroidPhotoUploadResponse> response)
				{
					LMCLogger.i(TAG, "uploadPostMedia Response: " + response.toString());
					LMCUtils.dismissProgressDialog();
					mProgressbarRelative.setVisibility(View.GONE);
					try
					{
						handleAndroidMediaUploadData(shareProfilePostJsonData, response.body(), fileUrl);
					}
					catch (Exception e)
					{
						LoggerUtil.error(LMCUserProfileFragment.class, LoggerUtil.getStackTrace(e));
					}
				}

				@Override
				public void onFailure(Call<LMCAndroidPhotoUploadResponse> call, Throwable t)
				{
					LMCUtils.dismissProgressDialog();
					mProgressbarRelative.setVisibility(View.GONE);
					// A cancelled call or this message comes from cancelUploadMedia, so it is treated
					// as the user cancelling, not as an error.
					if(call.isCanceled() || "Socket closed".equalsIgnoreCase(t.getMessage()))
					{
						Toast.makeText(mActivity, "Image upload cancelled!", Toast.LENGTH_LONG).show();
						// Deletes the server post created for this upload, since its media will
						// not arrive.
						deletePostOnMediaUploadCancel(postId);
					}else
					{
						CommonMethod.showAlert(t.getMessage(), mActivity);
					}
				}
			});
		}
		else
		{
			// Videos are uploaded from the original file without compression.
			@SuppressWarnings("ConstantConditions") MultipartBody.Part multipartBody = prepareFilePart(new File(fileUrl));
			String queryParameter = getVideoUrl(postId);
			callUploadMedia = new LMCRestClient().getApi().uploadAndroidVideo("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), multipartBody, queryParameter);
			callUploadMedia.enqueue(new Callback<LMCAndroidPhotoUploadResponse>()
			{
				@Override
				public void onResponse(Call<LMCAndroidPhotoUploadResponse> call, Response<LMCAndroidPhotoUploadResponse> response)
				{
					LMCLogger.i(TAG, "uploadPostMedia Response: " + response.toString());
					LMCUtils.dismissProgressDialog();
					mProgressbarRelative.setVisibility(View.GONE);
					try
					{
						handleAndroidMediaUploadData(shareProfilePostJsonData, response.body(), fileUrl);
					}
					catch (Exception e)
					{
						LoggerUtil.error(LMCUserProfileFragment.class, LoggerUtil.getStackTrace(e));
					}
				}

				@Override
				public void onFailure(Call<LMCAndroidPhotoUploadResponse> call, Throwable t)
				{
					LMCUtils.dismissProgressDialog();
					LMCLogger.i(TAG, "uploadPostMedia Response:error " + t.getMessage());
					mProgressbarRelative.setVisibility(View.GONE);
					if(call.isCanceled() || "Socket closed".equalsIgnoreCase(t.getMessage()))
					{
						Toast.makeText(mActivity, "Video upload cancelled!", Toast.LENGTH_LONG).show();
						deletePostOnMediaUploadCancel(postId);
					}
					else
					{
						CommonMethod.showAlert(t.getMessage(), mActivity);
					}
				}
			});
		}
    }

    /**
     * Removes the server post whose media upload was cancelled. The row was never inserted
     * locally, since insertion waits for upload success, so the list is left alone; a successful
     * reply only closes the dialog.
     */
    public void deletePostOnMediaUploadCancel(final String postId)
	{
		LMCLogger.i(TAG, "deletePostOnMediaUploadCancel");
		LMCUtils.showProgressDialog(mActivity, true);
		LMCBoomDeleteRequest boomRequest = new LMCBoomDeleteRequest(postId);
		Call<LMCDeletePostResponse> call = new LMCRestClient().getApi().deletePost("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), boomRequest);
		call.enqueue(new Callback<LMCDeletePostResponse>() {
			@Override
			public void onResponse(Call<LMCDeletePostResponse> call, Response<LMCDeletePostResponse> response)
			{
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
     * Success alerts the server's message and then inserts the row with the local file path; an
     * error with "false" shows its message, a null body shows "Error".
     */
    private void handleAndroidMediaUploadData(LMCShareProfilePostJsonData shareProfilePostJsonData, LMCAndroidPhotoUploadResponse response, String mediaUrl)throws Exception
    {
        if(response != null)
        {
            if((response.getErrorMessage() == null) && (response.getIsResultTrue().equalsIgnoreCase("true")))
            {
                CommonMethod.showAlert(response.getJsonData().getMessage(), mActivity);
				updatePostList(shareProfilePostJsonData, mediaUrl);
            }else if((response.getErrorMessage() != null) && (response.getIsResultTrue().equalsIgnoreCase("false")))
            {
                CommonMethod.showAlert(response.getErrorMessage(), mActivity);
            }
        }else
        {
            CommonMethod.showAlert("Error", mActivity);
        }
    }

    /**
     * Wraps the file in a progress-reporting body that calls showProgress on this fragment, sent
     * under form field "file" with the file's own name.
     */
    @NonNull
    private MultipartBody.Part prepareFilePart(File file)
    {
        // create RequestBody instance from file
        LMCProgressRequestBody requestFile = LMCProgressRequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), file, this);
        return MultipartBody.Part.createFormData("file", file.getName(), requestFile);
    }

    /**
     * Example: post id 42, picName "a" and extension "jpg" give a MessageStreamId value of
     * {"MessageStreamId":42,"PicBase64String":"","PicName":"a","PicExtension":"jpg","ImageMode":"p","Height":"null","Width":"null"},
     * with the id unquoted and null sizes written as the text null.
     */
    private String getUrl(final String postId, final String picName, final String picExtension, final String height, final String width)
    {
        return "Challenge/UploadResultPhotoByAndriod?MessageStreamId={\"MessageStreamId\":"+postId+",\"PicBase64String\":\"\",\"PicName\":\""+picName+"\",\"PicExtension\":\""+picExtension+"\",\"ImageMode\":\"p\",\"Height\":\""+height+"\",\"Width\":\""+width+"\"}";
    }
    /**
     * Example: post id 42 gives "Challenge/UploadResultVideoByAndroid?MessageStreamId=42".
     */
    private String getVideoUrl(final String postId)
	{
		return "Challenge/UploadResultVideoByAndroid?MessageStreamId="+postId;
	}
    /**
     * Progress can be reported from the thread writing the request body, so the bar update is
     * posted to the UI thread. The value goes straight into setProgress, so it is read on the
     * bar's own scale.
     */
    @Override
    public void showProgress(final int progress)
    {
        mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                LMCLogger.e(TAG, progress+" ");
                mProgressBar.setProgress(progress);
            }
        });
    }


	/**
	 * Opens the bottom chooser dialog, building a new one on each tap and replacing the field. Its
	 * camera and video buttons use CustomClickListener, and its cancel button only closes it.
	 */
	private void openCameraVidImageClicked()
    {
        try
        {
			mOpenChooserDialog = new Dialog(mActivity, R.style.DialogSlideAnim);
			mOpenChooserDialog.getWindow().setGravity(Gravity.BOTTOM);
			mOpenChooserDialog.setContentView(R.layout.layout_chooser_dialog);
			mOpenChooserDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
			mOpenChooserDialog.setCancelable(true);
			Button uploadCancelButton = (Button) mOpenChooserDialog.findViewById(R.id.btnUploadCancel);
			Button cameraButton = (Button) mOpenChooserDialog.findViewById(R.id.cameraButton);
			Button videoButton = (Button) mOpenChooserDialog.findViewById(R.id.videoButton);
			registerView(cameraButton);
			registerView(videoButton);

			uploadCancelButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					mOpenChooserDialog.dismiss();
				}
			});
			mOpenChooserDialog.show();
        }
        catch(Exception e)
        {
            LoggerUtil.error(LMCUserProfileFragment.class, LoggerUtil.getStackTrace(e));
        }
    }
	@Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Keeps the context as an Activity; every dialog, alert, toast and transaction here uses
        // it.
        mActivity = (Activity) context;
    }
}
