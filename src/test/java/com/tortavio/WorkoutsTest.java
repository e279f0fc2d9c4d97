package com.tortavio;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.VideoView;

import com.google.gson.JsonArray;
import com.tortavio.backend.Store;
import com.tortavio.backend.User;
import com.tortavio.fragments.LMCActiveChallengesFragment;
import com.tortavio.fragments.LMCAllActiveChallengesFragment;
import com.tortavio.fragments.LMCAllChallengesFragment;
import com.tortavio.fragments.LMCChallengeVideoPlayFragment;
import com.tortavio.fragments.LMCChallengesFriendsListFragment;
import com.tortavio.fragments.LMCProgramSubCategoryFragment;
import com.tortavio.fragments.LMCProgramSubcategoryDetailsFragment;
import com.tortavio.fragments.LMCProgramsListFragment;
import com.tortavio.fragments.LMCStartChallengeHomeFragment;
import com.tortavio.fragments.LMCSubcategoryDetailsFragment;
import com.tortavio.fragments.LMCWorkoutsListFragment;
import com.tortavio.fragments.LMCWorkoutsSubcategoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Workouts and programs, a workout's detail and video, doing it, a program's weeks. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutsTest extends ChallengeAreaTestBase {

    @Test
    public void workoutsByCategoryAndSubcategory() {
        User me = newUser("user", 1, 1);
        logIn(me.email, "secret1");
        payForChallenges();
        LMCWorkoutsListFragment list = openWorkouts();
        // The list loads asynchronously, so the test waits for Cardio before it reads the whole
        // view for Strength.
        waitForTextIn(list, "Cardio");
        assertTrue(textOf(list.getView()).contains("Strength"));
        tapText(list, "HIIT");
        LMCWorkoutsSubcategoryFragment hiit = waitForScreen(LMCWorkoutsSubcategoryFragment.class);
        waitForTextIn(hiit, "Full Body Blast");
        String shown = textOf(hiit.getView());
        // Strength Basics is in Strength, not HIIT, so its absence shows the subcategory screen
        // lists only its own workouts.
        assertTrue(shown, shown.contains("Core Crusher") && shown.contains("Advanced"));
        assertFalse(shown, shown.contains("Strength Basics"));
    }

    @Test
    public void workoutDetailShowsItsExercisesAndPlaysTheirVideo() {
        User me = newUser("user", 1, 1);
        logIn(me.email, "secret1");
        payForChallenges();
        LMCSubcategoryDetailsFragment detail = openWorkout("Strength", "Strength Basics");
        waitForTextIn(detail, "Push-ups and squats for a solid base.");
        String shown = textOf(detail.getView());
        // Push-up shows "2 Sets" and Squat "1 Set", so this also checks the singular form.
        assertTrue(shown, shown.contains("25 min") && shown.contains("Push-up") && shown.contains("2 Sets")
                && shown.contains("Squat") && shown.contains("1 Set"));

        ListView exercises = find(detail, R.id.exerciseListView);
        // getChildAt(0) needs the list's first row to be laid out, which waitForTextIn above makes
        // sure of.
        tap(exercises.getChildAt(0).findViewById(R.id.exerciseThumnailImage));
        LMCChallengeVideoPlayFragment video = waitForScreen(LMCChallengeVideoPlayFragment.class);
        String uri = shadowOf((VideoView) find(video, R.id.videoView)).getVideoURIString();
        assertTrue(uri, uri.startsWith(backend.store().base() + "/uploads/") && uri.endsWith(".mp4"));
        back();
        waitForScreen(LMCSubcategoryDetailsFragment.class);
    }

    @Test
    public void workoutIsDoneSetBySetAndSubmitted() {
        User me = newUser("user", 1, 1);
        LMCStartChallengeHomeFragment workout = startStrengthBasics(me);
        ViewPager pager = find(workout, R.id.viewpager);
        // Push-ups 2 sets and squats 1 set, each followed by a 30 s rest: six pages.
        waitFor("the pages", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6);
        // Page 0 is the first push-up set, and its text carries the rep count in parentheses.
        waitForTextIn(workout, "SET 1");
        assertTrue(textOf(pager.getChildAt(0)).contains("(12 REPS)"));

        // 41 s is enough for the first set page's clock to finish, so the pager moves to page 1, a
        // rest page, which restLinear marks.
        idle(41000);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, currentPage(workout).findViewById(R.id.restLinear).getVisibility());
        // 31 s covers the 30 s rest, so the pager reaches page 2, the second push-up set.
        idle(31000);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(textOf(currentPage(workout)).contains("SET 2"));
        // Back steps to the previous page; the rest's clock then moves on again.
        tap(find(workout, R.id.backButtonLinear));
        assertEquals(1, pager.getCurrentItem());
        // The test idles one second at a time. It also stops if the friends list is already on
        // top, since the last page may send the workout before the pager is checked.
        waitFor("the last page", () -> {
            idle(1000);
            return pager.getCurrentItem() == 5 || top() instanceof LMCChallengesFriendsListFragment;
        });
        assertEquals(app().getString(R.string.slide), ((android.widget.TextView) find(workout, R.id.slideToCompleteText)).getText().toString());
        waitFor("the result sent", () -> {
            idle(1000);
            return top() instanceof LMCChallengesFriendsListFragment;
        });
        // One history entry under id 202 shows the workout was sent once.
        assertEquals(1, history(me, 202).size());
    }

    @Test
    public void workoutSubmittedAfterTheSessionExpiredShowsTheServersMessage() {
        User me = newUser("user", 1, 1);
        ViewPager pager = find(startStrengthBasics(me), R.id.viewpager);
        waitFor("the last page", () -> {
            idle(1000);
            return pager.getAdapter() != null && pager.getCurrentItem() == 5;
        });
        // The session expires before the last page's clock sends the workout: the server's message shows.
        backend.store().logout(me);
        // Because the store dropped the user's tokens first, the send that the last page's clock
        // fires after 31 s gets the invalid-token message.
        idle(31000);
        waitForText(Store.MSG_INVALID_TOKEN);
        assertEquals(Store.MSG_INVALID_TOKEN, alertMessage());
        // A rejected send must leave no history entry.
        assertTrue(history(me, 202).isEmpty());
    }

    /**
     * Logs in, pays, opens Strength Basics and presses Start. It waits for the description first
     * so the tap lands on a loaded detail.
     */
    private LMCStartChallengeHomeFragment startStrengthBasics(User me) {
        logIn(me.email, "secret1");
        payForChallenges();
        LMCSubcategoryDetailsFragment detail = openWorkout("Strength", "Strength Basics");
        waitForTextIn(detail, "Push-ups and squats for a solid base.");
        tap(find(detail, R.id.startChallengeButton));
        return waitForScreen(LMCStartChallengeHomeFragment.class);
    }

    @Test
    public void programsByCategoryOpenTheDetailAndStart() {
        User me = newUser("user", 1, 1);
        logIn(me.email, "secret1");
        payForChallenges();
        tapText(waitForChild(LMCAllChallengesFragment.class), "PROGRAMS");
        LMCProgramsListFragment programs = waitForScreen(LMCProgramsListFragment.class);
        waitForTextIn(programs, "Weight Loss");
        tapText(programs, "Muscle Gain");
        LMCProgramSubCategoryFragment muscle = waitForScreen(LMCProgramSubCategoryFragment.class);
        // Program rows show only the program's image; Muscle Gain holds Strength Foundations.
        tapRow(muscle, R.id.programSubcategoryList, 0);
        LMCProgramSubcategoryDetailsFragment detail = waitForScreen(LMCProgramSubcategoryDetailsFragment.class);
        waitForTextIn(detail, "Learn the basic lifts and build strength.");
        String shown = textOf(detail.getView());
        assertTrue(shown, shown.contains("Strength Foundations") && shown.contains("2 weeks")
                && shown.contains("Strength Basics") && shown.contains("Core Crusher"));
        // No active program before Start, so the entry checked below comes from the Start button.
        assertTrue(active(me).isEmpty());

        tap(find(detail, R.id.startProgramButton));
        LMCAllActiveChallengesFragment weeks = waitForScreen(LMCAllActiveChallengesFragment.class);
        waitForTextIn(weeks, "WEEK 2");
        // The first active program is id 302, read as a string.
        assertEquals("302", active(me).get(0).getAsJsonObject().get("ProgramId").getAsString());
    }

    @Test
    public void activeProgramWeeksOpenAWeekWorkout() {
        User me = newUser("user", 1, 1);
        post(me, "Challenge/StartProgram", "{\"ProgramId\":\"302\"}");
        logIn(me.email, "secret1");
        payForChallenges();
        // top() is the screen on top after login; activeLinear switches it to the active list.
        tap(find(top(), R.id.activeLinear));
        LMCActiveChallengesFragment active = waitForChild(LMCActiveChallengesFragment.class);
        tapRow(active, R.id.activeList, 0);
        LMCAllActiveChallengesFragment weeks = waitForScreen(LMCAllActiveChallengesFragment.class);
        waitForTextIn(weeks, "Core Crusher");
        String shown = textOf(weeks.getView());
        // "Workout #2" shows the week numbers its workouts in order.
        assertTrue(shown, shown.contains("Strength Foundations") && shown.contains("WEEK 1") && shown.contains("Workout #2"));

        tapText(weeks, "Strength Basics");
        LMCSubcategoryDetailsFragment detail = waitForScreen(LMCSubcategoryDetailsFragment.class);
        waitForTextIn(detail, "Push-ups and squats for a solid base.");
        tap(find(detail, R.id.startChallengeButton));
        LMCStartChallengeHomeFragment workout = waitForScreen(LMCStartChallengeHomeFragment.class);
        waitForTextIn(workout, "SET 1");
        // Finish on a page sends the workout at once, as part of the program.
        tap(currentPage(workout).findViewById(R.id.finishWorkoutText));
        waitForScreen(LMCChallengesFriendsListFragment.class);
        // weeks() posts StartProgram again and reads the weeks it returns. The first workout of
        // week 1 is completed; the first workout of week 2 is still not.
        JsonArray records = weeks(me, 302).get(0).getAsJsonObject().getAsJsonArray("WeekWorkoutsRecords");
        assertTrue(records.get(0).getAsJsonObject().get("IsCompleted").getAsBoolean());
        assertFalse(weeks(me, 302).get(1).getAsJsonObject().getAsJsonArray("WeekWorkoutsRecords")
                .get(0).getAsJsonObject().get("IsCompleted").getAsBoolean());
    }

    /** All page, the move-by-move workouts tile. */
    private LMCWorkoutsListFragment openWorkouts() {
        // The tile is on the All page, a child of the challenge area, hence waitForChild rather
        // than waitForScreen.
        tapText(waitForChild(LMCAllChallengesFragment.class), "MOVE BY MOVE WORKOUTS");
        return waitForScreen(LMCWorkoutsListFragment.class);
    }

    /**
     * Goes through the workouts list, then the category's list, then taps the workout by name.
     * Both texts must be shown at tap time.
     */
    private LMCSubcategoryDetailsFragment openWorkout(String category, String name) {
        tapText(openWorkouts(), category);
        tapText(waitForScreen(LMCWorkoutsSubcategoryFragment.class), name);
        return waitForScreen(LMCSubcategoryDetailsFragment.class);
    }

    /** The view of the page the pager shows (the page fragment marked visible to the user). */
    private static View currentPage(LMCStartChallengeHomeFragment workout) {
        // Null entries from the child fragment manager are skipped. The first page with a view and
        // the user-visible hint wins. If no page matches, the test fails with "no page shown".
        for (android.support.v4.app.Fragment page : workout.getChildFragmentManager().getFragments()) {
            if (page != null && page.getView() != null && page.getUserVisibleHint()) {
                return page.getView();
            }
        }
        throw new AssertionError("no page shown");
    }

    /** The user's active programs as the stand-in holds them. */
    private static JsonArray active(User user) {
        // Answers are read from jsonData, here an array of program objects carrying ProgramId.
        return post(user, "Challenge/GetUserActivePrograms", "{}").getAsJsonArray("jsonData");
    }

    /** The weeks of a started program as the stand-in holds them. */
    private static JsonArray weeks(User user, int programId) {
        // The id goes in as a JSON string, so 302 gives {"ProgramId":"302"}.
        return post(user, "Challenge/StartProgram", "{\"ProgramId\":\"" + programId + "\"}").getAsJsonArray("jsonData");
    }
}
