/*
 * Pairs a chat message with its chat and an optional relationship status string.
 */
package com.alranix.citizenchat.models;

public class FilterMessageModel
{
    private ChatMessage chatMessage;
    private Chat chat;
    private String relationshipStatus;

    public String getRelationshipStatus() {
        return relationshipStatus;
    }

    public void setRelationshipStatus(String relationshipStatus) {
        this.relationshipStatus = relationshipStatus;
    }

    /**
     * Sets only the message and the chat, so relationshipStatus stays null until
     * setRelationshipStatus is called.
     */
    public FilterMessageModel(ChatMessage chatMessage, Chat chat)
    {
        this.chatMessage=chatMessage;
        this.chat=chat;
    }
    public ChatMessage getChatMessage() {
        return chatMessage;
    }

    public void setChatMessage(ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }

    public Chat getChat() {
        return chat;
    }

    public void setChat(Chat chat) {
        this.chat = chat;
    }
}
