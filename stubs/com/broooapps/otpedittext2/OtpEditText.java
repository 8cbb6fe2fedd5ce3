// Stand-in for OtpEditText2 (com.broooapps.otpedittext2:otpedittext2:1.0.1), which no registry here serves: a digits field that reports when android:maxLength digits (6 if unset) are typed.
package com.broooapps.otpedittext2;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Digits appear as plain EditText text; the per-digit boxes the library draws are not drawn here.
 */
public class OtpEditText extends EditText {

    private final int length;
    private OnCompleteListener onCompleteListener;

    public OtpEditText(Context context) {
        this(context, null);
    }

    public OtpEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        length = attrs == null ? 6
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 6);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == length && onCompleteListener != null) {
                    onCompleteListener.onComplete(s.toString());
                }
            }
        });
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    public String getOtpValue() {
        return getText().toString();
    }

    /** Shakes the field sideways. */
    public void triggerErrorAnimation() {
        float d = getResources().getDisplayMetrics().density;
        ObjectAnimator.ofFloat(this, "translationX", 0, 8 * d, -8 * d, 8 * d, -8 * d, 4 * d, -4 * d, 0)
                .setDuration(500)
                .start();
    }
}
