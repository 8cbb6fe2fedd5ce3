/*
 * Attaches a debouncing click listener to the popup's confirm button that calls loginclicked, and
 * removes it again on unbind. No view field is bound, only the method, so the button view is kept
 * solely so its listener can be detached later.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class SettingsSignoutPopup_ViewBinding implements Unbinder {
    private SettingsSignoutPopup target;

    private View view7f0b00d8;

    @UiThread
    public SettingsSignoutPopup_ViewBinding(SettingsSignoutPopup target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingsSignoutPopup_ViewBinding(final SettingsSignoutPopup target, View source) {
        this.target = target;

        View view;
        // Lookup only for a method binding, so no field on the popup is assigned.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'loginclicked'");
        view7f0b00d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loginclicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Calling unbind twice throws, because target was nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        view7f0b00d8.setOnClickListener(null);
        view7f0b00d8 = null;
    }
}
