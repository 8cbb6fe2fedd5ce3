/*
 * Lets the user name a new group, choose which of the passed-in contacts join it, optionally
 * attach a cropped group picture, and then create the group. Contacts arrive as a JSON list in the
 * "selectedfriends" extra and are parsed into friendsList, which backs the recycler adapter;
 * checkbox clicks flip each item's selected flag in place. A picture comes from the camera or
 * gallery, goes through UCrop, is copied to the public Downloads folder and posted as a multipart
 * upload, and the returned URL is kept in selectedFileUrl. Pressing done is refused while an
 * upload runs; otherwise it gathers the checked members and creates the group on a background
 * task. The isImageUploading and isDoneButtonClicked flags enforce this order.
 */
package com.alranix.citizenchat.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.FriendslistRecyclerviewAdapter;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.GroupMemberItem;
import com.alranix.citizenchat.services.ChatRoomService;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.lizhangqu.coreprogress.ProgressHelper;
import io.github.lizhangqu.coreprogress.ProgressUIListener;
import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself with the adapter as the checkbox listener, so row clicks arrive in
 * mOnCheckBoxClick.
 */
public class GroupSelectionDetailsActivity extends AppCompatActivity implements FriendslistRecyclerviewAdapter.OnCheckBoxClickListener{
    @BindView(R.id.recycler_groupdesc)
    RecyclerView connectionsListRecyclerview;
    /**
     * Parsed from the launch extras and shared with the adapter; it stays null when the launching
     * intent carries no extras.
     */
    ArrayList<GroupMemberItem> friendsList;
    FriendslistRecyclerviewAdapter mFriendslistRecyclerviewAdapter;
    @BindView(R.id.group_profile_pic)
    CircleImageView groupProfilePic;
    CustomLoader customLoader;
    @BindView(R.id.addname_group)
    EditText groupNameET;
    /**
     * Holds the trimmed name captured on the done click; CreateGroupAsync reads it on its
     * background thread.
     */
    String groupName="";
    /**
     * Filled from friendsList on each accepted done click and passed to group creation.
     */
    ArrayList<GroupMemberItem> selectedFriends =new ArrayList<>();
    @BindView(R.id.no_pic_group)
    Group noProfilePicGroup;
    @BindView(R.id.addphoto_id)
    ConstraintLayout photoLayout;
    private String userChoosenTask;
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result; the
     * crop step uses UCrop's own code.
     */
    private int REQUEST_CAMERA=0;
    private int SELECT_FILE=1;
    @BindView(R.id.done_button)
    Button doneBtn;
    /**
     * Content URI the camera writes its photo to; it becomes the crop source, because the camera
     * result intent is not read.
     */
    Uri imageUri ;
    File destination;
    Bitmap bm =null;
    /**
     * Set to true only after an upload succeeds.
     */
    boolean fileSelected=false;
    @BindView(R.id.upload_progress)
    RingProgressBar progressBar;
    /**
     * Stays an empty string until an upload succeeds, and is passed as-is to group creation, so a
     * group without a picture gets "".
     */
    String selectedFileUrl ="";
    /**
     * Crop output location, written in onActivityResult and read by the background copy-and-upload
     * task.
     */
    Uri destinationUri=null;
    @BindView(R.id.char_count_tv)
    TextView remainingCharTv;
    /**
     * True from the start of an upload until a network callback or copy failure clears it;
     * doneButtonClicked refuses while it is set.
     */
    boolean isImageUploading=false;
    /**
     * Blocks repeated done taps until CreateGroupAsync finishes or the name is found empty.
     */
    boolean isDoneButtonClicked =false;
    PrefManager prefManager;
    EventBus bus;
    String filename;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // The locale is applied before setContentView so the inflated layout and the strings read
        // below use the stored language.
        applyLanguage();
        // The stored dark-mode value is compared with the text "on"; any other value selects the
        // light theme.
        if(prefManager.getDarkModeStatus().equals("on")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        else{
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_group_selection_details);
        ButterKnife.bind(this);
        // The loader cannot be cancelled, so the user cannot dismiss it while group creation is
        // still running.
        customLoader = new CustomLoader(GroupSelectionDetailsActivity.this, getResources().getString(R.string.creating_new_group));
        customLoader.setCancelable(false);


        {
            Bundle extras = getIntent().getExtras();
            if(extras != null) {
                String listOfFriends = extras.getString("selectedfriends");
                Gson gson = new Gson();
                // A TypeToken keeps the generic element type that erasure would drop, so Gson
                // builds GroupMemberItem objects rather than maps.
                Type listType = new TypeToken<List<GroupMemberItem>>(){}.getType();
                friendsList = (ArrayList) gson.fromJson(listOfFriends, listType);
                updateRecyclerview();
            }
        }
    }
    /**
     * Builds a new adapter over the same friendsList instance, so edits made in mOnCheckBoxClick
     * show up once the row is notified.
     */
    public void updateRecyclerview(){


        mFriendslistRecyclerviewAdapter = new FriendslistRecyclerviewAdapter(friendsList,GroupSelectionDetailsActivity.this, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        connectionsListRecyclerview.setLayoutManager(mLayoutManager);
        connectionsListRecyclerview.setItemAnimator(new DefaultItemAnimator());
        connectionsListRecyclerview.setAdapter(mFriendslistRecyclerviewAdapter);
    }

    /**
     * Sets the JVM default locale and updates the activity resources' configuration in place, so
     * that later getString calls resolve in the stored language.
     */
    public void  applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

    }

    /**
     * Flips the flag and rebinds only that row. For example, an unchecked item at position 2
     * becomes selected and row 2 is redrawn. The write goes through friendsList.get(position), so
     * the adapter position must match the list index.
     */
    @Override
    public void mOnCheckBoxClick(GroupMemberItem item, int position) {
        boolean isChecked = item.getSelected();
        isChecked=!isChecked;
        friendsList.get(position).setSelected(isChecked);
        mFriendslistRecyclerviewAdapter.notifyItemChanged(position);
    }

    @OnClick(R.id.imgv_backarrow)
    public void backBtnClicked(){
        super.onBackPressed();
    }

    /**
     * Shows how many of 25 characters remain; typing "Team" displays 21.
     */
    @OnTextChanged(R.id.addname_group)
    public void groupNameChanged() {
        int charCount = groupNameET.getText().toString().length();
        remainingCharTv.setText(25-charCount+"");

    }
    /**
     * Collects every checked member and starts CreateGroupAsync only when the trimmed name is
     * non-empty. A name of "   " trims to length 0, which shows a toast and resets the guard so
     * the user can try again.
     */
    @OnClick(R.id.done_button)
    public void doneButtonClicked(){
        if(isImageUploading){
            Toast.makeText(this, getString(R.string.Please_Wait_while_uploading_ProfilePicture), Toast.LENGTH_SHORT).show();
            return;
        }
        if(!isDoneButtonClicked){
            isDoneButtonClicked =true;
            groupName = groupNameET.getText().toString().trim();
            if(groupName.length()>0){
                showCustomLoader();
                // Members are gathered at click time from the selected flags, because
                // mOnCheckBoxClick changes only those flags.
                for(int i=0;i<friendsList.size();i++){
                    if(friendsList.get(i).getSelected()){
                        selectedFriends.add(friendsList.get(i));
                    }
                }
                new CreateGroupAsync().execute();
            }
            else{
                Toast.makeText(this, getString(R.string.Please_Enter_Group_Name), Toast.LENGTH_SHORT).show();
                isDoneButtonClicked =false;
            }
        }
    }

    @OnClick(R.id.addphoto_id)
    public void updateImage(){
        selectImage();

    }


    public void showCustomLoader(){
        customLoader.show();
    }
    public void hideCustomLoader(){
        customLoader.dismiss();
    }
    /**
     * Offers camera, gallery or cancel, and matches the tapped entry by comparing localized
     * labels.
     */
    private void selectImage() {
        final CharSequence[] items = { getString(R.string.Take_Photo), getString(R.string.Choose_from_Library),
                getString(R.string.Cancel) };

        AlertDialog.Builder builder = new AlertDialog.Builder(GroupSelectionDetailsActivity.this,R.style.AlertBuilderTheme);
        builder.setTitle(getString(R.string.Add_Photo));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Permission is checked on every choice. When it is missing, the choice is only
                // recorded in userChoosenTask and no picker is launched.
                boolean result= Utilities.checkPermission(GroupSelectionDetailsActivity.this);

                if (items[item].equals(getString(R.string.Take_Photo)))
                {
                    userChoosenTask=getString(R.string.Take_Photo);
                    if(result)
                        cameraIntent();
                }
                else if (items[item].equals(getString(R.string.Choose_from_Library)))
                {   userChoosenTask=getString(R.string.Choose_from_Library);
                    if(result)
                        galleryIntent();
                }
                else if (items[item].equals(getString(R.string.Cancel))) {
                    dialog.dismiss();
                }


            }
        });
        builder.show();
    }



    /**
     * Opens the camera with an output URI from FileProvider, whose authority is the package name
     * plus ".provider".
     */
    private void cameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File output;
        try {
            // A temp file is created only to reserve a unique name and is then deleted so the
            // camera writes a fresh file there. A null return makes delete() throw, and the catch
            // turns that into the SD-card toast.
            output = createTemporaryFile("picture", ".jpg");
            output.delete();
        } catch (Exception e) {
            Log.v("IMAGE_CAPTURE", "Can't create file to take picture!");
            Toast.makeText(GroupSelectionDetailsActivity.this, getString(R.string.Please_check_SD_card_Image_shot_is_impossible), Toast.LENGTH_LONG).show();
            return;
        }

        imageUri =  FileProvider.getUriForFile(
                GroupSelectionDetailsActivity.this,
                getApplicationContext()
                        .getPackageName() + ".provider", output);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_CAMERA);

    }

    /**
     * Creates the ".temp" folder under the external storage root if needed, and returns null when
     * createTempFile fails.
     */
    private File createTemporaryFile(String part, String ext) {
        File tempDir = Environment.getExternalStorageDirectory();
        tempDir = new File(tempDir.getAbsolutePath() + "/.temp/");

        if (!tempDir.exists()){
            tempDir.mkdirs();
        }
        try {
            return File.createTempFile(part, ext, tempDir);
        }
        catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Picture flow: gallery or camera result leads to openUCropper, whose crop result leads to
     * uploadFileToServer. Results other than RESULT_OK, such as a cancelled picker, are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_FILE) {
                onSelectFromGalleryResult(data);
            } else if (requestCode == REQUEST_CAMERA) {
                onCaptureImageResult(data);
            } else if (requestCode == UCrop.REQUEST_CROP) {
                destinationUri = UCrop.getOutput(data);
                uploadFileToServer();
            } else if (resultCode == UCrop.RESULT_ERROR) {
                LoggerHelper.e("UCROP_ERROR", UCrop.getError(data).toString());
            }
        }
    }

    /**
     * Decodes the chosen image into bm, then hands the same URI to the cropper; cropping works
     * only from the URI.
     */
    private void onSelectFromGalleryResult(Intent data) {
        if(data != null){
            try{
                bm = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                openUCropper(data.getData());
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * The crop always writes to selectedImage.png in the cache directory, so each crop replaces
     * the previous one. UCrop reports back through onActivityResult with REQUEST_CROP.
     */
    public void  openUCropper(Uri sourceUri) {
        String url = "selectedImage";
        String filename = url+".png";
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        options.setActiveControlsWidgetColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        UCrop.of(sourceUri, Uri.fromFile(new File(getCacheDir(), filename)))
                .withOptions(options)
                .start(this);

    }

    /**
     * Uses imageUri as the crop source instead of the result intent.
     */
    private void onCaptureImageResult(Intent data) {

        openUCropper(imageUri);
    }


    /**
     * Opens a chooser for any image type, and its result comes back under SELECT_FILE.
     */
    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    /**
     * The bar is shown and the flag set before the background task starts, so the done button is
     * blocked from this point on.
     */
    public void uploadFileToServer(){
        progressBar.setVisibility(View.VISIBLE);
        isImageUploading=true;
        new UploadingFile().execute();

    }

    /**
     * Only doInBackground does work here. On a copy or setup exception it clears the flag and
     * hides the bar; otherwise the network callbacks in upload do this.
     */
    class UploadingFile extends AsyncTask<String,Void,String>

    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);


        }

        @Override
        protected String doInBackground(String... uri) {
            try {
                // destinationUri comes from Uri.fromFile, so its path is a plain file path that
                // FileInputStream can open.
                copyFileToDownloads(destinationUri);

            } catch (Exception e) {
                e.printStackTrace();
                isImageUploading=false;
                hideFileUploadLayout();
            }
            return null;
        }

    }
    /**
     * Copies the cropped file into public Downloads under a timestamped name, then uploads that
     * copy. At 123 ms the name is 123_selectedImage.png. transferTo copies from offset 0 for the
     * source's full size.
     */
    private void copyFileToDownloads(Uri uri) throws Exception {
        String downloadsDirectoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        String filename = String.format("%d_%s", Calendar.getInstance().getTimeInMillis(), uri.getLastPathSegment());
        File newFile = new File(downloadsDirectoryPath, filename);
        FileInputStream in = new FileInputStream(new File(uri.getPath()));
        FileOutputStream out = new FileOutputStream(newFile);
        FileChannel inChannel = in.getChannel();
        FileChannel outChannel = out.getChannel();
        inChannel.transferTo(0, inChannel.size(), outChannel);
        in.close();
        out.close();
        upload(newFile);



    }
    // Uploads the file and reports the upload percentage to the progress bar
    private void upload(File file) {
        // The call is enqueued, so this method returns before the upload ends; the flag and bar
        // are handled in the callbacks.
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        // The endpoint goes through RequestQueueSingleton.rewriteUrl before use.
        builder.url(RequestQueueSingleton.rewriteUrl("https://files.example:8080/chat/uploadfile"));
        MultipartBody.Builder multipartBody = new MultipartBody.Builder();


        // Sent as form part "file" with the fixed name image.jpg and type image/jpeg, whatever the
        // local file's name.
        multipartBody.addFormDataPart("file", "image.jpg", RequestBody.create(MediaType.parse("image/jpeg"), file));

        // Wraps the multipart body so the listener receives byte counts as the body is written.
        RequestBody requestBody = ProgressHelper.withProgress(multipartBody.build(), new ProgressUIListener() {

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
                // The listener gives percent as a fraction; 0.437 becomes 43.7 and then 43 after
                // the int cast truncates it.
                percent=percent*100;
                int perc=(int)percent;
                LoggerHelper.d("PERCENTAGE",""+perc);
                updatesetProgress(perc);
                System.out.println("numBytes:" + numBytes + " bytes\ntotalBytes:" + totalBytes + " bytes\npercent:" + percent + " %\nspeed:" + (speed * 1000 / 1024 / 1024) + "  MB/秒");
            }

            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
                LoggerHelper.e("TAG", "onUIProgressFinish:");


            }
        });
        builder.post(requestBody);
        // OkHttp runs these callbacks off the main thread, so view changes go through
        // runOnUiThread helpers.
        client.newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoggerHelper.e("TAG", "=============onFailure===============");
                // On a network failure the flag is cleared and the bar hidden, while
                // selectedFileUrl keeps its previous value.
                isImageUploading=false;
                hideFileUploadLayout();
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LoggerHelper.e("TAG", "=============onResponse===============");
                LoggerHelper.e("TAG", "request headers:" + response.request().headers());
                LoggerHelper.e("TAG", "response headers:" + response.headers());
                // The flag is cleared before parsing, so done becomes usable again whatever the
                // body contains.
                isImageUploading=false;

                String json = response.body().string();
                JSONObject jsonobject = null;
                try {
                    jsonobject = new JSONObject(String.valueOf(json));
                    LoggerHelper.d("Response:", json);
                    // Success is read as text and must equal "true" for the returned file URL to
                    // be used.
                    String success = jsonobject.getString("Success");
                    if (success.equals("true")) {
                        //Catching fileurl
                        String fileUrl = jsonobject.getString("fileurl");
                        updateProfilePic(fileUrl);
                        // The temporary bitmap references are dropped once the server URL is
                        // known.
                        destination=null;
                        bm=null;


                    } else {
                        LoggerHelper.d("FILE_UPLOAD_ERROR:","UPLOAD Failed");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        });
    }
    /**
     * On the UI thread, hides the progress bar, swaps the no-picture placeholder for the image
     * view, loads the URL with Glide and records selectedFileUrl for group creation.
     */
    private void updateProfilePic(final String fileurl){

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideFileUploadLayout();
                noProfilePicGroup.setVisibility(View.GONE);
                groupProfilePic.setVisibility(View.VISIBLE);
                GlideApp.with(GroupSelectionDetailsActivity.this).load(fileurl).centerInside().placeholder(getResources().getDrawable(R.drawable.avatar)).into(groupProfilePic);
                fileSelected=true;
                selectedFileUrl =fileurl;
            }
        });
    }
    /**
     * Posts to the UI thread, so background threads and network callbacks can call it.
     */
    public void hideFileUploadLayout(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                progressBar.setVisibility(View.GONE);
            }
        });
    }
    public void updatesetProgress(int progress)
    {
        progressBar.setProgress(progress);
    }


    /**
     * Creates the group off the main thread from selectedFriends, groupName and selectedFileUrl,
     * and reports whether it succeeded.
     */
    private class CreateGroupAsync extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... strings) {
            boolean isGroupCreated=ChatRoomService.createMucLightGroup(selectedFriends,groupName, selectedFileUrl);
            return isGroupCreated;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(Boolean isGroupCreated) {
            // The guard is reset whatever the outcome, so a failed attempt can be retried from the
            // same screen.
            isDoneButtonClicked=false;
            hideCustomLoader();
            if(isGroupCreated){
                Intent navigationIntent = new Intent(GroupSelectionDetailsActivity.this, NavigationActivity.class);
                // Clearing the task sends the user to NavigationActivity with the selection
                // screens removed, so Back cannot return to them.
                navigationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                GroupSelectionDetailsActivity.this.startActivity(navigationIntent);
            }
            else{
                Toast.makeText(GroupSelectionDetailsActivity.this, getString(R.string.Failed_to_create_New_Group_Please_Try_Again), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

}
