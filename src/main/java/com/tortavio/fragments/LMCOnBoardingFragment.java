/*
 * Drives the onboarding form: on creation it fetches the user's saved profile, plays the
 * onboarding video and fills in gender, height, birthdate, weight and fitness level. The radio
 * buttons report through onCheckedChanged into mGender and mFitnessLevel, and the birthdate picker
 * writes mBirthdateStr, so these fields, not the widgets, hold the values that get submitted.
 * Submit first validates, then posts the form, and on success fetches the home data. That data is
 * cached in the singleton and in shared preferences before the tab frame is replaced with the
 * assignments screen and a first-challenges popup is shown. Video playback is stopped on pause and
 * on detach.
 */
package com.tortavio.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.VideoView;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.activities.LMCButtonsHostActivity;
import com.tortavio.custom.CustomBirthdatePicker;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCDashBoardResponse;
import com.tortavio.model.LMCOnBoardingResponse;
import com.tortavio.model.LMCOnBoardingSubmitRequest;
import com.tortavio.model.LMCOnBoardingSubmitResponse;
import com.tortavio.network.LMCRestClient;
import com.tortavio.singleton.LMCSingletonObjectHolder;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.LoggerUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LMCOnBoardingFragment extends Fragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Gender codes are used both to read the server's value in setGender and as the value sent
     * back in the submit request.
     */
    private static final int GENDER_MALE = 0;
    private static final int GENDER_FEMALE = 1;
    /**
     * Fitness level codes 0 to 2, mapped to the three radio buttons in setFitnessLevel and
     * onCheckedChanged.
     */
    private static final int FITNESS_LEVEL_BEGINNER = 0;
    private static final int FITNESS_LEVEL_INTERMEDIATE = 1;
    private static final int FITNESS_LEVEL_ADVANCE = 2;
    private static final String TAG = LMCOnBoardingFragment.class.getSimpleName();
    private Activity mActivity;
    private TextView mBirthdayTv;
    private EditText mFeetEt;
    private EditText mInchesEt;
    private EditText mWeightEt;
    private RadioButton mMaleRb;
    private RadioButton mFemaleRb;
    private RadioButton mBeginnerRb;
    private RadioButton mIntermediateRb;
    private RadioButton mAdvancedRb;
    private String mBirthdateStr;
    /**
     * Male is the default until a radio check or the server's gender changes it.
     */
    private int mGender = GENDER_MALE;
    private String mHeightStr;
    private String mWeightStr;
    /**
     * 99 marks "no fitness level chosen". validateEnteries rejects it, and checking any fitness
     * radio replaces it with 0, 1 or 2.
     */
    private int mFitnessLevel = 99;

    private VideoView mVideoView;
    private ProgressBar mProgressBar;
    private MediaController mMediaController;

    public LMCOnBoardingFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_lmc_on_boarding, container, false);
        setLayoutRef(view);
        // Views are bound before the fetch so that the response handler can fill them in.
        doOnBoardingData();

        return view;
    }

    private void doOnBoardingData() {
        LMCUtils.showProgressDialog(mActivity, true);

        LMCRestClient restClient = new LMCRestClient();
        Call<LMCOnBoardingResponse> callForOnBoardingData = restClient.getApi().getOnBoardingData(getString(R.string.basic) + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"));
        callForOnBoardingData.enqueue(new Callback<LMCOnBoardingResponse>() {
            @Override
            public void onResponse(Call<LMCOnBoardingResponse> call, Response<LMCOnBoardingResponse> response) {

                // The try keeps the progress dialog dismissal below reachable even when the
                // handler throws, for example on missing JSON data.
                try {
                    handleOnBoardingResponse(response.body());
                } catch (Exception e) {
                    LoggerUtil.error(LMCOnBoardingFragment.class, LoggerUtil.getStackTrace(e));
                }
                LMCUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<LMCOnBoardingResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), mActivity);
            }
        });
    }

    private void handleOnBoardingResponse(LMCOnBoardingResponse onBoardingResponse) throws Exception {

        LMCLogger.i(TAG, "handleProfileData");
        if (onBoardingResponse != null) {
            // The result flag is a string compared case-insensitively with the TRUE resource, and
            // the error message must also be null.
            if (onBoardingResponse.getIsResultTrue().equalsIgnoreCase(getString(R.string.TRUE)) && onBoardingResponse.getErrorMessage() == null) {

                LMCUtils.playVideo(mActivity, onBoardingResponse.getJsonData().getOnboardingVideoUrl(), mVideoView, mProgressBar, true, false);

                // Male is clicked first so that a gender code other than 0 or 1 still leaves male
                // checked, and the listener sets mGender to male.
                mMaleRb.performClick();
                setGender(onBoardingResponse.getJsonData().getGender());

                mHeightStr = onBoardingResponse.getJsonData().getHeight();
                setHeight(mHeightStr);

                setFitnessLevel(onBoardingResponse.getJsonData().getFitnessLevel());

                mBirthdateStr = onBoardingResponse.getJsonData().getDateOfBirth();
                // With no birthdate from the server, mBirthdateStr stays empty and validation will
                // ask the user to pick one.
                if (!TextUtils.isEmpty(mBirthdateStr)) {
                    mBirthdayTv.setText(mBirthdateStr);
                }

                mWeightStr = onBoardingResponse.getJsonData().getWeight();
                mWeightEt.setText(mWeightStr);

            } else {

                // This branch also runs when the flag is true but an error message is present; the
                // alert shows that message.
                CommonMethod.showAlert(onBoardingResponse.getErrorMessage(), getActivity());
            }
        } else {

            CommonMethod.showAlert(getString(R.string.error), getActivity());
        }
    }

    /**
     * Codes other than GENDER_MALE and GENDER_FEMALE change nothing, leaving the earlier male
     * click in effect.
     */
    private void setGender(int gender) {
        switch (gender) {
            case GENDER_MALE:
                mMaleRb.performClick();
                break;
            case GENDER_FEMALE:
                mFemaleRb.performClick();
                break;
        }
    }

    private void setHeight(String height) {
        try {
            if (!TextUtils.isEmpty(height)) {
                // "5.7" splits into "5" feet and "7" inches. "5" splits into a single part, so
                // feet are set, then str[1] throws and the catch leaves inches untouched.
                String[] str = height.split("\\.");
                mFeetEt.setText(str[0]);
                mInchesEt.setText(str[1]);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            LoggerUtil.error(LMCOnBoardingFragment.class, LoggerUtil.getStackTrace(e));
        }
    }

    /**
     * Any other value clicks nothing, so mFitnessLevel keeps 99 until the user picks a level.
     */
    private void setFitnessLevel(int fitnessLevel) {
        switch (fitnessLevel) {
            case FITNESS_LEVEL_BEGINNER:
                mBeginnerRb.performClick();
                break;
            case FITNESS_LEVEL_INTERMEDIATE:
                mIntermediateRb.performClick();
                break;
            case FITNESS_LEVEL_ADVANCE:
                mAdvancedRb.performClick();
                break;
        }
    }

    private void setLayoutRef(View view) {

        // The controller is created here so that onPause and onDetach have something to hide.
        mMediaController = new MediaController(mActivity);
        mVideoView = (VideoView) view.findViewById(R.id.video_view);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        mBirthdayTv = (TextView) view.findViewById(R.id.birthday_picker_text);
        mFeetEt = (EditText) view.findViewById(R.id.feet_edit_text);
        mInchesEt = (EditText) view.findViewById(R.id.inches_edit_text);
        mWeightEt = (EditText) view.findViewById(R.id.weight_edit_text);

        mMaleRb = (RadioButton) view.findViewById(R.id.male_radio);
        mFemaleRb = (RadioButton) view.findViewById(R.id.female_radio);
        mBeginnerRb = (RadioButton) view.findViewById(R.id.beginner_radio);
        mIntermediateRb = (RadioButton) view.findViewById(R.id.intermediate_radio);
        mAdvancedRb = (RadioButton) view.findViewById(R.id.advance_radio);
        LinearLayout submitLinear = (LinearLayout) view.findViewById(R.id.submit_linear);

        mBirthdayTv.setOnClickListener(this);
        submitLinear.setOnClickListener(this);

        mMaleRb.setOnCheckedChangeListener(this);
        mFemaleRb.setOnCheckedChangeListener(this);
        mBeginnerRb.setOnCheckedChangeListener(this);
        mIntermediateRb.setOnCheckedChangeListener(this);
        mAdvancedRb.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.birthday_picker_text:
                showBirthdatePicker();
                break;
            case R.id.submit_linear:
                try {
                    // Exceptions from validation or from starting the submit are only logged; the
                    // user sees no alert for them.
                    if (validateEnteries()) {
                        doSubmitOnBoardingData();
                    }
                } catch (Exception e) {
                    LoggerUtil.error(LMCOnBoardingFragment.class, LoggerUtil.getStackTrace(e));
                }
                break;
        }
    }

    private void doSubmitOnBoardingData() {
        LMCUtils.showProgressDialog(mActivity, true);

        // Feet "5" and inches "7" give "5.7"; empty inches give just "5", the same format
        // setHeight splits.
        mHeightStr = (mFeetEt.getText().toString()) + (TextUtils.isEmpty(mInchesEt.getText().toString()) ? "" : "." + (mInchesEt.getText().toString()));
        mWeightStr = mWeightEt.getText().toString();
        // Gender and fitness come from the fields kept by onCheckedChanged, and the birthdate from
        // the server or the picker, not from the widgets.
        LMCOnBoardingSubmitRequest submitRequest = new LMCOnBoardingSubmitRequest(mBirthdateStr, mGender, mHeightStr, mWeightStr, mFitnessLevel);
        Log.e(TAG, "LMCOnBoardingSubmitRequest: " + submitRequest.toString());
        LMCRestClient restClient = new LMCRestClient();
        Call<LMCOnBoardingSubmitResponse> callForOnBoardingSubmitData = restClient.getApi().postOnBoardingSubmitData(getString(R.string.basic) +
                LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), submitRequest);
        callForOnBoardingSubmitData.enqueue(new Callback<LMCOnBoardingSubmitResponse>() {
            @Override
            public void onResponse(Call<LMCOnBoardingSubmitResponse> call, Response<LMCOnBoardingSubmitResponse> response) {

                // A null body (an error status) ends in the handler's alert.
                handleOnBoardingSubmitResponse(response.body());
                // The dismissal runs after the handler, which may already have started the
                // home-data request.
                LMCUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<LMCOnBoardingSubmitResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), mActivity);
            }
        });
    }

    private void handleOnBoardingSubmitResponse(LMCOnBoardingSubmitResponse submitResponse) {

        // Success needs a non-null body whose flag equals TRUE; every other case shows the generic
        // error alert, ignoring any server message.
        if (submitResponse != null && submitResponse.getIsResultTrue().equalsIgnoreCase(mActivity.getString(R.string.TRUE))) {
            updateUserData();
        } else {
            CommonMethod.showAlert(mActivity.getString(R.string.some_error_has_occured), mActivity);
        }
    }

    /**
     * Runs only after a successful submit, to reload the dashboard data before leaving onboarding.
     */
    private void updateUserData() {

        LMCLogger.i(TAG, "doHomeData");

        LMCUtils.showProgressDialog(mActivity, true);

        LMCRestClient restClient = new LMCRestClient();
        Call<LMCDashBoardResponse> callForHomeData = restClient.getApi().getHomeData(mActivity.getString(R.string.basic) + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"));
        callForHomeData.enqueue(new Callback<LMCDashBoardResponse>() {
            @Override
            public void onResponse(Call<LMCDashBoardResponse> call, Response<LMCDashBoardResponse> response) {

                LMCLogger.i(TAG, "doHomeData Response: " + response.toString());
                LMCUtils.dismissProgressDialog();

                handleUserData(response.body());
            }

            @Override
            public void onFailure(Call<LMCDashBoardResponse> call, Throwable t) {

                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "doHomeData Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), mActivity);
            }
        });
    }

    private void handleUserData(LMCDashBoardResponse lmcDashBoardResponse) {
        LMCLogger.i(TAG, "handleHomeData begin");

        if (lmcDashBoardResponse != null) {
            // A FALSE flag with a null message matches neither branch, so nothing is shown.
            if (lmcDashBoardResponse.getIsResultTrue().equalsIgnoreCase(mActivity.getString(R.string.FALSE)) && lmcDashBoardResponse.getErrorMessage() != null) {

                CommonMethod.showAlert(lmcDashBoardResponse.getErrorMessage(), mActivity);
            } else if (lmcDashBoardResponse.getIsResultTrue().equalsIgnoreCase(mActivity.getString(R.string.TRUE))) {

                // The user detail is cached in the singleton, and the joined-team flag and pending
                // challenge count are saved in shared preferences before navigating.
                LMCSingletonObjectHolder.getLmcSingletonObjectHolder().setUserDetailHolder(lmcDashBoardResponse.getJsonData().getUserDetail());
                LMCUtils.saveOrUpdateValueInSharedPreferences(mActivity, "IsJoined", lmcDashBoardResponse.getJsonData().getIsJoinedTeam());
                LMCUtils.saveOrUpdateValueInSharedPreferences(mActivity, "PendingChallengeCount", lmcDashBoardResponse.getJsonData().getUserDetail().getPendingChallengeCount());
                try {
                    openMyAssignmentsFragment();
                } catch (Exception e) {
                    LoggerUtil.error(LMCOnBoardingFragment.class, LoggerUtil.getStackTrace(e));
                }

            }
        } else {

            CommonMethod.showAlert(mActivity.getString(R.string.error), mActivity);
        }
    }

    /**
     * The casts require the host to be LMCButtonsHostActivity; on any other host the exception
     * reaches handleUserData, which logs it.
     */
    private void openMyAssignmentsFragment() throws Exception {
        LMCMyAssignmentsFragment fragment = new LMCMyAssignmentsFragment();
        Bundle bundle = new Bundle();
        // The assignments fragment receives this flag to tell that it was opened from onboarding.
        bundle.putBoolean("is_from_home_onboarding", true);
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = ((LMCButtonsHostActivity)mActivity).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        fragmentTransaction.replace(R.id.tabFrameLayout, fragment);
        // Adding to the back stack lets Back return to this onboarding screen.
        fragmentTransaction.addToBackStack( null );
        fragmentTransaction.commit();
        ((LMCButtonsHostActivity)mActivity).showTabs();
        // The popup is shown right after commit, over the assignments screen being swapped in.
        showFirstChallengesPopup();

    }

    private void showFirstChallengesPopup() {
        final Dialog dialog =new Dialog(mActivity,R.style.DialogSlideAnim);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.setContentView(R.layout.dialog_first_challenge);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Not cancelable, so only the OK button closes the popup.
        dialog.setCancelable(false);
        String appName = mActivity.getString(R.string.app_name);
        TextView msgTv = (TextView) dialog.findViewById(R.id.txt_challenges_msg);
        // The message resource is formatted with the app name as its argument.
        msgTv.setText(mActivity.getString(R.string.first_challenges, appName));
        Button okButton = (Button) dialog.findViewById(R.id.okButton);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Checks run in order (birthdate, feet, weight, fitness level). The first failure shows its
     * alert and returns false, so only one alert appears at a time.
     */
    private boolean validateEnteries() {
        if (TextUtils.isEmpty(mBirthdateStr)) {
            CommonMethod.showAlert(getString(R.string.please_enter_your_birthdate), mActivity);
            return false;
        } else if (TextUtils.isEmpty(mFeetEt.getText()) || mFeetEt.getText().toString().equals("0") || mFeetEt.getText().toString().equals("00")) {
            CommonMethod.showAlert(getString(R.string.please_enter_your_height), mActivity);
            return false;
        }

        try {
            // Weight must parse as a float above 0, so "0" fails here. Text that does not parse,
            // such as a lone dot, lands in the catch with the same alert.
            if (TextUtils.isEmpty(mWeightEt.getText()) || Float.parseFloat((mWeightEt.getText().toString())) <= 0 || ((mWeightEt.getText().toString()).equalsIgnoreCase("."))) {
                CommonMethod.showAlert(getString(R.string.please_enter_your_correct_weight), mActivity);
                return false;
            }
        }
        catch (NumberFormatException ex)
        {
            LoggerUtil.error(LMCOnBoardingFragment.class, LoggerUtil.getStackTrace(ex));
            CommonMethod.showAlert(getString(R.string.please_enter_your_correct_weight), mActivity);
            return false;
        }

        // 99 is still set only when no fitness radio has been checked since the view was built.
        if (mFitnessLevel == 99) {
            CommonMethod.showAlert(getString(R.string.please_select_your_fitness_level), mActivity);
            return false;
        }

        return true;
    }

    private void showBirthdatePicker() {

        CustomBirthdatePicker birthdatePickerContent = new CustomBirthdatePicker(mActivity);
        final Dialog birthdatePickerDialog = new Dialog(mActivity, R.style.DialogSlideAnim);

        // The picker starts from the current birthdate string, which may come from the server or
        // an earlier pick.
        birthdatePickerContent.setBirthdate(mBirthdateStr);

        birthdatePickerContent.setOnCancellListener(new CustomBirthdatePicker.OnCancelListener() {
            @Override
            public void onCancel() {

                birthdatePickerDialog.dismiss();
            }
        });

        birthdatePickerContent.setOnSelectListener(new CustomBirthdatePicker.OnSelectListener() {
            @Override
            public void onSelect(String date) {
                // The picker's string is stored as given and becomes the birthdate sent on submit.
                mBirthdateStr = date;
                mBirthdayTv.setText(date);
                birthdatePickerDialog.dismiss();
            }
        });

        birthdatePickerDialog.getWindow().setGravity(Gravity.BOTTOM);
        birthdatePickerDialog.setContentView(birthdatePickerContent);
        birthdatePickerDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Not cancelable, so the dialog closes only through the picker's cancel or select
        // callbacks.
        birthdatePickerDialog.setCancelable(false);
        birthdatePickerDialog.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Unchecks are ignored, so each field keeps the code of the last button checked.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.male_radio:
                    mGender = GENDER_MALE;
                    break;
                case R.id.female_radio:
                    mGender = GENDER_FEMALE;
                    break;
                case R.id.beginner_radio:
                    mFitnessLevel = FITNESS_LEVEL_BEGINNER;
                    break;
                case R.id.intermediate_radio:
                    mFitnessLevel = FITNESS_LEVEL_INTERMEDIATE;
                    break;
                case R.id.advance_radio:
                    mFitnessLevel = FITNESS_LEVEL_ADVANCE;
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is stopped and the controller hidden on pause, so the video does not keep
        // running behind another screen.
        if (mMediaController != null) {
            mMediaController.hide();
        }

        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.stopPlayback();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The same cleanup as onPause runs again on detach.
        if (mMediaController != null) {
            mMediaController.hide();
        }

        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.stopPlayback();
        }
    }
}
