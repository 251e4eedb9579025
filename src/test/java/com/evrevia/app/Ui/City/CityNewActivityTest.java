/*
 * Drives the two city pickers against the stub server for user 102, whose cart the @Before method
 * fills with PKG01 priced at lab 11 and checks at 1499. Picking Mumbai on CityNewActivity saves
 * the city and lab 13 in preferences, re-prices the server cart to 1649 and returns to a home
 * screen that loads lab 13's packages and still counts one item. Picking New Delhi on CityActivity
 * saves the city and lab 12 but leaves the server cart empty.
 */
package com.evrevia.app.Ui.City;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evrevia.app.AppTest;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.base.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class CityNewActivityTest extends AppTest {

    /**
     * Signed in as the seeded user 102 (whose cart no other screen's test uses), with the full
     * body checkup in the cart at Gurugram's price.
     */
    @Before
    public void cartInGurugram() throws Exception {
        signIn();
        // Sets the stored user id to 102 after signIn(), so every screen below reads and changes
        // cart 102.
        PreferenceUtil.setStringPrefs(context(), PreferenceUtil.USER_ID, "102");
        HomeActivity.isFresh = true;
        HomeActivity.isCity = true;
        OkHttpClient client = new OkHttpClient();
        // The cart is filled first and then priced by the PATCH for lab 11; each response is
        // closed at once so its connection is released.
        client.newCall(new Request.Builder().url(server.getUrl() + "/api/Order/Cart")
                .post(RequestBody.create("{\"customer_id\":\"102\",\"cart_data\":[{\"code\":\"PKG01\"}]}",
                        MediaType.get("application/json"))).build()).execute().close();
        client.newCall(new Request.Builder().url(server.getUrl() + "/api/Order/CartCityV2?lab_id=11&customer_id=102")
                .patch(RequestBody.create("", null)).build()).execute().close();
        // Guards the starting price, so the 1649 asserted after picking Mumbai shows the cart was
        // re-priced and not seeded that way.
        assertEquals("1499", server.cart("102").lines.get("PKG01").price);
    }

    /**
     * Lays the whole window out at an exact 480 by 800, since RecyclerView binds no rows until it
     * is laid out and findViewHolderForAdapterPosition would return null.
     */
    private static void layout(android.app.Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
    }

    @Test
    public void pickingACityRepricesTheCartAndShowsItsContent() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.llCity).performClick();
        CityNewActivity pick = launch(nextStarted(home));
        RecyclerView cities = pick.findViewById(R.id.rvMainCity);
        waitUntil(() -> cities.getAdapter() != null && cities.getAdapter().getItemCount() == 4);
        layout(pick);
        // The main cities are Gurugram, New Delhi, Noida and Mumbai.
        cities.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.llCity).performClick();
        // The city tap ends by starting HomeActivity again; that intent is kept so home can be
        // relaunched from it.
        Intent back = nextStarted(pick);
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("Mumbai", PreferenceUtil.getStringPrefs(context(), PreferenceUtil.CITY, ""));
        assertEquals("13", PreferenceUtil.getStringPrefs(context(), PreferenceUtil.LAB_ID, ""));
        // The server cart itself moved to lab 13, and PKG01 went from 1499 to 1649.
        assertEquals("13", server.cart("102").labId);
        assertEquals("1649", server.cart("102").lines.get("PKG01").price);

        HomeActivity again = launch(back);
        ViewPager packages = again.findViewById(R.id.viewpagerPackages);
        waitUntil(() -> packages.getAdapter() != null);
        layout(again);
        assertEquals("Mumbai", ((android.widget.TextView) again.findViewById(R.id.tvCity)).getText().toString());
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("HomepackageByCityV2?labId=13")));
        // The count fills in asynchronously; "1 Item" shows the re-priced cart still holds PKG01.
        waitUntil(() -> "1 Item".equals(((android.widget.TextView) again.findViewById(R.id.tvItemCount)).getText().toString()));
    }

    @Test
    public void olderScreenSavesTheCityAndClearsTheCart() {
        CityActivity pick = Robolectric.buildActivity(CityActivity.class).setup().get();
        RecyclerView cities = pick.findViewById(R.id.rvCitylist);
        waitUntil(() -> cities.getAdapter() != null);
        ((EditText) pick.findViewById(R.id.etSearch)).setText("del");
        layout(pick);
        // The query "del" leaves one row, New Delhi, which is then tapped.
        assertEquals(1, cities.getAdapter().getItemCount());
        cities.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llCity).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted(pick).getComponent().getClassName());
        assertEquals("New Delhi", PreferenceUtil.getStringPrefs(context(), PreferenceUtil.CITY, ""));
        assertEquals("12", PreferenceUtil.getStringPrefs(context(), PreferenceUtil.LAB_ID, ""));
        // Unlike the newer picker, this screen empties cart 102 instead of re-pricing it; the wait
        // covers the asynchronous request.
        waitUntil(() -> server.cart("102").lines.isEmpty());
    }
}
