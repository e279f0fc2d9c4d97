/*
 * Shows one fit test challenge and lets the user time it and submit a result. onViewCreated binds
 * the views and requests the challenge detail from the server; the response fills in the video,
 * the description, and the latest and best results. setValuesAsPerSubId then picks a clock mode
 * from the sub type id: an upward stopwatch (mClockType 1), a countdown (2), or direct entry with
 * no clock (3). It also picks the title and unit strings that shape the result dialog. Until that
 * runs, mClockType is 0, so taps on the clock controls do nothing. A valid submission posts the
 * result and on success replaces this page with the challenge friends list.
 */
package com.tortavio.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.custom.CustomCountDownTimer;
import com.tortavio.custom.CustomResultPicker;
import com.tortavio.custom.CustomStopWatch;
import com.tortavio.custom.MutedVideoView;
import com.tortavio.custom.NumberTextWatcherForThousand;
import com.tortavio.interfaces.LMCDataServiceApi;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCFitTestDetailRequest;
import com.tortavio.model.LMCFitTestDetailResponse;
import com.tortavio.model.LMCFittestDetailJsonData;
import com.tortavio.model.LMCSubmitResultJsonResponse;
import com.tortavio.model.LMCSubmitResultRequest;
import com.tortavio.model.UserDetailHolder;
import com.tortavio.network.LMCRestClient;
import com.tortavio.singleton.LMCSingletonObjectHolder;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.LoggerUtil;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class will be used to show Fit Tests Start Challenge details
 * Class extends Parent Fragment
 */

public class LMCFitTestsStartChallengeFragment extends LMCParentFragment implements View.OnClickListener {


    /**
     * Tag used for every log line written through LMCLogger in this fragment.
     */
    private static final String TAG = LMCFitTestsStartChallengeFragment.class.getSimpleName();

    private TextView mLatestResultText, mPersonalBestText, mExerciseDescriptionText, mTimerText, mTapToStartText;
    private ImageView mTimerPlayPauseImage;
    private EditText mResultEditText;
    private MutedVideoView mVideoView;
    private ProgressBar mProgressbar;
    private LinearLayout mParentLinear, mMediaControlLayout;
    private Activity mActivity;
    /**
     * 1 means stopwatch counting up, 2 means countdown, and 3 means no clock. It stays 0 before
     * the detail arrives, and also when the sub type id matches no case.
     */
    private int mClockType;
    /**
     * Null before the first countdown is built and again after its own onFinish. startClicked and
     * timerPlayPauseClicked build a new one when they find it null.
     */
    private CustomCountDownTimer mCountDownTimer;
    private CustomStopWatch mCustomStopWatch;
    private LMCFitTestDetailResponse mFitTestDetailResponse;
    private LMCFittestDetailJsonData mFitTestDetail;
    /**
     * mPopupResultUnitString is "" for time results and stays null for an unknown sub type.
     * programWeekWorkoutId is overwritten from the arguments in onViewCreated and may become null
     * there.
     */
    private String mChallengeId, mVideoUrl, mPopupTitleString, mPopupResultUnitString, programWeekWorkoutId="";
    /**
     * Sent with the submit request and passed on to the friends list page.
     */
    private boolean isFromProgram;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is cast to Activity once here and then used for dialogs, toasts, the progress
        // loader and the bell sound.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lmcfit_tests_start_challenge_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be created with arguments, because getArguments() is dereferenced
        // without a check.
        mChallengeId = getArguments().getString("challengeId");
        programWeekWorkoutId = getArguments().getString(getString(R.string.param_program_week_workout_id));
        // Any value under the program week workout key, even an empty string, marks the program
        // flow; only a missing key leaves isFromProgram false.
        if(programWeekWorkoutId!=null){
            isFromProgram = true;
        }
        // Views must be bound before the detail request, because its callback writes into them.
        setLayoutRef(view);

        /*
         * Call data api to get the detail of FitTest Challenge
         * */
        doFitTestChallengeData(true);
    }

    /**
     * This method binds the views of the layout and sets their click listeners
     *
     * @param view
     */
    private void setLayoutRef(View view) {
        LinearLayout mBackButtonLinear = (LinearLayout) view.findViewById(R.id.backButtonLinear);
        // The back row is made visible here, and its click pops the back stack in onClick.
        mBackButtonLinear.setVisibility(View.VISIBLE);
        mParentLinear = (LinearLayout) view.findViewById(R.id.parentLinear);
        mLatestResultText = (TextView) view.findViewById(R.id.latestResultText);
        mPersonalBestText = (TextView) view.findViewById(R.id.personalBestText);
        mExerciseDescriptionText = (TextView) view.findViewById(R.id.exerciseDescriptionText);
        mTapToStartText = (TextView) view.findViewById(R.id.tapToStartText);
        mMediaControlLayout = (LinearLayout) view.findViewById(R.id.mediaControlLayout);
        mTimerText = (TextView) view.findViewById(R.id.timerText);
        mTimerPlayPauseImage = (ImageView) view.findViewById(R.id.timerPlayPauseImage);
        ImageView mTimerResetImage = (ImageView) view.findViewById(R.id.timerResetImage);
        mVideoView = (MutedVideoView) view.findViewById(R.id.videoView);
        mProgressbar = (ProgressBar) view.findViewById(R.id.progressbar);
        // The progress bar is visible while the detail loads and is later handed to playVideo
        // together with the video view.
        mProgressbar.setVisibility(View.VISIBLE);
        mTimerPlayPauseImage.setOnClickListener(this);
        mTimerResetImage.setOnClickListener(this);
        mBackButtonLinear.setOnClickListener(this);
        mTapToStartText.setOnClickListener(this);
        // The search bar view is looked up only to attach the click that onClick routes to
        // openSearchFragment.
        view.findViewById(R.id.searchBarEt).setOnClickListener(this);
    }

    /**
     * This method calls the fit test detail api to get the detail of fit test challenge
     */
    private void doFitTestChallengeData(final boolean isLoaderNeeded) {

        LMCLogger.i(TAG, "doFitTestChallengeData");

        // The loader is shown before the request and dismissed in both callbacks, so it cannot
        // stay on screen after a finished call.
        LMCUtils.showProgressDialog(mActivity, isLoaderNeeded);
        LMCDataServiceApi apiService = new LMCRestClient().getApi();
        LMCFitTestDetailRequest mLmcFittestdetailRequest = new LMCFitTestDetailRequest(mChallengeId);
        // The authorization header is the basic string resource followed by the token saved in
        // shared preferences under TOKENID. The request body carries only the challenge id.
        Call<LMCFitTestDetailResponse> call = apiService.getFittestDetail(getString(R.string.basic) + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), mLmcFittestdetailRequest);

        // The call runs asynchronously, and Retrofit on Android delivers both callbacks on the
        // main thread, so they can touch views directly.
        call.enqueue(new Callback<LMCFitTestDetailResponse>() {
            @Override
            public void onResponse(Call<LMCFitTestDetailResponse> call, Response<LMCFitTestDetailResponse> response) {
                LMCLogger.i(TAG, "doSubcategoryDetailsListData Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                // The body can be null for an unsuccessful HTTP response;
                // handleFitTestDetailChallengeAccept treats null as a generic error.
                mFitTestDetailResponse = response.body();
                handleFitTestDetailChallengeAccept();
            }

            @Override
            public void onFailure(Call<LMCFitTestDetailResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "doSubcategoryDetailsListData Response:error " + t.getMessage());
                /*
                 * Show Error Dialog
                 * */
                CommonMethod.showAlert(t.getMessage(), mActivity);
            }
        });
    }

    /**
     * This method handles detail of fit test challenge
     */
    private void handleFitTestDetailChallengeAccept() {

        LMCLogger.i(TAG, "handleFitTestDetailChallengeAccept");
        // Four outcomes are possible. A null body shows the generic error. No message with a true
        // flag shows the data. A message with a false flag shows that message. The other two
        // combinations do nothing, and the content layout is never made visible.
        if (mFitTestDetailResponse != null) {
            if (mFitTestDetailResponse.getErrorMessage() == null && mFitTestDetailResponse.getIsResultTrue()) {

                mFitTestDetail = mFitTestDetailResponse.getJsonData();
                setFitTestChallengeData();
            } else if (mFitTestDetailResponse.getErrorMessage() != null && !mFitTestDetailResponse.getIsResultTrue()) {

                /*
                * Show Error Dialog
                * */
                CommonMethod.showAlert(mFitTestDetailResponse.getErrorMessage(), mActivity);
            }
        } else {

            /*
            * Show Error Dialog
            * */
            CommonMethod.showAlert(mActivity.getString(R.string.error), mActivity);
        }
    }

    /**
     * This method will show fittest challenge detail after fetching the same from API
     */
    private void setFitTestChallengeData() {

        mParentLinear.setVisibility(View.VISIBLE);
        // Only the first exercise is used, so the exercise list must hold at least one entry.
        mExerciseDescriptionText.setText(mFitTestDetail.getExercises().get(0).getChallengeExerciseDescription());
        mVideoUrl = mFitTestDetail.getExercises().get(0).getVedioLink();
        LMCUtils.playVideo(mActivity, mVideoUrl, mVideoView, mProgressbar, false, true);
        // The clock and units are chosen after the video has started, and setValuesAsPerSubId also
        // fills in the result texts.
        setValuesAsPerSubId();
    }

    /**
     * Plays the exercise video again when the fragment is resumed
     */
    @Override
    public void onResume() {
        super.onResume();
        // mVideoUrl is still empty when the fragment resumes before the detail has arrived, so the
        // video is started from setFitTestChallengeData instead.
        if (mVideoView != null && !TextUtils.isEmpty(mVideoUrl)) {
            LMCUtils.playVideo(mActivity, mVideoUrl, mVideoView, mProgressbar, false, true);
        }
    }

    /**
     * This method will deal with fit test clock with regards to their sub type id
     */
    private void setValuesAsPerSubId() {

        Log.e("getChallengeSubTypeId", "ID: " + mFitTestDetail.getChallengeSubTypeId());

        // Sub types 1, 6, 9 and 11 use the stopwatch with a time result. 3, 10 and 12 use the
        // countdown with reps, miles or meters. 5 and 7 use direct entry with reps or lbs. Any
        // other id only shows a toast and leaves the clock type and strings untouched.
        switch (mFitTestDetail.getChallengeSubTypeId()) {

            case 3:
                mClockType = 2;
                mPopupTitleString = getString(R.string.enter_your_result);
                mPopupResultUnitString = getString(R.string.reps);
                break;

            //should be submitted after the workout as a CLOCK TIMER, TIME should be counted upwards.
            case 1:
            case 6:
            case 9:
            case 11:

                mClockType = 1;
                mPopupTitleString = getString(R.string.submit_this_result);
                mPopupResultUnitString = "";
                break;

            case 10:
                mClockType = 2;
                mPopupTitleString = getString(R.string.enter_your_result);
                mPopupResultUnitString = getString(R.string.miles);
                break;

            case 12:
                mClockType = 2;
                mPopupTitleString = getString(R.string.enter_your_result);
                mPopupResultUnitString = getString(R.string.meters);
                break;

            case 5:

                // With no clock, the tap text invites the user to enter a result, and startClicked
                // opens the popup at once.
                mTapToStartText.setText(R.string.enter_result_msg);
                mClockType = 3;
                mPopupTitleString = getString(R.string.enter_your_result);
                mPopupResultUnitString = getString(R.string.reps);
                break;

            case 7:
                mTapToStartText.setText(R.string.enter_result_msg);
                mClockType = 3;
                mPopupTitleString = getString(R.string.enter_your_result);
                mPopupResultUnitString = getString(R.string.lbs_all_cap);
                break;

            default:
                Toast.makeText(mActivity, R.string.unknown_challenge_sub_id, Toast.LENGTH_LONG).show();
        }
        // The unit string chosen above decides how setPersonalBest formats the stored values, so
        // this order is required.
        setPersonalBest();
        setAppropriateFunctionality();
    }

    private void setPersonalBest() {
        // Null here means no sub type matched, so neither result text is filled in.
        if (mPopupResultUnitString == null) {
            return;
        }
        if (!TextUtils.isEmpty(mFitTestDetail.getPersonalBestTime())) {
            String pb = "";
            int unitCode = -1;
            // The unit text loaded from resources is compared against fixed literals. A text
            // matching none of them, such as a translated unit, leaves unitCode at -1, and neither
            // case below sets the text.
            switch (mPopupResultUnitString) {
                case "":
                    unitCode = 0;
                    break;
                case "Miles":
                    unitCode = 1;
                    break;
                case "LBS":
                    unitCode = 2;
                    break;
                case "Meters":
                    unitCode = 3;
                    break;
                case "Reps":
                    unitCode = 4;
                    break;
            }
            switch (unitCode) {
                case 0:
                case 1:
                    // Time results and miles are shown exactly as the server sent them.
                    mPersonalBestText.setText(mFitTestDetail.getPersonalBestTime());
                    break;
                case 2:
                case 3:
                case 4:
                    try {
                        pb = mFitTestDetail.getPersonalBestTime();
                        int pbInt = Integer.parseInt(pb);
                        // Count units are parsed as int and shown with US grouping; for example
                        // "12500" becomes "12,500". A value such as "12.5" throws
                        // NumberFormatException, which is logged, and the text is left unchanged.
                        mPersonalBestText.setText(NumberFormat.getNumberInstance(Locale.US).format(pbInt));
                    } catch (Exception e) {
                        LoggerUtil.error(LMCFitTestsStartChallengeFragment.class, LoggerUtil.getStackTrace(e));
                    }
                    break;
            }

        }

        // Same handling as the personal best above, applied to the latest result.
        if (!TextUtils.isEmpty(mFitTestDetail.getLatestResultTime())) {
            String ls = "";
            int unitCode = -1;
            switch (mPopupResultUnitString) {
                case "":
                    unitCode = 0;
                    break;
                case "Miles":
                    unitCode = 1;
                    break;
                case "LBS":
                    unitCode = 2;
                    break;
                case "Meters":
                    unitCode = 3;
                    break;
                case "Reps":
                    unitCode = 4;
                    break;
            }
            switch (unitCode) {
                case 0:
                case 1:
                    mLatestResultText.setText(mFitTestDetail.getLatestResultTime());
                    break;
                case 2:
                case 3:
                case 4:
                    try {
                        ls = mFitTestDetail.getLatestResultTime();
                        int lsInt = Integer.parseInt(ls);
                        mLatestResultText.setText(NumberFormat.getNumberInstance(Locale.US).format(lsInt));
                    } catch (Exception e) {
                        LoggerUtil.error(LMCFitTestsStartChallengeFragment.class, LoggerUtil.getStackTrace(e));
                    }
                    break;
            }
        }
    }

    /*
    * This method will set UI and its functionality as per the type of fit test challenge
    * */
    private void setAppropriateFunctionality() {

        // Direct entry hides the play, pause and reset controls. Clock type 0 shows them but
        // builds neither clock.
        if (mClockType == 3) {
            mMediaControlLayout.setVisibility(View.GONE);
        } else {
            mMediaControlLayout.setVisibility(View.VISIBLE);

            if (mClockType == 1) {
                setCustomStopWatchForClockUp();
            } else if (mClockType == 2) {
                setCustomCounterForClockDown();
            }
        }
    }

    /**
     * Count down defaults, replaced by the challenge's variable value when it is present
     */
    private long timeLimitInMillis = 30000;
    /**
     * Text shown whenever the countdown is reset or finishes. It is replaced by the challenge's
     * variable value when one is present.
     */
    private String mClockDownTimeLimitStr = "00:00:00.0";
    /**
     * Set by the countdown's onFinish. The next tap on the start text then opens the result popup
     * instead of restarting, and clears the flag.
     */
    private boolean isTimeUp = false;

    private void setCustomCounterForClockDown() {

        // The variable value must have the form minutes:seconds.fraction, as read by
        // getTimeInMillisFromString. A malformed value throws from that parse, and nothing here
        // catches it.
        String mClockDownTimeLimitStrTemp = mFitTestDetail.getVariableValue();

        if (!TextUtils.isEmpty(mClockDownTimeLimitStrTemp)) {
            mClockDownTimeLimitStr = mClockDownTimeLimitStrTemp;
            mTimerText.setText(mClockDownTimeLimitStr);
            // For example "02:30.5" is shown as typed and becomes 2*60000 + 30*1000 + 5 = 150005
            // ms.
            timeLimitInMillis = getTimeInMillisFromString(mClockDownTimeLimitStrTemp);
        }

        /*
        * Setting up Timer
        * */
        mCountDownTimer = new CustomCountDownTimer(timeLimitInMillis, 80) {
            @SuppressLint("DefaultLocale")
            public void onTick(long millisUntilFinished) {
                // Whole seconds are split into minutes and seconds. The last field is the
                // hundredths of a second. For example, 95430 ms shows 1, 35, 43.
                int seconds = (int) (millisUntilFinished / 1000);
                int minutes = seconds / 60;
                seconds = seconds % 60;

                long ml = (millisUntilFinished % 1000) / 10;

                // The three values fill the current_times_string resource, which the stopwatch
                // reset text also uses with zeros.
                mTimerText.setText(getString(R.string.current_times_string, minutes, seconds, ml));
            }

            public void onFinish() {
                Toast.makeText(mActivity, R.string.time_up, Toast.LENGTH_LONG).show();
                // On finish the display returns to the full limit text rather than zero.
                mTimerText.setText(mClockDownTimeLimitStr);
                mTimerPlayPauseImage.setImageResource(R.mipmap.play_icon);
                isTimeUp = true;
                playBellSound();
                // The timer marks itself stopped and is nulled, so play or pause rebuilds it.
                // isTimeUp makes the start tap open the result popup instead.
                if (mCountDownTimer != null) {
                    mCountDownTimer.isTimerRunning = false;
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                }
            }
        };
    }

    private void playBellSound() {

        // The bell plays only when this app's process is in the foreground, so a countdown ending
        // in the background stays silent.
        if (isAppOnForeground(mActivity.getApplicationContext())) {
            MediaPlayer mp = MediaPlayer.create(mActivity, R.raw.boxing_bell);
            // Each bell gets its own player, which releases itself when playback completes.
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
        }
    }

    /**
     * returns true if the current app is top most app else false
     */
    private boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // With no process list available, the app is treated as not in the foreground.
        if (appProcesses == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // True only for a process named after this package that has foreground importance.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Convert string time to milliseconds
     **/
    private long getTimeInMillisFromString(String timeLimitStr) throws NumberFormatException, ArrayIndexOutOfBoundsException {
        // Only the first two colon-separated fields are read, as minutes and seconds. The digits
        // after the dot are added as a raw millisecond count. For example "05:20.3" gives 5*60000
        // + 20*1000 + 3 = 320003.
        String strMin = timeLimitStr.split(":")[0];
        String strSec = timeLimitStr.split(":")[1].split("\\.")[0];
        String strMsec = timeLimitStr.split("\\.")[1];

        return Long.parseLong(strMin) * 60 * 1000 + Long.parseLong(strSec) * 1000 + Long.parseLong(strMsec);
    }

    /**
     * This method will execute the custom stop clock
     */
    private void setCustomStopWatchForClockUp() {

        // The stopwatch invokes these overrides; each one keeps the play/pause icon and the tap
        // text in step with its state.
        mCustomStopWatch = new CustomStopWatch(mActivity, 3600000) {
            public void onStart() {
                // While running, the icon shows pause and the tap text offers to finish, which
                // opens the result popup in startClicked.
                mTimerPlayPauseImage.setImageResource(R.mipmap.pause_icon);
                mTapToStartText.setText(R.string.tap_to_finish);
            }

            public void onPause() {
                mTimerPlayPauseImage.setImageResource(R.mipmap.play_icon);
                mTapToStartText.setText(R.string.tap_to_start);
            }

            public void onStop() {

                mTimerPlayPauseImage.setImageResource(R.mipmap.play_icon);
                mTapToStartText.setText(R.string.tap_to_start);
                // Stop and reset both return the display to zero through the same format resource
                // used by the countdown.
                mTimerText.setText(getString(R.string.current_times_string, 0, 0, 0));
            }

            public void onReset() {
                mTimerPlayPauseImage.setImageResource(R.mipmap.play_icon);
                mTimerText.setText(getString(R.string.current_times_string, 0, 0, 0));
                mTapToStartText.setText(R.string.tap_to_start);
            }

            public void onFinish() {
                Toast.makeText(mActivity, R.string.time_up, Toast.LENGTH_LONG).show();
                mTimerPlayPauseImage.setImageResource(R.mipmap.play_icon);
                mTapToStartText.setText(R.string.tap_to_start);
            }

            public void onRunning(long elapsedMillis, String timeText) {
                // The stopwatch supplies the already formatted text, and it is shown as given.
                mTimerText.setText(timeText);
            }
        };
    }

    /*
    * This method will dialog to Submit Fit test Results
    * */
    private void showResultPopup() {

        // The dialog is not cancelable, so only the cancel and submit buttons can close it.
        final Dialog submitResultPopup = new Dialog(mActivity, R.style.DialogSlideAnim);
        Window dialogWindow = submitResultPopup.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        submitResultPopup.setContentView(R.layout.popup_submit_fittest_challenge_result);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        submitResultPopup.setCancelable(false);
        TextView popupTitleString = (TextView) submitResultPopup.findViewById(R.id.popupTitleText);
        TextView resultUnitString = (TextView) submitResultPopup.findViewById(R.id.resultUnitText);
        // Kept in a field because the picker callback and the miles listeners write into it; every
        // new popup replaces it.
        mResultEditText = (EditText) submitResultPopup.findViewById(R.id.resultEditText);
        Button cancelButon = (Button) submitResultPopup.findViewById(R.id.cancelButton);
        Button submitButon = (Button) submitResultPopup.findViewById(R.id.submitButton);

        /*
        * Set data as per the Fit Test Sub Type ID
        * */
        popupTitleString.setText(mPopupTitleString);
        resultUnitString.setText(mPopupResultUnitString);

        /*SUBMIT Result*/
        submitButon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field only shows a toast, and the dialog stays open.
                if (TextUtils.isEmpty(mResultEditText.getText())) {
                    Toast.makeText(mActivity, R.string.enter_result, Toast.LENGTH_LONG).show();
                } else {
                    String tmpResultText = mResultEditText.getText().toString();
                    // Grouping commas added by the thousands watcher are stripped; for example
                    // "12,500" is sent as "12500". The dialog closes as soon as the request
                    // starts, whatever its outcome.
                    tmpResultText = tmpResultText.replaceAll(",", "");
                    doSubmitResultData(tmpResultText, true);
                    submitResultPopup.dismiss();
                }
            }
        });

        /*
        * If the unit is "Time" then the container will be of Time type
        * */
        if (TextUtils.isEmpty(mPopupResultUnitString)) {

            mResultEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            // The time field is prefilled from the clock text at the moment the popup opens.
            // startClicked opens it before pausing the stopwatch.
            mResultEditText.setText("00:" + mTimerText.getText());
            mResultEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LMCUtils.hideKeyboard(mActivity);
                    // Tapping the field hides the keyboard and opens the time picker; a picked
                    // value overwrites the prefilled text.
                    showResultPickerDialog("Time");
                }
            });
        } else {
            // Unit results replace the title set above with the generic enter-result text.
            popupTitleString.setText(R.string.enter_result_text);
            // Miles are matched ignoring case against the same resource that produced the unit
            // string.
            if (mPopupResultUnitString.equalsIgnoreCase(getString(R.string.miles))) {
                setupMilesPicker();
            } else {
                /*
                *   Signed number input, formatted with thousands separators
                * */
                mResultEditText.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                mResultEditText.addTextChangedListener(new NumberTextWatcherForThousand(mResultEditText));
            }
        }

        /*CANCEL Popup*/
        cancelButon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitResultPopup.dismiss();
            }
        });

        submitResultPopup.show();

    }

    /**
     * This method will Setup Mile Picker out of the result text EditText
     */
    private void setupMilesPicker() {
        /*
         * Miles are entered as a decimal value, padded to two decimals on enter*/
        mResultEditText.setFilters(new InputFilter[]
                {
                        new InputFilter.LengthFilter(5)
                });
        // Up to five characters fit, for example "12.50".
        mResultEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The key code is checked without the action, so the padding runs on both the down
                // and up events of Enter.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (mResultEditText.getText().toString().equals(".") || mResultEditText.getText().toString().equals("")) {
                        // A lone dot or an empty field is cleared instead of being parsed.
                        mResultEditText.setText("");
                    } else {
                        double x = Double.parseDouble(mResultEditText.getText().toString());
                        String tempX = x + "";

                        // Values are padded to two decimals: "3.5" becomes "3.50", and "12" parses
                        // to 12.0 and becomes "12.00". "3.25" is kept as it is.
                        if (tempX.split("\\.")[1].length() == 1) {
                            mResultEditText.setText(x + "0");
                        } else {
                            mResultEditText.setText(x + "");
                        }
                    }
                }
                // Returning false leaves the key event to the field's normal handling.
                return false;
            }
        });

        mResultEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher removes itself before editing the text, so its own setText cannot
                // call it again.
                mResultEditText.removeTextChangedListener(this);

                // Once two characters have been typed and no dot is present, a dot is appended and
                // the cursor moved to the end. Typing 1 then 2 gives "12.". The count check keeps
                // deletions from adding a dot back.
                if (count != 0 && s.toString().length() >= 2 && !s.toString().contains(".")) {
                    String mStr = mResultEditText.getText().toString();
                    mResultEditText.setText(mStr + ".");
                    mResultEditText.setSelection(mResultEditText.getText().toString().length());
                }

                mResultEditText.addTextChangedListener(this);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Time Picker to Pick Time
     */

    private void showResultPickerDialog(String type) {

        // The type string is passed to the picker; the popup passes "Time".
        final CustomResultPicker mResultPicker = new CustomResultPicker(mActivity, type);
        final Dialog mResultPickerDialog = new Dialog(mActivity, R.style.DialogSlideAnim);

        /*On Cancel*/
        mResultPicker.setOnTimePickerCancellListener(new CustomResultPicker.OnCancel() {
            @Override
            public void cancelled() {
                mResultPickerDialog.dismiss();
            }
        });
        /*On Select*/
        mResultPicker.setOnTimeSelectListener(new CustomResultPicker.OnSelect() {
            @Override
            public void select(String timeSet) {
                // The picked text overwrites the result field of the popup that is currently open.
                mResultEditText.setText(timeSet);
                mResultPickerDialog.dismiss();
            }
        });

        Window dialogWindow = mResultPickerDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        mResultPickerDialog.setContentView(mResultPicker);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The picker dialog is not cancelable and sits at the bottom; only the picker's select or
        // cancel callbacks close it.
        mResultPickerDialog.setCancelable(false);
        mResultPickerDialog.show();
    }

    /**
     * This method will be called to start or pause the timer.
     */
    private void timerPlayPauseClicked() {
        if (mClockType == 1) {
            // The stopwatch's running flag chooses between pause and start, and its callbacks
            // update the icon and text.
            if (mCustomStopWatch.isTimerRunning) {
                mCustomStopWatch.pause();
            } else {
                mCustomStopWatch.start();
            }
        } else if (mClockType == 2) {
            // A non-null countdown is paused or started in place. A null one, after finishing, is
            // rebuilt from the full limit and started.
            if (mCountDownTimer != null) {
                if (mCountDownTimer.isTimerRunning) {
                    mTimerPlayPauseImage.setImageResource(R.mipmap.play_icon);
                    mTapToStartText.setText(R.string.tap_to_start);
                    mCountDownTimer.pause();
                } else {
                    mTimerPlayPauseImage.setImageResource(R.mipmap.pause_icon);
                    mTapToStartText.setText(R.string.tap_to_finish);
                    mCountDownTimer.start();
                }
            } else {
                setCustomCounterForClockDown();
                mCountDownTimer.start();
                mTapToStartText.setText(R.string.tap_to_finish);
            }
        }
    }

    /**
     * This method will be called to reset the timer
     */
    private void timerResetClicked() {
        if (mClockType == 1) {
            // Reset for the stopwatch is delegated, and its onReset callback restores the display.
            mCustomStopWatch.reset();
        } else if (mClockType == 2) {

            mTimerPlayPauseImage.setImageResource(R.mipmap.play_icon);
            mTapToStartText.setText(R.string.tap_to_start);
            // The countdown display returns to the limit text and the timer is cancelled. The
            // cancelled object is kept, so the next tap calls start on it instead of building a
            // new one.
            mTimerText.setText(mClockDownTimeLimitStr);

            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
        }
    }

    /**
     * This method will be called to Start workout as per fit test challenge sub type id
     */
    private void startClicked() {

        LMCUtils.hideKeyboard(mActivity);

        // Direct entry has no clock, so the tap goes straight to the result popup.
        if (mClockType == 3) {

            showResultPopup();
        } else if (mClockType == 1) {


            //should be submitted after the workout as a CLOCK TIMER, TIME should be counted upwards.
            /*
             * Case Stop Watch
             * */
            if (mCustomStopWatch.isTimerRunning) {
                /*
                * Show Popup with only result
                *
                * SHould not be submitted automatically.
                * */
                showResultPopup();
                mCustomStopWatch.pause();
            } else {
                mCustomStopWatch.start();
            }
        } else if (mClockType == 2) {

            /*
            * Case Count Down Timer
            * */

            if (!isTimeUp) {
                if (mCountDownTimer != null) {

                    if (mCountDownTimer.isTimerRunning) {
                        /*
                         * Show Pop up for submitting the result.
                         * */
                        mCountDownTimer.cancel();
                        showResultPopup();
                        mTapToStartText.setText(R.string.tap_to_start);
                        mTimerPlayPauseImage.setImageResource(R.mipmap.play_icon);
                        mTimerText.setText(mClockDownTimeLimitStr);
                        setCustomCounterForClockDown();
                    } else {
                        mTapToStartText.setText(R.string.tap_to_finish);
                        mCountDownTimer.start();
                        mTimerPlayPauseImage.setImageResource(R.mipmap.pause_icon);
                    }
                } else {
                    setCustomCounterForClockDown();
                    mCountDownTimer.start();
                    mTapToStartText.setText(R.string.tap_to_finish);
                }
            } else {
                // After the time has run out, the tap opens the popup and prepares a fresh
                // countdown. Clearing isTimeUp makes the following tap start the clock again.
                showResultPopup();
                mTapToStartText.setText(R.string.tap_to_start);
                mTimerPlayPauseImage.setImageResource(R.mipmap.play_icon);
                mTimerText.setText(mClockDownTimeLimitStr);
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
                setCustomCounterForClockDown();
                isTimeUp = false;
            }
        }
    }

    /**
     * View click listener
     *
     * @param v
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.backButtonLinear:
                // A countdown is cancelled before the back stack is popped, so it stops ticking
                // once this page is left.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
                getFragmentManager().popBackStack();
                break;

            case R.id.searchBarEt:
                openSearchFragment();
                break;

            case R.id.timerPlayPauseImage:
                timerPlayPauseClicked();
                break;

            case R.id.timerResetImage:
                timerResetClicked();
                break;

            case R.id.tapToStartText:
                startClicked();
                break;
        }
    }

    /**
     * This method calls the submit result api for submiting the results for fit test
     */
    private void doSubmitResultData(String mResultsValueText, final boolean isLoaderNeeded) {

        LMCLogger.i(TAG, "doSubmitResultsData");

        LMCUtils.showProgressDialog(mActivity, isLoaderNeeded);

        // The user details must already be stored in the singleton, because getUserId() is called
        // on them without a check.
        UserDetailHolder userDetailHolder = LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder();
        // Apart from the challenge id, the result text, the user id and the program fields, the
        // arguments are fixed TRUE and FALSE strings and empty strings.
        LMCSubmitResultRequest mLmcSubmitResultRequest = new LMCSubmitResultRequest(mChallengeId, "",
                getString(R.string.TRUE), getString(R.string.FALSE), getString(R.string.TRUE), getString(R.string.FALSE), "",
                mResultsValueText, userDetailHolder.getUserId(), isFromProgram, programWeekWorkoutId);

        LMCLogger.i(TAG, "doSubmitResultsRequets: " + mLmcSubmitResultRequest.toString());

        LMCDataServiceApi mLmcDataServiceApi = new LMCRestClient().getApi();
        // The same basic-plus-token header as the detail request.
        Call<LMCSubmitResultJsonResponse> call = mLmcDataServiceApi.getSubmitResultRequest(getString(R.string.basic) + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), mLmcSubmitResultRequest);

        call.enqueue(new Callback<LMCSubmitResultJsonResponse>() {
            @Override
            public void onResponse(Call<LMCSubmitResultJsonResponse> call, Response<LMCSubmitResultJsonResponse> response) {
                LMCLogger.i(TAG, "doSubmitResultsData Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                // A null body, for example from an unsuccessful HTTP response, reaches the handler
                // and shows the generic error.
                handleSubmitResultData(response.body());
            }

            @Override
            public void onFailure(Call<LMCSubmitResultJsonResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "doSubmitResultsData Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), mActivity);
            }
        });
    }

    /**
     * This method handles result of submit data for fit test
     */
    private void handleSubmitResultData(LMCSubmitResultJsonResponse mLmcSubmitResultJsonResponse) {

        LMCLogger.i(TAG, "handleSubmitResultData");

        // The next page opens only when there is no error message and the result flag is true. An
        // alert appears whenever a message is present. A null body shows the generic error, and a
        // false flag without a message shows nothing.
        if (mLmcSubmitResultJsonResponse != null) {
            if (mLmcSubmitResultJsonResponse.getErrorMessage() == null && mLmcSubmitResultJsonResponse.getIsResultTrue()) {

                /*
                * To Show the Friends List and the Add as a Friend button functionality:
                * */

                Fragment mFragment = new LMCChallengesFriendsListFragment();
                /*
                * Pass the challenge and program details to the next page
                * */
                Bundle bundle = new Bundle();
                bundle.putString("challengeId", mChallengeId);
                // On success the response's JSON data must be present, because its week completion
                // flag is read without a check.
                bundle.putString("IsAllWeekWorkoutcompleted", mLmcSubmitResultJsonResponse.getJsonData().getIsAllWeekWorkoutcompleted());
                bundle.putBoolean("isFromProgram",isFromProgram);
                mFragment.setArguments(bundle);

                /*Replace the Current Fragment with the LMCChallengesFriendsListFragment*/
                FragmentManager mChallengesFriendsFragmentManager = ((AppCompatActivity) mActivity).getSupportFragmentManager();
                FragmentTransaction mChallengesFriendsFragmentTransaction = mChallengesFriendsFragmentManager.beginTransaction();
                mChallengesFriendsFragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
                mChallengesFriendsFragmentTransaction.replace(R.id.tabFrameLayout, mFragment);
                // Adding the replace to the back stack lets the back action return to this
                // challenge page.
                mChallengesFriendsFragmentTransaction.addToBackStack(null);
                mChallengesFriendsFragmentTransaction.commit();
            } else if (mLmcSubmitResultJsonResponse.getErrorMessage() != null) {

                /*
                * Show Error Dialog
                * */
                CommonMethod.showAlert(mLmcSubmitResultJsonResponse.getErrorMessage(), mActivity);
            }
        } else {
            /*
            * Show Error Dialog
            * */
            CommonMethod.showAlert(mActivity.getString(R.string.error), mActivity);
        }
    }

}
