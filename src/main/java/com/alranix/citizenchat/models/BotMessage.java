package com.alranix.citizenchat.models;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;

/**
 * One line of the company chatbot: the user's question (botMessage false) or the bot's reply
 * (botMessage true). A reply may carry data, e.g. {"type": "Product", "data": [...]}, which the
 * chat adapter reads as org.json objects.
 */
public class BotMessage {
    private String message;
    private String userID;
    private long timeStamp;
    private boolean botMessage;
    @JsonAdapter(JSONObjectDeserializer.class)
    private JSONObject data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public boolean isBotMessage() {
        return botMessage;
    }

    public void setBotMessage(boolean botMessage) {
        this.botMessage = botMessage;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    /**
     * Turns the reply's "data" object into an org.json JSONObject; anything but an object gives
     * null.
     */
    static class JSONObjectDeserializer implements JsonDeserializer<JSONObject> {
        @Override
        public JSONObject deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if (!json.isJsonObject()) {
                return null;
            }
            try {
                return new JSONObject(json.toString());
            } catch (JSONException e) {
                throw new JsonParseException(e);
            }
        }
    }
}
