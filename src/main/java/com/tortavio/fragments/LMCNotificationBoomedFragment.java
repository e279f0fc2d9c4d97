/*
 * Shows a post that a notification points to. On view creation it reads the notification and post
 * ids from the arguments, sends them with the stored token to the boomed-notification endpoint,
 * and fills the header, counts and images from the reply. setLayoutRef must run before the
 * request, because the asynchronous callback writes into the view fields it assigns. The reply's
 * data is kept in a field that the click handler reads later to open the challenge's detail
 * screen, and tapping the search bar opens the search screen.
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

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCBoomedNotificationRequest;
import com.tortavio.model.LMCNotificationBoomedJsonData;
import com.tortavio.model.LMCNotificationBoomedJsonResponse;
import com.tortavio.network.LMCRestClient;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.LoggerUtil;
import com.tortavio.utils.PicassoUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * a simple Fragment subclass.
 */
public class LMCNotificationBoomedFragment extends LMCParentFragment implements View.OnClickListener {
    private final static String TAG = "LMCNotificationBoomedFragment";

    /**
     * Filled from the "UserNotificationId" and "TargetPostId" arguments; when no arguments are
     * set, both stay null and the request is still built with them.
     */
    private String notificationId, postId;
    private ImageView mUserProfileImage, mThumbnailImage;
    private TextView mUsernameText, mPostDateAndTimeText, mWellnessText, mdifficultyLevelText, mTargetZoneText,
            mBoomsCountText, mCommentsCountsText;
    private LinearLayout mParentLinear;

    /**
     * Host activity captured in onAttach; the fragment lifecycle calls onAttach before
     * onCreateView, so setLayoutRef can already use it for the search bar background.
     */
    private Activity mActivity;
    /**
     * Assigned only by a successful reply in handleBoomNotification; onClick reads its challenge
     * id to open the detail screen.
     */
    private LMCNotificationBoomedJsonData mLmcNotificationBoomedJsonData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_lmcnotification_boomed, container, false);
        // Views are bound before the request is sent so the callback never writes to unassigned
        // fields.
        setLayoutRef(view);
        doBoomNotification();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    /**
     * setLayoutRef
     *
     * @param view View
     */
    private void setLayoutRef(View view) {
        EditText searchBarEt = (EditText) view.findViewById(R.id.searchBarEt);
        searchBarEt.setBackground(LMCUtils.getSearchBg(mActivity));

        // The search bar acts as a button: a tap calls openSearchFragment, inherited from
        // LMCParentFragment.
        searchBarEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearchFragment();
            }
        });
        mUserProfileImage = (ImageView) view.findViewById(R.id.notificationBoomedProfileImage);
        mUsernameText = (TextView) view.findViewById(R.id.notificationBoomedProfileNameText);
        mPostDateAndTimeText = (TextView) view.findViewById(R.id.notificationBoomedProfileDateTimeText);
        mThumbnailImage = (ImageView) view.findViewById(R.id.notificationBoomedThumbnailImage);
        mWellnessText = (TextView) view.findViewById(R.id.notificationBoomedIsWellnessNameText);
        mdifficultyLevelText = (TextView) view.findViewById(R.id.difficultyLevelText);
        mTargetZoneText = (TextView) view.findViewById(R.id.targetZoneText);
        mBoomsCountText = (TextView) view.findViewById(R.id.notificationBoomedBoomCountText);
        mCommentsCountsText = (TextView) view.findViewById(R.id.notificationBoomedCommentCountText);

        mParentLinear = (LinearLayout) view.findViewById(R.id.parentLinear);
        // The whole card is the click target, handled by this fragment's onClick through its id.
        mParentLinear.setOnClickListener(this);
    }


    private void doBoomNotification() {
        if (getArguments() != null) {
            notificationId = getArguments().getString("UserNotificationId");
            postId = getArguments().getString("TargetPostId");
        }
        // The dialog shown here is dismissed by both callbacks, so it closes whether the call
        // succeeds or fails.
        LMCUtils.showProgressDialog(getActivity(), true);
        LMCBoomedNotificationRequest mLmcBoomedNotificationRequest =
                new LMCBoomedNotificationRequest(notificationId, postId);
        // The Authorization value is "Basic " followed by the token stored under "TOKENID";
        // enqueue runs the call asynchronously and Retrofit delivers the callbacks on the main
        // thread, so views can be updated there.
        new LMCRestClient().getApi().boomedNotificationRequest("Basic " +
                LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), mLmcBoomedNotificationRequest)
                .enqueue(new Callback<LMCNotificationBoomedJsonResponse>() {
            @Override
            public void onResponse(Call<LMCNotificationBoomedJsonResponse> call, Response<LMCNotificationBoomedJsonResponse> response) {
                LMCLogger.i(TAG, "BoomNotification Response: " + response.body());
                // Retrofit gives a null body for non-2xx HTTP codes, which the handler turns into
                // an "Error" alert; here the dialog closes only after the views are filled.
                handleBoomNotification(response.body());
                LMCUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<LMCNotificationBoomedJsonResponse> call, Throwable t) {
                // A network failure is only logged; no alert is shown and the card keeps its
                // layout state.
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "BoomNotification Response:error " + t.getMessage());
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void handleBoomNotification(LMCNotificationBoomedJsonResponse lmcNotificationBoomedJsonResponse) {
        try {
            LMCLogger.i(TAG, "handleNotificationsData");
            if (lmcNotificationBoomedJsonResponse != null) {
                // There are three outcomes: no error and a true result fill the card; an error
                // message is shown as an alert; a false result without a message changes nothing.
                if (lmcNotificationBoomedJsonResponse.getErrorMessage() == null &&
                        lmcNotificationBoomedJsonResponse.getIsResultTrue()) {
                    mParentLinear.setVisibility(View.VISIBLE);
                    mLmcNotificationBoomedJsonData = lmcNotificationBoomedJsonResponse.getJsonData();
                    mUsernameText.setText(mLmcNotificationBoomedJsonData.getUserName());
                    // The server date is treated as UTC and shown in the device's local time.
                    mPostDateAndTimeText.setText(LMCUtils.getLocalDateTimeFromUTC(mLmcNotificationBoomedJsonData.getDbPostedDate()));
                    mWellnessText.setText(mLmcNotificationBoomedJsonData.getChallengeName());
                    mdifficultyLevelText.setText(mLmcNotificationBoomedJsonData.getDifficultyLevel());
                    mTargetZoneText.setText(mLmcNotificationBoomedJsonData.getTargetZone());
                    // The count is joined to a fixed suffix, e.g. 5 gives "5 BOOMS!".
                    mBoomsCountText.setText(mLmcNotificationBoomedJsonData.getBoomsCount() + " BOOMS!");
                    mCommentsCountsText.setText(mLmcNotificationBoomedJsonData.getCommentsCount() + " Comment");

                    // Both images show the noimage placeholder while loading and when no image can
                    // be shown.
                    PicassoUtils.loadImageUrl(mLmcNotificationBoomedJsonData.getUserImageUrl(), R.mipmap.noimage, mUserProfileImage);
                    PicassoUtils.loadImageUrl(mLmcNotificationBoomedJsonData.getThumbnailUrl(), R.mipmap.noimage, mThumbnailImage);
                } else if (lmcNotificationBoomedJsonResponse.getErrorMessage() != null) {
                    CommonMethod.showAlert(lmcNotificationBoomedJsonResponse.getErrorMessage(), getActivity());
                }
            } else {
                CommonMethod.showAlert("Error", getActivity());
            }
        } catch (Exception ex) {
            // Any exception is logged with its stack trace; fields set before it keep their
            // values.
            LoggerUtil.error(LMCNotificationBoomedFragment.class, LoggerUtil.getStackTrace(ex));
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.parentLinear:
                // The challenge id goes under "challengeId" as a String, since "" + converts
                // whatever type the getter returns.
                Fragment mLmcSubcategoryDetailsFragment = new LMCSubcategoryDetailsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("challengeId", "" + mLmcNotificationBoomedJsonData.getChallengeId());
                mLmcSubcategoryDetailsFragment.setArguments(bundle);

                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
                // add, not replace, keeps this fragment under the new one, and
                // addToBackStack(null) lets back pop the detail screen off again.
                transaction.add(R.id.tabFrameLayout, mLmcSubcategoryDetailsFragment);
                transaction.addToBackStack(null);
                transaction.commit();
                break;
        }
    }
}
