/*
 * Connects PostJobSubmitNextpageFragment to its layout. The constructor looks up each required
 * view by ID, assigns it to the fragment's field, and attaches debouncing click listeners that
 * call the fragment's handlers. unbind reverses this by clearing the fields and removing the
 * listeners, and it may run only once.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class PostJobSubmitNextpageFragment_ViewBinding implements Unbinder {
    private PostJobSubmitNextpageFragment target;

    /**
     * Kept so that unbind can detach the click listeners from the same views.
     */
    private View skillsaddView;
    private View offerdateView;
    private View postsendbtnView;

    public PostJobSubmitNextpageFragment_ViewBinding(final PostJobSubmitNextpageFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the ID is absent from the layout. The description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.skillsadd, "field 'skillsadd' and method 'skillslistclicked'");
        target.skillsadd = Utils.castView(view, R.id.skillsadd, "field 'skillsadd'", EditText.class);
        skillsaddView = view;
        // DebouncingOnClickListener ignores clicks that arrive too soon after a previous one, so a
        // quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.skillslistclicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.offerdate, "field 'offerdate' and method 'getCalenderFromDate'");
        target.offerdate = Utils.castView(view, R.id.offerdate, "field 'offerdate'", EditText.class);
        offerdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.getCalenderFromDate();
            }
        });
        target.jobdescription = Utils.findRequiredViewAsType(source, R.id.jobdescription, "field 'jobdescription'", EditText.class);
        target.vacancies = Utils.findRequiredViewAsType(source, R.id.vacancies, "field 'vacancies'", EditText.class);
        target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
        target.contactmail = Utils.findRequiredViewAsType(source, R.id.contactmail, "field 'contactmail'", EditText.class);
        target.organisatinowebsite = Utils.findRequiredViewAsType(source, R.id.organisatioweb, "field 'organisatinowebsite'", EditText.class);
        // postsendbtn is only given a click listener and is never stored on the fragment.
        view = Utils.findRequiredView(source, R.id.postsendbtn, "method 'clickvalidation'");
        postsendbtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickvalidation();
            }
        });
    }

    @Override
    public void unbind() {
        PostJobSubmitNextpageFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.skillsadd = null;
        target.offerdate = null;
        target.jobdescription = null;
        target.vacancies = null;
        target.constraintlayout = null;
        target.contactmail = null;
        target.organisatinowebsite = null;

        skillsaddView.setOnClickListener(null);
        skillsaddView = null;
        offerdateView.setOnClickListener(null);
        offerdateView = null;
        postsendbtnView.setOnClickListener(null);
        postsendbtnView = null;
    }
}
