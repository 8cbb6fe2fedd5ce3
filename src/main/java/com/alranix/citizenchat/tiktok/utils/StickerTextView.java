/*
 * A FrameLayout holding a centred white 28 sp text and a delete icon in its top-start corner. A
 * touch listener drags the whole view with the finger. The delete icon removes the view from its
 * parent and then tells the listener. The text accessors come in several spellings that all reach
 * the same TextView.
 */
package com.alranix.citizenchat.tiktok.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A text sticker made in the text panel: the text with a delete icon, dragged over the video.
 * MasterProcessorFragment.saveTextOverlay draws it into the video.
 */
public class StickerTextView extends FrameLayout {

    private final TextView textView;
    private final ImageView deleteView;
    /**
     * May stay null; the delete handler checks it before calling.
     */
    private StickerImageView.OperationListener operationListener;
    /**
     * setTextAnimationColor reads this flag, so set it first; changing it later neither applies
     * nor removes a shadow.
     */
    private boolean textAnimatable;
    private int textAnimationColor;
    /**
     * The offset from the finger to the view's position in screen coordinates, taken at
     * ACTION_DOWN.
     */
    private float downX;
    private float downY;

    public StickerTextView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(28);
        textView.setTextColor(Color.WHITE);
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        deleteView = new ImageView(context);
        deleteView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        addView(deleteView, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        deleteView.setOnClickListener(v -> {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            if (operationListener != null) {
                operationListener.onDeleteClick();
            }
        });
        setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case android.view.MotionEvent.ACTION_DOWN:
                    // Example: a view at x 100 with the finger at raw x 300 gives downX -200; a
                    // move to raw x 350 then places the view at 150.
                    downX = getX() - event.getRawX();
                    downY = getY() - event.getRawY();
                    // Consuming ACTION_DOWN is what makes the MOVE events of the same gesture
                    // arrive here.
                    return true;
                case android.view.MotionEvent.ACTION_MOVE:
                    setX(event.getRawX() + downX);
                    setY(event.getRawY() + downY);
                    return true;
                // Up, cancel and other actions are left unconsumed.
                default:
                    return false;
            }
        });
    }

    public String getTxt() {
        return textView.getText().toString();
    }

    public void setTxt(String txt) {
        textView.setText(txt);
    }

    public String getText() {
        return getTxt();
    }

    public void setText(String text) {
        setTxt(text);
    }

    public Typeface getTypeface() {
        return textView.getTypeface();
    }

    public void setTypeface(Typeface typeface) {
        textView.setTypeface(typeface);
    }

    public void settypeface(Typeface typeface) {
        setTypeface(typeface);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void settextColor(int color) {
        setTextColor(color);
    }

    public void setOperationListener(StickerImageView.OperationListener listener) {
        this.operationListener = listener;
    }

    public void setControlItemsHidden(boolean hidden) {
        // INVISIBLE, not GONE, so the icon still counts in measuring and the sticker keeps its
        // size.
        deleteView.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
    }

    public boolean isTextAnimatable() {
        return textAnimatable;
    }

    public void setTextAnimatable(boolean textAnimatable) {
        this.textAnimatable = textAnimatable;
    }

    /**
     * The shadow colour the text is shown with while it is animatable.
     */
    public void setTextAnimationColor(int color) {
        this.textAnimationColor = color;
        if (textAnimatable) {
            // A radius of 6 with no offset draws an even glow of that colour around the text.
            textView.setShadowLayer(6f, 0f, 0f, textAnimationColor);
        }
    }
}
