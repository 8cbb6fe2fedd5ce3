// Stand-in for androidwm-light 0.1 (com.huangyz0918:androidwm-light), which no registry here serves: draws a WatermarkImage onto a copy of the background bitmap. The mark is scaled to a fifth of the background's width, its top-left corner put at the given share of width/height and kept inside the picture.
package com.watermark.androidwm_light;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.watermark.androidwm_light.bean.WatermarkImage;

public final class WatermarkBuilder {
    private final Bitmap background;
    private WatermarkImage watermarkImage;

    private WatermarkBuilder(Bitmap background) {
        this.background = background;
    }

    /**
     * The context is not used; only the bitmap is kept.
     */
    public static WatermarkBuilder create(Context context, Bitmap backgroundImg) {
        return new WatermarkBuilder(backgroundImg);
    }

    public WatermarkBuilder loadWatermarkImage(WatermarkImage watermarkImage) {
        this.watermarkImage = watermarkImage;
        return this;
    }

    public Watermark getWatermark() {
        Bitmap output = background.copy(Bitmap.Config.ARGB_8888, true);
        if (watermarkImage != null) {
            Bitmap mark = watermarkImage.getImage();
            int width = Math.max(1, output.getWidth() / 5);
            int height = Math.max(1, width * mark.getHeight() / mark.getWidth());
            int left = (int) Math.max(0, Math.min(output.getWidth() - width, output.getWidth() * watermarkImage.getPositionX()));
            int top = (int) Math.max(0, Math.min(output.getHeight() - height, output.getHeight() * watermarkImage.getPositionY()));
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            paint.setAlpha(watermarkImage.getAlpha());
            new Canvas(output).drawBitmap(mark, null, new Rect(left, top, left + width, top + height), paint);
        }
        return new Watermark(output);
    }
}
