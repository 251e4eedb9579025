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

import com.evrevia.app.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LabsActivityTest extends AppTest {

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
        waitUntil(() -> labs.binding.llSearch.getVisibility() == View.VISIBLE);
        assertEquals("Labs near you", labs.binding.tvLabel.getText().toString());
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("GetNaerBySoreData") && r.contains("28.495")));
        int near = labs.binding.rvList.getAdapter().getItemCount();
        assertTrue(near > 0);

        labs.binding.rvList.measure(0, 0);
        labs.binding.rvList.layout(0, 0, 480, 800);
        labs.binding.rvList.findViewHolderForAdapterPosition(0).itemView.findViewById(com.evrevia.app.R.id.llDirection).performClick();
        Intent map = shadowOf(labs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertTrue(map.getDataString(), map.getDataString().startsWith("geo:"));

        labs.binding.llChangeLocation.performClick();
        waitUntil(() -> labs.binding.spinState.getCount() > 1);
        labs.binding.spinState.setSelection(1);
        waitUntil(() -> labs.binding.spinCity.getCount() > 1);
        labs.binding.spinCity.setSelection(1);
        String city = labs.binding.spinCity.getSelectedItem().toString();
        labs.binding.tvSubmit.performClick();
        waitUntil(() -> labs.binding.llSearch.getVisibility() == View.VISIBLE);
        assertEquals("Labs in " + city, labs.binding.tvLabel.getText().toString());
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("GetSoreDatav1")));
    }
}
