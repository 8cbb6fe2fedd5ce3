/*
 * Binds the music parent fragment's view pager and tab layout fields, and sends taps on the close
 * button to closeBtnClicked. The close view is kept in a field so that unbind can detach its click
 * listener. A second unbind throws IllegalStateException.
 */
package com.alranix.citizenchat.tiktok.musicfiles;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;

public class MusicParentFragment_ViewBinding implements Unbinder {
  private MusicParentFragment target;

  /**
   * Kept only so that unbind can remove the listener it set.
   */
  private View closeBtn;

  public MusicParentFragment_ViewBinding(final MusicParentFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'closeBtnClicked'");
    closeBtn = view;
    // The debouncing listener drops a tap that comes while another tap is still being handled, so
    // closeBtnClicked is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MusicParentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;

    // The listener holds the fragment, so it is detached to release that reference.
    closeBtn.setOnClickListener(null);
    closeBtn = null;
  }
}
