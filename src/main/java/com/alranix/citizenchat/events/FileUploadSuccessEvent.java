/*
 * Bundles a friendJid string, the ChatMessage it relates to and a FileTypes.FILE_TYPES value. The
 * constructor sets all three, and each has its own getter and setter. Nothing is validated, so any
 * of the three can be null.
 */
package com.alranix.citizenchat.events;

import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.utils.FileTypes;

public class FileUploadSuccessEvent {
    private String friendJid;
    private ChatMessage chatMessage;
    /**
     * Snake-case name kept in the accessors getFile_type and setFile_type.
     */
    private FileTypes.FILE_TYPES file_type;

    public FileUploadSuccessEvent(String friendJid, ChatMessage chatMessage, FileTypes.FILE_TYPES file_type) {
        this.friendJid = friendJid;
        this.chatMessage = chatMessage;
        this.file_type = file_type;
    }

    public String getFriendJid() {
        return friendJid;
    }

    public void setFriendJid(String friendJid) {
        this.friendJid = friendJid;
    }

    public ChatMessage getChatMessage() {
        return chatMessage;
    }

    public void setChatMessage(ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }

    public FileTypes.FILE_TYPES getFile_type() {
        return file_type;
    }

    public void setFile_type(FileTypes.FILE_TYPES file_type) {
        this.file_type = file_type;
    }
}
