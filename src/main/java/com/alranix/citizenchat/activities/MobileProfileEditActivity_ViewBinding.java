/*
 * Binds MobileProfileEditActivity's tab strip, ViewPager and back button to its fields and routes
 * back-button clicks to gotoHomepage. unbind clears those fields and the listener, and may be
 * called only once.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;

public class MobileProfileEditActivity_ViewBinding implements Unbinder {
  private MobileProfileEditActivity target;

  private View imgvBackArrowView;

  public MobileProfileEditActivity_ViewBinding(MobileProfileEditActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public MobileProfileEditActivity_ViewBinding(final MobileProfileEditActivity target,
      View source) {
    this.target = target;

    View view;
    target.tab_profileedit = Utils.findRequiredViewAsType(source, R.id.tab_profileedit, "field 'tab_profileedit'", TabLayout.class);
    target.viewpager_profileedit = Utils.findRequiredViewAsType(source, R.id.viewpager_profileedit, "field 'viewpager_profileedit'", ViewPager.class);
    // The back arrow is both stored in a field and given a click handler, so it is found once and
    // then cast to ImageButton. A missing id or a wrong type throws at bind time.
    view = Utils.findRequiredView(source, R.id.imgv_profileeditback, "field 'imgv_backarrow' and method 'gotoHomepage'");
    target.imgv_backarrow = Utils.castView(view, R.id.imgv_profileeditback, "field 'imgv_backarrow'", ImageButton.class);
    imgvBackArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHomepage();
      }
    });
  }

  @Override
  public void unbind() {
    MobileProfileEditActivity target = this.target;
    // The first unbind nulls target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_profileedit = null;
    target.viewpager_profileedit = null;
    target.imgv_backarrow = null;

    imgvBackArrowView.setOnClickListener(null);
    imgvBackArrowView = null;
  }
}
