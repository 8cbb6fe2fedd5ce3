/*
 * Receives content shared from other apps (plain text, one image with optional text, one video, or
 * several images), lets the user pick a chat from a paged, searchable list, and forwards the
 * content to ChatActivity. onCreate applies the saved language and night mode before inflating the
 * layout, then reads the intent's action and MIME type into one of the share fields before
 * building the list. Tapping a row checks group membership, asks for storage permissions through
 * Dexter, and then shareImagesChatPage packs the chat's identity and whichever share field is set
 * into extras, starts ChatActivity in a fresh task and finishes. pageNumber and isSearchingEnabled
 * are shared by the search watcher and the endless scroll listener, and a pageNumber of -1 stops
 * further page loads.
 */
package com.alranix.citizenchat.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.ChatListAdapter;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.utils.TouchImageView;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ShareViaActivity extends AppCompatActivity implements ChatListAdapter.OnFriendItemClickListener {

    /**
     * Bound views stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.chats_recyclerView)
    RecyclerView chatsRecyclerview;
    @BindView(R.id.search_people)
    EditText searchFriends;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    ChatListAdapter mAdapter;
    /**
     * Next page index passed to ChatModel.getChats; set to -1 once a page comes back empty, and
     * reset to 0 when the search box is cleared.
     */
    int pageNumber = 0;
    /**
     * True while the search box has text; it stops onLoadMore from appending unfiltered pages onto
     * search results.
     */
    boolean isSearchingEnabled = false;
    EventBus bus;
    /**
     * Only one of these share fields is normally set; shareImagesChatPage checks them in the order
     * imageUri, imageUris, shareText, videoUri and forwards the first non-null one.
     */
    Uri imageUri;
    ArrayList<Uri> imageUris;
    Uri videoUri;
    String shareLink = null;
    String shareText = null;

    PrefManager prefManager;
    /**
     * Reset to true in onCreate and only changed by checkFileSize, so only a video share can make
     * it false; when false, shareImagesChatPage shows a snackbar instead of opening the chat.
     */
    boolean isAllowedFileSize;
    SnackBarUtil snackBarUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched before applyLanguage, which reads the selected language from it.
        prefManager = PrefManager.getInstance();
        applyLanguage();
        // Night mode is chosen before setContentView so the layout inflates with the right theme;
        // any value other than "on" gives day mode.
        if(prefManager.getDarkModeStatus().equals("on")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }else{
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_share_via);
        // Binding must come after setContentView and before any bound field is touched, such as
        // searchFriends just below.
        ButterKnife.bind(this);
        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.ic_search_gray);
        searchFriends.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        isAllowedFileSize = true;
        // Example: ACTION_SEND with type "image/png" fills imageUri; ACTION_SEND_MULTIPLE with
        // "image/jpeg" fills imageUris. Other actions or types leave every share field null, so
        // the list still shows but a chosen chat opens with no share extras.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {

                shareText = getIntent().getExtras().getString(Intent.EXTRA_TEXT);
            } else if (type.startsWith("image/")) {
                handleSendImage(intent); // Handle single image being sent
            } else if (type.startsWith("video/")) {
                handleSendVideo(intent); // Handle single video being sent
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
            if (type.startsWith("image/")) {
                handleSendMultipleImages(intent); // Handle multiple images being sent
            }
        } else {
            // Handle other intents, such as being started from the home screen
            getIntent().getStringExtra(Intent.EXTRA_TEXT);
        }
        // The chat list is built for every intent, whatever was shared.
        initializeChatsRecyclerView();
    }

    /**
     * Each call builds a new SnackBarUtil anchored to constraintlayout with the given message,
     * replacing any earlier one kept in snackBarUtil.
     */
    private void displaySnackBarUtil(String str) {
        snackBarUtil = new SnackBarUtil(this, constraintlayout, str);
    }

    private void handleSendMultipleImages(Intent intent) {
        imageUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
    }

    /**
     * Builds a Locale from the saved language code, makes it the default and writes it into the
     * resources' current configuration, so strings resolved afterwards use that language; it runs
     * before setContentView for that reason.
     */
    public void applyLanguage() {
        String language = prefManager.getSelectedLanguage();
        Locale locale = new Locale(language);
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);

        Configuration configuration = new Configuration();
        configuration.locale = locale;
        Resources resources = getResources();
        configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());


    }

    /**
     * The EXTRA_TEXT sent alongside a single image is kept as shareLink and forwarded only with
     * that image.
     */
    private void handleSendImage(Intent intent) {
        imageUri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (intent.getStringExtra(Intent.EXTRA_TEXT) != null) {
            shareLink = intent.getStringExtra(Intent.EXTRA_TEXT);
        }
    }

    private void handleSendVideo(Intent intent) {
        videoUri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
        checkFileSize(videoUri);
    }

    /**
     * The flag is decided by what available() reports for the stream opened through the content
     * resolver. Example: 60000000 gives false and 1000 gives true. If opening or reading throws,
     * the trace is printed and the flag keeps its earlier value.
     */
    private void checkFileSize(Uri videoUri) {
        try {
            InputStream fileInputStream = getContentResolver().openInputStream(videoUri);
            if (fileInputStream.available() > 52428800) {
                isAllowedFileSize = false;
            } else {
                isAllowedFileSize = true;
            }
            LoggerHelper.i("TEST", "File Size: " + fileInputStream.available());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on every edit through the binding's TextWatcher; the mAdapter check ignores edits
     * made before initializeChatsRecyclerView runs.
     */
    @OnTextChanged(R.id.search_people)
    public void onTextChanged() {
        if (mAdapter != null) {
            if (searchFriends.getText().toString().length() > 0) {
                isSearchingEnabled = true;
                // Search results replace the whole list, and scrolling to the top shows the best
                // matches first.
                mAdapter.submitList(ChatModel.get(this).getChatsByName(searchFriends.getText().toString()));
                chatsRecyclerview.scrollToPosition(0);
            } else {
                isSearchingEnabled = false;
                // Clearing the search restarts paging: page 0 is loaded and pageNumber becomes 1,
                // so the next scroll load asks for page 1.
                pageNumber = 0;
                mAdapter.submitList(ChatModel.get(this).getChats(pageNumber));

                pageNumber++;
            }
        }
    }

    /**
     * Reads the DATA column of the first row the resolver returns for the uri; it returns "Not
     * found" when there is no cursor, no row or a null value, and closes the cursor when one was
     * returned.
     */
    public static String getPath(Context context, Uri uri) {
        String result = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(proj[0]);
                result = cursor.getString(column_index);
            }
            cursor.close();
        }
        if (result == null) {
            result = "Not found";
        }
        return result;
    }

    private void initializeChatsRecyclerView() {
        mAdapter = new ChatListAdapter(this, false, true, false, null);
        mAdapter.setmOnFriendItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        chatsRecyclerview.setLayoutManager(linearLayoutManager);
        chatsRecyclerview.setItemAnimator(new DefaultItemAnimator());
        chatsRecyclerview.setAdapter(mAdapter);
        // Each load runs only while paging is live and no search is active. Example: with 20 rows
        // shown, a page of 10 submits 30 rows and moves pageNumber up by one, while an empty page
        // resubmits the same 20 and sets pageNumber to -1.
        chatsRecyclerview.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (pageNumber != -1) {
                    if (!isSearchingEnabled) {
                        List<Chat> loadedChats = ChatModel.get(getApplicationContext()).getChats(pageNumber);
                        Log.e("ONLOADMORE", "PageNo:" + pageNumber + " :: ChatSize: " + loadedChats.size());
                        if (loadedChats.size() == 0) {
                            pageNumber = -1;
                        } else {
                            pageNumber++;
                        }
                        // Existing rows are put before the new page so new chats appear at the
                        // bottom; this changes the list returned by getChats before it is
                        // submitted.
                        loadedChats.addAll(0, mAdapter.getChatList());
                        Log.e("ONLOADMORE", "TOTAL SIZE:" + loadedChats.size());
                        mAdapter.submitList(loadedChats);
                    }
                }
            }
        });
        // The first list is the alphabetical one while pageNumber is still 0, so the first scroll
        // load requests page 0.
        mAdapter.submitList(ChatModel.get(this).getChatsByAlphabet());
    }

    /**
     * No action is taken for these adapter callbacks on this screen.
     */
    @Override
    public void sendRequest(Chat chat, String message, int position) {

    }

    @Override
    public void onViewClicked(Chat chat) {
        // Only groups the user has not joined (getIsJoinedToGroup() == 0) are refused; joined
        // groups and one-on-one chats go on.
        if (chat.getContactType() == Chat.ContactType.GROUP && chat.getIsJoinedToGroup() == 0) {
            Toast.makeText(this, "You can't share to this group", Toast.LENGTH_SHORT).show();
        } else {
            openChatPage(chat);
        }

    }

    /**
     * The chat opens only when both storage permissions are granted; a denial simply ends the
     * flow.
     */
    public void openChatPage(Chat chat) {
        Dexter.withActivity(this).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {

                if (report.areAllPermissionsGranted()) {
                    shareImagesChatPage(chat);
                }

            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {

                // The request continues at once, so the system prompt appears again with no
                // explanation shown first.
                token.continuePermissionRequest();

            }
        }).check();
    }

    public void shareImagesChatPage(Chat chat) {
        Intent intent = new Intent(ShareViaActivity.this, ChatActivity.class);
        intent.putExtra("userName", chat.getName());
        intent.putExtra("profilepic", chat.getProfilePic());
        intent.putExtra("friendJID", chat.getJid());
        intent.putExtra("isFromShareViaPage", true);
        intent.putExtra("relationstatus", chat.getRelationshipStatus());
        // Any contact type other than ONE_ON_ONE is sent as a group chat.
        if (chat.getContactType() == Chat.ContactType.ONE_ON_ONE) {
            intent.putExtra("isGroupChat", false);
        } else {
            intent.putExtra("isGroupChat", true);
        }
        if (imageUri != null) {
            intent.putExtra("isMultiple", false);
            intent.putExtra("imageUri", imageUri.toString());
            if (shareLink != null) {
                intent.putExtra("shareLink", shareLink);
            }
        } else if (imageUris != null) {
            intent.putExtra("isMultiple", true);
            intent.putParcelableArrayListExtra("multipleImage", imageUris);
        } else if (shareText != null) {
            intent.putExtra("isShareText", true);
            intent.putExtra("shareText", shareText);
        } else if (videoUri != null) {
            intent.putExtra("isMultiple", false);
            intent.putExtra("isVideo", true);
            intent.putExtra("videoUri", videoUri.toString());
        }
        // The check comes after the extras are built but before the launch; returning here keeps
        // this screen open so the snackbar stays visible.
        if (!isAllowedFileSize) {
            displaySnackBarUtil(getString(R.string.cannot_upload_larger_size_files));
            return;
        }
        // NEW_TASK with CLEAR_TASK clears the existing task so ChatActivity starts as its root,
        // and finish closes this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onLongPress(Chat chat) {

    }

    @Override
    public void onProfilePicClicked(Chat chat) {
        loadPhoto(chat.getProfilePic());
    }

    @Override
    public void onBadgeClicked() {

    }

    /**
     * Shows the profile picture in a full-screen, cancelable dialog; Glide loads the URL only when
     * Utilities.isStringFileUrl accepts it, otherwise the avatar drawable is shown, and the close
     * button dismisses the dialog.
     */
    private void loadPhoto(final String imageUrl) {

        final Dialog dialog = new Dialog(ShareViaActivity.this, android.R.style.Theme_Black_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.custom_fullimage_dialog);

        final ImageButton imageButton = (ImageButton) dialog.findViewById(R.id.close_btn);
        final TouchImageView image = (TouchImageView) dialog.findViewById(R.id.fullimage);


        if (Utilities.isStringFileUrl(imageUrl)) {
            GlideApp.with(this)
                    .load(imageUrl)
                    .placeholder(getResources().getDrawable(R.mipmap.ic_launcher))
                    .into(image);
        } else {
            image.setImageDrawable(getResources().getDrawable(R.drawable.avatar));
        }

        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    @OnClick(R.id.imgv_backarrow)
    public void backBtnClicked() {
        super.onBackPressed();
    }
}
