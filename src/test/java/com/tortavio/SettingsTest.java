/*
 * Robolectric tests that drive the More tab and the Settings screen with taps and waits, then
 * check the screens that open, the intents started, the alerts and dialogs shown, and the backend
 * User records that the app's requests changed. Each test logs in, reaches More or Settings, acts,
 * and asserts. openSettings, openChangePassword, fillPasswords and assertOpens wrap the repeated
 * navigation. Fields such as u.password or u.notifyJoinTeam are read straight from the store's
 * User objects after a wait, so they show what the server saved rather than what the screen
 * displays.
 */
package com.tortavio;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.tortavio.activities.LMCVirtualAssistantActivity;
import com.tortavio.backend.User;
import com.tortavio.fragments.LMCEditTrainerFragment;
import com.tortavio.fragments.LMCManageTeamFragment;
import com.tortavio.fragments.LMCMoreFragment;
import com.tortavio.fragments.LMCMyFeedFragment;
import com.tortavio.fragments.LMCSettingsFragment;
import com.tortavio.fragments.LMCTeamsFragment;
import com.tortavio.fragments.LMCTermsAndConditionsFragment;
import com.tortavio.fragments.LMCUserProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The More tab and the Settings screen reached from it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AccountSteps {

    @Test
    public void moreRowsOpenTheirScreens() {
        logIn("alex@example.com", "alex123");
        openMore("alex@example.com");
        // Waiting for the team name means More has shown the loaded user before the manage-team
        // row's visibility is checked, so the GONE result comes from that data and not from a
        // layout that has not loaded yet.
        waitForText("Team Alpha");
        assertEquals(View.GONE, view(R.id.moreManageTeamText).getVisibility());

        // Each assertOpens call goes back to More through the btFive tab, so the rows can be
        // checked one after another in any order within a single login.
        assertOpens(R.id.moreProfileLinear, LMCUserProfileFragment.class);
        assertOpens(R.id.moreSettingsText, LMCSettingsFragment.class);
        assertOpens(R.id.moreTeamsText, LMCTeamsFragment.class);
        assertOpens(R.id.moreMyTrainerText, LMCEditTrainerFragment.class);
        assertOpens(R.id.moreTermsText, LMCTermsAndConditionsFragment.class);
        // The live PT row starts an activity rather than a fragment, so the check reads the next
        // started intent from the current activity's shadow.
        tap(R.id.moreLivePtText);
        Intent call = shadowOf(current).getNextStartedActivity();
        assertEquals(LMCVirtualAssistantActivity.class.getName(), call.getComponent().getClassName());
    }

    @Test
    public void aTrainersMoreTabManagesTheTeam() {
        logIn("coach.alpha@example.com", "coach123");
        openMore("coach.alpha@example.com");
        // For a trainer the two rows swap: My trainer is hidden and Manage team opens its screen.
        assertEquals(View.GONE, view(R.id.moreMyTrainerText).getVisibility());
        assertOpens(R.id.moreManageTeamText, LMCManageTeamFragment.class);
    }

    @Test
    public void changePasswordInSettings() {
        // The second and third arguments to newUser are the team and the trainer id, the same
        // order TrainerTest uses; a fresh user's password is "secret1".
        User u = newUser("user", 2, 2);
        openSettings(u.email);
        Dialog dialog = openChangePassword();

        fillPasswords(dialog, "secret1", "newpass1", "newpass1");
        // Success is confirmed three ways: the alert, the stored password now "newpass1", and the
        // dialog closed.
        waitForAlert(app().getString(R.string.success_change_pwd));
        assertEquals("newpass1", u.password);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void changePasswordChecksTheEntriesAndTheCurrentPassword() {
        User u = newUser("user", 2, 2);
        openSettings(u.email);
        Dialog dialog = openChangePassword();

        // The checks run in order: an empty current password, a new password of three characters,
        // mismatched repeats, and finally a wrong current password. All four reuse the same
        // dialog.
        fillPasswords(dialog, "", "newpass1", "newpass1");
        assertEquals(app().getString(R.string.current_password_enter), alertMessage());
        fillPasswords(dialog, "secret1", "abc", "abc");
        assertEquals(app().getString(R.string.password_error_msg), alertMessage());
        fillPasswords(dialog, "secret1", "newpass1", "newpass2");
        assertEquals(app().getString(R.string.re_enter_password_enter), alertMessage());
        // Unlike the three cases above, this one is awaited with waitForAlert and matched against
        // a literal message rather than a string resource.
        fillPasswords(dialog, "wrong1", "newpass1", "newpass1");
        waitForAlert("The current password is not correct.");
        // A refused change keeps the old password and leaves the dialog open, so the user can try
        // again.
        assertEquals("secret1", u.password);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void notificationTogglesAreSaved() {
        User u = newUser("trainer", 2, 0);
        openSettings(u.email);
        tap(R.id.notificationRelative);
        ToggleButton friends = view(R.id.friendChallengeToggle);
        ToggleButton joinTeam = view(R.id.notificationJoinTeamToogle);
        // Both toggles start checked for a fresh trainer.
        assertTrue(friends.isChecked());
        assertTrue(joinTeam.isChecked());

        tap(friends);
        // waitFor polls until the stored flag turns false. Only after that is the toggle's own
        // checked state asserted.
        waitFor("the setting saved", () -> !u.notifyFriendChallenge);
        assertFalse(friends.isChecked());
        tap(joinTeam);
        waitFor("the join-team setting saved", () -> !u.notifyJoinTeam);
        assertFalse(joinTeam.isChecked());
        // The trainer-challenge flag was never tapped and stays true, which shows that each toggle
        // saves only its own field.
        assertTrue(u.notifyTrainerChallenge);
    }

    @Test
    public void aRefusedToggleChangeIsReverted() {
        User u = newUser("user", 2, 2);
        openSettings(u.email);
        tap(R.id.notificationRelative);
        ToggleButton trainer = view(R.id.trainerChallengeToggle);
        // Logging the user out in the store makes the app's next save fail with msg_invalid_token.
        // The toggle must then go back to checked, and the stored flag must stay true.
        backend.store().logout(u);

        tap(trainer);
        waitForAlert(app().getString(R.string.msg_invalid_token));
        assertTrue(trainer.isChecked());
        assertTrue(u.notifyTrainerChallenge);
    }

    @Test
    public void termsFromSettingsAndMore() {
        openSettings("fiona@example.com");
        tap(R.id.termsConditionRelative);
        // The Settings terms row opens a Custom Tab, an ACTION_VIEW intent that carries the
        // customtabs session extra, for a URL ending in the encoded "PRIVACY%20POLICY.pdf". More's
        // terms row instead loads a different file name into an in-app WebView.
        Intent tab = shadowOf(current).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        assertTrue(tab.getDataString().endsWith("PRIVACY%20POLICY.pdf"));

        tap(R.id.btFive);
        waitForScreen(LMCMoreFragment.class);
        tap(R.id.moreTermsText);
        waitForScreen(LMCTermsAndConditionsFragment.class);
        WebView web = inTop(R.id.termsConditionWebView);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("PrivacyPolicy.pdf"));
    }

    @Test
    public void aTrainerLeavesTheTeamFromSettings() {
        User coach = newUser("trainer", 2, 0);
        openSettings(coach.email);
        tap(R.id.teamRelative);
        // A trainer who has a team gets a dialog naming the team, not a new screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Team Alpha", ((TextView) dialog.findViewById(R.id.teamDynamicText)).getText().toString());

        tap(dialog.findViewById(R.id.yesRemoveTeamButton));
        waitForScreen(LMCMyFeedFragment.class);
        waitForAlert(app().getString(R.string.team_left));
        assertFalse(dialog.isShowing());
        // After leaving, the stored team id is 1, and the "IsJoined" preference holds the string
        // "false".
        assertEquals(1, coach.teamId);
        assertEquals("false", prefs().getString("IsJoined", null));
    }

    @Test
    public void theTeamRowShowsOnlyForTrainersAndOffersTeamsWithoutOne() {
        openSettings("alex@example.com");
        // A user who is not a trainer never sees the team row.
        assertEquals(View.GONE, view(R.id.teamRelative).getVisibility());

        // A trainer whose team id is 1, the value the previous test ends with, gets the teams list
        // instead of the leave dialog, and the id stays 1.
        User coach = newUser("trainer", 1, 0);
        openSettings(coach.email);
        assertEquals(View.VISIBLE, view(R.id.teamRelative).getVisibility());
        tap(R.id.teamRelative);
        waitForScreen(LMCTeamsFragment.class);
        assertEquals(1, coach.teamId);
    }

    /** Logs in (seeded users by their known passwords, fresh ones by "secret1") and opens Settings from More. */
    private void openSettings(String email) {
        // The password comes from the store, which lets the same helper log in both seeded users
        // and users made by newUser.
        User u = backend.store().userByEmail(email);
        logIn(email, u.password);
        openMore(email);
        tap(R.id.moreSettingsText);
        waitForScreen(LMCSettingsFragment.class);
    }

    private Dialog openChangePassword() {
        // The password editor sits under the general-settings row. The dialog it opens is taken as
        // the latest one shown.
        tap(R.id.generalSettingRelative);
        tap(R.id.editPasswordText);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * All three fields are set before the button is tapped. The dialog is left as it is so the
     * caller can check the outcome.
     */
    private static void fillPasswords(Dialog dialog, String current, String password, String again) {
        ((EditText) dialog.findViewById(R.id.currentPasswordEdit)).setText(current);
        ((EditText) dialog.findViewById(R.id.newPasswordEdit)).setText(password);
        ((EditText) dialog.findViewById(R.id.reEnterNewPasswordEdit)).setText(again);
        tap(dialog.findViewById(R.id.changePasswordButton));
    }

    /**
     * The tap on btFive brings More back, so the next row can be tested straight away.
     */
    private void assertOpens(int row, Class<? extends android.support.v4.app.Fragment> screen) {
        tap(row);
        waitForScreen(screen);
        tap(R.id.btFive);
        waitForScreen(LMCMoreFragment.class);
    }
}
