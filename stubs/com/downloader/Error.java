// Stand-in for PRDownloader (com.mindorks.android:prdownloader:0.6.0), which no registry here serves: why a download failed.
package com.downloader;

/**
 * Only wraps the exception; the library's Error also reports isServerError and isConnectionError.
 */
public class Error {

    private final Exception cause;

    public Error(Exception cause) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "Download error: " + cause;
    }
}
