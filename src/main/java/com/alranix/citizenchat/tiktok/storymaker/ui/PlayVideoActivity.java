/*
 * Plays an mp4 whose path comes in the "videoPath" extra, and offers muxing, which copies
 * compressed samples into a new mp4 without re-encoding. muxing opens one extractor per source.
 * selectTrack picks a track of each kind and registers it with the muxer. After the muxer starts,
 * copySamples streams the whole video track and then the audio track.
 */
package com.alranix.citizenchat.tiktok.storymaker.ui;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Bundle;
import android.util.Log;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.alranix.citizenchat.tiktok.fragments.MasterProcessorFragment;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Plays the video made by MMediaMuxer (extra "videoPath"). muxing puts the master sound under a
 * made video.
 */
public class PlayVideoActivity extends AppCompatActivity {

    private static final String TAG = "PlayVideoActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        String videoPath = getIntent().getStringExtra("videoPath");
        // Without the extra the screen stays empty instead of failing.
        if (videoPath != null) {
            videoView.setVideoPath(videoPath);
            videoView.start();
        }
    }

    /**
     * Writes the video track of videoPath and the audio track of the master audio (else the master
     * video) to outputPath.
     */
    public void muxing(String videoPath, String outputPath) {
        File audioSource = MasterProcessorFragment.masterAudioFile != null
                ? MasterProcessorFragment.masterAudioFile : MasterProcessorFragment.masterVideoFile;
        MediaExtractor videoExtractor = new MediaExtractor();
        MediaExtractor audioExtractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            videoExtractor.setDataSource(videoPath);
            // Tracks must be added before muxer.start, which is why both are selected first.
            int videoTrack = selectTrack(videoExtractor, "video/", muxer);
            // Stays -1 when there is no audio source or the source has no audio track, which
            // copySamples treats as nothing to copy; the output then holds only video.
            int audioTrack = -1;
            if (audioSource != null) {
                audioExtractor.setDataSource(audioSource.getAbsolutePath());
                audioTrack = selectTrack(audioExtractor, "audio/", muxer);
            }
            muxer.start();
            copySamples(videoExtractor, videoTrack, muxer);
            copySamples(audioExtractor, audioTrack, muxer);
            muxer.stop();
        } catch (Exception e) {
            Log.e(TAG, "muxing: " + e.getMessage());
        } finally {
            // Both extractors and the muxer are released on every path, including when
            // setDataSource or start throws.
            videoExtractor.release();
            audioExtractor.release();
            if (muxer != null) {
                muxer.release();
            }
        }
    }

    /**
     * Selects the first track of the kind in the extractor and adds it to the muxer; -1 when
     * there is none.
     */
    private int selectTrack(MediaExtractor extractor, String kind, MediaMuxer muxer) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(kind)) {
                extractor.selectTrack(i);
                return muxer.addTrack(format);
            }
        }
        return -1;
    }

    private void copySamples(MediaExtractor extractor, int muxerTrack, MediaMuxer muxer) {
        if (muxerTrack < 0) {
            return;
        }
        // Each single sample has to fit in this 1 MB buffer.
        ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (true) {
            info.offset = 0;
            // readSampleData returns -1 once the selected track is exhausted, which ends the loop.
            info.size = extractor.readSampleData(buffer, 0);
            if (info.size < 0) {
                break;
            }
            // Timestamps and sample flags are carried over unchanged from the source.
            info.presentationTimeUs = extractor.getSampleTime();
            info.flags = extractor.getSampleFlags();
            muxer.writeSampleData(muxerTrack, buffer, info);
            extractor.advance();
        }
    }
}
