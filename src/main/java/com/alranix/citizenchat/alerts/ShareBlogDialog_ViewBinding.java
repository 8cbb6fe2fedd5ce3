/*
 * Wires a ShareBlogDialog to its layout. It finds each required view under a source view, stores
 * it in the dialog's package-visible fields, and sets debounced click listeners that forward to
 * the dialog's handler methods. All binding happens in the constructor. unbind reverses it by
 * clearing the dialog's fields and removing the four listeners.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;
import com.zcw.togglebutton.ToggleButton;

public class ShareBlogDialog_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private ShareBlogDialog target;

  /**
   * The four view fields keep the clickable views so unbind can detach their listeners even after
   * the dialog's own fields are nulled.
   */
  private View view2131365432;

  private View view2131365424;

  private View view2131364620;

  private View view2131363765;

  /**
   * Uses the dialog window's decor view as the search root, so it must run after the dialog's
   * content view is set, or the required lookups throw.
   */
  public ShareBlogDialog_ViewBinding(ShareBlogDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareBlogDialog_ViewBinding(final ShareBlogDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method when the view
    // is absent, and castView throws if the view is not a ToggleButton.
    view = Utils.findRequiredView(source, R.id.tb_momentStatus, "field 'momentStatustoggle' and method 'visibleToPublic'");
    target.momentStatustoggle = Utils.castView(view, R.id.tb_momentStatus, "field 'momentStatustoggle'", ToggleButton.class);
    view2131365432 = view;
    // Clicks are debounced, so a second tap that arrives before the first has been handled is
    // dropped rather than calling visibleToPublic twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.visibleToPublic();
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_commentStatus, "field 'commentStatusToggle' and method 'commentsToPublic'");
    target.commentStatusToggle = Utils.castView(view, R.id.tb_commentStatus, "field 'commentStatusToggle'", ToggleButton.class);
    view2131365424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentsToPublic();
      }
    });
    // These four views only receive field assignments; they get no listener, so none of them is
    // kept among the stored views.
    target.publicMomentStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_moment_public_status, "field 'publicMomentStatusTv'", TextView.class);
    target.publicCommentStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_comment_public_status, "field 'publicCommentStatusTv'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.share_hint = Utils.findRequiredViewAsType(source, R.id.share_hint, "field 'share_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.post_btn, "field 'postBtn' and method 'postBtnClicked'");
    target.postBtn = Utils.castView(view, R.id.post_btn, "field 'postBtn'", Button.class);
    view2131364620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postBtnClicked();
      }
    });
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    view = Utils.findRequiredView(source, R.id.imgv_close, "field 'closeBtn' and method 'onCloseClicked'");
    target.closeBtn = Utils.castView(view, R.id.imgv_close, "field 'closeBtn'", ImageView.class);
    view2131363765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShareBlogDialog target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.momentStatustoggle = null;
    target.commentStatusToggle = null;
    target.publicMomentStatusTv = null;
    target.publicCommentStatusTv = null;
    target.title_tv = null;
    target.share_hint = null;
    target.postBtn = null;
    target.spinKitView = null;
    target.closeBtn = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous classes, each of which captures the dialog.
    view2131365432.setOnClickListener(null);
    view2131365432 = null;
    view2131365424.setOnClickListener(null);
    view2131365424 = null;
    view2131364620.setOnClickListener(null);
    view2131364620 = null;
    view2131363765.setOnClickListener(null);
    view2131363765 = null;
  }
}
