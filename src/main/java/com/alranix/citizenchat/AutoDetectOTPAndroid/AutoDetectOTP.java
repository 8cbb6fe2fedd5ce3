/*
 * Wraps one receiver for the SMS_RECEIVED broadcast, registered on the given Context.
 * startSmsRetriver always drops any earlier receiver first, so at most one is ever registered. The
 * receiver stays registered until stopSmsReciever runs, so a caller has to call it before its
 * Context goes away. The phone-number side uses no receiver and only reads an extra from a result
 * Intent.
 */
package com.alranix.citizenchat.AutoDetectOTPAndroid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.util.Log;

/**
 * Reads the OTP SMS for the login and signup screens. getPhoneNo reads the number from a hint
 * result (request code 1000 in the callers). startSmsRetriver listens for incoming SMS and hands
 * each message body to the SmsCallback until stopSmsReciever.
 */
public class AutoDetectOTP {
    public static final String EXTRA_PHONE_NUMBER = "phone_number";
    private static final String TAG = "AutoDetectOTP";

    public interface SmsCallback {
        void smsCallback(String data);

        void connectionSuccess(Void aVoid);

        void connectionfailed();
    }

    private final Context context;
    /**
     * Null means nothing is registered. It is non-null only between a successful startSmsRetriver
     * and the next stopSmsReciever.
     */
    private BroadcastReceiver smsReceiver;

    public AutoDetectOTP(Context context) {
        this.context = context;
    }

    /**
     * The number hint picker is a Play services screen that no library here provides, so no hint
     * is offered and the user types the number; the callers' request 1000 result never arrives.
     */
    public void requestPhoneNoHint() {
        Log.e(TAG, "No phone number hint picker available");
    }

    /**
     * The number from a hint result, with its dial code, e.g. "+919876543210".
     */
    public String getPhoneNo(Intent data) {
        // A missing intent or a missing extra gives "" instead of null, so callers can test with
        // isEmpty.
        if (data == null || data.getStringExtra(EXTRA_PHONE_NUMBER) == null) {
            return "";
        }
        return data.getStringExtra(EXTRA_PHONE_NUMBER);
    }

    /**
     * Starts listening for incoming SMS. connectionSuccess is called once the listener is
     * registered, connectionfailed when it can't be.
     */
    public void startSmsRetriver(final SmsCallback smsCallback) {
        // The earlier receiver is unregistered first so that two receivers never both pass the
        // same SMS to callbacks.
        stopSmsReciever();
        smsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
                    return;
                }
                SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
                if (messages == null) {
                    return;
                }
                // A long SMS arrives as several parts. Their bodies are joined in order, so an OTP
                // split across parts reaches the callback whole. If every body is empty, no
                // callback is made.
                StringBuilder body = new StringBuilder();
                for (SmsMessage message : messages) {
                    if (message != null && message.getMessageBody() != null) {
                        body.append(message.getMessageBody());
                    }
                }
                if (body.length() > 0) {
                    smsCallback.smsCallback(body.toString());
                }
            }
        };
        try {
            context.registerReceiver(smsReceiver, new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
            // The Void parameter carries nothing, so null is the only value that can be passed.
            smsCallback.connectionSuccess(null);
        } catch (Exception e) {
            e.printStackTrace();
            // The field is cleared so that stopSmsReciever won't try to unregister a receiver that
            // never got registered.
            smsReceiver = null;
            smsCallback.connectionfailed();
        }
    }

    public void stopSmsReciever() {
        if (smsReceiver != null) {
            try {
                context.unregisterReceiver(smsReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            smsReceiver = null;
        }
    }
}
