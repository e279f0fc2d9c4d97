/*
 * Runs a settings screen made of collapsible sections, plus actions that change account state on
 * the server. onViewCreated wires every clickable row and dialog button through registerView to
 * one CustomClickListener, which dispatches by view id, while the notification toggles report to
 * onCheckedChanged. Password change, leaving a team and toggle changes each show a progress dialog
 * and send an asynchronous Retrofit request with a "Basic " header built from the stored TOKENID.
 * Each response body then goes to a handler that alerts on errors. Accepted toggle values are
 * written back to the shared UserDetailHolder, and rejected ones are reverted on screen without
 * firing another request. onResume binds a Custom Tabs service that onPause unbinds, and the terms
 * row opens its page through the intent built there.
 */
package com.tortavio.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsServiceConnection;
import android.support.customtabs.CustomTabsSession;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.crashlytics.android.Crashlytics;
import com.tortavio.R;
import com.tortavio.activities.LMCApplication;
import com.tortavio.interfaces.LMCDataServiceApi;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.ChangePasswordRequest;
import com.tortavio.model.ChangePasswordResponse;
import com.tortavio.model.LMCLeaveTeamResponse;
import com.tortavio.model.LMCToggleChangeRequest;
import com.tortavio.model.LMCToggleChangeResponse;
import com.tortavio.model.UserDetailHolder;
import com.tortavio.network.LMCRestClient;
import com.tortavio.singleton.LMCSingletonObjectHolder;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.LoggerUtil;
import com.tortavio.utils.PicassoUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment handles its own toggle changes through OnCheckedChangeListener, while clicks go
 * through the inner CustomClickListener.
 */
public class LMCSettingsFragment extends LMCParentFragment implements CompoundButton.OnCheckedChangeListener {

    private static final String TAG = LMCSettingsFragment.class.getSimpleName();
    /**
     * Package name passed to bindCustomTabsService; the warmed client and session exist only when
     * that browser package provides the Custom Tabs service.
     */
    private static final String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";
    /**
     * Read once in the constructor, so this field keeps the holder instance that existed at
     * creation; editChangeTeamTextClicked and handleRemoveTeamButton fetch the holder from the
     * singleton again instead.
     */
    private final UserDetailHolder mUserDetailHolder;
    private Activity mActivity;
    private TextView mEditProfileText;
    private RelativeLayout mGeneralEditRelative, mTrainerChallengeRelative, mNotificationJoinTeamRelative;
    private LinearLayout mNotificationPushLinear;
    private ImageView mGeneralArrowImage, mNotificationArrowImage, mContactUsArrowImage;
    private RelativeLayout mContactUsRelativeInfo, mVirtualAssistantRelative, mTeamRelative;
    private ToggleButton mFriendChallengeToggle;
    private ToggleButton mTrainerChallengeToggle;
    private ToggleButton mNotificationJoinTeamToggle;
    /**
     * Kept as fields so the asynchronous response handlers can dismiss the dialog that started the
     * request; each open replaces the previous instance.
     */
    private Dialog changePasswordDialog, removeTeamDialog;
    private TextView mContactUsTextShow;
    /**
     * Reassigned every time the password dialog opens, and read by changePasswordButtonClicked, so
     * that method depends on editPasswordTextClicked having run first.
     */
    private EditText mCurrentPasswordEdit, mNewPasswordEdit, mReEnterNewPasswordEdit;
    /**
     * Filled by bindCustomTab on each resume: the client and session arrive later through the
     * service callback, while the intent is built at once.
     */
    private CustomTabsClient mCustomTabsClient;
    private CustomTabsSession mCustomTabsSession;
    private CustomTabsServiceConnection mCustomTabsServiceConnection;
    private CustomTabsIntent mCustomTabsIntent;

    public LMCSettingsFragment() {
        // Fetched at construction, before onAttach; a null holder leaves the toggles at their
        // layout defaults and skips the user-type visibility rules.
        mUserDetailHolder = LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder();
    }

    /**
     * Inflates with attachToRoot false because the fragment manager adds the returned view to the
     * container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_settings_screen, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views exist only after inflation, so all lookups and listener wiring happen here rather
        // than in onCreateView.
        setLayoutRef(view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        mActivity = (Activity) context;
    }

    private void setLayoutRef(View layoutView) {
        // The search bar acts as a button that opens the search screen instead of taking text
        // here.
        layoutView.findViewById(R.id.searchBarEt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSearchFragment();
            }
        });

        View backButtonLayout = layoutView.findViewById(R.id.backButtonLinear);
        // The back row is made visible on this screen; its click pops the back stack through
        // CustomClickListener.
        backButtonLayout.setVisibility(View.VISIBLE);

        mEditProfileText = (TextView) layoutView.findViewById(R.id.editProfileText);
        View editPasswordText = layoutView.findViewById(R.id.editPasswordText);
        mGeneralArrowImage = (ImageView) layoutView.findViewById(R.id.generalImage);
        mNotificationArrowImage = (ImageView) layoutView.findViewById(R.id.notificationImage);
        View generalSettingLayout = layoutView.findViewById(R.id.generalSettingRelative);
        View notificationLayout = layoutView.findViewById(R.id.notificationRelative);
        mNotificationPushLinear = (LinearLayout) layoutView.findViewById(R.id.notificationPushLinear);
        View termsConditionLayout = layoutView.findViewById(R.id.termsConditionRelative);
        View contactUsLayout = layoutView.findViewById(R.id.contactUsRelative);
        mContactUsArrowImage = (ImageView) layoutView.findViewById(R.id.contactUsImage);
        mContactUsRelativeInfo = (RelativeLayout) layoutView.findViewById(R.id.contactUsRelativeInfo);
        mContactUsTextShow = ((TextView) layoutView.findViewById(R.id.contactUsTextShow));
        mGeneralEditRelative = (RelativeLayout) layoutView.findViewById(R.id.generalEditRelative);
        View pushLayout = layoutView.findViewById(R.id.pushRelative);
        ToggleButton pushToggle = (ToggleButton) layoutView.findViewById(R.id.pushToggle);
        mTrainerChallengeRelative = (RelativeLayout) layoutView.findViewById(R.id.trainerChallengeRelative);
        mTrainerChallengeToggle = (ToggleButton) layoutView.findViewById(R.id.trainerChallengeToggle);
        View friendChallengeLayout = layoutView.findViewById(R.id.friendChallengeRelative);
        mFriendChallengeToggle = (ToggleButton) layoutView.findViewById(R.id.friendChallengeToggle);
        mNotificationJoinTeamRelative = (RelativeLayout) layoutView.findViewById(R.id.notificationJoinTeamRelative);
        mNotificationJoinTeamToggle = (ToggleButton) layoutView.findViewById(R.id.notificationJoinTeamToogle);
        mTeamRelative = (RelativeLayout) layoutView.findViewById(R.id.teamRelative);

        // Register Listeners
        registerView(mEditProfileText);
        // registerView skips null views, so an id absent from the layout leaves that row
        // unclickable instead of crashing.
        registerView(editPasswordText);
        registerView(generalSettingLayout);
        registerView(notificationLayout);
        registerView(termsConditionLayout);
        registerView(contactUsLayout);
        registerView(pushLayout);
        registerView(mTrainerChallengeRelative);
        registerView(friendChallengeLayout);
        registerView(mNotificationJoinTeamRelative);
        registerView(mTeamRelative);
        registerView(backButtonLayout);

        setTogglesVisibilityAsPerUserType();
        // Initial states are set before the listeners below are attached, so restoring saved
        // values does not call doToggleChange and send a server request.
        setToggleValues();

        // The push toggle shares this listener, but onCheckedChanged has no case for its id, so
        // flipping it sends nothing.
        pushToggle.setOnCheckedChangeListener(this);
        mTrainerChallengeToggle.setOnCheckedChangeListener(this);
        mFriendChallengeToggle.setOnCheckedChangeListener(this);
        mNotificationJoinTeamToggle.setOnCheckedChangeListener(this);

    }

    private void setTogglesVisibilityAsPerUserType() {
        // When the holder's type equals "user" ignoring case, the join-team row and the team row
        // are hidden and edit profile is shown; with any other type, or no holder, the layout's
        // default visibility stays.
        if (mUserDetailHolder != null && mUserDetailHolder.getUserType().equalsIgnoreCase("user")) {
            mNotificationJoinTeamRelative.setVisibility(View.GONE);
            mEditProfileText.setVisibility(View.VISIBLE);

            if (mUserDetailHolder != null && mUserDetailHolder.getUserType() != null) {
                if (mUserDetailHolder.getUserType().equalsIgnoreCase("user")) { // For User
                    if (mNotificationJoinTeamRelative != null) {
                        mNotificationJoinTeamRelative.setVisibility(View.GONE);
                    }
                    if (mTeamRelative != null) {
                        mTeamRelative.setVisibility(View.GONE);
                    }
                    if (mEditProfileText != null) {
                        mEditProfileText.setVisibility(View.VISIBLE);
                    }
                } else { // For Trainer
                    mTrainerChallengeRelative.setVisibility(View.GONE);
                    mEditProfileText.setVisibility(View.GONE);

                    if (mTeamRelative != null) {
                        mTeamRelative.setVisibility(View.GONE);
                    }
                    if (mTrainerChallengeRelative != null) {
                        mTrainerChallengeRelative.setVisibility(View.GONE);
                    }

                    if (mEditProfileText != null) {
                        mEditProfileText.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * A toggle is checked only when its stored string equals "true", ignoring case; any other text
     * unchecks it. The getters must return non-null whenever the holder exists.
     */
    private void setToggleValues() {
        if (mUserDetailHolder != null) {
            if (mUserDetailHolder.getIsTrainer_challenge_notification().equalsIgnoreCase("true")) {
                mTrainerChallengeToggle.setChecked(true);
            } else {
                mTrainerChallengeToggle.setChecked(false);
            }

            if (mUserDetailHolder.getIsFriend_challenge_notification().equalsIgnoreCase("true")) {
                mFriendChallengeToggle.setChecked(true);
            } else {
                mFriendChallengeToggle.setChecked(false);
            }

            mNotificationJoinTeamToggle.setChecked(mUserDetailHolder.getIsJoin_team_notification().equalsIgnoreCase("true"));
        }
    }

    private void generalSettingClicked() {

        // Tapping an open section collapses it and points its arrow right. Tapping a closed one
        // opens it, points its arrow down and collapses the notification and contact sections.
        // isShown is also false when an ancestor is hidden or the view is detached.
        if (mGeneralEditRelative != null && mGeneralEditRelative.isShown()) {
            if (mGeneralEditRelative != null) {
                mGeneralEditRelative.setVisibility(View.GONE);
            }
            if (mGeneralArrowImage != null) {
                mGeneralArrowImage.setImageResource(R.mipmap.arrowright);
            }

        } else {
            mGeneralEditRelative.setVisibility(View.VISIBLE);
            mGeneralArrowImage.setImageResource(R.mipmap.arrowdown);
            mNotificationPushLinear.setVisibility(View.GONE);
            mNotificationArrowImage.setImageResource(R.mipmap.arrowright);
            mContactUsRelativeInfo.setVisibility(View.GONE);
            mContactUsArrowImage.setImageResource(R.mipmap.arrowright);

            if (mGeneralEditRelative != null) {
                mGeneralEditRelative.setVisibility(View.VISIBLE);
            }
            if (mGeneralArrowImage != null) {
                mGeneralArrowImage.setImageResource(R.mipmap.arrowdown);
            }
            if (mNotificationPushLinear != null) {
                mNotificationPushLinear.setVisibility(View.GONE);
            }
            if (mNotificationArrowImage != null) {
                mNotificationArrowImage.setImageResource(R.mipmap.arrowright);
            }
            if (mContactUsRelativeInfo != null) {
                mContactUsRelativeInfo.setVisibility(View.GONE);
            }
            if (mContactUsArrowImage != null) {
                mContactUsArrowImage.setImageResource(R.mipmap.arrowright);
            }

        }
    }

    private void notificationSettingClicked() {
        // Same open-or-close behaviour for the notification section; opening it collapses the
        // general and contact-us sections and resets their arrows.
        if (mNotificationPushLinear.isShown()) {
            mNotificationPushLinear.setVisibility(View.GONE);
            mNotificationArrowImage.setImageResource(R.mipmap.arrowright);
        } else {
            mNotificationPushLinear.setVisibility(View.VISIBLE);
            mNotificationArrowImage.setImageResource(R.mipmap.arrowdown);
            mGeneralEditRelative.setVisibility(View.GONE);
            mGeneralArrowImage.setImageResource(R.mipmap.arrowright);
            mContactUsRelativeInfo.setVisibility(View.GONE);
            mContactUsArrowImage.setImageResource(R.mipmap.arrowright);
        }
    }

    private void teamSettingClicked() {
        mGeneralEditRelative.setVisibility(View.GONE);
        mGeneralArrowImage.setImageResource(R.mipmap.arrowright);
        mNotificationPushLinear.setVisibility(View.GONE);
        mNotificationArrowImage.setImageResource(R.mipmap.arrowright);
        mContactUsRelativeInfo.setVisibility(View.GONE);
        mContactUsArrowImage.setImageResource(R.mipmap.arrowright);
    }

    private void termsConditionSettingClicked() {
        String url = "https://docs.google.com/viewerng/viewer?url=http://privacy.example/Resources/PrivacyPolicy/PRIVACY%20POLICY.pdf";

        // Nothing happens until onResume has built mCustomTabsIntent. A missing browser activity
        // raises ActivityNotFoundException, which is reported to Crashlytics and shown to the user
        // as an alert.
        if (!TextUtils.isEmpty(url) && isValidURI(url)) {
            if (mCustomTabsIntent != null) {
                try {
                    // launchUrl opens the page with the title, URL-bar hiding, toolbar color and
                    // close icon configured in bindCustomTab.
                    mCustomTabsIntent.launchUrl(getContext(), Uri.parse(url));
                } catch (ActivityNotFoundException e) {
                    Crashlytics.logException(e);
                    CommonMethod.showAlert(e.getMessage(), getActivity());
                }
            }
        }
    }

    /**
     * Reports false only when Uri.parse throws for the given string; otherwise returns true.
     */
    public boolean isValidURI(String url) {
        try {
            Uri.parse(url);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    public void onPause() {
        // Releases the binding made in onResume, so the connection is held only while the screen
        // is resumed; the null check covers a pause that comes before any bind.
        if (getContext() != null && mCustomTabsServiceConnection != null) {
            getContext().unbindService(mCustomTabsServiceConnection);
        }
        super.onPause();
    }

    private void bindCustomTab() {
        // A new connection object is made on every resume, which onPause later unbinds using this
        // same instance.
        mCustomTabsServiceConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                //Pre-warming
                mCustomTabsClient = client;
                if (mCustomTabsClient != null) {

                    // warmup(0L) asks the browser to pre-start, and newSession(null) opens a
                    // session without a navigation callback.
                    mCustomTabsClient.warmup(0L);
                    mCustomTabsSession = mCustomTabsClient.newSession(null);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // Only the client is cleared on disconnect; the session field keeps its last
                // value.
                mCustomTabsClient = null;
            }
        };

        CustomTabsClient.bindCustomTabsService(getContext(), CUSTOM_TAB_PACKAGE_NAME, mCustomTabsServiceConnection);

        // mCustomTabsSession is read at this moment, before the asynchronous connection callback
        // for this bind has run.
        mCustomTabsIntent = new CustomTabsIntent.Builder(mCustomTabsSession)
                .setShowTitle(true)
                .enableUrlBarHiding()
                .setToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setCloseButtonIcon(getBitmap(R.mipmap.back))
                .build();

    }

    // Used to convert vector icons to bitmap
    private Bitmap getBitmap(int drawableRes) {
        // Draws the resource at its intrinsic size onto a new ARGB_8888 bitmap because the
        // close-button setter takes a Bitmap. A drawable with no intrinsic size reports -1, which
        // would make createBitmap throw.
        Drawable drawable = ContextCompat.getDrawable(getContext(), drawableRes);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888
        );
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private void contactUsClicked() {

        // The text is rebuilt on each open from string resources joined by spaces, with app_name
        // filled into contact_us_3 and contact_us_email_2 used twice; Html.fromHtml applies any
        // markup those strings hold.
        if (mContactUsRelativeInfo.isShown()) {
            mContactUsRelativeInfo.setVisibility(View.GONE);
            mContactUsArrowImage.setImageResource(R.mipmap.arrowright);
        } else {

            String app_name = getString(R.string.app_name);
            String email = getString(R.string.contact_us_1) + " " + getString(R.string.contact_us_email_2) + " " + getString(R.string.contact_us_3, app_name) +
                    " " + getString(R.string.contact_us_email_2);
            mContactUsTextShow.setText(Html.fromHtml(email));
            mContactUsRelativeInfo.setVisibility(View.VISIBLE);
            mContactUsArrowImage.setImageResource(R.mipmap.arrowdown);
            mGeneralEditRelative.setVisibility(View.GONE);
            mGeneralArrowImage.setImageResource(R.mipmap.arrowright);
            mNotificationPushLinear.setVisibility(View.GONE);
            mNotificationArrowImage.setImageResource(R.mipmap.arrowright);
        }
    }

    private void editProfileTextClicked() {

        // Adds rather than replaces, so this screen stays underneath and the back stack entry
        // returns to it.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.tabFrameLayout, new LMCEditProfileFragment());
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void editPasswordTextClicked() {

        try {
            // A new dialog is built on each tap. The change button goes through registerView, so
            // CustomClickListener calls changePasswordButtonClicked, while cancel gets its own
            // dismiss listener. Any exception while building is logged and no dialog appears.
            changePasswordDialog = new Dialog(getActivity(), R.style.DialogSlideAnim);
            changePasswordDialog.getWindow().setGravity(Gravity.CENTER);
            changePasswordDialog.setContentView(R.layout.dialog_edit_password);
            changePasswordDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            changePasswordDialog.setCancelable(true);

            Button cancelButton = (Button) changePasswordDialog.findViewById(R.id.cancelButton);
            Button changePasswordButton = (Button) changePasswordDialog.findViewById(R.id.changePasswordButton);

            // Edit Text
            mCurrentPasswordEdit = (EditText) changePasswordDialog.findViewById(R.id.currentPasswordEdit);
            mNewPasswordEdit = (EditText) changePasswordDialog.findViewById(R.id.newPasswordEdit);
            mReEnterNewPasswordEdit = (EditText) changePasswordDialog.findViewById(R.id.reEnterNewPasswordEdit);

            // Register Views
            registerView(cancelButton);
            registerView(changePasswordButton);

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changePasswordDialog.dismiss();
                }
            });

            changePasswordDialog.show();
        } catch (Exception ex) {
            LoggerUtil.error(LMCSettingsFragment.class, LoggerUtil.getStackTrace(ex));
        }

    }

    private void editChangeTeamTextClicked() {
        try {

            UserDetailHolder userDetailHolder = LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder();
            // An empty team name, or the placeholder "#Fitcom" or "Fitcom" in any case, is treated
            // as no team and opens the teams list. handleRemoveTeamButton writes "#Fitcom" after
            // leaving, so the next tap lands here. Any other name shows the leave confirmation.
            if (userDetailHolder != null && (TextUtils.isEmpty(userDetailHolder.getTeamName()) || userDetailHolder.getTeamName().equalsIgnoreCase("#Fitcom") || userDetailHolder.getTeamName().equalsIgnoreCase("Fitcom"))) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
                transaction.add(R.id.tabFrameLayout, new LMCTeamsFragment());
                transaction.addToBackStack(null);
                transaction.commit();
            } else {

                // Only the yes button is routed through registerView, where it triggers
                // removeTeamButtonClicked; the no button just dismisses the dialog.
                removeTeamDialog = new Dialog(getActivity(), R.style.DialogSlideAnim);
                removeTeamDialog.getWindow().setGravity(Gravity.CENTER);
                removeTeamDialog.setContentView(R.layout.dialog_remove_team);
                removeTeamDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                removeTeamDialog.setCancelable(true);

                Button noButton = (Button) removeTeamDialog.findViewById(R.id.noRemoveTeamButton);
                Button yesButton = (Button) removeTeamDialog.findViewById(R.id.yesRemoveTeamButton);

                // Team Name Text View
                TextView teamDynamicText = (TextView) removeTeamDialog.findViewById(R.id.teamDynamicText);

                // Team Name from Users Singleton
                ImageView teamImage = (ImageView) removeTeamDialog.findViewById(R.id.teamImage);
                teamDynamicText.setText(userDetailHolder.getTeamName());
                PicassoUtils.loadImageUrl(userDetailHolder.getTeamProfileUrl(), R.mipmap.noimage, teamImage);

                // Register Views
                registerView(yesButton);

                noButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        removeTeamDialog.dismiss();
                    }
                });

                removeTeamDialog.show();
            }
        } catch (Exception ex) {
            LoggerUtil.error(LMCSettingsFragment.class, LoggerUtil.getStackTrace(ex));
        }
    }

    /**
     * Each view gets its own CustomClickListener instance, but all of them dispatch through the
     * same id switch.
     */
    private void registerView(View view) {
        if (view != null) {
            view.setOnClickListener(new CustomClickListener());
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Maps each notification toggle to the type code sent in the request: 0 trainer challenge,
        // 1 friend challenge, 2 join team. The same codes, as strings, key revertToggleChange and
        // setValueInUserSingleton.
        switch (compoundButton.getId()) {

            case R.id.trainerChallengeToggle:
                doToggleChange(0, b);
                break;
            case R.id.friendChallengeToggle:
                doToggleChange(1, b);
                break;

            case R.id.notificationJoinTeamToogle:
                doToggleChange(2, b);
                break;

        }
    }

    private class CustomClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Dispatches by view id. The password and remove-team buttons live in dialogs but
            // share this listener because registerView was called on them.
            switch (view.getId()) {
                case R.id.editProfileText:
                    editProfileTextClicked();
                    break;
                case R.id.editPasswordText:
                    editPasswordTextClicked();
                    break;
                case R.id.generalSettingRelative:
                    generalSettingClicked();
                    break;
                case R.id.notificationRelative:
                    notificationSettingClicked();
                    break;
                case R.id.termsConditionRelative:
                    termsConditionSettingClicked();
                    break;
                case R.id.contactUsRelative:
                    contactUsClicked();
                    break;
                case R.id.backButtonLinear:
                    // Returns to the previous screen by popping the top back stack entry.
                    getFragmentManager().popBackStack();
                    break;
                case R.id.changePasswordButton:
                    changePasswordButtonClicked();
                    break;
                case R.id.yesRemoveTeamButton:
                    removeTeamButtonClicked();
                    break;
                case R.id.teamRelative:
                    editChangeTeamTextClicked();
                    break;

            }
        }
    }

    // This method is  used to remove team as per the request.
    private void removeTeamButtonClicked() {
        LMCLogger.i(TAG, "removeTeamButtonClicked");
        // The token stored under TOKENID is prefixed with "Basic " to form the auth header. The
        // call runs asynchronously, and Retrofit on Android delivers both callbacks on the main
        // thread, where these UI updates run.
        LMCUtils.showProgressDialog(getActivity(), true);
        new LMCRestClient().getApi().doLeaveTeam("Basic " + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID")).enqueue(new Callback<LMCLeaveTeamResponse>() {

            @Override
            public void onResponse(Call<LMCLeaveTeamResponse> call, Response<LMCLeaveTeamResponse> response) {
                LMCLogger.i(TAG, "removeTeamButtonClicked Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                // response.body() is null for non-2xx replies, which handleRemoveTeamButton
                // reports as the generic error.
                handleRemoveTeamButton(response.body());
            }

            @Override
            public void onFailure(Call<LMCLeaveTeamResponse> call, Throwable t) {
                // Network or conversion failures dismiss the progress dialog and show the
                // throwable's message, leaving the leave dialog open for another try.
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "removeTeamButtonClicked Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), getActivity());
            }
        });
    }

    private void handleRemoveTeamButton(LMCLeaveTeamResponse response) {
        if (response != null) {
            // Success needs both a null error message and a true result. A null message with a
            // false result shows no alert and leaves the dialog open.
            if ((response.getErrorMessage() == null && response.isResultTrue())) {
                // Writes the placeholder team name so editChangeTeamTextClicked treats the user as
                // having no team, stores IsJoined as "false", and records TeamLeaved on the
                // activity's intent.
                LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder().setTeamName("#Fitcom");
                LMCUtils.saveOrUpdateValueInSharedPreferences(getActivity(), "IsJoined", "false");
                getActivity().getIntent().putExtra("TeamLeaved", "TeamLeaved");
                // Show the feed after leaving the team.
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                // Replaces the container's content with the feed, while still pushing a back stack
                // entry.
                ft.replace(R.id.tabFrameLayout, new LMCMyFeedFragment());
                ft.addToBackStack(null);
                ft.commit();
                if (removeTeamDialog != null) {
                    removeTeamDialog.dismiss();
                }
            } else if (response.getErrorMessage() != null) {
                CommonMethod.showAlert(response.getErrorMessage(), getActivity());
            }
        } else {
            CommonMethod.showAlert(getString(R.string.error), getActivity());
        }
    }

    private void changePasswordButtonClicked() {

        // Inputs are trimmed, so leading or trailing spaces are neither counted nor sent.
        String currentPassword = mCurrentPasswordEdit.getText().toString().trim();
        String newPassword = mNewPasswordEdit.getText().toString().trim();
        String reEnterNewPassword = mReEnterNewPasswordEdit.getText().toString().trim();

        if (isValidNewPassword(currentPassword, newPassword, reEnterNewPassword)) {
            doChangePassword(currentPassword, newPassword);
        }
    }

    // To check that password is valid or not
    private boolean isValidNewPassword(String currentPassword, String newPassword, String reEnterNewPassword) {
        // Checks run in order and the first failure shows its alert. For example, new password
        // "abc" fails the length check, while "abcd" with re-entry "abce" passes both length
        // checks and fails only the match check. The minimum is 4 characters after trimming.
        if (TextUtils.isEmpty(currentPassword)) {
            CommonMethod.showAlert(getString(R.string.current_password_enter), getActivity());
            return false;
        }
        if (TextUtils.isEmpty(newPassword)) {
            CommonMethod.showAlert(getString(R.string.new_password_enter), getActivity());
            return false;
        }
        if (newPassword.length() < 4) {
            CommonMethod.showAlert(getString(R.string.password_error_msg), getActivity());
            return false;
        }
        if (TextUtils.isEmpty(reEnterNewPassword)) {
            CommonMethod.showAlert(getString(R.string.re_enter_new_password), getActivity());
            return false;
        }

        if (reEnterNewPassword.length() < 4) {
            CommonMethod.showAlert(getString(R.string.password_error_msg), getActivity());
            return false;
        }
        if (!newPassword.equals(reEnterNewPassword)) {
            CommonMethod.showAlert(getString(R.string.re_enter_password_enter), getActivity());
            return false;
        }
        return true;
    }

    private void doChangePassword(String currentPassword, String newPassword) {
        LMCLogger.i(TAG, "ChangePassword");
        LMCUtils.showProgressDialog(getActivity(), true);
        // The request carries the current and new passwords; the header uses the same "Basic "
        // plus TOKENID form as the other calls.
        ChangePasswordRequest request = new ChangePasswordRequest(currentPassword, newPassword);
        LMCDataServiceApi restClientApi = new LMCRestClient().getApi();
        restClientApi.changePassword("Basic "
                + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), request).enqueue(new Callback<ChangePasswordResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
                LMCLogger.i(TAG, "ChangePassword Response: " + response.toString());
                LMCUtils.dismissProgressDialog();
                handleChangePasswordResponse(response.body());
            }

            @Override
            public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
                // On failure the password dialog stays open, so the fields keep their text for a
                // retry.
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "ChangePassword Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), getActivity());
            }
        });
    }

    // This method is used to handle response came from service in case of change password operation.
    private void handleChangePasswordResponse(ChangePasswordResponse response) {
        LMCLogger.i(TAG, "handleChangePasswordResponse");
        if (response != null) {
            // A server error message keeps the dialog open so the fields can be corrected; only a
            // body without one dismisses it and confirms success. A null body shows the literal
            // text "Error".
            if (response.getErrorMessage() != null) {
                CommonMethod.showAlert(response.getErrorMessage(), getActivity());
            } else {
                if (changePasswordDialog != null) {
                    changePasswordDialog.dismiss();
                }
                CommonMethod.showAlert(getString(R.string.success_change_pwd), getActivity());
            }
        } else {
            CommonMethod.showAlert("Error", getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding here and unbinding in onPause keeps one connection per resumed period, and the
        // custom tab intent is rebuilt on each resume.
        bindCustomTab();
        LMCLogger.e(TAG, "onResume");
        if (getView() == null) {
            return;
        }
        // The root view must be focusable and focused to receive key events through the listener
        // set below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes only the release of the back key and forwards it to the activity; every
                // other event returns false so other handlers still see it.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    getActivity().onBackPressed();
                    return true;
                }
                return false;
            }
        });
    }

    private void doToggleChange(final int toggleType, final boolean toggleValue) {

        LMCUtils.showProgressDialog(getActivity(), true);
        // The stored Firebase instance id goes with the request, alongside the platform "Android",
        // the new state as "true" or "false", and the type code.
        String fcmToken = LMCUtils.getValueFromSharedPreferences(getActivity(), "firebase_instance_id");
        final LMCToggleChangeRequest request = new LMCToggleChangeRequest(fcmToken, "Android", String.valueOf(toggleValue), toggleType);

        LMCDataServiceApi restClientApi = new LMCRestClient().getApi();
        LMCLogger.e(TAG, request.toString());
        restClientApi.toggleChangeRequest(
                "Basic " + LMCUtils.getValueFromSharedPreferences(getActivity(), "TOKENID"),
                request).enqueue(new Callback<LMCToggleChangeResponse>() {
            @Override
            public void onResponse(Call<LMCToggleChangeResponse> call, Response<LMCToggleChangeResponse> response) {

                // Any exception from the handler, such as getString throwing once the fragment is
                // detached, reverts the switch so it does not show a state the app did not store.
                try {
                    handleToggleChangeResponse(response.body(), String.valueOf(toggleType), toggleValue);
                } catch (Exception e) {
                    revertToggleChange(String.valueOf(toggleType), toggleValue);
                    LoggerUtil.error(LMCSettingsFragment.class, LoggerUtil.getStackTrace(e));
                }

                LMCLogger.e(TAG, "Toggle Response: " + String.valueOf(response.body()));
                // The progress dialog is dismissed after handling, whether or not the handler
                // threw.
                LMCUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<LMCToggleChangeResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                // A failed call reverts the switch, since the server never confirmed the change.
                revertToggleChange(String.valueOf(toggleType), toggleValue);
                LMCLogger.e(TAG, "Toggle Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), getActivity());
            }
        });
    }

    /**
     * There are three outcomes. An error message shows an alert and reverts. No error with
     * jsonData true stores the value. jsonData false or a null body reverts and shows the generic
     * error.
     */
    private void handleToggleChangeResponse(LMCToggleChangeResponse response, String toggleKeyName, boolean valueToSet) throws Exception {
        if (response != null) {
            if (response.getErrorMessage() != null) {
                CommonMethod.showAlert(response.getErrorMessage(), getActivity());
                revertToggleChange(toggleKeyName, valueToSet);
            } else {// valid response
                if (response.getJsonData()) {
                    setValueInUserSingleton(toggleKeyName, valueToSet);
                } else {
                    revertToggleChange(toggleKeyName, valueToSet);
                    CommonMethod.showAlert(getString(R.string.error), getActivity());
                }
            }
        } else {
            revertToggleChange(toggleKeyName, valueToSet);
            CommonMethod.showAlert(getString(R.string.error), getActivity());
        }
    }

    /**
     * The listener is detached around setChecked so restoring the old state does not fire
     * onCheckedChanged and send another request. inValidValue is the rejected state, so the switch
     * returns to its opposite.
     */
    private void revertToggleChange(String toggleType, boolean inValidValue) {
        // Type keys are the string forms of the codes from onCheckedChanged; a key other than "0",
        // "1" or "2" changes no switch.
        if (toggleType.equalsIgnoreCase("0")) {
            mTrainerChallengeToggle.setOnCheckedChangeListener(null);
            mTrainerChallengeToggle.setChecked(!inValidValue);
            mTrainerChallengeToggle.setOnCheckedChangeListener(this);
        }
        if (toggleType.equalsIgnoreCase("1")) {
            mFriendChallengeToggle.setOnCheckedChangeListener(null);
            mFriendChallengeToggle.setChecked(!inValidValue);
            mFriendChallengeToggle.setOnCheckedChangeListener(this);
        }
        if (toggleType.equalsIgnoreCase("2")) {
            mNotificationJoinTeamToggle.setOnCheckedChangeListener(null);
            mNotificationJoinTeamToggle.setChecked(!inValidValue);
            mNotificationJoinTeamToggle.setOnCheckedChangeListener(this);
        }
    }

    // Stores the accepted toggle value in the user singleton.
    private void setValueInUserSingleton(String toggleType, boolean isChecked) {
        // Values are stored as "true" or "false", the same text setToggleValues compares, so a
        // reopened screen shows the accepted state; a key other than "0", "1" or "2" stores
        // nothing.
        switch (toggleType) {
            case "0":
                mUserDetailHolder.setIsTrainer_challenge_notification(String.valueOf(isChecked));
                break;
            case "1":
                mUserDetailHolder.setIsFriend_challenge_notification(String.valueOf(isChecked));
                break;
            case "2":
                mUserDetailHolder.setIsJoin_team_notification(String.valueOf(isChecked));
                break;
        }
    }
}
