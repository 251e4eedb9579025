/*
 * The registering screen sets the listener field and registers this receiver for
 * SMS_RETRIEVED_ACTION; each broadcast is then reduced to one of two callbacks. Broadcasts with
 * other actions, missing extras, a missing status or no listener are ignored.
 */
package com.evrevia.app.Ui.Authentication;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Receives the SMS User Consent broadcast. SUCCESS hands the consent intent to the listener, which
 * starts it for result; TIMEOUT reports onFailure.
 */
public class SmsBroadcastReceiver extends BroadcastReceiver {

    /**
     * Left null, every broadcast is dropped at the first guard.
     */
    public SmsBroadcastReceiverListener smsBroadcastReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            if (extras == null || smsBroadcastReceiverListener == null) {
                return;
            }
            // The status arrives as an untyped extra, so it is cast here.
            Status smsRetrieverStatus = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
            if (smsRetrieverStatus == null) {
                return;
            }
            // Status codes other than SUCCESS and TIMEOUT fall through with no callback.
            switch (smsRetrieverStatus.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    // A SUCCESS without a consent intent calls neither callback.
                    Intent messageIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                    if (messageIntent != null) {
                        smsBroadcastReceiverListener.onSuccess(messageIntent);
                    }
                    break;
                case CommonStatusCodes.TIMEOUT:
                    smsBroadcastReceiverListener.onFailure();
                    break;
            }
        }
    }

    public interface SmsBroadcastReceiverListener {
        void onSuccess(Intent intent);

        void onFailure();
    }
}
