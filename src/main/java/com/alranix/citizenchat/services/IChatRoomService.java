/*
 * Declares the chat operations an implementation must provide: seven argument-free group lifecycle
 * calls and send methods for one-to-one, group and community chats. The send methods cover plain
 * text, replies, media, forwards, resends, locations, contacts and YouTube links in JSON form.
 * Every send method declares throws Exception, so callers must catch failures.
 */
package com.alranix.citizenchat.services;

import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.xmpp.custom_extensions.MessageInfoExtension;

import org.json.JSONObject;

public interface IChatRoomService {

    /**
     * These take no parameters, so an implementation must draw the group and its members from its
     * own state.
     */
    public void updateGroupInfo();
    public void createGroup();
    public void addToGroup();
    public void joinGroup();
    public void leaveGroup();
    public void removeFromGroup();
    public void deleteGroup();

    /**
     * The caller supplies msgId rather than the implementation creating it.
     */
    public void sendGroupMessage(String senderId, String message, String msgId) throws Exception;
    public void sendMessageOneToOne(String receiverId, String message, String msgId) throws Exception;
    /**
     * replyMessageId names the quoted message, separate from msgId.
     */
    public void sendReplyMessage(String receiverId, String message, String replyMessageId, String msgId) throws Exception;
    public void sendGroupReplyMessage(String receiverId, String message, String replyMessageId, String msgId) throws Exception;
    /**
     * Each chat kind has both a sendNewMedia and a sendMedia method with the same ChatMessage and
     * MessageInfoExtension parameters; the interface itself does not say how they differ.
     */
    public void sendNewMediaMessageOneToOne(ChatMessage chatMessage, MessageInfoExtension messageInfoExtension) throws Exception;
    public void sendMediaMessageOneToOne(ChatMessage chatMessage, MessageInfoExtension messageInfoExtension) throws Exception;
    public void sendNewMediaMessageGroup(ChatMessage chatMessage, MessageInfoExtension messageInfoExtension) throws Exception;
    public void sendMediaMessageGroup(ChatMessage chatMessage, MessageInfoExtension messageInfoExtension) throws Exception;
    /**
     * Resend and forward methods take an existing ChatMessage plus its extension rather than raw
     * text.
     */
    public void resendMessageOneToOne(ChatMessage chatMessage, MessageInfoExtension messageInfoExtension) throws Exception;
    public void resendCMessageGroup(ChatMessage chatMessage, MessageInfoExtension messageInfoExtension) throws Exception;
    public void sendLocationOneToOne(String jid, String latitude, String longitude) throws Exception;
    /**
     * Contacts carry the avatar as raw bytes and the number as a String; location coordinates are
     * Strings as well, not numbers.
     */
    public void sendContactOneToOne(String jid, String name, byte[] avatar, String phnoNumber ) throws Exception;
    public void sendLocationGroup(String jid, String latitude, String longitude) throws Exception;
    public void sendContactGroup(String jid, String name, byte[] avatar, String phnoNumber ) throws Exception;
    public void sendForwardMessageOneToOne( ChatMessage chatMessage, MessageInfoExtension messageInfoExtension) throws Exception;
    public void sendForwardMessageGroup( ChatMessage chatMessage, MessageInfoExtension messageInfoExtension) throws Exception;
    public void sendLocationCommunity(String jid, String latitude, String longitude) throws Exception;
    public void sendContactCommunity(String jid, String name, byte[] avatar, String phnoNumber ) throws Exception;

    public void sendCommunityMessage(String receiverId, String message, String msgId) throws Exception;
    public void sendCommunityReplyMessage(String receiverId, String message, String replyMessageId, String msgId) throws Exception;
    public void sendNewMediaMessageCommunity(ChatMessage chatMessage, MessageInfoExtension messageInfoExtension) throws Exception;
    public void sendMediaMessageCommunity(ChatMessage chatMessage, MessageInfoExtension messageInfoExtension) throws Exception;
    public void resendCMessageCommunity(ChatMessage chatMessage, MessageInfoExtension messageInfoExtension) throws Exception;
    public void sendForwardMessageCommunity( ChatMessage chatMessage, MessageInfoExtension messageInfoExtension) throws Exception;

    /**
     * YouTube links travel as a JSONObject payload; the group variant names its target groupId.
     */
    public void sendYoutubeLinkCommunity(String receiverId, JSONObject jsonObject, String msgId) throws Exception;
    public void sendYoutubeLinkGroup(String groupId, JSONObject jsonObject, String msgId) throws Exception;
    public void sendYoutubeLinkOneToOne(String receiverId, JSONObject jsonObject, String msgId) throws Exception;






}
