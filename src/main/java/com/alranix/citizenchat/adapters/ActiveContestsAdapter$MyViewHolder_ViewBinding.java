/*
 * Binds the five views of one contest row to MyViewHolder fields and nulls them again on unbind.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

// Named after the nested class's binary name so ButterKnife can find it by reflection.
public class ActiveContestsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ActiveContestsAdapter.MyViewHolder target;

  public ActiveContestsAdapter$MyViewHolder_ViewBinding(ActiveContestsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not the given
    // type, and the quoted field name goes into the error message.
    target.projectsNumberTv = Utils.findRequiredViewAsType(source, R.id.projects_count_tv, "field 'projectsNumberTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.ends_tv = Utils.findRequiredViewAsType(source, R.id.ends_tv, "field 'ends_tv'", TextView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.circleImageView3, "field 'circleImageView'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    ActiveContestsAdapter.MyViewHolder target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectsNumberTv = null;
    target.titleTv = null;
    target.amountTv = null;
    target.ends_tv = null;
    target.circleImageView = null;
  }
}
