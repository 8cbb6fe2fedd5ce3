/*
 * Binds the seeAllDummy ImageView and the connectBtn TextView of a MomentNewsFeedDialogFragment
 * from a root view, failing if either id is missing or of the wrong type. unbind nulls both fields
 * and throws if called a second time.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class MomentNewsFeedDialogFragment_ViewBinding implements Unbinder {
  private MomentNewsFeedDialogFragment target;

  public MomentNewsFeedDialogFragment_ViewBinding(MomentNewsFeedDialogFragment target,
      View source) {
    this.target = target;

    // Neither view gets a listener here; seeAllDummy's click handler is set in onCreateView.
    target.seeAllDummy = Utils.findRequiredViewAsType(source, R.id.seealldummy, "field 'seeAllDummy'", ImageView.class);
    target.connectBtn = Utils.findRequiredViewAsType(source, R.id.connectBtn, "field 'connectBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    MomentNewsFeedDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seeAllDummy = null;
    target.connectBtn = null;
  }
}
