package com.tortavio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tortavio.activities.LMCButtonsHostActivity;
import com.tortavio.backend.User;
import com.tortavio.billing.BillingService;
import com.tortavio.fragments.LMCChallengeTabsFragment;
import com.tortavio.fragments.LMCSubscriptionFragment;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app from its launcher activity against the backend stand-in, as a user would: helpers to log in through the
 * login screen, follow started activities, tap views and read what the screen shows.
 */
public abstract class AppTestBase extends BackendTestBase {

    protected Activity current;

    @After
    public void resetBilling() {
        setBillingPaid(false);
    }

    /**
     * The one way to the paid path, which lies among the tests alone: sets the billing stand-in's private flag (false
     * also forgets the purchases made so far).
     */
    protected static void setBillingPaid(boolean paid) {
        try {
            java.lang.reflect.Field flag = BillingService.class.getDeclaredField("sPaid");
            flag.setAccessible(true);
            flag.setBoolean(null, paid);
            if (!paid) {
                java.lang.reflect.Field purchases = BillingService.class.getDeclaredField("sPurchases");
                purchases.setAccessible(true);
                ((java.util.List<?>) purchases.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static int sUserCount;

    /**
     * A fresh user in the stand-in's store (password "secret1"), on the given team and with the given trainer
     * (0 for none), so that a test can change its state without touching the seeded users.
     */
    protected static User newUser(String type, int teamId, int trainerId) {
        User user = new User();
        user.id = backend.store().nextId();
        user.email = type + (++sUserCount) + "." + user.id + "@test.example";
        user.password = "secret1";
        user.firstName = "Test" + user.id;
        user.lastName = type.equals("trainer") ? "Coach" : "User";
        user.type = type;
        user.teamId = teamId;
        user.personalTrainerId = trainerId;
        backend.store().addUser(user);
        return user;
    }

    /** Starts the manifest's launcher activity and follows the activities it starts until one settles. */
    protected Activity startApp() {
        // A host without a Custom Tabs browser, as Robolectric would otherwise bind one with no service behind it.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        current = launch(intent);
        followStartedActivities();
        return current;
    }

    /** Logs in through the login screen that the app reaches from its start, and returns the main screen. */
    protected LMCButtonsHostActivity logIn(String email, String password) {
        startApp();
        type(R.id.emailEdit, email);
        type(R.id.passwordEdit, password);
        tap(R.id.loginButton);
        waitFor("the main screen", () -> {
            followStartedActivities();
            return current instanceof LMCButtonsHostActivity;
        });
        return (LMCButtonsHostActivity) current;
    }

    protected Activity launch(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens each activity that the current one started (splash timers included) until none is waiting. */
    protected void followStartedActivities() {
        for (int i = 0; i < 3; i++) {
            idle(2500);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                return;
            }
            current = launch(next);
        }
    }

    /** Lets the main looper's clock run forward, so delayed tasks run. */
    protected static void idle(long millis) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    protected <V extends View> V view(int id) {
        V view = current.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + app().getResources().getResourceEntryName(id) + " on " + current);
        }
        return view;
    }

    /** A view of the fragment on top (screens added over Home repeat ids such as searchBarEt). */
    protected <V extends View> V inTop(int id) {
        return find(top(), id);
    }

    protected static <V extends View> V find(Fragment fragment, int id) {
        return find(fragment.getView(), id);
    }

    protected static <V extends View> V find(View root, int id) {
        V view = root.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + app().getResources().getResourceEntryName(id) + " in " + root);
        }
        return view;
    }

    protected void tap(int id) {
        tap(view(id));
    }

    protected static void clickRow(ListView list, View row) {
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle(100);
    }

    /** Challenges tab, then a paid subscription: the challenge tabs with their All page. */
    protected void payForChallenges() {
        tap(((LMCButtonsHostActivity) current).btThree);
        LMCSubscriptionFragment subscription = waitForScreen(LMCSubscriptionFragment.class);
        setBillingPaid(true);
        tap(find(subscription, R.id.subscribeButton));
        waitFor("the challenge tabs", () -> {
            idle(100);
            return top() instanceof LMCChallengeTabsFragment && topChild() != null;
        });
    }

    protected static void tap(View view) {
        view.performClick();
        idle(100);
    }

    /** Starts the refresh of a SwipeRefreshLayout, as a pull down on it would. */
    protected static void pullToRefresh(View layout) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
    }

    /** Turns the phone: the current activity is recreated, as on a configuration change. */
    protected void rotate() {
        current = ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(current), "controller")).recreate().get();
    }

    protected void type(int id, String text) {
        EditText edit = view(id);
        edit.setText(text);
    }

    /** The fragment on top of the main screen's tab frame. */
    protected Fragment top() {
        return ((FragmentActivity) current).getSupportFragmentManager().findFragmentById(R.id.tabFrameLayout);
    }

    /** The fragment on top of the challenge tabs' own frame, or null. */
    protected Fragment topChild() {
        Fragment tabs = top();
        if (!(tabs instanceof LMCChallengeTabsFragment) || !tabs.isAdded()) {
            return null;
        }
        return tabs.getChildFragmentManager().findFragmentById(R.id.tabChallengeFrameLayout);
    }

    protected <F extends Fragment> F waitForChild(Class<F> type) {
        waitFor(type.getSimpleName(), () -> type.isInstance(topChild()) && topChild().getView() != null);
        return type.cast(topChild());
    }

    protected <F extends Fragment> F waitForScreen(Class<F> type) {
        waitFor(type.getSimpleName(), () -> type.isInstance(top()));
        return type.cast(top());
    }

    /** Waits until the given text shows on the current screen (or its newest dialog). */
    protected void waitForText(String text) {
        waitFor("text '" + text + "'", () -> screenText().contains(text));
    }

    protected String screenText() {
        StringBuilder out = new StringBuilder();
        collect(current.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    /** The texts shown in a view tree, one per line ("" for no view). */
    protected static String textOf(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The message of the newest alert (CommonMethod.showAlert). */
    protected static String alertMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The newest dialog may still be a progress dialog, which has no message text.
        TextView message = dialog == null ? null : dialog.findViewById(R.id.messageText);
        return message == null ? null : message.getText().toString();
    }
}
