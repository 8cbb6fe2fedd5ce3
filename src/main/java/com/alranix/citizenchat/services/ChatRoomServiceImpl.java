/*
 * Builds and sends outgoing XMPP chat messages (text, reply, location, contact, YouTube link,
 * media, forward and resend) for one-to-one, group and community chats. Each public method fills a
 * MessageInfoExtension, passes it to one of the private prepare helpers, and sends the returned
 * stanza and JID through MessageService. The helpers serialize the extension to JSON as the stanza
 * body, request a delivery receipt and register the stanza with RoosterConnectionService for a
 * server acknowledgement. Most of them also write the matching ChatMessage to the local DAO before
 * the send happens. Group and community methods both use Message.Type.groupchat and differ only in
 * which MessageService method sends the stanza.
 */
package com.alranix.citizenchat.services;

import com.google.gson.Gson;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.utils.UNREADCOUNT;
import com.alranix.citizenchat.xmpp.MessageService;
import com.alranix.citizenchat.xmpp.RoosterConnectionService;
import com.alranix.citizenchat.xmpp.custom_extensions.MessageInfoExtension;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.receipts.DeliveryReceiptRequest;
import org.json.JSONObject;
import org.jxmpp.jid.EntityBareJid;
import org.jxmpp.jid.impl.JidCreate;

public class ChatRoomServiceImpl implements IChatRoomService {
    /**
     * Tag passed as the second argument of every ChatMessagesDAO.addMessage call in this class.
     */
    private static final String FROM_ACTIVITY ="FROM_ACTIVITY";

    /**
     * Group text message. The extension travels as the JSON body of the stanza. prepareTextMessage
     * stores a SENT row with PENDING delivery before sendGroupChatMessage runs, so if the send
     * throws, the row stays in the database as PENDING.
     */
    @Override
    public void sendGroupMessage(String message, String chatJid,String colorCode) throws Exception {
        MessageInfoExtension messageInfoExtension=new MessageInfoExtension();
        messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.TEXT.toString());
        // The reply flag is a string, not a boolean. prepareTextMessage maps "FALSE" to 0 and any
        // other value to 1 on the stored row.
        messageInfoExtension.setIsReplyMessage("FALSE");
        messageInfoExtension.setColorCode(colorCode);
        MessageAndJid messageAndJid=prepareTextMessage(message,chatJid,messageInfoExtension, Message.Type.groupchat, ChatMessage.Type.SENT,colorCode);
        MessageService.INSTANCE.sendGroupChatMessage(messageAndJid.message,messageAndJid.jid);
    }

    /**
     * Same as sendGroupMessage, except the flag is "TRUE" and replyId is carried in both the JSON
     * body and the stored row, so the receiver and local UI can link the reply to its original.
     */
    @Override
    public void sendGroupReplyMessage(String message, String chatJid, String replyId,String colorCode) throws Exception {
        MessageInfoExtension messageInfoExtension=new MessageInfoExtension();
        messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.TEXT.toString());
        messageInfoExtension.setIsReplyMessage("TRUE");
        messageInfoExtension.setReplyMessageID(replyId);
        messageInfoExtension.setColorCode(colorCode);
        MessageAndJid messageAndJid=prepareTextMessage(message, chatJid,messageInfoExtension, Message.Type.groupchat, ChatMessage.Type.SENT,colorCode);
        MessageService.INSTANCE.sendGroupChatMessage(messageAndJid.message,messageAndJid.jid);
    }

    /**
     * Latitude and longitude go out as strings inside the extension. No color code is set, so the
     * JSON body has whatever default MessageInfoExtension holds for it.
     */
    @Override
    public void sendLocationGroup(String lattitude, String longitude, String chatJid) throws Exception {
        MessageInfoExtension messageInfoExtension=new MessageInfoExtension();
        messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.LOCATION.toString());
        messageInfoExtension.setLat(lattitude);
        messageInfoExtension.setLng(longitude);
        messageInfoExtension.setIsReplyMessage("FALSE");
        // The fixed text is the message field sent on the wire. prepareMessage replaces the
        // locally stored text with "Sent Location" because the type is LOCATION_SENT.
        MessageAndJid messageAndJid=prepareMessage("You have received a Location", chatJid,messageInfoExtension,Message.Type.groupchat, ChatMessage.Type.LOCATION_SENT);
        MessageService.INSTANCE.sendGroupChatMessage(messageAndJid.message,messageAndJid.jid);
    }

    /**
     * Contact card for a group. The stored row's text becomes "Sent Contact", and name and number
     * are copied from the extension onto it.
     */
    @Override
    public void sendContactGroup(String contactName, String contactNumber, byte[] contactImage, String chatJid) throws Exception {
        MessageInfoExtension messageInfoExtension = new MessageInfoExtension();
        messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.CONTACT.toString());
        // A null name becomes "", so the JSON body and the stored contact name hold an empty
        // string instead of null.
        messageInfoExtension.setFirstName(contactName==null?"":contactName);
        messageInfoExtension.setNumbers(contactNumber);
        MessageAndJid messageAndJid = prepareMessage("You have received a Contact",chatJid, messageInfoExtension, Message.Type.groupchat, ChatMessage.Type.CONTACT_SENT);
        MessageService.INSTANCE.sendGroupChatMessage(messageAndJid.message, messageAndJid.jid);
    }

    /**
     * One-to-one variant: Message.Type.chat makes prepareTextMessage store isGroupMessage 0, and
     * sending goes through sendChatMessage instead of the group path.
     */
    @Override
    public void sendMessageOneToOne(String message, String chatJid,String colorCode) throws Exception {
        MessageInfoExtension messageInfoExtension=new MessageInfoExtension();
        messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.TEXT.toString());
        messageInfoExtension.setIsReplyMessage("FALSE");
        messageInfoExtension.setColorCode(colorCode);
        MessageAndJid messageAndJid=prepareTextMessage(message, chatJid,messageInfoExtension, Message.Type.chat, ChatMessage.Type.SENT,colorCode);
        MessageService.INSTANCE.sendChatMessage(messageAndJid.message,messageAndJid.jid);
    }

    /**
     * One-to-one reply. replyId reaches both the stanza body and the stored row's reply message
     * ID.
     */
    @Override
    public void sendReplyMessage(String message, String chatJid, String replyId,String colorCode) throws Exception {
        MessageInfoExtension messageInfoExtension=new MessageInfoExtension();
        messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.TEXT.toString());
        messageInfoExtension.setIsReplyMessage("TRUE");
        messageInfoExtension.setReplyMessageID(replyId);
        messageInfoExtension.setColorCode(colorCode);
        MessageAndJid messageAndJid=prepareTextMessage(message, chatJid,messageInfoExtension, Message.Type.chat, ChatMessage.Type.SENT,colorCode);
        MessageService.INSTANCE.sendChatMessage(messageAndJid.message,messageAndJid.jid);
    }

    /**
     * One-to-one location. The wire text and local text differ exactly as in sendLocationGroup.
     */
    @Override
    public void sendLocationOneToOne(String lattitude, String longitude, String chatJid) throws Exception {
        MessageInfoExtension messageInfoExtension=new MessageInfoExtension();
        messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.LOCATION.toString());
        messageInfoExtension.setLat(lattitude);
        messageInfoExtension.setLng(longitude);
        messageInfoExtension.setIsReplyMessage("FALSE");
        MessageAndJid messageAndJid=prepareMessage("You have received a Location", chatJid,messageInfoExtension,Message.Type.chat, ChatMessage.Type.LOCATION_SENT);
        MessageService.INSTANCE.sendChatMessage(messageAndJid.message,messageAndJid.jid);
    }

    /**
     * One-to-one contact, built the same way as the group contact apart from stanza type and send
     * method.
     */
    @Override
    public void sendContactOneToOne(String contactName, String contactNumber, byte[] contactImage, String chatJid) throws Exception {
        MessageInfoExtension messageInfoExtension = new MessageInfoExtension();
        messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.CONTACT.toString());
        messageInfoExtension.setFirstName(contactName==null?"":contactName);
        messageInfoExtension.setNumbers(contactNumber);
        MessageAndJid messageAndJid = prepareMessage("You have received a Contact",chatJid, messageInfoExtension, Message.Type.chat, ChatMessage.Type.CONTACT_SENT);
        MessageService.INSTANCE.sendChatMessage(messageAndJid.message, messageAndJid.jid);
    }

    /**
     * youtubeObject must be non-null, because toString is called on it before anything is stored.
     * The reply flag is never set here, so prepareMessage stores isReplyMessage 0 and copies the
     * YouTube JSON string onto the row.
     */
    @Override
    public void sendYoutubeLinkOneToOne(String message, JSONObject youtubeObject, String chatJid) throws Exception {
        MessageInfoExtension messageInfoExtension = new MessageInfoExtension();
        messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.YOUTUBE);
        messageInfoExtension.setYoutubeObject(youtubeObject.toString());
        // Unlike location and contact, the caller's own text is both the wire message and the
        // stored display text.
        MessageAndJid messageAndJid = prepareMessage(message,chatJid, messageInfoExtension, Message.Type.chat, ChatMessage.Type.YOUTUBELINK_SENT);
        MessageService.INSTANCE.sendChatMessage(messageAndJid.message,messageAndJid.jid);
    }

    @Override
    public void sendYoutubeLinkGroup(String message, JSONObject youtubeObject, String chatJid) throws Exception {
        MessageInfoExtension messageInfoExtension = new MessageInfoExtension();
        messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.YOUTUBE);
        messageInfoExtension.setYoutubeObject(youtubeObject.toString());
        MessageAndJid messageAndJid = prepareMessage(message,chatJid, messageInfoExtension, Message.Type.groupchat, ChatMessage.Type.YOUTUBELINK_SENT);
        MessageService.INSTANCE.sendGroupChatMessage(messageAndJid.message,messageAndJid.jid);
    }

    /**
     * For media whose row already exists: prepareMediaMessage updates that row's file status
     * rather than inserting, and refreshes the chat list's last message.
     */
    @Override
    public void sendMediaMessageOneToOne(ChatMessage chatMessage, MessageInfoExtension messageInfoExtension) throws Exception {
        MessageAndJid messageAndJid=prepareMediaMessage(chatMessage,messageInfoExtension, Message.Type.chat);
        MessageService.INSTANCE.sendChatMessage(messageAndJid.message,messageAndJid.jid);
    }

    @Override
    public void sendMediaMessageGroup(ChatMessage chatMessage, MessageInfoExtension messageInfoExtension) throws Exception {
        // Same media path as the one-to-one variant, sent as groupchat through the group sender.
        MessageAndJid messageAndJid=prepareMediaMessage(chatMessage,messageInfoExtension, Message.Type.groupchat);;
        MessageService.INSTANCE.sendGroupChatMessage(messageAndJid.message,messageAndJid.jid);
    }
    /**
     * For media that has no stored row yet: prepareNewMediaMessage inserts the ChatMessage with
     * file status COMEPLETED before sending.
     */
    @Override
    public void sendNewMediaMessageOneToOne(ChatMessage chatMessage, MessageInfoExtension messageInfoExtension) throws Exception {
        MessageAndJid messageAndJid=prepareNewMediaMessage(chatMessage,messageInfoExtension, Message.Type.chat);
        MessageService.INSTANCE.sendChatMessage(messageAndJid.message,messageAndJid.jid);
    }

    @Override
    public void sendNewMediaMessageGroup(ChatMessage chatMessage, MessageInfoExtension messageInfoExtension) throws Exception {
        // Group form of the new-media path; the row is inserted before the group send.
        MessageAndJid messageAndJid=prepareNewMediaMessage(chatMessage,messageInfoExtension, Message.Type.groupchat);;
        MessageService.INSTANCE.sendGroupChatMessage(messageAndJid.message,messageAndJid.jid);
    }

    /**
     * Forwarding always assigns a fresh stanza ID and inserts the ChatMessage as a new row, so the
     * forwarded copy is tracked separately from the message it came from.
     */
    @Override
    public void sendForwardMessageOneToOne(ChatMessage chatMessage, MessageInfoExtension messageInfoExtension) throws Exception {
        MessageAndJid messageAndJid=prepareForwardMessage(chatMessage,messageInfoExtension, Message.Type.chat);
        MessageService.INSTANCE.sendChatMessage(messageAndJid.message,messageAndJid.jid);
    }

    @Override
    public void sendForwardMessageGroup(ChatMessage chatMessage, MessageInfoExtension messageInfoExtension) throws Exception {
        // Group forward: same fresh-ID insert, then sent through the group sender.
        MessageAndJid messageAndJid=prepareForwardMessage(chatMessage,messageInfoExtension, Message.Type.groupchat);;
        MessageService.INSTANCE.sendGroupChatMessage(messageAndJid.message,messageAndJid.jid);
    }

    /**
     * Resending does not insert or update the message row. It reuses the row's stanza ID when
     * present and only refreshes the chat list's last-message details.
     */
    @Override
    public void resendMessageOneToOne(ChatMessage chatMessage, MessageInfoExtension messageInfoExtension) throws Exception {
        MessageAndJid messageAndJid=prepareResendMessage(chatMessage,messageInfoExtension, Message.Type.chat);
        MessageService.INSTANCE.sendChatMessage(messageAndJid.message,messageAndJid.jid);
    }

    @Override
    public void resendCMessageGroup(ChatMessage chatMessage, MessageInfoExtension messageInfoExtension) throws Exception {
        // Group resend: same reuse of the stored stanza ID, sent as groupchat.
        MessageAndJid messageAndJid=prepareResendMessage(chatMessage,messageInfoExtension, Message.Type.groupchat);
        MessageService.INSTANCE.sendGroupChatMessage(messageAndJid.message,messageAndJid.jid);
    }

    //Community
    @Override
    public void sendCommunityMessage(String message, String chatJid,String colorCode) throws Exception {
        // Community messages are built exactly like group messages (groupchat type, isGroupMessage
        // 1 on the stored row); only sendCommunityChatMessage differs.
        MessageInfoExtension messageInfoExtension=new MessageInfoExtension();
        messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.TEXT.toString());
        messageInfoExtension.setIsReplyMessage("FALSE");
        messageInfoExtension.setColorCode(colorCode);
        MessageAndJid messageAndJid=prepareTextMessage(message,chatJid,messageInfoExtension, Message.Type.groupchat, ChatMessage.Type.SENT,colorCode);
        MessageService.INSTANCE.sendCommunityChatMessage(messageAndJid.message,messageAndJid.jid);
    }

    @Override
    public void sendCommunityReplyMessage(String message, String chatJid, String replyId,String colorCode) throws Exception {
        MessageInfoExtension messageInfoExtension=new MessageInfoExtension();
        messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.TEXT.toString());
        messageInfoExtension.setIsReplyMessage("TRUE");
        messageInfoExtension.setReplyMessageID(replyId);
        messageInfoExtension.setColorCode(colorCode);
        MessageAndJid messageAndJid=prepareTextMessage(message, chatJid,messageInfoExtension, Message.Type.groupchat, ChatMessage.Type.SENT,colorCode);
        MessageService.INSTANCE.sendCommunityChatMessage(messageAndJid.message,messageAndJid.jid);
    }

    @Override
    public void sendLocationCommunity(String lattitude, String longitude, String chatJid) throws Exception {
        // Community location: the wire text is the fixed notice and "Sent Location" is stored
        // locally.
        MessageInfoExtension messageInfoExtension=new MessageInfoExtension();
        messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.LOCATION.toString());
        messageInfoExtension.setLat(lattitude);
        messageInfoExtension.setLng(longitude);
        messageInfoExtension.setIsReplyMessage("FALSE");
        MessageAndJid messageAndJid=prepareMessage("You have received a Location", chatJid,messageInfoExtension,Message.Type.groupchat, ChatMessage.Type.LOCATION_SENT);
        MessageService.INSTANCE.sendCommunityChatMessage(messageAndJid.message,messageAndJid.jid);
    }

    @Override
    public void sendContactCommunity(String contactName, String contactNumber, byte[] contactImage, String chatJid) throws Exception {
        // Community contact: a null name becomes "" and the stored text is "Sent Contact".
        MessageInfoExtension messageInfoExtension = new MessageInfoExtension();
        messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.CONTACT.toString());
        messageInfoExtension.setFirstName(contactName==null?"":contactName);
        messageInfoExtension.setNumbers(contactNumber);
        MessageAndJid messageAndJid = prepareMessage("You have received a Contact",chatJid, messageInfoExtension, Message.Type.groupchat, ChatMessage.Type.CONTACT_SENT);
        MessageService.INSTANCE.sendCommunityChatMessage(messageAndJid.message, messageAndJid.jid);
    }

    @Override
    public void sendYoutubeLinkCommunity(String message, JSONObject youtubeObject, String chatJid) throws Exception {
        // youtubeObject must be non-null; the stored row gets its JSON string because the type is
        // YOUTUBELINK_SENT.
        MessageInfoExtension messageInfoExtension = new MessageInfoExtension();
        messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.YOUTUBE);
        messageInfoExtension.setYoutubeObject(youtubeObject.toString());
        MessageAndJid messageAndJid = prepareMessage(message,chatJid, messageInfoExtension, Message.Type.groupchat, ChatMessage.Type.YOUTUBELINK_SENT);
        MessageService.INSTANCE.sendCommunityChatMessage(messageAndJid.message,messageAndJid.jid);
    }

    @Override
    public void sendMediaMessageCommunity(ChatMessage chatMessage, MessageInfoExtension messageInfoExtension) throws Exception {
        // Community media: updates the existing row and the chat list, then sends through the
        // community sender.
        MessageAndJid messageAndJid=prepareMediaMessage(chatMessage,messageInfoExtension, Message.Type.groupchat);;
        MessageService.INSTANCE.sendCommunityChatMessage(messageAndJid.message,messageAndJid.jid);
    }

    @Override
    public void sendNewMediaMessageCommunity(ChatMessage chatMessage, MessageInfoExtension messageInfoExtension) throws Exception {
        // Community new media: inserts the row before the community send.
        MessageAndJid messageAndJid=prepareNewMediaMessage(chatMessage,messageInfoExtension, Message.Type.groupchat);;
        MessageService.INSTANCE.sendCommunityChatMessage(messageAndJid.message,messageAndJid.jid);
    }

    @Override
    public void sendForwardMessageCommunity(ChatMessage chatMessage, MessageInfoExtension messageInfoExtension) throws Exception {
        // Community forward: fresh stanza ID and a new row, as in the other forward paths.
        MessageAndJid messageAndJid=prepareForwardMessage(chatMessage,messageInfoExtension, Message.Type.groupchat);;
        MessageService.INSTANCE.sendCommunityChatMessage(messageAndJid.message,messageAndJid.jid);
    }

    @Override
    public void resendCMessageCommunity(ChatMessage chatMessage, MessageInfoExtension messageInfoExtension) throws Exception {
        // Community resend: no row insert or update, only the last-message refresh.
        MessageAndJid messageAndJid=prepareResendMessage(chatMessage,messageInfoExtension, Message.Type.groupchat);
        MessageService.INSTANCE.sendCommunityChatMessage(messageAndJid.message,messageAndJid.jid);
    }

    @Override
    public void createGroup() {

    }

    @Override
    public void joinGroup() {

    }

    @Override
    public void leaveGroup() {

    }

    @Override
    public void deleteGroup() {

    }

    @Override
    public void addToGroup() {

    }

    @Override
    public void removeFromGroup() {

    }

    @Override
    public void updateGroupInfo() {

    }
    /**
     * Builds a text stanza and stores its local row; used by every text and reply sender. Steps
     * run in this order: enrich the extension from PrefManager, serialize it into the body,
     * request a receipt, register for a server acknowledgement, then persist. Because of that
     * order, the stored row's request ID and stanza ID match what the receipt and acknowledgement
     * will refer to.
     */
    private MessageAndJid prepareTextMessage(String message, String chatJid,MessageInfoExtension messageInfoExtension,Message.Type type,ChatMessage.Type messageType,String colorCode) throws Exception {
        messageInfoExtension.setPrefLangCode(PrefManager.getInstance().getPreferredTranslationLanguageCode());
        // Sender label is name, a bullet and country, separated by spaces: name N and country C
        // give "N • C".
        messageInfoExtension.setSenderName(PrefManager.getInstance().getName()+" " + "\u2022" + " " +PrefManager.getInstance().getSelectedCountryName());
        messageInfoExtension.setThumbnailUrl(PrefManager.getInstance().getProfileThumbnail());
        // Parsing happens before anything is stored, so a malformed chatJid throws here and leaves
        // no row behind.
        EntityBareJid jid = JidCreate.entityBareFrom(chatJid);
        Message messageStanza = new Message(jid, type);
        String disPlayMessageBody=message;
        messageInfoExtension.setMessage(message);
        // The whole extension, including the message text set just above, becomes the stanza body
        // as JSON. A receiver needs the same field layout to read it.
        messageStanza.setBody(new Gson().toJson(messageInfoExtension));
        // Smack's addTo attaches a receipt request and returns the stanza's ID, which the row
        // keeps so that an incoming receipt can be matched to it.
        String requestId = DeliveryReceiptRequest.addTo(messageStanza);
        RoosterConnectionService.INSTANCE.addAcknowledgementFromServer(messageStanza);
        // Only the stored display text changes; the stanza body already holds the original
        // message.
        if(messageType== ChatMessage.Type.CONTACT_SENT){
            disPlayMessageBody="Sent Contact";
        }else if(messageType== ChatMessage.Type.LOCATION_SENT){
            disPlayMessageBody="Sent Location";
        }
        ChatMessage chatMessage = new ChatMessage(disPlayMessageBody, System.currentTimeMillis(), messageType,chatJid,ChatMessage.DeliveryReport.PENDING, requestId,messageStanza.getStanzaId(),RoosterConnectionService.INSTANCE.getPrefManager().getName());
        // groupchat, which community messages also use, stores 1; chat stores 0.
        chatMessage.setIsGroupMessage(Message.Type.groupchat.equals(type)?1:0);
        // Only the exact string "FALSE" gives 0, so a null flag is stored as a reply (1).
        // prepareMessage uses the opposite test.
        if("FALSE".equals(messageInfoExtension.getIsReplyMessage())){
            chatMessage.setIsReplyMessage(0);
        }else {
            chatMessage.setIsReplyMessage(1);
        }
        // The YouTube JSON is copied only for YOUTUBELINK_SENT. Latitude, longitude and contact
        // fields below are copied unconditionally and stay null when the extension never set them.
        if(messageType== ChatMessage.Type.YOUTUBELINK_SENT){
            chatMessage.setYoutubeObject(messageInfoExtension.getYoutubeObject());
        }
        chatMessage.setReplyMessageID(messageInfoExtension.getReplyMessageID());
        chatMessage.setLatitude(messageInfoExtension.getLat());
        chatMessage.setLongitude(messageInfoExtension.getLng());
        chatMessage.setContactNumber(messageInfoExtension.getNumbers());
        chatMessage.setContactName(messageInfoExtension.getFirstName());
        chatMessage.setColorCode(colorCode);
        // The preview string is turned into bytes with the platform default charset; a null
        // preview stays null.
        chatMessage.setBase64Preview(messageInfoExtension.getBase64preview()!=null?messageInfoExtension.getBase64preview().getBytes():null);

        // Persisted only after the stanza is fully built, which is still before MessageService
        // sends it.
        RoosterConnectionService.INSTANCE.getChatMessagesDAO().addMessage(chatMessage,FROM_ACTIVITY);
        return new MessageAndJid(messageStanza,jid);
    }
    /**
     * Same steps as prepareTextMessage, used for location, contact and YouTube messages. It does
     * not copy a color code onto the stored row, and its reply test treats only "TRUE" as a reply,
     * so a missing flag is stored as 0.
     */
    private MessageAndJid prepareMessage(String message, String chatJid,MessageInfoExtension messageInfoExtension,Message.Type type,ChatMessage.Type messageType) throws Exception {
        messageInfoExtension.setPrefLangCode(PrefManager.getInstance().getPreferredTranslationLanguageCode());
        messageInfoExtension.setThumbnailUrl(PrefManager.getInstance().getProfileThumbnail());
        messageInfoExtension.setSenderName(PrefManager.getInstance().getName()+" " + "\u2022" + " " +PrefManager.getInstance().getSelectedCountryName());
        EntityBareJid jid = JidCreate.entityBareFrom(chatJid);
        Message messageStanza = new Message(jid, type);
        String disPlayMessageBody=message;
        messageInfoExtension.setMessage(message);
        messageStanza.setBody(new Gson().toJson(messageInfoExtension));
        String requestId = DeliveryReceiptRequest.addTo(messageStanza);
        RoosterConnectionService.INSTANCE.addAcknowledgementFromServer(messageStanza);
        if(messageType== ChatMessage.Type.CONTACT_SENT){
            disPlayMessageBody="Sent Contact";
        }else if(messageType== ChatMessage.Type.LOCATION_SENT){
            disPlayMessageBody="Sent Location";
        }
        ChatMessage chatMessage = new ChatMessage(disPlayMessageBody, System.currentTimeMillis(), messageType,chatJid,ChatMessage.DeliveryReport.PENDING, requestId,messageStanza.getStanzaId(),RoosterConnectionService.INSTANCE.getPrefManager().getName());
        chatMessage.setIsGroupMessage(Message.Type.groupchat.equals(type)?1:0);
        // Example: a YouTube extension with no reply flag fails the "TRUE" test and stores 0,
        // while prepareTextMessage would store 1 for the same null.
        if(!"TRUE".equals(messageInfoExtension.getIsReplyMessage())){
            chatMessage.setIsReplyMessage(0);
        }else {
            chatMessage.setIsReplyMessage(1);
        }
        if(messageType== ChatMessage.Type.YOUTUBELINK_SENT){
            chatMessage.setYoutubeObject(messageInfoExtension.getYoutubeObject());
        }
        chatMessage.setReplyMessageID(messageInfoExtension.getReplyMessageID());
        chatMessage.setLatitude(messageInfoExtension.getLat());
        chatMessage.setLongitude(messageInfoExtension.getLng());
        chatMessage.setContactNumber(messageInfoExtension.getNumbers());
        chatMessage.setContactName(messageInfoExtension.getFirstName());
        chatMessage.setBase64Preview(messageInfoExtension.getBase64preview()!=null?messageInfoExtension.getBase64preview().getBytes():null);

        RoosterConnectionService.INSTANCE.getChatMessagesDAO().addMessage(chatMessage,FROM_ACTIVITY);
        return new MessageAndJid(messageStanza,jid);
    }
    /**
     * Sends media whose ChatMessage is already stored. It does not set language or thumbnail, so
     * the caller's extension supplies those fields. It marks the file COMEPLETED, updates the
     * existing row, resets the chat list's unread count to zero, and registers the acknowledgement
     * last.
     */
    private MessageAndJid prepareMediaMessage(ChatMessage message, MessageInfoExtension messageInfoExtension,Message.Type type) throws Exception{
        EntityBareJid jid = JidCreate.entityBareFrom(message.getContactJid());
        Message messageStanza = new Message(jid,type);
        messageInfoExtension.setSenderName(PrefManager.getInstance().getName()+" " + "\u2022" + " " +PrefManager.getInstance().getSelectedCountryName());
        messageInfoExtension.setMessage(message.getMessage());
        messageStanza.setBody(new Gson().toJson(messageInfoExtension));
        DeliveryReceiptRequest.addTo(messageStanza);
        // A stored stanza ID overrides the one Smack assigned, keeping the row, receipt and
        // acknowledgement on one ID. Otherwise the new ID is written to both ID fields of the row
        // object.
        if (message.getStanzaID() != null) {
            messageStanza.setStanzaId(message.getStanzaID());
        } else {
            message.setStanzaID(messageStanza.getStanzaId());
            message.setXmppMessageID(messageStanza.getStanzaId());
        }
        message.setFileStatus(ChatMessage.FileStatus.COMEPLETED);
        // Saves the new file status and any newly assigned IDs into the existing row rather than
        // inserting one.
        RoosterConnectionService.INSTANCE.getChatMessagesDAO().updateFileProgress(message);
        // Updates the chat list entry with this message as the latest, with unread count ZERO
        // because it is outgoing.
        ChatModel.get(MyApplication.getContext()).updateLastMessageDetails(message, UNREADCOUNT.ZERO);
        RoosterConnectionService.INSTANCE.addAcknowledgementFromServer(messageStanza);
        return new MessageAndJid(messageStanza,jid);
    }

    /**
     * Like prepareMediaMessage but with no file status change and no DAO write. Any new stanza ID
     * is set only on the ChatMessage object passed in, and only the chat list entry is refreshed.
     */
    private MessageAndJid prepareResendMessage(ChatMessage message, MessageInfoExtension messageInfoExtension, Message.Type type) throws Exception{
        EntityBareJid jid = JidCreate.entityBareFrom(message.getContactJid());
        Message messageStanza = new Message(jid, type);
        messageInfoExtension.setSenderName(PrefManager.getInstance().getName()+" " + "\u2022" + " " +PrefManager.getInstance().getSelectedCountryName());
        messageInfoExtension.setMessage(message.getMessage());
        messageStanza.setBody(new Gson().toJson(messageInfoExtension));
        DeliveryReceiptRequest.addTo(messageStanza);
        if (message.getStanzaID() != null) {
            messageStanza.setStanzaId(message.getStanzaID());
        } else {
            message.setStanzaID(messageStanza.getStanzaId());
            message.setXmppMessageID(messageStanza.getStanzaId());
        }
        ChatModel.get(MyApplication.getContext()).updateLastMessageDetails(message, UNREADCOUNT.ZERO);
        RoosterConnectionService.INSTANCE.addAcknowledgementFromServer(messageStanza);
        return new MessageAndJid(messageStanza,jid);
    }
    /**
     * Media path for a ChatMessage that is not yet stored. It applies the same stanza ID reuse
     * rule, then inserts the row marked COMEPLETED. It does not touch the chat list entry.
     */
    private MessageAndJid prepareNewMediaMessage(ChatMessage chatMessage, MessageInfoExtension messageInfoExtension, Message.Type messageType) throws Exception {
        EntityBareJid jid = JidCreate.entityBareFrom(chatMessage.getContactJid());
        Message message = new Message(jid,messageType);
        messageInfoExtension.setSenderName(PrefManager.getInstance().getName()+" " + "\u2022" + " " +PrefManager.getInstance().getSelectedCountryName());
        messageInfoExtension.setMessage(chatMessage.getMessage());
        message.setBody(new Gson().toJson(messageInfoExtension));
        DeliveryReceiptRequest.addTo(message);

        if (chatMessage.getStanzaID() != null) {
            message.setStanzaId(chatMessage.getStanzaID());
        } else {
            chatMessage.setStanzaID(message.getStanzaId());
            chatMessage.setXmppMessageID(message.getStanzaId());
        }

        chatMessage.setFileStatus(ChatMessage.FileStatus.COMEPLETED);
        // addMessage inserts rather than updates, so this path expects no existing row for the
        // message.
        RoosterConnectionService.INSTANCE.getChatMessagesDAO().addMessage(chatMessage,FROM_ACTIVITY);

        RoosterConnectionService.INSTANCE.addAcknowledgementFromServer(message);
        return new MessageAndJid(message,jid);
    }
    /**
     * Forward path. The sender label here is the bare name with no country suffix, unlike every
     * other helper.
     */
    private MessageAndJid prepareForwardMessage(ChatMessage chatMessage, MessageInfoExtension messageInfoExtension, Message.Type type)throws Exception {
        EntityBareJid jid = JidCreate.entityBareFrom(chatMessage.getContactJid());
        Message message = new Message(jid,type);
        messageInfoExtension.setSenderName(PrefManager.getInstance().getName());
        messageInfoExtension.setMessage(chatMessage.getMessage());
        message.setBody(new Gson().toJson(messageInfoExtension));
        DeliveryReceiptRequest.addTo(message);

        // Any ID carried over from the forwarded message is always overwritten with the new
        // stanza's ID before the row is inserted, so the copy does not share an ID with its
        // source.
        chatMessage.setStanzaID(message.getStanzaId());
        chatMessage.setXmppMessageID(message.getStanzaId());
        RoosterConnectionService.INSTANCE.getChatMessagesDAO().addMessage(chatMessage,FROM_ACTIVITY);

        RoosterConnectionService.INSTANCE.addAcknowledgementFromServer(message);
        return new MessageAndJid(message,jid);
    }

    /**
     * Pairs the built stanza with its parsed bare JID so each public method can pass both to
     * MessageService without parsing chatJid again.
     */
    private class MessageAndJid {
        Message message;
        EntityBareJid jid;

        public MessageAndJid(Message message, EntityBareJid jid) {
            this.message = message;
            this.jid = jid;
        }
    }


}
