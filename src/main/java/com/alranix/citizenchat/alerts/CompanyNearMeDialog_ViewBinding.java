/*
 * Connects CompanyNearMeDialog's fields and click handlers to the views found under a given root
 * view. The constructor looks up each required view by id, casts it into the dialog's matching
 * field, and gives four of the views debouncing click listeners that call methods on the dialog.
 * unbind reverses this by clearing the fields and listeners. It must run exactly once after
 * construction, because a second call throws.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CompanyNearMeDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so it also marks whether the bindings have already been cleared.
     */
    private CompanyNearMeDialog target;

    /**
     * The four clickable views are kept only so unbind can remove their listeners; the distance
     * label and seek bar get no listener and are not kept here.
     */
    private View view7f0a0a30;
    private View view7f0a0582;
    private View view7f0a0580;
    private View view7f0a019b;

    public CompanyNearMeDialog_ViewBinding(final CompanyNearMeDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing under source, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.occupationET, "field 'occupationSearchInput' and method 'occupationClicked'");
        target.occupationSearchInput = Utils.castView(view, R.id.occupationET, "field 'occupationSearchInput'", EditText.class);
        view7f0a0a30 = view;
        // A DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a double tap calls occupationClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.occupationClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_languagesknown, "field 'languagesSearchInput' and method 'countryConstraint'");
        target.languagesSearchInput = Utils.castView(view, R.id.et_languagesknown, "field 'languagesSearchInput'", EditText.class);
        view7f0a0582 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.countryConstraint();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_hobbies, "field 'citySearchInput' and method 'cityResidenceClicked'");
        target.citySearchInput = Utils.castView(view, R.id.et_hobbies, "field 'citySearchInput'", EditText.class);
        view7f0a0580 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cityResidenceClicked();
            }
        });
        // These two views have no click handler, so they are only looked up, cast and assigned.
        target.distance = Utils.findRequiredViewAsType(source, R.id.distanceET, "field 'distance'", TextView.class);
        target.distanceSeekbar = Utils.findRequiredViewAsType(source, R.id.distance_seekbar, "field 'distanceSeekbar'", SeekBar.class);
        // btn_done is not stored in any dialog field; only its click is wired, to filterResult.
        view = Utils.findRequiredView(source, R.id.btn_done, "method 'filterResult'");
        view7f0a019b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.filterResult();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is needed because this.target is cleared before the fields are nulled.
        CompanyNearMeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.occupationSearchInput = null;
        target.languagesSearchInput = null;
        target.citySearchInput = null;
        target.distance = null;
        target.distanceSeekbar = null;

        // Clearing the listeners stops each view from holding a reference to the dialog after
        // unbinding.
        view7f0a0a30.setOnClickListener(null);
        view7f0a0a30 = null;
        view7f0a0582.setOnClickListener(null);
        view7f0a0582 = null;
        view7f0a0580.setOnClickListener(null);
        view7f0a0580 = null;
        view7f0a019b.setOnClickListener(null);
        view7f0a019b = null;
    }
}
