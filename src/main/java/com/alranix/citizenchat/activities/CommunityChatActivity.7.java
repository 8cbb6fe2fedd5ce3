package com.alranix.citizenchat.activities;
import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.CommunityChatAdapter;
import com.alranix.citizenchat.alerts.AcronymDialogAlert;
import com.alranix.citizenchat.alerts.ChatColorChangeDialog;
import com.alranix.citizenchat.alerts.TranslationDialogAlert;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.events.AudioRecordedEvent;
import com.alranix.citizenchat.events.FileDownloadProgressEvent;
import com.alranix.citizenchat.events.FileDownloadProgressMessageEvent;
import com.alranix.citizenchat.events.FileDownloadedEvent;
import com.alranix.citizenchat.events.FileUploadSuccessEvent;
import com.alranix.citizenchat.events.IsTypingStatus;
import com.alranix.citizenchat.events.SetUserStatus;
import com.alranix.citizenchat.events.VideoRecordedEvent;
import com.alranix.citizenchat.filepicker.FilePickerBuilder;
import com.alranix.citizenchat.helpers.GifSupportEditText;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatMessagesDAO;
import com.alranix.citizenchat.services.ChatRoomService;
import com.alranix.citizenchat.utils.FileTypes;
import com.alranix.citizenchat.utils.KeyboardUtil;
import com.alranix.citizenchat.xmpp.RoosterConnectionListener;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommunityChatActivity extends AppCompatActivity implements AudioRecordView.RecordingListener,
        AcronymDialogAlert.TranslateSendListener, TranslationDialogAlert.TranslateSendListener,
        CommunityChatAdapter.ItemClickListeners, CommunityChatAdapter.OnInformRecyclerViewToScrollDownListener,
        KeyboardUtil.KeyboardVisibilityListener, RoosterConnectionListener,GifSupportEditText.KeyBoardInputCallbackListener, ChatColorChangeDialog.ColorChangeListener {

    /**
     * Static, so every instance and every event handler compares against the same current chat
     * JID. Events for any other JID are ignored.
     */
    private static volatile String friendJID;
    private static volatile boolean isGroupChat;
    private static int PICK_CONTACT = 122;

    @BindView(R.id.chat_bg_img)
    ImageView chatBgImg;

    CommunityChatAdapter chatMessagesAdapter;

    Uri imageUri;

    @BindView(R.id.add_media_layout)
    ConstraintLayout mediaLayout;

    File photo;

    @BindView(R.id.prof_status_tv)
    TextView profileStatusTv;

    private int REQUEST_CAMERA = 0;
    private int SELECT_FILE = 1;

    File file = null;
    File recordedVideo = null;
    File galleryVideo = null;
    boolean isVideoUploading = false;
    String lastUploadedFilePath = null;

    int duration = 0;
    File recordedAudio = null;
    ArrayList<String> docPaths = null;
    ArrayList<String> photoPaths = null;
    boolean isPdfUploading = false;
    boolean isGalleyAudioUploading = false;
    boolean isDocumentUploading = false;
    File selectedDocument = null;
    String selectedDocumentName = "";

    @Subscribe
    public void onEvent(FileDownloadProgressEvent event){
        // Messages are read from the DAO on the posting thread, and only the adapter update runs
        // on the UI thread. The adapter is checked again inside the runnable because it can change
        // before the runnable runs.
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
                // Only recorded-video uploads ask the adapter to reload the video.
                if(event.getFile_type() == FileTypes.FILE_TYPES.REC_VIDEO)
                    chatMessagesAdapter.reloadVideo(event.getChatMessage());
            });
        }
    }

    @Subscribe
    public void onEvent(VideoRecordedEvent event){
        if(chatMessagesAdapter != null){
            runOnUiThread(()->{
                // Recordings under 3 units of the event's duration are rejected with a toast.
                // Nothing is uploaded and the duration field keeps its old value.
                if(event.getDuration() >= 3){
                    this.duration = event.getDuration();
                    // A recording whose path equals the remembered path is dropped, so a repeated
                    // event does not upload twice. The remembered path is set only while it is
                    // empty, so it stays the first path received.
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

    @Subscribe
    public void onEvent(AudioRecordedEvent event){
        if(chatMessagesAdapter != null){
            runOnUiThread(()->{
                if(event.getDuration() >= 3){
                    duration = event.getDuration();
                    // Same dedupe rule as for video: lastUploadedFilePath is shared, and it is set
                    // only while it is still null.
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
     * The String overload handles recorded video and uploads it as REC_VIDEO. The File overload
     * below handles gallery video and goes through uploadFileToServer instead. Request code 125
     * also lands here, so its video is uploaded as REC_VIDEO.
     */
    public void setVideoUploadConfig(String videoPath) {
        recordedVideo = new File(videoPath);
        isVideoUploading = true;
        uploadMediaFile(recordedVideo, FileTypes.FILE_TYPES.REC_VIDEO);
    }

    public void setVideoUploadConfig(File videoFile) {
        galleryVideo = videoFile;
        isVideoUploading = true;
        uploadFileToServer();
    }

    /**
     * The file is added to MediaStore before its size is checked. A zero-length recording is
     * therefore still registered but never uploaded.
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
        if(recordedAudio.length() > 0)
            uploadMediaFile(recordedAudio, FileTypes.FILE_TYPES.REC_AUDIO);

    }

    @Subscribe
    public void onEvent(IsTypingStatus status){
        if(chatMessagesAdapter != null){
            runOnUiThread(()->{
                if(status.getFriendJID().equals(friendJID)){
                    if(status.isTyping()){
                        String language = status.getLanguage();
                        // The typing text includes the language reported by the event.
                        profileStatusTv.setText(getString(R.string.typing_without_dot) + " in " + language + "...");
                    }else{
                        profileStatusTv.setText(getString(R.string.online));
                    }
                }
            });
        }
    }

    @Subscribe
    public void onEvent(FileDownloadedEvent event){
        if(chatMessagesAdapter != null){
            runOnUiThread(()->{
                // This handler does not filter by friendJID. The event index is used directly as
                // an adapter position.
                chatMessagesAdapter.updateChatMessageDownloadedItem(event.getIndex(), event.getFilePath());
                chatMessagesAdapter.notifyItemChanged(event.getIndex());
            });
        }
    }

    @Subscribe
    public void onEvent(SetUserStatus status){
        if(!isGroupChat){
            // A status with a null JID always shows offline. Otherwise only a status for the
            // current friend changes the text. Group chats ignore presence entirely.
            if(status.getJid() == null
                    || (friendJID != null && friendJID.equals(status.getJid()) && !status.getStatus())){
                runOnUiThread(()-> profileStatusTv.setText(getResources().getString(R.string.offline)));
            }else if(friendJID != null && friendJID.equals(status.getJid()) && status.getStatus()){
                runOnUiThread(()-> profileStatusTv.setText(getResources().getString(R.string.online)));
            }
        }
    }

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
                        // The camera opens only when every permission is granted. A denial does
                        // nothing.
                        if (report.areAllPermissionsGranted()) {
                            initializeFileConfigs();
                            cameraIntent();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // No rationale is shown; the system request simply continues.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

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
                        // The gallery flow also requires CAMERA; it opens only when all three
                        // permissions are granted.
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

    @OnClick(R.id.add_media_button)
    public void openMediaSelection() {
        // The media layout toggles between VISIBLE and GONE. Any other visibility is left
        // unchanged. Opening the layout also hides the keyboard.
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
                        // docPaths is reset before it is passed as the picker's preselection, so
                        // the picker starts with nothing selected.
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


    private void cameraIntent() {

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // createTempFile only reserves a unique name in the temp folder. The empty file is
            // then deleted so the camera app writes the image at that path. If createTemporaryFile
            // returns null, photo.delete() throws, and the catch shows the SD-card toast.
            photo = this.createTemporaryFile("picture", ".jpg");
            photo.delete();
        } catch (Exception e) {
            Log.v("IMAGE_CAPTURE", "Can't create file to take picture!");
            Toast.makeText(this, getString(R.string.Please_check_SD_card_Image_shot_is_impossible), Toast.LENGTH_LONG).show();
            return;
        }
        // The authority is the package name plus ".provider". It has to match the FileProvider
        // authority declared for the app, or getUriForFile throws.
        imageUri = FileProvider.getUriForFile(this,
                getApplicationContext().getPackageName() + ".provider", photo);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(cameraIntent, REQUEST_CAMERA);
    }

    private File createTemporaryFile(String part, String ext) {
        // The ".temp" folder sits at the root of external storage. The mkdirs result is not
        // checked, so a failure only surfaces when createTempFile throws.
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
     * Cuts at the last dot anywhere in the string. For example "/a/b.tar.gz" gives "/a/b.tar", and
     * "/dir.x/file" gives "/dir", because the dot sits in a directory name.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_FILE) {
                onSelectFromGalleryResult(data);
            } else if (requestCode == REQUEST_CAMERA) {
                onCaptureImageResult(data);
            } else if (requestCode == 234) {
                // document picker result
                docPaths = new ArrayList<>();
                docPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
                if (docPaths.size() > 0) {
                    selectedDocument = new File(docPaths.get(0));

                    // The full path is passed, so the name keeps its directories and loses only
                    // the last extension.
                    selectedDocumentName = stripExtension(String.valueOf(selectedDocument));
                    File file = new File(docPaths.get(0));

                    // Extensions are compared in upper case. Below Lollipop a PDF gets no preview
                    // and falls through to the document branch.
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

                    // The upload type follows the flags set just above. Only docPaths.get(0) is
                    // used, which matches the picker's max count of 1.
                    if (isPdfUploading) {
                        uploadMediaFile(file, FileTypes.FILE_TYPES.PDF);
                    } else if (isGalleyAudioUploading) {
                        uploadMediaFile(file, FileTypes.FILE_TYPES.GALLERY_AUDIO);
                    } else {
                        uploadMediaFile(file, FileTypes.FILE_TYPES.DOCUMENT);
                    }
                }
            } else if (requestCode == 233) {
                // photo picker result
                photoPaths = new ArrayList<>();
                photoPaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                onMultiSelectPhotosFromGalleryResult();
            }  else if (requestCode == PICK_CONTACT){
                Uri contactData = data.getData();
                String phoneNumber = null;
                String name = null;
                String photoUrl = null;
                String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.PHOTO_URI};
                Cursor cursor = getContentResolver().query(contactData, projection, null, null, null);
                // Only the first row is read. The cursor is closed whether or not a row was found.
                // A contact is shared only when a phone number was read.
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
            else if(requestCode == 15){
                // Missing extras default to 0, and shareLocation treats (0, 0) as no selection.
                double lat = data.getDoubleExtra("latitude", 0);
                double lon = data.getDoubleExtra("longitude", 0);
                shareLocation(lat, lon);
            }else if(requestCode == 125){
                String filePath = data.getStringExtra("filePath");
                int duration = data.getIntExtra("duration", 0);
                setVideoUploadConfig(filePath);
            }
            // This is a separate if, not part of the chain above. Key "11" applies a background
            // URL. Key "12" opens CommunityListActivity and finishes this screen.
            if (requestCode == 1001) {
                String key = data.getStringExtra("key");
                // If the result has no "key" extra, this call throws.
                if (key.equalsIgnoreCase("11")) {
                    String url = data.getStringExtra("url");

                    Log.wtf("intenturl", "" + url);
                    if (url != null) {
                        // GIF URLs load straight into chatBgImg and make it visible. Other URLs go
                        // through getTarget().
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

    public void shareLocation(double latitude, double longitude) {
        LoggerHelper.e("LOCATION:", latitude + " :: " + longitude);
        // Only the exact point (0, 0) is rejected; any other coordinate pair is sent. Values go
        // out as decimal strings, for example 12.5 becomes "12.5".
        if (latitude != 0 || longitude != 0) {
            ChatRoomService.shareLocationCommunity("" + latitude, "" + longitude, friendJID, "FROM_ACTIVITY", Chat.ContactType.GROUP);
            scrollListWithDelay();
        } else {
            Toast.makeText(this, getString(R.string.Please_Select_Location), Toast.LENGTH_SHORT).show();
        }
    }

    public void scrollListWithDelay() {
        // new Handler() binds to the calling thread's looper. The scroll runs 200 ms after this
        // call returns.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            chatMessagesAdapter.informRecyclerViewToScrollDown();
        }, 200);
    }

    public void sendYoutubeLink(final String url, final String videoId) {
        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, "https://www.googleapis.com/youtube/v3/videos?id=" + videoId + "&key=YOUR_API_KEY&fields=items(snippet(title,description,thumbnails(default(url),standard(url))))&part=snippet",
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Only the first item's snippet is used. An empty items array makes
                            // getJSONObject(0) throw, which lands in the catch and shows the
                            // toast.
                            JSONArray jsonArray = response.getJSONArray("items");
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

    public void shareContact(String name, String number, String photoId) {
        byte[] profileImage = null;
        if (photoId != null) {
            try {
                // The contact photo is reduced to a 20 x 20 px thumbnail. PNG is lossless, so the
                // 90 quality value has no effect. Any failure leaves profileImage null, and the
                // contact is still sent without an image.
                Bitmap bitmap = ThumbnailUtils.extractThumbnail(MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(photoId)), 20, 20);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                profileImage = stream.toByteArray();
                bitmap.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Contacts, locations and YouTube links from this screen are always sent as GROUP with the
        // "FROM_ACTIVITY" marker.
        ChatRoomService.sendContactCommunity(name, number, profileImage, friendJID, "FROM_ACTIVITY", Chat.ContactType.GROUP);
        scrollListWithDelay();
    }

}
