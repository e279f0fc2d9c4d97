/*
 * Handles Firebase Cloud Messaging events: a new registration token is stored in shared
 * preferences, and each incoming data message is turned into a NotificationModelResponse. If a
 * process of this package is in the foreground, only a local broadcast is sent so open screens can
 * refresh. Otherwise a system notification is posted that opens the splash screen when tapped. Any
 * exception while handling a message is caught and logged instead of escaping the service.
 */
package com.tortavio.pushnotification;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.tortavio.R;
import com.tortavio.activities.LMCSplashActivity;
import com.tortavio.model.NotificationModelResponse;
import com.tortavio.utils.LMCUtils;
import com.tortavio.utils.LoggerUtil;

import java.util.List;

public class LMCFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    NotificationManager mNotificationManager;
    private static final String KEY_NOTIFICATION_ID = "key_noticiation_id";
    private static final String KEY_MESSAGE_ID = "key_message_id";
    private static final String KEY_TEXT_REPLY = "key_text_reply";
    /**
     * Public constant; inside this class it only seeds mRequestCode.
     */
    public static final int NOTIFICATION_ID = 1000;
    NotificationCompat.Builder builder;
    int mRequestCode = NOTIFICATION_ID;


    /**
     * Called when Firebase issues a new registration token; login, registration and settings send it as the device id.
     */
    @Override
    public void onNewToken(String token) {
        // Overwrites any earlier value stored under the same key.
        LMCUtils.saveOrUpdateValueInSharedPreferences(getApplicationContext(), "firebase_instance_id", token);
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        if (remoteMessage == null)
            return;

        try {
            // Values come from the data payload; a missing key yields null, which is passed on
            // unchanged to the model.
            String userIdStr = remoteMessage.getData().get("UserID");
            String alertTextStr = remoteMessage.getData().get("alert");
            String totalBudgetStr = remoteMessage.getData().get("TotalBudget");
            String notificationTypeStr = remoteMessage.getData().get("NotificationType");
            String totalPendingChallegesStr = remoteMessage.getData().get("TotlaPendingChallenegs");
            String textStr = remoteMessage.getData().get("text");

            NotificationModelResponse notificationModelResponse = new NotificationModelResponse(userIdStr, alertTextStr, totalBudgetStr, notificationTypeStr, totalPendingChallegesStr, textStr);

                // The foreground check picks the path. The broadcast carries no extras, so
                // receivers must reload what they show, and the model built above is used only on
                // the notification path.
                if (isAppOnForeground(getApplicationContext())) { //If firebase message receives while app is in foreground

                    Intent intent = new Intent();
                    intent.setAction("com.tortavio.UPDATE_NOTIFICATION_INTENT");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                } else { // If app is in background , sendNotification will give notification in the bar

                    Log.d(TAG, "Received notification");

                    sendNotification(notificationModelResponse);
                }

        } catch (Exception e) {
            LoggerUtil.error(LMCFirebaseMessagingService.class, LoggerUtil.getStackTrace(e));
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param notificationModelResponse data of the received FCM message.
     */
    private void sendNotification(NotificationModelResponse notificationModelResponse) {

        // With CLEAR_TOP, if the splash activity is already in the task, the activities above it
        // are closed; the extra lets the splash screen tell that this launch came from a
        // notification.
        Intent intent = new Intent(this, LMCSplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("NotificationMessage", "NotificationMessage");
        // FLAG_ONE_SHOT lets this pending intent fire only once, and request code 0 is used for
        // every notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT);

        String channelId = "default";
        String channelDescription = "Primary Channel";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        // The channel is built and registered on every call; registering an existing channel id
        // again does not create a second channel.
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelDescription, importance);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(notificationModelResponse.alert)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(notificationChannel);
        // The fixed id 0 makes each new notification replace the one still shown rather than add
        // another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    /**
     * Returns true if the app was in foreground, false if the app was in background.
     *
     * @param context Context of the activity.
     */
    private boolean isAppOnForeground(Context context) {
        // A null process list counts as background. Otherwise the app counts as foreground only if
        // a running process has exactly the package name and foreground importance, so a process
        // with a suffixed name such as a separate :service process does not count.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
