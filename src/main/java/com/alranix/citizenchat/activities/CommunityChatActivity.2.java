package com.alranix.citizenchat.activities;
import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.CommunityChatAdapter;
import com.alranix.citizenchat.alerts.AcronymDialogAlert;
import com.alranix.citizenchat.alerts.ChatColorChangeDialog;
import com.alranix.citizenchat.alerts.TranslationDialogAlert;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.GifSupportEditText;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatMessagesDAO;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.services.ChatRoomService;
import com.alranix.citizenchat.utils.FileTypes;
import com.alranix.citizenchat.utils.KeyboardUtil;
import com.alranix.citizenchat.xmpp.RoosterConnectionListener;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.EmojiPopup;
import com.vanniktech.emoji.ios.IosEmojiProvider;

import de.hdodenhof.circleimageview.CircleImageView;

import im.ene.toro.CacheManager;
import im.ene.toro.widget.Container;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommunityChatActivity extends AppCompatActivity implements AudioRecordView.RecordingListener,
        AcronymDialogAlert.TranslateSendListener, TranslationDialogAlert.TranslateSendListener, CommunityChatAdapter.ItemClickListeners,
        CommunityChatAdapter.OnInformRecyclerViewToScrollDownListener,
        KeyboardUtil.KeyboardVisibilityListener, RoosterConnectionListener, GifSupportEditText.KeyBoardInputCallbackListener,
        ChatColorChangeDialog.ColorChangeListener {

    @BindView(R.id.chat_recyclerview)
    Container chatRecyclerview;
    @BindView(R.id.prof_name_tv)
    TextView friendName;
    @BindView(R.id.scroll_down_btn)
    ImageButton scrollDownBtn;
    @BindView(R.id.chat_bg_img)
    ImageView chatBgImg;
    @BindView(R.id.circleImageView2)
    CircleImageView friendProfilePic;
    @BindView(R.id.add_media_layout)
    ConstraintLayout mediaLayout;
    @BindView(R.id.Coordinatorview)
    View activityRootView;
    @BindView(R.id.editTextMessage)
    GifSupportEditText gifSupportEditText;
    @BindView(R.id.imageViewColorChange)
    ImageView colorBtn;
    @BindView(R.id.encryption_layout)
    CardView encryptionLayout;
    @BindView(R.id.reply_message_layout)
    ConstraintLayout replyMessageLayout;
    @BindView(R.id.prof_status_tv)
    TextView profileStatusTv;
    @BindView(R.id.audio_video_group)
    Group audioVideoGroup;
    @BindView(R.id.premium_profile_img)
    ImageView premiumImage;
    @BindView(R.id.frame)
    FrameLayout audioRecordFrameLayout;
    boolean replyMessageSelected = false;
    /**
     * Static, so every instance of this activity shares one value. The most recently created
     * instance with extras overwrites it.
     */
    private static volatile String friendJID;
    private static volatile boolean isGroupChat;
    CommunityChatAdapter chatMessagesAdapter;
    RecyclerView.LayoutManager mLayoutManager;

    ExecutorService executor;
    boolean isRecordingStarted;
    boolean isRecordingCompleted;
    ChatMessage selectedChatMessage = null;
    ChatMessage forwardedMessage = null;
    /**
     * -1 means no row is waiting to be highlighted after a reply jump.
     */
    int index = -1;
    boolean isTextMessage, isVideoMessage;
    Uri shareViaVideoUri;
    Uri shareViaImageUri;
    ArrayList<Uri> shareImageUriList;
    String shareLink;
    String shareText;
    boolean isRecordingLocked;
    boolean isFromShareViaPage, isMultiple;
    EmojiPopup emojiPopup;
    private AudioRecordView audioRecordView;
    private boolean currentTypingState = false;
    Handler handler = new Handler();
    boolean isReplyMessageClicked = false;
    boolean recyclerviewScrollChanged = false;
    boolean isChatWithCompany = false;
    String companyID;
    boolean isFromFilter, isFromForwardPage;
    int isBlocked;
    PrefManager prefManager;
    FragmentManager fragmentManager;
    Drawable colorChangeIconDrawable;
    int audioFrameLayoutBgColor;
    private long time;
    String userSelectedLanguage = "";
    String lastUploadedFilePath = null;
    boolean isPremiumUser = false;
    String friendProfilePicUrl = null;
    String friendNameString;
    String relationshipstatus;
    String filterString = "";
    String wallpaper = "OCCUPATION";
    String colorCode = "DEFAULT";
    String friend_status = "friend";
    SharedPreferences pref = null;
    SharedPreferences.Editor editor = null;
    ArrayList<String> themeUrls = new ArrayList<>();
    /**
     * Delay in milliseconds after the last keystroke before stoppedTypingNotifier runs.
     */
    long TypingInterval = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        applyLanguage();
        // Dark mode is applied before setContentView so the layout inflates with the right night
        // resources. The same check also picks the colour-change icon and the record bar colour
        // used below.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            colorChangeIconDrawable = getResources().getDrawable(R.drawable.chat_color_change);
            audioFrameLayoutBgColor = getResources().getColor(R.color.darkmode_card_background);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            colorChangeIconDrawable = getResources().getDrawable(R.drawable.chat_color_normal);
            audioFrameLayoutBgColor = getResources().getColor(R.color.card_background);
        }
        // The emoji provider is installed before the layout is inflated, so the emoji-capable
        // input view can render emoji.
        EmojiManager.install(new IosEmojiProvider());
        setContentView(R.layout.activity_community);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        colorBtn.setImageDrawable(colorChangeIconDrawable);
        audioRecordFrameLayout.setBackgroundColor(audioFrameLayoutBgColor);
        pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = pref.edit();
        executor = Executors.newFixedThreadPool(30);

        isRecordingCompleted = true;
        isRecordingLocked = false;
        audioRecordView = (AudioRecordView) findViewById(R.id.recordingView);
        audioRecordView.setRecordingListener(this);
        userSelectedLanguage = prefManager.getPreferredTranslationLanguageCommonName();

        setListener();
        ChatWallChange();
        gifSupportEditText.setKeyBoardInputCallbackListener(this::onCommitContent);
        emojiPopup = EmojiPopup.Builder.fromRootView(activityRootView).build(gifSupportEditText);
        // Extras are read only on a fresh start. On recreation nothing is re-sent, because
        // isFromShareViaPage and the other flags stay false. friendJID keeps its static value from
        // the earlier instance.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                friendJID = extras.getString("friendJID");
                if (friendJID == null) {
                    Intent intent = new Intent(CommunityChatActivity.this, NavigationActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
                isGroupChat = extras.getBoolean("isGroupChat", false);
                if (extras.containsKey("isChatWithCompany")) {
                    isChatWithCompany = extras.getBoolean("isChatWithCompany");
                }
                if (isChatWithCompany) {
                    companyID = extras.getString("companyID");
                }
                // isBlocked and isOnline are int flags where only 1 counts as set. A missing key
                // reads as 0.
                isBlocked = extras.getInt("isBlocked", 0);
                int isOnline = extras.getInt("isOnline", 0);
                if (isOnline == 1) {
                    profileStatusTv.setText(getString(R.string.online));
                }

                // Only a one-to-one chat with an unblocked user, a known JID and no
                // "citizenchatsupport" in the JID keeps "friend". Only that case shows the
                // audio/video call buttons.
                if (isGroupChat || isBlocked == 1 || friendJID == null || friendJID.contains("citizenchatsupport")) {
                    friend_status = "not friend";
                } else {
                    audioVideoGroup.setVisibility(View.VISIBLE);
                }
                friendNameString = extras.getString("userName");
                friendName.setText(friendNameString);
                friendProfilePicUrl = extras.getString("profilepic");
                RemoteImage.loadCenterInsideProfilePic(this,friendProfilePic,friendNameString,friendProfilePicUrl);
                isFromFilter = extras.getBoolean("isFromFilter", false);
                isFromForwardPage = extras.getBoolean("isFromForwardPage", false);
                isFromShareViaPage = extras.getBoolean("isFromShareViaPage", false);
                isPremiumUser = extras.getBoolean("isPremiumUser", false);
                relationshipstatus = extras.getString("relationstatus");
                if (isPremiumUser) {
                    premiumImage.setVisibility(View.VISIBLE);
                } else {
                    premiumImage.setVisibility(View.GONE);
                }

                if (isFromShareViaPage) {
                    isMultiple = extras.getBoolean("isMultiple", false);
                    if (isMultiple) {
                        shareImageUriList = getIntent().getParcelableArrayListExtra("multipleImage");
                    } else {
                        isTextMessage = extras.getBoolean("isShareText", false);
                        if (isTextMessage) {
                            shareText = extras.getString("shareText");
                        } else {
                            isVideoMessage = extras.getBoolean("isVideo", false);
                            if (isVideoMessage) {
                                // videoUri must be present whenever isVideo is true, because
                                // Uri.parse throws on null. The same applies to imageUri on the
                                // image path.
                                shareViaVideoUri = Uri.parse(extras.getString("videoUri"));
                            } else {
                                shareViaImageUri = Uri.parse(extras.getString("imageUri"));
                                if (extras.getString("shareLink") != null) {
                                    shareLink = extras.getString("shareLink");
                                }
                            }
                        }
                    }
                }
                // chatMessage carries a ChatMessage serialised as JSON. It is decoded back with
                // Gson.
                if (isFromFilter) {
                    String chatMessage = extras.getString("chatMessage");
                    Gson gson = new Gson();
                    selectedChatMessage = gson.fromJson(chatMessage, ChatMessage.class);
                }
                if (isFromForwardPage) {
                    String chatMessage = extras.getString("chatMessage");
                    Gson gson = new Gson();
                    forwardedMessage = gson.fromJson(chatMessage, ChatMessage.class);
                }
                filterString = extras.getString("filterString", "");
                prefManager.setCurrentlyOpenedUser(friendJID);
            }
        }
        // The emoji size of 30 dp is converted to pixels for the current screen density.
        gifSupportEditText.setEmojiSize((int) dpToPx(30f));
        // While the emoji popup is showing, a tap on the field goes through emojiButtonClicked,
        // the same toggle as the emoji button.
        gifSupportEditText.setOnClickListener(v -> {
            if (emojiPopup.isShowing()) {
                emojiButtonClicked();
            }
        });
        // Gaining focus follows the same rule as a tap.
        gifSupportEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (v.isFocused()) {
                if (emojiPopup.isShowing()) {
                    emojiButtonClicked();
                }
            }
        });
        int unreadCount = ChatModel.get(getApplicationContext()).getPersonalChatUnreadCount();
        System.out.println("unread" + unreadCount);


        // This second guard also covers a recreated activity and the literal string "null". Both
        // leave through NavigationActivity with the task cleared.
        if (friendJID == null || friendJID.equals("null")) {
            Intent intent = new Intent(CommunityChatActivity.this, NavigationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            // Group chats have no single online status, so the status line is cleared.
            if (isGroupChat) {
                profileStatusTv.setText("");
            }
            ChatMessagesDAO.get(getApplicationContext()).initializeFileStatus();
            chatMessagesAdapter = new CommunityChatAdapter(CommunityChatActivity.this, friendJID, this, isFromFilter, filterString);
            chatMessagesAdapter.setmOnInformRecyclerViewToScrollDownListener(this);
            mLayoutManager = new LinearLayoutManager(getApplicationContext());
            chatRecyclerview.setLayoutManager(mLayoutManager);
            chatRecyclerview.setItemAnimator(new DefaultItemAnimator());
            chatRecyclerview.setAdapter(chatMessagesAdapter);
            chatRecyclerview.setCacheManager(CacheManager.DEFAULT);
            // Toro waits this many milliseconds before starting each player. Every player gets the
            // same 500 ms delay.
            chatRecyclerview.setPlayerDispatcher(param -> 500);
            chatMessagesAdapter.informRecyclerViewToScrollDown();

            // The encryption banner shows only when the adapter starts with no messages.
            if (chatMessagesAdapter.getItemCount() == 0) {
                encryptionLayout.setVisibility(View.VISIBLE);
            } else {
                encryptionLayout.setVisibility(View.GONE);
            }

            chatRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // A positive dy means scrolling toward newer messages, which hides the button.
                    // Scrolling back shows it only after the user has dragged at least once.
                    // Nothing here clears that flag again.
                    if (dy > 0) {
                        scrollDownBtn.setVisibility(View.GONE);
                    } else {
                        if (recyclerviewScrollChanged) {
                            scrollDownBtn.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_DRAGGING:

                            recyclerviewScrollChanged = true;
                            break;

                        case RecyclerView.SCROLL_STATE_IDLE:

                            // briefly highlight the message scrolled to from a reply
                            if (index != -1) {
                                if (isReplyMessageClicked) {
                                    isReplyMessageClicked = false;
                                    // The target row may not be laid out yet, so its holder can be
                                    // null. It is looked up again after 500 ms because the row may
                                    // have been recycled. index returns to -1 only when the
                                    // highlight was applied.
                                    if (chatRecyclerview.findViewHolderForAdapterPosition(index) != null) {
                                        chatRecyclerview.findViewHolderForAdapterPosition(index).itemView.setBackgroundColor(getResources().getColor(R.color.transparent_home_bg_end));
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {

                                                if (chatRecyclerview.findViewHolderForAdapterPosition(index) != null) {
                                                    chatRecyclerview.findViewHolderForAdapterPosition(index).itemView.setBackgroundColor(Color.TRANSPARENT);
                                                }
                                                index = -1;
                                            }
                                        }, 500);

                                    }

                                }
                            }

                            break;

                        case RecyclerView.SCROLL_STATE_SETTLING:

                            return;
                    }
                }
            });
            KeyboardUtil.setKeyboardVisibilityListener(this, this);
            boolean isFromForwardPage = this.isFromForwardPage;
            // Shared content is sent as soon as the chat opens. Text wins over video, and video
            // wins over images. With isMultiple both flags stay false, so that case also reaches
            // sendShareViaImage.
            if (isFromShareViaPage) {
                if (isTextMessage) {
                    sendTextMessage(shareText);
                } else if (isVideoMessage) {
                    uploadMediaFile(new File(getPath(getApplicationContext(),
                            shareViaVideoUri)), FileTypes.FILE_TYPES.GALLERY_VIDEO);
                } else {
                    sendShareViaImage();
                }
            }

            // Typing notifications are sent only in one-to-one chats.
            if (!isGroupChat) {


                gifSupportEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        mediaLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Composing is sent once per typing burst. Each non-empty edit pushes
                        // stoppedTypingNotifier back by TypingInterval. For example, with the 1000
                        // ms interval, keys at 0 ms and 600 ms make it run at 1600 ms. Edits that
                        // leave the field empty do not reschedule it.
                        if (editable.length() > 0) {
                            if (!currentTypingState) {
                                currentTypingState = true;
                                ChatState state = currentTypingState ? ChatState.composing : ChatState.paused;
                                ChatRoomService.sendIsComposing(friendJID, state, userSelectedLanguage);
                            }
                            handler.removeCallbacks(stoppedTypingNotifier);
                            handler.postDelayed(stoppedTypingNotifier, TypingInterval);
                        }
                    }
                });
            }
            updateDraftMessage();
        }
    }

    /**
     * A stored draft is restored only when it is non-empty.
     */
    private void updateDraftMessage() {
        Chat chat = ChatModel.get(getApplicationContext()).getChat(friendJID);
        if (chat == null) {
            return;
        }
        if (chat != null && chat.getDraftMessage() != null && chat.getDraftMessage().length() > 0) {
            gifSupportEditText.setText(chat.getDraftMessage());
        }
        // Color.parseColor throws on an unrecognised format. The stored code is rewritten with its
        // alpha channel and in lower case, so "#FF0000" becomes "#ffff0000".
        if (chat.getColorCode() != null && !chat.getColorCode().equals("DEFAULT")) {
            if (chat != null) {
                int mColor = Color.parseColor(chat.getColorCode());
                gifSupportEditText.setTextColor(mColor);
                colorCode = "#" + Integer.toHexString(mColor);
            }
        }
    }

    Target<Drawable> target;

    /**
     * Each call builds a new target and keeps the latest one in the field. The loaded drawable
     * becomes the window background.
     */
    public Target<Drawable> getTarget() {
        target = new SimpleTarget<Drawable>() {

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getWindow().setBackgroundDrawable(resource);
            }
        };
        return target;
    }

    /**
     * The wallpaper arrives in the "OCCUPATION" extra. A missing value, or the word OCCUPATION in
     * any case, selects the default background. In dark mode that default is a flat page colour
     * instead of the chat_bg image.
     */
    private void ChatWallChange() {

        String wall = getIntent().getStringExtra("OCCUPATION");
        if (wall != null && !wall.equalsIgnoreCase("OCCUPATION")) {
            wallpaper = getIntent().getStringExtra("OCCUPATION");
            // URLs containing ".gif" load into the visible chatBgImg view. Any other URL becomes
            // the window background through getTarget.
            if (wallpaper.contains(".gif")) {
                RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(1));
                chatBgImg.setVisibility(View.VISIBLE);
                GlideApp.with(this).load(wallpaper).apply(options).centerCrop().into(chatBgImg);
            } else {
                GlideApp.with(this).load(wallpaper).centerCrop().into(getTarget());
            }
        } else {
            chatBgImg.setVisibility(View.VISIBLE);
            if (prefManager.getDarkModeStatus().equals("on")) {
                chatBgImg.setBackgroundColor(getResources().getColor(R.color.page_background));
            } else {
                GlideApp.with(this).load(getResources().getDrawable(R.drawable.chat_bg)).centerCrop().into(chatBgImg);
            }
        }
    }

    /**
     * On success the raw URL array is saved to preferences and each URL is appended to themeUrls.
     * Repeated calls append duplicates. Without chatBgsUrl, and on failure, nothing changes.
     */
    private void fetchThemes() {
        ApiService.getInstance().getThemeUrls("https://backend.example/api/cc-user/getThemeUrl",
                new BasicResponseCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        try {
                            if (jsonObject.has("chatBgsUrl")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("chatBgsUrl");
                                prefManager.setChatWallURls(jsonArray.toString());
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    themeUrls.add(jsonArray.getString(i));
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Exception exception) {

                    }
                });
    }

    private void setListener() {
        audioRecordView.getAttachmentView().setOnClickListener(v -> {
            openMediaSelection();
        });
        audioRecordView.getImageViewEmojiView().setOnClickListener(v -> emojiButtonClicked());
        audioRecordView.getImageViewCamera().setOnClickListener(v -> {
            sendMedia();
        });
        audioRecordView.getImageViewVideo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoButtonClicked();
            }
        });
        audioRecordView.getSendView().setOnClickListener(v -> {
            // Text is trimmed first, so whitespace-only input is not sent. The field is cleared
            // either way.
            String chatMessageText = gifSupportEditText.getText().toString().trim();
            audioRecordView.getMessageView().setText("");
            if (chatMessageText.length() > 0) {
                sendMessage(chatMessageText, friendJID, replyMessageSelected, colorCode);
                // After a send the reply preview is hidden and reply mode ends, so the next
                // message is not sent as a reply.
                replyMessageLayout.setVisibility(View.GONE);
                replyMessageSelected = false;
            }
        });
    }

    /**
     * A new recording is ignored until the previous one has completed. isRecordingCompleted starts
     * true, so the first press proceeds.
     */
    @Override
    public void onRecordingStarted() {
        if (!isRecordingCompleted) {
            return;
        }
        isRecordingStarted = false;
        lastUploadedFilePath = null;
        Dexter.withActivity(CommunityChatActivity.this)
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // Recording starts only when storage and microphone permissions are all
                        // granted. Any denial does nothing.
                        if (report.areAllPermissionsGranted()) {
                            initializeFileConfigs();
                            // The start time is in whole seconds since the epoch.
                            time = System.currentTimeMillis() / 1000;
                            StartRecording();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                                   PermissionToken token) {
                        // The request always continues, so the system dialog is shown again.
                        token.continuePermissionRequest();
                    }
                }).check();
    }


}
