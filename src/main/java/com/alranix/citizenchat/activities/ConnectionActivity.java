/*
 * Hosts a five-page swipeable screen of connection and company lists and keeps each tab title
 * showing a count, while also syncing phone contacts to the backend and offering app-invite
 * shares. onCreate applies the stored language and night mode, inflates the layout, then builds
 * the ViewPager, its adapter and the custom tab views. The update*Count methods store a number in
 * a field and redraw every tab title from all five fields. Tab selection switches between a
 * connections heading and a follow-list heading, with tabs 3 and 4 counting as the follow list.
 * Contact sync runs a permission check, then a Contacts query limited to rows changed since the
 * stored sync time, then phone-number normalization, and then one or two authenticated Volley
 * POSTs chosen by the stored user type. The stored sync time moves forward when the query finds
 * nothing new or when the USER contact request reports success.
 */
package com.alranix.citizenchat.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.tabs.TabLayout;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.fragments.ArchivedChatsFragment;
import com.alranix.citizenchat.fragments.ArchivedCompaniesFragment;
import com.alranix.citizenchat.fragments.FollowingCompaniesFragment;
import com.alranix.citizenchat.fragments.MyConnectionFragment;
import com.alranix.citizenchat.fragments.PendingConnectionsFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConnectionActivity extends AppCompatActivity {

    public static final int PERMISSIONS_MULTIPLE_REQUEST = 123;

    @BindView(R.id.viewpager_homepage)
    ViewPager viewPager;
    /**
     * Built in setupViewPager; the tab listener and getTabView rely on it, so it is null until
     * tabCustomization has run.
     */
    ViewPagerAdapter adapter;
    @BindView(R.id.tab_homepage)
    TabLayout tabLayout;
    PrefManager prefManager;
    @BindView(R.id.homepage_layout)
    ConstraintLayout homepage_layout;
    SnackBarUtil snackBarUtil;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.follow_list_btn)
    Button followListBtn;

    /**
     * True while a company tab (position 3 or 4) is showing; it decides which heading swapTitles
     * shows and which tab toggleTitle jumps to.
     */
    boolean isFollwingListSelected = false;
    @BindView(R.id.contact_sync)
    ImageButton contactSyncButton;

    /**
     * Counts shown in parentheses after each tab title; they start at 0, so the first titles read
     * like label(0), and they change only through the update methods below.
     */
    int myconnectioncount = 0;
    int pendingconnectionCount = 0;
    int archivedChatsCount = 0;
    int followingCompaniesCount = 0;
    int archivedCompaniesCount = 0;

    /**
     * Request code for the framework permission request in getpermission;
     * onRequestPermissionsResult matches on it.
     */
    private static final int PERMISSION_REQUEST_CONTACT = 123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The preference helper is needed first, because language, night mode and every later sync
        // read from it.
        prefManager = PrefManager.getInstance();

        // The locale is set before setContentView so the inflated layout and the tab titles pick
        // up strings in the chosen language.
        applyLanguage();

        // Any stored value other than "on" falls back to light mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        setContentView(R.layout.activity_connection);
        // Binding has to follow setContentView; tabCustomization then uses the bound viewPager and
        // tabLayout.
        ButterKnife.bind(this);




        tabCustomization();
    }

    private void displaySnackBarUtil(String text) {
        // Each call builds a new SnackBarUtil on the root layout with the given text and keeps
        // that instance in the field.
        snackBarUtil = new SnackBarUtil(this, homepage_layout, text);
    }

    public void applyLanguage() {
        // Builds a locale from the stored language code, makes it the JVM default and writes it
        // into the live resources configuration, so later getString calls return that language.
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public void UpdateCounts() {
        // Rewrites all five titles each time, whichever count changed; positions 0 to 4 must match
        // the order fragments were added in setupViewPager, and each tab must already carry the
        // custom view set in tabCustomization, or getCustomView returns null.
        String myConnectionsTitle = getString(R.string.my_connections) + "(" + myconnectioncount + ")";
        View myconnbtnview = tabLayout.getTabAt(0).getCustomView();
        TextView myconntextView = myconnbtnview.findViewById(R.id.tabText);
        myconntextView.setText(myConnectionsTitle);


        //pending connections
        String pendingTitle = getString(R.string.pending_connections) + "(<font color=#DC143C>" + pendingconnectionCount + "</font>)";
        View pendingbtnView = tabLayout.getTabAt(1).getCustomView();
        TextView pendingtextView = pendingbtnView.findViewById(R.id.tabText);
        // Only the pending title goes through Html.fromHtml, so the font tag colors the count
        // instead of showing up as text.
        pendingtextView.setText(Html.fromHtml(pendingTitle));




        //archived chats
        String archivedchatsTitle = getString(R.string.archived_connections) + "(" + archivedChatsCount + ")";
        View archivedchatsbtnblock = tabLayout.getTabAt(2).getCustomView();
        TextView archivedchattextView = archivedchatsbtnblock.findViewById(R.id.tabText);
        archivedchattextView.setText(archivedchatsTitle);


        //following companies
        String followingCompaniesTitle = getString(R.string.following_companies) + "(" + followingCompaniesCount + ")";
        View followingCompsbtnblock = tabLayout.getTabAt(3).getCustomView();
        TextView followingCompstextView = followingCompsbtnblock.findViewById(R.id.tabText);
        followingCompstextView.setText(followingCompaniesTitle);


        //archived companies
        String archivedCompsTitle = getString(R.string.archived_companies) + "(" + archivedCompaniesCount + ")";
        View archivedCompsbtnblock = tabLayout.getTabAt(4).getCustomView();
        TextView archivedCompstextView = archivedCompsbtnblock.findViewById(R.id.tabText);
        archivedCompstextView.setText(archivedCompsTitle);

    }

    /**
     * Takes the new total and redraws at once, so it must be called on the main thread after the
     * tabs exist.
     */
    public void updateArchivedCount(int count) {
        this.archivedChatsCount = count;
        UpdateCounts();
    }

    public void updateConnectionsCount(int count) {
        this.myconnectioncount = count;
        UpdateCounts();
    }

    public void updateFollowingCompaniesCount(int count) {
        this.followingCompaniesCount = count;
        UpdateCounts();
    }

    public void updateArchivedCompaniesCount(int count) {
        this.archivedCompaniesCount = count;
        UpdateCounts();
    }


    public void updatePendingCount(int count) {
        this.pendingconnectionCount = count;
        UpdateCounts();
    }

    /**
     * Moves one entry from pending to my connections without reloading either list; for example,
     * pending 3 and connected 5 become 2 and 6.
     */
    public void decreasePendingConnectionsCount() {
        this.pendingconnectionCount -= 1;
        myconnectioncount += 1;
        UpdateCounts();
    }

    /**
     * The heading names the current view and the button names the other one, so the two texts are
     * always swapped.
     */
    public void swapTitles() {
        if (isFollwingListSelected) {
            titleTv.setText(getString(R.string.follow_list));
            followListBtn.setText(getString(R.string.connections));
        } else {
            followListBtn.setText(getString(R.string.follow_list));
            titleTv.setText(getString(R.string.connections));
        }
    }

    @OnClick(R.id.back_layout)
    public void backBtnClicked() {
        // Calls the superclass back handling directly.
        super.onBackPressed();
    }

    @OnClick(R.id.follow_list_btn)
    public void toggleTitle() {
        // Flips the flag and jumps to the first company tab (3) or the first connection tab (0);
        // the tab listener then resets the flag from the new position and swaps the titles. If the
        // target tab is already selected, TabLayout reports a reselection, which this listener
        // ignores, so the titles stay as they were.
        isFollwingListSelected = !isFollwingListSelected;
        TabLayout.Tab targetTab;
        if (isFollwingListSelected) {
            targetTab = tabLayout.getTabAt(3);
        } else {
            targetTab = tabLayout.getTabAt(0);
        }
        targetTab.select();
    }

    @OnClick(R.id.contact_sync)
    public void contactSyncButtonClicked() {
        askForContactPermission();
    }

    /**
     * Uses Dexter for READ_CONTACTS; a grant, including one already held, starts
     * loadContactsFaster, a denial does nothing, and a rationale request just continues to the
     * system dialog.
     */
    public void askForContactPermission() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.READ_CONTACTS)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        loadContactsFaster();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();

    }


    /**
     * Returns whether READ_CONTACTS is currently granted.
     */
    private boolean checkIfAlreadyhavePermission() {
        int result = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Columns requested for each phone row; loadContactsFaster reads only NUMBER.
     */
    private static final String[] PROJECTION = new String[]{
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.CONTACT_LAST_UPDATED_TIMESTAMP,
            ContactsContract.CommonDataKinds.Phone.CONTACT_LAST_UPDATED_TIMESTAMP
    };

    public void loadContactsFaster() {

        ArrayList<String> contacts = new ArrayList<>();

        // The selection compares each contact's last-updated timestamp in milliseconds with the
        // stored sync time, so only phone rows of contacts changed at or after the last sync come
        // back.
        String[] selectionArg = new String[]{ String.valueOf(prefManager.getLastContactSyncTime())};

        Cursor cursor = getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                PROJECTION,
                ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP + " >= ?",
                selectionArg,
                null
        );

        try {
            if (cursor != null) {
                // The column index is looked up once, before the loop.
                int numIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

                while (cursor.moveToNext()) {
                    String number = cursor.getString(numIdx);

                    // Strips common separators so differently formatted entries compare equal; for
                    // example, +12 (345) 67-89 becomes 123456789.
                    number = number.replace("+","");
                    number = number.replace("-","");
                    number = number.replace("(","");
                    number = number.replace(")","");
                    number = number.replace(".","");
                    number = number.replace(" ","");

                    // Entries containing * or # are skipped as unknown, and so are numbers left
                    // empty after stripping.
                    boolean isUnknown = number.contains("*") || number.contains("#");

                    // Because plus signs were stripped above, each kept number is stored with one
                    // leading plus, so 123456789 becomes +123456789.
                    if (!isUnknown && number.length() > 0)
                        if (number.charAt(0) == '+') {
                            contacts.add(number);
                        } else {
                            contacts.add("+" + number);
                        }
                }
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            if (cursor != null)
                cursor.close();

        }

        if (contacts.size() > 0) {

            Log.e("CONTACT_SYNC", "" + contacts.size());


            // The user's own number is dropped only if it is stored in the same +digits form;
            // indexOf and remove take out just the first copy, and other duplicates stay in the
            // list.
            String phnNo = prefManager.getMobileNumber();
            if (phnNo != null){
                int myNumberIndex = contacts.indexOf(phnNo);

                if (myNumberIndex != -1){
                    contacts.remove(myNumberIndex);
                }
            }


            // USER accounts send the list to both the contact and the company endpoints, and HR
            // accounts send it only to the company contact endpoint. Any other type sends nothing
            // and leaves the sync time unchanged.
            if(prefManager.getUserType().equals("USER")){
                syncContactsFromServer(contacts);
                syncCompaniesForUser(contacts);

            }else if(prefManager.getUserType().equals("HR")){
                syncContactsForCompanyUser(contacts);
            }



        } else {
            // With nothing changed since the last sync, the stored time still moves to now, so the
            // next query covers a shorter window.
            prefManager.setLastContactSyncTime(System.currentTimeMillis());
            Log.e("CONTACT_SYNC", "CONTACT SYNC IS UP TO DATE");
        }
    }

    private void syncContactsFromServer(ArrayList<String> contacts) {

        // Obtains the shared queue; the request is added through the same singleton at the end.
        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();

        JSONObject params = new JSONObject();
        try {
            params.put("userID", prefManager.getUserid());
            // The list goes out as a JSON array of the normalized +digits strings.
            params.put("mobilenumbers", new JSONArray(contacts));

            params.put("user_Name",prefManager.getName());
            // The photo field is sent only when a non-empty picture URL is stored.
            if(prefManager.getUser_profile_pic() != null && prefManager.getUser_profile_pic().length() > 0){
                params.put("user_profilephoto_Url",prefManager.getUser_profile_pic());
            }

            params.put("user_Selected_Languageid",prefManager.getLanguageId());

        } catch (JSONException e) {
            e.printStackTrace();
        }


        String url;

        // The auto-sync flag picks the endpoint: before the first successful sync it is false and
        // the second URL is used. A success sets it, so later syncs go to the first URL.
        if(prefManager.getAutoSyncStatus()){
            url = "https://backend.example/api/cc-friends/contactsync/v2";
        }else{
            url = "https://backend.example/api/cc-friends/contactsync/v4";
        }

        // Volley delivers both listeners on the main thread, so they can show snack bars directly.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            // An error key triggers logout, but parsing still continues; if
                            // success is then missing, getString throws and the exception is only
                            // printed.
                            if(response.has("error")){
                                logout();
                            }

                            // Reparses the response from its string form; getString coerces a
                            // boolean true to the text true, so both forms pass the check.
                            JSONObject respObj = new JSONObject(String.valueOf(response));
                            if (respObj.getString("success").equals("true")) {
                                if(!prefManager.getAutoSyncStatus()){
                                    prefManager.setAutoSyncStatus(true);
                                }
                                prefManager.setLastContactSyncTime(System.currentTimeMillis()); //saves the last contact synced time.
                                displaySnackBarUtil(getString(R.string.Contacts_Synced_Successfully_Refresh_My_Connections));
                            } else {
                                displaySnackBarUtil(getString(R.string.No_Friends_Available_from_your_contact_list));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Maps the Volley error class to a message; any other error type leaves msg null,
                // and that null is passed to the snack bar.
                String msg = null;

                if (error instanceof NetworkError) {
                    msg = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    msg = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    msg = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    msg = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    msg = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    msg = getString(R.string.timeout_internet_connection);
                }

                displaySnackBarUtil(msg);
            }
        }) {
            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Headers are built when the request is sent, so the access token stored at that
                // moment is used.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());
                return headers;
            }
        };

        // A zero initial timeout with at most one retry; all three sync requests use the same
        // policy.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjReq);

    }

    /**
     * Sends the same number list for the company side; both callbacks are empty, so the outcome is
     * neither shown nor recorded, and the sync time does not depend on it.
     */
    private void syncCompaniesForUser(ArrayList<String> contacts) {
        RequestQueueSingleton.getInstance(MyApplication.getContext()).getRequestQueue();

        JSONObject params = new JSONObject();
        try {
            params.put("userID", prefManager.getUserid());
            params.put("mobilenumbers", new JSONArray(contacts));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("CONTACT_SYNC_COMPANY",contacts.toString());
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                "https://backend.example/api/cc-job/companyContactSyncfromUser", params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());
                return headers;
            }
        };

        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(MyApplication.getContext()).addToRequestQueue(jsonObjReq);
    }

    /**
     * HR variant: posts the numbers to the company contact endpoint, shows a snack bar only when
     * success is true, and never updates the stored sync time, so the next HR sync queries the
     * same window again.
     */
    private void syncContactsForCompanyUser(ArrayList<String> contacts) {
        RequestQueueSingleton.getInstance(MyApplication.getContext()).getRequestQueue();

        JSONObject params = new JSONObject();
        try {
            params.put("userID", prefManager.getUserid());
            params.put("mobilenumbers", new JSONArray(contacts));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                "https://backend.example/api/cc-job/companyContactSync", params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            JSONObject respObj = new JSONObject(String.valueOf(response));
                            // A missing success key throws and is printed; a false value shows
                            // nothing.
                            if (respObj.getString("success").equals("true")) {
                                if (respObj.getString("success").equals("true")) {
                                    displaySnackBarUtil(getString(R.string.Contacts_Synced_Successfully_Refresh_My_Connections));
                                } else {
                                    displaySnackBarUtil(getString(R.string.No_Friends_Available_from_your_contact_list));
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            /**
             * Passing some request headers
             * */

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+prefManager.getAccessToken());
                return headers;
            }
        };

        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(MyApplication.getContext()).addToRequestQueue(jsonObjReq);
    }

    @OnClick(R.id.share_app_btn)
    public void shareapp() {
        shareApp();
    }

    public void shareApp() {
        // Plain-text share through the system chooser, using the invitation string from resources
        // as the body; the chooser title is empty.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "CitizenChat");
        shareIntent.putExtra(Intent.EXTRA_TEXT, MyApplication.getContext().getString(R.string.invitationmsg));
        startActivity(Intent.createChooser(shareIntent, ""));
    }

    /*--------------------------- permission for contact-------------------------------*/

    public void getpermission() {

        // Framework permission path: if READ_CONTACTS is missing, the result arrives in
        // onRequestPermissionsResult under PERMISSION_REQUEST_CONTACT; otherwise the invite dialog
        // opens at once.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, PERMISSION_REQUEST_CONTACT);

        } else {
            contactlist();
        }
    }

    //callback for permission result
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A cancelled request gives empty arrays, which falls into the denial branch and shows the
        // snack bar.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CONTACT: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    contactlist();
                } else {
                    displaySnackBarUtil(getString(R.string.Permission_Denied));
                }
            }
        }
    }

    //alertbox to select option to share app to user
    public void contactlist() {
        // Three choices; a click is matched by comparing the chosen label with the same resource
        // strings, so the order of items does not affect which action runs.
        final CharSequence[] items = {getString(R.string.phone_number), getString(R.string.prompt_email), getString(R.string.Cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(ConnectionActivity.this,R.style.AlertBuilderTheme);
        builder.setTitle(getString(R.string.invite_app));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Runs before any branch, including Cancel.
                Utilities.checkPermission(ConnectionActivity.this);


                if (items[item].equals(getString(R.string.phone_number))) {

                    shareAppThroughPhoneNumber();


                } else if (items[item].equals(getString(R.string.prompt_email))) {
                    shareAppThroughEmails();
                } else if (items[item].equals(getString(R.string.Cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    //to select phone number from contact list to share app
    public void shareAppThroughPhoneNumber() {
        // Opens DisplayContactActivity without extras.
        Intent i = new Intent(this, DisplayContactActivity.class);
        startActivity(i);
    }

    //to share app through an email app
    public void shareAppThroughEmails() {


        // Email share through the chooser, with a fixed recipient and subject prefilled and the
        // invitation string as the body.
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The intent does not have a URI, so declare the MIME type

        emailIntent.setType("plain/text");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{
                "some@email.address"
        });
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "subject");
        emailIntent.putExtra(Intent.EXTRA_TEXT, MyApplication.getContext().getString(com.alranix.citizenchat.R.string.invitationmsg));
        startActivity(Intent.createChooser(emailIntent, ""));
    }

    /**
     * Called by the contact sync response handler when the response has an error key.
     */
    public void logout() {
    }

    /**
     * Holds fragments and their titles in two parallel lists that addFragment keeps the same
     * length, so one position indexes both.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // A position past the last added fragment throws IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        public View getTabView(TabLayout tab, int position) {
            // Inflates the custom tab and sets its title parsed as HTML. Position 0 gets the
            // selected style (16sp, white) because the pager opens on the first page. The other
            // tabs get 14sp and keep the layout's default color until SetUnSelectView applies the
            // unselected color.
            View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.custom_connections_tab_bar, tab, false);
            TextView txtView = (TextView) v.findViewById(R.id.tabText);

            txtView.setText(Html.fromHtml(getPageTitle(position).toString()));
            if (position == 0) {
                txtView.setTextSize(16);
                txtView.setTextColor(getResources().getColor(R.color.white));
            } else {
                txtView.setTextSize(14);
            }
            txtView.setTypeface(txtView.getTypeface(), Typeface.BOLD);
            return v;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        public void SetOnSelectView(TabLayout tabLayout, int position) {
            // Styles the newly selected tab: 16sp, white, bold.
            View onfocussed_tab = tabLayout.getTabAt(position).getCustomView();
            TextView foctextView = onfocussed_tab.findViewById(R.id.tabText);
            foctextView.setTextSize(16);
            foctextView.setTextColor(getResources().getColor(R.color.white));
            foctextView.setTypeface(foctextView.getTypeface(), Typeface.BOLD);
        }

        public void SetUnSelectView(TabLayout tabLayout, int position) {
            // Reverse of SetOnSelectView: unselected color, 14sp, bold.
            View selectedTab = tabLayout.getTabAt(position).getCustomView();
            TextView txtView = (TextView) selectedTab.findViewById(R.id.tabText);
            txtView.setTextColor(getResources().getColor(R.color.tab_unselected));
            txtView.setTextSize(14);
            txtView.setTypeface(txtView.getTypeface(), Typeface.BOLD);
            ConstraintLayout linearTab = (ConstraintLayout) selectedTab.findViewById(R.id.linearTab);
        }
    }

    /**
     * Keeps tab styling and the heading in step with the pager; positions above 2 are the company
     * lists, so selecting them switches to the follow-list heading.
     */
    private TabLayout.OnTabSelectedListener OnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int tabposition = tab.getPosition();
            adapter.SetOnSelectView(tabLayout, tabposition);
            if (tabposition > 2) {
                isFollwingListSelected = true;
            } else {
                isFollwingListSelected = false;
            }
            swapTitles();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            int tabposition = tab.getPosition();
            // Needed because onTabSelected styles only the new tab; without this, the previous tab
            // would keep the selected look.
            adapter.SetUnSelectView(tabLayout, tabposition);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    private void tabCustomization() {
        // Order matters: the adapter must exist before setupWithViewPager creates one tab per page
        // from its titles. Custom views then replace the default tab content. The listener is
        // added last, so it reacts only to later selections.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(adapter.getTabView(tabLayout, i));
        }
        tabLayout.addOnTabSelectedListener(OnTabSelectedListener);
    }

    /**
     * Titles are built from the current counts, which are all 0 when onCreate runs this. The add
     * order fixes the tab positions 0 to 4 that UpdateCounts and onTabSelected rely on.
     */
    public void setupViewPager(ViewPager viewPager) {

        //pending connections
        String pendingTitle = getString(R.string.pending_connections) + "(<font color=#DC143C>" + pendingconnectionCount + "</font>)";
        String myConnectionsTitle = getString(R.string.my_connections) + "(" + myconnectioncount + ")";
        String archivedChatsTitle = getString(R.string.archived_connections) + "(" + archivedChatsCount + ")";
        String followingCompaniesTitle = getString(R.string.following_companies) + "(" + followingCompaniesCount + ")";
        String archivedCompaniesTitle = getString(R.string.archived_companies) + "(" + archivedCompaniesCount + ")";

        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new MyConnectionFragment(), myConnectionsTitle);
        adapter.addFragment(new PendingConnectionsFragment(), pendingTitle);
        adapter.addFragment(new ArchivedChatsFragment(), archivedChatsTitle);
        adapter.addFragment(new FollowingCompaniesFragment(), followingCompaniesTitle);
        adapter.addFragment(new ArchivedCompaniesFragment(), archivedCompaniesTitle);
        viewPager.setAdapter(adapter);
        // A limit of 4 keeps all five pages' fragments alive, since every page is within four
        // pages of any other.
        viewPager.setOffscreenPageLimit(4);
    }
}
