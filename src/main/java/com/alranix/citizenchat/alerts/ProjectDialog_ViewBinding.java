/*
 * Connects ProjectDialog to its layout. It stores the Next button, the checkbox and the message
 * view in the dialog, and routes debounced Next clicks to nextBtnClicked. unbind clears the fields
 * and the listener and can run only once.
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

public class ProjectDialog_ViewBinding implements Unbinder {
  private ProjectDialog target;

  /**
   * Kept so unbind can remove the Next button's click listener.
   */
  private View view2131362249;

  public ProjectDialog_ViewBinding(ProjectDialog target) {
    // Binds against the dialog window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectDialog_ViewBinding(final ProjectDialog target, View source) {
    this.target = target;

    View view;
    // Throws if butt_next is missing from the layout; the string names the field and method
    // involved.
    view = Utils.findRequiredView(source, R.id.butt_next, "field 'button_next' and method 'nextBtnClicked'");
    target.button_next = Utils.castView(view, R.id.butt_next, "field 'button_next'", Button.class);
    view2131362249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextBtnClicked();
      }
    });
    // The checkbox and message view get no listeners here, only field assignments.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkBox2, "field 'checkbox'", CheckBox.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectDialog target = this.target;
    // A repeated call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button_next = null;
    target.checkbox = null;
    target.textView = null;

    view2131362249.setOnClickListener(null);
    view2131362249 = null;
  }
}
