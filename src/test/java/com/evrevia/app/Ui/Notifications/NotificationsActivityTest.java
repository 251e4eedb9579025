/*
 * Checks the notification flow from home. Placing an order over HTTP makes the server add unread
 * notifications, and the home badge shows their count. Opening the list shows them newest first
 * and marks every one read. Tapping a row opens that order's details. Returning home then hides
 * the badge, since the stored count is now zero.
 */
package com.evrevia.app.Ui.Notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.AppTest;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.Ui.Orders.OrderDetailsActivity;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.stub.StubServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class NotificationsActivityTest extends AppTest {

    @Test
    public void showsTheUnreadCountListsAndMarksReadAndOpensTheOrder() throws Exception {
        signIn();
        HomeActivity.isFresh = false;
        // An order placed for the user (cash, for tomorrow) makes the server notify them.
        String order = "{\"customerId\":\"101\",\"addressId\":\"301\",\"paymentMode\":\"2\",\"collectionSlot\":\"09:00 AM-10:00 AM\","
                + "\"collectionDate\":\"" + LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")) + "\","
                + "\"cartData\":[{\"code\":\"CBC01\",\"patientIds\":[\"1001\"]}]}";
        // The order is posted straight to the server as checkout would. Its id is kept so it can
        // be matched against the notification row and the details intent later.
        String orderId;
        // try-with-resources closes the response so its connection is released.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.getUrl() + "/api/Order/Order")
                .post(RequestBody.create(order, MediaType.get("application/json"))).build()).execute()) {
            orderId = new JSONObject(r.body().string()).getJSONObject("item").getString("order_id");
        }
        // The unread count is read from the server before home opens, so the badge must show
        // exactly this number.
        long unread = server.notifications("101").stream().filter(n -> !n.read).count();
        assertTrue(unread > 0);

        ActivityController<HomeActivity> started = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = started.get();
        TextView badge = home.findViewById(R.id.container_id).findViewById(R.id.tvNotifCount);
        // The badge only becomes visible after home fetches the count, hence the wait.
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(unread), badge.getText().toString());

        home.findViewById(R.id.rlNotif).performClick();
        NotificationsActivity list = launch(nextStarted(home));
        RecyclerView rows = list.findViewById(R.id.rvList);
        waitUntil(() -> rows.getAdapter() != null);
        // The whole window is measured and laid out at 480 by 800, so the list creates its row
        // holders.
        View decor = list.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        // Every notification the user has is listed; none are filtered out.
        assertEquals(server.notifications("101").size(), rows.getAdapter().getItemCount());
        // Newest first: the order just placed.
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Order placed", ((TextView) first.findViewById(R.id.tvTitle)).getText().toString());
        StubServer.Order placed = server.orders("101").stream().filter(o -> o.id.equals(orderId)).findFirst().get();
        assertTrue(((TextView) first.findViewById(R.id.tvDescription)).getText().toString().contains(placed.orderNumber));
        // Opening the list marks every notification read on the server and stores a count of "0".
        // That stored zero is what makes the badge disappear later.
        waitUntil(() -> server.notifications("101").stream().allMatch(n -> n.read));
        assertEquals("0", PreferenceUtil.getStringPrefs(context(), PreferenceUtil.NOTIFCOUNT, ""));

        first.performClick();
        Intent details = nextStarted(list);
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(orderId, details.getStringExtra(AppConstants.ORDERID));

        // Back on home, the badge is gone.
        started.pause().resume();
        // The pause and resume above give home a fresh resume pass, during which the badge is
        // checked again against the zero count.
        waitUntil(() -> badge.getVisibility() == View.GONE);
    }
}
