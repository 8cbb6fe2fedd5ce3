/*
 * Connects a CovideSuggestionDialog's description text and two tap targets to its fields and click
 * methods, then undoes that wiring in unbind. The constructor looks every view up under one root
 * view. It keeps the two tapped views in fields so unbind can detach their listeners later.
 * Required lookups fail when a view is absent, so the dialog's layout must already be set when the
 * binding is built.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CovideSuggestionDialog_ViewBinding implements Unbinder {
  private CovideSuggestionDialog target;

  private View view7f0a0788;

  private View view7f0a04d0;

  public CovideSuggestionDialog_ViewBinding(CovideSuggestionDialog target) {
    // The window's decor view holds the dialog's content layout, so it serves as the search root
    // for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CovideSuggestionDialog_ViewBinding(final CovideSuggestionDialog target, View source) {
    this.target = target;

    View view;
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'closeBtnClicked'");
    view7f0a0788 = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first has been
    // handled, so closeBtnClicked does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.do_not_show_again_tv, "method 'doNotClicked'");
    view7f0a04d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doNotClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CovideSuggestionDialog target = this.target;
    // The target is cleared before the views, so a second unbind call finds null and throws
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionTv = null;

    view7f0a0788.setOnClickListener(null);
    view7f0a0788 = null;
    view7f0a04d0.setOnClickListener(null);
    view7f0a04d0 = null;
  }
}
