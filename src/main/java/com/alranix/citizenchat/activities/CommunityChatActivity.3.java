package com.alranix.citizenchat.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.CommunityChatAdapter;
import com.alranix.citizenchat.alerts.AcronymDialogAlert;
import com.alranix.citizenchat.alerts.ChatColorChangeDialog;
import com.alranix.citizenchat.alerts.ProfileBasicInfoDialog;
import com.alranix.citizenchat.alerts.TranslationDialogAlert;
import com.alranix.citizenchat.alerts.YoutubeDialogPlayer;
import com.alranix.citizenchat.helpers.GifSupportEditText;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.Offer;
import com.alranix.citizenchat.services.ChatFileUploadService;
import com.alranix.citizenchat.services.ChatRoomService;
import com.alranix.citizenchat.utils.FileTypes.FILE_TYPES;
import com.alranix.citizenchat.utils.KeyboardUtil;
import com.alranix.citizenchat.xmpp.RoosterConnectionListener;
import com.alranix.citizenchat.xmpp.RoosterConnectionService;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.vanniktech.emoji.EmojiPopup;
import im.ene.toro.widget.Container;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

public class CommunityChatActivity extends AppCompatActivity implements
        AudioRecordView.RecordingListener, AcronymDialogAlert.TranslateSendListener, TranslationDialogAlert.TranslateSendListener, CommunityChatAdapter.ItemClickListeners, CommunityChatAdapter.OnInformRecyclerViewToScrollDownListener, KeyboardUtil.KeyboardVisibilityListener, RoosterConnectionListener, GifSupportEditText.KeyBoardInputCallbackListener, ChatColorChangeDialog.ColorChangeListener {

    /**
     * Static fields are shared by every instance, so opening another chat replaces the group flag
     * and JID for all of them.
     */
    private static volatile boolean isGroupChat;
    private static int PICK_CONTACT = 122;


    boolean isReplyMessageClicked = false;
    /**
     * Log lines from this class carry MainActivity's simple name.
     */
    public static final String TAG = MainActivity.class.getSimpleName();


    String friendNameString, calltype;
    String friendProfilePicUrl = null;
    private static volatile String friendJID;

    SharedPreferences.Editor editor = null;

    ExecutorService executor;


    /**
     * Text messages are sent with this color code until a color is chosen.
     */
    String colorCode = "DEFAULT";


    String roomID;

    MediaRecorder recorder;

    private AudioRecordView audioRecordView;
    CommunityChatAdapter chatMessagesAdapter;
    @BindView(R.id.chat_recyclerview)
    Container chatRecyclerview;
    PrefManager prefManager;
    boolean isRecordingCompleted;
    boolean isRecordingLocked;
    boolean isRecordingStarted;

    String lastUploadedFilePath = null;
    /**
     * This duration is passed unchanged to every file upload from this screen.
     */
    int duration = 0;

    int pdfPageCount;
    int isBlocked;


    @BindView(R.id.prof_status_tv)
    TextView profileStatusTv;
    @BindView(R.id.record_video_btn)
    ImageButton videoRecordButton;

    @BindView(R.id.media_mic_btn)
    ImageView micBtn;


    @OnClick(R.id.linkBusinessCard)
    public void onLocationShareClicked() {
        Intent intent = new Intent(CommunityChatActivity.this, LocationShareActivity.class);
        startActivityForResult(intent, 15);
    }

    @OnClick(R.id.record_video_btn)
    public void recordVideoTapped() {
        videoRecordButton.setVisibility(View.GONE);
        micBtn.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.linkktd)
    public void contactPickClicked() {
        Dexter.withActivity(this).withPermission(Manifest.permission.READ_CONTACTS).withListener(new PermissionListener() {
            public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
            }

            public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                // The request continues without showing any rationale UI.
                permissionToken.continuePermissionRequest();
            }

            public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                Intent intent = new Intent("android.intent.action.PICK");
                // The phone_v2 type makes the picker return a phone number entry, delivered with
                // request code PICK_CONTACT.
                intent.setType("vnd.android.cursor.dir/phone_v2");
                CommunityChatActivity.this.startActivityForResult(intent, PICK_CONTACT);


            }
        }).check();


    }


    @OnLongClick(R.id.record_video_btn)
    public boolean videoButtonClicked() {

        // The path is cleared so it holds nothing from an earlier upload while the new video is
        // recorded.
        this.lastUploadedFilePath = null;
        Dexter.withActivity(this).withPermissions(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO).withListener(new MultiplePermissionsListener() {
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                // If any one of the three permissions is denied, nothing happens and no message is
                // shown.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    initializeFileConfigs();
                    Intent intent = new Intent(CommunityChatActivity.this, RecordVideoActivity.class);
                    CommunityChatActivity.this.startActivityForResult(intent, 125);

                }
            }

            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                permissionToken.continuePermissionRequest();
            }
        }).check();
        return true;
    }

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
        // apply() writes asynchronously, so the started activity also receives the same values as
        // extras.
        editor.apply();
        Intent intent = new Intent(getApplicationContext(), OutgoingAudioCallActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("friendphoto", friendProfilePicUrl);
        intent.putExtra("friendname", friendNameString);
        intent.putExtra("friendJID", friendJID);
        intent.putExtra("calltype", "audio");
        // The room id in the intent is prefixed with this user's id and an underscore. The stored
        // preference holds the bare id.
        intent.putExtra("roomID", prefManager.getUserid() + "_" + roomID);
        startActivity(intent);
    }

    @Override
    public void onRecordingLocked() {
        // Each callback flips the lock state rather than setting it.
        this.isRecordingLocked = !this.isRecordingLocked;
    }

    private long time;
    File file=null;
    @Override
    public void onRecordingCompleted() {
        // StartRecording sets this flag only inside its 200 ms delayed task, so a release within
        // that delay is ignored.
        if (!isRecordingStarted) {
            return;
        }
        if (this.recorder != null) {
            // stop() throws a RuntimeException when no audio data was captured. The finally block
            // still releases the recorder and clears the field, so a failed stop never leaves it
            // set.
            try {
                this.recorder.stop();
            } catch (RuntimeException e) {
            } finally {
                this.recorder.release();
                this.recorder = null;
            }
        }
        // The whole-second difference must be above 2, so a recording needs at least 3 whole
        // seconds. If time is 100 and the clock reads 102.9 s, the difference is 2 and the
        // recording is rejected; at 103.0 s it is 3 and it is sent.
        int currentTimeMillis = (int) ((System.currentTimeMillis() / 1000) - this.time);
        // With no adapter nothing is uploaded and the flags are left unchanged.
        if (this.chatMessagesAdapter == null) {

        } else if (currentTimeMillis > 2) {
            this.setAudioUploadConfig(file.getAbsolutePath());
            this.isRecordingStarted = false;
            this.isRecordingCompleted = true;
        } else {
            // A rejected recording keeps its file, and isRecordingStarted stays true.
            Toast.makeText(this, this.getString(R.string.Please_record_for_three_seconds_minimum), Toast.LENGTH_SHORT).show();
        }
    }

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
            // Cancelling discards the partly recorded audio file.
            file.delete();
        }
    }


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

    public void sendBtnClicked() {
        if (this.recorder != null) {
            this.recorder.stop();
            this.recorder.release();
        }
    }


    int index = -1;

    File rootPath = null;

    public void StartRecording() {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one. The file and recorder are created only after 200 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rootPath = null;
                try {
                    rootPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "CitizenChat");
                    // A random UUID gives each recording its own file, so earlier recordings are
                    // never overwritten.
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
                    // MediaRecorder requires this order: source, then output format, then output
                    // file and encoder, all before prepare(). The ADTS container matches the .aac
                    // file name.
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
                    // The flag is set on this failure path as well, so a later completion still
                    // runs the stop and duration check.
                    isRecordingStarted = true;
                    e.printStackTrace();
                }
            }
        }, 200);

    }

    public void applyLanguage() {

        String language = prefManager.getSelectedLanguage();
        Locale locale = new Locale(language);
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        // Locale.setDefault changes the default for the whole process, which also affects
        // formatting outside this screen.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        config = resources.getConfiguration();
        config.locale = locale;
        // Only the current Resources are updated. Strings already shown keep their old language
        // until reloaded.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public void hideKeyBoard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding uses the message field's window token, so the field must already be bound.
        View view = gifSupportEditText;
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @BindView(R.id.keyboard_container)
    FrameLayout emojiLayout;

    EmojiPopup emojiPopup;
    boolean emojiKeyboardOpened = false;

    @BindView(R.id.editTextMessage)
    GifSupportEditText gifSupportEditText;

    public void emojiButtonClicked() {
        emojiLayout.setVisibility(View.VISIBLE);
        emojiPopup.toggle();
        if (emojiKeyboardOpened) {
            ((ImageView) audioRecordView.getImageViewEmojiView()).setImageDrawable(getResources().getDrawable(R.drawable.ic_emoji));
        } else {
            // The field takes focus before the emoji popup opens so typed emoji go into it. The
            // icon then shows a keyboard for switching back.
            gifSupportEditText.requestFocus();
            ((ImageView) audioRecordView.getImageViewEmojiView()).setImageDrawable(getResources().getDrawable(R.drawable.ic_black_keyboard_with_white_keys));
        }
        // The flag is flipped after toggling and tracks which icon is shown.
        emojiKeyboardOpened = !emojiKeyboardOpened;

    }

    public void showGroupMemberNames(String message) {
        // An empty message hides the status line instead of showing a blank one.
        if (message.length() > 0) {
            profileStatusTv.setVisibility(View.VISIBLE);
            profileStatusTv.setText(message);
        } else {
            profileStatusTv.setVisibility(View.GONE);
        }

    }


    Uri shareViaImageUri;
    ArrayList<Uri> shareImageUriList;
    String shareLink;
    private void sendShareViaImage() {

        // A business card needs both the image and a link. An image without a link falls through
        // to the plain image branch.
        if (shareViaImageUri != null && shareLink != null) {
            File file = new File(getPath(getApplicationContext(), shareViaImageUri));
            ChatMessage chatMessage = ChatRoomService.addFileMessageToDB(file, FILE_TYPES.BUSINESS_CARD, isGroupChat, friendJID, shareLink);
            scrollListWithDelay();

            // A null result from the database insert means the message is not uploaded.
            if (chatMessage != null) {
                // Business cards are uploaded as is, without the compression applied to images.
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
                ChatMessage chatMessage = ChatRoomService.addFileMessageToDB(file, FILE_TYPES.IMAGE, isGroupChat, friendJID, 0);
                scrollListWithDelay();

                // chatMessage may be null here. The image is still compressed, but no upload
                // starts.
                compressAndSendMessage(chatMessage, file);

            }
        }

    }

    public void compressAndSendMessage(final ChatMessage chatMessage, final File photo) {
        ImageCompressionAsyncTask imageCompressionAsyncTask = new ImageCompressionAsyncTask() {
            @Override
            protected void onPostExecute(String filePath) {
                // A null path from compression falls back to uploading the original photo.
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
        // onPostExecute runs on the main thread, and the upload itself is handed to the executor.
        imageCompressionAsyncTask.execute(photo.getAbsolutePath());
    }

    public void sendTextMessage(String message) {
        boolean isYoutube = false;
        String url = getYoutubeURL(message);
        // getYoutubeURL never returns null, so an empty string is the only "not YouTube" signal.
        if (url.length() > 0) {
            isYoutube = true;
        }
        if (isYoutube) {
            sendYoutubeLink(message, url);
        } else {
            sendMessage(message, friendJID, false, colorCode);
        }
    }

    public String getYoutubeURL(String youtube) {
        String url = "";
        // The lookbehind matches the text after youtu.be/, watch?v=, /videos/ or embed/ and stops
        // at #, & or ?. For "watch?v=abc123&t=5" the result is "abc123".
        String pattern_youtube = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern_youtube);
        Matcher matcher = compiledPattern.matcher(youtube);
        if (matcher.find()) {
            // The returned value is the video id, not the full URL. An empty id such as
            // "watch?v=&x" yields "", which callers treat as no YouTube link.
            url = matcher.group();
        } else {
            url = "";
        }
        return url;
    }

    public void subScribeToFriendStatus() {
        // The open-chat state is set before the presence subscription is sent.
        currentlyChattingStatus();
        sendSubscriptionRequest(friendJID);
    }

    public void currentlyChattingStatus() {
        RoosterConnectionService.INSTANCE.setCurrentlyChatWith(friendJID);
        RoosterConnectionService.INSTANCE.setChatPageOpened(true);
    }

    public void sendSubscriptionRequest(String friendJID) {
        // Only the value 1 suppresses subscription. Every other value proceeds.
        if (isBlocked == 1)
            return;

        try {
            // A malformed JID makes JidCreate.from throw. The exception is only printed and no
            // request is sent.
            ChatRoomService.sentSubscriptionRequest(JidCreate.from(friendJID));
        } catch (XmppStringprepException e) {
            e.printStackTrace();
        }
    }

    public void unSubscriptionRequest(String friendJID) {
        if (isBlocked == 1)
            return;

        try {
            ChatRoomService.unSubscribeToStatus(JidCreate.from(friendJID));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReplyMessageClicked(ChatMessage chatMessage) {
        // -1 means the replied-to message is not in the list, so nothing scrolls and the flag
        // stays unchanged.
        index = this.chatMessagesAdapter.getReplyMessageIndex(chatMessage);
        Log.e("REPLY_INDEX", index + "");
        if (index != -1) {
            isReplyMessageClicked = true;
            chatRecyclerview.scrollToPosition(index);
        }
    }

    public void onYoutubeLinkClicked(String link) {
        // If the link holds no video id, the player receives an empty videoID.
        String videoID = getYoutubeURL(link);
        YoutubeDialogPlayer youtubeDialogPlayer = new YoutubeDialogPlayer();
        youtubeDialogPlayer.setCancelable(true);
        Bundle bundle = new Bundle();
        bundle.putString("videoID", videoID);
        youtubeDialogPlayer.setArguments(bundle);
        youtubeDialogPlayer.show(getSupportFragmentManager(), "YoutubeDialogPlayer");
    }

    public void onTextClicked(String text) {
        // Only links with this prefix are resolved. All other text is ignored here.
        if (text != null && text.length() > 0)
            if (text.startsWith("https://citizenchatprofile.page.link")) {
                Task<PendingDynamicLinkData> linkData = FirebaseDynamicLinks.getInstance().getDynamicLink(Uri.parse(text));
                // Binding to this activity removes the listeners when it stops, so a link that
                // resolves late opens nothing.
                linkData.addOnSuccessListener(this, (PendingDynamicLinkData pendingDynamicLinkData) -> {
                    if (pendingDynamicLinkData != null) {
                        Uri deepLink = pendingDynamicLinkData.getLink();
                        // getBooleanQueryParameter is false when id is absent, and also when its
                        // value is "false" or "0", so such ids open nothing.
                        if (deepLink.getBooleanQueryParameter("id", false)) {
                            String id = deepLink.getQueryParameter("id");
                            LoggerHelper.e("DYNAMIC_LINK", deepLink.toString());
                            LoggerHelper.e("id", id);
                            String type = deepLink.getQueryParameter("type");
                            // A missing type or "USER" opens the profile dialog. Any type not
                            // listed below does nothing.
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
}
