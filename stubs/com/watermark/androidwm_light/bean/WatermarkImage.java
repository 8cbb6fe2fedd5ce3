// Stand-in for androidwm-light 0.1 (com.huangyz0918:androidwm-light), which no registry here serves: the watermark picture with its position (share of the background's width/height) and alpha.
package com.watermark.androidwm_light.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class WatermarkImage {
    private final Bitmap image;
    private double positionX;
    private double positionY;
    private int alpha = 255;

    public WatermarkImage(Context context, int imageDrawable) {
        Drawable drawable = context.getResources().getDrawable(imageDrawable, context.getTheme());
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(image));
    }

    public WatermarkImage setPositionX(double x) {
        positionX = x;
        return this;
    }

    public WatermarkImage setPositionY(double y) {
        positionY = y;
        return this;
    }

    public WatermarkImage setImageAlpha(int imageAlpha) {
        alpha = imageAlpha;
        return this;
    }

    public Bitmap getImage() {
        return image;
    }

    public double getPositionX() {
        return positionX;
    }

    public double getPositionY() {
        return positionY;
    }

    public int getAlpha() {
        return alpha;
    }
}
