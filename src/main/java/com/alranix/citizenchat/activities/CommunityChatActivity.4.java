package com.alranix.citizenchat.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.CommunityChatAdapter;
import com.alranix.citizenchat.alerts.AcronymDialogAlert;
import com.alranix.citizenchat.alerts.ChatColorChangeDialog;
import com.alranix.citizenchat.alerts.CommunityGuidlineDialog;
import com.alranix.citizenchat.alerts.CommunityReportDialog;
import com.alranix.citizenchat.alerts.TranslationDialogAlert;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.fragments.MobileMyCompanyProfileFragment;
import com.alranix.citizenchat.fragments.MyProfileFragment;
import com.alranix.citizenchat.helpers.GifSupportEditText;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatMessagesDAO;
import com.alranix.citizenchat.services.ChatRoomService;
import com.alranix.citizenchat.utils.KeyboardUtil;
import com.alranix.citizenchat.xmpp.CommunityMucManager;
import com.alranix.citizenchat.xmpp.RoosterConnectionListener;
import im.ene.toro.widget.Container;
import java.util.Random;

public class CommunityChatActivity extends AppCompatActivity implements
        AudioRecordView.RecordingListener, AcronymDialogAlert.TranslateSendListener, TranslationDialogAlert.TranslateSendListener,
        CommunityChatAdapter.ItemClickListeners, CommunityChatAdapter.OnInformRecyclerViewToScrollDownListener, KeyboardUtil.KeyboardVisibilityListener, RoosterConnectionListener, GifSupportEditText.KeyBoardInputCallbackListener, ChatColorChangeDialog.ColorChangeListener {

    @BindView(R.id.reply_message_layout)
    ConstraintLayout replyMessageLayout;

    @BindView(R.id.scroll_down_btn)
    ImageButton scrollDownBtn;

    @BindView(R.id.reply_message_tv)
    TextView replyText;

    @BindView(R.id.reply_imageview)
    ImageView replyImage;

    @BindView(R.id.reply_sender_name_tv)
    TextView replySenderName;

    @BindView(R.id.add_media_layout)
    ConstraintLayout mediaLayout;

    @BindView(R.id.chat_recyclerview)
    Container chatRecyclerview;

    @BindView(R.id.editTextMessage)
    GifSupportEditText gifSupportEditText;


    ChatMessage longPressClickedMessage;
    PrefManager prefManager;

    /**
     * Static, so every instance of this activity shares one value. The background join thread in
     * sendMessage also reads it.
     */
    private static volatile String friendJID;
    String friendNameString;
    boolean replyMessageSelected = false;
    String friendProfilePicUrl = null;
    String friend_status = "friend";
    String wallpaper = "OCCUPATION";
    CommunityChatAdapter chatMessagesAdapter;
    ChatColorChangeDialog chatColorChangeDialog;
    String colorCode = "DEFAULT";
    int adaptorPosition;
    FragmentManager fragmentManager;
    View checkBoxView;
    MyProfileFragment myProfileFragment;
    MobileMyCompanyProfileFragment mobileMyCompanyProfileFragment;

    boolean deleteMediaFromMobile = true;
    boolean recyclerviewScrollChanged = false;

    @OnClick(R.id.llProfile)
    public void profilenameclicked() {
        // Profile navigation is skipped for JIDs containing "citizenchatsupport".
        if (friendJID.contains("citizenchatsupport"))
            return;

        // The "fromjoin" marker is passed on only when this activity was itself started with it.
        // Both branches use request code 1001.
        if(getIntent().getStringExtra("fromjoin")!=null){
            Intent showProfileIntent = new Intent(this, CommunityPageDetailsActivity.class);
            showProfileIntent.putExtra("isGroupChat", true);
            showProfileIntent.putExtra("friendJID", friendJID);
            showProfileIntent.putExtra("friendProfilePicUrl", friendProfilePicUrl);
            showProfileIntent.putExtra("friendname", friendNameString);
            showProfileIntent.putExtra("friend_status", friend_status);
            showProfileIntent.putExtra("wallpaper",wallpaper);
            showProfileIntent.putExtra("fromjoin","fromjoin" );
            startActivityForResult(showProfileIntent,1001);
        }else {
            Intent showProfileIntent = new Intent(this, CommunityPageDetailsActivity.class);
            showProfileIntent.putExtra("isGroupChat", true);
            showProfileIntent.putExtra("friendJID", friendJID);
            showProfileIntent.putExtra("friendProfilePicUrl", friendProfilePicUrl);
            showProfileIntent.putExtra("friendname", friendNameString);
            showProfileIntent.putExtra("friend_status", friend_status);
            showProfileIntent.putExtra("wallpaper",wallpaper);
            startActivityForResult(showProfileIntent,1001);
        }

    }


    @OnClick(R.id.change_community_background)
    public void colorChangeButtonClicked() {


        // The button toggles the picker: a second tap dismisses the open dialog instead of
        // stacking a new one.
        if (chatColorChangeDialog != null && chatColorChangeDialog.isShowing()) {
            chatColorChangeDialog.dismiss();
        } else {
            chatColorChangeDialog = new ChatColorChangeDialog(CommunityChatActivity.this, CommunityChatActivity.this, colorCode);
            chatColorChangeDialog.show();

            chatColorChangeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Window window = chatColorChangeDialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            // Clearing the dim flag keeps the chat visible and undimmed behind the picker.
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            // The dialog is lifted higher (140dp rather than 80dp) while the media panel is open,
            // so it sits above that panel.
            if (mediaLayout.getVisibility() == View.VISIBLE) {
                wlp.y = (int) dpToPx(140);
            } else {
                wlp.y = (int) dpToPx(80);
            }
            window.setAttributes(wlp);
        }
    }
    private void openMyProfilePage(){
        // Any user type other than "USER" opens the company profile. The chosen fragment replaces
        // whatever is in Coordinatorview.
        if (prefManager.getUserType().equals("USER"))
        {
            myProfileFragment = new MyProfileFragment();
            fragmentManager.beginTransaction().replace(R.id.Coordinatorview, myProfileFragment, "MyProfileFragment").commit();
        }
        else {
            mobileMyCompanyProfileFragment=new MobileMyCompanyProfileFragment();
            fragmentManager.beginTransaction().replace(R.id.Coordinatorview,mobileMyCompanyProfileFragment,"MobileMyCompanyProfileFragment").commit();
        }
    }


    public String GenerateRandomNumber(int charLength) {

        // Returns a number with exactly charLength digits as a string, or "0" when charLength is
        // below 1. For charLength 3 the bound is 9*100-1 = 899, so nextInt gives 0..898, and
        // adding 100 gives 100..998. The int arithmetic stays in range only for charLength up to
        // 9.
        return String.valueOf(charLength < 1 ? 0 : new Random()
                .nextInt((9 * (int) Math.pow(10, charLength - 1)) - 1)
                + (int) Math.pow(10, charLength - 1));

    }

    private void deleteMessageForEveryOne(String friendJID, String type){
        // Deletes the long-pressed message by its stanza ID, so that message must be set before
        // this call.
        String stanzaId = longPressClickedMessage.getStanzaID();
        ChatRoomService.deleteMessageForEveryoneInCommunity(friendJID.trim(),type,stanzaId, "FROM_ACTIVITY", Chat.ContactType.GROUP);
    }

    private void sendMessage(String message, String friendJID, boolean isReplay, String backgroundWallpaper) {

        // Re-joins the community on a separate thread every time a message is sent. The send below
        // does not wait for this join. The thread reads the static friendJID, not the parameter.
        new Thread(new Runnable() {
            @Override
            public void run() {
                System.out.println("xyzabc");
                CommunityMucManager.joinAnExistingCommunity(CommunityChatActivity.friendJID.split("@")[0], friendNameString, friendProfilePicUrl);

            }
        }).start();

        // A stanza ID is looked up only for replies, so longPressClickedMessage must be set
        // whenever isReplay is true.
        String stanzaId = null;
        if (isReplay)
        {
            stanzaId = longPressClickedMessage.getStanzaID();
        }

        ChatRoomService.sendMessageToCommunity(message.trim(), friendJID, isReplay, stanzaId, "FROM_ACTIVITY", Chat.ContactType.GROUP, backgroundWallpaper);

        gifSupportEditText.setText("");

    }

    /**
     * The field deleteMediaFromMobile starts true and afterwards follows this checkbox.
     */
    public void setupDeleteMediaCheckbox() {
        checkBoxView = View.inflate(this, R.layout.delete_media_checkbox_layout, null);
        CheckBox checkBox = (CheckBox)checkBoxView.findViewById(R.id.checkbox);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                deleteMediaFromMobile = isChecked;
            }
        });
        checkBox.setText("Delete media from my phone");
        checkBox.setTextColor(getResources().getColor(R.color.black));
    }

    @OnClick(R.id.close_button)
    public void backBtnClicked(){
        onBackPressed();
    }

    @OnClick(R.id.community_guidlines)
    public void calldiolog(){
        CommunityGuidlineDialog communityGuidlineDialog=new CommunityGuidlineDialog(this);
        communityGuidlineDialog.show();
        communityGuidlineDialog.setCancelable(false);
        communityGuidlineDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.back_layout)
    public void goBack(){
        onBackPressed();
    }

    @OnClick(2131365081)
    public void scrollToDownBtnClicked() {
        scrollDownBtn.setVisibility(View.GONE);
        // Clears the scrolled-away flag together with hiding the button, so both agree after
        // jumping to the newest message.
        recyclerviewScrollChanged = false;
        chatRecyclerview.scrollToPosition(chatRecyclerview.getAdapter().getItemCount() - 1);
    }

    @Override
    public void sendTraslatedString(String TranslateString) {
        // A translated message is sent with the current reply state and the current colour code as
        // its wallpaper.
        sendMessage(TranslateString, friendJID, replyMessageSelected, colorCode);
    }

    /**
     * Converts dp to pixels for the current screen. At density 2.0, 80dp gives 160px.
     */
    public float dpToPx(float dp) {
        Resources r = getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return px;
    }



    @Override
    public void onLongPress(View view, ChatMessage chatMessage, int position) {

        Log.wtf("position_item", position + "");
        // The position is stored in a field so the delete handler can remove the same row after
        // the dialog opens.
        adaptorPosition = 0;
        adaptorPosition = position;
        final Dialog dialog = new Dialog(this);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // requestFeature has to come before setContentView, because Android rejects window
        // features requested after content is added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.community_chat_menu);
        dialog.setCancelable(true);
        dialog.show();
        longPressClickedMessage = chatMessage;
        ConstraintLayout copyButton = dialog.findViewById(R.id.copy_constraint);
        ConstraintLayout translateButton = dialog.findViewById(R.id.translate_layout);
        ConstraintLayout reportButton = dialog.findViewById(R.id.report_constraint);
        ConstraintLayout deleteMsgButton = dialog.findViewById(R.id.delete_constraint);
        ConstraintLayout forwardButton = dialog.findViewById(R.id.forward_constraint);
        ConstraintLayout replyButton = dialog.findViewById(R.id.reply_constraint);
        // The report option is hidden when the sender nickname matches the user's own name,
        // ignoring case.
        if(longPressClickedMessage.getNickName().equalsIgnoreCase(prefManager.getName())){
            reportButton.setVisibility(View.GONE);
        }else{
            reportButton.setVisibility(View.VISIBLE);
        }

        translateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                translateMenuClicked(dialog);
            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyMenuClicked(dialog);
            }
        });

        deleteMsgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.wtf("position_item", adaptorPosition+"");
                // A message with no stanza ID is removed only from the local store and the
                // adapter. If deleteFailedMessage returns false, the row stays and the dialog
                // stays open.
                if(longPressClickedMessage.getStanzaID()==null){
                    if (ChatMessagesDAO.get(getApplicationContext()).deleteFailedMessage(longPressClickedMessage.getPersistID()))
                    {
                        chatMessagesAdapter.deleteMessage(adaptorPosition);
                        dialog.dismiss();
                    }
                }
                else if(ChatMessage.getFileStatusIntValue(longPressClickedMessage.getFileStatus())==3) {
                    Log.wtf("position_item", "true");
                    deleteMessageClicked(adaptorPosition, dialog, true);
                }
                else {
                    Log.wtf("position_item", "false");
                    deleteMessageClicked(adaptorPosition, dialog, false);
                }
            }
        });

        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Text, location, contact and link messages forward at once. Any other type
                // forwards only after its file status is COMEPLETED.
                if (chatMessage.getType() == ChatMessage.Type.SENT || chatMessage.getType() == ChatMessage.Type.RECEIVED) {
                    openForwardPage();
                } else if (chatMessage.getType() == ChatMessage.Type.LOCATION_SENT ||
                        chatMessage.getType() == ChatMessage.Type.LOCATION_RECEIVED ||
                        chatMessage.getType() == ChatMessage.Type.CONTACT_SENT ||
                        chatMessage.getType() == ChatMessage.Type.CONTACT_RECEIVED
                        || chatMessage.getType() == ChatMessage.Type.YOUTUBELINK_SENT
                        || chatMessage.getType() == ChatMessage.Type.YOUTUBELINK_RECEIVED) {
                    openForwardPage();

                } else {
                    if (longPressClickedMessage.getFileStatus() == ChatMessage.FileStatus.COMEPLETED) {
                        openForwardPage();
                    } else {
                        Toast.makeText(CommunityChatActivity.this, getString(R.string.Please_Download_File_and_Forward), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                sendInlineReply();
            }
        });

        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dialog.dismiss();
               // This repeats the own-post check at click time, so a report never targets the
               // user's own nickname.
               if(longPressClickedMessage.getNickName().equalsIgnoreCase(prefManager.getName())){
                   Toast.makeText(getApplicationContext(),"You can't report your own post",Toast.LENGTH_LONG).show();

               }else{
                   // The report gets the community part of the JID before "@" and the sender name
                   // with any "/" suffix removed.
                   CommunityReportDialog communityReportDialog=new CommunityReportDialog(friendJID.split("@")[0],updateSenderName(longPressClickedMessage.getNickName()),CommunityChatActivity.this);
                   communityReportDialog.show();
                   communityReportDialog.setCancelable(false);
                   communityReportDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
               }
            }
        });

    }

   /**
    * Keeps the part before the first "/" when the split yields more than one piece, so "name/role"
    * becomes "name". "/role" becomes "" and "name/" stays "name/" because split drops trailing
    * empty strings. A null nickname throws.
    */
   public static String updateSenderName(String nickname){
        if(nickname.contains("/")){
            String[] admins=nickname.split("/");
            if(admins.length>1){
                return admins[0];
            }else{
                return nickname;
            }
        }else{
            return nickname;
        }

    }

    public  void openForwardPage() {
        Intent forwardChatIntent = new Intent(this, ForwardMessageActivity.class);
        if (longPressClickedMessage != null) {
            // The message is passed as JSON. Without a long-pressed message, the forward page
            // opens with no "chatMessage" extra.
            String ForwardMessage_s = new Gson().toJson(longPressClickedMessage);
            forwardChatIntent.putExtra("chatMessage", ForwardMessage_s);
        }
        startActivity(forwardChatIntent);
    }

    @OnClick(R.id.delete_reply_message)
    public void closeReplyLayout()
    {
        // Clearing the flag stops the next send from being treated as a reply.
        replyMessageLayout.setVisibility(View.GONE);
        replyMessageSelected = false;
    }

    public void sendInlineReply()
    {
        // The reply flag is set even when no message is long-pressed. In that case the preview
        // layout stays hidden.
        replyMessageSelected = true;
        if (longPressClickedMessage != null) {
            String replyToMessage = "";
            String personName = "";
            // Every *_SENT type is labelled "You". Anything else uses the friend name.
            if (longPressClickedMessage.getType() == ChatMessage.Type.SENT
                    || longPressClickedMessage.getType() == ChatMessage.Type.PDF_SENT
                    || longPressClickedMessage.getType() == ChatMessage.Type.AUDIO_SENT
                    || longPressClickedMessage.getType() == ChatMessage.Type.DOCUMENT_SENT
                    || longPressClickedMessage.getType() == ChatMessage.Type.IMAGE_SENT
                    || longPressClickedMessage.getType() == ChatMessage.Type.BUSINESS_CARD_SENT
                    || longPressClickedMessage.getType() == ChatMessage.Type.GIF_SENT
                    || longPressClickedMessage.getType() == ChatMessage.Type.LOCATION_SENT
                    || longPressClickedMessage.getType() == ChatMessage.Type.CONTACT_SENT
                    || longPressClickedMessage.getType() == ChatMessage.Type.VIDEO_SENT
                    || longPressClickedMessage.getType() == ChatMessage.Type.GALLERY_VIDEO_SENT
                    || longPressClickedMessage.getType() == ChatMessage.Type.GALLERY_AUDIO_SENT
                    || longPressClickedMessage.getType() == ChatMessage.Type.YOUTUBELINK_SENT) {
                personName = "You";
            } else {
                personName = friendNameString;
            }
            if (longPressClickedMessage.getType() == ChatMessage.Type.AUDIO_SENT ||
                    longPressClickedMessage.getType() == ChatMessage.Type.AUDIO_RECEIVED ||
                    longPressClickedMessage.getType() == ChatMessage.Type.GALLERY_AUDIO_SENT ||
                    longPressClickedMessage.getType() == ChatMessage.Type.GALLERY_AUDIO_RECEIVED) {
                replyToMessage = "Audio File";
                replyImage.setVisibility(View.GONE);
            } else if (longPressClickedMessage.getType() == ChatMessage.Type.CONTACT_SENT ||
                    longPressClickedMessage.getType() == ChatMessage.Type.CONTACT_RECEIVED) {
                replyToMessage = "Contact";
                replyImage.setVisibility(View.GONE);

            } else if (longPressClickedMessage.getType() == ChatMessage.Type.IMAGE_SENT ||
                    longPressClickedMessage.getType() == ChatMessage.Type.IMAGE_RECEIVED) {
                replyToMessage = "Image";
                // Only image, business card and GIF replies show a thumbnail. The other branches
                // hide it. A type matched by no branch keeps an empty text and the previous
                // thumbnail visibility.
                GlideApp.with(this)
                        .load(longPressClickedMessage.getAttachmentPath())
                        .centerCrop()
                        .placeholder(getResources().getDrawable(R.drawable.placeholder))
                        .into(replyImage);
                replyImage.setVisibility(View.VISIBLE);

            } else if (longPressClickedMessage.getType() == ChatMessage.Type.BUSINESS_CARD_SENT ||
                    longPressClickedMessage.getType() == ChatMessage.Type.BUSINESS_CARD_RECEIVED) {
                replyToMessage = "Business Card";
                GlideApp.with(this)
                        .load(longPressClickedMessage.getAttachmentPath())
                        .centerCrop()
                        .placeholder(getResources().getDrawable(R.drawable.placeholder))
                        .into(replyImage);
                replyImage.setVisibility(View.VISIBLE);

            } else if (longPressClickedMessage.getType() == ChatMessage.Type.GIF_SENT ||
                    longPressClickedMessage.getType() == ChatMessage.Type.GIF_RECEIVED) {
                replyToMessage = "Gif";
                GlideApp.with(this)
                        .load(longPressClickedMessage.getAttachmentPath())
                        .centerCrop()
                        .placeholder(getResources().getDrawable(R.drawable.placeholder))
                        .into(replyImage);
                replyImage.setVisibility(View.VISIBLE);

            } else if (longPressClickedMessage.getType() == ChatMessage.Type.LOCATION_SENT ||
                    longPressClickedMessage.getType() == ChatMessage.Type.LOCATION_RECEIVED) {
                replyToMessage = "Location";
                replyImage.setVisibility(View.GONE);

            } else if (longPressClickedMessage.getType() == ChatMessage.Type.VIDEO_SENT ||
                    longPressClickedMessage.getType() == ChatMessage.Type.VIDEO_RECEIVED ||
                    longPressClickedMessage.getType() == ChatMessage.Type.GALLERY_VIDEO_SENT ||
                    longPressClickedMessage.getType() == ChatMessage.Type.GALLERY_VIDEO_RECEIVED) {
                replyToMessage = "Video File";
                replyImage.setVisibility(View.GONE);
            }else if (longPressClickedMessage.getType() == ChatMessage.Type.DOCUMENT_SENT ||
                    longPressClickedMessage.getType() == ChatMessage.Type.DOCUMENT_RECEIVED) {
                replyToMessage = "Document";
                replyImage.setVisibility(View.GONE);
            } else if (longPressClickedMessage.getType() == ChatMessage.Type.PDF_SENT
                    || longPressClickedMessage.getType() == ChatMessage.Type.PDF_RECEIVED) {
                replyToMessage = "Pdf file";
                replyImage.setVisibility(View.GONE);
            }else if (longPressClickedMessage.getType() == ChatMessage.Type.YOUTUBELINK_SENT
                    || longPressClickedMessage.getType() == ChatMessage.Type.YOUTUBELINK_RECEIVED) {
                replyToMessage = longPressClickedMessage.getMessage();
                replyImage.setVisibility(View.GONE);

            }else if (longPressClickedMessage.getType() == ChatMessage.Type.SENT
                    || longPressClickedMessage.getType() == ChatMessage.Type.RECEIVED) {
                replyToMessage = longPressClickedMessage.getMessage();
                replyImage.setVisibility(View.GONE);

            }
            replySenderName.setText(personName);
            replyText.setText(replyToMessage);
            replyMessageLayout.setVisibility(View.VISIBLE);
        }
    }

}
