/*
 * Exercises the order details screen for two kinds of entry. The first is an order placed moments
 * ago and opened from the bookings list. The second is an old order opened straight from a
 * notification in a fresh task. The first test checks amounts, items, schedule, address, payment
 * mode, status and phlebotomist, then every contact action and sharing a picture of the screen.
 * The second checks that help, coupon and tip rows are hidden and that back rebuilds home.
 */
package com.evrevia.app.Ui.Orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.AppTest;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.base.Constants.AppConstants;

import org.json.JSONObject;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OrderDetailsActivityTest extends AppTest {

    /**
     * Reads a view's text as a String; it throws ClassCastException if the id is not a TextView.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Exact measure specs give the whole window a real size. The row holders and the drawn share
     * picture need this.
     */
    private static void layout(android.app.Activity a) {
        View decor = a.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
    }

    /** An order the user placed a moment ago (as the checkout sends it), paid at the visit. */
    static String placeOrder(String couponCode) throws Exception {
        // The body follows what checkout sends. Payment mode "2" is paid at the visit, the tip is
        // 50, one package is booked for one patient and one test for two patients. An empty
        // couponCode sends an empty string.
        String body = "{\"customerId\":\"101\",\"customerMobile\":\"9876543210\",\"addressId\":\"301\","
                + "\"collectionDate\":\"" + LocalDate.now() + "\",\"collectionSlot\":\"07:00 AM-08:00 AM\","
                + "\"paymentMode\":\"2\",\"couponCode\":\"" + couponCode + "\",\"tipAmount\":\"50\",\"cartData\":["
                + "{\"code\":\"PKG03\",\"patientIds\":[1001]},{\"code\":\"CBC01\",\"patientIds\":[1001,1002]}]}";
        // Returns the new order's id from item.order_id; try-with-resources closes the response.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.getUrl() + "/api/v1/Order/Order")
                .post(RequestBody.create(body, MediaType.get("application/json"))).build()).execute()) {
            return new JSONObject(r.body().string()).getJSONObject("item").getString("order_id");
        }
    }

    @Test
    public void showsAmountsItemsStatusPhleboAndSharesWithHelpAtHand() throws Exception {
        signIn();
        // SAVE250 is the coupon whose 250 discount the amounts below check.
        String id = placeOrder("SAVE250");
        // The phlebo_assigned event gives the order an assigned phlebotomist. This makes the
        // phlebotomist panel visible and sets the status to Phlebotomist Assigned.
        server.addOrderEvent(id, "phlebo_assigned");
        // The ACCOUNT type opens the bookings list directly. The id check below confirms row zero
        // is the order just placed.
        OrdersActivity orders = launch(new Intent(context(), OrdersActivity.class).putExtra("type", AppConstants.ACCOUNT));
        RecyclerView rv = orders.findViewById(R.id.rvList);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // Measuring and laying out creates the row holders the click needs.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvOrderDetails).performClick();
        Intent open = nextStarted(orders);
        assertEquals(id, open.getStringExtra(AppConstants.ORDERID));
        OrderDetailsActivity details = launch(open);
        // Details load after the screen opens, so both the phlebotomist panel and a status text
        // must appear before any field is read.
        waitUntil(() -> details.findViewById(R.id.rlPhleboDetails).getVisibility() == View.VISIBLE
                && !text(details, R.id.tvStatus).isEmpty());

        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault()));
        // Worked total: subtotal 2499, plus collection 0, minus the 250 coupon discount, plus the
        // 50 tip, gives 2299.
        assertEquals("₹2499", text(details, R.id.tvSubTotal));
        assertEquals("₹0", text(details, R.id.tvCollection));
        assertEquals("₹250", text(details, R.id.tvDiscount));
        assertEquals("SAVE250", text(details, R.id.tvCouponDiscount));
        assertEquals("₹50", text(details, R.id.tvTipAmount));
        assertEquals("₹2299", text(details, R.id.tvTotalAmount));
        assertEquals("Placed on " + today, text(details, R.id.tvDate));
        assertEquals("Scheduled for " + today + " 07:00 AM-08:00 AM", text(details, R.id.tvScheduleDate));
        assertEquals("House 12, Block C, Sushant Lok Phase 1, Near Galleria Market, Gurugram, Haryana, 122002",
                text(details, R.id.tvAddress));
        assertEquals("Cash on Delivery", text(details, R.id.tvPaymentMode));
        // Each line gives the name, "x", and the number of patients, then the patient names. The
        // test booked for two patients shows x 2 with both names joined by a comma.
        assertEquals("Vitamin Check Package x 1\nAsha Verma", text(details, R.id.tvPackageDetails));
        assertEquals("Complete Blood Count (CBC) x 2\nAsha Verma, Ramesh Verma", text(details, R.id.tvTestDetails));
        assertEquals("Phlebotomist Assigned", text(details, R.id.tvStatus));
        String[][] phlebos = {{"Sunil Kumar", "9810000001"}, {"Pooja Rawat", "9810000002"}, {"Imran Ali", "9810000003"}};
        // The expected phlebotomist is picked by order id modulo 3; for example, id 7 gives index
        // 1, the second entry.
        String[] phlebo = phlebos[Integer.parseInt(id) % 3];
        assertEquals(phlebo[0], text(details, R.id.tvPhleboName));
        // The call icon opens the dialer with the phlebotomist's number rather than placing a
        // call.
        details.findViewById(R.id.ivPhleboCall).performClick();
        Intent dial = nextStarted(details);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phlebo[1], dial.getDataString());

        // Placed within the last six hours: help is at hand.
        assertEquals(View.VISIBLE, details.findViewById(R.id.rlBottom).getVisibility());
        // Tapping the help bar shows the alert with phone, chat and email options.
        details.findViewById(R.id.rlBottom).performClick();
        assertEquals(View.VISIBLE, details.findViewById(R.id.rlAlert).getVisibility());
        details.findViewById(R.id.cvMobile).performClick();
        assertEquals("tel:" + AppConstants.CUSTOMER_SUPPORT, nextStarted(details).getDataString());
        details.findViewById(R.id.cvWhatsapp).performClick();
        assertTrue(nextStarted(details).getDataString().startsWith("https://api.whatsapp.com/send?phone=" + AppConstants.WHATSAPP_SUPPORT));
        // A mail activity is registered for a mailto SENDTO, so the email intent has a handler to
        // resolve to under Robolectric.
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "mail";
        mail.activityInfo.name = "mail.Compose";
        shadowOf(details.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mail);
        details.findViewById(R.id.tvContactEmail).performClick();
        Intent email = nextStarted(details);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals(AppConstants.CUSTOMER_MAILSUPPORT, email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // The gallery takes the picture of the details as a device's media store would.
        Uri picture = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        // The content resolver is primed so the inserted image lands at the picture URI and its
        // bytes go into saved. This lets the test check that an image was actually written.
        shadowOf(details.getContentResolver()).setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(details.getContentResolver()).registerOutputStream(picture, saved);
        // The view tree is laid out first, so the picture drawn from it has a nonzero size.
        layout(details);
        details.findViewById(R.id.ivShare).performClick();
        Intent chooser = nextStarted(details);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The shared stream is the same media store URI the bytes were written to.
        assertEquals(picture, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(saved.size() > 0);
    }

    @Test
    public void oldOrderFromNotificationHasNoHelpAndBackGoesHome() {
        signIn();
        // Order 5001 comes from the server's own data. ORDER as KEY marks an entry from a
        // notification, and the new-task flags make details the only screen in its task.
        OrderDetailsActivity details = launch(new Intent(context(), OrderDetailsActivity.class)
                .putExtra(AppConstants.ORDERID, "5001").putExtra(AppConstants.KEY, AppConstants.ORDER)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // The scroll view becomes visible once the details load.
        waitUntil(() -> details.findViewById(R.id.sv).getVisibility() == View.VISIBLE);
        assertEquals("₹1049", text(details, R.id.tvTotalAmount));
        // No booking id to ask the phlebotomist events by: the status is the order details' own.
        assertEquals("Sample Collected", text(details, R.id.tvStatus));
        // The order was not placed within the last six hours, so the help bar stays hidden. With
        // no coupon and no tip, those rows are hidden too.
        assertEquals(View.GONE, details.findViewById(R.id.rlBottom).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.rlCouponDiscount).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.rlTip).getVisibility());

        // With nothing under it in the task, back starts home in a fresh task and finishes
        // details.
        details.getOnBackPressedDispatcher().onBackPressed();
        Intent home = nextStarted(details);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(details.isFinishing());
    }
}
