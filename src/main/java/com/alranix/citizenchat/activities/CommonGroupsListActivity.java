/*
 * Shows the chat groups that a given friend shares with the user, as a list whose rows open the
 * chat screen or a full-screen profile picture. onCreate applies the saved language and night
 * mode, inflates the layout, binds the views and reads the friend's id from the intent's
 * "friendID" extra. onStart then builds the adapter for that id and submits the groups returned by
 * ChatModel. The activity receives the adapter's item callbacks; only the row tap and the profile
 * picture tap do anything.
 */
package com.alranix.citizenchat.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.ChatListAdapter;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.utils.TouchImageView;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;

public class CommonGroupsListActivity extends AppCompatActivity implements ChatListAdapter.OnFriendItemClickListener {
    @BindView(R.id.chats_recyclerview)
    RecyclerView chatsRecyclerview;
    ChatListAdapter mAdapter;
    /**
     * This is set once in onCreate and is null when the intent lacks the extra. It is passed both
     * to the adapter and to the group query.
     */
    String friendID;
    boolean isRecyclerViewScrolling = false;
    PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        applyLanguage();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        else{
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_common_groups_list);
        ButterKnife.bind(this);
        friendID = getIntent().getStringExtra("friendID");
    }
    public void applyLanguage() {

        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Building the list in onStart rather than onCreate replaces the adapter and re-queries
        // the groups each time the screen becomes visible again, for example after returning from
        // a chat.
        initializeRecyclerView();
    }

    private void initializeRecyclerView() {
        mAdapter = new ChatListAdapter(this, false, false, true, friendID);
        // Registering this activity sends row taps, long presses and profile picture taps from the
        // adapter to the callbacks below.
        mAdapter.setmOnFriendItemClickListener(this);
        LinearLayoutManager mLayoutmanager = new LinearLayoutManager(getApplicationContext());
        chatsRecyclerview.setLayoutManager(mLayoutmanager);
        chatsRecyclerview.setItemAnimator(new DefaultItemAnimator());
        chatsRecyclerview.setAdapter(mAdapter);
        mAdapter.submitList(ChatModel.get(this).getCommonChatGroups(friendID));
    }

    @Override
    public void onBadgeClicked() {

    }

    @Override
    public void onViewClicked(Chat chat) {
        Intent chatIntent = new Intent(this, ChatActivity.class);
        chatIntent.putExtra("userName", chat.getName());
        chatIntent.putExtra("profilepic", chat.getProfilePic());
        chatIntent.putExtra("friendJID", chat.getJid());
        chatIntent.putExtra("isBlocked", chat.getIsBlocked());
        chatIntent.putExtra("relationstatus", chat.getRelationshipStatus());
        // Any contact type other than ONE_ON_ONE is flagged as a group chat for ChatActivity.
        if (chat.getContactType() == Chat.ContactType.ONE_ON_ONE)
            chatIntent.putExtra("isGroupChat", false);
        else
            chatIntent.putExtra("isGroupChat", true);

        startActivity(chatIntent);
    }

    @Override
    public void onLongPress(Chat chat) {
    }

    @Override
    public void onProfilePicClicked(Chat chat) {
        loadPhoto(chat.getProfilePic());
    }

    @Override
    public void sendRequest(Chat chat, String requestMessage, int requestType) {

    }

    /**
     * Opens a full-screen dialog with no title that shows the picture. Because the dialog is
     * cancelable, the user can close it with the close button or the back key.
     */
    private void loadPhoto(String profilePicUrl) {
        final Dialog nagDialog = new Dialog(this,
                android.R.style.Theme_Black_NoTitleBar);
        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nagDialog.setCancelable(true);
        nagDialog.setContentView(R.layout.custom_fullimage_dialog);
        ImageButton btnClose = nagDialog.findViewById(R.id.close_btn);
        TouchImageView ivPreview = nagDialog.findViewById(R.id.fullimage);
        // Only strings that Utilities accepts as file URLs are loaded through Glide, with the
        // avatar shown until loading finishes; any other value shows the avatar directly.
        if (Utilities.isStringFileUrl(profilePicUrl))
            GlideApp.with(this).load(profilePicUrl).placeholder(getResources().getDrawable(R.drawable.avatar)).into(ivPreview);
        else
            ivPreview.setImageDrawable(getResources().getDrawable(R.drawable.avatar));
        btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                nagDialog.dismiss();
            }
        });
        nagDialog.show();
    }

    /**
     * Clicking the back arrow, bound by ButterKnife in onCreate, runs the default back handling.
     */
    @OnClick(R.id.imgv_backarrow)
    public void backBtnClicked(){
        super.onBackPressed();
    }
}
