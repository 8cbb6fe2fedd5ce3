/*
 * Shows a searchable single-choice list of languages in a dialog and hands the confirmed choice
 * back to the caller through LanguageListener. onCreate binds the views, makes touches outside the
 * search field hide the keyboard, and starts a GET request. The response parser wraps the returned
 * JSON array under "Languagelist". On success the loader is hidden and the list is built with a
 * fixed "General" entry ahead of the server entries. Row taps arrive through onLanguageSelected,
 * and the save button forwards the recorded id and name only after a row has been tapped in this
 * dialog instance.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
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
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.LanguageNameinMomentsAdapter;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.LanguageName;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.ContextUtils;

public class LanguagesSingleSelecttDialog extends Dialog implements LanguageNameinMomentsAdapter.LanguageSingleSelectionListener {
    public Context context;
    /**
     * Start as the constructor's values and are overwritten by every row tap; these two are what
     * onconfirmClicked receives.
     */
    String selectLanguageID,selectLanguageName;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.clearicon)
    ImageView clearedittext;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.lodingtext_tv)
    TextView lodingtext_tv;
    @BindView(R.id.loader_group)
    Group loaderGroup;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.language_search_input)
    EditText languageSearchInput;
    PrefManager prefManager;
    ArrayList<LanguageName> languagesList = new ArrayList<>();
    ArrayList<LanguageName> selectedLanguagesList = new ArrayList<>();
    ArrayList<String> previousSelected;
    /**
     * Set to true only in onLanguageSelected and never reset, so it gates the save button for the
     * rest of the dialog's life.
     */
    boolean islanguageSelected = false;
    @BindView(R.id.language_recyclerview)
    RecyclerView languageRecyclerView;

    /**
     * Stays null until the first successful response reaches populatelanguageList, which is why
     * onTextChanged checks it before filtering.
     */
    LanguageNameinMomentsAdapter languageNameAdapter;

    public interface LanguageListener {
        public void onconfirmClicked(String language_id, String language_name);
    }

    LanguageListener languageListener;


    /**
     * Only stores the arguments; the views do not exist until onCreate runs when the dialog is
     * first shown.
     */
    public LanguagesSingleSelecttDialog(Context a, LanguageListener languageListener, String language_id, String language_name) {
        super(a);

        this.context = a;
        this.languageListener = languageListener;
        this.selectLanguageID = language_id;
        this.selectLanguageName = language_name;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.language_list);
        // Binding must come before anything touches the bound fields, because the request
        // callbacks and the search icon both use them.
        ButterKnife.bind(this);  languageSearchInput.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(context, R.drawable.ic_search_gray), null, null, null);
        prefManager = PrefManager.getInstance();
        languagesList = new ArrayList<>();
        selectedLanguagesList = new ArrayList<>();
        // Passes the layout root so the recursive walk reaches every view in the dialog.
        setupUI(findViewById(R.id.languagedialog));




        // Keeps the keyboard closed when the dialog opens, even though the search field is
        // present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Issued after binding because both callbacks write to loaderGroup, spinKitView and
        // lodingtext_tv.
        getLanguagesListList();

    }

    /**
     * Walks the view tree recursively and gives every view except EditTexts a touch listener that
     * hides the soft keyboard. The listener returns false, so the touch still reaches normal click
     * and scroll handling. ViewGroups get the listener themselves and then have each child
     * visited, so a tap on the search field keeps the keyboard open while a tap anywhere else
     * closes it.
     */
    public void setupUI(View view) {

        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager in = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(v.getWindowToken(), 0);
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


    @OnClick(R.id.iv_delete)
    public void onCloseClicked() {
        dismiss();
    }

    /**
     * Builds the request URL with the user's stored language id as a query parameter and sends it
     * with a bearer token on the shared request queue. Volley's default timeout, retry count and
     * backoff apply, and the listeners run on the main thread, so they can update views directly.
     */
    public void getLanguagesListList() {
        RequestQueueSingleton.getInstance(ContextUtils.getApplicationContext()).getRequestQueue();
        String url = "https://backend.example/api/admin/language/v1";

        Uri baseUri = Uri.parse(url);
        Uri.Builder uriBuilder = baseUri.buildUpon();
        uriBuilder.appendQueryParameter("", "");
        uriBuilder.appendQueryParameter("user_Selected_Languageid", prefManager.getLanguageId());

        JsonObjectRequest languageListRequest = new JsonObjectRequest(Request.Method.GET, uriBuilder.toString(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The loader is hidden in both the success and the error path, so it never
                        // stays on screen after a request finishes.
                        loaderGroup.setVisibility(View.GONE);
                        spinKitView.setVisibility(View.GONE);
                        lodingtext_tv.setVisibility(View.GONE);
                        spinKitView.clearAnimation();

                        languageRecyclerView.setVisibility(View.VISIBLE);
                        if (response.has("error")) {
                            logout();
                        } else {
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
                // Maps the Volley error type to a string resource shown in a long toast. Network,
                // auth and no-connection errors share the check-internet message, and a type not
                // listed here leaves the message null.
                String errorMessage = null;
                if (error instanceof NetworkError) {
                    errorMessage = getContext().getString(R.string.check_internet_connection);
                }
                else if (error instanceof ServerError) {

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
                Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;

            }


            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    String jsonString = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    // The server returns a bare array; wrap it so the JSON object listener can handle it
                    JSONArray res = new JSONArray(jsonString);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Languagelist", res);
                    return Response.success(jsonObject,
                            HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }

            }
        };

        // Uses Volley's own default timeout, retry count and backoff multiplier.
        int socketTimeout = DefaultRetryPolicy.DEFAULT_TIMEOUT_MS;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        languageListRequest.setRetryPolicy(policy);
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(languageListRequest);

    }

    /**
     * Rebuilds the list and a fresh adapter on each call. For a server array of 3 objects the list
     * has 4 rows: General at index 0, then the server entries at indexes 1 to 3, because the loop
     * runs i from 1 to the array length and reads element i-1. If a JSONException is thrown
     * partway, the list stays partly filled and no adapter is set, because the adapter is created
     * after the loop.
     */
    private void populatelanguageList(JSONObject response) {
        if (getContext() != null) {
            languagesList.clear();
            try {
                JSONArray languageArray = response.getJSONArray("Languagelist");
                Gson gson = new Gson();
                // Prepended so General is always the first row, ahead of whatever the server
                // returns.
                LanguageName generallanguage = new LanguageName("general", "General", false, 0);
                languagesList.add(generallanguage);
                for (int i = 1; i <= languageArray.length(); i++) {
                    LanguageName eachLanguage = gson.fromJson(languageArray.getJSONObject(i - 1).toString(), LanguageName.class);
                    eachLanguage.setIndex(i);
                    languagesList.add(eachLanguage);

                }

                // Gets the caller's language id so the adapter can mark the matching row, and gets
                // this dialog as the listener that receives taps.
                languageNameAdapter = new LanguageNameinMomentsAdapter(languagesList, selectLanguageID, context, this);

                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(ContextUtils.getApplicationContext());
                languageRecyclerView.setLayoutManager(mLayoutManager);
                languageRecyclerView.setItemAnimator(new DefaultItemAnimator());
                languageRecyclerView.setAdapter(languageNameAdapter);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLanguageSelected(LanguageName languageName, int position) {
        islanguageSelected = true;
        languageName.setSelectedStatus(true);
        selectLanguageID = languageName.getLanguageID();
        selectLanguageName = languageName.getLanguagename();

        languageNameAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_save)
    public void nextBtnClicked() {

        if (islanguageSelected) {
            languageListener.onconfirmClicked(selectLanguageID, selectLanguageName);
            dismiss();
        } else {
            Toast.makeText(context, getContext().getString(R.string.Please_select_language), Toast.LENGTH_LONG).show();
        }


    }

    @OnClick(R.id.clearicon)
    public void cleared() {
        // Clearing the text fires the text watcher, so onTextChanged runs with an empty query,
        // resets the filter and hides the clear icon.
        languageSearchInput.getText().clear();
    }

    @OnTextChanged(R.id.language_search_input)
    public void onTextChanged() {
        if (languageNameAdapter != null) {
            languageNameAdapter.filter(languageSearchInput.getText().toString());
        }
        if (languageSearchInput.length() > 0) {
            clearedittext.setVisibility(View.VISIBLE);
        } else {
            clearedittext.setVisibility(View.GONE);
        }

    }

public void logout(){

}
}
