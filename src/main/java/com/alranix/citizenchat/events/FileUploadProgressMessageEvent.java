/*
 * Carries the ChatMessage reference alone, with no separate progress field, and getChatMessage
 * returns the same object that was posted.
 */
package com.alranix.citizenchat.events;

import com.alranix.citizenchat.models.ChatMessage;

/**
 * Upload progress of a chat file; the progress is read from the message itself.
 */
public class FileUploadProgressMessageEvent {
    private ChatMessage chatMessage;

    public FileUploadProgressMessageEvent(ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }

    public ChatMessage getChatMessage() {
        return chatMessage;
    }
}
