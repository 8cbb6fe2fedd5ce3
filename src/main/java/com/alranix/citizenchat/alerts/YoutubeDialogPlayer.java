/*
 * Shows a YouTube video in a title-less dialog placed near the top of the screen. onCreate reads
 * the video id from the fragment arguments under the key "videoID". onCreateView positions the
 * window and starts playback once the player reports that it is ready.
 */
package com.alranix.citizenchat.alerts;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.alranix.citizenchat.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class YoutubeDialogPlayer extends DialogFragment{

    /**
     * Stays empty when the fragment has no arguments or the key is absent.
     */
    String videoID="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Youtube_Dialog);
        if(getArguments()!=null)
            videoID = getArguments().getString("videoID","");

    }

    public float dpToPx( float dp) {  //converts dp to px
        // With a density of 2.0, 70 dp becomes 140 px.
        return dp * getResources().getDisplayMetrics().density;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_youtube_dialog_player,container,false);
        final YouTubePlayerView youTubePlayerView = view.findViewById(R.id.youtube_player_view);




        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        wlp.gravity = Gravity.TOP | Gravity.CENTER;
        // Because gravity is TOP, this offset pushes the dialog 70 dp down from the top edge.
        wlp.y = (int) dpToPx(70);
        window.setAttributes(wlp);
        // Lets the player view receive the fragment's lifecycle events.
        getLifecycle().addObserver(youTubePlayerView);


        youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {





                // Loading waits for onReady because the player cannot take a video before then;
                // playback starts at 0 seconds.
                youTubePlayer.loadVideo(videoID, 0);
            }
        });




        return view;
    }

}
