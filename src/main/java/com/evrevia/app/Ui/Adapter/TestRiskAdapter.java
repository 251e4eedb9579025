package com.evrevia.app.Ui.Adapter;

import android.content.Context;

import com.evrevia.app.Ui.Listener.TestRiskListener;
import com.evrevia.app.Ui.Models.HealthRisk.HealthRiskItem;

import java.util.ArrayList;

/**
 * The name HomeFragment uses for the health-risk list; the same list as TestRisksAdapter.
 */
public class TestRiskAdapter extends TestRisksAdapter {

    public TestRiskAdapter(Context context, ArrayList<HealthRiskItem> list, TestRiskListener listener) {
        super(null, context, list, listener);
    }
}
