/*
 * Collects a new offer on one screen: a name, a description, a value that is either a percentage
 * or an amount, a referral count taken from a preset button or a custom field, and one or more
 * images. An image comes from the camera or the gallery, is cropped to 3:2 with UCrop, and is then
 * copied into Downloads by the inner AsyncTask. From there it is uploaded to an S3 bucket, and
 * each completed upload's public URL is added to filestoserver and to the gallery strip. Next runs
 * Saripaar validation, then the range checks in onValidationSucceeded, then finishClicked, which
 * turns an OfferCreate into JSON and starts OfferClaimActivity. The s3 client and transferUtility
 * fields are built by the inner class but shared with the delete handler, and the selection flags
 * are shared by the click handlers and the validation code.
 */
package com.alranix.citizenchat.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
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
import com.amazonaws.services.s3.model.DeleteObjectRequest;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.EditImageAdapter;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.OfferCreate;
import com.alranix.citizenchat.models.Workgallery;
import com.alranix.citizenchat.utils.AmazonRelated;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.utils.TouchImageView;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The adapter calls back into workGalleryImageSingleClickToShow and ImageItemDeleteClicked, and
 * the validator reports into onValidationFailed or onValidationSucceeded.
 */
public class NewOfferPage extends AppCompatActivity implements Validator.ValidationListener,
        EditImageAdapter.ImageClickListener {
    /**
     * Fields marked NotEmpty are checked by validator.validate(), and an empty one is reported
     * through onValidationFailed before any range check runs.
     */
    @NotEmpty
    @BindView(R.id.txtOfferName)
    EditText txtOfferName;
    @NotEmpty
    @BindView(R.id.txtOfferDesc)
    EditText txtOfferDesc;
    /**
     * Holds the offer value, which finishClicked reads as a double; a value above 100 is only an
     * error while percentage mode is on.
     */
    @NotEmpty
    @BindView(R.id.txtProfress)
    EditText txtProfress;
    /**
     * peroffClicked and amtoffClicked always set these two flags to opposite values, and the
     * screen starts in percentage mode.
     */
    Boolean isPercentageOff=true;
    Boolean isAmountOff=false;
    /**
     * When true, the referral count comes from customNumber; otherwise it comes from
     * customNumberButtonSelected.
     */
    Boolean isCustomNumberTyped=false;
    /**
     * Displayed text of the last preset button tapped; onCreate sets it to offten's label, so it
     * has a value before any tap.
     */
    String customNumberButtonSelected;
    @BindView(R.id.newofferfirstConstraint)
    ConstraintLayout newofferfirstConstraint;
    @BindView(R.id.peroff)
    TextView peroff;
    @BindView(R.id.amtoff)
    TextView amtoff;
    @BindView(R.id.offten)
    TextView offten;
    @BindView(R.id.offtwenty)
    TextView offtwenty;
    @BindView(R.id.offthirty)
    TextView offthirty;
    @BindView(R.id.offhundred)
    TextView offhundred;
    @BindView(R.id.offtwohundered)
    TextView offtwohundered;
    @BindView(R.id.offfivehundred)
    TextView offfivehundred;
    @BindView(R.id.customNumber)
    EditText customNumber;
    @BindView(R.id.offerImage)
    ImageView offerImage;
    @BindView(R.id.recycler_view_gallery)
    RecyclerView RecyclerviewWorkGallery;
    @BindView(R.id.file_upload_layout)
    ConstraintLayout fileUploadLayout;
    @BindView(R.id.uploaded_percentage_tv)
    TextView uploadPercentageTv;


    /**
     * Backing list of the gallery adapter; rows are added when an upload completes and removed in
     * ImageItemDeleteClicked.
     */
    ArrayList<Workgallery> workGaleeryImageArrayList;
    /**
     * Full S3 URLs of the uploaded images, kept in the same order as workGaleeryImageArrayList
     * because both are appended together and removed at the same index; while it is empty the
     * offer cannot be finished.
     */
    ArrayList<String> filestoserver = new ArrayList<>();
    /**
     * Scratch list that is cleared before and after each upload, so the completion loop copies at
     * most the one URL just uploaded into the gallery.
     */
    ArrayList<String> filepathfromawslist = new ArrayList<>();
    EditImageAdapter editWorkgalleryAdapter;
    Workgallery workgallery;
    ArrayList<Uri> mArrayUri = new ArrayList<Uri>();
    /**
     * Request codes matched in onActivityResult to route camera and gallery results.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1, SELECT_VIDEO = 2;
    Bitmap bm = null;
    /**
     * FileProvider URI the camera app writes into; onCaptureImageResult uses it as the crop source
     * because the camera result intent is not read.
     */
    Uri imageUri;
    /**
     * Output location of the last crop, read by the background task when it copies the file.
     */
    Uri destinationUri=null;
    Validator validator;
    File destination;
    /**
     * Built by UploadingFile.credentialsProvider and setTransferUtility; the delete thread also
     * uses s3, which is why onCreate builds the client before any upload.
     */
    TransferUtility transferUtility;
    AmazonS3 s3;

    /**
     * Request code matched in onRequestPermissionsResult.
     */
    public static final int PERMISSIONS_MULTIPLE_REQUEST = 123;
    private String userChoosenTask;
    SnackBarUtil snackBarUtil;
    /**
     * Set to the object key by upload(), then replaced with the full URL once the transfer
     * completes.
     */
    String file_to_send_aws;
    /**
     * URL of the most recently completed upload, passed as the main offer image in finishClicked.
     */
    String filepathfromaws=null;
    AmazonRelated amazonRelated;
    @BindView(R.id.upload_progress)
    RoundCornerProgressBar uploadProgress;
    private final int PICK_IMAGE_MULTIPLE = 4;
    private ProgressDialog dialog2;
    private PrefManager prefManager;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Must run before setContentView so that the inflated layout takes its strings from the
        // selected locale.
        applyLanguage();
        // Only the exact value "on" selects night mode; any other stored value gives day mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_new_offer_page);
        // Binding must come before unSelectAll, offTenClicked and setupUI, since all of them touch
        // bound views.
        ButterKnife.bind(this);
        // Saripaar scans this activity's annotated fields and reports results to the listener set
        // on the next line.
        validator = new Validator(this);
        validator.setValidationListener(this);
        workGaleeryImageArrayList = new ArrayList<>();
        // An empty array makes updateWorkGalleryList create the adapter and layout manager with no
        // rows, so later notifyItemInserted calls have an adapter to notify.
        JSONArray gallaryImages = new JSONArray();
        updateWorkGalleryList(gallaryImages);
        unSelectAll();
        // Makes the first preset the default referral source and hides the custom field.
        offTenClicked();
        setupUI(newofferfirstConstraint);
        // This instance is never executed; it only builds the S3 client so that deleting an image
        // works before any upload in this session.
        UploadingFile uploadingFile = new UploadingFile();
        uploadingFile.credentialsProvider();
        txtProfress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Live feedback while typing: an empty field shows "field required", and a number
                // above 100 is flagged only in percentage mode. Text that is not a number parses
                // to 0, so it gets no error here.
                if(!String.valueOf(txtProfress.getText()).isEmpty()){
                    if (parseValueOrZero(String.valueOf(txtProfress.getText())) > 100) {
                        if (isPercentageOff) {
                            Drawable img = getResources().getDrawable(R.drawable.error_icon);
                            img.setBounds(new Rect(-10, 3, 26, 50));
                            txtProfress.setError(getResources().getString(R.string.enter_lessthan_hundred), img);
                        }
                    }
                } else {
                    Drawable img = getResources().getDrawable(R.drawable.error_icon);
                    img.setBounds(new Rect(-10, 3, 26, 50));
                    txtProfress.setError(getResources().getString(R.string.fieldrequired), img);
                }

            }
        });
        customNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same live check for the custom referral count, with the over-100 error shown
                // only in custom mode; at submit time onValidationSucceeded checks the lower bound
                // instead.
                if(!String.valueOf(customNumber.getText()).isEmpty()){
                    if (parseValueOrZero(String.valueOf(customNumber.getText())) > 100) {
                        if (isCustomNumberTyped) {
                            Drawable img = getResources().getDrawable(R.drawable.error_icon);
                            img.setBounds(new Rect(-10, 3, 26, 50));
                            customNumber.setError(getResources().getString(R.string.enter_lessthan_hundred), img);
                        }
                    }
                }else{
                    Drawable img = getResources().getDrawable(R.drawable.error_icon);
                    img.setBounds(new Rect(-10, 3, 26, 50));
                    customNumber.setError(getResources().getString(R.string.fieldrequired), img);
                }

            }
        });


    }

    /**
     * Turns text into a double and falls back to 0 on a parse failure; for example "12.5" gives
     * 12.5 and "12a" gives 0, which passes the callers' over-100 tests.
     */
    private double parseValueOrZero(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The message goes to a new SnackBarUtil anchored on the root layout, and that instance is
     * kept in snackBarUtil.
     */
    private void displaySnackBarUtil(String msg) {
        snackBarUtil=new SnackBarUtil(NewOfferPage.this,newofferfirstConstraint,msg);

    }


    /**
     * Tapping the custom field makes it the referral source and greys out every preset.
     */
    @OnClick(R.id.customNumber)
    public void addCustomNumber() {
        isCustomNumberTyped = true;
        customNumber.setVisibility(View.VISIBLE);
        unSelectAll();
    }

    /**
     * Each preset handler follows the same steps: leave custom mode, hide the custom field, grey
     * all presets, highlight this one, and store its displayed text unchanged as the referral
     * count.
     */
    @OnClick(R.id.offten)
    public void offTenClicked() {
        isCustomNumberTyped = false;
        customNumber.setVisibility(View.GONE);
        unSelectAll();
        offten.setBackground(getResources().getDrawable(R.drawable.rect_button_blue_border));
        offten.setTextColor(getResources().getColor(R.color.offers_text_color));
        customNumberButtonSelected = offten.getText().toString();

    }

    @OnClick(R.id.offtwenty)
    public void offtwentyClicked() {
        isCustomNumberTyped = false;
        customNumber.setVisibility(View.GONE);
        unSelectAll();
        offtwenty.setBackground(getResources().getDrawable(R.drawable.rect_button_blue_border));
        offtwenty.setTextColor(getResources().getColor(R.color.offers_text_color));
        customNumberButtonSelected = offtwenty.getText().toString();

    }

    @OnClick(R.id.offthirty)
    public void offthirtyClicked() {
        isCustomNumberTyped = false;
        customNumber.setVisibility(View.GONE);
        unSelectAll();
        offthirty.setBackground(getResources().getDrawable(R.drawable.rect_button_blue_border));
        offthirty.setTextColor(getResources().getColor(R.color.offers_text_color));
        customNumberButtonSelected = offthirty.getText().toString();

    }
    /**
     * Rebuilds the gallery from a JSON array of URL strings. An element that is not a String
     * throws ClassCastException, which the JSONException catch does not handle.
     */
    public void updateWorkGalleryList(JSONArray galleryImages) {
        try {
            workGaleeryImageArrayList.clear();
            for (int i = 0; i < galleryImages.length(); i++) {
                Workgallery workgallery = new Workgallery();
                workgallery.setUser_Galaryphotolist((String) galleryImages.get(i));
                workGaleeryImageArrayList.add(workgallery);
            }

            // A new adapter is created on every call, with this activity as both the context and
            // the click listener.
            editWorkgalleryAdapter = new EditImageAdapter(workGaleeryImageArrayList, this, this);
            RecyclerviewWorkGallery.setHasFixedSize(true);
            // Images are shown as a horizontal strip.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            RecyclerviewWorkGallery.setLayoutManager(mLayoutManager);
            RecyclerviewWorkGallery.setItemAnimator(new DefaultItemAnimator());
            RecyclerviewWorkGallery.setAdapter(editWorkgalleryAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.offhundred)
    public void offhundredClicked() {
        isCustomNumberTyped = false;
        customNumber.setVisibility(View.GONE);
        unSelectAll();
        offhundred.setBackground(getResources().getDrawable(R.drawable.rect_button_blue_border));
        offhundred.setTextColor(getResources().getColor(R.color.offers_text_color));
        customNumberButtonSelected = offhundred.getText().toString();

    }

    @OnClick(R.id.offtwohundered)
    public void offtwohunderedClicked() {
        isCustomNumberTyped = false;
        customNumber.setVisibility(View.GONE);
        unSelectAll();
        offtwohundered.setBackground(getResources().getDrawable(R.drawable.rect_button_blue_border));
        offtwohundered.setTextColor(getResources().getColor(R.color.offers_text_color));
        customNumberButtonSelected = offtwohundered.getText().toString();

    }

    @OnClick(R.id.offfivehundred)
    public void offfivehundredClicked() {
        isCustomNumberTyped = false;
        customNumber.setVisibility(View.GONE);
        unSelectAll();
        offfivehundred.setBackground(getResources().getDrawable(R.drawable.rect_button_blue_border));
        offfivehundred.setTextColor(getResources().getColor(R.color.offers_text_color));
        customNumberButtonSelected = offfivehundred.getText().toString();

    }

    /**
     * Uses the default back behaviour, the same as the system back key.
     */
    @OnClick(R.id.back_btn)
    public void backpressed() {
        super.onBackPressed();
    }

    /**
     * Resets all six presets to a grey border and date_bg text; the custom field is left
     * unchanged.
     */
    public void unSelectAll() {
        offten.setBackground(getResources().getDrawable(R.drawable.rect_button_grey_border));
        offtwenty.setBackground(getResources().getDrawable(R.drawable.rect_button_grey_border));
        offthirty.setBackground(getResources().getDrawable(R.drawable.rect_button_grey_border));
        offhundred.setBackground(getResources().getDrawable(R.drawable.rect_button_grey_border));
        offtwohundered.setBackground(getResources().getDrawable(R.drawable.rect_button_grey_border));
        offfivehundred.setBackground(getResources().getDrawable(R.drawable.rect_button_grey_border));
        offten.setTextColor(getResources().getColor(R.color.date_bg));
        offtwenty.setTextColor(getResources().getColor(R.color.date_bg));
        offthirty.setTextColor(getResources().getColor(R.color.date_bg));
        offhundred.setTextColor(getResources().getColor(R.color.date_bg));
        offtwohundered.setTextColor(getResources().getColor(R.color.date_bg));
        offfivehundred.setTextColor(getResources().getColor(R.color.date_bg));
    }

    /**
     * Highlights percentage mode and greys amount mode; this flag decides whether the over-100
     * check applies.
     */
    @OnClick(R.id.peroff)
    public void peroffClicked() {
        amtoff.setBackground(getResources().getDrawable(R.drawable.rect_button_grey_border));
        peroff.setBackground(getResources().getDrawable(R.drawable.rect_button_blue_border));
        peroff.setTextColor(getResources().getColor(R.color.offers_text_color));
        amtoff.setTextColor(getResources().getColor(R.color.date_bg));
        isPercentageOff=true;
        isAmountOff=false;
    }

    @OnClick(R.id.amtoff)
    public void amtoffClicked() {
        peroff.setBackground(getResources().getDrawable(R.drawable.rect_button_grey_border));
        amtoff.setBackground(getResources().getDrawable(R.drawable.rect_button_blue_border));
        amtoff.setTextColor(getResources().getColor(R.color.offers_text_color));
        peroff.setTextColor(getResources().getColor(R.color.date_bg));
        isPercentageOff=false;
        isAmountOff=true;
    }

    @OnClick(R.id.next)
    public void nextclicked() {
        // The outcome arrives through onValidationFailed or onValidationSucceeded.
        validator.validate();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error is placed on its own field. EditText is tested first even though it is a
        // TextView too, and views that are not text views show the message in a snackbar.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getApplicationContext());
            // Display error messages
            if (view instanceof EditText) {
                Drawable img = getResources().getDrawable(R.drawable.error_icon);
                img.setBounds(new Rect(-10, 3, 26, 50));
                ((EditText) view).setError(message, img);
            }else if(view instanceof TextView){
                Drawable img = getResources().getDrawable(R.drawable.error_icon);
                img.setBounds(new Rect(-10, 3, 26, 50));
                ((TextView) view).setError(message, img);
            } else {
                displaySnackBarUtil(message);
            }
        }
    }

    /**
     * The checks run as a chain: at least one uploaded image, then the value range (percentage
     * mode only), then the custom count. For example, amount mode with one image and a preset
     * gives imageAdded and isProgressLessthanZero true, so isSizeOf is true and the offer is
     * finished. Percentage mode with "150" sets an error and stops.
     */
    @Override
    public void onValidationSucceeded() {
        Boolean isSizeOf=false,isProgressLessthanZero=false,imageAdded=false;
        if(filestoserver.size()==0){
            imageAdded=false;
            displaySnackBarUtil(getResources().getString(R.string.offer_img_upload_label));
        }else{
          imageAdded=true;
        }
        // Starts out equal to imageAdded, so in amount mode this stage passes whenever an image
        // exists; an empty value was already caught by NotEmpty.
        isProgressLessthanZero=imageAdded;
        if (isPercentageOff) {
            if (imageAdded) {
                if(!String.valueOf(txtProfress.getText()).isEmpty()){
                    if (parseValueOrZero(String.valueOf(txtProfress.getText())) > 100) {
                        Drawable img = getResources().getDrawable(R.drawable.error_icon);
                        img.setBounds(new Rect(-10, 3, 26, 50));
                        txtProfress.setError(getResources().getString(R.string.enter_lessthan_hundred), img);
                        isProgressLessthanZero=false;
                    }else{
                        isProgressLessthanZero=true;
                    }
                }else {
                    Drawable img = getResources().getDrawable(R.drawable.error_icon);
                    img.setBounds(new Rect(-10, 3, 26, 50));
                    txtProfress.setError(getResources().getString(R.string.fieldrequired), img);
                    isProgressLessthanZero=false;
                }
            }

        }
        // In custom mode the count must be at least 1; for example "0.5" and "abc" (which parses
        // to 0) both get the greaterthanzero error.
        if(isCustomNumberTyped){
            if (isProgressLessthanZero && imageAdded) {
                if(!String.valueOf(customNumber.getText()).isEmpty()){
                    if (parseValueOrZero(String.valueOf(customNumber.getText())) <1) {
                        Drawable img = getResources().getDrawable(R.drawable.error_icon);
                        img.setBounds(new Rect(-10, 3, 26, 50));
                        customNumber.setError(getResources().getString(R.string.greaterthanzero), img);
                    }else {
                        isSizeOf=true;
                    }
                }else{
                    Drawable img = getResources().getDrawable(R.drawable.error_icon);
                    img.setBounds(new Rect(-10, 3, 26, 50));
                    customNumber.setError(getResources().getString(R.string.fieldrequired), img);
                }
            }
        }else{
            // With a preset selected, its label passes through without a numeric check.
            isSizeOf=isProgressLessthanZero;
        }
        if(isSizeOf){
            finishClicked();
        }


    }

    /**
     * Packs the form into an OfferCreate and sends it as JSON in the "offerCreateObj" extra; this
     * activity is not finished, so it stays on the back stack.
     */
    public void finishClicked(){
        OfferCreate offerCreate = new OfferCreate();
        offerCreate.setOfferName(txtOfferName.getText().toString());
        offerCreate.setOfferDescription(txtOfferDesc.getText().toString());
        offerCreate.setOfferImageList(filestoserver);
        // Uses the same parse rule as validation, so text that is not a number is stored as 0.
        offerCreate.setOfferValue(parseValueOrZero(txtProfress.getText().toString()));
        offerCreate.setPercentageOffer(isPercentageOff);
        offerCreate.setAmountOffer(isAmountOff);
        offerCreate.setOfferImage(filepathfromaws);
        // The referral count is stored as the raw text, either from the custom field or from the
        // selected preset's label.
        if (isCustomNumberTyped) {
            offerCreate.setOfferNumOfReferrals(customNumber.getText().toString());
        } else {
            offerCreate.setOfferNumOfReferrals(customNumberButtonSelected);
        }
        Gson gson=new Gson();
        String  offerCreateObj=gson.toJson(offerCreate);
        Intent intent=new Intent(this,OfferClaimActivity.class);
        intent.putExtra("offerCreateObj",offerCreateObj);
        startActivity(intent);

    }

    @OnClick(R.id.offerImage)
    void OfferImageupload() {
        getpermission();
    }
    /**
     * Only the storage permission is checked; when it is missing, camera and storage are requested
     * together and the answer arrives in onRequestPermissionsResult.
     */
    public void getpermission(){
        if (ActivityCompat.checkSelfPermission(NewOfferPage.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(NewOfferPage.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_MULTIPLE_REQUEST);
        } else {
            displaymenu();


        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSIONS_MULTIPLE_REQUEST:
                // Results follow the order of the requested array, with index 0 for camera and
                // index 1 for storage; both must be granted. An empty result, as when the request
                // is cancelled, does nothing.
                if (grantResults.length > 1) {
                    boolean writePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean cameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (writePermission && cameraPermission) {
                        displaymenu();
                    } else {
                        displaySnackBarUtil(getString(R.string.Permission_Denied));
                    }
                }
                break;
        }
    }

    private void displaymenu() {
        // Items are told apart by comparing their localized labels, so the labels here and in
        // onClick must come from the same string resources.
        final CharSequence[] items = {getString(R.string.Take_Photo), getString(R.string.Choose_from_Library), getString(R.string.Cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AlertBuilderTheme);
        builder.setTitle(getString(R.string.Add_Photo));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // When Utilities.checkPermission returns false, the choice is stored in
                // userChoosenTask but nothing is launched from here.
                boolean result = Utilities.checkPermission(NewOfferPage.this);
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

    /**
     * A temp file is created and then deleted so that only its path is reserved for the camera app
     * to write to. If createTemporaryFile returns null, the delete call throws, and the catch
     * shows the SD card message.
     */
    private void cameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File f;

        try {

            f = createTemporaryFile("picture", ".jpg");
            f.delete();
        } catch (Exception e) {
            Log.v("IMAGE_CAPTURE", "Can't create file to take picture!");
            displaySnackBarUtil(getString(R.string.Please_check_SD_card_Image_shot_is_impossible));
            return;
        }
        // The authority is the package name plus ".provider" and has to match a FileProvider
        // declared under that authority.
        imageUri = FileProvider.getUriForFile(NewOfferPage.this,getApplicationContext().getPackageName()+".provider" , f);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Creates the file in a ".temp" folder at the root of external storage, making the folder if
     * needed, and returns null when file creation throws IOException.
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
        }
        return null;
    }

    /**
     * Any image type is accepted through a chooser, and the result comes back under SELECT_FILE.
     */
    public void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }


    /**
     * The crop output is always cacheDir/selectedImage.png, so each crop overwrites the one before
     * it. The ratio is fixed at 3:2 with free-style cropping off, and the result returns under
     * UCrop.REQUEST_CROP.
     */
    public void openUCropper(Uri sourceUri) {
        String destinationFileName = "selectedImage";
        destinationFileName += ".png";

        UCrop.Options options = new UCrop.Options();

        options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        options.setActiveControlsWidgetColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        // 3x2 crop
        options.setFreeStyleCropEnabled(false);
        options.withAspectRatio(3, 2);
        UCrop.of(sourceUri, Uri.fromFile(new File(getCacheDir(), destinationFileName)))
                .withOptions(options)
                .start(NewOfferPage.this);
    }

    /**
     * The intent is ignored because the camera already wrote to imageUri.
     */
    private void onCaptureImageResult(Intent data) {
        openUCropper(imageUri);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled; a cancelled pick, capture or crop is dropped
        // silently. A successful pick or capture leads to a crop, and a successful crop leads to
        // an upload.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_FILE) {
                onSelectFromGalleryResult(data);
            } else if (requestCode == REQUEST_CAMERA) {
                onCaptureImageResult(data);
            } else if (requestCode == UCrop.REQUEST_CROP) {
                destination =null;
                // Clears the scratch list so that the completion loop adds only the image about to
                // be uploaded.
                filepathfromawslist.clear();
                destination =null;
                destinationUri = UCrop.getOutput(data);
                uploadFileToServer();
            } else if (resultCode == UCrop.RESULT_ERROR) {
                final Throwable cropError = UCrop.getError(data);
                LoggerHelper.e("UCROP_ERROR",cropError.toString() );
            }


        }

    }




    /**
     * Decodes the picked image into bm, then crops from the original URI; an IOException during
     * decoding skips the crop.
     */
    @SuppressWarnings("deprecation")
    private void onSelectFromGalleryResult(Intent data) {
        if (data != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                openUCropper(data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets the progress text and bar, then starts the task, which shows a blocking progress
     * dialog.
     */
    public void uploadFileToServer(){
        uploadPercentageTv.setText("0");
        uploadProgress.setProgress(0);
        fileUploadLayout.setVisibility(View.GONE);
        UploadingFile uploadingFile=new UploadingFile();
        uploadingFile.execute();

    }
    /**
     * Posts to the UI thread so it can be called from transfer callbacks that run off the main
     * thread.
     */
    public void setProgress(final String percentage){
        runOnUiThread(new Runnable() {
            @Override public void run() {
                uploadPercentageTv.setText(percentage);
                uploadProgress.setProgress(Float.parseFloat(percentage));

            }
        });

    }
    public void hideFileUploadLayout() {
        runOnUiThread(new Runnable() {
            @Override public void run() {
                fileUploadLayout.setVisibility(View.GONE);
            }
        });

    }


    /**
     * Walks the view tree recursively and gives every view except EditTexts a listener that hides
     * the keyboard on touch; returning false lets the touch go on to normal handling, so clicks
     * still work.
     */
    public void setupUI(View view) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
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

    @Override
    public void workGalleryImageSingleClickToShow(String WorkImagesGallery) {
        loadPhoto(WorkImagesGallery);


    }

    /**
     * Shows the image in a full-screen cancelable dialog, loaded by Glide with the avatar drawable
     * as a placeholder and a close button that dismisses the dialog.
     */
    private void loadPhoto(String photourl) {

        final Dialog nagDialog = new Dialog(NewOfferPage.this, android.R.style.Theme_Black_NoTitleBar);
        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nagDialog.setCancelable(true);
        nagDialog.setContentView(R.layout.custom_fullimage_dialog);
        ImageButton btnClose = (ImageButton) nagDialog.findViewById(R.id.close_btn);
        TouchImageView ivPreview = (TouchImageView) nagDialog.findViewById(R.id.fullimage);
        GlideApp.with(getApplicationContext())
                .load(photourl)
                .placeholder(getResources().getDrawable(R.drawable.avatar))
                .into(ivPreview);

        btnClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                nagDialog.dismiss();
            }
        });
        nagDialog.show();

    }

    /**
     * Every row whose URL matches the tapped row is removed from both lists at the same index, and
     * its S3 object is deleted. The key is the URL text after the last slash, so "a/b/name.png"
     * gives "name.png".
     */
    @Override
    public void ImageItemDeleteClicked(int pos) {
        workgallery =  workGaleeryImageArrayList.get(pos);

        for (int i = 0; i < workGaleeryImageArrayList.size(); i++) {
            if (workgallery.getUser_Galaryphotolist().equals(workGaleeryImageArrayList.get(i).getUser_Galaryphotolist())) {
                workGaleeryImageArrayList.remove(i);
                filestoserver.remove(i);
                editWorkgalleryAdapter.notifyItemRemoved(i);
                // The delete is a network call, so it runs on its own thread; it reads the
                // workgallery field when the thread runs and needs s3 to have been built in
                // onCreate.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String url = workgallery.getUser_Galaryphotolist();
                        s3.deleteObject(new DeleteObjectRequest("example-media-bucket", url.substring(url.lastIndexOf('/') + 1)));
                    }
                });
                thread.start();
                displaySnackBarUtil(getString(R.string.Deleted_image_successfully));

            }
        }

    }
    /**
     * doInBackground copies the cropped file and starts the transfer, returning null on success or
     * the exception text on failure. onPostExecute dismisses the dialog only on failure; on
     * success the dialog is closed by onProgressChanged reaching 100 or by onError.
     */
    class UploadingFile extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog2 = new ProgressDialog(NewOfferPage.this);
            dialog2.setMessage("Please wait...");
            dialog2.show();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result != null && dialog2.isShowing()) {
                dialog2.dismiss();
            }
        }

        @Override
        protected String doInBackground(String... aurl) {
            try {
                copyFileToDownloads(destinationUri);
            }catch (Exception e){
                e.printStackTrace();
                return e.toString();
            }
            return null;
        }
        /**
         * Names the copy "<millis>_<last path segment>", for example "12345_selectedImage.png",
         * copies the whole file through channels, then uploads the copy.
         */
        private void copyFileToDownloads(Uri croppedFileUri) throws Exception {
            String downloadsDirectoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

            String filename = String.format("%d_%s", Calendar.getInstance().getTimeInMillis(), croppedFileUri.getLastPathSegment());

            File saveFile = new File(downloadsDirectoryPath, filename);

            FileInputStream inStream = new FileInputStream(new File(croppedFileUri.getPath()));
            FileOutputStream outStream = new FileOutputStream(saveFile);
            FileChannel inChannel = inStream.getChannel();
            FileChannel outChannel = outStream.getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inStream.close();
            outStream.close();
            upload(saveFile);
        }

        public void setProgress(final String percentage) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    uploadPercentageTv.setText(percentage);
                    uploadProgress.setProgress(Float.parseFloat(percentage));

                }
            });

        }

        /**
         * Writes the bitmap into MediaStore under the title "Title" and returns the URI of the new
         * entry.
         */
        public Uri getImageUri(Context inContext, Bitmap inImage) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            String path = android.provider.MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
            return Uri.parse(path);
        }

        /**
         * Reads the "_data" column of the first row returned for the URI.
         */
        public String getRealPathFromURI(Uri uri) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
            }
            return cursor.getString(cursor.getColumnIndex("_data"));
        }

        /**
         * Builds a new credentials provider, S3 client and TransferUtility before each upload,
         * then starts the upload with file_name as the key and attaches the listener.
         */
        public void douploadtoawsserver(File file, final String file_name) {
            credentialsProvider();
            setTransferUtility();
            transferObserverListener(transferUtility.upload("example-media-bucket", file_name, file));
        }

        /**
         * The region is AP_SOUTH_1, which matches the host in the URL built when a transfer
         * completes.
         */
        public void setAmazonS3Client(CognitoCachingCredentialsProvider credentialsProvider) {

            // Create an S3 client
            s3 = AmazonRelated.s3Client(credentialsProvider);

            // Set the region of your S3 bucket
            s3.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
        }

        /**
         * The Cognito caching provider gets credentials for the identity pool in the same region
         * and then builds the shared S3 client from them.
         */
        public void credentialsProvider() {

            // Initialize the Amazon Cognito credentials provider
            CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                    NewOfferPage.this.getApplicationContext(),
                    "IDENTITY_POOL_ID_PLACEHOLDER", // Identity pool ID
                    Regions.AP_SOUTH_1 // Region
            );

            setAmazonS3Client(credentialsProvider);

        }

        public void setTransferUtility() {

            transferUtility = new TransferUtility(s3, NewOfferPage.this.getApplicationContext());

        }

        public void transferObserverListener(TransferObserver transferObserver) {

            // The transfer state is matched by its name, so only the exact name "COMPLETED" adds
            // the image.
            transferObserver.setTransferListener(new TransferListener() {

                @Override
                public void onStateChanged(int id, TransferState state) {
                    System.out.println("onStateChanged");
                    if (String.valueOf(state).equals("COMPLETED")) {
                        // The public URL is the fixed bucket base plus the key saved by upload().
                        // It goes into filestoserver and the gallery, and only the last adapter
                        // position is reported as inserted.
                        filepathfromaws = "https://s3.ap-south-1.amazonaws.com/example-media-bucket/" + file_to_send_aws;
                        hideFileUploadLayout();
                        file_to_send_aws = filepathfromaws;

                        filepathfromawslist.add(file_to_send_aws);
                        filestoserver.add(file_to_send_aws);
                        // The scratch list holds just the URL added above, so this loop adds one
                        // row.
                        for (int j = 0; j < filepathfromawslist.size(); j++) {
                            Workgallery workgallery = new Workgallery();
                            workgallery.setUser_Galaryphotolist(filepathfromawslist.get(j));
                            workGaleeryImageArrayList.add(workgallery);
                        }

                        editWorkgalleryAdapter.notifyItemInserted(workGaleeryImageArrayList.size() - 1);
                        destination =null;
                        filepathfromawslist.clear();
                        destination =null;
                        hideFileUploadLayout();

                    }

                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    // Integer percent of bytes sent, for example 512 of 2048 bytes gives 25; at
                    // 100 the progress dialog is dismissed.
                    int percentage = (int) (bytesCurrent * 100 / bytesTotal);
                    System.out.println("onProgressChanged " + percentage);
                    LoggerHelper.e("status","percentage"+bytesCurrent);
                    setProgress(String.valueOf(percentage));
                    if(percentage==100 && dialog2.isShowing()){dialog2.dismiss();}


                }

                @Override
                public void onError(int id, Exception ex) {
                    LoggerHelper.e("UPLOAD_ERROR", String.valueOf(ex));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog2 != null && dialog2.isShowing()) {
                                dialog2.dismiss();
                            }
                        }
                    });
                    hideFileUploadLayout();
                }
            });

        }
        /**
         * The key is a random UUID followed by the file name, so repeated uploads of
         * selectedImage.png get different keys. It is kept in file_to_send_aws for the completion
         * callback.
         */
        private void upload(File file) {
            String file_name= UUID.randomUUID().toString()+file.getName();
            file_to_send_aws=file_name;

            douploadtoawsserver(file, file_name);
        }

        /**
         * Uses the same key scheme and upload path as upload().
         */
        private void uploadVideoFile(File file) {
            String file_name = UUID.randomUUID().toString() + file.getName();
            file_to_send_aws = file_name;
            douploadtoawsserver(file, file_name);

        }


    }

    public void uploadedeImage(String awsFilepath) {
    }


    /**
     * Sets the stored language as both the JVM default locale and the resources' locale, so
     * getString calls and inflated layouts use it.
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        // The fresh Configuration built above is replaced here by the resources' own
        // configuration, so only its locale changes and other settings such as density and
        // orientation are kept.
        config = resources.getConfiguration();
        config.locale = locale;

        /* Here we update the locale through one of the resources object */
        resources.updateConfiguration(config, resources.getDisplayMetrics());

    }

}
