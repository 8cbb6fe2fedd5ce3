/*
 * Binds the agree and close TextViews of CommunityGuidlineDialog and routes their debounced clicks
 * to onAgreeClicked and onCloseClicked. unbind clears the fields and listeners, and may run only
 * once.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

/**
 * Connects the fields and handlers of CommunityGuidlineDialog to their layout IDs, and detaches them in unbind.
 * ButterKnife's processor would generate it; written here in the shape of the checked-in bindings.
 */
public class CommunityGuidlineDialog_ViewBinding implements Unbinder {
  private CommunityGuidlineDialog target;

  private View view_agree_btn;

  private View view_txt_close;

  public CommunityGuidlineDialog_ViewBinding(CommunityGuidlineDialog target) {
    // Looks up the views under the dialog window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityGuidlineDialog_ViewBinding(final CommunityGuidlineDialog target, View source) {
    this.target = target;

    View view;
    target.agreeBtn = Utils.findRequiredViewAsType(source, R.id.agree_btn, "field 'agreeBtn'", android.widget.TextView.class);
    target.txt_close = Utils.findRequiredViewAsType(source, R.id.txt_close, "field 'txt_close'", android.widget.TextView.class);
    // agree_btn is looked up again as a plain View to attach the click handler; it is the same
    // view that backs agreeBtn.
    view = Utils.findRequiredView(source, R.id.agree_btn, "method 'onAgreeClicked'");
    view_agree_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreeClicked();
      }
    });
    // txt_close likewise serves as both the txt_close field and the onCloseClicked trigger.
    view = Utils.findRequiredView(source, R.id.txt_close, "method 'onCloseClicked'");
    view_txt_close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommunityGuidlineDialog target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agreeBtn = null;
    target.txt_close = null;

    // Each stored view is detached only if it was set.
    if (view_agree_btn != null) {
      view_agree_btn.setOnClickListener(null);
    }

    if (view_txt_close != null) {
      view_txt_close.setOnClickListener(null);
    }
    view_agree_btn = null;
    view_txt_close = null;
  }
}
