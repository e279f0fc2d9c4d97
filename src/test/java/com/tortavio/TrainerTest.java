/*
 * Tests the trainer's and the member's sides of team features, using a private team made for each
 * test. The app is driven through its screens, and server state is set up or checked with direct
 * API calls made as a given user (api, post, challenge, submit, notifications). openManageTeam and
 * openLiveCall both go through More. openLiveCall also records the starting intent in
 * lastCallIntent, which returnResult needs, so a call to returnResult must follow openLiveCall.
 * Several tests point the "tortavio.api.url" system property at a closed or wrong address and put
 * it back in finally, so later steps reach the backend again.
 */
package com.tortavio;

import android.Manifest;
import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.tortavio.activities.LMCButtonsHostActivity;
import com.tortavio.activities.LMCVirtualAssistantActivity;
import com.tortavio.backend.User;
import com.tortavio.fragments.LMCAssignmentHistoryFragment;
import com.tortavio.fragments.LMCChallengesFriendsListFragment;
import com.tortavio.fragments.LMCChatFragment;
import com.tortavio.fragments.LMCEditTrainerFragment;
import com.tortavio.fragments.LMCFitTestsAcceptChallengeFragment;
import com.tortavio.fragments.LMCManageTeamFragment;
import com.tortavio.fragments.LMCMoreFragment;
import com.tortavio.fragments.LMCSelectChatFragment;
import com.tortavio.fragments.LMCSelectTrainerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the trainer's and the user's side: assigning, manage team, a member's history, choosing a trainer, the live call. */
@RunWith(RobolectricTestRunner.class)
public class TrainerTest extends SocialTestBase {

    @Test
    public void trainerAssignsAFitTestToTheWholeTeam() {
        int team = privateTeam();
        User coach = newUser("trainer", team, 0);
        User first = newUser("user", team, coach.id);
        User second = newUser("user", team, coach.id);
        logIn(coach.email, "secret1");
        // Paying first lets the fit test open straight away instead of the subscription screen.
        payForChallenges();
        LMCFitTestsAcceptChallengeFragment detail = openFitTest("Lower Body", "Max Squats");
        waitFor("the fit test detail", () -> textOf(detail.getView()).contains("Max Squats"));
        tap(find(detail, R.id.friendChallengeImage));

        LMCChallengesFriendsListFragment members = waitForScreen(LMCChallengesFriendsListFragment.class);
        ListView list = find(members, R.id.challengesFriendsList);
        // The picker must list both team members before all are selected and the assignment is
        // submitted.
        waitFor("the team members", () -> items(list) == 2);
        tap(find(members, R.id.selectAllMembersCheckbox));
        tap(find(members, R.id.submitButton));

        waitForScreen(LMCFitTestsAcceptChallengeFragment.class);
        // Each member gets exactly one TrainerChallege notification from the coach, and their
        // first page of assignments, from index 0 to 10, holds exactly one entry.
        for (User member : List.of(first, second)) {
            assertEquals(1, notifications(member, "TrainerChallege", coach).size());
            assertEquals(1, api(member, "Trainer/GetUserAssignments", "{\"StartIndex\":\"0\",\"EndIndex\":\"10\"}")
                    .getAsJsonObject("jsonData").getAsJsonArray("TotalList").size());
        }
    }

    @Test
    public void manageTeamListsAllAndActiveMembers() {
        int team = privateTeam();
        User coach = newUser("trainer", team, 0);
        User active = named(newUser("user", team, coach.id), "Ada");
        User idle = named(newUser("user", team, coach.id), "Ivo");
        // A submission makes the first member the only active one.
        submit(active, 105, "22");

        logIn(coach.email, "secret1");
        LMCManageTeamFragment manage = openManageTeam(coach);
        ListView list = find(manage, R.id.teamMembersList);
        waitForRow(list, idle.fullName());
        // The All view lists both members, with the one who submitted first.
        assertEquals(List.of(active.fullName(), idle.fullName()), column(list, R.id.userNameText));

        tap(find(manage, R.id.activeLinear));
        waitFor("the active members", () -> items(list) == 1);
        assertEquals(List.of(active.fullName()), column(list, R.id.userNameText));
    }

    @Test
    public void memberOpensChatAndAssignmentHistory() {
        int team = privateTeam();
        User coach = newUser("trainer", team, 0);
        User member = named(newUser("user", team, coach.id), "Milo");
        challenge(coach, member, 105);

        logIn(coach.email, "secret1");
        ListView list = find(openManageTeam(coach), R.id.teamMembersList);
        // Tapping a member the trainer coaches opens a screen offering chat or assignment history.
        tap(waitForRow(list, member.fullName()));
        LMCSelectChatFragment select = waitForScreen(LMCSelectChatFragment.class);
        assertTrue(textOf(select.getView()).contains(member.fullName()));

        tap(find(select, R.id.assignmentLayout));
        LMCAssignmentHistoryFragment history = waitForScreen(LMCAssignmentHistoryFragment.class);
        ListView assignments = find(history, R.id.assignmentHistoryListView);
        waitForRow(assignments, "Max Squats");

        tap(find(history, R.id.backButtonLinear));
        tap(find(waitForScreen(LMCSelectChatFragment.class), R.id.chatLayout));
        LMCChatFragment chat = waitForScreen(LMCChatFragment.class);
        assertTrue(textOf(chat.getView()).contains(member.fullName()));
    }

    @Test
    public void assignmentHistoryRefreshesAndPagesAgainAfterAFailedPage() throws IOException {
        int team = privateTeam();
        User coach = newUser("trainer", team, 0);
        User member = named(newUser("user", team, coach.id), "Pia");
        // Thirty-one assignments are one more than the first page, which is expected to hold 30.
        // Loading the next page should then bring the count to 31.
        for (int i = 0; i < 31; i++) {
            challenge(coach, member, 105);
        }
        logIn(coach.email, "secret1");
        tap(waitForRow(find(openManageTeam(coach), R.id.teamMembersList), member.fullName()));
        tap(find(waitForScreen(LMCSelectChatFragment.class), R.id.assignmentLayout));
        LMCAssignmentHistoryFragment history = waitForScreen(LMCAssignmentHistoryFragment.class);
        ListView list = find(history, R.id.assignmentHistoryListView);
        waitFor("the first page", () -> items(list) == 30);

        // A pull to refresh empties the list until its answer comes (a scroll meanwhile is safe), then shows the first page again.
        pullToRefresh(find(history, R.id.assignmentsSwipeRefreshLayout));
        // Scrolling while the list is empty from the refresh checks that a scroll during that time
        // does no harm.
        list.scrollListBy(list.getHeight());
        waitFor("the refreshed page", () -> items(list) == 30);

        // A next page that fails, or answers an error status, removes the loading footer (a tap on it opens nothing).
        try {
            // Requests to a closed address fail. The tap on the last position, the loading footer,
            // must not open a screen.
            System.setProperty("tortavio.api.url", closedApiUrl());
            scrollToEnd(history, list);
            list.performItemClick(null, list.getCount() - 1, 0);
            waitFor("the footer to go", () -> list.getFooterViewsCount() == 0);
            assertTrue(top() instanceof LMCAssignmentHistoryFragment);
            // A path that does not exist gives an error status rather than a failed connection,
            // and the footer must go in that case as well.
            System.setProperty("tortavio.api.url", backend.baseUrl() + "missing/");
            scrollToEnd(history, list);
            waitFor("the footer to go", () -> list.getFooterViewsCount() == 0);
        } finally {
            // Putting the address back in finally keeps a failure here from leaving later steps
            // pointed at the closed one.
            System.setProperty("tortavio.api.url", backend.baseUrl());
        }
        scrollToEnd(history, list);
        // With the real address back, scrolling to the end loads the 31st item, so paging still
        // works after the two failures.
        waitFor("the second page", () -> items(list) == 31);

        // A refresh that fails after the phone turned still tells why, on the screen it was asked from.
        Activity left = current;
        // The number of dialogs shown so far lets the wait below skip the older ones. Only a new
        // dialog whose base context is the activity from before the rotation, and which has
        // messageText, counts.
        int shown = ShadowDialog.getShownDialogs().size();
        try {
            System.setProperty("tortavio.api.url", closedApiUrl());
            pullToRefresh(find(history, R.id.assignmentsSwipeRefreshLayout));
            rotate();
            waitFor("the failure's alert", () -> ShadowDialog.getShownDialogs().stream().skip(shown).anyMatch(d ->
                    ((ContextWrapper) d.getContext()).getBaseContext() == left && d.findViewById(R.id.messageText) != null));
        } finally {
            System.setProperty("tortavio.api.url", backend.baseUrl());
        }
    }

    @Test
    public void onlyMembersWhoChoseTheTrainerOpen() {
        int team = privateTeam();
        User coach = newUser("trainer", team, 0);
        User other = newUser("trainer", team, 0);
        User member = named(newUser("user", team, other.id), "Noor");

        logIn(coach.email, "secret1");
        LMCManageTeamFragment manage = openManageTeam(coach);
        tap(waitForRow(find(manage, R.id.teamMembersList), member.fullName()));
        // A member whose primary trainer is someone else does not open. A dialog names them with
        // msg_not_chosen_primary_trainer, and Manage team stays on top.
        assertTrue(textOf(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(app().getString(R.string.msg_not_chosen_primary_trainer, member.fullName())));
        assertTrue(top() instanceof LMCManageTeamFragment);
    }

    @Test
    public void userSeesTheirTrainerAndChoosesAnother() {
        int team = privateTeam();
        User mine = named(newUser("trainer", team, 0), "Tara");
        User next = named(newUser("trainer", team, 0), "Theo");
        User me = newUser("user", team, mine.id);

        logIn(me.email, "secret1");
        openMore(me);
        tap(find(top(), R.id.moreMyTrainerText));
        LMCEditTrainerFragment edit = waitForScreen(LMCEditTrainerFragment.class);
        assertTrue(textOf(edit.getView()).contains(mine.fullName()));

        tap(find(edit, R.id.editTrainerBtn));
        LMCSelectTrainerFragment select = waitForScreen(LMCSelectTrainerFragment.class);
        ListView trainers = find(select, R.id.trainerListView);
        // This local current hides the activity field of the same name, which is why the tab tap
        // below uses this.current. Trainer rows show names in upper case, and the present
        // trainer's row has no select control.
        View current = waitForRow(trainers, mine.fullName().toUpperCase());
        assertEquals(View.GONE, find(current, R.id.selectText).getVisibility());
        tap(find(waitForRow(trainers, next.fullName().toUpperCase()), R.id.selectText));

        LMCEditTrainerFragment changed = waitForScreen(LMCEditTrainerFragment.class);
        assertTrue(textOf(changed.getView()).contains(next.fullName()));
        assertTrue(textOf(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(app().getString(R.string.msg_trainer_selected_popup, next.fullName())));
        assertEquals(next.id, me.personalTrainerId);
        // The choice is stored on the user, and the newly chosen trainer gets exactly one
        // SelectPrimaryTrainer notification from the user.
        assertEquals(1, notifications(next, "SelectPrimaryTrainer", me).size());

        // More's "My trainer" now opens the new trainer without Home reloading the user.
        tap(this.current.findViewById(R.id.btFive));
        waitForScreen(LMCMoreFragment.class);
        tap(find(top(), R.id.moreMyTrainerText));
        assertTrue(textOf(waitForScreen(LMCEditTrainerFragment.class).getView()).contains(next.fullName()));
    }

    @Test
    public void aTrainerChosenAsTheScreenTurnsOpensNothingAndIsKept() {
        int team = privateTeam();
        User mine = newUser("trainer", team, 0);
        User next = named(newUser("trainer", team, 0), "Tove");
        User me = newUser("user", team, mine.id);
        logIn(me.email, "secret1");
        openMore(me);
        tap(find(top(), R.id.moreMyTrainerText));
        tap(find(waitForScreen(LMCEditTrainerFragment.class), R.id.editTrainerBtn));
        ListView trainers = find(waitForScreen(LMCSelectTrainerFragment.class), R.id.trainerListView);

        // The phone turns before the answer comes: the answer opens nothing, and My trainer then shows the new trainer.
        find(waitForRow(trainers, next.fullName().toUpperCase()), R.id.selectText).performClick();
        rotate();
        // The choice is awaited in the store before More is opened on the new activity.
        waitFor("the choice", () -> me.personalTrainerId == next.id);
        tap(current.findViewById(R.id.btFive));
        waitForScreen(LMCMoreFragment.class);
        tap(find(top(), R.id.moreMyTrainerText));
        assertTrue(textOf(waitForScreen(LMCEditTrainerFragment.class).getView()).contains(next.fullName()));
    }

    @Test
    public void trainerStartsTheLiveCallAndEndsItForEveryone() {
        int team = privateTeam();
        User coach = named(newUser("trainer", team, 0), "Lena");
        User member = newUser("user", team, coach.id);

        logIn(coach.email, "secret1");
        Activity call = openLiveCall(coach);
        // The trainer's own video is labelled with the trainer's name followed by " (Trainer)".
        waitFor("the trainer's video", () -> textOf(call.getWindow().getDecorView()).contains(coach.fullName() + " (Trainer)"));
        // A member can now join the team's session.
        assertTrue(api(member, "LiveStreaming/GetTokenForUserStreaming", "{\"TeamId\":\"" + team + "\"}").has("SessionId"));

        tap(call.findViewById(R.id.endCall));
        waitFor("the call to close", call::isFinishing);
        // The trainer's end call closes the screen and also ends the session, so the member's
        // request no longer has a SessionId.
        waitFor("the session to end", () -> !liveCallOpen(member, team));
    }

    @Test
    public void userJoinsTheTrainersLiveCallOrIsToldThereIsNone() {
        int team = privateTeam();
        User coach = newUser("trainer", team, 0);
        User me = named(newUser("user", team, coach.id), "Jo");

        logIn(me.email, "secret1");
        // The host is saved before the call screen starts, because the call's result has to be
        // handed back to it.
        LMCButtonsHostActivity host = (LMCButtonsHostActivity) current;
        Activity none = openLiveCall(me);
        // When no session exists, the call screen finishes by itself. Its result, passed back to
        // the host, makes the host show the no-call message.
        waitFor("the call screen to close", none::isFinishing);
        returnResult(host, none);
        waitFor("the message", () -> "Your trainer has not started a live call yet.".equals(alertMessage()));
        ShadowDialog.getLatestDialog().dismiss();

        // The trainer's session is started through the API rather than the UI, so the member's
        // second attempt finds it open.
        api(coach, "LiveStreaming/StartTokBoxCall", "{\"TeamId\":\"" + team + "\"}");
        Activity call = openLiveCall(me);
        waitFor("the user's video", () -> textOf(call.getWindow().getDecorView()).contains(me.fullName() + " (User)"));
        assertFalse(call.isFinishing());
        tap(call.findViewById(R.id.endCall));
        waitFor("the call to close", call::isFinishing);
        // Leaving does not end the trainer's session.
        assertTrue(liveCallOpen(me, team));
    }

    private LMCManageTeamFragment openManageTeam(User coach) {
        openMore(coach);
        tap(find(top(), R.id.moreManageTeamText));
        return waitForScreen(LMCManageTeamFragment.class);
    }

    /** More, then the live PT row (camera and microphone allowed); returns the started call screen. */
    private Activity openLiveCall(User user) {
        // The permissions are granted ahead of time so the call screen can start without asking
        // for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH);
        openMore(user);
        tap(find(top(), R.id.moreLivePtText));
        // The call screen is found as the next activity the current one started, launched from
        // that intent, and the intent is kept for returnResult.
        Intent started = shadowOf(current).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(LMCVirtualAssistantActivity.class.getName(), started.getComponent().getClassName());
        Activity call = launch(started);
        lastCallIntent = started;
        return call;
    }

    /**
     * Set only by openLiveCall and read by returnResult. It is null until a call screen has been
     * opened.
     */
    private Intent lastCallIntent;

    /** Hands the finished call screen's result back to the screen that started it. */
    private void returnResult(Activity host, Activity call) {
        // The host gets the intent that started the call, together with the call's result code and
        // result intent, as if the call screen had returned normally. The 100 ms idle gives the
        // host time to react.
        shadowOf(host).receiveResult(lastCallIntent, shadowOf(call).getResultCode(), shadowOf(call).getResultIntent());
        idle(100);
    }

    /**
     * True while the team's streaming-token answer for the member includes a SessionId.
     */
    private static boolean liveCallOpen(User member, int team) {
        return post(member, "LiveStreaming/GetTokenForUserStreaming", "{\"TeamId\":\"" + team + "\"}").has("SessionId");
    }
}
