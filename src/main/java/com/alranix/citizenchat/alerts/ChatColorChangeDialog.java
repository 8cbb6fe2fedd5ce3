/*
 * Seeds the red, green and blue values from colorCode, sets both sliders to the range 0 to 255 and
 * previews the color. Each drag by the user rebuilds the color from both sliders and the fixed
 * green value, then pushes it to the preview and the listener. Only red and blue can change; green
 * keeps the value parsed from colorCode, or 0.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;

/**
 * Picker for the text color of a community chat message. The red and blue sliders mix the color;
 * every change goes to the ColorChangeListener at once, so the typing field shows it.
 * colorCode is the chat's current color, "DEFAULT" for the theme color.
 */
public class ChatColorChangeDialog extends Dialog {
    @BindView(R.id.red_seekbar)
    SeekBar redSeekBar;
    @BindView(R.id.blue_seekbar)
    SeekBar blueSeekBar;
    @BindView(R.id.color_preview_tv)
    TextView colorPreviewTv;
    Activity context;
    ColorChangeListener colorChangeListener;
    String colorCode;
    /**
     * Channel values from 0 to 255. green is written only from colorCode in onCreate.
     */
    int red = 0, green = 0, blue = 0;

    public interface ColorChangeListener {
        void onColorUpdated(int red, int blue, int color);
    }

    public ChatColorChangeDialog(Activity context, ColorChangeListener colorChangeListener, String colorCode) {
        super(context);
        this.context = context;
        this.colorChangeListener = colorChangeListener;
        this.colorCode = colorCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_chat_color_change);
        ButterKnife.bind(this);
        // Starts from the chat's current color; a "DEFAULT" or unreadable code starts from black.
        if (colorCode != null && !colorCode.equals("DEFAULT")) {
            try {
                // For example, "#3366FF" gives red 51, green 102 and blue 255. A code that
                // Color.parseColor cannot read throws IllegalArgumentException, which is caught
                // below.
                int color = Color.parseColor(colorCode);
                red = Color.red(color);
                green = Color.green(color);
                blue = Color.blue(color);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // The max is set before the progress, so a value above the SeekBar default max of 100 is
        // not clamped.
        redSeekBar.setMax(255);
        blueSeekBar.setMax(255);
        redSeekBar.setProgress(red);
        blueSeekBar.setProgress(blue);
        colorPreviewTv.setTextColor(Color.rgb(red, green, blue));
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Skips changes made by setProgress in code, so only drags by the user reach the
                // listener.
                if (!fromUser) {
                    return;
                }
                // Reads both bars, not just the one that moved, because one listener serves both.
                red = redSeekBar.getProgress();
                blue = blueSeekBar.getProgress();
                // For example, red 200, green 0 and blue 50 give Color.rgb = 0xFFC80032, which is
                // fully opaque.
                int color = Color.rgb(red, green, blue);
                colorPreviewTv.setTextColor(color);
                colorChangeListener.onColorUpdated(red, blue, color);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        redSeekBar.setOnSeekBarChangeListener(listener);
        blueSeekBar.setOnSeekBarChangeListener(listener);
    }

    @OnClick(R.id.img_close)
    public void closeBtnClicked() {
        dismiss();
    }
}
