// Stand-in for PRDownloader (com.mindorks.android:prdownloader:0.6.0), which no registry here serves: the state of a download.
package com.downloader;

public enum Status {
    QUEUED, STARTED, RUNNING, PAUSED, COMPLETED, CANCELLED, UNKNOWN
}
