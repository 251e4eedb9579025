/*
 * Receives Firebase Cloud Messaging messages and turns each one into a system notification.
 * onMessageReceived takes the title and body from the notification payload. It then lets the data
 * payload's title, description, key and value entries override or add to them. The result goes to
 * showNotificationMessage, which picks the screen to open from the key and posts the notification.
 * onNewToken writes each refreshed registration token to preferences. FCM calls onMessageReceived
 * for notification messages only while the app is in the foreground, but for data messages in both
 * states.
 */
package com.evrevia.app.base.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Authentication.SplashActivity;
import com.evrevia.app.Ui.Orders.OrderDetailsActivity;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.util.LogUtil;
import com.evrevia.app.base.util.PreferenceUtil;

import java.util.Map;


public class FCMMessagingService extends FirebaseMessagingService {

    private static final String TAG = "PathKindService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Concatenating with an empty string logs a missing notification as the text null instead
        // of passing a null value.
        LogUtil.showErrorLog("FCM_notificaton", "" + remoteMessage.getNotification());
        LogUtil.showErrorLog("FCM_DATA", "" + remoteMessage.getData());
        LogUtil.showErrorLog("FROM", remoteMessage.getFrom());
        if (remoteMessage.getNotification() != null) {
            LogUtil.showErrorLog("FROM_notif", "" + remoteMessage.getNotification().getTitle() + "," + remoteMessage.getNotification().getBody());
        }
        // Fallbacks for fields that neither payload supplies: key becomes the string 0, while body
        // and value stay empty and are shown and passed on as empty strings.
        String key = "0";
        String title = "Pathkind Labs";
        String body = "";
        String value = "";

        if (remoteMessage.getNotification() != null) {

            if (remoteMessage.getNotification().getTitle() != null) {
                title = remoteMessage.getNotification().getTitle();
            }
            if (remoteMessage.getNotification().getBody() != null) {
                body = remoteMessage.getNotification().getBody();
            }
        }
        // Data entries are applied after the notification payload, so they win: a notification
        // title A with a data title B shows B, while a data message without description keeps the
        // notification body.
        if (remoteMessage.getData().size() > 0) {
            Map<String, String> data = remoteMessage.getData();
            Log.d(TAG, "key" + data.get("key"));
            // An exception while reading the map is only logged; fields already assigned keep
            // their values and the notification is still posted.
            try {
                if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getTitle() != null) {
                    title = remoteMessage.getNotification().getTitle();
                }
                if (data.get("value") != null) {
                    value = data.get("value");
                }
                if (data.get("key") != null) {
                    key = data.get("key");
                }
                if (data.get("title") != null) {
                    title = data.get("title");
                }
                if (data.get("description") != null) {
                    body = data.get("description");
                }
            } catch (Exception e) {
                Log.e("notif_error", e.toString());
            }
        }
        // Runs for every message, so even an empty one shows a notification with the fallback
        // title and an empty body.
        showNotificationMessage(getApplicationContext(),title, body, key, value);
    }

    /**
     * Called when the registration token is updated; the new token is stored locally.
     */
    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token");

        sendRegistrationToServer(token);
    }

    private void scheduleJob() {
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    private void sendRegistrationToServer(String token) {
        // Saves the token in preferences
        PreferenceUtil.setStringPrefs(getApplicationContext(), PreferenceUtil.FCM_TOKEN, token);
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void showNotificationMessage(Context context,String title, String messageBody,
                                         String key, String value) {

        LogUtil.showErrorLog("key", key + ".");
        LogUtil.showErrorLog("value", value + ".");
        Intent openFacebook = null;
        // A substring test, not equality: a key containing AppConstants.ORDER opens the order
        // details screen with value passed as the order id, and every other key, the fallback
        // included, opens the splash screen with both key and value.
        if (key.contains(AppConstants.ORDER)) {
            openFacebook = new Intent(FCMMessagingService.this, OrderDetailsActivity.class);
            openFacebook.putExtra(AppConstants.ORDERID, value);
            openFacebook.putExtra(AppConstants.KEY, key);
            // NEW_TASK lets a service context start the activity, and CLEAR_TASK empties the
            // existing task so the opened screen becomes its only activity.
            openFacebook.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        } else {

            openFacebook = new Intent(FCMMessagingService.this, SplashActivity.class);
            openFacebook.putExtra(AppConstants.KEY, key);
            openFacebook.putExtra(AppConstants.VALUE, value);
            openFacebook.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        }
        final PendingIntent pendingIntent;
        // The cast keeps only the low 32 bits of the clock, so the id can be negative; two
        // messages in the same millisecond share an id, and the later notification and its extras
        // replace the earlier ones.
        final int notificationId = (int) System.currentTimeMillis();

        // The notification id is used as the request code, so each notification keeps its own
        // PendingIntent and its own extras.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            // Above API 29 the PendingIntent is marked immutable, since API 31 and later require a
            // mutability flag; FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take
            // the new extras.
            pendingIntent = PendingIntent.getActivity(FCMMessagingService.this, notificationId,
                    openFacebook, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(FCMMessagingService.this, notificationId,
                    openFacebook, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not change its importance or sound, so
        // IMPORTANCE_HIGH only takes effect on first creation and the user's later changes to the
        // channel persist.
        NotificationChannel channel = new NotificationChannel("PathKind-01", "PathKind", NotificationManager.IMPORTANCE_HIGH);
        mNotificationManager.createNotificationChannel(channel);
        Uri notificationSound = RingtoneManager.getDefaultUri(
                RingtoneManager.TYPE_NOTIFICATION);

        // From API 26 the channel, not the builder's sound and defaults, decides sound and lights;
        // BigTextStyle lets a long body expand past one line, and auto-cancel removes the
        // notification once tapped.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, "PathKind-01")

                        .setSmallIcon(R.drawable.app_logo)
                        .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.app_logo))
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setSound(notificationSound)
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                        .setContentIntent(pendingIntent);


        // Create the TaskStackBuilder
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context).addNextIntent(openFacebook);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            stackBuilder.getPendingIntent(
                    0,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
            );
        } else {
            stackBuilder.getPendingIntent(
                    0,
                    PendingIntent.FLAG_UPDATE_CURRENT
            );
        }

        builder.setContentIntent(pendingIntent);

        mNotificationManager.notify(notificationId, builder.build());

    }

}
