/*
 * Both values are set only by the constructor. A reader uses getIndex to find the message's row
 * and getFilePath to reach the saved file.
 */
package com.alranix.citizenchat.events;

/**
 * A chat file finished downloading: the message's adapter index and the local path.
 */
public class FileDownloadedEvent {
    private int index;
    private String filePath;

    public FileDownloadedEvent(int index, String filePath) {
        this.index = index;
        this.filePath = filePath;
    }

    public int getIndex() {
        return index;
    }

    public String getFilePath() {
        return filePath;
    }
}
