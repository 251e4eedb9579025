package com.evrevia.app.base.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common superclass of the app's entry activity.
 */
public class BaseActivity extends AppCompatActivity {
}
