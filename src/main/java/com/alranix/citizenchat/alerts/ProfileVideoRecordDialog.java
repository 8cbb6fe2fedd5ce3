/*
 * Records a profile video into a new, uniquely named MP4 file in the public Movies directory, and
 * shows recording progress on a circular seek bar. onCreate binds the views, then after a 100 ms
 * delay creates the file, opens the camera in video mode and starts a two-minute ValueAnimator
 * that moves the seek bar from 0 to 100. The send and close buttons both dismiss the dialog, and
 * the sendBtnClicked and videoRecordCompleted flags record which of them happened. onStop closes
 * the camera while cameraView is still set.
 */
package com.alranix.citizenchat.alerts;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.CircularSeekBar;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Mode;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class ProfileVideoRecordDialog extends Dialog {
    /**
     * Assigned only inside the delayed runnable in onCreate, so it is null for roughly the first
     * 100 ms after creation.
     */
    File file = null;
    /**
     * Elapsed whole seconds of the progress animation, from getCurrentPlayTime()/1000; for example
     * 45,300 ms gives 45.
     */
    int duration = 0;

    /**
     * 60000*2 is 120,000 ms, two minutes; the animator runs 2 ms less and the camera's max
     * duration uses the same value.
     */
    static final int MAX_DURATION_LIMIT = 60000*2;

    @BindView(R.id.camera)
    CameraView cameraView;

    @BindView(R.id.video_duration_seekbar)
    CircularSeekBar videoDurationSeekbar;

    @BindView(R.id.send_btn)
    ImageButton sendBtn;

    @BindView(R.id.close_btn)
    ImageButton closeBtn;

    Context context;

    /**
     * Set to true when the progress animator ends, which happens on finishing or on cancel.
     */
    boolean videoRecordCompleted;
    /**
     * Set before dismiss() in the send handler, so a dismiss listener can tell send apart from
     * close.
     */
    boolean sendBtnClicked;

    public ProfileVideoRecordDialog(Context context) {
        super(context, R.style.Theme_D1NoTitleDim);
        this.context = context;
        sendBtnClicked = false;
        videoRecordCompleted = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_recorder);
        ButterKnife.bind(this);

        // The Handler posts to the current thread's looper, so this runs on the UI thread after
        // onCreate returns; by then the dialog has normally been shown, and the isShowing check
        // below still guards the camera start.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    File externalBase = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                    File direct = new File(externalBase, "CitizenChat Videos");
                    // The random UUID gives each recording a distinct name, so an earlier video is
                    // never overwritten.
                    String filename = "CitizenChat_Video_"+ UUID.randomUUID().toString()+".mp4" ;


                    // The mkdirs result is only logged; if the directory is still missing,
                    // createNewFile throws IOException and the catch below handles it.
                    if(!direct.exists()) {
                        if(direct.mkdirs()){
                            LoggerHelper.d("VIDEO_RECORDER", " Files directory created successfully :"+direct.getAbsolutePath());
                        }else{
                            LoggerHelper.d("VIDEO_RECORDER", " Could not create Files directory :"+direct.getAbsolutePath());
                        }

                    }
                    file = new File(direct + File.separator +filename);
                    if(!file.exists()){
                        file.createNewFile();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    dismiss();
                }

                cameraView.setVideoMaxDuration(60000*2);
                cameraView.setSaveEnabled(true);
                // If the dialog was dismissed during the 100 ms delay, the camera is neither
                // opened nor recording, but the animator below still starts.
                if (isShowing()) {
                    cameraView.setMode(Mode.VIDEO);
                    cameraView.open();
                    cameraView.takeVideo(file);
                }

                videoDurationSeekbar.setPointerAlpha(0);
                // Progress goes from 0 to 100 over 119,998 ms, so at 60 s the seek bar shows about
                // 50.
                final  ValueAnimator animator = ValueAnimator.ofInt(0, 100);
                animator.setDuration(MAX_DURATION_LIMIT-2);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator animation) {
                        videoDurationSeekbar.setProgress((int) animation.getAnimatedValue());
                        duration = (int)animation.getCurrentPlayTime()/1000;

                        // Once the dialog is no longer showing, the update listeners are removed,
                        // so the seek bar and duration stop changing while the animator runs on
                        // and its end listener still fires.
                        if(isShowing()){

                        }else {
                            if(duration< MAX_DURATION_LIMIT) {
                                LoggerHelper.e("VIDEORECORDER", "BEFOREDISMISS()");
                                animator.removeAllUpdateListeners();
                            }
                        }
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        videoRecordCompleted = true;
                    }
                });
                animator.start();
            }
        }, 100);

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (cameraView != null) {
            cameraView.close();
        }
    }

    @OnClick(R.id.close_btn)
    public void closeBtnClicked(){
        dismiss();
    }

    @OnClick(R.id.send_btn)
    public void sendBtnClicked(){
        sendBtnClicked = true;
        dismiss();
    }

    /**
     * Registering any dismiss listener also logs and sets cameraView to null, so a later onStop
     * will not close the camera.
     */
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        LoggerHelper.e("VIDEORECORDDIALOG", "ONDISMISS()");
        cameraView = null;
    }

}
