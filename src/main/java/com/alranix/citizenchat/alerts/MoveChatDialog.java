/*
 * Lets the user choose whether a chat goes to the personal list or the followers list, then
 * reports that choice. Two option areas, each a layout plus a radio button, set the
 * isFollowersSelected flag and restyle both options. The save button reads the flag, calls one of
 * the two listener methods with the chat given at construction, and then dismisses. The close icon
 * dismisses without calling the listener. onCreate also shows the chat's last message and profile
 * picture when there is a message.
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
import com.alranix.citizenchat.models.Chat;

import de.hdodenhof.circleimageview.CircleImageView;

public class MoveChatDialog extends Dialog {

    /**
     * Receives the result of a save. Each save tap calls exactly one of these two methods.
     */
    public interface  MoveChatListener{
        public void onChatSavedToPersonal(Chat chat);
        public void onChatMovedToFollowers(Chat chat);
    }
    Chat chat;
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
     * Starts false, so saving without touching either option calls onChatSavedToPersonal.
     */
    boolean isFollowersSelected = false;
    PrefManager prefManager;
    public MoveChatDialog(@NonNull Context context, MoveChatListener moveChatListener, Chat chat) {
        super(context);
        this.context = context;
        this.moveChatListener = moveChatListener;
        this.chat = chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.move_chat_dialog);
        ButterKnife.bind(this);
        prefManager = PrefManager.getInstance();
        // getLastMessage must not be null here. When it is empty, the message area and the profile
        // picture both stay as the layout defines them.
        if(chat.getLastMessage().length()>0){
            invitationMessageLayout.setVisibility(View.VISIBLE);
            invitationMessageTv.setVisibility(View.VISIBLE);
            invitationMessageTv.setText(chat.getLastMessage());
            RemoteImage.loadCenterInsideProfilePic(context,profilePic,chat.getName(),chat.getProfileThumbnail());

        }
    }

    /**
     * Bound to both the radio button and its surrounding layout, so a tap on either selects this
     * option. Both radio buttons are set here so that only one stays checked.
     */
    @OnClick({R.id.personal_chat_radio,R.id.p_select_button_bg})
    public void onPersonalSaveClicked() {
        isFollowersSelected = false;
        personlChatImageBg.setVisibility(View.VISIBLE);
        followersChatImageBg.setVisibility(View.INVISIBLE);

        // The selected option gets the outline drawable and the other gets the grey border.
        // onFollowersSaveClicked sets the mirror image of these.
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
        // The listener is called before dismiss, while the dialog's views are still attached.
        if(isFollowersSelected){
            moveChatListener.onChatMovedToFollowers(chat);
        }else{
            moveChatListener.onChatSavedToPersonal(chat);
        }
        dismiss();
    }
    /**
     * Closing discards the selection without notifying the listener.
     */
    @OnClick(R.id.iv_delete)
    public void onCloseClicked(){
        dismiss();
    }
}
