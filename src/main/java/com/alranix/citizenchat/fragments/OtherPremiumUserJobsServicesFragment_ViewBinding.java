/*
 * Connects an OtherPremiumUserJobsServicesFragment to its layout. The constructor finds the
 * services and jobs TextViews under source, stores them in the fragment's fields and routes their
 * clicks to the fragment's handlers. unbind undoes all of it, and the binding cannot be used again
 * afterwards.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class OtherPremiumUserJobsServicesFragment_ViewBinding implements Unbinder {
    private OtherPremiumUserJobsServicesFragment target;
    /**
     * Kept separately from the fragment's field so unbind can still remove the listener after
     * target.servicesButton has been nulled.
     */
    private View servicesButtonView;
    private View jobsButtonView;

    public OtherPremiumUserJobsServicesFragment_ViewBinding(
            OtherPremiumUserJobsServicesFragment target, View source) {
        this.target = target;

        // findRequiredView throws an IllegalStateException quoting this description when the ID is
        // absent from source, so a layout without servicesButton stops binding here.
        View view = Utils.findRequiredView(source, R.id.servicesButton, "field 'servicesButton' and method 'ServicesButtonClick'");
        target.servicesButton = Utils.castView(view, R.id.servicesButton, "field 'servicesButton'", TextView.class);
        servicesButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.ServicesButtonClick(); }
        });

        view = Utils.findRequiredView(source, R.id.jobsButton, "field 'jobsButton' and method 'JobsButtonClick'");
        target.jobsButton = Utils.castView(view, R.id.jobsButton, "field 'jobsButton'", TextView.class);
        jobsButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.JobsButtonClick(); }
        });
    }

    @Override
    public void unbind() {
        OtherPremiumUserJobsServicesFragment target = this.target;
        // A second unbind call fails here because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.servicesButton = null;
        target.jobsButton = null;

        servicesButtonView.setOnClickListener(null);
        servicesButtonView = null;
        jobsButtonView.setOnClickListener(null);
        jobsButtonView = null;
    }
}
