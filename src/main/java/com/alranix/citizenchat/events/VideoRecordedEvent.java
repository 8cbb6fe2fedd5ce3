/*
 * Holds the path and the duration in whole seconds, both set in the constructor, and with no
 * setters the event never changes.
 */
package com.alranix.citizenchat.events;

/**
 * A recorded video: the file's path and its length in seconds.
 */
public class VideoRecordedEvent {
    private String filePath;
    private int duration;

    public VideoRecordedEvent(String filePath, int duration) {
        this.filePath = filePath;
        this.duration = duration;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getDuration() {
        return duration;
    }
}
