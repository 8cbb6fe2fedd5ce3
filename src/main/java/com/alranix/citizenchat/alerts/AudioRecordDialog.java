/*
 * Records microphone audio into an AAC file and, on send, posts the file path and duration through
 * EventBus. Recording starts half a second after onCreate through a Handler, while a Chronometer
 * shows the elapsed time. Close discards the file and send keeps it. onStop discards it only while
 * recorder is still non-null, and both buttons null recorder, so a sent file survives the dialog
 * stopping. The started flag records whether recorder.start() ran, since MediaRecorder allows stop
 * only after start.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.Chronometer;
import android.widget.ImageButton;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.events.AudioRecordedEvent;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.io.File;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class AudioRecordDialog extends Dialog {
    @BindView(R.id.close_btn)
    ImageButton closeBtn;
    @BindView(R.id.send_btn)
    ImageButton sendBtn;
    @BindView(R.id.counter_tv)
    Chronometer counterTv;
    /**
     * Created in the constructor. Close, send and onStop each release it only while it is non-null
     * and then set it to null.
     */
    MediaRecorder recorder;
    File file=null;
    int duration=0;
    boolean started=false;
    Handler handler;
    Context context;

    public AudioRecordDialog(Context context) {
        super(context,R.style.Theme_D1NoTitleDim);
        this.context=context;
        recorder = new MediaRecorder ();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audio_recorder_dialog);
        ButterKnife.bind(this);
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Start recording shortly after the dialog is shown
                try {
                    // Files go to a "CitizenChat Audios" folder under the public Movies directory
                    // with a random UUID in the name, so recordings do not overwrite each other. A
                    // mkdirs failure is only logged; creating the file then throws an IOException,
                    // which dismisses the dialog.
                    File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "CitizenChat Audios");
                    String filename = "CitizenChat_Audio_"+ UUID.randomUUID().toString() + ".aac";
                    if(!directory.exists())
                    {
                        if(directory.mkdirs())
                        {
                            LoggerHelper.d("AUDIO_RECORDER", " Files directory created successfully :"+directory.getAbsolutePath());
                        }else {
                            LoggerHelper.d("AUDIO_RECORDER", " Could not create Files directory :"+directory.getAbsolutePath());
                        }
                    }
                    file = new File(directory + File.separator + filename);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    // MediaRecorder needs this order: source, then output format, then encoder and
                    // output file, then prepare. A prepare failure logs, dismisses and returns
                    // before start, which leaves started false.
                    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                    recorder.setOutputFile(file.getAbsolutePath());
                    try {
                        recorder.prepare();
                    } catch (IllegalStateException e) {
                        LoggerHelper.e("AUDIORECORDER","FAILED");
                        e.printStackTrace();
                        dismiss();
                        return;
                    } catch (IOException e) {
                        LoggerHelper.e("AUDIORECORDER","FAILED");
                        e.printStackTrace();
                        dismiss();
                        return;
                    }
                    recorder.start();
                    // From here on stop() is legal; close, send and onStop check this flag before
                    // calling it.
                    started = true;
                    Typeface typeface = ResourcesCompat.getFont(context, R.font.roboto_regular);
                    counterTv.setTypeface(typeface, Typeface.NORMAL);
                    // The %s format renders MM:SS under an hour and H:MM:SS after. The tick
                    // listener pads both to HH:MM:SS, so 65 s shows 00:01:05 and 3725 s shows
                    // 01:02:05.
                    counterTv.setFormat("%s");
                    counterTv.setBase(SystemClock.elapsedRealtime());
                    counterTv.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                        @Override
                        public void onChronometerTick(Chronometer chronometer) {
                            if (SystemClock.elapsedRealtime() - counterTv.getBase() > 3600000L) {
                                counterTv.setFormat("0%s");
                            } else {
                                counterTv.setFormat("00:%s");
                            }
                        }
                    });
                    counterTv.start();
                } catch (IOException e ) {
                    e.printStackTrace();
                    dismiss();
                }
            }
        },500);


    }

    /**
     * Stops the recorder only if recording began, then releases it, deletes the partial file and
     * dismisses. Nulling recorder keeps onStop from repeating this work.
     */
    @OnClick(R.id.close_btn)
    public void closeBtnClicked() {
        if (recorder!=null) {
            if (started) {
                recorder.stop();
            }
            recorder.release();
            recorder = null;
        }
        counterTv.stop();
        if (file!=null) {
            file.delete();
        }
        dismiss();
    }

    /**
     * Pressing send before recording starts behaves like close. Otherwise the duration is
     * truncated to whole seconds, so 4999 ms becomes 4, and is posted with the path. Nulling
     * recorder makes onStop leave the file in place.
     */
    @OnClick(R.id.send_btn)
    public void sendBtnClicked() {
        if (!started) {
            closeBtnClicked();
            return;
        }
        if (recorder!=null) {
            recorder.stop();
            recorder.release();
        }
        long elapsedMillis = SystemClock.elapsedRealtime() - counterTv.getBase();
        counterTv.stop();
        EventBus.getDefault().post(new AudioRecordedEvent(file.getAbsolutePath(), (int) TimeUnit.MILLISECONDS.toSeconds(elapsedMillis)));
        recorder = null;
        dismiss();
    }

    /**
     * Cancels a pending start so recording cannot begin after the dialog is gone, then discards
     * any recording recorder still holds.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (handler!=null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (recorder!=null) {
            if (started) {
                recorder.stop();
            }
            recorder.release();
            recorder = null;
            counterTv.stop();
            if (file!=null) {
                file.delete();
            }
        }
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        LoggerHelper.e("VIDEORECORDDIALOG","ONDISMISS()");
    }
}
