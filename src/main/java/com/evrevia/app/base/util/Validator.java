/*
 * Static format checks that return false for null rather than throwing.
 */
package com.evrevia.app.base.util;

import android.util.Patterns;

public class Validator {

    /**
     * A 10-digit mobile number starting with 6-9.
     */
    public static boolean isValidMobile(String mobile) {
        // matches tests the whole string, so any spaces or prefix fail.
        return mobile != null && mobile.matches("[6-9][0-9]{9}");
    }

    public static boolean validateMail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
