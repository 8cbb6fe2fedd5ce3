/*
 * Downloads the file attached to a chat message into a public external-storage folder chosen by
 * its extension, and records the outcome on that message. A caller runs an instance as a Runnable.
 * run passes the message's file URL and size to downloadFileFromServer, which picks and creates
 * the folder and hands the work to DownloadFileTask. That task starts a PRDownloader request whose
 * listeners write status, progress and the final local path back through ChatMessagesDAO, and post
 * EventBus events when needProgressUpdate is set. All of these callbacks read the chatMessage
 * field, so calling setChatMessage during a download changes which message they update.
 */
package com.alranix.citizenchat.services;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.alranix.citizenchat.events.FileDownloadProgressEvent;
import com.alranix.citizenchat.events.FileDownloadProgressMessageEvent;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatMessagesDAO;
import com.alranix.citizenchat.utils.MimeUtils;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

public class PRdownloaderService implements Runnable {
    public static final String LOGTAG = "FileDownloadService";
    private Context mApplicationContext;
    private ChatMessage chatMessage;
    /**
     * Only stored and exposed through its accessors; nothing in the download path reads it.
     */
    private int listPosition;
    /**
     * Gates the start status write, the progress events and the completion events; cancel and
     * error handling update the message whether or not it is set.
     */
    private boolean needProgressUpdate;

    public PRdownloaderService(Context mApplicationContext, ChatMessage message, int listPosition, boolean needProgressUpdate) {
        this.listPosition = listPosition;
        this.mApplicationContext = mApplicationContext;
        this.chatMessage = message;
        this.needProgressUpdate = needProgressUpdate;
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
     * Changes progress only on the in-memory message and posts the whole message; nothing is
     * written to ChatMessagesDAO here.
     */
    public void updateProgressValue(int progressVal) {
        chatMessage.setProgress(progressVal);
        EventBus.getDefault().post(new FileDownloadProgressMessageEvent(chatMessage));
    }

    @Override
    public void run() {
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        // The raised priority applies to this thread only; the download itself runs in
        // DownloadFileTask and the library.
        downloadFileFromServer(chatMessage.getFileurl(), chatMessage.getFilesize());
    }

    public void downloadFileFromServer(String url, String fileSize) {
        URL urlDet = null;
        try {
            // An unparseable URL is printed and the method returns without changing the message's
            // file status.
            urlDet = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return;
        }
        String fileExtension = MimeUtils.extractRelevantExtension(urlDet);
        // Takes everything after the last slash, so a URL ending in /media/clip.mp4 gives
        // clip.mp4; a URL with no slash yields the whole string.
        String fileName = url.substring(url.lastIndexOf('/') + 1);

        // With no recognised extension nothing is downloaded and the message is left untouched.
        if (fileExtension != null) {
            File destDirectory = null;
            // Checks run in the order video, audio, image, document, so an extension in several
            // categories goes to the first match; anything else falls to the downloads subfolder.
            if (MimeUtils.isFileVideo(fileExtension)) {
                destDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "CitizenChat Videos");
            } else if (MimeUtils.isFileAudio(fileExtension)) {
                destDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "CitizenChat Audio");
            } else if (MimeUtils.isFileImage(fileExtension)) {
                destDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "CitizenChat Images");
            } else if (MimeUtils.isFileDocument(fileExtension)) {
                destDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "CitizenChat Documents");
            } else {
                destDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "CitizenChat Downloads");
            }

            // A failed mkdirs is only logged; the download is still started against that path.
            if (!destDirectory.exists()) {
                if (destDirectory.mkdirs()) {
                    LoggerHelper.d(LOGTAG, " Files directory created successfully :" + destDirectory.getAbsolutePath());
                } else {
                    LoggerHelper.d(LOGTAG, " Could not create Files directory :" + destDirectory.getAbsolutePath());
                }
            }
            DownloadFileTask downloadTask = new DownloadFileTask();
            // The arguments must stay in the positional order doInBackground reads: URL, file
            // name, folder path, size string.
            downloadTask.execute(url, fileName, destDirectory.getAbsolutePath(), fileSize);

        }


    }

    /**
     * Starts the PRDownloader request off the main thread and wires its listeners to the shared
     * chatMessage; the fields keep the unpacked arguments for the callbacks.
     */
    private class DownloadFileTask extends AsyncTask<String, Integer, String> {

        String inputUrl;
        String inputFileName;
        String inputRootPathString;
        long fileSize;

        @Override
        protected String doInBackground(String... strUrl) {
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            LoggerHelper.e("CURRENT_THREAD2", Thread.currentThread().getName());

            inputUrl = strUrl[0];
            inputFileName = strUrl[1];
            inputRootPathString = strUrl[2];
            // A null or non-numeric size is logged and left unset; the download still goes ahead.
            try {
                fileSize = Long.parseLong(strUrl[3]);
            } catch (NumberFormatException e) {
                LoggerHelper.e(LOGTAG, " Invalid file size :" + strUrl[3]);
            }
            // The same folder and name are given to PRDownloader below, so this is where the
            // finished file is expected to appear.
            String filePathCreation = inputRootPathString + File.separator + inputFileName;


            // The request is tagged with the message's stanza ID; start returns at once with the
            // download ID, and the outcome arrives later through the listeners.
            int downloadID = PRDownloader.download(inputUrl, inputRootPathString, inputFileName)
                    .setTag(chatMessage.getStanzaID())
                    .build()
                    .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                        @Override
                        public void onStartOrResume() {
                            if (needProgressUpdate) {
                                chatMessage.setFileStatus(ChatMessage.FileStatus.STARTED);
                                ChatMessagesDAO.get(mApplicationContext).updateFileProgress(chatMessage);
                            }
                        }
                    })
                    .setOnPauseListener(new OnPauseListener() {
                        @Override
                        public void onPause() {

                        }
                    })
                    .setOnCancelListener(new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            // Cancelling puts the message back to NOT_STARTED with zero progress,
                            // so it can be downloaded again.
                            chatMessage.setFileStatus(ChatMessage.FileStatus.NOT_STARTED);
                            chatMessage.setProgress(0);
                            ChatMessagesDAO.get(mApplicationContext).updateFileProgress(chatMessage);
                        }
                    })
                    .setOnProgressListener(new OnProgressListener() {
                        @Override
                        public void onProgress(Progress progress) {
                            if (needProgressUpdate) {
                                // For example 512 of 1024 bytes gives 51200 / 1024 = 50, which is
                                // reported; 52 percent would be skipped.
                                int percenTage = (int) ((progress.currentBytes * 100) / progress.totalBytes);
                                // only report progress at every tenth percent
                                if (percenTage % 10 == 0) {
                                    updateProgressValue(percenTage);
                                }
                            }
                        }
                    })
                    .start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            // Completion is trusted only if the file exists at the expected path;
                            // otherwise the message is marked FAILED below.
                            File downloadedFile = new File(filePathCreation.toString());
                            if (downloadedFile.exists()) {
                                // Stores the local path and the file's real byte length, both as
                                // strings, keyed by the persist ID; if this returns false no scan
                                // or event follows.
                                boolean downloadStauts = ChatMessagesDAO.get(mApplicationContext)
                                        .updateLocalFilePathAfterDownload("" + chatMessage.getPersistID(), filePathCreation.toString(), "" + downloadedFile.length());
                                if (downloadStauts) {
                                    LoggerHelper.d("DownloadFileTask", " File message successfully saved to model");
                                    // Asks the media scanner to index the new file so it shows up
                                    // in media listings.
                                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    Uri contentUri = Uri.fromFile(downloadedFile);
                                    mediaScanIntent.setData(contentUri);
                                    mApplicationContext.sendBroadcast(mediaScanIntent);

                                    if (needProgressUpdate) {
                                        // The event carries only the contact JID, so subscribers
                                        // refresh that conversation rather than a single message.
                                        EventBus.getDefault().post(new FileDownloadProgressEvent(chatMessage.getContactJid()));
                                    }
                                }
                            } else {
                                chatMessage.setFileStatus(ChatMessage.FileStatus.FAILED);
                                ChatMessagesDAO.get(mApplicationContext).updateFileProgress(chatMessage);
                                if (needProgressUpdate) {
                                    EventBus.getDefault().post(new FileDownloadProgressEvent(chatMessage.getContactJid()));
                                }
                            }
                        }

                        @Override
                        public void onError(Error error) {
                            // Any library error marks the message FAILED and persists it, with an
                            // event only when progress updates are wanted.
                            chatMessage.setFileStatus(ChatMessage.FileStatus.FAILED);
                            ChatMessagesDAO.get(mApplicationContext).updateFileProgress(chatMessage);
                            if (needProgressUpdate) {
                                EventBus.getDefault().post(new FileDownloadProgressEvent(chatMessage.getContactJid()));
                            }
                        }
                    });
            // Runs right after start returns, recording the download ID against the message's
            // persist ID.
            ChatMessagesDAO.get(mApplicationContext).updateDownloadIDForMediaMessage("" + chatMessage.getPersistID(), downloadID);
            // The result is empty and onPostExecute adds nothing, since the real outcome is
            // handled by the download listeners.
            return "";
        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);
        }
    }


}
