/*
 * Stand-in for the payment gateway SDK's AlraraCheckoutPaymentListener (the SDK is not served here):
 * implemented by the activity that starts a checkout.
 */
package com.zl.nimbblpaycoresdk.interfaces

interface AlraraCheckoutPaymentListener {

    fun onPaymentFailed(response: String)

    fun onPaymentSuccess(response: MutableMap<String, Any>)
}
