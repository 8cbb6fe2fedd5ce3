/*
 * Binds a MomentDescrptionDialog to its views. It looks up the required description TextView into
 * descriptionTv and routes clicks on the close image to closeBtnClicked through a debouncing
 * listener. unbind undoes both steps and can run only once.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class MomentDescrptionDialog_ViewBinding implements Unbinder {
  private MomentDescrptionDialog target;

  /**
   * Keeps the close image so that unbind can detach its click listener.
   */
  private View view87;

  public MomentDescrptionDialog_ViewBinding(MomentDescrptionDialog target) {
    // Uses the dialog window's decor view as the root, so the window must already exist when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MomentDescrptionDialog_ViewBinding(final MomentDescrptionDialog target,
      View source) {
    this.target = target;

    View view;
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'closeBtnClicked'");
    view87 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MomentDescrptionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionTv = null;

    view87.setOnClickListener(null);
    view87 = null;
  }
}
