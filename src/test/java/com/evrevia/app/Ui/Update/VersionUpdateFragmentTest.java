/*
 * Tests the update prompt that the login and home screens show after checking the server's Android
 * version. The installed version is 1.6.9. The second value given to setAndroidVersion decides
 * whether the Ignore button is shown: "1" hides it and "0" shows it. Versions compare part by
 * part, so 1.7 counts as newer. A home resume checks again without stacking a second prompt, and a
 * version that is not newer shows nothing.
 */
package com.evrevia.app.Ui.Update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evrevia.app.AppTest;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Authentication.LoginActivity;
import com.evrevia.app.Ui.Home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class VersionUpdateFragmentTest extends AppTest {

    @After
    public void sameVersionAgain() {
        server.setAndroidVersion("1.6.9", "0");
    }

    /**
     * Finds the prompt by its fragment tag; it returns null when no prompt is shown.
     */
    private static VersionUpdateFragment prompt(FragmentActivity activity) {
        return (VersionUpdateFragment) activity.getSupportFragmentManager().findFragmentByTag("pathkind");
    }

    /**
     * Counts every request so far that ends with the version path.
     */
    private static int versionChecks() {
        int n = 0;
        for (String r : server.requests()) if (r.endsWith("/Home/GetVersion")) n++;
        return n;
    }

    @Test
    public void loginStartShowsAForcedUpdateWithoutIgnore() {
        // "1" makes this a forced update; the assertions below expect no Ignore button.
        server.setAndroidVersion("1.7.0", "1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitUntil(() -> prompt(login) != null && prompt(login).getView() != null);
        View shown = prompt(login).getView();
        assertEquals("Version 1.7.0", ((TextView) shown.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(View.GONE, shown.findViewById(R.id.tv_ignore).getVisibility());
    }

    @Test
    public void versionsCompareByTheirParts() {
        // 1.7 is newer than the installed 1.6.9, though "17" is less than "169".
        server.setAndroidVersion("1.7", "0");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitUntil(() -> prompt(login) != null && prompt(login).getView() != null);
        assertEquals("Version 1.7", ((TextView) prompt(login).getView().findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void homeResumeShowsANewerVersionAndNothingWhenNotNewer() {
        signIn();
        // With "0" the update is optional, so Ignore stays visible.
        server.setAndroidVersion("1.7.0", "0");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        waitUntil(() -> prompt(home) != null && prompt(home).getView() != null);
        View shown = prompt(home).getView();
        assertEquals(View.VISIBLE, shown.findViewById(R.id.tv_ignore).getVisibility());
        // A resume while the prompt is open asks again but shows no second prompt.
        int asked = versionChecks();
        controller.pause().resume();
        waitUntil(() -> versionChecks() > asked);
        // No event marks the reply as handled, so the test waits a fixed second after the new
        // check is seen, then counts the prompts.
        long answered = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > answered);
        assertEquals(1, home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof VersionUpdateFragment).count());
        // Ignore dismisses the prompt, removing its fragment.
        shown.findViewById(R.id.tv_ignore).performClick();
        waitUntil(() -> prompt(home) == null);

        // The server now reports the installed version, so the next resume must show nothing.
        server.setAndroidVersion("1.6.9", "0");
        int checks = versionChecks();
        controller.pause().resume();
        waitUntil(() -> versionChecks() > checks);
        long settle = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > settle);
        assertNull(prompt(home));
    }
}
