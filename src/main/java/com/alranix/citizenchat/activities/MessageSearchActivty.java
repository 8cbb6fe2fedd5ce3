/*
 * Lets the user search both the chat list and stored message text from one input field, and opens
 * the matching conversation or profile. onCreate applies the saved language and night mode before
 * inflating the layout, binds the views, and builds both lists, the message list starting empty.
 * Each edit restarts a 300 ms timer; when it fires, the chat adapter is filtered and the message
 * results are rebuilt from the message and chat stores on the UI thread. Clicks on chats, message
 * hits and profile pictures open the chat screen, a profile screen or a full-screen image dialog.
 * Accept and reject actions call the friend-request service and refresh the chat list on success.
 */
package com.alranix.citizenchat.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.ChatListAdapter;
import com.alranix.citizenchat.adapters.FilterMessageAdapter;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.interfaces.ICitizenFriendStatusChangeListener;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatMessagesDAO;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.FilterMessageModel;
import com.alranix.citizenchat.services.ChatRoomService;
import com.alranix.citizenchat.utils.AccountType;
import com.alranix.citizenchat.utils.CitizensUtil;
import com.alranix.citizenchat.utils.MyRecyclerview;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.utils.TouchImageView;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

/**
 * Acts as the click listener for both adapters, so chat rows, pending-request rows and message
 * hits all call back into this activity.
 */
public class MessageSearchActivty extends AppCompatActivity implements ChatListAdapter.OnFriendItemClickListener,
        FilterMessageAdapter.MessageClickListener, ChatListAdapter.PendingItemClickListener {
    @BindView(R.id.chats_tv)
    TextView chatsTv;
    @BindView(R.id.messages_tv)
    TextView messagesTv;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    @BindView(R.id.chats_recyclerView)
    MyRecyclerview chatsRecyclerview;
    @BindView(R.id.messages_recyclerview)
    MyRecyclerview messagesRecyclerview;
    @BindView(R.id.message_search_input)
    EditText searchMessageET;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollView;
    @BindView(R.id.clearicon)
    ImageView clearedittext;

    /**
     * Chat list adapter. It is created once in onCreate and refreshed with submitList after
     * friend-request changes.
     */
    ChatListAdapter mAdapter;
    EventBus bus;
    /**
     * Message-hit adapter. It is replaced with a new instance on every non-empty search so that it
     * receives the new filter string.
     */
    FilterMessageAdapter filterMessageAdapter;
    CustomLoader customLoader;
    List<ChatMessage> messageList;
    /**
     * Result rows shared by reference with the message adapter; the search callback clears and
     * refills this same list instead of swapping it out.
     */
    List<FilterMessageModel> filterMessageModelList;
    PrefManager prefManager;

    SnackBarUtil snackBarUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Runs before setContentView so the layout is inflated with the saved locale.
        applyLanguage();
        // Any stored value other than "on" selects day mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_search_activty);
        ButterKnife.bind(this);
        messageList = new ArrayList<>();
        filterMessageModelList = new ArrayList<>();
        // The message list is built with an empty filter here, so the results area starts out
        // empty.
        initializeChatsRecyclerView();
        initializeMessagesRecyclerView("");
        chatsRecyclerview.setNestedScrollingEnabled(false);
        messagesRecyclerview.setNestedScrollingEnabled(false);
        // Hides the keyboard when the user touches the scroll area; returning false lets the
        // scroll view still handle the touch.
        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                InputMethodManager inputMethodManager =
                        (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                return false;
            }
        });
        searchMessageET.addTextChangedListener(new TextWatcher() {
            // Each edit replaces this timer, so only the last edit within 300 ms runs a search.
            // Typing "abc" quickly cancels the searches for "a" and "ab" and runs one for "abc".
            private Timer timer = new Timer();
            private final long DELAY = 300; // milliseconds
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if(searchMessageET.length()>0){
                    clearedittext.setVisibility(View.VISIBLE);
                }else{
                    clearedittext.setVisibility(View.GONE);
                }
            }
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // A cancelled Timer cannot be reused, which is why a new one is made before
                // scheduling.
                timer.cancel();
                timer = new Timer();
                timer.schedule(
                        new TimerTask() {
                            @Override
                            public void run() {
                                // TimerTask runs on the timer's background thread; the search and
                                // adapter updates are moved to the UI thread because they touch
                                // views.
                                MessageSearchActivty.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Clears the old hits first, so an empty query leaves the
                                        // message list with no rows.
                                        filterMessageModelList.clear();
                                        String filterString = searchMessageET.getText().toString().trim();
                                        if (mAdapter != null) {
                                            mAdapter.onFilterTextChanged(filterString);
                                        }
                                        if(filterString.length()!=0){
                                            // Each hit is paired with the first chat whose JID
                                            // matches its contact. When no chat matches, the pair
                                            // holds null, and clicking that hit does nothing in
                                            // openChatPage.
                                            messageList = ChatMessagesDAO.get(getApplicationContext()).getMessagesByText(filterString);
                                            for(ChatMessage message : messageList){
                                                List<Chat> chatList = ChatModel.get(getApplicationContext()).getChatsByJid(message.getContactJid());
                                                if(chatList.size()>0){
                                                    filterMessageModelList.add(new FilterMessageModel(message,chatList.get(0)));
                                                }else{
                                                    filterMessageModelList.add(new FilterMessageModel(message,null));
                                                }
                                            }
                                            initializeMessagesRecyclerView(filterString);
                                            filterMessageAdapter.onFilterTextChanged(filterString);
                                        } else if (filterMessageAdapter != null) {
                                            filterMessageAdapter.notifyDataSetChanged();
                                        }

                                    }
                                });
                            }
                        },
                        DELAY);
            }
        });

        nestedScrollView.setNestedScrollingEnabled(true);
    }
    private void displaySnackBarUtil(String msg) {
        snackBarUtil = new SnackBarUtil(this, constraintlayout, msg);
    }
    /**
     * Sets the JVM default locale and updates the resources configuration with the language code
     * stored in preferences.
     */
    public void applyLanguage() {
        Locale myLocale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale);
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.locale = myLocale;
        Resources rsrc = getResources();
        Configuration config1 = rsrc.getConfiguration();
        config1.locale = myLocale;
        rsrc.updateConfiguration(config1, rsrc.getDisplayMetrics());
    }
    /**
     * Builds a new adapter over the shared result list each time, so the filter string passed here
     * reaches the row views.
     */
    private void initializeMessagesRecyclerView(String filterString) {
        filterMessageAdapter = new FilterMessageAdapter(this, filterMessageModelList,filterString,this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        messagesRecyclerview.setLayoutManager(mLayoutManager);
        messagesRecyclerview.setItemAnimator(new DefaultItemAnimator());
        messagesRecyclerview.setAdapter(filterMessageAdapter);
    }

    private void initializeChatsRecyclerView() {
        mAdapter = new ChatListAdapter(this, true, false, false, null);
        // Resets the adapter's class-level filter string, so text from an earlier search does not
        // carry over into this list.
        ChatListAdapter.filterString = "";
        mAdapter.setmOnFriendItemClickListener(this);
        mAdapter.setOnPendingItemClickListener(this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        chatsRecyclerview.setLayoutManager(mLayoutManager);
        chatsRecyclerview.setItemAnimator(new DefaultItemAnimator());
        chatsRecyclerview.setAdapter(mAdapter);
        // Loads the chat list from the chat store; refreshChatList reloads it with the same call.
        mAdapter.submitList(ChatModel.get(this).getChats(0));
    }
    @OnClick(R.id.clearicon)
    public void cleared(){
        searchMessageET.getText().clear();
    }
    @Override
    public void onViewClicked(Chat chat) {
        openChatPage(chat,false,null);
    }

    /**
     * Launches the chat screen with the chat's identity, online and relationship state, and the
     * current search text. A null chat returns without doing anything. isFromFtSearch and
     * chatMessage are set only when a message hit was clicked, so the chat screen can locate that
     * message.
     */
    public void openChatPage(Chat chat, boolean isFromFtSearch, ChatMessage chatMessage) {
        if (chat == null) {
            return;
        }
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("userName", chat.getName());
        intent.putExtra("profilepic", chat.getProfilePic());
        intent.putExtra("friendJID", chat.getJid());
        intent.putExtra("isFromFilter",isFromFtSearch);
        intent.putExtra("isOnline", chat.getIsOnline());
        intent.putExtra("filterString", searchMessageET.getText().toString().trim());
        intent.putExtra("relationstatus", chat.getRelationshipStatus());
        // Every contact type other than ONE_ON_ONE is sent as a group chat.
        if (chat.getContactType()== Chat.ContactType.ONE_ON_ONE){
            intent.putExtra("isGroupChat", false);
        }else{
            intent.putExtra("isGroupChat", true);
        }
        if(chatMessage!=null){
            // The message is passed as a Gson JSON string, so the receiving screen has to parse it
            // back.
            intent.putExtra("chatMessage",new Gson().toJson(chatMessage));
        }
        startActivity(intent);
    }

    @Override
    public void onProfilePicClicked(Chat chat) {
        loadPhoto(chat.getProfilePic());
    }
    /**
     * Shows the picture in a cancelable full-screen dialog. It uses Glide when the string passes
     * the file-URL check and the default avatar otherwise.
     */
    private void loadPhoto(String imageUrl) {
        Dialog nagDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nagDialog.setCancelable(true);
        nagDialog.setContentView(R.layout.custom_fullimage_dialog);
        ImageButton ib_close = nagDialog.findViewById(R.id.close_btn);
        TouchImageView ivPreview = nagDialog.findViewById(R.id.fullimage);
        if (Utilities.isStringFileUrl(imageUrl)) {
            GlideApp.with(this).load(imageUrl)
                    .placeholder(getResources().getDrawable(R.mipmap.ic_launcher)).into(ivPreview);
        } else {
            ivPreview.setImageDrawable(getResources().getDrawable(R.drawable.avatar));
        }
        ib_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nagDialog.dismiss();
            }
        });
        nagDialog.show();
    }

    @OnClick(R.id.imgv_backarrow)
    public void backBtnClicked() {
        super.onBackPressed();
    }

    @Override
    public void onMessageClicked(FilterMessageModel filterMessageModel) {
        openChatPage(filterMessageModel.getChat(),true,filterMessageModel.getChatMessage());
    }

    @Override
    public void onBadgeClicked() {

    }

    @Override
    public void onAcceptClicked(Chat chat, int pos) {
        AcceptFriendrequest(chat, pos);
    }

    @Override
    public void onUnSelectClicked(Chat chat, int pos) {
        RejectFriendrequest(chat, pos);
    }

    @Override
    public void onLongPress(Chat chat) {

    }
    /**
     * Reloads the chats from storage so that accepted or deleted requests show up in the list.
     */
    public void refreshChatList() {
        mAdapter.submitList(ChatModel.get(this).getChats(0));
    }
    @Override
    public void sendRequest(Chat chat, String sendRestore, int pos) {

    }

    /**
     * Opens the other user's profile with its friend status fixed to "requestreceived". The
     * premium flag is true only for the PREMIUM account type.
     */
    @Override
    public void onPersonalDetailsClicked(Chat chat, int pos) {
        Intent friendpageIntent = new Intent(this, OtherprofileActivity.class);
        friendpageIntent.putExtra("otherProfileUsedId", chat.getUserID());
        friendpageIntent.putExtra("otherProfileImage", chat.getProfilePic());
        friendpageIntent.putExtra("Othersprofilename", chat.getName());
        friendpageIntent.putExtra("otherProfileFriendstatus", "requestreceived");
        friendpageIntent.putExtra("otherProfileoccupationname", chat.getProfession());
        friendpageIntent.putExtra("otherProfilecityname", chat.getLocation());
        friendpageIntent.putExtra("otherProfileconnectioncount", chat.getConnectionCount());
        friendpageIntent.putExtra("Mobileno", chat.getMobileNumber());
        friendpageIntent.putExtra("OthersEmail", chat.getEmail());
        friendpageIntent.putExtra("JabberID", chat.getJid());
        if (chat.getAccountType() == AccountType.PREMIUM) {
            friendpageIntent.putExtra("isPremiumUser", true);
        } else {
            friendpageIntent.putExtra("isPremiumUser", false);
        }
        startActivity(friendpageIntent);
    }

    /**
     * Shows a loader while the friend request is accepted remotely. On success, the chat becomes a
     * ONE_ON_ONE contact, is saved, the list is reloaded and a subscription request is sent to its
     * JID.
     */
    public void AcceptFriendrequest(Chat chat, int pos) {
        customLoader = new CustomLoader(this,
                getResources().getString(R.string.accept_frd_request));
        customLoader.show();
        CitizensUtil.acceptFriendRequest(chat.getUserID(), new ICitizenFriendStatusChangeListener() {
            @Override
            public void onSuccess() {
                chat.setContactType(Chat.ContactType.ONE_ON_ONE);
                ChatModel.get(MyApplication.getContext()).updateProfileInfo(chat);
                if (mAdapter != null) {
                    refreshChatList();
                }
                // If the JID string cannot be parsed, the error is only printed and the loader is
                // still dismissed below.
                try {
                    ChatRoomService.sentSubscriptionRequest(JidCreate.from(chat.getJid()));
                } catch (XmppStringprepException e) {
                    e.printStackTrace();
                }
                customLoader.dismiss();
            }

            @Override
            public void onError() {
                customLoader.dismiss();
               displaySnackBarUtil("Something Went wrong.Please try again.");
            }
        });
    }

    /**
     * Shows a loader while the request is rejected remotely. On success, the chat is deleted from
     * local storage and the list is reloaded; on error, a snackbar is shown.
     */
    public void RejectFriendrequest(Chat chat, int pos) {
        customLoader = new CustomLoader(this,
                getResources().getString(R.string.reject_frd_request));
        customLoader.show();
        CitizensUtil.rejectFriendRequest(chat.getUserID(), new ICitizenFriendStatusChangeListener() {
            @Override
            public void onSuccess() {
                ChatModel.get(MyApplication.getContext()).deleteChat(chat);
                if (mAdapter != null) {
                    refreshChatList();
                }
                customLoader.dismiss();
            }

            @Override
            public void onError() {
                customLoader.dismiss();
                displaySnackBarUtil("Something Went wrong.Please try again.");
            }
        });
    }

}
