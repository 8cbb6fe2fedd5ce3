// Stand-in for PRDownloader (com.mindorks.android:prdownloader:0.6.0), which no registry here serves: one download with its listeners.
package com.downloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRequest implements Runnable {

    private final String url;
    private final File file;
    private final Object tag;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;
    volatile Status status = Status.UNKNOWN;
    private int downloadId;

    private DownloadRequest(Builder builder) {
        url = builder.url;
        file = new File(builder.dirPath, builder.fileName);
        tag = builder.tag;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    /**
     * This listener and the cancel one below are never called here, since nothing in this stub
     * pauses or cancels; the library calls them from PRDownloader.pause and cancel.
     */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /** Queues the download and returns its id at once. */
    public int start(OnDownloadListener listener) {
        onDownloadListener = listener;
        downloadId = PRDownloader.NEXT_ID.getAndIncrement();
        PRDownloader.REQUESTS.put(downloadId, this);
        enqueue();
        return downloadId;
    }

    void enqueue() {
        status = Status.QUEUED;
        PRDownloader.EXECUTOR.execute(this);
    }

    @Override
    public void run() {
        status = Status.RUNNING;
        post(new Runnable() {
            @Override
            public void run() {
                if (onStartOrResumeListener != null) {
                    onStartOrResumeListener.onStartOrResume();
                }
            }
        });
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            long total = connection.getContentLength();
            file.getParentFile().mkdirs();
            long done = 0;
            long lastPercent = -1;
            // Each run writes the file from byte zero, so a rerun starts over, whereas the library
            // resumes a partial download with an HTTP Range request.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    long percent = total > 0 ? done * 100 / total : done;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        final Progress progress = new Progress(done, total);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (onProgressListener != null) {
                                    onProgressListener.onProgress(progress);
                                }
                            }
                        });
                    }
                }
            }
            status = Status.COMPLETED;
            post(new Runnable() {
                @Override
                public void run() {
                    onDownloadListener.onDownloadComplete();
                }
            });
        } catch (final IOException e) {
            PRDownloader.REQUESTS.remove(downloadId);
            status = Status.UNKNOWN;
            post(new Runnable() {
                @Override
                public void run() {
                    onDownloadListener.onError(new Error(e));
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void post(Runnable runnable) {
        PRDownloader.MAIN.post(runnable);
    }

    public static class Builder {
        private final String url;
        private final String dirPath;
        private final String fileName;
        private Object tag;

        Builder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }
}
