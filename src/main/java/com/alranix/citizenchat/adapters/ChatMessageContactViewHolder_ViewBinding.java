/*
 * Links each view field of ChatMessageContactViewHolder to the view with the matching id inside
 * the row view, and clears those fields on unbind. Lookups use findOptionalViewAsType, so an id
 * missing from the layout leaves its field null instead of failing. A view of the wrong type still
 * fails the lookup.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatMessageContactViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; null once unbind has run.
   */
  private ChatMessageContactViewHolder target;

  public ChatMessageContactViewHolder_ViewBinding(ChatMessageContactViewHolder target,
      View source) {
    this.target = target;

    target.contactCardLayout = Utils.findOptionalViewAsType(source, R.id.contact_card_layout, "field 'contactCardLayout'", ConstraintLayout.class);
    target.timeTv = Utils.findOptionalViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.statusTv = Utils.findOptionalViewAsType(source, R.id.status_tv, "field 'statusTv'", ImageView.class);
    target.nameTv = Utils.findOptionalViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.senderNameTv = Utils.findOptionalViewAsType(source, R.id.sender_name_tv, "field 'senderNameTv'", TextView.class);
    target.mobileNumberTv = Utils.findOptionalViewAsType(source, R.id.number_tv, "field 'mobileNumberTv'", TextView.class);
    target.profilePic = Utils.findOptionalViewAsType(source, R.id.circleImageView, "field 'profilePic'", CircleImageView.class);
    target.addContactBtn = Utils.findOptionalViewAsType(source, R.id.add_contact, "field 'addContactBtn'", Button.class);
  }

  /**
   * Can run only once: a second call throws IllegalStateException. It drops the holder's
   * references to the row's views.
   */
  @Override
  public void unbind() {
    ChatMessageContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactCardLayout = null;
    target.timeTv = null;
    target.statusTv = null;
    target.nameTv = null;
    target.senderNameTv = null;
    target.mobileNumberTv = null;
    target.profilePic = null;
    target.addContactBtn = null;
  }
}
