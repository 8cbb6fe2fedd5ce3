/*
 * Both values are set only by the constructor and read through the getters, and the duration is an
 * int count of whole seconds.
 */
package com.alranix.citizenchat.events;

/**
 * Posted by AudioRecordDialog on send: the recorded file's path and its length in seconds.
 */
public class AudioRecordedEvent {
    private String filePath;
    private int duration;

    public AudioRecordedEvent(String filePath, int duration) {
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
