/*
 * Binds OffersDialog's checkbox, next button and message view by id, and routes next-button clicks
 * to nextBtnClicked through a debouncing listener. unbind nulls those three fields and detaches
 * the click listener, and it throws if called a second time.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class OffersDialog_ViewBinding implements Unbinder {
  private OffersDialog target;

  /**
   * The next button is kept here so unbind can clear its listener after target's fields are
   * nulled.
   */
  private View view2131362249;

  public OffersDialog_ViewBinding(OffersDialog target) {
    // Looks up views in the window's decor view, so the dialog's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public OffersDialog_ViewBinding(final OffersDialog target, View source) {
    this.target = target;

    View view;
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkBox2, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.butt_next, "field 'buttonNext' and method 'nextBtnClicked'");
    target.buttonNext = Utils.castView(view, R.id.butt_next, "field 'buttonNext'", Button.class);
    view2131362249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextBtnClicked();
      }
    });
    target.textmsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'textmsg'", TextView.class);
  }

  @Override
  public void unbind() {
    OffersDialog target = this.target;
    // A null target marks that unbind already ran, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.buttonNext = null;
    target.textmsg = null;

    view2131362249.setOnClickListener(null);
    view2131362249 = null;
  }
}
