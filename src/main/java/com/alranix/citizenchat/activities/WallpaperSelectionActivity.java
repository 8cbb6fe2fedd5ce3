/*
 * Lets the user pick a chat wallpaper and returns the choice to the calling activity as a result.
 * The wallpaper comes either from a server list of image URLs shown in a two-column grid, or from
 * the user's own camera or gallery image. The grid path fetches URLs into themeUrls and ends in
 * onThemeSelect, which also stores the URL on a matching local chat. The own-image path runs a
 * permission check, a pick menu, a camera or gallery activity, then a UCrop crop step, each stage
 * resuming in onActivityResult by request code. Non-GIF images are cropped before their URI is
 * returned, and imageUri carries the camera target across that round trip and is saved with the
 * instance state.
 */
package com.alranix.citizenchat.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.WallPaperAdapter;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.community.GetCommunityDetails;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.utils.retrofitcalls.RetrofitAPICall;
import com.alranix.citizenchat.utils.retrofitcalls.RetrofitServiceGenerator;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WallpaperSelectionActivity extends AppCompatActivity implements WallPaperAdapter.ThemeSelectListner {

    /**
     * Request codes passed to startActivityForResult; onActivityResult tells camera (0) and
     * gallery (1) results apart by them, so they must differ from each other and from
     * UCrop.REQUEST_CROP.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1, SELECT_VIDEO = 2;
    private String userChoosenTask;
    RecyclerView recyclerView;
    WallPaperAdapter wallPaperAdapter;
    Uri destinationUri = null;
    ImageView gallery_btn;
    PrefManager prefManager;
    TextView empty_msg,title_tv;
    SpinKitView spin_kit;
    /**
     * Wallpaper URLs shown by the grid; fetchThemes appends to this list, while SendServerRequest
     * replaces it wholesale.
     */
    List<String> themeUrls = new ArrayList<>();
    String selectedUrl = "";
    /**
     * Read from the "friendJID" extra in IniVIew; the value "no" skips reading groupID and
     * fromCommunity, and onThemeSelect uses it to look up a local chat.
     */
    String friendJID = "";
    String groupID = "";
    String fromCommunity = "";


    /**
     * Applies the saved language to the default Locale and to this activity's resource
     * configuration; it runs before setContentView so the inflated layout and later getString
     * calls resolve in that language.
     */
    public void applyLanguage() {
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;

        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation, restores the camera output URI saved in onSaveInstanceState so a pending
        // camera result can still be cropped.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        prefManager=PrefManager.getInstance();
        applyLanguage();
        // Only the exact value "on" turns night mode on; any other value forces day mode, and the
        // mode is set before the layout is inflated.
        if (prefManager.getDarkModeStatus().equals("on")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_chat_bgselection);

        IniVIew();

    }


    /**
     * Wires the views, hides the loading spinner and reads the launching intent; both branches end
     * in fetchThemes, and only a friendJID other than "no" also reads the "groupID" and
     * "fromCommunity" extras.
     */
    private void IniVIew() {
        empty_msg = (TextView) findViewById(R.id.empty_msg);
        title_tv = (TextView) findViewById(R.id.title_tv);
        spin_kit = (SpinKitView) findViewById(R.id.spin_kit);
        title_tv.setText("Select Wallpaper");
        gallery_btn=findViewById(R.id.gallery_btn);
        empty_msg.setText("No Wallpaper available ");
        spin_kit.setVisibility(View.GONE);
        gallery_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getpermission();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_themes);


        Intent intent=getIntent();
        friendJID=intent.getStringExtra("friendJID");
        if (friendJID.equalsIgnoreCase("no")){
            fetchThemes();
        }else {
            groupID=intent.getStringExtra("groupID");
            fromCommunity=intent.getStringExtra("fromCommunity");
            fetchThemes();
        }
    }



    /**
     * Checks only WRITE_EXTERNAL_STORAGE: when it is granted the pick menu opens at once,
     * otherwise camera and storage are requested together and the answer arrives in
     * onRequestPermissionsResult under PERMISSIONS_MULTIPLE_REQUEST.
     */
    public  void getpermission() {
        if (ActivityCompat.checkSelfPermission(WallpaperSelectionActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                !=
                PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(WallpaperSelectionActivity.this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSIONS_MULTIPLE_REQUEST);
        } else {

            displaymenu();
        }
    }


    public static final int PERMISSIONS_MULTIPLE_REQUEST = 123;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSIONS_MULTIPLE_REQUEST) {
            // An interrupted request delivers empty results
            boolean cameraaccepted = grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean writeaccepted = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;

            // Index 0 is CAMERA and index 1 WRITE_EXTERNAL_STORAGE, the order getpermission
            // requests them in; the menu opens only if both are granted, otherwise a denial toast
            // is shown.
            if (cameraaccepted && writeaccepted) {
                displaymenu();
            } else {
                Toast.makeText(this, getString(R.string.Permission_Denied), Toast.LENGTH_LONG).show();
            }

        }

    }




    Bitmap bm=null;

    /**
     * Shows a three-item chooser; the tapped item is matched by its localized text, and the chosen
     * task is recorded in userChoosenTask.
     */
    private void displaymenu() {
        final CharSequence[] items = {getString(R.string.Take_Photo), getString(R.string.Choose_from_Library),
                getString(R.string.Cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertBuilderTheme);
        builder.setTitle(getString(R.string.Add_Photo));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The camera and gallery intents start only when Utilities.checkPermission returns
                // true; otherwise the tap records the task but launches nothing.
                boolean result = Utilities.checkPermission(WallpaperSelectionActivity.this);
                if (items[item].equals(getString(R.string.Take_Photo))) {
                    userChoosenTask = getString(R.string.Take_Photo);

                    if (result)
                        cameraIntent();

                }
                else if (items[item].equals(getString(R.string.Choose_from_Library))) {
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

    /**
     * Content URI the camera writes its photo to; it is set in cameraIntent and read in
     * onActivityResult for REQUEST_CAMERA, so it must outlive an activity recreation.
     */
    Uri imageUri;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    /**
     * Reserves a unique temp file name, then deletes the empty file so the camera app writes to
     * that path; the path is exposed through the FileProvider authority "<package>.provider" as
     * EXTRA_OUTPUT.
     */
    private void cameraIntent() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = null;
        try {
            // If createTemporaryFile returns null, the delete call throws and the catch block
            // shows the SD-card toast and returns, so imageUri keeps its previous value.
            file = createTemporaryFile("picture", ".jpg");


            file.delete();
        } catch (Exception e) {
            Log.v("IMAGE_CAPTURE", "Can't create file to take picture!");
            Toast.makeText(this, getString(R.string.Please_check_SD_card_Image_shot_is_impossible), Toast.LENGTH_LONG).show();
            return;
        }
        imageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        startActivityForResult(intent, REQUEST_CAMERA);


    }

    private File createTemporaryFile(String part, String ext) {
        // Files go in a hidden ".temp" folder at the external storage root, created on first use;
        // File.createTempFile puts a random number between prefix and suffix, for example
        // picture4829183.jpg.
        File tempDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.temp/");
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        try {
            return File.createTempFile(part, ext, tempDir);
        } catch (IOException e) {
            e.printStackTrace();
            // Returns null on IOException, which the caller has to handle.
            return null;
        }
    }

    public void galleryIntent() {

        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);

        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);


    }

    File destination;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are dispatched; a cancelled camera, gallery or crop screen
        // leaves this activity open with nothing returned.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_FILE) {
                onSelectFromGalleryResult(data);
            } else if (requestCode == REQUEST_CAMERA) {
                // The photo was written to the imageUri chosen in cameraIntent, so the crop reads
                // it from there rather than from data.
                openUCropper(imageUri);

            }else if (requestCode==UCrop.REQUEST_CROP){
                destination = null;

                // The cropped file's URI is handed back to the caller and the activity finishes.
                destinationUri = UCrop.getOutput(data);
                uploadFileToServer(destinationUri);

            }else if (resultCode == UCrop.RESULT_ERROR) {
                final Throwable cropError = UCrop.getError(data);
                LoggerHelper.e("UCROP_ERROR", cropError.toString());
            }
        }
    }


    private void onSelectFromGalleryResult(Intent data) {
        if (data != null) {
            try {
                // Decoding the full bitmap means an unreadable URI throws IOException here, which
                // is only printed, leaving the activity open with nothing returned.
                bm=MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                // String.valueOf turns a null type into "null", so an unknown type is treated as
                // not a GIF and goes to the cropper; a type containing "gif", such as image/gif,
                // skips cropping and returns the original URI unchanged.
                String mimeType = String.valueOf(getContentResolver().getType(data.getData())).toLowerCase();
                boolean isGif=mimeType.contains("gif");
                if (isGif){
                    destinationUri = data.getData();
                    uploadFileToServer(destinationUri);
                }
                else {
                    openUCropper(data.getData());
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Makes no network call: it returns the URI as the string extra "filePath" (the text "null"
     * for a null URI) with RESULT_OK and closes the screen.
     */
    public void uploadFileToServer(Uri selectedImageUri){
        Log.wtf("destinationUri",""+selectedImageUri);

        Intent intent = new Intent();
        intent.putExtra("filePath", ""+selectedImageUri);
        setResult(RESULT_OK, intent);
        finish();
    }




    public void openUCropper(Uri selectedImageUri) {

        // Every crop writes to the same cache file, so each new crop overwrites the last one and
        // the returned URI points at the latest result.
        String fileName = "selectedImage"+".png";

        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ContextCompat.getColor(WallpaperSelectionActivity.this,R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(WallpaperSelectionActivity.this,R.color.colorPrimaryDark));
        options.setActiveControlsWidgetColor(ContextCompat.getColor(WallpaperSelectionActivity.this,R.color.colorPrimaryDark));
        // With free-style cropping off, the crop frame is locked to 10:16 width to height, a
        // portrait shape.
        options.setFreeStyleCropEnabled(false);
        options.withAspectRatio(10, 16);
        // UCrop starts its own activity; its result returns to onActivityResult under
        // UCrop.REQUEST_CROP.
        UCrop.of(selectedImageUri, Uri.fromFile(new File(getCacheDir(), fileName)))
                .withOptions(options)
                .start(WallpaperSelectionActivity.this);
    }




    /**
     * Loads wallpaper URLs from the community details endpoint, keyed by the part of friendJID
     * before "@" (for "abc@host", "abc"); on status "OK" with data it replaces themeUrls and
     * rebuilds the grid.
     */
    private void SendServerRequest() {

        Call<GetCommunityDetails> call = null;
        call = RetrofitServiceGenerator.createService(RetrofitAPICall.class).getCommunityDetails(friendJID.split("@")[0]);

        final ProgressDialog progressDoalog;
        progressDoalog = new ProgressDialog(WallpaperSelectionActivity.this);
        progressDoalog.setMessage("Loading...");
        progressDoalog.show();
        call.enqueue(new Callback<GetCommunityDetails>() {
            @Override
            public void onResponse(Call<GetCommunityDetails> call, Response<GetCommunityDetails> response) {
                if (response.body() != null) {
                    progressDoalog.dismiss();
                    // Any status other than "OK" shows the server error toast; "OK" without data
                    // does nothing further.
                    if (response.body().getStatus().equals("OK")) {
                        if (response.body().getData()!=null){
                            themeUrls=response.body().getData().getWallPapers();
                            System.out.println("ndndx"+themeUrls);
                            initializeGridView();
                        }

                    } else {
                        Toast.makeText(getApplicationContext(), "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<GetCommunityDetails> call, Throwable t) {
                progressDoalog.dismiss();
                Toast.makeText(getApplicationContext(), "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Appends each string of the response's "themeUrls" array to themeUrls; an empty array, a JSON
     * error or a request failure shows empty_msg, while a response without that key changes
     * nothing.
     */
    private void fetchThemes() {
        ApiService.getInstance().getThemeUrls("https://backend.example/api/cc-user/getThemeUrl", new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    if (response.has("themeUrls")){
                        JSONArray jsonArray = response.getJSONArray("themeUrls");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            themeUrls.add(jsonArray.getString(i));
                        }
                        if (themeUrls.size() == 0) {
                            empty_msg.setVisibility(View.VISIBLE);
                        } else {
                            initializeGridView();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    empty_msg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                empty_msg.setVisibility(View.VISIBLE);
            }
        });

    }
    /**
     * Builds the two-column grid over themeUrls, passing the adapter both the list and the current
     * wallpaper from the "wallpaper" extra, then hides the empty message.
     */
    private void initializeGridView() {
            recyclerView.setVisibility(View.VISIBLE);
            selectedUrl=getIntent().getStringExtra("wallpaper");
            wallPaperAdapter = new WallPaperAdapter(this, themeUrls, this,selectedUrl,"\u00efsFromChatBGSelection");
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            recyclerView.setAdapter(wallPaperAdapter);
            empty_msg.setVisibility(View.GONE);
    }

    @Override
    public void onThemeSelect(String url) {
        System.out.println("opp"+url);
        // When a chat for friendJID exists, the URL is stored in that chat's profession field and
        // saved.
        if (!ChatModel.get(MyApplication.getContext()).getChatsByJid(friendJID).isEmpty()) {
            Chat chat = ChatModel.get(MyApplication.getContext()).getChatsByJid(friendJID).get(0);
            chat.setProfession(url);
            ChatModel.get(MyApplication.getContext()).updateProfileInfo(chat);
        }
        // The caller receives "key" "11" and the chosen "url" with RESULT_OK; a gallery or camera
        // pick returns "filePath" instead, so callers can tell the two paths apart by extra.
        Intent intent=new Intent();
        intent.putExtra("key","11");
        intent.putExtra("url",url);
        setResult(RESULT_OK, intent);
        finish();
    }
}
