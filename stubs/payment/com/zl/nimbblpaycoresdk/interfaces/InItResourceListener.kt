/*
 * Stand-in for the payment gateway SDK's resource listener (the SDK is not served here): hears the
 * outcome of initResourceFlow.
 */
package com.zl.nimbblpaycoresdk.interfaces

interface InItResourceListener {

    fun onResourceLoaded(isLoaded: Boolean, message: String)
}
