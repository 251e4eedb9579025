/*
 * Stand-in for the payment gateway SDK's event listener (the SDK is not served here): hears each
 * event payload (utils.ProcessOutputPayloads) that ProcessAction and the SDK send.
 */
package com.zl.nimbblpaycoresdk.interfaces

import org.json.JSONObject

interface AlraraPayListener {

    fun onEventReceived(data: JSONObject)
}
