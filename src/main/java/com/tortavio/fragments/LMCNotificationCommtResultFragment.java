/*
 * Shows one result post opened from a notification, with its poster, date, boom and comment
 * counts, and a challenge panel. When the view is created it finds the widgets, reads a
 * notification id and a post id from the arguments, and fetches the post with Retrofit. On success
 * the response data is stored in mLmcNotificationBoomedJsonData, and one of three panels is filled
 * according to the challenge type. Every click handler that acts on the post reads that stored
 * object and returns early while it is null, so those handlers do nothing until a fetch succeeds.
 * Clicks open the boom list, comments or challenge detail fragments in tabFrameLayout on the back
 * stack, or send a boom request whose reply updates the count and icon.
 */
package com.tortavio.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCBoomResponse;
import com.tortavio.model.LMCBoomedNotificationRequest;
import com.tortavio.model.LMCMyTeamDoBoomRequest;
import com.tortavio.model.LMCNotificationBoomedJsonData;
import com.tortavio.model.LMCNotificationBoomedJsonResponse;
import com.tortavio.model.UserDetailHolder;
import com.tortavio.model.UserProfileGetPostTotalList;
import com.tortavio.network.LMCRestClient;
import com.tortavio.singleton.LMCSingletonObjectHolder;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCScreenNameEnum;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.LoggerUtil;
import com.tortavio.utils.PicassoUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LMCNotificationCommtResultFragment extends LMCParentFragment implements View.OnClickListener {
    /**
     * Log tag for every LMCLogger call in this class.
     */
    private static final String TAG = LMCNotificationCommtResultFragment.class.getSimpleName();
    private ImageView mCommentFooterImage, mBoomFooterImage;
    private TextView mBoomsCountText, mCommentsCountsText, mPersonalBestText, mResultText, mWorkoutExerciseNameText,
            mWorkoutTimeText, mWorkoutDifficultyLevelText, mWorkoutTargetZoneText, mProgramNameText, mUsernameText;
    private TextView mFitnessExerciseName, mFittestTargetZone, mDateAndTimeText;
    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateView, so setLayoutRef can
     * use it for the search bar background.
     */
    private Activity mActivity;
    private ImageView mUserProfileImage, mWorkoutExerciseImage, mProgramImage, mFitnessExerciseImage;
    private LinearLayout mWorkoutParentLayout, mProgramParentLayout, mFittestParentLayout, mParentLinear;
    /**
     * Data of the last successful fetch; null until handleNotificationCommentedData stores it, and
     * shared by the panel setters, click handlers and updateCommentedData.
     */
    private LMCNotificationBoomedJsonData mLmcNotificationBoomedJsonData;
    /**
     * Read from the "UserNotificationId" and "TargetPostId" arguments; with no arguments both stay
     * null and are still put into the request.
     */
    private String notificationId, postId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_lmcnotification_commented, container, false);
        setLayoutRef(view);
        // Only starts the request; the widgets are filled later in the Retrofit callback, after
        // this view has been returned.
        doNotificationCommented();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity, or a ClassCastException is thrown
        // here.
        mActivity = (Activity) context;
    }

    private void setLayoutRef(View view) {
        // The search field is used as a button, and a click on it opens search through onClick.
        EditText searchBarEt = (EditText) view.findViewById(R.id.searchBarEt);
        searchBarEt.setBackground(LMCUtils.getSearchBg(mActivity));
        searchBarEt.setOnClickListener(this);
        LinearLayout backButtonLinear = view.findViewById(R.id.backButtonLinear);
        // The back button is shown in this screen and pops the back stack when clicked.
        backButtonLinear.setVisibility(View.VISIBLE);
        backButtonLinear.setOnClickListener(this);

        mUserProfileImage = view.findViewById(R.id.userProfileImage);

        mBoomFooterImage = view.findViewById(R.id.boomFooterImage);
        mCommentFooterImage = view.findViewById(R.id.commentFooterImage);

        mUsernameText = view.findViewById(R.id.userNameText);
        mDateAndTimeText = view.findViewById(R.id.dateAndTimeText);

        mBoomsCountText = view.findViewById(R.id.notificationBoomedBoomCountText);
        // Each view given this fragment as listener is routed by its id in onClick; views without
        // a listener here only display data.
        mBoomsCountText.setOnClickListener(this);
        mCommentsCountsText = view.findViewById(R.id.notificationBoomedCommentCountText);
        mCommentsCountsText.setOnClickListener(this);
        mParentLinear = view.findViewById(R.id.parentLinear);
        // A click anywhere on the post container opens the challenge detail for the fetched data.
        mParentLinear.setOnClickListener(this);
        LinearLayout mCommentFooterLinear = view.findViewById(R.id.notificationBoomedCommentFooterLinear);
        mCommentFooterLinear.setOnClickListener(this);
        LinearLayout mBoomFooterLinear = view.findViewById(R.id.notificationBoomedBoomFooterLinear);
        mBoomFooterLinear.setOnClickListener(this);
        mProgramParentLayout = view.findViewById(R.id.programsLinear);
        mProgramImage = view.findViewById(R.id.programImage);
        mProgramNameText = view.findViewById(R.id.programNameText);
        mWorkoutParentLayout = view.findViewById(R.id.workoutsLinear);
        mWorkoutExerciseImage = view.findViewById(R.id.workoutExerciseImage);
        mWorkoutExerciseNameText = view.findViewById(R.id.workoutExerciseNameText);
        mWorkoutTimeText = view.findViewById(R.id.workoutTimeText);
        mWorkoutDifficultyLevelText = view.findViewById(R.id.workoutDifficultyLevelText);
        mWorkoutTargetZoneText = view.findViewById(R.id.workoutTargetZoneText);
        mFittestParentLayout = view.findViewById(R.id.fitnessLinear);
        mFitnessExerciseImage = view.findViewById(R.id.fitnessExerciseImage);
        mFitnessExerciseName = view.findViewById(R.id.fittestNameText);
        mFittestTargetZone = view.findViewById(R.id.fittestTargetZoneText);
        mPersonalBestText = view.findViewById(R.id.personalBestText);
        mResultText = view.findViewById(R.id.resultText);
    }

    /**
     * Reads the ids, shows a progress dialog and sends the request asynchronously; both callbacks
     * dismiss the dialog.
     */
    private void doNotificationCommented() {
        if (getArguments() != null) {
            notificationId = getArguments().getString("UserNotificationId");
            postId = getArguments().getString("TargetPostId");
        }
        LMCUtils.showProgressDialog(getActivity(), true);
        LMCBoomedNotificationRequest lmcBoomedNotificationRequest = new LMCBoomedNotificationRequest(notificationId, postId);
        LMCLogger.e(TAG, lmcBoomedNotificationRequest.toString());
        // The Authorization header is "Basic " followed by the token stored under "TOKENID" in
        // shared preferences.
        Call<LMCNotificationBoomedJsonResponse> call = new LMCRestClient().getApi().boomedNotificationRequest("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), lmcBoomedNotificationRequest);
        call.enqueue(new Callback<LMCNotificationBoomedJsonResponse>() {
            @Override
            public void onResponse(Call<LMCNotificationBoomedJsonResponse> call, Response<LMCNotificationBoomedJsonResponse> response) {
                // For an HTTP error status Retrofit gives a null body, which the handler turns
                // into a generic "Error" alert.
                LMCLogger.i(TAG, "doNotificationCommented Response: " + response.body());
                handleNotificationCommentedData(response.body());
                // The dialog is dismissed after the data is bound, so it stays visible while the
                // widgets are filled.
                LMCUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<LMCNotificationBoomedJsonResponse> call, Throwable t) {
                // A network failure only dismisses the dialog and logs; no alert is shown and
                // mParentLinear is not made visible here.
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "doNotificationCommented Response:error " + t.getMessage());
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void handleNotificationCommentedData(LMCNotificationBoomedJsonResponse lmcNotificationBoomedJsonResponse) {
        try {
            LMCLogger.i(TAG, "handleNotificationCommentedData");
            if (lmcNotificationBoomedJsonResponse != null) {
                // If the error message is null and the flag is false, neither branch runs, so
                // nothing is shown and no alert appears.
                if (lmcNotificationBoomedJsonResponse.getErrorMessage() == null && lmcNotificationBoomedJsonResponse.getIsResultTrue()) {
                    mParentLinear.setVisibility(View.VISIBLE);
                    mLmcNotificationBoomedJsonData = lmcNotificationBoomedJsonResponse.getJsonData();
                    mUsernameText.setText(mLmcNotificationBoomedJsonData.getUserName());
                    // The server date is in UTC and is converted to local time for display.
                    String localDateTime = LMCUtils.getLocalDateTimeFromUTC(mLmcNotificationBoomedJsonData.getDbPostedDate());
                    mDateAndTimeText.setText(localDateTime);
                    // The count is joined to a suffix, so a count of 12 shows "12 BOOMS!".
                    mBoomsCountText.setText(mLmcNotificationBoomedJsonData.getBoomsCount() + " BOOMS!");
                    mCommentsCountsText.setText(mLmcNotificationBoomedJsonData.getCommentsCount() + " Comment");
                    PicassoUtils.loadImageUrl(mLmcNotificationBoomedJsonData.getUserImageUrl(), R.mipmap.noimage, mUserProfileImage);

                    // The footer icons are only switched to purple when the flags are true; a
                    // false flag leaves the layout's default image.
                    if (mLmcNotificationBoomedJsonData.getIsLoginUserBoom()) {
                        mBoomFooterImage.setImageResource(R.mipmap.boom_purple);
                    }
                    if (mLmcNotificationBoomedJsonData.getIsLoginUserComment()) {
                        mCommentFooterImage.setImageResource(R.mipmap.comment_purple);
                    }
                    // Runs last, after the header has been bound, and picks the panel from the
                    // challenge type of the stored data.
                    setChallengeDataAsPerChallengeType();
                } else if (lmcNotificationBoomedJsonResponse.getErrorMessage() != null) {
                    CommonMethod.showAlert(lmcNotificationBoomedJsonResponse.getErrorMessage(), getActivity());
                }
            } else {
                CommonMethod.showAlert("Error", getActivity());
            }
        } catch (Exception e) {
            // Any exception during binding is caught and logged, so widgets already set before it
            // stay as they are.
            LoggerUtil.error(LMCNotificationCommtResultFragment.class, LoggerUtil.getStackTrace(e));
        }
    }

    /**
     * Matches the type case-insensitively: "Program" goes to the program panel, "Free" to the
     * workout panel, and "Power", "Endurance", "Strength" or "Cardio" to the fit-test panel; other
     * types show no panel.
     */
    private void setChallengeDataAsPerChallengeType() {
        if (mLmcNotificationBoomedJsonData != null) {
            if (mLmcNotificationBoomedJsonData.getChallengeType().equalsIgnoreCase("Program")) {
                setProgramData();
            } else if (mLmcNotificationBoomedJsonData.getChallengeType().equalsIgnoreCase("Free")) {
                setWorkoutData();
            } else if (mLmcNotificationBoomedJsonData.getChallengeType().equalsIgnoreCase("Power")
                    || mLmcNotificationBoomedJsonData.getChallengeType().equalsIgnoreCase("Endurance")
                    || mLmcNotificationBoomedJsonData.getChallengeType().equalsIgnoreCase("Strength")
                    || mLmcNotificationBoomedJsonData.getChallengeType().equalsIgnoreCase("Cardio")) {
                setFittestData();
            }
        }
    }

    /**
     * Shows only the challenge name and loads no image, unlike the other two panels.
     */
    private void setProgramData() {
        mProgramParentLayout.setVisibility(View.VISIBLE);
        mProgramNameText.setText(mLmcNotificationBoomedJsonData.getChallengeName());
    }

    private void setWorkoutData() {
        if (mLmcNotificationBoomedJsonData != null) {
            mWorkoutParentLayout.setVisibility(View.VISIBLE);
            mWorkoutExerciseNameText.setText(mLmcNotificationBoomedJsonData.getChallengeName());
            mWorkoutTimeText.setText(mLmcNotificationBoomedJsonData.getDuration());
            mWorkoutDifficultyLevelText.setText(mLmcNotificationBoomedJsonData.getDifficultyLevel());
            mWorkoutTargetZoneText.setText(mLmcNotificationBoomedJsonData.getTargetZone());
            // The thumbnail is loaded only when the URL is non-null, otherwise the image view
            // keeps whatever the layout gives it; Picasso uses noimage as its placeholder.
            if (mLmcNotificationBoomedJsonData.getThumbnailUrl() != null) {
                PicassoUtils.loadImageUrl(mLmcNotificationBoomedJsonData.getThumbnailUrl(), R.mipmap.noimage, mWorkoutExerciseImage);
            }
        }
    }

    private void setFittestData() {
        if (mLmcNotificationBoomedJsonData != null) {
            mFittestParentLayout.setVisibility(View.VISIBLE);
            // The fit-test panel shows both the personal best and this result, next to the name
            // and target zone.
            mPersonalBestText.setText(mLmcNotificationBoomedJsonData.getPersonalBestResult());
            mResultText.setText(mLmcNotificationBoomedJsonData.getResult());
            mFitnessExerciseName.setText(mLmcNotificationBoomedJsonData.getChallengeName());
            mFittestTargetZone.setText(mLmcNotificationBoomedJsonData.getTargetZone());
            if (mLmcNotificationBoomedJsonData.getThumbnailUrl() != null) {
                PicassoUtils.loadImageUrl(mLmcNotificationBoomedJsonData.getThumbnailUrl(), R.mipmap.noimage, mFitnessExerciseImage);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; the comment count text and the comment footer both open the
        // comment screen, while the boom count text opens the boom list and the boom footer sends
        // a boom.
        switch (v.getId()) {
            case R.id.backButtonLinear:
                // Pops the top back stack entry, which returns to the screen that added this
                // fragment.
                getFragmentManager().popBackStack();
                break;
            case R.id.notificationBoomedBoomCountText:
                boomViewClicked();
                break;
            case R.id.notificationBoomedBoomFooterLinear:
                doBoom();
                break;
            case R.id.notificationBoomedCommentCountText:
                commentViewClicked();
                break;
            case R.id.notificationBoomedCommentFooterLinear:
                commentViewClicked();
                break;
            case R.id.parentLinear:
                challengeClicked(mLmcNotificationBoomedJsonData);
                break;
            case R.id.searchBarEt:
                openSearchFragment();
                break;
        }
    }

    /**
     * Uses the same type mapping as setChallengeDataAsPerChallengeType, but types outside it show
     * a "coming soon..." toast instead of nothing.
     */
    private void challengeClicked(LMCNotificationBoomedJsonData lmcNotificationBoomedJsonData) {
        if (lmcNotificationBoomedJsonData != null) {
            if (lmcNotificationBoomedJsonData.getChallengeType().equalsIgnoreCase("Program")) {
                LMCProgramSubcategoryDetailsFragment subcategoryDetailsFragment = new LMCProgramSubcategoryDetailsFragment();
                // For programs the id and name are passed through shared preferences under
                // "ProgramId" and "programName" instead of fragment arguments; the id becomes a
                // string by joining it to "".
                LMCUtils.saveOrUpdateValueInSharedPreferences(getActivity(), "ProgramId", "" + lmcNotificationBoomedJsonData.getChallengeId());
                LMCUtils.saveOrUpdateValueInSharedPreferences(getActivity(), "programName", lmcNotificationBoomedJsonData.getChallengeName());
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
                // add keeps this fragment under the new one, and addToBackStack lets Back return
                // here.
                fragmentTransaction.add(R.id.tabFrameLayout, subcategoryDetailsFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            } else if (lmcNotificationBoomedJsonData.getChallengeType().equalsIgnoreCase("Free")) {
                Fragment fragment = new LMCSubcategoryDetailsFragment();
                Bundle bundle = new Bundle();
                String challengeID = "" + lmcNotificationBoomedJsonData.getChallengeId();
                // Free and fit-test challenges pass the id as the "challengeId" argument, for
                // example id 42 becomes "42".
                bundle.putString("challengeId", challengeID);
                fragment.setArguments(bundle);
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
                fragmentTransaction.add(R.id.tabFrameLayout, fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            } else if (lmcNotificationBoomedJsonData.getChallengeType().equalsIgnoreCase("Power") || lmcNotificationBoomedJsonData.getChallengeType().equalsIgnoreCase("Endurance")
                    || lmcNotificationBoomedJsonData.getChallengeType().equalsIgnoreCase("Strength") || lmcNotificationBoomedJsonData.getChallengeType().equalsIgnoreCase("Cardio")) {
                Fragment fragment = new LMCFitTestsAcceptChallengeFragment();
                Bundle bundle = new Bundle();
                String challengeID = "" + lmcNotificationBoomedJsonData.getChallengeId();
                bundle.putString("challengeId", challengeID);
                fragment.setArguments(bundle);
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
                fragmentTransaction.add(R.id.tabFrameLayout, fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            } else {
                Toast.makeText(getActivity(), "coming soon...", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Opens the boom list for this result, passing a serializable summary under
     * "SERIALIZEDOBJECT".
     */
    private void boomViewClicked() {
        if (mLmcNotificationBoomedJsonData == null) {
            return;
        }
        Bundle bundle = new Bundle();

        // The summary carries "ResultFeed", the result id and the current boom and comment counts
        // as strings; with a result id of 57 and 3 booms it holds "57" and "3".
        UserProfileGetPostTotalList serilizedObject = new UserProfileGetPostTotalList("ResultFeed", String.valueOf(mLmcNotificationBoomedJsonData.getResultId()), String.valueOf(mLmcNotificationBoomedJsonData.getBoomsCount()), String.valueOf(mLmcNotificationBoomedJsonData.getCommentsCount()));
        serilizedObject.setPostType("ResultFeed");
        bundle.putSerializable("SERIALIZEDOBJECT", serilizedObject);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        LMCUserPostBoomViewFragment lmcUserPostBoomViewFragment = new LMCUserPostBoomViewFragment();
        lmcUserPostBoomViewFragment.setArguments(bundle);
        ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        // The tag lets the fragment manager find the boom list fragment later by name.
        ft.add(R.id.tabFrameLayout, lmcUserPostBoomViewFragment, "LMCUserPostBoomViewFragment");
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Sends a boom for the stored result as the logged-in user, and does nothing before the post
     * has been fetched.
     */
    private void doBoom() {
        LMCLogger.i(TAG, "doBoom");
        if (mLmcNotificationBoomedJsonData == null) {
            return;
        }
        LMCUtils.showProgressDialog(getActivity(), true);
        // User id and user type come from the singleton holder, which must hold a UserDetailHolder
        // by now or the next line throws.
        UserDetailHolder userDetailHolder = LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder();
        // The boom targets the result id from the fetched data, not the postId argument.
        LMCMyTeamDoBoomRequest lmcMyTeamDoBoomRequest = new LMCMyTeamDoBoomRequest(String.valueOf(mLmcNotificationBoomedJsonData.getResultId()), userDetailHolder.getUserId(), userDetailHolder.getUserType());
        Call<LMCBoomResponse> call = new LMCRestClient().getApi().myTeamDoBoomRequest("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), lmcMyTeamDoBoomRequest);
        call.enqueue(new Callback<LMCBoomResponse>() {
            @Override
            public void onResponse(Call<LMCBoomResponse> call, Response<LMCBoomResponse> response) {
                LMCLogger.i(TAG, "boomRequestedData Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                // The dialog is dismissed before the reply is handled here, the reverse of the
                // fetch callback.
                handleBoomResponse(response.body());
            }

            @Override
            public void onFailure(Call<LMCBoomResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "boomRequestedData Response:error " + t.getMessage());
                // Unlike the fetch, a failed boom request shows the failure message to the user.
                CommonMethod.showAlert(t.getMessage(), getActivity());
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void handleBoomResponse(LMCBoomResponse lmcBoomResponse) {
        if (lmcBoomResponse != null) {
            // Here the result flag is a string compared case-insensitively with "true", not a
            // boolean.
            if (lmcBoomResponse.getErrorMessage() == null && lmcBoomResponse.getIsResultTrue().equalsIgnoreCase("true")) {
                // The server count is parsed and stored back, so the boom list and comment screens
                // opened later receive the new count; it must be numeric text, because parseInt
                // throws otherwise and nothing catches it here.
                mLmcNotificationBoomedJsonData.setBoomsCount(Integer.parseInt(lmcBoomResponse.getJsonData().getCount()));
                mBoomsCountText.setText(lmcBoomResponse.getJsonData().getCount() + " BOOMS!");
                // The icon turns purple after a successful boom, matching what the fetch shows
                // when the user has already boomed.
                mBoomFooterImage.setImageResource(R.mipmap.boom_purple);
            } else if (lmcBoomResponse.getErrorMessage() != null) {
                CommonMethod.showAlert(lmcBoomResponse.getErrorMessage(), getActivity());
            }
        } else {
            // The generic error text comes from the string resources through mActivity.
            CommonMethod.showAlert(mActivity.getString(R.string.error), getActivity());
        }
    }

    /**
     * Opens the comment screen with the same "ResultFeed" summary as the boom list plus a
     * ScreenName value naming this screen as the origin.
     */
    private void commentViewClicked() {
        if (mLmcNotificationBoomedJsonData == null) {
            return;
        }
        UserProfileGetPostTotalList serilizedObject = new UserProfileGetPostTotalList("ResultFeed", String.valueOf(mLmcNotificationBoomedJsonData.getResultId()), String.valueOf(mLmcNotificationBoomedJsonData.getBoomsCount()), String.valueOf(mLmcNotificationBoomedJsonData.getCommentsCount()));
        Bundle bundle = new Bundle();
        serilizedObject.setPostType("ResultFeed");
        bundle.putSerializable("SERIALIZEDOBJECT", serilizedObject);

        bundle.putSerializable("ScreenName", LMCScreenNameEnum.NOTIFICATION_BOOM_COMMENT_RESULT_POST);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        LMCUserPostCommentFragment lmcUserPostCommentFragment = new LMCUserPostCommentFragment();
        lmcUserPostCommentFragment.setArguments(bundle);
        // replace removes this fragment's view, and addToBackStack restores it on Back; the view
        // is then created again, so onCreateView fetches the post again.
        ft.replace(R.id.tabFrameLayout, lmcUserPostCommentFragment, "LMCUserPostCommentFragment");
        ft.addToBackStack(null);
        ft.commit();
    }

    @SuppressLint("SetTextI18n")
    public void updateCommentedData() {
        if (mLmcNotificationBoomedJsonData != null) {
            int commentCount = mLmcNotificationBoomedJsonData.getCommentsCount() + 1;
            mCommentsCountsText.setText(commentCount + " Comments");
            // The comment icon turns purple here as well, matching the fetch when the user has
            // already commented.
            mCommentFooterImage.setImageResource(R.mipmap.comment_purple);
        }
    }
}
