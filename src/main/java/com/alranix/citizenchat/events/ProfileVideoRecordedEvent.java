/*
 * The path and the int duration in seconds are set only by the constructor and read back unchanged
 * through the getters.
 */
package com.alranix.citizenchat.events;

/**
 * A recorded profile video: the file's path and its length in seconds.
 */
public class ProfileVideoRecordedEvent {
    private String filePath;
    private int duration;

    public ProfileVideoRecordedEvent(String filePath, int duration) {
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
