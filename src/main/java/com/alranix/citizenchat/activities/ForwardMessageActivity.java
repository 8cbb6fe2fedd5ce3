/*
 * Lets the user pick one or more chats from a paged, searchable list and forward a single message,
 * passed in as JSON, to each of them. onCreate applies the stored language and night mode, parses
 * the message and fills the list; row taps go through onViewClicked, which toggles the
 * selectedMembers map and shows or hides the send button. sendBtnClicked walks that map on a new
 * thread and hands each chat to sendForwardMessage, which picks a ChatRoomService call from the
 * message type, while the UI thread opens ChatActivity for firstUser. The search box and the
 * endless scroll listener share pageNumber and isSearchingEnabled to decide what the adapter
 * shows.
 */
package com.alranix.citizenchat.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.ChatListAdapter;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.services.ChatRoomService;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.utils.TouchImageView;
import com.alranix.citizenchat.xmpp.custom_extensions.MessageInfoExtension;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ForwardMessageActivity extends AppCompatActivity implements ChatListAdapter.OnFriendItemClickListener {

    @BindView(R.id.chats_recyclerView)
    RecyclerView chatsRecyclerview;
    @BindView(R.id.search_people)
    EditText searchFriends;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    ChatListAdapter mAdapter;
    SnackBarUtil snackBarUtil;
    PrefManager prefManager;
    /**
     * Selected chats keyed by jid, so one chat can be selected at most once; it is read from the
     * sender thread started in sendBtnClicked.
     */
    HashMap<String, Chat> selectedMembers;
    @BindView(R.id.clearicon)
    ImageView clearedittext;
    /**
     * Last page index requested from ChatModel; -1 marks that a page came back empty and paging
     * stops, and clearing the search resets it to 0.
     */
    int pageNumber = 0;
    EventBus bus;
    /**
     * True while the search box has text, which stops the scroll listener from appending paged
     * chats onto search results.
     */
    boolean isSearchingEnabled = false;
    @BindView(R.id.send_btn)
    TextView sendBtn;
    /**
     * Set each time a chat is added to the selection, and moved to another selected chat if it is
     * deselected.
     * The send button opens this chat afterwards.
     */
    Chat firstUser;
    /**
     * Parsed with Gson from the "chatMessage" extra each time the activity is created.
     */
    ChatMessage forwardedMessage;
    /**
     * Passed as the source tag to every ChatRoomService call in this class.
     */
    private static final String FROM_ACTIVITY = "FROM_ACTIVITY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Runs before setContentView so the layout is inflated with resources for the stored
        // locale.
        applyLanguage();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_forward_message);
        // Binds the annotated views and handlers; nothing below may touch those fields before
        // this.
        ButterKnife.bind(this);


        selectedMembers = new HashMap<>();
        if (forwardedMessage == null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                Gson gson = new Gson();
                // The message arrives as the Gson JSON form of ChatMessage under the "chatMessage"
                // extra.
                String message = extras.getString("chatMessage");
                forwardedMessage = gson.fromJson(message, ChatMessage.class);

            }
        }

        // onTextChanged checks mAdapter for null, so a text event before this point only updates
        // the clear icon.
        initializeChatsRecyclerView();
    }

    private void displaySnackBarUtil(String msg) {
        snackBarUtil = new SnackBarUtil(this, constraintlayout, msg);
    }

    /**
     * Builds a Locale from the stored language code, makes it the JVM default and writes it into
     * the current resources configuration in place.
     */
    public void applyLanguage() {
        String languageToLoad = prefManager.getSelectedLanguage();

        Locale locale = new Locale(languageToLoad);
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration conf = resources.getConfiguration();
        conf.locale = locale;
        resources.updateConfiguration(conf, resources.getDisplayMetrics());
    }

    /**
     * Shows page 0 of the chats and installs a scroll listener that appends later pages as the
     * user reaches the bottom.
     */
    private void initializeChatsRecyclerView() {
        mAdapter = new ChatListAdapter(this, false, true, false, null);
        // Row taps, badge and profile picture clicks come back to this activity through the
        // listener interface.
        mAdapter.setmOnFriendItemClickListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        chatsRecyclerview.setLayoutManager(mLayoutManager);
        chatsRecyclerview.setItemAnimator(new DefaultItemAnimator());
        chatsRecyclerview.setAdapter(mAdapter);

        chatsRecyclerview.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, final RecyclerView view) {
                // pageNumber -1 means every page has been loaded
                if (pageNumber != -1 && !isSearchingEnabled) {
                    // Trace: the first screen holds page 0, so the first load-more asks for page
                    // 1; if page 3 returns empty, pageNumber becomes -1 and later scroll events do
                    // nothing.
                    pageNumber = pageNumber + 1;

                    List<Chat> chatList = ChatModel.get(getApplicationContext()).getChats(pageNumber);
                    Log.e("ONLOADMORE", "PageNo:" + pageNumber + " :: ChatSize: " + chatList.size());
                    if (chatList.size() == 0) {
                        pageNumber = -1;
                    }
                    // The current items are put in front of the new page, because submitList
                    // replaces the list; submitting only the new page would drop what was already
                    // shown.
                    chatList.addAll(0, mAdapter.getChatList());

                    Log.e("ONLOADMORE", "TOTAL SIZE:" + chatList.size());
                    mAdapter.submitList(chatList);
                }

            }

        });
        mAdapter.submitList(ChatModel.get(this).getChats(0));
    }

    @Override
    public void onBadgeClicked() {

    }

    @Override
    public void onViewClicked(Chat chat) {

        // A group the user has not joined is refused with a toast and the selection is left as it
        // was.
        if (chat.getContactType() == Chat.ContactType.GROUP && chat.getIsJoinedToGroup() == 0) {
            Toast.makeText(this, "You can't share to this group", Toast.LENGTH_SHORT).show();
        } else {
            if (selectedMembers.containsKey(chat.getJid())) {
                selectedMembers.remove(chat.getJid());
                // If the removed chat was firstUser, another selected chat is taken from the
                // HashMap in its iteration order, or null when none remain.
                if (firstUser != null && !selectedMembers.containsKey(firstUser.getJid())) {
                    firstUser = selectedMembers.isEmpty() ? null : selectedMembers.values().iterator().next();
                }

            } else {
                // The most recently added chat becomes firstUser. Example: select A then B,
                // firstUser is B; deselect B, it becomes A; deselect A, it is null and the button
                // hides.
                firstUser = chat;
                selectedMembers.put(chat.getJid(), chat);
            }
            // The send button is visible exactly when at least one chat is selected, so firstUser
            // is non-null whenever it can be pressed.
            if (selectedMembers.size() > 0) {
                sendBtn.setVisibility(View.VISIBLE);
            } else {
                sendBtn.setVisibility(View.GONE);

            }
        }
    }

    @OnClick(R.id.send_btn)
    public void sendBtnClicked() {
        // The ChatRoomService calls for all recipients run on one new thread, one chat after
        // another, so the UI thread does not wait for them.
        Thread t = new Thread(() -> {

            for (Map.Entry<String, Chat> entry : selectedMembers.entrySet()) {
                Chat chat = entry.getValue();
                sendForwardMessage(chat);
            }
        });
        t.start();
        // Opens the chat immediately after starting the thread, without waiting for the sends to
        // finish.
        openChatPage(firstUser);
    }

    @OnClick(R.id.clearicon)
    public void cleared() {
        // Clearing the text fires onTextChanged, which turns searching off and reloads page 0.
        searchFriends.getText().clear();
    }

    @OnTextChanged(value = R.id.search_people, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged() {
        if (mAdapter != null) {

            // A non-empty query shows every name match at once and scrolls to the top; an empty
            // one resets paging and shows page 0 again.
            if (searchFriends.getText().toString().length() > 0) {
                isSearchingEnabled = true;
                mAdapter.submitList(ChatModel.get(this).getChatsByName(searchFriends.getText().toString()));
                chatsRecyclerview.scrollToPosition(0);
            } else {
                isSearchingEnabled = false;
                pageNumber = 0;
                mAdapter.submitList(ChatModel.get(this).getChats(pageNumber));
            }
        }
        // The clear icon is shown only while there is text to clear.
        if (searchFriends.length() > 0) {
            clearedittext.setVisibility(View.VISIBLE);
        } else {
            clearedittext.setVisibility(View.GONE);
        }
    }

    @Override
    public void sendRequest(Chat chat, String message, int action) {

    }

    public void openChatPage(Chat chat) {
        Intent intent = new Intent(this, ChatActivity.class);

        intent.putExtra("userName", chat.getName());
        intent.putExtra("profilepic", chat.getProfilePic());
        intent.putExtra("friendJID", chat.getJid());
        intent.putExtra("isBlocked", chat.getIsBlocked());
        intent.putExtra("relationstatus", chat.getRelationshipStatus());
        // Any contact type other than ONE_ON_ONE is opened as a group chat.
        if (chat.getContactType() == Chat.ContactType.ONE_ON_ONE) {
            intent.putExtra("isGroupChat", false);
        } else {
            intent.putExtra("isGroupChat", true);
        }

        // NEW_TASK with CLEAR_TASK removes the current task's activities, so ChatActivity becomes
        // the root and back does not return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onProfilePicClicked(Chat chat) {
        loadPhoto(chat.getProfilePic());
    }

    @Override
    public void onLongPress(Chat chat) {

    }


    /**
     * Shows the chat's profile picture in a full-screen, zoomable dialog; Glide displays the
     * avatar drawable until the image loads.
     */
    private void loadPhoto(String imageUrl) {
        final Dialog nagDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable, so the back key dismisses the dialog as well as the close button.
        nagDialog.setCancelable(true);
        nagDialog.setContentView(R.layout.custom_fullimage_dialog);
        ImageButton btnClose = (ImageButton) nagDialog.findViewById(R.id.close_btn);
        TouchImageView ivPreview = (TouchImageView) nagDialog.findViewById(R.id.fullimage);
        GlideApp.with(getApplicationContext()).load(imageUrl).placeholder(getResources().getDrawable(R.drawable.avatar)).into(ivPreview);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                nagDialog.dismiss();
            }
        });
        nagDialog.show();
    }

    @OnClick(R.id.imgv_backarrow)
    public void backBtnClicked() {
        // Calls the superclass handler directly, so any onBackPressed override in this class is
        // skipped.
        super.onBackPressed();
    }

    /**
     * Called once per selected chat on the sender thread; the message type picks one of five
     * senders, and a type matching no branch is sent to nobody.
     */
    public void sendForwardMessage(Chat chat) {
        if (forwardedMessage.getType() == ChatMessage.Type.SENT || forwardedMessage.getType() == ChatMessage.Type.RECEIVED) {
            // Plain text is forwarded as a new message, not a reply, so no stanza id is attached.
            sendMessage(forwardedMessage.getMessage(), chat, false);
        } else if (forwardedMessage.getType() == ChatMessage.Type.IMAGE_SENT || forwardedMessage.getType() == ChatMessage.Type.IMAGE_RECEIVED || forwardedMessage.getType() == ChatMessage.Type.BUSINESS_CARD_SENT || forwardedMessage.getType() == ChatMessage.Type.BUSINESS_CARD_RECEIVED || forwardedMessage.getType() == ChatMessage.Type.GIF_SENT || forwardedMessage.getType() == ChatMessage.Type.GIF_RECEIVED || forwardedMessage.getType() == ChatMessage.Type.VIDEO_SENT || forwardedMessage.getType() == ChatMessage.Type.VIDEO_RECEIVED || forwardedMessage.getType() == ChatMessage.Type.GALLERY_VIDEO_SENT || forwardedMessage.getType() == ChatMessage.Type.GALLERY_VIDEO_RECEIVED || forwardedMessage.getType() == ChatMessage.Type.AUDIO_SENT || forwardedMessage.getType() == ChatMessage.Type.AUDIO_RECEIVED || forwardedMessage.getType() == ChatMessage.Type.GALLERY_AUDIO_SENT || forwardedMessage.getType() == ChatMessage.Type.GALLERY_AUDIO_RECEIVED || forwardedMessage.getType() == ChatMessage.Type.PDF_SENT || forwardedMessage.getType() == ChatMessage.Type.PDF_RECEIVED || forwardedMessage.getType() == ChatMessage.Type.DOCUMENT_SENT || forwardedMessage.getType() == ChatMessage.Type.DOCUMENT_RECEIVED) {
            forwardFileMessageToXMPPServer(forwardedMessage, chat);
        } else if (forwardedMessage.getType() == ChatMessage.Type.CONTACT_SENT || forwardedMessage.getType() == ChatMessage.Type.CONTACT_RECEIVED) {
            forwardContact(forwardedMessage.getContactName(), forwardedMessage.getContactNumber(), forwardedMessage.getBase64Preview(), chat);
        } else if (forwardedMessage.getType() == ChatMessage.Type.LOCATION_SENT || forwardedMessage.getType() == ChatMessage.Type.LOCATION_RECEIVED) {
            // Coordinates are stored as strings on the message and parsed to doubles here.
            forwardLocation(Double.parseDouble(forwardedMessage.getLatitude()), Double.parseDouble(forwardedMessage.getLongitude()), chat);
        } else if (forwardedMessage.getType() == ChatMessage.Type.YOUTUBELINK_SENT || forwardedMessage.getType() == ChatMessage.Type.YOUTUBELINK_RECEIVED) {
            forwardYoutubeVideo(forwardedMessage, chat);

        }


    }

    /**
     * With isReply false, as the only caller passes, xmppId stays null; the text is trimmed and
     * sent with the chat's color code and contact type.
     */
    private void sendMessage(String message, Chat chat, boolean isReply) {
        String xmppId = null;
        if (isReply) {
            xmppId = forwardedMessage.getStanzaID();
        }
        if (chat.getContactType() == Chat.ContactType.GROUP) {
            ChatRoomService.sendMessage(message.trim(), chat.getJid(), isReply, xmppId, FROM_ACTIVITY, Chat.ContactType.GROUP, chat.getColorCode());
        } else {
            ChatRoomService.sendMessage(message.trim(), chat.getJid(), isReply, xmppId, FROM_ACTIVITY, Chat.ContactType.ONE_ON_ONE, chat.getColorCode());
        }


    }

    /**
     * Edits the given message in place and hands it to ChatRoomService with a MessageInfoExtension
     * describing the file. The same forwardedMessage instance is reused for every recipient, so
     * each call overwrites the fields set here; later calls still reach the right branch because
     * both the _SENT and _RECEIVED types are accepted.
     */
    private void forwardFileMessageToXMPPServer(ChatMessage chatMessage, Chat chatItem) {

        MessageInfoExtension messageInfoExtension = new MessageInfoExtension();
        messageInfoExtension.setFileUrl(chatMessage.getFileurl());

        // File size is copied only when present; the gallery video and gallery audio branches set
        // it again.
        if (chatMessage.getFilesize() != null) {
            messageInfoExtension.setFileSize(chatMessage.getFilesize());
        }

        String xmppMessage = "";

        // Each branch sets the extension type and the extra fields that kind of file needs, turns
        // a _RECEIVED type into its _SENT form because the forward is outgoing, and picks a short
        // text body.
        if (chatMessage.getType() == ChatMessage.Type.IMAGE_SENT || chatMessage.getType() == ChatMessage.Type.IMAGE_RECEIVED) {

            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.IMAGE.toString());
            chatMessage.setType(ChatMessage.Type.IMAGE_SENT);
            xmppMessage = "Sent an Image";


        } else if (chatMessage.getType() == ChatMessage.Type.BUSINESS_CARD_SENT || chatMessage.getType() == ChatMessage.Type.BUSINESS_CARD_RECEIVED) {
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.BUSINESS_CARD.toString());
            messageInfoExtension.setBusinessUrl(chatMessage.getBusinessUrl());
            chatMessage.setType(ChatMessage.Type.BUSINESS_CARD_SENT);
            xmppMessage = "Sent a Business Card";

        } else if (chatMessage.getType() == ChatMessage.Type.GIF_SENT || chatMessage.getType() == ChatMessage.Type.GIF_RECEIVED) {
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.GIF);
            chatMessage.setType(ChatMessage.Type.GIF_SENT);
            xmppMessage = "Sent an Gif";
        } else if (chatMessage.getType() == ChatMessage.Type.VIDEO_SENT || chatMessage.getType() == ChatMessage.Type.VIDEO_RECEIVED) {
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.VIDEO.toString());
            chatMessage.setType(ChatMessage.Type.VIDEO_SENT);
            xmppMessage = "Sent a Video";

        } else if (chatMessage.getType() == ChatMessage.Type.GALLERY_VIDEO_SENT || chatMessage.getType() == ChatMessage.Type.GALLERY_VIDEO_RECEIVED) {
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.GALLERY_VIDEO);
            messageInfoExtension.setFileSize(chatMessage.getFilesize());
            chatMessage.setType(ChatMessage.Type.GALLERY_VIDEO_SENT);
            xmppMessage = "Sent a Video";

        } else if (chatMessage.getType() == ChatMessage.Type.AUDIO_SENT || chatMessage.getType() == ChatMessage.Type.AUDIO_RECEIVED) {
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.AUDIO.toString());
            messageInfoExtension.setFileSize(chatMessage.getFilesize());
            chatMessage.setType(ChatMessage.Type.AUDIO_SENT);
            xmppMessage = "Sent an Audio";

        } else if (chatMessage.getType() == ChatMessage.Type.GALLERY_AUDIO_SENT || chatMessage.getType() == ChatMessage.Type.GALLERY_AUDIO_RECEIVED) {
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.GALLERY_AUDIO);
            messageInfoExtension.setFileSize(chatMessage.getFilesize());
            chatMessage.setType(ChatMessage.Type.GALLERY_AUDIO_SENT);
            xmppMessage = "Sent an Audio";

        } else if (chatMessage.getType() == ChatMessage.Type.DOCUMENT_SENT || chatMessage.getType() == ChatMessage.Type.DOCUMENT_RECEIVED) {
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.DOCUMENT.toString());
            messageInfoExtension.setFileName(chatMessage.getFileName());
            chatMessage.setType(ChatMessage.Type.DOCUMENT_SENT);
            xmppMessage = "Sent an Document";

        } else if (chatMessage.getType() == ChatMessage.Type.PDF_SENT || chatMessage.getType() == ChatMessage.Type.PDF_RECEIVED) {
            messageInfoExtension.setType(MessageInfoExtension.MESSAGETYPE.PDF.toString());
            messageInfoExtension.setFileName(chatMessage.getFileName());
            messageInfoExtension.setPageCount(chatMessage.getPageCount());
            chatMessage.setType(ChatMessage.Type.PDF_SENT);
            xmppMessage = "Sent a PDF file";

        }
        // The copy gets a new timestamp, this recipient's jid and the sender's name, and its
        // stanza and XMPP ids are cleared so it does not carry the original message's identifiers.
        chatMessage.setTimestamp(System.currentTimeMillis());
        chatMessage.setContactJid(chatItem.getJid());
        chatMessage.setDeliveryReport(ChatMessage.DeliveryReport.SENT);
        chatMessage.setNickName(prefManager.getName());
        chatMessage.setStanzaID(null);
        chatMessage.setXmppMessageID(null);

        // The body becomes the short label chosen above, or stays empty if no branch matched.
        chatMessage.setMessage(xmppMessage);

        // Group flag is stored as 1 or 0; the boolean passed to forwardMediaMessage below carries
        // the same choice.
        if (chatItem.getContactType() == Chat.ContactType.GROUP) {
            chatMessage.setIsGroupMessage(1);
        } else {
            chatMessage.setIsGroupMessage(0);
        }

        if (chatItem.getContactType() == Chat.ContactType.GROUP) {
            ChatRoomService.forwardMediaMessage(chatMessage, FROM_ACTIVITY, true, messageInfoExtension);
        } else {
            ChatRoomService.forwardMediaMessage(chatMessage, FROM_ACTIVITY, false, messageInfoExtension);
        }
    }

    /**
     * Sends the contact's name, number and preview bytes to the chat with its contact type.
     */
    public void forwardContact(String contactName, String contactNumber, byte[] imageinByte, Chat chatItem) {
        if (chatItem.getContactType() == Chat.ContactType.GROUP) {
            ChatRoomService.sendContact(contactName, contactNumber, imageinByte, chatItem.getJid(), FROM_ACTIVITY, Chat.ContactType.GROUP);
        } else {
            ChatRoomService.sendContact(contactName, contactNumber, imageinByte, chatItem.getJid(), FROM_ACTIVITY, Chat.ContactType.ONE_ON_ONE);
        }
    }

    /**
     * A location of exactly (0, 0) is treated as unset: a snackbar is shown and nothing is sent.
     */
    public void forwardLocation(double lat, double longi, Chat chatItem) {
        LoggerHelper.e("LOCATION:", lat + " :: " + longi);
        if (lat == 0 && longi == 0) {
            displaySnackBarUtil(getString(R.string.Please_Select_Location));
            return;
        } else {
            if (chatItem.getContactType() == Chat.ContactType.GROUP) {
                // Coordinates go back to strings by concatenation, so 12.5 becomes "12.5".
                ChatRoomService.shareLocation(lat + "", longi + "", chatItem.getJid(), FROM_ACTIVITY, Chat.ContactType.GROUP);
            } else {
                ChatRoomService.shareLocation(lat + "", longi + "", chatItem.getJid(), FROM_ACTIVITY, Chat.ContactType.ONE_ON_ONE);
            }
        }
    }

    /**
     * The message body is taken as the link and the stored YouTube JSON is parsed; if parsing
     * throws, the stack trace is printed and nothing is sent to this chat.
     */
    public void forwardYoutubeVideo(ChatMessage forwardedMessage, Chat chatItem) {
        String url = forwardedMessage.getMessage();
        String friendJID = chatItem.getJid();
        try {
            JSONObject youtubeObject = new JSONObject(forwardedMessage.getYoutubeObject());
            if (chatItem.getContactType() == Chat.ContactType.GROUP) {
                ChatRoomService.sendYoutubeLink(url, youtubeObject, friendJID, FROM_ACTIVITY, Chat.ContactType.GROUP);
            } else {
                ChatRoomService.sendYoutubeLink(url, youtubeObject, friendJID, FROM_ACTIVITY, Chat.ContactType.ONE_ON_ONE);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Does the same per-chat loop as sendBtnClicked as an AsyncTask; its result is always null and
     * onPostExecute does nothing.
     */
    public class SendMessagesAsync extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            // Raises the worker thread to maximum priority before sending.
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            for (Map.Entry<String, Chat> entry : selectedMembers.entrySet()) {
                Chat chat = entry.getValue();
                sendForwardMessage(chat);
            }


            return null;
        }

        @Override
        protected void onPostExecute(String result) {
        }
    }

}
