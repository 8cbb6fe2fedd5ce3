package com.alranix.citizenchat.activities;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import butterknife.BindView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.CommunityChatAdapter;
import com.alranix.citizenchat.alerts.AcronymDialogAlert;
import com.alranix.citizenchat.alerts.ChatColorChangeDialog;
import com.alranix.citizenchat.alerts.TranslationDialogAlert;
import com.alranix.citizenchat.filepicker.FilePickerBuilder;
import com.alranix.citizenchat.helpers.GifSupportEditText;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.services.ChatFileUploadService;
import com.alranix.citizenchat.services.ChatRoomService;
import com.alranix.citizenchat.utils.FileTypes;
import com.alranix.citizenchat.utils.KeyboardUtil;
import com.alranix.citizenchat.utils.RealPathUtils;
import com.alranix.citizenchat.xmpp.RoosterConnectionListener;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import io.github.lizhangqu.coreprogress.ProgressHelper;
import io.github.lizhangqu.coreprogress.ProgressUIListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;

public class CommunityChatActivity extends AppCompatActivity implements AudioRecordView.RecordingListener, AcronymDialogAlert.TranslateSendListener,
        TranslationDialogAlert.TranslateSendListener, CommunityChatAdapter.ItemClickListeners,
        CommunityChatAdapter.OnInformRecyclerViewToScrollDownListener, KeyboardUtil.KeyboardVisibilityListener, RoosterConnectionListener,
        GifSupportEditText.KeyBoardInputCallbackListener, ChatColorChangeDialog.ColorChangeListener {

    private static volatile String friendJID;
    private static volatile boolean isGroupChat;

    CommunityChatAdapter chatMessagesAdapter;
    File photo;
    Uri imageUri;
    Bitmap bm = null;
    File file = null;

    String colorCode = "DEFAULT";
    boolean isColorCodeUpdated = false;
    boolean isImageUploading = false;
    ExecutorService executor;

    int duration = 0;
    ArrayList<String> photoPaths = null;


    @BindView(R.id.file_upload_layout)
    ConstraintLayout fileUploadLayout;

    @BindView(R.id.uploaded_percentage_tv)
    TextView uploadPercentageTv;

    @BindView(R.id.upload_progress)
    RoundCornerProgressBar uploadProgress;

    @BindView(R.id.editTextMessage)
    GifSupportEditText gifSupportEditText;

    int pdfPageCount;
    Bitmap pdfBitmap;

    String selectedDocumentName = "";

    public String getFileExtension(String fileName) {
        return fileName.substring(fileName.lastIndexOf(".") + 1).toUpperCase();
    }

    public void generateImagePreviewForPDF(File file){


        PdfRenderer pdfRenderer = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            parcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            pdfRenderer = new PdfRenderer(parcelFileDescriptor);
            int pageCount = pdfRenderer.getPageCount();

            pdfPageCount = pageCount;


            // start opening page at index 0
            PdfRenderer.Page currentPage = pdfRenderer.openPage(0);

            // Create a new bitmap and render the current page.
            pdfBitmap = Bitmap.createBitmap(500,400,Bitmap.Config.ARGB_8888);
            currentPage.render(pdfBitmap, null, null,PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            currentPage.close();



        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // close the renderer
            if (pdfRenderer != null) {
                pdfRenderer.close();
            }
        }

    }

    private void onSelectFromGalleryResult(Intent data) {
        if (data != null) {
            try {
                isImageUploading = true;
                bm = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                Uri tempUri = getImageUri(getApplicationContext(), bm);
                File finalFile = new File(getRealPathFromURI(tempUri));
                ChatMessage chatMessage = ChatRoomService.addFileMessageToDB(finalFile, FileTypes.FILE_TYPES.IMAGE, isGroupChat, friendJID, 0);
                scrollListWithDelay();
                if (chatMessage != null) {
                    ChatFileUploadService chatFileUploadService = new ChatFileUploadService(getApplicationContext(), finalFile,
                            FileTypes.FILE_TYPES.IMAGE, chatMessage, friendJID, duration, isGroupChat, pdfPageCount);
                    executor.execute(chatFileUploadService);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void uploadMediaFile(File mediaFile, FileTypes.FILE_TYPES fileType) {
        ChatMessage chatMessage = ChatRoomService.addFileMessageToDB(mediaFile, fileType, isGroupChat, friendJID, 0);
        scrollListWithDelay();

        if (chatMessage != null) {
            ChatFileUploadService chatFileUploadService = new ChatFileUploadService(getApplicationContext(), mediaFile, fileType,
                    chatMessage, friendJID, duration, isGroupChat, pdfPageCount);
            executor.execute(chatFileUploadService);
        }

    }


    public static boolean isVideoFile(String path) {

        String mimeType = getMimeType(path);

        return isVideo(mimeType);
    }

    public static boolean isImageFile(String path) {

        String mimeType = getMimeType(path);

        return isImage(mimeType);
    }


    public static boolean isVideo(String mimeType) {

        if (mimeType == null) {
            return false;
        }

        return mimeType.startsWith("video");
    }

    public static boolean isImage(String mimeType) {

        if (mimeType == null) {
            return false;
        }
        return mimeType.startsWith("image");
    }

    public void onMultiSelectPhotosFromGalleryResult() {
        if (photoPaths.size() > 0) {

            for (int i = 0; i < photoPaths.size(); i++) {

                File finalFile = new File(photoPaths.get(i));

                if (isVideoFile(finalFile.getAbsolutePath())) {

                    if (finalFile.length() <= 104857600L) {
                        ChatMessage chatMessage = ChatRoomService.addFileMessageToDB(finalFile, FileTypes.FILE_TYPES.GALLERY_VIDEO,
                                isGroupChat, friendJID, 0);

                        chatMessagesAdapter.addNewMessage(chatMessage);

                        scrollListWithDelay();

                        if (chatMessage != null) {
                            ChatFileUploadService chatFileUploadService = new ChatFileUploadService(getApplicationContext(), finalFile,
                                    FileTypes.FILE_TYPES.GALLERY_VIDEO, chatMessage, friendJID, duration, isGroupChat, pdfPageCount);
                            executor.execute(chatFileUploadService);
                        }
                    } else {
                        Toast.makeText(this, String.format(getString(R.string.file_size_exceeds_error), "104857600"), Toast.LENGTH_SHORT).show();
                    }
                } else if (isImageFile(finalFile.getAbsolutePath())) {

                    ChatMessage chatMessage;
                    boolean isGif = finalFile.getName().endsWith("gif");
                    if (isGif) {
                        chatMessage = ChatRoomService.addFileMessageToDB(finalFile, FileTypes.FILE_TYPES.GIF,
                                isGroupChat, friendJID, 0);
                    } else {
                        chatMessage = ChatRoomService.addFileMessageToDB(finalFile, FileTypes.FILE_TYPES.IMAGE,
                                isGroupChat, friendJID, 0);
                    }

                    chatMessagesAdapter.addNewMessage(chatMessage);
                    scrollListWithDelay();

                    if (isGif) {
                        if (chatMessage != null) {
                            ChatFileUploadService chatFileUploadService = new ChatFileUploadService(getApplicationContext(), finalFile,
                                    FileTypes.FILE_TYPES.GIF, chatMessage, friendJID, duration, isGroupChat, pdfPageCount);
                            executor.execute(chatFileUploadService);
                        }
                    } else {

                        new ImageCompressionAsyncTask() {
                            @Override
                            protected void onPostExecute(String imagePath) {

                                if (imagePath == null) {
                                    if (chatMessage != null) {
                                        ChatFileUploadService chatFileUploadService = new ChatFileUploadService(getApplicationContext(), finalFile,
                                                FileTypes.FILE_TYPES.IMAGE, chatMessage, friendJID, duration, isGroupChat, pdfPageCount);
                                        executor.execute(chatFileUploadService);
                                    }

                                } else {

                                    File newFile = new File(imagePath);
                                    if (chatMessage != null) {
                                        ChatFileUploadService chatFileUploadService = new ChatFileUploadService(getApplicationContext(), newFile,
                                                FileTypes.FILE_TYPES.IMAGE, chatMessage, friendJID, duration, isGroupChat, pdfPageCount);
                                        executor.execute(chatFileUploadService);
                                    }
                                }
                            }
                        }.execute(finalFile.getAbsolutePath());

                    }
                } else {

                    boolean isGif = finalFile.getName().endsWith("gif");
                    if (isGif) {
                        ChatMessage chatMessage = ChatRoomService.addFileMessageToDB(finalFile, FileTypes.FILE_TYPES.GIF,
                                isGroupChat, friendJID, 0);

                        chatMessagesAdapter.addNewMessage(chatMessage);
                        scrollListWithDelay();

                        if (chatMessage != null) {
                            ChatFileUploadService chatFileUploadService = new ChatFileUploadService(getApplicationContext(),
                                    finalFile, FileTypes.FILE_TYPES.GIF, chatMessage, friendJID, duration, isGroupChat, 0);
                            executor.execute(chatFileUploadService);
                        }
                    }
                }
            }
        }
    }


    @Override
    public void onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        LoggerHelper.e("Keyboard", inputContentInfo.getDescription().toString());
        if (inputContentInfo.getDescription().hasMimeType("image/gif")) {
            Uri contentUri = inputContentInfo.getContentUri();
            if (contentUri != null) {
                File finalFile;
                if (Build.VERSION.SDK_INT >= 26) {
                    String mediaPath = copyImage(this, contentUri);
                    finalFile = new File(mediaPath);
                } else {
                    finalFile = new File(contentUri.getPath());
                }
                ChatMessage chatMessage = ChatRoomService.addFileMessageToDB(finalFile, FileTypes.FILE_TYPES.GIF, isGroupChat, friendJID, 0);
                scrollListWithDelay();
                if (chatMessage != null) {
                    ChatFileUploadService chatFileUploadService = new ChatFileUploadService(getApplicationContext(), finalFile, FileTypes.FILE_TYPES.GIF, chatMessage,
                            friendJID, duration, isGroupChat, pdfPageCount);
                    executor.execute(chatFileUploadService);
                }

            }
        }
    }

    @Override
    public void onColorUpdated(int red, int blue, int color) {
        gifSupportEditText.setTextColor(color);
        colorCode = "#" + Integer.toHexString(color);
        isColorCodeUpdated = true;

    }

    private void onCaptureImageResult(Intent data) {
        isImageUploading = true;
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        getApplicationContext().sendBroadcast(mediaScanIntent);
        ChatMessage chatMessage = ChatRoomService.addFileMessageToDB(photo, FileTypes.FILE_TYPES.IMAGE, isGroupChat, friendJID, 0);
        chatMessagesAdapter.addNewMessage(chatMessage);
        scrollListWithDelay();
        new ImageCompressionAsyncTask() {
            @Override
            protected void onPostExecute(String imagePath) {
                if (imagePath == null) {
                    if (chatMessage != null) {
                        ChatFileUploadService chatFileUploadService = new ChatFileUploadService(getApplicationContext(), photo, FileTypes.FILE_TYPES.IMAGE,
                                chatMessage, friendJID, duration, isGroupChat, pdfPageCount);
                        executor.execute(chatFileUploadService);
                    }

                } else {

                    File newFile = new File(imagePath);
                    if (chatMessage != null) {
                        ChatFileUploadService chatFileUploadService = new ChatFileUploadService(getApplicationContext(), newFile, FileTypes.FILE_TYPES.IMAGE,
                                chatMessage, friendJID, duration, isGroupChat, pdfPageCount);
                        executor.execute(chatFileUploadService);
                    }
                }
            }
        }.execute(photo.getAbsolutePath());
    }


    private void galleryIntent() {
        photoPaths = new ArrayList<>();
        FilePickerBuilder.getInstance().setMaxCount(30)
                .setSelectedFiles(photoPaths)
                .setActivityTheme(R.style.LibAppTheme)
                .showGifs(true)
                .enableVideoPicker(true)
                .pickPhoto(this);

    }

    public void uploadFileToServer() {
        uploadPercentageTv.setText("0");
        uploadProgress.setProgress(0.0F);
        fileUploadLayout.setVisibility(View.VISIBLE);
        new UploadingFile().execute();
    }


    public void startXMPPConnectionService() {
        connect();

    }

    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getApplicationContext().getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        return cursor.getString(idx);
    }

    public static String getPath(Context context, Uri uri) {
        String mediaPath = "";
        try {
            mediaPath = RealPathUtils.getRealPath(context, uri);
        } catch (Exception e) {
            if (e instanceof IllegalArgumentException) {
                mediaPath = copyImage(context, uri);
            } else {
                mediaPath = null;
            }
        }
        return mediaPath;
    }

    public static String getFileName(Uri uri) {
        if (uri == null) return null;
        String fileName = null;
        String path = uri.getPath();
        int cut = path.lastIndexOf('/');
        if (cut != -1) {
            fileName = path.substring(cut + 1);
        }
        return fileName;
    }

    public static String copyImage(Context context, Uri uri) {
        InputStream inputStream;
        OutputStream outputStream;
        File mediaFile = null;

        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                return null;
            }

            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            String lastSegment = uri.getLastPathSegment();
            String fileName = String.format("%d_%s", Calendar.getInstance().getTimeInMillis(),
                    lastSegment != null ? new File(lastSegment).getName() : null);
            mediaFile = new File(path, fileName);

            outputStream = new FileOutputStream(mediaFile);
            byte[] buf = new byte[1024];
            while (true) {
                int len;
                if ((len = inputStream.read(buf)) <= 0) break;
                outputStream.write(buf, 0, len);
            }
            outputStream.close();
            inputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // any failure still yields the target path if it was already chosen
            return mediaFile != null ? mediaFile.getAbsolutePath() : null;
        }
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

    private void upload(final File finalFile, FileTypes.FILE_TYPES fileType, String uploadedTo) {

        getContentResolver();
        OkHttpClient httpClient = new OkHttpClient();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url("http://files.example:8080/app/uploadfile");

        MultipartBody.Builder multiPartBodyBuilder = new MultipartBody.Builder();

        if (fileType == FileTypes.FILE_TYPES.REC_VIDEO || fileType == FileTypes.FILE_TYPES.GALLERY_VIDEO) {
            selectedDocumentName = stripExtension(String.valueOf(finalFile.getName()));
            multiPartBodyBuilder.addFormDataPart("file", finalFile.getName(), RequestBody.create(MediaType.parse("video/mp4"), finalFile));
        }

        if (fileType == FileTypes.FILE_TYPES.REC_AUDIO || fileType == FileTypes.FILE_TYPES.GALLERY_AUDIO) {
            selectedDocumentName = stripExtension(String.valueOf(finalFile.getName()));
            multiPartBodyBuilder.addFormDataPart("file", finalFile.getName(), RequestBody.create(MediaType.parse(getMimeType(finalFile.getAbsolutePath())), finalFile));
        }

        if (fileType == FileTypes.FILE_TYPES.IMAGE) {
            selectedDocumentName = stripExtension(String.valueOf(finalFile.getName()));
            multiPartBodyBuilder.addFormDataPart("file", finalFile.getName(), RequestBody.create(MediaType.parse("image/jpeg"), finalFile));
        }

        if (fileType == FileTypes.FILE_TYPES.DOCUMENT) {
            selectedDocumentName = stripExtension(String.valueOf(finalFile.getName()));
            multiPartBodyBuilder.addFormDataPart("file", finalFile.getName(), RequestBody.create(MediaType.parse(getMimeType(finalFile.getAbsolutePath())), finalFile));
        }

        if (fileType == FileTypes.FILE_TYPES.PDF) {
            selectedDocumentName = stripExtension(String.valueOf(finalFile.getName()));
            multiPartBodyBuilder.addFormDataPart("file", finalFile.getName(), RequestBody.create(MediaType.parse("application/pdf"), finalFile));
        }

        RequestBody requestBody = multiPartBodyBuilder.build();
        final ProgressUIListener progressUIListener = new ProgressUIListener() {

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
                int i = (int) (percent * 100);
                LoggerHelper.e("PERCENTAGE", i + "");
                LoggerHelper.e("TAG", "============= end ===============");
                setProgress(i + "");
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerHelper.e("TAG", "onUIProgressFinish:");

            }
        };

        requestBuilder.post(ProgressHelper.withProgress(requestBody, progressUIListener));
        httpClient.newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                LoggerHelper.e("TAG", "=============onFailure===============");
                hideFileUploadLayout();
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                LoggerHelper.e("TAG", "=============onResponse===============");
                LoggerHelper.e("TAG", "request headers:" + response.request().headers());
                LoggerHelper.e("TAG", "response headers:" + response.headers());
                String responseString = response.body().string();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(String.valueOf(responseString));
                    LoggerHelper.d("Response:", responseString);
                    if (jsonObject.getString("Success").equals("true")) {
                        sendFileMessageToXMPPServer(jsonObject.getString("fileurl"), finalFile.getAbsolutePath(), fileType, uploadedTo);
                        initializeFileConfigs();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
