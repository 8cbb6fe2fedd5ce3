/*
 * Wires CompanyContactFragment's five TextView fields to their views by id and clears them again.
 * The constructor looks up each id as a required TextView, so a missing or wrongly typed view
 * fails there, and unbind nulls the fields.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CompanyContactFragment_ViewBinding implements Unbinder {
    private CompanyContactFragment target;

    public CompanyContactFragment_ViewBinding(CompanyContactFragment target, View source) {
        this.target = target;

        // The quoted description names the field in the error raised if the view is missing or has
        // another type.
        target.emailTV = Utils.findRequiredViewAsType(source, R.id.companymail, "field 'emailTV'", TextView.class);
        target.mapNavigate = Utils.findRequiredViewAsType(source, R.id.map_navigate_tv, "field 'mapNavigate'", TextView.class);
        target.websiteTV = Utils.findRequiredViewAsType(source, R.id.tv_webcompany, "field 'websiteTV'", TextView.class);
        target.addressTV = Utils.findRequiredViewAsType(source, R.id.tv_webaddressshow, "field 'addressTV'", TextView.class);
        target.contactTV = Utils.findRequiredViewAsType(source, R.id.tv_companycontact, "field 'contactTV'", TextView.class);
    }

    @Override
    public void unbind() {
        CompanyContactFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emailTV = null;
        target.mapNavigate = null;
        target.websiteTV = null;
        target.addressTV = null;
        target.contactTV = null;
    }
}
