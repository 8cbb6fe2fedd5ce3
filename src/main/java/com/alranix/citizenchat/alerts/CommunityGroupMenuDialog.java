/*
 * Builds the options menu for one group chat. It inflates the menu layout, binds its views through
 * CommunityGroupMenuDialog_ViewBinding, labels the move row from the chat's follower flag, and
 * shows either the chat's picture or a round avatar of initials. Each tap handler first dismisses
 * the dialog and then passes the same Chat to one method of CommunityGroupMenuItemClickListener.
 * Four rows get their handlers from @OnClick methods and five views get lambdas in onCreate, so a
 * new row needs one or the other.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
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

public class CommunityGroupMenuDialog extends Dialog {

    /**
     * Used for string and drawable lookups and for Glide, alongside the dialog's own getContext().
     */
    Context context;
    CommunityGroupMenuItemClickListener menuItemClickListener;
    /**
     * The chat this menu acts on; every listener call receives this same object.
     */
    Chat selectedCard;

    @BindView(R.id.clear_chat_layout)
    ConstraintLayout clear_chat_layout;
    @BindView(R.id.meadiaExchangeLayout)
    ConstraintLayout meadiaExchangeLayout;
    @BindView(R.id.group_members_layout)
    ConstraintLayout group_members_layout;
    @BindView(R.id.layout_mute_notification_tone)
    ConstraintLayout layout_mute_notification_tone;
    @BindView(R.id.reportGroup)
    ConstraintLayout reportGroup;
    @BindView(R.id.layout_custom_notification_tone)
    ConstraintLayout layout_custom_notification_tone;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_names)
    TextView txt_names;
    @BindView(R.id.delete_chat_constraint)
    ConstraintLayout deleteChat_constraint;
    @BindView(R.id.move_chat_constraint)
    ConstraintLayout moveChat_constraint;
    @BindView(R.id.set_wallpaper)
    ConstraintLayout setWallpaper;
    @BindView(R.id.circular_profile_img)
    CircleImageView profileImg;
    @BindView(R.id.move_chat_tv)
    TextView moveChat;
    @BindView(R.id.delete_chat_tv)
    TextView deleteChat;

    /**
     * Nothing is inflated or bound here; all view work waits for onCreate.
     */
    public CommunityGroupMenuDialog(Context context,  CommunityGroupMenuItemClickListener menuItemClickListener, Chat selectedCard) {
        super(context);
        this.context = context;
        this.menuItemClickListener = menuItemClickListener;
        this.selectedCard = selectedCard;
    }

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // remove title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Must run before ButterKnife.bind, which looks the annotated views up in the inflated
        // layout.
        setContentView(R.layout.community_group_menu_dialog);
        ButterKnife.bind(this);

        // A flag of 0 offers a move to the followers chat; any other value offers a move to the
        // personal chat.
        if (selectedCard.getIsFollowerChat() == 0) {
            moveChat.setText(context.getString(R.string.move_to_followers_chat));
            deleteChat.setText(context.getString(R.string.delete_from_personal_chat));
        } else {
            moveChat.setText(context.getString(R.string.move_to_personal_chat));
            deleteChat.setText(context.getString(R.string.delete_from_personal_chat));
        }

        txt_names.setText(selectedCard.getName());
        // Tapping the name row calls mutnotificationClick, the same callback as the mute row
        // below.
        txt_name.setOnClickListener(view -> {
            dismiss();
            menuItemClickListener.mutnotificationClick(selectedCard);
        });

        moveChat_constraint.setOnClickListener(view -> {
            dismiss();
            menuItemClickListener.moveCommunityClick(selectedCard);
        });

        deleteChat_constraint.setOnClickListener(view -> {
            dismiss();
            menuItemClickListener.deleteCommunityClick(selectedCard);
        });

        setWallpaper.setOnClickListener(view -> {
            dismiss();
            menuItemClickListener.wallpaperCommunityClick(selectedCard);
        });

        meadiaExchangeLayout.setOnClickListener(view -> {
            dismiss();
            menuItemClickListener.mediaCommunityclick(selectedCard);
        });

        // The text "null" is treated like a missing picture, so it falls through to the initials
        // avatar.
        if (selectedCard.getProfilePic() != null && !selectedCard.getProfilePic().equals("null")) {
            // Clears any earlier Glide request on this view before the new load is started.
            GlideApp.with(this.getContext()).clear(profileImg);
            GlideApp.with(context).load(selectedCard.getProfilePic()).placeholder(context.getResources().getDrawable(R.drawable.avatar)).into(profileImg);
        } else {
            String name = selectedCard.getName();
            // A null name, or a name with two spaces in a row, throws inside this block, and the
            // catch shows the default avatar instead.
            try {
                ColorGenerator generator = ColorGenerator.MATERIAL; // or use DEFAULT
                int randomColor = generator.getColor(name); // The color is specific to the given name
                // Round avatar built from the initials of the name
                StringBuilder stringBuilder = new StringBuilder();
                // Takes the first character of each space-separated word, e.g. "river walkers"
                // gives "rw", which toUpperCase in the config draws as "RW".
                for (String w : name.split(" ")) {
                    stringBuilder.append(w.charAt(0));
                }
                // Draws the initials in white on a circle 50 dp wide, with a colour derived from
                // the name.
                TextDrawable drawable = TextDrawable.builder()
                        .beginConfig()
                        .textColor(Color.WHITE)
                        .fontSize((int) DimensionsUtil.dpToPx(20))
                        .width((int) DimensionsUtil.dpToPx(50))  // width in px
                        .height((int) DimensionsUtil.dpToPx(50)) // height in px
                        .useFont(ResourcesCompat.getFont(this.getContext(), R.font.roboto_bold))
                        .bold()
                        .toUpperCase()
                        .endConfig()
                        .buildRound(stringBuilder.toString(), randomColor);
                profileImg.setImageDrawable(drawable);
            } catch (Exception e) {
                profileImg.setImageDrawable(this.getContext().getResources().getDrawable(R.drawable.avatar));
            }
        }

        if (selectedCard.getIsBlocked() == 1) {

        } else {
            if (selectedCard.getIsJoinedToGroup() == 1) {

            } else {

            }
        }
    }
    /**
     * The reportGroup row reports through mediaExchangeClick, not through a report callback.
     */
    @OnClick(R.id.reportGroup)
    public void MediaExchangeClick() {
        dismiss();
        menuItemClickListener.mediaExchangeClick(selectedCard);
    }
    @OnClick(R.id.clear_chat_layout)
    public void ClearChatClick() {
        dismiss();
        menuItemClickListener.clearChatClick(selectedCard);
    }
    @OnClick(R.id.group_members_layout)
    public void GroupMemberClick() {
        dismiss();
        menuItemClickListener.groupMemberClick(selectedCard);
    }
    @OnClick(R.id.layout_mute_notification_tone)
    public void MutnotificationClick() {
        dismiss();
        menuItemClickListener.mutnotificationClick(selectedCard);
    }
    /**
     * Receives every menu action; each method is called after the dialog has already been
     * dismissed.
     */
    public interface CommunityGroupMenuItemClickListener{
        void mediaExchangeClick(Chat selectedCard);
        void clearChatClick(Chat selectedCard);
        void groupMemberClick(Chat selectedCard);
        void mutnotificationClick(Chat selectedCard);
        void deleteCommunityClick(Chat selectedCard);
        void moveCommunityClick(Chat selectedCard);
        void wallpaperCommunityClick(Chat selectedCard);
        void mediaCommunityclick(Chat selectedCard);
    }
}
