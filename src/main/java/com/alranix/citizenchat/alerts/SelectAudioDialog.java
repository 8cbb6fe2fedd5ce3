/*
 * Offers two ways to add audio: record it or pick a file from the library. Each option calls its
 * listener method and then dismisses the dialog. The close icon, the back button and a touch
 * outside only close it, with no callback.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

import com.alranix.citizenchat.R;

/**
 * Lets the user choose how to add audio to a moment: record it now or pick a file from the
 * library. Each choice goes to the listener and closes the dialog.
 */
public class SelectAudioDialog extends Dialog {
    Context context;
    SelectAudioListener selectAudioListener;

    public SelectAudioDialog(@NonNull Context context, SelectAudioListener selectAudioListener) {
        super(context);
        // Set in the constructor, so back presses and outside taps dismiss the dialog without
        // notifying the listener.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.context = context;
        this.selectAudioListener = selectAudioListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.select_audio_dialog);
        findViewById(R.id.imgv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.record_audio).setOnClickListener(v -> {
            selectAudioListener.onRecordAudioClicked();
            dismiss();
        });
        findViewById(R.id.from_library).setOnClickListener(v -> {
            selectAudioListener.onSelectAudioFromLibraryClicked();
            dismiss();
        });
    }

    public interface SelectAudioListener {
        void onRecordAudioClicked();

        void onSelectAudioFromLibraryClicked();
    }
}
