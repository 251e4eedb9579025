package com.evrevia.app.Ui.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.AppTest;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.Fragments.AddressFragment;
import com.evrevia.app.Ui.Home.Fragments.CartFragment;
import com.evrevia.app.Ui.Home.Fragments.PaymentFragment;

import org.robolectric.Robolectric;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Base of the checkout tests: the seeded user 101 is signed in with the given items in the server's
 * cart, and the app is started at its home screen, from which the cart bar opens the members step.
 */
public abstract class CheckoutTest extends AppTest {

    /**
     * Puts these catalogue items in user 101's cart on the server, as the catalogue screens do,
     * priced for the Gurugram lab that signIn() chooses.
     */
    protected static void putInCart(String... codes) {
        send(new Request.Builder().url(server.getUrl() + "/Order/CartCityV2?lab_id=11&customer_id=101")
                .patch(RequestBody.create("", MediaType.get("text/plain"))).build());
        StringBuilder items = new StringBuilder();
        for (String code : codes) {
            items.append(items.length() == 0 ? "" : ",").append("{\"code\":\"").append(code).append("\"}");
        }
        String json = "{\"customer_id\":\"101\",\"cart_data\":[" + items + "]}";
        send(new Request.Builder().url(server.getUrl() + "/Order/Cart")
                .post(RequestBody.create(json, MediaType.get("application/json"))).build());
    }

    private static void send(Request request) {
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new AssertionError(response.code());
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in, fills the server cart and starts the home screen once its cart bar shows. */
    protected static HomeActivity startHome(String... codes) {
        signIn();
        putInCart(codes);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> home.findViewById(R.id.rlCart) != null && home.findViewById(R.id.rlCart).isShown());
        return home;
    }

    /** From home, the cart bar's view-cart opens the members step and its lists load. */
    protected static HomeActivity openMembers(String... codes) {
        HomeActivity home = startHome(codes);
        home.findViewById(R.id.llViewCart).performClick();
        waitUntil(() -> count(home, R.id.rvMemberList) > 0 && count(home, R.id.rvCartList) > 0);
        // The steps hide the bottom menu; their container then fills the screen.
        View root = home.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        assertEquals(View.GONE, home.findViewById(R.id.llBottom).getVisibility());
        assertTrue(home.findViewById(R.id.container_id).getHeight() > 400);
        return home;
    }

    /**
     * From the members step: the first members (as many as given) for every item, the first saved
     * address, tomorrow's first slot, up to the payment step.
     */
    protected static void openPayment(HomeActivity home, int members) {
        for (int i = 0; i < members; i++) {
            row(home, R.id.rvMemberList, i).findViewById(R.id.ivCheck).performClick();
        }
        home.findViewById(R.id.tvNext).performClick();
        waitShown(home, CartFragment.class);
        home.findViewById(R.id.tvNext).performClick();
        waitShown(home, AddressFragment.class);
        RecyclerView addresses = home.findViewById(R.id.layoutSelectAddress).findViewById(R.id.rvList);
        waitUntil(() -> addresses.getAdapter() != null && count(home, R.id.rvDateList) > 0);
        row(addresses, 0).performClick();
        row(home, R.id.rvDateList, 1).performClick();
        row(home, R.id.rvSlotList, 0).performClick();
        home.findViewById(R.id.tvCheckout).performClick();
        waitShown(home, PaymentFragment.class);
        // the page shows its charges once the server has priced the collection
        waitUntil(() -> ((TextView) home.findViewById(R.id.tvCollection)).length() > 0);
    }

    /** On the payment step: pay at collection and open the thanks screen that the app starts. */
    protected static ThanksActivity payAtCollection(HomeActivity home) {
        home.findViewById(R.id.ivCOD).performClick();
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the home screen started before (its permission request) is not the answer
        }
        home.findViewById(R.id.tvCheckout).performClick();
        return launch(nextStarted(home));
    }

    /** Waits until the home screen's container shows a fragment of this class. */
    protected static void waitShown(HomeActivity home, Class<? extends Fragment> type) {
        waitUntil(() -> type.isInstance(home.getSupportFragmentManager().findFragmentById(R.id.container_id)));
    }

    protected static int count(HomeActivity home, int listId) {
        RecyclerView list = home.findViewById(listId);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The item view at this position of the list, after laying the screen out so rows get bound. */
    protected static View row(HomeActivity home, int listId, int position) {
        View root = home.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return row((RecyclerView) home.findViewById(listId), position);
    }

    /** The item view at this position of the list, laid out large enough for its rows to be bound. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
