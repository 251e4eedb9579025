/*
 * Base fragment that writes a fixed string entry into outState before the superclass saves its own
 * state.
 */
package com.evrevia.app.base.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class BaseChildFragment extends Fragment {

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }
}
