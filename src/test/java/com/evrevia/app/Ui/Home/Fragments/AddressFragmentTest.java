/*
 * Tests the checkout's address step, reached from home through the members and cart steps. The
 * first test walks the checks checkout makes in order (address, then date, then time) and works
 * out from the clock which of today's ten slots should still be offered. The second adds an
 * address in another city through the map screen, using a faked device location and a place
 * search, edits it, and checks that continuing past the other-city alert saves the new city and
 * lab and re-prices the server cart.
 */
package com.evrevia.app.Ui.Home.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.R;
import com.evrevia.app.Ui.Address.AddAddressActivity;
import com.evrevia.app.Ui.Address.AddressActivityTest;
import com.evrevia.app.Ui.Home.CheckoutTest;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.stub.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Locale;

public class AddressFragmentTest extends CheckoutTest {

    /**
     * A full day's ten slots as "hh:mm a-hh:mm a"; the part after the dash is parsed as the slot's
     * end, and index 2 is the slot picked and expected in the label.
     */
    private static final String[] SLOTS = {"06:00 AM-07:00 AM", "07:00 AM-08:00 AM", "08:00 AM-09:00 AM",
            "09:00 AM-10:00 AM", "10:00 AM-11:00 AM", "11:00 AM-12:00 PM", "12:00 PM-01:00 PM",
            "02:00 PM-03:00 PM", "04:00 PM-05:00 PM", "05:00 PM-06:00 PM"};

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static RecyclerView addresses(HomeActivity home) {
        return home.findViewById(R.id.layoutSelectAddress).findViewById(R.id.rvList);
    }

    /** From home through members (first member selected) and cart to the address step, loaded. */
    private static HomeActivity openAddress(String... codes) {
        // Member 0 is ticked, then Next twice moves through the cart step to the address step; the
        // wait covers the saved addresses and the dates loading.
        HomeActivity home = openMembers(codes);
        row(home, R.id.rvMemberList, 0).findViewById(R.id.ivCheck).performClick();
        home.findViewById(R.id.tvNext).performClick();
        waitShown(home, CartFragment.class);
        home.findViewById(R.id.tvNext).performClick();
        waitShown(home, AddressFragment.class);
        waitUntil(() -> addresses(home).getAdapter() != null && count(home, R.id.rvDateList) > 0);
        return home;
    }

    private static void checkout(HomeActivity home) {
        home.findViewById(R.id.tvCheckout).performClick();
    }

    /** Picks the listed date (0 = today) and its first slot, if it has one. */
    private static void pickDateAndFirstSlot(HomeActivity home, int date) {
        row(home, R.id.rvDateList, date).performClick();
        // Today may have no slot left, so a slot is tapped only when the list has rows.
        if (count(home, R.id.rvSlotList) > 0) {
            row(home, R.id.rvSlotList, 0).performClick();
        }
    }

    @Test
    public void checkoutNeedsAnAddressADateAndASlot() {
        HomeActivity home = openAddress("CBC01");
        int saved = server.addresses("101").size();
        // The list holds exactly the addresses the server keeps for user 101.
        assertEquals(saved, addresses(home).getAdapter().getItemCount());
        assertEquals(7, count(home, R.id.rvDateList));

        checkout(home);
        assertEquals(home.getString(R.string.select_address), ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.cvSelectAddress).performClick();
        // The select card opens the address panel; tapping a row fills the selected card with its
        // text and tag.
        assertTrue(home.findViewById(R.id.layoutSelectAddress).findViewById(R.id.rlParent).isShown());
        row(addresses(home), 0).performClick();
        assertTrue(home.findViewById(R.id.cvSelectedAddress).isShown());
        assertTrue(text(home, R.id.tvDescription).startsWith("House 12, Block C, Sushant Lok Phase 1"));
        assertEquals("HOME", text(home, R.id.tvTag));

        checkout(home);
        assertEquals(home.getString(R.string.select_date), ShadowToast.getTextOfLatestToast());

        // today offers only the slots that end at least the server's 2 hours from now
        LocalDateTime soon = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES).plusHours(2);
        // Counts slots whose end is not before now plus two hours: at 09:30 the limit is 11:30, so
        // 10:00-11:00 drops out and the five slots from 11:00 AM-12:00 PM on count; after 16:00
        // none do and tvNoSlots must show.
        int later = 0;
        for (String slot : SLOTS) {
            // The English locale makes AM and PM parse under any default locale; "12:00 PM"
            // becomes noon.
            LocalTime end = LocalTime.parse(slot.split("-")[1], DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH));
            if (!soon.isAfter(LocalDate.now().atTime(end))) {
                later++;
            }
        }
        row(home, R.id.rvDateList, 0).performClick();
        assertEquals(later, count(home, R.id.rvSlotList));
        assertEquals(later == 0, home.findViewById(R.id.tvNoSlots).getVisibility() == View.VISIBLE);

        // tomorrow offers every slot
        row(home, R.id.rvDateList, 1).performClick();
        assertEquals(SLOTS.length, count(home, R.id.rvSlotList));
        checkout(home);
        assertEquals(home.getString(R.string.select_time), ShadowToast.getTextOfLatestToast());
        // Index 2 is 08:00 AM-09:00 AM; the label joins tomorrow's date in "dd MMM yyyy" form and
        // that slot after a line break.
        row(home, R.id.rvSlotList, 2).performClick();
        String tomorrow = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH));
        assertEquals("Your Sample Collection Slot date\n" + tomorrow + ", " + SLOTS[2], text(home, R.id.tvSlotDate));

        checkout(home);
        waitShown(home, PaymentFragment.class);
    }

    @Test
    public void addressAddedInAnotherCityRepricesTheCartForItsLab() {
        // Location permission and a last known GPS fix are set before home starts, so the map
        // screen opened later centres on that point.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(28.4950);
        here.setLongitude(77.0895);
        here.setTime(System.currentTimeMillis());
        shadowOf(context().getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        HomeActivity home = openAddress("CBC01");
        // The new address is expected at this index once the list reloads.
        int before = addresses(home).getAdapter().getItemCount();

        // the add card opens the map screen centred on the device, its address from the server
        home.findViewById(R.id.cvAddAddress).performClick();
        Intent request = shadowOf(home).getNextStartedActivity();
        // The add card starts the map screen with TYPE ADD; the intent is kept so the result can
        // be delivered for it.
        assertEquals(AppConstants.ADD, request.getStringExtra(AppConstants.TYPE));
        AddAddressActivity map = launch(request);
        waitUntil(() -> text(map, R.id.tvLocation).startsWith("Cyber Hub, DLF Cyber City Road"));

        // a place search re-centres the map on the chosen place
        map.findViewById(R.id.cvSearch).performClick();
        ((EditText) map.findViewById(R.id.etSearch)).setText("Hill Road Bandra");
        RecyclerView places = map.findViewById(R.id.rvPlaceList);
        waitUntil(() -> places.getAdapter() != null && places.getAdapter().getItemCount() > 0);
        row(places, 0).findViewById(R.id.llCity).performClick();
        // Picking the first suggestion stores its latitude in LATITUDE1 and changes the address
        // shown.
        waitUntil(() -> PreferenceUtil.getStringPrefs(map, PreferenceUtil.LATITUDE1, "").startsWith("19.05"));
        waitUntil(() -> text(map, R.id.tvLocation).startsWith("Hill Road, Hill Road, Bandra West, Mumbai"));

        // Next carries the place into the form; saving stores it on the server
        map.findViewById(R.id.tvNext).performClick();
        View form = map.findViewById(R.id.addAddress);
        assertEquals("400050", text(form, R.id.etPinCode));
        ((EditText) form.findViewById(R.id.etHno)).setText("Flat 3, Sea View");
        form.findViewById(R.id.tvWork).performClick();
        choose(map, form.findViewById(R.id.spinState), "Maharashtra");
        choose(map, form.findViewById(R.id.spinCity), "Mumbai");
        // Saving finishes the map screen; the newest server address is then the one saved, in city
        // 5.
        form.findViewById(R.id.tvSave).performClick();
        waitUntil(map::isFinishing);
        List<StubServer.Address> saved = server.addresses("101");
        StubServer.Address mumbai = saved.get(saved.size() - 1);
        assertEquals("Flat 3, Sea View", mumbai.address1);
        assertEquals("5", mumbai.cityId);
        assertTrue(mumbai.latitude.startsWith("19.05"));
        // The map screen was built on its own, so its result is handed to home by hand for the
        // original request.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        waitUntil(() -> addresses(home).getAdapter().getItemCount() == before + 1);

        // choose it, then edit it: the change is saved and the chosen card shows it
        home.findViewById(R.id.cvSelectAddress).performClick();
        row(addresses(home), before).performClick();
        assertTrue(text(home, R.id.tvDescription).startsWith("Flat 3, Sea View"));
        row(addresses(home), before).findViewById(R.id.ivEdit).performClick();
        Intent editing = shadowOf(home).getNextStartedActivity();
        assertEquals(AppConstants.EDIT, editing.getStringExtra(AppConstants.TYPE));
        AddAddressActivity edit = launch(editing);
        View editForm = edit.findViewById(R.id.addAddress);
        assertEquals("Flat 3, Sea View", text(editForm, R.id.etHno));
        Spinner city = editForm.findViewById(R.id.spinCity);
        // After AddressActivityTest.next has run, the form's city spinner is waited on until it
        // shows Mumbai again.
        AddressActivityTest.next(edit);
        waitUntil(() -> "Mumbai".equals(city.getSelectedItem()));
        ((EditText) editForm.findViewById(R.id.etHno)).setText("Flat 4, Sea View");
        editForm.findViewById(R.id.tvSave).performClick();
        waitUntil(edit::isFinishing);
        // The same StubServer.Address read before the edit now holds the new text, so the edit
        // changed that entry instead of adding one.
        assertEquals("Flat 4, Sea View", mumbai.address1);
        shadowOf(home).receiveResult(editing, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        waitUntil(() -> text(home, R.id.tvDescription).startsWith("Flat 4, Sea View"));

        // checking out asks about the other city; continuing re-prices the cart
        waitUntil(() -> count(home, R.id.rvDateList) > 0);
        pickDateAndFirstSlot(home, 1);
        checkout(home);
        // The chosen address is in another city than the cart's, so checkout raises the location
        // alert instead of going on.
        assertTrue(home.findViewById(R.id.rlLocationAlert).isShown());
        home.findViewById(R.id.tvContinue).performClick();
        // Continuing returns to the members step after saving city 5, Mumbai and lab 13.
        waitShown(home, MemberFragment.class);
        assertEquals("5", PreferenceUtil.getStringPrefs(home, PreferenceUtil.CITY_ID, ""));
        assertEquals("Mumbai", PreferenceUtil.getStringPrefs(home, PreferenceUtil.CITY, ""));
        assertEquals("13", PreferenceUtil.getStringPrefs(home, PreferenceUtil.LAB_ID, ""));
        assertEquals("13", server.cart("101").labId);
        // The server re-priced CBC01 for lab 13, and the reloaded cart row shows that price with
        // the rupee sign.
        assertEquals("385", server.cart("101").lines.get("CBC01").price);
        waitUntil(() -> count(home, R.id.rvCartList) == 1);
        assertEquals("₹385", text(row(home, R.id.rvCartList, 0), R.id.tvPrice));
    }
}
