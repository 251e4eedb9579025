// Stand-in for the WebEngage analytics SDK (not served here): the channels the app opts into.
package com.webengage.sdk.android;

public enum Channel {
    PUSH, EMAIL, SMS, WHATSAPP
}
