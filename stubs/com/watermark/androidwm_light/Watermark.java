// Stand-in for androidwm-light 0.1 (com.huangyz0918:androidwm-light), which no registry here serves: the background with the watermark drawn on it.
package com.watermark.androidwm_light;

import android.graphics.Bitmap;

public class Watermark {
    private final Bitmap outputImage;

    Watermark(Bitmap outputImage) {
        this.outputImage = outputImage;
    }

    public Bitmap getOutputImage() {
        return outputImage;
    }
}
