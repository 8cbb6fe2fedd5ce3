/*
 * Rebuilds a ChatMessage from the current row of a message query. The row covers text, timestamp,
 * JIDs and stanza IDs, attachment and file-transfer data, shared contact and location fields,
 * reply links and display extras. Delivery status and message type are stored as strings and file
 * status as an integer code; all three are decoded into enum constants. The constructor then
 * receives the core fields and setters fill in the rest. deliveryStatus and messageType must be
 * non-NULL, since equals is called on them, and the caller positions and closes the cursor.
 */
package com.alranix.citizenchat.persistence;

import android.database.Cursor;
import android.database.CursorWrapper;

import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatMessage.DeliveryReport;
import com.alranix.citizenchat.models.ChatMessage.FileStatus;
import com.alranix.citizenchat.models.ChatMessage.Type;

public class ChatMessageCursorWrapper extends CursorWrapper {

    public ChatMessageCursorWrapper(Cursor cursor) {
        super(cursor);
    }
    /**
     * Reads one row per call, so a caller iterating the cursor invokes this once after each
     * successful move.
     */
    public ChatMessage getChatMessage()
    {
        String message=getString(getColumnIndex("message"));
        long time=getLong(getColumnIndex("timestamp"));
        String typeStr=getString(getColumnIndex("messageType"));
        String contactjid=getString(getColumnIndex("contactjid"));
        int chatMessageUniqueId=getInt(getColumnIndex("chatMessageUniqueId"));
        String deliveryReportStr=getString(getColumnIndex("deliveryStatus"));
        String xmppMessageID=getString(getColumnIndex("xmppMessageID"));
        String stanzaID=getString(getColumnIndex("stanzaID"));
        String attachmentPath=getString(getColumnIndex("attachmentPath"));
        String nickName=getString(getColumnIndex("nickName"));
        // fileStatus is an integer code decoded further down; progress is copied as read.
        int fileStatus=getInt(getColumnIndex("fileStatus"));
        int progress=getInt(getColumnIndex("progress"));

        // The basepreview column is read as a blob, and its bytes go to setBase64Preview without
        // any decoding here.
        byte[] base64preview=getBlob(getColumnIndex("basepreview"));
        // File size and page count are kept as strings, so no numeric parsing happens in this
        // method.
        String filesize=getString(getColumnIndex("filesize"));
        String fileurl=getString(getColumnIndex("fileurl"));
        String pageCount=getString(getColumnIndex("pageCount"));
        String fileName=getString(getColumnIndex("fileName"));

        String contactNumber=getString(getColumnIndex("contactNumber"));
        String contactName=getString(getColumnIndex("contactName"));
        // isGroupMessage and isReplyMessage are int flags passed to their setters as read.
        int isGrouptMessage=getInt(getColumnIndex("isGroupMessage"));
        // Latitude and longitude stay strings; no conversion to double is done here.
        String latitude=getString(getColumnIndex("latitude"));
        String longitude=getString(getColumnIndex("longitude"));
        int isReply=getInt(getColumnIndex("isReplyMessage"));
        String replyMessageID=getString(getColumnIndex("replyMessageID"));
        String youtubeObject=getString(getColumnIndex("youtubeObject"));
        // downloadID is read as an int and copied to the message unchanged.
        int downloadID=getInt(getColumnIndex("downloadID"));
        String businessUrl=getString(getColumnIndex("businessUrl"));
        String prefLangCode=getString(getColumnIndex("prefLangCode"));
        String colorCode=getString(getColumnIndex("colorCode"));
        String thumbnailUrl=getString(getColumnIndex("thumbnailUrl"));



        // type always gets a value from the chain below; deliveryReport and filestatus stay null
        // when nothing matches.
        Type type=null;
        DeliveryReport deliveryReport=null;
        FileStatus filestatus=null;

        // This chain also accepts FAILED; a string outside the five listed names leaves
        // deliveryReport null.
        if(deliveryReportStr.equals("SENT")){

            deliveryReport=DeliveryReport.SENT;

        }else if(deliveryReportStr.equals("DELIVERIED")){

            deliveryReport=DeliveryReport.DELIVERIED;

        }else if(deliveryReportStr.equals("READ")){

            deliveryReport=DeliveryReport.READ;

        }else if(deliveryReportStr.equals("PENDING")){

            deliveryReport=DeliveryReport.PENDING;

        }else if(deliveryReportStr.equals("FAILED")){

            deliveryReport=DeliveryReport.FAILED;

        }

        // Type names are matched exactly and case-sensitively. Any string not listed falls to the
        // final else and becomes OTHER_RECEIVED, so type is never null after this chain.
        if(typeStr.equals("SENT")){

            type=Type.SENT;

        }else if(typeStr.equals("RECEIVED")){

            type=Type.RECEIVED;

        }else if(typeStr.equals("IMAGE_SENT")){

            type=Type.IMAGE_SENT;

        }else if(typeStr.equals("IMAGE_RECEIVED")){

            type=Type.IMAGE_RECEIVED;

        }else if(typeStr.equals("BUSINESS_CARD_SENT")){

            type=Type.BUSINESS_CARD_SENT;

        }else if(typeStr.equals("BUSINESS_CARD_RECEIVED")){

            type=Type.BUSINESS_CARD_RECEIVED;

        }else if(typeStr.equals("GIF_SENT")){

            type=Type.GIF_SENT;

        }else if(typeStr.equals("GIF_RECEIVED")){

            type=Type.GIF_RECEIVED;

        }else if(typeStr.equals("AUDIO_SENT")){

            type=Type.AUDIO_SENT;

        }else if(typeStr.equals("AUDIO_RECEIVED")){

            type=Type.AUDIO_RECEIVED;

        }else if(typeStr.equals("GALLERY_AUDIO_SENT")){

            type=Type.GALLERY_AUDIO_SENT;

        }else if(typeStr.equals("GALLERY_AUDIO_RECEIVED")){

            type=Type.GALLERY_AUDIO_RECEIVED;

        }else if(typeStr.equals("VIDEO_SENT")){

            type=Type.VIDEO_SENT;

        }else if(typeStr.equals("VIDEO_RECEIVED")){

            type=Type.VIDEO_RECEIVED;

        }else if(typeStr.equals("GALLERY_VIDEO_SENT")){

            type=Type.GALLERY_VIDEO_SENT;

        }else if(typeStr.equals("GALLERY_VIDEO_RECEIVED")){

            type=Type.GALLERY_VIDEO_RECEIVED;

        }
        else if(typeStr.equals("PDF_SENT")){

            type=Type.PDF_SENT;

        }else if(typeStr.equals("PDF_RECEIVED")){

            type=Type.PDF_RECEIVED;

        }else if(typeStr.equals("DOCUMENT_SENT")){

            type=Type.DOCUMENT_SENT;

        }else if(typeStr.equals("DOCUMENT_RECEIVED")){

            type=Type.DOCUMENT_RECEIVED;

        }
        else if(typeStr.equals("CONTACT_SENT")){

            type=Type.CONTACT_SENT;

        }else if(typeStr.equals("CONTACT_RECEIVED")){

            type=Type.CONTACT_RECEIVED;

        }
        else if(typeStr.equals("LOCATION_SENT")){

            type=Type.LOCATION_SENT;

        }else if(typeStr.equals("LOCATION_RECEIVED")){

            type=Type.LOCATION_RECEIVED;

        }
        else if(typeStr.equals("YOUTUBELINK_SENT")){

            type=Type.YOUTUBELINK_SENT;

        }else if(typeStr.equals("YOUTUBELINK_RECEIVED")){

            type=Type.YOUTUBELINK_RECEIVED;

        }
        else if(typeStr.equals("OFFICE_SENT")){

            type=Type.OFFICE_SENT;

        }else if(typeStr.equals("OFFICE_RECEIVED")){

            type=Type.OFFICE_RECEIVED;

        }
        else if(typeStr.equals("OTHER_SENT")){

            type=Type.OTHER_SENT;

        }else if(typeStr.equals("POLLING_SENT")){

            type=Type.POLLING_SENT;

        }else if(typeStr.equals("POLLING_RECEIVED")){

            type=Type.POLLING_RECEIVED;

        }else{

            type=Type.OTHER_RECEIVED;

        }

        // Codes map as 0 to NOT_STARTED, 1 to STARTED, 2 to FAILED and 3 to COMEPLETED. Any other
        // integer, for example 4, leaves filestatus null, and setFileStatus then receives null.
        if(fileStatus==0){
            filestatus=FileStatus.NOT_STARTED;
        }else if(fileStatus==1){

            filestatus=FileStatus.STARTED;

        }else if(fileStatus==2){

            filestatus=FileStatus.FAILED;

        }else if(fileStatus==3){

            filestatus=FileStatus.COMEPLETED;

        }

        // Only eight fields go through the constructor; the row ID and all attachment, contact,
        // location, reply and display fields are applied by the setters that follow.
        ChatMessage msg=new ChatMessage(message,time,type,contactjid,deliveryReport,xmppMessageID,stanzaID,nickName);

        // chatMessageUniqueId is not a constructor argument, so it is stored as the message's
        // persist ID here.
        msg.setPersistID(chatMessageUniqueId);
        msg.setAttachmentPath(attachmentPath);
        msg.setFileStatus(filestatus);
        msg.setProgress(progress);
        msg.setBase64Preview(base64preview);
        msg.setFileurl(fileurl);
        msg.setFilesize(filesize);
        msg.setPageCount(pageCount);
        msg.setFileName(fileName);
        msg.setContactNumber(contactNumber);
        msg.setContactName(contactName);
        msg.setIsGroupMessage(isGrouptMessage);
        msg.setLatitude(latitude);
        msg.setLongitude(longitude);
        msg.setIsReplyMessage(isReply);
        msg.setReplyMessageID(replyMessageID);
        msg.setYoutubeObject(youtubeObject);
        msg.setDownloadID(downloadID);
        msg.setBusinessUrl(businessUrl);
        msg.setPrefLangCode(prefLangCode);
        msg.setColorCode(colorCode);
        msg.setThumbnailUrl(thumbnailUrl);
        return msg;
    }
}
