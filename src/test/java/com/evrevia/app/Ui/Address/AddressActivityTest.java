/*
 * Drives the address list and the add-or-edit screen end to end against the stub server, for one
 * new user. The test adds an address through the map and then the form, edits that same address,
 * and finally deletes it after a confirmation. Each step works on the address left by the step
 * before, so the order of the steps matters. The helpers do three jobs: they lay out the list so
 * its rows exist, they read the text of views, and they pass a finished form's result back to the
 * list. That last step is needed because the test builds the two screens separately.
 */
package com.evrevia.app.Ui.Address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.AppTest;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Profile.ProfileActivityTest;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.stub.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

public class AddressActivityTest extends AppTest {

    /**
     * Passing 0 and 0 gives unspecified measure specs, and the layout at 480 by 800 makes the
     * RecyclerView bind the rows it can show. Without this pass, findViewHolderForAdapterPosition
     * can return null for a row the adapter has only just received, and reading itemView would
     * then throw.
     */
    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Casts the view to TextView, so an id that is missing, or that names a view of another kind,
     * throws instead of returning text.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole window's decor view, so an id anywhere in the screen's layout is found.
     */
    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Goes on from the map to the form once the map's point is geocoded: the form takes its pin
     * code from that answer, and an address being edited shows its saved street before it comes.
     */
    public static void next(AddAddressActivity screen) {
        // The pin code field stays empty until the geocoding answer arrives. Pressing Next earlier
        // would move to the form before the pin code is set.
        waitUntil(() -> !screen.postalcode.isEmpty());
        screen.findViewById(R.id.tvNext).performClick();
    }

    /** Saves the address screen's form and hands its result back to the list, as the system would. */
    static void save(AddressActivity list, Intent request, AddAddressActivity screen) {
        screen.findViewById(R.id.addAddress).findViewById(R.id.tvSave).performClick();
        // The screen finishes only after the save has gone through, so once it is finishing, its
        // result code and result intent are ready to read.
        waitUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
    }

    @Test
    public void addsEditsAndDeletesAnAddress() throws IOException {
        // The user's id is used later to read this user's addresses straight from the stub server.
        StubServer.User user = ProfileActivityTest.signInNewUser("7012345680");
        // Granting both location permissions before the screen starts lets the map read the last
        // known fix that is set below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(28.4646);
        here.setLongitude(77.0826);
        // Giving the fix the current time keeps it fresh, so the screen uses it as the device's
        // place.
        here.setTime(System.currentTimeMillis());
        shadowOf(context().getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        AddressActivity list = Robolectric.buildActivity(AddressActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvList);
        // The adapter is attached only after the list has loaded, so the test waits for it before
        // counting rows. A new user starts with no rows.
        waitUntil(() -> rows.getAdapter() != null);
        assertEquals(0, rows.getAdapter().getItemCount());

        // Add: the map opens on the device's place, Next carries it into the form.
        list.findViewById(R.id.cvAddAddress).performClick();
        Intent request = nextStarted(list);
        assertEquals(AppConstants.ADD, request.getStringExtra(AppConstants.TYPE));
        AddAddressActivity screen = launch(request);
        waitUntil(() -> text(screen, R.id.tvLocation).startsWith("Sushant Lok Block C"));
        screen.findViewById(R.id.tvNext).performClick();
        View form = screen.findViewById(R.id.addAddress);
        assertEquals(text(screen, R.id.tvLocation), text(form, R.id.etStreet));
        assertEquals("122002", text(form, R.id.etPinCode));
        // Saving before an address type is chosen is refused with a toast, and the form stays
        // open.
        form.findViewById(R.id.tvSave).performClick();
        assertEquals("Please select address type", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.tvHome).performClick();
        ((EditText) form.findViewById(R.id.etHno)).setText("Flat 7, Tower B");
        choose(screen, form.findViewById(R.id.spinState), "Haryana");
        choose(screen, form.findViewById(R.id.spinCity), "Gurugram");
        save(list, request, screen);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        // The test keeps this server record. The checks after the edit read the same object, which
        // shows that the edit changed this record and did not add a second one.
        StubServer.Address saved = server.addresses(user.id).get(0);
        assertEquals("Flat 7, Tower B", saved.address1);
        assertEquals("home", saved.addressType);
        assertEquals("122002", saved.pinCode);
        assertEquals("1", saved.cityId);
        assertEquals("28.4646", saved.latitude);
        // A row's description starts with the house number, followed by the geocoded street.
        assertTrue(text(row(rows, 0), R.id.tvDescription).startsWith("Flat 7, Tower B, Sushant Lok Block C"));

        // Edit: the form opens with the saved address; the change goes to the same address.
        row(rows, 0).findViewById(R.id.ivEdit).performClick();
        // The edit request uses the same kind of intent as the add request, but its type extra is
        // EDIT instead of ADD.
        request = nextStarted(list);
        assertEquals(AppConstants.EDIT, request.getStringExtra(AppConstants.TYPE));
        AddAddressActivity edit = launch(request);
        View editForm = edit.findViewById(R.id.addAddress);
        // The saved house number is already in the form before the map step and before the
        // geocoding answer.
        assertEquals("Flat 7, Tower B", text(editForm, R.id.etHno));
        Spinner city = editForm.findViewById(R.id.spinCity);
        next(edit);
        // The city spinner selects the saved city only once its list of entries has loaded, so the
        // test waits for that before changing the form.
        waitUntil(() -> "Gurugram".equals(city.getSelectedItem()));
        ((EditText) editForm.findViewById(R.id.etHno)).setText("Flat 9, Tower B");
        editForm.findViewById(R.id.tvWork).performClick();
        save(list, request, edit);
        waitUntil(() -> text(row(rows, 0), R.id.tvDescription).startsWith("Flat 9"));
        assertEquals(1, server.addresses(user.id).size());
        assertEquals("Flat 9, Tower B", saved.address1);
        assertEquals("work", saved.addressType);
        // The row's title shows the new address type, which confirms that the list reloaded after
        // the edit.
        assertEquals("work", text(row(rows, 0), R.id.tvTitle));

        // Delete, after saying yes.
        row(rows, 0).findViewById(R.id.ivDelete).performClick();
        // The delete icon opens a confirmation dialog, and pressing its positive button confirms
        // the delete.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work that the dialog's click posted, before the test
        // waits for the list to empty.
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(0, server.addresses(user.id).size());
        assertEquals("Address deleted.", ShadowToast.getTextOfLatestToast());
    }
}
