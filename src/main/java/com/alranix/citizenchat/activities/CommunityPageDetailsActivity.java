/*
 * Shows and edits the details of one community chat. onCreate reads the chat's JID, display name,
 * picture URL and flags from the launching intent, fills the header views and, for group chats,
 * fetches the member count and description over Retrofit. The user can mute the chat, pick a
 * notification tone (listed by a background task and saved per JID through ChatModel), add the
 * peer as a phone contact, report the community, choose a wallpaper or exit. Exiting and choosing
 * a wallpaper both finish with RESULT_OK and a "key" extra for the caller. The friendJID field set
 * in onCreate keys most local and server operations.
 */
package com.alranix.citizenchat.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import butterknife.OnLongClick;

import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.CommunityNotificationToneAdapter;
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
import com.alranix.citizenchat.models.community.CommunityListModel;
import com.alranix.citizenchat.models.community.CommunitySsucces;
import com.alranix.citizenchat.models.community.GetCommunityDetails;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.utils.TouchImageView;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.utils.retrofitcalls.RetrofitAPICall;
import com.alranix.citizenchat.utils.retrofitcalls.RetrofitServiceGenerator;
import com.alranix.citizenchat.xmpp.CommunityMucManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the listener for the media adapter's image clicks, for the name-change dialog's new-name
 * callback and for the tone adapter's selection callback, which feeds the tone picker dialog.
 */
public class CommunityPageDetailsActivity extends AppCompatActivity implements
        MediaChatAdapter.ImageClickListener, GroupNameChangeDialog.UpdateGroupNameListener, NotificationToneAdapter.Notificationtonelistener  {
    @BindView(R.id.username)
    TextView userNameTxt;
    @BindView(R.id.members_count)
    TextView groupCountTv;
    @BindView(R.id.common_group_count)
    TextView groupCountTxt;
    @BindView(R.id.common_media_count)
    TextView mediaCountTxt;
    @BindView(R.id.phonenumbertxt)
    TextView phoneNumberTv;
    @BindView(R.id.profile_edit_btn)
    ImageButton profileEditBtn;
    @BindView(R.id.commongroupLayout)
    LinearLayout commonGroupLayout;
    @BindView(R.id.group_members_layout)
    LinearLayout groupMembersLayout;
    @BindView(R.id.circleImageProfile)
    CircleImageView circleImageProfile;
    @BindView(R.id.editprofileImg)
    ImageButton editprofileImg;
    @BindView(R.id.exit_group_layout)
    LinearLayout exitGroupLayout;
    @BindView(R.id.reportGroup)
    LinearLayout reportGroupLayout;
    @BindView(R.id.delete_group_layout)
    ConstraintLayout deleteGroupLayout;
    @BindView(R.id.name_edit_btn)
    ImageView nameEditBtn;
    EventBus bus;
    @BindView(R.id.percentage_tv)
    TextView percentageTV;
    @BindView(R.id.contact_details_layout)
    ConstraintLayout contactDetailsLayout;
    @BindView(R.id.add_contact)
    ImageView addContact;
    @BindView(R.id.sharecontact)
    ConstraintLayout shareContact;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    @BindView(R.id.img_mutenotificationbell)
    ImageView img_mutenotifications;
    @BindView(R.id.mute_notification_tone_tv)
    TextView muteNotificationText;
    @BindView(R.id.set_wallpaper)
    LinearLayout set_wallpaper;
    @BindView(R.id.custom_notification_tone_tv)
    TextView customiseNotificationText;
    @BindView(R.id.layout_custom_notification_tone)
    LinearLayout customiseNotificationTone;
    @BindView(R.id.premium_profile_img)
    ImageView premiumProfile;
    @BindView(R.id.txt_communiy_dessc)
    TextView tvCommunityDesc;
    /**
     * First stored Group whose JID matches friendJID. It stays null for one-to-one chats and when
     * no local row exists, yet sendNewNameText and leaveFromGroup read it.
     */
    Group group;
    @BindView(R.id.email_tv)
    TextView emailTv;
    /**
     * Taken from the isPremiumUser intent extra (false if absent); it decides whether the premium
     * badge is shown.
     */
    boolean isPremiumUser=false;
    String selectedUrl = "";
    ArrayList<CommunityListModel> communityListModels;
    ArrayList<MediachatGallery> MediachatArrayList;
    List<String> themeUrls = new ArrayList<>();

    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    Bitmap bm = null;
    boolean fileSelected = false;
    String selectedFileUrl = "";
    Uri destinationUri = null;
    /**
     * Uri of the tone last tapped in the picker, set by onToneselected; the save button reads it
     * only when position is not 0.
     */
    private Uri toneUri;
    private Dialog dialog;
    private RecyclerView notificationToneList;
    /**
     * Index of the tapped tone in alarms. Index 0 is the bundled default tone, which is saved as a
     * null path.
     */
    int position;
    String toneName;
    TextView title;
    Button save;
    /**
     * Filled by AsyncTaskRunner: slot 0 holds the bundled default tone and slots 1..n hold the
     * system notification tones, so its length is the cursor count plus one.
     */
    RingtoneObject[] alarms;
    boolean isImageUploading = false;
    Uri imageUri;
    File destination;
    CommunityNotificationToneAdapter adapter;
    /**
     * Uri string that is parsed into the default entry at alarms[0].
     */
    private String defaultTone = "android.resource://" + this + "/" + R.raw.notification;
    /**
     * openCommonGroupsActivity opens the list only while this is above zero; otherwise it shows a
     * snackbar.
     */
    int commonGroupCount = 0;
    /**
     * Jabber ID of the opened chat. The part before '@' serves as the group or community ID in
     * server calls and in extras passed to other screens.
     */
    String friendJID;
    String friendProfilePicUrl, friendname, friend_status;
    public static final int PICK_CONTACT = 22;
    boolean isGroupChat;
    String filename;
    /**
     * Player for tone previews. onToneselected stops and drops the previous player before creating
     * a new one, so previews don't overlap.
     */
    MediaPlayer md;

    PrefManager prefManager;
    SnackBarUtil snackBarUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // The locale has to be set before setContentView, so that the strings inflated from the
        // layout come out in the selected language.
        applyLanguage();
        // Dark mode is on only when the stored value equals "on"; any other value selects the
        // light theme.
        if (prefManager.getDarkModeStatus().equals("on")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.community_page_details_activity);
        // ButterKnife looks up the @BindView ids in the layout that was just inflated, so every
        // bound view field is null before this call.
        ButterKnife.bind(this);
        this.MediachatArrayList = new ArrayList<>();
        friendJID = getIntent().getStringExtra("friendJID");
        friendProfilePicUrl = getIntent().getStringExtra("friendProfilePicUrl");
        friendname = getIntent().getStringExtra("friendname");
        isGroupChat = getIntent().getBooleanExtra("isGroupChat", false);
        friend_status = getIntent().getStringExtra("friend_status");
        // The premium badge is shown or hidden explicitly in both cases, so the layout's default
        // visibility does not matter.
        isPremiumUser = getIntent().getBooleanExtra("isPremiumUser",false);
        if(isPremiumUser){
            premiumProfile.setVisibility(View.VISIBLE);
        }
        else {
            premiumProfile.setVisibility(View.GONE);
        }
        LoggerHelper.e("friend_status",friend_status);
        this.userNameTxt.setText(friendname);
        // The media count comes from the messages stored for the user that PrefManager marks as
        // currently opened, not from friendJID.
        mediaCountTxt.setText("" + ChatMessagesDAO.get(getApplicationContext()).getMediaMessageCount
                (prefManager.getCurrentlyOpenedUser()));
        // Falls back to the avatar drawable when the URL is null, empty or the text "null".
        this.updateProfilePic(friendProfilePicUrl);
        this.communityListModels = new ArrayList<>();

        // Group chats hide the one-to-one sections (contact details, common groups, share contact)
        // and show members, exit, report and wallpaper. SendServerRequest then fills in the count
        // and the description asynchronously.
        if (isGroupChat) {
            contactDetailsLayout.setVisibility(View.GONE);
            commonGroupLayout.setVisibility(View.GONE);
            groupMembersLayout.setVisibility(View.VISIBLE);
            shareContact.setVisibility(View.GONE);
            exitGroupLayout.setVisibility(View.VISIBLE);
            reportGroupLayout.setVisibility(View.VISIBLE);
            set_wallpaper.setVisibility(View.VISIBLE);
            SendServerRequest();
            // The local member count appears at once. Because the request above is already queued,
            // the server's count can replace it when the response arrives.
            List<Group> groups = GroupModel.get().getGroupsByJid(friendJID);
            if (groups.size() > 0) {
                group = groups.get(0);
                this.groupCountTv.setText("" + group.getGroupMembersList().size());
                // Admins (isAdmin equal to 1) get the picture and name edit buttons, and the
                // delete row stays hidden.
                if (group.getIsAdmin() == 1) {
                    profileEditBtn.setVisibility(View.VISIBLE);
                    nameEditBtn.setVisibility(View.VISIBLE);
                    deleteGroupLayout.setVisibility(View.GONE);
                }
            }
        } else if (friend_status.equals("blockedby")) {
        }
        bus = EventBus.getDefault();
        bus.register(this);
        // Only one-to-one chats ask the server whether the peer's mobile number may be shown.
        if (!isGroupChat)
            checkMobileNumberVisibility();

    }

    /**
     * Each call builds a new SnackBarUtil on the root constraint layout with the given message and
     * stores it in snackBarUtil, replacing the previous one.
     */
    private  void displaySnackBarUtil(String snackBarMessage){
        snackBarUtil = new SnackBarUtil(CommunityPageDetailsActivity.this,
                constraintlayout,snackBarMessage);
    }

    /**
     * Sends a GET request keyed by the user ID that Utilities derives from friendJID. The contact
     * details block becomes visible only when the JSON has mobileNoStatus set to true. A missing
     * key, false, a JSON error or a failed request leave its visibility unchanged.
     */
    private void checkMobileNumberVisibility() {
        String url = "https://app-backend.example/api/cc-user/mobileStatus?userID=" +
                Utilities.getUserIDFromJabberID(friendJID);
        ApiService.getInstance().getRequest(url, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    if(jsonObject.has("mobileNoStatus")) {
                        if (jsonObject.getBoolean("mobileNoStatus"))
                            contactDetailsLayout.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * Opens the tone picker dialog, then fills its list in the background. The save button stores
     * the choice for friendJID and updates the label with the tone's name.
     */
    @OnClick(R.id.custom_notification_tone_tv)
    public void getNotificationTones() {
        dialog = new Dialog(CommunityPageDetailsActivity.this, R.style.AlertBuilderTheme);
        dialog.setContentView(R.layout.customise_notification_tone_list_dialog);
        title = dialog.findViewById(R.id.title);
        save = dialog.findViewById(R.id.notification_save_btn);
        notificationToneList = (RecyclerView) dialog.findViewById(R.id.list);
        title.setText("Choose a Notification Tone");
        dialog.show();
        // The task starts after show(), so the dialog is visible but empty until onPostExecute
        // attaches the adapter.
        new AsyncTaskRunner().execute();
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatModel chatModel = new ChatModel(CommunityPageDetailsActivity.this);
                // Position 0 is stored as a null path, meaning the bundled default. Any other
                // index stores the tapped tone's Uri. Because position starts at 0, saving without
                // tapping a tone stores the default.
                if (position != 0)
                    chatModel.updateRingTonePath(friendJID, toneUri.toString());
                else
                    chatModel.updateRingTonePath(friendJID, null);
                customiseNotificationText.setText("Notification Tone :" + toneName);
                dialog.dismiss();
            }
        });
    }

    /**
     * Flips the isMuted flag (0 and 1) of the first chat row for friendJID, both in storage and on
     * the loaded object, then refreshes the label. With no chat row it only shows a toast.
     */
    @OnClick(R.id.layout_mute_notification)
    public void MuteNotifications() {

        List<Chat> chatList = ChatModel.get(MyApplication.getContext()).getChatsByJid(friendJID);
        if (chatList.size() > 0) {
            Chat chat = chatList.get(0);
            if (chat.getIsMuted() == 0) {
                ChatModel.get(MyApplication.getContext()).updateIsMuteStatus(friendJID, 1);
                chat.setIsMuted(1);
            } else {
                ChatModel.get(MyApplication.getContext()).updateIsMuteStatus(friendJID, 0);
                chat.setIsMuted(0);
            }
            updateMuteStatus();
        } else
            Toast.makeText(getApplicationContext(), "something went wrong", Toast.LENGTH_LONG).show();
    }

    /**
     * Re-reads the chat row. The label shows the unmute text when isMuted is 1 and the mute text
     * otherwise. Nothing changes when no row exists. onResume calls it so the label matches stored
     * state each time the screen returns.
     */
    public void updateMuteStatus() {
        List<Chat> chatList = ChatModel.get(MyApplication.getContext()).getChatsByJid(friendJID);
        if (chatList.size() > 0) {
            Chat chat = chatList.get(0);
            if (chat.getIsMuted() == 1) {
                img_mutenotifications.setImageDrawable(getResources().getDrawable(R.drawable.ic_mute));
                muteNotificationText.setText(getResources().getText(R.string.unmute_Notification_text));
            } else {
                img_mutenotifications.setImageDrawable(getResources().getDrawable(R.drawable.ic_mute));
                muteNotificationText.setText(getResources().getText(R.string.mute_Notification_text));
            }
        }

    }

    /**
     * Builds the tone array off the main thread, then binds it to the dialog's RecyclerView in
     * onPostExecute, which runs on the main thread.
     */
    private class AsyncTaskRunner extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;

        @Override
        protected Void doInBackground(Void... params) {
            RingtoneManager manager = new RingtoneManager(CommunityPageDetailsActivity.this);
            manager.setType(RingtoneManager.TYPE_NOTIFICATION);
            Cursor cursor = manager.getCursor();

            // Alarm array
            int count = cursor.getCount();
            // One extra slot holds the default tone. For example, 12 system tones give an array of
            // 13, with the default at index 0 and the system tones at 1 to 12.
            alarms = new RingtoneObject[count + 1];
            alarms[0] = new RingtoneObject("Citizen Chat (default)", Uri.parse(defaultTone));
            int i = 1;
            while (cursor.moveToNext()) {
                // cursor.getPosition() indexes the manager's own tone list, so the title and the
                // Uri come from the row the cursor is on, and i keeps each entry one slot past its
                // cursor position.
                alarms[i] = new RingtoneObject(manager.getRingtone(cursor.getPosition()).getTitle(CommunityPageDetailsActivity.this), manager.getRingtoneUri(cursor.getPosition()));
                i++;
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(Void result) {
            // The adapter receives the chat's stored tone path along with the array. If no chat
            // row exists for friendJID, no adapter is set and the list stays empty.
            Chat chat = ChatModel.get(CommunityPageDetailsActivity.this).getFriendName(friendJID);
            if (chat != null) {
                RingtoneObject[] toneObjects = alarms;
                String toneName = chat.getRingTonePath();
                adapter = new CommunityNotificationToneAdapter(CommunityPageDetailsActivity.this, CommunityPageDetailsActivity.this, toneObjects, toneName);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(CommunityPageDetailsActivity.this);
                notificationToneList.setLayoutManager(mLayoutManager);
                notificationToneList.setItemAnimator(new DefaultItemAnimator());
                notificationToneList.setHasFixedSize(true);
                notificationToneList.setAdapter(adapter);
            }

        }
    }

    /**
     * Requests WRITE_CONTACTS through Dexter. Once granted, it creates a raw contact, then adds a
     * name row and a mobile-number row tied to that raw contact's ID. Denial does nothing, and the
     * rationale callback simply continues the request.
     */
    @OnClick(R.id.sharecontact)
    public void contactPickClicked() {
        Dexter.withActivity(CommunityPageDetailsActivity.this)
                .withPermission(Manifest.permission.WRITE_CONTACTS)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        Uri addContactsUri = ContactsContract.Data.CONTENT_URI;
                        // The raw contact has to exist first, since both data rows below need its
                        // ID.
                        long rowContactId = getRawContactId();
                        // The new contact gets the shown name and the chat's mobile number.
                        insertContactDisplayName(addContactsUri, rowContactId, friendname);
                        // Needs a stored chat for friendJID. The "mobile" tag is mapped to
                        // TYPE_MOBILE by insertContactPhoneNumber.
                        insertContactPhoneNumber(addContactsUri, rowContactId, ChatModel.get(CommunityPageDetailsActivity.this).getChat(friendJID).getMobileNumber(), "mobile");
                        displaySnackBarUtil(getString(R.string.New_contact_has_been_added));
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    /**
     * Inserting empty values into RawContacts creates a blank contact, and ContentUris.parseId
     * reads the new row's ID from the last path segment of the returned Uri.
     */
    private long getRawContactId() {
        // Inserts an empty contact
        ContentValues contentValues = new ContentValues();
        Uri rawContactUri = getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, contentValues);
        // Returns the raw contact ID for the newly inserted row
        return ContentUris.parseId(rawContactUri);
    }

    /**
     * Adds one StructuredName data row linked to the raw contact; the whole display name goes into
     * the given-name column.
     */
    private void insertContactDisplayName(Uri addContactsUri, long rawContactId, String displayName) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        // Each contact must has an mime type to avoid java.lang.IllegalArgumentException: mimetype is required error.
        contentValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        // Put contact name as the given name.
        contentValues.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, displayName);
        getContentResolver().insert(addContactsUri, contentValues);
    }

    /**
     * Adds one Phone data row. phoneTag is matched case-insensitively, and any tag other than
     * home, mobile or work falls back to TYPE_HOME. For example, "Mobile" gives TYPE_MOBILE and
     * "fax" gives TYPE_HOME.
     */
    private void insertContactPhoneNumber(Uri addContactsUri, long rawContactId, String phoneNumber, String phoneTag) {
        // Create a ContentValues object.
        ContentValues contentValues = new ContentValues();
        // Each contact must has an id to avoid java.lang.IllegalArgumentException: raw_contact_id is required error.
        contentValues.put(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, rawContactId);
        // Each contact must has a mime type to avoid java.lang.IllegalArgumentException: mimetype is required error.
        contentValues.put(ContactsContract.CommonDataKinds.Phone.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        // Put phone number value.
        contentValues.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber);
        // Calculate phone type by user selection.
        int phoneContactType = ContactsContract.CommonDataKinds.Phone.TYPE_HOME;
        if ("home".equalsIgnoreCase(phoneTag)) {
            phoneContactType = ContactsContract.CommonDataKinds.Phone.TYPE_HOME;
        } else if ("mobile".equalsIgnoreCase(phoneTag)) {
            phoneContactType = ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
        } else if ("work".equalsIgnoreCase(phoneTag)) {
            phoneContactType = ContactsContract.CommonDataKinds.Phone.TYPE_WORK;
        }
        // Put phone type value.
        contentValues.put(ContactsContract.CommonDataKinds.Phone.TYPE, phoneContactType);
        // Insert new contact data into phone contact list.
        getContentResolver().insert(addContactsUri, contentValues);
    }

    /**
     * Returning true marks the long press as handled, so the view does not also deliver a normal
     * click for it.
     */
    @OnLongClick(R.id.phonenumbertxt)
    public boolean copyMobileNumber() {
        return true;
    }

    /**
     * With READ_CONTACTS granted, looks the number up through PhoneLookup. The add-contact icon is
     * hidden when a contact matches and shown when none does.
     */
    private void checkContactInPhoneBook(String number) {
        Dexter.withActivity(CommunityPageDetailsActivity.this)
                .withPermission(Manifest.permission.READ_CONTACTS)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // Uri.encode escapes characters such as '+' or spaces so the number stays
                        // a single path segment of the filter Uri.
                        Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                                Uri.encode(number));
                        String[] mPhoneNumberProjection = { ContactsContract.PhoneLookup._ID,
                                ContactsContract.PhoneLookup.NUMBER, ContactsContract.PhoneLookup.DISPLAY_NAME };
                        Cursor cur = getApplicationContext().getContentResolver().query(
                                lookupUri, mPhoneNumberProjection, null, null, null);
                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (cur.moveToFirst()) {
                                        // Phone Number is already Saved in Contacts.
                                        addContact.setVisibility(View.GONE);
                                    } else {
                                        //Phone Number is NOT Saved in Contacts
                                        addContact.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        } finally {
                            if (cur != null)
                                cur.close();
                        }
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    @OnClick(R.id.commongroupLayout)
    public void clickedOnCommonGroups() {
        openCommonGroupsActivity();
    }

    /**
     * Passes the peer's user ID, derived from friendJID, under the "friendID" extra.
     */
    public void openCommonGroupsActivity() {
        if (this.commonGroupCount > 0) {
            Intent intent = new Intent(CommunityPageDetailsActivity.this, CommonGroupsListActivity.class);
            intent.putExtra("friendID", Utilities.getUserIDFromJabberID(friendJID));
            startActivity(intent);
        } else {
           displaySnackBarUtil(getString(R.string.no_common_groups));
        }
    }

    @OnClick(R.id.group_members_layout)
    public void groupMemberLayoutClicked() {
        // The members screen gets the full JID. The report and wallpaper screens additionally get
        // the part before '@' as groupID.
        Intent intent = new Intent(CommunityPageDetailsActivity.this, CommunityMembersActivity.class);
        intent.putExtra("friendJID", friendJID);
        startActivity(intent);
    }

    /**
     * Sets the JVM default locale and updates this activity's Resources configuration in place to
     * the language code stored in PrefManager. Only resources read after this call use the new
     * language.
     */
    public void applyLanguage() {
        Locale myLocale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale);
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.locale = myLocale;
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    @OnClick(R.id.mediaexchanged_layout)
    public void mediaexchangedclicked() {
        openMediaExchangeActivity();
    }

    @OnClick(R.id.mediaExchangeLayout)
    public void mediaExchangeLayoutClicked() {
        openMediaExchangeActivity();
    }

    /**
     * Both media rows lead here. The media screen is started with no extras.
     */
    public void openMediaExchangeActivity() {
        Intent intent = new Intent(CommunityPageDetailsActivity.this, MediaExchangedActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.backButton)
    public void onBackButtonPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.reportGroup)
    public void ReportGroup() {
        Intent intent = new Intent(CommunityPageDetailsActivity.this, GroupReportBlockActivity.class);
        intent.putExtra("groupID", friendJID.split("@")[0]);
        intent.putExtra("friendJID", friendJID);
        intent.putExtra("fromCommunity","fromCommunity");
        startActivity(intent);

    }

    /**
     * Both branches start the background picker with request code 555, which onActivityResult
     * matches. They differ only in forwarding a fromjoin extra when this activity's own intent
     * carried one.
     */
    @OnClick(R.id.set_wallpaper)
    public void wallpaperClick() {

        if ((getIntent().getStringExtra("fromjoin")!=null)){
            Intent intent = new Intent(CommunityPageDetailsActivity.this, ChatBGSelectionActivity.class);
            intent.putExtra("groupID", friendJID.split("@")[0]);
            intent.putExtra("friendJID", friendJID);
            intent.putExtra("fromCommunity","fromCommunity");
            intent.putExtra("fromjoin","fromjoin");
            startActivityForResult(intent, 555);
        }
        else {
            Intent intent = new Intent(CommunityPageDetailsActivity.this, ChatBGSelectionActivity.class);
            intent.putExtra("groupID", friendJID.split("@")[0]);
            intent.putExtra("friendJID", friendJID);
            intent.putExtra("fromCommunity","fromCommunity");
            startActivityForResult(intent, 555);
        }
    }


    @OnClick(R.id.viewProfileLayout)
    public void viewProfile() {
        if (isGroupChat) {
        } else if (friend_status.equals("blockedby")) {
        }
    }

    @OnClick(R.id.circleImageProfile)
    public void onprofilePicclicked() {
      loadPhoto(friendProfilePicUrl);
    }

    /**
     * Shows the picture full screen in a zoomable TouchImageView inside a cancelable dialog, so
     * Back closes it as well as the close button. A null, empty or "null" URL skips loading
     * through Glide.
     */
    private void loadPhoto(String url) {
        final Dialog nagDialog = new Dialog(CommunityPageDetailsActivity.this, android.R.style.Theme_Black_NoTitleBar);
        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nagDialog.setCancelable(true);
        nagDialog.setContentView(R.layout.custom_fullimage_dialog);
        ImageButton close_img = (ImageButton) nagDialog.findViewById(R.id.close_btn);
        TouchImageView imageView = (TouchImageView) nagDialog.findViewById(R.id.fullimage);
        if (url != null && !url.equals("null") && url.length() > 0) {
            GlideApp.with(getApplicationContext()).
                    load(url).placeholder(getResources().getDrawable(R.drawable.avatar)).into(imageView);
        } else {
            try {
                ColorGenerator generator = ColorGenerator.MATERIAL;
                new StringBuilder();
            } catch (Exception e) {
                imageView.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.avatar));
            }
        }
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nagDialog.dismiss();
            }
        });

        nagDialog.show();
    }

    @OnClick(R.id.clearchat_layout)
    public void clearChatClicked() {
        // Deletes the stored messages for friendJID and reports the DAO's boolean result in a
        // snackbar.
        boolean status = ChatMessagesDAO.get(getApplicationContext()).clearChatMessages(friendJID);
        if (status)
            displaySnackBarUtil(getString(R.string.Chat_Messages_Cleared_Successfully));
        else
            displaySnackBarUtil(getString(R.string.Failed_to_Clear_Chat_Messages));
    }

    @OnClick(R.id.exit_group_layout)
    public void exitGroupClicked() {
        // The confirmation is not cancelable, so the user must pick yes or no. Yes hands the
        // dialog to SendServerReques, which closes it only after a successful exit.
        AlertDialog.Builder builder = new AlertDialog.Builder(CommunityPageDetailsActivity.this, R.style.AlertBuilderTheme);
        builder.setMessage(getString(R.string.exit_group_message))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int id) {
                        SendServerReques(dialog);

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @OnClick(R.id.delete_group_layout)
    public void deleteGroupClicked() {
        AlertDialog.Builder builder = new AlertDialog.Builder(CommunityPageDetailsActivity.this, R.style.AlertBuilderTheme);
        builder.setMessage(getString(R.string.delete_group_message))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int id) {
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Clears the messages, deletes the chat row, then restarts at the home screen. An exception is
     * printed and stops the remaining steps.
     */
    public void deleteGroup() {
        try {
            ChatMessagesDAO.get(getApplicationContext()).clearChatMessages(friendJID);
            ChatModel.get(getApplicationContext()).deleteChat(friendJID);
            CommunityPageDetailsActivity.this.redirectToHomePage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Asks the server to remove the current user from the community whose ID is the JID prefix.
     * The exit counts only when the body's status is "OK" and success is true. Then the local chat
     * row is deleted, the MUC room is left and the activity finishes with RESULT_OK and key "12".
     * A null body shows the HTTP code in a toast. Other answers and network failures show a
     * generic error and keep the screen open.
     */
    private void SendServerReques(DialogInterface dialog) {
       String userid= prefManager.getUserid();
        String communityid=friendJID.split("@")[0]+"";
        Call<CommunitySsucces> call = RetrofitServiceGenerator.createService(RetrofitAPICall.class).Exit_community(communityid,userid);
        // The progress dialog is dismissed on every outcome path: null body, any body, and network
        // failure.
        ProgressDialog progressDoalog = new ProgressDialog(CommunityPageDetailsActivity.this);
        progressDoalog.setMessage("Loading...");
        progressDoalog.show();
        call.enqueue(new Callback<CommunitySsucces>() {
            @Override
            public void onResponse(Call<CommunitySsucces> call, Response<CommunitySsucces> response) {
                if (response.body() == null) {
                   progressDoalog.dismiss();
                    Toast.makeText(CommunityPageDetailsActivity.this, response.code()+",Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                } else {
                   progressDoalog.dismiss();
                    if ( response.body().getStatus().equals("OK") && response.body().isSuccess()==true) {
                    ChatModel.get(getApplicationContext()).deleteChat(friendJID);
                    CommunityMucManager.leaveCommunity(friendJID);
                    // The confirmation dialog stays open until this point, so it closes only on a
                    // confirmed exit.
                    dialog.cancel();
                    Toast.makeText(CommunityPageDetailsActivity.this,"Successfully Exit From Community",Toast.LENGTH_LONG).show();

                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("key", "12");
                    setResult(RESULT_OK, resultIntent);
                    finish();
                    }else {
                        Toast.makeText(CommunityPageDetailsActivity.this,"Getting Server Error please try after some time ",Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<CommunitySsucces> call, Throwable t) {
                progressDoalog.dismiss();
                Toast.makeText(CommunityPageDetailsActivity.this,"Getting Server Error please try after some time ",Toast.LENGTH_LONG).show();

            }
        });

    }
    /**
     * NEW_TASK together with CLEAR_TASK drops the existing back stack, so the home screen starts a
     * fresh task. finish() ends this screen as well.
     */
    private void redirectToHomePage() {
        if (getApplicationContext() != null) {
            Intent intent = new Intent(CommunityPageDetailsActivity.this, NavigationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Updates the header, the friendname field and the stored group name. It needs group to be
     * set, which happens only for group chats that have a local row.
     */
    @Override
    public void sendNewNameText(String newChangedTxt) {
        userNameTxt.setText(newChangedTxt);
        this.friendname = newChangedTxt;
        GroupModel.get().updateGroupName(group.getJid(), newChangedTxt);
    }

    /**
     * Swaps the exit row for the delete row and leaves the MUC room, then tells the server. The
     * local chat flags change only after the server reports success.
     */
    public void leaveGroup() {
        exitGroupLayout.setVisibility(View.GONE);
        CommunityMucManager.leaveCommunity(friendJID);
        deleteGroupLayout.setVisibility(View.VISIBLE);
        leaveFromGroup();
    }

    /**
     * Each time the screen comes to the front, for example after returning from the members
     * screen, it refreshes the mute label, the local member count and the visibility of the group
     * rows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateMuteStatus();
        if (isGroupChat) {
            List<Group> groups = GroupModel.get().getGroupsByJid(friendJID);
            if (groups.size() > 0) {
                group = groups.get(0);
                this.groupCountTv.setText("" + group.getGroupMembersList().size());
            }
            exitGroupLayout.setVisibility(View.VISIBLE);
            reportGroupLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        bus.unregister(this);
        super.onDestroy();
    }

    /**
     * Posts a removal of just the current user, sent as a one-element JSON array with the group ID
     * and the language ID, using the bearer token from PrefManager. Returns early when the group
     * has no server ID.
     */
    private void leaveFromGroup() {
        if (group.getGroupID() == null) {
            return;
        }
        RequestQueueSingleton.getInstance(MyApplication.getContext()).getRequestQueue();
        String newUrl = "https://app-backend.example/api/cc-user/removefromgroup/V4";
        JSONObject jsonBody = new JSONObject();
        ArrayList<String> userIDs = new ArrayList<>();
        userIDs.add(prefManager.getUserid());
        try {
            jsonBody.put("groupID", group.getGroupID());
            jsonBody.put("groupUserId", new JSONArray(userIDs));
            jsonBody.put("user_Selected_Languageid", prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("JSONObject  " + jsonBody);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, newUrl, jsonBody,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A response with an "error" key first calls logout, and processing
                            // then continues with the success check.
                            if (response.has("error")) {
                                logout();
                            }
                            LoggerHelper.e("Exit Group", response.toString());
                            // Only the exact string "true" counts as success. It marks the chat as
                            // blocked (1) and not joined (0). If "success" is absent, getString
                            // throws, the catch prints it and no snackbar appears.
                            if (response.getString("success").equals("true")) {
                                ChatModel.get(getApplicationContext()).updateGroupIsBlockStatus(friendJID, 1);
                                ChatModel.get(getApplicationContext()).joinedToGroup(friendJID, 0);
                                displaySnackBarUtil(getString(R.string.successfully_exited_the_group));
                            } else
                                displaySnackBarUtil(getString(R.string.failed_to_exited_the_group));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                displaySnackBarUtil(getString(R.string.failed_to_exited_the_group));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                // The access token is read when Volley builds the request headers, not when this
                // request object is created.
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        RequestQueueSingleton.getInstance(MyApplication.getContext()).addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public void ChatGalleryImageClicked(int position) {

    }


    public void logout() {

    }

    /**
     * Stores the tapped tone for the save button and plays a preview. Index 0 plays the bundled
     * raw resource and other indexes play the tone's Uri. Any preview still playing is stopped
     * first.
     */
    @Override
    public void onToneselected(Uri toneUri, String toneName, int position) {
        this.toneUri = toneUri;
        this.toneName = toneName;
        this.position = position;
        if (md != null) {
            if (md.isPlaying())
                md.stop();
            md = null;
        }

        if (this.position == 0)
            md = MediaPlayer.create(CommunityPageDetailsActivity.this, R.raw.notification);
        else
            md = MediaPlayer.create(CommunityPageDetailsActivity.this, this.toneUri);
        md.start();
    }

    @Subscribe
    public void onEvent(Mediapage_OthersProfileEvent mediapage_othersProfileEvent) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only the wallpaper picker (request 555) returning RESULT_OK. It forwards the
        // picker's "url" extra together with key "11" and finishes, so the caller receives the
        // choice directly.
        if (resultCode == RESULT_OK && requestCode == 555) {
            String imageurl = data.getStringExtra("url");
            Log.wtf("imageurl", imageurl + "");
            Intent resultIntent = new Intent();
            resultIntent.putExtra("key", "11");
            resultIntent.putExtra("url",imageurl);
            setResult(RESULT_OK, resultIntent);
            finish();

        }


    }



    /**
     * Posts to the UI thread and loads the picture through Glide, centered inside the circle with
     * the avatar as placeholder, but only for a URL that is not null, empty or "null".
     */
    private void updateProfilePic(String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (url != null && !url.equals("null") && url.length() > 0) {
                    GlideApp.with(CommunityPageDetailsActivity.this).
                            load(url).centerInside().placeholder(getResources().getDrawable(R.drawable.avatar)).into(circleImageProfile);
                } else {
                    try {
                        ColorGenerator generator = ColorGenerator.MATERIAL;
                        new StringBuilder();
                    } catch (Exception e) {
                        circleImageProfile.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.avatar));
                    }

                }
            }
        });
    }

    /**
     * Fetches the details of the community whose ID is the JID prefix. With a body whose status is
     * "OK" and non-null data, it shows the server's member count and description, and uses a fixed
     * text when the description is null. A non-OK status or a network failure shows an error
     * toast. A null body only closes the progress dialog.
     */
    private void SendServerRequest() {

        Call<GetCommunityDetails> call = RetrofitServiceGenerator.createService(RetrofitAPICall.class).getCommunityDetails(friendJID.split("@")[0]);
        ProgressDialog progressDoalog = new ProgressDialog(CommunityPageDetailsActivity.this);
        progressDoalog.setMessage("Loading...");
        progressDoalog.show();
        call.enqueue(new Callback<GetCommunityDetails>() {
            @Override
            public void onResponse(Call<GetCommunityDetails> call, Response<GetCommunityDetails> response) {
                if (response.body() != null ) {
                    progressDoalog.dismiss();
                    if ( response.body().getStatus().equals("OK")) {
                        // A body with status "OK" but null data leaves the locally loaded count
                        // and the layout's description text in place.
                        if(response.body().getData()!=null) {
                            groupCountTv.setText(String.valueOf(response.body().getData().getCommunityMemberCount()));
                            groupCountTv.setVisibility(View.VISIBLE);
                            if(response.body().getData().getCommunityDesc()!=null){
                                tvCommunityDesc.setText(response.body().getData().getCommunityDesc());
                            }else {
                                tvCommunityDesc.setText("A new community to explore");
                            }
                        }
                    }
                    else {
                        Toast.makeText(getApplicationContext(), "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                    }
                } else {
                    progressDoalog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<GetCommunityDetails> call, Throwable t) {
                progressDoalog.dismiss();
                Toast.makeText(getApplicationContext(), "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();

            }
        });

    }



}
