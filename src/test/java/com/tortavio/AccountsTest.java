/*
 * Drives the account flows through the app's screens as a user would. These cover login with and
 * without remember me, what the next start does, field checks and server refusals, forgotten
 * password, sign-up through team joining and onboarding, the terms links, logout and expired
 * sessions. AccountSteps, declared after the test class, adds preference access, alert and popup
 * waits and the way to the More tab on top of AppTestBase's start, tap and wait helpers. Most
 * tests create a fresh user with newUser, so changing its password, token or team leaves the
 * seeded accounts alone. Results are checked both on screen and in the backend store.
 */
package com.tortavio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.tortavio.activities.LMCButtonsHostActivity;
import com.tortavio.activities.LMCLoginActivity;
import com.tortavio.activities.LMCRegistrationActivity;
import com.tortavio.activities.LMCTermsAndConditionsActivity;
import com.tortavio.backend.User;
import com.tortavio.fragments.LMCHomeFragment;
import com.tortavio.fragments.LMCMoreFragment;
import com.tortavio.fragments.LMCMyAssignmentsFragment;
import com.tortavio.fragments.LMCMyFeedFragment;
import com.tortavio.fragments.LMCOnBoardingFragment;
import com.tortavio.fragments.LMCTeamsFragment;
import com.tortavio.model.UserDetailHolder;
import com.tortavio.singleton.LMCSingletonObjectHolder;
import com.tortavio.utils.LMCUtils;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest extends AccountSteps {

    @Test
    public void logInOpensHome() {
        // logIn returns once the main activity is current; Home and its team name load after that,
        // hence the further waits.
        LMCButtonsHostActivity host = logIn("alex@example.com", "alex123");
        waitForScreen(LMCHomeFragment.class);
        waitForText("Team Alpha");
        assertTrue(host != null);
    }

    @Test
    public void rememberMeLogsInAtTheNextStart() {
        User u = newUser("user", 2, 2);
        logInRemembered(u.email, "secret1");
        // Ticking remember me stores ISCHECKEDSTATUS as true, which the next start reads.
        assertTrue(prefs().getBoolean("ISCHECKEDSTATUS", false));

        startApp();
        // The automatic login is a network call, so started activities are followed inside the
        // wait until the main one appears.
        waitFor("the main screen", () -> {
            followStartedActivities();
            return current instanceof LMCButtonsHostActivity;
        });
        waitForScreen(LMCHomeFragment.class);
        waitForText("Team Alpha");
    }

    @Test
    public void startWithoutAValidRememberedLoginShowsTheLoginScreen() {
        User u = newUser("user", 2, 2);
        // Without remember me, the next start stops at the login screen with the email filled in
        // and the password empty.
        logIn(u.email, "secret1");
        startApp();
        assertTrue(current instanceof LMCLoginActivity);
        assertEquals(u.email, this.<TextView>view(R.id.emailEdit).getText().toString());
        assertEquals("", this.<TextView>view(R.id.passwordEdit).getText().toString());

        logInRemembered(u.email, "secret1");
        // Changing the password in the store makes the remembered login fail at the next start,
        // which must clear both the token and the remember flag.
        u.password = "changed1";
        startApp();
        waitFor("the login screen", () -> {
            followStartedActivities();
            return current instanceof LMCLoginActivity;
        });
        assertFalse(prefs().contains("TOKENID"));
        assertFalse(prefs().getBoolean("ISCHECKEDSTATUS", false));
    }

    @Test
    public void logInChecksItsFieldsAndShowsTheServersRefusal() {
        startApp();
        tap(R.id.loginButton);
        // Empty fields are checked on the device in order, email before password, so these alerts
        // are read at once instead of awaited.
        assertEquals(app().getString(R.string.email_enter), alertMessage());

        type(R.id.emailEdit, "fiona@example.com");
        tap(R.id.loginButton);
        assertEquals(app().getString(R.string.login_password_enter), alertMessage());

        type(R.id.passwordEdit, "wrong1");
        tap(R.id.loginButton);
        // With both fields filled, the refusal comes from the server and is awaited; no activity
        // starts and no token is stored.
        waitForAlert("Invalid email or password.");
        followStartedActivities();
        assertTrue(current instanceof LMCLoginActivity);
        assertFalse(prefs().contains("TOKENID"));
    }

    @Test
    public void forgotPasswordForAKnownEmail() {
        startApp();
        type(R.id.emailEdit, "fiona@example.com");
        tap(R.id.forgotPasswordText);
        waitForAlert(app().getString(R.string.forgot_password_sent));
    }

    @Test
    public void forgotPasswordNeedsAKnownEmail() {
        startApp();
        tap(R.id.forgotPasswordText);
        // An empty email is refused on the device before any request is sent.
        assertEquals(app().getString(R.string.email_enter), alertMessage());

        type(R.id.emailEdit, "nobody@example.com");
        tap(R.id.forgotPasswordText);
        waitForAlert("No account is registered with this email address.");
    }

    @Test
    public void signUpThenJoinATeamOnboardAndSeeMyAssignments() {
        startApp();
        tap(R.id.signUpText);
        followStartedActivities();
        fillSignUp("Ada", "Lovelace", "ada.signup@test.example");
        // Sign-up also logs the new user in; the store and the EMAILID preference both confirm the
        // account afterwards.
        tap(R.id.createbutton);
        waitFor("the main screen", () -> {
            followStartedActivities();
            return current instanceof LMCButtonsHostActivity;
        });
        User u = backend.store().userByEmail("ada.signup@test.example");
        assertEquals("Ada", u.firstName);
        assertEquals("ada.signup@test.example", prefs().getString("EMAILID", null));

        // Tab five opens the teams screen with the welcome popup.
        waitForScreen(LMCTeamsFragment.class);
        waitForText(app().getString(R.string.join_team_welcome, app().getString(R.string.app_name)));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.okButton));
        // The team rows load from the server, so the wait polls row until Team Bravo appears
        // before its join text is tapped.
        ListView teams = inTop(R.id.team);
        waitFor("the teams", () -> row(teams, "Team Bravo") != null);
        tap(row(teams, "Team Bravo").findViewById(R.id.joinMyTeamText));

        waitForScreen(LMCOnBoardingFragment.class);
        // In the store, joining Team Bravo has already set the team id to 3 when the onboarding
        // form shows.
        assertEquals(3, u.teamId);
        fillOnBoardingForm();
        tap(inTop(R.id.advance_radio));

        // An error status ends the progress and shows the alert.
        try {
            // A path that does not exist on the backend makes the submit end with an error status;
            // finally restores the base URL even when an assertion fails, so later steps and tests
            // reach the backend again.
            System.setProperty("tortavio.api.url", backend.baseUrl() + "missing/");
            tap(inTop(R.id.submit_linear));
            waitForAlert(app().getString(R.string.some_error_has_occured));
            assertFalse(LMCUtils.getProgressDialog().isShowing());
        } finally {
            System.setProperty("tortavio.api.url", backend.baseUrl());
        }
        // Once the alert is dismissed, the same filled form is sent again to the restored URL.
        tapAlertOk();
        tap(inTop(R.id.submit_linear));

        waitForScreen(LMCMyAssignmentsFragment.class);
        waitForPopup(app().getString(R.string.first_challenges, app().getString(R.string.app_name)));
        // The weight typed in fillOnBoardingForm is kept as the string "130"; the date below needs
        // two month digits, one or more day digits and a 19xx year, so "03/7/1995" passes.
        assertEquals("130", u.extra.getAsJsonObject("onboarding").get("Weight").getAsString());
        // The picker's Select sends the shown month/day/year.
        assertTrue(u.extra.getAsJsonObject("onboarding").get("DateOfBirth").getAsString().matches("\\d\\d/\\d+/19\\d\\d"));
    }

    @Test
    public void onBoardingReplyAfterARotationLeavesTheAppRunning() {
        // Team 1 and trainer 0, meaning no trainer.
        User u = newUser("user", 1, 0);
        logIn(u.email, "secret1");
        openMore(u.email);
        tap(R.id.moreTeamsText);
        ListView teams = inTop(R.id.team);
        waitFor("the teams", () -> row(teams, "Team Bravo") != null);
        tap(row(teams, "Team Bravo").findViewById(R.id.joinMyTeamText));
        waitForScreen(LMCOnBoardingFragment.class);
        fillOnBoardingForm();

        // A reply that reaches the form after a rotation leaves the recreated screen running.
        this.<View>inTop(R.id.submit_linear).performClick();
        // recreate replaces the activity but leaves current pointing at the old one, so the loop
        // below picks the resumed host.
        current.recreate();
        // The store is polled to see that the request sent from the destroyed form still
        // completed.
        waitFor("the stored onboarding", () -> u.extra.has("onboarding"));
        for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (a instanceof LMCButtonsHostActivity) {
                current = a;
            }
        }
        waitForScreen(LMCHomeFragment.class);
        waitForText("Team Bravo");
    }

    private void fillOnBoardingForm() {
        // The radio is looked up once and only its checked state is polled; it shows the form's
        // server defaults have arrived.
        waitFor("onboarding info", this.<android.widget.RadioButton>inTop(R.id.beginner_radio)::isChecked);
        tap(inTop(R.id.birthday_picker_text));
        // Select writes whatever date the picker shows, since no date is chosen first.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.select_button));
        this.<TextView>inTop(R.id.feet_edit_text).setText("5");
        this.<TextView>inTop(R.id.weight_edit_text).setText("130");
    }

    @Test
    public void signUpWithARegisteredEmailShowsTheRefusal() {
        startApp();
        tap(R.id.signUpText);
        followStartedActivities();
        fillSignUp("Fiona", "Again", "fiona@example.com");
        tap(R.id.createbutton);
        waitForAlert("This email address is already registered.");
        assertTrue(current instanceof LMCRegistrationActivity);
        // The refused sign-up leaves the existing account's password as it was.
        assertEquals("fiona123", backend.store().userByEmail("fiona@example.com").password);
    }

    @Test
    public void termsFromTheLoginAndSignUpScreens() {
        startApp();
        tap(R.id.termsConditionText);
        followStartedActivities();
        assertTrue(current instanceof LMCTermsAndConditionsActivity);
        WebView web = view(R.id.termsConditionWebView);
        // The policy's file name is URL-encoded in the loaded address, its spaces as %20.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("PRIVACY%20POLICY%20-%20SampleTeam.pdf"));
        // A WebView shows no PDF, so the policy opens through the document viewer.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://docs.google.com/viewerng/viewer?url="));

        startApp();
        tap(R.id.signUpText);
        followStartedActivities();
        tap(R.id.tv_terconditons);
        // From sign-up the policy opens as a Custom Tab: a VIEW intent carrying the session extra
        // instead of one of the app's activities.
        Intent tab = shadowOf(current).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        assertTrue(tab.getDataString().endsWith("PRIVACY%20POLICY%20-%20SampleTeam.pdf"));
    }

    @Test
    public void logOutFromMoreClearsTheLogin() {
        User u = newUser("user", 2, 2);
        logInRemembered(u.email, "secret1");
        // The token is read before logout so the store can be checked for it afterwards.
        String token = prefs().getString("TOKENID", null);
        openMore(u.email);

        tap(R.id.moreLogoutText);
        waitFor("the login screen", () -> {
            followStartedActivities();
            return current instanceof LMCLoginActivity;
        });
        // Logout removes the token from the store and clears the token and remember flag; unlike
        // an expired remembered session, it also leaves the email field empty.
        assertNull(backend.store().userByToken(token));
        assertFalse(prefs().contains("TOKENID"));
        assertFalse(prefs().getBoolean("ISCHECKEDSTATUS", false));
        assertEquals("", this.<TextView>view(R.id.emailEdit).getText().toString());
    }

    @Test
    public void anExpiredSessionLogsOutToTheLoginScreen() {
        User u = newUser("user", 2, 2);
        logIn(u.email, "secret1");
        // Home's requests must finish with a valid token before the store logs the user out.
        waitForHomeData(u.email);
        backend.store().logout(u);

        // Tab two opens My Feed, whose request now carries a token the store no longer knows.
        tap(R.id.btTwo);
        waitForScreen(LMCMyFeedFragment.class);
        waitForAlert(app().getString(R.string.msg_invalid_token));
        tapAlertOk();
        followStartedActivities();
        assertTrue(current instanceof LMCLoginActivity);
        // After OK the login screen shows, with both the token and the email removed.
        assertFalse(prefs().contains("TOKENID"));
        assertFalse(prefs().contains("EMAILID"));
    }

    @Test
    public void anExpiredRememberedSessionKeepsTheEmailButNotTheAutoLogin() {
        User u = newUser("user", 2, 2);
        logInRemembered(u.email, "secret1");
        waitForHomeData(u.email);
        backend.store().logout(u);

        tap(R.id.btTwo);
        waitForAlert(app().getString(R.string.msg_invalid_token));
        tapAlertOk();
        followStartedActivities();
        assertTrue(current instanceof LMCLoginActivity);
        // The default true means a missing key would fail; only a stored false passes.
        assertFalse(prefs().getBoolean("ISCHECKEDSTATUS", true));
        assertEquals(u.email, this.<TextView>view(R.id.emailEdit).getText().toString());

        startApp();
        // With the remember flag cleared, the next start stays at the login screen.
        assertTrue(current instanceof LMCLoginActivity);
    }

    private void fillSignUp(String first, String last, String email) {
        type(R.id.firstnameEdit, first);
        type(R.id.lastnameEdit, last);
        type(R.id.emailEdit, email);
        type(R.id.passwordEdit, "secret1");
        type(R.id.reenterpasswordEdit, "secret1");
        // Both password fields get "secret1" so they match, and the acceptance box is set directly
        // rather than clicked.
        this.<CheckBox>view(R.id.checkBox_Accept).setChecked(true);
    }

    /** The list row whose text contains the given text, or null. */
    private static View row(ListView list, String text) {
        // Plain TextViews and non-group children are skipped; each remaining row matches on all
        // its visible text gathered by textIn, the first match wins, and null while rows are still
        // loading keeps the callers' waits polling.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child instanceof TextView || !(child instanceof android.view.ViewGroup)) {
                continue;
            }
            StringBuilder out = new StringBuilder();
            textIn(child, out);
            if (out.toString().contains(text)) {
                return child;
            }
        }
        return null;
    }
}

/** Steps shared by the account and settings tests: the app's prefs, alerts, the More tab. */
abstract class AccountSteps extends AppTestBase {

    /**
     * The app's private preferences, where login keeps TOKENID, EMAILID and ISCHECKEDSTATUS.
     */
    static SharedPreferences prefs() {
        return app().getSharedPreferences("LMCPrefs", Context.MODE_PRIVATE);
    }

    /** Logs in through the login screen with remember me ticked. */
    void logInRemembered(String email, String password) {
        startApp();
        type(R.id.emailEdit, email);
        type(R.id.passwordEdit, password);
        // The box is set with setChecked, not clicked, before the login button is tapped.
        this.<CheckBox>view(R.id.rememberMeCheckBox).setChecked(true);
        tap(R.id.loginButton);
        waitFor("the main screen", () -> {
            followStartedActivities();
            return current instanceof LMCButtonsHostActivity;
        });
    }

    /** Waits until Home has stored this user's details, which More and Settings read. */
    static void waitForHomeData(String email) {
        // The holder stays null, or holds an earlier user, until Home's request has stored this
        // email.
        waitFor("home data", () -> {
            UserDetailHolder holder = LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder();
            return holder != null && email.equals(holder.getEmail());
        });
    }

    /** Opens tab five once Home has loaded the user. */
    LMCMoreFragment openMore(String email) {
        waitForScreen(LMCHomeFragment.class);
        waitForHomeData(email);
        // Both waits come first, so More opens with the user's details already in place.
        tap(R.id.btFive);
        return waitForScreen(LMCMoreFragment.class);
    }

    /** Waits until the newest alert shows the message. */
    static void waitForAlert(String message) {
        waitFor("alert '" + message + "'", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only an alert has messageText, which tells it from a progress dialog; the newest
            // dialog is read again on each poll.
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.messageText) != null
                    && message.equals(alertMessage());
        });
    }

    /** Waits until a showing dialog (not only the newest, which may be a progress dialog) shows the text. */
    static void waitForPopup(String text) {
        waitFor("popup '" + text + "'", () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                StringBuilder out = new StringBuilder();
                // A dialog that is no longer showing adds no text, so a dismissed popup cannot
                // satisfy the wait.
                if (dialog.isShowing()) {
                    textIn(dialog.getWindow().getDecorView(), out);
                }
                if (out.toString().contains(text)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Taps OK on the newest alert. */
    static void tapAlertOk() {
        // The newest dialog must be the alert itself, as after waitForAlert.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.okButton));
    }

    /**
     * Walks the tree depth first, adding each visible TextView's text, buttons included, followed
     * by a newline; an invisible group hides its whole subtree.
     */
    static void textIn(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                textIn(group.getChildAt(i), out);
            }
        }
    }
}
