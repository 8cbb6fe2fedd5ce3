/*
 * Runs a camera screen that records a video in one or more pause/resume segments, with or without
 * a chosen music track played at one of four speeds, and then hands the result to
 * VideoEditActivity. pausePlayButtonClick starts, pauses and resumes CameraView video snapshots,
 * and finished segments are appended to recordedVideoFiles in Listener.onVideoTaken. A single
 * Handler drives either a 30-second timer when there is no music or a once-a-second progress
 * update from the MediaPlayer, and the end of either leads into processing. downloadComplete then
 * merges the segments or processes the single file through VideoEditor, and its onSuccess callback
 * opens the editor for request 201, whose return resets the session in onActivityResult. Filter
 * sheets, flash, camera toggle, a three-second countdown start and an option panel built from
 * Option and OptionView complete the controls.
 */
package com.alranix.citizenchat.tiktok.recordingfilter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.filepicker.FilePickerBuilder;
import com.alranix.citizenchat.tiktok.fragments.MasterProcessorFragment;
import com.alranix.citizenchat.tiktok.musicfiles.MusicActivity;
import com.alranix.citizenchat.tiktok.musicfiles.model.MusicFile;
import com.alranix.citizenchat.tiktok.recordingfilter.Adapter.FilterItemAdapter;
import com.alranix.citizenchat.tiktok.recordingfilter.Adapter.FilterItemModel;
import com.alranix.citizenchat.tiktok.tiktok.VideoEditor;
import com.alranix.citizenchat.tiktok.tiktok.fragments.AddMusicFragment;
import com.alranix.citizenchat.tiktok.tiktok.interfaces.FFMpegCallback;
import com.alranix.citizenchat.tiktok.tiktok.retrofitapiandmodel.Model.MusicResponse;
import com.alranix.citizenchat.tiktok.tiktok.retrofitapiandmodel.RetroFitController;
import com.alranix.citizenchat.tiktok.tiktok.utils.Utils;
import com.alranix.citizenchat.tiktok.videorecorder.VideoEditActivity;
import com.alranix.citizenchat.utils.ProgressDialogUtil;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.filter.Filters;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class ThumbnailActivity extends AppCompatActivity implements View.OnClickListener, OptionView.Callback,FilterItemAdapter.onFilterClick, RetroFitController.Imusicresponse, FFMpegCallback {

    /**
     * Shared logger for frame timing, message() output and camera events; the verbose level set in
     * onCreate makes the per-frame FPS lines visible.
     */
    private static final CameraLogger LOG = CameraLogger.create("DemoApp");
    /**
     * When true, onCreate installs a frame processor that only logs the inter-frame delay and FPS
     * and leaves the frames unchanged.
     */
    private static final boolean USE_FRAME_PROCESSOR = true;
    private static final boolean DECODE_BITMAP = false;
    RecyclerView effects_recycler_view;
    LinearLayout filter_bottom_sheet;
    FilterItemAdapter filterItemAdapter;
    ImageView filter_view_close_btn;
    SeekBar mainprogressbar;
    Button nextstep;
    LinearLayout speedlayout;
    ImageButton cameraFlashButton;
    ImageButton cameraPaintButton;
    ImageButton stopWatchButton;
    ImageButton cameraBeautyButton;
    ImageButton captureVideoSnapshot;
    private CameraView camera;
    private ViewGroup controlPanel;
    private long mCaptureTime;
    ImageButton togglecameraButton;
    private int mCurrentFilter = 0;
    /**
     * Every CameraView filter in enum order; the filter sheets and itemClick address filters by
     * their index in this array.
     */
    private final Filters[] mAllFilters = Filters.values();
    /**
     * Segments of the current recording session in capture order. downloadComplete merges them
     * when there is more than one, and the list is cleared on cancel, when new music is picked and
     * when the editor returns.
     */
    private ArrayList<File> recordedVideoFiles = new ArrayList<File>();
    /**
     * Speed factor that matches the audio URL prepared last ("1.5", "1.0", "0.75" or "0.5"). It is
     * passed as the first tempo argument to VideoEditor.setSpeedTempo and reset to "1.0" in
     * response().
     */
    private String playback="1.0";
    LinearLayout changefilterButton;
    ImageView openVideoButton;
    FilePickerBuilder pickerBuilder;
    ArrayList<String> photoPaths = null;
    ArrayList<String> audioPaths = null;
    private View mToggleButton;
    /**
     * Player for the chosen music; null means no music, which switches recording to the 30-second
     * timer. It is started in onVideoRecordingStart and paused in onVideoTaken, so audio runs only
     * while a segment records.
     */
    private MediaPlayer audioMediaPlayer;
    ProgressDialog progressDialog;
    boolean frontFacingCamera = false;
    /**
     * File that the current or latest segment is written to. A new one is created on each start or
     * resume, and onVideoTaken keeps only a result whose file equals it.
     */
    private File recordedVideoFile;
    ImageButton add_music;
    /**
     * False until the first segment of a session starts; pausePlayButtonClick uses it to choose
     * between session setup and pause/resume toggling. It is set back to false only when new music
     * is picked.
     */
    boolean firsttime=false;
    /**
     * When true, the loadtimer loop stops rescheduling itself. It is set on pause, cancel and
     * next, and cleared when recording starts or resumes without music.
     */
    boolean stopTimerWithoutMusic = false;
    /**
     * One main-thread handler shared by the timer loop and the music progress loop, so
     * removeCallbacksAndMessages(null) on it cancels whichever loop is pending.
     */
    private final Handler mHandler = new Handler();
    /**
     * Elapsed milliseconds counted by the no-music timer in steps of 1000. It carries across
     * pauses, so the 30-second limit covers all segments together, and it is reset only when the
     * editor returns with request 201.
     */
    int mCurrentPosition = 0;
    /**
     * audiocomplete marks that the music track ended and audiocompletewithoutmusicfile that the
     * 30-second timer ran out; onVideoTaken moves on to processing only when the flag for the
     * current mode is set.
     */
    Boolean audiocomplete=false,audiocompletewithoutmusicfile=false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme and window feature are applied before setContentView, because Android requires
        // requestWindowFeature to be called before content is added.
        setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_camera);
        // Camera logs anything at LEVEL or higher.
        CameraLogger.setLogLevel(CameraLogger.LEVEL_VERBOSE);

        captureVideoSnapshot = findViewById(R.id.captureVideoSnapshot);

        camera = findViewById(R.id.camera);
        // Binding the camera to the activity lifecycle lets CameraView open and close itself with
        // the activity's resume and pause.
        camera.setLifecycleOwner(this);
        camera.addCameraListener(new Listener());

        if (USE_FRAME_PROCESSOR) {
            camera.addFrameProcessor(new FrameProcessor() {
                // Seeded with the creation time, so the first logged delay is measured from when
                // this processor was added.
                private long lastTime = System.currentTimeMillis();

                @Override
                @WorkerThread
                public void process(@NonNull Frame frame) {
                    long newTime = frame.getTime();
                    // Delay is the gap between consecutive frame timestamps and FPS is 1000 /
                    // delay, so a 33 ms gap logs 30; a zero gap logs 0 to avoid dividing by zero.
                    long delay = newTime - lastTime;
                    lastTime = newTime;
                    LOG.v("Frame delayMillis:", delay, "FPS:", delay == 0 ? 0 : 1000 / delay);
                }
            });
        }


        findViewById(R.id.captureVideo).setOnClickListener(this);
        findViewById(R.id.captureVideoSnapshot).setOnClickListener(this);
        findViewById(R.id.toggleCamera).setOnClickListener(this);
        effects_recycler_view = findViewById(R.id.effects_recycler_view);
        filter_bottom_sheet = findViewById(R.id.filter_bottom_sheet);
        filter_view_close_btn = findViewById(R.id.filter_view_close_btn);
        mainprogressbar = findViewById(R.id.mainprogressbar);

        findViewById(R.id.camera_paint).setOnClickListener(view -> {
            ArrayList<FilterItemModel> filterItemModelList  = new ArrayList();
            for (int i = 0; i < mAllFilters.length; i++) {
                // Index 8 is left out of this grid and offered only by the beauty button below,
                // which pairs it with index 0. Each model keeps its own index i, so entries after
                // the gap keep their Filters position.
                if (i!=8) {
                    FilterItemModel filterItemModel = new FilterItemModel("http://asd", mAllFilters[i].toString(), i);
                    filterItemModelList.add(filterItemModel);
                }

            }
            // The next button is hidden while a filter sheet is open; closing the sheet shows it
            // again only if segments have been recorded.
            nextstep.setVisibility(View.GONE);
            changeCurrentGridFilter(filterItemModelList);

        });

        // The beauty button shows just two choices, filters 0 and 8, in the horizontal strip
        // instead of the grid.
        findViewById(R.id.camera_beauty).setOnClickListener(view -> {
            ArrayList<FilterItemModel> filterItemModelList  = new ArrayList();

            FilterItemModel filterItemModel = new FilterItemModel("http://asd", mAllFilters[0].toString(),0);
            filterItemModelList.add(filterItemModel);
            FilterItemModel filterItemModel1 = new FilterItemModel("http://asd", mAllFilters[8].toString(),8);
            filterItemModelList.add(filterItemModel1);

            nextstep.setVisibility(View.GONE);
            changeCurrentFilter(filterItemModelList);

        });

        filter_view_close_btn.setOnClickListener(view -> {
            filter_bottom_sheet.setVisibility(View.GONE);
            if (recordedVideoFiles.size()>0){
                nextstep.setVisibility(View.VISIBLE);
            }
        });



        pickerBuilder =  FilePickerBuilder.getInstance();


        // init_listener must run before the handlers below, because it assigns nextstep,
        // speedlayout, openVideoButton and the other buttons that the cancel and next handlers
        // use.
        init_listener();
        // The controller is built with this activity and is what the next and onVideoTaken paths
        // call to fetch the normal-speed audio for merging.
        controller = new RetroFitController(this);
        controller.start();





        // A view holds one click listener, so this replaces the activity listener set on the same
        // view above, and the record button goes only through pausePlayButtonClick.
        captureVideoSnapshot.setOnClickListener(v -> {
            pausePlayButtonClick();
        });


        findViewById(R.id.cancel_action).setOnClickListener(v -> {
            // speedlayout is visible only when recording controls are not hidden. In that state
            // cancel leaves the screen; otherwise it stops the segment and the timer, throws away
            // the whole session and restores the idle layout.
            if (speedlayout.getVisibility() == View.VISIBLE){
                finish();
            }else {
                camera.stopVideo();
                stopTimerWithoutMusic = true;

                recordedVideoFiles.clear();
                // With recordedVideoFile cleared, the onVideoTaken for the segment stopped above
                // no longer matches it and the segment is not added back.
                recordedVideoFile = null;
                openVideoButton.setVisibility(View.VISIBLE);
                nextstep.setVisibility(View.GONE);
                captureVideoSnapshot.setImageResource(R.drawable.record_icon);
                showItemsWhileRecording();
                mainprogressbar.setProgress(0);

            }

        });

        nextstep.setOnClickListener(view -> {
            stopTimerWithoutMusic = true;
            mainprogressbar.setProgress(0);
            // With music, processing waits for the merge audio requested through the controller.
            // Without music, the last segment's duration metadata is read and processing starts
            // only when it is present.
            if (musicobject!=null){
                progressDialog =  ProgressDialogUtil.show(ThumbnailActivity.this, "Processing",
                        "Wait while Processing Video...");
                controller.loadNormalSpeedAudioForMerge(musicobject.getAudioURL());
            }else {

                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(ThumbnailActivity.this, Uri.fromFile(recordedVideoFile));
                //media file length
                String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (time != null) {
                    downloadComplete();
                } else {
                    Toast.makeText(ThumbnailActivity.this, "Record Video Of length > 5s", Toast.LENGTH_SHORT).show();
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            }
        });



    }

    /**
     * Toggles recording. The first call of a session sets the progress scale, the timer or music
     * hooks, and starts the first segment; later calls stop the running segment or start a new one
     * in a fresh file. Each segment is a video snapshot capped at 60000 ms.
     */
    void pausePlayButtonClick(){

        if (!firsttime) {
                    if (audioMediaPlayer != null) {
                        int finalTime = audioMediaPlayer.getDuration();
                        // With music the bar counts seconds, so a 45000 ms track gives a max of
                        // 45.
                        mainprogressbar.setMax(finalTime / 1000);
                    } else {
                        stopTimerWithoutMusic = false;
                        // Without music the bar counts milliseconds up to 30000, matching the 1000
                        // ms steps that loadtimer adds.
                        mainprogressbar.setMax(30000);
                        loadtimer();
                    }
                    // loadmusic(false) only installs the completion listener and progress loop;
                    // the track starts in onVideoRecordingStart once the camera is actually
                    // recording.
                    loadmusic(false);
                    firsttime = true;
                    recordedVideoFile = Utils.INSTANCE.createVideoFile(ThumbnailActivity.this);
                    // This check skips the hide animation when the countdown has already hidden
                    // the controls.
                    if (speedlayout.getVisibility()==View.VISIBLE){
                        hideItemsWhileRecording();
                    }
                    camera.takeVideoSnapshot(recordedVideoFile,60000);
                    captureVideoSnapshot.setImageResource(R.drawable.pause_icon_drawable_red);
        }

        else {

            // Stopping hands the segment to onVideoTaken. Without music the flag halts the timer
            // loop, so the elapsed time freezes until resume.
            if (camera.isTakingVideo()) {
                captureVideoSnapshot.setImageResource(R.drawable.record_icon);
                camera.stopVideo();
                showItemsWhileRecording();
                if (audioMediaPlayer == null){
                    stopTimerWithoutMusic =true;
                }

                // Once a segment exists, the gallery button gives way to the next button.
                openVideoButton.setVisibility(View.GONE);
                nextstep.setVisibility(View.VISIBLE);
            }else{
                captureVideoSnapshot.setImageResource(R.drawable.pause_icon_drawable_red);
                // Resuming writes to a new file so earlier segments stay intact; without music the
                // timer restarts from the saved mCurrentPosition.
                recordedVideoFile = Utils.INSTANCE.createVideoFile(ThumbnailActivity.this);
                camera.takeVideoSnapshot(recordedVideoFile,60000);
                if (audioMediaPlayer == null){
                    stopTimerWithoutMusic =false;
                    loadtimer();
                }
                if (speedlayout.getVisibility()==View.VISIBLE){
                    hideItemsWhileRecording();
                }

            }

        }
    }



    /**
     * Wires the countdown, speed, flash, gallery and music buttons, builds the option panel, and
     * assigns the button fields that onCreate and the recording code use afterwards.
     */
    private void init_listener() {

        // Countdown start: hides the controls, shows 3, 2 and 1 one second apart, then starts
        // recording unless the camera is already recording.
        findViewById(R.id.stop_watch).setOnClickListener(view1 -> {
                    if (audioMediaPlayer != null) {
                        int finalTime = audioMediaPlayer.getDuration();
                        mainprogressbar.setMax(finalTime / 1000);
                    }
                    hideItemsWhileRecording();
                    LinearLayout countdownlayout = findViewById(R.id.countdownlayout);
                    countdownlayout.setVisibility(View.VISIBLE);
                    // The loop runs on a background thread so Thread.sleep(1000) does not block
                    // the UI; each tick posts the new number and a 1000 ms fade-in to the main
                    // thread.
                    new Thread(() -> {
                        for (int i = 0; i < 3; i++) {

                            try {
                                int finalI = i;
                                runOnUiThread(() -> {
                                    TextView countdown = findViewById(R.id.countdown);
                                    // 3 - finalI shows 3, 2 and 1 for i = 0, 1 and 2.
                                    countdown.setText(3 - finalI + "");
                                    countdown.setAlpha(0f);
                                    ValueAnimator valueAnimator = ValueAnimator.ofFloat( 0f, 1f);
                                    valueAnimator.setDuration(1000);
                                    valueAnimator.setRepeatCount( 0);
                                    valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                        @Override
                                        public void onAnimationUpdate(ValueAnimator animation) {
                                            float value = ((float) animation.getAnimatedValue())
                                                    ;
                                            countdown.setAlpha(value);


                                        }
                                    });
                                    valueAnimator.start();
                                });

                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                        runOnUiThread(() -> {
                            countdownlayout.setVisibility(View.GONE);
                            // Recording starts only if the camera is idle, and
                            // pausePlayButtonClick is run back on the UI thread.
                            if (!camera.isTakingVideo()) {
                                try {
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    pausePlayButtonClick();
                                                    firsttime = true;
                                                }
                                            });

                                        }
                                    }).start();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        });
                    }).start();

                }
        );

        // Each speed button stores its factor in playback and prepares the URL the music object
        // holds for that speed; for example slow1 records "0.75" and loads getSlowurl(). Without
        // chosen music only a toast is shown.
        findViewById(R.id.fast1).setOnClickListener(view1 -> {
            playback="1.5";
            if (musicobject!=null){
                mediaPrepare(musicobject.getFasturl());
            }else {
                Toast.makeText(ThumbnailActivity.this, "Please Select Any Audio", Toast.LENGTH_SHORT).show();
            }
        });

        findViewById(R.id.normal).setOnClickListener(view1 -> {
            playback="1.0";
            if (musicobject!=null){
                mediaPrepare(musicobject.getAudioURL());
            }else {
                Toast.makeText(ThumbnailActivity.this, "Please Select Any Audio", Toast.LENGTH_SHORT).show();
            }
        });

        findViewById(R.id.slow1).setOnClickListener(view1 -> {
            playback="0.75";
            if (musicobject!=null){
                mediaPrepare(musicobject.getSlowurl());
            }else {
                Toast.makeText(ThumbnailActivity.this, "Please Select Any Audio", Toast.LENGTH_SHORT).show();
            }
        });

        findViewById(R.id.slow2).setOnClickListener(view1 -> {
            playback="0.5";
            if (musicobject!=null){
                mediaPrepare(musicobject.getTooslowurl());
            }else {
                Toast.makeText(ThumbnailActivity.this, "Please Select Any Audio", Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(R.id.camera_flash).setOnClickListener(view1 -> {
            // Any flash mode other than torch switches to torch, and torch switches to off.
            if(!(camera.getFlash()==Flash.TORCH)){
                camera.setFlash(Flash.TORCH);
            }else{
                camera.setFlash(Flash.OFF);
            }
        });
        findViewById(R.id.openVideo).setOnClickListener(view1 -> {
            // Opens the picker for a single video; the choice returns with request code 123 in
            // onActivityResult.
            photoPaths = new ArrayList<>();
            pickerBuilder .setMaxCount(1)
                    .setSelectedFiles(photoPaths)
                    .setActivityTheme(R.style.LibAppTheme)
                    .showGifs(true)
                    .enableVideoPicker(true)
                    .enableImagePicker(false).pickPhoto(ThumbnailActivity.this, 123);

        });
        findViewById(R.id.add_music).setOnClickListener(view1 -> {
            Intent intent = new Intent(ThumbnailActivity.this, MusicActivity.class);
            // The music picked in MusicActivity returns with request code 200.
            startActivityForResult(intent, 200);

        });

        findViewById(R.id.switchoffonvideo).setOnClickListener(view1 -> {

        });



        controlPanel = findViewById(R.id.controls);
        // The panel's first child gets one OptionView per Option; onCameraOpened later casts every
        // child of this group to OptionView.
        ViewGroup group = (ViewGroup) controlPanel.getChildAt(0);
        List<Option<?>> options = Arrays.asList(
                // Layout
                new Option.Width(),
                new Option.Height(),
                // Engine and preview
                new Option.Mode(),
                new Option.Engine(),
                new Option.Preview(),
                // Some controls
                new Option.Flash(),
                new Option.WhiteBalance(),
                new Option.Hdr(),
                // Capture
                new Option.PictureMetering(),
                new Option.PictureSnapshotMetering(),
                new Option.PictureFormat(),
                new Option.PreviewFrameRate(),
                new Option.VideoCodec(),
                // Audio
                new Option.Audio(),
                new Option.AudioCodec(),
                // Gestures
                new Option.Pinch(),
                new Option.HorizontalScroll(),
                new Option.VerticalScroll(),
                new Option.Tap(),
                new Option.LongTap(),
                // Frame processing
                new Option.FrameProcessingFormat(),
                // Watermarks
                new Option.Grid(),
                new Option.GridColor(),
                new Option.UseDeviceOrientation()
        );

        // One divider flag per option, read by position, so this list has to stay in step with
        // options and be at least as long.
        List<Boolean> dividers = Arrays.asList(
                false, true,
                false, false, true,
                false, false, false, false, false, true,
                false, false, false, true,
                false, false, false, false, true,
                false, false, true, true,
                false, false, true
        );

        for (int i = 0; i < options.size(); i++) {
            OptionView view = new OptionView<>(ThumbnailActivity.this);
            //noinspection unchecked
            view.setOption(options.get(i), this);
            view.setHasDivider(dividers.get(i));
            group.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        controlPanel.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                    }
                });


        // These fields are assigned only here, at the end of init_listener, which is why onCreate
        // calls init_listener before wiring nextstep.
        togglecameraButton =  findViewById(R.id.toggleCamera);
        changefilterButton = findViewById(R.id.effects_layout);
        changefilterButton.setOnClickListener(this);
        openVideoButton = findViewById(R.id.openVideo);
        nextstep = findViewById(R.id.nextstep);
        stopWatchButton = findViewById(R.id.stop_watch);
        cameraPaintButton = findViewById(R.id.camera_paint);
        cameraBeautyButton = findViewById(R.id.camera_beauty);
        cameraFlashButton = findViewById(R.id.camera_flash);
        speedlayout = findViewById(R.id.speedlayout);
        add_music = findViewById(R.id.add_music);



    }




    /**
     * Runs the no-music timer once right away and then every 1000 ms on mHandler, adding 1000 to
     * mCurrentPosition each tick. The bar shows 0, 1000 up to 29000; the tick that makes
     * mCurrentPosition 30000 sets audiocompletewithoutmusicfile and calls pausePlayButtonClick to
     * stop the segment, so onVideoTaken starts processing.
     */
    private void loadtimer() {

        audiocompletewithoutmusicfile = false;
        // Clearing pending callbacks first keeps only one loop alive, even when resume is pressed
        // several times.
        mHandler.removeCallbacksAndMessages(null);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // updating progress bar value
                if (!stopTimerWithoutMusic) {
                    mainprogressbar.setProgress(mCurrentPosition);
                    mCurrentPosition = mCurrentPosition + 1000;
                    // The exact comparison holds because the value moves only in steps of 1000
                    // from 0.
                    if (mCurrentPosition!=30000) {
                        // update timer progress again
                        mHandler.postDelayed(this, 1000);
                    }else {
                        audiocompletewithoutmusicfile =true;
                        pausePlayButtonClick();
                        mainprogressbar.setProgress(0);


                    }
                }


            }
        });

    }




    /**
     * Ties the music player to recording. The completion listener ends recording when the track
     * ends, and a loop on mHandler copies the playback position in seconds to the bar every
     * second. With a null player it does nothing beyond clearing audiocomplete.
     */
    private void loadmusic(Boolean playmusic) {
        audiocomplete = false;
        try {
            if (audioMediaPlayer == null) {
                return;
            }
            audioMediaPlayer.setOnCompletionListener(mediaPlayer -> {
                        if (audioMediaPlayer.isPlaying()) {
                            audioMediaPlayer.stop();
                            audioMediaPlayer.release();
                            audioMediaPlayer = new MediaPlayer();
                        }
                        // A finished track is marked complete and shutdown() stops the camera;
                        // onVideoTaken then sees audiocomplete and requests the merge audio.
                        audiocomplete = true;
                        shutdown();
                    }
            );
            // Removing pending callbacks cancels a running timer loop. The progress loop below
            // keeps rescheduling itself until the handler is cleared in onDestroy or by another
            // loadtimer or loadmusic call.
            mHandler.removeCallbacksAndMessages(null);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // updating progress bar value
                    if (audioMediaPlayer != null) {
                        if (audioMediaPlayer.isPlaying()) {
                            // Dividing by 1000 matches the seconds-based max, so a position of
                            // 12500 ms shows as 12.
                            int mCurrentPosition = audioMediaPlayer.getCurrentPosition() / 1000;
                            mainprogressbar.setProgress(mCurrentPosition);
                        }
                    }
                    // update timer progress again
                    mHandler.postDelayed(this, 1000);
                }
            });
            if (playmusic) {
                audioMediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when the music ends: it stops the camera and shows the processing dialog, which the
     * music branch of onVideoTaken replaces.
     */
    private void shutdown() {
        camera.stopVideo();
        progressDialog =  ProgressDialogUtil.show(this, "Processing",
                "Wait while Processing Video...");
    }



    /**
     * Loads a track into a new player without blocking, with a loading dialog that the prepared
     * listener closes. Once prepared, the bar max becomes the track length in whole seconds.
     */
    private void mediaPrepare(String url) {
        progressDialog = ProgressDialogUtil.show(this, "Loading",
                "Wait while loading your Music...");
        this.audioMediaPlayer = new MediaPlayer();
        try {
            audioMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            audioMediaPlayer.setDataSource(getApplicationContext(), Uri.parse(url));

            audioMediaPlayer.setOnPreparedListener(mediaPlayer -> {
                progressDialog.cancel();
                mainprogressbar.setMax(audioMediaPlayer.getDuration()/1000);

            });
            audioMediaPlayer.prepareAsync(); // prepare async to not block main thread
            audioMediaPlayer.setVolume(0.5f, 0.5f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void message(String content, boolean important) {
        // Important messages log as warnings with a long toast; the rest log as info with a short
        // toast.
        if (important) {
            LOG.w(content);
            Toast.makeText(this, content, Toast.LENGTH_LONG).show();
        } else {
            LOG.i(content);
            Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void itemClick(int postion) {
        // Filters work only with the GL_SURFACE preview; otherwise a warning is shown and nothing
        // changes. postion indexes mAllFilters, and each click applies a fresh filter instance.
        if (camera.getPreview() != Preview.GL_SURFACE) {
            message("Filters are supported only when preview is Preview.GL_SURFACE.", true);
            return;
        }
        Filters filter = mAllFilters[postion];
        camera.setFilter(filter.newInstance());
    }

    @Override
    public void itemFilterStart(int position, String filtername, RecyclerView recyclerView, HorizontalScrollView horizontal_filter_scroller, VideoView video_playerButton, RelativeLayout stickeredit, String txtformatted) {

    }

    @Override
    public void itemFilterStop(int position, String videoTrackString, VideoView video_playerButton) {

    }



    /**
     * Receives CameraView events and links recording results back to the session state of the
     * activity.
     */
    private class Listener extends CameraListener {

        @Override
        public void onCameraOpened(CameraOptions options) {
            ViewGroup group = (ViewGroup) controlPanel.getChildAt(0);
            // Each option view reads the opened camera's capabilities; the cast expects the group
            // to hold only OptionView children.
            for (int i = 0; i < group.getChildCount(); i++) {
                OptionView view = (OptionView) group.getChildAt(i);
                view.onCameraOpened(camera, options);
            }
        }

        @Override
        public void onCameraError(@NonNull CameraException exception) {
            super.onCameraError(exception);
        }

        @Override
        public void onPictureTaken(@NonNull PictureResult result) {
            super.onPictureTaken(result);
            // Pictures taken during recording are only reported, not opened in the preview screen.
            if (camera.isTakingVideo()) {
                message("Captured while taking video. Size=" + result.getSize(), false);
                return;
            }

            // This can happen if picture was taken with a gesture.
            long callbackTime = System.currentTimeMillis();
            // When no capture time was recorded, as with a gesture capture, a 300 ms delay is
            // assumed.
            if (mCaptureTime == 0) mCaptureTime = callbackTime - 300;
            LOG.w("onPictureTaken called! Launching activity. Delay:", callbackTime - mCaptureTime);
            // The result is handed over through a static setter rather than the intent, and
            // mCaptureTime is reset afterwards for the next picture.
            PicturePreviewActivity.setPictureResult(result);
            Intent intent = new Intent(ThumbnailActivity.this, PicturePreviewActivity.class);
            intent.putExtra("delay", callbackTime - mCaptureTime);
            startActivity(intent);
            mCaptureTime = 0;
            LOG.w("onPictureTaken called! Launched activity.");
        }


        @Override
        public void onVideoTaken(@NonNull VideoResult result) {
            super.onVideoTaken(result);
            // Every finished segment of the current session is appended here, including ones
            // stopped by a pause, before the processing below reads the list. downloadComplete
            // merges the list when it holds more than one file.
            if (result.getFile().equals(recordedVideoFile)) {
                recordedVideoFiles.add(recordedVideoFile);
            }
            // Audio pauses with each segment, so a resumed segment continues the track from where
            // recording stopped.
            if (audioMediaPlayer!=null){
                audioMediaPlayer.pause();
            }

            // With music, processing starts only after the track has ended; a manual pause just
            // keeps the segment. Without music, only the end of the timer leads on.
            if (musicobject !=null) {
                if (audiocomplete){
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    progressDialog =  ProgressDialogUtil.show(ThumbnailActivity.this, "Processing",
                            "Wait while Processing Video...");
                    controller.loadNormalSpeedAudioForMerge(musicobject.getAudioURL());
                }
            }else {
                if (audiocompletewithoutmusicfile) {
                    // The duration key checks that the last segment is readable; if it is missing,
                    // the process stops with a toast.
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(ThumbnailActivity.this, Uri.fromFile(recordedVideoFile));
                    String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    if (time != null) {
                        downloadComplete();
                    } else {
                        Toast.makeText(ThumbnailActivity.this, "Record Video Of length > 5s", Toast.LENGTH_SHORT).show();
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }

                }
            }
        }

        @Override
        public void onVideoRecordingStart() {
            super.onVideoRecordingStart();
            // Starting the track here, not when the button is pressed, means the music plays only
            // once the camera is actually recording.
            if (audioMediaPlayer!=null){
                audioMediaPlayer.start();
            }
            LOG.w("onVideoRecordingStart!");
        }

        @Override
        public void onVideoRecordingEnd() {
            super.onVideoRecordingEnd();
            LOG.w("onVideoRecordingEnd!");
        }

        @Override
        public void onExposureCorrectionChanged(float newValue, @NonNull float[] bounds, @Nullable PointF[] fingers) {
            super.onExposureCorrectionChanged(newValue, bounds, fingers);
        }

        @Override
        public void onZoomChanged(float newValue, @NonNull float[] bounds, @Nullable PointF[] fingers) {
            super.onZoomChanged(newValue, bounds, fingers);
        }
    }

    @Override
    public void onClick(View v) {
        // effects_layout opens the same grid as the paint button, minus index 8; the record
        // button's registration here is replaced in onCreate.
        switch (v.getId()) {
            case R.id.toggleCamera:{
                toggleCamera();
                break;
            }
            case R.id.captureVideo:{
                captureVideo();
                break;
            }
            case R.id.effects_layout:{
                ArrayList<FilterItemModel> filterItemModelList  = new ArrayList();
                for (int i = 0; i < mAllFilters.length; i++) {

                    if (i!=8) {


                        FilterItemModel filterItemModel = new FilterItemModel("http://asd", mAllFilters[i].toString(), i);
                        filterItemModelList.add(filterItemModel);
                    }

                }

                nextstep.setVisibility(View.GONE);
                changeCurrentGridFilter(filterItemModelList);
                break;
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Records a fixed 5000 ms video into video.mp4 in app storage and refuses in PICTURE mode or
     * while capturing. Its onVideoTaken does not add it to the session, because its file differs
     * from recordedVideoFile.
     */
    private void captureVideo() {
        if (camera.getMode() == Mode.PICTURE) {
            message("Can't record HQ videos while in PICTURE mode.", false);
            return;
        }
        if (camera.isTakingPicture() || camera.isTakingVideo()) return;

        message("Recording for 5 seconds...", true);

        camera.takeVideo(new File(getFilesDir(), "video.mp4"), 5000);
    }


    /**
     * Toggles a snapshot recording: stops one in progress, or else starts one capped at 25000 ms,
     * which needs the GL_SURFACE preview.
     */
    private void captureVideoSnapshot(File recordedVideoFile) {
        if (camera.isTakingVideo()) {
            camera.stopVideo();
            return;
        }
        if (camera.getPreview() != Preview.GL_SURFACE) {
            message("Video snapshots are only allowed with the GL_SURFACE preview.", true);
            return;
        }
        camera.takeVideoSnapshot(recordedVideoFile, 25000);

    }

    private void toggleCamera() {
        // Ignored while capturing; toggleFacing returns the new facing, which picks the toast.
        if (camera.isTakingPicture() || camera.isTakingVideo()) return;
        switch (camera.toggleFacing()) {
            case BACK:
                message("Switched to back camera!", false);
                break;

            case FRONT:
                message("Switched to front camera!", false);
                break;
        }
    }

    public  int dpToPx(int dp ) {
        // Scales by the horizontal physical dpi over the 160 dpi baseline and rounds, so at an
        // xdpi of 320 a value of 300 dp gives 600 px.
        return Math.round(dp * (getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    private RetroFitController controller;
    /**
     * The track picked in MusicActivity; null means recording without music, and it chooses
     * between the music and timer paths in next, onVideoTaken and downloadComplete.
     */
    private MusicFile musicobject;


    /**
     * Shows the filter models in a horizontal strip and slides the bottom sheet up from 250 px
     * below its place over 500 ms, making it visible on the first animation frame.
     */
    private void changeCurrentFilter(ArrayList<FilterItemModel> filterItemModel) {
        filterItemAdapter = new FilterItemAdapter(filterItemModel, ThumbnailActivity.this, null, null, null, null, null, null);
        effects_recycler_view.setLayoutManager(new LinearLayoutManager(ThumbnailActivity.this, LinearLayoutManager.HORIZONTAL, false));

        effects_recycler_view.setAdapter(filterItemAdapter);
        filter_bottom_sheet.setTranslationY(250f);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(250f, 0f);
        valueAnimator.setDuration(500);
        valueAnimator.setRepeatCount( 0);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                if (filter_bottom_sheet.getVisibility()==View.GONE){
                    filter_bottom_sheet.setVisibility(View.VISIBLE);
                }
                float value = ((float) animation.getAnimatedValue())
                        ;
                filter_bottom_sheet.setTranslationY(value);


            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }


    private void changeCurrentGridFilter(ArrayList<FilterItemModel> filterItemModel) {
        filterItemAdapter = new FilterItemAdapter(filterItemModel, ThumbnailActivity.this, null, null, null, null, null, null);
        effects_recycler_view.setLayoutManager(new GridLayoutManager(ThumbnailActivity.this,4));
        // More than four items need a second grid row, so the list gets a fixed 300 dp height;
        // with four or fewer its layout height is left as it is.
        if (filterItemModel.size()>4){
            ViewGroup.LayoutParams params = effects_recycler_view.getLayoutParams();
            params.height = dpToPx(300);
            effects_recycler_view.setLayoutParams(params);
        }


        effects_recycler_view.setAdapter(filterItemAdapter);
        filter_bottom_sheet.setTranslationY(250f);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(250f, 0f);
        valueAnimator.setDuration(500);
        valueAnimator.setRepeatCount( 0);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                if (filter_bottom_sheet.getVisibility()==View.GONE){
                    filter_bottom_sheet.setVisibility(View.VISIBLE);
                }
                float value = ((float) animation.getAnimatedValue())
                        ;
                filter_bottom_sheet.setTranslationY(value);


            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }


    @SuppressWarnings("unchecked")
    @Override
    public <T> boolean onValueChanged(Option<T> option, T value, String name) {
        // Returning false rejects the value. The SurfaceView preview only takes WRAP_CONTENT for
        // width or height, so any other size is refused with a warning; every other change is
        // applied to the camera and reported.
        if (option instanceof Option.Width || option instanceof Option.Height) {
            boolean wrapContent = (int) value == ViewGroup.LayoutParams.WRAP_CONTENT;
            boolean surface = camera.getPreview() == Preview.SURFACE;
            if (surface && !wrapContent) {
                message("The SurfaceView preview does not support width or height changes. "
                            + "The view will act as WRAP_CONTENT by default.", true);
                return false;
            }
        }

        option.set(camera, value);
        message("Changed " + option.getName() + " to " + name, false);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The camera opens only once all requested permissions are granted; an empty result array
        // also counts as granted.
        boolean valid = true;
        for (int grantResult : grantResults) {
            valid = valid && grantResult == PackageManager.PERMISSION_GRANTED;
        }
        if (valid && !camera.isOpened()) {
            camera.open();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results need RESULT_OK, while requests 200 and 201 below are handled whatever the
        // result code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == FilePickerBuilder.REQUEST_CODE_DOC) {
                audioPaths = new ArrayList<>();
                audioPaths.addAll(Objects.requireNonNull(Objects.requireNonNull(data).getStringArrayListExtra("SELECTED_DOCS")));
                if (audioPaths.size()>0){
                    // The chosen audio path is only stored and confirmed with a toast.
                    String audio = audioPaths.get(0);
                    Toast.makeText(this, "AUDIO SELECTED", Toast.LENGTH_SHORT).show();
                }
            }else if (requestCode == 123) {
                // A picked video skips recording and goes straight to the editor as the master
                // video file.
                String videopath = Objects.requireNonNull(Objects.requireNonNull(data).getStringArrayListExtra("SELECTED_PHOTOS")).get(0);
                MasterProcessorFragment.Companion.setMasterVideoFile(new File(videopath));
                Intent intent = new Intent(ThumbnailActivity.this, VideoEditActivity.class);
                intent.putExtra("fromThumbnail", true);
                startActivity(intent);
            }

        }
        if (requestCode == 200) {
            if (data != null) {
                if (Objects.requireNonNull(data).hasExtra("music_object")) {
                    // New music starts a fresh session: the track is prepared, earlier segments
                    // are dropped, any recording is stopped and firsttime is cleared, so the next
                    // press runs session setup.
                    musicobject = data.getParcelableExtra("music_object");

                    mediaPrepare(musicobject.getAudioURL());
                    recordedVideoFiles.clear();
                    mainprogressbar.setProgress(0);
                    camera.stopVideo();
                    firsttime = false;


                }
            }
        }
        // Return from the editor started in onSuccess: all session state, including the music and
        // the timer position, is cleared so a new recording can begin.
        if (requestCode == 201){

            audioMediaPlayer = null;
            recordedVideoFiles.clear();
            recordedVideoFile = null;
            mainprogressbar.setProgress(0);
            musicobject = null;
            mCurrentPosition = 0;
            openVideoButton.setVisibility(View.VISIBLE);
            nextstep.setVisibility(View.GONE);


        }
    }

    /**
     * Slides the side controls 320 px right, the effects button left and add_music up over 500 ms,
     * and shrinks the record button to 30sdp with an 80 px bottom margin. The speedlayout
     * visibility set here is what cancel and pausePlayButtonClick read as the recording state.
     */
    void hideItemsWhileRecording(){
        speedlayout.setVisibility(View.INVISIBLE);

        ValueAnimator valueAnimator = ValueAnimator.ofFloat( 0f, 320f);
        valueAnimator.setDuration(500);
        valueAnimator.setRepeatCount( 0);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            float value = ((float) animation.getAnimatedValue())
                    ;
            togglecameraButton.setTranslationX(value);
            changefilterButton.setTranslationX(value * -1f);
            openVideoButton.setTranslationX(value);
            nextstep.setTranslationX(value);
            stopWatchButton.setTranslationX(value);
            cameraPaintButton.setTranslationX(value);
            cameraBeautyButton.setTranslationX(value);
            cameraFlashButton.setTranslationX(value);
            add_music.setTranslationY(value*-1f);

        });
        valueAnimator.start();

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) captureVideoSnapshot.getLayoutParams();
        params.width = (int) getApplicationContext().getResources().getDimension(R.dimen._30sdp);
        params.height = (int) getApplicationContext().getResources().getDimension(R.dimen._30sdp);
        params.bottomMargin = 80;
        captureVideoSnapshot.setLayoutParams(params);

    }
    /**
     * Reverses hideItemsWhileRecording: controls return to zero offset and the record button goes
     * back to 60sdp with a 20 px bottom margin.
     */
    void showItemsWhileRecording(){
        speedlayout.setVisibility(View.VISIBLE);

        ValueAnimator valueAnimator = ValueAnimator.ofFloat( 320f,0f);
        valueAnimator.setDuration(500);
        valueAnimator.setRepeatCount( 0);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            float value = ((float) animation.getAnimatedValue())
                    ;
            togglecameraButton.setTranslationX(value);
            changefilterButton.setTranslationX(value * -1f);
            openVideoButton.setTranslationX(value);
            nextstep.setTranslationX(value);
            stopWatchButton.setTranslationX(value);
            cameraPaintButton.setTranslationX(value);
            cameraBeautyButton.setTranslationX(value);
            cameraFlashButton.setTranslationX(value);
            add_music.setTranslationY(value*-1f);
        });
        valueAnimator.start();

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) captureVideoSnapshot.getLayoutParams();
        params.width = (int) getApplicationContext().getResources().getDimension(R.dimen._60sdp);
        params.height = (int) getApplicationContext().getResources().getDimension(R.dimen._60sdp);
        params.bottomMargin = 20;
        captureVideoSnapshot.setLayoutParams(params);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A running segment is stopped through the normal pause path, so it is kept as a segment
        // and the controls come back.
        if (camera.isTakingVideo()) {

            pausePlayButtonClick();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the handler ends the timer or music progress loop, which would otherwise keep
        // rescheduling itself.
        mHandler.removeCallbacksAndMessages(null);
    }


    @Override
    public void response(MusicResponse model) {
        // Receives the controller's music response: the fetch dialog is closed, playback goes back
        // to "1.0" and the normal-speed track is prepared again.
        progressDialog.cancel();
        playback="1.0";
        mediaPrepare(musicobject.getAudioURL());

    }





    /**
     * Chooses processing by music and segment count. More than one segment goes to VideoEditor
     * type 19 with the whole list, a single segment with music to type 5 with recordedVideoFile,
     * and a single segment without music straight to onSuccess. Each VideoEditor job writes to a
     * new file, uses playback as its speed and reports through onSuccess or onFailure.
     */
    @Override
    public void downloadComplete() {
        if (progressDialog !=null){
            if (progressDialog.isShowing()){
                progressDialog.cancel();
            }
        }
        if (musicobject!=null){
            if (recordedVideoFiles.size()>1) {
                // Merges with music also hand the audio file from AddMusicFragment to
                // MasterProcessorFragment.
                MasterProcessorFragment.Companion.setMasterAudioFile(AddMusicFragment.Companion.getMasterAudioFile());
                retriveMediaWidthHeight();
                progressDialog = ProgressDialogUtil.show(ThumbnailActivity.this, "Processing",
                        "Merging All Videos");
                File file = Utils.INSTANCE.createVideoFile(ThumbnailActivity.this);

                VideoEditor.Companion.with(this).setType(19).setVideoFiles(recordedVideoFiles).setOutputPath(file.getAbsolutePath())
                        .setIsHavingAudio(false).setSpeedTempo(playback,"1.0",  0f, 0f, 0f).setCallback(this).main();

            }else {
                progressDialog = ProgressDialogUtil.show(ThumbnailActivity.this, "Processing",
                        "Processing Video");
                File file = Utils.INSTANCE.createVideoFile(ThumbnailActivity.this);

                VideoEditor.Companion.with(this).setType(5).setFile(recordedVideoFile).setOutputPath(file.getAbsolutePath())
                        .setIsHavingAudio(false).setSpeedTempo(playback,"1.0",  0f, 0f, 0f).setCallback(this).main();
            }
        }else {
            if (recordedVideoFiles.size()>1) {
                retriveMediaWidthHeight();
                progressDialog = ProgressDialogUtil.show(ThumbnailActivity.this, "Processing",
                        "Merging All Videos");
                File file = Utils.INSTANCE.createVideoFile(ThumbnailActivity.this);

                VideoEditor.Companion.with(this).setType(19).setVideoFiles(recordedVideoFiles).setOutputPath(file.getAbsolutePath())
                        .setIsHavingAudio(false).setSpeedTempo(playback,"1.0",  0f, 0f, 0f).setCallback(this).main();

            }else {
                onSuccess(recordedVideoFile, "");
            }
        }

    }

    /**
     * Copies the first segment's width and height into MasterProcessorFragment. A missing or
     * unparsable value is caught and ignored, and any setter after it is skipped.
     */
    void retriveMediaWidthHeight(){
        String thumb = recordedVideoFiles.get(0).getAbsolutePath();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(thumb);
        try {

            int mediaWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            MasterProcessorFragment.Companion.setMediaWidth(mediaWidth);
            int mediaHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            MasterProcessorFragment.Companion.setMediaHeight(mediaHeight);
            retriever.release();
        } catch (Exception ignored) {
        }



    }

    @Override
    public void onProgress(@NonNull String message) {

    }

    @Override
    public void onFailure(@NonNull Exception exception) {
        // runOnUiThread lets the dialog and toast work whichever thread reports the failure.
        runOnUiThread(() -> {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            message("Video processing failed.", true);
        });
    }

    /**
     * Stops the music, closes the dialog, stores the result as the master video and opens the
     * editor for request 201, whose return clears this screen's session.
     */
    @Override
    public void onSuccess(@Nullable File file, @NonNull String type) {
        if (audioMediaPlayer!=null && audioMediaPlayer.isPlaying()){
            audioMediaPlayer.stop();
            audioMediaPlayer.release();
            audioMediaPlayer = new MediaPlayer();
        }

        if (progressDialog !=null){
            if (progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }



        MasterProcessorFragment.Companion.setMasterVideoFile(file);
        Intent intent = new Intent(ThumbnailActivity.this, VideoEditActivity.class);
        intent.putExtra("fromThumbnail",true);
        startActivityForResult(intent,201);

    }


    @Override
    public void onNotAvailable(@NonNull Exception exception) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccessGifAdded(@Nullable File file, @NonNull String type) {

    }
}
