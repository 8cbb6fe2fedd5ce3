/*
 * Builds the account screen inside the navigation shell's content area, fills its header from
 * session values, and sends each menu row to its own screen. A profile update payload is prepared
 * once in onCreate. A photo picked through the bottom sheet, by camera or gallery, arrives in
 * onActivityResult, is resized and base64 encoded, added to that payload and sent through
 * ProfileViewModel. manageProfileUpdateResponse then parses the reply, stores the new picture URL
 * and name in the session and redraws the header. Account deletion goes through a confirmation
 * dialog and the same view model, and a confirmed deletion ends in the same logout path as the
 * logout row. The sheet callback keeps the overlay view in step with the sheet: sliding shows and
 * fades the overlay, and collapsing hides it.
 */
package com.alranix.citizenchat.ui.profilesection.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonObject;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.base.activity.Ced_NavigationActivity;
import com.alranix.citizenchat.base.utilapplication.AnalyticsApplication;
import com.alranix.citizenchat.databinding.MagenativeAccountPageBinding;
import com.alranix.citizenchat.ui.addresssection.activity.Ced_AddressBook;
import com.alranix.citizenchat.ui.networkhandlea_activities.Ced_UnAuthorised_RequestError;
import com.alranix.citizenchat.ui.newhomesection.activity.MageNative_HomePageNewTheme;
import com.alranix.citizenchat.ui.notificationactivity.activity.Ced_NotificationList;
import com.alranix.citizenchat.ui.orderssection.activity.Ced_ShowOrder;
import com.alranix.citizenchat.ui.product_compare_section.activity.Ced_CompareList;
import com.alranix.citizenchat.ui.productsection.activity.Ced_MyDownloadableProducts;
import com.alranix.citizenchat.ui.profilesection.viewmodel.ProfileViewModel;
import com.alranix.citizenchat.ui.wishlistsection.activity.Ced_WishListing;
import com.alranix.citizenchat.utils.GlobalValues;

import dagger.hilt.android.AndroidEntryPoint;

import org.json.JSONArray;
import org.json.JSONObject;

/*This activity provides a dashboard to manage account-related settings for the user, including viewing orders, managing addresses, viewing wishlists, and logging out.
 * It integrates with various other activities to provide additional functionalities like notifications, compare list, and downloadable products.
 * The activity also offers functionality to change the user's profile picture through the device's camera or gallery
 */
@AndroidEntryPoint
public class Ced_AccountDashboard extends Ced_NavigationActivity {
    /**
     * Profile update payload, built in onCreate from session values. Name and email are taken
     * again from the session, and each picked image adds or replaces its "profile_picture"
     * member, before upload.
     */
    public JsonObject postParams;
    /**
     * Created in onCreate and scoped to this activity; it serves both the profile update request
     * and the delete request.
     */
    public ProfileViewModel profileViewModel;
    /**
     * Picture URL shown in the header. It starts from the session value and is replaced by the URL
     * in a successful update reply, so manageHeaderViewValue must run after it changes.
     */
    public String profileUrl = "";
    /**
     * Controls the change-photo sheet; each path that launches or cancels a pick collapses it.
     */
    public BottomSheetBehavior<LinearLayout> sheetBehavior;
    public MagenativeAccountPageBinding accountPageBinding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the page into the navigation activity's content container and attaches it, so
        // super.onCreate must run first to provide that container.
        accountPageBinding = (MagenativeAccountPageBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.magenative_account_page, content, true);
        profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        GlobalValues.shimmerEffectID = R.layout.loader;
        // Read before manageHeaderViewValue runs further down, so the first header draw already
        // loads the saved picture.
        profileUrl = session.getUserProfilePicUrl();
        // Each navigation row sets FLAG_ACTIVITY_SINGLE_TOP, so tapping a row whose screen is
        // already on top does not create a second instance, and each uses the same slide
        // animation.
        accountPageBinding.MageNativeEditProfile.setOnClickListener(v -> {
            Intent i = new Intent(getApplicationContext(), Ced_User_Profile.class);
            i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
            overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
        });

        setToolbarTitle(getString(R.string.myaccount));
        setToolBarTitleColor(getResources().getColor(R.color.static_white));
        setToolBarBackgroundColor(getResources().getColor(R.color.static_accent_color));
        setStatusBarColor(getResources().getColor(R.color.static_accent_color));
        setBackButtonColor(getResources().getColor(R.color.static_white));

        // The sheet starts collapsed; showImagePickerOptions, wired to editAndUpdateImage, is the
        // only shown code that sets it to expanded.
        sheetBehavior = BottomSheetBehavior.from(accountPageBinding.changePhoto.changephotoSheet);
        accountPageBinding.editAndUpdateImage.setOnClickListener(v -> showImagePickerOptions());
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Only the collapsed state changes the UI; the other cases just log the
                // transition.
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        Log.e("TAG", "STATE_HIDDEN");
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        Log.e("TAG", "STATE_EXPANDED");
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        Log.e("TAG", "STATE_COLLAPSED");
                        /*If "view" set as visible then set it to gone*/
                        if (accountPageBinding.view.getVisibility() == View.VISIBLE)
                            accountPageBinding.view.setVisibility(View.GONE);
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        Log.e("TAG", "STATE_DRAGGING");
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        Log.e("TAG", "STATE_SETTLING");
                        break;
                    case BottomSheetBehavior.STATE_HALF_EXPANDED:
                        Log.e("TAG", "STATE_HALF_EXPANDED");
                        break;
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // The overlay fades with the sheet: a slideOffset of 0.5 gives half opacity and 1
                // gives full opacity when expanded. It becomes visible on any slide and is hidden
                // again only once the sheet reports STATE_COLLAPSED.
                accountPageBinding.view.setVisibility(View.VISIBLE);
                accountPageBinding.view.setAlpha(slideOffset);
            }
        });

        // Tapping the visible overlay collapses the sheet, and the callback then hides the
        // overlay.
        accountPageBinding.view.setOnClickListener(view -> {
            if (accountPageBinding.view.getVisibility() == View.VISIBLE) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        });

        // Draws the header from the session name, the session email and the profileUrl read above.
        manageHeaderViewValue();
        accountPageBinding.MageNativeMyOrders.setOnClickListener(v -> {
            Intent i = new Intent(getApplicationContext(), Ced_ShowOrder.class);
            i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
            overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
        });
        accountPageBinding.MageNativeMycomparelist.setOnClickListener(v -> {
            Intent i = new Intent(getApplicationContext(), Ced_CompareList.class);
            i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
            overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
        });
        accountPageBinding.MageNativeMyAddressBook.setOnClickListener(v -> {
            Intent i = new Intent(getApplicationContext(), Ced_AddressBook.class);
            i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
            overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
        });
        accountPageBinding.MageNativeMyWishlist.setOnClickListener(v -> {
            Intent i = new Intent(getApplicationContext(), Ced_WishListing.class);
            i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
            overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
        });
        accountPageBinding.MageNativeMyNotifications.setOnClickListener(v -> {
            Intent i = new Intent(getApplicationContext(), Ced_NotificationList.class);
            i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
            overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
        });
        accountPageBinding.MageNativeMyDownloads.setOnClickListener(v -> {
            Intent i = new Intent(getApplicationContext(), Ced_MyDownloadableProducts.class);
            i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
            overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
        });
        // Any exception during logout is caught and printed, and the user stays on this screen.
        accountPageBinding.MageNativeLogout.setOnClickListener(v -> {
            try {
                onLogoutMethod();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        accountPageBinding.mageNativeDeleteCustomer.setOnClickListener(view -> {
            new MaterialAlertDialogBuilder(this, R.style.MaterialDialog)
                    .setTitle(R.string.confirmation)
                    .setIcon(R.mipmap.ic_launcher)
                    .setBackground(ContextCompat.getDrawable(this, R.drawable.material_dialog_bg))
                    .setMessage("" + getResources().getString(R.string.delete_account_msg))
                    .setNegativeButton(getResources().getString(R.string.cancel), (dialog, id) -> {
                        // User cancelled the dialog
                    })
                    .setPositiveButton(getResources().getString(R.string.yes_), (dialog, id) -> {
                        // User confirmed account deletion
                        try {
                            // Separate local payload holding only the customer id; it shadows the
                            // postParams field, which this request leaves untouched.
                            JsonObject postParams = new JsonObject();
                            postParams.addProperty("customer_id", session.getCustomerId());
                            // The reply is observed on each confirmation. SUCCESS is parsed by
                            // processDeleteResponse, ERROR logs and shows the generic error text,
                            // and any other status is ignored.
                            profileViewModel.deleteAccount(this, postParams, session.getHashKey()).observe(this, profileResponse -> {
                                try {
                                    switch (profileResponse.status) {

                                        case SUCCESS:
                                            /*manage delete account api response*/
                                            processDeleteResponse(profileResponse.data);
                                            break;

                                        case ERROR:
                                            Log.e("REpo", profileResponse.error);
                                            showMsg(getResources().getString(R.string.errorString));
                                            break;
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    })
                    .show();

        });
        accountPageBinding.changePhoto.cancel.setOnClickListener(v -> {
            closeImageSection();
        });
        accountPageBinding.changePhoto.takephoto.setOnClickListener(v -> {
            // Without camera permission this tap only requests it and does not open the camera.
            if (!checkCameraPermission()) {
                requestCameraPermission();
            } else {
                openCamera();/*open camera*/
                closeImageSection();
            }
        });
        accountPageBinding.changePhoto.chooseFromLibrary.setOnClickListener(v -> {
            // Below API 33 (TIRAMISU) storage permission is checked first; on 33 and above the
            // gallery opens with no check here.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (!checkReadExternalStoragePermission() && !checkWriteExternalStoragePermission()) {
                    requestExternalStorageReadWritePermission();
                } else {
                    openGallery();/*open gallery*/
                    closeImageSection();
                }
            } else {
                openGallery();/*open gallery*/
                closeImageSection();
            }
        });
        // Payload fields come from the session: the email from the user details map and the
        // customer id as stored; name and gender are converted below.
        postParams = new JsonObject();
        postParams.addProperty("email", session.getUserDetails().get("Email"));
        // The full name is split on single spaces: "A B" gives firstname "A" and lastname "B", and
        // a one-word name gives an empty lastname.
        String[] nameParts = session.getName().split(" ");
        postParams.addProperty("firstname", nameParts[0]);
        postParams.addProperty("lastname", nameParts.length > 1 ? nameParts[1] : "");
        postParams.addProperty("customer_id", session.getCustomerId());
        // Gender text is matched regardless of case: male maps to "1", female to "2", and anything
        // else to "0".
        if (session.getGender().equalsIgnoreCase("male")) {
            postParams.addProperty("gender", "1");
        } else if (session.getGender().equalsIgnoreCase("female")) {
            postParams.addProperty("gender", "2");
        } else {
            postParams.addProperty("gender", "0");
        }

        // Bold font for the three sheet buttons and regular font for the selectphoto label.
        set_bold_font_forButton(accountPageBinding.changePhoto.chooseFromLibrary);
        set_bold_font_forButton(accountPageBinding.changePhoto.takephoto);
        set_bold_font_forButton(accountPageBinding.changePhoto.cancel);
        set_regular_font_for_text(accountPageBinding.changePhoto.selectphoto);
    }
    /*send profile update and observe the response*/

    public final void updateProfilePicture() {
        try {
            // Name and email may have been changed on the edit screen since onCreate.
            postParams.addProperty("email", session.getUserDetails().get("Email"));
            String[] nameParts = session.getName().split(" ");
            postParams.addProperty("firstname", nameParts[0]);
            postParams.addProperty("lastname", nameParts.length > 1 ? nameParts[1] : "");
            // Observes the result for this activity's lifecycle. SUCCESS goes to
            // manageProfileUpdateResponse, ERROR logs and shows the generic error text, and other
            // statuses fall through the switch.
            profileViewModel.getProfileUpdateData(this, postParams, session.getHashKey()).observe(this, profileResponse -> {
                switch (profileResponse.status) {

                    case SUCCESS:
                        /*manage profile update api response*/
                        manageProfileUpdateResponse(profileResponse.data);
                        break;

                    case ERROR:
                        Log.e("REpo", profileResponse.error);
                        showMsg(getResources().getString(R.string.errorString));
                        break;
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*manage profile update response*/
    public final void manageProfileUpdateResponse(String data) {
        // The expected reply has an optional "header" flag, then data.customer[0] holding status,
        // message and, on success, the updated picture and name fields. Any parse failure is
        // caught and printed, with no message to the user.
        JSONObject object = null;
        try {
            object = new JSONObject(data);
            // A header of "false" opens the unauthorised-request screen in a fresh task and stops
            // parsing.
            if (object.has("header")) {
                String header = object.getString("header");
                if (header.equals("false")) {
                    Intent intent = new Intent(getApplicationContext(), Ced_UnAuthorised_RequestError.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
                    return;
                }
            }

            object = object.getJSONObject("data");
            JSONArray jsonArray = object.getJSONArray("customer");
            object = jsonArray.getJSONObject(0);
            String status = object.getString("status");
            // Only "success" can update the session. "error" and "false" just show the server
            // message, and any other status is ignored.
            if (status.equals("success")) {
                String message = object.getString("message");
                showMsg(message);

                try {
                    // The session is updated only when the message equals the localized
                    // profile_updated_successfully string. Any other success message clears the
                    // session data and restarts at the home screen in a new task.
                    if (message.equals(getResources().getString(R.string.profile_updated_successfully))) {

                        profileUrl = (object.getString("profile_picture"));
                        if (object.has("profile_picture")) {
                            session.saveUserProfilePicUrl(object.getString("profile_picture"));
                        }

                        // The name source is chosen in order: a single "name" field, else
                        // firstname plus lastname, else first_name plus last_name, each pair
                        // joined by one space. With none of these, the saved name is kept.
                        if (object.has("name")) {
                            session.saveName(object.getString("name"));

                        } else if (object.has("firstname")) {
                            session.saveName(object.getString("firstname") + " " + object.getString("lastname"));
                        } else if (object.has("first_name")) {
                            session.saveName(object.getString("first_name") + " " + object.getString("last_name"));
                        }
                        // Redraws the header with the new profileUrl and session name.
                        manageHeaderViewValue();
                        showMsg(message);
                    } else {
                        clearDataAndLogout();
                        Intent i1 = new Intent(getApplicationContext(), MageNative_HomePageNewTheme.class);
                        i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i1);
                        overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);


                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (status.equals("error")) {
                String message = object.getString("message");
                showMsg(message);
            } else if (status.equals("false")) {
                String message = object.getString("message");
                showMsg(message);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*Show image picker - camera/ gallery
     * call when user click on edit Profile to change the use profile pic*/

    public final void showImagePickerOptions() {
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        }

    }


    /**
     * Also called right after the camera or gallery is launched, so the sheet is collapsed while
     * the picker is open.
     */
    public void closeImageSection() {
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /*handle delete account api response*/
    public final void processDeleteResponse(String data) {
        // Reads data.customer[0]. A status of "true" in any case shows the message and logs out,
        // while a missing or other status only shows the message. Parse errors are caught and
        // printed.
        try {
            JSONObject jsonObj = new JSONObject(data);
            JSONObject object = jsonObj.getJSONObject("data");
            JSONArray jsonArray = object.getJSONArray("customer");
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            if (jsonObject.has("status") && jsonObject.getString("status").equalsIgnoreCase("true")) {
                showMsg(jsonObject.getString("message"));
                onLogoutMethod();
            } else
                showMsg(jsonObject.getString("message"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*Clear local session and cached data, then restart at home */
    public final void onLogoutMethod() {
        // Session data is cleared first. Then the static home caches and their loaded flags are
        // reset, so the new home screen fetches fresh content.
        clearDataAndLogout();
        //Clearing all before loading new Home
        AnalyticsApplication.productresponse = "";
        AnalyticsApplication.categoryresponse = "";
        AnalyticsApplication.dealResponse = "";
        AnalyticsApplication.loadedproducts = false;
        AnalyticsApplication.loadeddeal = false;
        Intent i1 = new Intent(getApplicationContext(), MageNative_HomePageNewTheme.class);
        // finishAffinity after the start closes this activity and those below it in the task,
        // leaving the home screen as the visible entry.
        startActivity(i1);
        finishAffinity();
        overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a name edited on the profile screen shows
        // without recreating the activity; profileUrl itself changes only through an update reply.
        selectAccountTab();
        manageHeaderViewValue();


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results are handled independently, and a result other than RESULT_OK
        // does nothing. Exceptions from the camera path are caught here, while the gallery path
        // catches its own.
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            try {
                handlePicTakenByCamera(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestCode == GALLERY_REQUEST && resultCode == RESULT_OK) {
            if (data != null) {
                handlePicChoosesFromGallery(data);
            }
        }
    }
    /*handle Image Picked From both gallery or camera*/

    public final void handlePicTakenByCamera(Intent data) {
        String filePath;
        String[] path;
        // Proceeds only when getImageFilePath returns a path. The image sent is the small bitmap
        // the camera returns in the "data" extra, and the path supplies only the file name.
        filePath = getImageFilePath(data);
        if (filePath != null) {
            Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
            thumbnail = Ced_NavigationActivity.getResizedBitmap(thumbnail, 400, 400);
            String encodedImg = encodeImage(thumbnail);
            // The last path segment becomes the upload file name; for example, ".../pics/img1.jpg"
            // gives "img1.jpg".
            path = filePath.split("/");
            accountPageBinding.MageNativeProfileImage.setImageBitmap(thumbnail);
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

            JsonObject file = new JsonObject();
            file.addProperty("name", path[path.length - 1]);
            file.addProperty("type", "file");
            file.addProperty("base64_encoded_data", encodedImg);
            Log.e("REpo", "onActivityResult: " + file);

            // Stored as the file object's JSON text, so profile_picture is a string holding name,
            // type and base64 data; a later pick replaces it.
            postParams.addProperty("profile_picture", file.toString());
            /*update image on server side*/
            updateProfilePicture();

        }
    }

    public final void handlePicChoosesFromGallery(Intent data) {
        try {
            // Collapses the sheet before reading, so it is down even if decoding fails.
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            Uri selectedImage = data.getData();
            String path1 = getPath(selectedImage);
            String realPath = getRealPathFromURI(this, selectedImage);
            Log.d("FileSize", "onActivityResult: " + Ced_NavigationActivity.calculateFileSize(realPath));
            // A file whose calculateFileSize value exceeds 5 is rejected with the size message,
            // and nothing is shown or uploaded.
            if (Ced_NavigationActivity.calculateFileSize(realPath) > 5) {
                showMsg(getString(R.string.image_size_msg));
            } else {
                // Decoded from the content URI stream and resized with 400, 400. It is shown in
                // the header image before the server replies, then encoded for upload.
                Bitmap thumbnail = BitmapFactory.decodeStream(getContentResolver().openInputStream(selectedImage));
                thumbnail = Ced_NavigationActivity.getResizedBitmap(thumbnail, 400, 400);
                String encodedImg = encodeImage(thumbnail);
                // The file name comes from getPath's result, while the size check used
                // getRealPathFromURI; both are computed from the same URI.
                String[] path = path1.split("/");
                accountPageBinding.MageNativeProfileImage.setImageBitmap(thumbnail);
                JsonObject file = new JsonObject();
                file.addProperty("name", path[path.length - 1]);
                file.addProperty("type", "file");
                file.addProperty("base64_encoded_data", encodedImg);
                Log.e("REpo", "onActivityResult: " + file);
                postParams.addProperty("profile_picture", file.toString());
                /*update image on server side*/
                updateProfilePicture();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*show profile picture, name and email in the header*/

    public final void manageHeaderViewValue() {
        /*set default image*/
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.gust_b);
        // The placeholder depends on the session gender: male and female get their own images, and
        // anything else keeps gust_b.
        if (session.getGender().equalsIgnoreCase("male")) {
            drawable = ContextCompat.getDrawable(this, R.drawable.profile_place_holder_male);
        } else if (session.getGender().equalsIgnoreCase("female")) {
            drawable = ContextCompat.getDrawable(this, R.drawable.profile_place_holder_female);
        }

        // Glide loads profileUrl into the header image and shows the placeholder while loading.
        Glide.with(this).load(profileUrl).
                placeholder(drawable).
                into(accountPageBinding.MageNativeProfileImage);
        // Name and email are read from the session on each call, not from the payload.
        accountPageBinding.MageNativeUserName.setText(session.getName());
        accountPageBinding.MageNativeProfileMail.setText(session.getUserDetails().get("Email"));
    }
}
