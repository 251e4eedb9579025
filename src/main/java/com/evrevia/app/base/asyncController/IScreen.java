/*
 * Receives Asynclass results, each tagged with the request's relative url.
 */
package com.evrevia.app.base.asyncController;

public interface IScreen {

    void handleResponse(String result, String url);

    void handleErrorMessage(String errorMessage, String url);

}
