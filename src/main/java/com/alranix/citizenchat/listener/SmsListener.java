/*
 * Callback that receives the text of a single incoming message.
 */
package com.alranix.citizenchat.listener;

public interface SmsListener {
    void messageReceived(String messageText);
}
