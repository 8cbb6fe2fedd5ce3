// Stand-in for PRDownloader (com.mindorks.android:prdownloader:0.6.0), which no registry here serves: downloader settings.
package com.downloader;

public class PRDownloaderConfig {

    /** Kept for the caller; this stand-in holds its downloads in memory only. */
    final boolean databaseEnabled;

    private PRDownloaderConfig(Builder builder) {
        databaseEnabled = builder.databaseEnabled;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private boolean databaseEnabled;

        public Builder setDatabaseEnabled(boolean databaseEnabled) {
            this.databaseEnabled = databaseEnabled;
            return this;
        }

        public PRDownloaderConfig build() {
            return new PRDownloaderConfig(this);
        }
    }
}
