/*
 * Connects the music picker's tab layout, pager and close button to the fields of
 * SelectMusicActivity, and routes close-button clicks through a debounced listener to
 * oncloseClicked. The button view is kept in view7f6 so that unbind can detach its listener.
 * unbind nulls the activity's fields and throws if it is called a second time.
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

public class SelectMusicActivity_ViewBinding implements Unbinder {
  private SelectMusicActivity target;

  private View view7f6;

  public SelectMusicActivity_ViewBinding(SelectMusicActivity target) {
    // The decor view is the root, so the window's content must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SelectMusicActivity_ViewBinding(final SelectMusicActivity target, View source) {
    this.target = target;

    View view;
    target.tab_music = Utils.findRequiredViewAsType(source, R.id.tab_music, "field 'tab_music'", TabLayout.class);
    target.viewpager_music = Utils.findRequiredViewAsType(source, R.id.viewpager_music, "field 'viewpager_music'", ViewPager.class);
    // A single lookup serves both the imgv_musicclose field and the oncloseClicked handler.
    view = Utils.findRequiredView(source, R.id.imgv_musicclose, "field 'imgv_musicclose' and method 'oncloseClicked'");
    target.imgv_musicclose = Utils.castView(view, R.id.imgv_musicclose, "field 'imgv_musicclose'", ImageButton.class);
    view7f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectMusicActivity target = this.target;
    // The null check makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_music = null;
    target.viewpager_music = null;
    target.imgv_musicclose = null;

    view7f6.setOnClickListener(null);
    view7f6 = null;
  }
}
