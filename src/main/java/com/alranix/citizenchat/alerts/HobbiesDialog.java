/*
 * Shows a dialog where the user picks hobbies during registration. On creation it fetches the
 * hobby list for the stored language id, fills a vertical list and a horizontal strip of current
 * picks, and filters the list as the user types. Both adapters call back into updateHobbyList,
 * which keeps selectedhobbiesList and each HobbyName's selected flag in step. A second panel sends
 * a new hobby name to the server once the validator accepts it. The next button hands the picks to
 * the RegistrationListener; a fetch reply holding an error key instead posts a logout request.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.alranix.citizenchat.activities.MobileLoginActivity;
import com.alranix.citizenchat.adapters.HobbyNameAdapter;
import com.alranix.citizenchat.adapters.SelectedHobbyAdapter;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.HobbyName;
import com.alranix.citizenchat.models.RegistrationListener;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.ContextUtils;

/**
 * Acts as its own listener three ways: Saripaar reports validation results here, the hobby list
 * adapter reports taps, and the selected-hobby strip reports close taps, so every change to the
 * selection passes through this class.
 */
public class HobbiesDialog extends Dialog implements Validator.ValidationListener, HobbyNameAdapter.HobbySelectionListener, SelectedHobbyAdapter.RemoveSelectionHobbyListener {


    /**
     * The owning activity; used to build both adapters, show toasts and start the login activity
     * after logout.
     */
    public Activity context;
    PrefManager prefManager;
    @BindView(R.id.hobby_recyclerview)
    RecyclerView hobbyRecyclerView;
    HobbyNameAdapter hobbyNameAdapter;
    /**
     * Full list from the server, in server order; each item's index is set to its position while
     * parsing. The adapter's filter works over this list.
     */
    ArrayList<HobbyName> hobbyList = new ArrayList<>();
    /**
     * Current picks; the same HobbyName objects held in hobbyList, so flipping a flag on one is
     * seen by both adapters.
     */
    ArrayList<HobbyName> selectedhobbiesList = new ArrayList<>();
    boolean ishobbySelected = false;
    HobbyName selectedhobby = null;
    int prevSelectedhobbyIndex = -1;
    @BindView(R.id.hobby_search_input)
    EditText hobbySearchInput;
    @BindView(R.id.hobby_next_btn)
    Button nextbtn;
    @BindView(R.id.hobby_add_new_btn)
    Button addnewbtn;
    @BindView(R.id.tag_card)
    CardView tag_card;
    @BindView(R.id.lodingtext_tv)
    TextView lodingtext_tv;
    @BindView(R.id.clearicon)
    ImageView clearedittext;
    /**
     * The NotEmpty annotation is what the validator checks when the new-hobby next button is
     * pressed.
     */
    @BindView(R.id.hobby_new_input)
    @NotEmpty
    EditText newHobbyInput;
    @BindView(R.id.add_new_hobby_layout)
    ConstraintLayout addNewhobbyLayout;
    @BindView(R.id.hobby_list_layout)
    ConstraintLayout hobbyLayout;
    @BindView(R.id.hobbiestitle_layout)
    ConstraintLayout hobbiestitle_constraint;
    RegistrationListener registrationListener;

    @BindView(R.id.selected_hobbies_recyclerView)
    RecyclerView selectedhobbiesRecyclerView;
    SelectedHobbyAdapter selectedHobbyAdapter;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.loader_group)
    Group loaderGroup;
    Validator validator;
    /**
     * Hobby ids chosen earlier; items whose id is found here start out selected. It must be
     * non-null, because its size is read for every parsed hobby.
     */
    ArrayList<String> previousSelected;
    /**
     * Decides whether the add-new button is shown once the list has loaded.
     */
    boolean isAddNewEnabled = true;

    /**
     * Only stores the arguments; the views do not exist until onCreate binds them.
     */
    public HobbiesDialog(Activity a, RegistrationListener registrationListener, ArrayList<String> previousSelected, boolean isAddNewEnabled) {
        super(a);
        this.context = a;
        this.registrationListener = registrationListener;
        this.previousSelected = previousSelected;
        this.isAddNewEnabled = isAddNewEnabled;
    }

    /**
     * The order matters: ButterKnife must bind the views before any of them is touched, and the
     * validator must exist before the new-hobby next button can call validate. The fetch is
     * started last, so its callbacks find every view ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hobbies_dialog);
        ButterKnife.bind(this);
        hobbySearchInput.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(context, R.drawable.ic_search_gray), null, null, null);
        prefManager = PrefManager.getInstance();
        hobbyList = new ArrayList<>();
        // The strip of picks stays hidden until the list has loaded and at least one hobby is
        // selected.
        selectedhobbiesRecyclerView.setVisibility(View.GONE);
        View parentView = findViewById(R.id.hobbiesdialog);
        setupUI(parentView);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        validator = new Validator(this);
        validator.setValidationListener(this);
        gethobbyList();
    }

    /**
     * Walks the view tree depth-first. Every view that is not an EditText gets a touch listener
     * that hides the keyboard. The listener returns false, so the touch still reaches the view's
     * own handling and buttons keep working. Child views are visited whether or not the parent is
     * an EditText.
     */
    public void setupUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The window token comes from the captured view rather than v; all these views
                    // share the dialog's window.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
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

    /**
     * Sends an authenticated GET for the hobby list. Both callbacks hide the loader first. On
     * success, a reply with an error key starts logout; any other reply is parsed into the two
     * lists.
     */
    public void gethobbyList() {
        RequestQueueSingleton.getInstance(ContextUtils.getApplicationContext()).
                getRequestQueue();
        String url = "https://backend.example/api/cc-admin/hobbies/v1/" + prefManager.getLanguageId();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loaderGroup.setVisibility(View.GONE);
                        spinKitView.setVisibility(View.GONE);
                        lodingtext_tv.setVisibility(View.GONE);
                        spinKitView.clearAnimation();
                        hobbyRecyclerView.setVisibility(View.VISIBLE);
                        nextbtn.setVisibility(View.VISIBLE);
                        // The add-new button appears only after loading, and only when the
                        // constructor allowed it.
                        if (!isAddNewEnabled){
                            addnewbtn.setVisibility(View.GONE);
                        }else {
                            addnewbtn.setVisibility(View.VISIBLE);
                        }

                        if (response.has("error")) {
                            logout();
                        } else {
                            populatehobbyList(response);
                        }
                    }


                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loaderGroup.setVisibility(View.GONE);
                        spinKitView.setVisibility(View.GONE);
                        lodingtext_tv.setVisibility(View.GONE);
                        spinKitView.clearAnimation();
                        // Maps each Volley error type to a string resource. Network, auth and
                        // no-connection failures share the check-connection message; a type not
                        // listed here leaves message null.
                        String message = null;
                        if (error instanceof NetworkError) {
                            message = getContext().getString(R.string.check_internet_connection);
                        } else if (error instanceof ServerError) {
                            message = getContext().getString(R.string.server_connection);
                        }else if (error instanceof AuthFailureError) {
                            message = getContext().getString(R.string.check_internet_connection);
                        } else if (error instanceof ParseError) {
                            message = getContext().getString(R.string.parsing_error);
                        } else if (error instanceof NoConnectionError) {
                            message = getContext().getString(R.string.check_internet_connection);
                        } else if (error instanceof TimeoutError) {
                            message = getContext().getString(R.string.timeout_internet_connection);
                        }
                        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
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
                    String responseString = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    // A body already starting with a brace is passed through unchanged, so an
                    // error object reaches onResponse and can trigger logout.
                    if (responseString.trim().startsWith("{")) {
                        return Response.success(new JSONObject(responseString),
                                HttpHeaderParser.parseCacheHeaders(response));
                    }
                    // The server returns a bare array; wrap it so the listener gets a JSONObject
                    JSONArray jsonArray = new JSONArray(responseString);
                    JSONObject jObj = new JSONObject();
                    // For example, the body [{...},{...}] becomes {"HobbiesList":[{...},{...}]},
                    // the key populatehobbyList reads.
                    jObj.put("HobbiesList", jsonArray);
                    return Response.success(jObj,
                            HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    // An unknown charset or malformed JSON both become a ParseError, which the
                    // error listener shows as the parsing message.
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }
        };
        // Arguments are initial timeout in milliseconds, maximum retries and backoff multiplier: a
        // zero timeout with one retry.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Access the RequestQueue through your singleton class.
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);
    }


    /**
     * Skips everything once the dialog has no context. hobbyList is cleared, but
     * selectedhobbiesList is not.
     */
    private void populatehobbyList(JSONObject response) {
        if (getContext() != null) {
            hobbyList.clear();
            try {
                // An object without a HobbiesList key throws here. The exception is only printed,
                // and the strip below is still built from whatever was already selected.
                JSONArray arr = response.getJSONArray("HobbiesList");
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    Gson gson = new Gson();
                    HobbyName hobby = gson.fromJson(obj.toString(), HobbyName.class);
                    // The index is the item's position in the server array, before any filtering.
                    // For example, the third array entry gets index 2.
                    hobby.setIndex(i);
                    hobbyList.add(hobby);
                    if(previousSelected.size() != 0){
                        // Restores earlier picks by id. With previousSelected holding "3" and "7",
                        // only the hobbies whose id matches one of them are flagged and appended,
                        // in server order.
                        if(previousSelected.indexOf(hobby.getHobbieID())!= -1) {
                            hobby.setSelectedStatus(true);
                            selectedhobbiesList.add(hobby);
                        }
                    }
                }
                System.out.println("length: " + hobbyList.size());
                hobbyNameAdapter = new HobbyNameAdapter(hobbyList, context, this);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ContextUtils.getApplicationContext());
                hobbyRecyclerView.setLayoutManager(linearLayoutManager);
                hobbyRecyclerView.setItemAnimator(new DefaultItemAnimator());
                hobbyRecyclerView.setAdapter(hobbyNameAdapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs outside the try, so the strip adapter always exists after a load;
            // updateHobbyList relies on it.
            initializeSlectedHobbiesRecyclerView();
        }
    }

    /**
     * Builds a horizontal list backed by the live selectedhobbiesList. Later changes only need
     * notifyDataSetChanged, not a new adapter.
     */
    public void initializeSlectedHobbiesRecyclerView() {
        selectedHobbyAdapter = new SelectedHobbyAdapter(selectedhobbiesList, context, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ContextUtils.getApplicationContext(), RecyclerView.HORIZONTAL, false);
        selectedhobbiesRecyclerView.setLayoutManager(linearLayoutManager);
        selectedhobbiesRecyclerView.setItemAnimator(new DefaultItemAnimator());
        selectedhobbiesRecyclerView.setAdapter(selectedHobbyAdapter);
        if (selectedhobbiesList.size() > 0) {
            selectedhobbiesRecyclerView.setVisibility(View.VISIBLE);
        } else {
            selectedhobbiesRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Blocks moving on with nothing picked. Otherwise it passes the selected list to the listener
     * and closes the dialog.
     */
    @OnClick(R.id.hobby_next_btn)
    public void nextBtnClicked() {
        if (selectedhobbiesList.size() > 0) {
            registrationListener.hobbiesClicked(selectedhobbiesList);
            dismiss();
        } else {
            Toast.makeText(context, getContext().getString(R.string.Please_select_Hobby), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Clearing the text fires the text-changed handler, which resets the filter and hides this
     * icon.
     */
    @OnClick(R.id.clearicon)
    public void cleared() {
        hobbySearchInput.getText().clear();
    }

    /**
     * Runs on every edit. The adapter is null until the list arrives, so typing earlier only
     * toggles the clear icon.
     */
    @OnTextChanged(R.id.hobby_search_input)
    public void onTextChanged() {
        if (hobbyNameAdapter != null) {
            hobbyNameAdapter.filter(hobbySearchInput.getText().toString());
        }
        if (hobbySearchInput.length() > 0) {
            clearedittext.setVisibility(View.VISIBLE);
        } else {
            clearedittext.setVisibility(View.GONE);
        }
    }

    /**
     * A tap in the main list and a close tap on the strip both reach updateHobbyList, so each acts
     * as a toggle.
     */
    @Override
    public void onHobbySelected(HobbyName name, int position) {
        updateHobbyList(name, position);
    }

    @Override
    public void onCloseBtnClicked(HobbyName name, int position) {
        updateHobbyList(name, position);
    }

    /**
     * Reads the flag before changing it: an unselected hobby is appended to the picks, a selected
     * one is removed. The flag is then flipped and both adapters refresh. Tapping the same item
     * twice adds it and then removes it again, leaving the list as it was. Both adapters must
     * already exist, which holds once populatehobbyList has run.
     */
    public void updateHobbyList(HobbyName hobby, int position) {
        boolean status = hobby.isSelectedStatus();
        if (!status) {
            selectedhobbiesList.add(hobby);
            selectedHobbyAdapter.notifyDataSetChanged();
        } else {
            selectedhobbiesList.remove(hobby);
            selectedHobbyAdapter.notifyDataSetChanged();
        }
        // The strip is shown only while it holds at least one pick.
        if (selectedhobbiesList.size() > 0) {
            selectedhobbiesRecyclerView.setVisibility(View.VISIBLE);
        } else {
            selectedhobbiesRecyclerView.setVisibility(View.GONE);
        }
        hobby.setSelectedStatus(!status);
        hobbyNameAdapter.notifyDataSetChanged();
    }

    /**
     * Swaps to the add-new panel and prefills it with the search text, so a term with no match can
     * be submitted directly.
     */
    @OnClick(R.id.hobby_add_new_btn)
    public void addNewOccupationButtonClicked() {
        hobbyLayout.setVisibility(View.GONE);
        newHobbyInput.setText(hobbySearchInput.getText().toString());
        addNewhobbyLayout.setVisibility(View.VISIBLE);
        hobbiestitle_constraint.setVisibility(View.GONE);
        tag_card.setVisibility(View.GONE);
    }

    /**
     * Returns to the list panel. tag_card is not made visible again here.
     */
    @OnClick(R.id.occupation_new_back_btn)
    public void occupationNewBackButtonClicked() {
        addNewhobbyLayout.setVisibility(View.GONE);
        hobbyLayout.setVisibility(View.VISIBLE);
        hobbiestitle_constraint.setVisibility(View.VISIBLE);
    }


    /**
     * Only starts Saripaar validation; the request is sent from onValidationSucceeded.
     */
    @OnClick(R.id.hobby_new_next_btn)
    public void addNewOccupationNextClicked() {
        validator.validate();

    }

    /**
     * Posts the new name with the user's id, language id, name and email from preferences. A JSON
     * error while building the body is only printed, and the request is still sent. The hobby list
     * is not fetched again afterwards.
     */
    public void addNewOccupation(String hobbyname) {
        RequestQueueSingleton.getInstance(getContext()).
                getRequestQueue();
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("userID", prefManager.getUserid());
            jsonRequest.put("languageID", prefManager.getLanguageId());
            jsonRequest.put("hobbiename", hobbyname);
            jsonRequest.put("user_Name", prefManager.getName());
            jsonRequest.put("user_Email", prefManager.getEmail());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequests = new JsonObjectRequest
                (Request.Method.POST, "https://backend.example/api/cc-user/addnewhobbiesfromuserside/v1", jsonRequest, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        //Process os success response
                        try {
                            // The success field is read as a string and compared to "true". A
                            // reply without success or message throws JSONException, which is only
                            // printed.
                            if (response.getString("success").equals("true")) {
                                Toast.makeText(context, response.getString("message"), Toast.LENGTH_SHORT).show();
                                // On success the dialog goes back to the list panel, the same
                                // change the back button makes.
                                addNewhobbyLayout.setVisibility(View.GONE);
                                hobbyLayout.setVisibility(View.VISIBLE);
                                hobbiestitle_constraint.setVisibility(View.VISIBLE);

                            } else {
                                Toast.makeText(getContext(), response.getString("message"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String message = null;
                        if (error instanceof NetworkError) {
                            message = getContext().getString(R.string.check_internet_connection);
                        } else if (error instanceof ServerError) {
                            message = getContext().getString(R.string.server_connection);
                        }else if (error instanceof AuthFailureError) {
                            message = getContext().getString(R.string.check_internet_connection);
                        } else if (error instanceof ParseError) {
                            message = getContext().getString(R.string.parsing_error);
                        } else if (error instanceof NoConnectionError) {
                            message = getContext().getString(R.string.check_internet_connection);
                        } else if (error instanceof TimeoutError) {

                            message = getContext().getString(R.string.timeout_internet_connection);
                        }
                        //this method will be called when error occurred
                        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                    }

                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        // Same retry settings as the list fetch: zero initial timeout, one retry.
        jsonObjectRequests.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Access the RequestQueue through your singleton class.
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequests);
    }

    /**
     * Called only when every annotated field passes, which here means the new-hobby input is not
     * empty.
     */
    @Override
    public void onValidationSucceeded() {
        addNewOccupation(newHobbyInput.getText().toString());

    }

    /**
     * Errors on an EditText show inline with a custom icon; any other view gets a toast.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getContext());

            // Display error messages ;)
            if (view instanceof EditText) {
                Drawable errorIcon = getContext().getResources().getDrawable(R.drawable.error_icon);
                // The bounds give a 30 by 30 icon shifted 10 pixels left. setError with a drawable
                // needs bounds set first, or the icon is not drawn at its size.
                errorIcon.setBounds(new Rect(-10, 0, 20, 30));
                ((EditText) view).setError(message, errorIcon);
            } else {
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Runs when the hobby fetch returns an error object. It posts the stored user id to the logout
     * endpoint.
     */
    public void logout() {
        RequestQueueSingleton.getInstance(getContext()).
                getRequestQueue();
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("userID", prefManager.getUserid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequests = new JsonObjectRequest
                (Request.Method.POST, "https://backend-two.example/api/cc-admin/userlogout", jsonRequest, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        //Process os success response
                        try {
                            // This endpoint's fields are read as capitalised Success and Message,
                            // unlike the add-hobby reply. Only a Success of "true" starts the
                            // login screen, and the owning activity launches it.
                            if (response.getString("Success").equals("true")) {
                                Intent intent = new Intent(getContext(), MobileLoginActivity.class);
                                context.startActivity(intent);

                            } else {
                                Toast.makeText(getContext(), response.getString("Message"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String message = null;
                        if (error instanceof NetworkError) {
                            message = getContext().getString(R.string.check_internet_connection);
                        } else if (error instanceof ServerError) {
                            message = getContext().getString(R.string.server_connection);
                        }else if (error instanceof AuthFailureError) {
                            message = getContext().getString(R.string.check_internet_connection);
                        } else if (error instanceof ParseError) {
                            message = getContext().getString(R.string.parsing_error);
                        } else if (error instanceof NoConnectionError) {
                            message = getContext().getString(R.string.check_internet_connection);
                        } else if (error instanceof TimeoutError) {

                            message = getContext().getString(R.string.timeout_internet_connection);
                        }
                        //this method will be called when error occurred
                        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                    }

                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        // Same zero timeout and single retry as the other two requests.
        jsonObjectRequests.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Access the RequestQueue through your singleton class.
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequests);
    }


}
