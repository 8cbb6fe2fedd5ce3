/*
 * Shows an options dialog for one group Chat. onCreate puts the chat's name in the header, with
 * either its loaded picture or a round badge of initials, and labels the move option by the
 * follower flag. It hides the leave option when the chat is blocked or not joined. Clicks on the
 * move, leave and delete rows reach the three handlers through the ButterKnife binding. Each
 * handler closes the dialog before passing the Chat given at construction to the listener, which
 * does the actual work.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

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

public class GroupMenuDialog extends Dialog {

    Context context;
    @BindView(R.id.leave_group_constraint)
    ConstraintLayout leaveGroupConstraint;
    @BindView(R.id.delete_constraint)
    ConstraintLayout deleteGroupConstraint;
    @BindView(R.id.move_chat_constraint)
    ConstraintLayout moveChat_constraint;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.circular_profile_img)
    CircleImageView profileImg;
    @BindView(R.id.move_chat_tv)
    TextView moveChat;

    GroupMenuItemClickListener menuItemClickListener;

    /**
     * Used from onCreate onward without null checks, so the constructor must receive a non-null
     * Chat.
     */
    Chat selectedCard;


    public GroupMenuDialog(Context context, GroupMenuItemClickListener menuItemClickListener, Chat selectedCard) {
        super(context);
        this.context = context;
        this.menuItemClickListener = menuItemClickListener;
        this.selectedCard = selectedCard;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.group_menu_dialog);

        // Must run after setContentView so the rows and labels exist to be found; every view field
        // used below is null until this call.
        ButterKnife.bind(this);

        // A value of 0 means this is not a follower chat, so the row offers a move into the
        // followers chat; any other value offers a move to the personal chat.
        if (selectedCard.getIsFollowerChat() == 0) {
            moveChat.setText(context.getString(R.string.move_to_followers_chat));
        } else {
            moveChat.setText(context.getString(R.string.move_to_personal_chat));
        }

        txt_name.setText(selectedCard.getName());

        // Both a null reference and the literal text "null" count as having no picture.
        if (selectedCard.getProfilePic() != null && !selectedCard.getProfilePic().equals("null")) {
            // Cancels any earlier image request on this view before the new load starts, so a
            // stale result cannot replace it.
            GlideApp.with(getContext()).clear(profileImg);
            GlideApp.with(context)
                    .load(selectedCard.getProfilePic())
                    .placeholder(context.getResources().getDrawable(R.drawable.avatar))
                    .into(profileImg);
        } else {
            // No picture: show the initials of the group name on a colored circle
            try {
                int color = ColorGenerator.MATERIAL.getColor(selectedCard.getName());

                StringBuilder builder = new StringBuilder();
                // For example, "Book Club" splits into "Book" and "Club" and gives the badge text
                // "BC". The color is derived from the name, so a given name always gets the same
                // color.
                String[] parts = selectedCard.getName().split(" ");

                for (String s : parts) {
                    // An empty part makes charAt(0) throw, and the catch below then shows the
                    // default avatar. An empty name, or a leading or doubled space, produces such
                    // a part.
                    builder.append(s.charAt(0));
                }

                TextDrawable drawable = TextDrawable.builder()
                        .beginConfig().textColor(Color.WHITE)
                        .fontSize((int) DimensionsUtil.dpToPx(20.0F))
                        .width((int) DimensionsUtil.dpToPx(50.0F))  // width in px
                        .height((int) DimensionsUtil.dpToPx(50.0F)) // height in px
                        .useFont(ResourcesCompat.getFont(getContext(), R.font.roboto_bold))
                        .bold()
                        .toUpperCase()
                        .endConfig()
                        .buildRound(builder.toString(), color);
                profileImg.setImageDrawable(drawable);
            } catch (Exception e) {
                profileImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.avatar));
            }

        }

        // These checks only ever hide the leave row. It stays visible only when the chat is not
        // blocked and the joined flag is nonzero, while the delete and move rows always stay
        // visible.
        if (selectedCard.getIsBlocked() == 1) {
            leaveGroupConstraint.setVisibility(View.GONE);
        }

        if (selectedCard.getIsJoinedToGroup() == 0) {
            leaveGroupConstraint.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.move_chat_constraint)
    public void moveChatClicked() {
        // Closing the menu first means it is already gone before the listener acts, whatever the
        // listener opens next.
        dismiss();
        menuItemClickListener.moveChatClicked(selectedCard);
    }


    @OnClick(R.id.leave_group_constraint)
    public void leaveGrouClicked() {
        dismiss();
        menuItemClickListener.leaveGroupClicked(selectedCard);
    }


    @OnClick(R.id.delete_constraint)
    public void deleteGroupClicked() {
        dismiss();
        menuItemClickListener.deleteGroupClicked(selectedCard);
    }

    public interface GroupMenuItemClickListener {

        void leaveGroupClicked(Chat selectedCard);

        void deleteGroupClicked(Chat selectedCard);

        void moveChatClicked(Chat selectedCard);
    }
}
