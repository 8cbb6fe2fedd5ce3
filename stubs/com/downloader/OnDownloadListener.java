// Stand-in for PRDownloader (com.mindorks.android:prdownloader:0.6.0), which no registry here serves: told when a download finishes or fails.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
