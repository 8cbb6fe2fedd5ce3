/*
 * Runs the chat screen for a community room. It reads the room JID and display options from the
 * launch extras, binds the room's stored messages to a CommunityChatAdapter, and sends text,
 * replies, locations, contacts, YouTube links and media to the room through ChatRoomService. Media
 * takes one path: addFileMessageToDB writes a pending message row, ImageCompressionAsyncTask
 * usually shrinks images, and a ChatFileUploadService runnable is queued on a fixed thread pool.
 * Live updates arrive as EventBus events, registered in onResume and unregistered in onPause and
 * onDestroy; most handlers compare the event's JID with the static friendJID and then change views
 * through runOnUiThread. Because friendJID and isGroupChat are static and shared by every
 * instance, onResume copies the per-instance ownFriendJID back before anything reads it.
 */
package com.alranix.citizenchat.activities;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.RawContacts;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.ChatImageSliderAdaptor;
import com.alranix.citizenchat.adapters.CommunityChatAdapter;
import com.alranix.citizenchat.alerts.AcronymDialogAlert;
import com.alranix.citizenchat.alerts.ChatColorChangeDialog;
import com.alranix.citizenchat.alerts.CommunityGuidlineDialog;
import com.alranix.citizenchat.alerts.CommunityReportDialog;
import com.alranix.citizenchat.alerts.MessageSelectedAlert;
import com.alranix.citizenchat.alerts.ProfileBasicInfoDialog;
import com.alranix.citizenchat.alerts.TranslationDialogAlert;
import com.alranix.citizenchat.alerts.TranslationResultAlert;
import com.alranix.citizenchat.alerts.VideoPlayerDialog;
import com.alranix.citizenchat.alerts.YoutubeDialogPlayer;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.app.NotificationMessageHolder;
import com.alranix.citizenchat.events.AddedBackToGroupEvent;
import com.alranix.citizenchat.events.AudioRecordedEvent;
import com.alranix.citizenchat.events.ChatPageOpenReadEvent;
import com.alranix.citizenchat.events.DeleteMessageEvent;
import com.alranix.citizenchat.events.FileDownloadProgressEvent;
import com.alranix.citizenchat.events.FileDownloadProgressMessageEvent;
import com.alranix.citizenchat.events.FileDownloadedEvent;
import com.alranix.citizenchat.events.FileUploadProgressMessageEvent;
import com.alranix.citizenchat.events.FileUploadSuccessEvent;
import com.alranix.citizenchat.events.IsTypingStatus;
import com.alranix.citizenchat.events.NewMessageAdded;
import com.alranix.citizenchat.events.RemovedFromGroupEvent;
import com.alranix.citizenchat.events.SetUserStatus;
import com.alranix.citizenchat.events.UpdateDeliveryStatus;
import com.alranix.citizenchat.events.VideoRecordedEvent;
import com.alranix.citizenchat.filepicker.FilePickerBuilder;
import com.alranix.citizenchat.fragments.MobileMyCompanyProfileFragment;
import com.alranix.citizenchat.fragments.MyProfileFragment;
import com.alranix.citizenchat.helpers.GifSupportEditText;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatMessagesDAO;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.GroupModel;
import com.alranix.citizenchat.models.Offer;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.services.ChatFileUploadService;
import com.alranix.citizenchat.services.ChatRoomService;
import com.alranix.citizenchat.services.PRdownloaderService;
import com.alranix.citizenchat.utils.CCEnums;
import com.alranix.citizenchat.utils.FileTypes.FILE_TYPES;
import com.alranix.citizenchat.utils.FileTypes;
import com.alranix.citizenchat.utils.KeyboardUtil;
import com.alranix.citizenchat.utils.RealPathUtils;
import com.alranix.citizenchat.utils.UNREADCOUNT;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.CommunityMucManager;
import com.alranix.citizenchat.xmpp.RoosterConnectionListener;
import com.alranix.citizenchat.xmpp.RoosterConnectionService;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.downloader.PRDownloader;
import com.downloader.Status;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.EmojiPopup;
import com.vanniktech.emoji.ios.IosEmojiProvider;

import de.hdodenhof.circleimageview.CircleImageView;

import id.zelory.compressor.Compressor;

import im.ene.toro.CacheManager;
import im.ene.toro.widget.Container;

import io.github.lizhangqu.coreprogress.ProgressHelper;
import io.github.lizhangqu.coreprogress.ProgressUIListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

/**
 * Chat screen for community chat rooms. Declares the view bindings, media and
 * upload state, and the typing notifier.
 */
public class CommunityChatActivity extends AppCompatActivity implements AudioRecordView.RecordingListener,
        AcronymDialogAlert.TranslateSendListener, TranslationDialogAlert.TranslateSendListener,
        CommunityChatAdapter.ItemClickListeners, CommunityChatAdapter.OnInformRecyclerViewToScrollDownListener,
        KeyboardUtil.KeyboardVisibilityListener, RoosterConnectionListener,
        GifSupportEditText.KeyBoardInputCallbackListener, ChatColorChangeDialog.ColorChangeListener {
    /**
     * Log tag used by isStoragePermissionGranted and by the debug line in redirectToAudioCallPage.
     * Its value is MainActivity's simple name, not this class's.
     */
    public static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Size limit for shared gallery videos: 1024 × 1024 × 100 = 104,857,600 bytes (100 MiB).
     * onMultiSelectPhotosFromGalleryResult writes the same figure as a literal, both in its check
     * and in its size error toast.
     */
    static final int MAX_FILE_SIZE = 1024 * 1024 * 100;
    /**
     * Request code for the storage permission that isStoragePermissionGranted asks for. When it is
     * granted, onRequestPermissionsResult retries the download for downloadMessageData at
     * adaptorPosition.
     */
    private static final int IMAGE_DOWNLOAD_REQUEST = 13;
    /**
     * Request code for LocationShareActivity. Its result must carry latitude and longitude extras,
     * which onActivityResult passes to shareLocation.
     */
    private static final int LOCATION_SHARE_REQUEST = 15;
    private static final String LOGTAG = "ChatViewActivity";
    public static final long SYNC_GAP = 21600000;//6 hrs
    private static int firstVisibleInListview;
    /**
     * Permission request code whose grant leads straight to redirectToAudioCallPage in
     * onRequestPermissionsResult. A denial or an empty result only shows a toast.
     */
    static int REQUEST_AUDIO_PERMISSION_RESULT = 111;
    /**
     * Permission request code for the video call. onRequestPermissionsResult only reacts to a
     * denial or an empty result, with a toast.
     */
    private static int REQUEST_VIDEO_PERMISSION_RESULT = 112;
    /**
     * Room JID this screen talks to. It is static, so opening another instance overwrites it for
     * all of them. It is volatile, so background threads such as the join thread in sendMessage
     * and the async tasks see the latest write. Sends, event filters and server calls all read it.
     */
    private static volatile String friendJID;
    /**
     * The JID this screen was opened for, written back to friendJID when the screen resumes.
     */
    private String ownFriendJID;

    /**
     * Whether the open JID is a group room, read from the "isGroupChat" extra with false as the
     * default. Like friendJID it is static. It gates the typing indicator, the call buttons, the
     * presence subscription and the group branch of onResume.
     */
    private static volatile boolean isGroupChat;
    /**
     * Activity result code for the phone contact picker started by contactPickClicked.
     * onActivityResult reads the number, display name and photo URI from the returned row.
     */
    private static int PICK_CONTACT = 122;
    /**
     * Same text as the literal origin tag that every community send call to ChatRoomService here
     * passes.
     */
    private static final String FROM_ACTIVITY = "FROM_ACTIVITY";
    /**
     * roomID holds the six-digit number GenerateRandomNumber makes for each outgoing audio call.
     */
    String themeUrl = "", roomID;
    /**
     * Filled by fetchThemes with each background URL the server returns. Every call appends, so
     * repeated calls keep the older entries.
     */
    ArrayList<String> themeUrls = new ArrayList<>();
    @BindView(R.id.enableDisable)
    ConstraintLayout enableDisableBack;
    /**
     * True while a reply preview is showing. sendMessage then reads the stanza ID of
     * longPressClickedMessage as the reply target, so that field must still hold the message
     * chosen in the menu. Closing the preview or sending a message clears the flag.
     */
    boolean replyMessageSelected = false;
    /**
     * Adapter position of the message a tapped reply points to, or -1 for none.
     * onReplyMessageClicked sets it and scrolls. The scroll listener highlights that row once
     * scrolling goes idle and resets it to -1 500 ms later.
     */
    int index = -1;
    /**
     * Position of the row last long-pressed or sent to download. The delete dialog and the storage
     * permission retry both reuse it, so a later long press changes the target of a flow that is
     * still open.
     */
    int adaptorPosition;
    boolean isFromForwardPage;
    boolean isFromFilter;
    boolean isFromShareViaPage;
    /**
     * Images shared from another app in one go; sendShareViaImage sends at most the first 30.
     */
    ArrayList<Uri> shareImageUriList;
    String companyID;
    /**
     * Default EventBus instance, assigned and registered in onResume. onPause calls unregister on
     * it without a null check, which relies on the lifecycle running onResume first.
     */
    EventBus bus;
    @BindView(R.id.encryption_layout)
    CardView encryptionLayout;
    @BindView(R.id.send_layout)
    ConstraintLayout sendLayout;
    /**
     * Voice note state. onRecordingStarted proceeds only while isRecordingCompleted is true.
     * StartRecording sets isRecordingStarted about 200 ms after the press, and
     * onRecordingCompleted does nothing while isRecordingStarted is false, so a release inside
     * that delay is ignored. isRecordingLocked flips on each lock callback.
     */
    boolean isRecordingCompleted, isRecordingStarted, isRecordingLocked;
    /**
     * Compared in onRequestPermissionsResult, for request code 123, with the Take_Photo and
     * Choose_from_Library strings to choose cameraIntent or galleryIntent.
     */
    private String userChoosenTask;
    String calltype;
    @BindView(R.id.Coordinatorview)
    View activityRootView;
    String relationshipstatus;
    Drawable colorChangeIconDrawable;
    /**
     * Looked up with findViewById rather than bound by annotation. setListener attaches handlers
     * to its attachment, emoji, camera, video and send child views.
     */
    private AudioRecordView audioRecordView;
    @BindView(R.id.relationstatus_img)
    ImageView relationstatusicon;

    /**
     * Progress panel for the UploadingFile path: uploadFileToServer shows it and
     * hideFileUploadLayout hides it.
     */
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
     * From the "profilepic" extra. onResume reloads the avatar from the stored group only when
     * this value is non-null and differs from the group's picture.
     */
    String friendProfilePicUrl = null;
    /**
     * Message handed over as JSON when the screen is opened from a filter; onResume asks the
     * adapter to scroll to it.
     */
    ChatMessage selectedChatMessage = null;
    ChatMessage forwardedMessage = null;
    /**
     * Kept so a second tap on the colour button dismisses the open dialog instead of stacking
     * another one.
     */
    ChatColorChangeDialog chatColorChangeDialog;
    /**
     * Current voice recording file, created in StartRecording. The cancel and close paths delete
     * it, and onRecordingCompleted uploads its path.
     */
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
    /**
     * A RecyclerView subclass from the toro library that also manages inline video players for the
     * visible rows.
     */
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
    /**
     * 1 when the chat is blocked. onResume then hides the input bar, and subscription requests are
     * skipped. showAllInputLayouts sets it back to 0.
     */
    int isBlocked;
    /**
     * emojiKeyboardOpened mirrors whether the emoji popup is showing, and decides which icon
     * emojiButtonClicked draws next.
     */
    boolean isPremiumUser = false, isJoinedToGroup = false, emojiKeyboardOpened = false;
    /**
     * Filter text passed to the adapter; it is empty when the extra is absent.
     */
    String filterString = "";
    /**
     * Activity result codes for camera capture and for a single gallery pick. onActivityResult
     * tests SELECT_FILE first.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    /**
     * Gallery bitmap for the UploadingFile path, which uploads it only when imageUri is null.
     * initializeFileConfigs clears it.
     */
    Bitmap bm = null;
    /**
     * The private "MyPref" preferences and their editor, used to pass call details to the call
     * screens.
     */
    SharedPreferences pref = null;
    SharedPreferences.Editor editor = null;
    PrefManager prefManager;
    /**
     * First GroupModel entry for friendJID, found in onResume. Accepting, rejecting and the
     * membership check all read its group ID; checkGroupMemberStatus returns early while it is
     * null.
     */
    com.alranix.citizenchat.models.Group group;
    CommunityChatAdapter chatMessagesAdapter;
    FragmentManager fragmentManager;
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * Last Glide target built by getTarget; each call replaces it with a new one.
     */
    Target<Drawable> target;
    /**
     * Active MediaRecorder for voice notes. StartRecording creates it, and the completion, cancel
     * and close paths stop and release it.
     */
    MediaRecorder recorder;
    /**
     * Content URI the camera writes to, obtained from FileProvider. UploadingFile checks it before
     * anything else.
     */
    Uri imageUri;
    /**
     * Relation sent to the room details page. It is "friend" by default and "not friend" for
     * groups, blocked chats and JIDs holding the fixed support marker; checkFriendStatus replaces
     * it with the server's "data" value.
     */
    String friendNameString, friend_status = "friend";
    /**
     * The value "OCCUPATION" here means no wallpaper URL came in the intent; ChatWallChange
     * overwrites it with the extra when one does.
     */
    String wallpaper = "OCCUPATION";


    /**
     * Text colour sent with every text message. It is either "DEFAULT" or "#" plus the colour's
     * hex digits, as written by updateDraftMessage and onColorUpdated, and onDestroy saves it with
     * the draft.
     */
    String colorCode = "DEFAULT";
    /**
     * Recording start time in whole seconds; onRecordingCompleted uses it to measure the
     * recording's length.
     */
    private long time;
    /**
     * Layout manager state saved in onPause. onResume restores it so the list keeps its position
     * instead of jumping to the end.
     */
    private Parcelable recyclerViewState;
    boolean isImageMessage, isTextMessage, isVideoMessage, isMultiple, isColorCodeUpdated = false;
    /**
     * Quiet time in milliseconds after the last keystroke before stoppedTypingNotifier reports
     * that typing paused.
     */
    long TypingInterval = 1000;
    long last_text_edit = 0;
    /**
     * Created on the thread that builds the activity, the main thread, so the runnables posted to
     * it run on the UI thread. It schedules stoppedTypingNotifier.
     */
    Handler handler = new Handler();
    MobileMyCompanyProfileFragment mobileMyCompanyProfileFragment;
    MyProfileFragment myProfileFragment;
    boolean isChatWithCompany = false;
    /**
     * True from the first keystroke until the pause notice. It keeps the text watcher from sending
     * a composing state on every keystroke.
     */
    private boolean currentTypingState = false;
    boolean isReplyMessageClicked = false;
    /**
     * Shared pool of 30 threads, created in onCreate. It runs every upload and download runnable
     * started from this screen.
     */
    ExecutorService executor;
    /**
     * Sends the paused chat state once typing stops. Example: keystrokes at 0, 400 and 900 ms send
     * composing once, at 0. Each keystroke re-posts this runnable, so it runs at 1,900 ms.
     */
    private Runnable stoppedTypingNotifier = new Runnable() {
        @Override
        public void run() {
            currentTypingState = false;
            // currentTypingState was just cleared, so this always picks paused.
            ChatState state = currentTypingState ? ChatState.composing : ChatState.paused;
            ChatRoomService.sendIsComposing(friendJID, state, userSelectedLanguage);
        }
    };
    /**
     * Upload flags read by UploadingFile and by onBackPressed, which keeps a file reference only
     * while its flag is set. initializeFileConfigs clears most of them.
     */
    boolean isImageUploading = false;
    /**
     * recordedVideo and galleryVideo are also the files sendFileMessageToXMPPServer attaches for
     * REC_VIDEO and GALLERY_VIDEO messages.
     */
    File recordedVideo = null, galleryVideo = null;
    boolean isVideoUploading = false;
    /**
     * Path of the first recording handled after a reset to null. The recorded-media event handlers
     * skip an event carrying this path, so a repeated event does not upload twice.
     */
    String lastUploadedFilePath = null;
    File destination;

    /**
     * Public Music subfolder that voice notes are written to.
     */
    File rootPath = null;
    /**
     * Length in seconds of the last recorded or gallery media. It is passed to every upload
     * service, including those for images.
     */
    int duration = 0;
    File recordedAudio = null, galleryAudio = null;
    boolean isAudioUploading = false;
    /**
     * Page count of the last PDF given to generateImagePreviewForPDF. It is passed to every upload
     * service, so uploads that are not PDFs carry whatever value is left over.
     */
    int pdfPageCount;
    /**
     * 500 × 400 render of the first PDF page.
     */
    Bitmap pdfBitmap;
    int pdfSize;
    /**
     * Picker results: docPaths holds at most one document, and photoPaths up to 30 images or
     * videos.
     */
    ArrayList<String> docPaths = null, photoPaths = null;
    boolean isPdfUploading = false, isGalleyAudioUploading = false, isDocumentUploading = false;
    /**
     * Picked document; selectedDocumentName holds its path without the extension.
     */
    File selectedDocument = null;
    String selectedDocumentName = "";
    MessageSelectedAlert messageSelectedAlert;
    /**
     * Message the long-press menu was opened on. Reply, forward, delete, translate, copy and
     * report all read it.
     */
    ChatMessage longPressClickedMessage;
    /**
     * Message whose download waits for the storage permission; onRequestPermissionsResult retries
     * it.
     */
    ChatMessage downloadMessageData;
    /**
     * Camera photo file. sendFileMessageToXMPPServer also attaches it for IMAGE and GIF messages.
     */
    File photo;

    /**
     * True once the user drags the list; only then does scrolling up show the scroll-down button.
     * New messages, keyboard changes and the button itself reset it.
     */
    boolean recyclerviewScrollChanged = false;
    /**
     * Media URIs shared from another app, read from the launch extras.
     */
    Uri shareViaImageUri, shareViaVideoUri;
    /**
     * Name of the preferred translation language, sent with each typing state.
     */
    String userSelectedLanguage = "";
    View checkBoxView;
    /**
     * Whether deleting a message also deletes its local attachment file. It starts true and keeps
     * the last checkbox value across dialogs. It also applies when the dialog shows no checkbox.
     */
    boolean deleteMediaFromMobile = true;
    /**
     * Built in onCreate over activityRootView; emojiButtonClicked toggles it.
     */
    EmojiPopup emojiPopup;

    /**
     * Sets the locale and theme before inflating the layout, binds the views and reads the launch
     * extras. It then builds the list, the scroll listener, the shared-content sends and the
     * typing watcher. When no JID is available it sends the user to NavigationActivity and
     * finishes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // The locale must be set before setContentView so that inflated layouts get their strings
        // in the chosen language.
        applyLanguage();
        // The dark mode preference is the string "on"; any other value means light mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            colorChangeIconDrawable = getResources().getDrawable(R.drawable.chat_color_change);
            audioFrameLayoutBgColor = getResources().getColor(R.color.darkmode_card_background);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            colorChangeIconDrawable = getResources().getDrawable(R.drawable.chat_color_normal);
            audioFrameLayoutBgColor = getResources().getColor(R.color.card_background);
        }
        // The emoji provider has to be installed before the layout's emoji-aware views are
        // inflated.
        EmojiManager.install(new IosEmojiProvider());
        setContentView(R.layout.activity_community);
        // Bound fields stay null until this runs, so no bound view may be touched above this
        // point.
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        colorBtn.setImageDrawable(colorChangeIconDrawable);
        audioRecordFrameLayout.setBackgroundColor(audioFrameLayoutBgColor);
        pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = pref.edit();
        executor = Executors.newFixedThreadPool(30);

        // Lets the first onRecordingStarted pass its guard.
        isRecordingCompleted = true;
        isRecordingLocked = false;
        audioRecordView = (AudioRecordView) findViewById(R.id.recordingView);
        audioRecordView.setRecordingListener(this);
        userSelectedLanguage = prefManager.getPreferredTranslationLanguageCommonName();

        // setListener needs audioRecordView, looked up just above.
        setListener();
        ChatWallChange();
        gifSupportEditText.setKeyBoardInputCallbackListener(this::onCommitContent);
        emojiPopup = EmojiPopup.Builder.fromRootView(activityRootView).build(gifSupportEditText);
        // On a fresh launch the extras are read. After recreation they are skipped, so instance
        // fields keep their defaults and only the static friendJID and isGroupChat carry over.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                friendJID = extras.getString("friendJID");
                // Starting NavigationActivity does not stop this method; the later null check is
                // the one that finishes the activity.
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
                // 1 means blocked; an absent extra counts as not blocked.
                isBlocked = extras.getInt("isBlocked", 0);
                int isOnline = extras.getInt("isOnline", 0);
                if (isOnline == 1) {
                    profileStatusTv.setText(getString(R.string.online));
                }

                // Call buttons appear only for a one-to-one chat that is not blocked and whose JID
                // lacks the fixed support marker. Every other case also sets friend_status to "not
                // friend".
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

                // The share-via extras choose one mode. isMultiple means a list of images;
                // otherwise isShareText means text; otherwise isVideo means a video URI; otherwise
                // it is an image URI, with an optional link that later makes it a business card.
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
                // The filter and forward pages hand the message over as Gson JSON.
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
                // Records in preferences which JID is currently open.
                prefManager.setCurrentlyOpenedUser(friendJID);
            }
        }
        // Captures this instance's room JID, from the extras or, after recreation, from the static
        // field. onResume and onDestroy can then use it after another instance has overwritten
        // friendJID.
        ownFriendJID = friendJID;
        // 30 dp converted to pixels for the current screen density.
        gifSupportEditText.setEmojiSize((int) dpToPx(30f));
        // Tapping or focusing the text field while the emoji popup is open closes the popup
        // through emojiButtonClicked, which also restores the emoji icon.
        gifSupportEditText.setOnClickListener(v -> {
            if (emojiPopup.isShowing()) {
                emojiButtonClicked();
            }
        });
        gifSupportEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (v.isFocused()) {
                if (emojiPopup.isShowing()) {
                    emojiButtonClicked();
                }
            }
        });
        int unreadCount = ChatModel.get(getApplicationContext()).getPersonalChatUnreadCount();
        System.out.println("unread" + unreadCount);


        // The literal string "null" is treated like an absent JID.
        if (friendJID == null || friendJID.equals("null")) {
            Intent intent = new Intent(CommunityChatActivity.this, NavigationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            if (isGroupChat) {
                profileStatusTv.setText("");
            }
            ChatMessagesDAO.get(getApplicationContext()).initializeFileStatus();
            // The adapter is created here, after friendJID is settled. The shared-content sends
            // below reach it through scrollListWithDelay.
            chatMessagesAdapter = new CommunityChatAdapter(CommunityChatActivity.this, friendJID, this, isFromFilter, filterString);
            chatMessagesAdapter.setmOnInformRecyclerViewToScrollDownListener(this);
            mLayoutManager = new LinearLayoutManager(getApplicationContext());
            chatRecyclerview.setLayoutManager(mLayoutManager);
            chatRecyclerview.setItemAnimator(new DefaultItemAnimator());
            chatRecyclerview.setAdapter(chatMessagesAdapter);
            chatRecyclerview.setCacheManager(CacheManager.DEFAULT);
            // Each inline player waits 500 ms before it starts to play.
            chatRecyclerview.setPlayerDispatcher(param -> 500);
            // Starts with the list at its newest message.
            chatMessagesAdapter.informRecyclerViewToScrollDown();

            // The encryption notice shows only while the room has no messages; adding any message
            // hides it.
            if (chatMessagesAdapter.getItemCount() == 0) {
                encryptionLayout.setVisibility(View.VISIBLE);
            } else {
                encryptionLayout.setVisibility(View.GONE);
            }

            chatRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // A positive dy moves toward newer rows, so the button hides. Scrolling back
                    // shows it only after a manual drag.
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
                                // The highlight runs once per reply tap. If the row's view holder
                                // is not laid out, nothing is highlighted and index keeps its
                                // value.
                                if (isReplyMessageClicked) {
                                    isReplyMessageClicked = false;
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

                        // States during a fling are ignored.
                        case RecyclerView.SCROLL_STATE_SETTLING:

                            return;
                    }
                }
            });
            // Keyboard show and hide are reported to onKeyboardVisibilityChanged.
            KeyboardUtil.setKeyboardVisibilityListener(this, this);
            boolean isFromForwardPage = this.isFromForwardPage;
            // Shared content is sent only once the adapter exists, because each send path scrolls
            // the list through it.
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

            // Typing notifications are sent only for one-to-one chats.
            if (!isGroupChat) {


                gifSupportEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Any edit hides the media panel.
                        mediaLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // When the field is empty the timer is not re-posted, but a pause that is
                        // already scheduled still fires.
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
            // Runs last so that a saved draft and colour replace whatever the field held.
            updateDraftMessage();
        }
    }

    /**
     * Restores the saved draft text and colour for this JID from its Chat row, and does nothing
     * when no row exists. A stored "#ffff0000" parses to opaque red. Integer.toHexString writes it
     * back in the same eight-digit form, so the round trip is stable.
     */
    private void updateDraftMessage() {
        Chat chat = ChatModel.get(getApplicationContext()).getChat(friendJID);
        if (chat == null) {
            return;
        }
        if (chat != null && chat.getDraftMessage() != null && chat.getDraftMessage().length() > 0) {
            gifSupportEditText.setText(chat.getDraftMessage());
        }
        if (chat.getColorCode() != null && !chat.getColorCode().equals("DEFAULT")) {
            if (chat != null) {
                int mColor = Color.parseColor(chat.getColorCode());
                gifSupportEditText.setTextColor(mColor);
                colorCode = "#" + Integer.toHexString(mColor);
            }
        }
    }

    /**
     * Returns a new Glide target that makes the loaded drawable the window background, and keeps
     * it in the target field.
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
     * Applies the wallpaper from the "OCCUPATION" extra. GIF URLs load into chatBgImg so they can
     * animate; other URLs become the window background through getTarget. Without a usable extra,
     * dark mode gets a plain page colour and light mode the bundled chat background.
     */
    private void ChatWallChange() {

        String wall = getIntent().getStringExtra("OCCUPATION");
        if (wall != null && !wall.equalsIgnoreCase("OCCUPATION")) {
            wallpaper = getIntent().getStringExtra("OCCUPATION");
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
     * Fetches background URLs from the server. It stores the raw JSON array in preferences for
     * updatePointsToServer and appends each URL to themeUrls. A failed request or a JSON error
     * leaves both unchanged.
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

    /**
     * Wires the AudioRecordView's child views to the attach, emoji, camera, video and send
     * actions.
     */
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
            // Uses the trimmed text. A message of only spaces sends nothing, but the field is
            // still cleared.
            String chatMessageText = gifSupportEditText.getText().toString().trim();
            audioRecordView.getMessageView().setText("");
            if (chatMessageText.length() > 0) {
                // Sends with the current reply flag and colour, then closes any reply preview.
                sendMessage(chatMessageText, friendJID, replyMessageSelected, colorCode);
                replyMessageLayout.setVisibility(View.GONE);
                replyMessageSelected = false;
            }
        });
    }

    /**
     * Starts a voice note once the storage and microphone permissions are granted. It clears
     * lastUploadedFilePath so the next recording is not treated as a repeat, resets the upload
     * flags, stores the start second and calls StartRecording. If a permission is denied, nothing
     * starts.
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
                        if (report.areAllPermissionsGranted()) {
                            initializeFileConfigs();
                            time = System.currentTimeMillis() / 1000;
                            StartRecording();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                                   PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }


    /**
     * Opens the location picker; onActivityResult passes its coordinates to shareLocation.
     */
    @OnClick(R.id.linkBusinessCard)
    public void onLocationShareClicked() {
        Intent intent = new Intent(CommunityChatActivity.this, LocationShareActivity.class);
        startActivityForResult(intent, LOCATION_SHARE_REQUEST);
    }

    /**
     * Swaps the video button for the microphone button.
     */
    @OnClick(R.id.record_video_btn)
    public void recordVideoTapped() {
        videoRecordButton.setVisibility(View.GONE);
        micBtn.setVisibility(View.VISIBLE);
    }


    /**
     * Asks for the contacts permission, then opens a picker over phone rows, so the returned row
     * has a number column for onActivityResult to read.
     */
    @OnClick(R.id.linkktd)
    public void contactPickClicked() {
        Dexter.withActivity(this).withPermission(Manifest.permission.READ_CONTACTS).withListener(new PermissionListener() {
            public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
            }

            public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                permissionToken.continuePermissionRequest();
            }

            public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setType("vnd.android.cursor.dir/phone_v2");
                CommunityChatActivity.this.startActivityForResult(intent, PICK_CONTACT);


            }
        }).check();


    }


    /**
     * Long press on the video button. After the camera, storage and microphone permissions it
     * opens PostRecordVideoActivity under request code 125; that result carries filePath and
     * duration. Returning true consumes the long press, so no click follows it.
     */
    @OnLongClick(R.id.record_video_btn)
    public boolean videoButtonClicked() {

        this.lastUploadedFilePath = null;
        Dexter.withActivity(this).withPermissions(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO).withListener(new MultiplePermissionsListener() {
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    initializeFileConfigs();
                    Intent intent = new Intent(CommunityChatActivity.this, PostRecordVideoActivity.class);
                    CommunityChatActivity.this.startActivityForResult(intent, 125);

                }
            }

            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                permissionToken.continuePermissionRequest();
            }
        }).check();
        return true;
    }

    /**
     * Hands the call to OutgoingAudioCallActivity through both "MyPref" and intent extras. The
     * stored roomID is the bare six-digit number, while the extra puts the user ID and an
     * underscore in front: user ID 42 with number 583104 gives "42_583104".
     */
    public void redirectToAudioCallPage() {

        LoggerHelper.d(TAG, "friend profilepic..." + friendProfilePicUrl);
        calltype = "audio";
        editor.putString("calltype", "audio");
        editor.putString("friendname", friendNameString);
        System.out.println("friendNameString..............." + friendNameString);
        editor.putString("friendphoto", friendProfilePicUrl);
        editor.putString("friendJID", friendJID);
        roomID = GenerateRandomNumber(6);
        editor.putString("roomID", roomID);
        editor.apply();
        Intent intent = new Intent(getApplicationContext(), OutgoingAudioCallActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("friendphoto", friendProfilePicUrl);
        intent.putExtra("friendname", friendNameString);
        intent.putExtra("friendJID", friendJID);
        intent.putExtra("calltype", "audio");
        intent.putExtra("roomID", prefManager.getUserid() + "_" + roomID);
        startActivity(intent);
    }

    /**
     * Each lock callback flips the flag, so a second call returns it to unlocked.
     */
    @Override
    public void onRecordingLocked() {
        this.isRecordingLocked = !this.isRecordingLocked;
    }
    /**
     * Stops the recorder, then uploads the file only if more than two whole seconds have passed.
     * stop throws a RuntimeException when nothing was captured; the exception is swallowed and
     * release still runs in finally.
     */
    @Override
    public void onRecordingCompleted() {
        if (!isRecordingStarted) {
            return;
        }
        if (this.recorder != null) {
            try {
                this.recorder.stop();
            } catch (RuntimeException e) {
            } finally {
                this.recorder.release();
                this.recorder = null;
            }
        }
        // Holds whole seconds, whatever the variable's name suggests. Example: a start at 1000.9 s
        // stored 1000, and a stop at 1003.2 s gives 1003 − 1000 = 3, which passes. A stop at
        // 1002.9 s gives 2 and shows the minimum-length toast.
        int currentTimeMillis = (int) ((System.currentTimeMillis() / 1000) - this.time);
        if (this.chatMessagesAdapter == null) {

        } else if (currentTimeMillis > 2) {
            this.setAudioUploadConfig(file.getAbsolutePath());
            this.isRecordingStarted = false;
            this.isRecordingCompleted = true;
        } else {
            Toast.makeText(this, this.getString(R.string.Please_record_for_three_seconds_minimum), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Discards the voice note: stops and releases the recorder and deletes the file, whether or
     * not stopping worked.
     */
    @Override
    public void onRecordingCanceled() {
        if (this.recorder != null) {
            try {
                this.recorder.stop();
                this.recorder.release();
                this.recorder = null;
            } catch (RuntimeException e2) {
                e2.printStackTrace();
            }
        }
        File file = this.file;
        if (file != null) {
            file.delete();
        }
    }


    /**
     * Stops and releases the recorder and deletes the recording file.
     */
    public void closeBtnClicked() {
        if (this.recorder != null) {
            this.recorder.stop();
            this.recorder.release();
            this.recorder = null;
        }
        File file = this.file;
        if (file != null) {
            file.delete();
        }
    }

    /**
     * Stops and releases the recorder but keeps the file.
     */
    public void sendBtnClicked() {
        if (this.recorder != null) {
            this.recorder.stop();
            this.recorder.release();
        }
    }

    /**
     * Sets up and starts the recorder 200 ms after the press, writing a new UUID-named .aac file
     * in the Music subfolder. MediaRecorder needs this order: source, output format, output file,
     * encoder, then prepare and start. isRecordingStarted is set true even when the file cannot be
     * created, so the completion path still runs.
     */
    public void StartRecording() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rootPath = null;
                try {
                    rootPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "CitizenChat");
                    String fileName = "CitizenChat_Audio_" + UUID.randomUUID().toString() + ".aac";
                    if (!rootPath.exists()) {
                        if (rootPath.mkdirs()) {
                            LoggerHelper.e("AUDIO_RECORDER", " Files directory created successfully :" + rootPath.getAbsolutePath());
                        } else {
                            LoggerHelper.e("AUDIO_RECORDER", " Could not create Files directory :" + rootPath.getAbsolutePath());
                        }
                    }
                    CommunityChatActivity.this.file = new File(rootPath + File.separator + fileName);

                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    LoggerHelper.e("AUDIO_RECORDER", " File Created :" + file.getAbsolutePath());
                    if (recorder != null) {
                        recorder = null;
                    }
                    recorder = new MediaRecorder();
                    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                    recorder.setOutputFile(file.getAbsolutePath());
                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                    if (recorder != null) {
                        try {
                            recorder.prepare();
                            recorder.start();
                            LoggerHelper.e("AUDIORECORDER", "Started");
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                    isRecordingStarted = true;
                } catch (IOException e) {
                    LoggerHelper.e("AUDIORECORD", "Couldn't create file");
                    isRecordingStarted = true;
                    e.printStackTrace();
                }
            }
        }, 200);

    }

    /**
     * Builds a Locale from the stored language code and makes it the JVM default. It then writes
     * the locale into the resources' own configuration, so getString returns that language. The
     * first Configuration object is replaced before it is used.
     */
    public void applyLanguage() {

        String language = prefManager.getSelectedLanguage();
        Locale locale = new Locale(language);
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Hides the soft keyboard using the message field's window token, whatever context is passed.
     */
    public void hideKeyBoard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = gifSupportEditText;
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Toggles the emoji popup and its icon. Example: while the popup is closed, a tap focuses the
     * field, shows the keyboard icon and sets emojiKeyboardOpened to true. The next tap shows the
     * emoji icon and sets it back to false.
     */
    public void emojiButtonClicked() {
        emojiLayout.setVisibility(View.VISIBLE);
        emojiPopup.toggle();
        if (emojiKeyboardOpened) {
            ((ImageView) audioRecordView.getImageViewEmojiView()).setImageDrawable(getResources().getDrawable(R.drawable.ic_emoji));
        } else {
            gifSupportEditText.requestFocus();
            ((ImageView) audioRecordView.getImageViewEmojiView()).setImageDrawable(getResources().getDrawable(R.drawable.ic_black_keyboard_with_white_keys));
        }
        emojiKeyboardOpened = !emojiKeyboardOpened;

    }

    /**
     * Shows the room's member names as the status line, or hides the line when the string is
     * empty.
     */
    public void showGroupMemberNames(String message) {
        if (message.length() > 0) {
            profileStatusTv.setVisibility(View.VISIBLE);
            profileStatusTv.setText(message);
        } else {
            profileStatusTv.setVisibility(View.GONE);
        }

    }
    /**
     * Sends image content shared from another app. An image with a link goes out uncompressed as a
     * business card, and a single image is compressed first. For a list, each of the first 30
     * entries goes through compression. With no share data nothing is sent.
     */
    private void sendShareViaImage() {

        if (shareViaImageUri != null && shareLink != null) {
            File file = new File(getPath(getApplicationContext(), shareViaImageUri));
            ChatMessage chatMessage = ChatRoomService.addFileMessageToDB(file, FILE_TYPES.BUSINESS_CARD, isGroupChat, friendJID, shareLink);
            scrollListWithDelay();

            if (chatMessage != null) {
                ChatFileUploadService thread = new ChatFileUploadService(getApplicationContext(), file, FILE_TYPES.BUSINESS_CARD, chatMessage, friendJID, duration, isGroupChat, shareLink);
                executor.execute(thread);
            }


        } else if (shareViaImageUri != null) {

            File file = new File(getPath(getApplicationContext(), shareViaImageUri));
            ChatMessage chatMessage = ChatRoomService.addFileMessageToDB(file, FILE_TYPES.IMAGE, isGroupChat, friendJID, shareLink);
            scrollListWithDelay();

            if (chatMessage != null) {
                compressAndSendMessage(chatMessage, file);
            }
        } else if (shareImageUriList != null && shareImageUriList.size() > 0) {

            // at most 30 shared images are sent
            for (int iPos = 0; (iPos < shareImageUriList.size() && iPos < 30); iPos++) {

                File file = new File(getPath(getApplicationContext(), shareImageUriList.get(iPos)));
                // Passes 0 where the single-image path passes the share link.
                ChatMessage chatMessage = ChatRoomService.addFileMessageToDB(file, FILE_TYPES.IMAGE, isGroupChat, friendJID, 0);
                scrollListWithDelay();

                // The row is not checked for null here; compressAndSendMessage skips the upload
                // when it is null.
                compressAndSendMessage(chatMessage, file);

            }
        }

    }

    /**
     * Compresses the photo in the background, then queues the upload of the compressed copy, or of
     * the uncompressed file when compression returned null. A null message row skips the upload.
     */
    public void compressAndSendMessage(final ChatMessage chatMessage, final File photo) {
        ImageCompressionAsyncTask imageCompressionAsyncTask = new ImageCompressionAsyncTask() {
            @Override
            protected void onPostExecute(String filePath) {
                if (filePath == null) {
                    if (chatMessage != null) {
                        final ChatFileUploadService thread = new ChatFileUploadService(getApplicationContext(), photo, FILE_TYPES.IMAGE, chatMessage, friendJID, duration, isGroupChat, pdfPageCount);
                        executor.execute(thread);
                    }
                } else {
                    File compressedFile = new File(filePath);
                    if (chatMessage != null) {
                        final ChatFileUploadService thread = new ChatFileUploadService(getApplicationContext(), compressedFile, FILE_TYPES.IMAGE, chatMessage, friendJID, duration, isGroupChat, pdfPageCount);
                        executor.execute(thread);
                    }
                }
            }
        };
        imageCompressionAsyncTask.execute(photo.getAbsolutePath());
    }

    /**
     * Text containing a YouTube video ID goes to sendYoutubeLink with both the whole text and the
     * ID. Other text goes out as a plain message that is not a reply.
     */
    public void sendTextMessage(String message) {
        boolean isYoutube = false;
        String url = getYoutubeURL(message);
        if (url.length() > 0) {
            isYoutube = true;
        }
        if (isYoutube) {
            sendYoutubeLink(message, url);
        } else {
            sendMessage(message, friendJID, false, colorCode);
        }
    }

    /**
     * Returns the YouTube video ID rather than a URL. The ID is the run of characters after
     * "youtu.be/", "watch?v=", "/videos/" or "embed/", up to the next '#', '&' or '?'. Text
     * "watch?v=abc123&t=5" yields "abc123"; with no match the result is "".
     */
    public String getYoutubeURL(String youtube) {
        String url = "";
        String pattern_youtube = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern_youtube);
        Matcher matcher = compiledPattern.matcher(youtube);
        if (matcher.find()) {
            url = matcher.group();
        } else {
            url = "";
        }
        return url;
    }

    /**
     * Marks this JID as the open chat, then asks to follow its presence.
     */
    public void subScribeToFriendStatus() {
        currentlyChattingStatus();
        sendSubscriptionRequest(friendJID);
    }

    /**
     * Records in the connection service which JID is open and that a chat page is showing; onPause
     * clears the page flag.
     */
    public void currentlyChattingStatus() {
        RoosterConnectionService.INSTANCE.setCurrentlyChatWith(friendJID);
        RoosterConnectionService.INSTANCE.setChatPageOpened(true);
    }

    /**
     * Skipped for blocked chats. A JID that fails XMPP string preparation is only logged.
     */
    public void sendSubscriptionRequest(String friendJID) {
        if (isBlocked == 1)
            return;

        try {
            ChatRoomService.sentSubscriptionRequest(JidCreate.from(friendJID));
        } catch (XmppStringprepException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same guard as sendSubscriptionRequest; any exception is logged.
     */
    public void unSubscriptionRequest(String friendJID) {
        if (isBlocked == 1)
            return;

        try {
            ChatRoomService.unSubscribeToStatus(JidCreate.from(friendJID));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scrolls to the message a reply quotes. When the adapter returns -1 the message is not in the
     * list, and nothing moves.
     */
    @Override
    public void onReplyMessageClicked(ChatMessage chatMessage) {
        index = this.chatMessagesAdapter.getReplyMessageIndex(chatMessage);
        Log.e("REPLY_INDEX", index + "");
        if (index != -1) {
            // Set before scrolling so the idle state that follows knows to highlight the row.
            isReplyMessageClicked = true;
            chatRecyclerview.scrollToPosition(index);
        }
    }

    /**
     * Plays the linked video in a dialog. Text with no recognisable ID passes an empty ID.
     */
    public void onYoutubeLinkClicked(String link) {
        String videoID = getYoutubeURL(link);
        YoutubeDialogPlayer youtubeDialogPlayer = new YoutubeDialogPlayer();
        youtubeDialogPlayer.setCancelable(true);
        Bundle bundle = new Bundle();
        bundle.putString("videoID", videoID);
        youtubeDialogPlayer.setArguments(bundle);
        youtubeDialogPlayer.show(getSupportFragmentManager(), "YoutubeDialogPlayer");
    }

    /**
     * Resolves app dynamic links through Firebase Dynamic Links and opens the page the link names.
     * Text without the fixed prefix is ignored. The deep link needs an "id" query parameter, and
     * getBooleanQueryParameter treats a value of "false" or "0" as absent.
     */
    public void onTextClicked(String text) {
        if (text != null && text.length() > 0)
            if (text.startsWith("https://citizenchatprofile.page.link")) {
                // Listeners added with an activity are removed when it stops, so a late result
                // does not open a page from a stopped screen.
                Task<PendingDynamicLinkData> linkData = FirebaseDynamicLinks.getInstance().getDynamicLink(Uri.parse(text));
                linkData.addOnSuccessListener(this, (PendingDynamicLinkData pendingDynamicLinkData) -> {
                    if (pendingDynamicLinkData != null) {
                        Uri deepLink = pendingDynamicLinkData.getLink();
                        if (deepLink.getBooleanQueryParameter("id", false)) {
                            String id = deepLink.getQueryParameter("id");
                            LoggerHelper.e("DYNAMIC_LINK", deepLink.toString());
                            LoggerHelper.e("id", id);
                            String type = deepLink.getQueryParameter("type");
                            // A null type or "USER" opens the profile dialog, and types not listed
                            // do nothing. COMPANY also passes companyUserID; DailyMoments,
                            // CCHealth and CCProjects pass storyID instead of id.
                            if (type != null && !type.equals("USER")) {
                                if (type.equals("COMPANY")) {
                                    Intent intent = new Intent(this, MobileOtherCompanyProfileActivity.class);
                                    intent.putExtra("companyUserID", deepLink.getQueryParameter("companyUserID"));
                                    intent.putExtra("otherProfilecompanyId", id);
                                    startActivity(intent);
                                } else if (type.equals("PRODUCT")) {
                                    Intent intent = new Intent(this, ProductDetailsPage.class);
                                    intent.putExtra("productid", id);
                                    startActivity(intent);
                                } else if (type.equals("SERVICE")) {
                                    Intent intent = new Intent(this, ServiceDetailsPage.class);
                                    intent.putExtra("serviceid", id);
                                    startActivity(intent);
                                } else if (type.equals("JOB")) {
                                    Intent intent = new Intent(this, UserJobDescription.class);
                                    intent.putExtra("jobid", id);
                                    startActivity(intent);
                                } else if (type.equals("OFFER")) {
                                    Intent intent = new Intent(this, CompanyPromoDetailsActivity.class);
                                    Offer offerModel = new Offer();
                                    offerModel.setOfferID(id);
                                    intent.putExtra("offerObj", new Gson().toJson(offerModel));
                                    startActivity(intent);
                                } else if (type.equals("DailyMoments")) {
                                    Intent intent = new Intent(this, MomentDetailsActivity.class);
                                    intent.putExtra("storyID", deepLink.getQueryParameter("storyID"));
                                    startActivity(intent);
                                } else if (type.equals("CCHealth")) {
                                    Intent intent = new Intent(this, MomentDetailsActivity.class);
                                    intent.putExtra("storyID", deepLink.getQueryParameter("storyID"));
                                    intent.putExtra("isFromHealth", true);
                                    startActivity(intent);
                                } else if (type.equals("CCProjects")) {

                                    Intent intent = new Intent(this, ProjectDetailsActivity.class);
                                    intent.putExtra("storyID", deepLink.getQueryParameter("storyID"));
                                    startActivity(intent);

                                }
                            } else {
                                ProfileBasicInfoDialog offerPointsDialog = new ProfileBasicInfoDialog(this, id);
                                offerPointsDialog.setCancelable(true);
                                offerPointsDialog.show();
                                offerPointsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            }
                        }
                    }
                }).addOnFailureListener(this, e -> LoggerHelper.w("DYNAMIC LINKS", "getDynamicLink:onFailure", e));
            }
    }

    public void onBusinessCardLinkClicked(String text) {
        onTextClicked(text);
    }

    /**
     * Opens the room details page under request code 1001; onActivityResult handles its result
     * keys "11" and "12". The two branches differ only in passing on the "fromjoin" extra. JIDs
     * holding the fixed support marker open nothing.
     */
    @OnClick(R.id.llProfile)
    public void profilenameclicked() {
        if (friendJID.contains("citizenchatsupport"))
            return;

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


    /**
     * Toggles the colour dialog, placed at the bottom of the screen without dimming. Its y offset
     * is 140 dp while the media panel is open and 80 dp otherwise; at density 2.0 that is 280 or
     * 160 px.
     */
    @OnClick(R.id.change_community_background)
    public void colorChangeButtonClicked() {


        if (chatColorChangeDialog != null && chatColorChangeDialog.isShowing()) {
            chatColorChangeDialog.dismiss();
        } else {
            chatColorChangeDialog = new ChatColorChangeDialog(CommunityChatActivity.this, CommunityChatActivity.this, colorCode);
            chatColorChangeDialog.show();

            chatColorChangeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Window window = chatColorChangeDialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            if (mediaLayout.getVisibility() == View.VISIBLE) {
                wlp.y = (int) dpToPx(140);
            } else {
                wlp.y = (int) dpToPx(80);
            }
            window.setAttributes(wlp);
        }
    }
    /**
     * Replaces the root view's content with the personal profile for user type "USER", and with
     * the company profile otherwise.
     */
    private void openMyProfilePage(){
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


    /**
     * Random number with charLength digits: nextInt(9·10^(n−1) − 1) + 10^(n−1). For n = 6 that is
     * nextInt(899,999) + 100,000, which gives 100,000 to 999,998. An n below 1 gives "0".
     */
    public String GenerateRandomNumber(int charLength) {

        return String.valueOf(charLength < 1 ? 0 : new Random()
                .nextInt((9 * (int) Math.pow(10, charLength - 1)) - 1)
                + (int) Math.pow(10, charLength - 1));

    }

    /**
     * Sends a delete-for-everyone notice for the stanza of the long-pressed message. It passes on
     * its two arguments in the order received, trimming the first. The only caller passes the text
     * "Message deleted" first and the room JID second.
     */
    private void deleteMessageForEveryOne(String friendJID, String type){
        String stanzaId = longPressClickedMessage.getStanzaID();
        ChatRoomService.deleteMessageForEveryoneInCommunity(friendJID.trim(),type,stanzaId, "FROM_ACTIVITY", Chat.ContactType.GROUP);
    }

    /**
     * Sends text to the room. It first starts a thread that joins the community, using the part of
     * the static friendJID before '@', and nothing waits for that join before the send. For a
     * reply, the quoted stanza ID comes from longPressClickedMessage. The field is cleared
     * afterwards.
     */
    private void sendMessage(String message, String friendJID, boolean isReplay, String backgroundWallpaper) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                System.out.println("xyzabc");
                CommunityMucManager.joinAnExistingCommunity(CommunityChatActivity.friendJID.split("@")[0], friendNameString, friendProfilePicUrl);

            }
        }).start();

        String stanzaId = null;
        if (isReplay)
        {
            stanzaId = longPressClickedMessage.getStanzaID();
        }

        ChatRoomService.sendMessageToCommunity(message.trim(), friendJID, isReplay, stanzaId, "FROM_ACTIVITY", Chat.ContactType.GROUP, backgroundWallpaper);

        gifSupportEditText.setText("");

    }

    /**
     * Inflates a new checkbox view for each delete dialog. Toggling it writes
     * deleteMediaFromMobile, which is not reset between dialogs.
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

    /**
     * Jumps to the last row, count − 1, and hides the button until the next manual drag.
     */
    @OnClick(R.id.scroll_down_btn)
    public void scrollToDownBtnClicked() {
        scrollDownBtn.setVisibility(View.GONE);
        recyclerviewScrollChanged = false;
        chatRecyclerview.scrollToPosition(chatRecyclerview.getAdapter().getItemCount() - 1);
    }

    /**
     * Sends a translation with the current reply and colour state, the same as a typed message.
     */
    @Override
    public void sendTraslatedString(String TranslateString) {
        sendMessage(TranslateString, friendJID, replyMessageSelected, colorCode);
    }

    /**
     * Converts dp to pixels for the current display; 30 dp at density 3.0 is 90 px.
     */
    public float dpToPx(float dp) {
        Resources r = getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return px;
    }



    /**
     * Shows the message menu for a long-pressed row and keeps the message and its position for
     * whichever action is chosen. Report is hidden on the user's own messages, found by comparing
     * the nickname with the stored name, ignoring case.
     */
    @Override
    public void onLongPress(View view, ChatMessage chatMessage, int position) {

        Log.wtf("position_item", position + "");
        adaptorPosition = 0;
        adaptorPosition = position;
        final Dialog dialog = new Dialog(this);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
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
                // A message with no stanza ID never reached the server, so only its local row is
                // removed, and the adapter row goes only if that delete succeeds. Otherwise the
                // delete dialog opens; it shows the keep-media checkbox only when the file-status
                // value is 3.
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
                // Text, location, contact and YouTube messages forward directly. File messages
                // need a completed file status first; otherwise a toast asks the user to download
                // the file.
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
               if(longPressClickedMessage.getNickName().equalsIgnoreCase(prefManager.getName())){
                   Toast.makeText(getApplicationContext(),"You can't report your own post",Toast.LENGTH_LONG).show();

               }else{
                   // The report uses the room part of the JID, before '@', and the nickname
                   // shortened by updateSenderName.
                   CommunityReportDialog communityReportDialog=new CommunityReportDialog(friendJID.split("@")[0],updateSenderName(longPressClickedMessage.getNickName()),CommunityChatActivity.this);
                   communityReportDialog.show();
                   communityReportDialog.setCancelable(false);
                   communityReportDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
               }
            }
        });

    }

   /**
    * Drops a role suffix after '/'. "name/admin" gives "name", and "/x" gives "" because split
    * keeps the leading empty part. "name/" comes back unchanged, because split drops the trailing
    * empty part and leaves a single element.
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

    /**
     * Opens the forward screen with the long-pressed message as Gson JSON. With no message it
     * opens without that extra.
     */
    public  void openForwardPage() {
        Intent forwardChatIntent = new Intent(this, ForwardMessageActivity.class);
        if (longPressClickedMessage != null) {
            String ForwardMessage_s = new Gson().toJson(longPressClickedMessage);
            forwardChatIntent.putExtra("chatMessage", ForwardMessage_s);
        }
        startActivity(forwardChatIntent);
    }

    @OnClick(R.id.delete_reply_message)
    public void closeReplyLayout()
    {
        replyMessageLayout.setVisibility(View.GONE);
        replyMessageSelected = false;
    }

    /**
     * Fills in and shows the reply preview for the long-pressed message. Sent types are labelled
     * "You", and others with friendNameString. The preview text is a fixed label per media type or
     * the message's own text; image, business card and GIF replies also load a thumbnail. A type
     * not listed leaves the text empty and the image's visibility as it was.
     */
    public void sendInlineReply()
    {
        replyMessageSelected = true;
        if (longPressClickedMessage != null) {
            String replyToMessage = "";
            String personName = "";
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

    /**
     * Keeps the message and its position for the permission retry, which always passes true for
     * the image flag.
     */
    @Override
    public void onDownloadClicked(ChatMessage mchatMessage, int adapterPosition) {
        this.downloadMessageData=mchatMessage;
        this.adaptorPosition=adapterPosition;
        // Received videos are not downloaded as images
        if(mchatMessage.getType()== ChatMessage.Type.VIDEO_RECEIVED){
            downloadImageToExternalStorage(mchatMessage,adapterPosition,false);
        }else{
            downloadImageToExternalStorage(mchatMessage,adapterPosition,true);
        }
    }

    /**
     * Retries a failed upload. Progress resets to 0 with status STARTED and is saved, then the
     * attachment file is uploaded again with the given type, without compression.
     */
    @Override
    public void onRetryClicked(ChatMessage message, int adapterPosition, FileTypes.FILE_TYPES fileType) {

        if(message!=null){
            message.setProgress(0);
            message.setFileStatus(ChatMessage.FileStatus.STARTED);
            ChatMessagesDAO.get(getApplicationContext()).updateFileProgress(message);
            File file = new File(message.getAttachmentPath());
            ChatFileUploadService chatFileUploaadService=new ChatFileUploadService(getApplicationContext(),file,fileType,message,
                    friendJID,duration,isGroupChat,pdfPageCount);
            executor.execute(chatFileUploaadService);
        }
    }
    /**
     * Starts or resumes a file download once the storage permission is held. Without it, the
     * permission is requested and the result handler calls this again. The stanza ID is looked up
     * again so the stored download ID is used, and an empty lookup does nothing.
     */
    public void downloadImageToExternalStorage(ChatMessage mchatMessage,
                                               int adapterPosition,boolean isImage) {
        boolean isStoragePermissionGranted = isStoragePermissionGranted();
        if (isStoragePermissionGranted) {
            List<ChatMessage> chatMessages = ChatMessagesDAO.get(getApplicationContext()).getChatMessageByStanzaID(mchatMessage.getStanzaID());

            if (chatMessages.size() > 0) {
                ChatMessage chatMessage = chatMessages.get(0);

                int downloadId = chatMessage.getDownloadID();
                // PRDownloader reports UNKNOWN for an ID it does not know, so a first download
                // starts a new PRdownloaderService on the pool. Paused or cancelled downloads
                // resume; completed, started, queued or running ones are left alone.
                Status downloadStatus = PRDownloader.getStatus(downloadId);
                switch (downloadStatus) {

                    case COMPLETED:
                        break;
                    case CANCELLED:
                    case PAUSED:
                        LoggerHelper.e("DOWNLOAD", "RESUMEING DOWNLOAD");
                        PRDownloader.resume(downloadId);
                        break;
                    case UNKNOWN:
                        LoggerHelper.e("DOWNLOAD", "STARTING NEW DOWNLOAD::"+chatMessage.getFileurl());
                        PRdownloaderService prdownnloaderService = null;
                        prdownnloaderService = new PRdownloaderService(getApplicationContext(), chatMessage, adapterPosition,isImage);

                        executor.execute(prdownnloaderService);
                        break;
                    case STARTED:
                    case QUEUED:
                    case RUNNING:

                }


            }


        }

    }

    /**
     * Returns true when writing to external storage is granted; otherwise it requests the
     * permission and returns false. Runtime permissions do not exist below API 23, so there it
     * returns true.
     */
    public  boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, "Permission is granted");
                return true;
            } else {
                Log.v(TAG, "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, IMAGE_DOWNLOAD_REQUEST);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v(TAG, "Permission is granted");
            return true;
        }
    }



    @Override
    public void imageClicked(ChatMessage mchatMessage) {
        loadPhoto(mchatMessage);

    }

    /**
     * Stops the inline player before opening the full-screen dialog. A null path does nothing.
     */
    @Override
    public void videoClicked(String vidPath,boolean isBinary) {
        if(vidPath==null){
            return;
        }
        Log.e("VideoPath",vidPath);
        chatMessagesAdapter.stopPlayer();
        VideoPlayerDialog videoPlayerDialog=new VideoPlayerDialog();
        videoPlayerDialog.setCancelable(true);
        Bundle bundle=new Bundle();
        bundle.putString("videoPath",vidPath);
        videoPlayerDialog.setArguments(bundle);
        videoPlayerDialog.show(getSupportFragmentManager(),"VideoPlayerDialog");

    }

    @Override
    public void pdfClicked(String pdfPath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File file = new File(pdfPath);
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(intent);
            }catch (ActivityNotFoundException anfe) {
                //Activity not found
                Toast.makeText(this, getString(R.string.No_handler_for_this_type_of_file),
                        Toast.LENGTH_LONG).show();
            }

        } else { //Below Android N
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(pdfPath)), "application/pdf");
            Intent intent1 = Intent.createChooser(intent, "Open File");
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent1);
        }
    }

    /**
     * An "APK" extension opens the package installer through a FileProvider URI. Any other
     * document opens the same way as in pdfClicked, with the MIME type from getMimeType below API
     * 24. When no app can handle it, a toast is shown.
     */
    @Override
    public void onDocumentClicked(String pdfPath) {


        if(getFileExtension(pdfPath).equals("APK")){
            File file = new File(pdfPath);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(FileProvider.getUriForFile(this,getPackageName() + ".provider", file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                startActivity(intent);
            }catch (ActivityNotFoundException anfe) {
                //Activity not found
                Toast.makeText(this, getString(R.string.No_handler_for_this_type_of_file),
                        Toast.LENGTH_LONG).show();
            }

        }else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                File file = new File(pdfPath);
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(intent);
                }catch (ActivityNotFoundException anfe) {
                    //Activity not found
                    Toast.makeText(this, getString(R.string.No_handler_for_this_type_of_file),
                            Toast.LENGTH_LONG).show();
                }

            } else { //Below Android N
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(new File(pdfPath)), getMimeType(pdfPath));
                Intent intent1 = Intent.createChooser(intent, "Open File");
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent1);
                }catch (ActivityNotFoundException anfe) {
                    //Activity not found
                    Toast.makeText(this, getString(R.string.No_handler_for_this_type_of_file),
                            Toast.LENGTH_LONG).show();
                }

            }


        }




    }

    /**
     * Inserts an empty raw contact and returns its new row ID for the data rows that follow.
     */
    private long getRawContactId() {
        ContentValues contentValues = new ContentValues();
        Uri rawContactUri = getContentResolver().insert(RawContacts.CONTENT_URI, contentValues);
        return ContentUris.parseId(rawContactUri);
    }

    // Inserts a ContactsContract.Data row for StructuredName, at rawContactInsertIndex.
    private void insertContactDisplayName(Uri addContactsUri, long rawContactInsertIndex, String displayName) {
        ContentValues contentValues = new ContentValues();

        contentValues.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactInsertIndex);

        contentValues.put(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);

        // The whole display name goes into the given-name column.
        contentValues.put(StructuredName.GIVEN_NAME, displayName);

        getContentResolver().insert(addContactsUri, contentValues);
    }

    // Inserts a ContactsContract.Data row for Phone, at rawContactInsertIndex.
    private void insertContactPhoneNumber(Uri addContactsUri, long rawContactInsertIndex, String phoneNumber, String phoneTypeStr) {
        ContentValues contentValues = new ContentValues();

        contentValues.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactInsertIndex);

        contentValues.put(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);

        contentValues.put(Phone.NUMBER, phoneNumber);

        // Calculate phone type by user selection.
        int phoneContactType = ContactsContract.CommonDataKinds.Phone.TYPE_HOME;
        // Matching ignores case; anything other than "mobile" or "work" stays TYPE_HOME.
        if ("home".equalsIgnoreCase(phoneTypeStr))
        {
            phoneContactType = ContactsContract.CommonDataKinds.Phone.TYPE_HOME;
        }else if ("mobile".equalsIgnoreCase(phoneTypeStr))
        {
            phoneContactType = ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
        }else if ("work".equalsIgnoreCase(phoneTypeStr))
        {
            phoneContactType = ContactsContract.CommonDataKinds.Phone.TYPE_WORK;
        }
        contentValues.put(Phone.TYPE, phoneContactType);

        getContentResolver().insert(addContactsUri, contentValues);
    }



    /**
     * Saves a shared contact to the phone after the contacts-write permission: first an empty raw
     * contact, then the name, then the number typed as home. A denial does nothing.
     */
    @Override
    public void onContactAddClicked(String name, String phoneNumber,byte[] imageBytes) {
        //   Add contact

        @SuppressLint("NewApi") PermissionListener dialogPermissionListener =
                new PermissionListener()  {
                    @Override public void onPermissionGranted(PermissionGrantedResponse response) {

                        Uri addContactsUri = ContactsContract.Data.CONTENT_URI;
                        // Insert an empty contact.
                        long rawContactId = getRawContactId();
                        // Insert a new contact's name into above empty contact.
                        insertContactDisplayName(addContactsUri, rawContactId, name);

                        // Insert new contact's phone number.
                        String mobileNumber = phoneNumber;
                        // For type parameter see insertContactPhoneNumber.
                        String mobileMobileTypeStr = "home";
                        insertContactPhoneNumber(addContactsUri, rawContactId, mobileNumber, mobileMobileTypeStr);
                        Toast.makeText(getApplicationContext(), getString(R.string.New_contact_has_been_added), Toast.LENGTH_LONG).show();
                    }
                    @Override public void onPermissionDenied(PermissionDeniedResponse response) {
                    }
                    @Override public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                             PermissionToken token) {
                        token.continuePermissionRequest();
                    }

                };

        Dexter.withActivity(this)
                .withPermission(Manifest.permission.WRITE_CONTACTS)
                .withListener(dialogPermissionListener)
                .check();
    }

    /**
     * Locale.ENGLISH keeps '.' as the decimal separator whatever the device language; 12.5 and
     * 77.25 become "geo:12.500000,77.250000".
     */
    @Override
    public void onMapClicked(double latitude, double longitude) {

           //Open the location in a maps app
        String uri = String.format(Locale.ENGLISH, "geo:%f,%f", latitude, longitude);
        startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri)));
    }
    /**
     * Asks how to delete the long-pressed message. Delete for me removes the local row and, while
     * deleteMediaFromMobile is true, the attachment file. Delete for everyone appears only for
     * messages younger than seven minutes that are of a listed sent type or carry the user's own
     * nickname. It does the local delete, then notifies the room only when a network is available.
     */
    public void deleteMessageClicked(final int adaptorPosition, Dialog longPressDialog, boolean showSelectionCheckBox) {
        Log.wtf("position_item",""+adaptorPosition);

        longPressDialog.dismiss();

        setupDeleteMediaCheckbox();


        TextView titleView = new TextView(this);
        titleView.setText(getString(R.string.want_to_delete));
        titleView.setGravity(Gravity.LEFT);
        titleView.setPadding((int)dpToPx(16),(int)dpToPx(16),8,8);
        titleView.setTextSize(18);
        titleView.setTextColor(getResources().getColor(R.color.black));
        AlertDialog.Builder builder =
                new AlertDialog.Builder(this,R.style.AlertBuilderTheme);
        builder.setCustomTitle(titleView);

        if(showSelectionCheckBox){
            builder.setView(checkBoxView);
        }

        // Not cancelable, so only the buttons close the dialog.
        final AlertDialog.Builder alertDialogBuilder = builder
                .setCancelable(false)
                .setPositiveButton(getString(R.string.delete_for_me),new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int id) {
                        deleteMessage(adaptorPosition);
                        if(deleteMediaFromMobile){
                            File file = new File(longPressClickedMessage.getAttachmentPath());
                            try{
                                file.delete();
                            }catch (Exception e){
                                LoggerHelper.e("FILE_DELETED"," Failed ");
                            }
                        }

                        dialog.cancel();

                    }
                })

                .setNegativeButton(getString(R.string.Cancel),new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int id) {

                        dialog.cancel();

                    }
                });

        // Delete for everyone is offered only within seven minutes
        if(isSevenMinDifference(longPressClickedMessage.getTimestamp()) && (longPressClickedMessage.getType() == ChatMessage.Type.AUDIO_SENT
        || longPressClickedMessage.getType() == ChatMessage.Type.DOCUMENT_SENT
        || longPressClickedMessage.getType() == ChatMessage.Type.CONTACT_SENT
        || longPressClickedMessage.getType() == ChatMessage.Type.IMAGE_SENT
                || longPressClickedMessage.getType() == ChatMessage.Type.GIF_SENT
        || longPressClickedMessage.getType() == ChatMessage.Type.SENT
        || longPressClickedMessage.getType() == ChatMessage.Type.YOUTUBELINK_SENT
        || longPressClickedMessage.getType() == ChatMessage.Type.LOCATION_SENT
        || longPressClickedMessage.getType() == ChatMessage.Type.VIDEO_SENT
        || longPressClickedMessage.getType() == ChatMessage.Type.PDF_SENT
                || longPressClickedMessage.getType() == ChatMessage.Type.OFFICE_SENT
                || longPressClickedMessage.getNickName().equalsIgnoreCase(this.prefManager.getName()))){
            alertDialogBuilder.setNeutralButton(getString(R.string.delete_for_everyone), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog,int id) {
                    deleteMessage(adaptorPosition);
                    if(deleteMediaFromMobile){
                        File file = new File(longPressClickedMessage.getAttachmentPath());
                        try{
                            file.delete();
                        }catch (Exception e){
                            LoggerHelper.e("FILE_DELETED"," Failed ");
                        }
                    }
                    dialog.cancel();
                    // The local copy is already gone here, so with no network the message
                    // disappears on this device only.
                    boolean isNetworkAvailable = Utilities.isNetworkAvailable(CommunityChatActivity.this);
                    if(isNetworkAvailable){
                        deleteMessageForEveryOne("Message deleted",friendJID);
                    }else{
                        Toast.makeText(getApplicationContext(),"Please check Internet Connection",Toast.LENGTH_SHORT).show();

                    }
                }
            });
        }

        final AlertDialog alertDialog = alertDialogBuilder.create();


        alertDialog.show();
        // Dialog buttons exist only after show, so the neutral button is looked up here. It is
        // null when delete for everyone was not added.
        final Button neutralButton = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        if (neutralButton != null) {
            neutralButton.setTextColor(Color.RED);
        }




    }

    /**
     * True when less than seven minutes, 420,000 ms, have passed since the timestamp, given in
     * milliseconds. A message 300,000 ms old passes and one 500,000 ms old does not; a timestamp
     * in the future also passes.
     */
    public boolean isSevenMinDifference(long timeStamp) {
        long timeModified = TimeUnit.MINUTES.toMillis(7);
        return (System.currentTimeMillis() - timeStamp) < timeModified;
    }

    /**
     * Removes the adapter row only when the DB delete by stanza ID reports success, so the list
     * does not drop a row the DB still holds.
     */
    public void deleteMessage(int adapterPosition){
        if(ChatMessagesDAO.get(getApplicationContext()).deleteMessage(longPressClickedMessage.getStanzaID(),friendJID,UNREADCOUNT.ZERO)){
            this.chatMessagesAdapter.deleteMessage(adapterPosition);
        }

    }

    public void translateMenuClicked(Dialog longPressDialog) {
        longPressDialog.dismiss();
        new TranslationResultAlert(this, longPressClickedMessage).show();

    }



    /**
     * Copies the long-pressed message's text to the clipboard.
     */
    public void copyMenuClicked(Dialog longPressDialog) {
        longPressDialog.dismiss();
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copy Here", longPressClickedMessage.getMessage());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getApplicationContext(), getString(R.string.Copied),Toast.LENGTH_SHORT).show();
    }



    /**
     * Screen width in pixels from the default display.
     */
    public static int getWidth(Context mContext) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Routes runtime permission answers by request code. On a grant, code 123 and
     * IMAGE_DOWNLOAD_REQUEST resume the camera, gallery or download action, and the audio code
     * starts the call. The video code only reports a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (userChoosenTask.equals(getString(R.string.Take_Photo)))
                    cameraIntent();
                else if (userChoosenTask.equals(getString(R.string.Choose_from_Library)))
                    galleryIntent();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.Permission_Denied), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == REQUEST_AUDIO_PERMISSION_RESULT) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), getString(R.string.Application_will_not_have_audio_on_record),Toast.LENGTH_SHORT).show();
            } else {
                redirectToAudioCallPage();
            }
        } else if (requestCode == REQUEST_VIDEO_PERMISSION_RESULT) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), getString(R.string.You_Cant_make_video_call_Please_goto_App_Settings_and_enable_Camera_Permission),Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == IMAGE_DOWNLOAD_REQUEST) {
            //Loading image
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //resume tasks needing this permission
                downloadImageToExternalStorage(downloadMessageData,adaptorPosition,true);

            }else{
                Toast.makeText(getApplicationContext(), getString(R.string.Permission_Denied), Toast.LENGTH_LONG).show();

            }
        }
    }




    /**
     * Undoes what onResume set up: it stops events, marks the chat page closed, refreshes the
     * unread count and saves the scroll position before pausing the inline player.
     */
    @Override
    protected void onPause() {
        super.onPause();


        this.bus.unregister(this);
        RoosterConnectionService.INSTANCE.setChatPageOpened(false);
        ChatModel.get(getApplicationContext()).updateUnreadCount(friendJID);
        recyclerViewState = chatRecyclerview.getLayoutManager().onSaveInstanceState();

        this.chatMessagesAdapter.pausePlayer();
    }

    @Override
    protected void onStop() {

        super.onStop();

    }

    /**
     * Saves the draft and colour under ownFriendJID rather than the shared static JID. trim never
     * returns null, so the draft is saved every time, even when empty, which replaces an older
     * draft.
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();

        String messageDraft= gifSupportEditText.getText().toString().trim();
        if(messageDraft!=null || isColorCodeUpdated) {
            try {
                ChatModel.get(this).updateDraftMessage(ownFriendJID, messageDraft,colorCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // bus is null if onResume never ran.
        if(this.bus!=null){
            this.bus.unregister(this);
        }

    }

    /**
     * Makes this instance's room current again and refreshes everything tied to it: notifications,
     * event registration, online status, membership or friendship checks, list position and unread
     * count. With no JID it sends the user back to NavigationActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Another instance may have changed the static JID while this one was paused.
        if (ownFriendJID != null) {
            friendJID = ownFriendJID;
        }
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // Every notification was just cancelled, so the held notification data is cleared too.
        NotificationMessageHolder.clearAllData();

        if (friendJID == null) {
            Intent intent = new Intent(CommunityChatActivity.this, NavigationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

        bus = EventBus.getDefault();
        if (!bus.isRegistered(this))
            bus.register(this);

        // The network work runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                RoosterConnectionService.INSTANCE.setUserStatus(CCEnums.UserStatusEnum.ONLINE);
            }
        }).start();

        if (!isGroupChat) {
            getOnlineStatusFromLocalDB();
            subScribeToFriendStatus();
        } else {
            currentlyChattingStatus();
        }

        if (isGroupChat) {
            // The "autojoin" extra joins the room on each resume, on a background thread.
            if (getIntent().getStringExtra("autojoin") != null) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("xyzabc");
                        CommunityMucManager.joinAnExistingCommunity(friendJID.split("@")[0], friendNameString, friendProfilePicUrl);
                    }
                }).start();
            }

            try {
                // Any exception leaves the member line as it was.
                String roomMembers = ChatRoomService.getRoomMembers(friendJID);
                showGroupMemberNames(roomMembers);
            } catch (Exception e) {

            }
        }

        if (isGroupChat) {
            List<com.alranix.citizenchat.models.Group> groupsResult = GroupModel.get().getGroupsByJid(friendJID);
            if (groupsResult.size() > 0) {
                group = groupsResult.get(0);
                friendNameString = group.getName();
                friendName.setText(group.getName());

                // An empty or absent joined-user list counts as joined. Otherwise the user's ID
                // must be in the list, or the input bar is replaced by the invitation panel.
                if (group.getGroupJoinedUserId() != null && group.getGroupJoinedUserId().size() > 0) {
                    if (!group.getGroupJoinedUserId().contains(PrefManager.getInstance().getUserid())) {
                        isJoinedToGroup = false;
                        hideAllInputLayouts();
                        showGroupInvitationLayout();
                    } else {
                        isJoinedToGroup = true;
                        hideGroupInvitationLayout();
                    }
                } else {
                    isJoinedToGroup = true;
                    hideGroupInvitationLayout();
                }

                // The group picture is loaded only when it differs from the one passed in the
                // intent.
                if (friendProfilePicUrl != null) {
                    if (!friendProfilePicUrl.equals(group.getProfilePic())) {
                        GlideApp.with(this)
                                .load(group.getProfilePic())
                                .centerInside()
                                .placeholder(getResources().getDrawable(R.drawable.avatar))
                                .into(friendProfilePic);
                    }

                }
            }
            if(isJoinedToGroup){
                if (isBlocked == 0) {
                }
            }
        }
        else {
            // Company chats always get call buttons. Users check friendship, and company accounts
            // check following in both directions; each check shows or hides the input bar.
            if (isChatWithCompany) {
                audioVideoGroup.setVisibility(View.VISIBLE);
            } else {
                if (prefManager.getUserType().equals("USER")) {
                    checkFriendStatus();
                } else {
                    checkFollowStatus();
                    checkFollowStatusCmptouser();
                }
            }

        }
        // When opened from a filter, scrolls to the chosen message. Otherwise it restores the
        // saved position, or on the first resume scrolls to the end after 300 ms.
        if (isFromFilter) {
            LoggerHelper.e("SELECTED_MESSAGE", selectedChatMessage.getMessage());
            chatMessagesAdapter.informRecyclerViewScrollToIndex(selectedChatMessage);
        } else {
            if (recyclerViewState != null) {
                chatRecyclerview.getLayoutManager().onRestoreInstanceState(recyclerViewState);
                chatMessagesAdapter.onMessageAddWithOutScroll();
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        chatMessagesAdapter.onMessageAdd();
                    }
                }, 300);
            }

            // A read receipt for the last received message goes out only for one-to-one chats, on
            // its own thread.
            if (!isGroupChat) {
                final String lastReceivedMessageStanzaID = ChatModel.get(getApplicationContext()).getLastReceivedMessageStanzaID(friendJID);
                if (lastReceivedMessageStanzaID != null) {
                    LoggerHelper.d("LAST_RECEIVED_MESSAGE", "" + lastReceivedMessageStanzaID);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            sendReadReceipt(lastReceivedMessageStanzaID, true);
                        }
                    }).start();
                }
            }

        }
        ChatModel.get(getApplicationContext()).updateUnreadCount(friendJID);
        updateUserAvailableStatus();

        // Runs last, so a blocked chat hides the input bar even if an earlier step showed it.
        if (isBlocked == 1) {
            hideAllInputLayouts();
        }
    }

    private void showGroupInvitationLayout()  {
        groupInvitationLayout.setVisibility(View.VISIBLE);
    }

    private void hideGroupInvitationLayout() {
        groupInvitationLayout.setVisibility(View.GONE);
    }


    /**
     * Adds the user to the group on the server. On success the input bar returns and the room's
     * info and listener are set up; on failure the buttons come back. It needs the group loaded in
     * onResume.
     */
    @OnClick(R.id.accept_invitation)
    public void acceptInvitionClicked() {
        acceptInvitation.setVisibility(View.GONE);
        rejectInvitation.setVisibility(View.GONE);
        invitationSpinKit.setVisibility(View.VISIBLE);
        String url = "https://backend.example/api/cc-user/joinusertogroup?userID=" + prefManager.getUserid() + "&groupID=" + group.getGroupID();
        ApiService.getInstance().putRequest(url, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                invitationSpinKit.setVisibility(View.GONE);
                invitationSpinKit.clearAnimation();
                groupInvitationLayout.setVisibility(View.GONE);
                showAllInputLayouts();

                ChatRoomService.getGroupInfoByRoomID(friendJID);
                ChatRoomService.addListnerToParticularGroup(friendJID);

                Toast.makeText(com.alranix.citizenchat.activities.CommunityChatActivity.this, "You have accepted group invitation.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Exception exception) {
                invitationSpinKit.setVisibility(View.GONE);
                invitationSpinKit.clearAnimation();
                acceptInvitation.setVisibility(View.VISIBLE);
                rejectInvitation.setVisibility(View.VISIBLE);
                Toast.makeText(com.alranix.citizenchat.activities.CommunityChatActivity.this, "Something went wrong. Please try again!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.reject_invitation)
    public void rejectInvitionClicked() {
        acceptInvitation.setVisibility(View.GONE);
        rejectInvitation.setVisibility(View.GONE);
        invitationSpinKit.setVisibility(View.VISIBLE);
        leaveFromGroup(friendJID);
    }

    /**
     * Removes the current user from the group on the server. On success the room's messages and
     * chat row are deleted locally and the screen closes. A response without "success" throws a
     * JSONException that is only logged, and the spinner keeps showing.
     */
    private void leaveFromGroup(String friendJID) {
        RequestQueueSingleton.getInstance(MyApplication.getContext()).getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        List<String> userIDList = new ArrayList<>();
        userIDList.add(prefManager.getUserid());
        try {
            jsonObject.put("groupID", group.getGroupID());
            jsonObject.put("groupUserId", new JSONArray(userIDList));
            jsonObject.put("user_Selected_Languageid", prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("JSONObject  " + jsonObject);
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, "https://backend.example/api/cc-user/removefromgroup/V4", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // An "error" key calls logout, but the rest of the response is still read.
                    if (response.has("error")) {
                        logout();
                    }
                    LoggerHelper.e("Exit Group", response.toString());
                    if (response.getString("success").equals("true")) {
                        invitationSpinKit.setVisibility(View.GONE);
                        invitationSpinKit.clearAnimation();
                        groupInvitationLayout.setVisibility(View.GONE);

                        ChatMessagesDAO.get(com.alranix.citizenchat.activities.CommunityChatActivity.this).clearChatMessages(friendJID);
                        ChatModel.get(com.alranix.citizenchat.activities.CommunityChatActivity.this).deleteChat(friendJID);
                        Toast.makeText(com.alranix.citizenchat.activities.CommunityChatActivity.this, getString(R.string.successfully_deleted), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        invitationSpinKit.setVisibility(View.GONE);
                        invitationSpinKit.clearAnimation();
                        acceptInvitation.setVisibility(View.VISIBLE);
                        rejectInvitation.setVisibility(View.VISIBLE);
                        Toast.makeText(com.alranix.citizenchat.activities.CommunityChatActivity.this, "Something went wrong. Please try again!", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                invitationSpinKit.setVisibility(View.GONE);
                invitationSpinKit.clearAnimation();
                acceptInvitation.setVisibility(View.VISIBLE);
                rejectInvitation.setVisibility(View.VISIBLE);
                Toast.makeText(com.alranix.citizenchat.activities.CommunityChatActivity.this, "Something went wrong. Please try again!", Toast.LENGTH_SHORT).show();
            }

        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        RequestQueueSingleton.getInstance(MyApplication.getContext()).addToRequestQueue(stringRequest);
    }

    /**
     * Shows the friend's last stored online state until live presence events arrive.
     */
    public void getOnlineStatusFromLocalDB() {
        boolean onlineStatus = ChatModel.get(getApplicationContext()).getOnlineStatus(friendJID);
        if (onlineStatus) {
            profileStatusTv.setText(getString(R.string.online));
        } else {
            profileStatusTv.setText(getString(R.string.offline));
        }
    }

    /**
     * Hides the input bar on the UI thread, so network callbacks can call it.
     */
    public void hideAllInputLayouts() {
        runOnUiThread(() -> {
            sendLayout.setVisibility(View.GONE);
            mediaLayout.setVisibility(View.GONE);
            audioVideoGroup.setVisibility(View.GONE);

        });
    }

    /**
     * Shows the input bar and clears isBlocked on the UI thread. Call buttons come back only for
     * one-to-one chats without the fixed support marker.
     */
    public void showAllInputLayouts() {
        runOnUiThread(() -> {
            sendLayout.setVisibility(View.VISIBLE);
            mediaLayout.setVisibility(View.VISIBLE);
            if (!isGroupChat && !friendJID.contains("citizenchatsupport"))
                audioVideoGroup.setVisibility(View.VISIBLE);
            isBlocked = 0;
        });
    }

    /**
     * Tells the server the current user is available; the response and any error are ignored.
     */
    public void updateUserAvailableStatus() {
        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("from", prefManager.getUserid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, "https://backend.example/api/cc-user/updateavailablestatusoftheuser", jsonObject, response -> {
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(stringRequest);
    }

    /**
     * The adapter passes its item count, so the last row is i − 1: with 20 messages it scrolls to
     * 19.
     */
    @Override
    public void onInformRecyclerViewToScrollDown(int i) {
        chatRecyclerview.scrollToPosition(i - 1);
    }

    /**
     * Showing or hiding the keyboard both scroll to the last message and reset the scroll-down
     * button.
     */
    @Override
    public void onKeyboardVisibilityChanged(boolean keyboardVisible) {
        chatMessagesAdapter.informRecyclerViewToScrollDown();
        scrollDownBtn.setVisibility(View.GONE);
        recyclerviewScrollChanged = false;
    }



    /**
     * Adds a message for this room to the list; received types get a read receipt first.
     */
    @Subscribe
    public void onEvent(final NewMessageAdded event) {
        ChatMessage chatMessage = event.getChatMessage();
        if (chatMessage == null) {
            return;
        }
        // Events for other rooms are dropped before anything else happens.
        if (!chatMessage.getContactJid().equals(friendJID)) {
            return;
        }
        if (chatMessage.getType() == ChatMessage.Type.RECEIVED || chatMessage.getType() == ChatMessage.Type.IMAGE_RECEIVED
                || chatMessage.getType() == ChatMessage.Type.DOCUMENT_RECEIVED || chatMessage.getType() == ChatMessage.Type.PDF_RECEIVED
                || chatMessage.getType() == ChatMessage.Type.LOCATION_RECEIVED || chatMessage.getType() == ChatMessage.Type.CONTACT_RECEIVED
                || chatMessage.getType() == ChatMessage.Type.AUDIO_RECEIVED || chatMessage.getType() == ChatMessage.Type.GALLERY_AUDIO_RECEIVED || chatMessage.getType() == ChatMessage.Type.GALLERY_VIDEO_RECEIVED
                || chatMessage.getType() == ChatMessage.Type.AUDIO_RECEIVED || chatMessage.getType() == ChatMessage.Type.VIDEO_RECEIVED || chatMessage.getType() == ChatMessage.Type.BUSINESS_CARD_RECEIVED|| chatMessage.getType() == ChatMessage.Type.GIF_RECEIVED||chatMessage.getType()==ChatMessage.Type.YOUTUBELINK_RECEIVED) {
            sendReadReceipt(event.getChatMessage().getStanzaID(), true);
        }
        if (chatMessagesAdapter != null) {
            runOnUiThread(() -> {
                if (chatMessagesAdapter != null) {
                    if (!event.getChatMessage().getContactJid().equals(friendJID)) {
                        return;
                    }
                    // The JID is checked again inside the UI runnable because the static friendJID
                    // can change before the runnable runs.
                    chatMessagesAdapter.addNewMessage(event.getChatMessage());
                    scrollDownBtn.setVisibility(View.GONE);
                    recyclerviewScrollChanged = false;
                    encryptionLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Not filtered by JID. A read report reloads every message from the DB; any other report
     * updates only this message.
     */
    @Subscribe
    public void onEvent(UpdateDeliveryStatus event) {
        ChatMessage chatMessage = event.getChatMessage();
        boolean isRead = chatMessage.getDeliveryReport() == ChatMessage.DeliveryReport.READ;
        if (chatMessagesAdapter != null) {
            runOnUiThread(() -> {
                if (chatMessagesAdapter != null) {
                    encryptionLayout.setVisibility(View.GONE);
                    if (!isRead)
                        chatMessagesAdapter.updateMessage(event.getChatMessage());
                    else
                        updateMessagesView();
                }
            });

        }
    }

    /**
     * Brings the input bar back when this room adds the user again.
     */
    @Subscribe
    public void onEvent(AddedBackToGroupEvent event) {
        if (chatMessagesAdapter != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (event.getRoomJID() != null && event.getRoomJID().equals(friendJID)) {
                        showAllInputLayouts();
                    }
                }
            });
        }
    }

    /**
     * After a removal from this room, the server is asked whether the user is still a member
     * before the input bar changes.
     */
    @Subscribe
    public void onEvent(RemovedFromGroupEvent event) {
        if (chatMessagesAdapter != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (event.getRoomJID() != null && event.getRoomJID().equals(friendJID)) {
                        checkGroupMemberStatus();
                    }
                }
            });

        }
    }

    @Subscribe
    public void onEvent(ChatPageOpenReadEvent event) {
        if (chatMessagesAdapter != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (event.getFriendJID().equals(friendJID)) {
                        updateMessagesView();
                    }
                }
            });
        }
    }

    @Subscribe
    public void onEvent(DeleteMessageEvent event) {
        if (chatMessagesAdapter != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (event.getContactJID().equals(friendJID)) {
                        // A placeholder message carrying only the stanza ID, which the adapter
                        // uses to find the row.
                        chatMessagesAdapter.deleteMessage(new ChatMessage(null, 0, null, null, null, null, event.getStanzaID(), null));
                    }
                }
            });
        }
    }

    /**
     * Replaces the adapter's list with a new DB read for this JID.
     */
    public void updateMessagesView() {
        final List<ChatMessage> messages = ChatMessagesDAO.get(getApplicationContext()).getMessages(friendJID);
        if (chatMessagesAdapter != null) {
            chatMessagesAdapter.updateChatMessages(messages);
        }
    }

    @Subscribe
    public void onEvent(FileUploadProgressMessageEvent event) {
        if (event.getChatMessage().getContactJid().equals(friendJID)) {
            if (chatMessagesAdapter != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (chatMessagesAdapter != null) {
                            chatMessagesAdapter.updateMessage(event.getChatMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * The DB read happens on the posting thread; only the list swap runs on the UI thread.
     */
    @Subscribe
    public void onEvent(FileDownloadProgressEvent event){
        if(event.getFriendJid().equals(friendJID) && chatMessagesAdapter != null){
            List messageArrayList = ChatMessagesDAO.get(getApplicationContext()).getMessages(friendJID);
            runOnUiThread(()->{
                if(chatMessagesAdapter != null){
                    chatMessagesAdapter.updateChatMessages(messageArrayList);
                }
            });
        }

    }

    @Subscribe
    public void onEvent(FileDownloadProgressMessageEvent event){
        if(event.getChatMessage().getContactJid().equals(friendJID) && chatMessagesAdapter != null){
            runOnUiThread(()->{
                if(chatMessagesAdapter != null){
                    chatMessagesAdapter.updateMessage(event.getChatMessage());
                }
            });
        }
    }

    @Subscribe
    public void onEvent(FileUploadSuccessEvent event){
        if(event.getFriendJid().equals(friendJID) && chatMessagesAdapter != null){
            runOnUiThread(()->{
                if(chatMessagesAdapter != null){
                    chatMessagesAdapter.updateMessage(event.getChatMessage());
                }
                // A recorded video is also reloaded in its player once the upload finishes.
                if(event.getFile_type() == FileTypes.FILE_TYPES.REC_VIDEO)
                    chatMessagesAdapter.reloadVideo(event.getChatMessage());
            });
        }
    }

    /**
     * Uploads a recorded video that lasts at least three seconds. lastUploadedFilePath is set only
     * when it is null, so after a reset the first path is remembered and a second event with that
     * path is skipped. Other paths upload without being remembered.
     */
    @Subscribe
    public void onEvent(VideoRecordedEvent event){
        if(chatMessagesAdapter != null){
            runOnUiThread(()->{
                if(event.getDuration() >= 3){
                    this.duration = event.getDuration();
                    if(lastUploadedFilePath == null){
                        lastUploadedFilePath = event.getFilePath();
                        setVideoUploadConfig(event.getFilePath());
                    }else if(!lastUploadedFilePath.equals(event.getFilePath())){
                        setVideoUploadConfig(event.getFilePath());
                    }
                }else{
                    Toast.makeText(this, getString(R.string.Please_record_for_three_seconds_minimum), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Same rules as for VideoRecordedEvent, applied to recorded audio.
     */
    @Subscribe
    public void onEvent(AudioRecordedEvent event){
        if(chatMessagesAdapter != null){
            runOnUiThread(()->{
                if(event.getDuration() >= 3){
                    duration = event.getDuration();
                    if(lastUploadedFilePath == null){
                        lastUploadedFilePath = event.getFilePath();
                        setAudioUploadConfig(event.getFilePath());
                    }else if(!lastUploadedFilePath.equals(event.getFilePath())){
                        setAudioUploadConfig(event.getFilePath());
                    }
                }else{
                    Toast.makeText(this, getString(R.string.Please_record_for_three_seconds_minimum), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Camera-recorded videos go through the common path of a DB row plus the upload service.
     */
    public void setVideoUploadConfig(String videoPath) {
        recordedVideo = new File(videoPath);
        isVideoUploading = true;
        uploadMediaFile(recordedVideo, FileTypes.FILE_TYPES.REC_VIDEO);
    }

    /**
     * Gallery videos passed as a File use the UploadingFile path, with the progress panel,
     * instead.
     */
    public void setVideoUploadConfig(File videoFile) {
        galleryVideo = videoFile;
        isVideoUploading = true;
        uploadFileToServer();
    }

    /**
     * Adds the recording to the device's audio library, then uploads it.
     */
    public void setAudioUploadConfig(String audioFile) {


        ContentValues content = new ContentValues();
        content.put(MediaStore.Audio.Media.DATA, audioFile);
        content.put(MediaStore.Audio.Media.TITLE, audioFile);
        content.put(MediaStore.Audio.Media.DATE_ADDED, System.currentTimeMillis());
        content.put(MediaStore.Audio.Media.MIME_TYPE, "audio/acc");
        content.put(MediaStore.Audio.Media.ARTIST, "CitizenChat");
        content.put(MediaStore.Audio.Media.DATA, audioFile);
        getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, content);

        recordedAudio = new File(audioFile);
        LoggerHelper.e("AUDIORECORDER", "FILE SIZE" + recordedAudio.length());
        // A recorder that captured nothing leaves a zero-length file, which is not uploaded.
        if(recordedAudio.length() > 0)
            uploadMediaFile(recordedAudio, FileTypes.FILE_TYPES.REC_AUDIO);

    }

    /**
     * Shows "typing in <language>..." for this chat, and the online label when typing stops.
     */
    @Subscribe
    public void onEvent(IsTypingStatus status){
        if(chatMessagesAdapter != null){
            runOnUiThread(()->{
                if(status.getFriendJID().equals(friendJID)){
                    if(status.isTyping()){
                        String language = status.getLanguage();
                        profileStatusTv.setText(getString(R.string.typing_without_dot) + " in " + language + "...");
                    }else{
                        profileStatusTv.setText(getString(R.string.online));
                    }
                }
            });
        }
    }

    /**
     * Not filtered by JID; the event's index is used as the adapter position.
     */
    @Subscribe
    public void onEvent(FileDownloadedEvent event){
        if(chatMessagesAdapter != null){
            runOnUiThread(()->{
                chatMessagesAdapter.updateChatMessageDownloadedItem(event.getIndex(), event.getFilePath());
                chatMessagesAdapter.notifyItemChanged(event.getIndex());
            });
        }
    }

    /**
     * Only for one-to-one chats. An event without a JID always shows offline; otherwise only this
     * friend's status changes the label.
     */
    @Subscribe
    public void onEvent(SetUserStatus status){
        if(!isGroupChat){
            if(status.getJid() == null
                    || (friendJID != null && friendJID.equals(status.getJid()) && !status.getStatus())){
                runOnUiThread(()-> profileStatusTv.setText(getResources().getString(R.string.offline)));
            }else if(friendJID != null && friendJID.equals(status.getJid()) && status.getStatus()){
                runOnUiThread(()-> profileStatusTv.setText(getResources().getString(R.string.online)));
            }
        }
    }

    /**
     * Camera capture, after the camera and storage permissions.
     */
    @OnClick(R.id.camera_upload_layout)
    public void sendMedia() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            initializeFileConfigs();
                            cameraIntent();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Multi-select gallery picker, after the camera and storage permissions.
     */
    @OnClick(R.id.gallery_upload_layout)
    public void openGalleryClicked() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            initializeFileConfigs();
                            galleryIntent();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Toggles the media panel and hides the keyboard when it opens. INVISIBLE matches neither case
     * and is left alone.
     */
    @OnClick(R.id.add_media_button)
    public void openMediaSelection() {
        int visibility = mediaLayout.getVisibility();

        switch (visibility) {
            case View.VISIBLE:
                mediaLayout.setVisibility(View.GONE);
                break;
            case View.GONE:
                mediaLayout.setVisibility(View.VISIBLE);
                hideKeyBoard(this);
                break;
        }

    }


    /**
     * Opens a single-file picker for the listed document types after the storage permission; the
     * result returns under FilePickerBuilder.REQUEST_CODE_DOC.
     */
    @OnClick(R.id.doc_upload_layout)
    public void shareDocumentClicked() {
        String[] pdfFile = new String[]{".pdf"};
        String[] docsFile = new String[]{".doc", ".docx"};
        String[] audFile = new String[]{".mp3", ".wav"};
        String[] pptFile = new String[]{".ppt", ".pptx"};
        String[] xlsFile = new String[]{".xls", ".xlsx"};
        String[] txtFile = new String[]{".txt"};
        String[] zipFile = new String[]{".zip", ".rar"};
        String[] apkFile = new String[]{".apk"};
        Dexter.withActivity(this)
                .withPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        docPaths = new ArrayList<>();
                        initializeFileConfigs();
                        FilePickerBuilder.getInstance()
                                .setMaxCount(1)
                                .setSelectedFiles(docPaths)
                                .showFolderView(true)
                                .setActivityTheme(R.style.LibAppTheme)
                                .addFileSupport("PDF", pdfFile)
                                .addFileSupport("DOC", docsFile)
                                .addFileSupport("AUDIO", audFile)
                                .addFileSupport("PPT", pptFile)
                                .addFileSupport("XLS", xlsFile)
                                .addFileSupport("TXT", txtFile)
                                .addFileSupport("ZIP", zipFile)
                                .addFileSupport("APK", apkFile)
                                .pickFile(CommunityChatActivity.this);

                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }


    /**
     * Creates a temporary path and deletes the empty file, so the camera writes a new one there,
     * then passes the FileProvider URI as EXTRA_OUTPUT. If createTemporaryFile returns null,
     * delete throws and the catch shows the storage toast.
     */
    private void cameraIntent() {

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            photo = this.createTemporaryFile("picture", ".jpg");
            photo.delete();
        } catch (Exception e) {
            Log.v("IMAGE_CAPTURE", "Can't create file to take picture!");
            Toast.makeText(this, getString(R.string.Please_check_SD_card_Image_shot_is_impossible), Toast.LENGTH_LONG).show();
            return;
        }
        imageUri = FileProvider.getUriForFile(this,
                getApplicationContext().getPackageName() + ".provider", photo);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(cameraIntent, REQUEST_CAMERA);
    }

    /**
     * Creates a uniquely named file in a hidden ".temp" folder at the external storage root, or
     * returns null when creation fails.
     */
    private File createTemporaryFile(String part, String ext) {
        File tempDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.temp/");

        if (!tempDir.exists())
        {
            tempDir.mkdirs();
        }
        try {
            return File.createTempFile(part, ext, tempDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Example: "/docs/report.final.pdf" gives "/docs/report.final". A dot that appears only in a
     * folder name cuts there, so "/my.docs/report" gives "/my".
     */
    static String stripExtension (String str) {
        // Handle null case specially.
        if (str == null) return null;
        // Get position of last '.'.
        int pos = str.lastIndexOf(".");
        // If there wasn't any '.' just return the string as is.
        if (pos == -1) return str;
        // Otherwise return the string, up to the dot.
        return str.substring(0, pos);
    }

    /**
     * Handles picker, camera, contact, location, video and details-page results, all only for
     * RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_FILE) {
                onSelectFromGalleryResult(data);
            } else if (requestCode == REQUEST_CAMERA) {
                onCaptureImageResult(data);
            } else if (requestCode == FilePickerBuilder.REQUEST_CODE_DOC) {
                // document picker result
                docPaths = new ArrayList<>();
                docPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
                if (docPaths.size() > 0) {
                    selectedDocument = new File(docPaths.get(0));

                    selectedDocumentName = stripExtension(String.valueOf(selectedDocument));
                    File file = new File(docPaths.get(0));

                    // PdfRenderer needs API 21, so below that a PDF falls through to the generic
                    // document branch. MP3 and WAV go as gallery audio, and everything else as a
                    // document.
                    if (getFileExtension(docPaths.get(0)).equals("PDF") && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        generateImagePreviewForPDF(file);
                        isPdfUploading = true;
                    } else if(getFileExtension(docPaths.get(0)).equals("MP3") || getFileExtension(docPaths.get(0)).equals("WAV")){
                        isGalleyAudioUploading = true;
                        isDocumentUploading = false;
                    }else{
                        isDocumentUploading = true;
                        isGalleyAudioUploading = false;
                    }

                    if (isPdfUploading) {
                        uploadMediaFile(file, FileTypes.FILE_TYPES.PDF);
                    } else if (isGalleyAudioUploading) {
                        uploadMediaFile(file, FileTypes.FILE_TYPES.GALLERY_AUDIO);
                    } else {
                        uploadMediaFile(file, FileTypes.FILE_TYPES.DOCUMENT);
                    }
                }
            } else if (requestCode == FilePickerBuilder.REQUEST_CODE_PHOTO) {
                // photo picker result
                photoPaths = new ArrayList<>();
                // Photo picker results: up to 30 images and videos.
                photoPaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                onMultiSelectPhotosFromGalleryResult();
            }  else if (requestCode == PICK_CONTACT){
                Uri contactData = data.getData();
                String phoneNumber = null;
                String name = null;
                String photoUrl = null;
                String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.PHOTO_URI};
                Cursor cursor = getContentResolver().query(contactData, projection, null, null, null);
                // Only the first row is read. The cursor is closed whether or not it had a row,
                // and a contact with no number is not sent.
                if (cursor != null && cursor.moveToFirst()) {
                    phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    photoUrl = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI));
                }
                if (cursor != null) {
                    cursor.close();
                }
                if (phoneNumber != null) {
                    shareContact(name, phoneNumber, photoUrl);
                }
            }
            else if(requestCode == LOCATION_SHARE_REQUEST){
                // Absent extras give 0, 0, which shareLocation rejects.
                double lat = data.getDoubleExtra("latitude", 0);
                double lon = data.getDoubleExtra("longitude", 0);
                shareLocation(lat, lon);
            }else if(requestCode == 125){
                String filePath = data.getStringExtra("filePath");
                int duration = data.getIntExtra("duration", 0);
                setVideoUploadConfig(filePath);
            }
            // Results from the room details page: key "11" brings a wallpaper URL, and key "12"
            // means leaving for the community list.
            if (requestCode == 1001) {
                String key = data.getStringExtra("key");
                if (key.equalsIgnoreCase("11")) {
                    String url = data.getStringExtra("url");

                    Log.wtf("intenturl", "" + url);
                    if (url != null) {
                        if (url.contains(".gif")) {
                            RequestOptions requestOptions = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(1));
                            chatBgImg.setVisibility(View.VISIBLE);
                            GlideApp.with(this).load(url).apply(requestOptions).centerCrop().into(chatBgImg);
                        } else {
                            GlideApp.with(this).load(url).centerCrop().into(getTarget());
                        }
                    }

                }
                if (key.equalsIgnoreCase("12")) {
                    Log.wtf("wwwd", "checked");
                    Intent intent2 = new Intent(CommunityChatActivity.this, CommunityListActivity.class);
                    intent2.putExtra("post", "false");
                    startActivity(intent2);
                    finish();
                }
            }
        }
    }

    /**
     * Sends a location unless both coordinates are exactly 0, the default for absent extras. 0, 10
     * is sent; 0, 0 shows a toast.
     */
    public void shareLocation(double latitude, double longitude) {
        LoggerHelper.e("LOCATION:", latitude + " :: " + longitude);
        if (latitude != 0 || longitude != 0) {
            ChatRoomService.shareLocationCommunity("" + latitude, "" + longitude, friendJID, "FROM_ACTIVITY", Chat.ContactType.GROUP);
            scrollListWithDelay();
        } else {
            Toast.makeText(this, getString(R.string.Please_Select_Location), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Scrolls to the last message 200 ms later, on the main thread.
     */
    public void scrollListWithDelay() {
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            chatMessagesAdapter.informRecyclerViewToScrollDown();
        }, 200);
    }

    /**
     * Looks up the video's snippet (title, description, default and standard thumbnails) with the
     * YouTube Data API v3, then sends the user's text together with that snippet. Network errors
     * are ignored.
     */
    public void sendYoutubeLink(final String url, final String videoId) {
        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, "https://www.googleapis.com/youtube/v3/videos?id=" + videoId + "&key=YOUR_API_KEY&fields=items(snippet(title,description,thumbnails(default(url),standard(url))))&part=snippet",
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("items");
                            // An empty items array makes getJSONObject(0) throw, which shows the
                            // failure toast.
                            JSONObject jsonObject = jsonArray.getJSONObject(0).getJSONObject("snippet");
                            if (jsonObject != null) {
                                ChatRoomService.sendYoutubeLinkCommunity(url, jsonObject, friendJID, "FROM_ACTIVITY", Chat.ContactType.GROUP);
                            }
                        } catch (JSONException e) {
                            Toast.makeText(CommunityChatActivity.this, "Failed to load video information.Please try again", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json; charset=utf-8");
                return params;
            }
        };
        objectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));

        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(objectRequest);
    }

    /**
     * Sends a shared contact with a 20 × 20 PNG thumbnail of its photo when one can be read; any
     * failure sends it without an image. PNG is lossless, so the quality argument 90 has no
     * effect.
     */
    public void shareContact(String name, String number, String photoId) {
        byte[] profileImage = null;
        if (photoId != null) {
            try {
                Bitmap bitmap = ThumbnailUtils.extractThumbnail(MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(photoId)), 20, 20);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                profileImage = stream.toByteArray();
                bitmap.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        ChatRoomService.sendContactCommunity(name, number, profileImage, friendJID, "FROM_ACTIVITY", Chat.ContactType.GROUP);
        scrollListWithDelay();
    }

    /**
     * Upper-case text after the last dot: "report.final.pdf" gives "PDF". With no dot, lastIndexOf
     * returns −1 and the whole name comes back upper-cased.
     */
    public String getFileExtension(String fileName) {
        return fileName.substring(fileName.lastIndexOf(".") + 1).toUpperCase();
    }

    /**
     * Stores the PDF's page count and renders page 0 into a 500 × 400 bitmap. PdfRenderer takes
     * ownership of the descriptor and closes it when the renderer is closed in finally.
     */
    public void generateImagePreviewForPDF(File file){


        PdfRenderer pdfRenderer = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            parcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            pdfRenderer = new PdfRenderer(parcelFileDescriptor);
            int pageCount = pdfRenderer.getPageCount();

            pdfPageCount = pageCount;


            // start opening page at index 0
            PdfRenderer.Page currentPage = pdfRenderer.openPage(0);

            // Create a new bitmap and render the current page.
            pdfBitmap = Bitmap.createBitmap(500,400,Bitmap.Config.ARGB_8888);
            // With a null clip and transform the page is stretched to fill the whole bitmap.
            currentPage.render(pdfBitmap, null, null,PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            currentPage.close();



        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // close the renderer
            if (pdfRenderer != null) {
                pdfRenderer.close();
            }
        }

    }

    /**
     * Reads the picked image as a bitmap, saves it into the media library to get a file path, and
     * uploads that copy uncompressed.
     */
    private void onSelectFromGalleryResult(Intent data) {
        if (data != null) {
            try {
                isImageUploading = true;
                bm = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                Uri tempUri = getImageUri(getApplicationContext(), bm);
                File finalFile = new File(getRealPathFromURI(tempUri));
                ChatMessage chatMessage = ChatRoomService.addFileMessageToDB(finalFile, FileTypes.FILE_TYPES.IMAGE, isGroupChat, friendJID, 0);
                scrollListWithDelay();
                if (chatMessage != null) {
                    ChatFileUploadService chatFileUploadService = new ChatFileUploadService(getApplicationContext(), finalFile,
                            FileTypes.FILE_TYPES.IMAGE, chatMessage, friendJID, duration, isGroupChat, pdfPageCount);
                    executor.execute(chatFileUploadService);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Common media path: adds a pending message row, scrolls, then queues the upload service with
     * this screen's JID, duration and PDF page count. A null row means no upload.
     */
    public void uploadMediaFile(File mediaFile, FileTypes.FILE_TYPES fileType) {
        ChatMessage chatMessage = ChatRoomService.addFileMessageToDB(mediaFile, fileType, isGroupChat, friendJID, 0);
        scrollListWithDelay();

        if (chatMessage != null) {
            ChatFileUploadService chatFileUploadService = new ChatFileUploadService(getApplicationContext(), mediaFile, fileType,
                    chatMessage, friendJID, duration, isGroupChat, pdfPageCount);
            executor.execute(chatFileUploadService);
        }

    }


    /**
     * Decides by the MIME type guessed from the file extension.
     */
    public static boolean isVideoFile(String path) {

        String mimeType = getMimeType(path);

        return isVideo(mimeType);
    }

    public static boolean isImageFile(String path) {

        String mimeType = getMimeType(path);

        return isImage(mimeType);
    }


    /**
     * A null MIME type is neither video nor image.
     */
    public static boolean isVideo(String mimeType) {

        if (mimeType == null) {
            return false;
        }

        return mimeType.startsWith("video");
    }

    public static boolean isImage(String mimeType) {

        if (mimeType == null) {
            return false;
        }
        return mimeType.startsWith("image");
    }

    /**
     * Sends each gallery pick according to its kind. Unlike uploadMediaFile, it also adds each row
     * to the adapter directly.
     */
    public void onMultiSelectPhotosFromGalleryResult() {
        if (photoPaths.size() > 0) {

            for (int i = 0; i < photoPaths.size(); i++) {

                File finalFile = new File(photoPaths.get(i));

                if (isVideoFile(finalFile.getAbsolutePath())) {

                    // Same limit as MAX_FILE_SIZE: a 120,000,000-byte video is refused with a
                    // toast.
                    if (finalFile.length() <= 104857600L) {
                        ChatMessage chatMessage = ChatRoomService.addFileMessageToDB(finalFile, FileTypes.FILE_TYPES.GALLERY_VIDEO,
                                isGroupChat, friendJID, 0);

                        chatMessagesAdapter.addNewMessage(chatMessage);

                        scrollListWithDelay();

                        if (chatMessage != null) {
                            ChatFileUploadService chatFileUploadService = new ChatFileUploadService(getApplicationContext(), finalFile,
                                    FileTypes.FILE_TYPES.GALLERY_VIDEO, chatMessage, friendJID, duration, isGroupChat, pdfPageCount);
                            executor.execute(chatFileUploadService);
                        }
                    } else {
                        Toast.makeText(this, String.format(getString(R.string.file_size_exceeds_error), "104857600"), Toast.LENGTH_SHORT).show();
                    }
                } else if (isImageFile(finalFile.getAbsolutePath())) {

                    ChatMessage chatMessage;
                    // Names ending in "gif" upload as-is; other images are compressed first.
                    boolean isGif = finalFile.getName().endsWith("gif");
                    if (isGif) {
                        chatMessage = ChatRoomService.addFileMessageToDB(finalFile, FileTypes.FILE_TYPES.GIF,
                                isGroupChat, friendJID, 0);
                    } else {
                        chatMessage = ChatRoomService.addFileMessageToDB(finalFile, FileTypes.FILE_TYPES.IMAGE,
                                isGroupChat, friendJID, 0);
                    }

                    chatMessagesAdapter.addNewMessage(chatMessage);
                    scrollListWithDelay();

                    if (isGif) {
                        if (chatMessage != null) {
                            ChatFileUploadService chatFileUploadService = new ChatFileUploadService(getApplicationContext(), finalFile,
                                    FileTypes.FILE_TYPES.GIF, chatMessage, friendJID, duration, isGroupChat, pdfPageCount);
                            executor.execute(chatFileUploadService);
                        }
                    } else {

                        new ImageCompressionAsyncTask() {
                            @Override
                            protected void onPostExecute(String imagePath) {

                                if (imagePath == null) {
                                    if (chatMessage != null) {
                                        ChatFileUploadService chatFileUploadService = new ChatFileUploadService(getApplicationContext(), finalFile,
                                                FileTypes.FILE_TYPES.IMAGE, chatMessage, friendJID, duration, isGroupChat, pdfPageCount);
                                        executor.execute(chatFileUploadService);
                                    }

                                } else {

                                    File newFile = new File(imagePath);
                                    if (chatMessage != null) {
                                        ChatFileUploadService chatFileUploadService = new ChatFileUploadService(getApplicationContext(), newFile,
                                                FileTypes.FILE_TYPES.IMAGE, chatMessage, friendJID, duration, isGroupChat, pdfPageCount);
                                        executor.execute(chatFileUploadService);
                                    }
                                }
                            }
                        }.execute(finalFile.getAbsolutePath());

                    }
                } else {

                    // A file whose MIME type is neither video nor image is sent only when its name
                    // ends in "gif".
                    boolean isGif = finalFile.getName().endsWith("gif");
                    if (isGif) {
                        ChatMessage chatMessage = ChatRoomService.addFileMessageToDB(finalFile, FileTypes.FILE_TYPES.GIF,
                                isGroupChat, friendJID, 0);

                        chatMessagesAdapter.addNewMessage(chatMessage);
                        scrollListWithDelay();

                        if (chatMessage != null) {
                            ChatFileUploadService chatFileUploadService = new ChatFileUploadService(getApplicationContext(),
                                    finalFile, FileTypes.FILE_TYPES.GIF, chatMessage, friendJID, duration, isGroupChat, 0);
                            executor.execute(chatFileUploadService);
                        }
                    }
                }
            }
        }
    }


    /**
     * Handles GIFs inserted from the keyboard. From API 26 the content is copied into Downloads
     * with copyImage and that copy is sent; older versions use the URI path directly. Other MIME
     * types are ignored.
     */
    @Override
    public void onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        LoggerHelper.e("Keyboard", inputContentInfo.getDescription().toString());
        if (inputContentInfo.getDescription().hasMimeType("image/gif")) {
            Uri contentUri = inputContentInfo.getContentUri();
            if (contentUri != null) {
                File finalFile;
                if (Build.VERSION.SDK_INT >= 26) {
                    String mediaPath = copyImage(this, contentUri);
                    finalFile = new File(mediaPath);
                } else {
                    finalFile = new File(contentUri.getPath());
                }
                ChatMessage chatMessage = ChatRoomService.addFileMessageToDB(finalFile, FileTypes.FILE_TYPES.GIF, isGroupChat, friendJID, 0);
                scrollListWithDelay();
                if (chatMessage != null) {
                    ChatFileUploadService chatFileUploadService = new ChatFileUploadService(getApplicationContext(), finalFile, FileTypes.FILE_TYPES.GIF, chatMessage,
                            friendJID, duration, isGroupChat, pdfPageCount);
                    executor.execute(chatFileUploadService);
                }

            }
        }
    }

    /**
     * Applies a colour picked in the dialog and marks it for onDestroy. Example: opaque red,
     * 0xFFFF0000, becomes "#ffff0000".
     */
    @Override
    public void onColorUpdated(int red, int blue, int color) {
        gifSupportEditText.setTextColor(color);
        colorCode = "#" + Integer.toHexString(color);
        isColorCodeUpdated = true;

    }

    /**
     * Broadcasts a media scan so the gallery lists the photo and adds its message row to the list.
     * It then compresses the photo and uploads the compressed copy, or the uncompressed file when
     * compression fails.
     */
    private void onCaptureImageResult(Intent data) {
        isImageUploading = true;
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        getApplicationContext().sendBroadcast(mediaScanIntent);
        ChatMessage chatMessage = ChatRoomService.addFileMessageToDB(photo, FileTypes.FILE_TYPES.IMAGE, isGroupChat, friendJID, 0);
        chatMessagesAdapter.addNewMessage(chatMessage);
        scrollListWithDelay();
        new ImageCompressionAsyncTask() {
            @Override
            protected void onPostExecute(String imagePath) {
                if (imagePath == null) {
                    if (chatMessage != null) {
                        ChatFileUploadService chatFileUploadService = new ChatFileUploadService(getApplicationContext(), photo, FileTypes.FILE_TYPES.IMAGE,
                                chatMessage, friendJID, duration, isGroupChat, pdfPageCount);
                        executor.execute(chatFileUploadService);
                    }

                } else {

                    File newFile = new File(imagePath);
                    if (chatMessage != null) {
                        ChatFileUploadService chatFileUploadService = new ChatFileUploadService(getApplicationContext(), newFile, FileTypes.FILE_TYPES.IMAGE,
                                chatMessage, friendJID, duration, isGroupChat, pdfPageCount);
                        executor.execute(chatFileUploadService);
                    }
                }
            }
        }.execute(photo.getAbsolutePath());
    }


    /**
     * Opens the multi-select picker for up to 30 images, GIFs and videos.
     */
    private void galleryIntent() {
        photoPaths = new ArrayList<>();
        FilePickerBuilder.getInstance().setMaxCount(30)
                .setSelectedFiles(photoPaths)
                .setActivityTheme(R.style.LibAppTheme)
                .showGifs(true)
                .enableVideoPicker(true)
                .pickPhoto(this);

    }

    /**
     * Resets the progress panel to 0 and starts the UploadingFile task.
     */
    public void uploadFileToServer() {
        uploadPercentageTv.setText("0");
        uploadProgress.setProgress(0.0F);
        fileUploadLayout.setVisibility(View.VISIBLE);
        new UploadingFile().execute();
    }


    public void startXMPPConnectionService() {
        connect();

    }

    /**
     * Saves the bitmap into the media library and returns the content URI it receives.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Reads the file path from the DATA column of the URI's first row.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getApplicationContext().getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        return cursor.getString(idx);
    }

    /**
     * Resolves a URI to a file path. When RealPathUtils rejects it with an
     * IllegalArgumentException, the content is copied into Downloads instead; any other failure
     * gives null.
     */
    public static String getPath(Context context, Uri uri) {
        String mediaPath = "";
        try {
            mediaPath = RealPathUtils.getRealPath(context, uri);
        } catch (Exception e) {
            if (e instanceof IllegalArgumentException) {
                mediaPath = copyImage(context, uri);
            } else {
                mediaPath = null;
            }
        }
        return mediaPath;
    }

    /**
     * Text after the last '/' of the URI path, or null when the path has no '/'.
     */
    public static String getFileName(Uri uri) {
        if (uri == null) return null;
        String fileName = null;
        String path = uri.getPath();
        int cut = path.lastIndexOf('/');
        if (cut != -1) {
            fileName = path.substring(cut + 1);
        }
        return fileName;
    }

    /**
     * Copies a content URI into the public Downloads folder as "<millis>_<last segment name>",
     * such as "123456_photo.gif", and returns that path. A null input stream gives null, and a
     * null last segment gives the name part "null".
     */
    public static String copyImage(Context context, Uri uri) {
        InputStream inputStream;
        OutputStream outputStream;
        File mediaFile = null;

        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                return null;
            }

            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            String lastSegment = uri.getLastPathSegment();
            String fileName = String.format("%d_%s", Calendar.getInstance().getTimeInMillis(),
                    lastSegment != null ? new File(lastSegment).getName() : null);
            mediaFile = new File(path, fileName);

            outputStream = new FileOutputStream(mediaFile);
            byte[] buf = new byte[1024];
            while (true) {
                int len;
                // Copies in 1 KB chunks until read returns 0 or -1.
                if ((len = inputStream.read(buf)) <= 0) break;
                outputStream.write(buf, 0, len);
            }
            outputStream.close();
            inputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // any failure still yields the target path if it was already chosen
            return mediaFile != null ? mediaFile.getAbsolutePath() : null;
        }
    }


    public static String getMimeType(String url) {
        String type = null;

        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        }

        if (type == null) {
            type = "*/*";
        }

        return type;
    }

    /**
     * Uploads a file as one multipart "file" part with progress, then sends the returned file URL
     * to the room. The part's media type depends on the file type. For a type not listed no part
     * is added, and MultipartBody.Builder.build throws because a multipart body needs at least one
     * part; UploadingFile's catch logs it.
     */
    private void upload(final File finalFile, FileTypes.FILE_TYPES fileType, String uploadedTo) {

        getContentResolver();
        OkHttpClient httpClient = new OkHttpClient();
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        requestBuilder.url(RequestQueueSingleton.rewriteUrl("https://files.example:8080/app/uploadfile"));

        MultipartBody.Builder multiPartBodyBuilder = new MultipartBody.Builder();

        if (fileType == FileTypes.FILE_TYPES.REC_VIDEO || fileType == FileTypes.FILE_TYPES.GALLERY_VIDEO) {
            selectedDocumentName = stripExtension(String.valueOf(finalFile.getName()));
            multiPartBodyBuilder.addFormDataPart("file", finalFile.getName(), RequestBody.create(MediaType.parse("video/mp4"), finalFile));
        }

        if (fileType == FileTypes.FILE_TYPES.REC_AUDIO || fileType == FileTypes.FILE_TYPES.GALLERY_AUDIO) {
            selectedDocumentName = stripExtension(String.valueOf(finalFile.getName()));
            multiPartBodyBuilder.addFormDataPart("file", finalFile.getName(), RequestBody.create(MediaType.parse(getMimeType(finalFile.getAbsolutePath())), finalFile));
        }

        if (fileType == FileTypes.FILE_TYPES.IMAGE) {
            selectedDocumentName = stripExtension(String.valueOf(finalFile.getName()));
            multiPartBodyBuilder.addFormDataPart("file", finalFile.getName(), RequestBody.create(MediaType.parse("image/jpeg"), finalFile));
        }

        if (fileType == FileTypes.FILE_TYPES.DOCUMENT) {
            selectedDocumentName = stripExtension(String.valueOf(finalFile.getName()));
            multiPartBodyBuilder.addFormDataPart("file", finalFile.getName(), RequestBody.create(MediaType.parse(getMimeType(finalFile.getAbsolutePath())), finalFile));
        }

        if (fileType == FileTypes.FILE_TYPES.PDF) {
            selectedDocumentName = stripExtension(String.valueOf(finalFile.getName()));
            multiPartBodyBuilder.addFormDataPart("file", finalFile.getName(), RequestBody.create(MediaType.parse("application/pdf"), finalFile));
        }

        RequestBody requestBody = multiPartBodyBuilder.build();
        final ProgressUIListener progressUIListener = new ProgressUIListener() {

            @Override
            public void onUIProgressStart(long totalBytes) {
                super.onUIProgressStart(totalBytes);
                LoggerHelper.e("TAG", "onUIProgressStart:" + totalBytes);
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                LoggerHelper.e("TAG", "=============start===============");
                LoggerHelper.e("TAG", "numBytes:" + numBytes);
                LoggerHelper.e("TAG", "totalBytes:" + totalBytes);
                // percent runs from 0 to 1, so 0.374 becomes 37.
                int i = (int) (percent * 100);
                LoggerHelper.e("PERCENTAGE", i + "");
                LoggerHelper.e("TAG", "============= end ===============");
                // ProgressUIListener reports on the main thread, so the views can be set directly
                // here.
                setProgress(i + "");
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerHelper.e("TAG", "onUIProgressFinish:");

            }
        };

        requestBuilder.post(ProgressHelper.withProgress(requestBody, progressUIListener));
        // These callbacks run on an OkHttp thread, which is why the panel is hidden through
        // runOnUiThread.
        httpClient.newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                LoggerHelper.e("TAG", "=============onFailure===============");
                hideFileUploadLayout();
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                LoggerHelper.e("TAG", "=============onResponse===============");
                LoggerHelper.e("TAG", "request headers:" + response.request().headers());
                LoggerHelper.e("TAG", "response headers:" + response.headers());
                String responseString = response.body().string();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(String.valueOf(responseString));
                    LoggerHelper.d("Response:", responseString);
                    // Success is the string "true". The server URL, the local path, the type and
                    // uploadedTo then go to sendFileMessageToXMPPServer, and the upload flags are
                    // cleared.
                    if (jsonObject.getString("Success").equals("true")) {
                        sendFileMessageToXMPPServer(jsonObject.getString("fileurl"), finalFile.getAbsolutePath(), fileType, uploadedTo);
                        initializeFileConfigs();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Clears the picked-media fields and upload flags before a new pick or recording.
     */
    private void initializeFileConfigs(){
        destination = null;
        bm = null;
        imageUri = null;
        isVideoUploading = false;
        isDocumentUploading = false;
        isPdfUploading = false;
        isAudioUploading = false;
        isImageUploading = false;
    }


    /**
     * Can be called from OkHttp threads, since the visibility change runs on the UI thread.
     */
    public void hideFileUploadLayout() {
        runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                fileUploadLayout.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Must run on the UI thread. The percentage string is parsed back, so "37" sets the bar to
     * 37.0.
     */
    public void setProgress(String percentage) {
        uploadPercentageTv.setText(percentage);
        uploadProgress.setProgress(Float.parseFloat(percentage));
    }

    /**
     * Sends the uploaded file to the room: fileMime receives the server URL and fileExt the local
     * path. The file attached depends on the type: photo for images and GIFs, the matching video
     * or audio field, selectedDocument for documents and PDFs, and null otherwise.
     */
    private void sendFileMessageToXMPPServer(String fileMime, String fileExt, FileTypes.FILE_TYPES FILE_TYPE, String language_id) {
        hideFileUploadLayout();
        ChatRoomService.sendMediaMessageToCommunity(fileMime, fileExt, FILE_TYPE, language_id, (FILE_TYPE == FileTypes.FILE_TYPES.IMAGE||FILE_TYPE ==FileTypes.FILE_TYPES.GIF) ? photo : (FILE_TYPE == FileTypes.FILE_TYPES.REC_VIDEO) ? recordedVideo : (FILE_TYPE == FileTypes.FILE_TYPES.GALLERY_VIDEO) ? galleryVideo : (FILE_TYPE == FileTypes.FILE_TYPES.REC_AUDIO) ? recordedAudio : (FILE_TYPE== FileTypes.FILE_TYPES.GALLERY_AUDIO) ? galleryAudio :((FILE_TYPE == FileTypes.FILE_TYPES.DOCUMENT) || (FILE_TYPE == FileTypes.FILE_TYPES.PDF) ) ? selectedDocument:null,duration,pdfPageCount,isGroupChat);
    }



    /**
     * Opens a full-screen slider over every image message for this JID, starting at the tapped
     * one.
     */
    private void loadPhoto(ChatMessage message) {
        final Dialog builder = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setCancelable(true);
        builder.setContentView(R.layout.image_slider_dialog);
        ImageButton closeBtn = builder.findViewById(R.id.close_btn);
        Log.e("IMG_PATH",message.getAttachmentPath());



        List<ChatMessage> imageMessages = ChatMessagesDAO.get(this).getImageMessages(friendJID);
        ChatImageSliderAdaptor adapter= new ChatImageSliderAdaptor(CommunityChatActivity.this,imageMessages);
        ViewPager viewPager =  builder.findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);


        viewPager.setCurrentItem(adapter.getSelectedIndex(message));
        closeBtn.setOnClickListener(v -> {
            builder.dismiss();
        });
        builder.show();


    }

    /**
     * The new intent is not stored with setIntent, so getIntent still returns the launching
     * intent; only the list is refreshed.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        chatMessagesAdapter.onMessageAdd();
    }



    /**
     * Drops file references that no upload is using, returns to NavigationActivity's chat tab when
     * this is the only activity in its task, and stops the inline player.
     */
    @Override
    public void onBackPressed() {
        if (!isAudioUploading)
        {
            recordedAudio = null;
            galleryAudio = null;

        }
        if (!isVideoUploading)
        {
            recordedVideo = null;
            galleryVideo = null;
        }
        if (!isDocumentUploading && !isPdfUploading){
            selectedDocument = null;
        }
        if (!isImageUploading){
            photo = null;
        }

        if (isTaskRoot()){
            Intent intent = new Intent(CommunityChatActivity.this,NavigationActivity.class);
            intent.putExtra("isOpenChatTab",true);
            startActivity(intent);
        }
        chatMessagesAdapter.stopPlayer();
        super.onBackPressed();
    }

    /**
     * The window is sized and placed at the bottom before show.
     */
    @OnClick(R.id.acronym_btn)
    public void acronymBtnClicked()
    {
        AcronymDialogAlert acronymDialogAlert = new AcronymDialogAlert(this,null,this);
        android.view.Window window = acronymDialogAlert.getWindow();
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        acronymDialogAlert.show();
    }

    /**
     * For company accounts: whether the friend follows this company. "Follow" shows the input bar
     * and any other message hides it. A response with no message changes nothing, and a failure
     * hides the bar.
     */
    private void checkFollowStatus() {

        String followCheckUrl = "https://api.backend.example/api/cc-job/followOrNot/v1?userID=" + friendJID.split("@")[0] + "&companyID="+ prefManager.getCompanyId();

        ApiService.getInstance().checkFollowStatus(followCheckUrl, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                if(result.has("message")){
                    try {
                        if (result.getString("message").equals("Follow")){
                            showAllInputLayouts();
                        }
                        else{
                            hideAllInputLayouts();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                Log.e("Follow Status", result.toString());
            }

            @Override
            public void onFailure(Exception error) {
                hideAllInputLayouts();
            }
        });
    }

    /**
     * For user accounts. A "data" value of "friend" shows the input bar and stores the chat as
     * unblocked; any other value, or success=false, hides the bar and stores the chat as blocked.
     * Volley errors are only logged and leave the bar as it is.
     */
    private void checkFriendStatus(){
        String friendCheckUrl = "https://api.backend.example/api/cc-friends/friendsornotv1/" + prefManager.getUserid() + "/" + Utilities.getUserIDFromJabberID(CommunityChatActivity.friendJID);

        JsonObjectRequest friendCheckReq = new JsonObjectRequest(Request.Method.GET, friendCheckUrl, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            if(response.has("error")){
                                logout();
                            }
                            if (response.getBoolean("success")) {

                                friend_status = response.getString("data");
                                if(!friend_status.equals("friend")){
                                    updateBlockedStatus(1);
                                    hideAllInputLayouts();
                                }
                                else{
                                    showAllInputLayouts();
                                    updateBlockedStatus(0);
                                }
                            }
                            else{
                                updateBlockedStatus(1);
                                hideAllInputLayouts();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Check Friend Status", "ERROR");

            }


        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        // Initial timeout of 0 ms, with Volley's default retry count and backoff.
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        friendCheckReq.setRetryPolicy(policy);

        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(friendCheckReq);

    }


    /**
     * Asks the server whether the user still belongs to the group. Yes stores the group as
     * unblocked and shows the input bar; no stores it as blocked and hides the bar. Without a
     * loaded group or group ID nothing is sent.
     */
    private void checkGroupMemberStatus(){
        if(group==null){
            return;
        }

        if(group.getGroupID()==null){
            return;
        }
        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();

        JSONObject params = new JSONObject();
        try {
            params.put("userID", prefManager.getUserid());
            params.put("groupID", group.getGroupID());
            params.put("user_Selected_Languageid",prefManager.getLanguageId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jobreq = new JsonObjectRequest(
                Request.Method.POST,
                "https://api.backend.example/api/cc-user/groupmemberornot",
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            if(response.has("error")){
                                logout();
                            }
                            if (response.getBoolean("success")) {
                                updateGroupBlockedStatus(0);
                                showAllInputLayouts();
                            }
                            else{
                                updateGroupBlockedStatus(1);
                                hideAllInputLayouts();
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }


        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };

        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jobreq);



    }


    /**
     * Stores the block flag under the bare user ID, with the XMPP domain suffix removed from
     * friendJID.
     */
    private void updateBlockedStatus(int isBlocked){
        ChatModel.get(getApplicationContext()).updateIsBlockStatus(
                CommunityChatActivity.friendJID.replace("@xmpp.example", ""), isBlocked);
    }

    /**
     * A blocked group is also stored as not joined.
     */
    private void updateGroupBlockedStatus(int isBlocked){
        ChatModel.get(getApplicationContext()).updateGroupIsBlockStatus(
                CommunityChatActivity.friendJID, isBlocked);
        if(isBlocked == 1) {
            ChatModel.get(getApplicationContext()).joinedToGroup(CommunityChatActivity.friendJID, 0);
        }
    }

    /**
     * Otherwise reloads the saved wallpaper URL. An interval of "6" gives 21,600,000 ms. The
     * random index is nextInt(n − 1) + 1, so index 0 is never chosen, and nextInt needs a positive
     * bound, so at least two stored URLs are required. With five URLs it picks from 1 to 4.
     */
    public void updatePointsToServer() {
        long lastClickTime = prefManager.getChatWallpaperRandomIntervalClickTime();
        // pick a new random wallpaper once the configured interval (in hours) has passed
        if (new Date().getTime() - lastClickTime > Long.parseLong(prefManager.getChatWallpaperRandomInterval()) * 60L * 60L * 1000L) {
            try {
                JSONArray wallpaperUrls = new JSONArray(prefManager.getChatWallURls());
                String wallpaperUrl = wallpaperUrls.get(new Random().nextInt(wallpaperUrls.length() - 1) + 1).toString();
                prefManager.setChatWallpaperRandomIntervalClickTime(new Date().getTime());
                prefManager.setChatWallpaperUrl(wallpaperUrl);
                if (wallpaperUrl != null) {
                    GlideApp.with(this).load(wallpaperUrl).centerCrop().into(getTarget());
                } else {
                    chatBgImg.setVisibility(View.VISIBLE);
                    GlideApp.with(this).load(getResources().getDrawable(R.drawable.chat_bg)).centerCrop().into(chatBgImg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            GlideApp.with(this).load(prefManager.getChatWallpaperUrl()).centerCrop().into(getTarget());
        }
    }

    /**
     * For company accounts: whether the company follows the user. Messages are handled as in
     * checkFollowStatus, but a failure leaves the input bar unchanged.
     */
    private void checkFollowStatusCmptouser() {

        String followCheckUrl = "https://api.backend.example/api/cc-job/CompanyfollowUserOrNot?userID=" + friendJID.split("@")[0] + "&cmpUserID=" + prefManager.getUserid();

        ApiService.getInstance().checkFollowStatus(followCheckUrl, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                if(result.has("message")){
                    try {
                        if (result.getString("message").equals("Follow")){
                            showAllInputLayouts();
                        }
                        else{
                            hideAllInputLayouts();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                Log.e("Follow Status", result.toString());
            }

            @Override
            public void onFailure(Exception error) {
            }
        });
    }

    /**
     * Runs the older upload path off the main thread. It uploads the first match in this order:
     * camera image URI, gallery bitmap, video (recorded before gallery), audio (recorded before
     * gallery), document, PDF. Any exception is only logged.
     */
    class UploadingFile extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                if (imageUri != null) {
                    upload(photo,FileTypes.FILE_TYPES.IMAGE,friendJID);
                } else if (bm != null) {
                    Uri imgUri = getImageUri(getApplicationContext(), bm);
                    photo = new File(getRealPathFromURI(imgUri));
                    upload(photo,FileTypes.FILE_TYPES.IMAGE,friendJID);
                } else if (isVideoUploading) {
                    if (recordedVideo != null) {
                        upload(recordedVideo,FileTypes.FILE_TYPES.REC_VIDEO,friendJID);
                    } else if (galleryVideo != null) {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        // A gallery video's length comes from its metadata in milliseconds: 12,345
                        // becomes 12 seconds, and absent metadata gives 0.
                        retriever.setDataSource(CommunityChatActivity.this, Uri.fromFile(galleryVideo));
                        String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        if (time != null) {
                            long timeInmillisec = Long.parseLong(time);
                            duration = (int) timeInmillisec / 1000;
                        } else {
                            duration = 0;
                        }
                        retriever.release();
                        upload(galleryVideo,FileTypes.FILE_TYPES.GALLERY_VIDEO,friendJID);
                    }

                } else if (isAudioUploading) {
                    if (recordedAudio != null) {
                        upload(recordedAudio,FileTypes.FILE_TYPES.REC_AUDIO,friendJID);
                    } else if (galleryAudio != null) {
                        upload(galleryAudio,FileTypes.FILE_TYPES.GALLERY_AUDIO,friendJID);
                    }
                }
                else if (isDocumentUploading){
                    upload(selectedDocument,FileTypes.FILE_TYPES.DOCUMENT,friendJID);
                }
                else if (isPdfUploading){
                    upload(selectedDocument,FileTypes.FILE_TYPES.PDF,friendJID);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return null;
        }
    }

    /**
     * Compresses an image to at most 640 × 480, as a JPEG at quality 75, in the public Pictures
     * folder, named "<userId>_<uuid>_203.jpg", and returns its path. Empty input or an IOException
     * gives null, which every caller treats as a signal to upload the uncompressed file.
     * Subclasses supply onPostExecute to receive the result.
     */
    public  abstract class ImageCompressionAsyncTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);

            if (params.length != 0 && params[0] != null) {
                String uniqueID = UUID.randomUUID().toString();
                String FileName = "_203.jpg";

                try {
                    File compressedImageFile = new Compressor(CommunityChatActivity.this)
                            .setMaxWidth(640)
                            .setMaxHeight(480)
                            .setQuality(75)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                            .compressToFile(new File(params[0]), prefManager.getUserid() + "_" + uniqueID + FileName);

                    return compressedImageFile.getAbsolutePath();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected abstract void onPostExecute(String filePath);
    }

    /**
     * Loads the group and its member names off the main thread and shows the names in the status
     * line. It writes the group field from the background thread.
     */
    private class GetGropMemberNamesAsync extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onPostExecute(String member) {
            CommunityChatActivity.this.showGroupMemberNames(member);

        }

        @Override
        protected String doInBackground(String... strings) {
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            List<com.alranix.citizenchat.models.Group> groups = GroupModel.get().getGroupsByJid(CommunityChatActivity.friendJID);
            if(groups.size()>0){
                group = groups.get(0);
            }
            String member ="";
            try {
                member = ChatRoomService.getRoomMembers(CommunityChatActivity.friendJID);
            }
            catch (Exception e){

            }

            return member;
        }
    }


    /**
     * Joins the room for the first stored Chat with friendJID and logs the outcome; having no Chat
     * row counts as a failure.
     */
    private class JoinGroupAsync extends AsyncTask<String,Void,Boolean>{
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if(result){
                LoggerHelper.e("JOIN_TO_ROOM", "SUCCESSFULLY JOINED TO ROOM");
            }
            else{
                LoggerHelper.e("JOIN_TO_ROOM", "Failed to  JOIN ROOM");
            }
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            List<Chat> chats =ChatModel.get(getApplicationContext()).getChatsByJid(CommunityChatActivity.friendJID);
            Chat chat = null;
            if(chats.size()>0){
                chat = chats.get(0);
                return ChatRoomService.joinToARoom(chat);
            }
            else{
                return false;
            }
        }
    }

    private void sendReadReceipt(String msgID, boolean isRead){

    }

    public void logout(){

    }
    public void uploadFile(){

    }
}
