package com.alranix.citizenchat.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.ChatImageSliderAdaptor;
import com.alranix.citizenchat.adapters.CommunityChatAdapter;
import com.alranix.citizenchat.alerts.AcronymDialogAlert;
import com.alranix.citizenchat.alerts.ChatColorChangeDialog;
import com.alranix.citizenchat.alerts.TranslationDialogAlert;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.GifSupportEditText;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatMessagesDAO;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.GroupModel;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.services.ChatRoomService;
import com.alranix.citizenchat.utils.FileTypes;
import com.alranix.citizenchat.utils.KeyboardUtil;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.RoosterConnectionListener;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import id.zelory.compressor.Compressor;
import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommunityChatActivity extends AppCompatActivity implements AudioRecordView.RecordingListener, AcronymDialogAlert.TranslateSendListener, TranslationDialogAlert.TranslateSendListener, CommunityChatAdapter.ItemClickListeners,CommunityChatAdapter.OnInformRecyclerViewToScrollDownListener, KeyboardUtil.KeyboardVisibilityListener, RoosterConnectionListener, GifSupportEditText.KeyBoardInputCallbackListener, ChatColorChangeDialog.ColorChangeListener {

    /**
     * These are static, so every instance of this activity shares one chat JID and one group flag.
     * volatile lets the background tasks below read the latest value.
     */
    private static volatile String friendJID;
    private static volatile boolean isGroupChat = false;

    @BindView(R.id.chat_bg_img)
    ImageView chatBgImg;

    @BindView(R.id.file_upload_layout)
    ConstraintLayout fileUploadLayout;
    @BindView(R.id.uploaded_percentage_tv)
    TextView uploadPercentageTv;
    @BindView(R.id.upload_progress)
    RoundCornerProgressBar uploadProgress;
    File destination;
    Bitmap bm = null;
    String friend_status = "friend";
    boolean isImageUploading = false;
    CommunityChatAdapter chatMessagesAdapter;
    com.alranix.citizenchat.models.Group group;
    Uri imageUri;
    int pdfPageCount;
    File photo;
    PrefManager prefManager;
    File recordedVideo = null;
    File galleryVideo = null;
    boolean isVideoUploading = false;
    int duration = 0;
    File recordedAudio = null;
    File galleryAudio = null;
    boolean isAudioUploading = false;
    boolean isPdfUploading = false;
    boolean isDocumentUploading = false;
    File selectedDocument = null;

    /**
     * Only the source fields and flags are reset. photo and the audio, video and document files
     * are kept.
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


    public void hideFileUploadLayout() {
        // Posted to the UI thread so this can be called from worker threads such as an upload in
        // progress.
        runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                fileUploadLayout.setVisibility(View.GONE);
            }
        });

    }

    /**
     * percentage must parse as a float, for example "42.5". It touches views directly, so it must
     * run on the UI thread.
     */
    public void setProgress(String percentage) {
        uploadPercentageTv.setText(percentage);
        uploadProgress.setProgress(Float.parseFloat(percentage));
    }

    private void sendFileMessageToXMPPServer(String fileMime, String fileExt, FileTypes.FILE_TYPES FILE_TYPE, String language_id) {
        hideFileUploadLayout();
        // The file is chosen by type. IMAGE and GIF both send photo, and DOCUMENT and PDF both
        // send selectedDocument. Any other type sends null. duration and pdfPageCount are passed
        // as they stand in the fields at this moment.
        ChatRoomService.sendMediaMessageToCommunity(fileMime, fileExt, FILE_TYPE, language_id, (FILE_TYPE == FileTypes.FILE_TYPES.IMAGE||FILE_TYPE ==FileTypes.FILE_TYPES.GIF) ? photo : (FILE_TYPE == FileTypes.FILE_TYPES.REC_VIDEO) ? recordedVideo : (FILE_TYPE == FileTypes.FILE_TYPES.GALLERY_VIDEO) ? galleryVideo : (FILE_TYPE == FileTypes.FILE_TYPES.REC_AUDIO) ? recordedAudio : (FILE_TYPE== FileTypes.FILE_TYPES.GALLERY_AUDIO) ? galleryAudio :((FILE_TYPE == FileTypes.FILE_TYPES.DOCUMENT) || (FILE_TYPE == FileTypes.FILE_TYPES.PDF) ) ? selectedDocument:null,duration,pdfPageCount,isGroupChat);
    }



    private void loadPhoto(ChatMessage message) {
        final Dialog builder = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setCancelable(true);
        builder.setContentView(R.layout.image_slider_dialog);
        ImageButton closeBtn = builder.findViewById(R.id.close_btn);
        Log.e("IMG_PATH",message.getAttachmentPath());



        // The slider holds every image message for this JID and opens on the tapped one.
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

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        chatMessagesAdapter.onMessageAdd();
    }



    @Override
    public void onBackPressed() {
        // Files are cleared only for uploads that are not still running, so an upload in progress
        // keeps its file after the screen closes.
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

        // When this is the only activity in the task, the chat tab of NavigationActivity is opened
        // so that back does not leave the app.
        if (isTaskRoot()){
            Intent intent = new Intent(CommunityChatActivity.this,NavigationActivity.class);
            intent.putExtra("isOpenChatTab",true);
            startActivity(intent);
        }
        // Playback is stopped before the activity finishes.
        chatMessagesAdapter.stopPlayer();
        super.onBackPressed();
    }

    @OnClick(R.id.acronym_btn)
    public void acronymBtnClicked()
    {
        AcronymDialogAlert acronymDialogAlert = new AcronymDialogAlert(this,null,this);
        android.view.Window window = acronymDialogAlert.getWindow();
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        acronymDialogAlert.show();
    }

    private void checkFollowStatus() {

        // The user id is the part of the JID before '@'.
        String followCheckUrl = "https://api.backend.example/api/cc-job/followOrNot/v1?userID=" + friendJID.split("@")[0] + "&companyID="+ prefManager.getCompanyId();

        ApiService.getInstance().checkFollowStatus(followCheckUrl, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                // Only a "message" of "Follow" enables input. Any other message disables it, and a
                // reply without "message" leaves the layouts as they are.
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
                // A failed request disables input here, unlike checkFollowStatusCmptouser, which
                // leaves input unchanged on failure.
                hideAllInputLayouts();
            }
        });
    }

    private void checkFriendStatus(){
        String friendCheckUrl = "https://api.backend.example/api/cc-friends/friendsornotv1/" + prefManager.getUserid() + "/" + Utilities.getUserIDFromJabberID(CommunityChatActivity.friendJID);

        JsonObjectRequest friendCheckReq = new JsonObjectRequest(Request.Method.GET, friendCheckUrl, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            // An "error" key triggers logout, but processing still continues. A
                            // missing "success" key then throws and is caught below.
                            if(response.has("error")){
                                logout();
                            }
                            if (response.getBoolean("success")) {

                                friend_status = response.getString("data");
                                // Any status other than "friend" is stored as blocked and disables
                                // input. Only "friend" re-enables it.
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
        // The initial timeout is 0 ms, combined with Volley's default retry count and backoff
        // multiplier.
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        friendCheckReq.setRetryPolicy(policy);

        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(friendCheckReq);

    }


    private void checkGroupMemberStatus(){
        // group is filled in by GetGropMemberNamesAsync, so until that task has run this returns
        // without sending a request.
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
                            // A false "success" marks the group as blocked, which also marks the
                            // user as not joined.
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


    private void updateBlockedStatus(int isBlocked){
        // Block status for a direct chat is keyed by the user part, with the domain stripped from
        // the JID. Groups use the full JID.
        ChatModel.get(getApplicationContext()).updateIsBlockStatus(
                CommunityChatActivity.friendJID.replace("@xmpp.backend.example", ""), isBlocked);
    }

    private void updateGroupBlockedStatus(int isBlocked){
        ChatModel.get(getApplicationContext()).updateGroupIsBlockStatus(
                CommunityChatActivity.friendJID, isBlocked);
        // Blocking also records that the user is no longer joined to the group. Unblocking leaves
        // the joined state unchanged.
        if(isBlocked == 1) {
            ChatModel.get(getApplicationContext()).joinedToGroup(CommunityChatActivity.friendJID, 0);
        }
    }

    public void updatePointsToServer() {
        long lastClickTime = prefManager.getChatWallpaperRandomIntervalClickTime();
        // pick a new random wallpaper once the configured interval (in hours) has passed
        if (new Date().getTime() - lastClickTime > Long.parseLong(prefManager.getChatWallpaperRandomInterval()) * 60L * 60L * 1000L) {
            try {
                JSONArray wallpaperUrls = new JSONArray(prefManager.getChatWallURls());
                // The index runs from 1 to length - 1, so entry 0 is never picked; with five URLs,
                // nextInt(4) gives 0 to 3, and adding 1 gives 1 to 4.
                String wallpaperUrl = wallpaperUrls.get(new Random().nextInt(wallpaperUrls.length() - 1) + 1).toString();
                // The new time and URL are stored before loading, so calls within the interval
                // take the else branch and reuse this same URL.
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

    private void checkFollowStatusCmptouser() {

        String followCheckUrl = "https://api.backend.example/api/cc-job/CompanyfollowUserOrNot?userID=" + friendJID.split("@")[0] + "&cmpUserID=" + prefManager.getUserid();

        ApiService.getInstance().checkFollowStatus(followCheckUrl, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                // Same rule as checkFollowStatus. A reply without "message" changes nothing.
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
                // The checks run in priority order and at most one upload happens per run. An
                // imageUri means photo already holds the file. A bare bitmap is written out first.
                // The upload flags are only consulted after that.
                if (imageUri != null) {
                    upload(photo,FileTypes.FILE_TYPES.IMAGE,friendJID);
                } else if (bm != null) {
                    Uri imgUri = getImageUri(getApplicationContext(), bm);
                    // photo is reassigned here so that a later IMAGE send picks up this
                    // written-out file.
                    photo = new File(getRealPathFromURI(imgUri));
                    upload(photo,FileTypes.FILE_TYPES.IMAGE,friendJID);
                } else if (isVideoUploading) {
                    if (recordedVideo != null) {
                        upload(recordedVideo,FileTypes.FILE_TYPES.REC_VIDEO,friendJID);
                    } else if (galleryVideo != null) {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        retriever.setDataSource(CommunityChatActivity.this, Uri.fromFile(galleryVideo));
                        String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        // extractMetadata returns null when the file has no duration entry, and
                        // the duration then falls back to 0.
                        if (time != null) {
                            long timeInmillisec = Long.parseLong(time);
                            // The cast applies to the long before the division, so the millisecond
                            // count is narrowed to int first and the remainder is dropped; "9500"
                            // gives 9 seconds.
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
     * Subclasses must supply onPostExecute, which receives the compressed file path, or null when
     * there was no input or compression failed.
     */
    public  abstract class ImageCompressionAsyncTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);

            // An empty or null first parameter skips compression and yields null.
            if (params.length != 0 && params[0] != null) {
                String uniqueID = UUID.randomUUID().toString();
                String FileName = "_203.jpg";

                try {
                    // The output fits within 640x480 at JPEG quality 75. It is named
                    // userId_uuid_203.jpg in the public Pictures directory, and the random UUID
                    // keeps names from colliding.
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
            // Only the first group matching the JID is kept. If none match, group keeps its
            // previous value.
            List<com.alranix.citizenchat.models.Group> groups = GroupModel.get().getGroupsByJid(CommunityChatActivity.friendJID);
            if(groups.size()>0){
                group = groups.get(0);
            }
            // If the room lookup throws, an empty member string is passed to showGroupMemberNames.
            String member ="";
            try {
                member = ChatRoomService.getRoomMembers(CommunityChatActivity.friendJID);
            }
            catch (Exception e){

            }

            return member;
        }
    }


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
            // The room is joined through the first chat stored under this JID. With no stored
            // chat, the result is false and no join is attempted.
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
