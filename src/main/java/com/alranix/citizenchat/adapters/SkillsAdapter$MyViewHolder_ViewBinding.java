/*
 * Wires the fourteen row widgets of SkillsAdapter.MyViewHolder to the inflated row view. The
 * constructor is invoked when the holder calls ButterKnife.bind; it looks up each view by id,
 * checks its type and assigns it to the matching holder field. unbind releases them all.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class SkillsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SkillsAdapter.MyViewHolder target;

  public SkillsAdapter$MyViewHolder_ViewBinding(SkillsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // only feeds that error message. A layout change that drops or retypes one of these ids
    // therefore fails as soon as a holder is created.
    target.RecyclerviewWorkGallery = Utils.findRequiredViewAsType(source, R.id.recycler_view_gallery, "field 'RecyclerviewWorkGallery'", RecyclerView.class);
    target.skill_gallery = Utils.findRequiredViewAsType(source, R.id.skill_gallery, "field 'skill_gallery'", ConstraintLayout.class);
    target.firstimg = Utils.findRequiredViewAsType(source, R.id.firstimg, "field 'firstimg'", ConstraintLayout.class);
    target.secondimg = Utils.findRequiredViewAsType(source, R.id.secondimg, "field 'secondimg'", ConstraintLayout.class);
    target.thridimg = Utils.findRequiredViewAsType(source, R.id.thridimg, "field 'thridimg'", ConstraintLayout.class);
    // The endorsement field is bound to the id tv_fashion_num; the field name and the id differ,
    // so follow this line rather than the names.
    target.endorsement = Utils.findRequiredViewAsType(source, R.id.tv_fashion_num, "field 'endorsement'", TextView.class);
    target.skilldescription = Utils.findRequiredViewAsType(source, R.id.et_skill_desc, "field 'skilldescription'", EditText.class);
    target.skillimageone = Utils.findRequiredViewAsType(source, R.id.skill_img_one, "field 'skillimageone'", ImageView.class);
    target.skillimagetwo = Utils.findRequiredViewAsType(source, R.id.skill_img_two, "field 'skillimagetwo'", ImageView.class);
    target.skillimagethree = Utils.findRequiredViewAsType(source, R.id.skill_img_three, "field 'skillimagethree'", ImageView.class);
    target.textView_skillname = Utils.findRequiredViewAsType(source, R.id.tv_skillname, "field 'textView_skillname'", TextView.class);
    target.moreButton = Utils.findRequiredViewAsType(source, R.id.button_more, "field 'moreButton'", Button.class);
    target.expandLayout = Utils.findRequiredViewAsType(source, R.id.expand_skill, "field 'expandLayout'", ConstraintLayout.class);
    target.tv_emptyskill = Utils.findRequiredViewAsType(source, R.id.tv_emptyskill, "field 'tv_emptyskill'", TextView.class);
  }

  @Override
  public void unbind() {
    SkillsAdapter.MyViewHolder target = this.target;
    // This guards against unbinding twice: after the first call target is null, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from referring to the row's views once it is unbound.
    target.RecyclerviewWorkGallery = null;
    target.skill_gallery = null;
    target.firstimg = null;
    target.secondimg = null;
    target.thridimg = null;
    target.endorsement = null;
    target.skilldescription = null;
    target.skillimageone = null;
    target.skillimagetwo = null;
    target.skillimagethree = null;
    target.textView_skillname = null;
    target.moreButton = null;
    target.expandLayout = null;
    target.tv_emptyskill = null;
  }
}
