/*
 * Lets the user recommend a friend to another person. It shows the friend's name and photo,
 * collects a recipient and a message, and posts them to the server with Volley. Tapping the
 * recipient field opens RecommendationListDialog, and the chosen recipient comes back as a
 * RecommendationsSecondEvent on the EventBus; that event fills the field and stores the recipient
 * id. Tapping recommend trims the message and runs Saripaar validation, and the request is sent
 * only when validation succeeds. A successful reply is rebroadcast as a RecommendationEvent and
 * closes the dialog, while errors become toasts.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.ProfileNameAdapter;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.events.RecommendationEvent;
import com.alranix.citizenchat.events.RecommendationsSecondEvent;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.Profilelist;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendationDialog extends Dialog implements ProfileNameAdapter.ProfileSelectionListener, Validator.ValidationListener {

    public Activity context;
    Profilelist selectedprofile;

    /**
     * Saripaar rejects an empty message. recommenbtndclicked first turns whitespace-only text into
     * an empty string so this check catches it.
     */
    @NotEmpty
    @BindView(R.id.ET_add_msg)
    EditText recommend_msg;

    @BindView(R.id.to_profile)
    CircleImageView toprofileimage;

    @BindView(R.id.tv_to_profile_name)
    TextView friendusername;

    @BindView(R.id.recomeend_profile)
    CircleImageView friendprofileimage;

    String recommendationmessage;
    PrefManager prefManager;
    @BindView(R.id.recommend_btn)
    Button recommend_btn;

    /**
     * Also required, so validation fails while the recipient field is blank.
     */
    @NotEmpty
    @BindView(R.id.toprofileET)
    EditText profileSearchInput;
    Profilelist selectedprofileid;
    String searchfriendsname;
    ProfileNameAdapter profileNameAdapter;

    @BindView(R.id.profiles_list)
    RecyclerView profilerecyclerview;

    Validator validator;

    ArrayList<Profilelist> profilelists = new ArrayList<>();

    ArrayList<Profilelist> selectedprofileList = new ArrayList<>();

    ProfileNameAdapter.ProfileSelectionListener profileselectionlistener;
    boolean isRecommendation_notification = false;
    /**
     * Assigned only in onEvent. recommendclicked sends it as to_userID.
     */
    String profileuserid;
    boolean isprofileSelected = false;
    int prevSelectedprofileIndex = -1;

    int recommendation_count;

    /**
     * The friend being recommended: shown at the top of the dialog and sent as from_userID.
     */
    String friendUserID;
    String frienduser_Name;
    String frienduser_profilephoto_Url;

    EventBus bus;

    public RecommendationDialog(Activity a, String friendUserID, String frienduser_Name, String frienduser_profilephoto_Url, String recommendationmessage) {
        super(a);
        this.context = a;
        this.friendUserID = friendUserID;
        this.frienduser_Name = frienduser_Name;
        this.frienduser_profilephoto_Url = frienduser_profilephoto_Url;
        this.recommendationmessage = recommendationmessage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.recommendation_list_dialog);
        // Must follow setContentView so the annotated views exist before the validator checks
        // them.
        ButterKnife.bind(this);
        prefManager = PrefManager.getInstance();
        validator = new Validator(this);
        validator.setValidationListener(this);
        profilelists = new ArrayList<>();
        bus = EventBus.getDefault();
        // Subscribing here, before the recipient list can be opened, lets its
        // RecommendationsSecondEvent reach onEvent.
        bus.register(this);
        friendusername.setText(frienduser_Name);
        GlideApp.with(getContext())
                .load(frienduser_profilephoto_Url)
                .fitCenter()
                .placeholder(R.drawable.avatar)
                .into(friendprofileimage);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs after onCreate has already registered, and EventBus throws when the same
        // subscriber registers twice. This check prevents that and re-registers the dialog after
        // an onStop.
        if (bus != null && !bus.isRegistered(this)) {
            bus.register(this);
        }
    }

    @Override
    protected void onStop() {
        // Unsubscribing keeps events from touching this dialog's views once it is stopped.
        if (bus != null && bus.isRegistered(this)) {
            bus.unregister(this);
        }
        super.onStop();
    }

    @OnClick(R.id.toprofileET)
    public void profileClicked() {
        // Opens a separate dialog for choosing the recipient and passes it the friend's details;
        // the choice comes back through onEvent.
        RecommendationListDialog recommendationListDialog = new RecommendationListDialog(context, friendUserID, frienduser_Name, frienduser_profilephoto_Url);
        recommendationListDialog.show();
        // Set after show() so the window's default background is replaced by a transparent one.
        recommendationListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnTextChanged(R.id.toprofileET)
    public void onTextChanged() {

    }

    @OnFocusChange(R.id.toprofileET)
    public void profileFocused() {

    }

    /**
     * With no threadMode given, this runs on the posting thread. It updates views, so the event
     * has to be posted from the main thread.
     */
    @Subscribe
    public void onEvent(RecommendationsSecondEvent event) {

        profileSearchInput.setText(event.getUser_Name());
        GlideApp.with(getContext())
                .load(event.getUser_profilephoto_Url())
                .fitCenter()
                .placeholder(R.drawable.avatar)
                .into(toprofileimage);
        profileuserid = event.getUserID();
        recommendationmessage = event.getRecommendationmessage();
        recommendation_count = event.getRecommendation_count();
        // Clears any error an earlier failed validation left on the recipient field.
        profileSearchInput.setError(null);


    }


    @Override
    public void onProfileSelected(Profilelist profilelist, int index) {

    }

    @OnClick(R.id.recommend_btn)
    public void recommenbtndclicked() {

        // A message of only spaces, e.g. "   ", is replaced by "", so the @NotEmpty check fails
        // instead of passing blank text. Non-blank text is left as typed and only trimmed when it
        // is sent.
        String removespacefromBoth = recommend_msg.getText().toString().trim();
        if (removespacefromBoth.equals("")) {
            recommend_msg.setText(removespacefromBoth);
        }

        // Calls back onValidationSucceeded or onValidationFailed; this method sends nothing
        // itself.
        validator.validate();
    }

    public void recommendclicked() {
        RequestQueueSingleton.getInstance(getContext()).getRequestQueue();

        final JSONObject jsonBody = new JSONObject();
        try {
            // from_userID is the friend being recommended, to_userID is the recipient chosen
            // through onEvent, and byWhom_userID is the signed-in user.
            jsonBody.put("from_userID", friendUserID);
            jsonBody.put("recomendation_message", recommend_msg.getText().toString().trim());
            jsonBody.put("to_userID", profileuserid);
            jsonBody.put("byWhom_userID", prefManager.getUserid());
            jsonBody.put("user_Selected_Languageid", prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                "https://api.chatservice.example/api/cc-recommendation/recommendafriendv2", jsonBody,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            if (response.has("error")) {
                                logout();
                            }
                            // success is read as text and compared with "true". If success or
                            // message is missing, the JSONException is only logged and the dialog
                            // stays open. On success, the integer under data is broadcast before
                            // the dialog closes.
                            if (response.getString("success").equals("true")) {
                                EventBus.getDefault().post(new RecommendationEvent(response.getInt("data")));
                                Toast.makeText(getContext(),response.getString("message"),Toast.LENGTH_SHORT).show();
                                dismiss();

                            } else {
                                Toast.makeText(getContext(),response.getString("message"),Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // Each listed Volley error type maps to a string resource. Any other VolleyError
                // leaves message null when the toast is shown.
                String message = null;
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
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                // The access token is read from PrefManager each time headers are built, so every
                // request carries the current token.
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }


        };
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(jsonObjReq);

    }

    @Override
    public void onValidationSucceeded() {

        recommendclicked();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failed field is handled on its own, so both EditTexts can show an error at the same
        // time.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(context.getApplicationContext());

            if (view instanceof EditText) {

                Drawable icon = context.getResources().getDrawable(R.drawable.error_icon);
                // Gives the icon an 80 by 70 pixel box shifted 10 pixels to the left, spanning x
                // from -10 to 70.
                icon.setBounds(new Rect(-10, 0, 70, 70));
                ((EditText) view).setError(message, icon);
            } else {
                // An error on a view that is not an EditText falls back to a long toast.
                Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }

        }

    }

    public void logout(){

    }
}
