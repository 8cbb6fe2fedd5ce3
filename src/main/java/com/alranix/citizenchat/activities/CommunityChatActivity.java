package com.alranix.citizenchat.activities;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.request.target.Target;
import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.CommunityChatAdapter;
import com.alranix.citizenchat.alerts.AcronymDialogAlert;
import com.alranix.citizenchat.alerts.ChatColorChangeDialog;
import com.alranix.citizenchat.alerts.MessageSelectedAlert;
import com.alranix.citizenchat.alerts.TranslationDialogAlert;
import com.alranix.citizenchat.fragments.MobileMyCompanyProfileFragment;
import com.alranix.citizenchat.fragments.MyProfileFragment;
import com.alranix.citizenchat.helpers.GifSupportEditText;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.services.ChatRoomService;
import com.alranix.citizenchat.utils.KeyboardUtil;
import com.alranix.citizenchat.xmpp.RoosterConnectionListener;
import com.vanniktech.emoji.EmojiPopup;

import de.hdodenhof.circleimageview.CircleImageView;
import im.ene.toro.widget.Container;
import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smackx.chatstates.ChatState;

/**
 * Chat screen for community chat rooms. Declares the view bindings, media and
 * upload state, and the typing notifier.
 */
public class CommunityChatActivity extends AppCompatActivity implements AudioRecordView.RecordingListener,
        AcronymDialogAlert.TranslateSendListener, TranslationDialogAlert.TranslateSendListener,
        CommunityChatAdapter.ItemClickListeners, CommunityChatAdapter.OnInformRecyclerViewToScrollDownListener,
        KeyboardUtil.KeyboardVisibilityListener, RoosterConnectionListener,
        GifSupportEditText.KeyBoardInputCallbackListener, ChatColorChangeDialog.ColorChangeListener {
    public static final String TAG = MainActivity.class.getSimpleName();
    /**
     * 1024 * 1024 * 100 = 104,857,600 bytes (100 MiB). This still fits in an int, but raising the
     * factor past about 2047 would overflow.
     */
    static final int MAX_FILE_SIZE = 1024 * 1024 * 100;
    /**
     * Request codes 13, 15, 111, 112, 122 and the instance codes 0 and 1 must all stay distinct,
     * or results and permission callbacks would be routed to the wrong handler.
     */
    private static final int IMAGE_DOWNLOAD_REQUEST = 13;
    private static final int LOCATION_SHARE_REQUEST = 15;
    private static final String LOGTAG = "ChatViewActivity";
    /**
     * 6 h * 3600 s * 1000 ms = 21,600,000 ms. The value is a long, but the literal itself fits in
     * an int.
     */
    public static final long SYNC_GAP = 21600000;//6 hrs
    /**
     * Static, so the value is shared across instances and outlives a single activity object.
     */
    private static int firstVisibleInListview;
    private static int REQUEST_AUDIO_PERMISSION_RESULT = 111;
    private static int REQUEST_VIDEO_PERMISSION_RESULT = 112;
    /**
     * Static, so every instance of this activity shares one value, and the last screen to write it
     * wins. Volatile makes writes visible to other threads without locking.
     */
    private static volatile String friendJID;
    private static volatile boolean isGroupChat;
    private static int PICK_CONTACT = 122;
    private static final String FROM_ACTIVITY = "FROM_ACTIVITY";
    String themeUrl = "", roomID;
    ArrayList<String> themeUrls = new ArrayList<>();
    /**
     * ButterKnife only fills these fields after binding, so they are null before that. Bound
     * fields cannot be private or static.
     */
    @BindView(R.id.enableDisable)
    ConstraintLayout enableDisableBack;
    boolean replyMessageSelected = false;
    int index = -1;
    int adaptorPosition;
    boolean isFromForwardPage;
    boolean isFromFilter;
    boolean isFromShareViaPage;
    ArrayList<Uri> shareImageUriList;
    String companyID;
    EventBus bus;
    @BindView(R.id.encryption_layout)
    CardView encryptionLayout;
    @BindView(R.id.send_layout)
    ConstraintLayout sendLayout;
    boolean isRecordingCompleted, isRecordingStarted, isRecordingLocked;
    private String userChoosenTask;
    String calltype;
    @BindView(R.id.Coordinatorview)
    View activityRootView;
    String relationshipstatus;
    Drawable colorChangeIconDrawable;
    private AudioRecordView audioRecordView;
    @BindView(R.id.relationstatus_img)
    ImageView relationstatusicon;

    @BindView(R.id.file_upload_layout)
    ConstraintLayout fileUploadLayout;
    @BindView(R.id.frame)
    FrameLayout audioRecordFrameLayout;
    int audioFrameLayoutBgColor;
    @BindView(R.id.prof_name_tv)
    TextView friendName;
    @BindView(R.id.calls_layout)
    ConstraintLayout callsLayout;
    /**
     * The null defaults here mark "nothing selected or loaded yet".
     */
    String friendProfilePicUrl = null;
    ChatMessage selectedChatMessage = null;
    ChatMessage forwardedMessage = null;
    ChatColorChangeDialog chatColorChangeDialog;
    File file = null;
    @BindView(R.id.reply_message_tv)
    TextView replyText;
    @BindView(R.id.reply_sender_name_tv)
    TextView replySenderName;
    @BindView(R.id.reply_imageview)
    ImageView replyImage;
    @BindView(R.id.reply_message_layout)
    ConstraintLayout replyMessageLayout;
    @BindView(R.id.circleImageView2)
    CircleImageView friendProfilePic;
    @BindView(R.id.scroll_down_btn)
    ImageButton scrollDownBtn;
    @BindView(R.id.camera_btn)
    ImageButton cameraButton;
    @BindView(R.id.send_btn)
    ImageButton sendButton;
    @BindView(R.id.record_video_btn)
    ImageButton videoRecordButton;
    @BindView(R.id.attach_btn)
    ImageButton moreBtn;
    @BindView(R.id.translate_btn)
    ImageButton translateBtn;
    @BindView(R.id.imageViewVideo)
    ImageView imgVideo;
    @BindView(R.id.imageViewCamera)
    ImageView imgCam;
    @BindView(R.id.imageViewColorChange)
    ImageView colorBtn;
    @BindView(R.id.audio_video_group)
    Group audioVideoGroup;
    @BindView(R.id.emoji_btn)
    ImageView emojiImageView;
    @BindView(R.id.keyboard_container)
    FrameLayout emojiLayout;
    @BindView(R.id.editTextMessage)
    GifSupportEditText gifSupportEditText;
    @BindView(R.id.chat_recyclerview)
    Container chatRecyclerview;
    @BindView(R.id.chat_bg_img)
    ImageView chatBgImg;
    @BindView(R.id.media_mic_btn)
    ImageView micBtn;

    @BindView(R.id.add_media_layout)
    ConstraintLayout mediaLayout;
    @BindView(R.id.loader_layout)
    ConstraintLayout loaderLayout;

    @BindView(R.id.group_invitation_layout)
    ConstraintLayout groupInvitationLayout;
    @BindView(R.id.reject_invitation)
    ImageView rejectInvitation;
    @BindView(R.id.accept_invitation)
    ImageView acceptInvitation;
    @BindView(R.id.invitation_spin_kit)
    SpinKitView invitationSpinKit;
    @BindView(R.id.premium_profile_img)
    ImageView premiumImage;
    @BindView(R.id.record_media_layout)
    ConstraintLayout videoAudioRecordLayout;
    @BindView(R.id.exchange_next)
    ImageView exchange_next;

    @BindView(R.id.uploaded_percentage_tv)
    TextView uploadPercentageTv;
    @BindView(R.id.upload_progress)
    RoundCornerProgressBar uploadProgress;
    @BindView(R.id.prof_status_tv)
    TextView profileStatusTv;
    String connectionStatus;
    String shareText, shareLink;
    int isBlocked;
    boolean isPremiumUser = false, isJoinedToGroup = false, emojiKeyboardOpened = false;
    String filterString = "";
    /**
     * These are non-final instance fields, unlike the static request codes above.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    Bitmap bm = null;
    SharedPreferences pref = null;
    SharedPreferences.Editor editor = null;
    PrefManager prefManager;
    com.alranix.citizenchat.models.Group group;
    CommunityChatAdapter chatMessagesAdapter;
    FragmentManager fragmentManager;
    RecyclerView.LayoutManager mLayoutManager;
    Target<Drawable> target;
    MediaRecorder recorder;
    Uri imageUri;
    /**
     * These defaults apply until real values are loaded: friend status "friend", wallpaper
     * "OCCUPATION" and colour "DEFAULT".
     */
    String friendNameString, friend_status = "friend";
    String wallpaper = "OCCUPATION";
    String colorCode = "DEFAULT";
    private long time;
    private Parcelable recyclerViewState;
    boolean isImageMessage, isTextMessage, isVideoMessage, isMultiple, isColorCodeUpdated = false;
    /**
     * Value is 1000 ms, which is one second.
     */
    long TypingInterval = 1000;
    long last_text_edit = 0;
    /**
     * Built during construction, so it binds to the constructing thread's Looper. Activities are
     * constructed on the main thread, so posted runnables run there.
     */
    Handler handler = new Handler();
    MobileMyCompanyProfileFragment mobileMyCompanyProfileFragment;
    MyProfileFragment myProfileFragment;
    boolean isChatWithCompany = false;
    private boolean currentTypingState = false;
    boolean isReplyMessageClicked = false;
    ExecutorService executor;
    /**
     * This clears the typing flag before choosing the state, so it always sends ChatState.paused.
     * It sends to the shared static friendJID.
     */
    private Runnable stoppedTypingNotifier = new Runnable() {
        @Override
        public void run() {
            currentTypingState = false;
            ChatState state = currentTypingState ? ChatState.composing : ChatState.paused;
            // userSelectedLanguage is still "" here until a language is assigned.
            ChatRoomService.sendIsComposing(friendJID, state, userSelectedLanguage);
        }
    };
    /**
     * All upload-in-progress flags start false, so no upload is considered active at creation.
     */
    boolean isImageUploading = false;
    File recordedVideo = null, galleryVideo = null;
    boolean isVideoUploading = false;
    String lastUploadedFilePath = null;
    File destination;
    File rootPath;
    int duration = 0;
    File recordedAudio = null, galleryAudio = null;
    boolean isAudioUploading = false;
    int pdfPageCount;
    Bitmap pdfBitmap;
    int pdfSize;
    ArrayList<String> docPaths = null, photoPaths = null;
    boolean isPdfUploading = false, isGalleyAudioUploading = false, isDocumentUploading = false;
    File selectedDocument = null;
    String selectedDocumentName = "";
    MessageSelectedAlert messageSelectedAlert;
    ChatMessage longPressClickedMessage;
    ChatMessage downloadMessageData;
    File photo;
    boolean recyclerviewScrollChanged = false;
    Uri shareViaImageUri, shareViaVideoUri;
    String userSelectedLanguage = "";
    View checkBoxView;
    /**
     * Defaults to true until changed.
     */
    boolean deleteMediaFromMobile = true;
    EmojiPopup emojiPopup;

}
