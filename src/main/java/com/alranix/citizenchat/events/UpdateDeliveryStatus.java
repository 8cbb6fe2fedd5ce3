/*
 * Carries the changed ChatMessage as a reference, so readers take the new status from the message
 * returned by getChatMessage.
 */
package com.alranix.citizenchat.events;

import com.alranix.citizenchat.models.ChatMessage;

/**
 * Posted when a message's delivery status changes.
 */
public class UpdateDeliveryStatus {
    private ChatMessage chatMessage;

    public UpdateDeliveryStatus(ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }

    public ChatMessage getChatMessage() {
        return chatMessage;
    }
}
