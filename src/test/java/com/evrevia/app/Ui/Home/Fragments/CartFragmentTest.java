/*
 * Drives the cart step of checkout with two members chosen. It checks that each chosen member gets
 * a row holding every cart item, and that deleting an item changes only that member's nested list
 * and not the server's cart. It then checks that the deletion survives a trip to the address step
 * and back, and that the add-tests card leads to the tests tab. testsOf finds a member's row by
 * the name it shows and returns the nested test list inside that row.
 */
package com.evrevia.app.Ui.Home.Fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.CheckoutTest;
import com.evrevia.app.Ui.Home.HomeActivity;

import org.junit.Test;

public class CartFragmentTest extends CheckoutTest {

    /** The nested test list of the cart step's row for this member. */
    private static RecyclerView testsOf(HomeActivity home, String member) {
        // Scans the cart step's rows in adapter order and compares the tvName text exactly, so a
        // name that differs in case or spacing matches no row and the loop ends in the
        // AssertionError below.
        for (int i = 0; i < count(home, R.id.rvCartList); i++) {
            View row = row(home, R.id.rvCartList, i);
            if (member.equals(((TextView) row.findViewById(R.id.tvName)).getText().toString())) {
                return row.findViewById(R.id.rvList);
            }
        }
        throw new AssertionError("no row for " + member);
    }

    @Test
    public void everyMemberGetsEveryItemAndRemovalIsPerMember() {
        HomeActivity home = openMembers("CBC01", "LIPID01");
        row(home, R.id.rvMemberList, 0).findViewById(R.id.ivCheck).performClick();
        row(home, R.id.rvMemberList, 1).findViewById(R.id.ivCheck).performClick();
        home.findViewById(R.id.tvNext).performClick();
        waitShown(home, CartFragment.class);
        // Two cart items and two checked members give two member rows, each with a nested list of
        // two tests.
        assertEquals(2, count(home, R.id.rvCartList));
        assertEquals(2, testsOf(home, "Asha Verma").getAdapter().getItemCount());
        assertEquals(2, testsOf(home, "Ramesh Verma").getAdapter().getItemCount());

        // removing the lipid profile for Ramesh leaves Asha's tests and the server's cart alone
        RecyclerView ramesh = testsOf(home, "Ramesh Verma");
        // Index 1 is the second cart item; the name check confirms it is the lipid profile before
        // its delete icon is tapped.
        View lipid = row(ramesh, 1);
        assertEquals("Lipid Profile", ((TextView) lipid.findViewById(R.id.tvName)).getText().toString());
        lipid.findViewById(R.id.ivDelete).performClick();
        assertEquals(1, testsOf(home, "Ramesh Verma").getAdapter().getItemCount());
        assertEquals(2, testsOf(home, "Asha Verma").getAdapter().getItemCount());
        // The server's cart for customer 101 still holds both lines, so the deletion lives only in
        // the app's per-member state.
        assertEquals(2, server.cart("101").lines.size());

        // Next opens the address step; back from there keeps the removal
        home.findViewById(R.id.tvNext).performClick();
        waitShown(home, AddressFragment.class);
        home.findViewById(R.id.ivBack).performClick();
        waitShown(home, CartFragment.class);
        // The counts read after coming back from the address step still show one test in the
        // edited row and two in the other.
        assertEquals(1, testsOf(home, "Ramesh Verma").getAdapter().getItemCount());
        assertEquals(2, testsOf(home, "Asha Verma").getAdapter().getItemCount());

        // add more tests opens the tests tab
        home.findViewById(R.id.cvAddTest).performClick();
        waitShown(home, TestFragment.class);
    }
}
