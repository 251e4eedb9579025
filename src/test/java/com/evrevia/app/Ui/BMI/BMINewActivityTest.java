/*
 * Covers the newer BMI flow, which sets height with a scrolling ruler and weight and age with
 * pickers, then opens a result screen. The first test follows the result into the server's saved
 * record, the share chooser, the try-again button and the BMI card on home. The second test opens
 * the result screen directly at the band edges, and checks each band's text and the status that is
 * saved with it.
 */
package com.evrevia.app.Ui.BMI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.AppTest;
import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.base.Constants.AppConstants;
import com.google.gson.JsonObject;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.DecimalFormat;
import java.time.Duration;
import java.util.List;

public class BMINewActivityTest extends AppTest {

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The value of the ruler's tick at its centre, where the layout draws the mark. */
    static String underTheMark(RecyclerView ruler) {
        // Takes the child view found at the ruler's centre point, which is the tick under the
        // mark, and reads its value.
        View tick = ruler.findChildViewUnder(ruler.getWidth() / 2f, ruler.getHeight() / 2f);
        return text(tick, R.id.tvValue);
    }

    @Test
    public void computesSavesSharesAndShowsTheBmiOnHome() {
        // Signs in as user 101, whose id appears later in the saved record.
        signIn();
        BMINewActivity screen = Robolectric.buildActivity(BMINewActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        assertEquals("BMI Calculator", text(root, R.id.tvTitle));
        // The ruler opens with the height used, 150, under its mark.
        RecyclerView ruler = screen.findViewById(R.id.rvHeight);
        assertEquals("150", text(root, R.id.tvHeight));
        assertEquals("150", underTheMark(ruler));
        // Pressing calculate before a gender is chosen is refused with a toast.
        screen.findViewById(R.id.llCalculate).performClick();
        assertEquals("Select Gender.", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.llFemale).performClick();
        // The ruler: scrolling it and letting it settle sets the height to the tick under the mark.
        ruler.smoothScrollBy(300, 0);
        // The smooth scroll runs as an animation, so the test idles three seconds of the main
        // looper. That lets the scroll end and the ruler settle on a tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        int height = Integer.parseInt(text(root, R.id.tvHeight));
        assertTrue(height != 150);
        assertEquals(String.valueOf(height), underTheMark(ruler));
        ((NumberPicker) screen.findViewById(R.id.numberPicker)).setValue(118);   // 60.00 kg
        ((NumberPicker) screen.findViewById(R.id.numberAge)).setValue(33);       // 34 years
        screen.findViewById(R.id.llCalculate).performClick();

        Intent result = nextStarted(screen);
        // The weight is 60 kg, so the BMI is 60 / (h/100)² = 600000 / h². For example, with h =
        // 160 it is 600000 / 25600 = 23.4375, which the format shows as 23.4.
        String bmi = new DecimalFormat("0.0").format(600000f / ((float) height * height));
        assertEquals(bmi, result.getStringExtra("result"));
        assertEquals(String.valueOf(height), result.getStringExtra("height"));
        assertEquals("60.0", result.getStringExtra("weight"));
        assertEquals("34", result.getStringExtra("age"));
        assertEquals("Female", result.getStringExtra("gender"));

        BMIResultActivity shown = launch(result);
        View page = shown.getWindow().getDecorView();
        assertEquals("BMI Result", text(page, R.id.tvTitle));
        assertEquals(bmi + " kg/m2", text(page, R.id.tvResult));
        // The result screen saves the BMI to the server, and that save can arrive after the page
        // is shown, so the test waits for a record with this user and this value.
        waitUntil(() -> server.recorded("bmi").stream().anyMatch(b -> b.get("userid").getAsString().equals("101")
                && b.get("bmi").getAsString().equals(bmi)));
        List<JsonObject> saved = server.recorded("bmi");
        // Only the last record is used, and the page's status text must contain the band stored in
        // it.
        JsonObject last = saved.get(saved.size() - 1);
        String status = last.get("bmiStatus").getAsString();
        assertTrue(text(page, R.id.tvStatus).contains(status));
        assertEquals("34", last.get("age").getAsString());

        shown.findViewById(R.id.llShare).performClick();
        // Share opens a chooser that wraps an image intent, and that image intent carries a stream
        // extra.
        Intent chooser = shadowOf(shown).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        shown.findViewById(R.id.llTryAgain).performClick();
        assertTrue(shown.isFinishing());

        // A new home screen shows the latest BMI and its band, read back from the server.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View homePage = home.getSupportFragmentManager().findFragmentByTag(AppConstants.HOME).getView();
        waitUntil(() -> text(homePage, R.id.tvBMI).equals(bmi + " kg/m2"));
        assertEquals(status, text(homePage, R.id.tvBMIStatus));
    }

    /** The band edges: each result shows its band and its own text, and that band is what is saved. */
    @Test
    public void eachBandShowsItsTextAndIsSaved() {
        signIn();
        // Each case holds the BMI value, the status text it should show and the status that should
        // be saved. 18.4 and 18.5 sit on either side of the Normal band's lower edge. The content
        // ids line up with the cases by index.
        String[][] cases = {{"18.4", "(Underweight)", "Underweight"}, {"18.5", "(Normal)", "Normal"},
                {"25.0", "(Overweight)", "Overweight"}, {"40.0", "Class III (Very severe or morbid obesity)", "Very severe obesity"}};
        int[] texts = {R.id.tvContent1, R.id.tvContent2, R.id.tvContent3, R.id.tvContent6};
        for (int i = 0; i < cases.length; i++) {
            String[] c = cases[i];
            Intent result = new Intent(context(), BMIResultActivity.class).putExtra("result", c[0]).putExtra("gender", "Male")
                    .putExtra("age", "40").putExtra("height", "170").putExtra("weight", "70.0");
            // Each case launches a new result screen that shows its own band's content view, and
            // the test waits until the server holds that value together with its band.
            View page = launch(result).getWindow().getDecorView();
            assertEquals(c[1], text(page, R.id.tvStatus));
            assertEquals(View.VISIBLE, page.findViewById(texts[i]).getVisibility());
            waitUntil(() -> server.recorded("bmi").stream().anyMatch(b -> b.get("bmi").getAsString().equals(c[0])
                    && b.get("bmiStatus").getAsString().equals(c[2])));
        }
    }
}
