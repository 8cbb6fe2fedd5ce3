/*
 * Connects CCArtProjectsActivity to its views. Constructing it looks up the tab layout, the pager
 * and the add-button frame by id and stores them in the activity's fields. It also attaches
 * debounced click listeners that call AddMoment and gotoHomepage. The one-argument constructor
 * searches the window's decor view, and unbind reverses all of this once.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;

public class CCArtProjectsActivity_ViewBinding implements Unbinder {
    private CCArtProjectsActivity target;

    /**
     * Kept so that unbind can remove the listener set on this view.
     */
    private View view7f0a00b5;

    private View view7f0a07b2;

    public CCArtProjectsActivity_ViewBinding(CCArtProjectsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CCArtProjectsActivity_ViewBinding(final CCArtProjectsActivity target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_homepage, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_homepage, "field 'viewPager'", ViewPager.class);
        // A single lookup serves both the field and the click handler. findRequiredView throws if
        // the id is missing, and castView throws if the view is not a FrameLayout.
        view = Utils.findRequiredView(source, R.id.addMoment, "field 'addMoment' and method 'AddMoment'");
        target.addMoment = Utils.castView(view, R.id.addMoment, "field 'addMoment'", FrameLayout.class);
        view7f0a00b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.AddMoment();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgv_backarrow, "method 'gotoHomepage'");
        view7f0a07b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoHomepage();
            }
        });
    }

    @Override
    public void unbind() {
        CCArtProjectsActivity target = this.target;
        // A second call throws, because the first call clears target. Clearing it also drops this
        // object's hold on the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.addMoment = null;

        view7f0a00b5.setOnClickListener(null);
        view7f0a00b5 = null;
        view7f0a07b2.setOnClickListener(null);
        view7f0a07b2 = null;
    }
}
