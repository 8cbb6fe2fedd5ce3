// Stand-in for Toro 3.7 (im.ene.toro3:toro), which no registry here serves: the window and position a player resumes from.
package im.ene.toro.media;

public class PlaybackInfo {
    private final int resumeWindow;
    private final long resumePosition;

    public PlaybackInfo() {
        // Zero here; Toro's empty PlaybackInfo holds unset index and time markers instead.
        this(0, 0);
    }

    public PlaybackInfo(int resumeWindow, long resumePosition) {
        this.resumeWindow = resumeWindow;
        this.resumePosition = resumePosition;
    }

    public int getResumeWindow() {
        return resumeWindow;
    }

    public long getResumePosition() {
        return resumePosition;
    }
}
