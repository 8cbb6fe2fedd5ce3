/*
 * Connects the offer detail screen's views to the activity's fields and routes two buttons to its
 * methods. The constructor fills eight fields from a root view and attaches debounced click
 * listeners to the completed-users and back buttons. It keeps those two button views so that
 * unbind can detach their listeners, after which it clears the activity's fields.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class OfferDescriptionPage_ViewBinding implements Unbinder {
    private OfferDescriptionPage target;

    private View completedUsersListBtnView;
    private View backBtnView;

    public OfferDescriptionPage_ViewBinding(OfferDescriptionPage target) {
        // The decor view is the root, so IDs are resolved across the entire window.
        this(target, target.getWindow().getDecorView());
    }

    public OfferDescriptionPage_ViewBinding(final OfferDescriptionPage target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its ID is missing or has the wrong type, and the quoted text
        // identifies the field in that error.
        target.description_howtouse = Utils.findRequiredViewAsType(source, R.id.tv_howtouse_details, "field 'description_howtouse'", TextView.class);
        target.termsandconditions = Utils.findRequiredViewAsType(source, R.id.tv_termsconditions, "field 'termsandconditions'", TextView.class);
        target.offeroffername = Utils.findRequiredViewAsType(source, R.id.tv_offerprod_name, "field 'offeroffername'", TextView.class);
        target.offerpercentage = Utils.findRequiredViewAsType(source, R.id.tv_offerpercent, "field 'offerpercentage'", TextView.class);
        target.offerdescription = Utils.findRequiredViewAsType(source, R.id.tv_offer_prod_details, "field 'offerdescription'", TextView.class);
        target.howtoclaimpara2 = Utils.findRequiredViewAsType(source, R.id.tv_howtoclaim, "field 'howtoclaimpara2'", TextView.class);
        target.SliderDots = Utils.findRequiredViewAsType(source, R.id.SliderDots, "field 'SliderDots'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // This button has no activity field; it is looked up only to attach the click handler and
        // is remembered here so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.btn_completeduserslist, "method 'getCompleteduserlist'");
        completedUsersListBtnView = view;
        // The debouncing listener drops a repeat tap arriving before the previous one is
        // processed, so the next screen is not opened twice from one burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getCompleteduserlist();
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
        OfferDescriptionPage target = this.target;
        // A second unbind finds target already null and throws instead of clearing views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.description_howtouse = null;
        target.termsandconditions = null;
        target.offeroffername = null;
        target.offerpercentage = null;
        target.offerdescription = null;
        target.howtoclaimpara2 = null;
        target.SliderDots = null;
        target.viewPager = null;

        // Removing the listeners stops the buttons from calling into the activity after the fields
        // have been cleared.
        completedUsersListBtnView.setOnClickListener(null);
        completedUsersListBtnView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
