/*
 * Stand-in for the payment gateway SDK's AlraraCheckoutOptions (the SDK is not served here): what a
 * checkout is for, built as PaymentFragment builds it.
 */
package com.zl.nimbblpaycoresdk.models

class AlraraCheckoutOptions private constructor(
    val packageName: String,
    val orderId: String,
    val token: String
) {

    class Builder {
        private var packageName = ""
        private var orderId = ""
        private var token = ""

        fun setPackageName(packageName: String): Builder {
            this.packageName = packageName
            return this
        }

        fun setOrderId(orderId: String): Builder {
            this.orderId = orderId
            return this
        }

        fun setToken(token: String): Builder {
            this.token = token
            return this
        }

        fun build(): AlraraCheckoutOptions {
            return AlraraCheckoutOptions(packageName, orderId, token)
        }
    }
}
