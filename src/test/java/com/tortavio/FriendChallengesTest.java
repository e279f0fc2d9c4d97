/*
 * Exercises the challenge flows through the screens against the backend. These cover sending a
 * challenge to friends after submitting a fit test result, the rules for sending, finding and
 * declining a pending challenge, and the leaderboard and history of completed challenges for
 * counts, times and fractional weights. Other users and their results are set up through the
 * backend's HTTP API, acting as those users. SocialTestBase gives each test a team that no other
 * test uses, helpers that walk the fit test screens, and ListView helpers that lay a list out at a
 * fixed size before reading its rows.
 */
package com.tortavio;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tortavio.backend.Store;
import com.tortavio.backend.User;
import com.tortavio.fragments.LMCChallengeTabsFragment;
import com.tortavio.fragments.LMCChallengesFriendsListFragment;
import com.tortavio.fragments.LMCCompletedChallengesFragment;
import com.tortavio.fragments.LMCFitTestsAcceptChallengeFragment;
import com.tortavio.fragments.LMCFitTestsStartChallengeFragment;
import com.tortavio.fragments.LMCHistoryListFragment;
import com.tortavio.fragments.LMCLeaderBoardFragment;
import com.tortavio.fragments.LMCPendingChallengesFragment;
import com.tortavio.utils.LMCUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Challenging friends after a result, pending challenges, declining, completed with leaderboard and history. */
@RunWith(RobolectricTestRunner.class)
public class FriendChallengesTest extends SocialTestBase {

    @Test
    public void challengeFriendsAfterAResult() {
        int team = privateTeam();
        User me = newUser("user", team, 0);
        User quinn = named(newUser("user", team, 0), "Quinn");
        // Eleven more teammates plus the named friend make twelve friends, so a first page of ten
        // leaves two for the second page.
        for (int i = 0; i < 11; i++) {
            newUser("user", team, 0);
        }
        logIn(me.email, "secret1");
        payForChallenges();
        submitSquats("25");

        LMCChallengesFriendsListFragment friends = waitForScreen(LMCChallengesFriendsListFragment.class);
        ListView list = find(friends, R.id.challengesFriendsList);
        waitFor("the first page of friends", () -> items(list) == 10);
        // Scrolling to the end of the list loads the next page.
        layOut(list);
        // The screen's scroll listener is called directly with the idle state after layout; that
        // is where it decides to load the next page.
        friends.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor("the second page of friends", () -> items(list) == 12);

        ((EditText) find(friends, R.id.searchEditText)).setText("quinn");
        tap(find(friends, R.id.searchImage));
        waitFor("the filtered list", () -> items(list) == 1);
        tap(find(row(list, "Quinn"), R.id.friendSelectedCheckbox));
        tap(find(friends, R.id.submitButton));

        waitForScreen(LMCChallengeTabsFragment.class);
        waitFor("the completed list", () -> topChild() instanceof LMCCompletedChallengesFragment);
        waitForText("Max Squats");
        // The backend records exactly one FriendChallege notification from the sender and one
        // pending challenge for the chosen friend.
        assertEquals(1, notifications(quinn, "FriendChallege", me).size());
        assertEquals(1, challengesPending(quinn).size());
    }

    @Test
    public void sendingNeedsAChosenFriendAndNoThanksSendsNothing() {
        int team = privateTeam();
        User me = newUser("user", team, 0);
        User friend = newUser("user", team, 0);
        logIn(me.email, "secret1");
        payForChallenges();
        submitSquats("18");

        LMCChallengesFriendsListFragment friends = waitForScreen(LMCChallengesFriendsListFragment.class);
        ListView list = find(friends, R.id.challengesFriendsList);
        waitFor("the friends list", () -> items(list) == 1);
        // A user's list has no select-all row (that is for trainers).
        assertEquals(0, list.getHeaderViewsCount());
        // Submitting with nobody checked shows the select_friend alert; the alert is dismissed
        // before the next tap.
        tap(find(friends, R.id.submitButton));
        assertEquals(app().getString(R.string.select_friend), alertMessage());
        ShadowDialog.getLatestDialog().dismiss();

        // No thanks moves on to the completed list without sending a challenge, so the friend gets
        // neither a pending entry nor a notification.
        tap(find(friends, R.id.noThanksButton));
        waitForScreen(LMCChallengeTabsFragment.class);
        waitFor("the completed list", () -> topChild() instanceof LMCCompletedChallengesFragment);
        assertTrue(challengesPending(friend).isEmpty());
        assertTrue(notifications(friend, "FriendChallege", me).isEmpty());
    }

    @Test
    public void challengedFriendFindsItInPendingAndOpensIt() {
        int team = privateTeam();
        User sender = named(newUser("user", team, 0), "Sasha");
        User me = newUser("user", team, 0);
        // The sender submits a result of 31 before challenging, so the pending row can show the
        // sender's result.
        api(sender, "Challenge/SubmitResult", "{\"ChallengeId\":\"105\",\"ResultValue\":\"31\"}");
        challenge(sender, me, 105);
        assertEquals(1, notifications(me, "FriendChallege", sender).size());

        logIn(me.email, "secret1");
        // Waits for Home to store the user's details before moving on to the challenges screen.
        waitForDetails(me);
        payForChallenges();
        // The count reads 1 for the one challenge sent.
        assertEquals("1", ((TextView) find(top(), R.id.pendingChallengeCountText)).getText().toString());
        tap(find(top(), R.id.pendingLinear));
        LMCPendingChallengesFragment pending = waitForChild(LMCPendingChallengesFragment.class);
        ListView list = find(pending, R.id.pendingChallengeList);
        View row = waitForRow(list, "Sasha");
        assertTrue(textOf(row).contains("Max Squats"));
        assertTrue(textOf(row).contains("31"));

        clickRow(list, row);
        LMCFitTestsAcceptChallengeFragment detail = waitForScreen(LMCFitTestsAcceptChallengeFragment.class);
        waitFor("the fit test detail", () -> textOf(detail.getView()).contains("Do as many squats"));
    }

    @Test
    public void declinedChallengeLeavesPending() {
        int team = privateTeam();
        User sender = named(newUser("user", team, 0), "Dana");
        User me = newUser("user", team, 0);
        challenge(sender, me, 105);

        logIn(me.email, "secret1");
        payForChallenges();
        tap(find(top(), R.id.pendingLinear));
        ListView list = find(waitForChild(LMCPendingChallengesFragment.class), R.id.pendingChallengeList);
        clickRow(list, waitForRow(list, "Dana"));
        LMCFitTestsAcceptChallengeFragment detail = waitForScreen(LMCFitTestsAcceptChallengeFragment.class);
        waitFor("the fit test detail", () -> textOf(detail.getView()).contains("Max Squats"));
        // Declining returns to the challenge tabs and removes the challenge from the backend's
        // pending list.
        tap(find(detail, R.id.declineButton));
        waitFor("the challenge tabs again", () -> top() instanceof LMCChallengeTabsFragment);

        assertTrue(challengesPending(me).isEmpty());
        tap(find(top(), R.id.pendingLinear));
        LMCPendingChallengesFragment pending = waitForChild(LMCPendingChallengesFragment.class);
        TextView none = find(pending, R.id.noPendingDataText);
        // An empty pending list shows noPendingDataText, and its adapter holds no items.
        waitFor("the empty pending list", () -> none.getVisibility() == View.VISIBLE);
        assertEquals(0, ((ListView) find(pending, R.id.pendingChallengeList)).getAdapter().getCount());
    }

    @Test
    public void completedShowsLeaderboardHistoryAndRepeat() {
        int team = privateTeam();
        User me = named(newUser("user", team, 0), "Mira");
        User best = named(newUser("user", team, 0), "Blake");
        User last = named(newUser("user", team, 0), "Lowe");
        // Three results by the signed-in user (20, 35 and 30) and one each by two others (45 and
        // 12); submit sleeps between calls so the stored times differ.
        submit(me, 105, "20");
        submit(best, 105, "45");
        submit(me, 105, "35");
        submit(last, 105, "12");
        submit(me, 105, "30");

        logIn(me.email, "secret1");
        payForChallenges();
        ListView board = openLeaderBoard("Max Squats");
        waitFor("the leaderboard", () -> items(board) >= 3);
        // The own row comes first with its best; the others keep the ranking of the stored bests (all users' results).
        assertRanked(board, me, "35", best, last);

        ListView history = openHistory();
        waitFor("the history rows", () -> history.getAdapter() != null && items(history) == 3);
        // For counts, history lists the results best first, so 35, then 30, then 20, and marks the
        // first row as the personal best.
        assertEquals(List.of("35", "30", "20"), column(history, R.id.resultText));
        assertEquals(View.VISIBLE, find(rows(history).get(0), R.id.personalBestText).getVisibility());

        // Repeat opens the same fit test's detail screen again.
        tap(find(top(), R.id.repeatText));
        LMCFitTestsAcceptChallengeFragment detail = waitForScreen(LMCFitTestsAcceptChallengeFragment.class);
        waitFor("the fit test detail", () -> textOf(detail.getView()).contains("Max Squats"));
    }

    @Test
    public void timeResultsRankLowestFirstOnLeaderboardAndHistory() throws InterruptedException {
        int team = privateTeam();
        User me = newUser("user", team, 0);
        User fast = newUser("user", team, 0);
        User slow = newUser("user", team, 0);
        // Times rank lower first: the user's best of 08:10, 07:20 and 07:45 is 07:20, with 06:05
        // ranked above it and 09:30 below.
        submit(me, 104, "00:08:10");
        submit(fast, 104, "00:06:05");
        submit(me, 104, "00:07:20");
        submit(slow, 104, "00:09:30");
        submit(me, 104, "00:07:45");

        logIn(me.email, "secret1");
        payForChallenges();
        ListView board = openLeaderBoard("Mile Run for Time");
        waitFor("the leaderboard", () -> items(board) >= 3);
        assertRanked(board, me, "00:07:20", fast, slow);

        ListView history = openHistory();
        waitFor("the history rows", () -> history.getAdapter() != null && items(history) == 3);
        // For times, history sorts ascending.
        assertEquals(List.of("00:07:20", "00:07:45", "00:08:10"), column(history, R.id.resultText));

        // A refresh whose answer comes after back left the leaderboard changes nothing.
        Fragment left = topLeaderBoardChild();
        // The refresh starts and back is pressed at once, so the refresh's answer arrives for a
        // screen that is already gone.
        pullToRefresh(find(left, R.id.personalChallengeListSwipeRefreshLayout));
        top().getChildFragmentManager().popBackStack();
        top().getChildFragmentManager().executePendingTransactions();
        waitFor("the completed list", () -> topChild() instanceof LMCCompletedChallengesFragment && !LMCUtils.getProgressDialog().isShowing());
        // Real time passes so the backend's answer can come back, then the looper idles to deliver
        // it; the old screen must still be detached afterwards.
        Thread.sleep(300);
        idle(100);
        assertFalse(left.isAdded());
    }

    @Test
    public void fractionalWeightShowsOnLeaderboardAndHistory() {
        User me = newUser("user", privateTeam(), 0);
        // A decimal result must show as 150.5 on both lists.
        submit(me, 103, "150.5");

        logIn(me.email, "secret1");
        payForChallenges();
        ListView board = openLeaderBoard("Deadlift One Rep Max");
        waitFor("the leaderboard", () -> items(board) == 1);
        assertEquals(List.of("150.5"), column(board, R.id.resultText));

        ListView history = openHistory();
        waitFor("the history rows", () -> history.getAdapter() != null && items(history) == 1);
        assertEquals(List.of("150.5"), column(history, R.id.resultText));
    }

    /** Opens the leaderboard of a completed challenge from the challenges' Completed tab. */
    private ListView openLeaderBoard(String challenge) {
        // Opens the Completed tab, then taps the leaderBoardLinear view inside the named
        // challenge's row.
        tap(find(top(), R.id.completedLinear));
        ListView completed = find(waitForChild(LMCCompletedChallengesFragment.class), R.id.challengesCompletedList);
        tap(find(waitForRow(completed, challenge), R.id.leaderBoardLinear));
        return find(waitForChild(LMCLeaderBoardFragment.class), R.id.globalChallengeList);
    }

    /** Opens the own history from the leaderboard shown. */
    private ListView openHistory() {
        tap(find(top(), R.id.historyText));
        // History replaces the leaderboard inside the leaderboard screen's own frame, so it is
        // found through topLeaderBoardChild.
        waitFor("the history list", () -> topLeaderBoardChild() instanceof LMCHistoryListFragment);
        return find(topLeaderBoardChild(), R.id.personalChallengeList);
    }

    /** The own row first with its best result, then the others by rank, the better one ranked above the own row, the worse one below. */
    private static void assertRanked(ListView board, User me, String myBest, User better, User worse) {
        // Row 0 is the user's own entry; the other rows are numbered 1, 2 and so on, skipping the
        // own rank. With an own rank of 2 among three, rows 1 and 2 carry ranks 1 and 3.
        List<String> ranks = column(board, R.id.rankText), names = column(board, R.id.userNameText);
        assertEquals(me.fullName(), names.get(0));
        assertEquals(myBest, column(board, R.id.resultText).get(0));
        int mine = Integer.parseInt(ranks.get(0));
        for (int i = 1; i < ranks.size(); i++) {
            assertEquals(i < mine ? i : i + 1, Integer.parseInt(ranks.get(i)));
        }
        // The better user's rank number is lower than the own rank, and the worse user's is
        // higher.
        assertTrue(Integer.parseInt(ranks.get(names.indexOf(better.fullName()))) < mine);
        assertTrue(Integer.parseInt(ranks.get(names.indexOf(worse.fullName()))) > mine);
    }

    /** From the All tab to the Max Squats fit test, entering the count and submitting it. */
    private void submitSquats(String reps) {
        LMCFitTestsAcceptChallengeFragment detail = openFitTest("Lower Body", "Max Squats");
        waitFor("the fit test detail", () -> textOf(detail.getView()).contains("Max Squats"));
        tap(find(detail, R.id.startChallengeButton));
        LMCFitTestsStartChallengeFragment start = waitForScreen(LMCFitTestsStartChallengeFragment.class);
        TextView tapToStart = find(start, R.id.tapToStartText);
        // tapToStart is tapped only once parentLinear is visible, that is, once the clock is
        // shown.
        waitFor("the fit test clock", () -> find(start, R.id.parentLinear).getVisibility() == View.VISIBLE);
        tap(tapToStart);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.resultEditText)).setText(reps);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submitButton));
    }
}

/** Steps and stand-in calls shared by the challenge, trainer and chat tests. */
abstract class SocialTestBase extends AppTestBase {

    /**
     * Counts the teams handed out in this JVM, so that successive calls add a growing amount.
     */
    private static int sTeams;

    /** A team id no other test uses, so its members (and so a user's friends) are only the test's own users. */
    protected static int privateTeam() {
        // Adds 7000, the store's next id and the per-call counter, so each call gets a larger id
        // than the one before.
        return 7000 + backend.store().nextId() + (++sTeams);
    }

    protected static User named(User user, String firstName) {
        // The user id is appended so the first name is unique among users, since rows are found by
        // this text.
        user.firstName = firstName + user.id;
        return user;
    }

    /** The More tab, once Home has loaded the user's details (More and its rows read them). */
    protected void openMore(User user) {
        waitForDetails(user);
        tap(current.findViewById(R.id.btFive));
        waitForScreen(com.tortavio.fragments.LMCMoreFragment.class);
    }

    /** Waits until Home has stored the signed-in user's details. */
    protected static void waitForDetails(User user) {
        waitFor("the user's details", () -> {
            // Home's stored holder is matched by email, ignoring case, so details left by another
            // user do not count.
            com.tortavio.model.UserDetailHolder holder = com.tortavio.singleton.LMCSingletonObjectHolder.getLmcSingletonObjectHolder().getUserDetailHolder();
            return holder != null && user.email.equalsIgnoreCase(holder.getEmail());
        });
    }

    /** All tab, Fitness tests tile, the body zone, then the fit test: its detail screen. */
    protected LMCFitTestsAcceptChallengeFragment openFitTest(String zone, String name) {
        // Waits until the current child screen has a view with fitnessLayout in it, which marks
        // the All tab as shown.
        waitFor("the All tab", () -> topChild() != null && topChild().getView() != null
                && topChild().getView().findViewById(R.id.fitnessLayout) != null);
        tap(find(topChild(), R.id.fitnessLayout));
        waitFor("the fitness tests", () -> top() instanceof com.tortavio.fragments.LMCFitnessTestsListFragment);
        ListView zones = find(top(), R.id.fitnessTestsList);
        clickRow(zones, waitForRow(zones, zone));
        waitFor("the body zone's tests", () -> top() instanceof com.tortavio.fragments.LMCFitTestChallengeListFragment);
        ListView tests = find(top(), R.id.fittestboxcategorylist);
        clickRow(tests, waitForRow(tests, name));
        return waitForScreen(LMCFitTestsAcceptChallengeFragment.class);
    }

    /** The page shown inside the leaderboard screen (leaderboard or history). */
    protected Fragment topLeaderBoardChild() {
        Fragment board = topChild();
        if (board == null) {
            return null;
        }
        // Null until a page is attached to the board's frame.
        return board.getChildFragmentManager().findFragmentById(R.id.tabChallangeCompletedLeaderBoardFrameLayout);
    }

    /** Lays the list out at phone size so that its rows exist. */
    protected static void layOut(ViewGroup list) {
        idle(20);
        // 1080 by 5000 pixels is tall enough for many rows to exist as children at once.
        int width = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY);
        list.measure(width, height);
        list.layout(0, 0, 1080, 5000);
    }

    /** Shows the list's last row and reports the idle scroll state to the screen, as a finger lifted at the bottom would. */
    protected static void scrollToEnd(AbsListView.OnScrollListener screen, ListView list) {
        // getCount includes headers and footers, so the selection lands on the list's very last
        // row.
        list.setSelection(list.getCount() - 1);
        layOut(list);
        screen.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** How many items the list's adapter holds (headers and footers left out). */
    protected static int items(ListView list) {
        // A null adapter counts as zero; with headers or footers, getAdapter returns a wrapper
        // that counts them, so they are subtracted.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The list's item rows (headers and footers left out). */
    protected static List<View> rows(ListView list) {
        layOut(list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Child i sits at position first-visible plus i; positions in the header or footer
            // ranges are skipped.
            int position = list.getFirstVisiblePosition() + i;
            if (position >= list.getHeaderViewsCount() && position < list.getCount() - list.getFooterViewsCount()) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /**
     * Returns null instead of failing, so callers can poll it; waitForRow does the polling.
     */
    protected static View row(ListView list, String text) {
        for (View row : rows(list)) {
            if (textOf(row).contains(text)) {
                return row;
            }
        }
        return null;
    }

    protected static View waitForRow(ListView list, String text) {
        waitFor("a row with '" + text + "'", () -> row(list, text) != null);
        // Looks the row up once more after the wait, from a fresh layout.
        return row(list, text);
    }

    /** The text of one view in each row, top to bottom. */
    protected static List<String> column(ListView list, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            // Every item row must hold a TextView with this id.
            out.add(((TextView) find(row, id)).getText().toString());
        }
        return out;
    }

    // ---- the stand-in, for setting up other users and reading what it holds

    /** Calls the stand-in's API as the given user (the way the app would), returning the answer. */
    protected static JsonObject api(User user, String path, String json) {
        // post sends the request as the user; an answer whose IsResultTrue is false fails the test
        // with the path and the answer.
        JsonObject answer = post(user, path, json);
        assertTrue(path + ": " + answer, answer.get("IsResultTrue").getAsBoolean());
        return answer;
    }

    protected static void submit(User user, int challengeId, String result) {
        api(user, "Challenge/SubmitResult", "{\"ChallengeId\":\"" + challengeId + "\",\"ResultValue\":\"" + result + "\"}");
        // Results are ordered by time; keep them apart.
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of letting two results land too close together.
            throw new AssertionError(e);
        }
    }

    protected static void challenge(User from, User to, int challengeId) {
        // Challenges one friend by user id, with IsAcceptChallenge 0, IsProgram false and
        // IsSelecAllTMembers 0.
        api(from, "ChallengeToFriend/PostChallengeToFriend", "{\"ChallengeId\":\"" + challengeId + "\",\"FriendList\":[{\"CredUserId\":\""
                + to.id + "\"}],\"IsAcceptChallenge\":\"0\",\"IsProgram\":\"false\",\"IsSelecAllTMembers\":\"0\"}");
    }

    /** The pending challenges the stand-in lists for the user. */
    protected static JsonArray challengesPending(User user) {
        try {
            // Reads page 1 of the pending list over plain HTTP, with a Basic header whose value
            // the store's login gives for the user, and returns the jsonData array.
            HttpURLConnection http = (HttpURLConnection) new URL(backend.baseUrl() + "ChallengeToFriend/GetPendingChallengeList/1").openConnection();
            http.setRequestProperty("Authorization", "Basic " + backend.store().login(user));
            try (InputStream in = http.getInputStream()) {
                return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class).getAsJsonArray("jsonData");
            }
        } catch (java.io.IOException e) {
            // An I/O error fails the test.
            throw new AssertionError(e);
        }
    }

    protected static List<Store.Notification> notifications(User to, String type, User from) {
        List<Store.Notification> list = new ArrayList<>();
        for (Store.Notification n : backend.store().notificationsFor(to)) {
            // Matches the type by string and the sender by identity.
            if (n.type.equals(type) && n.from == from) {
                list.add(n);
            }
        }
        return list;
    }
}
