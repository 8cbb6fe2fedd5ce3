/*
 * Attaches the seven view fields of a CompletedContestsAdapter.MyViewHolder to the children of one
 * contest row, and later detaches them. The constructor resolves each field by id and expected
 * class through ButterKnife's Utils. unbind clears the holder reference before nulling each field,
 * so a binding object can be released only once.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class CompletedContestsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CompletedContestsAdapter.MyViewHolder target;

  public CompletedContestsAdapter$MyViewHolder_ViewBinding(CompletedContestsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in the message, if the id is missing from
    // source or the view has another type. The row layout must therefore contain all seven ids.
    target.Idea = Utils.findRequiredViewAsType(source, R.id.tv_idea, "field 'Idea'", TextView.class);
    target.contestendDate = Utils.findRequiredViewAsType(source, R.id.tv_endeddate, "field 'contestendDate'", TextView.class);
    // The inner RecyclerView is bound like any other view. Its adapter is held in a separate
    // holder field that this class neither sets nor clears.
    target.contests_recyclerview = Utils.findRequiredViewAsType(source, R.id.parentcontest_recyclerview, "field 'contests_recyclerview'", RecyclerView.class);
    target.contestNameTv = Utils.findRequiredViewAsType(source, R.id.tv_contest_name, "field 'contestNameTv'", TextView.class);
    target.contestEndedDate = Utils.findRequiredViewAsType(source, R.id.tv_contest_endeddate, "field 'contestEndedDate'", TextView.class);
    target.qualifiedLayout = Utils.findRequiredViewAsType(source, R.id.qualified_layout, "field 'qualifiedLayout'", ConstraintLayout.class);
    target.disqualifiedLayout = Utils.findRequiredViewAsType(source, R.id.disqualified_layout, "field 'disqualifiedLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CompletedContestsAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Idea = null;
    target.contestendDate = null;
    target.contests_recyclerview = null;
    target.contestNameTv = null;
    target.contestEndedDate = null;
    target.qualifiedLayout = null;
    target.disqualifiedLayout = null;
  }
}
