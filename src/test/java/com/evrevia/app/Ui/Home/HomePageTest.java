/*
 * Drives HomeActivity's home page, bottom menu, offers tab and first-start city lookup under
 * Robolectric against the stub server. layout gives the decor view a 480x800 size so pagers and
 * lists build their pages. texts flattens a view's text for contains checks, and page, shown and
 * tab locate the home fragment's view, the fragment in the container and a bottom-menu tab. The
 * tests follow the same order: set preferences or permissions, build the activity, wait for the
 * adapters the server data fills, lay out, then tap and check started intents, shown fragments or
 * server requests and cart lines.
 */
package com.evrevia.app.Ui.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.evrevia.app.AppTest;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Authentication.LoginActivity;
import com.evrevia.app.Ui.Home.Fragments.AccountFragment;
import com.evrevia.app.Ui.Home.Fragments.HomePageFragment;
import com.evrevia.app.Ui.Home.Fragments.OffersFragment;
import com.evrevia.app.Ui.Home.Fragments.ReportFragment;
import com.evrevia.app.Ui.Home.Fragments.TestFragment;
import com.evrevia.app.Ui.Lab.LabsActivity;
import com.evrevia.app.Ui.Notifications.NotificationsActivity;
import com.evrevia.app.Ui.Profile.ProfileActivity;
import com.evrevia.app.Ui.ScheduleHomeCollect.ScheduleActivity;
import com.evrevia.app.Ui.Tests.Adapter.TestsAdapter;
import com.evrevia.app.Ui.Tests.TestDetailActivity;
import com.evrevia.app.Ui.Tests.TestDetailsActivity;
import com.evrevia.app.Ui.Tests.TestSearchActivity;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.stub.StubServer;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HomePageTest extends AppTest {

    @Before
    public void freshStart() {
        // These static flags live beyond one activity, so each test resets them and starts from
        // the same first-launch path.
        HomeActivity.isFresh = true;
        HomeActivity.isCity = false;
    }

    /** Lays the activity out on a 480x800 screen, so pagers and lists create their pages. */
    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
    }

    /** Every text shown in the view and its children, one after another. */
    static String texts(View view) {
        if (view instanceof TextView) {
            // Each TextView ends with "|". A check such as "₹1649|" then matches the whole value,
            // not the start of a longer one. A TextView is treated as a leaf, so its subclasses
            // are not searched further.
            return ((TextView) view).getText() + "|";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    static View page(HomeActivity home) {
        // The view of the fragment tagged HOME. Tests fetch it again after going back, since the
        // home fragment can then have a new view and old references would be stale.
        return home.getSupportFragmentManager().findFragmentByTag(AppConstants.HOME).getView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSavedCitysContentAndCart() throws Exception {
        signIn();
        // Mumbai, its city id and its lab id are stored up front with isCity set, so the page
        // loads that city's content.
        PreferenceUtil.setStringPrefs(context(), PreferenceUtil.CITY, "Mumbai");
        PreferenceUtil.setStringPrefs(context(), PreferenceUtil.CITY_ID, "5");
        PreferenceUtil.setStringPrefs(context(), PreferenceUtil.LAB_ID, "13");
        HomeActivity.isCity = true;
        StubServer.Cart cart = server.cart("101");
        // Clears leftover cart lines so the later "1 Item" check counts only the package added
        // here.
        if (cart != null) {
            cart.lines.clear();
        }
        // A BMI saved earlier (from any device) is what the last-BMI card shows.
        new OkHttpClient().newCall(new Request.Builder().url(server.getUrl() + "/api/User/SaveBMI")
                .post(RequestBody.create("{\"userid\":\"101\",\"bmi\":\"23.4\",\"bmiStatus\":\"Normal\"}",
                        MediaType.get("application/json"))).build()).execute().close();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View page = page(home);
        ViewPager banners = page.findViewById(R.id.viewpagerBanner);
        ViewPager2 offers = page.findViewById(R.id.viewpagerBanner3);
        ViewPager packages = page.findViewById(R.id.viewpagerPackages);
        ViewPager tests = page.findViewById(R.id.viewpagerTests);
        RecyclerView risks = page.findViewById(R.id.rvTestRisk);
        ViewPager conditions = page.findViewById(R.id.viewpagerTestConditions);
        ViewPager reviews = page.findViewById(R.id.viewpagerReviews);
        // The wait covers every adapter and both the offer text and the BMI card, because they are
        // filled by separate server responses. Layout is done only after that, so the pagers have
        // content to build pages from.
        waitUntil(() -> banners.getAdapter() != null && offers.getAdapter() != null && packages.getAdapter() != null
                && tests.getAdapter() != null && risks.getAdapter() != null && conditions.getAdapter() != null
                && reviews.getAdapter() != null && page.findViewById(R.id.tvOffer).getVisibility() == View.VISIBLE
                && page.findViewById(R.id.rlBMICalcValue).getVisibility() == View.VISIBLE);
        layout(home);

        assertEquals("Mumbai", text(page, R.id.tvCity));
        assertEquals(4, banners.getAdapter().getCount());
        assertEquals(3, offers.getAdapter().getItemCount());
        // Mumbai's lab prices at 1.1 times the list price: 1499 becomes 1649.
        assertEquals(3, packages.getAdapter().getCount());
        assertTrue(texts(packages), texts(packages).contains("Full Body Checkup Essential|"));
        // 1499 × 1.1 = 1648.9, which is shown as ₹1649.
        assertTrue(texts(packages), texts(packages).contains("₹1649|"));
        page.findViewById(R.id.tvTests).performClick();
        layout(home);
        // The tests tab shows llTest and hides llPackages; the packages tab does the reverse.
        assertEquals(View.VISIBLE, page.findViewById(R.id.llTest).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.llPackages).getVisibility());
        assertEquals(10, tests.getAdapter().getCount());
        assertTrue(texts(tests), texts(tests).contains("Complete Blood Count (CBC)|"));
        assertEquals(6, risks.getAdapter().getItemCount());
        assertEquals("Heart", text(risks.findViewHolderForAdapterPosition(0).itemView, R.id.tvName));
        assertEquals(6, conditions.getAdapter().getCount());
        // Both kinds of review: the tabs show, doctors first.
        assertEquals(View.VISIBLE, page.findViewById(R.id.llReviewTabs).getVisibility());
        assertEquals(3, reviews.getAdapter().getCount());
        page.findViewById(R.id.tvCustomers).performClick();
        // The doctor tab shows three reviews, the customer tab four.
        assertEquals(4, reviews.getAdapter().getCount());
        assertTrue(text(page, R.id.tvOffer).startsWith("Free home collection"));
        assertEquals("23.4 kg/m2", text(page, R.id.tvBMI));
        assertEquals("Normal", text(page, R.id.tvBMIStatus));

        // Adding a package shows the cart bar; its remove action empties the cart on the server.
        page.findViewById(R.id.tvPackages).performClick();
        layout(home);
        // The first page of the packages pager; its name is kept to compare with the cart bar.
        View card = packages.getChildAt(0);
        String name = text(card, R.id.tvName);
        card.findViewById(R.id.tvAddtoCart).performClick();
        waitUntil(() -> page.findViewById(R.id.rlCart).getVisibility() == View.VISIBLE);
        assertEquals(1, server.cart("101").lines.size());
        assertEquals("1 Item", text(page, R.id.tvItemCount));
        assertEquals(name, text(page, R.id.tvItemName));
        page.findViewById(R.id.closeButton).performClick();
        // The close button only reveals the remove action; it does not change the cart.
        assertEquals(View.VISIBLE, page.findViewById(R.id.rlRemove).getVisibility());
        page.findViewById(R.id.rlRemove).performClick();
        waitUntil(() -> page.findViewById(R.id.rlCart).getVisibility() == View.GONE);
        // Tapping remove clears the cart on the server, and the bar hides once the cart is empty.
        assertTrue(server.cart("101").lines.isEmpty());
    }

    @Test
    public void tapsOpenWhatTheyName() {
        signIn();
        HomeActivity.isCity = true;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View page = page(home);
        ViewPager banners = page.findViewById(R.id.viewpagerBanner);
        ViewPager2 offers = page.findViewById(R.id.viewpagerBanner3);
        // Only the pagers and the risk list used below are waited on before layout.
        waitUntil(() -> banners.getAdapter() != null && offers.getAdapter() != null
                && ((RecyclerView) page.findViewById(R.id.rvTestRisk)).getAdapter() != null);
        layout(home);

        // The first banner is the full body checkup package; the third offer is the vitamin D test.
        banners.getChildAt(0).findViewById(R.id.ivBanner).performClick();
        Intent detail = nextStarted(home);
        assertEquals(TestDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(AppConstants.PACKAGES, detail.getStringExtra("type"));
        assertEquals("PKG01", detail.getStringExtra("id"));
        // Jumps without smooth scrolling. The layout that follows lets the internal RecyclerView,
        // the ViewPager2's first child, bind position 2.
        offers.setCurrentItem(2, false);
        layout(home);
        ((RecyclerView) offers.getChildAt(0)).findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.ivBanner).performClick();
        detail = nextStarted(home);
        assertEquals(AppConstants.TESTS, detail.getStringExtra("type"));
        assertEquals("VITD01", detail.getStringExtra("id"));

        page.findViewById(R.id.cvCall).performClick();
        // Each card tap is checked by the next started intent: a dial URI, a chat link, or the
        // component of the opened activity.
        assertEquals("tel:" + AppConstants.CUSTOMER_SUPPORT, nextStarted(home).getDataString());
        page.findViewById(R.id.cvChat).performClick();
        assertTrue(nextStarted(home).getDataString().startsWith("https://api.whatsapp.com/send?phone=" + AppConstants.WHATSAPP_SUPPORT));
        page.findViewById(R.id.cvLab).performClick();
        assertEquals(LabsActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        page.findViewById(R.id.cvScheduleCollect).performClick();
        assertEquals(ScheduleActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        page.findViewById(R.id.cvSearch).performClick();
        assertEquals(TestSearchActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        page.findViewById(R.id.rlNotif).performClick();
        assertEquals(NotificationsActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        page.findViewById(R.id.ivProfile).performClick();
        assertEquals(ProfileActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        page.findViewById(R.id.ivVoiceSearch).performClick();
        Intent voice = nextStarted(home);
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.getAction());
        ArrayList<String> heard = new ArrayList<>();
        heard.add("thyroid");
        // Feeds the voice result back as if the recognizer had returned "thyroid". The activity
        // then opens search with it as the keyword.
        shadowOf(home).receiveResult(voice, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        Intent search = nextStarted(home);
        assertEquals(TestSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("thyroid", search.getStringExtra(AppConstants.KEYWORD));

        page.findViewById(R.id.cvReport).performClick();
        // Fragment transactions run on the main looper, so it is idled before the container is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof ReportFragment);

        // A health risk opens the tests tab filtered by it; there the ECG, which is never collected
        // at home, brings up the booking alert with the support numbers.
        home.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        View again = page(home);
        waitUntil(() -> ((RecyclerView) again.findViewById(R.id.rvTestRisk)).getAdapter() != null);
        layout(home);
        ((RecyclerView) again.findViewById(R.id.rvTestRisk)).findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof TestFragment);
        assertEquals("Heart", shown(home).getArguments().getString("keyword"));
        ViewPager tabPages = shown(home).getView().findViewById(R.id.viewPager);
        // The risk tap opens the TestFragment on page 1 with the risk as keyword, and the server
        // is queried with body_part.
        waitUntil(() -> tabPages.getAdapter() != null && tabPages.getCurrentItem() == 1);
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("TestsByCityV2") && r.contains("body_part=Heart")));
        layout(home);
        RecyclerView list = null;
        // Both pager pages have an rvTestList, so the one backed by a TestsAdapter is picked. If
        // more than one matched, the last would win.
        for (int i = 0; i < tabPages.getChildCount(); i++) {
            RecyclerView rv = tabPages.getChildAt(i).findViewById(R.id.rvTestList);
            if (rv.getAdapter() instanceof TestsAdapter) {
                list = rv;
            }
        }
        // Lipid profile, CRP and ECG are the heart tests.
        assertEquals(3, list.getAdapter().getItemCount());
        // Scrolling and another layout bind the ECG row at position 2 before its add button is
        // tapped.
        list.scrollToPosition(2);
        layout(home);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvAddtoCart).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.rlCartAlert).getVisibility());
        home.findViewById(R.id.tvContactNo1).performClick();
        // The alert's first contact number dials CUSTOMER_SUPPORT2.
        assertEquals("tel:" + AppConstants.CUSTOMER_SUPPORT2, nextStarted(home).getDataString());

        // A health condition opens the tests tab in condition mode.
        home.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        View third = page(home);
        ViewPager conditions = third.findViewById(R.id.viewpagerTestConditions);
        waitUntil(() -> conditions.getAdapter() != null);
        layout(home);
        conditions.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A condition tap opens the tests tab with isCondition set, and the request goes to
        // TestsByCityHC with healthCondition.
        assertTrue(shown(home).getArguments().getBoolean("isCondition"));
        waitUntil(() -> server.requests().stream().anyMatch(r -> r.contains("TestsByCityHC") && r.contains("healthCondition=Diabetes")));
    }

    /** A tab of the bottom menu (the home page has views of the same ids). */
    static View tab(HomeActivity home, int id) {
        // The search is limited to llBottom, so the home page's views with the same ids are not
        // picked up.
        return home.findViewById(R.id.llBottom).findViewById(id);
    }

    static Fragment shown(HomeActivity home) {
        // The fragment currently in container_id, whichever tab put it there.
        return home.getSupportFragmentManager().findFragmentById(R.id.container_id);
    }

    @Test
    public void bottomNavigationAndBack() {
        // A guest taps Account or Cart and is sent to login instead of a fragment.
        HomeActivity guest = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tab(guest, R.id.llAccount).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(guest).getComponent().getClassName());
        tab(guest, R.id.llCart).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(guest).getComponent().getClassName());

        signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int[] tabs = {R.id.llBook, R.id.llOffers, R.id.llAccount, R.id.llCart};
        // The tabs and the fragments are paired by index: llAccount shows ReportFragment and
        // llCart shows AccountFragment.
        Class<?>[] screens = {TestFragment.class, OffersFragment.class, ReportFragment.class, AccountFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tab(home, tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i], shown(home).getClass());
            // Back from each tab must return to the home fragment before the next tab is tried.
            home.getOnBackPressedDispatcher().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(HomePageFragment.class, shown(home).getClass());
        }
        home.getOnBackPressedDispatcher().onBackPressed();
        // Back on the home fragment itself finishes the activity.
        assertTrue(home.isFinishing());
    }

    @Test
    public void offersTabListsTheLabsOffers() {
        signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tab(home, R.id.llOffers).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = shown(home).getView().findViewById(R.id.rvList);
        waitUntil(() -> list.getAdapter() != null);
        layout(home);
        assertEquals(3, list.getAdapter().getItemCount());
        // An offer tap opens TestDetailActivity, not the TestDetailsActivity that the home page
        // banners open.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivBanner).performClick();
        Intent detail = nextStarted(home);
        assertEquals(TestDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(AppConstants.PACKAGES, detail.getStringExtra("type"));
        assertEquals("PKG01", detail.getStringExtra("id"));

        // No lab yet: no offers, and the empty picture shows.
        PreferenceUtil.setStringPrefs(context(), PreferenceUtil.LAB_ID, "");
        tab(home, R.id.llHome).performClick();
        tab(home, R.id.llOffers).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View empty = shown(home).getView().findViewById(R.id.ivEmpty);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, shown(home).getView().findViewById(R.id.rvList).getVisibility());
    }

    @Test
    public void firstStartFindsTheCityByLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(28.6315);
        here.setLongitude(77.2167);
        here.setTime(System.currentTimeMillis());
        // With permission granted and a known last location, the first start geocodes these
        // coordinates. The test expects the stub to answer New Delhi, which stores city id 2 and
        // lab id 12.
        shadowOf(context().getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View page = page(home);
        ViewPager packages = page.findViewById(R.id.viewpagerPackages);
        waitUntil(() -> packages.getAdapter() != null);
        assertEquals("New Delhi", text(page, R.id.tvCity));
        assertEquals("2", PreferenceUtil.getStringPrefs(context(), PreferenceUtil.CITY_ID, ""));
        assertEquals("12", PreferenceUtil.getStringPrefs(context(), PreferenceUtil.LAB_ID, ""));
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("geocode/json?latlng=28.6315,77.2167")));
        // Packages are then loaded for the lab that the lookup chose.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("HomepackageByCityV2?labId=12")));
    }

    @Test
    public void deniedLocationUsesTheDefaultCity() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Without a granted permission, the first start asks for fine location; the test waits for
        // that request.
        waitUntil(() -> shadowOf(home).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        // A denied answer falls back to the default city, Gurugram, with lab id 11.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        View page = page(home);
        ViewPager packages = page.findViewById(R.id.viewpagerPackages);
        waitUntil(() -> packages.getAdapter() != null);
        assertEquals("Gurugram", text(page, R.id.tvCity));
        assertEquals("11", PreferenceUtil.getStringPrefs(context(), PreferenceUtil.LAB_ID, ""));
    }
}
