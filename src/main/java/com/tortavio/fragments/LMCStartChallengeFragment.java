/*
 * Shows one set of a challenge workout (exercise name, set number, reps or a timed result) on
 * either a video screen or a rest screen, chosen by whether the rest time is "00:00". When the
 * page becomes visible, it parses an "mm:ss" string and starts a countdown timer held in a static
 * field shared by all instances. When the timer ends it rings a bell and asks the home fragment to
 * advance the pager, or only shows the play buttons if the screen is paused. A broadcast receiver,
 * registered when the view is built, starts or stops this page's videos based on the exercise id
 * and rest flag in each intent. The finish button posts a result request and, on success, opens a
 * friends list screen. setItem must run before onCreateView and before setUserVisibleHint(true),
 * because both read the current exercise.
 */
package com.tortavio.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.custom.CustomCountDownTimer;
import com.tortavio.custom.MutedVideoView;
import com.tortavio.interfaces.LMCViewPagerCallback;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCSubmitResultJsonResponse;
import com.tortavio.model.LMCSubmitResultRequest;
import com.tortavio.model.LMCTotalExercisesList;
import com.tortavio.model.UserDetailHolder;
import com.tortavio.network.LMCRestClient;
import com.tortavio.singleton.LMCSingletonObjectHolder;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LMCStartChallengeFragment extends Fragment implements
		View.OnClickListener {

	private TextView mSetText, mExerciseNameText, mSetResult, mVideoScreenTimeText, mRestScreenTimeText,
			mExerciseDescriptionText, mNextExerciseNameText;
	private ImageView mVideoScreenPlayImage, mRestScreenPlayImage, mVideoScreenPauseImage, mRestScreenPauseImage;
	private MediaPlayer mMediaPlayer;
	private BroadcastReceiver mMessageReceiver;
	private MutedVideoView mVideoView, mNextExerciseVideoView;
	private Activity mActivity;
	/**
	 * Milliseconds left on the running timer, written on every tick or by a reset button; the play
	 * buttons restart the countdown from this value.
	 */
	private long mRemainingLongTime = 0;
	private LMCTotalExercisesList lmcTotalExercisesList;
	private List<LMCTotalExercisesList> mLmcTotalExercisesLists;
	private int mListPosition;
	private LinearLayout mMediaControlLinear, mVideoLinear, mRestLinear, mNextExerciseLinear;
	private RelativeLayout mVideoSurfaceRelative;
	private String mVideoUrl, mChallengeId;
	private LMCSubmitResultJsonResponse mLmcSubmitResultJsonResponse;
	private ProgressBar mProgressbar, mNextVideoProgressbar;

	/**
	 * Set by onPause and onResume; onFinish reads it to decide between moving the pager and only
	 * showing the play buttons.
	 */
	private Boolean isScreenPaused;
    private static final  String TAG = LMCStartChallengeFragment.class.getSimpleName();

	/**
	 * Static, so one timer is shared by every page; whichever page becomes visible or is clicked
	 * cancels the timer that another page may have started.
	 */
	public static CustomCountDownTimer sCountDownTimer;
	/**
	 * Static gate checked before a timer starts and again when it finishes; this class never
	 * changes it from its initial true.
	 */
	public static boolean isViewAttached = true;

	/**
	 * Becomes true in setItem whenever a workout id is passed; it is sent with the submit request
	 * and handed to the next fragment.
	 */
	private boolean isFromProgram;
	private String programWeekWorkoutId = "";

	public static Fragment getInstance() {
		return new LMCStartChallengeFragment();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		// Views are wired before setData fills them, and setData reads the exercise set earlier
		// through setItem.
		View mRootView = inflater.inflate(
				R.layout.fragment_lmcstart_chaleenges, container, false);
		setLayoutRef(mRootView);
		setData();
		return mRootView;
	}

	private void setLayoutRef(View mRootView) {
		// Also set in onAttach; repeating it here gives the receiver registration below an
		// activity even on a fresh view.
		mActivity = getActivity();

		mVideoSurfaceRelative = (RelativeLayout) mRootView
				.findViewById(R.id.videoSurfaceRelative);

		mMediaControlLinear = (LinearLayout) mRootView
				.findViewById(R.id.mediaControlLinear);

		mVideoLinear = (LinearLayout) mRootView
				.findViewById(R.id.videoLinear);

		mNextExerciseLinear = (LinearLayout) mRootView
				.findViewById(R.id.nextExerciseLinear);

		mRestLinear = (LinearLayout) mRootView
				.findViewById(R.id.restLinear);


		mSetResult = (TextView) mRootView.findViewById(R.id.setResultText);

		ImageView reset = (ImageView) mRootView.findViewById(R.id.videoScreenResetImage);
		reset.setOnClickListener(this);

		mVideoScreenPlayImage = (ImageView) mRootView.findViewById(R.id.videoScreenPlayImage);
		mVideoScreenPlayImage.setOnClickListener(this);

		mVideoScreenPauseImage = (ImageView) mRootView.findViewById(R.id.videoScreenPauseImage);
		mVideoScreenPauseImage.setOnClickListener(this);

		mVideoScreenTimeText = (TextView) mRootView.findViewById(R.id.videoScreenTimeText);
		mExerciseDescriptionText = (TextView) mRootView.findViewById(R.id.exerciseDescriptionText);


		ImageView restScreenReset = (ImageView) mRootView.findViewById(R.id.restScreenResetImage);
		restScreenReset.setOnClickListener(this);

		mRestScreenPlayImage = (ImageView) mRootView.findViewById(R.id.restScreenPlayImage);
		mRestScreenPlayImage.setOnClickListener(this);

		mRestScreenPauseImage = (ImageView) mRootView.findViewById(R.id.restScreenPauseImage);
		mRestScreenPauseImage.setOnClickListener(this);

		mRestScreenTimeText = (TextView) mRootView.findViewById(R.id.restScreenTimeText);

		mProgressbar = (ProgressBar) mRootView.findViewById(R.id.progressbar);
		mProgressbar.setVisibility(View.VISIBLE);

		mVideoView = (MutedVideoView) mRootView.findViewById(R.id.videoView);

		mSetText = (TextView) mRootView.findViewById(R.id.setText);

		TextView finishWorkoutText = (TextView) mRootView.findViewById(R.id.finishWorkoutText);
		finishWorkoutText.setOnClickListener(this);

		mExerciseNameText = (TextView) mRootView.findViewById(R.id.exerciseNameText);

		// The timer screen starts with the pause button showing, because the countdown starts on
		// its own when the page becomes visible.
		mVideoScreenPlayImage.setVisibility(View.GONE);
		mVideoScreenPauseImage.setVisibility(View.VISIBLE);

		mNextExerciseNameText = (TextView) mRootView.findViewById(R.id.nextExerciseNameText);
		mNextExerciseVideoView = (MutedVideoView) mRootView.findViewById(R.id.nextExerciseVideoView);
		mNextVideoProgressbar = (ProgressBar) mRootView.findViewById(R.id.nextVideoProgressbar);

		// Halts any playback left on the view; the receiver later decides which video on this page
		// plays.
		stopVideo();

		// Each new view registers one receiver, which onDestroyView unregisters, so the receiver
		// lives exactly as long as the view.
		setupPlayVideoReceiver();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			// The timer is static, so the previous page's countdown is cancelled before this page
			// starts its own.
			if (sCountDownTimer != null) {
				sCountDownTimer.cancel();
			}

			// A rest time of "00:00" marks an exercise page, which counts down the set result;
			// otherwise the rest time is counted. Both strings must be "mm:ss": for example,
			// "01:30" gives 1*60000 + 30*1000 = 90000 ms.
			if (lmcTotalExercisesList.getRestTime().equalsIgnoreCase("00:00")) {
				String[] gg = lmcTotalExercisesList.getSetResult().split(":");
				int mm = Integer.parseInt(gg[0]);
				int ss = Integer.parseInt(gg[1]);
				final long totalTime = mm * 60 * 1000 + ss * 1000;
				startCountDownTimer(totalTime);
			} else {
				String[] gg = lmcTotalExercisesList.getRestTime().split(":");
				int mm = Integer.parseInt(gg[0]);
				int ss = Integer.parseInt(gg[1]);
				final long totalTime = mm * 60 * 1000 + ss * 1000;
				startCountDownTimer(totalTime);
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		isScreenPaused = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		isScreenPaused = false;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The null check and the reset that follows make a second call skip the unregister.
		if (mMessageReceiver != null) {
			mActivity.unregisterReceiver(mMessageReceiver);
			mMessageReceiver = null;
		}
	}

	private void pauseScreenWhenTimerEnds() {
		// Both screens are flipped to show play, because only one of the two layouts is visible
		// and this code does not track which one.
		mVideoScreenPlayImage.setVisibility(View.VISIBLE);
		mVideoScreenPauseImage.setVisibility(View.GONE);
		mRestScreenPlayImage.setVisibility(View.VISIBLE);
		mRestScreenPauseImage.setVisibility(View.GONE);
		if (sCountDownTimer != null) {
			sCountDownTimer.cancel();
		}
	}

	@SuppressLint("SetTextI18n")
	private void setData() {
		mSetText.setText("SET "+lmcTotalExercisesList.getSetNumber());
		mExerciseNameText.setText(lmcTotalExercisesList.getExerciseName());
		mExerciseDescriptionText.setText(lmcTotalExercisesList.getDescription());

		// Uses the same "00:00" test as setUserVisibleHint, so the visible layout always matches
		// the time being counted.
		if (lmcTotalExercisesList.getRestTime().equalsIgnoreCase("00:00")) {
			mVideoLinear.setVisibility(View.VISIBLE);
			mRestLinear.setVisibility(View.GONE);
		} else {
			mVideoLinear.setVisibility(View.GONE);
			mRestLinear.setVisibility(View.VISIBLE);
		}
		// Alternate exercises have no video, so the whole video surface is hidden.
		if (lmcTotalExercisesList.getIsAlternateExeciseName()) {
			mVideoSurfaceRelative.setVisibility(View.GONE);
		} else {
			mVideoSurfaceRelative.setVisibility(View.VISIBLE);
		}
		// A nonzero rep count hides the timer controls and shows a label such as "(12 REPS)"; zero
		// reps means a timed set, shown as, for example, "(00:45)".
		if (lmcTotalExercisesList.getSetReps() != 0) {
			mMediaControlLinear.setVisibility(View.GONE);
			mSetResult.setText("("+lmcTotalExercisesList.getSetReps()+" REPS)");
		} else {
			mMediaControlLinear.setVisibility(View.VISIBLE);
			mSetResult.setText("(" + (lmcTotalExercisesList.getSetResult())+")");
		}
		// Stored only; playback starts when a matching broadcast reaches the receiver.
		mVideoUrl = lmcTotalExercisesList.getVedioLink();
	}

	private void setNextExerciseData() {
		// Bounds check on the next index: with 5 items at position 4, 5 > 5 is false, so the last
		// exercise hides the preview panel.
		if (mLmcTotalExercisesLists.size() > mListPosition + 1) {
			LMCTotalExercisesList nextExercise = mLmcTotalExercisesLists.get(mListPosition + 1);
			mNextExerciseLinear.setVisibility(View.VISIBLE);
			mNextExerciseNameText.setText(nextExercise.getExerciseName());
			LMCUtils.playVideo(mActivity, nextExercise.getVedioLink(), mNextExerciseVideoView, mNextVideoProgressbar, false, true);
		} else {
			mNextExerciseLinear.setVisibility(View.GONE);
		}
	}

	private void startCountDownTimer(long totalTime) {

		// When the static gate is off, no timer is created, so onFinish never fires and the pager
		// is never advanced.
		if(!LMCStartChallengeFragment.isViewAttached){
			return;
		}

		// A zero duration creates no timer, so pressing play after a reset to "00:00" only flips
		// the buttons.
		if (totalTime != 0) {
			sCountDownTimer = new CustomCountDownTimer(totalTime, 1000) {

				@SuppressLint("SetTextI18n")
				public void onTick(long millisUntilFinished) {

					// Keeping the remaining time lets pause and play resume near the same point,
					// to within one tick.
					mRemainingLongTime = millisUntilFinished;

					String minuteString = ""
							+ TimeUnit.MILLISECONDS
									.toMinutes(millisUntilFinished);

					// Gives the seconds within the current minute: for 90000 ms, toSeconds is 90
					// minus 60 for one minute, which is 30.
					String secondString = ""
							+ (TimeUnit.MILLISECONDS
									.toSeconds(millisUntilFinished) - TimeUnit.MINUTES
									.toSeconds(TimeUnit.MILLISECONDS
											.toMinutes(millisUntilFinished)));

					// Pads single digits, so 1 minute and 5 seconds shows as "01:05"; 100 or more
					// minutes stay three digits.
					if (minuteString.length() == 1) {
						minuteString = "0" + minuteString;
					}

					if (secondString.length() == 1) {
						secondString = "0" + secondString;
					}

					// Both time labels are updated because only one of the two layouts is visible
					// on a page.
					mVideoScreenTimeText.setText(minuteString + ":" + secondString);
					mRestScreenTimeText.setText(minuteString + ":" + secondString);
					
				}

				
				public void onFinish() {

					// Clearing the static field lets the null checks in setUserVisibleHint and
					// onClick treat the timer as gone.
					if (sCountDownTimer != null) {
						sCountDownTimer.cancel();
						sCountDownTimer = null;
					}
					// The pager owner is reached through a static field of the home fragment and
					// is told to move to the next page.
					LMCViewPagerCallback fragment = LMCStartChallengeHomeFragment.mLmcStartChallengeHomeFragment;

					if (LMCStartChallengeFragment.isViewAttached) {
						playBellSound();

						// While the fragment is paused the pager is not moved; the user sees play
						// buttons on return.
						if (isScreenPaused) {
							pauseScreenWhenTimerEnds();
						} else {
							fragment.setViewPager();
						}
					}
					
				}

			}.start();
		}
	}

	private void playBellSound() {
		// The bell plays only when the app's process is in the foreground.
		if (isAppOnForeground(mActivity.getApplicationContext())) {
			MediaPlayer bellPlayer = MediaPlayer.create(mActivity, R.raw.boxing_bell);
			// Each bell gets its own player, released when the sound completes so repeated
			// finishes do not pile up players.
			bellPlayer.setOnCompletionListener(MediaPlayer::release);
			bellPlayer.start();
		}
	}

	/**
	 * Checks whether the app is in the foreground
	 */
	private boolean isAppOnForeground(Context context) {
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		// A null process list is treated as not in the foreground.
		if (appProcesses == null) {
			return false;
		}
		final String packageName = context.getPackageName();
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			// Only a process whose name equals the package name counts, so the app's other named
			// processes never match.
			if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
					&& appProcess.processName.equals(packageName)) {
				return true;
			}
		}
		return false;
	}


	public LMCTotalExercisesList getItem(){
		return lmcTotalExercisesList;
	}

	/**
	 * Method to set the item
	 */
	public void setItem(List<LMCTotalExercisesList> lmcTotalExercisesLists,
			int position, String challengeId, String workOutId) {
		// The full list and the position are kept so the rest screen can preview the exercise that
		// follows.
		mLmcTotalExercisesLists = lmcTotalExercisesLists;
		mListPosition = position;
		// The position must be a valid index, because get throws for an out-of-range position.
		lmcTotalExercisesList = lmcTotalExercisesLists.get(position);
		mChallengeId = challengeId;
		programWeekWorkoutId = workOutId;

		// Any non-null id marks a program workout, including an empty string; only null leaves the
		// flag false.
		if(programWeekWorkoutId != null){
			isFromProgram = true;
		}
		// Both stop methods check their views for null, so this is also safe before onCreateView
		// has run.
		stopVideo();
		stopRestScreenVideo();

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mActivity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Reset loads the full set time into the label and into mRemainingLongTime but leaves
			// the timer stopped; pressing play then starts from the full time.
			case R.id.videoScreenResetImage:
				mVideoScreenPlayImage.setVisibility(View.VISIBLE);
				mVideoScreenPauseImage.setVisibility(View.GONE);
				mVideoScreenTimeText.setText(lmcTotalExercisesList.getSetResult());
				String[] gg = lmcTotalExercisesList.getSetResult().split(":");
				int mm = Integer.parseInt(gg[0]);
				int ss = Integer.parseInt(gg[1]);
				final long totalTime = mm * 60 * 1000 + ss * 1000;
				mRemainingLongTime = totalTime;
				if (sCountDownTimer != null) {
					sCountDownTimer.cancel();
				}
				break;
			case R.id.videoScreenPlayImage:
				// Resumes from the last remaining time, whether a tick or a reset wrote it.
				startCountDownTimer(mRemainingLongTime);
				mVideoScreenPlayImage.setVisibility(View.GONE);
				mVideoScreenPauseImage.setVisibility(View.VISIBLE);
				break;
			// Cancelling keeps mRemainingLongTime at its last tick, which is what the next play
			// uses.
			case R.id.videoScreenPauseImage:
				mVideoScreenPlayImage.setVisibility(View.VISIBLE);
				mVideoScreenPauseImage.setVisibility(View.GONE);
				if (sCountDownTimer != null) {
					sCountDownTimer.cancel();
				}
				break;
			// Same as the video reset, using the rest time instead of the set result.
			case R.id.restScreenResetImage:
				mRestScreenPlayImage.setVisibility(View.VISIBLE);
				mRestScreenPauseImage.setVisibility(View.GONE);
				mRestScreenTimeText.setText(lmcTotalExercisesList.getRestTime());
				String[] gg1 = lmcTotalExercisesList.getRestTime().split(":");
				int mm1 = Integer.parseInt(gg1[0]);
				int ss1 = Integer.parseInt(gg1[1]);
				final long totalTime1 = mm1 * 60 * 1000 + ss1 * 1000;
				mRemainingLongTime = totalTime1;
				if (sCountDownTimer != null) {
					sCountDownTimer.cancel();
				}
				break;
			case R.id.restScreenPlayImage:
				startCountDownTimer(mRemainingLongTime);
				mRestScreenPlayImage.setVisibility(View.GONE);
				mRestScreenPauseImage.setVisibility(View.VISIBLE);
				break;
			case R.id.restScreenPauseImage:
				mRestScreenPlayImage.setVisibility(View.VISIBLE);
				mRestScreenPauseImage.setVisibility(View.GONE);
				if (sCountDownTimer != null) {
					sCountDownTimer.cancel();
				}
				break;

			// The progress dialog shown during the request blocks further clicks.
			case R.id.finishWorkoutText:
				doSubmitResultsData(true);
				break;
		}
	}

	private void doSubmitResultsData(boolean progressFlag) {
		LMCLogger.i(TAG, "doSubmitResultsData");
		// The dialog is dismissed in both callbacks, so it closes whether the request succeeds or
		// fails.
		LMCUtils.showProgressDialog(getActivity(), progressFlag);
		UserDetailHolder userDetailHolder = LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder();
		// Only the challenge id, user id, program flag and workout id vary; the remaining
		// arguments are fixed strings.
		LMCSubmitResultRequest lmcSubmitResultRequets = new LMCSubmitResultRequest(mChallengeId, "", "false", "false",
				"false", "false", "", "", userDetailHolder.getUserId(), isFromProgram, programWeekWorkoutId);
		LMCLogger.i(TAG, "doSubmitResultsRequets: " + lmcSubmitResultRequets.toString());
		LMCRestClient restClient = new LMCRestClient();
		// The header is "Basic " plus the token stored in shared preferences; Retrofit's enqueue
		// runs asynchronously and calls back on the Android main thread.
		restClient.getApi().getSubmitResultRequest("Basic "+ LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(),"TOKENID"), lmcSubmitResultRequets).enqueue(new Callback<LMCSubmitResultJsonResponse>() {
			@Override
			public void onResponse(Call<LMCSubmitResultJsonResponse> call, final Response<LMCSubmitResultJsonResponse> submitResultResponse) {
				LMCLogger.i(TAG, "doSubmitResultsData Response: "+submitResultResponse.toString());
				LMCUtils.dismissProgressDialog();
				// The body is null for a response that cannot be parsed into the expected type,
				// and handleSubmitResultData turns that into an "Error" alert.
				handleSubmitResultData(submitResultResponse.body());
			}

			@Override
			public void onFailure(Call<LMCSubmitResultJsonResponse> call,
								  Throwable t) {
				LMCUtils.dismissProgressDialog();
				LMCLogger.i(TAG, "doSubmitResultsData Response:error "+t.getMessage());
				CommonMethod.showAlert(t.getMessage(), getActivity());
			}
		});
	}



	/**
	 * Handle the submit result response and open the friends list fragment
	 */
	private void handleSubmitResultData(LMCSubmitResultJsonResponse lmcSubmitResultJsonResponse) {
		// Kept for getLmcSubmitResultJsonResponse, which the host reads after submission.
		mLmcSubmitResultJsonResponse = lmcSubmitResultJsonResponse;
		LMCLogger.i(TAG, "handleMyTeamData");
		if (mLmcSubmitResultJsonResponse != null) {
			// Success needs both a null error message and a true result; a false result with no
			// error message shows nothing.
			if (mLmcSubmitResultJsonResponse.getErrorMessage() == null
					&& mLmcSubmitResultJsonResponse.getIsResultTrue()) {
				// start new fragment
				LMCChallengesFriendsListFragment lmcChallengesFriendsListFragment = new LMCChallengesFriendsListFragment();
				Bundle bundle = new Bundle();
				// When every workout of the week is complete, the stored program id is cleared.
				if(mLmcSubmitResultJsonResponse.getJsonData().getIsAllWeekWorkoutcompleted().equalsIgnoreCase("true")){
					LMCUtils.saveOrUpdateValueInSharedPreferences(getActivity(), "ProgramId", null);
				}

				bundle.putString("challengeId", mChallengeId);
				bundle.putString("IsAllWeekWorkoutcompleted", mLmcSubmitResultJsonResponse.getJsonData().getIsAllWeekWorkoutcompleted());
				bundle.putBoolean("isFromProgram", isFromProgram);
				lmcChallengesFriendsListFragment.setArguments(bundle);
				FragmentTransaction mFragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
				mFragmentTransaction
						.setCustomAnimations(
								R.anim.slide_in_left,
								R.anim.slide_out_left);
				// Added on top rather than replaced, and put on the back stack, so back returns to
				// this page.
				mFragmentTransaction.add(R.id.tabFrameLayout, lmcChallengesFriendsListFragment);
				mFragmentTransaction.addToBackStack(null);
				mFragmentTransaction.commit();
			} else if (mLmcSubmitResultJsonResponse.getErrorMessage() != null) {
				CommonMethod.showAlert(mLmcSubmitResultJsonResponse.getErrorMessage(), getActivity());
			}
		} else {
			CommonMethod.showAlert("Error", getActivity());
		}

	}

	public boolean checkIsFromProgram(){

		return isFromProgram;
	}

	public String getLmcSubmitResultJsonResponse(){
		// Valid only after a response has been stored; before any submit the field is null.
		return mLmcSubmitResultJsonResponse.getJsonData().getIsAllWeekWorkoutcompleted();
	}


	private void setupPlayVideoReceiver()
	{
		BroadcastReceiver messageReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent)
			{
				// Intents without an exercise id are ignored.
				if(intent.hasExtra("exercise_id"))
				{
					int curExerciseID = intent.getIntExtra("exercise_id", 0);

					// The broadcast targets the page whose exercise id matches; on a rest screen
					// the main video stops and the next exercise previews, otherwise the preview
					// stops and the main video plays.
					if(lmcTotalExercisesList.getExerciseId() == curExerciseID) //video with such ID
					{
						if(intent.hasExtra("IS_REST_SCREEN") && intent.getBooleanExtra("IS_REST_SCREEN", false)) //that is RestFragment
						{
							stopVideo();
							setNextExerciseData();
						}
						else //VideoFragment
						{
							stopRestScreenVideo();
							startVideo();
						}
					}
					else
					{
						// Broadcasts for other exercises stop both videos here, so only the
						// targeted page keeps playing.
						stopVideo();
						stopRestScreenVideo();
					}

				}
			}
		};

		// Registering the receiver.
		mActivity.registerReceiver(messageReceiver,
				new IntentFilter("com.lmcmediacorp.PLAY_VIDEO_RECEIVER"));
		mMessageReceiver = messageReceiver;
	}

	private void stopRestScreenVideo()
	{
		if(mNextExerciseVideoView != null)
		{
			mNextExerciseVideoView.stopPlayback();
		}
	}

	private void startVideo()
	{
		// Playback needs a built view and a non-empty URL; alternate exercises may have neither in
		// use.
		if(mVideoView != null && !TextUtils.isEmpty(mVideoUrl))
		{
			LMCUtils.playVideo(mActivity, mVideoUrl, mVideoView, mProgressbar, false, true);
		}
	}
	private void stopVideo() {
		if(mVideoView != null)
		{
			mVideoView.stopPlayback();
		}
	}
}
