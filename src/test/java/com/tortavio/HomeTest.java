/*
 * Drives the app under Robolectric from login into the home screen and the screens that its tiles
 * and search bar open. The tests check view text and visibility, the intents the activity starts
 * and the alert dialogs it shows. Each test seeds accounts through newUser or assign, logs in and
 * waits for a fragment to reach the top. It then taps views and polls with waitFor until the
 * expected state appears. Failure cases redirect requests by setting the tortavio.api.url system
 * property. A finally block puts the backend's base URL back, so a failed wait cannot leave later
 * steps talking to a broken address.
 */
package com.tortavio;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.tortavio.backend.User;
import com.tortavio.fragments.LMCFitTestsAcceptChallengeFragment;
import com.tortavio.fragments.LMCHomeFragment;
import com.tortavio.fragments.LMCMyAssignmentsFragment;
import com.tortavio.fragments.LMCNutritionFragment;
import com.tortavio.fragments.LMCSearchFragment;
import com.tortavio.fragments.LMCTeamMembersFragment;
import com.tortavio.fragments.LMCTrainerProfileFragment;
import com.tortavio.interfaces.LMCDataServiceApi;
import com.tortavio.model.LMCLoginRequest;
import com.tortavio.model.LMCPostChallengeFriendsList;
import com.tortavio.model.LMCPostChallengeFriendsRequest;
import com.tortavio.network.LMCRestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home dashboard, team members, search, nutrition and my assignments, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {

    @Test
    public void homeShowsTeamCountsBadgesAndOpensALinkTile() throws IOException {
        User u = newUser("user", 2, 2);
        // The assignment is posted before the user logs in, so the home screen's first load
        // already counts it in the badges checked below.
        assign("coach.alpha@example.com", u, "101");
        logIn(u.email, "secret1");
        waitForScreen(LMCHomeFragment.class);
        waitForText("Team Alpha");
        // A user-role account gets the user panel; the trainer test below checks the opposite
        // case.
        assertEquals(View.VISIBLE, view(R.id.parentLayoutForUser).getVisibility());
        assertEquals("1", text(R.id.assignmentsBadgeText));
        assertEquals("1", text(R.id.challengesBadgeText));
        assertEquals("1", text(R.id.coachingBadgeText));
        assertEquals("0", text(R.id.completedCountText));

        tap(R.id.equipmentLayout);
        // The link tile leaves the app: Robolectric records the started intent, and
        // getNextStartedActivity returns and consumes it.
        Intent started = shadowOf(current).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://links.example/equipment", started.getDataString());
    }

    @Test
    public void trainerGetsTrainerPanelAndATileWithoutLinkAlerts() {
        User trainer = newUser("trainer", 0, 0);
        logIn(trainer.email, "secret1");
        waitForScreen(LMCHomeFragment.class);
        // The panel may not be set yet when the home screen first appears, so its visibility is
        // polled rather than asserted at once.
        waitFor("trainer panel", () -> view(R.id.parentLayoutForTrainer).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.parentLayoutForUser).getVisibility());

        tap(R.id.equipmentLayoutForTrainer);
        // The trainer's tile has no link, so the tap shows the invalid-URL alert, and the null
        // below confirms that no intent was started either.
        assertEquals(app().getString(R.string.my_equipment_url_invalid), alertMessage());
        assertNull(shadowOf(current).getNextStartedActivity());
    }

    @Test
    public void teamMembersFollowAndUnfollow() {
        User u = newUser("user", 3, 3);
        logIn(u.email, "secret1");
        waitForScreen(LMCHomeFragment.class);
        waitForText("Team Bravo");
        tap(R.id.myTeamLayout);
        waitForScreen(LMCTeamMembersFragment.class);
        ListView members = inTop(R.id.teamMembersList);

        tap(row(members, "Bella Cruz").findViewById(R.id.teamMembersFollowUnfollowImage));
        // u.following is the backend's record for this user, so the wait proves the follow reached
        // the server, not just the row's label.
        waitFor("follow held", () -> u.following.contains(14));
        waitFor("Unfollow label", () -> textOf(row(members, "Bella Cruz")).contains("Unfollow"));

        // The row is looked up again because the list may have redrawn it after the follow, which
        // leaves the earlier view stale.
        tap(row(members, "Bella Cruz").findViewById(R.id.teamMembersFollowUnfollowImage));
        waitFor("unfollow held", () -> !u.following.contains(14));
        waitFor("Follow label", () -> !textOf(row(members, "Bella Cruz")).contains("Unfollow"));
    }

    @Test
    public void teamMembersPageAgainAfterAFailedPageAndShowOnceAfterAResume() throws IOException {
        int team = FriendChallengesTest.privateTeam();
        User u = newUser("user", team, 0);
        // Eleven more members make twelve with u, so the first page of ten leaves two for the
        // next: 10 + 2 = 12.
        for (int i = 0; i < 11; i++) {
            newUser("user", team, 0);
        }
        logIn(u.email, "secret1");
        waitForScreen(LMCHomeFragment.class);
        waitFor("user panel", () -> view(R.id.parentLayoutForUser).getVisibility() == View.VISIBLE);
        tap(R.id.myTeamLayout);
        LMCTeamMembersFragment screen = waitForScreen(LMCTeamMembersFragment.class);
        ListView members = inTop(R.id.teamMembersList);
        waitFor("the first page", () -> FriendChallengesTest.items(members) == 10);

        // A next page that fails, or answers with an error, takes its footer away and can be asked for again.
        try {
            // The first scroll's request fails outright, and the second, sent under a missing/
            // path, gets an error reply; after each one the footer must be gone before the list is
            // scrolled again.
            System.setProperty("tortavio.api.url", closedApiUrl());
            FriendChallengesTest.scrollToEnd(screen, members);
            waitFor("the footer gone after the failure", () -> members.getFooterViewsCount() == 0);
            System.setProperty("tortavio.api.url", backend.baseUrl() + "missing/");
            FriendChallengesTest.scrollToEnd(screen, members);
            waitFor("the footer gone after the error", () -> members.getFooterViewsCount() == 0);
        } finally {
            // Restored even if a wait times out, so the final scroll reaches the working backend.
            System.setProperty("tortavio.api.url", backend.baseUrl());
        }
        FriendChallengesTest.scrollToEnd(screen, members);
        waitFor("the last page", () -> FriendChallengesTest.items(members) == 12);

        // Back from the background, the list asks past its last row: a member who joined meanwhile is added once.
        newUser("user", team, 0);
        // The new member makes thirteen, and pausing then resuming the activity by hand triggers
        // the reload; the exact 13 below, not 14, shows that only the newcomer is added.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(current);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(current);
        waitFor("the reloaded page", () -> FriendChallengesTest.items(members) > 12);
        assertEquals(13, FriendChallengesTest.items(members));

        // A refresh whose error comes after back was pressed shows the error over home.
        Dialog before = ShadowDialog.getLatestDialog();
        // The newest dialog is remembered first, so the wait accepts only a dialog opened after
        // this point.
        System.setProperty("tortavio.api.url", backend.baseUrl() + "missing/");
        try {
            pullToRefresh(inTop(R.id.activity_main_swipe_refresh_layout));
            // Back is pressed while the failing refresh is still in flight, and
            // executePendingTransactions pops the screen at once, so home is on top when the error
            // arrives.
            inTop(R.id.backButtonLinear).performClick();
            ((FragmentActivity) current).getSupportFragmentManager().executePendingTransactions();
            waitFor("the error", () -> ShadowDialog.getLatestDialog() != before && app().getString(R.string.error).equals(alertMessage()));
        } finally {
            System.setProperty("tortavio.api.url", backend.baseUrl());
        }
        assertTrue(top() instanceof LMCHomeFragment);
    }

    @Test
    public void searchFindsATrainerAndOpensTheProfile() {
        logIn("fiona@example.com", "fiona123");
        waitForScreen(LMCHomeFragment.class);
        tap(R.id.searchBarEt);
        waitForScreen(LMCSearchFragment.class);
        // Typing into the field starts the search; row waits until the result is laid out.
        this.<TextView>inTop(R.id.searchBarEt).setText("Adam");
        ListView results = inTop(R.id.searchListView);
        clickRow(results, row(results, "Adam Reed"));
        // The profile screen gets the trainer's id, here 2, as its UserId argument.
        assertEquals("2", waitForScreen(LMCTrainerProfileFragment.class).getArguments().getString("UserId"));
    }

    @Test
    public void searchNeedsThreeLettersAndListsTrainersUsersThenChallenges() {
        // Both accounts share a last name that contains the query, so one search returns a
        // trainer, a user and the Max Squats challenge together.
        User trainer = newUser("trainer", 0, 0);
        trainer.lastName = "Squatsworth";
        User user = newUser("user", 0, 0);
        user.lastName = "Squatsworth";
        logIn("fiona@example.com", "fiona123");
        waitForScreen(LMCHomeFragment.class);
        tap(R.id.searchBarEt);
        waitForScreen(LMCSearchFragment.class);
        TextView bar = inTop(R.id.searchBarEt);
        ListView results = inTop(R.id.searchListView);

        bar.setText("Sq");
        // Two letters are below the three-letter minimum, so after half a second the adapter must
        // still hold nothing.
        idle(500);
        assertEquals(0, results.getAdapter().getCount());

        bar.setText("Squats");
        View challenge = row(results, "Max Squats");
        // Positions in the list give the order: trainer before user before challenge.
        int trainerAt = results.getPositionForView(row(results, trainer.fullName()));
        int userAt = results.getPositionForView(row(results, user.fullName()));
        assertTrue(trainerAt < userAt);
        assertTrue(userAt < results.getPositionForView(challenge));

        clickRow(results, challenge);
        // The challenge row opens the accept screen with its id, 105, as the challengeId argument.
        assertEquals("105", waitForScreen(LMCFitTestsAcceptChallengeFragment.class).getArguments().getString("challengeId"));
    }

    @Test
    public void nutritionRowOpensItsLink() {
        logIn("fiona@example.com", "fiona123");
        waitForScreen(LMCHomeFragment.class);
        waitFor("user panel", () -> view(R.id.parentLayoutForUser).getVisibility() == View.VISIBLE);
        tap(R.id.nutritionLayout);
        waitForScreen(LMCNutritionFragment.class);
        ListView list = inTop(R.id.nutritionListView);
        // Each poll idles first so the list can lay out rows from the reply; more than one child
        // is needed because the second row is clicked.
        waitFor("nutrition rows", () -> {
            idle(20);
            return list.getChildCount() > 1;
        });

        clickRow(list, list.getChildAt(1));
        Intent started = shadowOf(current).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://links.example/nutrition/lunch", started.getDataString());
    }

    @Test
    public void nutritionErrorReachingARotatedScreenShowsTheAlert() {
        logIn("fiona@example.com", "fiona123");
        waitForScreen(LMCHomeFragment.class);
        waitFor("user panel", () -> view(R.id.parentLayoutForUser).getVisibility() == View.VISIBLE);
        // The screen is rotated before its list arrives; the error reply reaching the left screen is handled, not thrown.
        Activity left = current;
        System.setProperty("tortavio.api.url", backend.baseUrl() + "missing/");
        try {
            view(R.id.nutritionLayout).performClick();
            // left keeps the activity that sent the request; recreate replaces it, so the error
            // reply reaches an activity that is no longer shown.
            left.recreate();
            // Among all shown dialogs, the wanted one belongs to the left activity, found through
            // the dialog context's base, and shows the error text.
            waitFor("the left screen's alert", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d ->
                    ((ContextWrapper) d.getContext()).getBaseContext() == left
                            && textOf(d.getWindow().getDecorView()).contains(app().getString(R.string.error))));
        } finally {
            System.setProperty("tortavio.api.url", backend.baseUrl());
        }
    }

    @Test
    public void myAssignmentsShowTheTrainersAssignment() throws IOException {
        User u = newUser("user", 2, 2);
        // Challenge 105 is the one shown as Max Squats, as the search test also finds.
        assign("coach.alpha@example.com", u, "105");
        logIn(u.email, "secret1");
        waitForScreen(LMCHomeFragment.class);
        waitFor("assignments badge", () -> "1".equals(text(R.id.assignmentsBadgeText)));
        tap(R.id.assignmentsLayout);
        waitForScreen(LMCMyAssignmentsFragment.class);
        ListView list = inTop(R.id.myAssignmentsListView);
        // The row names the trainer who made the assignment.
        assertTrue(textOf(row(list, "Max Squats")).contains("Adam Reed"));
        assertFalse(screenText().contains("No assignments yet"));

        // A declined assignment is gone from the list that the decline returns to.
        clickRow(list, row(list, "Max Squats"));
        LMCFitTestsAcceptChallengeFragment detail = waitForScreen(LMCFitTestsAcceptChallengeFragment.class);
        waitFor("the fit test detail", () -> textOf(detail.getView()).contains("Do as many squats"));
        // The wait needs the screen, its view and the empty text together, because the screen can
        // be on top before its view or new list exist.
        tap(detail.getView().findViewById(R.id.declineButton));
        waitFor("my assignments without the declined one", () -> top() instanceof LMCMyAssignmentsFragment
                && top().getView() != null && inTop(R.id.noAssignmentsText).getVisibility() == View.VISIBLE);
        assertEquals(0, this.<ListView>inTop(R.id.myAssignmentsListView).getAdapter().getCount());
    }

    // ---- helpers (also used by TeamsTest)

    /** A trainer's assignment: the trainer sends the challenge to the user through the stand-in's API. */
    static void assign(String trainerEmail, User to, String challengeId) throws IOException {
        // Logs in as the trainer with a fixed password and takes the token from the reply body. It
        // then sends the challenge to a single friend entry that carries the user's id; a failed
        // login surfaces as a NullPointerException on the body.
        LMCDataServiceApi api = new LMCRestClient().getApi();
        String token = api.loginRequest(new LMCLoginRequest(trainerEmail, "coach123", "", "android", "false", "com.tortavio"))
                .execute().body().getJsonData().getTokenId();
        LMCPostChallengeFriendsList friend = new LMCPostChallengeFriendsList();
        friend.setCredUserId(String.valueOf(to.id));
        api.getPostChallengeToFriendRequest("Basic " + token, new LMCPostChallengeFriendsRequest(challengeId,
                Collections.singletonList(friend), "false", "false", "false", new ArrayList<>())).execute();
    }

    String text(int id) {
        return this.<TextView>view(id).getText().toString();
    }

    /** The shown row of a list whose texts contain the given text, once the list has laid it out. */
    static View row(ListView list, String text) {
        // A one-element array carries the found row out of the lambda, which cannot assign to a
        // local.
        View[] found = new View[1];
        waitFor("row '" + text + "'", () -> {
            // Only children that are currently laid out are searched, so a row scrolled out of
            // view is not found; idling first lets a new reply be drawn.
            idle(20);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (textOf(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
