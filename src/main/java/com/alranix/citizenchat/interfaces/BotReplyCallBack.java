/*
 * Callback for an asynchronous bot reply, with one method for each outcome.
 */
package com.alranix.citizenchat.interfaces;

import com.alranix.citizenchat.models.BotMessage;

/**
 * onSuccess gets the bot's parsed reply; onFailure the error.
 */
public interface BotReplyCallBack {
    void onSuccess(BotMessage botMessage);
    void onFailure(Exception e);
}
