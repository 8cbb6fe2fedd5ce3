// Stand-in for PRDownloader (com.mindorks.android:prdownloader:0.6.0), which no registry here serves: entry point; downloads run on background threads and report on the main thread.
package com.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class PRDownloader {

    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final Map<Integer, DownloadRequest> REQUESTS = new ConcurrentHashMap<>();
    static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    static PRDownloaderConfig config;

    private PRDownloader() {
    }

    public static void initialize(Context context, PRDownloaderConfig downloaderConfig) {
        config = downloaderConfig;
    }

    /** Downloads url into the file dirPath/fileName. */
    public static DownloadRequest.Builder download(String url, String dirPath, String fileName) {
        return new DownloadRequest.Builder(url, dirPath, fileName);
    }

    /** UNKNOWN for an id this process has not started, or whose download failed. */
    public static Status getStatus(int downloadId) {
        DownloadRequest request = REQUESTS.get(downloadId);
        return request == null ? Status.UNKNOWN : request.status;
    }

    /** Runs a paused or cancelled download again. */
    public static void resume(int downloadId) {
        DownloadRequest request = REQUESTS.get(downloadId);
        // No code in this stub sets PAUSED or CANCELLED, so this never reruns anything, unlike the
        // library, where PRDownloader.pause sets PAUSED.
        if (request != null && (request.status == Status.PAUSED || request.status == Status.CANCELLED)) {
            request.enqueue();
        }
    }
}
