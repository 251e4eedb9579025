/*
 * Checks which screen the splash routes to for each stored login state. route builds a new splash
 * each time and returns the intent it started. Preferences are kept between calls inside the test,
 * so each step builds on the state left by the step before.
 */
package com.evrevia.app.Ui.Authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evrevia.app.AppTest;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.Ui.Policy.TermsActivity;
import com.evrevia.app.base.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashActivityTest extends AppTest {

    private Intent route() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return nextStarted(splash);
    }

    @Test
    public void routesByLoginTermsAndToken() {
        Intent fresh = route();
        assertEquals(LoginActivity.class.getName(), fresh.getComponent().getClassName());
        String token = PreferenceUtil.getStringPrefs(context(), PreferenceUtil.AUTH_TOKEN, "");
        // Even on a fresh start that goes to login, the splash has already stored a token.
        assertFalse(token.isEmpty());

        PreferenceUtil.setBooleanPrefs(context(), PreferenceUtil.IS_LOGIN, true);
        // A user who is logged in but has not accepted the terms is sent to the terms screen.
        assertEquals(TermsActivity.class.getName(), route().getComponent().getClassName());

        PreferenceUtil.setBooleanPrefs(context(), PreferenceUtil.TERMS, true);
        // With the terms accepted the splash goes home, and on the way it replaces the stored
        // token with a different one.
        assertEquals(HomeActivity.class.getName(), route().getComponent().getClassName());
        String refreshed = PreferenceUtil.getStringPrefs(context(), PreferenceUtil.AUTH_TOKEN, "");
        assertFalse(refreshed.isEmpty());
        assertTrue(!refreshed.equals(token));

        // A token the server never issued sends the user back to login and clears the login flag.
        PreferenceUtil.setStringPrefs(context(), PreferenceUtil.AUTH_TOKEN, "not-issued");
        assertEquals(LoginActivity.class.getName(), route().getComponent().getClassName());
        assertFalse(PreferenceUtil.getBooleanPrefs(context(), PreferenceUtil.IS_LOGIN, false));
    }
}
