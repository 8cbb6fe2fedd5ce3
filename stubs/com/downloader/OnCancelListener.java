// Stand-in for PRDownloader (com.mindorks.android:prdownloader:0.6.0), which no registry here serves: told when a download is cancelled.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
