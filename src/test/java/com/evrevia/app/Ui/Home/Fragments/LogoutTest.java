/*
 * Signs in, opens the fragment tagged ACCOUNT through the llCart tab, and taps logout twice.
 * Declining the confirmation dialog keeps the session and starts no activity. Confirming it starts
 * the login screen with the task cleared, finishes the home screen, and clears the stored login
 * flag, user id and auth token. The dialog's message is checked against the dologout string.
 */
package com.evrevia.app.Ui.Home.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.evrevia.app.AppTest;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Authentication.LoginActivity;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class LogoutTest extends AppTest {

    @Test
    public void confirmingClearsTheSessionAndOpensLoginDecliningKeepsIt() {
        signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.llCart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View account = home.getSupportFragmentManager().findFragmentByTag(AppConstants.ACCOUNT).getView();
        // Drops the activities started while the home screen set up, so the null check after
        // declining sees only what the logout tap started.
        shadowOf(home).clearNextStartedActivities();

        account.findViewById(R.id.rlLogout).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.dologout), shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        // The login flag and user id 101 set by signIn are both still stored after declining.
        assertTrue(PreferenceUtil.getBooleanPrefs(context(), PreferenceUtil.IS_LOGIN, false));
        assertEquals("101", PreferenceUtil.getStringPrefs(context(), PreferenceUtil.USER_ID, ""));
        assertNull(shadowOf(home).peekNextStartedActivity());

        account.findViewById(R.id.rlLogout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // nextStarted gives the intent started from home by the positive button; its class name
        // and the CLEAR_TASK flag bit show that the login screen replaces the whole back stack.
        Intent login = nextStarted(home);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(home.isFinishing());
        assertFalse(PreferenceUtil.getBooleanPrefs(context(), PreferenceUtil.IS_LOGIN, false));
        // Both string prefs read back as the empty default passed in, so these checks cannot tell
        // a removed key from one set to an empty string.
        assertEquals("", PreferenceUtil.getStringPrefs(context(), PreferenceUtil.USER_ID, ""));
        assertEquals("", PreferenceUtil.getStringPrefs(context(), PreferenceUtil.AUTH_TOKEN, ""));
    }
}
