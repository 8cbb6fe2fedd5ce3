/*
 * Binds the okay text of PendingFrndStatusMsgDialog to its field and to okayclicked, then undoes
 * both on unbind. The constructor that takes only the dialog searches the window's decor view. So
 * it works only after the dialog's content view is set, which is why the dialog binds in onCreate.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class PendingFrndStatusMsgDialog_ViewBinding implements Unbinder {
  private PendingFrndStatusMsgDialog target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was attached to.
   */
  private View view7f0a1040;

  public PendingFrndStatusMsgDialog_ViewBinding(PendingFrndStatusMsgDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PendingFrndStatusMsgDialog_ViewBinding(final PendingFrndStatusMsgDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout has no tv_okay, rather than leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.tv_okay, "field 'tv_okay' and method 'okayclicked'");
    target.tv_okay = Utils.castView(view, R.id.tv_okay, "field 'tv_okay'", TextView.class);
    view7f0a1040 = view;
    // The debouncing listener drops rapid repeated taps, so one quick double tap does not call
    // okayclicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okayclicked();
      }
    });
  }

  @Override
  public void unbind() {
    PendingFrndStatusMsgDialog target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_okay = null;

    view7f0a1040.setOnClickListener(null);
    view7f0a1040 = null;
  }
}
