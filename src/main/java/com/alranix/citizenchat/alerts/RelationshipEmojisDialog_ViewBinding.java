/*
 * Wires RelationshipEmojisDialog's emoji list, spinner and empty-results text to views found under
 * a source view, and routes taps on the close image to closeBtnClicked. The constructor fills the
 * dialog's fields and keeps the close view so unbind can later detach its listener. unbind nulls
 * the fields and can run only once for each binding.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

/**
 * Connects the fields and handlers of RelationshipEmojisDialog to their layout IDs, and detaches them in unbind.
 * ButterKnife's processor would generate it; written here in the shape of the checked-in bindings.
 */
public class RelationshipEmojisDialog_ViewBinding implements Unbinder {
  private RelationshipEmojisDialog target;

  private View view_img_close;

  /**
   * Uses the window's decor view as the source, so the dialog's content must be set first or the
   * required lookups fail.
   */
  public RelationshipEmojisDialog_ViewBinding(RelationshipEmojisDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public RelationshipEmojisDialog_ViewBinding(final RelationshipEmojisDialog target, View source) {
    this.target = target;

    View view;
    target.emojisRecyclerView = Utils.findRequiredViewAsType(source, R.id.emojis_recyclerview, "field 'emojisRecyclerView'", androidx.recyclerview.widget.RecyclerView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", com.github.ybq.android.spinkit.SpinKitView.class);
    target.noResultTv = Utils.findRequiredViewAsType(source, R.id.no_results_tv, "field 'noResultTv'", android.widget.TextView.class);
    // This view is kept only for the click handler and unbind; no field of the dialog is assigned
    // from it.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'closeBtnClicked'");
    view_img_close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RelationshipEmojisDialog target = this.target;
    // A second unbind finds the target already cleared and throws instead of detaching again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emojisRecyclerView = null;
    target.spinKitView = null;
    target.noResultTv = null;

    if (view_img_close != null) {
      view_img_close.setOnClickListener(null);
    }
    view_img_close = null;
  }
}
