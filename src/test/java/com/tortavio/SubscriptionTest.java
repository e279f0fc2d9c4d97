/*
 * Tests that the challenge screens stay behind a subscription check. Purchase outcomes are
 * switched with setBillingPaid, and the results are checked through the purchase report the
 * backend store keeps per user in its "subscriptions" area. An unpaid purchase shows
 * subscription_failed, stores no report and leaves the subscription screen in place. A paid one
 * moves on to the screen that was asked for and stores the product id, an "Active" status and the
 * purchase token. The last test rebuilds the host activity to show that the check is made again
 * from BillingService's purchases at each start.
 */
package com.tortavio;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tortavio.activities.LMCButtonsHostActivity;
import com.tortavio.backend.User;
import com.tortavio.billing.BillingService;
import com.tortavio.fragments.LMCAllChallengesFragment;
import com.tortavio.fragments.LMCChallengeTabsFragment;
import com.tortavio.fragments.LMCFitTestsAcceptChallengeFragment;
import com.tortavio.fragments.LMCFitTestsStartChallengeFragment;
import com.tortavio.fragments.LMCHomeFragment;
import com.tortavio.fragments.LMCSearchFragment;
import com.tortavio.fragments.LMCSubcategoryDetailsFragment;
import com.tortavio.fragments.LMCSubscriptionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The subscription check in front of the challenges, unpaid and paid. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest extends ChallengeAreaTestBase {

    @Test
    public void challengesOpenOnlyAfterAPaidPurchaseIsReported() {
        User me = newUser("user", 1, 1);
        logIn(me.email, "secret1");
        tap(view(R.id.btThree));
        LMCSubscriptionFragment subscription = waitForScreen(LMCSubscriptionFragment.class);
        // Reached from the challenges tab, the subscription screen has no back button; from Home's
        // workouts tile (below) it has one.
        assertEquals(View.GONE, find(subscription, R.id.backButtonLinear).getVisibility());

        // The billing stand-in ends the purchase unpaid: a message, and the screen stays.
        tap(find(subscription, R.id.subscribeButton));
        assertEquals(app().getString(R.string.subscription_failed), alertMessage());
        ShadowDialog.getLatestDialog().dismiss();
        // A second of idle time lets any delayed navigation happen, so the following check shows
        // the screen really stayed.
        idle(1000);
        assertTrue(top() instanceof LMCSubscriptionFragment);
        assertNull(report(me));

        setBillingPaid(true);
        tap(find(subscription, R.id.subscribeButton));
        // Each poll idles 100 ms before looking at the top screen, so the main looper keeps moving
        // while the paid purchase is handled.
        waitFor("the challenge tabs", () -> {
            idle(100);
            return top() instanceof LMCChallengeTabsFragment;
        });
        waitForChild(LMCAllChallengesFragment.class);
        JsonObject report = report(me);
        assertEquals(BillingService.SUBSCRIPTION_PRODUCT_ID, report.get("SubscriptionId").getAsString());
        assertEquals("Active", report.get("SubscriptionStatus").getAsString());
        // The stored token must equal the token of the first purchase that
        // BillingService.queryPurchases returns.
        assertEquals(BillingService.queryPurchases().get(0).getPurchaseToken(), report.get("AndriodPurchaseToken").getAsString());
    }

    @Test
    public void workoutsTileAndPaidFitTestsAskForTheSubscription() {
        User me = newUser("user", 1, 1);
        logIn(me.email, "secret1");
        LMCHomeFragment home = waitForScreen(LMCHomeFragment.class);
        tap(find(home, R.id.workoutsLayout));
        LMCSubscriptionFragment fromTile = waitForScreen(LMCSubscriptionFragment.class);
        assertEquals(View.VISIBLE, find(fromTile, R.id.backButtonLinear).getVisibility());
        tap(find(fromTile, R.id.backButtonLinear));
        waitForScreen(LMCHomeFragment.class);

        // A premium workout's Start asks for it too.
        searchAndOpen("Full Body Blast");
        LMCSubcategoryDetailsFragment blast = waitForScreen(LMCSubcategoryDetailsFragment.class);
        waitForTextIn(blast, "Burpees and jumping jacks in short, hard sets.");
        tap(find(blast, R.id.startChallengeButton));
        waitForScreen(LMCSubscriptionFragment.class);
        // The stack here is Home, search, workout detail, subscription. Three back() calls return
        // to Home, where searchAndOpen waits to begin again.
        back();
        back();
        back();

        // A free fit test starts without a subscription.
        searchAndOpen("Max Squats");
        LMCFitTestsAcceptChallengeFragment squats = waitForScreen(LMCFitTestsAcceptChallengeFragment.class);
        waitForTextIn(squats, "Hips below the knees on every rep.");
        tap(find(squats, R.id.startChallengeButton));
        waitForScreen(LMCFitTestsStartChallengeFragment.class);
        // Home, search, fit test, started test: three backs return to Home again.
        back();
        back();
        back();

        // One marked IsSubscription asks for it; once paid, the test starts.
        searchAndOpen("100 Burpees for Time");
        LMCFitTestsAcceptChallengeFragment burpees = waitForScreen(LMCFitTestsAcceptChallengeFragment.class);
        waitForTextIn(burpees, "Full burpee with a jump at the top.");
        tap(find(burpees, R.id.startChallengeButton));
        LMCSubscriptionFragment fromTest = waitForScreen(LMCSubscriptionFragment.class);
        tap(find(fromTest, R.id.subscribeButton));
        assertEquals(app().getString(R.string.subscription_failed), alertMessage());
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(top() instanceof LMCSubscriptionFragment);

        setBillingPaid(true);
        tap(find(fromTest, R.id.subscribeButton));
        LMCFitTestsStartChallengeFragment start = waitForScreen(LMCFitTestsStartChallengeFragment.class);
        // The started test gets the challenge id as an argument. It is trimmed before it is
        // compared with "102".
        assertEquals("102", start.getArguments().getString("challengeId").trim());
        assertEquals(BillingService.SUBSCRIPTION_PRODUCT_ID, report(me).get("SubscriptionId").getAsString());
    }

    @Test
    public void subscriptionFollowsTheBillingServicesPurchases() {
        User me = newUser("user", 1, 1);
        logIn(me.email, "secret1");
        payForChallenges();

        // A new start of the main screen asks the billing service again: the purchase holds.
        current = Robolectric.buildActivity(LMCButtonsHostActivity.class).setup().get();
        waitForScreen(LMCHomeFragment.class);
        tap(view(R.id.btThree));
        waitForScreen(LMCChallengeTabsFragment.class);

        // Once the billing service has no purchase (ended or refunded), the check is back.
        setBillingPaid(false);
        current = Robolectric.buildActivity(LMCButtonsHostActivity.class).setup().get();
        waitForScreen(LMCHomeFragment.class);
        tap(view(R.id.btThree));
        waitForScreen(LMCSubscriptionFragment.class);
    }

    /** Home's search bar, the text, then the challenge row. */
    private void searchAndOpen(String name) {
        tap(find(waitForScreen(LMCHomeFragment.class), R.id.searchBarEt));
        LMCSearchFragment search = waitForScreen(LMCSearchFragment.class);
        EditText bar = find(search, R.id.searchBarEt);
        bar.setText(name);
        // The idle second gives the search time to list its results before the row is tapped by
        // its text.
        idle(1000);
        tapText(search, name);
    }

    /** The purchase report the stand-in keeps for the user, or null. */
    private static JsonObject report(User user) {
        // Reports are keyed by the user id as a string. A user with no report gives null.
        return (JsonObject) backend.store().area("subscriptions").get(String.valueOf(user.id));
    }
}
