/*
 * Shows the signed-in user's profile summary and a set of on/off preferences, and opens other
 * screens from its rows. Each time the screen resumes, initializeUserData and onResume read the
 * values from the PrefManager singleton and use them to set the text, images, group visibility and
 * toggles, and the stored user type decides which rows appear. Tapping a preference label flips
 * its boolean field, sends the new value to the backend through the shared Volley queue, and
 * switches the toggle at once. Only a response whose success flag is true writes the value back
 * into PrefManager. So the fields hold what is shown, PrefManager holds what the server last
 * accepted, and the next resume resets the fields from PrefManager.
 */
package com.alranix.citizenchat.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.AddProductActivity;
import com.alranix.citizenchat.activities.GiftsCornerActivity;
import com.alranix.citizenchat.activities.MobileProfileEditActivity;
import com.alranix.citizenchat.activities.OffersActivity;
import com.alranix.citizenchat.activities.RedeemPointsActivity;
import com.alranix.citizenchat.activities.ReferFriendActivity;
import com.alranix.citizenchat.activities.SettingsActivity;
import com.alranix.citizenchat.activities.TutorsCornerActivity;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.zcw.togglebutton.ToggleButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProfileSettingsFragment extends Fragment {

    /**
     * Root view inflated in onCreateView; ButterKnife resolves every bound field below against
     * this view.
     */
    View view;
    @BindView(R.id.profile_background)
    ImageView profileBackground;
    @BindView(R.id.iv_profile_image)
    CircleImageView profileimage;
    @BindView(R.id.username_txt)
    TextView username;
    @BindView(R.id.occTxt)
    TextView occTxt;
    @BindView(R.id.products_layout)
    ConstraintLayout productsLayout;
    @BindView(R.id.lookingJob_status_constraint)
    ConstraintLayout lookingJob_status_constraint;
    @BindView(R.id.work_status_constraint)
    ConstraintLayout work_status_constraint;
    @BindView(R.id.work_status_view)
    View work_status_view;
    @BindView(R.id.lookingjob_status_view)
    View lookingjob_status_view;
    @BindView(R.id.redeem_txt)
    TextView pointsTv;
    @BindView(R.id.editImage)
    ImageButton editProfile;
    /**
     * The toggles are only driven from code in this class: the label click handlers switch them at
     * once, and the response listeners switch them again when the server answers. Their state is
     * never read back; the boolean fields further down are the source of truth.
     */
    @BindView(R.id.tb_onlinestatus)
    ToggleButton onlineStatusToggleBtn;
    @BindView(R.id.navlayout)
    ConstraintLayout navlayout;
    @BindView(R.id.tb_relationshipStatus)
    ToggleButton relationshipToggleBtn;
    @BindView(R.id.tb_jobLookingStatus)
    ToggleButton jobLookingToggleBtn;
    @BindView(R.id.tb_workAvailability)
    ToggleButton workAvailabilityToggleBtn;

    @BindView(R.id.tb_financeStatus)
    ToggleButton financeStatusToggleBtn;

    @BindView(R.id.tb_businessStatus)
    ToggleButton businessStatusToggleBtn;

    @BindView(R.id.tb_product_selling)
    ToggleButton productSellingToggleBtn;
    @BindView(R.id.premium_profile_img)
    ImageView premiumProfileImageView;
    /**
     * These are ConstraintLayout groups, so one setVisibility call shows or hides every view the
     * group references, without listing each view here.
     */
    @BindView(R.id.offers_group)
    Group offersGroup;
    @BindView(R.id.gift_corner_group)
    Group giftCornerGroup;
    @BindView(R.id.relation_group)
    Group relationGroup;
    @BindView(R.id.relationstatus_img)
    ImageView relationstatusicon;

    /**
     * These hold the on/off values the preference toggles show. They start with these defaults,
     * are overwritten from PrefManager on every resume, are flipped by the click handlers before
     * the matching request is built, and are read again by the response listeners when a reply
     * arrives.
     */
    public boolean setonlinestatus = true;
    public boolean setLookingforJobStatus = false;
    public boolean setAvailabilitytoWork = false;
    public boolean setFinancialSupportStaus = false;
    public boolean setBusinessSupportstatus = false;
    public boolean setProductSaleStatus = false;

    /**
     * Process-wide PrefManager singleton fetched in onCreateView; onResume and all handlers depend
     * on it having been set there first.
     */
    PrefManager prefManager;
    /**
     * Relationship status kept as text, namely "YES", "NO" or the literal string "null". It is
     * copied from PrefManager and, after a successful update, replaced by the server's "data"
     * value.
     */
    String notificationsrelationstatus;
    /**
     * Last "data" string returned by the relationship update; it is read only inside that response
     * listener.
     */
    String afterresponsestatus;
    /**
     * Most recent SnackBarUtil built by displaySnackBarUtil; each call replaces the previous
     * instance.
     */
    SnackBarUtil snackBarUtil;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_user_profile_settings,container,false);
        // Binding must happen before anything touches a bound field. It also connects every
        // @OnClick method in this class to its view ids, so none of the handlers can fire before
        // this line.
        ButterKnife.bind(this,view);
        prefManager = PrefManager.getInstance();
        // Both change flags are cleared once per view creation, so the company-name step in
        // onResume only reacts to a change recorded after this screen was created.
        prefManager.setProfilePicChanged(false);
        prefManager.setCompanyNameChanged(false);
        return view;
    }

    /**
     * Builds a SnackBarUtil for the hosting activity, with navlayout as the anchor view and the
     * given text. Callers pass either the localized On/Off string or an error message. The error
     * paths can pass null when the Volley error matches none of their type checks.
     */
    private void displaySnackBarUtil(String errorMsg){
        snackBarUtil = new SnackBarUtil(getActivity(),navlayout, errorMsg);
    }

    /**
     * Offers entry, reached from either its label or its icon; it starts OffersActivity with no
     * extras.
     */
    @OnClick({R.id.tv_offers, R.id.imgOffers})
    public void OnOffersClicked(){
        Intent intent = new Intent(getActivity(), OffersActivity.class);
        startActivity(intent);
    }

    /**
     * Three view ids share this handler, so a tap on any part of the gift-corner row opens
     * GiftsCornerActivity. initializeUserData sets giftCornerGroup to GONE for both user types.
     */
    @OnClick({R.id.imageView12, R.id.imgGifts, R.id.tv_gifts})
    public void onGiftCornerClicked(){
        Intent intent = new Intent(getActivity(), GiftsCornerActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.iv_relation,R.id.relationstatus_img})
    public void relationshipclicked(){
    }

    /**
     * Tutor corner entry, reached from its label or its image; it opens TutorsCornerActivity with
     * no extras.
     */
    @OnClick({R.id.tv_tutorConer,R.id.imageView13})
    public void onTutorCornerClicked(){
        Intent intent = new Intent(getActivity(), TutorsCornerActivity.class);
        startActivity(intent);
    }

    /**
     * initializeUserData makes productsLayout visible for user types other than "USER" and leaves
     * it untouched for "USER". Tapping it opens AddProductActivity.
     */
    @OnClick(R.id.products_layout)
    public void onProductsClicked(){
        Intent intent = new Intent(getActivity(), AddProductActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.tv_frequently_asked_question})
    public void FAQsTxtClicked() {

    }

    /**
     * Opens the profile editor only when the stored user type is exactly "USER"; for any other
     * type the tap does nothing. editProfile and ProfileEditPage apply the same check.
     */
    @OnClick(R.id.gridLayout_profile)
    public void onprofileclicked(){
        if(prefManager.getUserType().equals("USER")) {
            Intent intent = new Intent(getActivity(), MobileProfileEditActivity.class);
            startActivity(intent);
        }
    }

    @OnClick({R.id.refertheapp_txt,R.id.iv_refertheapp})
    public void refertheAppTxtClicked() {
    // The text and the icon of the refer row both open ReferFriendActivity.
    startActivity(new Intent(getActivity(), ReferFriendActivity.class));
    }

    @OnClick({R.id.privacypolicy_txt,R.id.privacypolicy_img})
    public void privacypolicyTxtClicked() {

        // Hands a fixed PDF address to whichever installed app handles ACTION_VIEW for it, such as
        // a browser or a document viewer.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("http://storage.example:8080/TERMS_AND_CONDITIONS_CitizenChat.pdf"));
        startActivity(i);

    }


    @OnClick({R.id.rate_the_app_txt,R.id.iv_rateapp})
    public void rate_the_appTxtClicked() {
        // The store link is built from this app's own package name, so it always points at the
        // listing of the running application id. The market: scheme is tried first.
        final String appPackageName = getActivity().getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            // no store app installed, fall back to the web store page
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }

    }

    /**
     * Runs each time the fragment becomes visible again, including on return from the edit,
     * settings and redeem screens it starts. Values changed there therefore appear without
     * recreating the view.
     */
    @Override
    public void onResume() {
        super.onResume();

        // initializeUserData must run first. It sets the username from the stored name, and the
        // company-name step below has to come after it so that it can replace that text.
        initializeUserData();
        // The stored points value is turned into text by string concatenation, so a stored 250
        // shows as "250".
        pointsTv.setText(prefManager.getPoints()+"");
        // The company name replaces the personal name only when the flag, which onCreateView
        // cleared, has been set again since this screen was created.
        if (prefManager.isCompanyNameChanged()){
            String companyName = prefManager.getCompanyName();
            username.setText(companyName);
        }

        // Only a null theme URL hides the background; any other value is shown and loaded with
        // center-crop scaling.
        if (prefManager.getProfileThemeUrl() != null) {
            profileBackground.setVisibility(View.VISIBLE);
            RemoteImage.loadCenterCropImage(getActivity(), profileBackground, prefManager.getProfileThemeUrl());
        }else {
            profileBackground.setVisibility(View.GONE);
        }
        // The premium badge follows the stored premium flag on every resume, so a change made
        // elsewhere shows on return.
        if (prefManager.isPremiumProfile()){
            premiumProfileImageView.setVisibility(View.VISIBLE);
        }else {
            premiumProfileImageView.setVisibility(View.GONE);
        }
        RemoteImage.loadCenterInsideProfilePic(getActivity(), profileimage, prefManager.getName(), prefManager.getUser_profile_pic());
        // Work availability is restored here rather than in initializeUserData. It is still
        // re-read on every resume, like the other stored toggles, which undoes any value a failed
        // request left in the field.
        setAvailabilitytoWork = prefManager.getAvailabilityToWork();

        if (!setAvailabilitytoWork) {
            workAvailabilityToggleBtn.setToggleOff(true);
        } else {
            workAvailabilityToggleBtn.setToggleOn(true);
        }

    }

    /**
     * Copies the stored profile into the header views, picks which rows appear from the user type,
     * and sets the preference fields and their toggles from PrefManager. It only reads stored
     * values and sends no requests, so it is harmless to run on every resume.
     */
    private void initializeUserData(){
        username.setText(prefManager.getName());
        pointsTv.setText(prefManager.getPoints()+"");
        // There are two layouts. "USER" shows the occupation/city line and the relation group and
        // hides offers. Any other type shows products and offers and hides the job, work and
        // relationship rows. Views that a branch does not touch keep their layout-defined or
        // earlier visibility.
        if(prefManager.getUserType().equals("USER")) {
            occTxt.setVisibility(View.VISIBLE);
            offersGroup.setVisibility(View.GONE);
            relationGroup.setVisibility(View.VISIBLE);
            giftCornerGroup.setVisibility(View.GONE);
            // With occupation "Driver" and city "Metro" the line reads "Driver / Metro".
            occTxt.setText(prefManager.getOccupationName()+" / "+prefManager.getSelectedCityName());
        }else {
            productsLayout.setVisibility(View.VISIBLE);
            lookingJob_status_constraint.setVisibility(View.GONE);
            work_status_constraint.setVisibility(View.GONE);
            relationshipToggleBtn.setVisibility(View.GONE);
            offersGroup.setVisibility(View.VISIBLE);
            relationGroup.setVisibility(View.GONE);
            giftCornerGroup.setVisibility(View.GONE);
            work_status_view.setVisibility(View.GONE);
            lookingjob_status_view.setVisibility(View.GONE);
        }
        RemoteImage.loadCenterInsideProfilePic(getActivity(), profileimage, prefManager.getName(), prefManager.getUser_profile_pic());
        // The online field is filled from getGlobalNotificationOfflineStatus, and settingstatus
        // later stores the same field back through setGlobalNotificationOfflineStatus, so the
        // stored value and the field use the same sense. Only the query parameter sent to the
        // server is inverted.
        setonlinestatus = prefManager.getGlobalNotificationOfflineStatus();
        if (!setonlinestatus) {
            onlineStatusToggleBtn.setToggleOff(true);
        } else {
            onlineStatusToggleBtn.setToggleOn(true);
        }
        notificationsrelationstatus = prefManager.getRelationStatus();

        // "NO" and the literal text "null" both show the toggle off, and "YES" shows it on. Any
        // other value leaves the toggle in whatever state it already had.
        if (notificationsrelationstatus.equals("NO")) {
            relationshipToggleBtn.setToggleOff(true);
        } else if (notificationsrelationstatus.equals("YES")) {
            relationshipToggleBtn.setToggleOn(true);
        } else if (notificationsrelationstatus.equals("null")) {
            relationshipToggleBtn.setToggleOff(true);
        }

        // The remaining flags map directly: a stored false turns the toggle off and a stored true
        // turns it on.
        setLookingforJobStatus = prefManager.getLookingForStatus();
        if (!setLookingforJobStatus) {
            jobLookingToggleBtn.setToggleOff(true);
        } else {
            jobLookingToggleBtn.setToggleOn(true);
        }
        setFinancialSupportStaus = prefManager.getFinancialSupportStatus();
        if (!setFinancialSupportStaus){
            financeStatusToggleBtn.setToggleOff(true);
        }else {
            financeStatusToggleBtn.setToggleOn(true);
        }

        setBusinessSupportstatus = prefManager.getBusinessPartnerStatus();
        if (!setBusinessSupportstatus){
            businessStatusToggleBtn.setToggleOff(true);
        }else {
            businessStatusToggleBtn.setToggleOn(true);
        }

        setProductSaleStatus = prefManager.getProductSellingStatus();
        if (!setProductSaleStatus){
            productSellingToggleBtn.setToggleOff(true);
        }else {
            productSellingToggleBtn.setToggleOn(true);
        }

    }

    @OnClick(R.id.editImage)

    public void editProfile() {
        // Same user-type check as onprofileclicked: the edit icon only does something for "USER"
        // accounts.
        if(prefManager.getUserType().equals("USER")) {
            Intent intent = new Intent(getActivity(), MobileProfileEditActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.username_txt)
    public void viewProfileEditPage() {
        if(prefManager.getUserType().equals("USER")) {
        }
    }

    @OnClick({R.id.occTxt, R.id.iv_profile_image})
    public void ProfileEditPage() {
        // The occupation text and the profile image also open the editor, but only for "USER"
        // accounts.
        if(prefManager.getUserType().equals("USER")) {
            Intent intent = new Intent(getActivity(), MobileProfileEditActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result first reaches the base implementation. Request code 2 additionally writes a
        // debug log line, and other codes get no further handling here.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            Log.d("Hello", "Hello2");
        }
    }

    @OnClick({R.id.tv_mysettings, R.id.iv_mysettings, R.id.editProfile})
    public void MySettings() {
        // The settings label, its icon and the separate editProfile view id all open
        // SettingsActivity, with no user-type check.
        startActivity(new Intent(getActivity(), SettingsActivity.class));
    }

    private void logout() {
    }


    @OnClick(R.id.redeem_txt)
    public void redeemClicked(){
        // Tapping the points text opens RedeemPointsActivity; the points shown are refreshed from
        // PrefManager when this screen resumes.
        startActivity(new Intent(getActivity(), RedeemPointsActivity.class));
    }

    @OnClick (R.id.tv_online_status)
    public void preferences(){

        // The field must flip before settingstatus runs, because that method builds its query from
        // the field. The toggle and an On/Off snackbar change straight away, before the server
        // replies. If the request fails, the field and the toggle stay flipped while PrefManager
        // keeps the old value until the next resume restores it.
        if (!setonlinestatus) {
            setonlinestatus = true;
            settingstatus();
            onlineStatusToggleBtn.setToggleOn(true);
            displaySnackBarUtil(getString(R.string.On_mode));
        } else {
            setonlinestatus = false;
            settingstatus();
            onlineStatusToggleBtn.setToggleOff(true);
            displaySnackBarUtil(getString(R.string.Off_mode));
        }
    }

    @OnClick(R.id.tv_seekingforjob)

    public void lokkingJob(){
        // Same order as the online toggle: flip the field, send it through lookingforJobUpdate,
        // then switch the toggle and show the matching On/Off text.
        if (!setLookingforJobStatus) {
            setLookingforJobStatus = true;
            lookingforJobUpdate();
            jobLookingToggleBtn.setToggleOn(true);
            displaySnackBarUtil(getString(R.string.On_mode));
        } else {
            setLookingforJobStatus = false;
            lookingforJobUpdate();
            jobLookingToggleBtn.setToggleOff(true);
            displaySnackBarUtil(getString(R.string.Off_mode));
        }
    }

    @OnClick(R.id.tv_relationship_status)
    public void relationstatus(){
        // Any value other than "NO" counts as on here, so both "YES" and the text "null" switch to
        // "NO". For example, a stored "null" shows the toggle off, and the first tap sends "NO"
        // and leaves it off. The server's "data" reply then decides the final state.
        if (notificationsrelationstatus.equals("NO")) {
            notificationsrelationstatus = "YES";
            relationshipstatusUpdate();
            relationshipToggleBtn.setToggleOn(true);
            displaySnackBarUtil(getString(R.string.On_mode));
        } else{
            notificationsrelationstatus = "NO";
            relationshipstatusUpdate();
            relationshipToggleBtn.setToggleOff(true);
            displaySnackBarUtil(getString(R.string.Off_mode));
        }
    }

    @OnClick (R.id.tv_work_available)
    public void availabilitytoWork(){

        // This field is restored in onResume rather than initializeUserData, but otherwise follows
        // the same flip, send, switch and snackbar order as the other preference handlers.
        if (!setAvailabilitytoWork) {
            setAvailabilitytoWork = true;
            updateAvailabilitytoWork();
            workAvailabilityToggleBtn.setToggleOn(true);
            displaySnackBarUtil(getString(R.string.On_mode));
        } else {
            setAvailabilitytoWork = false;
            updateAvailabilitytoWork();
            workAvailabilityToggleBtn.setToggleOff(true);
            displaySnackBarUtil(getString(R.string.Off_mode));
        }
    }

    @OnClick(R.id.tv_financial)
    public void financeStatus(){
        // Flips the financial-support flag before updateFinanceStatus reads it into the query,
        // then switches the toggle and shows the On/Off text.
        if (!setFinancialSupportStaus){
            setFinancialSupportStaus = true;
            updateFinanceStatus();
            financeStatusToggleBtn.setToggleOn(true);
            displaySnackBarUtil(getString(R.string.On_mode));
        }else {
            setFinancialSupportStaus = false;
            updateFinanceStatus();
            financeStatusToggleBtn.setToggleOff(true);
            displaySnackBarUtil(getString(R.string.Off_mode));
        }
    }

    @OnClick(R.id.tv_business)
    public void setbusinessStatus(){
        // Flips the business-partner flag before updateBusinessStatus reads it into the query,
        // then switches the toggle and shows the On/Off text.
        if (!setBusinessSupportstatus){
            setBusinessSupportstatus = true;
            updateBusinessStatus();
            businessStatusToggleBtn.setToggleOn(true);
            displaySnackBarUtil(getString(R.string.On_mode));
        }else {
            setBusinessSupportstatus = false;
            updateBusinessStatus();
            businessStatusToggleBtn.setToggleOff(true);
            displaySnackBarUtil(getString(R.string.Off_mode));
        }
    }

    @OnClick(R.id.tv_product_selling)
    public void setProductStatus(){
        // Flips the product-sale flag before updateProductStatus reads it into the query, then
        // switches the toggle and shows the On/Off text.
        if (!setProductSaleStatus){
            setProductSaleStatus = true;
            updateProductStatus();
            productSellingToggleBtn.setToggleOn(true);
            displaySnackBarUtil(getString(R.string.On_mode));
        }else {
            setProductSaleStatus = false;
            updateProductStatus();
            productSellingToggleBtn.setToggleOff(true);
            displaySnackBarUtil(getString(R.string.Off_mode));
        }
    }

    /**
     * Sends the online preference as a PUT whose query parameters are userID, offlineStatus set to
     * the inverse of setonlinestatus, and the stored user type. For example, switching the toggle
     * on makes setonlinestatus true, so offlineStatus=false is sent.
     */
    public void settingstatus() {
        RequestQueue queue;
        queue = RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        String url = "https://backend.example/api/cc-user/setOfflineStatus";
        // appendQueryParameter encodes each value, so IDs or types containing reserved characters
        // reach the server intact.
        Uri.Builder buildURL = Uri.parse(url).buildUpon();
        buildURL.appendQueryParameter("userID", prefManager.getUserid());
        buildURL.appendQueryParameter("offlineStatus", String.valueOf(!setonlinestatus));
        buildURL.appendQueryParameter("typeof_user", prefManager.getUserType());

        String urlToCall = buildURL.toString();

        // The body is null because all data travels in the query string.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.PUT, urlToCall, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // An "error" key calls logout() but does not stop processing; the
                            // success check below still runs afterwards.
                            if (response.has("error")){
                                logout();
                            }
                            System.out.println("response " + response);
                            // getBoolean throws JSONException when "success" is missing or is
                            // neither a boolean nor boolean text. The catch below only prints the
                            // trace, so in that case nothing is stored.
                            if (response.getBoolean("success")) {
                                // The field is read when the reply arrives, not when the request
                                // was sent. The toggle is set again to match it, and the value is
                                // saved to PrefManager, which is what the next resume reads.
                                if (setonlinestatus) {
                                    onlineStatusToggleBtn.setToggleOn(true);
                                    prefManager.setGlobalNotificationOfflineStatus(setonlinestatus);
                                } else {
                                    onlineStatusToggleBtn.setToggleOff(true);
                                    prefManager.setGlobalNotificationOfflineStatus(setonlinestatus);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The reply can arrive after the fragment has been detached. Without a context
                // getString would throw, so the error is dropped silently.
                if (getContext() == null) {
                    return;
                }
                String errorMsg = null;

                // Checks run in order and the first matching type wins. Network, auth-failure and
                // no-connection errors share the internet-connection text, while server, parse and
                // timeout errors have their own messages. For any other type errorMsg stays null.
                if (error instanceof NetworkError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMsg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMsg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMsg = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(errorMsg);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        // The policy uses 0 as the initial timeout, together with Volley's default retry count and
        // backoff multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request is only queued here. The UI has already changed, and the listeners above run
        // later with whatever the fields hold at that moment.
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Unlike the other updates, this one sends a JSON body with userID and relationshipStatus, the
     * current notificationsrelationstatus text, instead of query parameters.
     */
    public void relationshipstatusUpdate() {
        RequestQueue queue;
        queue = RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userID", prefManager.getUserid());
            jsonObject.put("relationshipStatus", notificationsrelationstatus);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://backend.example/api/cc-user/addrelationandemoji/v1";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.PUT, url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")){
                                logout();
                            }
                            // The final state comes from the server's "data" string, not from what
                            // was sent. Exactly "YES" turns the toggle on and stores "YES"; any
                            // other string stores "NO". If "data" is missing, getString throws and
                            // nothing changes.
                            if (response.getBoolean("success")) {
                              afterresponsestatus = response.getString("data");
                                if (afterresponsestatus.equals("YES")) {
                                    notificationsrelationstatus = "YES";
                                    relationshipToggleBtn.setToggleOn(true);
                                    prefManager.setRelationStatus("YES");
                                } else {
                                    notificationsrelationstatus = "NO";
                                    relationshipToggleBtn.setToggleOff(false);
                                    prefManager.setRelationStatus("NO");
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The same detach check protects the getActivity() calls below, which need an
                // attached host to resolve strings.
                if (getContext() == null) {
                    return;
                }
                String errorMsg = null;

                if (error instanceof NetworkError) {
                    errorMsg = getActivity().getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMsg = getActivity().getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMsg = getActivity().getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMsg = getActivity().getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMsg = getActivity().getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMsg = getActivity().getString(R.string.timeout_internet_connection);
                }
                // This path reports errors with a long Toast instead of the navlayout snackbar
                // that the other updates use.
                Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Sends the job-seeking flag as lookForJobStatus, plus userID, with no user-type parameter.
     * For example, setLookingforJobStatus true sends lookForJobStatus=true.
     */
    public void lookingforJobUpdate() {
        RequestQueue queue;
        queue = RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        String url = "https://backend.example/api/cc-user/setLookingForJobStatus";
        Uri.Builder buildURL = Uri.parse(url).buildUpon();
        buildURL.appendQueryParameter("userID", prefManager.getUserid());
        buildURL.appendQueryParameter("lookForJobStatus", String.valueOf(setLookingforJobStatus));

        String urlToCall = buildURL.toString();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.PUT, urlToCall, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")){
                                logout();
                            }

                            System.out.println("response " + response);
                            // On success the field's current value is mirrored into the toggle and
                            // saved with setLookingForStatus; on a false flag nothing is stored.
                            if (response.getBoolean("success")) {
                                if (setLookingforJobStatus) {
                                    jobLookingToggleBtn.setToggleOn(true);
                                    prefManager.setLookingForStatus(setLookingforJobStatus);
                                } else {
                                    jobLookingToggleBtn.setToggleOff(true);
                                    prefManager.setLookingForStatus(setLookingforJobStatus);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Same detach guard and error mapping as settingstatus; the message goes to the
                // snackbar.
                if (getContext() == null) {
                    return;
                }
                String errorMsg = null;

                if (error instanceof NetworkError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMsg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMsg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMsg = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(errorMsg);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Posts a JSON body of userID, available_towork and the stored language id to the profile-edit
     * endpoint, rather than a PUT with query parameters like the other flags.
     */
    private void updateAvailabilitytoWork() {
        RequestQueue queue;
        queue = RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userID", prefManager.getUserid());
            jsonObject.put("available_towork", setAvailabilitytoWork);
            jsonObject.put("user_Selected_Languageid", prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "https://backend.example/api/cc-user/profileedit/v1";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")){
                                logout();
                            }
                            // success is read with getString, which turns a boolean into text, so
                            // both true and "true" match. Any other value shows the server's
                            // "message" text, when the fragment is still attached, and leaves the
                            // toggle and PrefManager unchanged.
                            if (response.getString("success").equals("true")) {
                                if (setAvailabilitytoWork){
                                    workAvailabilityToggleBtn.setToggleOn(true);
                                    prefManager.setAvailabilityToWork(setAvailabilitytoWork);
                                }else {
                                    workAvailabilityToggleBtn.setToggleOff(true);
                                    prefManager.setAvailabilityToWork(setAvailabilitytoWork);
                                }
                            } else {
                                if (getContext() != null) {
                                    displaySnackBarUtil(response.getString("message"));
                                }
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getContext() == null) {
                    return;
                }
                String errorMsg = null;

                if (error instanceof NetworkError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMsg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMsg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMsg = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(errorMsg);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * typeof_user is always sent as "USER" here, not the stored type that settingstatus sends. For
     * example, turning the flag off sends financialSupportStatus=false with typeof_user=USER.
     */
    private void updateFinanceStatus() {
        RequestQueue queue;
        queue = RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        String url = "https://backend.example/api/cc-user/setFinancialSupportStatus";
        Uri.Builder buildURL = Uri.parse(url).buildUpon();
        buildURL.appendQueryParameter("userID", prefManager.getUserid());
        buildURL.appendQueryParameter("financialSupportStatus", String.valueOf(setFinancialSupportStaus));
        buildURL.appendQueryParameter("typeof_user","USER");
        String urlToCall = buildURL.toString();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.PUT, urlToCall, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")){
                                logout();
                            }

                            System.out.println("response " + response);
                            // Only a true success flag saves the flag through
                            // setFinancialSupportStatus; otherwise the toggle keeps its optimistic
                            // state until the next resume.
                            if (response.getBoolean("success")) {
                                if (setFinancialSupportStaus) {
                                    financeStatusToggleBtn.setToggleOn(true);
                                    prefManager.setFinancialSupportStatus(setFinancialSupportStaus);
                                } else {
                                    financeStatusToggleBtn.setToggleOff(true);
                                    prefManager.setFinancialSupportStatus(setFinancialSupportStaus);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (getContext() == null) {
                    return;
                }
                String errorMsg = null;

                if (error instanceof NetworkError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMsg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMsg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMsg = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(errorMsg);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Sends only userID and productSaleStatus as query parameters, with no user-type parameter.
     */
    private void updateProductStatus() {
        RequestQueue queue;
        queue = RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        String url = "https://backend.example/api/cc-user/productsalestatus";
        Uri.Builder buildURL = Uri.parse(url).buildUpon();
        buildURL.appendQueryParameter("userID", prefManager.getUserid());
        buildURL.appendQueryParameter("productSaleStatus", String.valueOf(setProductSaleStatus));
        String urlToCall = buildURL.toString();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.PUT, urlToCall, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")){
                                logout();
                            }

                            System.out.println("response " + response);
                            // On success the toggle is set from the current field value and
                            // setProductSellingStatus stores it for the next resume.
                            if (response.getBoolean("success")) {
                                if (setProductSaleStatus) {
                                    productSellingToggleBtn.setToggleOn(true);
                                    prefManager.setProductSellingStatus(setProductSaleStatus);
                                } else {
                                    productSellingToggleBtn.setToggleOff(true);
                                    prefManager.setProductSellingStatus(setProductSaleStatus);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A detached fragment drops the error here; otherwise the mapped message, possibly
                // null, goes to the snackbar.
                if (getContext() == null) {
                    return;
                }
                String errorMsg = null;

                if (error instanceof NetworkError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMsg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMsg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMsg = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(errorMsg);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest);
    }


    /**
     * Mirrors updateFinanceStatus: a PUT of userID, businessPartnerStatus from the field, and
     * typeof_user fixed to "USER".
     */
    private void updateBusinessStatus() {
        RequestQueue queue;
        queue = RequestQueueSingleton.getInstance(getActivity()).getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        String url = "https://backend.example/api/cc-user/setBusinessPartnerStatus";
        Uri.Builder buildURL = Uri.parse(url).buildUpon();
        buildURL.appendQueryParameter("userID", prefManager.getUserid());
        buildURL.appendQueryParameter("businessPartnerStatus", String.valueOf(setBusinessSupportstatus));
        buildURL.appendQueryParameter("typeof_user","USER");
        String urlToCall = buildURL.toString();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.PUT, urlToCall, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")){
                                logout();
                            }

                            System.out.println("response " + response);
                            // Only a true success flag persists the value through
                            // setBusinessPartnerStatus; a missing flag is caught and printed, and
                            // nothing is stored.
                            if (response.getBoolean("success")) {
                                if (setBusinessSupportstatus) {
                                    businessStatusToggleBtn.setToggleOn(true);
                                    prefManager.setBusinessPartnerStatus(setBusinessSupportstatus);
                                } else {
                                    businessStatusToggleBtn.setToggleOff(true);
                                    prefManager.setBusinessPartnerStatus(setBusinessSupportstatus);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (getContext() == null) {
                    return;
                }
                String errorMsg = null;

                if (error instanceof NetworkError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMsg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMsg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMsg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMsg = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(errorMsg);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                // The bearer token is read at send time, so a token refreshed in PrefManager after
                // this request was queued is still used.
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest);
    }

}
