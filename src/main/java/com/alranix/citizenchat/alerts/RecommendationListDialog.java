/*
 * Shows a dialog where the user picks one friend to recommend to the user passed in as
 * friendUserID. Focusing the search field fetches the friend list with a bearer-token GET. The
 * response's data array is parsed with Gson into Profilelist items, which are shown through a
 * ProfileNameAdapter that this dialog also listens to for row taps. Typing in the search field
 * filters that adapter. The next button posts the chosen profile as a RecommendationsSecondEvent
 * on EventBus and dismisses the dialog.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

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
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.ProfileNameAdapter;
import com.alranix.citizenchat.events.RecommendationsSecondEvent;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.Profilelist;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passed to ProfileNameAdapter as its selection listener, so row taps arrive in onProfileSelected.
 */
public class RecommendationListDialog extends Dialog  implements ProfileNameAdapter.ProfileSelectionListener, Validator.ValidationListener {
    /**
     * The hosting activity, used for the adapter, the layout manager's application context and the
     * toast on the next button.
     */
    public Activity context;
    /**
     * These views stay null until ButterKnife.bind runs in onCreate, so no handler that touches
     * them may run earlier.
     */
    @BindView(R.id.recommendation_next_btn)
    Button recommendationsnextClicked;
    @BindView(R.id.recycler_recommendationlist)
    RecyclerView profilerecyclerview;
    @BindView(R.id.friends_search_input)
    EditText searchfriendsname;
    @BindView(R.id.clearicon)
    ImageView clearedittext;

    EventBus bus;
    PrefManager prefManager;
    Validator validator;
    private EndlessRecyclerViewScrollListener scrollListener;
    String recommendationmessage;
    String selectedprofileid;
    String profileuserid;
    ProfileNameAdapter profileNameAdapter;
    Profilelist profilelist;
    boolean isRecyclerViewInitialized = false;
    int oldListSize = 0;
    int pagination_number = 0;
    /**
     * One list instance is cleared and refilled by each fetch and handed to every new adapter;
     * onCreate replaces the initial instance before any fetch can run.
     */
    List<Profilelist> profilelists = new ArrayList<>();
    List<Profilelist> selectedprofileList = new ArrayList<>();
    int recommendation_count;
    boolean isRecommendation_notification = false;
    boolean isprofileSelected = false;
    /**
     * Stays null until a row is tapped, and the next button refuses to continue while it is null.
     */
    Profilelist selectedprofile = null;
    int prevSelectedprofileIndex = -1;
    String friendUserID;
    String frienduser_Name;
    String frienduser_profilephoto_Url;
    String previousSelected;

    /**
     * friendUserID is kept so that user can be removed from the fetched friend list.
     */
    public RecommendationListDialog(Activity context, String friendUserID, String frienduser_Name, String frienduser_profilephoto_Url) {
        super(context);
        this.context = context;
        this.friendUserID = friendUserID;
        this.frienduser_Name = frienduser_Name;
        this.frienduser_profilephoto_Url = frienduser_profilephoto_Url;
        previousSelected = previousSelected;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this call
        // must stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.recommendations_list);
        // Binding must follow setContentView because the generated binding looks up views in the
        // window's decor view and attaches the focus, text and click listeners.
        ButterKnife.bind(this);
        prefManager = PrefManager.getInstance();
        validator = new Validator(this);
        validator.setValidationListener(this);
        profilelists = new ArrayList<>();
        bus = EventBus.getDefault();
    }
    @OnClick(R.id.clearicon)
    public void cleared() {
        searchfriendsname.getText().clear();
    }

    @OnTextChanged(R.id.friends_search_input)
    public void onTextChanged() {
        // The adapter exists only after a successful fetch, so text typed before the list loads is
        // not filtered until the next keystroke.
        if (profileNameAdapter != null) {
            profileNameAdapter.filter(searchfriendsname.getText().toString());
        }
        if (searchfriendsname.length() > 0) {
            clearedittext.setVisibility(View.VISIBLE);
        } else {
            clearedittext.setVisibility(View.GONE);
        }
    }

    /**
     * The binding ignores whether focus was gained or lost, so both cases start a new fetch.
     * Each successful response replaces the entries that earlier ones added to profilelists.
     */
    @OnFocusChange(R.id.friends_search_input)
    public void profileFocused() {
        getfriendsList();
    }

    /**
     * Builds the query from the stored user id and language id, sends it with the access token,
     * and passes a successful body to populateprofileList; every other outcome ends in a toast or
     * a printed stack trace.
     */
    public void getfriendsList() {


        RequestQueueSingleton.getInstance(getContext()).
                getRequestQueue();

        String url = "https://chat-backend.example/api/cc-friends/getfriendlistnew/v2?userID=" +
                prefManager.getUserid() + "&user_Selected_Languageid=" + prefManager.getLanguageId() + "&listType=NO";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            // After logout is called, processing still goes on to the success
                            // check below.
                            if (response.has("error")){
                                logout();
                            }

                            System.out.println("response "+response);
                            // Android's getString turns a JSON boolean into text, so both true and
                            // "true" pass; a missing success key throws and is only printed.
                            if (response.getString("success").equals("true")) {
                                populateprofileList(response);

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
                // The branches are tested in order, and Volley's NoConnectionError is a subclass
                // of NetworkError, so it is caught by the first branch.
                if (error instanceof NetworkError) {
                    message = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    message = getContext().getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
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
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=utf-8");
                params.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return params;
            }

        };
        // The arguments are a 0 ms initial timeout, one retry, and a backoff multiplier of 1.0;
        // each retry adds timeout × 1.0, which keeps the timeout at 0.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0, 1, 1.0f));
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);

    }

    /**
     * Returns without doing anything when the dialog has no context, then rebuilds profilelists
     * from the data array. For example, three entries where one userID equals friendUserID give a
     * list of two. A missing userID throws, leaving the list partly filled and the adapter not
     * rebuilt.
     */
    private void populateprofileList(JSONObject response) {
        if (getContext()!= null){
            try {
                JSONArray jsonArry = response.getJSONArray("data");
                profilelists.clear();
                Gson gson = new Gson();
                for (int i = 0; i < jsonArry.length(); i++) {
                    Profilelist profileData;
                    JSONObject object = jsonArry.getJSONObject(i);
                    profileData = gson.fromJson(object.toString(), Profilelist.class);

                    // the friend being recommended is left out of the list
                    if(!(object.getString("userID").equals(friendUserID))){
                        profilelists.add(profileData);
                    }
                }
                // Each successful fetch installs a fresh adapter, so any active search filter is
                // not reapplied until the text changes.
                initializeRecyclerView();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }



    /**
     * Builds a new adapter over the shared profilelists and a vertical LinearLayoutManager, and
     * attaches both to the RecyclerView.
     */
    public void initializeRecyclerView(){
        profileNameAdapter = new ProfileNameAdapter(profilelists,context,RecommendationListDialog.this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context.getApplicationContext());
        profilerecyclerview.setLayoutManager(mLayoutManager);
        profilerecyclerview.setItemAnimator(new DefaultItemAnimator());
        profilerecyclerview.setAdapter(profileNameAdapter);

    }
    @Override
    public void onProfileSelected(Profilelist profilelist,int position) {

        profileuserid = profilelist.getUserID();
        profilelist.setSelectedStatus(true);
        this.profileNameAdapter.notifyDataSetChanged();
        selectedprofile = profilelist;

    }
    @OnClick(R.id.recommendation_next_btn)
    public void recommendnextClicked() {
        if (selectedprofile != null){
            // Sends the selected profile's name, photo URL and userID in that order;
            // EventBus.getDefault() is the same instance stored in bus.
            EventBus.getDefault().post(new RecommendationsSecondEvent(selectedprofile.getUser_Name(),selectedprofile.getUser_profilephoto_Url(), selectedprofile.getUserID()));
            recommendationsnextClicked.setError(null);
    dismiss();


        }else {
            Toast.makeText(context, getContext().getString(R.string.Please_select_a_friend), Toast.LENGTH_LONG).show();

        }

    }

    /**
     * Called from the response handler whenever the body contains an error key.
     */
    public void logout() {
    }

    @Override
    public void onValidationSucceeded() {

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) { }
}
