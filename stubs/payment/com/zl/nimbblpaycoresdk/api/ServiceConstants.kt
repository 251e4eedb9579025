/*
 * Stand-in for the payment gateway SDK's com.zl.nimbblpaycoresdk.api.ServiceConstants (the SDK is not
 * served here). The gateway's base URL; when the JVM system property evrevia.api is set (e.g.
 * http://127.0.0.1:8080), its scheme, host and port replace those of the gateway URLs, as the app
 * does for its own clients, so the checkout talks to the replacement server.
 */
package com.zl.nimbblpaycoresdk.api

import okhttp3.HttpUrl.Companion.toHttpUrl

object ServiceConstants {

    val BASE_URL: String
        get() = withApiHost("https://api.checkout.example/api/")

    /** The callback URL sent with initiate-payment; the payment page ends there. */
    val WEB_VIEW_RESP_CHECK_URL: String
        get() = BASE_URL + "payment-response"

    internal fun withApiHost(url: String): String {
        val api = System.getProperty("evrevia.api")
        if (api.isNullOrEmpty()) {
            return url
        }
        val target = api.toHttpUrl()
        return url.toHttpUrl().newBuilder()
            .scheme(target.scheme)
            .host(target.host)
            .port(target.port)
            .build()
            .toString()
    }
}
