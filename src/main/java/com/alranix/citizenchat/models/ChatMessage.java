/*
 * Holds one chat message, text or media, with its contact, delivery state, attachment and transfer
 * details, and turns it into a ContentValues row for the chatMessages table. getContentValues
 * writes the fields under keys from Cols. Three static converters turn the enums into stored
 * values: the type and delivery report become name strings, and the file status becomes a number
 * from 0 to 3. Identity rests on the stanza ID alone: equals compares it and hashCode sums its
 * characters, so a stanza ID must be set before either is called. compareTo only reports whether
 * the delivery report, file status and progress of two messages match.
 */
package com.alranix.citizenchat.models;

import android.content.ContentValues;

/**
 * Implements raw Comparable, so compareTo takes any Object and casts it; passing anything that is
 * not a ChatMessage throws ClassCastException.
 */
public class ChatMessage implements Comparable {


    public String message;
    private long timestamp;
    private String contactJid;

    /**
     * getContentValues never writes this field, so it has to be set through setPersistID apart
     * from the stored columns.
     */
    private int persistID;

    public String getPrefLangCode() {
        return prefLangCode;
    }

    public void setPrefLangCode(String prefLangCode) {
        this.prefLangCode = prefLangCode;
    }

    /**
     * Stored through getTypeStringValue as a name string rather than an ordinal, so reordering
     * these constants does not change the values written.
     */
    public enum Type {SENT, RECEIVED, IMAGE_SENT, IMAGE_RECEIVED,BUSINESS_CARD_SENT,BUSINESS_CARD_RECEIVED,GIF_SENT,GIF_RECEIVED, AUDIO_SENT, AUDIO_RECEIVED, GALLERY_AUDIO_SENT, GALLERY_AUDIO_RECEIVED, VIDEO_SENT, VIDEO_RECEIVED,GALLERY_VIDEO_SENT,GALLERY_VIDEO_RECEIVED, PDF_SENT,PDF_RECEIVED,OFFICE_SENT,OFFICE_RECEIVED,DOCUMENT_SENT,DOCUMENT_RECEIVED,OTHER_SENT,OTHER_RECEIVED,CONTACT_SENT,CONTACT_RECEIVED,LOCATION_SENT,LOCATION_RECEIVED,YOUTUBELINK_SENT,YOUTUBELINK_RECEIVED,POLLING_SENT,POLLING_RECEIVED};

    /**
     * getFileStatusIntValue maps each constant to an explicit number, 0 to 3, so reordering these
     * constants does not change the stored numbers.
     */
    public enum FileStatus {NOT_STARTED, STARTED, FAILED, COMEPLETED}

    /**
     * Stored as the constant's name by getDeliveryStatusStringValue, so the misspelled names here
     * are the exact strings written to the table.
     */
    public enum DeliveryReport {PENDING, SENT, DELIVERIED, READ, RECEIVED, FAILED}
    public Type type;
    private DeliveryReport deliveryReport;
    private String xmppMessageID;
    private String stanzaID;
    private String attachmentPath;
    private String nickName;
    private FileStatus fileStatus;
    private int progress;
    private String fileName;
    private String contactNumber, contactName;
    private int isGroupMessage;
    /**
     * Written under BASE64PREVIEW; the getter and setter hand over the same array reference, so
     * changes to the array made outside show up in this object.
     */
    private byte[] base64Preview;
    private String filesize;
    private String fileurl;
    private String pageCount;
    private String latitude, longitude;
    private int isReplyMessage;
    private String replyMessageID;
    private String youtubeObject;
    private int downloadID;
    private String businessUrl;
    private String prefLangCode;
    private String colorCode,thumbnailUrl;
    public static final String TABLE_NAME = "chatMessages";

    /**
     * Only attachmentPath, set to the string NONE, and replyMessageID, set to an empty string, get
     * values beyond the arguments. Every other field keeps its Java default, null for objects and
     * 0 for ints. As a result, a message built here and stored at once has file status 0 and group
     * flag, reply flag, progress and download ID all 0.
     */
    public ChatMessage(String message, long timeStamp, Type type, String contactJid, DeliveryReport deliveryReport, String xmppMessageID, String stanzaID,String nickName) {
        this.message = message;
        this.timestamp = timeStamp;
        this.type = type;
        this.contactJid = contactJid;
        this.deliveryReport = deliveryReport;
        this.xmppMessageID = xmppMessageID;
        this.stanzaID = stanzaID;
        this.attachmentPath="NONE";
        this.nickName=nickName;
         this.replyMessageID = "";;
    }

    public String getMessage() {
        return message;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Type getType() {
        return type;
    }

    public String getContactJid() {
        return contactJid;
    }


    public void setMessage(String message) {
        this.message = message;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setContactJid(String contactJid) {
        this.contactJid = contactJid;
    }


    public int getPersistID() {
        return persistID;
    }

    public void setPersistID(int persistID) {
        this.persistID = persistID;
    }


    public DeliveryReport getDeliveryReport() {
        return deliveryReport;
    }

    public void setDeliveryReport(DeliveryReport deliveryReport) {
        this.deliveryReport = deliveryReport;
    }

    public String getXmppMessageID() {
        return xmppMessageID;
    }

    public void setXmppMessageID(String xmppMessageID) {
        this.xmppMessageID = xmppMessageID;
    }

    public String getStanzaID() {
        return stanzaID;
    }

    public void setStanzaID(String stanzaID) {
        this.stanzaID = stanzaID;
    }

    public String getAttachmentPath() {
        return attachmentPath;
    }

    public void setAttachmentPath(String attachmentPath) {
        this.attachmentPath = attachmentPath;
    }



    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public FileStatus getFileStatus() {
        return fileStatus;
    }

    public void setFileStatus(FileStatus fileStatus) {
        this.fileStatus = fileStatus;
    }

    public byte[] getBase64Preview() {
        return base64Preview;
    }

    public String getFilesize() {
        return filesize;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public void setBase64Preview(byte[] base64Preview) {
        this.base64Preview = base64Preview;
    }

    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }


    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public int getIsGroupMessage() {
        return isGroupMessage;
    }

    public void setIsGroupMessage(int isGroupMessage) {
        this.isGroupMessage = isGroupMessage;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getIsReplyMessage() {
        return isReplyMessage;
    }

    public void setIsReplyMessage(int isReplyMessage) {
        this.isReplyMessage = isReplyMessage;
    }
    public String getReplyMessageID() {
        return replyMessageID;
    }

    public void setReplyMessageID(String replyMessageID) {
        this.replyMessageID = replyMessageID;
    }

    public String getYoutubeObject() {
        return youtubeObject;
    }

    public void setYoutubeObject(String youtubeObject) {
        this.youtubeObject = youtubeObject;
    }

    public int getDownloadID() {
        return downloadID;
    }

    public void setDownloadID(int downloadID) {
        this.downloadID = downloadID;
    }


    public String getBusinessUrl() {
        return businessUrl;
    }

    public void setBusinessUrl(String businessUrl) {
        this.businessUrl = businessUrl;
    }
    public String getColorCode() {
        return colorCode;
    }
    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }


    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    ;

    /**
     * Stores the type by its constant name. Any type not matched below, null included, becomes
     * "OTHER_RECEIVED". Changing a returned string changes the value written to existing rows.
     */
    public static String getTypeStringValue(Type type) {
        if (type == Type.SENT) {
            return "SENT";
        } else if (type == Type.RECEIVED) {
            return "RECEIVED";
        }
        else if (type == Type.IMAGE_SENT) {
            return "IMAGE_SENT";
        }
        else if (type == Type.IMAGE_RECEIVED) {
            return "IMAGE_RECEIVED";
        }
        else if (type == Type.GIF_SENT) {
            return "GIF_SENT";
        }
        else if (type == Type.GIF_RECEIVED) {
            return "GIF_RECEIVED";
        }
        else if (type == Type.BUSINESS_CARD_SENT) {
            return "BUSINESS_CARD_SENT";
        }
        else if (type == Type.BUSINESS_CARD_RECEIVED) {
            return "BUSINESS_CARD_RECEIVED";
        }
        else if (type == Type.AUDIO_SENT) {
            return "AUDIO_SENT";
        }
        else if (type == Type.AUDIO_RECEIVED) {
            return "AUDIO_RECEIVED";
        }
        else if (type == Type.GALLERY_AUDIO_SENT) {
            return "GALLERY_AUDIO_SENT";
        }
        else if (type == Type.GALLERY_AUDIO_RECEIVED) {
            return "GALLERY_AUDIO_RECEIVED";
        }
        else if (type == Type.VIDEO_SENT) {
            return "VIDEO_SENT";
        }
        else if (type == Type.VIDEO_RECEIVED) {
            return "VIDEO_RECEIVED";
        }
        else if (type == Type.GALLERY_VIDEO_SENT) {
            return "GALLERY_VIDEO_SENT";
        }
        else if (type == Type.GALLERY_VIDEO_RECEIVED) {
            return "GALLERY_VIDEO_RECEIVED";
        }

        else if (type == Type.CONTACT_SENT) {
            return "CONTACT_SENT";
        } else if (type == Type.CONTACT_RECEIVED) {
            return "CONTACT_RECEIVED";
        } else if (type == Type.LOCATION_SENT) {
            return "LOCATION_SENT";
        } else if (type == Type.VIDEO_RECEIVED) {
            return "LOCATION_RECEIVED";
        }

        else if (type == Type.PDF_SENT) {
            return "PDF_SENT";
        }
        else if (type == Type.PDF_RECEIVED) {
            return "PDF_RECEIVED";
        }
        else if (type == Type.DOCUMENT_SENT) {
            return "DOCUMENT_SENT";
        }
        else if (type == Type.DOCUMENT_RECEIVED) {
            return "DOCUMENT_RECEIVED";
        }

        else if (type == Type.LOCATION_SENT) {
            return "LOCATION_SENT";
        }
        else if (type == Type.LOCATION_RECEIVED) {
            return "LOCATION_RECEIVED";
        }

        else if (type == Type.OFFICE_SENT) {
            return "OFFICE_SENT";
        }
        else if (type == Type.OFFICE_RECEIVED) {
            return "OFFICE_RECEIVED";
        }
        else if (type == Type.YOUTUBELINK_SENT) {
            return "YOUTUBELINK_SENT";
        }
        else if (type == Type.YOUTUBELINK_RECEIVED) {
            return "YOUTUBELINK_RECEIVED";
        }
        else if (type == Type.OTHER_SENT) {
            return "OTHER_SENT";
        }
        else if (type == Type.POLLING_SENT) {
            return "POLLING_SENT";
        }
        else if (type == Type.POLLING_RECEIVED) {
            return "POLLING_RECEIVED";
        }
        return "OTHER_RECEIVED";
    }
    /**
     * Compares against each constant in turn; a null report matches none of them and falls to the
     * else branch.
     */
    public static String getDeliveryStatusStringValue(DeliveryReport deliveryStatus){
        if (deliveryStatus == DeliveryReport.PENDING){
            return "PENDING";
        }else if(deliveryStatus == DeliveryReport.SENT){
            return "SENT";
        }else if(deliveryStatus == DeliveryReport.DELIVERIED){
            return "DELIVERIED";
        }else if(deliveryStatus == DeliveryReport.READ){
            return "READ";
        }else if(deliveryStatus == DeliveryReport.RECEIVED){
            return "RECEIVED";
        }else if(deliveryStatus == DeliveryReport.FAILED){
            return "FAILED";
        }else{
            return "NOTHING";
        }
    }
    /**
     * The null check must come first because a switch on a null enum throws NullPointerException.
     * Null and NOT_STARTED both give 0, so the stored number cannot tell them apart; STARTED gives
     * 1, FAILED 2 and COMEPLETED 3.
     */
    public static int getFileStatusIntValue(FileStatus fileStatus){
        if (fileStatus == null){
            return 0;
        }
        switch (fileStatus){
            case NOT_STARTED:
                return 0;
            case STARTED:
                return 1;
            case FAILED:
                return 2;
            case COMEPLETED:
                return 3;
            // The empty default falls through to the return 0 below.
            default:
        }
        return 0;
    }

    /**
     * Puts one entry per field under its Cols key, running the three enums through the static
     * converters. Cols.CHAT_MESSAGE_UNIQUE_ID gets no entry and persistID is not written. Example:
     * a message just built with type IMAGE_SENT and report PENDING gives messageType IMAGE_SENT,
     * deliveryStatus PENDING, attachmentPath NONE, fileStatus 0 and replyMessageID as an empty
     * string.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put(Cols.MESSAGE,message);
        values.put(Cols.TIMESTAMP,timestamp);
        values.put(Cols.MESSAGE_TYPE,getTypeStringValue(type));
        values.put(Cols.CONTACT_JID,contactJid);
        values.put(Cols.DELIVERY_REPORT,getDeliveryStatusStringValue(deliveryReport));
        values.put(Cols.XMPP_MESSAGE_ID, xmppMessageID);
        values.put(Cols.STANZAID, stanzaID);
        values.put(Cols.ATTACHMENT_PATH, attachmentPath);
        values.put(Cols.NICKNAME, nickName);
        values.put(Cols.FILESTATUS,getFileStatusIntValue(fileStatus));
        values.put(Cols.PROGRESS,progress);
        values.put(Cols.BASE64PREVIEW,base64Preview);
        values.put(Cols.FILESIZE,filesize);
        values.put(Cols.FILEURL,fileurl);
        values.put(Cols.PAGECOUNT,pageCount);
        values.put(Cols.FILENAME,fileName);
        values.put(Cols.CONTACTNUMBER,contactNumber);
        values.put(Cols.CONTACTNAME,contactName);
        values.put(Cols.ISGROUPMESSAGE,isGroupMessage);
        values.put(Cols.LATITUDE,latitude);
        values.put(Cols.LONGITUDE,longitude);
        values.put(Cols.ISREPLYMESSAGE,isReplyMessage);
        values.put(Cols.REPLYMESSAGEID, replyMessageID);
        values.put(Cols.YOUTUBEOBJECT, youtubeObject);
        values.put(Cols.DOWNLOADID, downloadID);
        values.put(Cols.BUSINESSURL, businessUrl);
        values.put(Cols.PREFLANGCODE, prefLangCode);
        values.put(Cols.COLORCODE, colorCode);
        values.put(Cols.THUMBNAILURL, thumbnailUrl);

        return values;
    }

    /**
     * The string values, not the constant names, are the column names used by getContentValues;
     * for instance BASE64PREVIEW is stored as basepreview and DELIVERY_REPORT as deliveryStatus.
     */
    public static final class Cols {

        /**
         * getContentValues puts nothing under this key.
         */
        public static final String CHAT_MESSAGE_UNIQUE_ID = "chatMessageUniqueId";
        public static final String MESSAGE = "message";
        public static final String TIMESTAMP = "timestamp";
        public static final String MESSAGE_TYPE = "messageType";
        public static final String CONTACT_JID = "contactjid";
        public static final String DELIVERY_REPORT = "deliveryStatus";
        public static final String XMPP_MESSAGE_ID = "xmppMessageID";
        public static final String STANZAID = "stanzaID";
        public static final String ATTACHMENT_PATH = "attachmentPath";
        public static final String NICKNAME = "nickName";
        public static final String FILESTATUS = "fileStatus";
        public static final String PROGRESS = "progress";
        public static final String BASE64PREVIEW = "basepreview";
        public static final String FILESIZE = "filesize";
        public static final String FILEURL = "fileurl";
        public static final String PAGECOUNT = "pageCount";
        public static final String FILENAME = "fileName";
        public static final String CONTACTNUMBER = "contactNumber";
        public static final String CONTACTNAME = "contactName";
        public static final String ISGROUPMESSAGE = "isGroupMessage";
        public static final String LATITUDE = "latitude";
        public static final String LONGITUDE = "longitude";
        public static final String ISREPLYMESSAGE = "isReplyMessage";
        public static final String REPLYMESSAGEID = "replyMessageID";
        public static final String YOUTUBEOBJECT = "youtubeObject";
        public static final String DOWNLOADID = "downloadID";
        public static final String BUSINESSURL = "businessUrl";
        public static final String PREFLANGCODE = "prefLangCode";
        public static final String COLORCODE = "colorCode";
        public static final String THUMBNAILURL = "thumbnailUrl";

    }


    /**
     * Adds the char values of requestId one by one; the int array is used only for its length.
     * Example: "ab" gives 97 + 98 = 195, and "ba" gives the same, so strings with the same
     * characters in any order get the same sum. An empty string gives 0, and a null argument
     * throws NullPointerException at length().
     */
    public int getAsciiSum(String requestId){
        int[] requestIdAsciiValue = new int[requestId.length()];
        int sum = 0;
        for (int i = 0; i < requestIdAsciiValue.length; i++) {
            int charSum = requestId.charAt(i);
            sum = sum + charSum;
        }
        return sum;
    }

    @Override
    public int hashCode() {

        // Equal stanza IDs always give equal sums, which keeps this in step with equals; the
        // stanza ID must not be null here.
        int hash = getAsciiSum(getStanzaID());
        return hash;
    }

    @Override
    public boolean equals(Object obj) {

        if (!(obj instanceof ChatMessage)) {
            return false;
        }

        ChatMessage ob = (ChatMessage) obj;
        // Text, type, timestamp and contact are ignored, so two objects with the same stanza ID
        // count as equal. This object's stanza ID must not be null, while a null stanza ID on the
        // other object just gives false.
        return this.getStanzaID().equals(ob.getStanzaID());
    }

    /**
     * Returns only 0 or 1, never a negative number, so it tells whether the message state changed
     * rather than putting messages in order. Stanza ID and timestamp play no part.
     */
    @Override
    public int compareTo(Object o) {

        // 0 only when delivery report, file status and progress all match
        ChatMessage s = (ChatMessage) o;

        // Enums are compared by identity with ==, so two null reports or two null file statuses
        // count as a match. Example: both READ and COMEPLETED, but progress 40 against 100, gives
        // 1.
        if(s.getDeliveryReport() == this.deliveryReport
                && s.getFileStatus() == this.fileStatus &&
                s.getProgress() == this.progress)
        return 0;

        return 1;
    }
}
