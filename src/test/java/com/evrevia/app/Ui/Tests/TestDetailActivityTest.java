/*
 * Opens the offers tab on HomeActivity and taps the first offer's banner, which starts
 * TestDetailActivity. The test checks the package name, price and MRP shown there, then adds the
 * package to the cart of user "101". That cart is emptied first, so exactly one line is expected.
 */
package com.evrevia.app.Ui.Tests;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.AppTest;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.base.Constants.AppConstants;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TestDetailActivityTest extends AppTest {

    @Test
    public void offersTabOpensItsPackageAndAddsIt() {
        signIn();
        if (server.cart("101") != null) {
            server.cart("101").lines.clear();
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.llBottom).findViewById(R.id.llOffers).performClick();
        // Both the fragment and its view must exist before the list inside it can be looked up.
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag(AppConstants.OFFERS) != null
                && home.getSupportFragmentManager().findFragmentByTag(AppConstants.OFFERS).getView() != null);
        RecyclerView offers = home.getSupportFragmentManager().findFragmentByTag(AppConstants.OFFERS).getView().findViewById(R.id.rvList);
        waitUntil(() -> offers.getAdapter() != null && offers.getAdapter().getItemCount() == 3);
        // The list is measured and laid out at a fixed 480 by 3000. Without a layout pass the
        // RecyclerView has no view holders, and findViewHolderForAdapterPosition returns null.
        offers.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        offers.layout(0, 0, 480, 3000);
        offers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivBanner).performClick();
        Intent open = nextStarted(home);
        assertEquals(TestDetailActivity.class.getName(), open.getComponent().getClassName());
        TestDetailActivity details = launch(open);

        TextView name = details.findViewById(R.id.tvName);
        waitUntil(() -> name.getText().toString().equals("Full Body Checkup Essential"));
        // Prices are shown with the rupee sign and no decimals.
        assertEquals("₹1499", ((TextView) details.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals("₹2999", ((TextView) details.findViewById(R.id.tvMRP)).getText().toString());

        TextView add = details.findViewById(R.id.tvAddtoCart);
        add.performClick();
        // The button reads "Added" only after the cart call, so the server check follows the
        // request.
        waitUntil(() -> add.getText().toString().equals("Added"));
        assertEquals(1, server.cart("101").lines.size());
    }
}
