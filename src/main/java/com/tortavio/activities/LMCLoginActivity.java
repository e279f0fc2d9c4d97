/*
 * Signs the user in from an email and password form, and also offers forgot-password, sign-up and
 * terms links. onCreate inflates the layout, then setLayoutRef fills the fields from saved prefs
 * and routes all four clickable views to onClick, which dispatches by view id. A login tap checks
 * the trimmed fields, then doLogin sends an asynchronous request whose callback passes the body to
 * handleLoginResponse. Only a body with no error message and non-null data saves the prefs and
 * replaces this screen with LMCButtonsHostActivity. forgotPasswordClicked follows the same pattern
 * with the email alone: show the dialog, enqueue, dismiss, alert.
 */
package com.tortavio.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.tortavio.R;
import com.tortavio.interfaces.LMCDataServiceApi;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCForgotPasswordRequest;
import com.tortavio.model.LMCForgotPasswordResponse;
import com.tortavio.model.LMCLoginRequest;
import com.tortavio.model.LMCLoginResponse;
import com.tortavio.network.LMCRestClient;
import com.tortavio.utils.CommonMethod;
import com.tortavio.utils.LMCUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login screen: email, password and remember me. On success it stores the prefs that
 * LMCSplashActivity reads (TOKENID, EMAILID, PASSWORD, ISCHECKEDSTATUS) and opens the host.
 */
public class LMCLoginActivity extends LMCParentActivity implements View.OnClickListener {
    /**
     * Log tag for every LMCLogger call in this screen.
     */
    private static final String TAG = LMCLoginActivity.class.getSimpleName();
    /**
     * The three input views are found once in setLayoutRef and read again on every tap.
     */
    private EditText mEmailEdit;
    private EditText mPasswordEdit;
    private CheckBox mRememberMeCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because findViewById returns null until the layout is
        // inflated.
        setLayoutRef();
    }

    private void setLayoutRef() {
        mEmailEdit = (EditText) findViewById(R.id.emailEdit);
        mPasswordEdit = (EditText) findViewById(R.id.passwordEdit);
        mRememberMeCheckBox = (CheckBox) findViewById(R.id.rememberMeCheckBox);
        Button loginButton = (Button) findViewById(R.id.loginButton);
        TextView forgotPasswordText = (TextView) findViewById(R.id.forgotPasswordText);
        TextView signUpText = (TextView) findViewById(R.id.signUpText);
        TextView termsConditionText = (TextView) findViewById(R.id.termsConditionText);

        // A log-out with remember me keeps EMAILID and PASSWORD, so they are shown again here.
        String email = LMCUtils.getValueFromSharedPreferences(LMCLoginActivity.this, "EMAILID");
        // PASSWORD is saved as an empty string when remember me was off at the last login, so the
        // isEmpty check below leaves the field blank in that case.
        String password = LMCUtils.getValueFromSharedPreferences(LMCLoginActivity.this, "PASSWORD");
        if (!TextUtils.isEmpty(email)) {
            mEmailEdit.setText(email);
        }
        if (!TextUtils.isEmpty(password)) {
            mPasswordEdit.setText(password);
        }

        // One listener serves all four views; onClick tells them apart by id.
        loginButton.setOnClickListener(this);
        forgotPasswordText.setOnClickListener(this);
        signUpText.setOnClickListener(this);
        termsConditionText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loginButton:
                loginButtonClicked();
                break;
            case R.id.forgotPasswordText:
                forgotPasswordClicked();
                break;
            case R.id.signUpText:
                startActivity(new Intent(LMCLoginActivity.this, LMCRegistrationActivity.class));
                // Sign-up and terms are opened on top, so Back returns here; only a successful
                // login finishes this activity.
                LMCUtils.moveHead(LMCLoginActivity.this);
                break;
            case R.id.termsConditionText:
                startActivity(new Intent(LMCLoginActivity.this, LMCTermsAndConditionsActivity.class));
                LMCUtils.moveHead(LMCLoginActivity.this);
                break;
            default:
                break;
        }
    }

    private void loginButtonClicked() {
        // Both values are trimmed, so a field holding only spaces counts as empty, and the trimmed
        // password is the one sent and stored.
        String email = mEmailEdit.getText().toString().trim();
        String password = mPasswordEdit.getText().toString().trim();
        // The email is checked first, so only one alert shows; with both fields empty the user
        // sees the email prompt.
        if (TextUtils.isEmpty(email)) {
            CommonMethod.showAlert(getString(R.string.email_enter), LMCLoginActivity.this);
        } else if (TextUtils.isEmpty(password)) {
            CommonMethod.showAlert(getString(R.string.login_password_enter), LMCLoginActivity.this);
        } else {
            LMCUtils.hideKeyboard(LMCLoginActivity.this);
            // The checkbox is read at tap time; that same value goes into the request and, after
            // success, into the prefs.
            doLogin(email, password, mRememberMeCheckBox.isChecked());
        }
    }

    private void doLogin(final String email, final String password, final boolean rememberMe) {
        LMCLogger.i(TAG, "doLogin");
        // The dialog stays up until one of the two callbacks dismisses it.
        LMCUtils.showProgressDialog(LMCLoginActivity.this, true);
        // The stored firebase_instance_id pref is read on each login and sent with it.
        String firebaseId = LMCUtils.getValueFromSharedPreferences(getApplicationContext(), "firebase_instance_id");
        // Remember me is sent as the text of the TRUE or FALSE string resource, not as a boolean.
        LMCLoginRequest request = new LMCLoginRequest(email, password, firebaseId, getString(R.string.android),
                getString(rememberMe ? R.string.TRUE : R.string.FALSE), LMCUtils.getPackageName(LMCLoginActivity.this));
        LMCDataServiceApi api = new LMCRestClient().getApi();
        Call<LMCLoginResponse> call = api.loginRequest(request);
        call.enqueue(new Callback<LMCLoginResponse>() {
            @Override
            public void onResponse(Call<LMCLoginResponse> call, Response<LMCLoginResponse> response) {
                // Retrofit gives a null body for a non-2xx HTTP status, and handleLoginResponse
                // treats that as the generic error.
                LMCLogger.i(TAG, "Login Response: " + response.body());
                LMCUtils.dismissProgressDialog();
                // The email, password and flag captured at tap time are passed on, not re-read
                // from the views.
                handleLoginResponse(response.body(), email, password, rememberMe);
            }

            @Override
            public void onFailure(Call<LMCLoginResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "Login Response:error " + t.getMessage());
                // A transport failure, such as no network, shows the throwable's own message.
                CommonMethod.showAlert(t.getMessage(), LMCLoginActivity.this);
            }
        });
    }

    /**
     * There are three outcomes: success stores the session and opens the host; a server error
     * message is shown as it is; and a null body, or a body with neither error nor data, gets the
     * generic error text.
     */
    private void handleLoginResponse(LMCLoginResponse body, String email, String password, boolean rememberMe) {
        if (body != null) {
            if (body.getErrorMessage() == null && body.getJsonData() != null) {
                // TOKENID is later sent by other screens, after the basic prefix, to authorise
                // their calls.
                LMCUtils.saveOrUpdateValueInSharedPreferences(LMCLoginActivity.this, "TOKENID", body.getJsonData().getTokenId());
                LMCUtils.saveOrUpdateValueInSharedPreferences(LMCLoginActivity.this, "EMAILID", email);
                // Without remember me, an empty password overwrites any earlier one, so the next
                // visit to this screen shows a blank field.
                LMCUtils.saveOrUpdateValueInSharedPreferences(LMCLoginActivity.this, "PASSWORD", rememberMe ? password : "");
                LMCUtils.saveOrUpdateBooleanInSharedPreferences(LMCLoginActivity.this, "ISCHECKEDSTATUS", rememberMe);
                Intent intent = new Intent(LMCLoginActivity.this, LMCButtonsHostActivity.class);
                startActivity(intent);
                LMCUtils.moveHead(LMCLoginActivity.this);
                // Finishing removes the login screen from the task, so Back in the host does not
                // return here.
                finish();
            } else if (body.getErrorMessage() != null) {
                CommonMethod.showAlert(body.getErrorMessage(), LMCLoginActivity.this);
            } else {
                CommonMethod.showAlert(getString(R.string.error_message), LMCLoginActivity.this);
            }
        } else {
            CommonMethod.showAlert(getString(R.string.error_message), LMCLoginActivity.this);
        }
    }

    /**
     * Only the email field is used; the password field is ignored here.
     */
    private void forgotPasswordClicked() {
        String email = mEmailEdit.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            CommonMethod.showAlert(getString(R.string.email_enter), LMCLoginActivity.this);
            return;
        }
        LMCLogger.i(TAG, "forgotPassword");
        LMCUtils.showProgressDialog(LMCLoginActivity.this, true);
        String firebaseId = LMCUtils.getValueFromSharedPreferences(getApplicationContext(), "firebase_instance_id");
        LMCForgotPasswordRequest request = new LMCForgotPasswordRequest(email, firebaseId, LMCUtils.getPackageName(LMCLoginActivity.this));
        LMCDataServiceApi api = new LMCRestClient().getApi();
        api.forgotPasswordRequest(request).enqueue(new Callback<LMCForgotPasswordResponse>() {
            @Override
            public void onResponse(Call<LMCForgotPasswordResponse> call, Response<LMCForgotPasswordResponse> response) {
                LMCLogger.i(TAG, "ForgotPassword Response: " + response.body());
                LMCUtils.dismissProgressDialog();
                LMCForgotPasswordResponse body = response.body();
                // A null body, for example after a non-2xx status, gets the generic error.
                if (body == null) {
                    CommonMethod.showAlert(getString(R.string.error_message), LMCLoginActivity.this);
                } else if (body.getErrorMessage() == null && body.getIsResultTrue()) {
                    CommonMethod.showAlert(getString(R.string.forgot_password_sent), LMCLoginActivity.this);
                } else if (body.getErrorMessage() != null) {
                    CommonMethod.showAlert(body.getErrorMessage(), LMCLoginActivity.this);
                } else {
                    CommonMethod.showAlert(getString(R.string.error_message), LMCLoginActivity.this);
                }
            }

            @Override
            public void onFailure(Call<LMCForgotPasswordResponse> call, Throwable t) {
                LMCUtils.dismissProgressDialog();
                LMCLogger.i(TAG, "ForgotPassword Response:error " + t.getMessage());
                CommonMethod.showAlert(t.getMessage(), LMCLoginActivity.this);
            }
        });
    }
}
