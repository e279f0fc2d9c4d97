/*
 * Shows who sent a challenge notification and the details of that challenge, and lets the user
 * open it. onCreateView binds the views, then sends the challenge, notification and sender values
 * from the arguments to the server. The reply is stored in a shared data field and, depending on
 * the challenge type, reveals one of three panels: program, free workout, or fitness test (power,
 * endurance, strength or cardio). challengeClicked uses the same type strings to choose which
 * detail fragment to add when the card is tapped, with a toast for any other type. onResume makes
 * the root view pass the hardware back key to the activity.
 */
package com.tortavio.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCNotificationChallengedJsonData;
import com.tortavio.model.LMCNotificationChallengedRequest;
import com.tortavio.model.LMCNotificationChallengedResponse;
import com.tortavio.network.LMCRestClient;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.LoggerUtil;
import com.tortavio.utils.PicassoUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class LMCNotificationChallengedFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "LMCNotificationChallengedFragment";


    /**
     * Written by handleNotificationChallengedData and read by the panel setters and by
     * challengeClicked; it is null until a successful reply carries data.
     */
    private LMCNotificationChallengedJsonData lmcNotificationChallengedJsonData;
    private TextView mChallengeByUserNameText, mWorkoutExerciseNameText, mWorkoutTimeText, mWorkoutDifficultyLevelText,
            mWorkoutTargetZoneText, mFitnessExerciseName, mFittestTargetZone, mPersonalBestText, mResultText;
    private ImageView mChallengedUserImage, mProgramImage, mWorkoutExerciseImage, mFitnessExerciseImage;
    /**
     * Each challenge type reveals only its own panel; panels that are not chosen keep the
     * visibility set in the layout.
     */
    private LinearLayout mProgramParentLayout, mWorkoutParentLayout, mFitnessResultLayout, mFittestParentLayout;
    private LinearLayout mParentLinear;

    // constructor
    public LMCNotificationChallengedFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lmcnotification_challenged, container, false);
        // Views must be bound before the request, because the response handler writes into these
        // fields.
        setLayoutRef(view);
        doNotificationChallengedData(true);
        return view;
    }


    /**
     * setLayoutRef
     *
     * @param view View
     */
    private void setLayoutRef(View view) {
        // The back row is made visible in code and handled in onClick, where it pops the fragment
        // manager's back stack.
        LinearLayout backButtonLinear = (LinearLayout) view.findViewById(R.id.backButtonLinear);
        backButtonLinear.setVisibility(View.VISIBLE);
        backButtonLinear.setOnClickListener(this);

        // The card's click listener is attached only after a successful reply, so taps before then
        // do nothing here.
        mParentLinear = (LinearLayout) view.findViewById(R.id.parentLinear);

        mChallengeByUserNameText = (TextView) view.findViewById(R.id.challengeByUserNameText);
        mChallengedUserImage = (ImageView) view.findViewById(R.id.challengedUserImage);

        mProgramParentLayout = (LinearLayout) view.findViewById(R.id.programsLinear);
        mProgramImage = (ImageView) view.findViewById(R.id.programImage);

        mWorkoutParentLayout = (LinearLayout) view.findViewById(R.id.workoutsLinear);
        mWorkoutExerciseImage = (ImageView) view.findViewById(R.id.workoutExerciseImage);
        mWorkoutExerciseNameText = (TextView) view.findViewById(R.id.workoutExerciseNameText);
        mWorkoutTimeText = (TextView) view.findViewById(R.id.workoutTimeText);
        mWorkoutDifficultyLevelText = (TextView) view.findViewById(R.id.workoutDifficultyLevelText);
        mWorkoutTargetZoneText = (TextView) view.findViewById(R.id.workoutTargetZoneText);

        mFittestParentLayout = (LinearLayout) view.findViewById(R.id.fitnessLinear);
        mFitnessResultLayout = (LinearLayout) view.findViewById(R.id.resultsLinear);
        mFitnessExerciseImage = (ImageView) view.findViewById(R.id.fitnessExerciseImage);
        mFitnessExerciseName = (TextView) view.findViewById(R.id.fittestNameText);
        mFittestTargetZone = (TextView) view.findViewById(R.id.fittestTargetZoneText);
        mPersonalBestText = (TextView) view.findViewById(R.id.personalBestText);
        mResultText = (TextView) view.findViewById(R.id.resultText);
    }

    /**
     * use to get notification challenged sender details
     *
     * @param isProgressDialog if true than progressbar will animate
     */
    private void doNotificationChallengedData(boolean isProgressDialog) {
        // Bundle.getString returns null for a missing key, so an absent value is sent as null.
        String challengeId = getArguments().getString("challengeId");
        String notificationId = getArguments().getString("NotificationID");
        String senderCredId = getArguments().getString("SenderCredID");
        String senderUserType = getArguments().getString("SenderUserType");
        String senderUserId = getArguments().getString("SenderUserID");
        // A missing "IS_FRIEND_CHALLENGE" key reads as false.
        boolean isFriendChallenge = getArguments().getBoolean("IS_FRIEND_CHALLENGE");

        LMCLogger.i(TAG, "doNotificationChallengedData");

        // The flag decides how the progress dialog is shown; this screen always passes true.
        LMCUtils.showProgressDialog(getActivity(), isProgressDialog);
        LMCNotificationChallengedRequest mLmcNotificationChallengedRequest =
                new LMCNotificationChallengedRequest(challengeId, isFriendChallenge, notificationId, senderCredId, senderUserId, senderUserType);

        LMCLogger.e(TAG, mLmcNotificationChallengedRequest.toString());
        // The Authorization value is the R.string.basic prefix followed by the token stored under
        // "TOKENID"; the call runs asynchronously and its callbacks arrive on the main thread.
        new LMCRestClient().getApi().getChallengedSenderDetails(getString(R.string.basic) +
                LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), mLmcNotificationChallengedRequest)
                .enqueue(new Callback<LMCNotificationChallengedResponse>() {
            @Override
            public void onResponse(Call<LMCNotificationChallengedResponse> call, Response<LMCNotificationChallengedResponse> response) {
                LMCLogger.i(TAG, "doNotificationChallengedData Response: " + response.toString());
                // Unlike the boomed screen, the dialog closes before the reply is handled, so an
                // alert raised by the handler is not hidden behind it.
                LMCUtils.dismissProgressDialog();
                handleNotificationChallengedData(response.body());
            }

            @Override
            public void onFailure(Call<LMCNotificationChallengedResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "doNotificationChallengedData Response:error " + t.getMessage());
                // A network failure shows its message to the user as well as logging it.
                CommonMethod.showAlert(t.getMessage(), getActivity());
            }
        });
    }

    /**
     * handle response of doNotificationChallengedData()
     */
    private void handleNotificationChallengedData(LMCNotificationChallengedResponse lmcNotificationChallengedResponse) {
        try {
            LMCLogger.i(TAG, "handleNotificationChallengedData");
            if (lmcNotificationChallengedResponse != null) {
                // A true result with no error message reveals the card; an error message becomes
                // an alert; a false result without a message leaves the screen unchanged.
                if (lmcNotificationChallengedResponse.getErrorMessage() == null &&
                        lmcNotificationChallengedResponse.getIsResultTrue()) {
                    mParentLinear.setVisibility(View.VISIBLE);
                    mParentLinear.setOnClickListener(this);

                    lmcNotificationChallengedJsonData = lmcNotificationChallengedResponse.getJsonData();

                    if (lmcNotificationChallengedJsonData != null) {
                        mChallengeByUserNameText.setText(lmcNotificationChallengedJsonData.getChallengeByUserName());
                        PicassoUtils.loadImageUrl(lmcNotificationChallengedJsonData.getChallengedUserImageUrl(), R.mipmap.noimage, mChallengedUserImage);
                        // Matching ignores case against string resources, so a type such as
                        // "PROGRAM" matches the program label. A type matching none of the
                        // branches shows only the sender's name and image.
                        if (lmcNotificationChallengedJsonData.getChallengeType().equalsIgnoreCase(getString(R.string.init_cap_program))) {
                            setProgramData();
                        } else if (lmcNotificationChallengedJsonData.getChallengeType().equalsIgnoreCase(getString(R.string.init_cap_free))) {
                            setWorkoutData();
                        } else if (lmcNotificationChallengedJsonData.getChallengeType().equalsIgnoreCase(getString(R.string.init_cap_power)) ||
                                lmcNotificationChallengedJsonData.getChallengeType().equalsIgnoreCase(getString(R.string.endurance)) ||
                                lmcNotificationChallengedJsonData.getChallengeType().equalsIgnoreCase(getString(R.string.strength)) ||
                                lmcNotificationChallengedJsonData.getChallengeType().equalsIgnoreCase(getString(R.string.cardio))) {
                            // Power, endurance, strength and cardio all share the fitness-test
                            // panel.
                            setFittestData();
                        }
                    }
                } else if (lmcNotificationChallengedResponse.getErrorMessage() != null) {
                    CommonMethod.showAlert(lmcNotificationChallengedResponse.getErrorMessage(), getActivity());
                }
            } else {
                CommonMethod.showAlert(getString(R.string.error), getActivity());
            }
        } catch (Exception ex) {
            // Any exception, for example from a null challenge type in the comparisons, is logged
            // with its stack trace, and anything after the failing line is not shown.
            LoggerUtil.error(LMCNotificationChallengedFragment.class, LoggerUtil.getStackTrace(ex));
        }
    }

    /**
     * Method Name set Program data
     */
    private void setProgramData() {
        // The panel becomes visible before the null check, so it appears even when no data is
        // stored; only the image depends on the data.
        mProgramParentLayout.setVisibility(View.VISIBLE);
        if (lmcNotificationChallengedJsonData != null) {
            PicassoUtils.loadImageUrl(lmcNotificationChallengedJsonData.getProgramImageUrl(), R.mipmap.noimage, mProgramImage);
        }
    }

    /**
     * Method Name set Workout data
     */
    private void setWorkoutData() {
        if (lmcNotificationChallengedJsonData != null) {
            mWorkoutParentLayout.setVisibility(View.VISIBLE);
            mWorkoutExerciseNameText.setText(lmcNotificationChallengedJsonData.getChallengeName());
            mWorkoutTimeText.setText(lmcNotificationChallengedJsonData.getDuration());
            mWorkoutDifficultyLevelText.setText(lmcNotificationChallengedJsonData.getDifficultyLevel());
            mWorkoutTargetZoneText.setText(lmcNotificationChallengedJsonData.getTargetZone());

            // The thumbnail loads only when a URL is present; otherwise the image view keeps what
            // the layout gives it.
            if (lmcNotificationChallengedJsonData.getThumbnailUrl() != null) {
                PicassoUtils.loadImageUrl(lmcNotificationChallengedJsonData.getThumbnailUrl(), R.mipmap.noimage, mWorkoutExerciseImage);
            }
        }
    }

    /**
     * Method Name set Fittest data
     */
    private void setFittestData() {
        if (lmcNotificationChallengedJsonData != null) {
            mFittestParentLayout.setVisibility(View.VISIBLE);
            // The personal best and result come from the reply as they are, with no formatting.
            mPersonalBestText.setText(lmcNotificationChallengedJsonData.getPersonalBestResult());
            mResultText.setText(lmcNotificationChallengedJsonData.getResult());

            mFitnessExerciseName.setText(lmcNotificationChallengedJsonData.getChallengeName());
            mFittestTargetZone.setText(lmcNotificationChallengedJsonData.getTargetZone());
            if (lmcNotificationChallengedJsonData.getThumbnailUrl() != null) {
                PicassoUtils.loadImageUrl(lmcNotificationChallengedJsonData.getThumbnailUrl(), R.mipmap.noimage, mFitnessExerciseImage);
            }
            // The results row is hidden when the sender's user type is "trainer" in any case, for
            // example "Trainer"; for other senders it keeps the layout's visibility.
            if (lmcNotificationChallengedJsonData.getChallengeByUserType().equalsIgnoreCase("trainer")) {
                mFitnessResultLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButtonLinear:
                // Pops the last back stack entry, which removes this fragment when it was added
                // with addToBackStack.
                getFragmentManager().popBackStack();
                break;

            case R.id.parentLinear:
                // Passes the stored data, which challengeClicked ignores while it is still null.
                challengeClicked(lmcNotificationChallengedJsonData);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        LMCLogger.e(TAG, "onResume");

        // getView is null when no view was created, so there is nothing to attach the key listener
        // to.
        if (getView() == null) {
            return;
        }
        //windows focus should be in layout because of KeyEvent are not working if there is multiple view groups like listview, checkbox etc.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        // The listener is set again on each resume; setOnKeyListener replaces the previous one, so
        // only one is active.
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key release is handled, so each back press triggers onBackPressed once;
                // returning true consumes it, and other keys return false so normal handling
                // continues.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    getActivity().onBackPressed();
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * challenge Clicked for fragment opening
     *
     * @param data LMCNotificationChallengedJsonData
     */
    private void challengeClicked(LMCNotificationChallengedJsonData data) {
        if (data == null) {
            return;
        }

        // Program challenges pass their id and name through shared preferences under "ProgramId"
        // and "programName", not through fragment arguments.
        if (data.getChallengeType().equalsIgnoreCase(getString(R.string.init_cap_program))) {
            LMCProgramSubcategoryDetailsFragment mLmcProgramSubcategoryDetailsLayout = new LMCProgramSubcategoryDetailsFragment();
            LMCUtils.saveOrUpdateValueInSharedPreferences(getActivity(), "ProgramId", "" + data.getChallengeId());
            LMCUtils.saveOrUpdateValueInSharedPreferences(getActivity(), "programName", data.getChallengeName());

            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
            // Each branch adds its fragment on top of this one in the tab container and puts it on
            // the back stack, so back returns here.
            transaction.add(R.id.tabFrameLayout, mLmcProgramSubcategoryDetailsLayout);
            transaction.addToBackStack(null);
            transaction.commit();
        } else if (data.getChallengeType().equalsIgnoreCase(getString(R.string.init_cap_free))) {
            Fragment mLmcSubcategoryDetailsFragment = new LMCSubcategoryDetailsFragment();
            Bundle bundle = new Bundle();
            // Free workouts open the same detail screen as the boomed notification, with the id as
            // a String under "challengeId".
            bundle.putString("challengeId", "" + data.getChallengeId());
            mLmcSubcategoryDetailsFragment.setArguments(bundle);

            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
            transaction.add(R.id.tabFrameLayout, mLmcSubcategoryDetailsFragment);
            transaction.addToBackStack(null);
            transaction.commit();
        } else if (data.getChallengeType().equalsIgnoreCase(getString(R.string.init_cap_power)) ||
                data.getChallengeType().equalsIgnoreCase(getString(R.string.endurance)) ||
                data.getChallengeType().equalsIgnoreCase(getString(R.string.strength)) ||
                data.getChallengeType().equalsIgnoreCase(getString(R.string.cardio))) {
            // The four fitness-test types open the accept screen, which gets its id the same way
            // under "challengeId".
            Fragment mLmcFitTestsAcceptChallengeFragment = new LMCFitTestsAcceptChallengeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("challengeId", "" + data.getChallengeId());
            mLmcFitTestsAcceptChallengeFragment.setArguments(bundle);

            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
            transaction.add(R.id.tabFrameLayout, mLmcFitTestsAcceptChallengeFragment);
            transaction.addToBackStack(null);
            transaction.commit();
        } else {
            // Any other challenge type opens nothing and shows a short "coming soon" toast.
            Toast.makeText(getActivity(), R.string.coming_soon, Toast.LENGTH_SHORT).show();
        }
    }
}
