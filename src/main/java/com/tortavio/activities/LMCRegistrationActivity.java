/*
 * Runs the sign-up screen: it reads the form fields, validates them through LMCUtils, and posts a
 * registration request through Retrofit. On a successful response it stores the returned token,
 * the email and the password in shared preferences and puts the user detail in the singleton
 * holder. It then fires a team notification, and that call's callback always opens
 * LMCButtonsHostActivity and finishes this activity. A single CustomClickListener class dispatches
 * clicks from the three clickable views by id. A Custom Tabs service connection is created and
 * bound in each onResume and unbound in onPause, and the terms link opens through the
 * CustomTabsIntent built at bind time.
 */
package com.tortavio.activities;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsServiceConnection;
import android.support.customtabs.CustomTabsSession;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.tortavio.R;
import com.tortavio.interfaces.LMCDataServiceApi;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCRegistrationRequest;
import com.tortavio.model.LMCRegistrationResponse;
import com.tortavio.model.NotificationRequest;
import com.tortavio.model.NotificationResponse;
import com.tortavio.model.RegistrationJsonData;
import com.tortavio.network.LMCRestClient;
import com.tortavio.singleton.LMCSingletonObjectHolder;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.LoggerUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LMCRegistrationActivity extends LMCParentActivity {
    private static final String TAG = LMCRegistrationActivity.class.getSimpleName();
    private EditText firstnameEdit;
    private EditText lastnameEdit;
    private EditText emailEdit;
    private EditText passwordEdit;
    private EditText reenterpasswordEdit;
    private CheckBox mAcceptCheckBox;
    /**
     * Kept on the activity rather than as locals because handleRegistrationResponse runs later,
     * inside the Retrofit callback, and must save the same values that were sent.
     */
    private String email;
    private String password;
    /**
     * Only this package is asked for a Custom Tabs service in bindCustomTab.
     */
    private static final String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";
    /**
     * Assigned only when the service connects, in onCustomTabsServiceConnected.
     */
    CustomTabsSession mCustomTabsSession;
    CustomTabsClient mCustomTabsClient;
    CustomTabsServiceConnection mCustomTabsServiceConnection;
    /**
     * Rebuilt on every onResume; termConditionClicked does nothing while it is still null.
     */
    CustomTabsIntent mCustomTabsIntent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before setLayoutRef, because findViewById searches the
        // inflated content.
        setContentView(R.layout.activity_registration);
        setLayoutRef();
    }

    private void setLayoutRef() {

        firstnameEdit = (EditText) findViewById(R.id.firstnameEdit);
        lastnameEdit = (EditText) findViewById(R.id.lastnameEdit);
        emailEdit = (EditText) findViewById(R.id.emailEdit);
        passwordEdit = (EditText) findViewById(R.id.passwordEdit);
        reenterpasswordEdit = (EditText) findViewById(R.id.reenterpasswordEdit);
        mAcceptCheckBox = (CheckBox) findViewById(R.id.checkBox_Accept);

        String mTitle = getString(R.string.app_name);
        TextView txtRegisterLicense = (TextView) findViewById(R.id.txt_register_license);

        // The register_license string is a format string, and the app name is passed in as its
        // argument.
        txtRegisterLicense.setText(getString(R.string.register_license, mTitle));

        Button createAccount = (Button) findViewById(R.id.createbutton);
        TextView termsConditionTxt = (TextView) findViewById(R.id.tv_terconditons);

        LinearLayout backButtonLinear = (LinearLayout) findViewById(R.id.backButtonLinear);
        // Each view gets its own CustomClickListener instance, but every instance dispatches the
        // same way, on the clicked view's id.
        setCustomClickListener(backButtonLinear);
        setCustomClickListener(createAccount);
        setCustomClickListener(termsConditionTxt);

    }


    /**
     * Inner, non-static class, so its helpers can read the activity's fields and call its methods
     * directly.
     */
    private class CustomClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Ids not listed here fall through the switch, and the click is ignored.
            switch (v.getId()) {

                case R.id.createbutton:
                    registerButton();
                    break;
                case R.id.backButtonLinear:
                    LMCRegistrationActivity.this.finish();
                    LMCUtils.moveBack(LMCRegistrationActivity.this);
                    break;

                case R.id.tv_terconditons:
                    termConditionClicked();
                    break;
            }
        }

        private void termConditionClicked() {
            // The document is shown through a hosted viewer URL that wraps the PDF address.
            String url = "https://docs.google.com/viewerng/viewer?url=http://portal.example/Resources/PivacyPolicy/PRIVACY%20POLICY%20-%20SampleTeam.pdf";
            // isValidURI returns false only when Uri.parse throws; any string that parses is
            // accepted.
            if (!TextUtils.isEmpty(url) && isValidURI(url)) {
                // Null until onResume has run bindCustomTab; in that case the click is silently
                // ignored.
                if (mCustomTabsIntent != null) {
                    try {
                        mCustomTabsIntent.launchUrl(LMCRegistrationActivity.this, Uri.parse(url));
                    } catch (ActivityNotFoundException e) {
                        Crashlytics.logException(e);
                        CommonMethod.showAlert(e.getMessage(), LMCRegistrationActivity.this);
                    }
                }
            }
        }

        private boolean isValidURI(String url) {
            try {
                Uri.parse(url);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * Renders a drawable resource into a new ARGB_8888 bitmap at its intrinsic size; for
         * example, a 48x48 drawable yields a 48x48 bitmap.
         */
        private Bitmap getBitmap(int resId) {
            Drawable drawable = ContextCompat.getDrawable(LMCRegistrationActivity.this, resId);
            Canvas canvas = new Canvas();
            Bitmap bitmap = Bitmap
                    .createBitmap(
                            drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight(),
                            Bitmap.Config.ARGB_8888);
            canvas.setBitmap(bitmap);
            // Bounds must be set before draw, because a drawable paints only inside its bounds and
            // those start empty.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);

            return bitmap;
        }

        private void registerButton() {
            String firstname = firstnameEdit.getText().toString().trim();
            String lastname = lastnameEdit.getText().toString().trim();
            email = emailEdit.getText().toString().trim();
            password = passwordEdit.getText().toString().trim();
            String reenterpass = reenterpasswordEdit.getText().toString().trim();
            // The device id is read only so that it can be written to the debug log; it is not
            // sent with the request.
            String deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            LoggerUtil.debug(LMCRegistrationActivity.class, "get device " + deviceId);
            // The checkbox and the activity are passed along so the helper can check acceptance
            // and report problems itself; registration proceeds only when it returns true.
            boolean isValid = LMCUtils.checkRegistrationCredentials(firstname, lastname, email, password, reenterpass, mAcceptCheckBox, LMCRegistrationActivity.this);
            if (isValid) {
                doRegister(firstname, lastname, email, password);
            }
        }

        /**
         * Shows a progress dialog, then enqueues the request asynchronously. Both callbacks
         * dismiss the dialog before doing anything else, so it never stays up. The firebase id
         * comes from shared preferences and may be empty or null when none was stored; it is sent
         * as-is.
         */
        private void doRegister(String firstname, String lastname, String email, String password) {
            LMCLogger.i(TAG, "doRegister");
            LMCUtils.showProgressDialog(LMCRegistrationActivity.this, true);
            String firebaseId = LMCUtils.getValueFromSharedPreferences(LMCRegistrationActivity.this.getApplicationContext(), "firebase_instance_id");
            // Besides the entered values, the request carries an empty fifth argument, the
            // platform string resource and this app's package name.
            LMCRegistrationRequest registrationRequest = new LMCRegistrationRequest(firstname, lastname, email, password, "", firebaseId, getString(R.string.android), LMCUtils.getPackageName(LMCRegistrationActivity.this));
            LMCLogger.i(TAG, "Registration Request: " + registrationRequest.toString());
            LMCRestClient client = new LMCRestClient();
            LMCDataServiceApi api = client.getApi();
            Call<LMCRegistrationResponse> m_RequestCall = api.registrationRequest(registrationRequest);
            m_RequestCall.enqueue(new Callback<LMCRegistrationResponse>() {
                @Override
                public void onResponse(Call<LMCRegistrationResponse> call, Response<LMCRegistrationResponse> response) {
                    LMCLogger.i(TAG, "Registration Response: " + response.body());
                    LMCUtils.dismissProgressDialog();
                    // response.body() is null for non-2xx responses, and
                    // handleRegistrationResponse treats that case as a generic error.
                    handleRegistrationResponse(response.body());
                }

                @Override
                public void onFailure(Call<LMCRegistrationResponse> call, Throwable t) {
                    LMCUtils.dismissProgressDialog();
                    LMCLogger.i(TAG, "Registration Response:error " + t.getMessage());
                    CommonMethod.showAlert(t.getMessage(), LMCRegistrationActivity.this);
                }
            });

        }

        /**
         * Success requires both that the result flag equals the TRUE string resource, ignoring
         * case, and that the error message is null. Anything else shows the server's message, and
         * a null body shows the generic error_message string.
         */
        private void handleRegistrationResponse(LMCRegistrationResponse body) {
            if (body != null) {
                if (body.getIsResultTrue().equalsIgnoreCase(LMCRegistrationActivity.this.getString(R.string.TRUE)) && body.getErrorMessage() == null) {
                    RegistrationJsonData jsonData = body.getJsonData();
                    // The token must be saved first, because newUserJoinsTrainerNotification reads
                    // TOKENID back from shared preferences to build its authorization header.
                    LMCUtils.saveOrUpdateValueInSharedPreferences(LMCRegistrationActivity.this, "TOKENID", jsonData.getTokenId());
                    newUserJoinsTrainerNotification();
                    LMCSingletonObjectHolder lmcSingletonObjectHolder = LMCSingletonObjectHolder.getLmcSingletonObjectHolder();
                    lmcSingletonObjectHolder.setUserDetailHolder(jsonData.getUserDetail());
                    LMCUtils.saveOrUpdateValueInSharedPreferences(LMCRegistrationActivity.this.getApplicationContext(), "EMAILID", email);
                    LMCUtils.saveOrUpdateValueInSharedPreferences(LMCRegistrationActivity.this.getApplicationContext(), "PASSWORD", password);
                } else {
                    CommonMethod.showAlert(body.getErrorMessage(), LMCRegistrationActivity.this);
                }
            } else {
                CommonMethod.showAlert(LMCRegistrationActivity.this.getString(R.string.error_message), LMCRegistrationActivity.this);
            }

        }

    }

    private void setCustomClickListener(View v) {
        // A new listener instance is created per view; they share no state.
        v.setOnClickListener(new CustomClickListener());
    }


    /**
     * Sends the new-user team notification with an authorization value made of the basic string
     * resource followed by the saved token. Both callbacks open the join screen and finish, so
     * registration completes even when this call fails; failure only adds an alert.
     */
    private void newUserJoinsTrainerNotification() {
        LMCRestClient client = new LMCRestClient();
        LMCDataServiceApi api = client.getApi();
        NotificationRequest notificationRequest = new NotificationRequest(true);
        Call<NotificationResponse> call = api.sendDefaultTeamNotification(LMCRegistrationActivity.this.getString(R.string.basic) + LMCUtils.getValueFromSharedPreferences(LMCApplication.getInstance(), "TOKENID"), notificationRequest);
        call.enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                if (response.body() != null) {
                    Log.d(TAG, "onResponse: " + response.body());
                }
                openJoinTeamScreen();
                finish();
            }

            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {
                LMCLogger.i(TAG, "Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), LMCRegistrationActivity.this);
                openJoinTeamScreen();
                finish();
            }
        });
    }

    private void openJoinTeamScreen() {
        Intent i = new Intent(LMCRegistrationActivity.this, LMCButtonsHostActivity.class);
        // The extra's value is the same string as its key.
        i.putExtra("IsRegisterCompleted", "IsRegisterCompleted");
        startActivity(i);
        // Started before finish in the callers, so the next screen is already launched when this
        // one closes.
        LMCUtils.moveHead(LMCRegistrationActivity.this);
    }

    /**
     * Empty on purpose, so the system back key does nothing; the screen is left through
     * backButtonLinear.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (LMCRegistrationActivity.this != null && mCustomTabsServiceConnection != null) {
            // Pairs with the bind done in onResume, so each resume/pause cycle binds and unbinds
            // exactly one connection.
            unbindService(mCustomTabsServiceConnection);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //bind the service
        bindCustomTab();


    }

    private void bindCustomTab() {
        mCustomTabsServiceConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                mCustomTabsClient = client;
                // Warms up the browser process and opens a session as soon as the service
                // connects.
                mCustomTabsClient.warmup(0L);
                mCustomTabsSession = mCustomTabsClient.newSession(null);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only the client is cleared; the session and the intent built earlier are kept.
                mCustomTabsClient = null;
            }

        };
        CustomTabsClient.bindCustomTabsService(LMCRegistrationActivity.this, CUSTOM_TAB_PACKAGE_NAME, mCustomTabsServiceConnection);
        // The tab shows the page title, hides the URL bar on scroll, and uses colorPrimary for its
        // toolbar.
        mCustomTabsIntent = new CustomTabsIntent.Builder(mCustomTabsSession)
                .setShowTitle(true)
                .enableUrlBarHiding()
                .setToolbarColor(ContextCompat
                                .getColor(LMCRegistrationActivity.this,
                                        R.color.colorPrimary))
                .build();

    }
}
