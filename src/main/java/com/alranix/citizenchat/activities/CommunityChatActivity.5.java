package com.alranix.citizenchat.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.RawContacts;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import com.downloader.PRDownloader;
import com.downloader.Status;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.CommunityChatAdapter;
import com.alranix.citizenchat.alerts.AcronymDialogAlert;
import com.alranix.citizenchat.alerts.ChatColorChangeDialog;
import com.alranix.citizenchat.alerts.TranslationDialogAlert;
import com.alranix.citizenchat.alerts.TranslationResultAlert;
import com.alranix.citizenchat.alerts.VideoPlayerDialog;
import com.alranix.citizenchat.helpers.GifSupportEditText;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatMessagesDAO;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.services.ChatFileUploadService;
import com.alranix.citizenchat.services.PRdownloaderService;
import com.alranix.citizenchat.utils.FileTypes;
import com.alranix.citizenchat.utils.KeyboardUtil;
import com.alranix.citizenchat.utils.UNREADCOUNT;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.RoosterConnectionListener;
import com.alranix.citizenchat.xmpp.RoosterConnectionService;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import im.ene.toro.widget.Container;
import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class CommunityChatActivity extends AppCompatActivity
        implements AudioRecordView.RecordingListener, AcronymDialogAlert.TranslateSendListener, TranslationDialogAlert.TranslateSendListener, CommunityChatAdapter.ItemClickListeners, CommunityChatAdapter.OnInformRecyclerViewToScrollDownListener, KeyboardUtil.KeyboardVisibilityListener, RoosterConnectionListener, GifSupportEditText.KeyBoardInputCallbackListener, ChatColorChangeDialog.ColorChangeListener {

    private static volatile String friendJID;
    private static volatile boolean isGroupChat;
    public static final String TAG = MainActivity.class.getSimpleName();

    @BindView(R.id.chat_recyclerview)
    Container chatRecyclerview;
    EventBus bus;
    ExecutorService executor;



    PrefManager prefManager;
    CommunityChatAdapter chatMessagesAdapter;

    private String userChoosenTask;
    private static int REQUEST_AUDIO_PERMISSION_RESULT = 111;
    private static int REQUEST_VIDEO_PERMISSION_RESULT = 112;


    ChatMessage longPressClickedMessage;
    ChatMessage downloadMessageData;
    int adaptorPosition;
    private Parcelable recyclerViewState;
    View checkBoxView;
    @BindView(R.id.editTextMessage)
    GifSupportEditText gifSupportEditText;
    int pdfPageCount;
    String colorCode="DEFAULT";
    boolean isColorCodeUpdated=false;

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

    File file = null;
    int duration=0;
    public void downloadImageToExternalStorage(ChatMessage mchatMessage,
                                               int adapterPosition,boolean isImage) {
        boolean isStoragePermissionGranted = isStoragePermissionGranted();
        if (isStoragePermissionGranted) {
            List<ChatMessage> chatMessages = ChatMessagesDAO.get(getApplicationContext()).getChatMessageByStanzaID(mchatMessage.getStanzaID());

            if (chatMessages.size() > 0) {
                ChatMessage chatMessage = chatMessages.get(0);

                int downloadId = chatMessage.getDownloadID();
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

    public  boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, "Permission is granted");
                return true;
            } else {
                Log.v(TAG, "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 13);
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
            startActivity(intent);

        } else { //Below Android N
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(pdfPath), "application/pdf");
            Intent intent1 = Intent.createChooser(intent, "Open File");
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent1);
        }
    }

    @Override
    public void onDocumentClicked(String pdfPath) {


        if(getFileExtension(pdfPath).equals("APK")){
            File file = new File(pdfPath);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(FileProvider.getUriForFile(this,getPackageName() + ".provider", file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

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
                intent.setDataAndType(Uri.parse(pdfPath), getMimeType(pdfPath));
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

    @Override
    public void onMapClicked(double latitude, double longitude) {

           //Open the location in a maps app
        String uri = String.format(Locale.ENGLISH, "geo:%f,%f", latitude, longitude);
        startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    boolean deleteMediaFromMobile=true;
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
        final Button neutralButton = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        if (neutralButton != null) {
            neutralButton.setTextColor(Color.RED);
        }




    }

    public boolean isSevenMinDifference(long timeStamp) {
        long timeModified = TimeUnit.MINUTES.toMillis(7);
        return (System.currentTimeMillis() - timeStamp) < timeModified;
    }

    public void deleteMessage(int adapterPosition){
        if(ChatMessagesDAO.get(getApplicationContext()).deleteMessage(longPressClickedMessage.getStanzaID(),friendJID,UNREADCOUNT.ZERO)){
            this.chatMessagesAdapter.deleteMessage(adapterPosition);
        }

    }

    public void translateMenuClicked(Dialog longPressDialog) {
        longPressDialog.dismiss();
        new TranslationResultAlert(this, longPressClickedMessage).show();

    }



    public void copyMenuClicked(Dialog longPressDialog) {
        longPressDialog.dismiss();
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copy Here", longPressClickedMessage.getMessage());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getApplicationContext(), getString(R.string.Copied),Toast.LENGTH_SHORT).show();
    }



    public static int getWidth(Context mContext) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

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
        } else if (requestCode == 13) {
            //Loading image
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //resume tasks needing this permission
                downloadImageToExternalStorage(downloadMessageData,adaptorPosition,true);

            }else{
                Toast.makeText(getApplicationContext(), getString(R.string.Permission_Denied), Toast.LENGTH_LONG).show();

            }
        }
    }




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

    @Override
    protected void onDestroy() {

        super.onDestroy();

        String messageDraft= gifSupportEditText.getText().toString().trim();
        if(messageDraft!=null || isColorCodeUpdated) {
            try {
                ChatModel.get(this).updateDraftMessage(friendJID, messageDraft,colorCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        if(this.bus!=null){
            this.bus.unregister(this);
        }

    }



}
