/*
 * Checks that FCMMessagingService turns a data message into exactly one notification, and follows
 * where a tap on that notification leads. The receive helper clears the notification manager,
 * gives the service a RemoteMessage carrying title, description, key and value, and returns the
 * single notification recorded by Robolectric's shadow. The test reads the tap's saved intent for
 * two keys. "Order" opens the order details directly. "order" goes to the splash, and after a
 * sign-in that start reaches home and then the details with the same order id.
 */
package com.evrevia.app.base.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.evrevia.app.AppTest;
import com.evrevia.app.Ui.Authentication.LoginActivity;
import com.evrevia.app.Ui.Authentication.SplashActivity;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.Ui.Orders.OrderDetailsActivity;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.util.PreferenceUtil;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class FCMMessagingServiceTest extends AppTest {

    private static Notification receive(FCMMessagingService service, String key, String value) {
        // Clearing first means the count of one covers only the message sent below, even when a
        // test calls receive twice on the same service.
        context().getSystemService(NotificationManager.class).cancelAll();
        service.onMessageReceived(new RemoteMessage.Builder("101@fcm.googleapis.com")
                .addData("title", "Sample collected")
                .addData("description", "Your sample was collected.")
                .addData("key", key)
                .addData("value", value)
                .build());
        // Robolectric's shadow of the notification manager lists every notification currently
        // shown, so more than one here means the service posted several for one message.
        List<Notification> shown = shadowOf(context().getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    @Test
    public void aMessageBecomesANotificationThatOpensTheOrder() {
        // One service instance handles both messages, so the second receive relies on the
        // cancelAll inside the helper.
        FCMMessagingService service = Robolectric.buildService(FCMMessagingService.class).create().get();
        Notification shown = receive(service, "Order", "5001");
        assertEquals("Sample collected", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your sample was collected.", shown.extras.getString(Notification.EXTRA_TEXT));
        // The content intent is a PendingIntent, and its shadow returns the Intent it wraps
        // without firing it.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(OrderDetailsActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("5001", tap.getStringExtra(AppConstants.ORDERID));

        // Any other key goes through the splash with the key and value; an order key spelled
        // otherwise is passed on through home to the order's details.
        tap = shadowOf(receive(service, "order", "5001").contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        // A session the server issued: a first start fetches a token, then the user signs in.
        assertEquals(LoginActivity.class.getName(),
                nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get()).getComponent().getClassName());
        // The token written by the first splash start is saved here and put back after signIn, so
        // the next start sees that value whatever signIn leaves in the preference.
        String token = PreferenceUtil.getStringPrefs(context(), PreferenceUtil.AUTH_TOKEN, "");
        signIn();
        PreferenceUtil.setStringPrefs(context(), PreferenceUtil.AUTH_TOKEN, token);
        // Location was allowed before, so home asks for nothing on the way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // This splash is started with the tapped intent, so it carries the lower-case key and the
        // order id.
        Intent home = nextStarted(Robolectric.buildActivity(SplashActivity.class, tap).setup().get());
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The home screen started from that intent is the one that goes on to the order details.
        Intent details = nextStarted(launch(home));
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("5001", details.getStringExtra(AppConstants.ORDERID));
    }
}
