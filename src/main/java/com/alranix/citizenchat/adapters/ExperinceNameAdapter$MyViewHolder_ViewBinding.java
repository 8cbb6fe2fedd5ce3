/*
 * Connects the range label and selection button of an ExperinceNameAdapter.MyViewHolder to the
 * views in its row; unbind undoes this.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class ExperinceNameAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ExperinceNameAdapter.MyViewHolder target;

  public ExperinceNameAdapter$MyViewHolder_ViewBinding(ExperinceNameAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws on a missing id or a wrong view type; the quoted label appears in that error.
    target.experiencename = Utils.findRequiredViewAsType(source, R.id.experience_name, "field 'experiencename'", TextView.class);
    target.selectedButton = Utils.findRequiredViewAsType(source, R.id.selected_btn, "field 'selectedButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ExperinceNameAdapter.MyViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.experiencename = null;
    target.selectedButton = null;
  }
}
