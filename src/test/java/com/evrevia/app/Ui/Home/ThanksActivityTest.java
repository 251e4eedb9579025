/*
 * Checks the booking-thanks screen after a checkout that pays at collection, using the checkout
 * helpers that this class inherits. The first step opens the bookings list and expects the new
 * order in the first row. The second step relaunches the same thanks intent and checks that back
 * starts a single fresh HomeActivity in a cleared task, which shows the home fragment and the
 * bottom menu.
 */
package com.evrevia.app.Ui.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.Fragments.HomePageFragment;
import com.evrevia.app.Ui.Orders.OrdersActivity;
import com.evrevia.stub.StubServer;

import org.junit.Test;

import java.util.List;

public class ThanksActivityTest extends CheckoutTest {

    @Test
    public void myBookingsShowsTheNewOrderAndBackGoesToAFreshHome() {
        HomeActivity home = openMembers("CBC01");
        openPayment(home, 1);
        ThanksActivity thanks = payAtCollection(home);
        List<StubServer.Order> orders = server.orders("101");
        // The server's last order for customer 101 is the one just placed.
        String number = orders.get(orders.size() - 1).orderNumber;
        Intent shown = thanks.getIntent();

        // My bookings: the orders screen lists the new order first
        thanks.findViewById(R.id.tvBookings).performClick();
        // Opening bookings finishes the thanks screen as it starts the orders screen.
        assertTrue(thanks.isFinishing());
        OrdersActivity list = launch(nextStarted(thanks));
        RecyclerView rows = list.findViewById(R.id.rvList);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        assertEquals("OrderId " + number, ((TextView) row(rows, 0).findViewById(R.id.tvOrderId)).getText().toString());

        // back: a fresh home screen in a cleared task
        ThanksActivity again = launch(shown);
        again.findViewById(R.id.ivBack).performClick();
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The flags must be exactly these two, with no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        // Back starts only the home screen.
        assertNull(shadowOf(again).getNextStartedActivity());
        HomeActivity fresh = launch(next);
        waitShown(fresh, HomePageFragment.class);
        assertTrue(fresh.findViewById(R.id.llBottom).isShown());
    }
}
