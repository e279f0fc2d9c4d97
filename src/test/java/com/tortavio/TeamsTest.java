/*
 * Tests the all-teams list reached from the More tab: joining leads to onboarding, whose checks
 * run before anything is sent; following and unfollowing change the store's followedTeams; the
 * search filters the list; and a member sees only their own team. openTeams logs in, waits until
 * Home shows its loaded user layout, switches to More and opens the teams screen, then returns
 * that screen's ListView. Rows are found by their text with HomeTest.row.
 */
package com.tortavio;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tortavio.backend.Store;
import com.tortavio.backend.User;
import com.tortavio.fragments.LMCHomeFragment;
import com.tortavio.fragments.LMCMoreFragment;
import com.tortavio.fragments.LMCOnBoardingFragment;
import com.tortavio.fragments.LMCTeamsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.tortavio.HomeTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** All teams from the More tab: join (then onboarding and my assignments), follow and unfollow, and the list's rules. */
@RunWith(RobolectricTestRunner.class)
public class TeamsTest extends AppTestBase {

    @Test
    public void onboardingChecksBirthdateHeightAndWeightBeforeSending() {
        User u = newUser("user", 0, 0);
        ListView teams = openTeams(u.email, "secret1");
        tap(row(teams, "Team Alpha").findViewById(R.id.joinMyTeamText));
        waitForScreen(LMCOnBoardingFragment.class);
        RadioButton beginner = inTop(R.id.beginner_radio);
        // The beginner radio turning checked is the sign that onboarding has filled in its data,
        // so the fields below are set only after that.
        waitFor("onboarding info", beginner::isChecked);
        // With height and weight at 0, the checks fail in order: birthdate first, then height,
        // then weight. Each step below fixes one field and moves the failure to the next.
        this.<TextView>inTop(R.id.feet_edit_text).setText("0");
        this.<TextView>inTop(R.id.weight_edit_text).setText("0");

        tap(inTop(R.id.submit_linear));
        assertEquals(app().getString(R.string.please_enter_your_birthdate), alertMessage());

        tap(inTop(R.id.birthday_picker_text));
        // Tapping the picker's select button accepts the date the picker already shows.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.select_button));
        tap(inTop(R.id.submit_linear));
        assertEquals(app().getString(R.string.please_enter_your_height), alertMessage());

        this.<TextView>inTop(R.id.feet_edit_text).setText("6");
        tap(inTop(R.id.submit_linear));
        assertEquals(app().getString(R.string.please_enter_your_correct_weight), alertMessage());
        // After half a second of idle time the user still has no "onboarding" entry, so a failed
        // check sent nothing.
        idle(500);
        assertFalse(u.extra.has("onboarding"));
    }

    @Test
    public void followAndUnfollowATeam() {
        User u = newUser("user", 0, 0);
        ListView teams = openTeams(u.email, "secret1");

        tap(row(teams, "#Fitcom").findViewById(R.id.followTeamLinear));
        waitFor("team followed", () -> u.followedTeams.contains(1));
        // The row is looked up again on each poll rather than kept as a View, because a ListView
        // can rebuild or reuse its row views.
        waitFor("Unfollow shown", () -> row(teams, "#Fitcom").findViewById(R.id.unFollowTeamLinear).getVisibility() == View.VISIBLE);

        tap(row(teams, "#Fitcom").findViewById(R.id.unFollowTeamLinear));
        waitFor("team unfollowed", () -> !u.followedTeams.contains(1));
        waitFor("Follow shown", () -> row(teams, "#Fitcom").findViewById(R.id.followTeamLinear).getVisibility() == View.VISIBLE);

        // A follow that the server refuses (the session has expired) shows its message and leaves the row as it was.
        backend.store().logout(u);
        tap(row(teams, "#Fitcom").findViewById(R.id.followTeamLinear));
        waitFor("the server's message", () -> Store.MSG_INVALID_TOKEN.equals(alertMessage()));
        assertEquals(View.VISIBLE, row(teams, "#Fitcom").findViewById(R.id.followTeamLinear).getVisibility());
    }

    @Test
    public void searchFiltersTeamsByNameOrTrainer() {
        ListView teams = openTeams("newbie@example.com", "newbie123");
        // Looking up Team Alpha first means the filter runs on a list that has loaded.
        row(teams, "Team Alpha");
        TextView search = inTop(R.id.searchBarEt);

        // The upper-case text matches a trainer's surname, so the search is by trainer as well as
        // by name and ignores case; exactly one team is left.
        search.setText("LIND");
        waitFor("only Team Bravo", () -> teams.getAdapter().getCount() == 1);
        assertTrue(textOf(row(teams, "Team Bravo")).contains("Bea Lind"));

        search.setText("");
        // Clearing the text brings the full list back, which has at least three teams.
        waitFor("all teams", () -> teams.getAdapter().getCount() >= 3);
    }

    @Test
    public void aMemberSeesOnlyTheirOwnTeamAndCannotJoinAgain() {
        ListView teams = openTeams("alex@example.com", "alex123");
        waitForText(app().getString(R.string.my_team_caps));
        View own = row(teams, "Team Alpha");
        // A member's list has exactly one entry, their own team under the my_team_caps heading,
        // and the search bar is hidden.
        assertEquals(1, teams.getAdapter().getCount());
        assertEquals(View.GONE, this.<View>inTop(R.id.searchBarEt).getVisibility());

        TextView join = own.findViewById(R.id.joinMyTeamText);
        assertEquals(app().getString(R.string.my_team_1), join.getText().toString());
        // The join control on the member's own team reads my_team_1 and is disabled, so it cannot
        // be joined again.
        assertFalse(join.isEnabled());
    }

    /** Logs in and opens the teams screen through the More tab's row. */
    private ListView openTeams(String email, String password) {
        logIn(email, password);
        waitForScreen(LMCHomeFragment.class);
        // The wait for parentLayoutForUser makes sure Home has finished loading before the tab
        // changes.
        waitFor("home data", () -> view(R.id.parentLayoutForUser).getVisibility() == View.VISIBLE);
        tap(R.id.btFive);
        waitForScreen(LMCMoreFragment.class);
        tap(R.id.moreTeamsText);
        waitForScreen(LMCTeamsFragment.class);
        return inTop(R.id.team);
    }
}
