/*
 * Shows a list of theme images fetched from the server and applies the one the user taps, or lets
 * the user take or pick a picture, crops it (GIFs are not cropped), uploads it to an S3 bucket and
 * applies the resulting public URL. The picker results arrive in onActivityResult, which leads to
 * uploadFileToServer and then to the UploadingFile task. That task copies the image, starts a
 * TransferUtility upload, and its listener calls onThemeSelect with the built URL. The outer
 * activity and the inner task share destinationUri, IsGifImageSelected, file_to_send_aws, s3 and
 * transferUtility. onThemeSelect writes the URL to the friend chat, to the one-to-one chat
 * wallpaper or to the user's own profile preview, depending on which intent extra was supplied.
 */
package com.alranix.citizenchat.activities;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.util.IOUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.ThemesAdapter;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.fragments.MyProfileFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.utils.AmazonRelated;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing ThemesAdapter.ThemeSelectListner lets the adapter report a tapped URL through
 * onThemeSelect, which the upload listeners also call with their uploaded URL.
 */
public class ThemeSelectionActivity extends AppCompatActivity implements ThemesAdapter.ThemeSelectListner {

    @BindView(R.id.gallery_btn)
     ImageView galleryBtn;
    @BindView(R.id.reset_btn)
    ImageView resetBtn;
    @BindView(R.id.recyclerview_themes)
    RecyclerView recyclerView;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.randomize_btn)
    Button randomeBtn;
    @BindView(R.id.upload_progress)
    RoundCornerProgressBar uploadProgress;
    @BindView(R.id.uploaded_percentage_tv)
    TextView uploadPercentageTv;
    @BindView(R.id.file_upload_layout)
    ConstraintLayout fileUploadLayout;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;

    /**
     * Records which menu entry was chosen; the shown code writes it but never reads it.
     */
    private String userChoosenTask;

    /**
     * Taken from the intent extras; whichever is non-null picks the target in onThemeSelect, and
     * when both are null the theme applies to the user's own profile.
     */
    String friendJID,oneJID;

    /**
     * Chooses the GIF or non-GIF copy path in UploadingFile; it is set before the task starts and
     * reset to false after a completed upload.
     */
    Boolean IsGifImageSelected = false;
    FragmentManager fragmentManager;
    /**
     * Starts from the "selectedThemeUrl" extra and is handed to the adapter so it can mark the
     * current theme; it becomes null if extras exist without that key.
     */
    String selectedUrl = "";
    ThemesAdapter themesAdapter;
    PrefManager prefManager;
    SnackBarUtil snackBarUtil;
    /**
     * Filled only by fetchThemes, which appends to it and never clears it.
     */
    ArrayList<String> themeUrls = new ArrayList();
    MyProfileFragment myProfileFragment;
    /**
     * S3 object key of the current upload; it is set before the upload begins so the completion
     * listener can build the public URL from it.
     */
    String file_to_send_aws;
    AmazonRelated amazonRelated;

    /**
     * Request codes for startActivityForResult; the camera result arrives with 0 and the gallery
     * result with 1.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1, SELECT_VIDEO = 2;
    /**
     * FileProvider URI the camera app writes to; it is kept in a field because the capture
     * result's Intent is not used to locate the photo.
     */
    Uri imageUri;
    File destination;
    Bitmap bm = null;
    /**
     * Image to upload: the UCrop output for cropped images, or the original content URI for GIFs.
     */
    Uri destinationUri = null;
    String filepathfromaws = null;
    TransferUtility transferUtility;
    AmazonS3 s3;
    /**
     * Same value as the request code used for ChangeThemeTime; the two do not collide because
     * permission results arrive in onRequestPermissionsResult, not in onActivityResult.
     */
    public static final int PERMISSIONS_MULTIPLE_REQUEST = 123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Locale and night mode are applied before setContentView so the inflated layout uses the
        // chosen language and theme.
        applyLanguage();
        // Only the exact value "on" selects night mode; any other stored value gives day mode.
        if (prefManager.getDarkModeStatus().equals("on"))
        {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        else
        {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_theme_selection);
        // Must follow setContentView; until it runs every @BindView field is null, and
        // initializeLoaders below depends on them.
        ButterKnife.bind(this);

        friendJID = getIntent().getStringExtra("friendJID");
        oneJID = getIntent().getStringExtra("oneJid");

        // Reset and randomize send the user's own ID to the server, so they are hidden when the
        // screen is opened for a chat; showList keeps randomize hidden in that case too.
        if (friendJID != null || oneJID != null)
        {
            resetBtn.setVisibility(View.GONE);
            randomeBtn.setVisibility(View.GONE);
        }

        if (getIntent().getExtras() != null) {
            selectedUrl = getIntent().getStringExtra("selectedThemeUrl");
        }
        fragmentManager = getSupportFragmentManager();

        // Shows the spinner until the fetchThemes callback switches to either the list or the
        // empty message.
        initializeLoaders();

        fetchThemes();
    }

    private void displaySnackBarUtil(String message)
    {
        // Each call builds a new SnackBarUtil on the root layout with the given text and replaces
        // the reference held in the field.
        snackBarUtil = new SnackBarUtil(this, constraintlayout,message);
    }

    @OnClick(R.id.reset_btn)
    public void resetBtnClicked()
    {
        // Confirmation dialog; only the Yes button calls resetTheme, and both buttons close the
        // dialog.
        AlertDialog.Builder alertDialog =
                new AlertDialog.Builder(ThemeSelectionActivity.this,R.style.AlertBuilderTheme);
        alertDialog.setTitle(R.string.reset_to_default);
        alertDialog.setMessage(R.string.reset_theme_message);
        alertDialog.setCancelable(true);
        alertDialog.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                resetTheme();
                dialog.cancel();
            }
        });
        alertDialog.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    @OnClick(R.id.gallery_btn)
    public void onGalleryBtnClick()
    {
        getpermission();

    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked; if it is already granted the menu opens at once,
     * otherwise camera and storage are requested together under PERMISSIONS_MULTIPLE_REQUEST.
     */
    public void getpermission() {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_MULTIPLE_REQUEST);
        } else {

            displaymenu();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSIONS_MULTIPLE_REQUEST) {
            // Indexes follow the order of the request array (0 camera, 1 storage); the length
            // checks cover an empty result array, which Android returns when the request is
            // interrupted.
            boolean writePermission = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;
            boolean cameraPermission = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

            if (writePermission && cameraPermission) {
                displaymenu();
            }
            else {
                displaySnackBarUtil( getString(R.string.Permission_Denied));

            }
        }
    }

    private void displaymenu() {
        // Menu entries are matched by comparing localized strings, so the labels here and in the
        // comparisons must come from the same resources.
        final CharSequence[] items = {getString(R.string.Take_Photo), getString(R.string.Choose_from_Library),
                getString(R.string.Cancel)};
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ThemeSelectionActivity.this,R.style.AlertBuilderTheme);
        builder.setTitle(getString(R.string.Add_Photo));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The Utilities.checkPermission result gates both actions, and userChoosenTask is
                // recorded even when that check fails.
                boolean result = Utilities.checkPermission(ThemeSelectionActivity.this);
                if (items[item].equals(getString(R.string.Take_Photo))) {
                    userChoosenTask = getString(R.string.Take_Photo);
                    if (result)
                        cameraIntent();
                } else if (items[item].equals(getString(R.string.Choose_from_Library))) {
                    userChoosenTask = getString(R.string.Choose_from_Library);
                    if (result)
                        galleryIntent();
                } else if (items[item].equals(getString(R.string.Cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();

    }

    private void cameraIntent() {

        final Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = null;
        String picName = "picture";

        try {

            // The temp file is created and then deleted so only its unique path is kept for the
            // camera to write to; if creation returns null, the delete throws, and the catch shows
            // the SD card message and stops.
            file = createTemporaryFile(picName, ".jpg");
            file.delete();

        } catch (Exception e) {
            Log.v("IMAGE_CAPTURE", "Can't create file to take picture!");
            displaySnackBarUtil( getString(R.string.Please_check_SD_card_Image_shot_is_impossible));
            return;
        }
        // The authority is the package name plus ".provider", which must match the FileProvider
        // declared for this app.
        imageUri = FileProvider.getUriForFile(
                this,
                this.getApplicationContext()
                        .getPackageName() + ".provider", file);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        startActivityForResult(takePictureIntent, REQUEST_CAMERA);
    }

    private File createTemporaryFile(String part, String ext) {
        // Uses a hidden ".temp" folder under the external storage root; the mkdirs result is
        // ignored, and an IOException from createTempFile gives null.
        File tempDir = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/.temp/");
        if (!tempDir.exists()) {

            tempDir.mkdirs();
        }
        try {
            return File.createTempFile(part, ext, tempDir);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    public void openUCropper(Uri SourceUri)
    {
        String selectedImgPath = "selectedImage";
        // Every crop writes to the same "selectedImage.png" in the cache dir, so each new crop
        // overwrites the previous one.
        String fullFilePath = selectedImgPath + ".png";
        UCrop.Options Options = new UCrop.Options();
        Options.setToolbarColor(ContextCompat.getColor(ThemeSelectionActivity.this, R.color.colorPrimary));
        Options.setStatusBarColor(ContextCompat.getColor(ThemeSelectionActivity.this, R.color.colorPrimaryDark));
        Options.setActiveControlsWidgetColor(ContextCompat.getColor(ThemeSelectionActivity.this, R.color.colorPrimaryDark));
        // Free-style cropping is off and the ratio is fixed at 3:2; UCrop returns its result under
        // UCrop.REQUEST_CROP.
        Options.setFreeStyleCropEnabled(false);
        Options.withAspectRatio(3, 2);
        UCrop.of(SourceUri, Uri.fromFile(new File(getCacheDir(), fullFilePath))).withOptions(Options).start(this);
    }
    private void onCaptureImageResult(Intent data) {

        // The camera wrote to imageUri, so that URI is cropped and the returned Intent is ignored.
        openUCropper(imageUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are routed: gallery, camera, crop, 1243 (rebuild the list) and
        // 123 (ChangeThemeTime).
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_FILE) {
                onSelectFromGalleryResult(data);
            } else if (requestCode == REQUEST_CAMERA) {
                onCaptureImageResult(data);
            }else if (requestCode == UCrop.REQUEST_CROP) {
                // Clears destination, and UCrop's output file URI becomes the source that the
                // non-GIF upload copies.
                destination = null;
                destinationUri = UCrop.getOutput(data);
                uploadFileToServer();
            } else if (resultCode == UCrop.RESULT_ERROR) {
                final Throwable cropError = UCrop.getError(data);
                LoggerHelper.e("UCROP_ERROR",cropError.toString());
            }
            else if (requestCode == 1243)
            {
                initializeGridView();
            }else if (requestCode == 123)
            {
                // ChangeThemeTime returns an int extra "time", which is sent to the server as the
                // random-theme interval.
                enableRandomThemes(data.getExtras().getInt("time"));
            }
        }
    }

    @OnClick(R.id.randomize_btn)
    public void RandomizeButtonClick()
    {

        // Request code 123 sends the chosen time back to onActivityResult, which passes it to
        // enableRandomThemes.
        Intent intent = new Intent(ThemeSelectionActivity.this, ChangeThemeTime.class);
        startActivityForResult(intent,123);
    }

    @OnClick(R.id.close_btn)
    public void closeBtnClicked()
    {
        // Calls the superclass back handling directly, so the close button leaves the screen the
        // same way the back key does.
        super.onBackPressed();
    }

    private void onSelectFromGalleryResult(Intent data) {

        if (data != null) {
            try {

                // Decoding the bitmap also checks that the image can be read; an IOException skips
                // both the GIF and the crop branches.
                bm = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                String mimeType = getContentResolver().getType(data.getData());
                mimeType = mimeType.toLowerCase(); // test case-insensitive
                // GIFs skip cropping and upload the original content URI, and all other images go
                // through UCrop first.
                if (mimeType.contains("gif"))
                {
                    destinationUri = data.getData();
                    // The upload task reads this flag, so it is set before the task starts
                    IsGifImageSelected = true;
                    uploadFileToServer();
                }
                else
                {
                    IsGifImageSelected = false;
                    openUCropper(data.getData());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void uploadFileToServer() {
        // The progress text and bar are reset to 0 and the overlay is shown before the task
        // starts; only the transfer listeners hide it again.
        uploadPercentageTv.setText("0");
        uploadProgress.setProgress(0);
        fileUploadLayout.setVisibility(View.VISIBLE);
        new ThemeSelectionActivity.UploadingFile().execute();
    }

     public void hideFileUploadLayout()
     {
         // Posting through runOnUiThread lets transfer callbacks call this from any thread.
         runOnUiThread(new Runnable() {
             @Override
             public void run() {

                 fileUploadLayout.setVisibility(View.GONE);
             }
         });
     }


    /**
     * Background task that runs the copy, then starts the S3 upload; the work finishes in the
     * transfer listener, not in onPostExecute, which adds nothing to the base class.
     */
    class UploadingFile extends AsyncTask<String, Void, String>{
         @Override
         protected void onPreExecute() {
             super.onPreExecute();
         }

         @Override
         protected void onPostExecute(String s) {
             super.onPostExecute(s);
         }

         @Override
         protected String doInBackground(String... strings) {

             try {
                 if (IsGifImageSelected)
                 {
                     copyGifFileToDownloads(destinationUri);
                 }
                 else
                 {
                     copyFileToDownloads(destinationUri);
                 }
             } catch (Exception e) {
                 e.printStackTrace();
             }
             // Copy failures are printed and swallowed. The upload layout is hidden only by the
             // transfer listeners.
             return null;
         }

         private void copyFileToDownloads(Uri uri) throws Exception {
             // The cropped image has a file URI, so uri.getPath is opened as a plain file and
             // copied through FileChannel into the public Downloads folder as
             // "<millis>_selectedImage.png" before upload.
             String downloadsDirectoryString = Environment.getExternalStoragePublicDirectory(
                     Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
             final String timeStamp = String.format("%d", Calendar.getInstance().getTimeInMillis());
             final String fileName = uri.getLastPathSegment();
             final File file = new File(downloadsDirectoryString, String.format("%s_%s", timeStamp, fileName));
             FileInputStream fileInputStream = new FileInputStream(new File(uri.getPath()));
             FileOutputStream fileOutputStream = new FileOutputStream(file);
             FileChannel inputChannel = fileInputStream.getChannel();
             FileChannel outputChannel = fileOutputStream.getChannel();
             inputChannel.transferTo(0, inputChannel.size(), outputChannel);
             fileInputStream.close();
             fileOutputStream.close();
             upload(file);

         }

         private void copyGifFileToDownloads(Uri uri) throws Exception {
             // A GIF content URI cannot be opened as a file, so it is streamed into Downloads
             // under a random UUID name; the S3 client is built first because TransferUtility
             // below needs it.
             credentialsProvider();
             String downloadsDirectoryString = Environment.getExternalStoragePublicDirectory(
                     Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
             final String fileName = UUID.randomUUID().toString();
             final File file = new File(downloadsDirectoryString,  fileName);
             createFile(getApplicationContext(), uri, file);
             // The object key is the UUID plus the extension from the MIME type, for example
             // "<uuid>.gif".
             file_to_send_aws = fileName +"."+getFileExtension(uri);
             transferUtility = new  TransferUtility(s3,getApplicationContext());

             TransferObserver transferObserver =  transferUtility.upload("ccrootapp",
                     file_to_send_aws,
                     file);


             transferObserver.setTransferListener(new TransferListener() {
                 @Override
                 public void onStateChanged(int id, TransferState state) {


                     // This listener, unlike transferObserverListener, shows a toast on success
                     // and deletes the local copy on both completion and failure.
                     if (TransferState.COMPLETED == state) {

                         // The public URL is the fixed bucket base plus the key; its bucket
                         // segment matches the bucket name given to upload, so changing either
                         // needs the other changed too.
                         filepathfromaws = "https://s3.ap-south-1.amazonaws.com/ccrootapp/"
                                 + file_to_send_aws;

                         destination = null;
                         hideFileUploadLayout();
                         onThemeSelect(filepathfromaws);
                         Toast.makeText(getApplicationContext(), "Upload Completed!", Toast.LENGTH_SHORT).show();
                         IsGifImageSelected = false;
                         file.delete();
                     } else if (TransferState.FAILED == state) {
                         hideFileUploadLayout();
                         Toast.makeText(getApplicationContext(), "Upload Failed!", Toast.LENGTH_SHORT).show();
                         file.delete();
                     }
                 }

                 @Override
                 public void onProgressChanged(int id, long current, long total) {
                     // Multiplying as long before dividing avoids int overflow; for example,
                     // 512000 of 2048000 bytes gives 100 * 512000 / 2048000 = 25.
                     int done = (int) (100L * current / total);
                     System.out.println("onProgressChanged " + done);
                     LoggerHelper.e("status", "percentage" + current);
                     setProgress(String.valueOf(done));
                 }

                 @Override
                 public void onError(int id, Exception ex) {
                     ex.printStackTrace();
                     hideFileUploadLayout();
                 }
             });

         }


         private String getFileExtension(Uri uri) {

             ContentResolver contentResolver = getContentResolver();
             MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
             // Maps the content type to an extension, for example "image/gif" to "gif".
             return mimeTypeMap.getExtensionFromMimeType(contentResolver.getType(uri));
         }

         private void createFile(Context context, Uri srcUri, File dstFile) {
             try {
                 InputStream inputStream = context.getContentResolver().openInputStream(srcUri);
                 // A null stream returns without creating the file, and IOExceptions are only
                 // printed, so the caller goes on to upload whatever exists.
                 if (inputStream == null) return;
                 OutputStream outputStream = new FileOutputStream(dstFile);
                 IOUtils.copy(inputStream, outputStream);
                 inputStream.close();
                 outputStream.close();
             } catch (IOException e) {
                 e.printStackTrace();
             }
         }



         /**
          * Receives the percent as text, shows it as text, and parses it back to a float for the
          * bar, all on the UI thread.
          */
         public void setProgress(String percentage)
         {
             runOnUiThread(new Runnable() {
                 @Override
                 public void run() {
                     uploadPercentageTv.setText(percentage);
                     uploadProgress.setProgress(Float.parseFloat(percentage));
                 }
             });
         }
         public Uri getImageUri(Context inContext, Bitmap inImage) {
             ByteArrayOutputStream bytes = new ByteArrayOutputStream();
             inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
             // Saves the bitmap into the shared MediaStore image collection titled "Title" and
             // parses the returned content URI string.
             String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
             return Uri.parse(path);
         }

         /**
          * Reads the DATA column of the first row the content resolver returns for the URI.
          */
         public String getRealPathFromURI(Uri uri) {
             Cursor cursor = getContentResolver().query(uri, null, null, null, null);
             if (cursor != null) {
                 cursor.moveToFirst();
             }
             int nameIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
             return cursor.getString(nameIndex);
         }


         public void douploadtoawsserver(File file,String file_namw) {
             // Order matters: credentialsProvider builds s3, setTransferUtility wraps that s3, and
             // only then can the upload start and the listener be attached.
             credentialsProvider();
             setTransferUtility();
             TransferObserver transferObserver = transferUtility.upload("ccrootapp",
                     file_namw,
                     file);
             transferObserverListener(transferObserver);
         }

         public void setAmazonS3Client(CognitoCachingCredentialsProvider credentialsProvider) {
             s3 = AmazonRelated.s3Client(credentialsProvider);
             // The region is AP_SOUTH_1, the same region as the identity pool and the public URL
             // base.
             s3.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
         }


         public void credentialsProvider() {
             // Each call builds a new Cognito caching provider and a new S3 client that replaces
             // the one in the s3 field.
             CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(getApplicationContext(),
                     "ap-south-1:COGNITO_IDENTITY_POOL_ID_PLACEHOLDER", Regions.AP_SOUTH_1);
             setAmazonS3Client(credentialsProvider);
         }


         public void setTransferUtility() {
             transferUtility = new TransferUtility(s3,getApplicationContext());
         }

         public void transferObserverListener(TransferObserver transferObserver) {
             transferObserver.setTransferListener(new TransferListener() {
                 @Override
                 public void onStateChanged(int id, TransferState state) {

                     System.out.println("onStateChanged");
                     // COMPLETED is matched by the state's name, while FAILED and CANCELED are
                     // compared as enum values; all three hide the overlay.
                     if (String.valueOf(state).equals("COMPLETED")) {

                         filepathfromaws = "https://s3.ap-south-1.amazonaws.com/ccrootapp/"
                                 + file_to_send_aws;
                         destination = null;
                         hideFileUploadLayout();
                         onThemeSelect(filepathfromaws);
                         // Resets the GIF flag so the next selection starts from the non-GIF
                         // default.
                         IsGifImageSelected = false;

                     } else if (TransferState.FAILED == state) {
                         hideFileUploadLayout();
                         Toast.makeText(getApplicationContext(), "Upload Failed!", Toast.LENGTH_SHORT).show();
                     } else if (TransferState.CANCELED == state) {
                         hideFileUploadLayout();
                     }
                 }

                 @Override
                 public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                     int done = (int) (100L * bytesCurrent / bytesTotal);
                     System.out.println("onProgressChanged " + done);
                     LoggerHelper.e("status", "percentage" + bytesCurrent);
                     setProgress(String.valueOf(done));
                 }

                 @Override
                 public void onError(int id, Exception ex) {
                     ex.printStackTrace();
                     hideFileUploadLayout();
                 }
             });
         }

         private void upload(File destination)
         {

             // The key is a random UUID joined to the file name with no separator, for example
             // "<uuid><millis>_selectedImage.png"; it is stored before upload for the listener.
             final String UUID_STRING = UUID.randomUUID().toString();
             final String UUID_FILE = UUID_STRING + destination.getName();
             file_to_send_aws = UUID_FILE;

             douploadtoawsserver(destination,UUID_FILE);

         }

     }

    public void resetTheme()
    {
        // Concatenating the null literal puts the text "null" into coverPageThemeUrl, which is the
        // value sent to clear the theme.
        String url = "https://api.example/api/cc-user/updateThemeUrl" +
                "?userID="+prefManager.getUserid() +
                "&coverPageThemeUrl="+null+
                "&typeof_user="+prefManager.getUserType();
        ApiService.getInstance().updateThemeUrl(url, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // On success the local theme URL is cleared and the profile is flagged as edited
                // before the screen closes; a failure leaves everything unchanged.
                displaySnackBarUtil(getString(R.string.theme_reset_successful));
                prefManager.setProfileEditStatus(true);
                prefManager.setProfileThemeUrl(null);
                finish();
            }

            @Override
            public void onFailure(Exception ex) {

            }
        });
    }

    private void fetchThemes()
    {
        ApiService.getInstance().getThemeUrls("https://api.example/api/cc-user/getThemeUrl", new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {

                try {
                    // If the "themeUrls" key is missing, neither branch runs and the spinner stays
                    // visible.
                    if (jsonObject.has("themeUrls"))
                    {
                        JSONArray urls = jsonObject.getJSONArray("themeUrls");
                        for (int i = 0; i<urls.length(); i++)
                        {
                            themeUrls.add(urls.getString(i));
                        }

                        // An empty array shows the empty message; a JSON error or a network
                        // failure shows it too.
                        if (themeUrls.size() == 0)
                        {
                            showEmptyMessage();
                        }
                        else
                        {
                            initializeGridView();
                            showList();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showEmptyMessage();
                }
            }

            @Override
            public void onFailure(Exception ex) {
                showEmptyMessage();
            }
        });
    }

    private void enableRandomThemes(int time)
    {
        // Sends the interval chosen in ChangeThemeTime together with the user's ID and type; on
        // success it flags the profile as edited and closes the screen, and a failure is ignored.
        String url = "https://api.example/api/cc-user/updateRandomStatus"+
                "?userID="+prefManager.getUserid() +
                "&coverrandomTime="+time +
                "&typeof_user="+prefManager.getUserType();
        ApiService.getInstance().enableRandomThemes(url, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                prefManager.setProfileEditStatus(true);
                displaySnackBarUtil(getString(R.string.random_themes_enabled_successfully));
                finish();
            }

            @Override
            public void onFailure(Exception ex) {

            }
        });
    }

    private void showList()
    {
        recyclerView.setVisibility(View.VISIBLE);
        spinKitView.setVisibility(View.GONE);
        emptyMsg.setVisibility(View.GONE);
        // Randomize appears only when the screen was opened for the user's own profile, which
        // matches the check in onCreate.
        randomeBtn.setVisibility(friendJID == null && oneJID == null ? View.VISIBLE : View.GONE);
    }

    private void showEmptyMessage()
    {
        recyclerView.setVisibility(View.GONE);
        spinKitView.setVisibility(View.GONE);
        emptyMsg.setVisibility(View.VISIBLE);
        randomeBtn.setVisibility(View.GONE);
    }

    public void initializeLoaders()
    {
        recyclerView.setVisibility(View.GONE);
        spinKitView.setVisibility(View.VISIBLE);
        emptyMsg.setVisibility(View.GONE);
        randomeBtn.setVisibility(View.GONE);
    }

    public void applyLanguage()
    {
        // The language code from preferences becomes the JVM default locale and is written into
        // the live resources configuration, so strings loaded afterwards use it.
        Locale myLocale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        Resources resources = getResources();
        Configuration config_new = resources.getConfiguration();
        config_new.locale = myLocale;
        resources.updateConfiguration(config_new, resources.getDisplayMetrics());
    }

    private void initializeGridView()
    {
        // Each call builds a new adapter using the current selectedUrl, so the 1243 result
        // rebuilds the list with the current selection marked.
        themesAdapter = new ThemesAdapter(ThemeSelectionActivity.this, themeUrls, this, selectedUrl,"fromThemeSelection");
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(themesAdapter);
    }

    @Override
    public void onThemeSelect(String url) {


        if (friendJID != null)
        {
            // Fetch chat object
            Chat chat = ChatModel.get(MyApplication.getContext()).getChatsByJid(friendJID).get(0);

            // Update chat object
            chat.setProfession(url);
            System.out.println("hello"+url);

            // Save chat object
            ChatModel.get(MyApplication.getContext()).updateProfileInfo(chat);
            Intent intent = new Intent();

            // The caller receives RESULT_OK with "key" set to "11" and the chosen "url".
            intent.putExtra("key", "11");
            intent.putExtra("url",url);
            setResult(RESULT_OK,intent);
            finish();
        }
        else if (oneJID != null)
        {
            System.out.println("wallpaper");
            // Fetch chat object
            Chat chat = ChatModel.get(MyApplication.getContext()).getChatsByJid(oneJID).get(0);

            // Update chat object
            chat.setWallpaper(url);
            System.out.println("hello"+url);

            // Save chat object
            ChatModel.get(MyApplication.getContext()).updateProfileInfo(chat);
            Intent intent = new Intent();

            intent.putExtra("key", "11");
            intent.putExtra("url",url);
            setResult(RESULT_OK,intent);
            finish();
        }
        else
        {
            // For the user's own profile, only user type "USER" gets the MyProfileFragment preview
            // in place of the screen content; other types only update selectedUrl.
            this.selectedUrl = url;
            if (prefManager.getUserType().equals("USER")) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFromThemes",true);
                bundle.putString("themeUrl",url);
                randomeBtn.setVisibility(View.GONE);
                myProfileFragment = new MyProfileFragment(bundle);
                fragmentManager.beginTransaction().replace(R.id.constraintlayout,myProfileFragment, "MyProfileFragment").commit();
            }
        }


    }
}
