/*
 * Shows the detail of one fit-test challenge, whose id and type arrive as fragment arguments, and
 * lets the user decline it, start it, open its leaderboard, search, or (for trainers) challenge
 * friends. onCreateView binds the views and at once starts an asynchronous Retrofit fetch. The
 * callback stores the result in mFitTestDetail and fills the header, exercise, weight and video
 * views. Later taps read that stored detail and mChallengeId, so starting a challenge depends on
 * the fetch having succeeded. Navigation pushes new fragments into the host's tabFrameLayout on
 * the back stack. Declining calls the server and pops this screen only on success.
 */
package com.tortavio.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.activities.LMCButtonsHostActivity;
import com.tortavio.custom.MutedVideoView;
import com.tortavio.interfaces.LMCDataServiceApi;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCDeclineAssignmentRequest;
import com.tortavio.model.LMCDeclineAssignmentResponse;
import com.tortavio.model.LMCFitTestDetailRequest;
import com.tortavio.model.LMCFitTestDetailResponse;
import com.tortavio.model.LMCFittestDetailExerciseJsonData;
import com.tortavio.model.LMCFittestDetailJsonData;
import com.tortavio.model.UserDetailHolder;
import com.tortavio.network.LMCRestClient;
import com.tortavio.singleton.LMCSingletonObjectHolder;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.LoggerUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own click listener, so every tappable view set up in setLayoutRef is routed
 * through onClick, which dispatches by view id.
 */
public class LMCFitTestsAcceptChallengeFragment extends LMCParentFragment implements View.OnClickListener
{

	private static final String TAG = "LMCFitTestsAcceptChallengeFragment";

	private LinearLayout mWeightForMenLayout, mWeightForWomenLayout, mParentLinear;
	private ScrollView mScrollView;
	private TextView mChallengeDescriptionText, mExerciseDescriptionText, mWeightForMenText, mWeightForWomenText;
	private TextView mChallengeNameText, mExerciseNameText;
	private String mChallengeId, mChallengeType;
	private LinearLayout mWeightInfoLayout;
	private ProgressBar mProgressbar;
	private MutedVideoView mVideoView;
	/**
	 * Kept so onResume can restart playback. It is null until a detail response has loaded, and
	 * onResume skips replay while it is null or empty.
	 */
	private String mVideoUrl;
	private Activity mActivity;
	/**
	 * Set only by a successful detail response and null until then; startChallenge reads it
	 * without a null check.
	 */
	private LMCFittestDetailJsonData mFitTestDetail;
	
	@Override
	public void onAttach(Context context){
		super.onAttach(context);
		// The host is kept as an Activity and later cast to LMCButtonsHostActivity for showTabs,
		// hideTabs and its fragment manager, so this fragment only works inside that host.
		mActivity = (Activity) context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View mView = inflater.inflate(R.layout.fragment_lmcfit_tests_accept_challenge, container, false);
		((LMCButtonsHostActivity) mActivity).showTabs();
		// The caller must set arguments. Both values are passed on unchanged to the screens this
		// one opens.
		mChallengeId = getArguments().getString("challengeId");
		mChallengeType = getArguments().getString("challengeType");
		setLayoutRef(mView);
		// The fetch starts as soon as the views are bound, and parentLinear is made visible only
		// once a successful response arrives.
		doFitTestCatListDetail(true);
		return mView;
	}

	private void setLayoutRef(View mView)
	{
		LinearLayout backButtonLayout = (LinearLayout) mView.findViewById(R.id.backButtonLinear);
		backButtonLayout.setVisibility(View.VISIBLE);
		mParentLinear = (LinearLayout) mView.findViewById(R.id.parentLinear);
		mScrollView = (ScrollView) mView.findViewById(R.id.scrollView);
		mChallengeNameText = (TextView) mView.findViewById(R.id.challengeNameText);
		mChallengeDescriptionText = (TextView) mView.findViewById(R.id.challengeDescriptionText);
		mExerciseNameText = (TextView) mView.findViewById(R.id.exerciseNameText);
		mExerciseDescriptionText = (TextView) mView.findViewById(R.id.exerciseDescriptionText);
		mWeightForMenText = (TextView) mView.findViewById(R.id.weightForMenText);
		mWeightForWomenText = (TextView) mView.findViewById(R.id.weightForWomenText);
		ImageView friendChallengeImage = (ImageView) mView.findViewById(R.id.friendChallengeImage);
		LinearLayout topTenResultsLayout = (LinearLayout) mView.findViewById(R.id.topTenResultsLayout);
		mWeightInfoLayout = (LinearLayout) mView.findViewById(R.id.weightInfoLayout);
		mWeightForMenLayout = (LinearLayout) mView.findViewById(R.id.weightForMenLayout);
		mWeightForWomenLayout = (LinearLayout) mView.findViewById(R.id.weightForWomenLayout);
		mVideoView = (MutedVideoView) mView.findViewById(R.id.videoView);
		mProgressbar = (ProgressBar) mView.findViewById(R.id.progressbar);
		mProgressbar.setVisibility(View.VISIBLE);
		Button declineButton = (Button) mView.findViewById(R.id.declineButton);
		Button startChallengeButton = (Button) mView.findViewById(R.id.startChallengeButton);
		
		//set on click listeners
		backButtonLayout.setOnClickListener(this);
		topTenResultsLayout.setOnClickListener(this);
		mScrollView.setOnClickListener(null);
		declineButton.setOnClickListener(this);
		startChallengeButton.setOnClickListener(this);
		friendChallengeImage.setOnClickListener(this);
		mView.findViewById(R.id.searchBarEt).setOnClickListener(this);
		
		UserDetailHolder mUserDetailHolder = LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder();
		// Only a user whose stored type equals "trainer", ignoring case, sees the friend-challenge
		// image; with no user holder it stays hidden.
		if (mUserDetailHolder != null && mUserDetailHolder.getUserType().equalsIgnoreCase("trainer"))
			friendChallengeImage.setVisibility(View.VISIBLE);
		else
			friendChallengeImage.setVisibility(View.GONE);
	}

	private void doFitTestCatListDetail(boolean showProgressBar)
	{
		LMCLogger.i(TAG, "doFitTestCatListDetail");
		LMCUtils.showProgressDialog(mActivity, showProgressBar);
		LMCDataServiceApi mLmcDataServiceApi = new LMCRestClient().getApi();
		LMCFitTestDetailRequest mLmcFitTestDetailRequest = new LMCFitTestDetailRequest(mChallengeId);
		// The token saved under TOKENID in shared preferences is sent with a "Basic " prefix as
		// the authorization value; the request body carries only the challenge id.
		Call<LMCFitTestDetailResponse> mResponseCall = mLmcDataServiceApi.getFittestDetail("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), mLmcFitTestDetailRequest);
		mResponseCall.enqueue(new Callback<LMCFitTestDetailResponse>()
		{

			@Override
			public void onResponse(Call<LMCFitTestDetailResponse> call, Response<LMCFitTestDetailResponse> response)
			{
				LMCLogger.i(TAG, "doFitTestCatListDetail Response: " + response.toString());
				// The dialog is dismissed before the body is handled, so it closes even when
				// handling throws.
				LMCUtils.dismissProgressDialog();
				// Any exception from handling, such as the empty exercise list case, is logged and
				// turned into a generic Error alert instead of escaping the callback.
				try
				{
					handleFitTestCatListDetail(response.body());
				}
				catch (Exception e)
				{
					LoggerUtil.error(LMCFitTestsAcceptChallengeFragment.class, LoggerUtil.getStackTrace(e));
					CommonMethod.showAlert("Error", mActivity);
				}
			}

			@Override
			public void onFailure(Call<LMCFitTestDetailResponse> call, Throwable t)
			{
				LMCUtils.dismissProgressDialog();
				LMCLogger.i(TAG, "doFitTestCatListDetail Response:error " + t.getMessage());
				// On a transport failure, the throwable's own message becomes the alert text.
				CommonMethod.showAlert(t.getMessage(), mActivity);
			}
		});
	}

	private void handleFitTestCatListDetail(LMCFitTestDetailResponse lmcFitTestDetailList) throws Exception
	{
		LMCLogger.i(TAG, "handlePersonalChallengeData");
		// Retrofit leaves body null for an unsuccessful HTTP status, which lands in the generic
		// Error alert below.
		if (lmcFitTestDetailList != null)
		{
			// Success needs both a null error message and a true result flag; the failure alert
			// needs both a message and a false flag. Any other mix, such as a null message with a
			// false flag, matches neither branch and shows nothing.
			if (lmcFitTestDetailList.getErrorMessage() == null && lmcFitTestDetailList.getIsResultTrue())
			{
				mFitTestDetail = lmcFitTestDetailList.getJsonData();
				setSubcategoryHeaderDetails();
			}
			else if (lmcFitTestDetailList.getErrorMessage() != null && !lmcFitTestDetailList.getIsResultTrue())
			{
				CommonMethod.showAlert(lmcFitTestDetailList.getErrorMessage(), mActivity);
			}
		}
		else
		{
			CommonMethod.showAlert("Error", mActivity);
		}
	}

	private void setSubcategoryHeaderDetails()
	{
		mParentLinear.setVisibility(View.VISIBLE);
		mChallengeNameText.setText(mFitTestDetail.getChallengeName());
		mChallengeDescriptionText.setText(mFitTestDetail.getChallengeDescription());
		// The detail view assumes at least one exercise. An empty list throws here, the catch in
		// onResponse logs it and shows an error alert, and the header set just above stays visible
		// with the exercise fields blank.
		LMCFittestDetailExerciseJsonData mLmcFittestDetailExerciseJsonData = mFitTestDetail.getExercises().get(0);
		mExerciseNameText.setText(mLmcFittestDetailExerciseJsonData.getExerciseName());
		mExerciseDescriptionText.setText(mLmcFittestDetailExerciseJsonData.getChallengeExerciseDescription());
		setExerciseWeightInfo(mLmcFittestDetailExerciseJsonData);
		
		// The same first exercise supplies the video link, which is stored in mVideoUrl so
		// onResume can replay it.
		mVideoUrl = mFitTestDetail.getExercises().get(0).getVedioLink();
		LMCUtils.playVideo(mActivity, mVideoUrl, mVideoView, mProgressbar, false, true);
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// Until a detail response has stored a URL this is skipped; after that, every resume
		// restarts playback with the stored URL and the current video view.
		if (mVideoView != null && !TextUtils.isEmpty(mVideoUrl))
			LMCUtils.playVideo(mActivity, mVideoUrl, mVideoView, mProgressbar, false, true);
	}

	private void setExerciseWeightInfo(LMCFittestDetailExerciseJsonData mLmcFittestDetailExerciseJsonData)
	{
		// Both numeric weights at zero hide the whole weight block. For example, a man weight of
		// 20 and a woman weight of 0 keep the block visible, set the men's text and hide only the
		// women's row. A negative value with the other at zero keeps the block visible but hides
		// both rows.
		if (mLmcFittestDetailExerciseJsonData.getWeightForManDB() == 0 && mLmcFittestDetailExerciseJsonData.getWeightForWomanDB() == 0)
		{
			mWeightInfoLayout.setVisibility(View.GONE);
		}
		else
		{
			mWeightInfoLayout.setVisibility(View.VISIBLE);
			if (mLmcFittestDetailExerciseJsonData.getWeightForManDB() > 0)
				mWeightForMenText.setText(mLmcFittestDetailExerciseJsonData.getWeightForMan());
			else
				mWeightForMenLayout.setVisibility(View.GONE);

			if (mLmcFittestDetailExerciseJsonData.getWeightForWomanDB() > 0)
				mWeightForWomenText.setText(mLmcFittestDetailExerciseJsonData.getWeightForWoman());
			else
				mWeightForWomenLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View mView)
	{
		// Ids not listed here do nothing; the scroll view never reaches this, because its listener
		// was cleared.
		switch (mView.getId())
		{
			case R.id.backButtonLinear:
				getFragmentManager().popBackStack();
				break;

			case R.id.declineButton:
				declineAssignment();
				break;
			case R.id.startChallengeButton:
				startChallenge();
				break;
			case R.id.friendChallengeImage:
				openFriendChallengeScreen();
				break;
			case R.id.searchBarEt:
				openSearchFragment();
				break;
			case R.id.topTenResultsLayout:
				openLeaderBoardFragment();
				break;
			default:
				break;
		}
	}

	private void startChallenge()
	{
		Boolean isSubscribed = LMCUtils.getBooleanFromSharedPreferences(getActivity(), "is_user_subscribed");
		// The subscription screen is shown only when the challenge needs a subscription and the
		// stored flag says the user has none. This reads mFitTestDetail, so the detail
		// response must have loaded first.
		if(mFitTestDetail.getIsSubscription() && !isSubscribed){
			// The subscription screen is added on top without removing this one, so popping it
			// returns here with this view and the tabs intact.
			Fragment fragment = new LMCSubscriptionFragment();
			Bundle bundle = new Bundle();
			bundle.putString("challengeId", mChallengeId);
			bundle.putBoolean("is_from_fitness_test", true);
			bundle.putBoolean("back_visible", false);
			fragment.setArguments(bundle);
			((LMCButtonsHostActivity) mActivity).getSupportFragmentManager().beginTransaction();
			FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
			transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
			transaction.add(R.id.tabFrameLayout, fragment);
			transaction.addToBackStack(null);
			transaction.commit();
			
		}else{
			// Otherwise the start screen replaces this fragment and the tabs are hidden after the
			// commit. Popping back recreates this view, and onCreateView shows the tabs again.
			Fragment fragment = new LMCFitTestsStartChallengeFragment();
			Bundle bundle = new Bundle();
			bundle.putString("challengeId", mChallengeId);
			fragment.setArguments(bundle);
			FragmentTransaction transaction = ((LMCButtonsHostActivity) mActivity).getSupportFragmentManager().beginTransaction();
			transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
			transaction.replace(R.id.tabFrameLayout, fragment);
			transaction.addToBackStack(null);
			transaction.commit();
			((LMCButtonsHostActivity) mActivity).hideTabs();
		}
	}

	private void openLeaderBoardFragment()
	{
		// The leaderboard screen gets the LeaderBoard tab name plus this challenge's id and type.
		// It is added rather than replaced, so this screen stays beneath it.
		Fragment fragment = new LMCChallengeTabsFragment();
		Bundle bundle = new Bundle();
		bundle.putString("selectedTab", "LeaderBoard");
		bundle.putBoolean("isFromHomeFragment", true);
		bundle.putString("screenType", "Completed");
		bundle.putBoolean("from_fittest_challenge", true);
		bundle.putString("challengeId", mChallengeId);
		bundle.putString("challengeType", mChallengeType);
		fragment.setArguments(bundle);
		FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
		transaction.add(R.id.tabFrameLayout, fragment);
		transaction.addToBackStack(null);
		transaction.commit();
	}
	
	private void openFriendChallengeScreen()
	{
		// The friends list replaces this screen on the back stack. It receives the challenge id
		// with fixed flags, one of them passed as the string "false" rather than a boolean.
		Fragment fragment = new LMCChallengesFriendsListFragment();
		Bundle bundle = new Bundle();
		bundle.putString("challengeId", mChallengeId);
		bundle.putString("IsAllWeekWorkoutcompleted", "false");
		bundle.putBoolean("isFromProgram", false);
		bundle.putBoolean("is_trainer_challenge", true);
		fragment.setArguments(bundle);
		FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
		transaction.replace(R.id.tabFrameLayout, fragment);
		transaction.addToBackStack(null);
		transaction.commit();
	}
	
	private void declineAssignment()
	{
		LMCLogger.i(TAG, "declineAssignment");
		LMCUtils.showProgressDialog(getActivity(), true);
		LMCDataServiceApi mLmcDataServiceApi = new LMCRestClient().getApi();
		// The request carries the challenge id and a false flag, and uses the same stored-token
		// header as the detail fetch.
		LMCDeclineAssignmentRequest mLmcDeclineAssignmentRequest = new LMCDeclineAssignmentRequest(mChallengeId, false);
		Call<LMCDeclineAssignmentResponse> mCall = mLmcDataServiceApi.declineAssignment("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), mLmcDeclineAssignmentRequest);
		mCall.enqueue(new Callback<LMCDeclineAssignmentResponse>()
		{

			@Override
			public void onResponse(Call<LMCDeclineAssignmentResponse> call, Response<LMCDeclineAssignmentResponse> response)
			{
				LMCLogger.i(TAG, "declineAssignment Response: " + response.toString());
				LMCUtils.dismissProgressDialog();
				try
				{
					// Unlike the detail fetch, an exception here is only logged and the user sees
					// no alert.
					handleDeclineResponse(response.body());
				}
				catch (Exception e)
				{
					LoggerUtil.error(LMCFitTestsAcceptChallengeFragment.class, LoggerUtil.getStackTrace(e));
				}
			}

			@Override
			public void onFailure(Call<LMCDeclineAssignmentResponse> call, Throwable t)
			{
				LMCUtils.dismissProgressDialog();
				LMCLogger.i(TAG, "declineAssignment Response:error " + t.getMessage());
				CommonMethod.showAlert(t.getMessage(), getActivity());
			}
		});
	}
	
	private void handleDeclineResponse(LMCDeclineAssignmentResponse mLmcDeclineAssignmentResponse)
	{
		LMCLogger.i(TAG, "handleDeclineResponse");
		if (mLmcDeclineAssignmentResponse != null)
		{
			// Only on success is the top back-stack entry popped, returning to the previous
			// screen. The same message and flag pairing as the detail response applies, so a mixed
			// result shows nothing.
			if (mLmcDeclineAssignmentResponse.getErrorMessage() == null && mLmcDeclineAssignmentResponse.isResultTrue())
			{
				 getActivity().getSupportFragmentManager().popBackStack();
			}
			else if (mLmcDeclineAssignmentResponse.getErrorMessage() != null && !mLmcDeclineAssignmentResponse.isResultTrue())
			{
				CommonMethod.showAlert(mLmcDeclineAssignmentResponse.getErrorMessage(), getActivity());
			}
		}
		else
		{
			CommonMethod.showAlert("Error", getActivity());
		}
	}

}
