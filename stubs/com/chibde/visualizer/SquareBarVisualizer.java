// Stand-in for audiovisualizer 2.2 (com.chibde:audiovisualizer), which no registry here serves: draws square bars from the waveform of an audio session, captured with android.media.audiofx.Visualizer.
package com.chibde.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

public class SquareBarVisualizer extends View {
    private final Paint paint = new Paint();
    private Visualizer visualizer;
    private byte[] waveform;
    private float density = 50;

    public SquareBarVisualizer(Context context) {
        this(context, null);
    }

    public SquareBarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLUE);
    }

    /** Captures the waveform of the given audio session; needs the RECORD_AUDIO permission. */
    public void setPlayer(int audioSessionId) {
        releaseVisualizer();
        visualizer = new Visualizer(audioSessionId);
        visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
        visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer v, byte[] bytes, int samplingRate) {
                waveform = bytes;
                invalidate();
            }

            @Override
            public void onFftDataCapture(Visualizer v, byte[] bytes, int samplingRate) {
            }
        }, Visualizer.getMaxCaptureRate() / 2, true, false);
        visualizer.setEnabled(true);
    }

    /** Number of bars across the view. */
    public void setDensity(float density) {
        this.density = Math.max(1, density);
        invalidate();
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (waveform == null || waveform.length == 0) return;
        int bars = (int) density;
        float barWidth = (float) getWidth() / bars;
        int step = Math.max(1, waveform.length / bars);
        for (int i = 0; i < bars && i * step < waveform.length; i++) {
            int amplitude = Math.abs((waveform[i * step] & 0xFF) - 128);
            float top = getHeight() - getHeight() * amplitude / 128f;
            canvas.drawRect(i * barWidth + 1, top, (i + 1) * barWidth - 1, getHeight(), paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        releaseVisualizer();
        super.onDetachedFromWindow();
    }

    private void releaseVisualizer() {
        if (visualizer != null) {
            visualizer.release();
            visualizer = null;
        }
    }
}
