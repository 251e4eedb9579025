/*
 * Shows the coupon screen by inflating its layout, keeping no state and making no network calls.
 */
package com.evrevia.app.Ui.Coupons;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evrevia.app.R;

public class CouponActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
    }
}
