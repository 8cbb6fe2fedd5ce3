/*
 * Collects a community's name, description and icon, uploads the icon to S3, then submits a create
 * or edit request to the backend. Picking an icon runs a chain: a permission check, a
 * camera-or-library menu, the result arriving in onActivityResult, a crop for still images, a copy
 * into the public Pictures directory, and an S3 transfer keyed by the copied file's name. GIFs
 * skip cropping and go through the UploadingFile task instead. When a transfer reports COMPLETED,
 * its listener builds the object's public URL into filepathfromaws and shows it in the image view.
 * Submitting waits until CheckcollectData sees both text fields filled and filepathfromaws
 * non-empty; a Retrofit call then posts the full creation body or the smaller edit body. Most
 * steps talk through shared fields (destinationUri, isGif, file_to_send_aws, dialog, s3,
 * transferUtility) that one step writes and a later one reads.
 */
package com.alranix.citizenchat.alerts;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.alranix.citizenchat.utils.AmazonRelated;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.AdapterCommunityRequest;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.filepicker.FilePickerBuilder;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.community.CommunityListModel;
import com.alranix.citizenchat.models.community.CommunitySsucces;
import com.alranix.citizenchat.utils.FEATURES;
import com.alranix.citizenchat.utils.GetS3BucketName;
import com.alranix.citizenchat.utils.NudityCheckAsync;
import com.alranix.citizenchat.utils.S3FILETYPE;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.utils.retrofitcalls.RetrofitAPICall;
import com.alranix.citizenchat.utils.retrofitcalls.RetrofitServiceGenerator;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.yalantis.ucrop.UCrop;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves both create and edit modes from one layout. The mode comes from the "for_edit" intent
 * extra, which initUi reads without a null check, so every caller must supply it.
 */
public class CommunityRequestDialog extends Activity implements View.OnClickListener {
    AdapterCommunityRequest adapterCommunityRequest;

    ArrayList<CommunityListModel> communityListModels;

    EditText edit_community_name;
    EditText edit_community_description;
    TextView txt_community_name_max;
    TextView txt_community_des_max;
    ImageView imgv_close;
    ImageView image_select_community;
    TextView btn_submit;
    /**
     * Word limits for the community name and description; remain is seeded from the name limit.
     */
    static final int MAX_WORDS_NAME = 20;
    static final int MAX_WORDS_DES = 120;

    PrefManager prefManager;
    int remain = MAX_WORDS_NAME;
    int remain_des = 0;

    /**
     * Profile values loaded from PrefManager in onCreate; only the create request forwards them to
     * the server.
     */
    String user_id = "";
    String user_occupationname = "";
    String cityname = "";
    String user_Name = "";
    String profileThumbnail = "";
    String user_profilephoto_Url = "";
    /**
     * Local file URI the upload chain reads. onActivityResult sets it to the crop output, or
     * onSelectFromGalleryResult sets it to the raw path of a picked GIF; uploadFileToServer and
     * UploadingFile then read it.
     */
    Uri destinationUri = null;
    /**
     * True for a GIF pick. It steers compressImage to a plain copy instead of JPEG compression and
     * picks the extension of the copied file.
     */
    boolean isGif = false;
    String process_type = "";
    /**
     * Set to "AddImage" when the icon view is tapped; UploadingFile dismisses the progress dialog
     * only when it holds that value.
     */
    String isAddImage = "";
    boolean Isfiler = false;
    String days = "";
    /**
     * "yes" in any case selects edit mode in initUi and onClick; any other value means create.
     */
    String for_edit="";
    String community_id = "";
    String community_name = "";
    String community_des= "";
    String community_icon= "";
    Bitmap bm = null;
    /**
     * Public S3 URL of the chosen icon. Edit mode seeds it from the existing icon, and each
     * completed upload replaces it. CheckcollectData requires it to be non-empty, and both
     * requests send it as communityIcon.
     */
    String filepathfromaws ="";


    /**
     * Paths returned by the file picker. They are handed back as preselected entries on the next
     * pick and replaced on each picker result; only the first entry is used.
     */
    ArrayList<String> photoPaths = new ArrayList<>();

    private String userChoosenTask;

    /**
     * Request code for the camera capture, matched in onActivityResult; gallery picks come back
     * under FilePickerBuilder.REQUEST_CODE_PHOTO instead.
     */
    private int REQUEST_CAMERA = 0;
    private int SELECT_FILE = 1;
    public static final int PERMISSIONS_MULTIPLE_REQUEST = 123;
    /**
     * S3 object key for the current upload, equal to the uploaded file's name; the completion
     * listeners append it to the bucket URL.
     */
    String file_to_send_aws;
    /**
     * Progress dialog shared across steps. It is created when an upload starts and dismissed
     * either by the still-image transfer listener or by UploadingFile.
     */
    private ProgressDialog dialog;
    TransferUtility transferUtility;
    AmazonS3 s3;
    TransferObserver transferObsserver;
    File compressedFile = null;
    File imageFile = null;
    File saveFile = null;
    /**
     * Content URI the camera writes to. It is kept in a field because the capture result arrives
     * later in onActivityResult, which passes this URI to the square cropper.
     */
    Uri imageUri;
    File destination;
    /**
     * Applies the stored night-mode choice before inflating the layout, then caches the user's
     * profile values and wires the views. initUi must run before clickEvent, because clickEvent
     * attaches listeners to the views initUi looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Only the exact string "on" enables night mode; any other stored value, including a
        // different letter case, selects day mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            System.out.println("yes");
        } else
        {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            System.out.println("nopees");
        }
        setContentView(R.layout.dialog_community_request);
        // Clears the fullscreen and translucent flags and opts into drawing the system bar
        // background, so the status bar colour set next is actually shown.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        // Cached once here; later changes to these preferences during the screen's life are not
        // picked up by the requests.
        user_id = prefManager.getUserid();
        user_occupationname = prefManager.getOccupationName();
        cityname = prefManager.getSelectedCityName();
        user_Name = prefManager.getName();
        profileThumbnail = prefManager.getProfileThumbnail();
        user_profilephoto_Url = prefManager.getUser_profile_pic();
        initUi();
        clickEvent();
    }

    /**
     * Looks up the views, applies day or night colours to the background, title, labels and close
     * icon, and in edit mode fills the form from intent extras.
     */
    private void initUi() {
        imgv_close = findViewById(R.id.imgv_close);
        image_select_community = findViewById(R.id.image_select_community);
        edit_community_name = findViewById(R.id.edit_community_name);
        edit_community_description = findViewById(R.id.edit_community_description);
        txt_community_name_max = findViewById(R.id.txt_community_name_max);
        txt_community_des_max = findViewById(R.id.txt_community_des_max);
        btn_submit = findViewById(R.id.btn_submit);
        LinearLayout background_layout = findViewById(R.id.background_layout);
        TextView txt_title = findViewById(R.id.txt_title);
        TextView suggested_txt = findViewById(R.id.suggested_txt);
        TextView size_txt = findViewById(R.id.size_txt);
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

            background_layout.setBackground(getResources().getDrawable(R.drawable.rect_bg_night));
            txt_title.setTextColor(getResources().getColor(R.color.white));
            suggested_txt.setTextColor(getResources().getColor(R.color.white));
            size_txt.setTextColor(getResources().getColor(R.color.white));
            imgv_close.setImageResource(R.drawable.ic_close_w);

        } else
        {
            background_layout.setBackground(getResources().getDrawable(R.drawable.rectangle_grey_roundcorner_box));
            txt_title.setTextColor(getResources().getColor(R.color.black_name));
            suggested_txt.setTextColor(getResources().getColor(R.color.black_name));
            size_txt.setTextColor(getResources().getColor(R.color.black_name));
            imgv_close.setImageResource(R.drawable.ic_close_black);
        }

        Intent intent = getIntent();

        // Must be present: a null extra makes the equalsIgnoreCase call below throw a
        // NullPointerException.
        for_edit = intent.getStringExtra("for_edit");

        if(for_edit.equalsIgnoreCase("yes"))
        {
            community_id = intent.getStringExtra("community_id");
            community_name = intent.getStringExtra("community_name");
            community_des = intent.getStringExtra("community_des");
            community_icon = intent.getStringExtra("community_icon");

            // Prefixing with an empty string turns a missing extra into the text "null" instead of
            // an empty field.
            edit_community_name.setText(""+community_name);
            // The name is locked in edit mode because SendEditRequest sends no name field, so
            // edits to it would never reach the server.
            edit_community_name.setFocusable(false);
            edit_community_name.setClickable(false);
            edit_community_description.setText(""+community_des);
            // Seeding the URL lets CheckcollectData pass without a new pick; the current icon is
            // resent unchanged unless the user replaces it.
            filepathfromaws = community_icon;

            // AddImage also stores this URL in PrefManager as the user's profile picture, not only
            // in the view.
            AddImage(filepathfromaws );

            Log.wtf("community_icon",community_icon+"\n"+filepathfromaws);


            btn_submit.setText("Save Changes");

        }


        edit_community_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edit_community_description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }



    /**
     * All three views share onClick, which dispatches on the view id.
     */
    private void clickEvent() {
        imgv_close.setOnClickListener(this::onClick);
        image_select_community.setOnClickListener(this::onClick);
        btn_submit.setOnClickListener(this::onClick);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Submit validates and then picks edit or create by for_edit. Close finishes with no result
     * code. The image view starts the pick chain.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:

                // Both requests read the field text at tap time, so whatever is on screen then is
                // what gets sent.
                if (CheckcollectData())
                {
                    if (for_edit.equalsIgnoreCase("yes"))
                    {
                            SendEditRequest(user_id, community_id, user_occupationname, cityname, user_Name, profileThumbnail, user_profilephoto_Url
                                    ,edit_community_name.getText().toString(),edit_community_description.getText().toString() );
                    }
                    else {
                        SendServerRequest(user_id, user_occupationname, cityname, user_Name, profileThumbnail, user_profilephoto_Url
                                ,edit_community_name.getText().toString(),edit_community_description.getText().toString() );
                    }


                }
            break;

            case R.id.imgv_close:
                finish();
                break;
            case R.id.image_select_community:
                // Both markers are set before the permission prompt so the upload callbacks, which
                // run after several activity round trips, still see them.
                process_type = "AddImage";
                isAddImage = "AddImage";
                getpermission();
                break;

        }
    }

    /**
     * Only storage permission is checked here. If it is already granted the menu opens at once;
     * otherwise camera and storage are requested together and the answer arrives in
     * onRequestPermissionsResult.
     */
    public void getpermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(CommunityRequestDialog.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSIONS_MULTIPLE_REQUEST);
        } else {
            displaymenu();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case PERMISSIONS_MULTIPLE_REQUEST:
                // both camera and storage results are read below
                if (grantResults.length > 1) {

                    // Indexes follow the order of the request array: slot 0 is CAMERA and slot 1
                    // is storage. A result of granted then denied shows the denial toast, and a
                    // result with fewer than two entries does nothing.
                    boolean storage = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean cameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (cameraPermission && storage) {
                        displaymenu();
                    } else {
                        Toast.makeText(this, getString(R.string.Permission_Denied), Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }


    /**
     * Shows a three-item chooser and matches the tapped item by its localized text.
     * Utilities.checkPermission gates each launch, so when it returns false the choice is recorded
     * in userChoosenTask but nothing starts.
     */
    private void displaymenu() {
        final CharSequence[] items = {getString(R.string.Take_Photo), getString(R.string.Choose_from_Library), getString(R.string.Cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(CommunityRequestDialog.this, R.style.AlertBuilderTheme);
        builder.setTitle(getString(R.string.Add_Photo));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                boolean result = Utilities.checkPermission(CommunityRequestDialog.this);

                if (items[item].equals(getString(R.string.Take_Photo))) {
                    userChoosenTask = getString(R.string.Take_Photo);
                    if (result)
                        cameraIntent();

                } else if (items[item].equals(getString(R.string.Choose_from_Library))) {
                    userChoosenTask = getString(R.string.Choose_from_Library);
                    if (result)
                        galleryIntent();

                } else if (items[item].equals(getString(R.string.Cancel))) {
                    // Here dialog is the chooser's own callback parameter, which shadows the
                    // progress dialog field, so only the chooser closes.
                    dialog.dismiss();
                }
            }
        });
        builder.show();

    }


    /**
     * A temp file is created and then deleted so the camera gets a fresh, uniquely named path to
     * write into. If createTemporaryFile returns null, delete throws inside the try, the catch
     * shows the SD-card toast and no camera starts.
     */
    private void cameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File pictureFile;

        try {
            pictureFile = createTemporaryFile("picture", ".jpg");
            pictureFile.delete();
        } catch (Exception e) {
            Log.v("IMAGE_CAPTURE", "Can't create file to take picture!");
            Toast.makeText(CommunityRequestDialog.this, getString(R.string.Please_check_SD_card_Image_shot_is_impossible), Toast.LENGTH_LONG).show();
            return;
        }
        // The authority must equal the package name plus ".provider" as declared for the
        // FileProvider, or getUriForFile throws.
        imageUri = FileProvider.getUriForFile(CommunityRequestDialog.this, getPackageName() + ".provider", pictureFile);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(takePictureIntent, REQUEST_CAMERA);
    }

    /**
     * Creates the hidden .temp directory under external storage if needed, then a uniquely named
     * file inside it. It returns null on IOException, and cameraIntent relies on its catch block
     * to handle that case.
     */
    private File createTemporaryFile(String part, String ext) {
        File tempDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.temp/");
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

    /**
     * Allows a single image, GIFs included, with no videos or documents. The result returns under
     * FilePickerBuilder.REQUEST_CODE_PHOTO with the paths in the SELECTED_PHOTOS extra.
     */
    public void galleryIntent() {
        FilePickerBuilder.getInstance().setMaxCount(1)
                .setSelectedFiles(photoPaths)
                .setActivityTheme(R.style.LibAppTheme)
                .showGifs(true)
                .enableVideoPicker(false)
                .enableDocSupport(false)
                .enableVideoPicker(false)
                .enableImagePicker(true)
                .pickPhoto(this);
    }

    /**
     * The body carries only userID, communityID, communityDesc and the current filepathfromaws as
     * communityIcon; the other parameters do not go into it.
     */
    private void SendEditRequest(String user_id, String community_id, String user_occupationname, String cityname, String user_Name,String profileThumbnail,String user_profile_pic,String community_name,String community_des) {
        try
        {
            JsonObject object = new JsonObject();
            object.addProperty("userID",""+user_id);
            object.addProperty("communityID",""+community_id);
            object.addProperty("communityDesc",""+community_des);
            object.addProperty("communityIcon",""+filepathfromaws);
            Call<CommunitySsucces> call = null;
            Log.wtf("Sending_data",""+object.toString());
            call = RetrofitServiceGenerator.createService(RetrofitAPICall.class).commmunity_req_edit(object);
            final ProgressDialog progressDoalog;
            // A new progress dialog is created per request and dismissed in onResponse before the
            // outcome is shown.
            progressDoalog = new ProgressDialog(CommunityRequestDialog.this);
            progressDoalog.setMessage("Loading...");
            progressDoalog.show();
            call.enqueue(new Callback<CommunitySsucces>() {
                @Override
                public void onResponse(Call<CommunitySsucces> call, Response<CommunitySsucces> response) {
                    // The error branch needs both a null body and a non-200 code. Success also
                    // requires status "OK" and isSuccess true; any other body shows the server's
                    // message and keeps the screen open for another try.
                    if ((response.body() == null) && (response.code() != 200)) {
                        progressDoalog.dismiss();
                        Toast.makeText(CommunityRequestDialog.this, "" + response.code() + ",Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                    } else {
                        progressDoalog.dismiss();
                        if ((response.body().getStatus().equals("OK")) && (response.body().isSuccess()))
                        {
                            Toast.makeText(CommunityRequestDialog.this, "Successfully Edit Community Request " + " ", Toast.LENGTH_LONG).show();
                            // RESULT_OK tells the launching screen the edit went through; the
                            // create path finishes without setting a result.
                            setResult(RESULT_OK);
                            finish();

                        } else {
                            Toast.makeText(CommunityRequestDialog.this, "" + response.body().getMessage() + " ", Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommunitySsucces> call, Throwable t) {
                    Toast.makeText(CommunityRequestDialog.this,
                            "" + "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                }
            });

        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds the full creation body: name, description, icon URL, an empty wallPapers array,
     * communityStatus false and the cached profile fields.
     */
    private void SendServerRequest(String user_id, String user_occupationname, String cityname, String user_Name,String profileThumbnail,String user_profile_pic,String community_name,String community_des) {
        try
        {
             JsonArray array = new JsonArray();
             JsonObject object = new JsonObject();
             object.addProperty("communityName",""+community_name);
             // communityIcon is added twice. Gson's JsonObject replaces an existing member of the
             // same name, so the later filepathfromaws value is the one sent.
             object.addProperty("communityIcon","");
             object.add("wallPapers",array);
             object.addProperty("userID",""+user_id);
             object.addProperty("communityStatus",false);
             object.addProperty("communityDesc",""+community_des);

             object.addProperty("communityIcon",""+filepathfromaws);
             object.addProperty("user_occupationname",""+user_occupationname);
             object.addProperty("cityname",""+cityname);
             object.addProperty("user_Name",""+user_Name);
             object.addProperty("profileThumbnail",""+profileThumbnail);
             object.addProperty("user_profilephoto_Url",""+user_profile_pic);

             Log.wtf("Sending_data",""+object.toString());
             Call<CommunitySsucces> call = RetrofitServiceGenerator.createService(RetrofitAPICall.class).commmunity_req(object);

            final ProgressDialog progressDoalog;
            progressDoalog = new ProgressDialog(CommunityRequestDialog.this);
            progressDoalog.setMessage("Loading...");
            progressDoalog.show();

            call.enqueue(new Callback<CommunitySsucces>() {
                @Override
                public void onResponse(Call<CommunitySsucces> call, Response<CommunitySsucces> response) {
                    if ((response.body() == null) && (response.code() != 200)) {
                        progressDoalog.dismiss();
                        Toast.makeText(CommunityRequestDialog.this, "" + response.code() + ",Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                    } else {
                        progressDoalog.dismiss();
                        if ((response.body().getStatus().equals("OK")) && (response.body().isSuccess()))
                        {
                            Toast.makeText(CommunityRequestDialog.this, "Successfully Created Community Request " + " ", Toast.LENGTH_LONG).show();
                            // Unlike the edit path, no result code is set before finishing.
                            finish();
                        } else {
                            Toast.makeText(CommunityRequestDialog.this, "" + response.body().getMessage() + " ", Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommunitySsucces> call, Throwable t) {
                    Toast.makeText(CommunityRequestDialog.this,
                            "" + "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                }
            });
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns 0 for empty or whitespace-only text, otherwise the number of whitespace-separated
     * runs. For example, "  my  city club " trims to "my  city club" and splits into 3.
     */
    private int countWords(String s) {

        String trim = s.trim();
        if (trim.isEmpty())
            return 0;
        return trim.split("\\s+").length; // separate string around spaces
    }

    /**
     * Checks the name, then the description, then the icon URL, and stops at the first failure
     * with a toast; both text checks use the same message. TextUtils.isEmpty treats only
     * zero-length text as empty, so a name made only of spaces passes.
     */
    private boolean CheckcollectData() {
        if (TextUtils.isEmpty(edit_community_name.getText().toString())) {
            Toast.makeText(this, "" + getResources().getString(R.string.enter_valid_community), Toast.LENGTH_SHORT).show();
            edit_community_name.setError("" + getResources().getString(R.string.enter_valid_community));
            return false;
        }else if (TextUtils.isEmpty(edit_community_description.getText().toString())) {
            Toast.makeText(this, "" + getResources().getString(R.string.enter_valid_community), Toast.LENGTH_SHORT).show();
            edit_community_description.setError("" + getResources().getString(R.string.enter_valid_community));
            return false;
        }
        else if (filepathfromaws.equalsIgnoreCase("") || filepathfromaws == null)
        {
            Toast.makeText(CommunityRequestDialog.this, "Please Select Community Image", Toast.LENGTH_SHORT).show();
            return false;

        }

        return true;

    }

    /**
     * Loads the URL into the icon view with the avatar as placeholder and also writes it to
     * PrefManager as the user's profile picture. Exceptions are swallowed, while other Throwables
     * such as Errors propagate.
     */
    public void AddImage(String url) {
        try {


            GlideApp.with(this)
                    .load(url)
                    .fitCenter()
                    .placeholder(R.drawable.avatar)
                    .into(image_select_community);
            prefManager.setUser_profile_pic(url);

        } catch (Exception e) {
        } catch (Throwable th) {
            throw th;
        }

    }

    /**
     * Nothing happens unless resultCode is RESULT_OK. Picker results replace photoPaths and go to
     * onSelectFromGalleryResult, camera results go to the cropper, and crop results set
     * destinationUri and start the upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == FilePickerBuilder.REQUEST_CODE_PHOTO) {
                photoPaths = new ArrayList<>();
                // The SELECTED_PHOTOS extra must be present; addAll with a null list throws.
                photoPaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                onSelectFromGalleryResult(data);
            } else if (requestCode == REQUEST_CAMERA) {
                onCaptureImageResult(data);
            }
            else if (requestCode == UCrop.REQUEST_CROP)
            {
                // Yields the file URI of the cropped image that openUCropper directed into the
                // cache directory.
                destinationUri = UCrop.getOutput(data);
                try {
                    // Any exception from the copy or upload start is only logged, and no toast
                    // tells the user.
                    uploadFileToServer();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (resultCode == UCrop.RESULT_ERROR) {
                final Throwable cropError = UCrop.getError(data);
                LoggerHelper.e("UCROP_ERROR", cropError.toString());
            }
        }

    }

    /**
     * Uses only the first picked path. A name ending in "gif" (case-sensitive, dot not required)
     * skips cropping: "wave.gif" uploads as-is through UploadingFile, while "wave.GIF" or
     * "photo.jpg" go to the cropper.
     */
    private void onSelectFromGalleryResult(Intent data) {
        if (photoPaths.size() > 0) {
            File file = new File(photoPaths.get(0));
            if (file.getName().endsWith("gif"))
            {
                // Parsing a plain absolute path gives a URI whose getPath returns that same path,
                // which UploadingFile turns back into a File.
                destinationUri = Uri.parse(file.getAbsolutePath());
                isGif = true;
                dialog = new ProgressDialog(CommunityRequestDialog.this);
                dialog.setMessage("Please wait...");
                dialog.show();
                new UploadingFile().execute();
            }
            else
            {
                isGif = false;
                openUCropper(file);
            }

        }
    }

    /**
     * Gallery crop with a free aspect ratio. The output is always written to selectedImage.png in
     * the cache directory, replacing the previous crop.
     */
    public void openUCropper(File sourceUri) {
        String destinationFileName = "selectedImage" + ".png";
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        options.setActiveControlsWidgetColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        UCrop.of(Uri.fromFile(sourceUri), Uri.fromFile(new File(getCacheDir(), destinationFileName)))
                .withOptions(options)
                .start(this, UCrop.REQUEST_CROP);
    }

    /**
     * Camera crop to the same output file, but with free-style cropping off and the frame locked
     * to a 1:1 square.
     */
    public void openUCropper(Uri sourceUri) {
        String destinationFileName = "selectedImage" + ".png";
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        options.setActiveControlsWidgetColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        options.setFreeStyleCropEnabled(false);
        options.withAspectRatio(1, 1);
        UCrop.of(sourceUri, Uri.fromFile(new File(getCacheDir(), destinationFileName)))
                .withOptions(options)
                .start(this, UCrop.REQUEST_CROP);

    }

    /**
     * Ignores the returned intent: with EXTRA_OUTPUT the camera writes the photo to imageUri,
     * which goes straight to the square cropper.
     */
    private void onCaptureImageResult(Intent data) {
        openUCropper(imageUri);
    }

    /**
     * Copies the crop into Pictures and uploads the copy. A missing URI, or a copy of 3 bytes or
     * fewer, shows the "different image" toast instead; exceptions from the copy propagate to
     * onActivityResult, which only logs them.
     */
    public void uploadFileToServer() throws Exception {
        if (destinationUri != null) {
            File savedFile = copyFileToDownloads(destinationUri);
            imageFile = new File(savedFile.getAbsolutePath());
            if (imageFile != null) {
                if (imageFile.length() > 3) {
                    uploadd(imageFile);
                } else {
                    Toast.makeText(getApplicationContext(), "please select a different image", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "please select a different image", Toast.LENGTH_LONG).show();
            }

        } else {
            Toast.makeText(getApplicationContext(), "please select a different image", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Copies the whole file through a channel into the public Pictures directory as
     * "<millis>_<userId>.jpeg". For example, 12345 ms and user u7 give 12345_u7.jpeg; the copy is
     * also kept in saveFile.
     */
    private File copyFileToDownloads(Uri croppedFileUri) throws Exception {
        String downloadsDirectoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        String filename = String.format("%d_%s", Calendar.getInstance().getTimeInMillis(), prefManager.getUserid()) + ".jpeg";
        Log.e("FILE_NAME", filename);
        saveFile = new File(downloadsDirectoryPath, filename);

        FileInputStream inStream = new FileInputStream(new File(croppedFileUri.getPath()));
        FileOutputStream outStream = new FileOutputStream(saveFile);
        FileChannel inChannel = inStream.getChannel();
        FileChannel outChannel = outStream.getChannel();
        inChannel.transferTo(0, inChannel.size(), outChannel);
        inStream.close();
        outStream.close();

        Log.e("SAVE_FILE", saveFile.getAbsolutePath());
        return saveFile;
    }

    /**
     * Shows the progress dialog that the transfer listener later dismisses, and uses the file name
     * as the S3 key.
     */
    private void uploadd(File finalFile) {
        dialog = new ProgressDialog(CommunityRequestDialog.this);
        dialog.setMessage("Please wait...");
        dialog.show();
        file_to_send_aws = finalFile.getName();
        douploadtoawsserver(finalFile,file_to_send_aws);
    }

    /**
     * Builds the credentials, client and transfer utility afresh on each upload, in that order,
     * because setTransferUtility needs the s3 client that credentialsProvider creates. It then
     * starts the upload to the profile image bucket and attaches the listener.
     */
    public void douploadtoawsserver(File originalFile,  String file_to_send_aws) {
        Log.e("IMAGE_PATH", originalFile.getAbsolutePath());
        credentialsProvider();
        setTransferUtility();
        transferObsserver = transferUtility.upload(
                GetS3BucketName.getName(FEATURES.PROFILE, S3FILETYPE.IMAGE),
                file_to_send_aws,
                originalFile
        );

        transferObserverListener(transferObsserver);

    }
    /**
     * Fixes the client to AP_SOUTH_1, the same region the completion listener's public URL is
     * built for.
     */
    public void setAmazonS3Client (CognitoCachingCredentialsProvider credentialsProvider) {

        // Create an S3 client
        s3 = AmazonRelated.s3Client(credentialsProvider);

        // Set the region of your S3 bucket
        s3.setRegion(Region.getRegion(Regions.AP_SOUTH_1));

    }

    /**
     * Creates a Cognito caching credentials provider for the identity pool and region, then hands
     * it to setAmazonS3Client, which sets the s3 field.
     */
    public void credentialsProvider(){

        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                this,
                "YOUR_COGNITO_IDENTITY_POOL_ID", // Identity pool ID
                Regions.AP_SOUTH_1 // Region
        );

        setAmazonS3Client(credentialsProvider);
    }

    /**
     * Wraps whatever s3 currently holds, so credentialsProvider has to run first for a fresh
     * client.
     */
    public void setTransferUtility(){

        transferUtility = new TransferUtility(s3, this);
    }

    /**
     * Listener for the cropped still-image path. On COMPLETED it builds the public URL from the
     * bucket and file_to_send_aws, closes the progress dialog and shows the image.
     */
    public void transferObserverListener(TransferObserver transferObserver) {

        transferObserver.setTransferListener(new TransferListener() {

            @Override
            public void onStateChanged(int id, TransferState state) {
                System.out.println("onStateChanged");
                // The state is compared by its name string, so only COMPLETED triggers; every
                // other state is ignored.
                if (String.valueOf(state).equals("COMPLETED"))
                {
                    filepathfromaws = String.format("https://s3.ap-south-1.amazonaws.com/%s/",

                            GetS3BucketName.getName(FEATURES.PROFILE, S3FILETYPE.IMAGE))+file_to_send_aws;
                    dialog.dismiss();
                    uploadedeImage(filepathfromaws);
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                // Integer percentage: 512 of 2048 bytes gives 51200 / 2048 = 25. A bytesTotal of
                // zero would throw ArithmeticException from the long division.
                int percentage = (int) (bytesCurrent * 100 / bytesTotal);
                LoggerHelper.e("status", "percentage" + percentage);
                if (isAddImage.equals("AddImage"))
                {
                }

            }

            @Override
            public void onError(int id, Exception ex) {
                // On failure only the dialog closes. filepathfromaws keeps its previous value, so
                // submit stays blocked if no icon was set before.
                dialog.dismiss();
            }

        });
    }



    /*upload image to server*/
    public void calltoservertouploadphoto(String imagepath) {
        // PUTs userID and the image URL as JSON to the profile-photo endpoint, with the stored
        // access token as a bearer header. On success it marks the profile as changed in
        // PrefManager and clears destination and bm.
        Log.e("Final Path", imagepath);
        RequestQueueSingleton.getInstance(CommunityRequestDialog.this).getRequestQueue();
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userID", prefManager.getUserid());
            jsonBody.put("user_profilephoto_Url", imagepath);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.PUT, "https://backend.example/api/cc-user/profilephoto/v1", jsonBody, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try
                {
                    if (response.has("error")) {
                        logout();
                    }
                    // org.json's getString returns the text form of a boolean, so a true success
                    // flag matches "true". A missing success key throws JSONException, which is
                    // caught and only logged.
                    if (response.getString("success").equals("true"))
                    {
                        if (CommunityRequestDialog.this != null) {
                            Toast.makeText(CommunityRequestDialog.this, "Profile Picture Updated Successfully", Toast.LENGTH_SHORT).show();
                        }
                        prefManager.setProfilePicChanged(true);
                        prefManager.setProfileEditStatus(true);
                        prefManager.setUser_profile_pic(imagepath);
                        System.out.println("After Uploading img testing"+imagepath);
                        destination=null;
                        bm=null;

                    }else {
                        Toast.makeText(getApplicationContext(), response.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMessage = null;
                // Volley's NoConnectionError extends NetworkError, so the first branch catches it.
                // Any error type not listed leaves errorMessage null.
                if (error instanceof NetworkError) {
                    errorMessage = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMessage = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMessage = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMessage = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMessage = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMessage = getString(R.string.timeout_internet_connection);
                }

               Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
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

        // Zero initial timeout, at most one retry and a backoff multiplier of 1.0.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        RequestQueueSingleton.getInstance(CommunityRequestDialog.this).addToRequestQueue(jsonObjectRequest);



    }

    /**
     * Same as AddImage: shows the uploaded URL in the icon view and stores it as the user's
     * profile picture.
     */
    public void uploadedeImage(String url) {
        try {


            GlideApp.with(this)
                    .load(url)
                    .fitCenter()
                    .placeholder(R.drawable.avatar)
                    .into(image_select_community);
            prefManager.setUser_profile_pic(url);

        } catch (Exception e) {
        } catch (Throwable th) {
            throw th;
        }

    }



    /**
     * Uses Glide's GIF decoding when the stored profile URL ends in "gif" so the animation plays;
     * otherwise loads it as a static image.
     */
    private void loadProfilePhoto() {
        if (prefManager.getUser_profile_pic().endsWith("gif")) {
            GlideApp.with(this).asGif().load(prefManager.getUser_profile_pic()).fitCenter()
                    .placeholder(R.drawable.avatar)
                    .into(image_select_community);
        } else {
            GlideApp.with(this).load(prefManager.getUser_profile_pic()).fitCenter()
                    .placeholder(R.drawable.avatar)
                    .into(image_select_community);
        }

    }

    private void logout() {
    }

    /**
     * Background task for the GIF path. doInBackground copies and starts the upload from
     * destinationUri off the main thread. onPostExecute closes the progress dialog as soon as that
     * returns, which can be before the S3 transfer finishes.
     */
    class UploadingFile extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (isAddImage.equals("AddImage")) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

            }
        }

        @Override
        protected String doInBackground(String... strings) {
            try
            {
                // A null destinationUri skips the work; any exception is logged, and the task
                // returns null either way.
                if (destinationUri != null) {
                    compressImage(destinationUri);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            return null;
        }


        /**
         * GIFs are copied unchanged to Pictures under a random UUID name ending "_203.gif", then
         * uploaded. Other images are copied, then compressed by ImageCompressionAsyncTask; its
         * result is uploaded, and a null result stops there.
         */
        public void compressImage(Uri sourceUri) {
            File inputFile = new File(sourceUri.getPath());
            if (isGif) {
                String filename = UUID.randomUUID().toString() + "_203.gif";
                File gifFile = new File(filename);
                try {
                    gifFile = copyFileToPictures(inputFile, filename);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("compressImage", "GIF FILE UPLOADING>");
                upload(gifFile);
            } else {
                ImageCompressionAsyncTask compressionAsyncTask = new ImageCompressionAsyncTask() {
                    @Override
                    protected void onPostExecute(String resultFilePath) {
                        if (resultFilePath == null) {
                            return;
                        }
                        compressedFile = new File(resultFilePath);
                        upload(compressedFile);
                    }
                };
                try {
                    compressionAsyncTask.execute(copyFileToDownloads(sourceUri).getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        /**
         * Same copy as the activity's copyFileToDownloads, except the extension follows isGif:
         * ".gif" for GIFs, ".jpeg" otherwise.
         */
        private File copyFileToDownloads(Uri croppedFileUri) throws Exception {
            String downloadsDirectoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            String extension = isGif ? ".gif" : ".jpeg";
            String filename = String.format("%d_%s", Calendar.getInstance().getTimeInMillis(), prefManager.getUserid()) + extension;
            Log.e("FILE_NAME", filename);
            saveFile = new File(downloadsDirectoryPath, filename);

            FileInputStream inStream = new FileInputStream(new File(croppedFileUri.getPath()));
            FileOutputStream outStream = new FileOutputStream(saveFile);
            FileChannel inChannel = inStream.getChannel();
            FileChannel outChannel = outStream.getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inStream.close();
            outStream.close();

            Log.e("SAVE_FILE", saveFile.getAbsolutePath());
            return saveFile;
        }

        /**
         * Channel copy of the given file into Pictures under the caller's file name, which for
         * GIFs is the UUID name.
         */
        private File copyFileToPictures(File sorceFile, String filename) throws Exception {
            String downloadsDirectoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();

            Log.e("FILE_NAME", filename);
            File gifFile = new File(downloadsDirectoryPath, filename);

            FileInputStream inStream = new FileInputStream(sorceFile);
            FileOutputStream outStream = new FileOutputStream(gifFile);
            FileChannel inChannel = inStream.getChannel();
            FileChannel outChannel = outStream.getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inStream.close();
            outStream.close();

            return gifFile;
        }

        /**
         * Inserts the bitmap into the MediaStore with the title "Title" and returns the resulting
         * content URI string, parsed.
         */
        public Uri getImageUri(Context inContext, Bitmap inImage) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
            return Uri.parse(path);
        }

        /**
         * Queries the content URI and reads the DATA column of the first row as a file path.
         */
        public String getRealPathFromURI(Uri contentUri) {
            Context context = CommunityRequestDialog.this;
            ContentResolver cResolver = context.getContentResolver();
            Cursor cursor = cResolver.query(contentUri, null, null, null, null);
            if (cursor != null)
                cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
        }

        /**
         * Called from a worker thread, so the preview goes through runOnUiThread. The file name
         * becomes the S3 key and is also stored in the outer file_to_send_aws, which the
         * completion listener reads.
         */
        private void upload(File finalFile) {
            CommunityRequestDialog.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    GlideApp.with(CommunityRequestDialog.this).load(finalFile).fitCenter()
                            .into(image_select_community);
                }
            });

            String file_to_send_aws_success = finalFile.getName();
            file_to_send_aws = file_to_send_aws_success;
            douploadtoawsserver(finalFile, file_to_send_aws_success);
        }



        public void setProgress(final String percentage) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        /**
         * Inside UploadingFile these same-named methods shadow the activity's. The GIF and
         * compressed paths therefore use this class's credentials, client and listener, including
         * the nudity check.
         */
        public void douploadtoawsserver(File originalFile, String file_to_send_aws) {
            Log.e("IMAGE_PATH", originalFile.getAbsolutePath());
            credentialsProvider();
            setTransferUtility();
            transferObsserver = transferUtility.upload(
                    GetS3BucketName.getName(FEATURES.PROFILE, S3FILETYPE.IMAGE),
                    file_to_send_aws,
                    originalFile
            );

            transferObserverListener(transferObsserver);

        }
        public void setAmazonS3Client (CognitoCachingCredentialsProvider credentialsProvider) {

            // Create an S3 client
            s3 = AmazonRelated.s3Client(credentialsProvider);

            // Set the region of your S3 bucket
            s3.setRegion(Region.getRegion(Regions.AP_SOUTH_1));

        }

        /**
         * Same provider setup as the activity's version, with the activity as context, and it
         * writes the shared outer s3 field.
         */
        public void credentialsProvider(){

            CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                    CommunityRequestDialog.this,
                    "YOUR_COGNITO_IDENTITY_POOL_ID", // Identity pool ID
                    Regions.AP_SOUTH_1 // Region
            );

            setAmazonS3Client(credentialsProvider);
        }

        public void setTransferUtility(){

            // Writes the outer transferUtility, which the still-image path also uses.
            transferUtility = new TransferUtility(s3, CommunityRequestDialog.this);
        }

        /**
         * On COMPLETED, runs NudityCheckAsync on the uploaded object under the "profile/" prefix.
         * A flagged image only shows a toast and leaves filepathfromaws unchanged; a clean one
         * sets the public URL and shows it. This listener never touches the progress dialog.
         */
        public void transferObserverListener(TransferObserver transferObserver){

            transferObserver.setTransferListener(new TransferListener(){

                @Override
                public void onStateChanged(int id, TransferState state) {
                    System.out.println("onStateChanged");
                    if (String.valueOf(state).equals("COMPLETED")) {

                        new NudityCheckAsync(){

                            @Override
                            protected void onPostExecute(Boolean isNudeContent) {
                                if (isNudeContent)
                                {
                                    Log.e("NUDE_CONTENT","YES");
                                    Toast.makeText(CommunityRequestDialog.this, "Your profile picture has objectionable content.Sorry we can't update at this time.", Toast.LENGTH_SHORT).show();

                                }
                                else
                                {
                                    filepathfromaws = String.format("https://s3.ap-south-1.amazonaws.com/%s/",
                                            GetS3BucketName.getName(FEATURES.PROFILE, S3FILETYPE.IMAGE)) + file_to_send_aws;
                                    uploadedeImage(filepathfromaws);

                                }
                            }
                        }.execute("cc-filestore", "profile/" + file_to_send_aws);


                    }
                    
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    // Same percentage arithmetic as the still-image listener; the value is only
                    // logged.
                    int percentage = (int) (bytesCurrent * 100 / bytesTotal);
                    LoggerHelper.e("status", "percentage" + percentage);
                    if (isAddImage.equals("AddImage"))
                    {
                    }

                }

                // Transfer failures are ignored here, leaving filepathfromaws as it was.
                @Override
                public void onError(int id, Exception ex) {
                }

            });
        }


        /**
         * Same profile-photo PUT as the activity's version, with hideFileUploadLayout called on
         * each response outcome except a Volley error.
         */
        public void calltoservertouploadphoto(final String imagepath) {
            Log.e("Final Path", imagepath);
            RequestQueueSingleton.getInstance(CommunityRequestDialog.this).getRequestQueue();
            JSONObject jsonBody = new JSONObject();
            try {
                jsonBody.put("userID", prefManager.getUserid());
                jsonBody.put("user_profilephoto_Url", imagepath);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.PUT, "https://backend.example/api/cc-user/profilephoto/v1", jsonBody, new com.android.volley.Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try
                    {
                        if (response.has("error")) {
                            logout();
                        }
                        if (response.getString("success").equals("true"))
                        {
                            if (CommunityRequestDialog.this != null) {
                                Toast.makeText(CommunityRequestDialog.this, "Profile Picture Updated Successfully", Toast.LENGTH_SHORT).show();
                            }
                            prefManager.setProfilePicChanged(true);
                            hideFileUploadLayout();
                            prefManager.setProfileEditStatus(true);
                            prefManager.setUser_profile_pic(imagepath);
                            System.out.println("After Uploading img testing"+imagepath);
                            destination=null;
                            bm=null;

                        }else {
                            hideFileUploadLayout();
                            Toast.makeText(getApplicationContext(), response.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        hideFileUploadLayout();
                        e.printStackTrace();
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    String errorMessage = null;
                    if (error instanceof NetworkError) {
                        errorMessage = getString(R.string.check_internet_connection);
                    } else if (error instanceof ServerError) {
                        errorMessage = getString(R.string.server_connection);
                    } else if (error instanceof AuthFailureError) {
                        errorMessage = getString(R.string.check_internet_connection);
                    } else if (error instanceof ParseError) {
                        errorMessage = getString(R.string.parsing_error);
                    } else if (error instanceof NoConnectionError) {
                        errorMessage = getString(R.string.check_internet_connection);
                    } else if (error instanceof TimeoutError) {
                        errorMessage = getString(R.string.timeout_internet_connection);
                    }

                    Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();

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

            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
            RequestQueueSingleton.getInstance(CommunityRequestDialog.this).addToRequestQueue(jsonObjectRequest);


        }

        /**
         * Same as the activity's uploadedeImage; the nudity-check listener above resolves to this
         * copy.
         */
        public void uploadedeImage(String url) {
            try {
                GlideApp.with(CommunityRequestDialog.this)
                    .load(url)
                    .fitCenter()
                    .placeholder(R.drawable.avatar)
                    .into(image_select_community);
                prefManager.setUser_profile_pic(url);

            } catch (Exception e) {
            } catch (Throwable th) {
                throw th;
            }

        }


        public void hideFileUploadLayout() {
        }

        /**
         * Abstract so each caller supplies onPostExecute, which receives the compressed file's
         * path, or null on failure.
         */
        public abstract class ImageCompressionAsyncTask extends AsyncTask<String, Void, String> {

            @Override
            protected String doInBackground(String... strings) {
                File compressedImageFile;
                // Raises this worker thread's priority while the compression runs.
                Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
                // No argument or a null path returns null, which the caller's onPostExecute treats
                // as no result.
                if (strings.length == 0 || strings[0] == null)
                    return null;
                try {
                    // Scales the image down to fit within 640 by 480 and writes it as JPEG at
                    // quality 75 into Pictures, named "<userId>_<uuid>_203.jpg". For example, a
                    // 1280 by 960 photo comes out at 640 by 480; an IOException returns null.
                    String filename = UUID.randomUUID().toString() + "_203.jpg";
                    compressedImageFile = new Compressor(CommunityRequestDialog.this)
                            .setMaxWidth(640)
                            .setMaxHeight(480)
                            .setQuality(75)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES).getAbsolutePath())
                            .compressToFile(new File(strings[0]), "" + prefManager.getUserid() + "_" + filename);
                    return compressedImageFile.getAbsolutePath();
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }

            }

            @Override
            protected abstract void onPostExecute(String resultFilePath);
        }
    }
}
