/*
 * Connects each view field of the skill-row holder to its widget in an inflated row, and later
 * releases those references. The constructor looks up every id once against the row root and casts
 * it to the field's declared type. unbind then clears the same fields. A binding is used once: the
 * constructor runs first, and unbind may be called only once after it.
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

/**
 * Implements the Unbinder contract, so whoever keeps this object can drop the holder's view
 * references in one call.
 */
public class OthersSkillsListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between construction and unbind. A null value here marks the binding as
   * already released.
   */
  private OthersSkillsListAdapter.MyViewHolder target;

  /**
   * Each lookup throws when the id is absent from the row or the view is not of the requested
   * class. The quoted field name only labels that error. Lookups do not depend on each other, so
   * their order does not matter.
   */
  public OthersSkillsListAdapter$MyViewHolder_ViewBinding(OthersSkillsListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_emptyskill = Utils.findRequiredViewAsType(source, R.id.tv_emptyskill, "field 'tv_emptyskill'", TextView.class);
    target.firstimg = Utils.findRequiredViewAsType(source, R.id.firstimg, "field 'firstimg'", ConstraintLayout.class);
    target.secondimg = Utils.findRequiredViewAsType(source, R.id.secondimg, "field 'secondimg'", ConstraintLayout.class);
    target.thridimg = Utils.findRequiredViewAsType(source, R.id.thridimg, "field 'thridimg'", ConstraintLayout.class);
    target.RecyclerviewWorkGallery = Utils.findRequiredViewAsType(source, R.id.recycler_view_gallery, "field 'RecyclerviewWorkGallery'", RecyclerView.class);
    target.skill_gallery = Utils.findRequiredViewAsType(source, R.id.skill_gallery, "field 'skill_gallery'", ConstraintLayout.class);
    target.skilladd = Utils.findRequiredViewAsType(source, R.id.add_iconskill, "field 'skilladd'", ImageView.class);
    target.endorsement = Utils.findRequiredViewAsType(source, R.id.tv_fashion_num, "field 'endorsement'", TextView.class);
    target.skilldescription = Utils.findRequiredViewAsType(source, R.id.et_skill_desc, "field 'skilldescription'", EditText.class);
    target.skillimageone = Utils.findRequiredViewAsType(source, R.id.skill_img_one, "field 'skillimageone'", ImageView.class);
    target.skillimagetwo = Utils.findRequiredViewAsType(source, R.id.skill_img_two, "field 'skillimagetwo'", ImageView.class);
    target.skillimagethree = Utils.findRequiredViewAsType(source, R.id.skill_img_three, "field 'skillimagethree'", ImageView.class);
    target.textView_skillname = Utils.findRequiredViewAsType(source, R.id.tv_skillname, "field 'textView_skillname'", TextView.class);
    target.moreButton = Utils.findRequiredViewAsType(source, R.id.button_more, "field 'moreButton'", Button.class);
    target.expandLayout = Utils.findRequiredViewAsType(source, R.id.expand_skill, "field 'expandLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local before the field is cleared, so its views can still be
    // nulled after the binding is marked as released.
    OthersSkillsListAdapter.MyViewHolder target = this.target;
    // A second call finds the field already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_emptyskill = null;
    target.firstimg = null;
    target.secondimg = null;
    target.thridimg = null;
    target.RecyclerviewWorkGallery = null;
    target.skill_gallery = null;
    target.skilladd = null;
    target.endorsement = null;
    target.skilldescription = null;
    target.skillimageone = null;
    target.skillimagetwo = null;
    target.skillimagethree = null;
    target.textView_skillname = null;
    target.moreButton = null;
    target.expandLayout = null;
  }
}
