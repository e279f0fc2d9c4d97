/*
 * Shows one workout's detail: name, level, duration, description and exercises, fetched for the
 * challengeId argument together with a program week-workout id when one is passed. onCreateView
 * shows the host's tabs, reads the arguments, builds the views and sends the request. A valid
 * response is kept in mSubcategoryDetails and copied into the text fields and the exercise list.
 * Start does nothing until that response has arrived with exercises. It then opens the
 * subscription screen or the workout start screen, depending on the payload's subscription flag
 * and the stored subscription state.
 */
package com.tortavio.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.activities.LMCButtonsHostActivity;
import com.tortavio.adapters.LMCSubcategorydetailsAdapter;
import com.tortavio.interfaces.LMCDataServiceApi;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCSubcategoryDetailsExercise;
import com.tortavio.model.LMCSubcategoryDetailsJsonData;
import com.tortavio.model.LMCSubcategoryDetailsRequest;
import com.tortavio.model.LMCSubcategoryDetailsResponse;
import com.tortavio.network.LMCRestClient;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.LoggerUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A workout's detail: its name, level, duration and description, and its exercises. Start opens
 * the workout pager, after the subscription check that the fit-test detail makes.
 */
public class LMCSubcategoryDetailsFragment extends LMCParentFragment implements View.OnClickListener {

    private static final String TAG = "LMCSubcategoryDetailsFragment";
    private Activity mActivity;
    private String mChallengeId;
    /**
     * Null unless the opener passed the week-workout key; it is sent in the request as it is and
     * forwarded to the start screen.
     */
    private String mProgramWeekWorkoutId;
    private LinearLayout mParentLinear;
    private TextView mChallengeNameText, mDifficultyLevelText, mChallengeDurationText, mChallengeDescriptionText;
    private final List<LMCSubcategoryDetailsExercise> mExerciseList = new ArrayList<>();
    private LMCSubcategorydetailsAdapter mSubcategorydetailsAdapter;
    /**
     * Null until a valid response arrives, and startChallenge does nothing while it is null.
     */
    private LMCSubcategoryDetailsJsonData mSubcategoryDetails;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each build of this view also shows the host's tabs again, undoing the hideTabs call made
        // when a workout is started from here.
        View view = inflater.inflate(R.layout.fragment_subcategory_details, container, false);
        ((LMCButtonsHostActivity) mActivity).showTabs();
        // Without arguments both ids stay null, and the request is still sent with them.
        if (getArguments() != null) {
            mChallengeId = getArguments().getString("challengeId");
            // Only a program's week-workout row passes this key.
            mProgramWeekWorkoutId = getArguments().getString(getString(R.string.param_program_week_workout_id));
        }
        setLayoutRef(view);
        // The request is sent on every view build, even with a null challenge id.
        doChallengeDetail(true);
        return view;
    }

    private void setLayoutRef(View view) {
        LinearLayout backButtonLinear = (LinearLayout) view.findViewById(R.id.backButtonLinear);
        backButtonLinear.setVisibility(View.VISIBLE);
        mParentLinear = (LinearLayout) view.findViewById(R.id.parentLinear);
        mChallengeNameText = (TextView) view.findViewById(R.id.challengeNameText);
        mDifficultyLevelText = (TextView) view.findViewById(R.id.difficultyLevelText);
        mChallengeDurationText = (TextView) view.findViewById(R.id.challengeDurationText);
        mChallengeDescriptionText = (TextView) view.findViewById(R.id.challengeDescriptionText);
        ListView exerciseListView = (ListView) view.findViewById(R.id.exerciseListView);
        mSubcategorydetailsAdapter = new LMCSubcategorydetailsAdapter(this, mExerciseList);
        exerciseListView.setAdapter(mSubcategorydetailsAdapter);
        Button startChallengeButton = (Button) view.findViewById(R.id.startChallengeButton);
        backButtonLinear.setOnClickListener(this);
        startChallengeButton.setOnClickListener(this);
    }

    private void doChallengeDetail(boolean showProgressBar) {
        LMCLogger.i(TAG, "doChallengeDetail");
        LMCUtils.showProgressDialog(mActivity, showProgressBar);
        LMCDataServiceApi api = new LMCRestClient().getApi();
        // The request carries both ids; the week-workout id may be null.
        LMCSubcategoryDetailsRequest request = new LMCSubcategoryDetailsRequest(mChallengeId, mProgramWeekWorkoutId);
        Call<LMCSubcategoryDetailsResponse> call = api.getChallengeDetail(getString(R.string.basic) + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), request);
        call.enqueue(new Callback<LMCSubcategoryDetailsResponse>() {
            @Override
            public void onResponse(Call<LMCSubcategoryDetailsResponse> call, Response<LMCSubcategoryDetailsResponse> response) {
                LMCLogger.i(TAG, "doChallengeDetail Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                // Exceptions thrown while the response is applied are logged instead of leaving
                // the callback.
                try {
                    handleChallengeDetail(response.body());
                } catch (Exception e) {
                    LoggerUtil.error(LMCSubcategoryDetailsFragment.class, LoggerUtil.getStackTrace(e));
                }
            }

            @Override
            public void onFailure(Call<LMCSubcategoryDetailsResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "doChallengeDetail Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), mActivity);
            }
        });
    }

    private void handleChallengeDetail(LMCSubcategoryDetailsResponse response) {
        if (response != null) {
            // A response counts as valid only with no error message, a result string equal to the
            // TRUE resource ignoring case, and a payload; a failed result without a message shows
            // nothing.
            if (response.getErrorMessage() == null && mActivity.getString(R.string.TRUE).equalsIgnoreCase(response.getIsResultTrue())
                    && response.getJsonData() != null) {
                // Kept in a field because startChallenge later reads the subscription flag from
                // it.
                mSubcategoryDetails = response.getJsonData();
                setDetails();
            } else if (response.getErrorMessage() != null) {
                CommonMethod.showAlert(response.getErrorMessage(), mActivity);
            }
        } else {
            CommonMethod.showAlert(mActivity.getString(R.string.error), mActivity);
        }
    }

    private void setDetails() {
        mParentLinear.setVisibility(View.VISIBLE);
        mChallengeNameText.setText(mSubcategoryDetails.getChallengeName());
        mDifficultyLevelText.setText(mSubcategoryDetails.getDifficultyLevel());
        mChallengeDurationText.setText(mSubcategoryDetails.getChallengeDuration());
        mChallengeDescriptionText.setText(mSubcategoryDetails.getChallengeDescription());
        // Cleared before refilling so that a reload replaces the exercises; a null exercise list
        // leaves it empty, which keeps Start inert.
        mExerciseList.clear();
        if (mSubcategoryDetails.getExercises() != null) {
            mExerciseList.addAll(mSubcategoryDetails.getExercises());
        }
        mSubcategorydetailsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButtonLinear:
                getFragmentManager().popBackStack();
                break;
            case R.id.startChallengeButton:
                startChallenge();
                break;
            default:
                break;
        }
    }

    private void startChallenge() {
        // Start waits for the detail, which carries the exercises and the subscription flag.
        if (mSubcategoryDetails == null || mExerciseList.isEmpty()) {
            return;
        }
        // The user's stored subscription state, from the is_user_subscribed preference.
        boolean isSubscribed = LMCUtils.getBooleanFromSharedPreferences(getActivity(), "is_user_subscribed");
        // A null flag counts as not required; with the flag TRUE and the preference false the
        // subscription screen opens, and with the preference true the start screen opens.
        if (Boolean.TRUE.equals(mSubcategoryDetails.getSubscription()) && !isSubscribed) {
            Fragment fragment = new LMCSubscriptionFragment();
            Bundle bundle = new Bundle();
            bundle.putString("challengeId", mChallengeId);
            // Asks the subscription screen to show its back control; it is pushed with false, and
            // the tabs stay visible.
            bundle.putBoolean("back_visible", true);
            fragment.setArguments(bundle);
            ((LMCButtonsHostActivity) mActivity).pushFragment(fragment, false);
        } else {
            // The exercises reach the start screen through a static setter called before that
            // screen is created, and the list handed over is this fragment's own field.
            LMCStartChallengeHomeFragment.setExerciseList(mExerciseList);
            Fragment fragment = new LMCStartChallengeHomeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("challengeId", mChallengeId);
            bundle.putString("programWeekWorkoutId", mProgramWeekWorkoutId);
            fragment.setArguments(bundle);
            // replace removes this view; back recreates it, which shows the tabs again.
            ((LMCButtonsHostActivity) mActivity).pushFragment(fragment, true);
            ((LMCButtonsHostActivity) mActivity).hideTabs();
        }
    }
}
