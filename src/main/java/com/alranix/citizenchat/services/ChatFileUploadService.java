/*
 * Uploads one chat attachment to S3 as a Runnable and, when the upload completes, records the
 * resulting URLs on the ChatMessage, persists it and sends it to the chat. run() picks the object
 * key and bucket from the file and message types, builds the S3 client and then the
 * TransferUtility, starts the upload and attaches a listener. The listener shares fileName,
 * retryCount and the current TransferObserver with run(). It reports progress and errors through
 * the DAO and EventBus, resumes failed transfers up to a limit, and may delete the local image
 * after success.
 */
package com.alranix.citizenchat.services;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.alranix.citizenchat.utils.AmazonRelated;
import com.alranix.citizenchat.events.FileUploadProgressEvent;
import com.alranix.citizenchat.events.FileUploadProgressMessageEvent;
import com.alranix.citizenchat.events.FileUploadSuccessEvent;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatMessagesDAO;
import com.alranix.citizenchat.utils.FEATURES;
import com.alranix.citizenchat.utils.FileTypes;
import com.alranix.citizenchat.utils.GetS3BucketName;
import com.alranix.citizenchat.utils.S3FILETYPE;

import java.io.File;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class ChatFileUploadService implements Runnable {

    private Context mApplicationContext;
    private String friendJID;
    private File finalFile;
    private FileTypes.FILE_TYPES fileType;
    private ChatMessage chatMessage;
    /**
     * Set only by the first constructor and stays 0 otherwise; it is passed unchanged to
     * sendMediaMessage.
     */
    private int pdfPageCount;
    /**
     * Set only by the second constructor and stays null otherwise; it is passed unchanged to
     * sendMediaMessage.
     */
    private String businessUrl;
    private boolean isGroupChat;

    /**
     * S3 object key chosen in run() and read later by the completion listener to build the file
     * and thumbnail URLs.
     */
    String fileName;
    /**
     * Counts FAILED states across resumes of the same upload and is never reset.
     */
    int retryCount = 0;
    AmazonS3 s3;
    TransferUtility transferUtility;
    /**
     * Observer of the current upload; each retry replaces it with the observer returned by resume,
     * which is why the FAILED branch uses this field rather than the listener's parameter.
     */
    TransferObserver transferObsserver;
    private int duration;

    /**
     * The gallery entry is removed before the file itself; if removing that entry also deleted the
     * file, delete() returns false and the not-deleted message is logged.
     */
    public void removeFile(File file) {
        if (file.exists()) {
            refreshGallery(file);
            if (file.delete()) {
                Log.e("file Deleted :", file.getPath());
            } else {
                Log.e("file not Deleted :", file.getPath());
            }
        }
    }

    /**
     * Despite the name, this deletes the MediaStore images row whose DATA column equals the file's
     * absolute path, looking up its ID first; nothing happens when no row matches.
     */
    public void refreshGallery(File file) {

        String[] projection = {
                MediaStore.Images.ImageColumns._ID
        };

        // Match on the file path
        String selection = MediaStore.Images.ImageColumns.DATA + " = ?";
        String[] selectionArgs = new String[]{
                file.getAbsolutePath()
        };

        // Query for the ID of the media matching the file path
        Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = mApplicationContext.getContentResolver();
        Cursor c = contentResolver.query(queryUri, projection, selection, selectionArgs, null);
        try {
            if (c.moveToFirst()) {
                // We found the ID. Deleting the item via the content provider will also remove the file
                long id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));
                Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                contentResolver.delete(deleteUri, null, null);
            }
        } catch (SecurityException e) {
            // Media the app does not own stays listed; the upload has already been sent.
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor whether a row was deleted, none matched, or
            // SecurityException was thrown.
            c.close();
        }
    }

    public ChatFileUploadService(Context mApplicationContext, File finalFile, FileTypes.FILE_TYPES fileType, ChatMessage chatMessage, String friendJID, int duration, boolean isGroupChat, int pdfPageCount) {
        this.mApplicationContext = mApplicationContext;
        this.finalFile = finalFile;
        this.fileType = fileType;
        this.chatMessage = chatMessage;
        this.friendJID = friendJID;
        this.isGroupChat = isGroupChat;
        this.pdfPageCount = pdfPageCount;
        this.duration = duration;
    }
    public ChatFileUploadService(Context mApplicationContext, File finalFile, FileTypes.FILE_TYPES fileType, ChatMessage chatMessage, String friendJID, int duration, boolean isGroupChat, String businessUrl) {
        this.mApplicationContext = mApplicationContext;
        this.finalFile = finalFile;
        this.fileType = fileType;
        this.chatMessage = chatMessage;
        this.friendJID = friendJID;
        this.isGroupChat = isGroupChat;
        this.businessUrl = businessUrl;
        this.duration = duration;
    }

    /**
     * Builds a caching Cognito credentials provider for ap-south-1 and passes it on, so s3 is set
     * once this returns.
     */
    public void credentialsProvider() {
        // Initialize the Amazon Cognito credentials provider
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                mApplicationContext,
                "YOUR_IDENTITY_POOL_ID", // Identity pool ID
                Regions.AP_SOUTH_1 // Region
        );
        setAmazonS3Client(credentialsProvider);
        return;
    }
    public void setAmazonS3Client(CognitoCachingCredentialsProvider credentialsProvider) {

        // Create an S3 client
        ClientConfiguration configuration = new ClientConfiguration();
        // Socket and connection timeouts are 30 seconds, with up to five SDK-level retries per
        // request; these are separate from the transfer-level retries counted in retryCount.
        configuration.setSocketTimeout(30000);
        configuration.setConnectionTimeout(30000);
        configuration.setMaxErrorRetry(5);
        s3 = AmazonRelated.s3Client(credentialsProvider, Region.getRegion(Regions.AP_SOUTH_1), configuration);
    }
    /**
     * Reads s3, so it must run after credentialsProvider(); before that, s3 is still null.
     */
    public void setTransferUtility(){
        transferUtility = TransferUtility.builder()
                .context(mApplicationContext)
                .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
                .s3Client(s3)
                .build();
    }

    public void transferObserverListener(final TransferObserver transferObserver){
        transferObserver.setTransferListener(new TransferListener() {

            @Override
            public void onStateChanged(int id, TransferState state) {
                // String.valueOf on the enum yields its name, so this matches
                // TransferState.COMPLETED.
                if(String.valueOf(state).equals("COMPLETED")) {
                    //file upload success
                    String.valueOf(s3.getUrl(GetS3BucketName.getName(FEATURES.CHATS, S3FILETYPE.IMAGE), fileName));
                    String fileUrl = "";
                    String thumbnailUrl = null;
                    // Image, GIF and business card messages live in the image bucket and also get
                    // a thumbnail URL with the same key in the thumbnail bucket. Every other type
                    // points to the media bucket.
                    if(chatMessage.getType() == ChatMessage.Type.IMAGE_SENT || chatMessage.getType() == ChatMessage.Type.GIF_SENT
                            || chatMessage.getType() == ChatMessage.Type.BUSINESS_CARD_SENT) {
                        fileUrl = String.format("https://s3.ap-south-1.amazonaws.com/%s/", GetS3BucketName.getName(FEATURES.CHATS, S3FILETYPE.IMAGE)) + fileName;
                        thumbnailUrl = String.format("https://s3.ap-south-1.amazonaws.com/%s/", GetS3BucketName.getName(FEATURES.CHATS, S3FILETYPE.THUMBNAIL)) + fileName;
                    }else {
                        fileUrl = String.format("https://s3.ap-south-1.amazonaws.com/%s/", GetS3BucketName.getName(FEATURES.CHATS, S3FILETYPE.MEDIA)) + fileName;
                    }
                    chatMessage.setProgress(100);
                    chatMessage.setFileurl(fileUrl);
                    // The size is stored as the decimal byte count in a string, so 2048 bytes
                    // becomes "2048".
                    chatMessage.setFilesize(finalFile.length()+"");
                    chatMessage.setFileStatus(ChatMessage.FileStatus.COMEPLETED);
                    if(thumbnailUrl != null) chatMessage.setThumbnailUrl(thumbnailUrl);
                    // The message is saved with its URLs and COMEPLETED status before it is sent
                    // and before the success event is posted.
                    ChatMessagesDAO.get(mApplicationContext).updateFileProgress(chatMessage);
                    EventBus fileProgressEventBus = EventBus.getDefault();
                    ChatRoomService.sendMediaMessage(chatMessage, fileType, duration, isGroupChat, pdfPageCount, businessUrl);
                    fileProgressEventBus.post(new FileUploadSuccessEvent(friendJID, chatMessage, fileType));

                    // Screenshots and the app's own files are kept
                    if(fileType == FileTypes.FILE_TYPES.IMAGE ) {
                        // Matching is on the whole lower-cased path, so any folder named
                        // Screenshots also keeps the file, as with /sdcard/DCIM/Screenshots/a.png.
                        if(finalFile.getAbsolutePath().toLowerCase()
                                .contains("screenshot") || finalFile.getAbsolutePath().toLowerCase()
                                .contains("com.alranix.citizenchat")){

                        }else {
                            removeFile(finalFile);
                        }
                    }
                    transferObserver.cleanTransferListener();
                } else if (TransferState.FAILED == state) {
                    // With the limit of 5, failures one to four each resume the transfer, and the
                    // fifth detaches the listener without another attempt.
                    retryCount++;
                    if (retryCount >= 5) {
                        transferObsserver.cleanTransferListener();
                    } else {
                        Log.e("POST", "Retrying # " + retryCount + " :: " + id);
                        // Resume returns a new observer for the same transfer id, so the field is
                        // replaced and this same listener, sharing retryCount, is attached to it.
                        transferObsserver = transferUtility.resume(transferObsserver.getId());
                        transferObsserver.setTransferListener(this);
                    }
                } else {
                    // Other states, such as in-progress or paused, are only logged.
                    Log.e("UPLOAD_STATUS", state.name());
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                // The product is computed in long before the cast and is truncated, so 512000 of
                // 1024000 bytes gives 50.
                int percentage = (int) (bytesCurrent*100 / bytesTotal);
                Log.e("FILE_PROGRESS",percentage+"");
                chatMessage.setProgress(percentage);

                // Only multiples of 5 post an event; a jump from 49 to 51 posts nothing, although
                // the message's progress is still updated.
                if(percentage % 5 == 0){
                    EventBus.getDefault().post(new FileUploadProgressMessageEvent(chatMessage));
                }
            }

            @Override
            public void onError(int id, Exception ex) {
                // An error marks the message FAILED with zero progress, saves it, and posts an
                // event that carries only the friend's JID.
                chatMessage.setProgress(0);
                chatMessage.setFileStatus(ChatMessage.FileStatus.FAILED);
                ChatMessagesDAO.get(mApplicationContext).updateFileProgress(chatMessage);
                EventBus.getDefault().post(new FileUploadProgressEvent(friendJID));
            }
        });
    }


    @Override
    public void run() {
        // Stays empty unless a branch below sets it, so a document without an extension gets a key
        // with none.
        String extension="";
        fileName = finalFile.getName();
        // Renamed uploads get keys of the form userid_UUID_203 plus an extension; types not
        // matched below, such as images, keep the file's own name as the key.
        String randomStr =  PrefManager.getInstance().getUserid() + "_" + UUID.randomUUID().toString() + "_203";
        if(fileType == FileTypes.FILE_TYPES.REC_VIDEO || fileType == FileTypes.FILE_TYPES.GALLERY_VIDEO) {
            extension = ".mp4";
            fileName = randomStr+extension;
        }else  if(fileType == FileTypes.FILE_TYPES.BUSINESS_CARD) {
            extension = ".jpeg";
            fileName = randomStr+extension;
        }else  if(fileType == FileTypes.FILE_TYPES.GIF) {
            extension = ".gif";
            fileName = randomStr+extension;
        }

       // This is a separate chain from the one above, but the tested types are all distinct, so at
       // most one branch across both chains renames the key.
       if(fileType == FileTypes.FILE_TYPES.GALLERY_AUDIO) {
            extension = ".mp3";
            fileName = randomStr+extension;
        }else  if(fileType == FileTypes.FILE_TYPES.DOCUMENT ) {
           // Keep the original extension of the document, if any
           int indexExtensionPos = fileName.lastIndexOf(".");
           // lastIndexOf finds the final dot, so notes.v2.docx gives .docx; a name like .profile
           // has its only dot at index 0 and keeps no extension.
           if(indexExtensionPos > 0) extension = fileName.substring(indexExtensionPos);
            fileName = randomStr+extension;
        }else  if(fileType == FileTypes.FILE_TYPES.PDF) {
            extension = ".pdf";
            fileName = randomStr+extension;
        }


        // Client setup must come before the upload, because credentialsProvider() sets the s3
        // client that setTransferUtility() uses.
        credentialsProvider();
        setTransferUtility();
        String bucketName = GetS3BucketName.getName(FEATURES.CHATS, S3FILETYPE.MEDIA);
        // The bucket follows the message type, using the same rule the completion listener applies
        // when it builds the URL.
        if(chatMessage.getType() == ChatMessage.Type.IMAGE_SENT || chatMessage.getType() == ChatMessage.Type.GIF_SENT
                || chatMessage.getType() == ChatMessage.Type.BUSINESS_CARD_SENT){
            bucketName = GetS3BucketName.getName(FEATURES.CHATS, S3FILETYPE.IMAGE);
        }
        transferObsserver = transferUtility.upload(
                bucketName,
                fileName,
                finalFile
        );
        // Attaches completion, progress and error handling to the observer returned by upload(),
        // which is also kept in transferObsserver for retries.
        transferObserverListener(transferObsserver);
    }
    @Override
    public String toString() {

        return super.toString();
    }
}
