/*
 * Looks up the registration form's views in a root view, stores them in fields of a
 * SignupRegistrationActivity and wires click handlers on nine of them to the activity's methods.
 * The constructor must run after the activity's layout is inflated, because every lookup is a
 * required one: ButterKnife's Utils helpers throw an IllegalStateException that names the field or
 * method if an id is missing or the type does not match. The View fields keep the clicked views so
 * that unbind() can detach their listeners. After unbind() the activity's bound fields are null,
 * and a second unbind() throws.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class SignupRegistrationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() sets it to null and uses that to reject
     * a second call.
     */
    private SignupRegistrationActivity target;

    /**
     * This field and the eight View fields that follow keep each view that got a click listener,
     * so unbind() can remove exactly those listeners later.
     */
    private View view7f0a0952;

    private View view7f0a05e9;

    private View view7f0a09e8;

    private View view7f0a03f8;

    private View view7f0a06f7;

    private View view7f0a0295;

    private View view7f0a0a39;

    private View view7f0a08c4;

    private View view7f0a0125;

    /**
     * Uses the window's decor view as the search root, so it only works once setContentView has
     * placed the form in the window.
     */
    public SignupRegistrationActivity_ViewBinding(SignupRegistrationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners below capture it and call its methods
     * on each click.
     */
    public SignupRegistrationActivity_ViewBinding(final SignupRegistrationActivity target, View source) {
        this.target = target;

        View view;
        // Each plain field is found and cast in one step; a wrong widget type in the layout fails
        // here instead of at first use.
        target.username = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'username'", EditText.class);
        target.mobileno = Utils.findRequiredViewAsType(source, R.id.mobile_num_et, "field 'mobileno'", EditText.class);
        target.age = Utils.findRequiredViewAsType(source, R.id.age_et, "field 'age'", EditText.class);
        target.male = Utils.findRequiredViewAsType(source, R.id.male_tv, "field 'male'", TextView.class);
        target.female = Utils.findRequiredViewAsType(source, R.id.female_tv, "field 'female'", TextView.class);
        target.registrationActivity = Utils.findRequiredViewAsType(source, R.id.registrationActivity, "field 'registrationActivity'", ConstraintLayout.class);
        target.nationalityTv = Utils.findRequiredViewAsType(source, R.id.nationality_tv, "field 'nationalityTv'", TextView.class);
        target.countryResidencyTv = Utils.findRequiredViewAsType(source, R.id.country_residency_tv, "field 'countryResidencyTv'", TextView.class);
        target.cityResidenceTv = Utils.findRequiredViewAsType(source, R.id.city_residence_tv, "field 'cityResidenceTv'", TextView.class);
        target.occupationTv = Utils.findRequiredViewAsType(source, R.id.occupation_tv, "field 'occupationTv'", TextView.class);
        target.languageTv = Utils.findRequiredViewAsType(source, R.id.languages_tv, "field 'languageTv'", TextView.class);
        target.hobbiesTv = Utils.findRequiredViewAsType(source, R.id.hobbies_tv, "field 'hobbiesTv'", TextView.class);
        // The male and female layouts serve as both a field and a click target, so the view is
        // found once and then cast with castView, and the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.male_layout, "field 'maleLayout' and method 'onclickedmale_layout'");
        target.maleLayout = Utils.castView(view, R.id.male_layout, "field 'maleLayout'", ConstraintLayout.class);
        view7f0a0952 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap runs
        // onclickedmale_layout() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickedmale_layout();
            }
        });
        view = Utils.findRequiredView(source, R.id.female_layout, "field 'femaleLayout' and method 'onclickedfemale_layout'");
        target.femaleLayout = Utils.castView(view, R.id.female_layout, "field 'femaleLayout'", ConstraintLayout.class);
        view7f0a05e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickedfemale_layout();
            }
        });
        // The views from here down only carry a click handler and are not assigned to any activity
        // field, so the hold fields are the only references this binding keeps.
        view = Utils.findRequiredView(source, R.id.nationality_layout, "method 'nationalityLayoutSelected'");
        view7f0a09e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nationalityLayoutSelected();
            }
        });
        view = Utils.findRequiredView(source, R.id.country_residence_layout, "method 'countryofresidenceLayoutSelected'");
        view7f0a03f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.countryofresidenceLayoutSelected();
            }
        });
        view = Utils.findRequiredView(source, R.id.hobbies_layout, "method 'hobbiesLayoutSelected'");
        view7f0a06f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hobbiesLayoutSelected();
            }
        });
        view = Utils.findRequiredView(source, R.id.city_residence_layout, "method 'cityResidenceClicked'");
        view7f0a0295 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cityResidenceClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.occupation_layout, "method 'occupationLayoutClicked'");
        view7f0a0a39 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.occupationLayoutClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.languages_known_layout, "method 'languageLayoutClicked'");
        view7f0a08c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.languageLayoutClicked();
            }
        });
        // The apply button's handler is wired last; applybtnclicked() can rely on every field
        // above already being assigned.
        view = Utils.findRequiredView(source, R.id.apply_btn, "method 'applybtnclicked'");
        view7f0a0125 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.applybtnclicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target to a local before clearing the field, so the field nulling below still
        // has an object to act on.
        SignupRegistrationActivity target = this.target;
        // Throws on a repeat call instead of failing silently, because the hold fields are already
        // null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.username = null;
        target.mobileno = null;
        target.age = null;
        target.male = null;
        target.female = null;
        target.registrationActivity = null;
        target.nationalityTv = null;
        target.countryResidencyTv = null;
        target.cityResidenceTv = null;
        target.occupationTv = null;
        target.languageTv = null;
        target.hobbiesTv = null;
        target.maleLayout = null;
        target.femaleLayout = null;

        // Removing each listener drops the captured reference to the activity held by the
        // anonymous listener, and nulling the hold field releases the view itself.
        view7f0a0952.setOnClickListener(null);
        view7f0a0952 = null;
        view7f0a05e9.setOnClickListener(null);
        view7f0a05e9 = null;
        view7f0a09e8.setOnClickListener(null);
        view7f0a09e8 = null;
        view7f0a03f8.setOnClickListener(null);
        view7f0a03f8 = null;
        view7f0a06f7.setOnClickListener(null);
        view7f0a06f7 = null;
        view7f0a0295.setOnClickListener(null);
        view7f0a0295 = null;
        view7f0a0a39.setOnClickListener(null);
        view7f0a0a39 = null;
        view7f0a08c4.setOnClickListener(null);
        view7f0a08c4 = null;
        view7f0a0125.setOnClickListener(null);
        view7f0a0125 = null;
    }
}
