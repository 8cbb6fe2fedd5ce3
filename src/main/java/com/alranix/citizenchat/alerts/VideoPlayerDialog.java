/*
 * Dialog fragment that plays a video from the "videoPath" argument. onCreate reads the path;
 * onCreateView builds a VideoView with a MediaController and starts playback once the player is
 * prepared; onDestroyView stops it. videoView is the state shared between the last two.
 */
package com.alranix.citizenchat.alerts;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.alranix.citizenchat.R;

/**
 * Plays a chat video in a dialog. The file path or URL comes in argument "videoPath"; playback
 * starts when the video is prepared and stops when the dialog goes.
 */
public class VideoPlayerDialog extends DialogFragment {
    /**
     * Stays empty when there are no arguments or no videoPath entry.
     */
    String videoPath = "";
    VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        if (getArguments() != null)
            videoPath = getArguments().getString("videoPath", "");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_player_dialog, container, false);
        videoView = view.findViewById(R.id.video_view);
        MediaController mediaController = new MediaController(getActivity());
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(Uri.parse(videoPath));
        // Playback begins only after the player reports that the source is prepared.
        videoView.setOnPreparedListener(mediaPlayer -> videoView.start());
        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops and releases the player before the view hierarchy is torn down.
        videoView.stopPlayback();
        super.onDestroyView();
    }
}
