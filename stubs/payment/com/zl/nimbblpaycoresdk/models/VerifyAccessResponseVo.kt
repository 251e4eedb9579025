/*
 * Stand-in for the payment gateway SDK's VerifyAccessResponseVo (the SDK is not served here): the
 * answer of POST verify-domain, with the fields the checkout reads.
 */
package com.zl.nimbblpaycoresdk.models

class VerifyAccessResponseVo {
    var domain_name_allowed: Boolean? = null
    var sub_merchant_id: String? = null
}
