/*
 * Tests TestDetailsActivity in two ways. One test reaches it by tapping a package in the book
 * list. There it checks the shown details and the expanded profile, test and parameter counts,
 * then shares the package, adds it to the cart and books it. The other test reaches it through a
 * web link. For a guest, adding to the cart leads to login. A clinic-only test shows an alert and
 * sends no cart request. An unknown id shows the server's message. openLink checks that the
 * manifest routes such links to this activity.
 */
package com.evrevia.app.Ui.Tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.AppTest;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Authentication.LoginActivity;
import com.evrevia.app.Ui.Home.Fragments.MemberFragment;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.base.Constants.AppConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class TestDetailsActivityTest extends AppTest {

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Counts the children of a container found inside an included layout, here the flex rows of
     * paramsLayout1.
     */
    static int children(android.app.Activity a, int include, int id) {
        return ((ViewGroup) a.findViewById(include).findViewById(id)).getChildCount();
    }

    /**
     * Resolves a view intent for the link through the package manager, asserting that the manifest
     * maps it to TestDetailsActivity. It then makes the intent explicit so that launch starts that
     * activity. resolveActivity returns null when nothing matches, which would make the assertion
     * throw.
     */
    static TestDetailsActivity openLink(String type, String id) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.labs-app.example/details?type=" + type + "&id=" + id));
        ResolveInfo target = context().getPackageManager().resolveActivity(link, 0);
        assertEquals(TestDetailsActivity.class.getName(), target.activityInfo.name);
        link.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        return launch(link);
    }

    @Test
    public void showsAPackageSharesItAndBooksIt() {
        signIn();
        if (server.cart("101") != null) {
            server.cart("101").lines.clear();
        }
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        home.findViewById(R.id.llBook).performClick();
        // A one-element array lets the lambda store the list it finds, because lambdas can capture
        // only effectively final locals.
        RecyclerView[] packages = new RecyclerView[1];
        waitUntil(() -> (packages[0] = com.evrevia.app.Ui.Home.Fragments.TestFragmentTest.list(home.getWindow().getDecorView(),
                com.evrevia.app.Ui.Tests.Adapter.PackageNewAdapter.class)) != null && packages[0].getAdapter().getItemCount() == 5);
        packages[0].findViewHolderForAdapterPosition(2).itemView.performClick(); // PKG03
        TestDetailsActivity details = launch(nextStarted(home));

        waitUntil(() -> text(details, R.id.tvName).equals("Vitamin Check Package"));
        assertEquals("₹1799", text(details, R.id.tvPrice));
        assertEquals("₹3100", text(details, R.id.tvMRP));
        // 1 - 1799/3100 is about 41.97%, shown as 42% OFF.
        assertEquals("42% OFF", text(details, R.id.tvDiscount1));
        assertTrue(text(details, R.id.tvDescription).contains("vitamins and minerals"));
        assertEquals("Reporting Time\n48 hours", text(details, R.id.tvPreq1));
        assertEquals("No fasting required", text(details, R.id.tvPreq2));

        details.findViewById(R.id.rlProfiles).performClick();
        // Expanding the profiles section shows paramsLayout1 with 1 profile, 3 tests and 6
        // parameters.
        assertEquals(View.VISIBLE, details.findViewById(R.id.paramsLayout1).getVisibility());
        assertEquals(1, children(details, R.id.paramsLayout1, R.id.flexProfiles));
        assertEquals(3, children(details, R.id.paramsLayout1, R.id.flexTests));
        assertEquals(6, children(details, R.id.paramsLayout1, R.id.flexParameters));
        details.findViewById(R.id.ivClose).performClick();

        details.findViewById(R.id.ivShare).performClick();
        Intent share = nextStarted(details);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Book this Package : Vitamin Check Package at ₹1799"));

        details.findViewById(R.id.tvAddtoCart).performClick();
        // The test first waits for PKG03 to reach the server cart, then for the add button to give
        // way to Book Now.
        waitUntil(() -> server.cart("101") != null && server.cart("101").lines.containsKey("PKG03"));
        waitUntil(() -> details.findViewById(R.id.tvBookNow).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, details.findViewById(R.id.tvAddtoCart).getVisibility());

        details.findViewById(R.id.tvBookNow).performClick();
        assertTrue(details.isFinishing());
        // Home is cycled through pause and resume after Book Now finishes the details screen; the
        // member fragment must then be showing.
        controller.pause().resume();
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag(AppConstants.MEMBER) instanceof MemberFragment);
        assertTrue(server.cart("101").lines.containsKey("PKG03"));
    }

    @Test
    public void linkOpensATestForAGuestAndClinicOnlyTestsAlert() {
        // No signIn is called before this link is opened, so this screen is used as a guest.
        TestDetailsActivity guest = openLink(AppConstants.TESTS, "CBC01");
        waitUntil(() -> text(guest, R.id.tvName).equals("Complete Blood Count (CBC)"));
        assertEquals("₹350", text(guest, R.id.tvPrice));
        assertEquals("30% OFF", text(guest, R.id.tvDiscount1));
        assertEquals(1, ((RecyclerView) guest.findViewById(R.id.rvFaqList)).getAdapter().getItemCount());
        guest.findViewById(R.id.rlParameters).performClick();
        // Expanding the parameters of CBC01 shows 14 of them.
        assertEquals(14, children(guest, R.id.paramsLayout1, R.id.flexParameters));
        guest.findViewById(R.id.tvAddtoCart).performClick();
        // A guest's add-to-cart tap starts LoginActivity instead of calling the cart.
        assertEquals(LoginActivity.class.getName(), nextStarted(guest).getComponent().getClassName());

        signIn();
        // Only requests made after this point are checked for cart calls.
        int before = server.requests().size();
        TestDetailsActivity ecg = openLink(AppConstants.TESTS, "ECG01");
        waitUntil(() -> text(ecg, R.id.tvName).equals("ECG (Electrocardiogram)"));
        ecg.findViewById(R.id.tvAddtoCart).performClick();
        // ECG01 shows the cart alert, and none of its requests touch the cart endpoint.
        assertEquals(View.VISIBLE, ecg.findViewById(R.id.rlCartAlert).getVisibility());
        for (String r : server.requests().subList(before, server.requests().size())) {
            assertTrue(r, !r.contains("Order/Cart"));
        }

        // a link to an item the server doesn't know shows its refusal
        openLink(AppConstants.PACKAGES, "PKG99");
        waitUntil(() -> "Package not found.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
