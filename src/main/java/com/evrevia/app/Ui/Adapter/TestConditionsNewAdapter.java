package com.evrevia.app.Ui.Adapter;

import android.content.Context;

import com.evrevia.app.Ui.Listener.TestConditionListener;
import com.evrevia.app.Ui.Models.HealthCondition.HealthConditionsItem;

import java.util.ArrayList;

/**
 * The name HomePageFragment uses for its health-condition pager; the same pager as ConditionTestAdapter.
 */
public class TestConditionsNewAdapter extends ConditionTestAdapter {

    public TestConditionsNewAdapter(Context mContext, ArrayList<HealthConditionsItem> list, TestConditionListener listener) {
        super(mContext, list, listener);
    }
}
