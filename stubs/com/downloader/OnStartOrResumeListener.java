// Stand-in for PRDownloader (com.mindorks.android:prdownloader:0.6.0), which no registry here serves: told when a download starts or resumes.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
