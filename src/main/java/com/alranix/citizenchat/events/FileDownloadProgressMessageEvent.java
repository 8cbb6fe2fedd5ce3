/*
 * Holds only the ChatMessage reference and no progress value of its own, so a reader gets the
 * progress from the message returned by getChatMessage.
 */
package com.alranix.citizenchat.events;

import com.alranix.citizenchat.models.ChatMessage;

/**
 * Download progress of a chat file; the progress is read from the message itself.
 */
public class FileDownloadProgressMessageEvent {
    private ChatMessage chatMessage;

    public FileDownloadProgressMessageEvent(ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }

    public ChatMessage getChatMessage() {
        return chatMessage;
    }
}
