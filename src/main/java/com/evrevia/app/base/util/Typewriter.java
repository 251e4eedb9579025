/*
 * Reveals text through one Runnable reposted on a main-looper Handler: each run shows one more
 * character and reschedules itself until the text is complete, and detaching cancels it.
 */
package com.evrevia.app.base.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that types its text out one character at a time (animateText), waiting the
 * character delay between characters.
 */
public class Typewriter extends AppCompatTextView {

    private CharSequence mText = "";
    private int mIndex;
    private long mDelay = 150;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable characterAdder = new Runnable() {
        @Override
        public void run() {
            // The first run shows zero characters, so text of length n takes n + 1 runs; for "Hi"
            // at 150 ms, the text is complete after 450 ms.
            setText(mText.subSequence(0, mIndex++));
            if (mIndex <= mText.length()) {
                mHandler.postDelayed(characterAdder, mDelay);
            }
        }
    };

    public Typewriter(Context context) {
        super(context);
    }

    public Typewriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void animateText(CharSequence text) {
        mText = text == null ? "" : text;
        mIndex = 0;
        setText("");
        // Removing the pending run stops an earlier animation from carrying on with the reset
        // index.
        mHandler.removeCallbacks(characterAdder);
        mHandler.postDelayed(characterAdder, mDelay);
    }

    public void setCharacterDelay(long millis) {
        mDelay = millis;
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(characterAdder);
        super.onDetachedFromWindow();
    }
}
