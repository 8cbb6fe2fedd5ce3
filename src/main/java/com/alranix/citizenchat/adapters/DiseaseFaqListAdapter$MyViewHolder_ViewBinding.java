/*
 * Connects DiseaseFaqListAdapter.MyViewHolder's questionTv and answerTv to the question_tv and
 * answer_tv views inside the source view. unbind nulls both fields and the stored target, so a
 * second unbind throws IllegalStateException.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class DiseaseFaqListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DiseaseFaqListAdapter.MyViewHolder target;

  public DiseaseFaqListAdapter$MyViewHolder_ViewBinding(DiseaseFaqListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is of another type, and the
    // quoted field name appears in that error.
    target.questionTv = Utils.findRequiredViewAsType(source, R.id.question_tv, "field 'questionTv'", TextView.class);
    target.answerTv = Utils.findRequiredViewAsType(source, R.id.answer_tv, "field 'answerTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DiseaseFaqListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionTv = null;
    target.answerTv = null;
  }
}
