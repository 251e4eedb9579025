/*
 * Callback for a screen: raw response text or an error message, each tagged with the API name.
 */
package com.evrevia.app.base.retrofitController;

public interface IScreen<T> {
     void handleResponse(String response,String apiName);
     void handleErrorMessage(String message,String apiName);
}
