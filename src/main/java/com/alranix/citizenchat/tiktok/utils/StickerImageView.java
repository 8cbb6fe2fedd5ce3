/*
 * Builds the sticker from child views stacked in a FrameLayout: the picture fills it, the border
 * lies over it, and three 24 dp icons sit in its corners. Flip mirrors only the picture, delete
 * hides the whole sticker, and setControlsVisibility toggles everything but the picture.
 */
package com.alranix.citizenchat.tiktok.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The clip-art sticker over the video: the picture with a border and its control icons (scale,
 * flip, delete). Text stickers made in the text panel are added beside it with addStickerView.
 */
public class StickerImageView extends FrameLayout {

    /**
     * Told when the delete icon of a sticker is tapped.
     */
    public interface OperationListener {
        /**
         * StickerTextView calls this after removing itself from its parent.
         */
        void onDeleteClick();
    }

    public ImageView iv_main;
    public ImageView iv_border;
    public ImageView iv_scale;
    public ImageView iv_delete;
    public ImageView iv_flip;

    public StickerImageView(Context context) {
        this(context, null);
    }

    public StickerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 24 dp in pixels, truncated; at density 2.75 it is 66 px.
        int control = (int) (24 * getResources().getDisplayMetrics().density);
        iv_main = new ImageView(context);
        iv_main.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Children are added in drawing order, so the border draws over the picture, the icons
        // draw over both, and the icons get touches first.
        addView(iv_main, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        iv_border = new ImageView(context);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(2, Color.WHITE);
        iv_border.setBackground(border);
        addView(iv_border, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        iv_delete = addControl(context, control, Gravity.TOP | Gravity.START, android.R.drawable.ic_menu_close_clear_cancel);
        iv_flip = addControl(context, control, Gravity.TOP | Gravity.END, android.R.drawable.ic_menu_rotate);
        iv_scale = addControl(context, control, Gravity.BOTTOM | Gravity.END, android.R.drawable.ic_menu_crop);
        // Each tap negates scaleX, so 1 becomes -1 and a second tap restores 1; the border and
        // icons are not mirrored.
        iv_flip.setOnClickListener(v -> iv_main.setScaleX(-iv_main.getScaleX()));
        // INVISIBLE keeps the sticker attached and holding its space in the parent.
        iv_delete.setOnClickListener(v -> setVisibility(View.INVISIBLE));
    }

    private ImageView addControl(Context context, int size, int gravity, int icon) {
        ImageView control = new ImageView(context);
        control.setImageResource(icon);
        addView(control, new LayoutParams(size, size, gravity));
        return control;
    }

    public void setImageDrawable(Drawable drawable) {
        iv_main.setImageDrawable(drawable);
    }

    /**
     * Shows or hides the border and the control icons of this sticker.
     */
    public void setControlsVisibility(boolean visible) {
        // GONE takes the hidden border and icons out of layout; the picture stays as it is.
        int visibility = visible ? View.VISIBLE : View.GONE;
        iv_border.setVisibility(visibility);
        iv_scale.setVisibility(visibility);
        iv_delete.setVisibility(visibility);
        iv_flip.setVisibility(visibility);
    }

    /**
     * Puts a sticker into the same container as this one (once).
     */
    public void addStickerView(View sticker) {
        // A sticker that already has a parent is skipped, and so is any call while this view has
        // no ViewGroup parent, so a repeated call adds nothing.
        if (sticker.getParent() == null && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).addView(sticker);
        }
    }
}
