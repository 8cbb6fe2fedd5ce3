/*
 * Offers the same personal-or-followers choice as the chat move dialog, but for a FriendsCard. It
 * reuses the move_chat_dialog layout, so the same ids are bound. The option handlers set
 * isFollowersSelected and restyle both options. Save passes the card to one of the two listener
 * methods before dismissing, and close dismisses silently. onCreate shows the card's request
 * message and profile picture when that message is non-empty.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.models.FriendsCard;

import de.hdodenhof.circleimageview.CircleImageView;

public class MoveChatPendingListDialog extends Dialog {

    /**
     * Kept separate from MoveChatDialog.MoveChatListener because it carries a FriendsCard, so a
     * class handling both dialogs must implement both interfaces.
     */
    public interface  MoveChatListener{
        public void onChatSavedToPersonal(FriendsCard chat);
        public void onChatMovedToFollowers(FriendsCard chat);
    }
    FriendsCard chat;
    Context context;
    MoveChatListener moveChatListener;
    @BindView(R.id.circleImageView)
    CircleImageView profilePic;

    @BindView(R.id.p_select_button_bg)
    ConstraintLayout personalBtnLayout;

    @BindView(R.id.f_select_button_bg)
    ConstraintLayout followersBtnLayout;

    @BindView(R.id.personal_chat_radio)
    RadioButton savePersonalChatBtn;
    @BindView(R.id.followers_chat_radio)
    RadioButton saveFollowersChatBtn;

    @BindView(R.id.personal_chat_img_bg)
    ImageView personlChatImageBg;

    @BindView(R.id.invitation_msg_tv)
    TextView invitationMessageTv;

    @BindView(R.id.last_message_layout)
    ConstraintLayout invitationMessageLayout;

    @BindView(R.id.followers_chat_img_bg)
    ImageView followersChatImageBg;

    /**
     * Defaults to false, so saving with no option chosen reports onChatSavedToPersonal.
     */
    boolean isFollowersSelected = false;
    PrefManager prefManager;
    public MoveChatPendingListDialog(@NonNull Context context, MoveChatListener moveChatListener, FriendsCard chat) {
        super(context);
        this.context = context;
        this.moveChatListener = moveChatListener;
        this.chat = chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Because the layout is shared, any id changed in it affects both dialogs.
        setContentView(R.layout.move_chat_dialog);
        ButterKnife.bind(this);
        prefManager = PrefManager.getInstance();
        // getRequest_messages must not be null. An empty message leaves the message area and the
        // picture untouched.
        if(chat.getRequest_messages().length()>0){
            invitationMessageLayout.setVisibility(View.VISIBLE);
            invitationMessageTv.setVisibility(View.VISIBLE);
            invitationMessageTv.setText(chat.getRequest_messages());
            RemoteImage.loadCenterInsideProfilePic(context,profilePic,chat.getName(),chat.getProfileThumbnail());
        }
    }

    /**
     * Both the radio button and its layout select the personal option. Each handler sets both
     * radio buttons so that only one is checked.
     */
    @OnClick({R.id.personal_chat_radio,R.id.p_select_button_bg})
    public void onPersonalSaveClicked() {
        isFollowersSelected = false;
        personlChatImageBg.setVisibility(View.VISIBLE);
        followersChatImageBg.setVisibility(View.INVISIBLE);

        personalBtnLayout.setBackground(context.getResources().getDrawable(R.drawable.rounded_outline_bluereward));
        followersBtnLayout.setBackground(context.getResources().getDrawable(R.drawable.rounded_border_grey));

        savePersonalChatBtn.setChecked(true);
        saveFollowersChatBtn.setChecked(false);
    }

    @OnClick({R.id.followers_chat_radio,R.id.f_select_button_bg})
    public void onFollowersSaveClicked() {
        isFollowersSelected = true;

        personlChatImageBg.setVisibility(View.INVISIBLE);
        followersChatImageBg.setVisibility(View.VISIBLE);

        personalBtnLayout.setBackground(context.getResources().getDrawable(R.drawable.rounded_border_grey));
        followersBtnLayout.setBackground(context.getResources().getDrawable(R.drawable.rounded_outline_bluereward));

        savePersonalChatBtn.setChecked(false);
        saveFollowersChatBtn.setChecked(true);
    }

    @OnClick(R.id.btn_save)
    public void saveBtnClicked(){
        // The listener sees the card while the dialog is still showing, and dismiss follows.
        if(isFollowersSelected){
            moveChatListener.onChatMovedToFollowers(chat);
        }else{
            moveChatListener.onChatSavedToPersonal(chat);
        }
        dismiss();
    }
    /**
     * Closing drops the choice without calling the listener.
     */
    @OnClick(R.id.iv_delete)
    public void onCloseClicked(){
        dismiss();
    }
}
