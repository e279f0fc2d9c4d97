/*
 * Decides at launch whether to log in automatically. If the ISCHECKEDSTATUS flag is false, or the
 * stored email or password is empty, it waits 2000 ms and then opens the login screen. Otherwise
 * it sends the stored credentials as a login request. A non-null response with a null error
 * message saves the new token and opens LMCButtonsHostActivity; every other outcome opens the
 * login screen and clears all shared preferences.
 */
package com.tortavio.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.tortavio.R;
import com.tortavio.interfaces.LMCDataServiceApi;
import com.tortavio.logger.LMCLogger;
import com.tortavio.model.LMCLoginRequest;
import com.tortavio.model.LMCLoginResponse;
import com.tortavio.network.LMCRestClient;
import com.tortavio.utils.LMCUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LMCSplashActivity extends LMCParentActivity {
    private static final String TAG = LMCSplashActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lmcsplash);
        final String userName = LMCUtils.getValueFromSharedPreferences(LMCSplashActivity.this, "EMAILID");
        final String password = LMCUtils.getValueFromSharedPreferences(LMCSplashActivity.this, "PASSWORD");
        boolean isCheckedStatus = LMCUtils.getBooleanFromSharedPreferences(getApplicationContext(), "ISCHECKEDSTATUS");
        // One failed condition is enough to skip auto-login; for example, a saved email with an
        // empty password still goes to the login screen.
        if (!isCheckedStatus || TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            // Delay in milliseconds before the login screen opens.
            int SPLASHTIMEOUT = 2000;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    Intent i = new Intent(LMCSplashActivity.this, LMCLoginActivity.class);
                    startActivity(i);
                    LMCUtils.moveHead(LMCSplashActivity.this);
                    finish();

                }
            }, SPLASHTIMEOUT);
        } else {
            doLogin(userName, password);
        }

    }

    private void doLogin(String username, String password) {
        String firebaseId = LMCUtils.getValueFromSharedPreferences(getApplicationContext(), "firebase_instance_id");
        // A missing firebase id is only logged; the request is still sent with the empty value.
        if (TextUtils.isEmpty(firebaseId)) {
            Log.e(TAG, "FCM ID MISSING!!");
        }
        LMCLoginRequest request = new LMCLoginRequest(username, password, firebaseId, getString(R.string.android), getString(R.string.TRUE), LMCUtils.getPackageName(LMCSplashActivity.this));
        LMCRestClient client = new LMCRestClient();
        LMCDataServiceApi api = client.getApi();
        Call<LMCLoginResponse> m_RequestCall = api.loginRequest(request);
        LMCLogger.e(TAG, "Login loginRequest: " + request.toString());
        m_RequestCall.enqueue(new Callback<LMCLoginResponse>() {
            @Override
            public void onResponse(Call<LMCLoginResponse> call, Response<LMCLoginResponse> response) {
                // body() is null for non-2xx responses, and handleLoginResponse sends that case to
                // the login screen.
                handleLoginResponse(response.body());
                LMCLogger.i(TAG, "Login Response: " + response.body());
            }


            @Override
            public void onFailure(Call<LMCLoginResponse> call, Throwable t) {
                LMCLogger.i(TAG, "Login Response:error " + t.getMessage());
                Intent i = new Intent(LMCSplashActivity.this, LMCLoginActivity.class);
                startActivity(i);
                LMCUtils.moveHead(LMCSplashActivity.this);
                finish();
                // Clearing preferences also resets ISCHECKEDSTATUS, so the next launch takes the
                // delayed login-screen path instead of retrying auto-login.
                LMCUtils.clearAllSharedPreferences(LMCSplashActivity.this);
            }
        });

    }

    /**
     * Three outcomes: a body with an error message, or a null body, both go to login and wipe
     * preferences; a body without an error saves TOKENID and opens the host screen.
     */
    private void handleLoginResponse(LMCLoginResponse body) {
        if (body != null) {
            if (body.getErrorMessage() != null) {
                Intent i = new Intent(LMCSplashActivity.this, LMCLoginActivity.class);
                startActivity(i);
                LMCUtils.moveHead(LMCSplashActivity.this);
                finish();
                LMCUtils.clearAllSharedPreferences(LMCSplashActivity.this);
            } else {
                LMCUtils.saveOrUpdateValueInSharedPreferences(LMCSplashActivity.this, "TOKENID", body.getJsonData().getTokenId());
                Intent i = new Intent(LMCSplashActivity.this, LMCButtonsHostActivity.class);
                // Only the presence of the incoming NotificationMessage extra is forwarded; its
                // value is replaced by a fixed string.
                if (getIntent().getStringExtra("NotificationMessage") != null) {
                    i.putExtra("NotificationMessage", "NotificationMessage");
                }

                startActivity(i);
                LMCUtils.moveHead(LMCSplashActivity.this);
                finish();
            }
        } else {
            Intent i = new Intent(LMCSplashActivity.this, LMCLoginActivity.class);
            startActivity(i);
            LMCUtils.moveHead(LMCSplashActivity.this);
            finish();
            LMCUtils.clearAllSharedPreferences(LMCSplashActivity.this);
        }
    }
}
