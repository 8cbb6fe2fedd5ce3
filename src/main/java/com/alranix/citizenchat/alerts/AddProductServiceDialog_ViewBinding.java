/*
 * Binds AddProductServiceDialog's next button through ButterKnife and routes its debounced clicks
 * to nextBtnClicked. The bound view is kept so that unbind can clear both the dialog field and the
 * listener.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class AddProductServiceDialog_ViewBinding implements Unbinder {
  private AddProductServiceDialog target;

  /**
   * Kept only so that unbind can remove the click listener from the next button.
   */
  private View view7f0a03f5;

  public AddProductServiceDialog_ViewBinding(AddProductServiceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddProductServiceDialog_ViewBinding(final AddProductServiceDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the nextbtn field and the click handler.
    view = Utils.findRequiredView(source, R.id.country_next_btn, "field 'nextbtn' and method 'nextBtnClicked'");
    target.nextbtn = Utils.castView(view, R.id.country_next_btn, "field 'nextbtn'", Button.class);
    view7f0a03f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddProductServiceDialog target = this.target;
    // Throws on a repeated unbind, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextbtn = null;

    view7f0a03f5.setOnClickListener(null);
    view7f0a03f5 = null;
  }
}
