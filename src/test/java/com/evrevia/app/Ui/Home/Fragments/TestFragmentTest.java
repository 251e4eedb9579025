/*
 * Runs HomeActivity's booking screen under Robolectric against the stub server and checks what the
 * lists show and what the server's cart for customer 101 holds. The static helpers find the
 * RecyclerView on the pager page whose adapter has a given class and lay it out. They then read a
 * row, its name or the list's item count. openBook opens the booking tab and waits for the five
 * packages. The tests cover sorting, the price filter, the condition chip, clearing both sheets,
 * home-tile shortcuts, sending a guest to login, and adding, merging, removing and booking items.
 */
package com.evrevia.app.Ui.Home.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.AppTest;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Authentication.LoginActivity;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.Ui.Tests.Adapter.PackageNewAdapter;
import com.evrevia.app.Ui.Tests.Adapter.TestsAdapter;
import com.evrevia.app.base.Constants.AppConstants;
import com.google.android.material.slider.RangeSlider;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TestFragmentTest extends AppTest {

    /** The list of the pager page whose adapter is of the given class, laid out tall enough to bind every row. */
    public static RecyclerView list(View root, Class<?> adapter) {
        // The search is depth-first and the first match wins. A list that matches always has a
        // non-null adapter, because isInstance is false for null. The 20000-pixel height lets rows
        // far down the list, such as position 14 of 15, get view holders, so
        // findViewHolderForAdapterPosition can reach them.
        if (root instanceof RecyclerView && adapter.isInstance(((RecyclerView) root).getAdapter())) {
            RecyclerView rv = (RecyclerView) root;
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 20000);
            return rv;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView rv = list(((ViewGroup) root).getChildAt(i), adapter);
                if (rv != null) return rv;
            }
        }
        // Null when no list with that adapter is in the tree yet, for example before the pager has
        // created that page.
        return null;
    }

    public static View row(View root, Class<?> adapter, int position) {
        return list(root, adapter).findViewHolderForAdapterPosition(position).itemView;
    }

    static String name(View root, Class<?> adapter, int position) {
        return ((TextView) row(root, adapter, position).findViewById(R.id.tvName)).getText().toString();
    }

    static int count(View root, Class<?> adapter) {
        RecyclerView rv = list(root, adapter);
        // Returns -1 instead of throwing when the list is absent, so waitUntil conditions built on
        // count keep polling until the page appears.
        return rv == null ? -1 : rv.getAdapter().getItemCount();
    }

    public static HomeActivity openBook() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The five-package wait makes sure the package list is bound before any test reads its
        // rows.
        home.findViewById(R.id.llBook).performClick();
        waitUntil(() -> count(home.getWindow().getDecorView(), PackageNewAdapter.class) == 5);
        return home;
    }

    @Test
    public void browsesSortsFiltersAndClears() {
        signIn();
        HomeActivity home = openBook();
        View root = home.getWindow().getDecorView();
        // Before any sort, the first package is the one the server sends first.
        assertEquals("Full Body Checkup Essential", name(root, PackageNewAdapter.class, 0));

        // sort: price, high to low
        home.findViewById(R.id.llSort).performClick();
        home.findViewById(R.id.rbOption5).performClick();
        home.findViewById(R.id.tvApplySort).performClick();
        // The test polls for the new first row instead of asserting at once, so the list refresh
        // has time to land; the fifth row is then the last of the five.
        waitUntil(() -> name(root, PackageNewAdapter.class, 0).equals("Vitamin Check Package"));
        assertEquals("Diabetes Care Package", name(root, PackageNewAdapter.class, 4));

        // filter: up to 1000
        home.findViewById(R.id.llFilterView).performClick();
        ((RangeSlider) home.findViewById(R.id.rangeSeekbar)).setValues(0f, 1000f);
        home.findViewById(R.id.tvApply).performClick();
        // With the slider set to 0–1000, only two of the five packages stay.
        waitUntil(() -> count(root, PackageNewAdapter.class) == 2);
        assertEquals("Fever Panel", name(root, PackageNewAdapter.class, 0));

        // tests tab, condition chip
        home.findViewById(R.id.tvTests).performClick();
        waitUntil(() -> count(root, TestsAdapter.class) == 14);
        home.findViewById(R.id.llFilterView).performClick();
        ViewGroup conditions = home.findViewById(R.id.flexHealthCondition);
        // Six condition chips; the first one's label is tapped, which selects Diabetes and narrows
        // the tests to four.
        assertEquals(6, conditions.getChildCount());
        conditions.getChildAt(0).findViewById(R.id.tvName).performClick(); // Diabetes
        home.findViewById(R.id.tvApply).performClick();
        waitUntil(() -> count(root, TestsAdapter.class) == 4);
        assertEquals("Kidney Function Test (KFT)", name(root, TestsAdapter.class, 0));

        // clear both sheets: everything back in server order
        home.findViewById(R.id.llFilterView).performClick();
        // The filter sheet and the sort sheet each need their own apply. Only after both are
        // cleared does the list show all 15 tests again, led by CBC.
        home.findViewById(R.id.tvClear).performClick();
        home.findViewById(R.id.tvApply).performClick();
        home.findViewById(R.id.llSort).performClick();
        home.findViewById(R.id.tvClearSort).performClick();
        home.findViewById(R.id.tvApplySort).performClick();
        waitUntil(() -> count(root, TestsAdapter.class) == 15);
        assertEquals("Complete Blood Count (CBC)", name(root, TestsAdapter.class, 0));

        // a home tile's condition or risk opens the tests tab narrowed by it
        home.setBook("Diabetes", true);
        waitUntil(() -> count(root, TestsAdapter.class) == 4);
        assertTrue(server.requests().contains("GET /api/v1/Test/TestsByCityHC?labid=11&healthCondition=Diabetes"));
        home.setBook("Heart", false);
        waitUntil(() -> count(root, TestsAdapter.class) == 3);
        assertEquals("Lipid Profile", name(root, TestsAdapter.class, 0));
    }

    @Test
    public void guestIsSentToLogin() {
        HomeActivity home = openBook();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        row(home.getWindow().getDecorView(), PackageNewAdapter.class, 0).findViewById(R.id.tvAddtoCart).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void addsMergesRemovesAndBooksFromTheLists() {
        signIn();
        // Clears lines left by earlier tests so the item counts below start from zero. The cart
        // can be null before its first POST.
        if (server.cart("101") != null) {
            server.cart("101").lines.clear();
        }
        HomeActivity home = openBook();
        View root = home.getWindow().getDecorView();
        // A snapshot of the request count, so the POST check only looks at calls made after this
        // point.
        int before = server.requests().size();

        TextView add = row(root, PackageNewAdapter.class, 0).findViewById(R.id.tvAddtoCart);
        add.performClick();
        // The first add on an empty cart creates it with POST, and the button then reads Added.
        waitUntil(() -> server.cart("101") != null && server.cart("101").lines.containsKey("PKG01"));
        waitUntil(() -> add.getText().toString().equals("Added"));
        assertTrue(server.requests().subList(before, server.requests().size()).contains("POST /api/v1/Order/Cart"));

        home.findViewById(R.id.tvTests).performClick();
        waitUntil(() -> count(root, TestsAdapter.class) == 15);
        row(root, TestsAdapter.class, 0).findViewById(R.id.tvAddtoCart).performClick(); // CBC01
        // The item-count bar belongs to the fragment tagged BOOK, so it is looked up there rather
        // than on the activity.
        TextView items = home.getSupportFragmentManager().findFragmentByTag(AppConstants.BOOK).getView().findViewById(R.id.tvItemCount);
        waitUntil(() -> items.getText().toString().equals("2 Items"));
        assertEquals(2, server.cart("101").lines.size());
        // Adding to an existing cart sends PATCH; two lines, PKG01 and CBC01.
        assertTrue(server.requests().contains("PATCH /api/v1/Order/Cart"));

        // ECG01 can't be collected at home: the booking alert, no cart call
        row(root, TestsAdapter.class, 14).findViewById(R.id.tvAddtoCart).performClick();
        // Row 14 is the last of the 15 tests.
        assertEquals(View.VISIBLE, home.findViewById(R.id.rlCartAlert).getVisibility());
        assertFalse(server.cart("101").lines.containsKey("ECG01"));

        // a second tap on an added item removes it
        home.findViewById(R.id.tvPackages).performClick();
        waitUntil(() -> count(root, PackageNewAdapter.class) == 5);
        // Tapping PKG01 a second time sends DELETE with both customer and product ids. The bar
        // drops to "1 Item" because CBC01 stays.
        row(root, PackageNewAdapter.class, 0).findViewById(R.id.tvAddtoCart).performClick();
        waitUntil(() -> items.getText().toString().equals("1 Item"));
        assertFalse(server.cart("101").lines.containsKey("PKG01"));
        assertTrue(server.requests().contains("DELETE /api/v1/Order/Cart?customer_id=101&product_id=PKG01"));

        // book now: the item stays in the cart and the member step opens
        home.findViewById(R.id.tvTests).performClick();
        waitUntil(() -> count(root, TestsAdapter.class) == 15);
        // On row 1, tvDetails is the book-now action. LIPID01 joins the cart and CBC01 is kept.
        row(root, TestsAdapter.class, 1).findViewById(R.id.tvDetails).performClick(); // LIPID01
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag(AppConstants.MEMBER) instanceof MemberFragment);
        assertTrue(server.cart("101").lines.containsKey("LIPID01"));
        assertTrue(server.cart("101").lines.containsKey("CBC01"));
    }
}
