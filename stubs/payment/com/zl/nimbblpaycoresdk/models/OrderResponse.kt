/*
 * Stand-in for the payment gateway SDK's OrderResponse (the SDK is not served here): a gateway order
 * as update-order and get-order/{id} answer it, with the fields the checkout reads.
 */
package com.zl.nimbblpaycoresdk.models

class OrderResponse {
    var order_id: String? = null
    var status: String? = null
    var user: OrderUser? = null
}

class OrderUser {
    var mobile_number: String? = null
}
