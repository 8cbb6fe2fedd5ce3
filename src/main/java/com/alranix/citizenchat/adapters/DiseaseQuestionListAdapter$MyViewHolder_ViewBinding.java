/*
 * Connects a DiseaseQuestionListAdapter.MyViewHolder to the views of one inflated question row.
 * The constructor looks up the question text, the next button and four pairs of option layout and
 * option text by id, and stores each in the matching holder field. unbind() later sets those same
 * fields to null. Every lookup is required, so a row layout that lacks one of these ids, or holds
 * a view of another type there, fails when the binding is built.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class DiseaseQuestionListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind() runs and is null afterwards; that null is how a repeated
   * unbind is detected.
   */
  private DiseaseQuestionListAdapter.MyViewHolder target;

  public DiseaseQuestionListAdapter$MyViewHolder_ViewBinding(
      DiseaseQuestionListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.questionTv = Utils.findRequiredViewAsType(source, R.id.question_tv, "field 'questionTv'", TextView.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", Button.class);
    target.optionOneLayout = Utils.findRequiredViewAsType(source, R.id.option_one_layout, "field 'optionOneLayout'", ConstraintLayout.class);
    target.optionOneTv = Utils.findRequiredViewAsType(source, R.id.option_one_tv, "field 'optionOneTv'", TextView.class);
    target.optionTwoLayout = Utils.findRequiredViewAsType(source, R.id.option_two_layout, "field 'optionTwoLayout'", ConstraintLayout.class);
    target.optionTwoTv = Utils.findRequiredViewAsType(source, R.id.option_two_tv, "field 'optionTwoTv'", TextView.class);
    target.optionThreeLayout = Utils.findRequiredViewAsType(source, R.id.option_three_layout, "field 'optionThreeLayout'", ConstraintLayout.class);
    target.optionThreeTv = Utils.findRequiredViewAsType(source, R.id.option_three_tv, "field 'optionThreeTv'", TextView.class);
    target.optionFourLayout = Utils.findRequiredViewAsType(source, R.id.option_four_layout, "field 'optionFourLayout'", ConstraintLayout.class);
    target.optionFourTv = Utils.findRequiredViewAsType(source, R.id.option_four_tv, "field 'optionFourTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DiseaseQuestionListAdapter.MyViewHolder target = this.target;
    // A second unbind() throws instead of doing nothing, because the first call has already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionTv = null;
    target.nextBtn = null;
    target.optionOneLayout = null;
    target.optionOneTv = null;
    target.optionTwoLayout = null;
    target.optionTwoTv = null;
    target.optionThreeLayout = null;
    target.optionThreeTv = null;
    target.optionFourLayout = null;
    target.optionFourTv = null;
  }
}
