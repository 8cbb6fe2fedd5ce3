/*
 * Binds ProfileVisitorsActivity's tab layout and pager fields to the views with matching ids, and
 * makes the back-arrow view call gotoHomepage through a debouncing click listener. unbind clears
 * the fields and detaches that listener, and throws if called a second time.
 */
package com.alranix.citizenchat.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;

public class ProfileVisitorsActivity_ViewBinding implements Unbinder {
    private ProfileVisitorsActivity target;

    private View view7f0a07b2;

    public ProfileVisitorsActivity_ViewBinding(ProfileVisitorsActivity target) {
        // Searches from the window's decor view, so the activity's content view must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ProfileVisitorsActivity_ViewBinding(final ProfileVisitorsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the field name in the message if the view is absent or of
        // another type.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_homepage, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_homepage, "field 'viewPager'", ViewPager.class);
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
        ProfileVisitorsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;

        view7f0a07b2.setOnClickListener(null);
        view7f0a07b2 = null;
    }
}
