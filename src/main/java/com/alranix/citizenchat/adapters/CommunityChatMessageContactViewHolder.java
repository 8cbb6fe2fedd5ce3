/*
 * Binds a shared contact card into a community chat row: the contact's name, number and preview
 * photo, the time, and an avatar for the sender. Sent messages show the user's own profile picture
 * and a delivery tick. Received messages show a text avatar built from the contact name, which
 * opens the sender's profile when tapped, and an add-contact button that passes the contact to the
 * adapter's listener. The adapter supplies the context, the dark-mode preference, the sender-name
 * formatting and the listeners.
 */
package com.alranix.citizenchat.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.Utils;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.utils.TextDrawableUtil;
import com.alranix.citizenchat.utils.Utilities;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A RecyclerView row holder for contact-card messages. ButterKnife fills its views in the
 * constructor, and bindChat sets them up for each message.
 */
class CommunityChatMessageContactViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.number_tv)
    TextView mobileNumberTv;
    @BindView(R.id.contact_card_layout)
    ConstraintLayout contactCardLayout;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.status_tv)
    ImageView statusTv;
    @BindView(R.id.sender_name_tv)
    TextView senderNameTv;
    @BindView(R.id.add_contact)
    Button addContactBtn;
    @BindView(R.id.community_receive_name_constraint)
    ConstraintLayout receiverNameLayout;
    @BindView(R.id.receiver_name)
    TextView receiverName;
    @BindView(R.id.iv_community_icon)
    CircleImageView ivCommunityDp;
    @BindView(R.id.circleImageView)
    CircleImageView profilePic;
    private CommunityChatAdapter mAdapter;

    public CommunityChatMessageContactViewHolder(View view, CommunityChatAdapter adapter) {
        super(view);
        mAdapter = adapter;
        ButterKnife.bind(this, view);
    }

    /**
     * Fills the card the same way for both directions, then splits on CONTACT_SENT to set the
     * avatar, the status icon and the click handlers.
     */
    public void bindChat(final ChatMessage chatMessage) {
        // The group header is handled only when the optional sender-name view exists. For a group
        // message (flag 1) the plain sender name is hidden and the coloured receiver strip shows
        // the formatted nickname.
        if (senderNameTv != null) {
            if (chatMessage.getIsGroupMessage() == 1 ) {
                senderNameTv.setVisibility(View.GONE);
                receiverNameLayout.setVisibility(View.VISIBLE);
                receiverNameLayout.setBackgroundColor(Utils.getColorForName(receiverName.getText().toString()));
                receiverName.setText(mAdapter.updateSenderName(chatMessage.getNickName()));
            }
        }
        if (mAdapter.getPrefManager().getDarkModeStatus().equals("on")) {
            contactCardLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.contact_card_bg_dark));
        } else {
            contactCardLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.contact_card_bg));
        }
        nameTv.setText(chatMessage.getContactName());
        mobileNumberTv.setText(chatMessage.getContactNumber());
        // A non-empty preview array is loaded with the avatar as placeholder. A null or
        // zero-length preview loads the avatar drawable itself.
        if (chatMessage.getBase64Preview() != null && chatMessage.getBase64Preview().length > 0) {
            GlideApp.with(mAdapter.getContext().getApplicationContext()).load(chatMessage.getBase64Preview()).placeholder(mAdapter.getContext().
                    getResources().getDrawable(R.drawable.avatar)).into(profilePic);
        } else {
            GlideApp.with(mAdapter.getContext().getApplicationContext()).load(mAdapter.getContext().
                    getResources().getDrawable(R.drawable.avatar)).into(profilePic);
        }
        // Sent: the avatar is the user's own picture from preferences. The status icon starts as a
        // single tick and is replaced by whichever delivery-report check matches.
        if (chatMessage.getType() == ChatMessage.Type.CONTACT_SENT) {
            GlideApp.with(mAdapter.getContext()).load(mAdapter.getPrefManager().getUser_profile_pic()).fitCenter().placeholder(R.drawable.avatar).into(ivCommunityDp);
            statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_tick));
            if ((chatMessage.getDeliveryReport()).equals(ChatMessage.DeliveryReport.SENT)) {
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_double_tick_indicator));
            }
            if ((chatMessage.getDeliveryReport()).equals(ChatMessage.DeliveryReport.DELIVERIED)) {
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_double_tick_indicator));
            }
            if ((chatMessage.getDeliveryReport()).equals(ChatMessage.DeliveryReport.READ)) {
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_double_tick_read_indicator));
            }
            itemView.setOnClickListener(null);
        } else {

            // The avatar image comes from TextDrawableUtil, built from the contact name already
            // put in nameTv, and is set as the placeholder for this load.
            GlideApp.with(mAdapter.getContext()).load(" ").fitCenter().placeholder(TextDrawableUtil.generateDrawableCommunity(mAdapter.getContext(), nameTv.getText().toString())).into(ivCommunityDp);
            // Opens the sender's profile. The id comes from getSenderId and the display name from
            // updateSenderName, both working on the message nickname, and the image extra is an
            // empty string.
            ivCommunityDp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mAdapter.getContext(), OtherprofileActivity.class);
                    intent.putExtra("otherProfileUsedId", CommunityChatAdapter.getSenderId(chatMessage.getNickName()));
                    intent.putExtra("othersUserName", String.valueOf(mAdapter.updateSenderName(chatMessage.getNickName())));
                    intent.putExtra("otherProfileImage", "");
                    mAdapter.getContext().startActivity(intent);
                }
            });
            // Passes the contact's name, number and preview bytes to the listener, which handles
            // saving the contact.
            addContactBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.itemClickListeners.onContactAddClicked(chatMessage.getContactName(), chatMessage.getContactNumber(), chatMessage.getBase64Preview());
                }
            });
        }
        // Set last, for both directions, from the message timestamp.
        timeTv.setText(Utilities.getFormattedTime(chatMessage.getTimestamp()));
    }

}
