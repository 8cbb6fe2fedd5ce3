/*
 * Builds or edits one product or service listing and its photo strip. onCreateView reads
 * "categoryType" from the arguments, parses the matching JSON into product or service, and in edit
 * mode fills the fields and images from it. Adding a photo runs through a permission check, a
 * camera or gallery choice and a square UCrop crop; then UploadingFile copies the cropped file and
 * uploads it to S3, and the completion listener appends its URL to filestoserver and
 * productImagesArrayList. Submitting runs Saripaar validation, requires at least one image, copies
 * the fields into the model and posts an add or update through ApiService.
 */
package com.alranix.citizenchat.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.DeleteObjectRequest;
import com.google.gson.Gson;
import com.alranix.citizenchat.utils.AmazonRelated;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.AddProductActivity;
import com.alranix.citizenchat.adapters.CurrencyNameAdapter;
import com.alranix.citizenchat.adapters.EditImageAdapter;
import com.alranix.citizenchat.adapters.Industry;
import com.alranix.citizenchat.alerts.CurrencyListDialog;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Anualincome;
import com.alranix.citizenchat.models.City;
import com.alranix.citizenchat.models.Country;
import com.alranix.citizenchat.models.CountryName;
import com.alranix.citizenchat.models.CurrencyName;
import com.alranix.citizenchat.models.Emprange;
import com.alranix.citizenchat.models.Experience;
import com.alranix.citizenchat.models.HobbyName;
import com.alranix.citizenchat.models.LanguageName;
import com.alranix.citizenchat.models.Occupation;
import com.alranix.citizenchat.models.Product;
import com.alranix.citizenchat.models.RegistrationListener;
import com.alranix.citizenchat.models.Service;
import com.alranix.citizenchat.models.SkillName;
import com.alranix.citizenchat.models.Workgallery;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.utils.TouchImageView;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.yalantis.ucrop.UCrop;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddProductInfoFragment extends Fragment implements CurrencyNameAdapter.CurrencySelectionListener, CurrencyListDialog.CurrencyListener,
        RegistrationListener, EditImageAdapter.ImageClickListener, Validator.ValidationListener {


    @BindView(R.id.product_name_input)
    @NotEmpty
    EditText productNameInput;

    @BindView(R.id.mainLayout)
    ConstraintLayout mainLayout;

    /**
     * Saripaar accepts an optional sign, optional digits, an optional dot and then at least one
     * digit, so "12", "-3.5" and ".75" pass while "12." and "1e3" fail; onfinishclicked depends on
     * this before it calls Double.parseDouble.
     */
    @BindView(R.id.currency_input)
    @NotEmpty
    @Pattern(regex = "[-+]?[0-9]*\\.?[0-9]+")
    EditText enteredPrice;

    @BindView(R.id.short_description_input)
    @NotEmpty
    EditText productShortDescInput;


    @BindView(R.id.specifications_input)
    @NotEmpty
    EditText productSpecificationsInput;


    @BindView(R.id.images_recyclerview)
    RecyclerView productImagesRecyclerView;


    /**
     * Holds the chosen currency name and is checked for emptiness. It is filled either from the
     * edited record's currency type or by currencyNextClicked.
     */
    @BindView(R.id.currencyET)
    @NotEmpty
    TextView currencySearchInput;

    /**
     * The progress ring and percentage label inside fileUploadLayout are reset to 0 by
     * uploadFileToServer and hidden again when a transfer completes or fails.
     */
    @BindView(R.id.upload_progress)
    RingProgressBar uploadProgress;

    @BindView(R.id.file_upload_layout)
    ConstraintLayout fileUploadLayout;

    @BindView(R.id.uploaded_percentage_tv)
    TextView uploadPercentageTv;




    /**
     * Created in UploadingFile.onPreExecute and dismissed later by the transfer listener or
     * onPostExecute, so it is kept as a field rather than a local.
     */
    private ProgressDialog dialog;

    private int progress = 0;

    boolean isocurrencySelected = false;
    CurrencyName selectedcurrency = null;
    ArrayList<CurrencyName> currencyNameList = new ArrayList<>();
    CurrencyNameAdapter currencyNameAdapter;

    /**
     * Passed to CurrencyListDialog when it opens; stays null until currencyNextClicked stores the
     * picked currency's ID.
     */
    String currencyId=null;
    /**
     * Only one of product and service is filled, as chosen by isProduct; onfinishclicked writes
     * the form values into that object before it is serialized with Gson.
     */
    Product product=null;
    Service service=null;



    public static final String MY_PREFS_NAME = "MyPrefsFile";


    /**
     * Selections from CurrencyNameAdapter are ignored; the currency choice reaches this fragment
     * through currencyNextClicked.
     */
    @Override
    public void onCurrencySelected() {

    }

    @Override
    public void onCurrencySelected(CurrencyName currencyName, int position) {

    }

    Validator validator;
    CustomLoader customLoader;
    PrefManager prefManager;
    SnackBarUtil snackBarUtil;
    View view;
    Gson gson;
    Bitmap bm = null;
    EventBus bus;
    /**
     * FileProvider URI of the temporary camera file. The camera writes the photo there through
     * EXTRA_OUTPUT, so onCaptureImageResult crops from this field and not from the result intent.
     */
    Uri imageUri;

    private String userChoosenTask;
    /**
     * Request codes that onActivityResult uses to tell the camera result (0) from the gallery
     * result (1).
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;


    /**
     * onActivityResult routes results with this code to onMultipleSelectImageFromGallery.
     */
    private final int PICK_IMAGE_MULTIPLE = 4;
    /**
     * Must match the code checked in onRequestPermissionsResult.
     */
    public static final int PERMISSIONS_MULTIPLE_REQUEST = 123;
    File destination;

    /**
     * Output URI of the latest crop, set in onActivityResult and read by
     * UploadingFile.doInBackground as the file to upload.
     */
    Uri destinationUri = null;

    boolean isDocumentUploading = false;

    EditImageAdapter editWorkgalleryAdapter;
    /**
     * Image URLs sent with the listing. Entries stay index-aligned with productImagesArrayList,
     * because ImageItemDeleteClicked removes from both at the same index. In edit mode this is the
     * list returned by the model's image getter.
     */
    ArrayList<String> filestoserver = new ArrayList<>();

    /**
     * Backing list of the image strip's adapter, with one Workgallery per image URL.
     */
    ArrayList<Workgallery> productImagesArrayList;
    Workgallery workgallery;

    /**
     * Built by UploadingFile.credentialsProvider and setTransferUtility. The delete thread in
     * ImageItemDeleteClicked also uses s3, which is why onCreateView sets it up early.
     */
    AmazonS3 s3;
    TransferUtility transferUtility;

    /**
     * Staging list for newly uploaded URLs. It is cleared before each crop upload and after each
     * completed transfer, so it normally holds a single URL when the completion loop copies it
     * into the strip.
     */
    ArrayList<String> filepathfromawslist = new ArrayList<>();
    ArrayList<Uri> mArrayUri = new ArrayList<>();
    String filepathfromaws = null;
    String imageEncoded,currencyName,currencySymbol;
    /**
     * Set to the S3 object key by upload, then replaced with the full public URL when the transfer
     * completes.
     */
    String file_to_send_aws;
    String currencytype;

    boolean isProduct=true;
    boolean isProductEdit=false;
    boolean isServiceEdit=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run before any @BindView field below is touched, or those fields
        // are still null.
        view = inflater.inflate(R.layout.fragment_add_product_info, container, false);
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();

        productImagesArrayList = new ArrayList<>();
        JSONArray images=new JSONArray();
        // With no arguments, product and service stay null and only the empty form and adapter are
        // set up.
        Bundle bundle = getArguments();
        if (bundle != null) {
            gson=new Gson();
            // In edit mode each stored image URL becomes a Workgallery for the strip and the form
            // is prefilled. In add mode the JSON is still parsed so that onfinishclicked has a
            // model object to fill.
            if (bundle.getString("categoryType").equals("PRODUCT")) {
                isProduct=true;
                isProductEdit = bundle.getBoolean("isEditProduct");
                if (isProductEdit) {
                    String productJsonString = bundle.getString("product");
                    product = gson.fromJson(productJsonString, Product.class);
                    ArrayList<String> productImages = product.getProductImage();

                    for (int i = 0; i < productImages.size(); i++) {
                        Workgallery workgallery = new Workgallery();
                        workgallery.setUser_Galaryphotolist(productImages.get(i));
                        productImagesArrayList.add(workgallery);
                    }
                    enteredPrice.setText(product.getProductCost().toString());
                    productNameInput.setText(product.getProductName());
                    productShortDescInput.setText(product.getProductDescription());
                    productSpecificationsInput.setText(product.getProductSpecification());
                    filestoserver=product.getProductImage();
                    currencySearchInput.setText(product.getCurrencyType());
                    // The currency field now has text, so any earlier validation error on it is
                    // cleared.
                    currencySearchInput.setError(null);

                } else {
                    String productJsonString = bundle.getString("product");
                    product = gson.fromJson(productJsonString, Product.class);
                }
            }else if (bundle.getString("categoryType").equals("SERVICE")) {
                isProduct=false;
                isServiceEdit = bundle.getBoolean("isEditService");
                // Mirrors the product branch, but reads the "service" JSON and the service
                // getters.
                if (isServiceEdit) {
                    String serviceJsonString = bundle.getString("service");
                    service = gson.fromJson(serviceJsonString, Service.class);
                    ArrayList<String> serviceimages = service.getServiceImages();

                    for (int i = 0; i < serviceimages.size(); i++) {
                        Workgallery workgallery = new Workgallery();
                        workgallery.setUser_Galaryphotolist(serviceimages.get(i));
                        productImagesArrayList.add(workgallery);
                    }
                    enteredPrice.setText(service.getServiceCost().toString());
                    productNameInput.setText(service.getServiceName());
                    productShortDescInput.setText(service.getServiceDescription());
                    productSpecificationsInput.setText(service.getServiceSpecification());
                    filestoserver=service.getServiceImages();
                    currencySearchInput.setText(service.getCurrencyType());
                    currencySearchInput.setError(null);

                } else {
                    String serviceJsonString = bundle.getString("service");
                    service = gson.fromJson(serviceJsonString, Service.class);
                }
            }

        }

        // The fragment is passed as the ImageClickListener, so taps in the strip call
        // workGalleryImageSingleClickToShow and ImageItemDeleteClicked.
        editWorkgalleryAdapter = new EditImageAdapter(productImagesArrayList, getContext(), this);
        productImagesRecyclerView.setHasFixedSize(true);
        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        productImagesRecyclerView.setLayoutManager(horizontalLayoutManagaer);
        productImagesRecyclerView.setItemAnimator(new DefaultItemAnimator());
        productImagesRecyclerView.setAdapter(editWorkgalleryAdapter);
        // The strip is hidden when there are no images; the upload completion listener makes it
        // visible again.
        if (productImagesArrayList.size() > 0) {
            productImagesRecyclerView.setVisibility(View.VISIBLE);
        } else {
            productImagesRecyclerView.setVisibility(View.GONE);
        }

        currencySearchInput.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(
                getActivity(), R.drawable.ic_down_dropdown), null);

        checkEmptyWorkGallery();


        // Validator(this) scans this fragment's Saripaar-annotated fields, and its results come
        // back to onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);
        // This UploadingFile is not executed; it only runs credentialsProvider, so that s3 exists
        // before any image is deleted.
        UploadingFile uploadingFile = new UploadingFile();
        uploadingFile.credentialsProvider();


        //Set up touch listener for non-text box views to hide keyboard.
        setupUI(view.findViewById(R.id.mainLayout));
        // Keeps the soft keyboard closed when the fragment first appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return view;
    }

    private void displaySnackBarUtil(String message) {
        // Each message builds a new SnackBarUtil anchored on mainLayout.
        snackBarUtil = new SnackBarUtil(getActivity(), mainLayout, message);
    }



    /**
     * Walks the view tree recursively. Every view that is not an EditText gets a listener that
     * hides the keyboard on touch. For example, a layout holding a Button and an EditText gives
     * the layout and the Button the listener, but not the EditText. Returning false leaves the
     * touch unconsumed, so clicks and scrolling still reach the view.
     */
    public void setupUI(View view) {

        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return false;
                }

            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }




    @OnClick(R.id.add_work_gallery_image_label)
    public void addWorkGalleryImageLabel() {
        getpermission();
    }

    @OnClick(R.id.currencyET)
    public void CurrencyDialogClicked() {
        CurrencyListDialog currencyListDialog=new CurrencyListDialog(getActivity(),this,currencyId);
        currencyListDialog.show();
        currencyListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }




    @OnClick(R.id.add_work_gallery_image_button)
    public void addWorkGalleryImage() {
        getpermission();
    }

    /**
     * Only the storage permission is checked here. When it is missing, camera and storage are
     * requested together; when it is granted, the photo menu opens directly.
     */
    public void getpermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                    , PERMISSIONS_MULTIPLE_REQUEST);
        } else {
            displaymenu();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results come in request order, so index 0 is camera and index 1 is storage, and both
        // must be granted. An empty array from a cancelled request leaves both false and shows the
        // denial message.
        if (requestCode == PERMISSIONS_MULTIPLE_REQUEST) {
            boolean storage = false, camera = false;
            storage = (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED);
            camera = (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
            if (storage && camera) {
                displaymenu();
            } else {
                displaySnackBarUtil(getString(R.string.Permission_Denied));
            }
        }
    }





    @OnClick(R.id.add_button)
    public void submitProduct() {
        validator.validate();
    }


    private void displaymenu() {
        // The choices are matched by their label text, so the same string resources must be used
        // here and in the comparisons below.
        final CharSequence[] items = {getString(R.string.Take_Photo), getString(R.string.Choose_from_Library),
                getString(R.string.Cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertBuilderTheme);
        builder.setTitle(getString(R.string.Add_Photo));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // When Utilities.checkPermission returns false, only userChoosenTask is recorded
                // and no intent starts.
                boolean result = Utilities.checkPermission(getActivity());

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
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File photo;
        // The output file has to exist before the camera starts, because its URI goes into
        // EXTRA_OUTPUT. A null or failed file ends the attempt with a snackbar.
        try {
            photo = this.createTemporaryFile("picture", ".jpg");
            if (photo == null) throw new IOException("Temporary file not created");
        } catch (Exception e) {
            Log.v("IMAGE_CAPTURE", "Can't create file to take picture!");
            displaySnackBarUtil(getString(R.string.Please_check_SD_card_Image_shot_is_impossible));
            return;
        }
        // The authority is the package name plus ".provider", which must match a FileProvider
        // declared by the app.
        imageUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", photo);

        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        startActivityForResult(takePictureIntent, REQUEST_CAMERA);
    }

    /**
     * Creates the hidden ".temp" directory under external storage if it is missing. createTempFile
     * inserts a generated number between prefix and suffix, for example picture12345.jpg. Returns
     * null on IOException, which cameraIntent treats as failure.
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
     * Opens a chooser for any image type; the result comes back under SELECT_FILE.
     */
    public void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }





    /**
     * Every crop goes to the same cache file, selectedImage.png, so each crop replaces the
     * previous one. A fixed 1:1 ratio with free-style cropping off forces a square result. Passing
     * this fragment to start makes the crop result arrive in this fragment's onActivityResult.
     */
    public void openUCropper(Uri srcUri){
        String skey = "selectedImage";
        String dkey = skey + ".png";
        //Start Crop Activity
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        options.setActiveControlsWidgetColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        options.setFreeStyleCropEnabled(false);
        options.withAspectRatio(1, 1);
        //Initialize UCrop
        UCrop.of(srcUri, Uri.fromFile(new File(getContext().getCacheDir(), dkey)))
                .withOptions(options)
                .start(getActivity(), this,UCrop.REQUEST_CROP);
    }
    private void onCaptureImageResult(Intent data) {


        openUCropper(imageUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Camera and gallery picks lead to the cropper, and a
        // finished crop leads to the upload.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_FILE)
                onSelectFromGalleryResult(data);
            else if (requestCode == REQUEST_CAMERA)
                onCaptureImageResult(data);
            else if (requestCode == UCrop.REQUEST_CROP) {
                destination = null;
                // The staging list is emptied before a new upload so that the completion loop adds
                // only this upload's URL.
                filepathfromawslist.clear();
                destination = null;
                destinationUri = UCrop.getOutput(data);
                uploadFileToServer();
            }
            else if (requestCode == PICK_IMAGE_MULTIPLE) {
                onMultipleSelectImageFromGallery(data);
            } else if (resultCode == UCrop.RESULT_ERROR) {
                final Throwable cropError = UCrop.getError(data);
                LoggerHelper.e("UCROP_ERROR", cropError.toString());
            }
        }
    }

    /**
     * Method to select single / multiple image from gallery
     */
    private void onMultipleSelectImageFromGallery(Intent data) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        ArrayList<String> arrayList_imageString_aws = new ArrayList<>();
        mArrayUri = new ArrayList<>();

        if (data.getData() != null) {
            Uri mImageUri = data.getData();
            // Get the cursor
            mArrayUri.add(mImageUri);
            Cursor cursor = getActivity().getContentResolver().query(mImageUri,
                    filePathColumn, null, null, null);
            // Move to first row
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            imageEncoded = cursor.getString(columnIndex);
            cursor.close();

        } else {
            if (data.getClipData() != null) {
                ClipData mClipData = data.getClipData();
                for (int i = 0; i < mClipData.getItemCount(); i++) {
                    ClipData.Item item = mClipData.getItemAt(i);
                    Uri uri = item.getUri();
                    mArrayUri.add(uri);
                    // Get the cursor
                    Cursor cursor = getActivity().getContentResolver().query(uri, filePathColumn, null, null, null);
                    // Move to first row
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    imageEncoded = cursor.getString(columnIndex);
                    arrayList_imageString_aws.add(imageEncoded);
                    cursor.close();
                }
                Log.v("LOG_TAG", "Selected Images" + mArrayUri.size());
            }
        }
        if(mArrayUri.size() > 0){
            uploadFileToServer();
        }
    }

    /**
     * Returns the text after the last dot, in upper case: "photo.jpg" gives "JPG". With no dot,
     * lastIndexOf gives -1 and the whole name is returned in upper case.
     */
    public String getFileExtension(String fileName) {
        return fileName.substring(fileName.lastIndexOf(".") + 1).toUpperCase();
    }

    private void onSelectFromGalleryResult(Intent data) {
        if (data != null) {
            try {
                // The picked image is decoded into bm and then the same URI is sent to the
                // cropper. An IOException while decoding skips the crop.
                bm = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData());
                openUCropper(data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * The progress UI is reset before each upload. A new AsyncTask is made every time because an
     * AsyncTask instance can execute only once.
     */
    public void uploadFileToServer(){
        uploadPercentageTv.setText("0");
        uploadProgress.setProgress(0);
        fileUploadLayout.setVisibility(View.VISIBLE);
        UploadingFile uploadingFiles = new UploadingFile();
        uploadingFiles.execute();
    }


    /**
     * Casts the host to AddProductActivity and passes back product, in service mode as well as
     * product mode.
     */
    public  void  dismissActivity(){
        ((AddProductActivity)getActivity()).sendProductBack(product);
    }

    /**
     * Converts the Gson form of product into a JSONObject and posts it with addProduct. The loader
     * stays up until either callback runs. On success the host is handed the product and the
     * server's "message" is shown; on failure only the loader is dismissed, so the form stays as
     * it was for another try.
     */
    public  void sendProductInfoToServer(){
        customLoader=new CustomLoader(getActivity(),getActivity().getResources().getString(R.string.adding_product));
        customLoader.show();
        try {
            JSONObject jsonBody = new JSONObject(new Gson().toJson(product));
            System.out.println(jsonBody);
            ApiService.getInstance().addProduct(jsonBody, new BasicResponseCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    customLoader.dismiss();
                    try {
                        dismissActivity();
                        displaySnackBarUtil(response.getString("message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(Exception e) {
                    customLoader.dismiss();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Same flow as sendProductInfoToServer, using service and addService.
     */
    public  void sendServiceInfoToServer(){
        customLoader=new CustomLoader(getActivity(),getActivity().getResources().getString(R.string.adding_service));
        customLoader.show();
        try {
            JSONObject jsonBody = new JSONObject(new Gson().toJson(service));
            ApiService.getInstance().addService(jsonBody, new BasicResponseCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    customLoader.dismiss();
                    try {
                        dismissActivity();
                        displaySnackBarUtil(response.getString("message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(Exception e) {
                    customLoader.dismiss();

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Same flow as sendProductInfoToServer, but calls updateProduct for a listing opened in edit
     * mode.
     */
    public  void updateProductInfoToServer(){
        customLoader=new CustomLoader(getActivity(),getActivity().getResources().getString(R.string.adding_product));
        customLoader.show();
        try {
            JSONObject jsonBody = new JSONObject(new Gson().toJson(product));
            System.out.println(jsonBody);
            ApiService.getInstance().updateProduct(jsonBody, new BasicResponseCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    customLoader.dismiss();
                    try {
                        dismissActivity();
                        displaySnackBarUtil(response.getString("message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(Exception e) {
                    customLoader.dismiss();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Same flow as sendProductInfoToServer, but posts service through updateService for edit mode.
     */
    public  void updateServiceInfoToServer(){
        customLoader=new CustomLoader(getActivity(),getActivity().getResources().getString(R.string.adding_service));
        customLoader.show();
        try {
            JSONObject jsonBody = new JSONObject(new Gson().toJson(service));
            ApiService.getInstance().updateService(jsonBody, new BasicResponseCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    customLoader.dismiss();
                    try {
                        dismissActivity();
                        displaySnackBarUtil(response.getString("message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(Exception e) {
                    customLoader.dismiss();

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }




    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        // Because EditText extends TextView, an EditText error passes both checks, and the second
        // setError, whose icon is 30 px wide, is the one left showing. Views that are not
        // TextViews get the message in a snackbar.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getContext());

            // Display error messages ;)
            if (view instanceof EditText) {
                Drawable drawable;
                drawable = getContext().getResources().getDrawable(R.drawable.error_icon);
                // Rect(-10, 5, 10, 70) makes the error icon 20 px wide and 65 px tall.
                drawable.setBounds(new Rect(-10, 5, 10, 70));
                ((EditText) view).setError(message, drawable);
            }
            if (view instanceof TextView) {
                Drawable drawable;
                drawable = getContext().getResources().getDrawable(R.drawable.error_icon);
                drawable.setBounds(new Rect(-10, 5, 20, 70));
                ((TextView) view).setError(message, drawable);
            } else {
                displaySnackBarUtil(message);
            }

        }

    }

    /**
     * Method to call
     * Add Price and product info
     */
    @Override
    public void onValidationSucceeded() {
        // Images are required in addition to the field annotations; an empty filestoserver shows a
        // prompt and nothing is sent.
        if(filestoserver.size()==0){
            displaySnackBarUtil(getResources().getString(R.string.add_image));
        }else {
            onfinishclicked();

        }
    }

        /**
         * Copies the form into the selected model and chooses update or add from the edit flag.
         * The currency is written only when one was picked in this session, so an edited record
         * keeps its stored currency otherwise. Only the service model also receives the user ID
         * and user type from PrefManager.
         */
        public  void  onfinishclicked(){
            if (isProduct){
                if (currencyName != null) product.setCurrencyType(currencyName);
                product.setProductCost(Double.parseDouble(enteredPrice.getText().toString()));
                product.setProductName(productNameInput.getText().toString());
                product.setProductDescription(productShortDescInput.getText().toString());
                product.setProductSpecification(productSpecificationsInput.getText().toString());
                product.setProductImage(filestoserver);

                if (isProductEdit){
                    updateProductInfoToServer();
                }else {
                    sendProductInfoToServer();
                }
            }else{
                if (currencyName != null) service.setCurrencyType(currencyName);
                // @Pattern lets only text that Double.parseDouble accepts reach this point.
                service.setServiceCost(Double.parseDouble(enteredPrice.getText().toString()));
                service.setServiceName(productNameInput.getText().toString());
                service.setServiceDescription(productShortDescInput.getText().toString());
                service.setServiceSpecification(productSpecificationsInput.getText().toString());
                service.setServiceImages(filestoserver);
                service.setUserID(prefManager.getUserid());
                service.setTypeof_user(prefManager.getUserType());
                if (isServiceEdit){
                    updateServiceInfoToServer();
                }else {
                    sendServiceInfoToServer();
                }
            }

        }




    @Override
    public void countriesClicked(ArrayList<CountryName> countryNames) {

    }

    @Override
    public void countryofresidenceNextClicked(CountryName selectedcountry) {

    }

    @Override
    public void nationalityNextClicked(Country country) {

    }

    @Override
    public void cityNextClicked(City city) {

    }

    @Override
    public void AnualincomeNextClicked(Anualincome selectedanualincome) {

    }

    @Override
    public void EmprangeNextClicked(Emprange selectedemprange) {

    }

    @Override
    public void experiencenextClicked(Experience selectedexperience) {

    }

    @Override
    public void hobbiesClicked(ArrayList<HobbyName> selectedhoobbies) {

    }

    @Override
    public void currencyNextClicked(CurrencyName currencyName) {
      // The currency ID is kept so the dialog can be reopened with it; the name goes into both the
      // field and currencyName, which onfinishclicked writes to the model.
      this.selectedcurrency=currencyName;
        currencyId=selectedcurrency.getCurrencyID();
        currencySymbol=selectedcurrency.getCurrencysymbol();
        currencySearchInput.setText(currencyName.getCurrencyname());
        this.currencyName=currencyName.getCurrencyname();
        currencySearchInput.setError(null);
    }

    @Override
    public void languageNextClicked(ArrayList<LanguageName> language_list) {

    }

    @Override
    public void occupationNextClicked(Occupation selectedoccupation) {

    }

    @Override
    public void industryNextClicked(Industry selectedindustry) {

    }

    @Override
    public void skillnextClicked(ArrayList<SkillName> selectedskill) {

    }



    @Override
    public void workGalleryImageSingleClickToShow(String url) {
        loadPhoto(url);
    }

    /**
     * Shows the URL full screen in a zoomable TouchImageView loaded by Glide, with the avatar as
     * placeholder while it loads. The dialog closes from its close button or, being cancelable,
     * with Back.
     */
    private void loadPhoto(String imageUrl) {
        final Dialog nagDialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar);
        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nagDialog.setCancelable(true);
        nagDialog.setContentView(R.layout.custom_fullimage_dialog);
        ImageButton btnClose = (ImageButton) nagDialog.findViewById(R.id.close_btn);
        TouchImageView ivPreview = (TouchImageView) nagDialog.findViewById(R.id.fullimage);

        GlideApp.with(getContext())
                .load(imageUrl)
                .placeholder(getResources().getDrawable(R.drawable.avatar))
                .into(ivPreview);


        btnClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                nagDialog.dismiss();
            }
        });
        nagDialog.show();

    }


    @Override
    public void ImageItemDeleteClicked(int position) {
        // Removes every strip entry whose URL equals the tapped one. Each removal is made at the
        // same index in filestoserver to keep the two lists aligned, and the adapter is notified.
        workgallery = productImagesArrayList.get(position);
        for (int i = 0; i < productImagesArrayList.size(); i++) {
            if (workgallery.getUser_Galaryphotolist().equals(productImagesArrayList.get(i).getUser_Galaryphotolist())) {
                productImagesArrayList.remove(i);
                filestoserver.remove(i);
                editWorkgalleryAdapter.notifyItemRemoved(i);

                // The S3 delete is a blocking network call, so it runs on its own thread. The
                // object key is the text after the last '/', for example ".../abc_photo.png" gives
                // "abc_photo.png".
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String url = workgallery.getUser_Galaryphotolist();
                        s3.deleteObject(new DeleteObjectRequest("example-bucket", url.substring(url.lastIndexOf('/') + 1)));
                    }
                }).start();
                displaySnackBarUtil(getString(R.string.Deleted_image_successfully));
            }
        }
    }

    public void checkEmptyWorkGallery() {
    }


    /**
     * Runs the copy and the upload start off the main thread. doInBackground returns null on
     * success or the exception text on failure, and onPostExecute treats any non-null result as
     * failure. On success the dialog and upload layout stay up until the transfer listener reports
     * progress, completion or error.
     */
    class UploadingFile extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            dialog = new ProgressDialog(getActivity());
            dialog.setMessage("Please wait...");
            dialog.show();

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Only the failure case is handled here, because a successful start is finished later
            // by the transfer listener.
            if (s != null) {
                if (dialog.isShowing())
                    dialog.dismiss();
                fileUploadLayout.setVisibility(View.GONE);
                displaySnackBarUtil(getString(R.string.image_upload_failed));
            }
        }

        @Override
        protected String doInBackground(String... strings) {


            try {
                // A null destinationUri or any I/O error ends up in this catch and becomes a
                // failure result.
                copyFileToDownloads(destinationUri);
            } catch (Exception e) {
                e.printStackTrace();
                return e.toString();
            }

            return null;
        }


        /**
         * Method to copy image to the public downloads directory and upload the copy
         */
        private void copyFileToDownloads(Uri selectedMediaUri) throws Exception {

            String downloadsDirectoryPath = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
            ).getAbsolutePath();

            // The name is the current time in milliseconds, an underscore and the URI's last
            // segment, for example <millis>_selectedImage.png. The timestamp keeps each copy
            // distinct although every crop has the same name.
            String filename = String.format("%d_%s", Calendar.getInstance().getTimeInMillis(), selectedMediaUri.getLastPathSegment());

            File destinationFile = new File(downloadsDirectoryPath, filename);
            // getPath works here because the crop output was built with Uri.fromFile, so it is a
            // plain file path.
            FileInputStream fis = new FileInputStream(new File(selectedMediaUri.getPath()));
            FileOutputStream fos = new FileOutputStream(destinationFile);


            FileChannel src = fis.getChannel();
            FileChannel dst = fos.getChannel();
            // transferTo copies from position 0 for the whole source size in one call; both
            // streams are closed only after the copy.
            src.transferTo(0, src.size(), dst);
            fis.close();
            fos.close();

            this.upload(destinationFile);


        }


        /**
         * Method to upload file to aws server
         */
        private void upload(File file) {


            // The random UUID prefix gives each upload a different object key.
            String file_to_send = UUID.randomUUID().toString() + file.getName();
            file_to_send_aws = file_to_send;
            douploadtoawsserver(file, file_to_send);
        }

        /**
         * Credentials, client and TransferUtility are built again for each upload, and then the
         * listener is attached. The upload call returns at once; progress and completion arrive
         * through the listener.
         */
        public void douploadtoawsserver(File file, String file_to_send) {
            credentialsProvider();
            setTransferUtility();
            TransferObserver observer = transferUtility.upload("example-bucket", file_to_send, file);
            transferObserverListener(observer);
        }



        public void setTransferUtility() {
            transferUtility = new TransferUtility(s3, getActivity());
        }

        public void setAmazonS3Client(CognitoCachingCredentialsProvider credentialsProvider) {

            // Create an S3 client
            s3 = AmazonRelated.s3Client(credentialsProvider);

            // The region must match the s3.ap-south-1 host used to build the public URL in the
            // completion listener.
            s3.setRegion(Region.getRegion(Regions.AP_SOUTH_1));


        }


        /**
         * A Cognito caching provider for the configured identity pool in AP_SOUTH_1 supplies the
         * S3 client's credentials; setAmazonS3Client then builds the client from it.
         */
        public void credentialsProvider() {

            // Initialize the Amazon Cognito credentials provider

            CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                    getActivity(),
                    "YOUR_IDENTITY_POOL_ID", // Identity pool ID
                    Regions.AP_SOUTH_1 // Region
            );
            setAmazonS3Client(credentialsProvider);


        }

        /**
         * Compresses the bitmap to JPEG at quality 100 into a byte stream, inserts the bitmap into
         * MediaStore under the title "Title" and parses the returned string into a URI.
         */
        public Uri getImageUri(Context inContext, Bitmap inImage) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
            return Uri.parse(path);
        }

        /**
         * Posts the change through runOnUiThread, because view changes must happen on the UI
         * thread.
         */
        public void hideFileUploadLayout(){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fileUploadLayout.setVisibility(View.GONE);
                }
            });
        }

        public void setProgress(String progress){

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });

        }

        /**
         * Queries every column of the URI and reads the DATA column from the first row.
         */
        public String getRealPathFromURI(Uri contentUri) {

            Context context = getActivity();
            ContentResolver cr = context.getContentResolver();
            Cursor cursor = cr.query(contentUri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
            }

            int column_index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);

            return cursor.getString(column_index);
        }


        public void transferObserverListener(final TransferObserver transferObserver) {

            transferObserver.setTransferListener(new TransferListener() {

                @Override
                public void onStateChanged(int id, TransferState state) {
                    System.out.println("onStateChanged");


                    // The state is compared by its name. On COMPLETED the full URL is the S3 base
                    // URL plus the key stored by upload, and it goes into both filestoserver and
                    // the staging list.
                    if (String.valueOf(state).equals("COMPLETED")){

                        filepathfromaws = "https://s3.ap-south-1.amazonaws.com/example-bucket/" + file_to_send_aws;
                        hideFileUploadLayout();
                        file_to_send_aws=filepathfromaws;
                        filepathfromawslist.add(file_to_send_aws);
                        filestoserver.add(file_to_send_aws);

                        // Each staged URL becomes a strip entry. Only the last index is announced
                        // to the adapter, which matches the normal case of one staged URL per
                        // completion.
                        for (int i = 0; i < filepathfromawslist.size(); i++) {
                            Workgallery workgallery=new Workgallery();
                            workgallery.setUser_Galaryphotolist(filepathfromawslist.get(i));
                            productImagesArrayList.add(workgallery);
                        }
                        editWorkgalleryAdapter.notifyItemInserted(productImagesArrayList.size() - 1);
                        destination = null;
                        filepathfromawslist.clear();
                        productImagesRecyclerView.setVisibility(View.VISIBLE);

                    }





                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    // Multiplying the longs before dividing keeps the precision: 512000 of 1024000
                    // bytes gives 512000 * 100 / 1024000 = 50. The wait dialog closes once this
                    // reaches 100.
                    int percentage = (int) (bytesCurrent * 100 / bytesTotal);
                    System.out.println("onProgressChanged " + percentage);
                    LoggerHelper.e("status","percentage"+bytesCurrent);
                    setProgress(String.valueOf(percentage));
                    if (percentage == 100) {
                        if (dialog.isShowing())
                            dialog.dismiss();
                    }
                }

                @Override
                public void onError(int id, Exception ex) {
                    // A failed transfer closes the dialog, hides the progress layout and shows the
                    // failure message; the image lists are left unchanged.
                    if (dialog.isShowing())
                        dialog.dismiss();
                    hideFileUploadLayout();
                    displaySnackBarUtil(getString(R.string.image_upload_failed));
                }

            });
        }

    }






}
