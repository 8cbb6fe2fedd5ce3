/*
 * Uploads one chat media file to the upload server as a multipart POST, tracking progress and
 * recording the outcome on the given ChatMessage. run() builds the request body from the file
 * type, wraps it so progress callbacks update the message, then enqueues the call and returns at
 * once. The response callbacks set the message's progress, status and file URL, persist it through
 * ChatMessagesDAO and notify listeners over EventBus. On success the message is also passed to
 * ChatRoomService.sendMediaMessage, before the success event is posted.
 */
package com.alranix.citizenchat.services;

import android.content.Context;
import android.graphics.Movie;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.events.FileUploadProgressEvent;
import com.alranix.citizenchat.events.FileUploadProgressMessageEvent;
import com.alranix.citizenchat.events.FileUploadSuccessEvent;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatMessagesDAO;
import com.alranix.citizenchat.utils.FileTypes;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import io.github.lizhangqu.coreprogress.ProgressHelper;
import io.github.lizhangqu.coreprogress.ProgressUIListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance carries one upload and runs it once through run(); the caller chooses the thread.
 */
public class FileUploadService implements Runnable {
    private FileTypes.FILE_TYPES fileType;
    private File finalFile;
    /**
     * Mutated by the progress and response callbacks and then persisted, so its state reflects the
     * latest upload step.
     */
    private ChatMessage chatMessage;
    private Context mApplicationContext;
    /**
     * Carried in every posted event so listeners can tell which conversation changed.
     */
    private String friendJID;
    private boolean isGroupChat;
    /**
     * Used only as an argument to sendMediaMessage, like duration, isGroupChat and businessUrl.
     */
    private int pdfPageCount;
    private int duration;
    private String businessUrl;
    /**
     * Sets pdfPageCount, so businessUrl stays null.
     */
    public FileUploadService(Context context, File finalFile, FileTypes.FILE_TYPES fileType,
                             ChatMessage chatMessage, String friendJID, int duration, boolean isGroupChat, int pdfPageCount) {
        this.mApplicationContext = context;
        this.finalFile = finalFile;
        this.fileType = fileType;
        this.chatMessage = chatMessage;
        this.friendJID = friendJID;
        this.isGroupChat = isGroupChat;
        this.pdfPageCount = pdfPageCount;
        this.duration = duration;
    }
    /**
     * Sets businessUrl, so pdfPageCount stays 0; both values still reach sendMediaMessage.
     */
    public FileUploadService(Context context, File finalFile, FileTypes.FILE_TYPES fileType,
                             ChatMessage chatMessage, String friendJID, int duration, boolean isGroupChat, String businessUrl) {
        this.mApplicationContext = context;
        this.finalFile = finalFile;
        this.fileType = fileType;
        this.chatMessage = chatMessage;
        this.friendJID = friendJID;
        this.isGroupChat = isGroupChat;
        this.businessUrl = businessUrl;
        this.duration = duration;
    }

    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension.toLowerCase());
        }
        if (type == null) {
            type = "*/*";
        }
        return type;
    }
    @Override
    public void run() {
        LoggerHelper.e("CURRENT_THREAD2", Thread.currentThread().getName());

        // The 45-second limits apply separately to connecting, each write and each read, not to
        // the whole upload.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(45, TimeUnit.SECONDS)
                .writeTimeout(45, TimeUnit.SECONDS)
                .readTimeout(45, TimeUnit.SECONDS)
                .build();
        final Request.Builder builder = new Request.Builder();
        RequestBody postBody;
        String url = "https://www.upload-server.example:8080/app/uploadfile";
        // The request goes to whatever address rewriteUrl returns for the fixed upload endpoint.
        builder.url(RequestQueueSingleton.rewriteUrl(url));

        MultipartBody.Builder multiPartRequestBody =
                new MultipartBody.Builder();

        // Each branch adds the single part named "file". The file types are distinct enum values,
        // so at most one branch matches. If none matches, the builder has no parts, and OkHttp's
        // build() throws IllegalStateException.
        if(fileType == FileTypes.FILE_TYPES.REC_VIDEO || fileType == FileTypes.FILE_TYPES.GALLERY_VIDEO){
            String fileName = finalFile.getName();
            // Names not ending in .mp4 or .avi get ".mp4" appended, so "clip.mov" is sent as
            // "clip.mov.mp4". The media type is video/mp4 even for .avi.
            if (!finalFile.getName().toLowerCase().endsWith(".mp4") && !finalFile.getName().toLowerCase().endsWith(".avi")) {
                fileName = fileName + ".mp4";
            }
            multiPartRequestBody.addFormDataPart("file", fileName,
                    RequestBody.create(MediaType.parse("video/mp4"), finalFile));
        }
        // Audio keeps its own name, and its media type comes from the file's extension.
        if(fileType == FileTypes.FILE_TYPES.REC_AUDIO || fileType == FileTypes.FILE_TYPES.GALLERY_AUDIO){
            String fileName = finalFile.getName();
            multiPartRequestBody.addFormDataPart("file", fileName,
                    RequestBody.create(MediaType.parse(getMimeType(finalFile.getAbsolutePath())), finalFile));
        }
        if(fileType == FileTypes.FILE_TYPES.IMAGE || fileType == FileTypes.FILE_TYPES.BUSINESS_CARD){
            LoggerHelper.e("FILE_NAME", finalFile.getName());
            LoggerHelper.e("FILE_TYPE", "PNG");
            String fileName = finalFile.getName();
            // Only .jpeg and .png are kept as is, so "photo.jpg" becomes "photo.jpg.jpeg". The
            // media type is image/jpeg even for a PNG.
            if (!finalFile.getName().toLowerCase().endsWith(".jpeg") && !finalFile.getName().toLowerCase().endsWith(".png")) {
                fileName = fileName + ".jpeg";
            }

            multiPartRequestBody.addFormDataPart("file",
                    fileName,
                    RequestBody.create(MediaType.parse("image/jpeg"), finalFile));
        }
        if(fileType == FileTypes.FILE_TYPES.GIF){
            String fileName = finalFile.getName();

            if (!finalFile.getName().toLowerCase().endsWith(".gif")) {
                fileName = fileName + ".gif";
            }
            multiPartRequestBody.addFormDataPart("file",
                    fileName,
                    RequestBody.create(MediaType.parse("image/gif"), finalFile));
        }

        if(fileType == FileTypes.FILE_TYPES.DOCUMENT){
            multiPartRequestBody.addFormDataPart("file", finalFile.getName(),
                    RequestBody.create(MediaType.parse(getMimeType(finalFile.getAbsolutePath())), finalFile));
        }


        if(fileType == FileTypes.FILE_TYPES.PDF){
            multiPartRequestBody.addFormDataPart("file", finalFile.getName(),
                    RequestBody.create(MediaType.parse("application/pdf"), finalFile));
        }
        // Wraps the multipart body so that writing it to the network reports progress to the
        // listener below.
        postBody = ProgressHelper.withProgress(multiPartRequestBody.build(), new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long totalBytes) {
                super.onUIProgressStart(totalBytes);
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                // The percent value is multiplied by 100 and truncated, so 0.305 gives 30.
                int progressSend = (int) (percent * 100);
                chatMessage.setProgress(progressSend);
                // Events fire only when the truncated value is a multiple of 10. Several callbacks
                // can round to the same value, such as 30, and each of them posts again.
                if(progressSend % 10 == 0) {
                    EventBus.getDefault().post(new FileUploadProgressMessageEvent(chatMessage));
                    Log.e("UPLOAD_PROGRESS", String.valueOf(progressSend));
                }
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
            }

        });


        builder.post(postBody);
        Call call = client.newCall(builder.build());
        // enqueue runs the call on OkHttp's dispatcher thread, so run() returns before the upload
        // finishes.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure resets progress to 0, marks the message FAILED and stores
                // it. Listeners get only the conversation key.
                chatMessage.setProgress(0);
                chatMessage.setFileStatus(ChatMessage.FileStatus.FAILED);
                ChatMessagesDAO.get(mApplicationContext).updateFileProgress(chatMessage);
                EventBus.getDefault().post(new FileUploadProgressEvent(friendJID));
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads and closes the whole body. Non-2xx responses also arrive here, so
                // the outcome rests only on the JSON "Success" field.
                String responseString = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(responseString));
                    if (jsonObject.getString("Success").equals("true")) {
                        chatMessage.setProgress(100);
                        // The server URL must be on the message before it is stored and sent,
                        // because sendMediaMessage receives this same object.
                        String fileUrl = jsonObject.getString("fileurl");
                        chatMessage.setFileurl(fileUrl);
                        chatMessage.setFileStatus(ChatMessage.FileStatus.COMEPLETED);
                        ChatMessagesDAO.get(mApplicationContext).updateFileProgress(chatMessage);
                        //First send message to XMPP then send success event
                        ChatRoomService.sendMediaMessage(chatMessage, fileType, duration, isGroupChat, pdfPageCount, businessUrl);
                        EventBus.getDefault().post(new FileUploadSuccessEvent(friendJID, chatMessage, fileType));
                    } else {
                        // A reply that says the upload did not succeed is handled like a transport
                        // failure.
                        chatMessage.setProgress(0);
                        chatMessage.setFileStatus(ChatMessage.FileStatus.FAILED);
                        ChatMessagesDAO.get(mApplicationContext).updateFileProgress(chatMessage);
                        EventBus.getDefault().post(new FileUploadProgressEvent(friendJID));
                        LoggerHelper.d("FILE_UPLOAD_ERROR:", "UPLOAD Failed");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Drops the final dot and everything after it, then appends newExtension as given, so the dot
     * must be included. For example, "/a/b.png" with ".jpg" gives "/a/b.jpg". The path is joined
     * with a literal "/".
     */
    public static File changeExtension(File f, String newExtension) {
        int i = f.getName().lastIndexOf('.');

        String name = f.getName().substring(0, i);
        return new File(f.getParent() + "/" + name + newExtension);
    }

    /**
     * Reads the whole file into memory in 1024-byte chunks and reports whether
     * android.graphics.Movie can decode it. An IOException makes the method return false.
     */
    private boolean checkGifContent(File file) {
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            int nRead;
            byte[] data = new byte[1024];
            while ((nRead = in.read(data)) != -1) {
                buffer.write(data, 0, nRead);
            }
            in.close();
            byte[] result = buffer.toByteArray();
            Movie movie = Movie.decodeByteArray(result, 0, result.length);
            return movie != null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public String toString(){
        return super.toString();
    }
}
