/*
 * Drives a duet recording screen: a prerecorded clip plays in a VideoView while the CameraView
 * records the user in segments that start and stop with that playback. Each tap of the record
 * button, and the end of the countdown, goes through pausePlayButtonClick, and the camera listener
 * appends every finished segment to recordedVideoFiles. When playback ends or the next button is
 * pressed, the controller is asked to load the clip for merging. downloadComplete then passes the
 * segments and the duet file to VideoEditor, and onSuccess either runs a second editor job or
 * opens VideoEditActivity. State crosses screens through static fields here and on
 * MasterProcessorFragment's companion.
 */
package com.alranix.citizenchat.tiktok.recordingfilter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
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
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * Activity that is its own click handler, option-panel callback, filter-item callback, controller
 * callback and editor callback, so all results come back into the methods below.
 */
public class DuetActivity extends AppCompatActivity implements View.OnClickListener, OptionView.Callback, FilterItemAdapter.onFilterClick, RetroFitController.Imusicresponse, FFMpegCallback {
    private CameraView camera;
    private ViewGroup controlPanel;
    private long mCaptureTime;
    private static final CameraLogger LOG = CameraLogger.create("DemoApp");
    /**
     * Cached copy of every filter; positions in this array are the indices stored in
     * FilterItemModel and used by itemClick, so the order must match Filters.values().
     */
    private final Filters[] mAllFilters = Filters.values();
    private File recordedVideoFile;
    /**
     * One file per finished camera segment, in the order the camera reported them; filled in
     * onVideoTaken and emptied in onActivityResult.
     */
    private ArrayList<File> recordedVideoFiles = new ArrayList<>();
    /**
     * Static so other screens can read it; downloadComplete and onSuccess pass it to the editor as
     * the second input, and it is never assigned in this class.
     */
    public static File masterpreviousvideofileforduet = null;
    /**
     * Set from the progress bar position, in whole seconds, each time a recorded file's metadata
     * is read.
     */
    public static int recordedvideolength = 0;
    RecyclerView effects_recycler_view;
    FilterItemAdapter filterItemAdapter;
    /**
     * Static width and height of the latest recorded file read; each metadata read overwrites
     * them, so the last read wins.
     */
    public static int currnetrecordedvideoswidth;
    public static int currnetrecordedvideosheight;
    Button nextstep;
    LinearLayout filter_bottom_sheet;
    ImageView filter_view_close_btn;
    private MusicFile musicobject;
    /**
     * Playback speed string; response resets it to "1.0".
     */
    private String playback = "1.0";
    private RetroFitController controller;
    SeekBar mainprogressbar;
    private static final boolean USE_FRAME_PROCESSOR = true;
    private static final boolean DECODE_BITMAP = false;
    ImageButton captureVideoSnapshot, stopWatchButton, togglecameraButton, cameraPaintButton, cameraBeautyButton, cameraFlashButton;
    ImageButton add_music;
    ProgressDialog progressDialog;
    VideoView videoView;

    ImageView openVideoButton;
    LinearLayout changefilterButton, speedlayout;
    FilePickerBuilder pickerBuilder;
    ArrayList<String> photoPaths = null;
    ArrayList<String> audioPaths = null;
    /**
     * Source of the clip played beside the camera; onCreate replaces it when the launching intent
     * carries a "prerecordedVideo" extra.
     */
    String prerecordedVideo = "http://media.example/demo/closershort2.mp4";
    /**
     * False until the first recording starts; pausePlayButtonClick uses it to start the progress
     * timer only once.
     */
    boolean firsttime=false;

    /**
     * Builds the whole screen: camera and listeners, filter sheets, option panel, controller and
     * the duet VideoView, with a progress dialog shown until the clip is prepared.
     */
    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme and window features are set before setContentView because window features
        // can't be requested once content has been added.
        this.setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_duet);

        CameraLogger.setLogLevel(CameraLogger.LEVEL_VERBOSE);

        captureVideoSnapshot = findViewById(R.id.captureVideoSnapshot);
        camera = findViewById(R.id.camera);
        // Binding the camera to this activity's lifecycle lets the library open and close it with
        // resume and pause.
        camera.setLifecycleOwner(this);
        camera.addCameraListener(new Listener());

        // Logs the gap between consecutive frames and the derived rate; for example, frames 33 ms
        // apart give 1000 / 33 = 30 FPS in integer division, and a zero gap logs 0 instead of
        // dividing by zero.
        if (USE_FRAME_PROCESSOR) {
            camera.addFrameProcessor(new FrameProcessor() {
                private long lastTime = System.currentTimeMillis();

                @Override
                public void process(@NonNull Frame frame) {
                    long newTime = frame.getTime();
                    long delay = newTime - lastTime;
                    lastTime = newTime;
                    LOG.v("Frame delayMillis:", delay, "FPS:", delay == 0 ? 0 : 1000 / delay);
                }
            });
        }

        // Reads the extra only when it is present, so the default clip source stays otherwise.
        if (getIntent() != null && getIntent().hasExtra("prerecordedVideo")) {
            prerecordedVideo = getIntent().getExtras().getString("prerecordedVideo");
        }
        findViewById(R.id.captureVideo).setOnClickListener(this);
        // A view keeps a single click listener, so the lambda set on captureVideoSnapshot further
        // down replaces this one.
        findViewById(R.id.captureVideoSnapshot).setOnClickListener(this);
        findViewById(R.id.toggleCamera).setOnClickListener(this);
        effects_recycler_view = findViewById(R.id.effects_recycler_view);
        filter_bottom_sheet = findViewById(R.id.filter_bottom_sheet);
        filter_view_close_btn = findViewById(R.id.filter_view_close_btn);
        mainprogressbar = findViewById(R.id.mainprogressbar);
        // Offers every filter except index 8 in a grid; index 8 only appears in the beauty list
        // next to index 0.
        findViewById(R.id.camera_paint).setOnClickListener(v -> {
            ArrayList<FilterItemModel> item = new ArrayList<>();
            for (int i = 0; i < mAllFilters.length; i++) {
                // Index 8 is skipped here and offered only by the beauty button below.
                if (i != 8) {
                    item.add(new FilterItemModel("http://asd", mAllFilters[i].toString(), i));
                }
            }
            nextstep.setVisibility(View.GONE);
            changeCurrentGridFilter(item);
        });
        // Beauty list holds exactly two entries, filters 0 and 8, shown in a horizontal strip
        // instead of the grid.
        findViewById(R.id.camera_beauty).setOnClickListener(v -> {
            ArrayList<FilterItemModel> item = new ArrayList<>();
            item.add(new FilterItemModel("http://asd", mAllFilters[0].toString(), 0));
            item.add(new FilterItemModel("http://asd", mAllFilters[8].toString(), 8));
            nextstep.setVisibility(View.GONE);
            changeCurrentFilter(item);
        });
        // Closing the sheet brings back the next button only if at least one segment has been
        // recorded.
        filter_view_close_btn.setOnClickListener(view -> {
            filter_bottom_sheet.setVisibility(View.GONE);

            if (recordedVideoFiles.size() > 0) {
                nextstep.setVisibility(View.VISIBLE);
            }
        });
        // init_listener must run before the nextstep listener below, because it is what assigns
        // nextstep and the other buttons.
        pickerBuilder = FilePickerBuilder.getInstance();
        init_listener();
        controller = new RetroFitController(this);
        controller.start();
        // The record button is the single entry point for start, pause and resume of a duet
        // segment.
        captureVideoSnapshot.setOnClickListener(view -> {
            pausePlayButtonClick();
        });
        findViewById(R.id.cancel_action).setOnClickListener(view -> finish());

        // Next stops the timer flag and asks the controller to load the clip for merging;
        // downloadComplete continues the pipeline.
        nextstep.setOnClickListener(view -> {
            stopTimerWithoutMusic = true;
            progressDialog = ProgressDialogUtil.show(this, "Processing", "Wait while Downloading Video...");
            controller.loadNormalSpeedVideoForMerge("closershort2.mp4");
        });
        // This dialog stays up until the VideoView reports the clip prepared.
        progressDialog = ProgressDialogUtil.show(this, "Processing", "Wait while Processing Video...");
        videoView = findViewById(R.id.videomediaplayer);

        MediaController mediaController = new MediaController(this);

        mediaController.setAnchorView(videoView);
        videoView.setMediaController(null);
        // The media controller is anchored but not attached, so the clip shows no playback
        // controls.
        videoView.setVideoURI(Uri.parse(prerecordedVideo));

        // Progress bar max is the clip length in whole seconds; a 30,500 ms clip gives a max of
        // 30, matching the per-second updates from starttimerthread.
        videoView.setOnPreparedListener(mp -> {
            progressDialog.hide();

            mainprogressbar.setMax(videoView.getDuration() / 1000);
        });
        // When the clip ends, recording is stopped and the same load-for-merge step as the next
        // button starts, so reaching the end finishes the duet automatically.
        videoView.setOnCompletionListener(mp -> {
            captureVideoSnapshot.setImageResource(R.drawable.record_icon);
            camera.stopVideo();
            progressDialog = ProgressDialogUtil.show(this, "Processing", "Downloading Video File");
            controller.loadNormalSpeedVideoForMerge("closershort2.mp4");
        });


    }

    /**
     * Set when Next is pressed.
     */
    boolean stopTimerWithoutMusic = false;
    /**
     * Main-thread handler that carries the repeating progress update; onDestroy clears it.
     */
    private final Handler mHandler = new Handler();
    int mCurrentPosition = 0;

    /**
     * Toggles recording in step with the clip. The first call starts the timer, and any start
     * opens a new segment file. A call while the camera is recording pauses the clip and stops the
     * segment, while any other call resumes both. Camera calls are delayed by 400 ms on a
     * background thread, then posted back to the UI thread, so the sleep never blocks the UI.
     */
    void pausePlayButtonClick() {
        // First run only: besides starting a segment, it starts the once-per-second progress
        // updates.
        if(firsttime==false)
        {
           starttimerthread(false);
            firsttime = true;
            recordedVideoFile = Utils.INSTANCE.createVideoFile(DuetActivity.this);

            hideItemsWhileRecording();
            videoView.start();
            // The snapshot's maximum length is the clip's full duration in milliseconds, so a
            // segment is capped at the whole clip length, not at what remains of it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    SystemClock.sleep(400);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            camera.takeVideoSnapshot(recordedVideoFile, videoView.getDuration());
                        }
                    });

                }
            }).start();
            captureVideoSnapshot.setImageResource(R.drawable.pause_icon_drawable_red);

        }
        else if (camera.isTakingVideo()) {
            // Pause path: the clip pauses at once and the camera stop follows 400 ms later; the
            // finished file arrives later through onVideoTaken.
            captureVideoSnapshot.setImageResource(R.drawable.record_icon);
            videoView.pause();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    SystemClock.sleep(400);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            camera.stopVideo();
                        }
                    });

                }
            }).start();
            showItemsWhileRecording();
            openVideoButton.setVisibility(View.GONE);
            nextstep.setVisibility(View.VISIBLE);
        } else {
            // Resume path: a fresh file is created for each segment, so earlier segments stay
            // untouched in recordedVideoFiles.
            captureVideoSnapshot.setImageResource(R.drawable.pause_icon_drawable_red);
            recordedVideoFile = Utils.INSTANCE.createVideoFile(DuetActivity.this);

            videoView.start();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    SystemClock.sleep(400);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            camera.takeVideoSnapshot(recordedVideoFile, videoView.getDuration());
                        }
                    });

                }
            }).start();
            hideItemsWhileRecording();
        }
    }

    /**
     * Starts a self-repeating UI task that copies the clip position, in whole seconds, into the
     * progress bar every 1000 ms; for example, 12,500 ms shows as 12.
     */
    private void starttimerthread(Boolean restart) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The bar is updated only while the clip is playing, so it holds its value
                    // during a pause.
                    if (videoView != null && videoView.isPlaying()) {
                        int mCurrentPosition = videoView.getCurrentPosition() / 1000; // In seconds
                        mainprogressbar.setProgress(mCurrentPosition);
                    }
                    // The task reposts itself whether or not the clip is playing, so it keeps
                    // running until onDestroy removes the handler's callbacks.
                    mHandler.postDelayed(this, 1000);
                }
            });
    }


    /**
     * Wires the countdown, flash, video picker, music and option panel, and assigns the button
     * fields that the hide and show animations and onCreate rely on.
     */
    private void init_listener() {
        // Countdown timer: hides the controls and shows 3, 2, 1 for one second each, fading each
        // digit in, then starts recording if the camera isn't already recording.
        findViewById(R.id.stop_watch).setOnClickListener(view -> {
            hideItemsWhileRecording();
            ((LinearLayout) findViewById(R.id.countdownlayout)).setVisibility(View.VISIBLE);
            // The loop sleeps on a background thread and posts every view change back to the UI
            // thread.
            new Thread(() -> {
                // Shows 3 - j, so j = 0, 1, 2 displays 3, 2, 1.
                for (int i = 0; i < 3; i++) {
                    try {
                        final int j = i;
                        runOnUiThread(() -> {
                            ((TextView) findViewById(R.id.countdown)).setText(3 - j + "");
                            ((TextView) findViewById(R.id.countdown)).setAlpha(0);
                            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1f);
                            valueAnimator.setDuration(1000);
                            valueAnimator.setRepeatCount(0);
                            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    float value = (float) animation.getAnimatedValue();
                                    ((TextView) findViewById(R.id.countdown)).setAlpha(value);
                                }
                            });
                            valueAnimator.start();
                        });
                        // An interrupted sleep is only logged, so the countdown moves on to the
                        // next digit early.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Runs after the third second; the check below keeps the countdown from starting a
                // second recording over one already running.
                runOnUiThread(() -> {
                    ((LinearLayout) findViewById(R.id.countdownlayout)).setVisibility(View.GONE);
                    if (!camera.isTakingVideo()) {
                        try {
                            // Posting from a new thread queues pausePlayButtonClick to run after
                            // the current UI task rather than inside it.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            pausePlayButtonClick();
                                            firsttime=true;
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
        });
        // The flash button toggles between torch and off; any other flash mode counts as not torch
        // and switches to torch.
        findViewById(R.id.camera_flash).setOnClickListener(view -> {
            if (camera.getFlash() != Flash.TORCH)
                camera.setFlash(Flash.TORCH);
            else
                camera.setFlash(Flash.OFF);
        });
        // Opens the file picker for a single video, with images disabled and request code 123; the
        // result lands in onActivityResult.
        findViewById(R.id.openVideo).setOnClickListener(view -> {
            photoPaths = new ArrayList<>();
            pickerBuilder.setMaxCount(1)
                    .setSelectedFiles(photoPaths)
                    .setActivityTheme(R.style.LibAppTheme)
                    .showGifs(true)
                    .enableVideoPicker(true)
                    .enableImagePicker(false)
                    .pickPhoto(DuetActivity.this, 123);
        });

        // Request code 200; the result is handled in onActivityResult, which resets the recording
        // state.
        findViewById(R.id.add_music).setOnClickListener(view -> {
            startActivityForResult(new Intent(DuetActivity.this, MusicActivity.class), 200);
        });
        findViewById(R.id.switchoffonvideo).setOnClickListener(view -> {

        });
        // The first child of the controls panel holds the OptionViews; onCameraOpened casts every
        // child of it to OptionView, so nothing else may be added there.
        controlPanel = findViewById(R.id.controls);

        ViewGroup group = (ViewGroup) controlPanel.getChildAt(0);

        // Each option becomes one OptionView row whose changes come back through onValueChanged.
        List<Option> options = Arrays.asList(
                // Layout
                new Option.Width(), new Option.Height(),
                // Engine and preview
                new Option.Mode(),
                new Option.Engine(), new Option.Preview(),
                // Some controls
                new Option.Flash(), new Option.WhiteBalance(),
                new Option.Hdr(), new Option.PictureMetering(),
                new Option.PictureSnapshotMetering(),
                // Video recording
                new Option.PictureFormat(), new Option.PreviewFrameRate(),
                new Option.VideoCodec(), new Option.Audio(), new Option.AudioCodec(),
                // Gestures
                new Option.Pinch(), new Option.HorizontalScroll(),
                new Option.VerticalScroll(), new Option.Tap(),
                new Option.LongTap(),
                // Frame processing
                new Option.FrameProcessingFormat(),
                // UI
                new Option.Grid(), new Option.GridColor(),
                new Option.UseDeviceOrientation()
        );

        // The loop below reads one flag per option by index, so this list needs at least as many
        // entries as options.
        List<Boolean> dividers = Arrays.asList(
                false, true, // Layout
                false, false, true, // Engine and preview
                false, false, false, false, false, true, // Controls
                false, false, false, true, // Video
                false, false, false, false, true, false, false, true, // Gestures,
                true, false, false, true // UI
        );

        // Rows take the full width and wrap their height.
        for (int i = 0; i < options.size(); i++) {
            OptionView view = new OptionView(this);
            //noinspection unchecked
            view.setOption(options.get(i), this);
            view.setHasDivider(dividers.get(i));
            group.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        controlPanel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            }
        });
        // These assignments must stay in this method, because onCreate uses nextstep right after
        // init_listener returns.
        togglecameraButton = findViewById(R.id.toggleCamera);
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
     * Stops the camera recording and shows a processing dialog.
     */
    private void shutdown() {
        camera.stopVideo();
        progressDialog = ProgressDialogUtil.show(this, "Processing", "Wait while Processing Video...");
    }

    /**
     * Important messages are logged as warnings with a long toast; others as info with a short
     * toast.
     */
    private void message(@NonNull String content, boolean important) {
        if (important) {
            LOG.w(content);
            Toast.makeText(this, content, Toast.LENGTH_LONG).show();
        } else {
            LOG.i(content);
            Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Applies the filter whose index was clicked; clickPos is used directly as an index into
     * mAllFilters.
     */
    @Override
    public void itemClick(int clickPos) {
        // Filters need the GL_SURFACE preview, so with any other preview the click only shows a
        // warning.
        if (camera.getPreview() != Preview.GL_SURFACE) {
            message("Filters are supported only when preview is Preview.GL_SURFACE.", true);
            return;
        }
        Filters filter = mAllFilters[clickPos];
        camera.setFilter(filter.newInstance());
    }


    /**
     * Dismisses the dialog shown for the controller request and resets playback to normal speed.
     */
    @Override
    public void response(MusicResponse response) {
        progressDialog.cancel();
        playback = "1.0";

    }

    /**
     * Once the load is reported complete, this reads the dimensions of the duet file and the first
     * recorded segment, replaces the dialog and starts the editor. It requires
     * masterpreviousvideofileforduet to be set and recordedVideoFiles to have at least one entry.
     */
    @Override
    public void downloadComplete() {
        retriveMediaWidthHeight();
        retriveMediaWidthHeightRecorded();


        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = ProgressDialogUtil.show(this, "Processing", "Wait while Processing Video...");
        // With two or more segments, the list goes to the editor first and mergingVideo marks that
        // onSuccess must run a second job; with one segment, the pair job runs directly.
        if (recordedVideoFiles.size() > 1) {
            mergingVideo =true;
            File file = Utils.INSTANCE.createVideoFile(DuetActivity.this);

            VideoEditor.Companion.with(this)
                    .setType(19)
                    .setVideoFiles(recordedVideoFiles)
                    .setOutputPath(file.getAbsolutePath())
                    .setCallback(this)
                    .main();

        } else {
            // Both reads overwrite the same static width and height, so the duet file's values are
            // the ones left afterwards.
            retriveMediaWidthHeightRecordedduration(recordedVideoFile, "main video");
            retriveMediaWidthHeightRecordedduration(masterpreviousvideofileforduet, "duet video");
            File file = Utils.INSTANCE.createVideoFile(DuetActivity.this);

            // The screen ratio is width divided by height as stored by onResume, and the two sizes
            // are also passed as ints.
            VideoEditor.Companion.with(this)
                    .setType(14)
                    .setFile(recordedVideoFile)
                    .setScreenRatio(MasterProcessorFragment.Companion.getWidth() / MasterProcessorFragment.Companion.getHeight())
                    .setScreenWidth((int) MasterProcessorFragment.Companion.getWidth())
                    .setScreenHeight((int) MasterProcessorFragment.Companion.getHeight())
                    .setFileTwo(masterpreviousvideofileforduet)
                    .setOutputPath(file.getAbsolutePath())
                    .setCallback(this)
                    .main();
        }
    }

    /**
     * True only between starting the segment-list job and its onSuccess; onFailure also clears it
     * so a later success isn't taken as that first step.
     */
    Boolean mergingVideo=false;
    @Override
    public void onSuccess(File videoFile, String type) {
        // First-stage result: the combined segments become the first input of a second job with
        // the duet file, and this callback runs again for that job.
        if (mergingVideo) {
            retriveMediaWidthHeightRecordedduration(videoFile, "main video");
            mergingVideo =false;

            File file = Utils.INSTANCE.createVideoFile(DuetActivity.this);

            VideoEditor.Companion.with(this)
                    .setType(14)
                    .setFile(videoFile)
                    .setFileTwo(masterpreviousvideofileforduet)
                    .setOutputPath(file.getAbsolutePath())
                    .setCallback(this)
                    .main();
        } else {
            // Final result: the file is published as the master video and the editor opens with
            // request code 201, whose return resets this screen in onActivityResult.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            MasterProcessorFragment.Companion.setMasterVideoFile(videoFile);
            mainprogressbar.setProgress(0);
            Intent intent = new Intent(DuetActivity.this, VideoEditActivity.class);
            intent.putExtra("fromDuet", true);
            startActivityForResult(intent, 201);
        }
    }

    /**
     * Handles the views registered with this activity as click listener; the capture snapshot
     * button is not handled here because its listener was replaced in onCreate.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.captureVideo:
                captureVideo();
                break;

            // Same filter grid as the paint button: every filter except index 8.
            case R.id.effects_layout:
                ArrayList<FilterItemModel> item = new ArrayList<>();
                for (int i = 0; i < mAllFilters.length; i++) {
                    if (i != 8) {
                        item.add(new FilterItemModel("http://asd", mAllFilters[i].toString(), i));
                    }
                }
                nextstep.setVisibility(View.GONE);
                changeCurrentGridFilter(item);
                break;
            case R.id.toggleCamera:
                toggleCamera();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Records a fixed 5000 ms video into video.mp4 in the app's files directory; it refuses in
     * PICTURE mode and does nothing while a picture or video is already in progress.
     */
    private void captureVideo() {
        if (camera.getMode() == Mode.PICTURE) {
            message("Can't record HQ videos while in PICTURE mode.", false);
            return;
        }
        if (camera.isTakingPicture() || camera.isTakingVideo()) return;
        message("Recording for 5 seconds...", true);
        // A repeated call overwrites the same file.
        camera.takeVideo(new File(getFilesDir(), "video.mp4"), 5000);
    }

    /**
     * Toggles a video snapshot into the given file: a running recording is stopped, otherwise a
     * new one starts with a 25,000 ms limit.
     */
    @SuppressWarnings("deprecation")
    private void captureVideoSnapshot(File recordedVideoFile) {
        // Stopping takes priority, so a call during recording never checks the preview type.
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


    /**
     * Ignored while capturing, since switching faces mid-capture is blocked; toggleFacing returns
     * the new facing, which picks the message.
     */
    private void toggleCamera() {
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

    /**
     * Converts dp to pixels using the horizontal physical dpi instead of the density bucket; with
     * xdpi 320 and the default density of 160 the factor is 2, so 300 dp becomes 600 px.
     */
    public int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().xdpi;
        return Math.round((float) dp * (density / (float) DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Shows the given filters in a horizontal strip and slides the bottom sheet up from 250 px
     * below its place to 0 over 500 ms.
     */
    private void changeCurrentFilter(ArrayList<FilterItemModel> items) {
        filterItemAdapter = new FilterItemAdapter(items, this, null, null, null, null, null, null);
        effects_recycler_view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        effects_recycler_view.setAdapter(filterItemAdapter);
        // The sheet is offset before it is shown, so its first visible frame is already lowered.
        filter_bottom_sheet.setTranslationY(250);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(250, 0);
        valueAnimator.setDuration(500);
        valueAnimator.setRepeatCount(0);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The sheet becomes visible on the first animation frame instead of before start,
                // so it never flashes at its final position.
                if (filter_bottom_sheet.getVisibility() == View.GONE) {
                    filter_bottom_sheet.setVisibility(View.VISIBLE);
                }
                float value = (float) animation.getAnimatedValue();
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

    /**
     * Same slide-in as changeCurrentFilter, but with a 4-column grid.
     */
    private void changeCurrentGridFilter(ArrayList<FilterItemModel> items) {
        filterItemAdapter = new FilterItemAdapter(items, this, null, null, null, null, null, null);
        effects_recycler_view.setLayoutManager(new GridLayoutManager(this, 4));
        // Up to 4 items fit one row and keep the layout height; more items fix the list at 300 dp
        // as converted by dpToPx, which lets it scroll.
        if (items.size() > 4) {
            ViewGroup.LayoutParams layoutParams = effects_recycler_view.getLayoutParams();
            layoutParams.height = dpToPx(300);
            effects_recycler_view.setLayoutParams(layoutParams);
        }
        effects_recycler_view.setAdapter(filterItemAdapter);
        filter_bottom_sheet.setTranslationY(250);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(250, 0);
        valueAnimator.setDuration(500);
        valueAnimator.setRepeatCount(0);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (filter_bottom_sheet.getVisibility() == View.GONE) {
                    filter_bottom_sheet.setVisibility(View.VISIBLE);
                }
                float value = (float) animation.getAnimatedValue();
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

    /**
     * Camera callbacks: passes camera options to the option rows, opens previews of pictures and
     * collects finished video segments.
     */
    private class Listener extends CameraListener {

        /**
         * Lets every OptionView row read what the opened camera supports.
         */
        @Override
        public void onCameraOpened(CameraOptions options) {
            ViewGroup group = (ViewGroup) controlPanel.getChildAt(0);
            for (int i = 0; i < group.getChildCount(); i++) {
                OptionView view = (OptionView) group.getChildAt(i);
                view.onCameraOpened(camera, options);
            }
        }

        @Override
        public void onCameraError(@NonNull CameraException exception) {
            super.onCameraError(exception);
        }

        /**
         * Pictures taken during a video recording only show a toast; otherwise the result goes to
         * PicturePreviewActivity through a static setter and the measured delay is passed as an
         * extra.
         */
        @Override
        public void onPictureTaken(PictureResult result) {
            super.onPictureTaken(result);
            if (camera.isTakingVideo()) {
                message("Captured while taking video. Size=" + result.getSize(), false);
                return;
            }

            long now = System.currentTimeMillis();
            // With no recorded capture time the delay is forced to 300 ms; mCaptureTime is reset
            // to 0 after each launch.
            if (mCaptureTime == 0) mCaptureTime = now - 300;
            LOG.w("onPictureTaken called! Launching activity. Delay:", now - mCaptureTime);
            PicturePreviewActivity.setPictureResult(result);
            Intent intent = new Intent(DuetActivity.this, PicturePreviewActivity.class);
            intent.putExtra("delay", now - mCaptureTime);
            startActivity(intent);
            mCaptureTime = 0;
            LOG.w("onPictureTaken called! Launched activity.");
        }

        /**
         * Runs once per finished recording, including the ones stopped by pausePlayButtonClick,
         * onPause and the clip ending.
         */
        @Override
        public void onVideoTaken(VideoResult result) {
            super.onVideoTaken(result);
            // Adds the file the camera reports for the finished segment, even if a new segment
            // has already started.
            recordedVideoFiles.add(result.getFile());
        }

        @Override
        public void onVideoRecordingStart() {
            super.onVideoRecordingStart();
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

    /**
     * Applies a changed option to the camera and reports it; returning false rejects the change.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> boolean onValueChanged(@NonNull Option<T> option, @NonNull T value, @NonNull String name) {
        if (option instanceof Option.Width || option instanceof Option.Height) {
            Preview preview = camera.getPreview();
            // The value is cast to Integer here, which relies on width and height options carrying
            // Integer values.
            boolean wrapContent = (Integer) value == ViewGroup.LayoutParams.WRAP_CONTENT;
            boolean surface = preview == Preview.SURFACE;
            // A SURFACE preview accepts only WRAP_CONTENT for width or height; any other size is
            // rejected with a warning.
            if (surface && !wrapContent) {
                message("The SurfaceView preview does not support width or height changes. " +
                        "The view will act as WRAP_CONTENT by default.", true);
                return false;
            }
        }

        option.set(camera, value);
        message("Changed " + option.getName() + " to " + name, false);
        return true;
    }

    /**
     * Opens the camera only if every requested permission was granted and it isn't open yet.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean valid = true;
        // Every result must be granted; with an empty result array the flag stays true.
        for (int grantResult : grantResults) {
            valid = valid && grantResult == PackageManager.PERMISSION_GRANTED;
        }
        // With an empty result array the flag is still true, so the camera opens whenever it is
        // closed.
        if (valid && !camera.isOpened()) {
            camera.open();
        }
    }

    /**
     * Any returning screen, whatever its request or result code, resets recording: segments are
     * dropped, the progress bar goes to 0 and Next is hidden.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the list is cleared; the segment files themselves are left on disk.
        recordedVideoFiles.clear();
        recordedVideoFile = null;
        mainprogressbar.setProgress(0);
        musicobject = null;
        mCurrentPosition = 0;
        nextstep.setVisibility(View.GONE);
    }


    /**
     * Slides the side buttons 320 px off to the right over 500 ms; the filter button moves left
     * and the music button moves up. The record button shrinks to _30sdp with an 80 px bottom
     * margin.
     */
    void hideItemsWhileRecording() {
        speedlayout.setVisibility(View.INVISIBLE);
        // The same animated value drives every button; only its sign and axis change per button.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 320f);
        valueAnimator.setDuration(500);
        valueAnimator.setRepeatCount(0);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            togglecameraButton.setTranslationX((Float) animation.getAnimatedValue());
            // Negative X moves the filter button left, the opposite way from the others.
            changefilterButton.setTranslationX((Float) animation.getAnimatedValue() * -1);
            openVideoButton.setTranslationX((Float) animation.getAnimatedValue());
            nextstep.setTranslationX((Float) animation.getAnimatedValue());
            stopWatchButton.setTranslationX((Float) animation.getAnimatedValue());
            cameraPaintButton.setTranslationX((Float) animation.getAnimatedValue());
            cameraBeautyButton.setTranslationX((Float) animation.getAnimatedValue());
            cameraFlashButton.setTranslationX((Float) animation.getAnimatedValue());
            add_music.setTranslationY((Float) animation.getAnimatedValue() * -1);
        });
        valueAnimator.start();

        // The record button's params are cast to ConstraintLayout params, so its parent in the
        // layout must be a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) captureVideoSnapshot.getLayoutParams();
        layoutParams.width = (int) DuetActivity.this.getApplicationContext().getResources().getDimension(R.dimen._30sdp);
        layoutParams.height = (int) DuetActivity.this.getApplicationContext().getResources().getDimension(R.dimen._30sdp);
        // Margins here are raw pixels, not dp.
        layoutParams.bottomMargin = 80;
        captureVideoSnapshot.setLayoutParams(layoutParams);
    }

    /**
     * Reverses hideItemsWhileRecording, animating from 320 px back to 0 and restoring the record
     * button to _60sdp with a 20 px bottom margin.
     */
    void showItemsWhileRecording() {
        // The speed row stays invisible here too, so once hidden it does not return through this
        // method.
        speedlayout.setVisibility(View.INVISIBLE);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(320f, 0);
        valueAnimator.setDuration(500);
        valueAnimator.setRepeatCount(0);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            togglecameraButton.setTranslationX((Float) animation.getAnimatedValue());
            changefilterButton.setTranslationX((Float) animation.getAnimatedValue() * -1);
            openVideoButton.setTranslationX((Float) animation.getAnimatedValue());
            nextstep.setTranslationX((Float) animation.getAnimatedValue());
            stopWatchButton.setTranslationX((Float) animation.getAnimatedValue());
            cameraPaintButton.setTranslationX((Float) animation.getAnimatedValue());
            cameraBeautyButton.setTranslationX((Float) animation.getAnimatedValue());
            cameraFlashButton.setTranslationX((Float) animation.getAnimatedValue());
            add_music.setTranslationY((Float) animation.getAnimatedValue() * -1);
        });
        valueAnimator.start();

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) captureVideoSnapshot.getLayoutParams();
        layoutParams.width = (int) DuetActivity.this.getApplicationContext().getResources().getDimension(R.dimen._60sdp);
        layoutParams.height = (int) DuetActivity.this.getApplicationContext().getResources().getDimension(R.dimen._60sdp);
        layoutParams.bottomMargin = 20;
        captureVideoSnapshot.setLayoutParams(layoutParams);
    }

    /**
     * Editor failures can arrive off the main thread, so the cleanup and toast are posted to the
     * UI thread.
     */
    @Override
    public void onFailure(Exception e) {
        // Clearing mergingVideo keeps a later success from being taken as the first step of a
        // two-step job.
        runOnUiThread(() -> {
            mergingVideo = false;
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            message("Video processing failed.", true);
        });
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onProgress(String progress) {

    }

    @Override
    public void onNotAvailable(Exception e) {
    }

    /**
     * Stores the screen size in pixels on every resume, so a rotation is picked up before
     * downloadComplete reads it for the editor.
     */
    @Override
    protected void onResume() {
        super.onResume();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // These values feed setScreenRatio, setScreenWidth and setScreenHeight in
        // downloadComplete.
        MasterProcessorFragment.Companion.setHeight(displayMetrics.heightPixels);
        MasterProcessorFragment.Companion.setWidth(displayMetrics.widthPixels);
    }

    /**
     * Leaving the screen while recording goes through the normal pause path, so the clip pauses
     * and the segment is stopped and kept.
     */
    @Override
    protected void onPause() {

        super.onPause();
        if (camera.isTakingVideo()) {
            pausePlayButtonClick();
        }
    }

    /**
     * Removes the self-repeating progress task so it doesn't keep posting after the activity is
     * gone.
     */
    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Reads the duet file's width and height into MasterProcessorFragment's media size and logs
     * its duration.
     */
    void retriveMediaWidthHeight() {
        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        // setDataSource runs before the try, so a missing file or null field is not caught by the
        // empty catch below.
        metaRetriever.setDataSource(masterpreviousvideofileforduet.getAbsolutePath());
        try {
            MasterProcessorFragment.Companion.setMediaWidth(Integer.parseInt(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
            MasterProcessorFragment.Companion.setMediaHeight(Integer.parseInt(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));

            long duration = 0;
            String durationstr = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration leaves 0; missing width or height makes parseInt throw, which the
            // empty catch swallows, leaving earlier values and skipping release.
            if (durationstr != null) {
                duration = Integer.parseInt(durationstr);
            }
            long hours = (duration / 3600);
            long minutes = (duration - hours * 3600) / 60;
            long seconds = duration - (hours * 3600 + minutes * 60);
            Log.d("duetvideo", " length=" + Integer.parseInt(String.valueOf(seconds)));
            metaRetriever.release();
        } catch (Exception e) {

        }
    }

    /**
     * Reads the width and height of the first recorded segment into the static fields; the list
     * must not be empty, since get(0) is outside the try.
     */
    void retriveMediaWidthHeightRecorded() {
        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        // Only the first segment is read, on the assumption that all segments share its size.
        metaRetriever.setDataSource(recordedVideoFiles.get(0).getAbsolutePath());
        try {
            currnetrecordedvideoswidth = Integer.parseInt(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            currnetrecordedvideosheight = Integer.parseInt(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));

            metaRetriever.release();
        } catch (Exception e) {

        }
    }

    /**
     * Reads width, height and duration of the given file into the static fields and logs the
     * duration under the tag; with a null file, the call to getAbsolutePath throws before the try.
     */
    void retriveMediaWidthHeightRecordedduration(File mediafile, String tag) {
        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        metaRetriever.setDataSource(mediafile.getAbsolutePath());
        try {
            currnetrecordedvideoswidth = Integer.parseInt(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            currnetrecordedvideosheight = Integer.parseInt(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            long duration = 0;
            String durationstr = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (durationstr != null) {
                duration = Integer.parseInt(durationstr);
            }
            long hours = (duration / 3600);
            long minutes = (duration - hours * 3600) / 60;
            long seconds = duration - (hours * 3600 + minutes * 60);
            Log.d("ffmpeg_loki", tag + " length=" + Integer.parseInt(String.valueOf(seconds)));

            // recordedvideolength takes the progress bar position, in whole seconds of clip
            // played, not the file's metadata duration.
            recordedvideolength = mainprogressbar.getProgress();
            metaRetriever.release();
        } catch (Exception e) {

        }
    }

    @Override
    public void itemFilterStart(int position, String filter, RecyclerView item_recycler_view, HorizontalScrollView filter_scroll_view, VideoView video_preview, RelativeLayout preview_layout, String filter_url) {

    }

    @Override
    public void itemFilterStop(int position, String filter, VideoView video_preview) {

    }

    @Override
    public void onSuccessGifAdded(File file, String type) {

    }
}
