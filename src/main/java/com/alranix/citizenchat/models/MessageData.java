/*
 * Holds one message's text with a sent flag, an optional translated text, and two flags for
 * translation display and translation server status. The constructor sets all five fields at once,
 * and each can be changed later through its setter.
 */
package com.alranix.citizenchat.models;

public class MessageData {
    private String messages;
    /**
     * Named isSent, so the getter is isSent() and the setter setSent(boolean) writes this field.
     */
    private boolean isSent;
    /**
     * Stored alongside the original messages text rather than replacing it, so both remain
     * readable.
     */
    private String translatedMessage;

    private boolean displayTranslateString;
    private boolean translationServerStatus;

    public MessageData(String messages, boolean isSent,String translatedMessage,boolean displayTranslateString,boolean translationServerStatus) {
        this.messages = messages;
        this.isSent = isSent;
        this.translatedMessage = translatedMessage;
        this.displayTranslateString = displayTranslateString;
        this.translationServerStatus = translationServerStatus;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public boolean isSent() {
        return isSent;
    }

    public void setSent(boolean sent) {
        isSent = sent;
    }

    public String getTranslatedMessage() {
        return translatedMessage;
    }

    public void setTranslatedMessage(String translatedMessage) {
        this.translatedMessage = translatedMessage;
    }

    public boolean isDisplayTranslateString() {
        return displayTranslateString;
    }

    public void setDisplayTranslateString(boolean displayTranslateString) {
        this.displayTranslateString = displayTranslateString;
    }

    public boolean isTranslationServerStatus() {
        return translationServerStatus;
    }

    public void setTranslationServerStatus(boolean translationServerStatus) {
        this.translationServerStatus = translationServerStatus;
    }
}
