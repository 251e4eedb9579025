package com.evrevia.app.Ui.Adapter;

import android.content.Context;

import com.evrevia.app.Ui.Listener.TestConditionListener;
import com.evrevia.app.Ui.Models.HealthCondition.HealthConditionsItem;

import java.util.ArrayList;

/**
 * The name HomeFragment uses for the health-condition list; the same list as TestConditionsAdapter.
 */
public class TestConditionAdapter extends TestConditionsAdapter {

    public TestConditionAdapter(Context context, ArrayList<HealthConditionsItem> list, TestConditionListener listener) {
        super(context, list, listener);
    }
}
