/*
 * Tests the bookings screen and its online and walk-in tabs. The online tab pages ten orders at a
 * time, newest first, narrows them with the period spinner, and opens tracking and details. The
 * walk-in tab lists visits in the period and opens one. Expected counts come from the server's
 * orders by creation time, so they track any orders earlier steps placed. Reorder, and back's
 * behaviour depending on how the screen was opened, are covered too.
 */
package com.evrevia.app.Ui.Orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.AppTest;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.Fragments.MemberFragment;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.Ui.Home.ThanksActivity;
import com.evrevia.app.Ui.Orders.Adapter.OrdersAdapter;
import com.evrevia.app.Ui.Orders.Adapter.WalkinOrdersAdapter;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.stub.StubServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class OrdersActivityTest extends AppTest {

    /**
     * HomeActivity.isCity is static and carries over between tests, so it is reset after each one.
     */
    @After
    public void forgetCity() {
        HomeActivity.isCity = false;
    }

    /**
     * Counts the user's orders created at or after from; the !isBefore test keeps an order placed
     * exactly at that instant.
     */
    private static long placedSince(LocalDateTime from) {
        return server.orders("101").stream().filter(o -> !o.createdAt.isBefore(from)).count();
    }

    /**
     * Waits for the list to reach count rows, then gives it a fixed size so its visible holders
     * exist. It returns the list for holder lookups.
     */
    private static RecyclerView listed(OrdersActivity orders, long count) {
        RecyclerView rv = orders.findViewById(R.id.rvList);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    @Test
    public void onlineTabListsNewestFirstNarrowsByPeriodAndOpensTrackAndDetails() throws Exception {
        signIn();
        // isCity is set before home is built, so home sees it from the start.
        HomeActivity.isCity = true;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Opening the cart and idling the looper lets its content attach before the booking entry
        // is clicked.
        home.findViewById(R.id.llCart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.rlBooking).performClick();
        OrdersActivity orders = launch(nextStarted(home));

        List<StubServer.Order> mine = server.orders("101");
        // Sorted newest first to match the list order.
        mine.sort((x, y) -> y.createdAt.compareTo(x.createdAt));
        StubServer.Order newest = mine.get(0);
        // The first page shows at most 10 orders from the past month; for example, 14 orders give
        // 10 rows and 6 orders give 6.
        RecyclerView rv = listed(orders, Math.min(10, placedSince(LocalDateTime.now().minusMonths(1))));
        TextView first = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvOrderId);
        assertEquals("OrderId " + newest.orderNumber, first.getText().toString());

        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTrack).performClick();
        Intent track = nextStarted(orders);
        // The track URL arrives as an extra. The web view must load exactly that URL, and fetching
        // it directly shows the page exists and names the order.
        String url = track.getStringExtra(AppConstants.TRACK_URL);
        TrackActivity trackActivity = launch(track);
        WebView web = trackActivity.findViewById(R.id.webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            // The \\A delimiter makes the Scanner read the whole stream as one token.
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains(newest.orderNumber));
        }

        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvOrderDetails).performClick();
        Intent details = nextStarted(orders);
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(newest.id, details.getStringExtra(AppConstants.ORDERID));
        assertEquals(newest.leadId, details.getStringExtra(AppConstants.LEADID));
        assertEquals(newest.bookingId, details.getStringExtra(AppConstants.BOOKINGID));

        ((Spinner) orders.findViewById(R.id.spinFilter)).setSelection(1);
        // Spinner position 1 narrows the list to the last seven days and asks the server again
        // from the first page with filter=1.
        listed(orders, placedSince(LocalDateTime.now().minusDays(7)));
        assertTrue(server.requests().contains("GET /api/v1/Order/UserLeadOrders?id=101&skip=0&limit=10&filter=1"));

        // Back from the walk-in tab, the online list asks for the period its spinner shows again.
        String shown = "GET /api/v1/Order/UserLeadOrders?id=101&skip=0&limit=10&filter=2";
        // The number of these requests before the tab switch is the baseline. A higher count
        // afterwards shows the request was sent again.
        long asked = server.requests().stream().filter(shown::equals).count();
        orders.findViewById(R.id.tvWalkin).performClick();
        // The walk-in tab swaps in a different adapter, which marks that the switch has finished.
        waitUntil(() -> rv.getAdapter() instanceof WalkinOrdersAdapter);
        orders.findViewById(R.id.tvonline).performClick();
        waitUntil(() -> server.requests().stream().filter(shown::equals).count() > asked);
    }
    @Test
    public void scrollingToTheLastOrderLoadsTheNextPage() throws Exception {
        signIn();
        // Eleven more orders make sure the month holds more than one page of ten.
        for (int i = 0; i < 11; i++) {
            OrderDetailsActivityTest.placeOrder("");
        }
        long placed = placedSince(LocalDateTime.now().minusMonths(1));
        OrdersActivity orders = launch(new Intent(context(), OrdersActivity.class).putExtra("type", AppConstants.ACCOUNT));
        RecyclerView rv = listed(orders, 10);
        // So far only the first page has been requested.
        assertTrue(server.requests().stream().noneMatch(r -> r.contains("UserLeadOrders?id=101&skip=10")));

        // Scrolling to the tenth row, the last one loaded, triggers the request for the next page
        // with skip=10.
        rv.scrollToPosition(9);
        // The list first still has ten rows, then grows to at most twenty once the second page
        // arrives.
        listed(orders, 10);
        listed(orders, Math.min(20, placed));
        assertTrue(server.requests().contains("GET /api/v1/Order/UserLeadOrders?id=101&skip=10&limit=10&filter=2"));

        // Back from the walk-in tab, the list starts again at its first page.
        orders.findViewById(R.id.tvWalkin).performClick();
        waitUntil(() -> rv.getAdapter() instanceof WalkinOrdersAdapter);
        orders.findViewById(R.id.tvonline).performClick();
        waitUntil(() -> rv.getAdapter() instanceof OrdersAdapter);
        // Returning to the tab resets paging, so the list holds just the first ten again.
        listed(orders, 10);
    }

    @Test
    public void reorderRefillsTheCartFromTheOrderAndOpensTheMemberStep() {
        signIn();
        HomeActivity.isCity = true;
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        home.findViewById(R.id.llCart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.rlBooking).performClick();
        Intent open = nextStarted(home);
        // Home is paused while bookings is in front; the resume later is what lets it show the
        // result of the reorder.
        homeController.pause();
        OrdersActivity orders = launch(open);
        // The city id is set to 5 and the cart emptied so reorder's effects are visible.
        // Afterwards the cart must hold the order's codes and the city id must be "1".
        PreferenceUtil.setStringPrefs(context(), PreferenceUtil.CITY_ID, "5");
        server.cart("101").lines.clear();

        List<StubServer.Order> mine = server.orders("101");
        mine.sort((x, y) -> y.createdAt.compareTo(x.createdAt));
        RecyclerView rv = listed(orders, Math.min(10, placedSince(LocalDateTime.now().minusMonths(1))));
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvReorder).performClick();
        // Reorder finishes the bookings screen once the cart is refilled.
        waitUntil(orders::isFinishing);
        List<String> codes = new ArrayList<>();
        for (StubServer.OrderLine l : mine.get(0).lines) codes.add(l.code);
        // The cart's keys, in iteration order, are compared with the order's line codes in line
        // order.
        assertEquals(codes, new ArrayList<>(server.cart("101").lines.keySet()));
        assertEquals("1", PreferenceUtil.getStringPrefs(context(), PreferenceUtil.CITY_ID, ""));

        homeController.resume();
        // On resume, home shows the member fragment, with one cart row for each code.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(AppConstants.MEMBER) instanceof MemberFragment);
        RecyclerView cart = home.findViewById(R.id.rvCartList);
        waitUntil(() -> cart.getAdapter() != null && cart.getAdapter().getItemCount() == codes.size());
    }

    @Test
    public void walkinTabListsVisitsOfThePeriodAndOpensTheVisitShown() {
        signIn();
        OrdersActivity orders = launch(new Intent(context(), OrdersActivity.class).putExtra("type", AppConstants.ACCOUNT));
        RecyclerView rv = orders.findViewById(R.id.rvList);
        // The online adapter appearing shows the first load finished before the tab switch.
        waitUntil(() -> rv.getAdapter() instanceof OrdersAdapter);
        orders.findViewById(R.id.tvWalkin).performClick();
        // V240001 (5 days ago) and V240003 (2 days ago) are within the month; V240002 (40 days) is not.
        listed(orders, 2);
        // Position 1 holds the visit from 2 days ago, so the walk-in list runs oldest first within
        // the period.
        TextView second = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvOrderId);
        assertEquals("Visit Id V240003", second.getText().toString());
        // Walk-in rows hide the track button.
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvTrack).getVisibility());
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvOrderDetails).performClick();
        Intent open = nextStarted(orders);
        // A walk-in visit is passed to its details screen by booking id.
        assertEquals("V240003", open.getStringExtra(AppConstants.BOOKINGID));

        WalkinOrderDetailsActivity visit = launch(open);
        // The track panel appears once the visit loads.
        waitUntil(() -> visit.findViewById(R.id.rlTrack).getVisibility() == View.VISIBLE);
        assertEquals("Visit Id V240003", ((TextView) visit.findViewById(R.id.tvOrderId)).getText().toString());
        assertEquals("Ramesh Verma", ((TextView) visit.findViewById(R.id.tvName)).getText().toString());
        // Sample collected: the line to it is filled, the one to the report is not.
        assertEquals(visit.getColor(R.color.darkgreen), ((ColorDrawable) visit.findViewById(R.id.lineCollected).getBackground()).getColor());
        assertEquals(visit.getColor(R.color.gray72), ((ColorDrawable) visit.findViewById(R.id.lineReport).getBackground()).getColor());

        ((Spinner) orders.findViewById(R.id.spinFilter)).setSelection(0);
        // Position 0 widens the period so the visit from 40 days ago is listed too, giving 3 rows.
        listed(orders, 3);
    }
    @Test
    public void backFromBookingsGoesHomeAfterAnOrderAndOtherwiseCloses() {
        signIn();
        // ThanksActivity is built with the extras a finished checkout passes; its bookings button
        // opens the orders screen from that state.
        ThanksActivity thanks = Robolectric.buildActivity(ThanksActivity.class, new Intent(context(), ThanksActivity.class)
                .putExtra(AppConstants.ORDERNUMBER, "ORD1").putExtra(AppConstants.DATE, "01-01-2030")
                .putExtra(AppConstants.TIME, "07:00 AM-08:00 AM").putExtra(AppConstants.PAYMENTMODE, AppConstants.OFFLINE))
                .setup().get();
        thanks.findViewById(R.id.tvBookings).performClick();
        OrdersActivity afterOrder = launch(nextStarted(thanks));
        // Back after an order rebuilds home in a fresh task rather than returning to the thanks
        // screen.
        afterOrder.getOnBackPressedDispatcher().onBackPressed();
        Intent home = nextStarted(afterOrder);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());

        OrdersActivity fromAccount = launch(new Intent(context(), OrdersActivity.class).putExtra("type", AppConstants.ACCOUNT));
        // When opened from the account, back only finishes the screen and starts nothing.
        fromAccount.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(fromAccount.isFinishing());
        assertNull(shadowOf(fromAccount).getNextStartedActivity());
    }
}
