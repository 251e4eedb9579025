/*
 * Checks that the privacy link on the login screen starts PolicyActivity. The opened screen must
 * then show the policy text served by the stub, under the privacy-policy title.
 */
package com.evrevia.app.Ui.Policy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.evrevia.app.AppTest;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Authentication.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PolicyActivityTest extends AppTest {

    @Test
    public void loginLinkShowsTheServersPolicy() {
        // The notification permission is granted to the application before LoginActivity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvpolicy).performClick();
        // nextStarted only returns the intent. launch below is what creates the PolicyActivity
        // from it.
        Intent open = nextStarted(login);
        assertEquals(PolicyActivity.class.getName(), open.getComponent().getClassName());

        PolicyActivity policy = launch(open);
        TextView content = policy.findViewById(R.id.tvContent);
        // The policy text arrives from the server after the screen is created, so the test waits
        // for it rather than reading it at once.
        waitUntil(() -> content.getText().toString().contains("We never sell your data."));
        assertEquals(policy.getString(R.string.privacy_policy),
                ((TextView) policy.findViewById(R.id.tvTitle)).getText().toString());
    }
}
