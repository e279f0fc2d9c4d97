/*
 * Robolectric tests feed data messages straight into LMCFirebaseMessagingService and check what
 * the app does with them. With the app in the foreground, two messages raise the
 * pending-notification badge to 2 and post no system notification. With the app's process marked
 * cached, one message posts a notification on the "default" channel whose tap starts the splash
 * screen and ends on the notifications tab. A token passed to onNewToken is checked to reach the
 * backend as DeviceID at the next login.
 */
package com.tortavio;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.tortavio.activities.LMCButtonsHostActivity;
import com.tortavio.activities.LMCSplashActivity;
import com.tortavio.backend.User;
import com.tortavio.fragments.LMCNotificationsFragment;
import com.tortavio.pushnotification.LMCFirebaseMessagingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** FCM messages reaching LMCFirebaseMessagingService, and the FCM token it keeps for the next login. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTestBase {

    /** A data message as FCM hands it to the service: a Bundle of the sender's keys plus FCM's own. */
    private static RemoteMessage fcmMessage(String alert) {
        Bundle data = new Bundle();
        data.putString("from", "1234567890");
        // The nanoTime suffix gives each message its own id, so two messages built in one test
        // differ.
        data.putString("google.message_id", "0:" + System.nanoTime());
        data.putString("google.sent_time", String.valueOf(System.currentTimeMillis()));
        data.putString("UserID", "11");
        data.putString("alert", alert);
        data.putString("TotalBudget", "1");
        data.putString("NotificationType", "Following");
        // The remaining keys are the app's own payload, and the alert text is sent both as "alert"
        // and as "text".
        data.putString("TotlaPendingChallenegs", "0");
        data.putString("text", alert);
        return new RemoteMessage(data);
    }

    private static LMCFirebaseMessagingService service() {
        // Each call creates a new service, so the badge reaching 2 in the foreground test counts
        // messages across two separate instances.
        return Robolectric.buildService(LMCFirebaseMessagingService.class).create().get();
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Drops the broadcast receivers that earlier tests' screens left registered, so the badge counts this test's. */
    @Before
    public void freshLocalBroadcasts() {
        // With the singleton cleared, the next getInstance builds a fresh LocalBroadcastManager
        // that has no receivers registered.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    @Test
    public void pushInForegroundRaisesBadge() {
        User u = newUser("user", 2, 2);
        logIn(u.email, "secret1");
        TextView badge = view(R.id.pendingNotificationCountText);
        // The badge is hidden after login, before any message arrives.
        assertEquals(View.INVISIBLE, badge.getVisibility());

        service().onMessageReceived(fcmMessage("Ben Brown started following you."));
        service().onMessageReceived(fcmMessage("Ben Brown boomed your post."));
        // Local broadcasts are delivered through the main looper, so idling lets the badge
        // receiver run before the checks.
        idle(100);

        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());
        // A message that arrives in the foreground only updates the badge and posts no system
        // notification.
        assertEquals(0, notifications().size());
    }

    @Test
    public void pushInBackgroundPostsNotificationThatOpensNotifications() {
        User u = newUser("user", 2, 2);
        startApp();
        type(R.id.emailEdit, u.email);
        type(R.id.passwordEdit, "secret1");
        ((CheckBox) view(R.id.rememberMeCheckBox)).setChecked(true);
        tap(R.id.loginButton);
        waitFor("the main screen", () -> {
            // Each poll follows newly started activities, so current moves from login to the main
            // screen.
            followStartedActivities();
            return current instanceof LMCButtonsHostActivity;
        });

        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo();
        background.processName = app().getPackageName();
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        // The only process listed is the app's, marked cached, so the service sees the app as
        // running in the background.
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(background));
        service().onMessageReceived(fcmMessage("Ben Brown started following you."));

        List<Notification> posted = notifications().getAllNotifications();
        assertEquals(1, posted.size());
        Notification shown = posted.get(0);
        assertEquals("default", shown.getChannelId());
        assertEquals("Ben Brown started following you.", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The shadow gives back the Intent saved in the notification's PendingIntent, which is
        // what a tap would start.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(LMCSplashActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("NotificationMessage", open.getStringExtra("NotificationMessage"));

        // Tapping it starts the app from the splash, which logs in again (remember me) and opens the notifications tab.
        current = launch(open);
        waitFor("the main screen", () -> {
            followStartedActivities();
            return current instanceof LMCButtonsHostActivity;
        });
        waitForScreen(LMCNotificationsFragment.class);
    }

    @Test
    public void newTokenIsSentAsDeviceIdAtNextLogin() {
        User u = newUser("user", 2, 2);
        service().onNewToken("fcm-token-" + u.id);
        logIn(u.email, "secret1");
        // The token carries the user's id, so the DeviceID on the backend record can only come
        // from this test's call.
        assertEquals("fcm-token-" + u.id, u.extra.get("DeviceID").getAsString());
    }
}
