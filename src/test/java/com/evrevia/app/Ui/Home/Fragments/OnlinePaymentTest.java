/*
 * Runs online payment from the payment step against the stub gateway, whose gatewayPaid flag
 * decides the outcome. payOnline taps checkout with the online option, catches the intent for the
 * gateway's payment page and builds that activity from it. It then checks that one new order
 * exists with payment mode "1". One test expects a declined payment, recorded as Failed, with the
 * app staying on the payment step. The other expects a paid one that opens the thanks screen,
 * links the order to the gateway transaction and empties the cart.
 */
package com.evrevia.app.Ui.Home.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.CheckoutTest;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.Ui.Home.ThanksActivity;
import com.evrevia.stub.StubServer;
import com.google.gson.JsonObject;
import com.zl.nimbblpaycoresdk.ui.AlraraPaymentActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class OnlinePaymentTest extends CheckoutTest {

    @After
    public void unpaid() {
        // server is static and shared by every test, so a paid setting left behind would make
        // later tests pay.
        server.gatewayPaid = false;
    }

    /**
     * On the payment step: pays online, which creates the order and runs the gateway's checkout up
     * to its payment page; the page is then opened as the system would. Returns the new order.
     */
    private static StubServer.Order payOnline(HomeActivity home) {
        // The order count taken before checkout lets the check below require exactly one new
        // order.
        int before = server.orders("101").size();
        // the gateway's keys, which the page asks for as it opens and shows nothing of
        PaymentFragment payment = (PaymentFragment) home.getSupportFragmentManager().findFragmentById(R.id.container_id);
        // The test waits until accessKey is filled before tapping checkout.
        waitUntil(() -> !payment.accessKey.isEmpty());
        shadowOf(home).clearNextStartedActivities(); // the home page's location request
        home.findViewById(R.id.ivOnline).performClick();
        home.findViewById(R.id.tvCheckout).performClick();
        Intent page = nextStarted(home);
        assertEquals(AlraraPaymentActivity.class.getName(), page.getComponent().getClassName());
        // Building the payment activity from the captured intent runs the gateway's page, after
        // which the new order can be read from the server.
        Robolectric.buildActivity(AlraraPaymentActivity.class, page).setup();
        List<StubServer.Order> orders = server.orders("101");
        assertEquals(before + 1, orders.size());
        // Mode "1" marks online payment; paying at collection in PaymentFragmentTest gives "2".
        assertEquals("1", orders.get(orders.size() - 1).paymentMode);
        return orders.get(orders.size() - 1);
    }

    @Test
    public void declinedPaymentShowsTheReasonRecordsFailedAndStaysOnPayment() {
        HomeActivity home = openMembers("CBC01");
        openPayment(home, 1);
        StubServer.Order order = payOnline(home);
        // The status changes later, so the test waits for FAILED before reading the toast and the
        // last recorded paymentStatus call.
        waitUntil(() -> order.paymentStatus.equals("FAILED"));
        assertEquals("Payment declined: this test gateway takes no money.", ShadowToast.getTextOfLatestToast());
        List<JsonObject> recorded = server.recorded("paymentStatus");
        // The last recorded paymentStatus call carries this order's id and the status text Failed.
        assertEquals(order.id, recorded.get(recorded.size() - 1).get("order_id").getAsString());
        assertEquals("Failed", recorded.get(recorded.size() - 1).get("status").getAsString());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container_id) instanceof PaymentFragment);
    }

    @Test
    public void paidPaymentOpensThanksAndRecordsCompletedWithTheTransaction() {
        server.gatewayPaid = true;
        HomeActivity home = openMembers("CBC01");
        openPayment(home, 1);
        StubServer.Order order = payOnline(home);
        Intent thanks = nextStarted(home);
        assertEquals(ThanksActivity.class.getName(), thanks.getComponent().getClassName());
        launch(thanks);
        waitUntil(() -> order.paymentStatus.equals("COMPLETED"));
        List<StubServer.GwTxn> paid = server.gatewayTransactions();
        // The order's transactionId must equal the newest gateway transaction, tying the completed
        // order to that payment.
        assertEquals(paid.get(paid.size() - 1).id, order.transactionId);
        assertTrue(server.cart("101").lines.isEmpty());
    }
}
