/*
 * Binds GroupNameChangeDialog's name field and update button under the given root view and routes
 * button clicks to updateNameClicked. unbind clears the field and the button's listener, and
 * calling it a second time throws.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class GroupNameChangeDialog_ViewBinding implements Unbinder {
  private GroupNameChangeDialog target;

  private View view7f9;

  public GroupNameChangeDialog_ViewBinding(GroupNameChangeDialog target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GroupNameChangeDialog_ViewBinding(final GroupNameChangeDialog target, View source) {
    this.target = target;

    View view;
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.change_name, "field 'nameEditText'", EditText.class);
    // The button is needed only for its click listener, so it goes into no field of the dialog;
    // view7f9 keeps it so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.update_btn, "method 'updateNameClicked'");
    view7f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateNameClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GroupNameChangeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;

    view7f9.setOnClickListener(null);
    view7f9 = null;
  }
}
