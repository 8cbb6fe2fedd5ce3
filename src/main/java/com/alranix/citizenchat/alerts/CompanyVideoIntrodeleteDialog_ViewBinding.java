/*
 * Connects CompanyVideoIntrodeleteDialog's annotated fields and click handlers to views found
 * under a root view. The constructor looks up each required view by id, assigns the two buttons,
 * the help text and the layout to the dialog's fields, and makes the yes and cancel buttons call
 * removejobClicked and cancelClicked. unbind clears the fields and listeners, and a second call
 * throws.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CompanyVideoIntrodeleteDialog_ViewBinding implements Unbinder {
    private CompanyVideoIntrodeleteDialog target;

    private View view7f0a123f;
    private View view7f0a01ef;

    public CompanyVideoIntrodeleteDialog_ViewBinding(CompanyVideoIntrodeleteDialog target) {
        // The window's decor view is used as the search root, so this only finds the views after
        // the dialog's content has been set.
        this(target, target.getWindow().getDecorView());
    }

    public CompanyVideoIntrodeleteDialog_ViewBinding(final CompanyVideoIntrodeleteDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if yes_btn is missing, and the description is used in that error
        // message.
        view = Utils.findRequiredView(source, R.id.yes_btn, "field 'YesDeleteJob' and method 'removejobClicked'");
        target.YesDeleteJob = Utils.castView(view, R.id.yes_btn, "field 'YesDeleteJob'", Button.class);
        view7f0a123f = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap sends one delete request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.removejobClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'CancelButton' and method 'cancelClicked'");
        target.CancelButton = Utils.castView(view, R.id.cancel_btn, "field 'CancelButton'", Button.class);
        view7f0a01ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelClicked();
            }
        });
        // These two views take no clicks, so they are only cast and assigned.
        target.dialogue_text = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'dialogue_text'", TextView.class);
        target.RemoveJob = Utils.findRequiredViewAsType(source, R.id.remove_job, "field 'RemoveJob'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        CompanyVideoIntrodeleteDialog target = this.target;
        // The target reference doubles as the bound flag, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.YesDeleteJob = null;
        target.CancelButton = null;
        target.dialogue_text = null;
        target.RemoveJob = null;

        // Only the two clicked buttons are kept, so only their listeners need removing.
        view7f0a123f.setOnClickListener(null);
        view7f0a123f = null;
        view7f0a01ef.setOnClickListener(null);
        view7f0a01ef = null;
    }
}
