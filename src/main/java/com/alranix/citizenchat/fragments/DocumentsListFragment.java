/*
 * Lists the document attachments exchanged with the currently opened chat user and opens a tapped
 * one in another app. onCreateView binds the views, loads that user's document messages through
 * ChatMessagesDAO and gives them to a DocumentGridAdaptor in a vertical RecyclerView. The adaptor
 * calls back onDocumentClicked with the tapped message. The click handler checks the file, picks
 * an intent by extension and Android version, and reports problems in a snackbar on the bound
 * ConstraintLayout.
 */
package com.alranix.citizenchat.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.DocumentGridAdaptor;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatMessagesDAO;
import com.alranix.citizenchat.utils.SnackBarUtil;

import java.io.File;
import java.util.List;

public class DocumentsListFragment extends Fragment implements DocumentGridAdaptor.MediaClickListener {

    PrefManager prefManager;
    DocumentGridAdaptor documentGridAdaptor = null;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    SnackBarUtil snackBarUtil;
    @BindView(R.id.media_recyclerview)
    RecyclerView mediaRecyclerview;
    List<ChatMessage> chatMessageList;
    public DocumentsListFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_documents_list, container, false);
        // Binding must come before initializeGridView, because it fills mediaRecyclerview and
        // constraintlayout; without it both are null.
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();
        // Reads the list once, synchronously, for the user id PrefManager reports as opened; the
        // adaptor is handed this same list.
        chatMessageList = ChatMessagesDAO.get(getActivity().getApplicationContext()).getDocumentMessages(prefManager.getCurrentlyOpenedUser());
        initializeGridView();
        return view;
    }


    /**
     * Each call builds a new SnackBarUtil over constraintlayout with the message, replacing the
     * reference held before.
     */
    private void displaySnackBarUtil(String displayMessage) {
        snackBarUtil = new SnackBarUtil(getActivity(), constraintlayout, displayMessage);
    }

    private void initializeGridView() {
        documentGridAdaptor = new DocumentGridAdaptor(chatMessageList, getActivity(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mediaRecyclerview.setLayoutManager(layoutManager);
        mediaRecyclerview.setAdapter(documentGridAdaptor);
    }

    /**
     * Takes the text after the last dot and upper-cases it, so "report.final.pdf" gives "PDF";
     * with no dot, lastIndexOf is -1 and the whole path comes back upper-cased.
     */
    public String getFileExtension(String filePath) {
        return filePath.substring(filePath.lastIndexOf(".") + 1).toUpperCase();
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

    @Override
    public void onDocumentClicked(ChatMessage chatMessage, int pos) {
        String filePath = chatMessage.getAttachmentPath();
        File file = new File(filePath);

        // A missing file ends here with a message instead of launching an intent for it.
        if(!file.exists())
        {
            displaySnackBarUtil(getActivity().getString(R.string.file_does_not_exist));
            return;
        }

        // APK files always get a FileProvider content URI with the package-archive type; the
        // authority "<package>.provider" must match a declared FileProvider, or getUriForFile
        // throws.
        if (getFileExtension(filePath).equals("APK")) {
            Uri apkUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(apkUri,
                    "application/vnd.android.package-archive");
            // setFlags replaces every flag, so NEW_TASK has to be added after it; swapping the two
            // calls would drop the read grant.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e){
                displaySnackBarUtil(getString(R.string.No_handler_for_this_type_of_file));
            }
        } else if (getFileExtension(filePath).equals("PDF")) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri pdfUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(pdfUri);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e){
                    displaySnackBarUtil(getString(R.string.No_handler_for_this_type_of_file));
                }
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), "application/pdf");
                Intent chooser = Intent.createChooser(intent, "Open File");
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(chooser);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri fileUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() +  ".provider", file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(fileUri);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e){
                    displaySnackBarUtil(getString(R.string.No_handler_for_this_type_of_file));
                }
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), getMimeType(filePath));
                Intent chooser = Intent.createChooser(intent, "Open File");
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    startActivity(chooser);
                } catch (ActivityNotFoundException e){
                    displaySnackBarUtil(getString(R.string.No_handler_for_this_type_of_file));
                }
            }

        }

    }
}
