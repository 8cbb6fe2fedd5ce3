/*
 * Renders one shared-contact chat message as a RecyclerView row: the contact's name, number and
 * avatar, the sender's nickname in group chats, and the card background chosen by the dark-mode
 * preference. Sent contacts show a delivery status icon. Received contacts get an add-contact
 * button whose tap passes the name, number and preview to the adapter's itemClickListeners. The
 * constructor binds the views with ButterKnife before bindChat uses them.
 */
package com.alranix.citizenchat.adapters;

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
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.utils.Utilities;

import de.hdodenhof.circleimageview.CircleImageView;

class ChatMessageContactViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.number_tv)
    TextView mobileNumberTv;
    @BindView(R.id.sender_name_tv)
    TextView senderNameTv;
    @BindView(R.id.status_tv)
    ImageView statusTv;
    /**
     * Owning adapter: supplies the context, the preferences and the click listeners.
     */
    private ChatMessagesAdapter mAdapter;

    @BindView(R.id.contact_card_layout)
    ConstraintLayout contactCardLayout;

    @BindView(R.id.circleImageView)
    CircleImageView profilePic;

    @BindView(R.id.add_contact)
    Button addContactBtn;

    public ChatMessageContactViewHolder(View view, ChatMessagesAdapter mAdapter) {
        super(view);
        this.mAdapter = mAdapter;
        ButterKnife.bind(this, view);

    }

    /**
     * Runs for each message shown in this reused row and fills the card from the message's contact
     * fields.
     */
    public void bindChat(final ChatMessage chatMessage) {
        // The sender name appears only for group messages; the null check covers a layout without
        // sender_name_tv, because views are looked up optionally.
        if (senderNameTv != null && chatMessage.getIsGroupMessage() == 1) {
            senderNameTv.setVisibility(View.VISIBLE);
            senderNameTv.setText(chatMessage.getNickName());
        }
        if(mAdapter.getPrefManager().getDarkModeStatus().equals("on")){
            contactCardLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.contact_card_bg_dark));
        }else {
            contactCardLayout.setBackground(mAdapter.getContext().getResources().getDrawable(R.drawable.contact_card_bg));
        }
        nameTv.setText(chatMessage.getContactName());
        mobileNumberTv.setText(chatMessage.getContactNumber());
        // The preview is an array: a non-empty one is decoded by Glide, with the avatar as
        // placeholder while it loads, and a null or empty one shows the avatar drawable itself.
        if (chatMessage.getBase64Preview() != null && chatMessage.getBase64Preview().length > 0) {
            GlideApp.with(mAdapter.getContext().getApplicationContext()).load(chatMessage.getBase64Preview()).placeholder(mAdapter.getContext().getResources().getDrawable(R.drawable.avatar)).into(profilePic);
        } else {
            GlideApp.with(mAdapter.getContext().getApplicationContext()).load(mAdapter.getContext().getResources().getDrawable(R.drawable.avatar)).into(profilePic);
        }

        // Sent contacts show the sand clock by default and each matching delivery report replaces
        // it, so DELIVERIED ends on the double tick. The row's own tap is cleared.
        if (chatMessage.getType() == ChatMessage.Type.CONTACT_SENT) {
            statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_sand_clock));
            if (chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.SENT)) {
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_tick));
            }
            if (chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.DELIVERIED)) {
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_double_tick_indicator));
            }
            if (chatMessage.getDeliveryReport().equals(ChatMessage.DeliveryReport.READ)) {
                statusTv.setImageDrawable(AppCompatResources.getDrawable(mAdapter.getContext(), R.drawable.ic_double_tick_read_indicator));

            }
            itemView.setOnClickListener(null);
        } else {
            // The received branch is the only one that wires the add-contact button.
            addContactBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAdapter.itemClickListeners.onContactAddClicked(chatMessage.getContactName(), chatMessage.getContactNumber(), chatMessage.getBase64Preview());
                }
            });
        }
        timeTv.setText(Utilities.getFormattedTime(chatMessage.getTimestamp()));

    }

}
