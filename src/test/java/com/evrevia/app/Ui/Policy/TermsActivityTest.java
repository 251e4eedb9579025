/*
 * With the login flag already set, opens the terms screen and waits for the server's terms text.
 * Tapping the bottom bar must then store acceptance in preferences, start HomeActivity and finish
 * the terms screen.
 */
package com.evrevia.app.Ui.Policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.evrevia.app.AppTest;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.base.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TermsActivityTest extends AppTest {

    @Test
    public void showsTheServersTermsAndAcceptingOpensHome() {
        // Marks the user as logged in before the terms screen starts.
        PreferenceUtil.setBooleanPrefs(context(), PreferenceUtil.IS_LOGIN, true);
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class).setup().get();
        TextView content = terms.findViewById(R.id.tvContent);
        waitUntil(() -> content.getText().toString().contains("By using this app you agree to book tests"));

        terms.findViewById(R.id.rlBottom).performClick();
        Intent home = nextStarted(terms);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The default is false, so true proves that the tap wrote the TERMS flag.
        assertTrue(PreferenceUtil.getBooleanPrefs(context(), PreferenceUtil.TERMS, false));
        assertTrue(terms.isFinishing());
    }
}
