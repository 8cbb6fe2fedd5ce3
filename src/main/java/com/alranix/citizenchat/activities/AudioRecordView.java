package com.alranix.citizenchat.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.alranix.citizenchat.R;

/**
 * The chat input bar. Its children (message field, emoji, attachment, camera, video, send and the
 * audio button) are declared inside it in the chat layout. Holding the audio button records:
 * pressing starts, releasing completes, sliding left cancels and sliding up locks the recording,
 * so that releasing no longer ends it and the next tap on the button does.
 */
public class AudioRecordView extends FrameLayout {

    public interface RecordingListener {
        void onRecordingStarted();

        void onRecordingLocked();

        void onRecordingCompleted();

        void onRecordingCanceled();
    }

    /**
     * How far, in dp, the finger has to move left to cancel or up to lock.
     */
    private static final float SLIDE_DP = 80f;

    private RecordingListener recordingListener;
    private float firstX, firstY;
    private boolean isRecording = false, isLocked = false;

    public AudioRecordView(Context context) {
        super(context);
    }

    public AudioRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRecordingListener(RecordingListener recordingListener) {
        this.recordingListener = recordingListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View audioView = findViewById(R.id.imageViewAudio);
        if (audioView != null) {
            audioView.setOnTouchListener((v, event) -> onAudioButtonTouch(event));
        }
    }

    private boolean onAudioButtonTouch(MotionEvent event) {
        if (recordingListener == null) {
            return false;
        }
        float slide = SLIDE_DP * getResources().getDisplayMetrics().density;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (isLocked) {
                    // A tap on a locked recording unlocks and finishes it.
                    isLocked = false;
                    isRecording = false;
                    recordingListener.onRecordingLocked();
                    recordingListener.onRecordingCompleted();
                    return true;
                }
                firstX = event.getRawX();
                firstY = event.getRawY();
                isRecording = true;
                recordingListener.onRecordingStarted();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!isRecording || isLocked) {
                    return true;
                }
                if (firstX - event.getRawX() > slide) {
                    isRecording = false;
                    recordingListener.onRecordingCanceled();
                } else if (firstY - event.getRawY() > slide) {
                    isLocked = true;
                    recordingListener.onRecordingLocked();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (isRecording && !isLocked) {
                    isRecording = false;
                    recordingListener.onRecordingCompleted();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (isRecording && !isLocked) {
                    isRecording = false;
                    recordingListener.onRecordingCanceled();
                }
                return true;
            default:
                return false;
        }
    }

    public View getAttachmentView() {
        return findViewById(R.id.attach_btn);
    }

    public View getImageViewEmojiView() {
        return findViewById(R.id.emoji_btn);
    }

    public View getImageViewCamera() {
        return findViewById(R.id.imageViewCamera);
    }

    public View getImageViewVideo() {
        return findViewById(R.id.imageViewVideo);
    }

    public View getSendView() {
        return findViewById(R.id.send_btn);
    }

    public EditText getMessageView() {
        return findViewById(R.id.editTextMessage);
    }
}
