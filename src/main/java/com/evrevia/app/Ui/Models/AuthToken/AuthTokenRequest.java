/*
 * Request body pairing an expired token with a secret key, set through setters or the public
 * fields.
 */
package com.evrevia.app.Ui.Models.AuthToken;

public class AuthTokenRequest {

    public String expiredToken;

    public String secretKey;

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setExpiredToken(String expiredToken) {
        this.expiredToken = expiredToken;
    }
}
