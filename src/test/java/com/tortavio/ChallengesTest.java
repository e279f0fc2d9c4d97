/*
 * These Robolectric tests drive the app's challenge screens against the local test backend. Each
 * test creates a user, sometimes seeds server state with post calls, then logs in and pays for
 * challenges. It then moves through the screens by tapping visible text, waiting on the main
 * looper until the expected fragment or text appears. ChallengeAreaTestBase supplies the helpers:
 * they find a view by its text, climb to whatever can take the tap, and lay lists out tall so
 * every row exists to be read. Some tests change shared state that lasts the whole JVM, namely the
 * tortavio.api.url system property and the backend's seed data, and restore it in finally blocks.
 */
package com.tortavio;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tortavio.backend.User;
import com.tortavio.fragments.LMCActiveChallengesFragment;
import com.tortavio.fragments.LMCAllChallengesFragment;
import com.tortavio.fragments.LMCChallengesFriendsListFragment;
import com.tortavio.fragments.LMCCompletedChallengesFragment;
import com.tortavio.fragments.LMCFitTestChallengeListFragment;
import com.tortavio.fragments.LMCFitTestsAcceptChallengeFragment;
import com.tortavio.fragments.LMCFitTestsStartChallengeFragment;
import com.tortavio.fragments.LMCFitnessTestsListFragment;
import com.tortavio.fragments.LMCLeaderBoardFragment;
import com.tortavio.fragments.LMCPendingChallengesFragment;
import com.tortavio.fragments.LMCProgramSubcategoryDetailsFragment;
import com.tortavio.fragments.LMCProgramsListFragment;
import com.tortavio.fragments.LMCSubcategoryDetailsFragment;
import com.tortavio.fragments.LMCTrendingListFragment;
import com.tortavio.fragments.LMCWorkoutsListFragment;
import com.tortavio.utils.LMCUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The challenges hub, challenge types, fitness tests, trending lists and doing a fit test. */
@RunWith(RobolectricTestRunner.class)
public class ChallengesTest extends ChallengeAreaTestBase {

    /**
     * Everything is seeded before logIn, so the hub's first load already sees one pending
     * challenge, one active program and one completed result.
     */
    @Test
    public void hubShowsItsFourTabs() {
        User me = newUser("user", 1, 1);
        User friend = newUser("user", 1, 1);
        // The friend records a result on challenge 105 and then challenges me to it, which gives
        // the single pending entry counted below.
        post(friend, "Challenge/SubmitResult", "{\"ChallengeId\":\"105\",\"ResultValue\":\"20\"}");
        post(friend, "ChallengeToFriend/PostChallengeToFriend", "{\"ChallengeId\":\"105\",\"FriendList\":[{\"CredUserId\":\"" + me.id + "\"}]}");
        // Starting program 302 is what fills the active tab with exactly one row; the result on
        // 101 fills the completed tab.
        post(me, "Challenge/StartProgram", "{\"ProgramId\":\"302\"}");
        post(me, "Challenge/SubmitResult", "{\"ChallengeId\":\"101\",\"ResultValue\":\"30\"}");
        logIn(me.email, "secret1");
        payForChallenges();
        LMCAllChallengesFragment all = waitForChild(LMCAllChallengesFragment.class);
        waitForTextIn(all, "FITNESS TESTS");
        // The badge on the pending tab shows the count of challenges friends have sent, here the
        // one from the friend above.
        assertEquals("1", ((TextView) find(top(), R.id.pendingChallengeCountText)).getText().toString());

        tap(find(top(), R.id.pendingLinear));
        waitForTextIn(waitForChild(LMCPendingChallengesFragment.class), "Max Squats");
        tap(find(top(), R.id.activeLinear));
        LMCActiveChallengesFragment active = waitForChild(LMCActiveChallengesFragment.class);
        AdapterView<?> programs = find(active, R.id.activeList);
        // The active list's adapter is set only when the answer arrives, so the wait checks for
        // null before reading the count.
        waitFor("the active program", () -> programs.getAdapter() != null && programs.getAdapter().getCount() == 1);
        tap(find(top(), R.id.completedLinear));
        waitForTextIn(waitForChild(LMCCompletedChallengesFragment.class), "Max Push-ups in 60 Seconds");
        tap(find(top(), R.id.allLinear));
        waitForChild(LMCAllChallengesFragment.class);

        // A refused request is reported, not left as an empty list.
        backend.store().logout(me);
        tap(find(top(), R.id.activeLinear));
        AccountSteps.waitForAlert(app().getString(R.string.msg_invalid_token));
    }

    @Test
    public void challengeTypesOpenTheirListsAndLinks() {
        User me = newUser("user", 1, 1);
        logIn(me.email, "secret1");
        payForChallenges();
        LMCAllChallengesFragment all = waitForChild(LMCAllChallengesFragment.class);

        // Each streaming tile opens an outside viewer through an ACTION_VIEW intent, read back
        // from the current activity's shadow instead of waiting for a screen.
        tapText(all, "LIVE STREAMING WORKOUTS");
        Intent live = shadowOf(current).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, live.getAction());
        assertEquals("http://live.example/stream", live.getDataString());
        tapText(all, "ON DEMAND WORKOUTS");
        Intent demand = shadowOf(current).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, demand.getAction());
        assertEquals("http://live.example/on-demand", demand.getDataString());

        // The remaining tiles push a screen of their own, so back() returns to the hub before the
        // next tile is tapped.
        tapText(all, "MOVE BY MOVE WORKOUTS");
        waitForScreen(LMCWorkoutsListFragment.class);
        back();
        tapText(all, "FITNESS TESTS");
        waitForScreen(LMCFitnessTestsListFragment.class);
        back();
        tapText(all, "PROGRAMS");
        waitForScreen(LMCProgramsListFragment.class);
    }

    @Test
    public void fitnessTestsShowCategoriesFeaturedAndTrending() {
        User me = newUser("user", 1, 1);
        logIn(me.email, "secret1");
        payForChallenges();
        LMCFitnessTestsListFragment list = openFitnessTests();
        waitForTextIn(list, "Total Body");
        String shown = textOf(list.getView());
        // All four body zones must be listed, Total Body having been waited for above.
        assertTrue(shown, shown.contains("Upper Body") && shown.contains("Lower Body") && shown.contains("Core"));
        // Featured: 101, 102 and 106; trending: one fit-test list.
        assertEquals(3, ((ViewGroup) find(list, R.id.featuredLinear)).getChildCount());
        assertEquals(1, ((ViewGroup) find(list, R.id.trendingLinear)).getChildCount());

        // The first featured image is challenge 101, whose detail screen shows its name once
        // loaded.
        tap(((ViewGroup) find(list, R.id.featuredLinear)).getChildAt(0).findViewById(R.id.imageView));
        LMCFitTestsAcceptChallengeFragment detail = waitForScreen(LMCFitTestsAcceptChallengeFragment.class);
        waitForTextIn(detail, "Max Push-ups in 60 Seconds");
    }

    @Test
    public void bodyZoneListsItsFitTests() {
        User me = newUser("user", 1, 1);
        logIn(me.email, "secret1");
        payForChallenges();
        LMCFitnessTestsListFragment list = openFitnessTests();
        tapText(list, "Lower Body");
        LMCFitTestChallengeListFragment zone = waitForScreen(LMCFitTestChallengeListFragment.class);
        waitForTextIn(zone, "Max Squats");
        String shown = textOf(zone.getView());
        assertTrue(shown, shown.contains("Mile Run for Time") && shown.contains("Deadlift One Rep Max"));
        // The zone list holds only that zone's tests: push-ups belong to Upper Body and must not
        // leak in.
        assertFalse(shown, shown.contains("Max Push-ups in 60 Seconds"));
    }

    @Test
    public void fitTestIsTimedAndItsResultSubmitted() {
        User me = newUser("user", 1, 1);
        logIn(me.email, "secret1");
        payForChallenges();
        LMCFitTestsAcceptChallengeFragment detail = openFitTest("Upper Body", "Max Push-ups in 60 Seconds");
        waitForTextIn(detail, "Chest to the floor on every rep.");
        assertTrue(textOf(detail.getView()).contains("Push-up"));
        // The detail screen's video view is given the test's demonstration clip, checked only by
        // its file ending.
        assertTrue(shadowOf((android.widget.VideoView) find(detail, R.id.videoView)).getVideoURIString().endsWith(".mp4"));

        tap(find(detail, R.id.startChallengeButton));
        LMCFitTestsStartChallengeFragment start = waitForScreen(LMCFitTestsStartChallengeFragment.class);
        TextView timer = find(start, R.id.timerText);
        // The countdown shows the test's limit in the form mm:ss.t before it starts; tapping
        // before that could start an unset timer.
        waitFor("the countdown's limit", () -> "01:00.0".equals(timer.getText().toString()));
        tap(find(start, R.id.tapToStartText));
        // After 20 simulated seconds of a one-minute countdown, the clock reads 00:40 or 00:39
        // depending on which tick the idle ends on, and the label has switched to the finish
        // prompt.
        idle(20000);
        assertEquals(app().getString(R.string.tap_to_finish), ((TextView) find(start, R.id.tapToStartText)).getText().toString());
        assertTrue(timer.getText().toString(), timer.getText().toString().startsWith("00:39") || timer.getText().toString().startsWith("00:40"));
        // The second tap stops the clock and opens the result dialog; submitting 42 moves on to
        // the friends list and stores 42 as the newest result.
        tap(find(start, R.id.tapToStartText));

        type(ShadowDialog.getLatestDialog(), R.id.resultEditText, "42");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submitButton));
        waitForScreen(LMCChallengesFriendsListFragment.class);
        assertEquals("42", history(me, 101).get(0).getAsJsonObject().get("Result").getAsString());
    }

    @Test
    public void fitTestResultEntryRules() {
        User me = newUser("user", 1, 1);
        logIn(me.email, "secret1");
        payForChallenges();
        // A countdown that runs out says so; the next tap asks for the result. Reset restores the limit.
        LMCFitTestsAcceptChallengeFragment pushUps = openFitTest("Upper Body", "Max Push-ups in 60 Seconds");
        waitForTextIn(pushUps, "Chest to the floor on every rep.");
        tap(find(pushUps, R.id.startChallengeButton));
        LMCFitTestsStartChallengeFragment countdown = waitForScreen(LMCFitTestsStartChallengeFragment.class);
        TextView timer = find(countdown, R.id.timerText);
        waitFor("the countdown's limit", () -> "01:00.0".equals(timer.getText().toString()));
        tap(find(countdown, R.id.tapToStartText));
        // Idling past the 60-second limit makes the countdown end by itself, showing the time-up
        // toast and putting the clock back to its limit.
        idle(61000);
        assertEquals(app().getString(R.string.time_up), ShadowToast.getTextOfLatestToast());
        assertEquals("01:00.0", timer.getText().toString());
        // After a timeout, the next tap goes straight to the result dialog, labelled in
        // repetitions for this count-based test.
        tap(find(countdown, R.id.tapToStartText));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(app().getString(R.string.reps), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.resultUnitText)).getText().toString());
        // Cancel closes the dialog without sending anything, leaving the screen ready to start
        // again.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton));
        tap(find(countdown, R.id.tapToStartText));
        idle(5000);
        // Reset during a run stops the clock and restores both the limit and the start label, as
        // asserted next.
        tap(find(countdown, R.id.timerResetImage));
        assertEquals("01:00.0", timer.getText().toString());
        assertEquals(app().getString(R.string.tap_to_start), ((TextView) find(countdown, R.id.tapToStartText)).getText().toString());
        // Neither the timeout, the cancel nor the reset sent a result, so the server's history for
        // 101 is still empty.
        assertEquals(0, history(me, 101).size());
        // Four backs pop the countdown, detail, zone list and fitness-tests screens, returning to
        // the hub that openFitTest starts from.
        back();
        back();
        back();
        back();

        // A time test counts up; stopping it offers the clock's time as the result.
        LMCFitTestsAcceptChallengeFragment run = openFitTest("Lower Body", "Mile Run for Time");
        waitForTextIn(run, "Track or flat road.");
        tap(find(run, R.id.startChallengeButton));
        LMCFitTestsStartChallengeFragment start = waitForScreen(LMCFitTestsStartChallengeFragment.class);
        waitForTextIn(start, "Track or flat road.");
        // This time test shows the media controls on its timer screen.
        assertEquals(View.VISIBLE, find(start, R.id.mediaControlLayout).getVisibility());
        tap(find(start, R.id.tapToStartText));
        // 65 simulated seconds bring the count-up clock past one minute, the value the offered
        // result is checked against below.
        idle(65000);
        // The clock's last field is hundredths of a second: some 50 ms later it is only a few more.
        TextView clock = find(start, R.id.timerText);
        // For a clock reading like 01:05.97, substring(6) yields 97.
        int hundredths = Integer.parseInt(clock.getText().toString().substring(6));
        idle(50);
        // Adding 100 before the modulo handles the wrap into a new second: 97 then 02 gives (2 -
        // 97 + 100) % 100 = 5.
        int step = (Integer.parseInt(clock.getText().toString().substring(6)) - hundredths + 100) % 100;
        assertTrue("step " + step, step < 20);
        tap(find(start, R.id.tapToStartText));
        String offered = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.resultEditText)).getText().toString();
        // The offered result is in hours, minutes and seconds: 65 seconds gives 00:01:05 and a
        // fraction.
        assertTrue(offered, offered.startsWith("00:01:0"));
        // An empty result is not sent.
        type(ShadowDialog.getLatestDialog(), R.id.resultEditText, "");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submitButton));
        assertEquals(app().getString(R.string.enter_result), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, history(me, 104).size());
        // A result the server cannot read is refused with its message; stopping again offers the popup.
        type(ShadowDialog.getLatestDialog(), R.id.resultEditText, "fast");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submitButton));
        // The server's own refusal text is shown in an alert; the dialog is gone after it is
        // dismissed.
        AccountSteps.waitForAlert("Please enter a valid result.");
        AccountSteps.tapAlertOk();
        // The first tap starts the clock again and the second stops it, which brings the result
        // dialog back.
        tap(find(start, R.id.tapToStartText));
        tap(find(start, R.id.tapToStartText));
        type(ShadowDialog.getLatestDialog(), R.id.resultEditText, "00:07:45.0");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submitButton));
        waitForScreen(LMCChallengesFriendsListFragment.class);
        // A well-formed time is accepted and stored exactly as typed.
        assertEquals("00:07:45.0", history(me, 104).get(0).getAsJsonObject().get("Result").getAsString());
    }

    @Test
    public void allChallengesShowWhatTheServerDetails() {
        User me = newUser("user", 1, 1);
        logIn(me.email, "secret1");
        payForChallenges();
        waitForTextIn(waitForChild(LMCAllChallengesFragment.class), "FITNESS TESTS");
        // A tile whose flag is on but whose details the server leaves out is not shown; the others are.
        backend.route("withoutMoveByMoveDetails/", true, call -> {
            JsonObject reply = post(call.user(), call.rest(), "{}");
            reply.getAsJsonObject("jsonData").getAsJsonObject("PremiumChallengeDetail").remove("MoveByMoveDetails");
            return reply;
        });
        // The app reads this property for its API address, so the hub's next requests pass through
        // the route above.
        System.setProperty("tortavio.api.url", backend.baseUrl() + "withoutMoveByMoveDetails/");
        try {
            tap(find(top(), R.id.allLinear));
            LMCAllChallengesFragment all = waitForChild(LMCAllChallengesFragment.class);
            waitForTextIn(all, "FITNESS TESTS");
            assertTrue(textOf(all.getView()).contains("PROGRAMS"));
            assertFalse(textOf(all.getView()).contains("MOVE BY MOVE WORKOUTS"));
        } finally {
            // The property lasts for the whole JVM, so later tests would keep using the altered
            // route unless it is restored here.
            System.setProperty("tortavio.api.url", backend.baseUrl());
        }

        // A rotation while the tiles load, their answer without a custom name: the answer reaching the left screen is taken quietly.
        JsonObject move = backend.store().seed().getAsJsonObject("challengeTypes").getAsJsonObject("MoveByMoveDetails");
        String name = move.remove("customMoveByMoveName").getAsString();
        try {
            // The click and the pending transactions run synchronously, so the tile fragment and
            // its recycler exist before the rotation. This lets the tiles be captured from the
            // screen that rotation leaves.
            find(top(), R.id.allLinear).performClick();
            top().getChildFragmentManager().executePendingTransactions();
            RecyclerView tiles = find(topChild(), R.id.all_challenges_recyclerview);
            rotate();
            // The wait is on the old screen's recycler, proving its late answer is applied without
            // a crash or an alert.
            waitFor("the tiles' answer", () -> tiles.getAdapter() != null);
        } finally {
            move.addProperty("customMoveByMoveName", name);
        }
    }

    @Test
    public void fitTestLeaderboardGoesBackToTheCompletedList() {
        User me = newUser("user", 1, 1);
        // Two seeded results on different challenges make the completed list hold exactly two
        // rows, one per challenge.
        post(me, "Challenge/SubmitResult", "{\"ChallengeId\":\"101\",\"ResultValue\":\"30\"}");
        post(me, "Challenge/SubmitResult", "{\"ChallengeId\":\"105\",\"ResultValue\":\"20\"}");
        logIn(me.email, "secret1");
        payForChallenges();
        LMCFitTestsAcceptChallengeFragment detail = openFitTest("Upper Body", "Max Push-ups in 60 Seconds");
        waitForTextIn(detail, "Chest to the floor on every rep.");
        tap(find(detail, R.id.topTenResultsLayout));
        waitForChild(LMCLeaderBoardFragment.class);
        // Back from the leaderboard shows the completed list, each challenge once.
        top().getChildFragmentManager().popBackStack();
        idle(100);
        assertTrue(String.valueOf(topChild()), topChild() instanceof LMCCompletedChallengesFragment);
        // The list is counted only after the progress dialog closes, once the reload has finished,
        // so duplicates from a double load would show.
        waitFor("the completed list", () -> !LMCUtils.getProgressDialog().isShowing());
        assertEquals(2, ((AdapterView<?>) find(topChild(), R.id.challengesCompletedList)).getAdapter().getCount());
    }

    @Test
    public void trendingListsOpenByType() {
        User me = newUser("user", 1, 1);
        logIn(me.email, "secret1");
        payForChallenges();
        LMCFitnessTestsListFragment fitness = openFitnessTests();
        // Trending images are added only when the answer arrives, so the container is empty until
        // then.
        waitFor("the trending image", () -> ((ViewGroup) find(fitness, R.id.trendingLinear)).getChildCount() > 0);
        tap(((ViewGroup) find(fitness, R.id.trendingLinear)).getChildAt(0).findViewById(R.id.imageView));
        LMCTrendingListFragment fitTests = waitForScreen(LMCTrendingListFragment.class);
        waitForTextIn(fitTests, "Five Minute Row");
        assertTrue(textOf(fitTests.getView()).contains("Mile Run for Time"));
        // A pull to refresh empties the list: a touch on a row shown before its answer opens nothing, and the rows come back.
        pullToRefresh(find(fitTests, R.id.trendingRefreshLayout));
        ListView rows = find(fitTests, R.id.trendingListView);
        View shown = rows.getChildAt(0);
        // The centre of the first visible row; raw down and up events go through the list's own
        // touch handling, as a finger would.
        float x = shown.getLeft() + shown.getWidth() / 2f, y = shown.getTop() + shown.getHeight() / 2f;
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        waitForTextIn(fitTests, "Mile Run for Time");
        // The touch on the refreshing list opened nothing, so the trending list is still on top.
        assertTrue(top() instanceof LMCTrendingListFragment);
        tapText(fitTests, "Mile Run for Time");
        waitForTextIn(waitForScreen(LMCFitTestsAcceptChallengeFragment.class), "Run one mile as fast as you can.");
        back();
        back();

        // Opening and leaving a zone, then two more backs, returns to the hub for the workout
        // tiles.
        tapText(waitForScreen(LMCFitnessTestsListFragment.class), "Upper Body");
        back();
        back();
        LMCAllChallengesFragment all = waitForChild(LMCAllChallengesFragment.class);
        tapText(all, "MOVE BY MOVE WORKOUTS");
        LMCWorkoutsListFragment workouts = waitForScreen(LMCWorkoutsListFragment.class);
        waitFor("the trending image", () -> ((ViewGroup) find(workouts, R.id.trendingLinear)).getChildCount() > 0);
        tap(((ViewGroup) find(workouts, R.id.trendingLinear)).getChildAt(0).findViewById(R.id.imageView));
        LMCTrendingListFragment workoutList = waitForScreen(LMCTrendingListFragment.class);
        waitForTextIn(workoutList, "Cardio Burn");
        tapText(workoutList, "Cardio Burn");
        waitForTextIn(waitForScreen(LMCSubcategoryDetailsFragment.class), "Keep moving: jumping jacks and squats.");
        // Three backs pop the workout detail, the trending list and the workouts list.
        back();
        back();
        back();

        tapText(waitForChild(LMCAllChallengesFragment.class), "PROGRAMS");
        LMCProgramsListFragment programs = waitForScreen(LMCProgramsListFragment.class);
        waitFor("the trending image", () -> ((ViewGroup) find(programs, R.id.trendingLinear)).getChildCount() > 0);
        // A pull to refresh empties the lists until its answer comes; the images shown still open their entries.
        pullToRefresh(find(programs, R.id.programListSwipeRefreshLayout));
        // The tap comes while the refresh is still loading, using the image laid out before it.
        tap(((ViewGroup) find(programs, R.id.trendingLinear)).getChildAt(0).findViewById(R.id.imageView));
        LMCTrendingListFragment programList = waitForScreen(LMCTrendingListFragment.class);
        // Program rows show only the program's image: the second is Strength Foundations.
        tapRow(programList, R.id.trendingListView, 1);
        waitForTextIn(waitForScreen(LMCProgramSubcategoryDetailsFragment.class), "Learn the basic lifts and build strength.");
    }
}

/** Helpers for the challenge-side tests: paying for the challenges, finding and tapping what a screen shows. */
abstract class ChallengeAreaTestBase extends AppTestBase {

    /** Robolectric decodes no media: every source (the timers' bell) plays as a one-second clip, as on a device. */
    @Before
    public void mediaPlays() {
        // The second argument is the preparation delay, zero so every source is ready at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** All page, Fitness tests tile. */
    protected LMCFitnessTestsListFragment openFitnessTests() {
        // Both helpers start from the hub, so the All tab must be showing when they are called.
        tapText(waitForChild(LMCAllChallengesFragment.class), "FITNESS TESTS");
        return waitForScreen(LMCFitnessTestsListFragment.class);
    }

    /** Fitness tests, a body zone, then one of its tests: the test's detail. */
    protected LMCFitTestsAcceptChallengeFragment openFitTest(String zone, String name) {
        // Taps the zone, then the named test in that zone's list.
        tapText(openFitnessTests(), zone);
        tapText(waitForScreen(LMCFitTestChallengeListFragment.class), name);
        return waitForScreen(LMCFitTestsAcceptChallengeFragment.class);
    }

    /** Back, as the host's back key: pops the top screen. */
    protected void back() {
        // The idle gives the main looper time to run the pop before the next step reads the
        // screen.
        current.onBackPressed();
        idle(100);
    }

    /**
     * Sets the text directly, with no key events; the dialog must hold a TextView with that id.
     */
    protected static void type(android.app.Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    /** Waits until the text shows in the fragment's own views (lists laid out in full). */
    protected static void waitForTextIn(Fragment fragment, String text) {
        // The fragment may not have created its view yet, so the condition checks for null before
        // reading text.
        waitFor("'" + text + "' on " + fragment.getClass().getSimpleName(),
                () -> fragment.getView() != null && textOf(fragment.getView()).contains(text));
    }

    /** Taps the row or the clickable view that shows the text, once it shows. */
    protected static void tapText(Fragment fragment, String text) {
        waitForTextIn(fragment, text);
        // Laid out again: the looper's last frame may have laid the lists out at screen size.
        layOutLists(fragment.getView());
        // Returns the first match in depth-first order, so a text contained in an earlier view's
        // text is found there instead.
        View view = viewWithText(fragment.getView(), text);
        // Climbs from the text's view toward the root and stops when a parent is no longer a View.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            ViewParent parent = v.getParent();
            // A view with its own click listener is tapped before any enclosing list row is
            // considered.
            if (v.hasOnClickListeners()) {
                tap(v);
                return;
            }
            // Without a listener, a view directly inside an AdapterView is a row, so the list's
            // item click is fired with that row's adapter position and id.
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                idle(100);
                return;
            }
        }
        // Reached when neither the view nor any ancestor takes clicks or sits in a list.
        throw new AssertionError("nothing to tap for '" + text + "'");
    }

    /** Taps the list's row at the position, once the list has it. */
    protected static void tapRow(Fragment fragment, int listId, int position) {
        AdapterView<?> list = find(fragment, listId);
        // The count must exceed the position, so the row exists in the adapter before it is looked
        // up.
        waitFor("row " + position, () -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        layOutLists(list);
        // Child views are indexed from the first visible row, so the adapter position is shifted
        // by it; the tall layout keeps the row on screen.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle(100);
    }

    /** The visible texts under a view, after laying its lists out tall enough to hold every row. */
    protected static String textOf(View root) {
        // Lays the lists out first so rows below the normal screen height exist and can be read.
        layOutLists(root);
        StringBuilder out = new StringBuilder();
        collectText(root, out);
        return out.toString();
    }

    /**
     * Walks depth-first and skips hidden subtrees and EditTexts, so typed input never counts as
     * shown text. Each text ends with a newline, so two neighbouring texts cannot join into a
     * false match.
     */
    private static void collectText(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && !(view instanceof EditText)) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Uses the same visibility and EditText rules as collectText, so a text that textOf reports
     * can also be found here.
     */
    private static View viewWithText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Each list or recycler is measured and laid out at exactly 1080 by 5000 pixels, so its
     * adapter creates rows for everything that fits. The return stops descent into the list's own
     * rows.
     */
    private static void layOutLists(View view) {
        if (view instanceof AdapterView || view instanceof RecyclerView) {
            int width = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
            int height = View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY);
            view.measure(width, height);
            view.layout(0, 0, 1080, 5000);
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                layOutLists(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The user's results of a challenge as the stand-in keeps them (personal best first). */
    protected static JsonArray history(User user, int challengeId) {
        // The answer's jsonData array is the history; an answer without it would fail the test
        // here.
        return post(user, "Challenge/GetPersonalChallengeList", "{\"ChallengeId\":\"" + challengeId + "\"}").getAsJsonArray("jsonData");
    }
}
