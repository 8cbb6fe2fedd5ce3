/*
 * Records a video in segments from a CameraView preview, with optional background music and a GIF
 * overlay per segment, and then opens VideoEditActivity with the result. Each press of the record
 * button goes through pausePlayButtonClick, which starts or stops a video snapshot;
 * Listener.onVideoTaken either appends the finished segment to recordedVideoFiles or sends it to
 * VideoEditor together with the selected GIF. Only one overlay job runs at a time, tracked by
 * isprocessing, and later segments wait in the paired quevideofile/queeffectfile lists until
 * onSuccessGifAdded drains them in order. Recording ends when the music finishes, when the
 * 30-second timer runs out, or when the user presses next. In each case a background thread waits
 * for the queue to empty, then the UI thread calls downloadComplete or asks the controller to load
 * the audio first. The final file reaches the editor through MasterProcessorFragment's static
 * setters.
 */
package com.alranix.citizenchat.tiktok.recordingfilter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.filepicker.FilePickerBuilder;
import com.alranix.citizenchat.tiktok.fragments.MasterProcessorFragment;
import com.alranix.citizenchat.tiktok.musicfiles.MusicActivity;
import com.alranix.citizenchat.tiktok.musicfiles.model.MusicFile;
import com.alranix.citizenchat.tiktok.recordingfilter.Adapter.EffectItemAdapter;
import com.alranix.citizenchat.tiktok.recordingfilter.Adapter.EffectItemModel;
import com.alranix.citizenchat.tiktok.recordingfilter.Adapter.FilterItemAdapter;
import com.alranix.citizenchat.tiktok.recordingfilter.Adapter.FilterItemModel;
import com.alranix.citizenchat.tiktok.tiktok.VideoEditor;
import com.alranix.citizenchat.tiktok.tiktok.fragments.AddMusicFragment;
import com.alranix.citizenchat.tiktok.tiktok.interfaces.FFMpegCallback;
import com.alranix.citizenchat.tiktok.tiktok.retrofitapiandmodel.Model.MusicResponse;
import com.alranix.citizenchat.tiktok.tiktok.retrofitapiandmodel.RetroFitController;
import com.alranix.citizenchat.tiktok.tiktok.utils.Utils;
import com.alranix.citizenchat.tiktok.videorecorder.VideoEditActivity;
import com.alranix.citizenchat.tiktok.viewmodels.EffectArray;
import com.alranix.citizenchat.tiktok.viewmodels.EffectsModel;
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
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for the camera option panel, filter and effect item taps, the Retrofit
 * music controller and VideoEditor's FFMpegCallback results, so most of its overrides are called
 * back by those components rather than by this class.
 */
public class CameraActivity extends AppCompatActivity
        implements View.OnClickListener,
        OptionView.Callback,
        FilterItemAdapter.onFilterClick,
        RetroFitController.Imusicresponse,
        FFMpegCallback,
        EffectItemAdapter.onFilterClick{
    /**
     * The record/pause button. pausePlayButtonClick swaps its icon, and
     * hideItemsWhileRecording/showItemsWhileRecording resize it between the recording and idle
     * layouts.
     */
    ImageButton captureVideoSnapshot;


    private static final CameraLogger LOG = CameraLogger.create("DemoApp");

    /**
     * When true, onCreate registers a frame processor that only logs the delay between frames and
     * the frame rate.
     */
    private static final boolean USE_FRAME_PROCESSOR = true;
    private static final boolean DECODE_BITMAP = false;
    private CameraView camera;
    private ViewGroup controlPanel;
    /**
     * Time the picture was requested. Zero means unset, and onPictureTaken then assumes a 300 ms
     * delay before resetting it to zero.
     */
    private long mCaptureTime;
    private int mCurrentFilter = 0;
    /**
     * Filter positions handed to FilterItemModel and back to itemClick are indexes into this
     * array, so its order must stay stable between building the list and applying the tap.
     */
    private final Filters[] mAllFilters = Filters.values();
    /**
     * Output file of the segment currently being recorded. A new file is created for every
     * segment. onVideoTaken ignores any result whose file differs from this one, which is how a
     * segment stopped by cancel (after this is set to null) is dropped.
     */
    private File recordedVideoFile;
    /**
     * Finished segments in recording order, each either the raw clip or its overlaid output.
     * downloadComplete merges them when there are more than one.
     */
    private ArrayList<File> recordedVideoFiles=new ArrayList<>();
    private ArrayList<File> recordedVideoFileswithgif=new ArrayList<>();
    /**
     * Speed string later passed as the first argument of setSpeedTempo. The speed buttons set
     * "1.5", "1.0", "0.75" or "0.5" even when no music is chosen, so the tempo also applies to
     * merges without music.
     */
    private String playback="1.0";
    boolean frontFacingCamera=false;
    FilePickerBuilder pickerBuilder;
    /**
     * Fresh empty list on every picker launch, passed as the picker's preselected files.
     */
    ArrayList<String> photoPaths=null;
    ArrayList<String> audioPaths=null;
    /**
     * Null means no music has been prepared. When set, the progress bar counts seconds of audio,
     * playback starts in onVideoRecordingStart and pauses in onVideoTaken, so the music advances
     * only while a segment is recording.
     */
    private MediaPlayer audioMediaPlayer;
    RetroFitController controller;
    /**
     * Units depend on the mode: seconds of audio when music is loaded, milliseconds (max 30000)
     * for the no-music timer.
     */
    SeekBar mainprogressbar;
    /**
     * One shared reference: each ProgressDialogUtil.show overwrites it, so only the most recently
     * shown dialog can be cancelled or dismissed through this field.
     */
    ProgressDialog progressDialog;
    Button nextstep;
    ImageView openVideoButton;
    LinearLayout changefilterButton;
    ImageButton togglecameraButton;
    ImageButton stopWatchButton,cameraPaintButton,cameraBeautyButton,cameraFlashButton;
    private View mToggleButton;
    /**
     * False until the first segment of a take starts. pausePlayButtonClick uses it to choose the
     * first-start path that sets the progress maximum and starts the timer or music tick. Choosing
     * new music resets it.
     */
    boolean firsttime=false;
    /**
     * When true, the next tick of the loadtimer runnable does nothing and does not reschedule
     * itself, which ends the no-music timer.
     */
    boolean stopTimerWithoutMusic=false;
    /**
     * Main-thread handler shared by the loadtimer and loadmusic tick loops. Both clear every
     * pending callback before posting, so only one tick loop is active at a time.
     */
    private final Handler mHandler = new Handler();
    /**
     * Elapsed milliseconds of the no-music timer. It keeps its value across pause and resume, so
     * the 30-second limit applies to all segments together. Only request code 201 in
     * onActivityResult sets it back to 0.
     */
    int mCurrentPosition=0;
    /**
     * Track chosen in MusicActivity. When non-null, onVideoTaken, onSuccessGifAdded,
     * downloadComplete and the next button all take their music branches.
     */
    MusicFile musicobject;
    ImageView GifImageViewglide;
    LinearLayout speedlayout;
    /**
     * Set by the player's completion listener. Tells onVideoTaken and onSuccessGifAdded that the
     * current segment is the last one and the audio merge should follow.
     */
    Boolean audiocomplete=false;
    /**
     * Set when the no-music timer reaches 30000 ms. Plays the same role as audiocomplete for takes
     * without music.
     */
    Boolean audiocompletewithoutmusicfile=false;
    LinearLayout filter_bottom_sheet;
    RecyclerView effects_recycler_view;
    ImageView filter_view_close_btn;
    FilterItemAdapter filterItemAdapter;
    EffectItemAdapter effectItemAdapter;
    /**
     * EffectItemModel entries. onResume always puts a placeholder item first, followed by the
     * effects from the cache or the network.
     */
    ArrayList effectList;
    ImageButton add_music;
    /**
     * Absolute path of the selected GIF inside the app's files directory, used as the second input
     * of the overlay job.
     */
    String selectedfilename="";
    int giftime=0;
    /**
     * Position of the selected effect, with -1 meaning none. onVideoTaken reads it when a segment
     * ends, so the effect chosen at that moment applies to that segment.
     */
    int selectedgifposition=-1;
    /**
     * True while one overlay job is running. Background wait loops read it off the UI thread,
     * which is why it is volatile.
     */
    volatile boolean isprocessing=false;
    /**
     * Paired with queeffectfile by index: entry i is a finished segment and entry i is its GIF
     * path, or "" for a segment that only has to wait its turn. Both lists are always added to and
     * removed from together.
     */
    ArrayList<File> quevideofile=new ArrayList<>();
    ArrayList<String> queeffectfile=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        // Both window tweaks must come before setContentView, because requestWindowFeature throws
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_camera);
        CameraLogger.setLogLevel(CameraLogger.LEVEL_VERBOSE);
        captureVideoSnapshot=findViewById(R.id.captureVideoSnapshot);
        camera = findViewById(R.id.camera);
        // Binding to the activity lifecycle lets CameraView open and close the camera on resume
        // and pause by itself.
        camera.setLifecycleOwner(this);
        camera.addCameraListener(new Listener());
        GifImageViewglide=findViewById(R.id.GifImageViewglide);
        PowerManager pm = (PowerManager) MyApplication.getContext().getSystemService(Context.POWER_SERVICE);
        // Keeps the screen on for the whole time the activity exists. onDestroy releases it.
        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());
        mWakeLock.acquire();
        if (USE_FRAME_PROCESSOR) {
            camera.addFrameProcessor(new FrameProcessor() {
                private long lastTime = System.currentTimeMillis();

                @Override
                public void process(@NonNull Frame frame) {
                    // Example: frames at 1000 and 1033 ms give a delay of 33 and 1000 / 33 = 30
                    // FPS. The zero check avoids dividing by zero when two frames share a
                    // timestamp.
                    long newTime = frame.getTime();
                    long delay = newTime - lastTime;
                    lastTime = newTime;
                    LOG.v("Frame delayMillis:", delay, "FPS:", delay == 0 ? 0 : 1000 / delay);
                }
            });
        }
        SizeSelector width2 = SizeSelectors.minWidth(550);
         SizeSelector height2 = SizeSelectors.minHeight(1100);
        SizeSelector dimensions2 = SizeSelectors.and(width2, height2);
        SizeSelector aspectRatio2 = SizeSelectors.aspectRatio(AspectRatio.of(9, 16), 0.0f);
        // or() takes the first selector that yields any size. The order is: 9:16 sizes at least
        // 550 by 1100, then any 9:16 size, then the single biggest size.
        SizeSelector sizeSelector2 = SizeSelectors.or(SizeSelectors.and(aspectRatio2, dimensions2),aspectRatio2,  SizeSelectors.biggest());
        camera.setVideoSize(sizeSelector2);



        findViewById(R.id.captureVideo).setOnClickListener(this);
        findViewById(R.id.captureVideoSnapshot).setOnClickListener(this);
        findViewById(R.id.toggleCamera).setOnClickListener(this);
        effects_recycler_view=findViewById(R.id.effects_recycler_view);

        filter_bottom_sheet=findViewById(R.id.filter_bottom_sheet);
        filter_view_close_btn=findViewById(R.id.filter_view_close_btn);
        mainprogressbar=findViewById(R.id.mainprogressbar);
        // Shows every filter except index 8 in a four-column grid. Index 8 is offered by the
        // beauty button together with index 0. Next is hidden while the sheet is open.
        findViewById(R.id.camera_paint).setOnClickListener(v -> {
            ArrayList<FilterItemModel> list=new ArrayList<>();
            for(int i=0;i<mAllFilters.length;i++){
                if(i==8){
                }else {
                    list.add(new FilterItemModel("http://asd",mAllFilters[i].toString(),i));
                }
            }
            nextstep.setVisibility(View.GONE);
            changeCurrentGridFilter(list);
        });
        // Beauty offers just two entries, filter 0 and filter 8, in a horizontal list.
        findViewById(R.id.camera_beauty).setOnClickListener(v -> {
            ArrayList<FilterItemModel> list=new ArrayList<>();
                list.add(new FilterItemModel("http://asd",mAllFilters[0].toString(),0));
                list.add(new FilterItemModel("http://asd",mAllFilters[8].toString(),8));
            nextstep.setVisibility(View.GONE);
            changeCurrentFilter(list,"Beauty");
        });
        // Next is shown again only if at least one segment has already been kept.
        filter_view_close_btn.setOnClickListener(v -> {
            filter_bottom_sheet.setVisibility(View.GONE);
            if(recordedVideoFiles.size()>0){
                nextstep.setVisibility(View.VISIBLE);
            }
        });
        pickerBuilder=FilePickerBuilder.getInstance();
        // Must run before the listeners below, because it assigns nextstep, speedlayout,
        // openVideoButton and the other views that those listeners and the
        // nextstep.setOnClickListener call use.
        init_listener();
        // The controller reports back to this activity, which implements
        // RetroFitController.Imusicresponse.
        controller=new RetroFitController(this);
        controller.start();
        captureVideoSnapshot.setOnClickListener(v -> {
                pausePlayButtonClick();
        });
        // A visible speed row means nothing is recording in the UI, so cancel leaves the screen.
        // Otherwise it stops the camera and throws away every segment and queued job of the
        // current take. Clearing recordedVideoFile makes onVideoTaken ignore the segment this stop
        // produces.
        findViewById(R.id.cancel_action).setOnClickListener(v -> {
            if(speedlayout.getVisibility() == View.VISIBLE){
                finish();
            }else{
                camera.stopVideo();
                stopTimerWithoutMusic=true;
                recordedVideoFiles.clear();
                recordedVideoFile=null;
                openVideoButton.setVisibility(View.VISIBLE);
                nextstep.setVisibility(View.GONE);
                captureVideoSnapshot.setImageResource(R.drawable.record_icon);
                showItemsWhileRecording();
                mainprogressbar.setProgress(0);
                quevideofile.clear();
                queeffectfile.clear();
            }

        });

        // Stops the timer, then waits for pending overlays before finishing. With music, the audio
        // is loaded first. Without music, it goes straight to downloadComplete.
        nextstep.setOnClickListener(view -> {
            stopTimerWithoutMusic=true;
            mainprogressbar.setProgress(0);
            if(musicobject!=null){
                progressDialog= ProgressDialogUtil.show(this, "Processing", "Wait while Processing Video..." );
                Thread t = new Thread(new Runnable() {
                    public void run()
                    {
                        // wait until all queued effect videos are processed
                        while (true){
                            if(quevideofile.size()==0 && isprocessing==false){
                                break;
                            }
                        }
                        // The queue is empty and no job is running, so the merge request is handed
                        // to the UI thread. The controller and the dialogs must not be touched
                        // from this worker thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                controller.loadNormalSpeedAudioForMerge(musicobject.getAudioURL());
                            }
                        });

                    }
                });
                t.start();

            }else {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(this, Uri.fromFile(recordedVideoFile));
                // A null duration means the last segment file has no readable metadata. In that
                // case nothing is merged and only the toast is shown.
                String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if(time!=null) {
                    progressDialog= ProgressDialogUtil.show(this, "Processing", "Wait while Processing Video..." );
                    Thread t = new Thread(new Runnable() {
                        public void run()
                        {
                            // Same wait as the music branch: spin until every queued overlay has
                            // finished before merging.
                            while (true){
                                if(quevideofile.size()==0  && isprocessing==false){
                                    break;
                                }
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    downloadComplete();
                                }
                            });

                        }
                    });
                    t.start();
                }else {
                    Toast.makeText(this,"Record Video Of length > 5s",Toast.LENGTH_SHORT).show();
                    if(progressDialog!=null) {
                        progressDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Toggles recording with three paths: the first start of a take (firsttime false), stopping
     * the current segment, and starting the next segment. Every start creates a new output file,
     * so each segment is a separate clip.
     */
    void pausePlayButtonClick(){
        if(!firsttime){
            if(audioMediaPlayer!=null){
                // Audio duration in seconds. For example, 30500 ms gives a maximum of 30, which
                // matches the once-per-second updates in loadmusic.
                mainprogressbar.setMax(audioMediaPlayer.getDuration() / 1000);
            }
            else{
                stopTimerWithoutMusic=false;
                mainprogressbar.setMax(30000);
                loadtimer();
            }
            // Passing false only installs the completion listener and the progress tick. The music
            // itself starts in onVideoRecordingStart, once the camera has actually begun
            // recording. With no player this returns at once.
            loadmusic(false);
            firsttime=true;
            recordedVideoFile = Utils.INSTANCE.createVideoFile(this);
            if(speedlayout.getVisibility() == View.VISIBLE){
                hideItemsWhileRecording();
            }
            // The 60000 is CameraView's maximum duration for this snapshot in milliseconds.
            camera.takeVideoSnapshot(recordedVideoFile,60000);
            captureVideoSnapshot.setImageResource(R.drawable.pause_icon_drawable_red);
        }else {
            // isTakingVideo tells a pause press from a resume press once the take has started.
            if(camera.isTakingVideo()){
                captureVideoSnapshot.setImageResource(R.drawable.record_icon);
                camera.stopVideo();
                showItemsWhileRecording();
                // Only the no-music timer stops here. With music, onVideoTaken pauses the player.
                if(audioMediaPlayer==null){
                    stopTimerWithoutMusic=true;
                }

                openVideoButton.setVisibility(View.GONE);
                nextstep.setVisibility(View.VISIBLE);

            }else {
                captureVideoSnapshot.setImageResource(R.drawable.pause_icon_drawable_red);
                recordedVideoFile = Utils.INSTANCE.createVideoFile(this);
                camera.takeVideoSnapshot(recordedVideoFile, 60000);
                if(audioMediaPlayer==null){
                    stopTimerWithoutMusic=false;
                    loadtimer();
                }
                if(speedlayout.getVisibility() == View.VISIBLE){
                    hideItemsWhileRecording();
                }
            }
        }
    }
    PowerManager.WakeLock mWakeLock;
    private void init_listener() {
        // Countdown button: hides the controls, shows 3, 2, 1 one second apart with a fade-in,
        // then starts recording unless a recording is already running.
        findViewById(R.id.stop_watch).setOnClickListener(v->{
            if(audioMediaPlayer!=null){
                mainprogressbar.setMax(audioMediaPlayer.getDuration() / 1000);
            }
            hideItemsWhileRecording();
            ((LinearLayout)findViewById(R.id.countdownlayout)).setVisibility(View.VISIBLE);
            // The countdown sleeps on a worker thread so the UI thread stays free, and posts each
            // digit to it. Example: i = 0, 1, 2 shows 3, 2, 1.
            new Thread(() -> {
                int i = 0;
                while (i < 3)
                {
                    try
                    {
                        final int num = i;
                        runOnUiThread(() -> {
                            ((TextView)findViewById(R.id.countdown)).setText(""+(3-num));
                            ((TextView)findViewById(R.id.countdown)).setAlpha(0f);
                            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f , 1f);
                            valueAnimator.setDuration(1000);
                            valueAnimator.setRepeatCount(0);
                            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
                            {
                                @Override
                                public void onAnimationUpdate(ValueAnimator variant) {
                                    float value = (float) variant.getAnimatedValue();
                                    ((TextView)findViewById(R.id.countdown)).setAlpha(value);
                                }
                            });
                            valueAnimator.start();
                        });
                        Thread.sleep(1000);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                    i++;
                }
                runOnUiThread(() -> {
                    ((LinearLayout)findViewById(R.id.countdownlayout)).setVisibility(View.GONE);
                    // Checked only after the countdown, so a recording started in the meantime is
                    // not toggled off by this path.
                    if(!camera.isTakingVideo()){
                        try {
                            Thread t = new Thread(new Runnable() {
                                public void run()
                                {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Runs on the UI thread. With firsttime still false this
                                        // takes the first-start path of pausePlayButtonClick.
                                        pausePlayButtonClick();
                                        firsttime=true;
                                    }
                                });
                                }
                            });
                            t.start();

                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
            }).start();
        });
        // Each speed button stores its tempo and reloads the matching speed variant of the track
        // through mediaPrepare, which replaces audioMediaPlayer. The tempo is stored even when no
        // track is selected.
        findViewById(R.id.fast1).setOnClickListener(v -> {
            playback="1.5";
            if(musicobject!=null){
                mediaPrepare(musicobject.getFasturl());
            }else {
                Toast.makeText(this,"Please Select Any Audio",Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(R.id.normal).setOnClickListener(v -> {
            playback="1.0";
            if(musicobject!=null){
                mediaPrepare(musicobject.getAudioURL());
            }else {
                Toast.makeText(this,"Please Select Any Audio",Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(R.id.slow1).setOnClickListener(v -> {
            playback="0.75";
            if(musicobject!=null){
                mediaPrepare(musicobject.getSlowurl());
            }else {
                Toast.makeText(this,"Please Select Any Audio",Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(R.id.slow2).setOnClickListener(v -> {
            playback="0.5";
            if(musicobject!=null){
                mediaPrepare(musicobject.getTooslowurl());
            }else {
                Toast.makeText(this,"Please Select Any Audio",Toast.LENGTH_SHORT).show();
            }

        });
        findViewById(R.id.camera_flash).setOnClickListener(v -> {
            // Toggles between torch and off. Any other flash mode counts as not torch, so the
            // first press turns the torch on.
            if(camera.getFlash()!=Flash.TORCH){
                camera.setFlash(Flash.TORCH);
            }else {
                camera.setFlash(Flash.OFF);
            }

        });
        findViewById(R.id.openVideo).setOnClickListener(view -> {
            photoPaths=new ArrayList<>();
            // Allows one video or GIF and no images. The result returns under request code 123 in
            // onActivityResult.
            pickerBuilder.setMaxCount(1)
                    .setSelectedFiles(photoPaths)
                    .setActivityTheme(R.style.LibAppTheme)
                    .showGifs(true)
                    .enableVideoPicker(true)
                    .enableImagePicker(false)
                    .pickPhoto(CameraActivity.this, 123);
        });
        findViewById(R.id.add_music).setOnClickListener(view -> {
            // The chosen track returns under request code 200 in onActivityResult.
            startActivityForResult(new Intent(this, MusicActivity.class),200);
        });
        findViewById(R.id.switchoffonvideo).setOnClickListener(view -> {
                        });
        controlPanel = findViewById(R.id.controls);
        // Listener.onCameraOpened later casts every child of this group to OptionView, so only
        // OptionViews may be added here.
        ViewGroup group = (ViewGroup) controlPanel.getChildAt(0);
        List<Option<?>> options = Arrays.asList(
                // Layout
                new Option.Width(), new Option.Height(),

                // Engine and preview
                new Option.Mode(), new Option.Engine(), new Option.Preview(),

                // Some controls
                new Option.Flash(), new Option.WhiteBalance(), new Option.Hdr(),
                new Option.PictureMetering(), new Option.PictureSnapshotMetering(),
                new Option.PictureFormat(),

                // Video recording
                new Option.PreviewFrameRate(), new Option.VideoCodec(),
                new Option.Audio(), new Option.AudioCodec(),

                // Gestures
                new Option.Pinch(), new Option.HorizontalScroll(), new Option.VerticalScroll(),
                new Option.Tap(), new Option.LongTap(),

                // Features
                new Option.FrameProcessingFormat(), new Option.Grid(), new Option.GridColor(),
                new Option.UseDeviceOrientation()
        );
        // Read by index alongside options. The loop stops at options.size() (24), so entries after
        // the 24th are not read.
        List<Boolean> dividers = Arrays.asList(
                false, true, false, false, true, false, false, false, false, false, true,
                false, false, false, true, false, false, false, false, true, false, false,
                true, true, false, false, true
        );
        for (int i = 0; i < options.size(); i++) {
            OptionView view = new OptionView(this);
            view.setOption(options.get(i), this);
            view.setHasDivider(dividers.get(i));
            group.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ViewTreeObserver vto = controlPanel.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            }
        });

        togglecameraButton=findViewById(R.id.toggleCamera);
        changefilterButton=findViewById(R.id.effects_layout);
        changefilterButton.setOnClickListener(this);
        openVideoButton=findViewById(R.id.openVideo);
        nextstep=findViewById(R.id.nextstep);
        stopWatchButton=findViewById(R.id.stop_watch);
        cameraPaintButton=findViewById(R.id.camera_paint);
        cameraBeautyButton=findViewById(R.id.camera_beauty);
        cameraFlashButton=findViewById(R.id.camera_flash);
        speedlayout=findViewById(R.id.speedlayout);
        add_music=findViewById(R.id.add_music);
    }

    /**
     * No-music timer, ticking once a second on the main thread. Each tick shows mCurrentPosition
     * and then adds 1000. Example from 0: the bar shows 0, 1000 and so on up to 29000, and the
     * counter becomes 30000, which marks the take complete and stops recording through
     * pausePlayButtonClick.
     */
    private void loadtimer(){
        audiocompletewithoutmusicfile=false;
        // Clears any pending tick, including the music tick, so two loops never run together.
        mHandler.removeCallbacksAndMessages(null);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(stopTimerWithoutMusic){

                }else {
                mainprogressbar.setProgress(mCurrentPosition);
                mCurrentPosition = mCurrentPosition + 1000;
                // The check uses equality, and the counter only ever grows in 1000 ms steps.
                if(mCurrentPosition == 30000){
                    audiocompletewithoutmusicfile=true;
                    pausePlayButtonClick();
                    mainprogressbar.setProgress(0);
                }else {
                    mHandler.postDelayed(this, 1000);
                }}

            }
        });
    }
    /**
     * Prepares the music side of a take. The completion listener turns the end of the track into
     * the end of the take, and the tick mirrors the playback position on the progress bar in
     * seconds. The tick reschedules itself until the handler is cleared by loadtimer, a later
     * loadmusic call or onDestroy.
     */
    private void loadmusic(Boolean play){
        audiocomplete=false;
        try {
            if(audioMediaPlayer==null){
                return;
            }
            audioMediaPlayer.setOnCompletionListener(mediaPlayer -> {
                if(audioMediaPlayer.isPlaying()){
                    audioMediaPlayer.stop();
                    audioMediaPlayer.release();
                    audioMediaPlayer = new MediaPlayer();
                }
                audiocomplete=true;
               // Stops the camera, so onVideoTaken sees audiocomplete set and runs the
               // final-segment path.
               shutdown();
            });
            mHandler.removeCallbacksAndMessages(null);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (audioMediaPlayer != null && audioMediaPlayer.isPlaying()) {
                        // here read the current playing media's duration
                        int c_duration = audioMediaPlayer.getCurrentPosition() / 1000;
                        // update the progress bar
                        mainprogressbar.setProgress(c_duration);
                    }
                    // Rescheduled even while the player is paused between segments, so the bar
                    // updates as soon as playback resumes.
                    mHandler.postDelayed(this, 1000);
                }
            });
            if (play) {
                audioMediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void shutdown() {
        camera.stopVideo();
        progressDialog= ProgressDialogUtil.show(this,  "Processing", "Wait while Processing Video..." );
    }

    /**
     * Creates a new player for the given URL and prepares it asynchronously. The loading dialog is
     * cancelled and the progress maximum is set, in seconds, once the player reports it is
     * prepared.
     */
    private void mediaPrepare(String audioURL){
        progressDialog= ProgressDialogUtil.show(this,  "Loading", "Wait while loading your Music..." );
        audioMediaPlayer = new MediaPlayer();
        try {
            audioMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            audioMediaPlayer.setDataSource(getApplicationContext(), Uri.parse(audioURL));

            audioMediaPlayer.setOnPreparedListener(mediaPlayer -> {
                progressDialog.cancel();
                mainprogressbar.setMax(audioMediaPlayer.getDuration() / 1000);
            });
            audioMediaPlayer.prepareAsync();
            audioMediaPlayer.setVolume(0.5f,0.5f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Important messages are logged as warnings with a long toast. Others are logged as info with
     * a short toast.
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

    @Override
    public void itemClick(int position) {
        // CameraView filters need the GL surface preview, so with any other preview this only
        // shows a message.
        if (camera.getPreview() != Preview.GL_SURFACE) {
            message("Filters are supported only when preview is Preview.GL_SURFACE.", true);
            return;
        }
        // The position is the index that camera_paint or camera_beauty stored in FilterItemModel.
        Filters filter = mAllFilters[position];
            camera.setFilter(filter.newInstance());
    }

    /**
     * Closes the dialog, resets the tempo to normal and loads the track's normal-speed audio.
     */
    @Override
    public void response(MusicResponse response) {
        progressDialog.cancel();
        playback="1.0";
        mediaPrepare(musicobject.getAudioURL());
    }

    /**
     * Hands the take to VideoEditor, or straight to onSuccess, depending on whether music was
     * chosen and how many segments were kept. Every editor run reports back through the
     * FFMpegCallback methods of this class.
     */
    @Override
    public void downloadComplete() {
        if(progressDialog!=null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        // on audio download complete
        if(musicobject!=null) {
            if(recordedVideoFiles.size()>1){
                // Copies the master audio file from AddMusicFragment before the multi-segment run.
                // The dimensions read next come from the first segment.
                MasterProcessorFragment.Companion.setMasterAudioFile(AddMusicFragment.Companion.getMasterAudioFile());
                retriveMediaWidthHeight();
                 progressDialog = ProgressDialogUtil.show(this, "Processing", "Merging All Videos");
                File outputfile = Utils.INSTANCE.createVideoFile(this);
                VideoEditor.Companion.with(this)
                        .setType(19)
                        .setVideoFiles(recordedVideoFiles)
                        .setOutputPath(outputfile.getAbsolutePath())
                        .setIsHavingAudio(false)
                        .setSpeedTempo(playback,"1.0",0,0,0)
                        .setCallback(this)
                        .main();
            }
            else {
                // With music and one segment or none, recordedVideoFile is used. onSuccessGifAdded
                // points it at the overlaid output when that output is the only segment.
                progressDialog = ProgressDialogUtil.show(this, "Processing", "Processing Video");
                File outputfile = Utils.INSTANCE.createVideoFile(this);
                VideoEditor.Companion.with(this)
                        .setType(5).
                        setFile(recordedVideoFile)
                        .setOutputPath(outputfile.getAbsolutePath())
                        .setIsHavingAudio(false)
                        .setSpeedTempo(playback,"1.0",0,0,0)
                        .setCallback(this)
                        .main();
            }
        }else {
            if (recordedVideoFiles.size() > 1) {
                retriveMediaWidthHeight();
                progressDialog = ProgressDialogUtil.show(this, "Processing", "Merging All Videos");
                File outputfile = Utils.INSTANCE.createVideoFile(this);
                VideoEditor.Companion.with(this)
                        .setType(19)
                        .setVideoFiles(recordedVideoFiles)
                        .setOutputPath(outputfile.getAbsolutePath())
                        .setIsHavingAudio(false)
                        .setSpeedTempo(playback,"1.0",0,0,0)
                        .setCallback(this)
                        .main();
            }else if(recordedVideoFiles.size() == 0){

                onSuccess(recordedVideoFile, "");
            }else {
                // A single segment, overlaid or not, needs no merge and is passed on as is.
                onSuccess(recordedVideoFiles.get(0), "");
            }
        }
    }

    /**
     * Final step for every path: stops the music, publishes the file through
     * MasterProcessorFragment and opens VideoEditActivity for request 333. The "merge" extra is
     * set only when a track was chosen.
     */
    @Override
    public void onSuccess(File file, String type) {
        if(audioMediaPlayer!=null && audioMediaPlayer.isPlaying()) {
            audioMediaPlayer.stop();
            audioMediaPlayer.release();
            audioMediaPlayer = new MediaPlayer();
        }
        if(progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        MasterProcessorFragment.Companion.setMasterVideoFile(file);
        Intent intent = new Intent(CameraActivity.this, VideoEditActivity.class);
        if(musicobject!=null){
            intent.putExtra("merge", true);
        }
        startActivityForResult(intent, 333);
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // Clearing the queue and the busy flag lets any thread spinning in a wait loop leave it,
        // then the error is shown on the UI thread.
        runOnUiThread(() -> {
            isprocessing = false;
            quevideofile.clear();
            queeffectfile.clear();
            if(progressDialog!=null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            Toast.makeText(this,"Video processing failed",Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onProgress(@NonNull String message) {

    }

    @Override
    public void onNotAvailable(@NonNull Exception e) {

    }

    @Override
    public void gifitemClick(int position,String gifname, int giftimeparam) {
        if(giftimeparam == -1){
            GifImageViewglide.setVisibility(View.INVISIBLE);
            selectedgifposition =-1;
        }else {
            giftime=giftimeparam;
            File file = new File(getFilesDir(),gifname+".gif");
            selectedgifposition =position;
            GifImageViewglide.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(file)
                    .into(GifImageViewglide);
            selectedfilename = file.getAbsolutePath();
        }
    }

    /**
     * Called when an overlay job finishes. The result is appended in the slot its segment had in
     * the take. If the take has already ended, this starts the merge. Otherwise it drains the
     * queue until the next overlay job starts.
     */
    @Override
    public void onSuccessGifAdded(File file, String type) {
        isprocessing = false;
        recordedVideoFiles.add(file);
        if(musicobject!=null) {
            if(audiocomplete){
                if(recordedVideoFiles.size()==1){
                    // When this is the only segment, pointing recordedVideoFile at it makes the
                    // single-segment paths of downloadComplete use the overlaid output.
                    recordedVideoFile=file;
                }
                controller.loadNormalSpeedAudioForMerge(musicobject.getAudioURL());
                return;
            }
        }
        else if(audiocompletewithoutmusicfile){
                if(recordedVideoFiles.size()==1){
                    recordedVideoFile = file;
                }
                downloadComplete();
            return;
        }
        // Entries with "" are appended directly, and the first entry with a GIF starts the next
        // job and stops the loop. Example: queue [A:"", B:gif, C:""] appends A and starts B. When
        // B finishes, this method runs again, appends B's output and then C.
        while (!quevideofile.isEmpty()) {
            File effectvideofile = quevideofile.get(0);
            if(queeffectfile.get(0).equals("")){
                recordedVideoFiles.add(effectvideofile);
                quevideofile.remove(0);
                queeffectfile.remove(0);
            }else {
                isprocessing = true;
                retriveMediaWidthHeightForgif(recordedVideoFile);
                File outputfile = Utils.INSTANCE.createVideoFile(this);
                VideoEditor.Companion.with(this)
                        .setType(24)
                        .setFile(effectvideofile)
                        .setFileTwo(new File(queeffectfile.get(0)))
                        .setTime(giftime)
                        .setOutputPath(outputfile.getAbsolutePath())
                        .setCallback(this)
                        .main2();
                quevideofile.remove(0);
                queeffectfile.remove(0);
                break;
            }
        }
    }

    @Override
    public void gifpressstart(int position, String gif, int timmegifpress, RecyclerView rrecycler, HorizontalScrollView hor, VideoView video, RelativeLayout videolayout, String effectname) {

    }

    @Override
    public void gifpressStop(int position, String gif, int timmegifpress,VideoView video) {

    }

    @Override
    public void itemFilterStart(int position, String filter, RecyclerView rrecycler, HorizontalScrollView hor, VideoView video, RelativeLayout videolayout, String filtername) {

    }

    @Override
    public void itemFilterStop(int position, String filter, VideoView video) {

    }

    @Override
    public void onFinish() {

    }

    /**
     * Click dispatch for the views registered with this activity as their listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toggleCamera:
                toggleCamera();
                break;
            case R.id.effects_layout:
                nextstep.setVisibility(View.GONE);
                // Hides next while the effects sheet covers the bottom area.
                changeCurrentEffect(effectList,"Effects");
                break;
            case R.id.captureVideo:
                captureVideo();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * High-quality recording of a fixed 5 seconds into video.mp4 in the files directory. It is
     * refused in picture mode or while the camera is busy.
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

    private void captureVideoSnapshot(File file) {
        if (camera.isTakingVideo()) {
            camera.stopVideo();
            return;
        }
        if (camera.getPreview() != Preview.GL_SURFACE) {
            message("Video snapshots are only allowed with the GL_SURFACE preview.", true);
            return;
        }
        camera.takeVideoSnapshot(file, 25000);
    }
    private void toggleCamera() {
        // Switching is refused while capturing. toggleFacing returns the new facing, which picks
        // the message.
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
     * Converts with the screen's physical horizontal dpi (xdpi) rather than the density bucket.
     * Example: xdpi 320 over the default 160 gives a factor of 2, so 300 dp becomes 600 px,
     * rounded to the nearest pixel.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }
    /**
     * Shows the given filters in a horizontal list and slides the bottom sheet up from 250 px
     * below its place to 0 over 500 ms.
     */
    private void changeCurrentFilter(ArrayList<FilterItemModel> list,String type) {
        filterItemAdapter = new FilterItemAdapter(list,this,null,null,null,null,null,null);
        effects_recycler_view.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        effects_recycler_view.setAdapter(filterItemAdapter);
        filter_bottom_sheet.setTranslationY(250.0f);
        ((TextView)filter_bottom_sheet.findViewById(R.id.effectstitle)).setText(type);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(250.0f ,0.0f);
        valueAnimator.setDuration(500);
        valueAnimator.setRepeatCount(0);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator variant) {
                // The sheet becomes visible on the first animation frame, after being moved down,
                // so it does not flash in its final position.
                if(filter_bottom_sheet.getVisibility() == View.GONE){
                    filter_bottom_sheet.setVisibility(View.VISIBLE);
                }
                float value = (float) variant.getAnimatedValue();
                filter_bottom_sheet.setTranslationY(value);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        valueAnimator.start();
    }
    /**
     * Same slide-in as the filter sheet, but the adapter is built from the effectList field, not
     * from the list parameter. It also receives the GIF preview view and the controller.
     */
    private void changeCurrentEffect(ArrayList<FilterItemModel> list,String type) {
        effectItemAdapter = new EffectItemAdapter(effectList,this,null,GifImageViewglide,controller,this,null,null,null,null);
        effects_recycler_view.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        effects_recycler_view.setAdapter(effectItemAdapter);
        filter_bottom_sheet.setTranslationY(250.0f);
        ((TextView)filter_bottom_sheet.findViewById(R.id.effectstitle)).setText(type);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(250.0f ,0.0f);
        valueAnimator.setDuration(500);
        valueAnimator.setRepeatCount(0);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator variant) {
                if(filter_bottom_sheet.getVisibility() == View.GONE){
                    filter_bottom_sheet.setVisibility(View.VISIBLE);
                }
                float value = (float) variant.getAnimatedValue();
                filter_bottom_sheet.setTranslationY(value);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        valueAnimator.start();
    }
    /**
     * Four-column grid of filters. With more than four items the list is fixed at 300 dp high;
     * with four or fewer it keeps its current height.
     */
    private void changeCurrentGridFilter(ArrayList<FilterItemModel> list) {
        filterItemAdapter = new FilterItemAdapter(list,this,null,null,null,null,null,null);
        effects_recycler_view.setLayoutManager(new GridLayoutManager(this,4));

        if(list.size()>4){
            ViewGroup.LayoutParams layoutParams = effects_recycler_view.getLayoutParams();
            layoutParams.height = dpToPx(300);
            effects_recycler_view.setLayoutParams(layoutParams);
        }
        effects_recycler_view.setAdapter(filterItemAdapter);
        filter_bottom_sheet.setTranslationY(250.0f);
        ((TextView)filter_bottom_sheet.findViewById(R.id.effectstitle)).setText("Filter");
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(250.0f ,0.0f);
        valueAnimator.setDuration(500);
        valueAnimator.setRepeatCount(0);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator variant) {
                if(filter_bottom_sheet.getVisibility() == View.GONE){
                    filter_bottom_sheet.setVisibility(View.VISIBLE);
                }
                float value = (float) variant.getAnimatedValue();
                filter_bottom_sheet.setTranslationY(value);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        valueAnimator.start();
    }


    /**
     * Applies a change from the option panel to the camera. Returning false means the value was
     * not applied.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> boolean onValueChanged(@NonNull Option<T> option, @NonNull T value, @NonNull String name) {
        if (option instanceof Option.Width || option instanceof Option.Height) {
            Preview preview = camera.getPreview();
            // Width and height options carry int layout values, which is why the cast is done only
            // inside this branch.
            boolean wrapContent = (int) value == ViewGroup.LayoutParams.WRAP_CONTENT;
            if (preview == Preview.SURFACE && !wrapContent) {
                message("The SurfaceView preview does not support width or height changes. " +
                        "The view will act as WRAP_CONTENT by default.", true);
                return false;
            }
        }
        option.set(camera, value);
        message("Changed " + option.getName() + " to " + name, false);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The camera opens only if every result is granted. An empty result array leaves valid
        // true and also opens it.
        boolean valid = true;
        for (int grantResult : grantResults) {
            valid = valid && grantResult == PackageManager.PERMISSION_GRANTED;
        }
        if (valid && !camera.isOpened()) {
            camera.open();
        }
    }

    /**
     * Receives CameraView events. onVideoTaken decides what happens to each finished segment.
     */
    private class Listener extends CameraListener {

        @Override
        public void onCameraOpened(@NonNull CameraOptions options) {
            ViewGroup group = (ViewGroup) controlPanel.getChildAt(0);
            for (int i = 0; i < group.getChildCount(); i++) {
                OptionView view = (OptionView) group.getChildAt(i);
                // Lets each option row update itself from the capabilities of the camera that just
                // opened.
                view.onCameraOpened(camera, options);
            }
        }

        @Override
        public void onCameraError(@NonNull CameraException exception) {
            super.onCameraError(exception);
        }

        @Override
        public void onPictureTaken(PictureResult result) {
            super.onPictureTaken(result);
            // A picture taken during video only produces a toast. Otherwise the result is handed
            // to PicturePreviewActivity through its static setter before that activity starts.
            if (camera.isTakingVideo()) {
                message("Captured while taking video. Size=" + result.getSize(), false);
                return;
            }

            // This can happen if picture was taken with a gesture.
            long callbackTime = System.currentTimeMillis();
            if (mCaptureTime == 0) mCaptureTime = callbackTime - 300;
            LOG.w("onPictureTaken called! Launching activity. Delay:", callbackTime - mCaptureTime);
            PicturePreviewActivity.setPictureResult(result);
            Intent intent = new Intent(CameraActivity.this, PicturePreviewActivity.class);
            intent.putExtra("delay", callbackTime - mCaptureTime);
            startActivity(intent);
            mCaptureTime = 0;
            LOG.w("onPictureTaken called! Launched activity.");
        }


        /**
         * Routes each finished segment. Music done or timer done means the last segment: wait for
         * pending overlays, then merge. Otherwise, with an effect selected, it is overlaid now or
         * queued behind the running job. Without an effect, it is appended, or queued with ""
         * while a job runs.
         */
        @Override
        public void onVideoTaken(VideoResult result) {
            super.onVideoTaken(result);
            if(audioMediaPlayer!=null){
                // Pausing here keeps the music in step with the recorded segments.
                // onVideoRecordingStart resumes it.
                audioMediaPlayer.pause();
            }
            // A segment dropped by cancel arrives after recordedVideoFile was cleared.
            if(!result.getFile().equals(recordedVideoFile)){
                return;
            }
            if(musicobject!=null) {
                if(audiocomplete){
                    if(progressDialog!=null){
                        progressDialog.dismiss();
                    }
                     // Any earlier dialog, such as the one shown by shutdown, is dismissed first
                     // because the field is about to be overwritten.
                     progressDialog= ProgressDialogUtil.show(CameraActivity.this, "Processing", "Wait while Processing Video..." );
                    Thread t = new Thread(new Runnable() {
                        public void run()
                        {
                            // Busy wait on the worker thread until no overlay job is running and
                            // the queue is empty.
                            while (true){
                                if(isprocessing==false && quevideofile.size()==0){
                                    break;
                                }
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // With no effect selected, this last clip is added to
                                    // recordedVideoFiles here, so only the audio merge is left.
                                    // Otherwise the overlay's completion in onSuccessGifAdded
                                    // starts the merge.
                                    if(selectedgifposition ==-1) {
                                        recordedVideoFiles.add(recordedVideoFile);
                                        controller.loadNormalSpeedAudioForMerge(musicobject.getAudioURL());
                                    }else {
                                        isprocessing = true;
                                        retriveMediaWidthHeightForgif(recordedVideoFile);
                                        File outputfile = Utils.INSTANCE.createVideoFile(CameraActivity.this);
                                        VideoEditor.Companion.with(CameraActivity.this)
                                                .setType(24)
                                                .setFile(recordedVideoFile)
                                                .setFileTwo(new File(selectedfilename))
                                                .setTime(giftime)
                                                .setOutputPath(outputfile.getAbsolutePath())
                                                .setCallback(CameraActivity.this)
                                                .main2();
                                    }
                                }
                            });

                        }
                    });
                    t.start();
                }else {
                    // The take continues. The segment is overlaid now if nothing is running,
                    // otherwise it waits in the queue with the GIF selected at this moment.
                    if (selectedgifposition != -1) {
                        if(isprocessing){
                            quevideofile.add(recordedVideoFile);
                            queeffectfile.add(selectedfilename);
                        }else {
                            isprocessing = true;
                            retriveMediaWidthHeightForgif(recordedVideoFile);
                            File outputfile = Utils.INSTANCE.createVideoFile(CameraActivity.this);
                            VideoEditor.Companion.with(CameraActivity.this)
                                    .setType(24)
                                    .setFile(recordedVideoFile)
                                    .setFileTwo(new File(selectedfilename))
                                    .setTime(giftime)
                                    .setOutputPath(outputfile.getAbsolutePath())
                                    .setCallback(CameraActivity.this)
                                    .main2();
                        }
                    } else {
                        recordedVideoFiles.add(recordedVideoFile);
                    }
                }
            }else if(audiocompletewithoutmusicfile){
                // The timer ran out without music. A segment with no readable duration stops the
                // flow with a toast, otherwise the same wait-then-finish sequence follows.
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(CameraActivity.this, Uri.fromFile(recordedVideoFile));
                String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if(time!=null) {
                    progressDialog= ProgressDialogUtil.show(CameraActivity.this, "Processing", "Wait while Processing Video..." );
                    Thread t = new Thread(new Runnable() {
                        public void run()
                        {
                            while (true){
                                if(quevideofile.size()==0  && isprocessing==false){
                                    break;
                                }
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if(selectedgifposition ==-1) {
                                        recordedVideoFiles.add(recordedVideoFile);
                                        downloadComplete();
                                    }else {
                                        isprocessing = true;
                                        retriveMediaWidthHeightForgif(recordedVideoFile);
                                        File outputfile = Utils.INSTANCE.createVideoFile(CameraActivity.this);
                                        VideoEditor.Companion.with(CameraActivity.this)
                                                .setType(24)
                                                .setFile(recordedVideoFile)
                                                .setFileTwo(new File(selectedfilename))
                                                .setTime(giftime)
                                                .setOutputPath(outputfile.getAbsolutePath())
                                                .setCallback(CameraActivity.this)
                                                .main2();
                                    }
                                }
                            });

                        }
                    });
                    t.start();
                }else {
                    Toast.makeText(CameraActivity.this,"Record Video Of length > 5s",Toast.LENGTH_SHORT).show();
                    if(progressDialog!=null) {
                        progressDialog.dismiss();
                    }
                }
            }
            else if(selectedgifposition != -1){
                // No music, user pause, effect selected: same overlay-or-queue choice as in the
                // music branch.
                if(isprocessing){
                    quevideofile.add(recordedVideoFile);
                    queeffectfile.add(selectedfilename);
                }else {
                    isprocessing = true;
                    retriveMediaWidthHeightForgif(recordedVideoFile);
                    File outputfile = Utils.INSTANCE.createVideoFile(CameraActivity.this);
                    VideoEditor.Companion.with(CameraActivity.this)
                            .setType(24)
                            .setFile(recordedVideoFile)
                            .setFileTwo(new File(selectedfilename))
                            .setTime(giftime)
                            .setOutputPath(outputfile.getAbsolutePath())
                            .setCallback(CameraActivity.this)
                            .main2();
                }
            }
            else {
                // Queuing with "" while a job runs keeps this plain segment behind the overlaid
                // one. Appending it at once would put it ahead of the earlier segment's output.
                if(isprocessing){
                    quevideofile.add(recordedVideoFile);
                    queeffectfile.add("");
                }else {
                    recordedVideoFiles.add(recordedVideoFile);
                }
            }
        }

        @Override
        public void onVideoRecordingStart() {
            super.onVideoRecordingStart();
            // The music starts, or resumes, only when the camera reports that recording has begun,
            // so audio and video start together.
            if(audioMediaPlayer!=null){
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 123 is the video picker. The picked file skips recording and goes straight to
        // the editor screen for request 333.
        if (resultCode == RESULT_OK) {
            if(requestCode==FilePickerBuilder.REQUEST_CODE_DOC){
                audioPaths=new ArrayList<>();
                audioPaths.addAll(Objects.requireNonNull(Objects.requireNonNull(data).getStringArrayListExtra("SELECTED_DOCS")));
                if(audioPaths.size()>0){
                    String AUDIO = audioPaths.get(0);
                    Toast.makeText(this,"AUDIO SELECTED", Toast.LENGTH_SHORT).show();

                }
            }
            else if(requestCode==123){
                String videoPath = Objects.requireNonNull(Objects.requireNonNull(data).getStringArrayListExtra("SELECTED_PHOTOS")).get(0);
                MasterProcessorFragment.Companion.setMasterVideoFile(new File(videoPath));
                startActivityForResult(new Intent(CameraActivity.this, VideoEditActivity.class), 333);
            }
        }
        // New music is handled whatever the result code is: the track is prepared and the take
        // starts over, with kept segments dropped, the camera stopped and firsttime reset so the
        // next press takes the first-start path.
        if (requestCode == 200) {
            if (data != null) {
                if (Objects.requireNonNull(data).hasExtra("music_object")) {
                    musicobject = data.getParcelableExtra("music_object");
                    mediaPrepare(musicobject.getAudioURL());
                    recordedVideoFiles.clear();
                    mainprogressbar.setProgress(0);
                    camera.stopVideo();
                    firsttime=false;
                }
            }
        }
        // Resets the whole take: music, segments, timer and buttons.
        if(requestCode == 201){
            audioMediaPlayer = null;
            recordedVideoFiles.clear();
            recordedVideoFile=null;
            mainprogressbar.setProgress(0);
            musicobject=null;
            mCurrentPosition=0;
            openVideoButton.setVisibility(View.VISIBLE);
            nextstep.setVisibility(View.GONE);
        }
        // A posted video from any returned screen ends this activity too, with result 444 for its
        // caller.
        if(resultCode == MasterProcessorFragment.RESULT_POST_VIDEO){
            setResult(444);
            finish();
        }
    }
    /**
     * Slides the controls 320 px out of view over 500 ms: most to the right, the effects button to
     * the left and add music upward. It also shrinks the record button to _30sdp with a raw 80 px
     * bottom margin.
     */
    void hideItemsWhileRecording(){
        speedlayout.setVisibility(View.INVISIBLE);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f ,320f);
        valueAnimator.setDuration(500);
        valueAnimator.setRepeatCount(0);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            togglecameraButton.setTranslationX((float)valueAnimator1.getAnimatedValue());
            changefilterButton.setTranslationX((float)valueAnimator1.getAnimatedValue()*-1);
            openVideoButton.setTranslationX((float)valueAnimator1.getAnimatedValue());
            nextstep.setTranslationX((float)valueAnimator1.getAnimatedValue());
            stopWatchButton.setTranslationX((float)valueAnimator1.getAnimatedValue());
            cameraPaintButton.setTranslationX((float)valueAnimator1.getAnimatedValue());
            cameraBeautyButton.setTranslationX((float)valueAnimator1.getAnimatedValue());
            cameraFlashButton.setTranslationX((float)valueAnimator1.getAnimatedValue());
            add_music.setTranslationY((float)valueAnimator1.getAnimatedValue()*-1);
        });
        valueAnimator.start();

        // resizing the snapshot button
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) captureVideoSnapshot.getLayoutParams();
        layoutParams.width = (int) getApplicationContext().getResources().getDimension(R.dimen._30sdp);
        layoutParams.height = (int) getApplicationContext().getResources().getDimension(R.dimen._30sdp);
        layoutParams.bottomMargin = 80;
        captureVideoSnapshot.setLayoutParams(layoutParams);
    }
    /**
     * Reverse of hideItemsWhileRecording: the controls slide back from 320 px to 0, and the record
     * button returns to _60sdp with a 20 px bottom margin.
     */
    void showItemsWhileRecording(){
        speedlayout.setVisibility(View.VISIBLE);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(320f ,0f);
        valueAnimator.setDuration(500);
        valueAnimator.setRepeatCount(0);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            togglecameraButton.setTranslationX((float)valueAnimator1.getAnimatedValue());
            changefilterButton.setTranslationX((float)valueAnimator1.getAnimatedValue()*-1);
            openVideoButton.setTranslationX((float)valueAnimator1.getAnimatedValue());
            nextstep.setTranslationX((float)valueAnimator1.getAnimatedValue());
            stopWatchButton.setTranslationX((float)valueAnimator1.getAnimatedValue());
            cameraPaintButton.setTranslationX((float)valueAnimator1.getAnimatedValue());
            cameraBeautyButton.setTranslationX((float)valueAnimator1.getAnimatedValue());
            cameraFlashButton.setTranslationX((float)valueAnimator1.getAnimatedValue());
            add_music.setTranslationY((float)valueAnimator1.getAnimatedValue()*-1);
        });
        valueAnimator.start();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) captureVideoSnapshot.getLayoutParams();
        layoutParams.width = (int) getApplicationContext().getResources().getDimension(R.dimen._60sdp);
        layoutParams.height = (int) getApplicationContext().getResources().getDimension(R.dimen._60sdp);
        layoutParams.bottomMargin = 20;
        captureVideoSnapshot.setLayoutParams(layoutParams);
    }
    /**
     * Rebuilds effectList on every resume. Cached JSON from shared preferences fills it at once.
     * The network response, delivered later, clears it and refills it, then rewrites the cache
     * only if the newly serialized body differs from the cached string. Both fills start with the
     * same placeholder item.
     */
    @Override
    protected void onResume() {
        super.onResume();
        effectList=new ArrayList();
        SharedPreferences spref = getSharedPreferences("CitizenChatPref",MODE_PRIVATE);
        String effectmodesavejsone = spref.getString("effectmodelsavejson", null);
        controller.getGerritAPI().getAllEffects().enqueue(new Callback<EffectsModel>(){
            @Override
            public void onResponse(@NotNull Call<EffectsModel> call, @NotNull Response<EffectsModel> response) {
                if(response.body()==null){
                    return;
                }
                effectList.clear();
                EffectItemModel emptyitem=new EffectItemModel("","",-1,-2);
                effectList.add(emptyitem);
                EffectsModel model = response.body();
                List<EffectArray> list = model.getData();
                for(EffectArray cat:list){
                    EffectItemModel refrshmodel=new EffectItemModel(cat.getGifurl(),cat.getName(),1,cat.getGiftime());
                    effectList.add(refrshmodel);
                }
                if((effectmodesavejsone == null || !effectmodesavejsone.equals(new Gson().toJson(response.body())))){
                    SharedPreferences.Editor editor= spref.edit();
                    String json=new Gson().toJson(response.body());
                    editor.putString("effectmodelsavejson",json);
                    editor.apply();
                }
            }

            @Override
            public void onFailure(@NotNull Call<EffectsModel> call, @NotNull Throwable t) {
                call.cancel();
            }
        });
        if(effectmodesavejsone != null) {
            effectList.clear();
            EffectItemModel emptyitem=new EffectItemModel("","",-1,-2);
            effectList.add(emptyitem);
            EffectsModel model = new Gson().fromJson(effectmodesavejsone, EffectsModel.class);
            ArrayList<EffectArray> savelist = model.getData();
            if (savelist != null) {
                for (EffectArray sm : savelist) {
                    EffectItemModel refrshmodel = new EffectItemModel(sm.getGifurl(), sm.getName(), 1, sm.getGiftime());
                    effectList.add(refrshmodel);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ending the segment through the normal pause path means onVideoTaken processes it as
        // usual.
        if(camera.isTakingVideo()){
            pausePlayButtonClick();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer and music tick loops so none run after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        if(mWakeLock!=null && mWakeLock.isHeld()){
            mWakeLock.release();
        }
    }

    /**
     * Publishes the width and height of the first kept segment to MasterProcessorFragment before a
     * merge. If parsing the width fails, the height is not set either.
     */
    void retriveMediaWidthHeight(){
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(recordedVideoFiles.get(0).getAbsolutePath());
        try {
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            int videoWidth = Integer.parseInt(width);
            MasterProcessorFragment.Companion.setMediaWidth(videoWidth);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            int videoHeight = Integer.parseInt(height);
            MasterProcessorFragment.Companion.setMediaHeight(videoHeight);
            retriever.release();
        } catch (Exception e) {
        }
    }
    /**
     * Publishes the clip's width, height and duration in seconds before an overlay job. Example:
     * 12345 ms becomes 12.345. Any failure ends the method quietly, leaving the later values as
     * they were.
     */
    void retriveMediaWidthHeightForgif(File file){
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(file.getAbsolutePath());
        try {
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            int videoWidth = Integer.parseInt(width);
            MasterProcessorFragment.Companion.setMediaWidth(videoWidth);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            int videoHeight = Integer.parseInt(height);
            MasterProcessorFragment.Companion.setMediaHeight(videoHeight);
            MediaPlayer mMediaPlayer = new MediaPlayer();
            MediaPlayer mediaPlayer = MediaPlayer.create(this, Uri.fromFile(file));
            int mediaDuration = mediaPlayer.getDuration();
            mediaPlayer.release();
            MasterProcessorFragment.Companion.setMediaLengthInSeconds((float)mediaDuration/1000);
            retriever.release();
        } catch (Exception e) {
        }
    }
}
