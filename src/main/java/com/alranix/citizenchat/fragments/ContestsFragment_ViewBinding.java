/*
 * Binds the two views of a ContestsFragment's layout into its viewPager and tabLayout fields, and
 * clears them again on unbind. findRequiredViewAsType fails with the quoted field name when an id
 * is missing or has the wrong view type.
 */
package com.alranix.citizenchat.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;

public class ContestsFragment_ViewBinding implements Unbinder {
    private ContestsFragment target;

    public ContestsFragment_ViewBinding(ContestsFragment target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.contests_viewpager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.contests_tab_layout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        ContestsFragment target = this.target;
        // A second unbind throws, because the first call set target to null. The local copy lets
        // the fields be cleared after the reference is dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
    }
}
