/*
 * Binds ForgotpasswordActivity's view fields and click handlers. The constructor finds each
 * required view by id under a root view, casts it and assigns it to the activity field. It
 * attaches debouncing listeners to the send and back buttons that forward to the activity's
 * methods. unbind clears those fields and listeners and can run only once.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ForgotpasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which lets a second unbind call be detected.
     */
    private ForgotpasswordActivity target;

    /**
     * Kept only so that unbind can remove the click listener again.
     */
    private View sendcodeView;
    private View backView;

    /**
     * Uses the window's decor view as the root for every lookup.
     */
    public ForgotpasswordActivity_ViewBinding(ForgotpasswordActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public ForgotpasswordActivity_ViewBinding(final ForgotpasswordActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing; the description text is used in that error message.
        view = Utils.findRequiredView(source, R.id.reset, "field 'sendcode' and method 'sendcodeBtnClicked'");
        target.sendcode = Utils.castView(view, R.id.reset, "field 'sendcode'", Button.class);
        sendcodeView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not start
        // validation twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendcodeBtnClicked();
            }
        });
        target.email_forgotpwd = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'email_forgotpwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.back_btn_forgotpwd, "field 'backbtn' and method 'backBtnClicked'");
        target.backbtn = Utils.castView(view, R.id.back_btn_forgotpwd, "field 'backbtn'", ImageButton.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backBtnClicked();
            }
        });
        target.containerlanguage = Utils.findRequiredViewAsType(source, R.id.containerlanguage, "field 'containerlanguage'", ConstraintLayout.class);
        target.emailImage = Utils.findRequiredViewAsType(source, R.id.imgv_email, "field 'emailImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        ForgotpasswordActivity target = this.target;
        // A second call throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sendcode = null;
        target.email_forgotpwd = null;
        target.backbtn = null;
        target.containerlanguage = null;
        target.emailImage = null;

        // Removing the listeners drops their references to the activity.
        sendcodeView.setOnClickListener(null);
        sendcodeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
