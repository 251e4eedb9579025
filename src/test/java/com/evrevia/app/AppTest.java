package com.evrevia.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.evrevia.app.base.util.PreferenceUtil;
import com.evrevia.stub.StubServer;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: the replacement server runs in-process and the app is pointed at it
 * through the evrevia.api setting. Network answers arrive on OkHttp's threads and are handed to
 * the main looper, so tests wait by running the looper until what they expect holds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Retrofit picks its platform once, by the VM's name: on a device ("Dalvik") it hands
        // answers to the main thread. Let it see the device it runs for.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppTest.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("evrevia.api", server.getUrl());
        // Spinners tell of a pick once, when it changes and they are laid out, as on a device:
        // Robolectric's own tell of every setSelection at once, so a screen would send its
        // request twice and the answers would race.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /**
     * Picks the named item once the spinner's list holds it, as a finger would, and lays the
     * screen out so that the spinner tells of it. A list filled by a request holds the item once
     * that request's answer is shown.
     */
    protected static void choose(Activity screen, Spinner spinner, String item) {
        waitUntil(() -> indexOf(spinner, item) >= 0);
        spinner.setSelection(indexOf(spinner, item));
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int indexOf(Spinner spinner, String item) {
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            if (item.equals(spinner.getAdapter().getItem(i).toString())) {
                return i;
            }
        }
        return -1;
    }

    /** Runs the main looper, letting time pass, until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to start another one and returns that intent. */
    protected static Intent nextStarted(Activity activity) {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Saves the session that VerifyActivity saves for the seeded user 9876543210 (user 101,
     * profile 501, Gurugram's lab), with the terms accepted. The sign-in job has its own test.
     */
    protected static void signIn() {
        android.content.Context c = context();
        PreferenceUtil.setStringPrefs(c, PreferenceUtil.AUTH_TOKEN, "test");
        PreferenceUtil.setStringPrefs(c, PreferenceUtil.USER_ID, "101");
        PreferenceUtil.setStringPrefs(c, PreferenceUtil.USER_PROFILE_ID, "501");
        PreferenceUtil.setStringPrefs(c, PreferenceUtil.MOBILE_NO, "9876543210");
        PreferenceUtil.setStringPrefs(c, PreferenceUtil.NAME, "Asha Verma");
        PreferenceUtil.setStringPrefs(c, PreferenceUtil.CITY, "Gurugram");
        PreferenceUtil.setStringPrefs(c, PreferenceUtil.CITY_ID, "1");
        PreferenceUtil.setStringPrefs(c, PreferenceUtil.LAB_ID, "11");
        PreferenceUtil.setBooleanPrefs(c, PreferenceUtil.IS_LOGIN, true);
        PreferenceUtil.setBooleanPrefs(c, PreferenceUtil.TERMS, true);
    }

    protected static android.content.Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
