/*
 * Shows the media messages exchanged with the currently opened user in a two-column grid, and
 * opens a tapped item full screen. onCreateView binds the views, reads the current user from
 * PrefManager and loads that user's media messages from ChatMessagesDAO. It then hands the list to
 * a MediaGridAdaptor, which calls back into this fragment through MediaClickListener. An image tap
 * opens a full-screen dialog with a zoomable image loaded by Glide. A video tap starts
 * FullpageVideoPlayer. Both cases pass the local attachment path when the file status says it is
 * downloaded, and the remote URL otherwise.
 */
package com.alranix.citizenchat.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.FullpageVideoPlayer;
import com.alranix.citizenchat.adapters.MediaGridAdaptor;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatMessagesDAO;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.utils.TouchImageView;

import java.util.List;

public class MediaGridFragment extends Fragment implements MediaGridAdaptor.MediaClickListener {
    @BindView(R.id.media_recyclerview)
    RecyclerView mediaRecyclerview;
    /**
     * Holds the SnackBarUtil built by displaySnackBarUtil; each call replaces the previous
     * instance.
     */
    SnackBarUtil snackBarUtil;
    List<ChatMessage> chatMessageList;
    MediaGridAdaptor mediaGridAdaptor = null;
    PrefManager prefManager;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_media_grid, container, false);
        // Must run before initializeGridView, because it fills mediaRecyclerview and
        // constraintlayout from the inflated layout; without it setLayoutManager would be called
        // on a null field.
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();
        // The list is read once each time the view is created, so media added later shows only
        // after the view is recreated.
        chatMessageList = ChatMessagesDAO.get(getActivity().getApplicationContext()).getMediaMessages(prefManager.getCurrentlyOpenedUser());

        initializeGridView();
        return view;
    }

    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(getActivity(), constraintlayout, message);
    }

    private void initializeGridView() {
        // Passing this as the listener routes grid taps to onImageClicked and onVideoClicked
        // below.
        mediaGridAdaptor = new MediaGridAdaptor(chatMessageList, getActivity(), this);
        // The span count of 2 lays the media out in two columns, filled row by row.
        mediaRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mediaRecyclerview.setAdapter(mediaGridAdaptor);
    }

    @Override
    public void onImageClicked(ChatMessage chatMessage, int postion) {
        // status value 3 means the file is available locally
        if (ChatMessage.getFileStatusIntValue(chatMessage.getFileStatus()) == 3)
            loadPhoto(chatMessage.getAttachmentPath());
        else
            loadPhoto(chatMessage.getFileurl());

    }


    @Override
    public void onVideoClicked(ChatMessage chatMessage, int postion) {
        Intent videoIntent = new Intent(getActivity(), FullpageVideoPlayer.class);
        // Videos test the enum value COMEPLETED, while images compare the status's int value with
        // 3; each falls back to getFileurl when its test fails.
        if(chatMessage.getFileStatus()== ChatMessage.FileStatus.COMEPLETED) {
            videoIntent.putExtra("video_path", chatMessage.getAttachmentPath());
        }else
            videoIntent.putExtra("video_path", chatMessage.getFileurl());

        // isDownloaded and the title are set to the same values on both branches; only video_path
        // depends on the file status.
        videoIntent.putExtra("isDownloaded", true);
        videoIntent.putExtra("title", "CC Momemnt");
        startActivity(videoIntent);
    }


    private void loadPhoto(String imagePath) {
        // Theme_Black_NoTitleBar makes the dialog cover the screen, and setCancelable(true) lets
        // the back key close it as well as the close button.
        final Dialog nagDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nagDialog.setCancelable(true);
        nagDialog.setContentView(R.layout.custom_fullimage_dialog);
        ImageButton btnClose = (ImageButton) nagDialog.findViewById(R.id.close_btn);
        TouchImageView ivPreview = (TouchImageView) nagDialog.findViewById(R.id.fullimage);
        // The same call loads either a local file path or a remote URL string, and shows the
        // launcher icon until the image arrives.
        GlideApp.with(this).load(imagePath).placeholder(getActivity().getResources().getDrawable(R.mipmap.ic_launcher)).into(ivPreview);
        btnClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                nagDialog.dismiss();
            }
        });
        nagDialog.show();
    }

}
