/*
 * Tracks one file through its upload with three setter-filled values; url stays null and progress
 * stays 0 until the upload code sets them, and with no equals of its own, instances compare by
 * reference.
 */
package com.alranix.citizenchat.models;

/**
 * A picked file being uploaded for a moment or project: its local path, upload progress in percent and, once uploaded, its url.
 */
public class DailyMomentUploadImage {
    private String filePath;
    private String url;
    private int progress;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

}
