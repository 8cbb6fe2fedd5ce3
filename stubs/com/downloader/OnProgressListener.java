// Stand-in for PRDownloader (com.mindorks.android:prdownloader:0.6.0), which no registry here serves: told of the bytes received.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
