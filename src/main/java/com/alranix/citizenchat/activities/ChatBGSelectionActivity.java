package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alranix.citizenchat.utils.SnackBarUtil;
import com.github.ybq.android.spinkit.SpinKitView;

import butterknife.ButterKnife;

/**
 * The chat wallpaper picker. Opened for a chat or community ("friendJID", "groupID",
 * "fromCommunity") it is WallpaperSelectionActivity and returns the choice to the caller. Opened
 * from the settings without a JID it runs with friendJID "no" and sets the wallpaper for all
 * chats: a theme through ChatWallpaperPreviewActivity, a picked image directly, a random one
 * through ChangeChatThemeTime, or the default again through reset.
 */
public class ChatBGSelectionActivity extends WallpaperSelectionActivity {

    private static final int PREVIEW_REQUEST = 556;
    private static final int RANDOM_TIME_REQUEST = 557;

    ConstraintLayout fileUploadLayout;
    TextView uploadPercentageTv;
    SpinKitView spinKitView;
    TextView emptyMsg;
    ImageView resetBtn;
    Button randomeBtn;
    ImageView galleryBtn;
    ConstraintLayout constraintlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent().getStringExtra("friendJID") == null) {
            getIntent().putExtra("friendJID", "no");
        }
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private boolean isForAllChats() {
        return "no".equals(friendJID);
    }

    public void resetBtnClicked() {
        prefManager.setChatWallFrom("DEFAULT");
        prefManager.setChatWallpaperUrl(null);
        new SnackBarUtil(this, constraintlayout, "Default wallpaper set");
    }

    public void RandomizeButtonClick() {
        startActivityForResult(new Intent(this, ChangeChatThemeTime.class), RANDOM_TIME_REQUEST);
    }

    public void onGalleryBtnClick() {
        getpermission();
    }

    public void closeBtnClicked() {
        onBackPressed();
    }

    @Override
    public void onThemeSelect(String url) {
        if (!isForAllChats()) {
            super.onThemeSelect(url);
            return;
        }
        Intent intent = new Intent(this, ChatWallpaperPreviewActivity.class);
        intent.putExtra("isFromThemes", true);
        intent.putExtra("themeUrl", url);
        startActivityForResult(intent, PREVIEW_REQUEST);
    }

    /**
     * For all chats the picked image becomes the wallpaper at once; for one chat it goes back to
     * the caller.
     */
    @Override
    public void uploadFileToServer(Uri selectedImageUri) {
        if (!isForAllChats()) {
            super.uploadFileToServer(selectedImageUri);
            return;
        }
        prefManager.setChatWallGalleryUrl("" + selectedImageUri);
        prefManager.setChatWallpaperUrl("" + selectedImageUri);
        prefManager.setChatWallFrom("GALLERY");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && (requestCode == PREVIEW_REQUEST || requestCode == RANDOM_TIME_REQUEST)) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
