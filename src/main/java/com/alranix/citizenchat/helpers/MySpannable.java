/*
 * A ClickableSpan whose underline choice is fixed per instance; subclasses supply onClick.
 */
package com.alranix.citizenchat.helpers;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

/**
 * Clickable "See More" / "See Less" text in link colour, underlined only when asked; callers
 * give onClick.
 */
public abstract class MySpannable extends ClickableSpan {

    private final boolean isUnderline;

    public MySpannable(boolean isUnderline) {
        this.isUnderline = isUnderline;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super sets the link colour and an underline, so the flag has to be applied after it to
        // take effect.
        super.updateDrawState(ds);
        ds.setUnderlineText(isUnderline);
    }
}
