/*
 * Passes a JSON request for a bot reply straight to ApiService with the caller's callback; the
 * body is neither read nor changed, and the only state is the single instance.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.interfaces.BotReplyCallBack;
import com.alranix.citizenchat.network.ApiService;

import org.json.JSONObject;

public class BotAssistentRepository {

    private static BotAssistentRepository instance;

    public static synchronized BotAssistentRepository getInstance() {
        if (instance == null) {
            instance = new BotAssistentRepository();
        }
        return instance;
    }

    public void getBotReply(JSONObject jsonObject, BotReplyCallBack callback) {
        ApiService.getInstance().getBotReply(jsonObject, callback);
    }

}
