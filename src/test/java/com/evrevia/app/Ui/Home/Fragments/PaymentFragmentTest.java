/*
 * Checks the payment step of checkout against the stub server: the order summary and its charges,
 * tips, coupons, paying at collection, and a second booking made right after a first. Amounts are
 * compared as the rupee strings the screen shows. Each new order is checked on the server for
 * payment mode, address, collection date and slot, tip, net total and lines. After paying, the
 * server's cart and the CARTDATA preference must both be empty.
 */
package com.evrevia.app.Ui.Home.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.CheckoutTest;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.Ui.Home.ThanksActivity;
import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.stub.StubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

public class PaymentFragmentTest extends CheckoutTest {

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void summaryChargeTipAndPayAtCollection() {
        HomeActivity home = openMembers("CBC01", "LIPID01");
        openPayment(home, 1);
        // Waiting on the ₹150.00 collection charge lets the summary load; with one member, CBC01
        // and LIPID01 make a ₹950.00 subtotal, and 950 + 150 = ₹1100.00.
        waitUntil(() -> "₹150.00".equals(text(home, R.id.tvCollection)));
        assertEquals(1, count(home, R.id.rvList));
        RecyclerView asha = row(home, R.id.rvList, 0).findViewById(R.id.rvList);
        assertEquals(2, asha.getAdapter().getItemCount());
        assertEquals("₹950.00", text(home, R.id.tvSubTotal));
        assertEquals("₹1100.00", text(home, R.id.tvAmount));

        // tips: 30, then another amount, over 200 refused
        home.findViewById(R.id.tv30).performClick();
        assertEquals("₹30.00", text(home, R.id.tvTipAmount));
        assertEquals("₹1130.00", text(home, R.id.tvTotalAmount));
        home.findViewById(R.id.tvOther).performClick();
        ((EditText) home.findViewById(R.id.etTipAmount)).setText("250");
        home.findViewById(R.id.tvTipDone).performClick();
        assertTrue(home.findViewById(R.id.tvTipAlert).isShown());
        ((EditText) home.findViewById(R.id.etTipAmount)).setText("120");
        home.findViewById(R.id.tvTipDone).performClick();
        assertEquals("₹120", text(home, R.id.tvOther));
        assertEquals("₹1220.00", text(home, R.id.tvAmount));
        // The ₹50 tip replaces the ₹120 one rather than adding to it: 1100 + 50 = ₹1150.00.
        home.findViewById(R.id.tv50).performClick();
        assertEquals("₹1150.00", text(home, R.id.tvAmount));

        // paying at collection creates the order and opens the thanks screen
        int before = server.orders("101").size();
        ThanksActivity thanks = payAtCollection(home);
        List<StubServer.Order> orders = server.orders("101");
        assertEquals(before + 1, orders.size());
        StubServer.Order order = orders.get(orders.size() - 1);
        assertEquals("2", order.paymentMode);
        assertEquals("301", order.addressId);
        // The collection date is tomorrow by the device clock, so this check follows the day the
        // test runs.
        assertEquals(LocalDate.now().plusDays(1).toString(), order.collectionDate);
        assertEquals("06:00 AM-07:00 AM", order.collectionSlot);
        // The order keeps the last tip chosen, 50, and the net of 1150 the screen showed.
        assertEquals(50.0, order.tip, 0);
        assertEquals(1150.0, order.net, 0);
        assertEquals(2, order.lines.size());
        // The first order line lists patient 1001 first.
        assertEquals("1001", order.lines.get(0).patientIds.get(0));
        assertEquals("Order ID: " + order.orderNumber, ((TextView) thanks.findViewById(R.id.tvOrderId)).getText().toString());
        assertTrue(((TextView) thanks.findViewById(R.id.tvSlotDate)).getText().toString().endsWith(", 06:00 AM-07:00 AM"));
        assertTrue(server.cart("101").lines.isEmpty());
        // Paying also clears the CARTDATA preference to an empty string.
        assertEquals("", PreferenceUtil.getStringPrefs(home, PreferenceUtil.CARTDATA, ""));
    }

    @Test
    public void couponsListedAppliedRefusedAndRemoved() {
        HomeActivity home = openMembers("CBC01", "LIPID01");
        // With two members the amount reaches ₹1900.00, and the summary shows two patient rows.
        openPayment(home, 2);
        waitUntil(() -> "₹1900.00".equals(text(home, R.id.tvAmount)));
        assertEquals(2, count(home, R.id.rvList));

        View sheet = home.findViewById(R.id.layoutCoupon);
        home.findViewById(R.id.cvApplyCoupon).performClick();
        RecyclerView coupons = sheet.findViewById(R.id.rvList);
        waitUntil(() -> coupons.getAdapter() != null);
        assertTrue(sheet.findViewById(R.id.rlParent).isShown());
        // The coupon sheet lists three coupons from the server.
        assertEquals(3, coupons.getAdapter().getItemCount());

        // SAVE250 needs Rs 2000: the server's reason is shown
        ((EditText) sheet.findViewById(R.id.etCouponCode)).setText("save250");
        sheet.findViewById(R.id.tvApply).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("Add items worth Rs 100 more to use SAVE250"));
        assertEquals("₹1900.00", text(home, R.id.tvAmount));

        // HEALTH20 from the list: 20% off
        row(coupons, 0).findViewById(R.id.tvApply).performClick();
        waitUntil(() -> home.findViewById(R.id.cvCoupon).isShown());
        assertEquals("HEALTH20", text(home, R.id.tvCoupon));
        // HEALTH20 takes 20% of 1900, ₹380, leaving 1900 − 380 = ₹1520.00.
        assertEquals("₹380", text(home, R.id.tvCouponAmount));
        assertEquals("₹380.00", text(home, R.id.tvCouponDiscount));
        assertEquals("₹1520.00", text(home, R.id.tvAmount));

        // removing it restores the total
        home.findViewById(R.id.ivRemoveCoupon).performClick();
        // Removing the coupon brings the apply card back and the total returns to ₹1900.00.
        assertTrue(home.findViewById(R.id.cvApplyCoupon).isShown());
        assertEquals("₹1900.00", text(home, R.id.tvAmount));
    }

    @Test
    public void secondBookingRightAfterTheFirst() {
        HomeActivity home = openMembers("CBC01");
        openPayment(home, 1);
        ThanksActivity thanks = payAtCollection(home);
        // The count is taken after the first booking, so the check below counts only the second
        // order.
        int before = server.orders("101").size();

        // back to home, another test in the cart, and the whole checkout again
        thanks.findViewById(R.id.ivBack).performClick();
        // The intent started by back is captured first; LIPID01 is then put in the cart before a
        // new home screen is built from that intent, so the new screen shows it.
        Intent next = shadowOf(thanks).getNextStartedActivity();
        putInCart("LIPID01");
        HomeActivity again = launch(next);
        waitUntil(() -> again.findViewById(R.id.rlCart) != null && again.findViewById(R.id.rlCart).isShown());
        again.findViewById(R.id.llViewCart).performClick();
        waitUntil(() -> count(again, R.id.rvMemberList) > 0 && count(again, R.id.rvCartList) == 1);
        openPayment(again, 1);
        payAtCollection(again);
        List<StubServer.Order> orders = server.orders("101");
        assertEquals(before + 1, orders.size());
        StubServer.Order second = orders.get(orders.size() - 1);
        assertEquals("LIPID01", second.lines.get(0).code);
        // The second order's only checked line is LIPID01, and it reuses address 301.
        assertEquals("301", second.addressId);
    }
}
