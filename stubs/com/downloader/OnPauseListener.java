// Stand-in for PRDownloader (com.mindorks.android:prdownloader:0.6.0), which no registry here serves: told when a download is paused.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
