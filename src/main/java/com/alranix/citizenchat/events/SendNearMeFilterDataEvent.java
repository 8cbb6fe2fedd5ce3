/*
 * Wraps a JSONObject of filter data; the getter returns the instance passed in, not a copy.
 */
package com.alranix.citizenchat.events;

import org.json.JSONObject;

public class SendNearMeFilterDataEvent {
    private JSONObject jsonObject;
    public SendNearMeFilterDataEvent(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }
}
