/*
 * Fills the view fields of a CommunityChatMessageContactViewHolder from its item layout and clears
 * them again, in the form ButterKnife uses for its bindings. The constructor looks up each view by
 * id in the source view and casts it to the field's type. unbind drops the target and every field
 * reference, so the holder no longer keeps those views reachable. Only ivCommunityDp is required;
 * the other lookups leave their field null when the layout has no view with that id, so one holder
 * class can serve layouts that leave some views out.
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

public class CommunityChatMessageContactViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; set to null by unbind, which is how a second unbind call is detected.
     */
    private CommunityChatMessageContactViewHolder target;

    public CommunityChatMessageContactViewHolder_ViewBinding(CommunityChatMessageContactViewHolder target,
                                                   View source) {
        this.target = target;

        target.contactCardLayout = Utils.findOptionalViewAsType(source, R.id.contact_card_layout, "field 'contactCardLayout'", ConstraintLayout.class);
        target.receiverNameLayout = Utils.findOptionalViewAsType(source, R.id.community_receive_name_constraint, "field 'receiverNameLayout'", ConstraintLayout.class);

        target.receiverName = Utils.findOptionalViewAsType(source, R.id.receiver_name, "field 'receiverName'", TextView.class);
        target.timeTv = Utils.findOptionalViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.statusTv = Utils.findOptionalViewAsType(source, R.id.status_tv, "field 'statusTv'", ImageView.class);
        target.nameTv = Utils.findOptionalViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.senderNameTv = Utils.findOptionalViewAsType(source, R.id.sender_name_tv, "field 'senderNameTv'", TextView.class);
        target.mobileNumberTv = Utils.findOptionalViewAsType(source, R.id.number_tv, "field 'mobileNumberTv'", TextView.class);
        target.profilePic = Utils.findOptionalViewAsType(source, R.id.circleImageView, "field 'profilePic'", CircleImageView.class);
        target.addContactBtn = Utils.findOptionalViewAsType(source, R.id.add_contact, "field 'addContactBtn'", Button.class);
        // The one required lookup: a layout without iv_community_icon makes binding fail with an
        // exception instead of leaving the field null.
        target.ivCommunityDp = Utils.findRequiredViewAsType(source, R.id.iv_community_icon, "field 'ivCommunityDp'", CircleImageView.class);

    }


    @Override
    public void unbind() {
        CommunityChatMessageContactViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later unbind call fails at the check above
        // rather than touching the holder again.
        this.target = null;
         target.contactCardLayout=null;


        target.receiverNameLayout = null;
        target.receiverName= null;
        target.timeTv= null;
        target.statusTv= null;
        target.nameTv= null;

        target.senderNameTv= null;
        target.mobileNumberTv= null;
        target.profilePic= null;
        target.addContactBtn= null;
        target.ivCommunityDp= null;


    }
}
