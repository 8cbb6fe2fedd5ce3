/*
 * Downloads a file from a URL as soon as the object is constructed. The constructor shows a
 * progress dialog and starts a background task. That task first sends a GET to the link and, only
 * on HTTP 200, queues the same link with the system DownloadManager. The file goes to the public
 * Downloads folder, saved as Name. The outcome is stored in error, and a main-thread handler then
 * shows a toast and dismisses the dialog. A non-200 reply that throws nothing leaves error
 * unchanged, so it takes the failure branch.
 */
package com.alranix.citizenchat.ui.networkhandlea_activities;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.alranix.citizenchat.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Ced_DownloadFileFromURL_Updated {
    public long downloadReference;
    /**
     * A single thread, so probes from this instance run one at a time in submission order.
     */
    public Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper so that the toast and the dialog dismissal run on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Written on the executor thread and read in the posted runnable. Only the exact value
     * "success" counts as success.
     */
    public String error = "";
    private final Context activity;
    private final String Name, link;
    private final String message = "";
    private ProgressDialog progressDialog;

    public Ced_DownloadFileFromURL_Updated(Context activity, String Name, String link) {
        this.activity = activity;
        this.Name = Name;
        this.link = link;
        initVar();
    }

    /**
     * Must run on the UI thread because it shows a dialog. The constructor calls it, so
     * construction both displays the dialog and starts the download.
     */
    public final void initVar() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setIcon(R.drawable.mydownloadpro);
        progressDialog.setMessage("Downloading file. Please wait...");
        // The user can dismiss the dialog before the result arrives. The posted runnable still
        // calls dismiss afterwards.
        progressDialog.setCancelable(true);
        progressDialog.show();
        onDownloadData();
    }

    public final void onDownloadData() {
        executor.execute(() -> {
            try {
                Log.i("downloadResponse", "" + link);
                // Check that the link answers before handing it to the download manager
                URL linkUrl = new URL(link);
                HttpURLConnection urlConnection = (HttpURLConnection) linkUrl.openConnection();
                urlConnection.setRequestMethod("GET");
                // Asks the server for an uncompressed body, so the probe sees the plain response.
                urlConnection.setRequestProperty("Accept-Encoding", "identity");
                Log.i("downloadResponse", "" + urlConnection.getResponseCode());
                // getResponseCode performs the request. Any IO failure lands in the catch and
                // marks "failure".
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    error = "success";
                    DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(link));
                    request.setTitle(Name);
                    request.setDescription("Downloading File " + Name);
                    // The file name is used as given, so a Name containing path separators lands
                    // in a subfolder.
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, Name);
                    // Keeps the system notification visible during the download and after it
                    // completes.
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    // Records the id that DownloadManager assigns, which can later be used to
                    // query or remove the download. The toast below only confirms queuing, not
                    // completion.
                    downloadReference = downloadManager.enqueue(request);
                }

            } catch (Exception ex) {
                error = "failure";
            }
            // Posting is required because Toast and dialog calls must run on the main looper.
            handler.post(() -> {
                if (error.equals("success")) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.your_product) + Name + activity.getResources().getString(R.string.has_been_downloaded), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                }
                progressDialog.dismiss();
            });
        });
    }
}
