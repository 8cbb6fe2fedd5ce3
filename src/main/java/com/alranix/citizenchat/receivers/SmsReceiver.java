/*
 * Pulls a four-digit verification code from incoming SMS and hands it to the listener registered
 * through bindListener. Each PDU is decoded, and its sender must contain a fixed tag, compared
 * case-insensitively. The first PDU from any other sender ends processing for the whole broadcast.
 * Any exception, including a missing listener, is logged and swallowed.
 */
package com.alranix.citizenchat.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.alranix.citizenchat.listener.SmsListener;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsReceiver extends BroadcastReceiver {

    /**
     * Tag for identifying log messages
     */
    private static final String TAG = SmsReceiver.class.getSimpleName();

    /**
     * Static, so one listener is shared by every receiver instance. Each bindListener call
     * replaces it.
     */
    private static SmsListener mListener;

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle data = intent.getExtras();

        if (data == null) {
            return;
        }
        try {
            // "pdus" is the SMS broadcast extra that holds each raw message part as a byte array.
            Object[] pdus = (Object[]) data.get("pdus");
            for (Object pdu : pdus) {
                SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdu);
                String messageBody = smsMessage.getDisplayMessageBody();
                String sender = smsMessage.getDisplayOriginatingAddress();

                LoggerHelper.e(TAG, "Received SMS, Sender: " + sender);
                // This is a return, not a continue, so later PDUs in the same broadcast are
                // dropped too.
                if (sender.toLowerCase().contains("HP-CZCHAT".toLowerCase()) == false) {
                    return;
                }

                String verificationCode = getVerificationCode(messageBody);
                LoggerHelper.e(TAG, "OTP received");
                // Called once per matching PDU, so a multi-part message can notify more than once,
                // passing "" for parts without a code.
                mListener.messageReceived(verificationCode);

            }

        } catch (Exception e) {
            LoggerHelper.e(TAG, "Exception: " + e.getMessage());
        }
    }

    /**
     * \b\d{4}\b matches standalone runs of exactly four digits, and the loop keeps the last match.
     * "Code 1234, ref 5678" gives "5678", and "123456" gives "" because there is no word boundary
     * inside it.
     */
    private String getVerificationCode(String message) {
        String code="";
        Pattern p = Pattern.compile("\\b\\d{4}\\b");
        Matcher m = p.matcher(message);
        while (m.find()) {
           code= m.group(0);
        }
        return code;
    }

    public static void bindListener(SmsListener listener) {
        mListener = listener;
    }
}
