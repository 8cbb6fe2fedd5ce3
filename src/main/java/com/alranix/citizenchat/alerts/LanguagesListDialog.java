/*
 * Shows a dialog that loads a language catalogue from the backend and lets the user pick one or
 * more languages, then hands the picks to a RegistrationListener. onCreate binds the views and
 * starts an authenticated GET request. The reply, a bare JSON array, is wrapped into an object and
 * parsed into LanguageName items, and items whose IDs are in previousSelected start out selected.
 * The full list and the selected chip row hold the same LanguageName objects, and a toggle from
 * either adapter goes through updateLanguageList, which flips the shared flag and refreshes both
 * lists.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.LanguageNameAdapter;
import com.alranix.citizenchat.adapters.SelectedLanguagesAdapter;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.LanguageName;
import com.alranix.citizenchat.models.RegistrationListener;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.ContextUtils;

/**
 * Acts as the listener for both adapters, so a tap in the full list and a close tap on a chip both
 * land in updateLanguageList.
 */
public class LanguagesListDialog  extends Dialog implements LanguageNameAdapter.LanguageSelectionListener, SelectedLanguagesAdapter.RemoveSelectionLanguageListener {

    /**
     * The hosting activity, used for drawables, adapters and the empty-selection toast, while
     * string lookups go through getContext().
     */
    public Activity context;
    RegistrationListener registrationListener;
    @BindView(R.id.language_search_input)
    EditText languageSearchInput;
    @BindView(R.id.clearicon)
    ImageView clearedittext;
    @BindView(R.id.lodingtext_tv)
    TextView lodingtext_tv;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.language_next_btn)
    Button nextbtn;
    @BindView(R.id.loader_group)
    Group loaderGroup;
    @BindView(R.id.language_recyclerview)
    RecyclerView languageRecyclerView;
    ArrayList<LanguageName> languagesList = new ArrayList<>();
    LanguageNameAdapter languageNameAdapter;
    PrefManager prefManager;
    /**
     * IDs chosen earlier, matched against each item's getLanguageID() in populatelanguageList. It
     * is read without a null check, so it must be non-null; an empty list means nothing starts
     * selected.
     */
    ArrayList<String> previousSelected;
    @BindView(R.id.selected_languages_recyclerView)
    RecyclerView selectedLanguagesRecyclerView;
    /**
     * Holds the same objects as languagesList, not copies, so a selected flag set through either
     * list is seen by both adapters.
     */
    ArrayList<LanguageName> selectedLanguagesList = new ArrayList<>();
    SelectedLanguagesAdapter selectedLanguagesAdapter;

    public LanguagesListDialog(Activity context, RegistrationListener registrationListener,ArrayList<String> previousSelected) {
        super(context);
        this.context = context;
        this.registrationListener = registrationListener;
        this.previousSelected = previousSelected;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.languages_list_dialog);
        // Must come after setContentView because binding looks views up in the dialog's window;
        // every @BindView field is null before this call.
        ButterKnife.bind(this);
        Drawable searchIcon = AppCompatResources.getDrawable(context, R.drawable.ic_search_gray);
        languageSearchInput.setCompoundDrawablesRelativeWithIntrinsicBounds(searchIcon, null, null, null );
        prefManager = PrefManager.getInstance();
        // These replace the lists made by the field initializers; the request started below fills
        // them.
        languagesList = new ArrayList<>();
        selectedLanguagesList = new ArrayList<>();
        // The chip row stays hidden until populatelanguageList knows whether anything is already
        // selected.
        selectedLanguagesRecyclerView.setVisibility(View.GONE);
        setupUI(findViewById(R.id.languagedialog));
        // Keeps the keyboard closed when the dialog opens, even if the search field takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        getLanguagesListList();

    }

    /**
     * Walks the view tree depth-first from the given root. Every view that is not an EditText,
     * ViewGroups included, gets a touch listener that hides the keyboard. The listener returns
     * false, so the touch still reaches the view's normal click handling.
     */
    public void setupUI(View view) {

        // Touching anything other than an input field hides the keyboard
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return false;
                }
            });
        }

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }


    public void logout(){
    }


    /**
     * Sends an authenticated GET carrying the user's language id. Both outcomes hide the loader,
     * but only success reveals the list and the next button, so after an error the dialog shows
     * only the toast message.
     */
    public void getLanguagesListList(){
        RequestQueueSingleton.getInstance(ContextUtils.getApplicationContext()).getRequestQueue();
        Uri.Builder builder = Uri.parse("https://backend.example/api/cc-admin/language/v1").buildUpon();
        builder.appendQueryParameter("", "");
        // The language id from preferences is sent as a query parameter.
        builder.appendQueryParameter("user_Selected_Languageid", prefManager.getLanguageId());
        JsonObjectRequest sr = new JsonObjectRequest(Request.Method.GET,builder.toString(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                loaderGroup.setVisibility(View.GONE);
                spinKitView.setVisibility(View.GONE);
                lodingtext_tv.setVisibility(View.GONE);
                spinKitView.clearAnimation();
                languageRecyclerView.setVisibility(View.VISIBLE);
                nextbtn.setVisibility(View.VISIBLE);

                if (response.has("error")){
                    logout();
                }else{
                    populatelanguageList(response);

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                loaderGroup.setVisibility(View.GONE);
                spinKitView.setVisibility(View.GONE);
                lodingtext_tv.setVisibility(View.GONE);
                spinKitView.clearAnimation();


                String errorMessage  = null;
                // Checked in order, so the first matching Volley subclass picks the message;
                // network, auth-failure and no-connection errors share the connectivity text.
                if (error instanceof NetworkError) {
                    errorMessage = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMessage = getContext().getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMessage = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMessage = getContext().getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMessage = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMessage = getContext().getString(R.string.timeout_internet_connection);
                }

                Toast toast = Toast.makeText(getContext(),errorMessage,Toast.LENGTH_LONG);
                toast.show();

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> headers = new HashMap<>();
                headers.put("Content-Type","application/json; charset=utf-8");
                headers.put("Authorization","Bearer "+prefManager.getAccessToken());
                return headers;
            }

            // The server returns a bare array; wrap it so the request can deliver a JSONObject
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {

                try {

                    // The charset comes from the Content-Type header and falls back to UTF-8 when
                    // none is given.
                    String responseString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    // A body that is not a JSON array throws JSONException, which becomes a
                    // ParseError and reaches the error listener instead of onResponse.
                    JSONArray array = new JSONArray(responseString);

                    JSONObject object = new JSONObject();
                    // For example, a body of [{..},{..}] becomes {"Languagelist":[{..},{..}]}, the
                    // key populatelanguageList reads.
                    object.put("Languagelist", array);

                    return Response.success(object, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                }
                catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }


        };
        // Volley's default initial timeout, at most one retry, backoff multiplier 1.
        sr.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1,(float)1));

        // Add the request to the RequestQueue.
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(sr);

    }


    /**
     * Rebuilds languagesList from the wrapped array, giving each item its array position as its
     * index. Items whose ID is in previousSelected are flagged and appended to
     * selectedLanguagesList in catalogue order. For example, with previousSelected ["3"] and
     * catalogue IDs "1", "3", "5", only the item at index 1 is flagged, and selectedLanguagesList
     * becomes that one item.
     */
    private void populatelanguageList(JSONObject response) {
        if (getContext() != null ){
            languagesList.clear();
            try {
                JSONArray languagesArrayList = response.getJSONArray("Languagelist");
                for(int i = 0; i < languagesArrayList.length(); i++){
                    JSONObject jsonObject = languagesArrayList.getJSONObject(i);
                    LanguageName languageName = new Gson().fromJson(jsonObject.toString(), LanguageName.class);
                    languageName.setIndex(i);
                    languagesList.add(languageName);
                    // indexOf compares with equals, so an ID must match a stored string exactly to
                    // count as selected.
                    if (previousSelected.size() != 0 && previousSelected.indexOf(languageName.getLanguageID()) != -1){
                        languageName.setSelectedStatus(true);
                        selectedLanguagesList.add(languageName);
                    }
                }

                System.out.println("length: "+languagesList.size());
                // The adapter gets this list, and the search filter in onTextChanged works on it.
                languageNameAdapter = new LanguageNameAdapter(languagesList, context, (LanguageNameAdapter.LanguageSelectionListener)
                        this);
                LinearLayoutManager layoutManager
                        = new LinearLayoutManager(ContextUtils.getApplicationContext());
                languageRecyclerView.setLayoutManager(layoutManager);
                languageRecyclerView.setItemAnimator(new DefaultItemAnimator());
                languageRecyclerView.setAdapter(languageNameAdapter);


            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs even if parsing threw, so the chip adapter exists before any toggle reaches
            // updateLanguageList. The row is shown only when something is selected.
            initializeSlectedLanguagesRecyclerView();
            if (selectedLanguagesList.size() >0){
                selectedLanguagesRecyclerView.setVisibility(View.VISIBLE);
            }else{
                selectedLanguagesRecyclerView.setVisibility(View.GONE);
            }
        

        }



    }

    /**
     * Builds the horizontal chip row over selectedLanguagesList; a chip's close action calls back
     * into onCloseBtnClicked.
     */
    public void initializeSlectedLanguagesRecyclerView(){
        selectedLanguagesAdapter = new SelectedLanguagesAdapter(selectedLanguagesList, context, (SelectedLanguagesAdapter.RemoveSelectionLanguageListener)
                this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(ContextUtils.getApplicationContext() , LinearLayoutManager.HORIZONTAL, false);
        selectedLanguagesRecyclerView.setLayoutManager(mLayoutManager);
        selectedLanguagesRecyclerView.setItemAnimator(new DefaultItemAnimator());
        selectedLanguagesRecyclerView.setAdapter(selectedLanguagesAdapter);
    }

    @Override
    public void onLanguageSelected(LanguageName languageName, int selectedUserPosition) {
        updateLanguageList( languageName,  selectedUserPosition);
    }


    @OnClick(R.id.language_next_btn)
    public void nextBtnClicked(){
        if (selectedLanguagesList.size() > 0) {
            registrationListener.languageNextClicked(selectedLanguagesList);
            this.dismiss();
        }else{
            Toast.makeText(context,getContext().getString(R.string.Please_select_language), Toast.LENGTH_LONG).show();

        }

    }

    @OnClick(R.id.clearicon)
    public void cleared(){
        // Clearing the text fires the text watcher, which runs onTextChanged, so the filter resets
        // and the clear icon hides.
        languageSearchInput.getText().clear();
    }

    @OnTextChanged(R.id.language_search_input)
    public void onTextChanged() {
        // The adapter is null until the response arrives, so text typed earlier filters nothing;
        // the clear icon still tracks the text length.
        if( languageNameAdapter!= null){
            languageNameAdapter.filter(languageSearchInput.getText().toString());
        }
        if(languageSearchInput.length() > 0){
            clearedittext.setVisibility(View.VISIBLE);
        }else{
            clearedittext.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCloseBtnClicked(LanguageName languageName, int selectedUserPosition) {
        updateLanguageList( languageName,  selectedUserPosition);
    }

    /**
     * Toggles one item. It reads the flag before changing it: an unselected item is appended, a
     * selected one is removed. Both adapters must already exist, which holds once
     * populatelanguageList has run. Example: tapping unselected A turns [] into [A], shows the
     * chips and sets A's flag true. Tapping A's chip then removes it, empties the list, hides the
     * row and clears the flag.
     */
    public void updateLanguageList(LanguageName languageName, int selectedUserPosition){

        boolean selectedStatus = languageName.isSelectedStatus();
        if (selectedStatus == false){
            selectedLanguagesList.add(languageName);
            selectedLanguagesAdapter.notifyDataSetChanged();
        }else{
            selectedLanguagesList.remove(languageName);
            selectedLanguagesAdapter.notifyDataSetChanged();
        }
        if (selectedLanguagesList.size() >0){
            selectedLanguagesRecyclerView.setVisibility(View.VISIBLE);
        }else{
            selectedLanguagesRecyclerView.setVisibility(View.GONE);
        }
        // The flip comes last because the branch above depends on the old value; the full list is
        // then redrawn so the item's checked state matches.
        languageName.setSelectedStatus(!selectedStatus);
        languageNameAdapter.notifyDataSetChanged();
    }


}
