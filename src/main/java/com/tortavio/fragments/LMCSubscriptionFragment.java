/*
 * Shows the subscription offer and carries out a purchase. Arguments set the back button's
 * visibility, the challenge id and the fit-test flag. A click on subscribe calls the billing
 * service. A null purchase ends at the failure path. Otherwise the purchase details are posted to
 * the server, with a progress dialog shown while the call runs. On a successful response,
 * subscriptionDone routes the user one of three ways: to the request listener, to the fit-test
 * start screen, or back one step on the back stack.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.activities.LMCButtonsHostActivity;
import com.tortavio.billing.BillingService;
import com.tortavio.interfaces.LMCSubscriptionRequest;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCSubscriptionInfoRequest;
import com.tortavio.model.LMCSubscriptionInfoResponse;
import com.tortavio.network.LMCRestClient;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.PicassoUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Subscription offer: the image from the pref SubscriptionScreenImageUrl and a subscribe button
 * that buys through the billing service. A paid purchase is reported to the server, stored in the
 * pref is_user_subscribed and passed on; an unpaid one ends with a message.
 */
public class LMCSubscriptionFragment extends LMCParentFragment implements View.OnClickListener {

    private static final String TAG = "LMCSubscriptionFragment";
    /**
     * Set in onAttach and used as the context for preferences, dialogs and alerts. The fit-test
     * route also casts it to LMCButtonsHostActivity, so a host of another type would fail there.
     */
    private Activity mActivity;
    /**
     * Null unless a caller sets it. When null, subscriptionDone falls through to the fit-test
     * branch or the plain back-stack branch.
     */
    private LMCSubscriptionRequest mSubscriptionRequest;
    /**
     * Read from the "challengeId" argument. It is used only when a fit test is started after
     * subscribing.
     */
    private String mChallengeId;
    private boolean mIsFromFitnessTest;

    /**
     * The host and Home pass LMCButtonsHostActivity, which opens the challenge tabs on success.
     * The fit-test detail sets none and gets its test started instead.
     */
    public void setSubscriptionRequest(LMCSubscriptionRequest subscriptionRequest) {
        mSubscriptionRequest = subscriptionRequest;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity, or this cast throws. onCreateView relies on this field,
        // and onAttach runs before it.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscription, container, false);
        boolean backVisible = false;
        // Without arguments the back button stays hidden, the challenge id stays null and the
        // fit-test flag stays false.
        if (getArguments() != null) {
            backVisible = getArguments().getBoolean("back_visible", false);
            mChallengeId = getArguments().getString("challengeId");
            mIsFromFitnessTest = getArguments().getBoolean("is_from_fitness_test", false);
        }
        LinearLayout backButtonLinear = (LinearLayout) view.findViewById(R.id.backButtonLinear);
        backButtonLinear.setVisibility(backVisible ? View.VISIBLE : View.GONE);
        backButtonLinear.setOnClickListener(this);
        ImageView subscriptionImage = (ImageView) view.findViewById(R.id.subscriptionImage);
        PicassoUtils.loadImageUrl(LMCUtils.getValueFromSharedPreferences(mActivity, "SubscriptionScreenImageUrl"), R.mipmap.no_image_square, subscriptionImage);
        Button subscribeButton = (Button) view.findViewById(R.id.subscribeButton);
        subscribeButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButtonLinear:
                getFragmentManager().popBackStack();
                break;
            case R.id.subscribeButton:
                subscribe();
                break;
            default:
                break;
        }
    }

    private void subscribe() {
        // A null result means the purchase was not completed; any non-null purchase is reported to
        // the server.
        BillingService.Purchase purchase = BillingService.purchase(BillingService.SUBSCRIPTION_PRODUCT_ID);
        if (purchase == null) {
            LMCLogger.i(TAG, "subscribe: purchase not completed");
            // The listener hears of the failure before the alert is shown.
            if (mSubscriptionRequest != null) {
                mSubscriptionRequest.onSubscriptionFailed();
            }
            CommonMethod.showAlert(getString(R.string.subscription_failed), mActivity);
        } else {
            reportPurchase(purchase);
        }
    }

    private void reportPurchase(BillingService.Purchase purchase) {
        // The dialog opened here is closed in both onResponse and onFailure, so every outcome of
        // the call removes it.
        LMCUtils.showProgressDialog(mActivity, true);
        LMCSubscriptionInfoRequest request = new LMCSubscriptionInfoRequest();
        request.setDeviceType(getString(R.string.android));
        request.setDeviceId(LMCUtils.getValueFromSharedPreferences(mActivity, "firebase_instance_id"));
        request.setSubscriptionId(purchase.getProductId());
        // Formats the purchase time in UTC with a literal Z, for example 0 ms gives
        // "1970-01-01T00:00:00Z". Locale.US keeps the digits ASCII on any device language.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        request.setPurchase_date(dateFormat.format(new Date(purchase.getPurchaseTimeMillis())));
        request.setPurchase_date_ms(purchase.getPurchaseTimeMillis());
        request.setExpires_date_ms(purchase.getExpiryTimeMillis());
        request.setAutoRenewing(purchase.isAutoRenewing());
        // The purchase token is sent twice, as the receipt data and again as the Android purchase
        // token.
        request.setReceiptData(purchase.getPurchaseToken());
        request.setIs_Trial_Prerod(false);
        request.setAndroidOrderId(purchase.getOrderId());
        request.setAndriodPurchaseToken(purchase.getPurchaseToken());
        request.setSubscriptionStatus("Active");
        // The authorization value is the "basic" string resource followed by the stored TOKENID,
        // read through the application context.
        new LMCRestClient().getApi().subscriptionData(getString(R.string.basic) + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), request)
                .enqueue(new Callback<LMCSubscriptionInfoResponse>() {
                    @Override
                    public void onResponse(Call<LMCSubscriptionInfoResponse> call, Response<LMCSubscriptionInfoResponse> response) {
                        LMCLogger.i(TAG, "subscriptionData Response: " + response.toString());
                        LMCUtils.dismissProgressDialog();
                        // Success needs both a successful HTTP status and a non-null body. Any
                        // other response shows the generic error message, and the listener is not
                        // told.
                        if (response.isSuccessful() && response.body() != null) {
                            subscriptionDone();
                        } else {
                            CommonMethod.showAlert(getString(R.string.error_message), mActivity);
                        }
                    }

                    @Override
                    public void onFailure(Call<LMCSubscriptionInfoResponse> call, Throwable t) {
                        LMCUtils.dismissProgressDialog();
                        LMCLogger.i(TAG, "subscriptionData Response:error " + t.getMessage());
                        // The alert shows the throwable's own message as its text.
                        CommonMethod.showAlert(t.getMessage(), mActivity);
                    }
                });
    }

    private void subscriptionDone() {
        // The flag is stored before routing, so the screen shown next already sees the user as
        // subscribed.
        LMCUtils.saveOrUpdateBooleanInSharedPreferences(mActivity, "is_user_subscribed", true);
        if (mSubscriptionRequest != null) {
            mSubscriptionRequest.onSubscriptionSuccess();
        } else if (mIsFromFitnessTest) {
            // Back to the fit-test detail, then on to the test the user meant to start.
            getActivity().getSupportFragmentManager().popBackStack();
            Fragment fragment = new LMCFitTestsStartChallengeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("challengeId", mChallengeId);
            fragment.setArguments(bundle);
            ((LMCButtonsHostActivity) mActivity).pushFragment(fragment, true);
            ((LMCButtonsHostActivity) mActivity).hideTabs();
        } else {
            // Back to the screen that asked, where its start now passes the check.
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
