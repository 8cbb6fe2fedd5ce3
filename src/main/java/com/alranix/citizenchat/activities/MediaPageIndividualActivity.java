/*
 * Shows the details page for one conversation, either a single contact or a group, built from the
 * extras in the starting Intent and the local Chat and Group records. onCreate reads the extras,
 * loads the records and decides which sections are visible, and onResume reloads the records so
 * the mute, block and member-count state matches changes made on other screens. ButterKnife-bound
 * handlers open related screens, toggle muting, pick a notification tone, add the contact to the
 * phone book and, for group admins, rename the group or change its icon. A new icon goes from the
 * camera or gallery to uCrop, is copied into Downloads, is uploaded with OkHttp while progress is
 * shown, and is then sent to the server with a Volley request that also refreshes the local group
 * and chat rows. Mutable fields such as chat, group, friend_status and the tone selection carry
 * state between these callbacks.
 */
package com.alranix.citizenchat.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.MediaChatAdapter;
import com.alranix.citizenchat.adapters.NotificationToneAdapter;
import com.alranix.citizenchat.alerts.GroupNameChangeDialog;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.events.Mediapage_OthersProfileEvent;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatMessagesDAO;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.Group;
import com.alranix.citizenchat.models.GroupModel;
import com.alranix.citizenchat.models.MediachatGallery;
import com.alranix.citizenchat.models.RingtoneObject;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.services.ChatRoomService;
import com.alranix.citizenchat.utils.DimensionsUtil;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.utils.TouchImageView;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.lizhangqu.coreprogress.ProgressHelper;
import io.github.lizhangqu.coreprogress.ProgressUIListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the listener for gallery item clicks, for the group rename dialog's result and for
 * the tone picker's selections, so those components call back into this instance.
 */
public class MediaPageIndividualActivity extends AppCompatActivity implements
        MediaChatAdapter.ImageClickListener,
        GroupNameChangeDialog.UpdateGroupNameListener,
        NotificationToneAdapter.Notificationtonelistener {

    public static final int PICK_CONTACT = 22;

    ArrayList<MediachatGallery> MediachatArrayList;
    @BindView(R.id.circleImageProfile)
    CircleImageView circleImageProfile;
    @BindView(R.id.username)
    TextView userNameTxt;

    @BindView(R.id.editprofileImg)
    ImageButton editprofileImg;

    @BindView(R.id.layout_custom_notification_tone)
    ConstraintLayout customiseNotificationTone;

    @BindView(R.id.exit_group_layout)
    ConstraintLayout exitGroupLayout;

    @BindView(R.id.group_members_layout)
    ConstraintLayout groupMembersLayout;

    @BindView(R.id.delete_group_layout)
    ConstraintLayout deleteGroupLayout;

    @BindView(R.id.commongroupLayout)
    ConstraintLayout commonGroupLayout;


    @BindView(R.id.reportGroup)
    ConstraintLayout reportGroupLayout;

    @BindView(R.id.premium_profile_img)
    ImageView premiumProfile;


    @BindView(R.id.profile_edit_btn)
    ImageButton profileEditBtn;

    @BindView(R.id.contact_details_layout)
    ConstraintLayout contactDetailsLayout;

    @BindView(R.id.name_edit_btn)
    ImageView nameEditBtn;

    /**
     * Upload progress label: upload() shows it with "0 %", setProgress updates it, and
     * hideFileUploadLayout hides it again when the request fails or gets a response.
     */
    @BindView(R.id.percentage_tv)
    TextView percentageTV;


    @BindView(R.id.phonenumbertxt)
    TextView phoneNumberTv;

    @BindView(R.id.email_tv)
    TextView emailTv;


    @BindView(R.id.common_media_count)
    TextView mediaCountTxt;


    @BindView(R.id.members_count)
    TextView groupCountTv;


    @BindView(R.id.common_group_count)
    TextView groupCountTxt;


    /**
     * Bell icon that is also the mute toggle; updateMuteStatus swaps its drawable between the on
     * and off bell images.
     */
    @BindView(R.id.img_mutenotificationbell)
    ImageView img_mutenotifications;

    @BindView(R.id.mute_notification_tone_tv)
    TextView muteNotificationText;


    /**
     * Tapping this opens the tone picker, and the picker's save button rewrites this text with the
     * chosen tone's name.
     */
    @BindView(R.id.custom_notification_tone_tv)
    TextView customiseNotificationText;


    @BindView(R.id.sharecontact)
    ConstraintLayout  shareContact;


    /**
     * Add-to-phone-book button; checkContactInPhoneBook hides it when the friend's number already
     * matches a phone contact and shows it otherwise.
     */
    @BindView(R.id.add_contact)
    ImageView  addContact;


    /**
     * Comes from the "isPremiumUser" extra; it shows the premium badge and is passed on to
     * ProfileShareActivity.
     */
    boolean isPremiumUser=false;


    /**
     * The tone picker dialog; getNotificationTones builds a new one on every tap and the save
     * handler dismisses it.
     */
    private Dialog dialog;
    /**
     * Holds only the latest snackbar helper; displaySnackBarUtil replaces it for every message.
     */
    SnackBarUtil snackBarUtil;
    /**
     * Set only for group chats that have a local Group record; the group-only handlers (members,
     * report, rename, icon upload, leave) read it without a null check.
     */
    Group group;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;


    /**
     * Request codes that onActivityResult tells apart from uCrop's own UCrop.REQUEST_CROP.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    /**
     * Bitmap decoded from a gallery pick; it is set to null again after a successful icon upload.
     */
    Bitmap bm = null;
    boolean fileSelected = false;
    /**
     * FileProvider URI handed to the camera as EXTRA_OUTPUT; onCaptureImageResult reads it back
     * because the camera writes the photo there instead of returning it in the result Intent.
     */
    Uri imageUri;
    String filename;
    File destination;
    String selectedFileUrl = "";
    /**
     * Cropped image URI from uCrop; UploadingFile reads it on a background thread to copy and
     * upload the file.
     */
    Uri destinationUri = null;
    /**
     * Reset to false by both OkHttp callbacks in upload().
     */
    boolean isImageUploading = false;
    /**
     * Copied from the Intent extras in onCreate; friendname is overwritten after a rename, and
     * friend_status is replaced by checkFriendStatus.
     */
    String friendname,
            friendJID, friendProfilePicUrl, friend_status;
    /**
     * Local chat row for friendJID, reloaded in onResume; the mute toggle updates both the
     * database and this in-memory copy so the UI needs no further query.
     */
    Chat chat;

    /**
     * Stays 0 until GetCommonGroupsAsync finishes, so a tap on the count before then shows the "no
     * common groups" snackbar.
     */
    int commonGroupCount = 0;

    PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prefManager must be assigned before applyLanguage and the dark-mode check, because both
        // read from it.
        prefManager = PrefManager.getInstance();
        // The locale is changed before setContentView so that strings in the inflated layout
        // resolve in the chosen language.
        applyLanguage();
        // Only the exact value "on" turns on night mode; any other value selects day mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // ButterKnife.bind must follow setContentView, since it looks the bound views up in the
        // inflated layout.
        setContentView(R.layout.activity_media_page_individual);
        ButterKnife.bind(this);
        MediachatArrayList = new ArrayList<>();
        // String extras that are absent come back as null; the two boolean extras default to
        // false.
        friendJID = getIntent().getStringExtra("friendJID");
        friendProfilePicUrl = getIntent().getStringExtra("friendProfilePicUrl");
        friendname = getIntent().getStringExtra("friendname");
        isGroupChat = getIntent().getBooleanExtra("isGroupChat", false);
        friend_status = getIntent().getStringExtra("friend_status");
        isPremiumUser=getIntent().getBooleanExtra("isPremiumUser",false);
        if(isPremiumUser)
        {
            premiumProfile.setVisibility(View.VISIBLE);
        }
        else
        {
            premiumProfile.setVisibility(View.GONE);

        }
        LoggerHelper.e("friend_status", friend_status);

        // The page needs at least one local chat row for friendJID; an empty result makes get(0)
        // throw and the activity fails to start.
        chat = ChatModel.get(getApplicationContext()).getChatsByJid(friendJID).get(0);

        updateProfilePic(friendProfilePicUrl);
        userNameTxt.setText(friendname);
        // The count is taken for the user stored as currently opened in preferences, not for
        // friendJID, and is concatenated with "" to turn it into text.
        mediaCountTxt.setText(ChatMessagesDAO.get(getApplicationContext()).getMediaMessageCount(prefManager.getCurrentlyOpenedUser())+"");
        // Group mode hides the contact-only sections; the blocked flag then decides between exit
        // and report (still a member) and delete (already out of the group).
        if (isGroupChat) {
            contactDetailsLayout.setVisibility(View.GONE);
            commonGroupLayout.setVisibility(View.GONE);
            groupMembersLayout.setVisibility(View.VISIBLE);
            shareContact.setVisibility(View.GONE);
            if (chat.getIsBlocked() == 0) {
                exitGroupLayout.setVisibility(View.VISIBLE);
                reportGroupLayout.setVisibility(View.VISIBLE);

            } else {
                deleteGroupLayout.setVisibility(View.VISIBLE);
                reportGroupLayout.setVisibility(View.GONE);

            }
            // If no local group row exists, group stays null and the member count keeps its layout
            // default.
            List<Group> selectGroup = GroupModel.get().getGroupsByJid(friendJID);
            if (selectGroup.size() > 0) {
                group = selectGroup.get(0);
                groupCountTv.setText("" + group.getGroupMembersList().size());

                // For an admin the icon and name edit buttons appear and delete is hidden, even
                // when the chat is blocked.
                if (group.getIsAdmin() == 1) {
                    profileEditBtn.setVisibility(View.VISIBLE);
                    nameEditBtn.setVisibility(View.VISIBLE);
                    deleteGroupLayout.setVisibility(View.GONE);
                }
            }


        } else {

            if (friend_status.equals("blockedby")) {

            } else {
            }
            // A null mobile number hides the field entirely rather than printing a label with an
            // empty value.
            if(chat.getMobileNumber()!=null)
            {
                phoneNumberTv.setText("Mobile: "+chat.getMobileNumber());

            }

            else
            {
                phoneNumberTv.setVisibility(View.GONE);
            }


            emailTv.setText("Email: "+chat.getEmail());
            // The common-group count is queried off the main thread; onPostExecute stores it and
            // shows it.
            GetCommonGroupsAsync getCommonGroupsAsync = new GetCommonGroupsAsync();
            getCommonGroupsAsync.execute(friendJID);

            checkContactInPhoneBook(chat.getMobileNumber());



        }
        // The subscription lets Mediapage_OthersProfileEvent posts reach onEvent; onDestroy
        // unregisters it.
        bus = EventBus.getDefault();
        bus.register(this);

        // The server check can only reveal the contact details layout for one-to-one chats; it
        // never hides it.
        if (!isGroupChat ) {
            checkMobileNumberVisibility();

    }

    }

    /**
     * Builds a new SnackBarUtil for the message, anchored on the root constraint layout.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(MediaPageIndividualActivity.this, constraintlayout, message);
    }

    /**
     * Sends a GET with the user id taken from friendJID. The details layout becomes visible only
     * when the reply holds mobileNoStatus set to true; a missing key, false, a parse error or a
     * failed request all leave it unchanged.
     */
    private void checkMobileNumberVisibility() {

        String url="https://backend.example/api/cc-user/mobileStatus?userID="+Utilities.getUserIDFromJabberID(friendJID);
        ApiService apiService = ApiService.getInstance();
        apiService.getRequest(url, new BasicResponseCallback() {

            @Override
            public void onSuccess(JSONObject res) {
                try {
                    if (res.has("mobileNoStatus")) {
                        boolean mobileStatus = res.getBoolean("mobileNoStatus");
                        if (mobileStatus == true) {

                            contactDetailsLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception error) {

            }
        });


    }


    EventBus bus;

    /**
     * Builds the picker dialog, shows it and then starts AsyncTaskRunner to fill its list. Picks
     * made in the list reach onToneselected, which stores toneUri, toneName and position for the
     * save handler here to read.
     */
    @OnClick(R.id.custom_notification_tone_tv)
    public void getNotificationTones() {
        dialog = new Dialog(MediaPageIndividualActivity.this, R.style.AlertBuilderTheme);
        dialog.setContentView(R.layout.customise_notification_tone_list_dialog);

        // title, save and the list are stored in fields so that AsyncTaskRunner.onPostExecute can
        // attach the adapter to this dialog's RecyclerView.
        title = (TextView) dialog.findViewById(R.id.title);
        save = (Button) dialog.findViewById(R.id.notification_save_btn);

        notificationToneList = (RecyclerView) dialog.findViewById(R.id.list);

        title.setText("Choose a Notification Tone");


        dialog.show();
        new AsyncTaskRunner().execute();

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatModel chatModel = new ChatModel(MediaPageIndividualActivity.this);
                // Entry 0 is the app's default tone, so saving it stores a null path. position
                // keeps its last value and starts at 0, so saving with no pick also stores null.
                if (!(position == 0)) {

                    chatModel.updateRingTonePath(friendJID, toneUri.toString());
                } else {
                    chatModel.updateRingTonePath(friendJID, null);
                }

                customiseNotificationText.setText("Notification Tone :" + toneName);
                dialog.dismiss();


            }
        });


    }


    /**
     * Collects the system notification tones into alarms off the main thread, with the app default
     * at index 0, and then binds them to the picker list on the main thread.
     */
    private class AsyncTaskRunner extends AsyncTask<Void, Void, Void> {

        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... voids) {

            RingtoneManager manager = new RingtoneManager(MediaPageIndividualActivity.this);
            manager.setType(RingtoneManager.TYPE_NOTIFICATION);

            Cursor cursor = manager.getCursor();
            int ringtoneCount = cursor.getCount();
            // The array has one extra slot for the default entry; with 5 system tones it holds 6
            // entries, and the loop fills indices 1 to 5.
            alarms = new RingtoneObject[ringtoneCount + 1];
            // Index 0 holds the app's own default tone
            alarms[0] = new RingtoneObject("Citizen Chat (default)", Uri.parse(defaultTone));
            int count = 1;

            while (cursor.moveToNext()) {

                // The cursor's current position is the index that RingtoneManager uses to look up
                // both the title and the URI for that row.
                alarms[count] = new RingtoneObject(manager.getRingtone(cursor.getPosition()).getTitle(MediaPageIndividualActivity.this), manager.getRingtoneUri(cursor.getPosition()));
                count++;

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The currently saved tone path is given to the adapter so it can compare it against
            // the entries in the list.
            Chat chat = ChatModel.get(MediaPageIndividualActivity.this).getFriendName(friendJID);
            adapter = new NotificationToneAdapter(MediaPageIndividualActivity.this, MediaPageIndividualActivity.this, alarms, chat.getRingTonePath());
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(MediaPageIndividualActivity.this);
            notificationToneList.setLayoutManager(mLayoutManager);
            notificationToneList.setItemAnimator(new DefaultItemAnimator());
            notificationToneList.setHasFixedSize(true);
            notificationToneList.setAdapter(adapter);


        }
    }

    /**
     * Flips the mute flag between 0 and 1, writing it to the database and to the in-memory chat
     * copy, then redraws the bell and its label.
     */
    @OnClick(R.id.img_mutenotificationbell)
    public void MuteNotifications() {

        if (chat.getIsMuted() == 0) {
            ChatModel.get(MyApplication.getContext()).updateIsMuteStatus(friendJID, 1);
            chat.setIsMuted(1);

        } else {
            ChatModel.get(MyApplication.getContext()).updateIsMuteStatus(friendJID, 0);
            chat.setIsMuted(0);
        }
        updateMuteStatus();

    }


    /**
     * Only the value 1 counts as muted; any other value shows the unmuted bell and the "mute"
     * label.
     */
    public void updateMuteStatus() {
        if (chat.getIsMuted() == 1) {
            img_mutenotifications.setImageDrawable(getResources().getDrawable(R.drawable.ic_notifications_off_white_24dp));
            muteNotificationText.setText(getResources().getText(R.string.unmute_Notification_text));


        } else {
            img_mutenotifications.setImageDrawable(getResources().getDrawable(R.drawable.ic_notifications_on_white_24dp));

            muteNotificationText.setText(getResources().getText(R.string.mute_Notification_text));
        }
    }

boolean isGroupChat;
    /**
     * Needs WRITE_CONTACTS. Once granted, it creates a raw contact and adds the chat's name and
     * mobile number, stored as a home number; a denial does nothing, and a rationale request
     * simply continues the permission request.
     */
    @OnClick(R.id.add_contact)
    public void contactPickClicked()
    {

        Dexter.withActivity(this)
                .withPermission(Manifest.permission.WRITE_CONTACTS)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {

                        Uri dataUri = ContactsContract.Data.CONTENT_URI;

                        // The raw contact has to exist first, because both data rows below refer
                        // to it by its id.
                        long rawContactId = getRawContactId();
                        insertContactDisplayName(dataUri,rawContactId,chat.getName());
                        insertContactPhoneNumber(dataUri,rawContactId,chat.getMobileNumber(),"home");
                        displaySnackBarUtil(getString(R.string.New_contact_has_been_added));



                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                   PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();

    }

    /**
     * Inserting empty ContentValues into RawContacts creates a new blank raw contact, and
     * ContentUris.parseId reads the numeric id from the end of the returned row URI.
     */
    private long getRawContactId()
    {
        // Insert an empty contact.
        ContentValues contentValues = new ContentValues();
        Uri rawContactUri = getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, contentValues);
        // Get the newly created contact raw id.
        long ret = ContentUris.parseId(rawContactUri);
        return ret;
    }

    /**
     * Adds a StructuredName data row for the raw contact, storing the whole display name as the
     * given name.
     */
    private void insertContactDisplayName(Uri addContactsUri, long rawContactId, String displayName)
    {
        ContentValues contentValues = new ContentValues();

        contentValues.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);

        contentValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);

        // Put the name as the contact's given name.
        contentValues.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, displayName);

        getContentResolver().insert(addContactsUri, contentValues);
    }

    private void insertContactPhoneNumber(Uri addContactsUri, long rawContactId, String phoneNumber, String phoneTypeStr)
    {
        // Create a ContentValues object.
        ContentValues contentValues = new ContentValues();

        contentValues.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);

        contentValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);

        // Put phone number value.
        contentValues.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber);

        // Calculate phone type from the given type string.
        int phoneContactType = ContactsContract.CommonDataKinds.Phone.TYPE_HOME;
        // The match ignores case, so "Mobile" gives TYPE_MOBILE; any string other than home,
        // mobile or work keeps the TYPE_HOME default.
        if("home".equalsIgnoreCase(phoneTypeStr))
        {
            phoneContactType = ContactsContract.CommonDataKinds.Phone.TYPE_HOME;
        }else if("mobile".equalsIgnoreCase(phoneTypeStr))
        {
            phoneContactType = ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
        }else if("work".equalsIgnoreCase(phoneTypeStr))
        {
            phoneContactType = ContactsContract.CommonDataKinds.Phone.TYPE_WORK;
        }

        // Put phone type value.
        contentValues.put(ContactsContract.CommonDataKinds.Phone.TYPE, phoneContactType);

        // Insert new contact data into phone contact list.
        getContentResolver().insert(addContactsUri, contentValues);
    }

 /**
  * Needs READ_CONTACTS. It looks the number up through PhoneLookup's filter URI and sets the
  * add-contact button's visibility from whether any contact matched; a denial leaves the button as
  * it is.
  */
 private void checkContactInPhoneBook(final String number) {


        Dexter.withActivity(this)
                .withPermission(Manifest.permission.READ_CONTACTS)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // Uri.encode keeps characters such as "+" or spaces in the number from
                        // being read as URI syntax when the number is appended to the path.
                        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
                        String[] projection = new String[] {
                                ContactsContract.PhoneLookup._ID,
                                ContactsContract.PhoneLookup.NUMBER,
                                ContactsContract.PhoneLookup.DISPLAY_NAME,
                        };


                        Cursor contactLookup = getApplicationContext().getContentResolver().query(uri,projection,null,null,null);

                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // moveToFirst returns true when at least one contact matches
                                    // the number.
                                    if (contactLookup.moveToFirst()) {
                                        addContact.setVisibility(View.GONE);

                                    }
                                else {
                                     addContact.setVisibility(View.VISIBLE);

                                    }
                                }
                            });

                        } finally {
                            if (contactLookup != null) {
                                contactLookup.close();


                            }
                        }


                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                   PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }


    @OnClick(R.id.common_group_count)
    public void clickedOnCommonGroups() {
        openCommonGroupsActivity();
    }

    /**
     * The list screen opens only when the counted number of common groups is above zero; it
     * receives the friend's user id taken from the JID.
     */
    public void openCommonGroupsActivity() {
        if (commonGroupCount > 0) {
            Intent intent = new Intent(MediaPageIndividualActivity.this, CommonGroupsListActivity.class);
            intent.putExtra("friendID", Utilities.getUserIDFromJabberID(friendJID));
            startActivity(intent);
        } else {
            displaySnackBarUtil(getString(R.string.no_common_groups));
        }

    }

    /**
     * Passes the admin flag, the JID and the group id to the members screen; group must already be
     * loaded from the local group table.
     */
    @OnClick(R.id.group_members_layout)
    public void groupMemberLayoutClicked() {
        Intent intent = new Intent(MediaPageIndividualActivity.this, GroupMembersActivity.class);
        intent.putExtra("isAdmin", group.getIsAdmin());
        intent.putExtra("friendJID", friendJID);
        intent.putExtra("groupID", group.getGroupID());
        startActivity(intent);
    }


    /**
     * Builds a Locale from the saved language code, sets it as the JVM default and pushes it into
     * this activity's resource configuration so later resource lookups use it.
     */
    public void applyLanguage() {

        Locale myLocale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale);
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.locale = myLocale;


        Resources res = this.getResources();
        // Change locale settings in the app.
        android.content.res.Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
         res.updateConfiguration(conf, res.getDisplayMetrics());
    }


    /**
     * This view and media_exchanged_layout both open the same media screen, which receives no
     * extras.
     */
    @OnClick(R.id.media_exchange_count_)
    public void mediaexchangedclicked() {
        openMediaExchangeActivity();

    }



    @OnClick(R.id.name_edit_btn)
    public void nameEditClicked() {
        // The dialog returns the entered text through sendNewNameText, which this activity
        // implements.
        GroupNameChangeDialog groupNameChangeDialog = new GroupNameChangeDialog(MediaPageIndividualActivity.this, MediaPageIndividualActivity.this);
        groupNameChangeDialog.setCancelable(true);
        groupNameChangeDialog.show();

    }


    @OnClick(R.id.profile_edit_btn)
    public void updateProfileBtnClicked() {
        // selectImage runs only when camera and both storage permissions are all granted; if any
        // is refused, nothing happens.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            selectImage();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                                   PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                })
                .check();

    }


    /**
     * The dialog only reports the tapped index, so the handler compares that item's label with
     * each string resource to tell the three choices apart.
     */
    private void selectImage() {

        final CharSequence[] items = {getString(R.string.Take_Photo), getString(R.string.Choose_from_Library),
                getString(R.string.Cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(MediaPageIndividualActivity.this, R.style.AlertBuilderTheme);
        builder.setTitle(getString(R.string.Add_Photo));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getString(R.string.Take_Photo))) {

                    cameraIntent();

                } else if (items[item].equals(getString(R.string.Choose_from_Library))) {

                    galleryIntent();

                } else if (items[item].equals(getString(R.string.Cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }


    @OnClick(R.id.media_exchanged_layout)
    public void mediaExchangeLayoutClicked() {
        openMediaExchangeActivity();
    }


    public void openMediaExchangeActivity() {
        startActivity(new Intent(MediaPageIndividualActivity.this, MediaExchangedActivity.class));
    }


    @OnClick(R.id.btn_back)
    public void onBackButtonPressed() {
        super.onBackPressed();
    }


    @OnClick(R.id.sharecontact)
    public void shareContactClicked() {

        // Reads the chat row again instead of using the chat field, so the shared card uses the
        // details as they are stored now; the connection count is sent as a string.
        Chat friendRecord = ChatModel.get(MyApplication.getContext()).getChatsByJid(friendJID).get(0);
        Intent in = new Intent(MediaPageIndividualActivity.this, ProfileShareActivity.class);
        in.putExtra("name", friendRecord.getName());
        in.putExtra("email", friendRecord.getEmail());
        in.putExtra("connectionCount", "" + friendRecord.getConnectionCount());
        in.putExtra("type", "USER");
        in.putExtra("occupation", friendRecord.getProfession());
        in.putExtra("profilePic", friendRecord.getProfilePic());
        in.putExtra("city", friendRecord.getLocation());
        in.putExtra("userID", friendRecord.getUserID());
        in.putExtra("isPremiumUser",isPremiumUser);
        startActivity(in);
    }


    @OnClick(R.id.reportGroup)
    public void ReportGroup() {
        // Only reachable in group mode, where the report layout is shown; it reads group's id
        // without a null check.
        Intent intent = new Intent(MediaPageIndividualActivity.this, GroupReportBlockActivity.class);
        intent.putExtra("groupID", group.getGroupID());
        intent.putExtra("friendJID", friendJID);
        startActivity(intent);
    }

    @OnClick(R.id.view_profile)
    public void viewProfile() {
        if(isGroupChat)
        {
        }
        else
        {
            if (friend_status.equals("blockedby")) {

            }


        }

    }

    @OnClick(R.id.circleImageProfile)
    public void onprofilePicclicked() {
        loadPhoto(friendProfilePicUrl);
    }


    /**
     * Shows the picture full screen in a dialog. A URL that is non-null, not the literal "null"
     * and not empty is loaded with Glide over an avatar placeholder; otherwise a round initials
     * badge is drawn, and the plain avatar is used if building the badge throws.
     */
    private void loadPhoto(String friendProfilePicUrl) {

        final Dialog nagDialog = new Dialog(MediaPageIndividualActivity.this, android.R.style.Theme_Black_NoTitleBar);
        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nagDialog.setCancelable(true);
        nagDialog.setContentView(R.layout.custom_fullimage_dialog);
        ImageButton btnClose = (ImageButton) nagDialog.findViewById(R.id.close_btn);
        TouchImageView ivPreview = (TouchImageView) nagDialog.findViewById(R.id.fullimage);

        if(friendProfilePicUrl!=null && !friendProfilePicUrl.equals("null") && friendProfilePicUrl.length()>0)
        {
            GlideApp.with(getApplicationContext())

                    .load(friendProfilePicUrl)
                    .placeholder(getResources().getDrawable(R.drawable.avatar))

                    .into(ivPreview);

        }

        else {
            try {
                int color = ColorGenerator.MATERIAL.getColor(chat.getName());
                String name = chat.getName();
                StringBuilder nameBuilder = new StringBuilder();
                // The badge uses the first letter of each space-separated word, so "Alpha Beta"
                // gives "AB". A double space creates an empty word whose charAt(0) throws, and a
                // null name also throws; both cases land in the catch and show the avatar.
                String[] split = name.split(" ");
                for (String s : split) {
                    nameBuilder.append(s.charAt(0));
                }

                TextDrawable textDrawable = TextDrawable.builder()
                        .beginConfig()
                        .textColor(Color.WHITE)
                        .fontSize((int) DimensionsUtil.dpToPx(20))
                        .width((int) DimensionsUtil.dpToPx(50))
                        .height((int) DimensionsUtil.dpToPx(50))
                        .useFont(ResourcesCompat.getFont(getApplicationContext(), R.font.roboto_bold))
                        .bold()
                        .toUpperCase()
                        .endConfig().buildRound(nameBuilder.toString(), color);
                ivPreview.setImageDrawable(textDrawable);

            } catch (Exception e) {
                Drawable myDrawable = getApplicationContext().getResources().getDrawable(R.drawable.avatar);
                ivPreview.setImageDrawable(myDrawable);

            }


        }


        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                nagDialog.dismiss();
            }
        });
        nagDialog.show();

    }


    @OnClick(R.id.clear_chat_messages_layout)
    public void clearChatClicked() {
        // The boolean returned by the DAO decides between the success and the failure snackbar.
        boolean isCleared = ChatMessagesDAO.get(getApplicationContext()).clearChatMessages(friendJID);
        if (isCleared) {

            displaySnackBarUtil(getString(R.string.Chat_Messages_Cleared_Successfully));

        } else {
            displaySnackBarUtil(getString(R.string.Failed_to_Clear_Chat_Messages));
        }
    }


    @OnClick(R.id.exit_group_layout)
    public void exitGroupClicked() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MediaPageIndividualActivity.this, R.style.AlertBuilderTheme);
        // setCancelable(false) means the dialog closes only through Yes or No; Yes leaves the
        // group and No just cancels.
        alertDialogBuilder.setMessage(getString(R.string.exit_group_message)).setCancelable(false).setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                leaveGroup();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialogBuilder.create().show();

    }


    @OnClick(R.id.delete_group_layout)
    public void deleteGroupClicked() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MediaPageIndividualActivity.this, R.style.AlertBuilderTheme);
        // Same confirmation pattern as leaving a group, but Yes removes the group's messages and
        // chat row on this device.
        alertDialogBuilder.setMessage(getString(R.string.delete_group_message)).setCancelable(false).setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                deleteGroup();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialogBuilder.create().show();

    }

    /**
     * Messages are cleared before the chat row is deleted, and then the user is sent home. An
     * exception at any step is only logged, so the user stays on this page.
     */
    public void deleteGroup() {
        try {
            ChatMessagesDAO.get(getApplicationContext()).clearChatMessages(friendJID);
            ChatModel.get(getApplicationContext()).deleteChat(friendJID);
            redirectToHomePage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void redirectToHomePage() {
        if (getApplicationContext() != null) {
            Intent intent = new Intent(MediaPageIndividualActivity.this, NavigationActivity.class);
            // NEW_TASK together with CLEAR_TASK empties the back stack, so Back cannot return to
            // this page or to the deleted chat.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @OnLongClick(R.id.phonenumbertxt)
    public boolean copyMobileNumber() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copy Here", chat.getMobileNumber());
        clipboard.setPrimaryClip(clip);
        displaySnackBarUtil(getResources().getString(R.string.Mobile_Number_Copied));

        return true;
    }

    /**
     * Shows the new name and stores it in friendname, then sends it to the server together with
     * the current icon URL, because updateGroupNameInServer always sends both fields; the local
     * group name is updated right away without waiting for the reply.
     */
    @Override
    public void sendNewNameText(String text) {
        userNameTxt.setText(text);
        friendname = text;
        updateGroupNameInServer(group.getGroupID(), text, friendProfilePicUrl);
        GroupModel.get().updateGroupName(group.getJid(), text);
    }

    /**
     * The buttons are swapped and the chat-room leave call through ChatRoomService runs before the
     * REST request, so the UI changes whatever the server replies.
     */
    public void leaveGroup() {
        exitGroupLayout.setVisibility(View.GONE);
        ChatRoomService.leaveFromMUCLightGroup(friendJID);
        deleteGroupLayout.setVisibility(View.VISIBLE);
        leaveFromGroup();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so mute, block and membership changes made on other screens
        // show up here.
        chat = ChatModel.get(getApplicationContext()).getChatsByJid(friendJID).get(0);
        updateMuteStatus();
        if (isGroupChat) {
            List<Group> selectGroup = GroupModel.get().getGroupsByJid(friendJID);
            if (selectGroup.size() > 0) {
                group = selectGroup.get(0);
                groupCountTv.setText(group.getGroupMembersList().size() + "");

            }

            // Unlike onCreate, the blocked case here also hides the exit button, which covers a
            // leave that finished while this page was in the background.
            if (chat.getIsBlocked() == 0) {
                exitGroupLayout.setVisibility(View.VISIBLE);
                reportGroupLayout.setVisibility(View.VISIBLE);

            } else {
                exitGroupLayout.setVisibility(View.GONE);
                deleteGroupLayout.setVisibility(View.VISIBLE);
                reportGroupLayout.setVisibility(View.GONE);

            }
        }
    }


    @Override
    protected void onDestroy() {
        // Unregisters from EventBus before the activity is torn down, so events stop reaching it.
        if (bus != null) {
            bus.unregister(this);
        }
        super.onDestroy();
    }


  /**
   * Asks the server to remove the current user from the group, and returns early when the group
   * has no id. The body has the form {"groupID": id, "groupUserId": [own user id],
   * "user_Selected_Languageid": ...}.
   */
  private void leaveFromGroup() {

      if(group.getGroupID()==null)
      {
          return ;
      }
      RequestQueueSingleton.getInstance(MyApplication.getContext()).
              getRequestQueue();

      JSONObject postParams = new JSONObject();
      ArrayList<String> idList=new ArrayList<>();
      idList.add(prefManager.getUserid());
      try {
          postParams.put("groupID", group.getGroupID());
          postParams.put("groupUserId", new JSONArray(idList));
          postParams.put("user_Selected_Languageid", prefManager.getLanguageId());
      } catch (JSONException e) {
          e.printStackTrace();
      }
      System.out.println("JSONObject  " + postParams);
      JsonObjectRequest jsObjRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, "https://backend.example/api/cc-user/removefromgroup/V4", postParams,
              new Response.Listener<JSONObject>() {

                  @Override
                  public void onResponse(JSONObject response) {

                      try {

                          // A reply with an "error" key calls logout() and then still goes on to
                          // check "success".
                          if (response.has("error")){
                              logout();
                          }
                          LoggerHelper.e("Exit Group", response.toString());
                          // Only the string "true" counts as success. Marking the chat blocked and
                          // not joined makes onResume show delete instead of exit. A missing
                          // "success" key throws, which is only logged and shows no snackbar.
                          if (response.getString("success").equals("true")) {
                              ChatModel.get(getApplicationContext()).updateGroupIsBlockStatus(friendJID, 1);
                              ChatModel.get(getApplicationContext()).joinedToGroup(friendJID, 0);

                              displaySnackBarUtil(getString(R.string.successfully_exited_the_group));

                          }
                          else
                          {
                              displaySnackBarUtil(getString(R.string.failed_to_exited_the_group));

                          }

                      } catch (JSONException e) {

                          e.printStackTrace();
                      }
                  }
              }, new Response.ErrorListener() {

          @Override
          public void onErrorResponse(VolleyError error) {
              displaySnackBarUtil(getString(R.string.failed_to_exited_the_group));

          }
      }) {

          @Override
          public Map<String, String> getHeaders() throws AuthFailureError {
              HashMap<String, String> headers = new HashMap<String, String>();
              headers.put("Content-Type", "application/json; charset=utf-8");
              headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
              return headers;
          }
      };
      RequestQueueSingleton.getInstance(MyApplication.getContext()).addToRequestQueue(jsObjRequest);
    }


    /**
     * Required by MediaChatAdapter.ImageClickListener; clicks on gallery items are ignored on this
     * page.
     */
    @Override
    public void ChatGalleryImageClicked(int position) {

    }

    /**
     * State for the tone picker, shared between getNotificationTones, AsyncTaskRunner,
     * onToneselected and the save button.
     */
    private RecyclerView notificationToneList;
    TextView title;
    Button save;
    NotificationToneAdapter adapter;
    RingtoneObject[] alarms;
    int position;
    String toneName;
    /**
     * URI string used for entry 0, the app's default tone, in the picker list.
     */
    private String defaultTone = "android.resource://" + MediaPageIndividualActivity.this + "/" + R.raw.notification;
    private Uri toneUri;


    /**
     * The copy and upload must not run on the main thread, so they go through an AsyncTask.
     */
    public void uploadFileToServer() {

        UploadingFile uploadingFile = new UploadingFile();
        uploadingFile.execute();

    }

    /**
     * Remembers the picked tone for the save button and plays a preview, stopping any preview
     * still playing first. Entry 0 plays the bundled raw notification sound directly instead of
     * going through its URI.
     */
    @Override
    public void onToneselected(Uri toneUri, String toneName, int position) {

        this.toneUri = toneUri;
        this.toneName = toneName;
        this.position = position;

        if (md != null) {
            if (md.isPlaying()) {
                md.stop();
            }
            md = null;
        }
        if (this.position == 0) {
            md = MediaPlayer.create(this, R.raw.notification);
        } else {
            md = MediaPlayer.create(this, this.toneUri);
        }
        md.start();
    }

    public void updateCommonGroupCount(String count) {

        groupCountTxt.setText(String.valueOf(count));

    }

    /**
     * Counts the groups this user shares with the friend on a background thread. The count comes
     * back as a string, for example 3 becomes "3"; onPostExecute parses it into commonGroupCount
     * for the tap check and shows the same text.
     */
    class GetCommonGroupsAsync extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            commonGroupCount = Integer.parseInt(s);
            updateCommonGroupCount(s);
        }

        @Override
        protected String doInBackground(String... params) {
            String userIDFromJabberID = Utilities.getUserIDFromJabberID(params[0]);
            return "" + GroupModel.get().getCommonGroupsCount(userIDFromJabberID);
        }
    }
    /**
     * Runs the copy and upload of the cropped icon on a background thread; any exception is only
     * logged and the task returns null.
     */
    class UploadingFile extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                copyFileToDownloads(destinationUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }


    /**
     * Copies the cropped file into the public Downloads folder under a name of the form
     * <milliseconds>_<last path segment>, for example <millis>_selectedImage.png, and then uploads
     * that copy. getPath works here because uCrop's output is a file URI.
     */
    private void copyFileToDownloads(Uri croppedFileUri) throws Exception {
        String downloadsDirectoryPath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        String filename = String.format("%d_%s", Calendar.getInstance().getTimeInMillis(), croppedFileUri.getLastPathSegment());

        File saveFile = new File(downloadsDirectoryPath, filename);

        FileInputStream inStream = new FileInputStream(new File(croppedFileUri.getPath()));
        FileOutputStream outStream = new FileOutputStream(saveFile);
        FileChannel inChannel = inStream.getChannel();
        FileChannel outChannel = outStream.getChannel();
        // transferTo copies the whole source in one channel-to-channel call, starting at offset 0
        // and running for the source's full size.
        inChannel.transferTo(0, inChannel.size(), outChannel);
        inStream.close();
        outStream.close();
        upload(saveFile);
    }

    /**
     * Posts the image as multipart field "file" with the name image.jpg and type image/jpeg, using
     * the URL after RequestQueueSingleton.rewriteUrl. The progress label is set up on the UI
     * thread because this method runs on a background thread.
     */
    private void upload(File file) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                percentageTV.setVisibility(View.VISIBLE);
                percentageTV.setText("0 %");


            }
        });
// 创建OkHttpClient对象
        OkHttpClient okHttpClient = new OkHttpClient();
// 创建一个Request
        final Request.Builder requestBuilder = new Request.Builder();
        String fileUrl = "https://storage.example:8080/CitizenChat/uploadfile";
        requestBuilder.url(RequestQueueSingleton.rewriteUrl(fileUrl));
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();

       multipartBodyBuilder.addFormDataPart("file", "image.jpg", RequestBody.create(MediaType.parse("image/jpeg"), file));

        RequestBody requestBody = multipartBodyBuilder.build();
        /**
         * 包装完成后的RequestBody
         */
        requestBody = ProgressHelper.withProgress(requestBody, new ProgressUIListener() {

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
                LoggerHelper.e("TAG", "percent:" + percent);
                LoggerHelper.e("TAG", "speed:" + speed);
                LoggerHelper.e("TAG", "============= end ===============");
                // percent is a fraction from 0 to 1; for example 0.427 becomes 42.7, and the int
                // cast cuts it down to 42, shown as "42 % ".
                float perVal = percent * 100;
                int percentage = (int) perVal;
                LoggerHelper.d("PERCENTAGE", percentage + "");
                setProgress(percentage + " % ");

                System.out.println("numBytes:" + numBytes + " bytes" + "\ntotalBytes:" + totalBytes + " bytes" + "\npercent:" + (perVal) + " %" + "\nspeed:" + (speed * 1000 / 1024 / 1024) + "  MB/秒");
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerHelper.e("TAG", "onUIProgressFinish:");
            }

        });
        requestBuilder.post(requestBody);
// 创建Request
        final Request request = requestBuilder.build();
        final Call call = okHttpClient.newCall(request);
        // enqueue returns at once and runs the callbacks on an OkHttp worker thread, which is why
        // every UI change they make goes through runOnUiThread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoggerHelper.e("TAG", "=============onFailure===============");
                isImageUploading = false;
                hideFileUploadLayout();

                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                LoggerHelper.e("TAG", "=============onResponse===============");
                LoggerHelper.e("TAG", "request headers:" + response.request().headers());
                LoggerHelper.e("TAG", "response headers:" + response.headers());
                // The flag and the progress label are reset before the body is parsed, so they are
                // cleared whatever the result turns out to be.
                isImageUploading = false;
                hideFileUploadLayout();
                String str = response.body().string();

                try {
                    JSONObject fileObj = new JSONObject(String.valueOf(str));

                    LoggerHelper.d("Response:", str);
                    // This reply uses the key "Success" with a capital S. On "true" the new icon
                    // is shown and sent to the server together with the current group name, and
                    // the temporary image references are cleared.
                    if (fileObj.getString("Success").equals("true")) {
                        updateProfilePic(fileObj.getString("fileurl"  ));
                        updateGroupNameInServer(group.getGroupID(),friendname,fileObj.getString("fileurl"));
                        destination=null;
                        bm=null;
                    } else {
                        LoggerHelper.d("FILE_UPLOAD_ERROR:", "UPLOAD Failed");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }



            }
        });
    }

    /**
     * Runs on the UI thread so the upload callback can call it as well. It uses the same rule as
     * loadPhoto: a usable URL goes to Glide into the round header image, otherwise an initials
     * badge is drawn or the avatar is used if that fails.
     */
    private void updateProfilePic(final String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (url != null && !url.equals("null") && url.length() > 0) {

                    GlideApp.with(MediaPageIndividualActivity.this)

                            .load(url)
                            .centerInside()
                            .placeholder(getResources().getDrawable(R.drawable.avatar))

                            .into(circleImageProfile);

                } else {

                    try {
                        int color = ColorGenerator.MATERIAL.getColor(chat.getName());
                        String name = chat.getName();
                        StringBuilder nameBuilder = new StringBuilder();
                        String[] split = name.split(" ");
                        for (String s : split) {
                            nameBuilder.append(s.charAt(0));
                        }

                        TextDrawable textDrawable = TextDrawable.builder()
                                .beginConfig()
                                .textColor(Color.WHITE)
                                .fontSize((int) DimensionsUtil.dpToPx(20))
                                .width((int) DimensionsUtil.dpToPx(50))
                                .height((int) DimensionsUtil.dpToPx(50))
                                .useFont(ResourcesCompat.getFont(getApplicationContext(), R.font.roboto_bold))
                                .bold()
                                .toUpperCase()
                                .endConfig().buildRound(nameBuilder.toString(), color);
                       circleImageProfile.setImageDrawable(textDrawable);

                    } catch (Exception e) {
                        Drawable myDrawable = getApplicationContext().getResources().getDrawable(R.drawable.avatar);
                        circleImageProfile.setImageDrawable(myDrawable);

                    }


                }
            }
        });
    }

    /**
     * Wrapped in runOnUiThread because the OkHttp callbacks that call it run on a worker thread.
     */
    private void hideFileUploadLayout() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                percentageTV.setVisibility(View.GONE);

            }
        });
    }


    /**
     * Tone preview player; onToneselected stops it and replaces it on each new pick.
     */
    MediaPlayer md;

    /**
     * The progress listener passes its text through here so the label is always changed on the UI
     * thread.
     */
    public void setProgress(final String val) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                percentageTV.setText(val);
            }
        });

    }

    /**
     * Lets the user pick any image through a chooser; the result comes back under SELECT_FILE.
     */
    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);

        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    /**
     * Reserves a unique file name for the photo. A null result from createTemporaryFile makes
     * photo.delete() throw, which lands in the catch, shows the storage snackbar and returns
     * without opening the camera.
     */
    private void cameraIntent() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File photo;
        try {
            // place where to store camera taken picture
            photo = this.createTemporaryFile("picture", ".jpg");
            // Only the reserved path is kept; the empty file is deleted so the camera app can
            // create the file itself.
            photo.delete();
        } catch (Exception e) {
            Log.v("IMAGE_CAPTURE", "Can't create file to take picture!");
            displaySnackBarUtil(getString(R.string.Please_check_SD_card_Image_shot_is_impossible));
            return;
        }
        // The FileProvider authority is the package name plus ".provider", which has to match a
        // provider declared for this app or getUriForFile throws.
        imageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", photo);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Creates a hidden ".temp" folder under external storage if it is missing, then asks for a
     * unique temporary file in it. File.createTempFile places generated characters between the
     * prefix and the suffix, as in picture<digits>.jpg. Returns null on IOException.
     */
    private File createTemporaryFile(String part, String ext) {
        File tempDir = Environment.getExternalStorageDirectory();
        tempDir = new File(tempDir.getAbsolutePath() + "/.temp/");
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        try {
            return File.createTempFile(part, ext, tempDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled pick or photo, are ignored.
        if (resultCode == this.RESULT_OK) {

            if (requestCode == SELECT_FILE) {
                onSelectFromGalleryResult(data);
            } else if (requestCode == REQUEST_CAMERA) {
                onCaptureImageResult(data);
            }
            else if(requestCode == UCrop.REQUEST_CROP)
            {
                // The crop step's output is the last stage before the upload; the gallery and
                // camera results both pass through openUCropper first.
                destinationUri = UCrop.getOutput(data);
                uploadFileToServer();
            }
           else if(resultCode == UCrop.RESULT_ERROR)
            {
                LoggerHelper.e("UCROP_ERROR", UCrop.getError(data).toString());
            }
        }
    }

    /**
     * Decodes the chosen image into bm and then opens the cropper on the original URI; an
     * IOException during decoding is logged and no crop is started.
     */
    private void onSelectFromGalleryResult(Intent data) {
        if (data != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                openUCropper(data.getData());

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The crop is written to a fixed name in the cache directory, so each crop replaces the
     * previous one, and the cropper's colours are taken from the app's theme colours.
     */
    public void openUCropper(Uri sourceUri) {
        String fileName="selectedImage"+".png";
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        options.setActiveControlsWidgetColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        UCrop.of(sourceUri, Uri.fromFile(new File(this.getCacheDir(), fileName)))
                .withOptions(options)
                .start(this);
    }

    /**
     * The Intent is not used, because the camera saved the photo at imageUri.
     */
    private void onCaptureImageResult(Intent data) {
        openUCropper(imageUri);
    }

    /**
     * Sends the group's id, name, icon URL and language id together, so both the rename and the
     * icon upload must pass the current value of the field they are not changing. A "true" success
     * string then rewrites the local group and chat rows from the returned group object.
     */
    public void updateGroupNameInServer(String groupID, String groupname, String groupIcon ) {
        RequestQueueSingleton.getInstance(MyApplication.getContext()).
                getRequestQueue();
        JSONObject postParams = new JSONObject();
        try {
            postParams.put("groupID", groupID);
            postParams.put("groupname", groupname);
            postParams.put("groupIcon", groupIcon);
            postParams.put("user_Selected_Languageid", prefManager.getLanguageId());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        System.out.println("JSONObject  " + postParams);
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, "https://backend.example/api/cc-user/updategroup", postParams,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            // A reply with an "error" key calls logout() and then still checks
                            // "success"; a missing key throws and is only logged.
                            if (response.has("error")){
                                logout();
                            }
                            LoggerHelper.e("UPDATE_GROUP", response.toString());
                            if (response.getString("success").equals("true")) {
                                     updateGroupInfo(response.getJSONObject("group"), prefManager.getUserid());


                            }

                        } catch (JSONException e) {

                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                LoggerHelper.e("GROUPS_SYNC", ": FAILED");

            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        // Adding request to request queue
        RequestQueueSingleton.getInstance(MyApplication.getContext()).addToRequestQueue(jsObjRequest);

    }


    /**
     * Static, so it changes only stored records, not this screen. The member and admin id lists
     * arrive as JSON arrays inside string fields and are decoded with Gson; the user is an admin
     * when their id is in that list, so admins ["u1","u7"] with user "u7" gives isAdmin 1. A
     * missing field throws before any record is written.
     */
    private static void updateGroupInfo(JSONObject group, String userID) {
        try {
            String groupJID = group.getString("groupxmppid");
            String groupName = group.getString("groupname");
            String groupMembers = group.getString("groupUserId");
            String groupAdmin = group.getString("groupAdminId");
            String groupID = group.getString("groupID");
            String groupIcon=group.getString("groupIcon");

            Type listType = new TypeToken<List<String>>() {
            }.getType();
            Gson gson = new Gson();
            int isAdmin = 0;
            List<String> adminIds = gson.fromJson(groupAdmin, listType);
            if (adminIds.indexOf(userID) != -1) {
                isAdmin = 1;
            }
            // The two trailing constructor arguments are the constants 1 and 0; the group id is
            // set afterwards because the constructor does not take it.
            Group selectedGroup = new Group(groupJID, groupName,groupIcon, gson.fromJson(groupMembers, listType), isAdmin, 1, 0);
            selectedGroup.setGroupID(groupID);
            GroupModel.get().updateGroupInfo(selectedGroup);

            // The matching chat row receives the same name and icon so that chat lists show the
            // update; it needs a local chat row for the group's JID, otherwise get(0) throws.
            Chat chatRecord = ChatModel.get(MyApplication.getContext()).getChatsByJid(groupJID).get(0);
            chatRecord.setName(groupName);
            chatRecord.setProfilePic(groupIcon);
            ChatModel.get(MyApplication.getContext()).updateProfileInfo(chatRecord);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //----------EVENT BUS METHODS TO CHECK FOR PROFILE UPDATE FROM OTHER USER'S DETAILS ON MEDIA PAGE ---------

    @Subscribe
    public void onEvent(Mediapage_OthersProfileEvent event) {
        // Any Mediapage_OthersProfileEvent leads to a new friendship-status request for this
        // friend.
        checkFriendStatus();

    }

    /**
     * Asks the server about the relation between the current user and this friend. When "success"
     * is true the "data" string replaces friend_status; nothing on screen is refreshed here, and
     * failed requests are ignored.
     */
    private void checkFriendStatus() {
        RequestQueueSingleton.getInstance(getApplicationContext()).
                getRequestQueue();

        String url2 = "https://backend.example/api/cc-friends/friendsornotv1/" + prefManager.getUserid() + "/" + Utilities.getUserIDFromJabberID(friendJID);
        JsonObjectRequest jsObjRequest = new JsonObjectRequest

                (com.android.volley.Request.Method.GET, url2, null, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            // A reply with an "error" key calls logout() and is then still parsed;
                            // a missing "success" key throws and is caught by the generic handler.
                            if (response.has("error")){
                                logout();
                            }

                            if (response.getBoolean("success")) {
                                friend_status = response.getString("data");

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {


                    }
                })

        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());

                return headers;
            }
        };
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsObjRequest);
    }

    public void logout() {
    }
}
