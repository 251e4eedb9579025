/*
 * An IOException with a fixed message, so an interceptor's intercept method can throw it.
 */
package com.evrevia.app.base.retrofitController;

import java.io.IOException;

public class NoConnectivityException extends IOException {

    @Override
    public String getMessage() {
        return "Network Connection exception";
    }
}
