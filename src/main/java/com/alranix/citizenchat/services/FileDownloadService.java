/*
 * Downloads a chat message's attachment into public external storage and records the outcome on
 * that same message. run() passes the message's file URL and size string to
 * downloadFileFromServer, which picks a folder from the URL's extension and starts a
 * DownloadFileTask. The task streams the bytes on a background thread and reports progress through
 * updateProgressValue. On the main thread it then stores the local path, asks the media scanner to
 * index the file and posts an EventBus event. The ChatMessage held by the instance is shared by
 * every step and is changed in place; DownloadFromUrl is a separate blocking download that reports
 * no progress.
 */
package com.alranix.citizenchat.services;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.events.FileDownloadFailedEvent;
import com.alranix.citizenchat.events.FileDownloadProgressEvent;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatMessagesDAO;
import com.alranix.citizenchat.utils.MimeUtils;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.greenrobot.eventbus.EventBus;

/**
 * Runnable so the download can be handed to a thread or executor, but run() returns as soon as the
 * AsyncTask is queued, before any bytes arrive.
 */
public class FileDownloadService implements Runnable {
    public static final String LOGTAG = "FileDownloadService";
    /**
     * Message whose attachment is fetched; its progress, file status and attachment path are
     * overwritten in place and persisted through ChatMessagesDAO.
     */
    private ChatMessage chatMessage;
    /**
     * Only stored and exposed through the accessors; no download step reads it.
     */
    private int listPosition;
    /**
     * Used for the DAO lookup in updateProgressValue; onPostExecute takes its context from
     * MyApplication instead.
     */
    private Context mApplicationContext;

    public FileDownloadService(Context mApplicationContext, ChatMessage chatMessage, int listPosition) {
        this.listPosition = listPosition;
        this.mApplicationContext = mApplicationContext;
        this.chatMessage = chatMessage;
    }

    public ChatMessage getChatMessage() {
        return chatMessage;
    }

    public void setChatMessage(ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }

    public int getListPosition() {
        return listPosition;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    public Context getmApplicationContext() {
        return mApplicationContext;
    }

    public void setmApplicationContext(Context mApplicationContext) {
        this.mApplicationContext = mApplicationContext;
    }

    /**
     * Called from onProgressUpdate on the main thread: saves the percentage on the message and in
     * the database, then posts a FileDownloadProgressEvent keyed by the contact JID so views for
     * that chat can refresh.
     */
    public void updateProgressValue(int progress) {
        chatMessage.setProgress(progress);
        ChatMessagesDAO.get(mApplicationContext).updateFileProgress(chatMessage);
        EventBus.getDefault().post(new FileDownloadProgressEvent(chatMessage.getContactJid()));
    }

    @Override
    public void run() {
        downloadFileFromServer(chatMessage.getFileurl(), chatMessage.getFilesize());
    }

    /**
     * Returns without starting a task, and without changing the message status, when the rewritten
     * URL is malformed or MimeUtils finds no relevant extension.
     */
    public void downloadFileFromServer(String fileUrl, String fileSize) {
        URL url = null;
        try {
            url = new URL(RequestQueueSingleton.rewriteUrl(fileUrl));
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return;
        }
        // The extension is read from the rewritten URL, but the saved file name comes from the
        // text after the last slash of the original URL, e.g. ".../files/abc.jpg" gives "abc.jpg".
        String relevantExtension = MimeUtils.extractRelevantExtension(url);
        String fileName = fileUrl.substring(fileUrl.lastIndexOf('/') + 1);

        // Checks run in order video, audio, image, document, so the first matching category
        // decides the folder; anything else goes under Downloads.
        if (relevantExtension != null) {
            File exportDir = null;
            if (MimeUtils.isFileVideo(relevantExtension)) {
                exportDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "CitizenChat Videos");
            } else if (MimeUtils.isFileAudio(relevantExtension)) {
                exportDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "CitizenChat Audio");
            } else if (MimeUtils.isFileImage(relevantExtension)) {
                exportDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "CitizenChat Images");
            } else if(MimeUtils.isFileDocument(relevantExtension)){
                exportDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "CitizenChat Documents");
            }else{
                exportDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "CitizenChat Downloads");
            }
            // A failed mkdirs is only logged; the task still starts, createNewFile then throws,
            // and the IOException ends in onPostExecute's failure branch.
            if (!exportDir.exists()) {
                if (exportDir.mkdirs()) {
                    LoggerHelper.d(LOGTAG, " Files directory created successfully :" + exportDir.getAbsolutePath());
                } else {
                    LoggerHelper.d(LOGTAG, " Could not create Files directory :" + exportDir.getAbsolutePath());
                }
            }
            // Argument order must match params[0] to params[3] in doInBackground: URL, file name,
            // directory path, size.
            new DownloadFileTask().execute(fileUrl, fileName, exportDir.getAbsolutePath(), fileSize);
        }
    }


    /**
     * Inputs are four strings, progress is an integer percentage, and the result is the saved
     * absolute path or null when an IOException occurred.
     */
    private class DownloadFileTask extends AsyncTask<String, Integer, String> {
        String inputFileName;
        String inputRootPathString;
        String inputUrl;
        long fileSize;

        @Override
        protected String doInBackground(String... params) {
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);

            try {
                inputUrl = params[0];
                inputFileName = params[1];
                inputRootPathString = params[2];
                fileSize = Long.parseLong(params[3]);
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                URL url = new URL(RequestQueueSingleton.rewriteUrl(inputUrl));
                // Any existing file at this path is reused, and FileOutputStream below truncates
                // it before writing.
                File file = new File(inputRootPathString + File.separator + inputFileName);
                if (!file.exists()) {
                    file.createNewFile();
                }

                // This connection supplies only the content length; the bytes themselves are read
                // through url.openStream, which opens its own connection.
                URLConnection connection = url.openConnection();
                connection.connect();

                // this will be useful so that you can show a typical 0-100% progress bar
                int lengthOfFile = connection.getContentLength();

                // download the file
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                OutputStream output = new FileOutputStream(file);

                byte data[] = new byte[1024];

                long total = 0;
                int count;
                // Progress is computed in long arithmetic after each chunk, e.g. 1024 bytes of a
                // 5000-byte file gives 1024 * 100 / 5000 = 20.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    publishProgress((int) (total * 100 / lengthOfFile));
                    output.write(data, 0, count);
                }

                // Streams are flushed and closed before the path is returned, so onPostExecute
                // measures the complete file length.
                output.flush();
                output.close();
                input.close();


                return file.getAbsolutePath();
            } catch (IOException e) {
                LoggerHelper.d("DownloadManager", "Error: " + e);
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            LoggerHelper.d("DownloadFileTask", " Progress :" + progress[0]);
            // Only multiples of 20 are persisted, to limit database writes; because reads advance
            // in up to 1024-byte steps, a value such as 40 may be skipped, or repeated over
            // several chunks.
            if(progress[0] % 20 == 0){
                updateProgressValue(progress[0]);
            }
            super.onProgressUpdate(progress);
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread, so the DAO updates, broadcast and EventBus posts below
            // happen there.
            Context context = MyApplication.getContext();
            if (result != null) {
                LoggerHelper.d("DownloadFileTask", " File download was successful, file saved to :" + result);
                File file = new File(result);
                // If the file is gone, the method returns without changing the message status or
                // posting any event.
                if(!file.exists()){
                    LoggerHelper.d("DownloadFileTask", "File does not exist :" + result);
                    return;
                }
                LoggerHelper.d("DownloadFileTask", " File exists :" + result);

                // The DAO call is keyed by the persist ID and receives the file length as a
                // string; its boolean result selects the success or failure branch.
                if (ChatMessagesDAO.get(context).updateLocalFilePathAfterDownload(chatMessage.getPersistID() + "", result, file.length() + "")) {
                    LoggerHelper.d("DownloadFileTask", " File message successfully saved to model");
                    // Asks the media scanner to index the new file so it shows up in gallery and
                    // music apps.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    final Uri contentUri = Uri.fromFile(new File(result));
                    intent.setData(contentUri);
                    context.sendBroadcast(intent);
                    // The in-memory message is updated to match the stored path, saved again
                    // through updateFileProgress, and that call's result is logged.
                    chatMessage.setProgress(100);
                    chatMessage.setFileStatus(ChatMessage.FileStatus.COMEPLETED);
                    chatMessage.setAttachmentPath(result);
                    LoggerHelper.e("FILE_MESSAGE_UPDATED",  " : " + ChatMessagesDAO.get(context).updateFileProgress(chatMessage));
                    EventBus.getDefault().post(new FileDownloadProgressEvent(chatMessage.getContactJid()));
                } else {
                    // A download that succeeded but could not be recorded is marked FAILED, yet
                    // listeners receive a progress event rather than a failure event.
                    chatMessage.setFileStatus(ChatMessage.FileStatus.FAILED);
                    ChatMessagesDAO.get(context).updateFileProgress(chatMessage);
                    LoggerHelper.d("DownloadFileTask", " File message could not be added to model");
                    EventBus.getDefault().post(new FileDownloadProgressEvent(chatMessage.getContactJid()));
                }
            } else {
                LoggerHelper.d("DownloadFileTask", "Something went wrong while downloading file :" + inputUrl);
                // Only a null result, meaning an IOException during transfer, posts
                // FileDownloadFailedEvent.
                chatMessage.setFileStatus(ChatMessage.FileStatus.FAILED);
                ChatMessagesDAO.get(context).updateFileProgress(chatMessage);

                EventBus.getDefault().post(new FileDownloadFailedEvent(chatMessage.getContactJid()));
            }
        }
    }

    /**
     * Blocks the calling thread: reads the whole body into memory in 50-byte chunks, writes it to
     * rootPathString/fileName in one call, and returns the absolute path, or null on IOException;
     * it touches no ChatMessage.
     */
    public String DownloadFromUrl(String DownloadUrl, String fileName, String rootPathString) {
        try {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

            URL url = new URL(RequestQueueSingleton.rewriteUrl(DownloadUrl));
            File file = new File(rootPathString + File.separator + fileName);

            if (!file.exists()) {
                file.createNewFile();
            }

            // Elapsed time is logged in whole seconds by integer division, e.g. 2500 ms logs 2.
            long startTime = System.currentTimeMillis();
            LoggerHelper.d("DownloadManager", "download begining");
            LoggerHelper.d("DownloadManager", "download url:" + url);
            LoggerHelper.d("DownloadManager", "downloaded file name:" + fileName);


            /* Open a connection to that URL. */
            URLConnection ucon = url.openConnection();
            ucon.connect();
            ucon.getContentLength();

            /*
             * Define InputStreams to read from the URLConnection.
             */
            InputStream is = ucon.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is);

            /*
             * Read bytes to the Buffer until there is nothing more to read(-1).
             */
            ByteArrayOutputStream baf = new ByteArrayOutputStream();
            byte[] byteChunk = new byte[50];
            int n;


            while ((n = bis.read(byteChunk, 0, byteChunk.length)) != -1) {
                baf.write(byteChunk, 0, n);
            }


            /* Write the buffered bytes to the file. */
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(baf.toByteArray());
            fos.close();
            long endTime = System.currentTimeMillis();
            LoggerHelper.d("DownloadManager", "download ready in" + ((endTime - startTime) / 1000) + " sec");
            LoggerHelper.d("PATH:", file.getPath());
            LoggerHelper.d("ABS_PATH:", file.getAbsolutePath());

            return file.getAbsolutePath();
        } catch (IOException e) {
            LoggerHelper.d("DownloadManager", "Error: " + e);
        }

        return null;

    }

    @Override
    public String toString() {
        return super.toString();
    }
}
