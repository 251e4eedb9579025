/*
 * Checks the labs screen under Robolectric. It first grants location permission and simulates a
 * device position, then expects the nearby-labs request and the first lab's timings, address and
 * map directions. It then changes location through the state and city spinners and expects the
 * list title and request for the chosen city.
 */
package com.evrevia.app.Ui.Lab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.evrevia.app.AppTest;
import com.evrevia.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.DayOfWeek;
import java.time.LocalDate;

public class LabsActivityTest extends AppTest {

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void labsNearTheDeviceThenForAChosenCityWithDirections() {
        signIn();
        shadowOf((android.app.Application) context()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(28.4950);
        here.setLongitude(77.0895);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);

        LabsActivity labs = Robolectric.buildActivity(LabsActivity.class).setup().get();
        // llSearch becomes visible once the list is loaded, so it serves as the wait signal for
        // both searches.
        waitUntil(() -> labs.binding.llSearch.getVisibility() == View.VISIBLE);
        assertEquals("Labs near you", labs.binding.tvLabel.getText().toString());
        // The latitude 28.4950 appears in the request as "28.495", because a double prints without
        // the trailing zero.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("GetNaerBySoreData") && r.contains("28.495")));
        int near = labs.binding.rvList.getAdapter().getItemCount();
        assertTrue(near > 0);

        // Zero specs measure the list as unspecified, and the 480x800 layout then binds the first
        // row's holder.
        labs.binding.rvList.measure(0, 0);
        labs.binding.rvList.layout(0, 0, 480, 800);
        // The nearest, Sector 29, opens 07:00-21:00 (Sundays 07:00-14:00); each part of its address once.
        View nearest = labs.binding.rvList.findViewHolderForAdapterPosition(0).itemView;
        // The expected hours depend on today's date, so the test chooses the Sunday or weekday
        // string when it runs.
        boolean sunday = LocalDate.now().getDayOfWeek() == DayOfWeek.SUNDAY;
        assertEquals(sunday ? "07:00 AM - 02:00 PM" : "07:00 AM - 09:00 PM", text(nearest, R.id.tvTimings));
        assertEquals("SCO 12, Sector 29 Market, Sector 29, Leisure Valley, Haryana, 122001", text(nearest, R.id.tvAddress));
        nearest.findViewById(R.id.llDirection).performClick();
        Intent map = shadowOf(labs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // Directions start a view intent with a geo: URI.
        assertTrue(map.getDataString(), map.getDataString().startsWith("geo:"));

        labs.binding.llChangeLocation.performClick();
        waitUntil(() -> labs.binding.spinState.getCount() > 1);
        // Index 1 is selected only once the spinner holds at least two entries. The city spinner
        // fills after the state is chosen.
        labs.binding.spinState.setSelection(1);
        waitUntil(() -> labs.binding.spinCity.getCount() > 1);
        labs.binding.spinCity.setSelection(1);
        // The chosen city is read from the spinner, so the title check does not depend on the
        // stub's city list.
        String city = labs.binding.spinCity.getSelectedItem().toString();
        labs.binding.tvSubmit.performClick();
        waitUntil(() -> labs.binding.llSearch.getVisibility() == View.VISIBLE);
        assertEquals("Labs in " + city, labs.binding.tvLabel.getText().toString());
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("GetSoreDatav1")));
    }
}
