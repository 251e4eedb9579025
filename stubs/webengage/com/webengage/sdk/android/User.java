// Stand-in for the WebEngage analytics SDK (not served here): only the members the app calls.
// The user's id, phone and opt-ins stay in memory; nothing is sent.
package com.webengage.sdk.android;

import java.util.HashMap;
import java.util.Map;

public class User {

    public String userId;
    public String phoneNumber;
    public final Map<Channel, Boolean> optIns = new HashMap<>();

    public void login(String userId) {
        this.userId = userId;
    }

    public void logout() {
        userId = null;
        phoneNumber = null;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setOptIn(Channel channel, boolean optIn) {
        optIns.put(channel, optIn);
    }
}
