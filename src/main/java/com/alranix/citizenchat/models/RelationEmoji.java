/*
 * Pairs an emoji name with the URL of its picture, both plain strings behind getters and setters
 * with no checks.
 */
package com.alranix.citizenchat.models;

/**
 * An emoji for a relationship status.
 */
public class RelationEmoji {
    private String emojiName;
    private String emojiUrl;

    public String getEmojiName() {
        return emojiName;
    }

    public void setEmojiName(String emojiName) {
        this.emojiName = emojiName;
    }

    public String getEmojiUrl() {
        return emojiUrl;
    }

    public void setEmojiUrl(String emojiUrl) {
        this.emojiUrl = emojiUrl;
    }

}
