/*
 * Keeps the master video in static fields and plays it through one ExoPlayer shown in the
 * EPlayerView, with up to two MediaPlayers for music and voice that playvideo and pausevideo start
 * and stop together with it. Edits write a new file: speed jobs go through VideoEditor and report
 * back through the FFMpegCallback methods, and picture overlays go through VideoHandle.EpEditor
 * and are posted back to the handler. Either way, onSuccess swaps masterVideoFile, rereads size
 * and length, and restarts playback from zero. The player is built in onResume and released in
 * onPause, keeping window and position in between, and panels reach in through the public fields.
 */
package com.alranix.citizenchat.tiktok.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.daasuu.epf.EPlayerView;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.tiktok.androidvideotrimmer.utils.LayoutSeekListPOJO;
import com.alranix.citizenchat.tiktok.tiktok.VideoEditor;
import com.alranix.citizenchat.tiktok.tiktok.interfaces.FFMpegCallback;
import com.alranix.citizenchat.tiktok.tiktok.utils.Utils;
import com.alranix.citizenchat.tiktok.utils.StickerRelativeView;
import com.alranix.citizenchat.tiktok.utils.StickerTextView;
import com.alranix.citizenchat.utils.ProgressDialogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The editor screen of VideoEditActivity: plays the master video and runs the edits chosen in its
 * panels (MasterProcessorEffects and the listeners of this package) on it. Every finished edit
 * becomes the new master video. The static state (master video and audio, screen and media size,
 * length) is shared with the recorders through Companion.
 */
public class MasterProcessorFragment extends Fragment implements FFMpegCallback {

    private static final String TAG = "MasterProcessorFragment";

    /**
     * Result code the editor returns when the video is ready to post; the recorders and
     * AddDailyMomentActivity then read masterVideoFile.
     */
    public static final int RESULT_POST_VIDEO = 333;

    /**
     * Null means nothing to play: initializePlayer, runSpeedJob, retriveMediaWidthHeight,
     * applywatermark and overlayOnVideo all return early without it.
     */
    public static File masterVideoFile;
    /**
     * The master video as it was when the speed panel opened.
     */
    public static File masterVideoFileOrignal;
    /**
     * Only changeaudio writes it in this class; playback itself goes through mediaplayer.
     */
    public static File masterAudioFile;
    /**
     * Screen size in px. overlayView divides media size by it to scale a view, and a value of zero
     * or less leaves the scale at 1.
     */
    public static float height;
    public static float width;
    /**
     * Video size in px from the file's metadata; a missing key leaves the previous value in place.
     */
    public static int mediaWidth;
    public static int mediaHeight;
    /**
     * Duration in seconds, e.g. 12345 ms of metadata gives 12.345. Speed jobs receive it whole,
     * and overlays turn range bar px into seconds with it.
     */
    public static float mediaLengthInSeconds;

    /**
     * The only instance, since the constructor is private. Its accessors read and write the static
     * fields above, so both routes act on the same state.
     */
    public static final Companion Companion = new Companion();

    /**
     * Accessors of the shared state, in the form the Java callers use.
     */
    public static final class Companion {
        private Companion() {
        }

        public File getMasterVideoFile() {
            return masterVideoFile;
        }

        public void setMasterVideoFile(File file) {
            masterVideoFile = file;
        }

        public File getMasterAudioFile() {
            return masterAudioFile;
        }

        public void setMasterAudioFile(File file) {
            masterAudioFile = file;
        }

        public float getHeight() {
            return height;
        }

        public void setHeight(float value) {
            height = value;
        }

        public float getWidth() {
            return width;
        }

        public void setWidth(float value) {
            width = value;
        }

        public int getMediaWidth() {
            return mediaWidth;
        }

        public void setMediaWidth(int value) {
            mediaWidth = value;
        }

        public int getMediaHeight() {
            return mediaHeight;
        }

        public void setMediaHeight(int value) {
            mediaHeight = value;
        }

        public float getMediaLengthInSeconds() {
            return mediaLengthInSeconds;
        }

        public void setMediaLengthInSeconds(float value) {
            mediaLengthInSeconds = value;
        }
    }

    /**
     * Null before onResume, after onPause and whenever initializePlayer returns early, so every
     * caller checks it.
     */
    public SimpleExoPlayer exoPlayer;
    public EPlayerView ePlayerView;
    public ImageView playPauseButton;
    public TextView tvSave;
    public TextView textView;
    public ImageButton add_music;
    public ImageButton cancel_action;
    public ImageView gifImageViewglide;
    public ProgressBar progressBar;
    public RelativeLayout dragedItViewbackground;
    /**
     * Created with no Looper argument, so posted work runs on the thread that built the fragment;
     * overlayOnVideo posts the editor's results here.
     */
    public Handler handler = new Handler();
    public MasterProcessorEffects masterProcessorEffects;
    /**
     * Starts at "0", so a first request to hide the GIF is a no-op; afterwards it holds the last
     * name passed to displaythisanimationFilter.
     */
    private String shownEffect = "0";

    /**
     * The music track and the recorded voice, played beside the (then muted) video.
     */
    public MediaPlayer mediaplayer;
    public MediaPlayer mediaplayer2;

    /**
     * Timeline segments marked in the effects, filter and speed panels.
     */
    public ArrayList<LayoutSeekListPOJO> arrayListLinearLayout = new ArrayList<>();
    public ArrayList<LayoutSeekListPOJO> arrayListLinearLayoutFilter = new ArrayList<>();
    public ArrayList<LayoutSeekListPOJO> arrayListSpeelLayout = new ArrayList<>();

    /**
     * Width in px of the segment being marked, its start on the timeline, and the flag that ends
     * the marking loops.
     */
    public int newColor = 0;
    public int time_local = 0;
    public int time_local_new = -1;
    public boolean breakColorThread = false;
    public String selectedfilename = "";
    /**
     * Passed to ContextCompat.getDrawable in saveClipArt, so it must hold a drawable resource id.
     */
    public int selectedStickerPosition;
    /**
     * Set by videoOption each time a panel opens.
     */
    public String selectedOption = "";

    /**
     * Window and position that releasePlayer saves and initializePlayer seeks back to;
     * reInitPlayer and releasePlayerZero zero them.
     */
    public int currentWindow = 0;
    public long playbackPosition = 0;
    /**
     * Read from the activity's intent in onCreateView; false when the extra is absent or the
     * fragment has no activity.
     */
    public boolean fromThumbnail = false;
    public boolean waterMarkEnable = false;

    /**
     * Shown by runSpeedJob and overlayOnVideo and dismissed by onFinish; each new job replaces the
     * reference.
     */
    private android.app.ProgressDialog progressDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the views and gives each control its listener only if the layout produced that
        // view. It then fills mediaWidth, mediaHeight and mediaLengthInSeconds from the current
        // master video before anything can scale an overlay.
        View view = inflater.inflate(R.layout.fragment_master_processor, container, false);
        // A fresh panel object on every view creation; addmargintoview talks to this one.
        masterProcessorEffects = new MasterProcessorEffects();
        ePlayerView = view.findViewById(R.id.player_view);
        playPauseButton = view.findViewById(R.id.play_pause_button);
        tvSave = view.findViewById(R.id.tv_save);
        textView = view.findViewById(R.id.text_view);
        add_music = view.findViewById(R.id.add_music);
        cancel_action = view.findViewById(R.id.cancel_action);
        gifImageViewglide = view.findViewById(R.id.gif_image_view);
        progressBar = view.findViewById(R.id.progress_bar);
        dragedItViewbackground = view.findViewById(R.id.draged_edit_view_background);

        if (getActivity() != null) {
            fromThumbnail = getActivity().getIntent().getBooleanExtra("fromThumbnail", false);
        }
        if (playPauseButton != null) {
            playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
        }
        if (tvSave != null) {
            tvSave.setOnClickListener(new ExportVideoClickListener(this));
        }
        if (cancel_action != null) {
            // Cancel goes through the activity's back handling instead of closing anything here.
            cancel_action.setOnClickListener(v -> requireActivity().onBackPressed());
        }
        retriveMediaWidthHeight();
        return view;
    }

    @Override
    public void onResume() {
        // Pairs with onPause: each return to the screen prepares the master video again at the
        // position saved on pause.
        super.onResume();
        initializePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the position before the player goes. The music players are only paused, and
        // onResume does not start them again; playvideo does.
        releasePlayer();
        if (mediaplayer != null && mediaplayer.isPlaying()) {
            mediaplayer.pause();
        }
        if (mediaplayer2 != null && mediaplayer2.isPlaying()) {
            mediaplayer2.pause();
        }
    }

    public ImageView getPlayPauseButton() {
        return playPauseButton;
    }

    public ImageButton getAdd_music() {
        return add_music;
    }

    public TextView getTvSave() {
        return tvSave;
    }

    public void initializePlayer() {
        initializePlayer(false);
    }

    /**
     * Plays the master video in a loop from the saved window and position. With fromFilter the
     * player is rebuilt on the filter panel's view, so the old one is released first.
     */
    public void initializePlayer(boolean fromFilter) {
        // Releasing first also stores the position, so the rebuilt player resumes there.
        if (fromFilter) {
            releasePlayer();
        }
        // Leaves exoPlayer null when there is nothing to play or the fragment is detached;
        // playvideo and isPlaying cope with that.
        if (masterVideoFile == null || getContext() == null) {
            return;
        }
        // An existing player is reused and only gets a fresh media source below.
        if (exoPlayer == null) {
            exoPlayer = ExoPlayerFactory.newSimpleInstance(getContext(), new DefaultRenderersFactory(getContext()),
                    new DefaultTrackSelector(), new DefaultLoadControl());
            if (ePlayerView != null) {
                ePlayerView.setSimpleExoPlayer(exoPlayer);
            }
        }
        // prepare with resetPosition true starts at zero, so the seek to the saved window and
        // position has to come after it.
        exoPlayer.prepare(buildMediaSource(Uri.fromFile(masterVideoFile)), true, false);
        // Loops the whole video, so playback never ends on its own.
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        exoPlayer.seekTo(currentWindow, playbackPosition);
        exoPlayer.setPlayWhenReady(true);
    }

    private MediaSource buildMediaSource(Uri uri) {
        // Reads the local file through a default data source; ExtractorMediaSource handles a
        // single progressive file such as an mp4.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), "CitizenChat"));
        return new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    }

    /**
     * Keeps the position, so initializePlayer resumes where playback stopped.
     */
    private void releasePlayer() {
        if (exoPlayer != null) {
            // Position and window must be read before release. Setting the field to null
            // afterwards is what makes initializePlayer build a new player.
            playbackPosition = exoPlayer.getCurrentPosition();
            currentWindow = exoPlayer.getCurrentWindowIndex();
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    /**
     * Starts the master video again from the beginning, e.g. after a panel was cancelled or an
     * edit replaced the master video.
     */
    public void reInitPlayer() {
        releasePlayer();
        // Zeroed after releasePlayer, which would otherwise have stored the current position over
        // them.
        playbackPosition = 0;
        currentWindow = 0;
        initializePlayer();
    }

    public void playvideo() {
        // May still leave exoPlayer null if there is no master video or no context.
        if (exoPlayer == null) {
            initializePlayer();
        }
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
        }
        // Music and voice start only if loaded and not already playing, keeping them in step with
        // the video.
        if (mediaplayer != null && !mediaplayer.isPlaying()) {
            mediaplayer.start();
        }
        if (mediaplayer2 != null && !mediaplayer2.isPlaying()) {
            mediaplayer2.start();
        }
    }

    public void pausevideo() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
        if (mediaplayer != null && mediaplayer.isPlaying()) {
            mediaplayer.pause();
        }
        if (mediaplayer2 != null && mediaplayer2.isPlaying()) {
            mediaplayer2.pause();
        }
    }

    public boolean isPlaying() {
        // False when no player exists.
        return exoPlayer != null && exoPlayer.isPlaying();
    }

    /**
     * A panel opened; playback stops while it is edited.
     */
    public void videoOption(String option) {
        selectedOption = option;
        pausevideo();
    }

    /**
     * The volume panel hands over its two prepared players (music and voice); both start from the
     * beginning together with the video.
     */
    public void releasePlayerZero(MediaPlayer mainMusic, MediaPlayer extraMusic) {
        // Both players must be non-null and already prepared. The saved position is zeroed for the
        // next initializePlayer, but the running ExoPlayer is not moved here.
        mediaplayer = mainMusic;
        mediaplayer2 = extraMusic;
        playbackPosition = 0;
        currentWindow = 0;
        mediaplayer.seekTo(0);
        mediaplayer.start();
        mediaplayer2.seekTo(0);
        mediaplayer2.start();
    }

    /**
     * The given file becomes the master audio and plays in a loop beside the video.
     */
    public void changeaudio(File audioFile) {
        // Set before loading, so it names the new file even when loading below fails.
        masterAudioFile = audioFile;
        try {
            if (mediaplayer == null) {
                mediaplayer = new MediaPlayer();
            } else {
                // reset returns a used player to its idle state, which setDataSource requires.
                mediaplayer.reset();
            }
            mediaplayer.setDataSource(audioFile.getAbsolutePath());
            mediaplayer.setLooping(true);
            // Synchronous prepare: the file is loaded before start, and a failure lands in the
            // catch with the player left unstarted.
            mediaplayer.prepare();
            mediaplayer.start();
        } catch (Exception e) {
            Log.e(TAG, "changeaudio: " + e.getMessage());
        }
    }

    /**
     * The recorded voice-over replaces the video's sound: it becomes the master audio and the video
     * plays muted beside it.
     */
    public void saveMp3OverVideo(File recordedAudio) {
        changeaudio(recordedAudio);
        if (exoPlayer != null) {
            // The mute applies to the current player object only; one built after a releasePlayer
            // starts at full volume.
            exoPlayer.setVolume(0f);
        }
    }

    /**
     * Keeps the levels chosen in the volume panel (0 to 100) for the music track and the voice.
     */
    public void mergeAudioWithVolume(File recordedAudio, File musicAudio, int musicVolume, int voiceVolume) {
        changeaudio(musicAudio);
        // Panel levels 0 to 100 become MediaPlayer volumes 0 to 1, e.g. 80 gives 0.8 on both
        // channels.
        mediaplayer.setVolume(musicVolume / 100f, musicVolume / 100f);
        // Without a recorded voice, mediaplayer2 keeps whatever it had. The voice, unlike the
        // music, does not loop.
        if (recordedAudio != null) {
            try {
                if (mediaplayer2 == null) {
                    mediaplayer2 = new MediaPlayer();
                } else {
                    mediaplayer2.reset();
                }
                mediaplayer2.setDataSource(recordedAudio.getAbsolutePath());
                mediaplayer2.prepare();
                mediaplayer2.setVolume(voiceVolume / 100f, voiceVolume / 100f);
                mediaplayer2.start();
            } catch (Exception e) {
                Log.e(TAG, "mergeAudioWithVolume: " + e.getMessage());
            }
        }
    }

    public void fastForwardProcess() {
        // Fast-forward and slow-mo pass the same two values swapped: here "0.5" as playbackSpeed
        // and "2.0" as tempo, for slow-mo "2" and "0.5".
        runSpeedJob("0.5", "2.0");
    }

    public void slowMoProcess() {
        runSpeedJob("2", "0.5");
    }

    /**
     * The job types of VideoEditor have no reverse; the master video stays as it is.
     */
    public void reverseProcess() {
        Log.i(TAG, "reverseProcess: no reverse job, the video is kept");
    }

    /**
     * Speed change of the whole master video (job type 5): playbackSpeed stretches the frames,
     * tempo the sound.
     */
    private void runSpeedJob(String playbackSpeed, String tempo) {
        // Returns before the dialog is shown, so nothing is left to dismiss.
        if (masterVideoFile == null || getContext() == null) {
            return;
        }
        progressDialog = ProgressDialogUtil.show(getContext(), "Processing", "Wait while processing video...");
        // Each job writes to a new file; the master file is replaced only when onSuccess receives
        // this output.
        File out = Utils.INSTANCE.createVideoFile(getContext());
        // Results come back through this fragment's callback methods: onSuccess makes the output
        // the master video, and onFinish, when called, dismisses the dialog.
        VideoEditor.Companion.with(getContext())
                .setType(5)
                .setFile(masterVideoFile)
                .setOutputPath(out.getAbsolutePath())
                .setIsHavingAudio(true)
                .setSpeedTempo(playbackSpeed, tempo, 0f, 0f, mediaLengthInSeconds)
                .setCallback(this)
                .main();
    }

    /**
     * Reads size and length of the master video into the shared state.
     */
    public void retriveMediaWidthHeight() {
        // Without a master video, the shared size and length keep their old values.
        if (masterVideoFile == null) {
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(masterVideoFile.getAbsolutePath());
            String w = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String h = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Parsed in order width, height, length. A number that fails to parse ends the block,
            // so the fields after it keep their old values; e.g. a bad width leaves height and
            // length unchanged.
            if (w != null) mediaWidth = Integer.parseInt(w);
            if (h != null) mediaHeight = Integer.parseInt(h);
            // Metadata gives milliseconds; dividing by 1000f keeps the fraction.
            if (d != null) mediaLengthInSeconds = Long.parseLong(d) / 1000f;
        } catch (Exception e) {
            Log.e(TAG, "retriveMediaWidthHeight: " + e.getMessage());
        } finally {
            try {
                // Released in finally so the retriever is freed on every path; a failure to
                // release is ignored.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public void addmargintoview(int height) {
        if (masterProcessorEffects != null) {
            masterProcessorEffects.addmargintoview(height);
        }
    }

    /**
     * A new file for the copy saved to the phone, in the public Movies folder.
     */
    public File createSaveVideoFile() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "CitizenChat");
        // The result of mkdirs is not checked; it also returns false when the folder already
        // exists.
        dir.mkdirs();
        // Names differ only to the second, so two calls in the same second give the same file.
        // Locale.US keeps the digits in ASCII whatever the device language.
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return new File(dir, "VID_" + stamp + ".mp4");
    }

    /**
     * With watermarking on, the saved copy goes through the editor first; the copy is then listed
     * in the gallery and the video posted.
     */
    public void applywatermark() {
        if (masterVideoFile == null || getContext() == null) {
            return;
        }
        // The saved copy goes to the public Movies folder; masterVideoFile itself is not changed.
        File videofile = createSaveVideoFile();
        VideoHandle.EpEditor.exec(new VideoHandle.EpVideo(masterVideoFile.getAbsolutePath()),
                new VideoHandle.EpEditor.OutputOption(videofile.getAbsolutePath()), new VideoHandle.OnEditorListener() {
                    @Override
                    public void onSuccess() {
                        if (getContext() != null) {
                            // Lists the new file in the gallery before leaving the screen.
                            Utils.INSTANCE.refreshGallery(videofile.getAbsolutePath(), getContext());
                        }
                        postVideo();
                    }

                    @Override
                    public void onFailure() {
                        // On failure nothing is posted and the editor stays open.
                        Log.e(TAG, "applywatermark failed");
                    }

                    @Override
                    public void onProgress(float progress) {
                    }
                });
    }

    /**
     * Hands the master video back to the screen that opened the editor.
     */
    public void postVideo() {
        // Only a result code is set, with no Intent data; does nothing once the fragment is
        // detached.
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(RESULT_POST_VIDEO);
            activity.finish();
        }
    }

    /**
     * Clears the marked segments once the filter panel's choices are taken.
     */
    public void performFilterActionTimeline() {
        arrayListLinearLayoutFilter.clear();
        // Playback then starts again from zero.
        reInitPlayer();
    }

    /**
     * The clip art chosen in the sticker panel (selectedStickerPosition) goes into the video, in
     * the window between the range bar's thumbs (rangeL and rangeR of its width in px).
     */
    public void saveClipArt(float rangeL, float rangeR, int width) {
        if (getContext() == null) {
            return;
        }
        android.graphics.drawable.Drawable drawable = androidx.core.content.ContextCompat.getDrawable(getContext(), selectedStickerPosition);
        // No drawable means no edit.
        if (drawable == null) {
            return;
        }
        // A square a quarter of the video width, at least 1 px, centred. For a 1080 by 1920 video
        // the side is 270 and the corner lands at 405, 825.
        int size = Math.max(1, mediaWidth / 4);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(new Canvas(bitmap));
        overlayOnVideo(bitmap, (mediaWidth - size) / 2, (mediaHeight - size) / 2, rangeL, rangeR, width);
    }

    /**
     * The text sticker goes into the video where it stands on the screen, in the window between
     * the range bar's thumbs.
     */
    public void saveTextOverlay(StickerTextView sticker, float rangeL, float rangeR, int width) {
        // overlayView takes the bitmap and position before the sticker is removed from its parent,
        // so this order is needed.
        overlayView(sticker, rangeL, rangeR, width);
        if (sticker.getParent() instanceof ViewGroup) {
            ((ViewGroup) sticker.getParent()).removeView(sticker);
        }
    }

    /**
     * The poll sticker goes into the video where it stands, for the whole video.
     */
    public void savePollData(StickerRelativeView pollLayout) {
        // Range 0 to 1 over a bar width of 1 gives 0 s to mediaLengthInSeconds, the whole video;
        // the poll stays on screen.
        overlayView(pollLayout, 0f, 1f, 1);
    }

    private void overlayView(View view, float rangeL, float rangeR, int width) {
        // A view not yet laid out has zero size and would give an empty bitmap, so it is skipped.
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Screen px to video px.
        float scaleX = this.width > 0 ? mediaWidth / this.width : 1f;
        float scaleY = height > 0 ? mediaHeight / height : 1f;
        bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (view.getWidth() * scaleX)),
                Math.max(1, (int) (view.getHeight() * scaleY)), true);
        // getX and getY include the view's translation and are relative to its parent.
        overlayOnVideo(bitmap, (int) (view.getX() * scaleX), (int) (view.getY() * scaleY), rangeL, rangeR, width);
    }

    /**
     * Draws the picture over the master video; the result becomes the new master video. The
     * picture shows only in the window (seconds) between the range bar's thumbs.
     */
    private void overlayOnVideo(Bitmap bitmap, int x, int y, float rangeL, float rangeR, int barWidth) {
        if (masterVideoFile == null || getContext() == null) {
            return;
        }
        // The picture is saved as PNG first because the editor draws from a file path; a write
        // failure returns before any dialog.
        File picture = Utils.INSTANCE.createImageFile(getContext());
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            Log.e(TAG, "overlayOnVideo: " + e.getMessage());
            return;
        }
        // Range bar px to seconds: e.g. a 1000 px bar, thumbs at 250 and 750 and a 20 s video give
        // 5 s to 15 s. A bar width of zero or less means the whole video.
        float start = barWidth > 0 ? rangeL / barWidth * mediaLengthInSeconds : 0f;
        float end = barWidth > 0 ? rangeR / barWidth * mediaLengthInSeconds : mediaLengthInSeconds;
        Log.i(TAG, "overlay from " + start + " s to " + end + " s");
        File out = Utils.INSTANCE.createVideoFile(getContext());
        progressDialog = ProgressDialogUtil.show(getContext(), "Processing", "Wait while processing video...");
        VideoHandle.EpVideo video = new VideoHandle.EpVideo(masterVideoFile.getAbsolutePath());
        // The start is cut down and the end rounded up to whole seconds, so 4.3 to 9.2 s becomes 4
        // to 10 s.
        video.addDraw(new VideoHandle.EpDraw(picture.getAbsolutePath(), x, y, bitmap.getWidth(), bitmap.getHeight(), false,
                (int) start, (int) Math.ceil(end)));
        VideoHandle.EpEditor.exec(video, new VideoHandle.EpEditor.OutputOption(out.getAbsolutePath()), new VideoHandle.OnEditorListener() {
            @Override
            public void onSuccess() {
                // onSuccess rebuilds the player, so it runs on the handler's thread rather than on
                // whatever thread the editor calls back on; onFinish then closes the dialog.
                handler.post(() -> {
                    MasterProcessorFragment.this.onSuccess(out, "overlay");
                    MasterProcessorFragment.this.onFinish();
                });
            }

            @Override
            public void onFailure() {
                // On failure the master video stays as it was; only the dialog is closed.
                handler.post(() -> {
                    Log.e(TAG, "overlay failed");
                    MasterProcessorFragment.this.onFinish();
                });
            }

            @Override
            public void onProgress(float progress) {
            }
        });
    }

    /**
     * Shows the effect GIF named by its file path over the video while the timeline passes its
     * segment; "0" hides it.
     */
    public void displaythisanimationFilter(String name) {
        // The same name twice does nothing, so the GIF is not reloaded while the timeline stays
        // inside one segment.
        if (gifImageViewglide == null || name.equals(shownEffect)) {
            return;
        }
        shownEffect = name;
        if ("0".equals(name)) {
            gifImageViewglide.setVisibility(View.GONE);
        } else {
            gifImageViewglide.setVisibility(View.VISIBLE);
            // Glide.with(this) ties the load to the fragment's lifecycle.
            com.bumptech.glide.Glide.with(this).asGif().load(new File(name)).into(gifImageViewglide);
        }
    }

    @Override
    public void onProgress(@NonNull String progress) {
    }

    /**
     * An edit finished: its output is the new master video.
     */
    @Override
    public void onSuccess(@NonNull File convertedFile, @NonNull String type) {
        // The type is ignored: every job's output replaces the master video the same way. Size and
        // length are read before the restart, so later overlays and speed jobs use the new file's
        // numbers.
        masterVideoFile = convertedFile;
        retriveMediaWidthHeight();
        reInitPlayer();
    }

    @Override
    public void onSuccessGifAdded(@NonNull File convertedFile, @NonNull String type) {
        // Takes the same path as any other finished edit.
        onSuccess(convertedFile, type);
    }

    @Override
    public void onFailure(@NonNull Exception error) {
        // The master video stays as it was; closing the dialog is left to onFinish.
        Log.e(TAG, "edit failed: " + error.getMessage());
    }

    @Override
    public void onNotAvailable(@NonNull Exception error) {
        Log.e(TAG, "editor not available: " + error.getMessage());
    }

    @Override
    public void onFinish() {
        // The isShowing check makes repeated calls harmless.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
