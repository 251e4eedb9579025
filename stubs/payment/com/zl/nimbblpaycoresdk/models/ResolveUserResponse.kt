/*
 * Stand-in for the payment gateway SDK's ResolveUserResponse (the SDK is not served here): the answer
 * of resolve-user and user/verify-otp; item.token is the shopper's token for payment-modes.
 */
package com.zl.nimbblpaycoresdk.models

class ResolveUserResponse {
    var item: ResolveUserItem = ResolveUserItem()
}

class ResolveUserItem {
    var token: String? = null
    var mobile_number: String? = null
}
