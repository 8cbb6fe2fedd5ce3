/*
 * Groups what is kept for one notification: a name, an int notification ID, a stanza ID, a map
 * from string keys to string values and a list of message strings, each replaceable through its
 * setter.
 */
package com.alranix.citizenchat.models;

import java.util.ArrayList;
import java.util.HashMap;

public class UserNotificationInfo {
    /**
     * Fields are package-private, so code in the same package can read or change them without
     * going through the getters.
     */
    String name;
    int NotificationID;
    String stanzaID;
    ArrayList<String> messages;
    HashMap<String, String> stanzasMap;


    /**
     * Arguments come in a different order from the fields, with stanzasMap before messages; both
     * collections are kept by reference, not copied.
     */
    public UserNotificationInfo(String name, int notificationID, String stanzaID, HashMap<String, String> stanzasMap, ArrayList<String> messages) {
        this.name = name;
        NotificationID = notificationID;
        this.stanzaID = stanzaID;
        this.messages = messages;
        this.stanzasMap = stanzasMap;

    }




    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNotificationID() {
        return NotificationID;
    }

    public void setNotificationID(int notificationID) {
        NotificationID = notificationID;
    }

    public ArrayList<String> getMessages() {
        return messages;
    }

    public void setMessages(ArrayList<String> messages) {
        this.messages = messages;
    }

    public String getStanzaID() {
        return stanzaID;
    }

    public void setStanzaID(String stanzaID) {
        this.stanzaID = stanzaID;
    }

    public HashMap<String, String> getStanzasMap() {
        return stanzasMap;
    }

    public void setStanzasMap(HashMap<String, String> stanzasMap) {
        this.stanzasMap = stanzasMap;
    }
}
