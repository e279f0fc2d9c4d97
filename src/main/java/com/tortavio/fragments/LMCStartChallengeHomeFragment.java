/*
 * Runs a challenge workout as a swipeable sequence of pages and submits the result to the server
 * once the last page is passed. The static setExerciseList must run before the view is built,
 * because setLayoutRef hands the shared static list to the pager adapter and every page-index
 * check compares against its size. Pages advance by dragging the slide image to the right edge, by
 * the back button, or through the setViewPager callback. Passing the last page calls
 * doSubmitResultsData, whose response opens the friends list fragment. Attaching and detaching the
 * fragment toggles LMCStartChallengeFragment.isViewAttached.
 */
package com.tortavio.fragments;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.adapters.LMCStartChallengesPagerAdapter;
import com.tortavio.interfaces.LMCViewPagerCallback;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCSubcategoryDetailsExercise;
import com.tortavio.model.LMCSubcategoryDetailsExerciseSetList;
import com.tortavio.model.LMCSubmitResultJsonResponse;
import com.tortavio.model.LMCSubmitResultRequest;
import com.tortavio.model.LMCTotalExercisesList;
import com.tortavio.model.UserDetailHolder;
import com.tortavio.network.LMCRestClient;
import com.tortavio.singleton.LMCSingletonObjectHolder;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LMCStartChallengeHomeFragment extends LMCParentFragment implements View.OnClickListener,
		LMCViewPagerCallback {
	private static final String TAG = "LMCStartChallengeHomeFragment";
	/**
	 * Static and shared by every instance, so the most recent setExerciseList call decides what
	 * the next created view shows.
	 */
	private static List<LMCTotalExercisesList> lmcTotalExercisesList = new ArrayList<>();
	@SuppressLint("StaticFieldLeak")
	public static LMCStartChallengeHomeFragment mLmcStartChallengeHomeFragment;
	private ViewPager mViewPager;
	private String mChallengeId;
	private Activity mActivity;
	private TextView mSlideToCompleteText;
	private int width;
	private boolean flag;
	private boolean isFromProgram;
	private String programWeekWorkoutId = "";

	/**
	 * Flattens exercises into pages: each set gives a work page with rest time "00:00" and a
	 * 1-based set number, followed by a rest page carrying the set's rest time. For example, one
	 * exercise with two sets whose rest times are "00:30" and "00:00" yields three pages: set 1,
	 * rest 00:30, set 2.
	 */
	public static void setExerciseList(List<LMCSubcategoryDetailsExercise> exerciseList) {
		// A fresh list replaces the old one rather than being appended to, so repeated calls do
		// not accumulate pages.
		lmcTotalExercisesList = new ArrayList<>();

		for (int i = 0; i < exerciseList.size(); i++) {
			int setNumber = 0;
			for (int j = 0; j < exerciseList.get(i).getExeciseSetList().size(); j++) {
				setNumber += 1;
				for (int k = 0; k < 2; k++) {
					LMCTotalExercisesList lmcTotalExercises = new LMCTotalExercisesList();
					lmcTotalExercises.setExerciseId(exerciseList.get(i).getExerciseId());
					lmcTotalExercises.setExerciseName(exerciseList.get(i).getExerciseName());
					lmcTotalExercises.setIndex(exerciseList.get(i).getIndex());
					lmcTotalExercises.setVedioLink(exerciseList.get(i).getVedioLink());
					lmcTotalExercises.setExerciseDescription(exerciseList.get(i).getExerciseDescription());
					lmcTotalExercises.setChallengeExerciseDescription(exerciseList.get(i).getChallengeExerciseDescription());
					lmcTotalExercises.setAlternateExerciseDescription(exerciseList.get(i).getAlternateExerciseDescription());
					lmcTotalExercises.setIsAlternateExeciseName(exerciseList.get(i).getIsAlternateExeciseName());
					lmcTotalExercises.setReps(exerciseList.get(i).getReps());
					lmcTotalExercises.setWeightForManDB(exerciseList.get(i).getWeightForManDB());
					lmcTotalExercises.setWeightForWomanDB(exerciseList.get(i).getWeightForWomanDB());
					lmcTotalExercises.setWeightForWoman(exerciseList.get(i).getWeightForWoman());
					lmcTotalExercises.setExerciseThumnail(exerciseList.get(i).getExerciseThumnail());
					LMCSubcategoryDetailsExerciseSetList lmcSubcategoryDetailsExerciseSetList = exerciseList.get(i).getExeciseSetList().get(j);
					lmcTotalExercises.setIsRestType(lmcSubcategoryDetailsExerciseSetList.getIsRestType());
					lmcTotalExercises.setSetResult(lmcSubcategoryDetailsExerciseSetList.getSetResult());
					lmcTotalExercises.setSetReps(lmcSubcategoryDetailsExerciseSetList.getSetReps());
					lmcTotalExercises.setDescription(lmcSubcategoryDetailsExerciseSetList.getDescription());
					lmcTotalExercises.setAutoCountDown(lmcSubcategoryDetailsExerciseSetList.getAutoCountDown());
					lmcTotalExercises.setIsAutoCountDown(lmcSubcategoryDetailsExerciseSetList.getIsAutoCountDown());
					// Only the work page gets a set number; the rest page keeps whatever default
					// the model holds.
					if (k == 0) {
						lmcTotalExercises.setRestTime("00:00");
						lmcTotalExercises.setSetNumber(setNumber);
					} else {
						lmcTotalExercises.setRestTime(lmcSubcategoryDetailsExerciseSetList.getRestTime());
					}
					lmcTotalExercisesList.add(lmcTotalExercises);
					LMCTotalExercisesList lmcTotalExercisesList1 = lmcTotalExercisesList.get(lmcTotalExercisesList.size() - 1);
					// A rest entry without rest time is dropped
					if (k != 0 && lmcTotalExercisesList1.getRestTime().equalsIgnoreCase("00:00")) {

						lmcTotalExercisesList.remove(lmcTotalExercisesList.size() - 1);
					}
				}
			}

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_lmcstart_challenge_home, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Arguments must be set by the caller; getArguments() returning null would fail here.
		mChallengeId = getArguments().getString("challengeId");
		programWeekWorkoutId = getArguments().getString("programWeekWorkoutId");

		// Any non-null workout id, even an empty one, marks the run as part of a program, and that
		// flag is later sent with the result.
		if (programWeekWorkoutId != null) {
			isFromProgram = true;
		}

		setLayoutRef(view);
	}

	private void setLayoutRef(View view) {
		mActivity = getActivity();
		(view.findViewById(R.id.searchBarEt)).setBackground(LMCUtils.getSearchBg(mActivity));
		(view.findViewById(R.id.searchBarEt)).setOnClickListener(this);
		// Publishes this instance through the static field so other code can reach the current
		// challenge screen.
		mLmcStartChallengeHomeFragment = this;
		view.findViewById(R.id.backButtonLinear).setVisibility(View.VISIBLE);
		((LinearLayout) view.findViewById(R.id.backButtonLinear)).setOnClickListener(this);
		mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
		mSlideToCompleteText = ((TextView) view.findViewById(R.id.slideToCompleteText));
		RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.slideRelative);
		// A null listener still leaves the layout clickable, so taps on the slide bar are consumed
		// here.
		relativeLayout.setOnClickListener(null);
		LMCStartChallengesPagerAdapter startChallengesPagerAdapter = new LMCStartChallengesPagerAdapter(getChildFragmentManager(), lmcTotalExercisesList, mChallengeId, programWeekWorkoutId);
		mViewPager.setAdapter(startChallengesPagerAdapter);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
				// A page counts as rest when its rest time differs from "00:00", matching the rest
				// pages built in setExerciseList.
				boolean isRest = !lmcTotalExercisesList.get(position).getRestTime().equalsIgnoreCase("00:00");
				// Fires on every scroll callback, not only when a page settles, so receivers may
				// see the same exercise id many times.
				sendPlayVideoBroadcast(lmcTotalExercisesList.get(position).getExerciseId(), isRest);
			}

			@Override
			public void onPageSelected(final int position) {
			}

			@Override
			public void onPageScrollStateChanged(final int state) {
			}
		});
		final ImageView imageSlide = (ImageView) view.findViewById(R.id.imageslide);
		getHeightLayout(relativeLayout);
		swipeImageFunctionality(imageSlide);
		// With a single page the first page is also the last one, so the label shows the
		// completion text from the start.
		if (lmcTotalExercisesList.size() == 1) {
			mSlideToCompleteText.setText(getString(R.string.slide));
		}
	}

	private void sendPlayVideoBroadcast(int id, boolean isRestType) {
		Intent intent = new Intent();
		intent.setAction("com.lmcmediacorp.PLAY_VIDEO_RECEIVER");
		intent.putExtra("exercise_id", id);
		intent.putExtra("IS_REST_SCREEN", isRestType);
		mActivity.sendBroadcast(intent);
	}

	/**
	 * Despite the name, it records the width of the slide bar; width stays 0 until the first
	 * layout pass, and the swipe threshold depends on it.
	 */
	private void getHeightLayout(final View relativeLayoutHeight) {
		relativeLayoutHeight.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@TargetApi(16)
					@Override
					public void onGlobalLayout() {
						// Removed on the first call so the width is captured once and later
						// layouts do not overwrite it.
						relativeLayoutHeight.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						width = relativeLayoutHeight.getWidth();
					}
				});

	}

	/**
	 * Drags the slide image with the finger. Crossing the right-edge threshold advances one page,
	 * or submits on the last page, and lifting the finger snaps the image back.
	 */
	private void swipeImageFunctionality(final View imageview) {

		imageview.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View mView, MotionEvent motion) {
				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageview.getLayoutParams();
				int x_cord;
				// ACTION_DOWN also returns true below, which keeps the move and up events coming
				// to this listener.
				if (motion.getAction() == MotionEvent.ACTION_MOVE) {
					x_cord = (int) motion.getRawX();
					int imageWidth = imageview.getWidth();
					// The threshold sits imageWidth + 20 px before the right edge: with width 1000
					// and imageWidth 100 it fires past x = 880. The flag allows one advance per
					// gesture until ACTION_UP clears it.
					if (x_cord > width - (imageWidth + 20) && flag == false) {
						flag = true;
						if (mViewPager.getCurrentItem() == lmcTotalExercisesList.size() - 1) {
							doSubmitResultsData(true);
						} else {
							// The countdown on the current page is stopped and cleared before
							// moving on, so it does not keep running into the next page.
							if (LMCStartChallengeFragment.sCountDownTimer != null) {
								LMCStartChallengeFragment.sCountDownTimer.cancel();
								LMCStartChallengeFragment.sCountDownTimer = null;
							}
							mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
						}

						if (mViewPager.getCurrentItem() == lmcTotalExercisesList.size() - 1) {
							mSlideToCompleteText.setText(getString(R.string.slide));
						}
					}

					if (x_cord > width) {
						x_cord = width;
					}
					// Fades the label as the finger moves right: x = 500 gives alpha 0.5, and x is
					// clamped to width first.
					mSlideToCompleteText.setAlpha(1f - (x_cord * 0.001f));
					// With x = 500 and imageWidth 100 the left margin becomes 450; it is applied
					// only while x stays between imageWidth and width - 20, keeping the image
					// inside the bar.
					layoutParams.leftMargin = x_cord - (imageWidth - 50);
					if (x_cord > imageWidth && x_cord < width - 20) {
						imageview.setLayoutParams(layoutParams);
					}
					return true;
				} else if (motion.getAction() == MotionEvent.ACTION_UP) {
					flag = false;
					mSlideToCompleteText.setAlpha(1f);
					// Restores the resting position and full label opacity for the next swipe.
					layoutParams.leftMargin = 25;
					imageview.setLayoutParams(layoutParams);
					return true;
				}

				return true;
			}

		});

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.backButtonLinear) {
			// On the first page back leaves the screen; otherwise it steps back one page, which
			// can no longer be the last, so the label returns to the "next" text.
			if (mViewPager.getCurrentItem() == 0) {
				LMCStartChallengeFragment.isViewAttached = false;
				getActivity().getSupportFragmentManager().popBackStack();
			} else {
				mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
				mSlideToCompleteText.setText(getString(R.string.slide_next));
			}
		} else if (id == R.id.searchBarEt) {
			openSearchFragment();
		}
	}

	/**
	 * Callback used to advance in the same way as a completed swipe, including submitting when
	 * already on the last page.
	 */
	@Override
	public void setViewPager() {
		if (mViewPager.getCurrentItem() != lmcTotalExercisesList.size() - 1) {
			mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
			if (mViewPager.getCurrentItem() == lmcTotalExercisesList.size() - 1) {
				mSlideToCompleteText.setText(getString(R.string.slide));
			}
		} else {
			doSubmitResultsData(true);
		}
	}

	/**
	 * Sends a completion request built from the challenge id, fixed "false" flags, the stored user
	 * id and the program flag with its workout id. It authenticates with "Basic " plus the TOKENID
	 * preference, and enqueue runs the call asynchronously.
	 */
	private void doSubmitResultsData(boolean showDialog) {
		if (LMCStartChallengeFragment.sCountDownTimer != null) {
			LMCStartChallengeFragment.sCountDownTimer.cancel();
		}
		LMCLogger.i(TAG, "doSubmitResultsData");
		LMCUtils.showProgressDialog(getActivity(), showDialog);
		UserDetailHolder userDetailHolder = LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder();
		LMCSubmitResultRequest lmcSubmitResultRequest = new LMCSubmitResultRequest(
				mChallengeId, "", "false", "false", "false", "false", "", "", userDetailHolder.getUserId(), isFromProgram,programWeekWorkoutId);
		LMCLogger.i(TAG, "doSubmitResultsRequets: " + lmcSubmitResultRequest.toString());
		LMCRestClient restClient = new LMCRestClient();
		Call<LMCSubmitResultJsonResponse> submitResultCall = restClient.getApi().getSubmitResultRequest("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), lmcSubmitResultRequest);
		submitResultCall.enqueue(new Callback<LMCSubmitResultJsonResponse>() {
			@Override
			public void onResponse(final Call<LMCSubmitResultJsonResponse> call, final Response<LMCSubmitResultJsonResponse> responseBody) {
				LMCLogger.i(TAG, "doSubmitResultsData Response: " + responseBody.toString());
				LMCUtils.dismissProgressDialog();
				// Retrofit returns a null body for non-success HTTP codes, which
				// handleSubmitResultData reports as a generic error.
				handleSubmitResultData(responseBody.body());
			}

			@Override
			public void onFailure(final Call<LMCSubmitResultJsonResponse> call, final Throwable t) {
				LMCUtils.dismissProgressDialog();
				LMCLogger.i(TAG, "doSubmitResultsData Response:error " + t.getMessage());
				CommonMethod.showAlert(t.getMessage(), getActivity());
			}
		});
	}


	@Override
	public void onDetach() {
		super.onDetach();
		LMCStartChallengeFragment.isViewAttached = false;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		LMCStartChallengeFragment.isViewAttached = true;
	}

	/**
	 * Navigates to the friends list only when the response has no error message and the result
	 * flag is true; a false flag without a message shows nothing.
	 */
	private void handleSubmitResultData(LMCSubmitResultJsonResponse submitResultData) {
		LMCLogger.i(TAG, "handleMyTeamData");
		if (submitResultData != null) {
			if (submitResultData.getErrorMessage() == null && submitResultData.getIsResultTrue()) {
				LMCChallengesFriendsListFragment lmcChallengesFriendsListFragment = new LMCChallengesFriendsListFragment();
				Bundle bundle = new Bundle();
				// Finishing every workout of the week clears the saved ProgramId preference.
				if(submitResultData.getJsonData().getIsAllWeekWorkoutcompleted().equalsIgnoreCase("true")){
					LMCUtils.saveOrUpdateValueInSharedPreferences(getActivity(), "ProgramId", null);
				}
				bundle.putString("challengeId", mChallengeId);
				bundle.putString("IsAllWeekWorkoutcompleted", submitResultData.getJsonData().getIsAllWeekWorkoutcompleted());
				bundle.putBoolean("isFromProgram", isFromProgram);
				lmcChallengesFriendsListFragment.setArguments(bundle);
				FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
				FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
				fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
				// The friends list is added on top of the tab frame and placed on the back stack,
				// so back returns to this fragment, whose pager views are cleared just after.
				fragmentTransaction.add(R.id.tabFrameLayout, lmcChallengesFriendsListFragment);
				fragmentTransaction.addToBackStack(null);
				fragmentTransaction.commit();
				mViewPager.removeAllViews();
			} else if (submitResultData.getErrorMessage() != null) {
				CommonMethod.showAlert(submitResultData.getErrorMessage(), getActivity());
			}
		} else {
			CommonMethod.showAlert("Error",
					getActivity());
		}
	}
}
