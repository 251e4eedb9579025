/*
 * Checks the BMI screen for a height in centimetres and in feet and inches, and checks that a
 * height of zero is refused. Each accepted result sets the band text, the BMI text and the gauge's
 * speed to the same value.
 */
package com.evrevia.app.Ui.BMI;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.evrevia.app.AppTest;
import com.evrevia.app.R;
import com.github.anastr.speedviewlib.ImageSpeedometer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BMIActivityTest extends AppTest {

    static void type(BMIActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(BMIActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void computesTheBandAndMovesTheGauge() {
        BMIActivity screen = Robolectric.buildActivity(BMIActivity.class).setup().get();
        ImageSpeedometer gauge = screen.findViewById(R.id.sv_volume);
        screen.findViewById(R.id.ivMale).performClick();
        screen.findViewById(R.id.tvCm).performClick();
        type(screen, R.id.etCm, "170");
        type(screen, R.id.etAge, "30");
        type(screen, R.id.etWeight, "65");
        // For 170 cm and 65 kg, the BMI is 65 / 1.7² = 65 / 2.89 = 22.491, which shows as 22.49
        // and falls in the Normal band.
        screen.findViewById(R.id.btnCalculate).performClick();
        assertEquals("Normal", text(screen, R.id.tvStatus));
        assertEquals("BMI : 22.49", text(screen, R.id.tvBMI));
        assertEquals(22.49f, gauge.getSpeed(), 0.01f);

        // A height of 0 is refused, not turned into an infinite BMI.
        type(screen, R.id.etCm, "0");
        screen.findViewById(R.id.btnCalculate).performClick();
        assertEquals("Please enter valid height.", ShadowToast.getTextOfLatestToast());
        // A refused input leaves the last result on screen unchanged.
        assertEquals("BMI : 22.49", text(screen, R.id.tvBMI));

        // Feet and inches: 5 ft 7 in is 170.18 cm.
        screen.findViewById(R.id.tvFtIn).performClick();
        type(screen, R.id.etFt, "5");
        // A value of 12 inches is refused, so the inches must stay below a full foot.
        type(screen, R.id.etIn, "12");
        screen.findViewById(R.id.btnCalculate).performClick();
        assertEquals("Please enter valid height.", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.etIn, "7");
        type(screen, R.id.etWeight, "95");
        // 5 ft 7 in is 67 × 2.54 = 170.18 cm, and 95 / 1.7018² ≈ 32.80. The text shows 32.8, so
        // trailing zeros are dropped, and the band is Obese.
        screen.findViewById(R.id.btnCalculate).performClick();
        assertEquals("Obese", text(screen, R.id.tvStatus));
        assertEquals("BMI : 32.8", text(screen, R.id.tvBMI));
        assertEquals(32.8f, gauge.getSpeed(), 0.01f);
    }
}
