/*
 * Callback with one success and one failure method, each receiving a single string.
 */
package com.evrevia.app.base.util;

public interface GoogleCityAPIResponseListener {
    public void onSuccessCityReponseFromGoogleApi(String reposnse);

    public void onFailureCityReponseFromGoogleApi(String Error);
}
