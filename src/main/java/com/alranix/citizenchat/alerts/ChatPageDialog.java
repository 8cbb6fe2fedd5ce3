/*
 * Shows a menu of actions for one chat and reports the chosen action back to its caller. onCreate
 * inflates the layout, binds the annotated views, then fills them from the Chat given to the
 * constructor: name, avatar or initials badge, online-notification state and the move-chat label,
 * hiding some actions for blocked chats. Each click handler closes the dialog and passes that same
 * Chat to the listener from the constructor; the delete action first asks for confirmation. The
 * listener and the Chat must be non-null, since onCreate and every handler use them without
 * checks.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.utils.DimensionsUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatPageDialog extends Dialog {
    /**
     * Used for string, colour and drawable lookups and as the owner of the delete confirmation
     * alert.
     */
    Context context;
    MenuItemClickListener menuItemClickListener;
    /**
     * Read throughout onCreate and passed unchanged to every listener callback.
     */
    Chat selectedCard;
    /**
     * The view fields below stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.img_online_on)
    ImageView img_online_on;
    @BindView(R.id.img_online_off)
    ImageView img_online_off;
    @BindView(R.id.onlineConstraint)
    ConstraintLayout onlineConstraint;
    @BindView(R.id.mail_constraint)
    ConstraintLayout mail_constraint;
    @BindView(R.id.share_constraint)
    ConstraintLayout share_constraint;
    @BindView(R.id.archive_constraint)
    ConstraintLayout archive_constraint;
    @BindView(R.id.move_chat_constraint)
    ConstraintLayout moveChat_constraint;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.onlineTxt)
    TextView onlineTxt;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.circular_profile_img)
    CircleImageView profileImg;
    @BindView(R.id.move_chat_tv)
    TextView moveChat;
    @BindView(R.id.unfollowbtn)
    TextView unfollowbtn;
    /**
     * Only stores its arguments; nothing is read until the dialog is shown and onCreate runs.
     */
    public ChatPageDialog(Context context, MenuItemClickListener menuItemClickListener, Chat selectedCard) {
        super(context);
        this.context = context;
        this.menuItemClickListener = menuItemClickListener;
        this.selectedCard = selectedCard;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.chat_page_dialogue_layout);
        // Binding needs the content view in place, because the views are looked up in the dialog's
        // window.
        ButterKnife.bind(this);
        String onlineinitString = context.getResources().getString(R.string.notifywhen);
        String onlineEndString = context.getResources().getString(R.string.isonline);
        // For a name "Alpha Beta" the text becomes the notifywhen string, a space, "Alpha Beta", a
        // space, then the isonline string.
        String finalString = onlineinitString + " " + selectedCard.getName() + " " + onlineEndString;
        onlineTxt.setText(finalString);

        // A value of 0 shows the delete, online, mail and share actions; any other value hides all
        // four. Archive and move-chat stay visible in both cases.
        if(selectedCard.getIsBlocked() == 0) {
            unfollowbtn.setVisibility(View.VISIBLE);
            onlineConstraint.setVisibility(View.VISIBLE);
            mail_constraint.setVisibility(View.VISIBLE);
            share_constraint.setVisibility(View.VISIBLE);
        }else{
            unfollowbtn.setVisibility(View.GONE);
            onlineConstraint.setVisibility(View.GONE);
            mail_constraint.setVisibility(View.GONE);
            share_constraint.setVisibility(View.GONE);
        }
        // 0 offers a move to the followers chat; any other value offers a move to the personal
        // chat.
        if(selectedCard.getIsFollowerChat() == 0){
            moveChat.setText(context.getString(R.string.move_to_followers_chat));
        }else{
            moveChat.setText(context.getString(R.string.move_to_personal_chat));
        }
        // Exactly one of the two icons is visible. 0 gives grey "Off" with the off icon; any other
        // value gives "On" in the primary colour with the on icon.
        if (selectedCard.getIsOnlineStatusNotification() == 0) {
            status.setText("Off");
            status.setTextColor(context.getResources().getColor(R.color.colorGrey));
            img_online_on.setVisibility(View.GONE);
            img_online_off.setVisibility(View.VISIBLE);
        } else {
            status.setText("On");
            status.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            img_online_on.setVisibility(View.VISIBLE);
            img_online_off.setVisibility(View.GONE);
        }
        txt_name.setText(selectedCard.getName());
        // Rejects both a null reference and the literal text "null" as the picture URL.
        if (selectedCard.getProfilePic() != null && !selectedCard.getProfilePic().equals("null")) {
            // Clears any earlier Glide request on this view before starting the new load.
            GlideApp.with(getContext()).clear(profileImg);
            GlideApp.with(context).load(selectedCard.getProfilePic()).placeholder(context.getResources().getDrawable(R.drawable.avatar)).into(profileImg);

        } else {
            // No picture: show a round badge with the initials of the name
            try {
                ColorGenerator colorGenerator = ColorGenerator.MATERIAL;
                // The colour is derived from the name, so the same name always gets the same badge
                // colour.
                int color = colorGenerator.getColor(selectedCard.getName());
                StringBuilder sb = new StringBuilder();
                // "Alpha Beta" splits into "Alpha" and "Beta", giving "AB". A double space yields
                // an empty token whose charAt(0) throws, and a null name throws as well; both end
                // in the catch below.
                String[] items = selectedCard.getName().split(" ");
                for (String str : items) {
                    sb.append(str.charAt(0));
                }
               // Builds a 50dp round badge with 20dp bold white text. toUpperCase makes lower-case
               // initials display as capitals.
               TextDrawable drawable = TextDrawable.builder()
                        .beginConfig()
                        .textColor(Color.WHITE)
                        .fontSize((int) DimensionsUtil.dpToPx(20))
                        .width((int) DimensionsUtil.dpToPx(50))
                        .height((int) DimensionsUtil.dpToPx(50))
                        .useFont(ResourcesCompat.getFont(getContext(), R.font.roboto_bold))
                        .bold()
                        .toUpperCase()
                        .endConfig()

                        .buildRound(sb.toString(), color);
                profileImg.setImageDrawable(drawable);
            }catch (Exception e)
            {
                // Any failure while building the badge falls back to the default avatar image.
                profileImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.avatar));
            }
        }
    }

    /**
     * Each handler below dismisses before notifying, so the listener never runs while this dialog
     * is still showing.
     */
    @OnClick(R.id.mail_constraint)
    public void directmailclicked() {
        dismiss();
        menuItemClickListener.directmailclicked(selectedCard);
    }

    @OnClick(R.id.archive_constraint)
    public void archive() {
        dismiss();
        menuItemClickListener.archiveclicked(selectedCard);
    }

    @OnClick(R.id.circular_profile_img)
    public void circular_profileclicked() {
        dismiss();
        menuItemClickListener.profileclicked(selectedCard);
    }

    @OnClick(R.id.move_chat_constraint)
    public void moveChatClicked() {
        dismiss();
        menuItemClickListener.moveChatClicked(selectedCard);
    }

    /**
     * Unlike the other actions, this one leaves the dialog open until "yes" is chosen. "No" has a
     * null listener, so it only closes the alert and this dialog stays up.
     */
    @OnClick(R.id.unfollowbtn)
    public void unfollowbtnclicked() {
        new AlertDialog.Builder(context, R.style.AlertBuilderTheme)
                .setTitle(context.getResources().getString(R.string.delete))
                .setMessage(context.getResources().getString(R.string.delete_chat_message))
                .setPositiveButton(context.getResources().getString(R.string.yes), new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dismiss();
                        // Confirmation of the delete prompt is reported through followcliked.
                        menuItemClickListener.followcliked(selectedCard);
                    }

                })
                .setNegativeButton(context.getResources().getString(R.string.no), null)
                .show();

    }

    @OnClick(R.id.onlineConstraint)
    public void onlinebtnclicked() {
        dismiss();
        menuItemClickListener.onlineStatusCliked(selectedCard);
    }


    @OnClick(R.id.share_constraint)
    public void shareBtnclicked() {
        dismiss();
        menuItemClickListener.sharecliked(selectedCard);
    }

    /**
     * Each method receives the selectedCard of the dialog that fired it.
     */
    public interface MenuItemClickListener {
        void profileclicked(Chat item);
        void onlineStatusCliked(Chat item);
        void followcliked(Chat item);
        void directmailclicked(Chat item);
        void sharecliked(Chat item);
        void archiveclicked(Chat item);
        void moveChatClicked(Chat item);
    }
}
