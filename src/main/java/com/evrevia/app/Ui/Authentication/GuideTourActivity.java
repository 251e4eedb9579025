/*
 * Shows the guide tour screen by inflating its layout, and holds no other state or behaviour.
 */
package com.evrevia.app.Ui.Authentication;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evrevia.app.R;

public class GuideTourActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_tour);
    }
}
