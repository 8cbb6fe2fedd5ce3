/*
 * Wraps the stored ChatMessage without copying it, and getChatMessage returns the object given to
 * the constructor.
 */
package com.alranix.citizenchat.events;

import com.alranix.citizenchat.models.ChatMessage;

/**
 * Posted once a chat message is stored in the database.
 */
public class NewMessageAdded {
    private ChatMessage chatMessage;

    public NewMessageAdded(ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }

    public ChatMessage getChatMessage() {
        return chatMessage;
    }
}
