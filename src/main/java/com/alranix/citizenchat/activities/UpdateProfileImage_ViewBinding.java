/*
 * Binds UpdateProfileImage's update and remove text views and its constraint layout from a source
 * view, and sends clicks on those two text views and on the back button to Update, Remove and
 * backtoProfileedit. Views with listeners are also held here so unbind can detach them. The back
 * button gets no activity field, so this object holds its only reference. unbind clears the
 * activity's three fields and the three listeners, and it throws if called twice.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class UpdateProfileImage_ViewBinding implements Unbinder {
  private UpdateProfileImage target;

  private View view2131366100;

  private View view2131366015;

  private View view2131362127;

  public UpdateProfileImage_ViewBinding(UpdateProfileImage target) {
    // The decor-view lookup requires the content view to be set first, and a missing required view
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateProfileImage_ViewBinding(final UpdateProfileImage target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'update' and method 'Update'");
    target.update = Utils.castView(view, R.id.tv_update, "field 'update'", TextView.class);
    view2131366100 = view;
    // The anonymous listener captures the final target, which is why unbind must later remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Update();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'remove' and method 'Remove'");
    target.remove = Utils.castView(view, R.id.tv_remove, "field 'remove'", TextView.class);
    view2131366015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Remove();
      }
    });
    // This view is looked up by type only, with no listener, so unbind just nulls the field.
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    // The description names only a method because no field is bound to this view.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backtoProfileedit'");
    view2131362127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backtoProfileedit();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateProfileImage target = this.target;
    // A null target means the bindings were already cleared, so a repeat call stops here before
    // touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.update = null;
    target.remove = null;
    target.constraintlayout = null;

    view2131366100.setOnClickListener(null);
    view2131366100 = null;
    view2131366015.setOnClickListener(null);
    view2131366015 = null;
    view2131362127.setOnClickListener(null);
    view2131362127 = null;
  }
}
