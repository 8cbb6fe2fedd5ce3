/*
 * Carries a chat message's extra fields as nullable strings and moves them in and out of a stanza.
 * toXML writes each set field as an attribute of one empty element, and the nested Provider reads
 * those attributes back by the same names into a fresh instance. A field survives the round trip
 * only when its attribute name in toXML and its key in createReturnExtension match exactly. The
 * type field holds text: the MESSAGETYPE setter turns a constant into its name, while the String
 * setter stores whatever arrives. No field is validated or parsed, so numbers, coordinates and
 * flags stay text for callers to read.
 */
package com.alranix.citizenchat.xmpp.custom_extensions;

import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * What a chat message carries besides its text: its kind (MESSAGETYPE, sent by name), the sender's
 * name, reply, file, location, contact and link details. The app sends it as the JSON body of the
 * message (Gson, so every field is a String); as a stanza extension it is
 * <custom-info xmlns='citizenchat:message-custom-info'/> with one attribute per field that is set.
 */
public class MessageInfoExtension implements ExtensionElement {

    /**
     * getElementName and getNamespace return these two, so they set the tag and xmlns that toXML
     * writes. Smack hands an incoming element to a provider only for the name and namespace it was
     * registered under, so changing either changes which stanzas match.
     */
    public static final String ELEMENT = "custom-info";
    public static final String NAMESPACE = "citizenchat:message-custom-info";

    /**
     * Constants travel by name, not by ordinal, so adding or reordering them changes nothing on
     * the wire. Renaming one changes the text sent and what a receiver can convert back with
     * valueOf.
     */
    public enum MESSAGETYPE {TEXT, IMAGE, BUSINESS_CARD, GIF, VIDEO, GALLERY_VIDEO, AUDIO, GALLERY_AUDIO, DOCUMENT, PDF,
        CONTACT, LOCATION, YOUTUBE, POLLING, DELETE}

    /**
     * The name a type is sent as, e.g. "DELETE".
     */
    public static String getTypeString(MESSAGETYPE type) {
        // MESSAGETYPE does not override toString, so this is the constant's name(); a null type
        // throws NullPointerException here.
        return type.toString();
    }

    /**
     * Kept as text rather than as MESSAGETYPE, so a received value that names no constant is
     * stored unchanged; MESSAGETYPE.valueOf on such text throws IllegalArgumentException.
     */
    private String type;
    private String message;
    private String senderName;
    private String deleteMessageID;
    /**
     * A flag held as text, e.g. "FALSE"; nothing here checks its case or value.
     */
    private String isReplyMessage;
    private String replyMessageID;
    private String colorCode;
    private String prefLangCode;
    private String thumbnailUrl;
    private String fileUrl;
    private String fileSize;
    private String fileName;
    private String pageCount;
    private String duration;
    private String businessUrl;
    private String base64preview;
    /**
     * Coordinates stay strings; nothing here parses them or checks their range.
     */
    private String lat;
    private String lng;
    private String firstName;
    private String numbers;
    private String youtubeObject;

    /**
     * Unlike the String overload, a null argument fails here, inside getTypeString.
     */
    public void setType(MESSAGETYPE type) {
        this.type = getTypeString(type);
    }

    public String getType() {
        return type;
    }

    /**
     * Takes any text as given, with no check that it names a MESSAGETYPE constant.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getDeleteMessageID() {
        return deleteMessageID;
    }

    public void setDeleteMessageID(String deleteMessageID) {
        this.deleteMessageID = deleteMessageID;
    }

    public String getIsReplyMessage() {
        return isReplyMessage;
    }

    public void setIsReplyMessage(String isReplyMessage) {
        this.isReplyMessage = isReplyMessage;
    }

    public String getReplyMessageID() {
        return replyMessageID;
    }

    public void setReplyMessageID(String replyMessageID) {
        this.replyMessageID = replyMessageID;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getPrefLangCode() {
        return prefLangCode;
    }

    public void setPrefLangCode(String prefLangCode) {
        this.prefLangCode = prefLangCode;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getBusinessUrl() {
        return businessUrl;
    }

    public void setBusinessUrl(String businessUrl) {
        this.businessUrl = businessUrl;
    }

    public String getBase64preview() {
        return base64preview;
    }

    public void setBase64preview(String base64preview) {
        this.base64preview = base64preview;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getNumbers() {
        return numbers;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public String getYoutubeObject() {
        return youtubeObject;
    }

    public void setYoutubeObject(String youtubeObject) {
        this.youtubeObject = youtubeObject;
    }

    @Override
    public String getElementName() {
        return ELEMENT;
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    @Override
    public XmlStringBuilder toXML(String enclosingNamespace) {
        // The builder takes its tag and xmlns from getElementName and getNamespace. optAttribute
        // leaves out any field that is null, so an instance with only type and message set writes
        // just those two attributes.
        XmlStringBuilder xml = new XmlStringBuilder(this);
        // These attribute names and the keys read in Provider form one list kept in step by hand;
        // a name spelled differently in either place makes that field arrive as null.
        xml.optAttribute("type", type);
        xml.optAttribute("message", message);
        xml.optAttribute("senderName", senderName);
        xml.optAttribute("deleteMessageID", deleteMessageID);
        xml.optAttribute("isReplyMessage", isReplyMessage);
        xml.optAttribute("replyMessageID", replyMessageID);
        xml.optAttribute("colorCode", colorCode);
        xml.optAttribute("prefLangCode", prefLangCode);
        xml.optAttribute("thumbnailUrl", thumbnailUrl);
        xml.optAttribute("fileUrl", fileUrl);
        xml.optAttribute("fileSize", fileSize);
        xml.optAttribute("fileName", fileName);
        xml.optAttribute("pageCount", pageCount);
        xml.optAttribute("duration", duration);
        xml.optAttribute("businessUrl", businessUrl);
        xml.optAttribute("base64preview", base64preview);
        xml.optAttribute("lat", lat);
        xml.optAttribute("lng", lng);
        xml.optAttribute("firstName", firstName);
        xml.optAttribute("numbers", numbers);
        xml.optAttribute("youtubeObject", youtubeObject);
        // Ends the tag with "/>", so the element never has child content, and every attribute must
        // be added before this call.
        xml.closeEmptyElement();
        return xml;
    }

    /**
     * EmbeddedExtensionProvider collects the element's attributes into attributeMap and any nested
     * elements into content. Content is ignored here because toXML never writes children, and each
     * parsed element yields a new instance.
     */
    public static class Provider extends EmbeddedExtensionProvider<MessageInfoExtension> {

        @Override
        protected MessageInfoExtension createReturnExtension(String currentElement, String currentNamespace, Map<String, String> attributeMap, List<? extends ExtensionElement> content) {
            // An attribute missing from the element stays null.
            MessageInfoExtension extension = new MessageInfoExtension();
            // attributeMap.get returns a String, so this call binds to the String overload of
            // setType and keeps the text without converting it to MESSAGETYPE.
            extension.setType(attributeMap.get("type"));
            extension.setMessage(attributeMap.get("message"));
            extension.setSenderName(attributeMap.get("senderName"));
            extension.setDeleteMessageID(attributeMap.get("deleteMessageID"));
            extension.setIsReplyMessage(attributeMap.get("isReplyMessage"));
            extension.setReplyMessageID(attributeMap.get("replyMessageID"));
            extension.setColorCode(attributeMap.get("colorCode"));
            extension.setPrefLangCode(attributeMap.get("prefLangCode"));
            extension.setThumbnailUrl(attributeMap.get("thumbnailUrl"));
            extension.setFileUrl(attributeMap.get("fileUrl"));
            extension.setFileSize(attributeMap.get("fileSize"));
            extension.setFileName(attributeMap.get("fileName"));
            extension.setPageCount(attributeMap.get("pageCount"));
            extension.setDuration(attributeMap.get("duration"));
            extension.setBusinessUrl(attributeMap.get("businessUrl"));
            extension.setBase64preview(attributeMap.get("base64preview"));
            extension.setLat(attributeMap.get("lat"));
            extension.setLng(attributeMap.get("lng"));
            extension.setFirstName(attributeMap.get("firstName"));
            extension.setNumbers(attributeMap.get("numbers"));
            extension.setYoutubeObject(attributeMap.get("youtubeObject"));
            return extension;
        }
    }
}
