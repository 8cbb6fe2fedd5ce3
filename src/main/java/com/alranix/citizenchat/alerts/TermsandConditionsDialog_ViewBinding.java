/*
 * Assigns a TermsandConditionsDialog's close icon, WebView and loader views from its window and
 * routes close-icon taps to oncloseclick. unbind undoes both, once. The close icon is both a bound
 * field and a click source, so it is looked up once and its view is kept separately for removing
 * the listener.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class TermsandConditionsDialog_ViewBinding implements Unbinder {
  private TermsandConditionsDialog target;

  /**
   * Kept so unbind can clear the listener after the dialog's imgv_close field is nulled.
   */
  private View imgvCloseView;

  @UiThread
  public TermsandConditionsDialog_ViewBinding(TermsandConditionsDialog target) {
    // The decor view works as the root only once setContentView has run; otherwise the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TermsandConditionsDialog_ViewBinding(final TermsandConditionsDialog target,
      View source) {
    this.target = target;

    View view;
    // One required lookup feeds both the field and the click handler. castView then checks that
    // the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.imgv_close, "field 'imgv_close' and method 'oncloseclick'");
    target.imgv_close = Utils.castView(view, R.id.imgv_close, "field 'imgv_close'", ImageView.class);
    imgvCloseView = view;
    // A repeat tap within the same frame is ignored, so oncloseclick runs once per double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncloseclick();
      }
    });
    target.WebViewtxt = Utils.findRequiredViewAsType(source, R.id.webView, "field 'WebViewtxt'", WebView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.lodingtext_tv = Utils.findRequiredViewAsType(source, R.id.lodingtext_tv, "field 'lodingtext_tv'", TextView.class);
    target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loader_group, "field 'loaderGroup'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsandConditionsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the target is null, so a second unbind throws at the check above.
    this.target = null;

    target.imgv_close = null;
    target.WebViewtxt = null;
    target.spinKitView = null;
    target.lodingtext_tv = null;
    target.loaderGroup = null;

    // The listener comes off through the kept view, because the dialog's field was nulled just
    // above.
    imgvCloseView.setOnClickListener(null);
    imgvCloseView = null;
  }
}
