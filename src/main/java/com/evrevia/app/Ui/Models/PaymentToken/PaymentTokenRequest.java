/*
 * Pairs an access key with a secret; with no annotations, Gson would use the field names
 * themselves as JSON keys.
 */
package com.evrevia.app.Ui.Models.PaymentToken;

public class PaymentTokenRequest {
    public String access_key;
    public String access_secret;

    public PaymentTokenRequest(String access_key, String access_secret) {
        this.access_key = access_key;
        this.access_secret = access_secret;
    }
}
