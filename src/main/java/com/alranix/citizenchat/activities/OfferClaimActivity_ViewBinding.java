/*
 * Connects the claim screen's layout views to the activity's fields and routes their events to its
 * handler methods. The constructor looks up each required view under a root view, fills the
 * activity's fields, and attaches listeners. The three radio buttons call the activity whenever
 * their checked state changes; the next and back buttons forward taps. The listener-bearing views
 * are kept here so that unbind can later detach every listener and clear the activity's fields.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class OfferClaimActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards, which is how a second unbind is
     * detected.
     */
    private OfferClaimActivity target;

    /**
     * Kept only so unbind can remove the listeners attached to these views; the activity holds no
     * field for the next and back buttons.
     */
    private View radioBtnOutletView;
    private View radioBtnBuyProductView;
    private View radioBtnBuyServiceView;
    private View nextBtnView;
    private View backBtnView;

    public OfferClaimActivity_ViewBinding(OfferClaimActivity target) {
        // Uses the window's decor view as the root, so every ID below is searched for across the
        // whole window content.
        this(target, target.getWindow().getDecorView());
    }

    public OfferClaimActivity_ViewBinding(final OfferClaimActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw if the ID is absent or the view has
        // the wrong type, and the quoted string names the binding in that error.
        target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.radioBtnOutlet, "field 'radioBtnOutlet' and method 'radioBtnOutletClicked'");
        target.radioBtnOutlet = Utils.castView(view, R.id.radioBtnOutlet, "field 'radioBtnOutlet'", RadioButton.class);
        radioBtnOutletView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // The checked flag is ignored, so the handler runs on both check and uncheck. When the
            // user moves the selection from Outlet to Buy Product, the Outlet handler fires for
            // the uncheck and the Buy Product handler fires for the check.
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.radioBtnOutletClicked();
            }
        });
        target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
        target.selectedproduct = Utils.findRequiredViewAsType(source, R.id.selectedproduct, "field 'selectedproduct'", TextView.class);
        view = Utils.findRequiredView(source, R.id.radioBtnBuyProduct, "field 'radioBtnBuyProduct' and method 'radioBtnBuyProductClicked'");
        target.radioBtnBuyProduct = Utils.castView(view, R.id.radioBtnBuyProduct, "field 'radioBtnBuyProduct'", RadioButton.class);
        radioBtnBuyProductView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.radioBtnBuyProductClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.radioBtnBuyService, "field 'radioBtnBuyService' and method 'radioBtnBuyServiceClicked'");
        target.radioBtnBuyService = Utils.castView(view, R.id.radioBtnBuyService, "field 'radioBtnBuyService'", RadioButton.class);
        radioBtnBuyServiceView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.radioBtnBuyServiceClicked();
            }
        });
        target.txttermsandCondition = Utils.findRequiredViewAsType(source, R.id.txttermsandCondition, "field 'txttermsandCondition'", TextView.class);
        // This button and the back button are looked up only to attach a click handler; no
        // activity field receives them.
        view = Utils.findRequiredView(source, R.id.next_btn, "method 'next_btnClicked'");
        nextBtnView = view;
        // The debouncing listener suppresses a second tap that arrives before the first has been
        // handled, so one burst of taps calls next_btnClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next_btnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'backpressed'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backpressed();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying the field into a local and nulling the field first makes any later call fail the
        // check above instead of touching cleared views.
        OfferClaimActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radiogroup = null;
        target.radioBtnOutlet = null;
        target.constraintlayout = null;
        target.selectedproduct = null;
        target.radioBtnBuyProduct = null;
        target.radioBtnBuyService = null;
        target.txttermsandCondition = null;

        ((CompoundButton) radioBtnOutletView).setOnCheckedChangeListener(null);
        // The radio buttons are cast back to CompoundButton because the listener setter lives
        // there; passing null detaches the handler so the views no longer call into the activity.
        radioBtnOutletView = null;
        ((CompoundButton) radioBtnBuyProductView).setOnCheckedChangeListener(null);
        radioBtnBuyProductView = null;
        ((CompoundButton) radioBtnBuyServiceView).setOnCheckedChangeListener(null);
        radioBtnBuyServiceView = null;
        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
