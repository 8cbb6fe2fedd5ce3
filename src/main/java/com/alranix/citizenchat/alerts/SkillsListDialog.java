/*
 * Shows a dialog that loads the skill catalogue for the user's stored language from the backend,
 * lets the user filter and toggle skills, and returns the chosen ones to the profile activity.
 * onCreate binds the views, starts the GET request and builds the horizontal strip of selected
 * skills. When the response arrives, populatelanguageList builds the searchable list and its
 * adapter. Taps in either list go through updateSkillList, which keeps the selected list, the ID
 * list and the name list in step and flips the skill's selected flag. Submit hands the selection
 * to the listener supplied by the activity and closes the dialog, but only when at least one skill
 * is chosen.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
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
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.ProfileProfessionalDetailsActivity;
import com.alranix.citizenchat.adapters.SelectedSkillsAdapter;
import com.alranix.citizenchat.adapters.SkillsNameAdapter;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.SkillName;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.ContextUtils;

/**
 * The dialog is the listener for both adapters: taps in the full list arrive through
 * onSkillsSelected(model, pos), and removals from the selected strip arrive through
 * onCloseBtnClicked.
 */
public class SkillsListDialog extends Dialog implements SkillsNameAdapter.SkillsSelectionListener, SelectedSkillsAdapter.RemoveSelectionSkillListener
{

    @BindView(R.id.selected_lang_recycler)
    RecyclerView selectedSkillsRecyclerView;
    @BindView(R.id.languages_recyclerview)
    RecyclerView languageRecyclerView;
    private PrefManager prefManager;
    @BindView(R.id.skillsadd)
    EditText skillsadd;
    SkillName selectedSkill=null;
    /**
     * Set from the activity passed to the constructor; it receives the final selection on submit.
     */
    SkillsNameAdapter.SkillsSelectionListener skillsSelectionListener;
    /**
     * Backs the full list; populatelanguageList refills it, and onCloseBtnClicked searches it to
     * find a skill's row.
     */
    ArrayList<SkillName> skillList = new ArrayList<>();
    SkillsNameAdapter skillsNameAdapter;
    @BindView(R.id.skill_submit)
    Button submitskill;
    /**
     * Shared with selectedSkillsAdapter, so a change here shows in the strip once the adapter is
     * notified.
     */
    ArrayList<SkillName> selectedSkillList = new ArrayList<>();
    Boolean IsSkillSelectedToggle = false;
    SelectedSkillsAdapter selectedSkillsAdapter;
    Context context;
    /**
     * Kept parallel to selectedSkillList by updateSkillList; removal is by value, so with
     * duplicate IDs or names only the first match is removed.
     */
    ArrayList<String> selectedSkillsIDList = new ArrayList<>();
    ArrayList<String> selectedSkillsNameList = new ArrayList<>();
    /**
     * The activity is stored as a SkillsSelectionListener, so it must implement that interface.
     */
    public SkillsListDialog(@NonNull Context context , ProfileProfessionalDetailsActivity activity) {
        super(context);
        this.context=context;
        skillsSelectionListener = activity;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.skillslist_dialog);
        // Bound after setContentView so the views exist; this fills the annotated fields and
        // attaches the text and click handlers.
        ButterKnife.bind(this);
        skillsadd.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(context, R.drawable.ic_search_gray), null, null, null);
        prefManager = PrefManager.getInstance();
        skillList = new ArrayList<SkillName>();
        // The request is asynchronous, so skillsNameAdapter stays null until the response arrives.
        getSkillsListList();
        initializeSlectedSkillsRecyclerView();

    }

    @OnTextChanged(R.id.skillsadd)
    public void onSkillTextChanged(){
        // Text typed before the list has loaded is ignored here, because the adapter does not
        // exist yet.
        if (skillsNameAdapter != null){

            skillsNameAdapter.filter(skillsadd.getText().toString());

        }
    }
    public void getSkillsListList() {
        RequestQueueSingleton.getInstance(ContextUtils.getApplicationContext()).getRequestQueue();

        // The catalogue depends on the language: the stored language ID is the last path segment.
        String url = "https://api.chat-backend.example/api/cc-admin/skill/v1/"+prefManager.getLanguageId();
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        languageRecyclerView.setVisibility(View.VISIBLE);

                        if (response.has("error")){
                            logout();
                        }
                        else {
                            populatelanguageList(response);

                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Each Volley error type maps to a localized message, and the message is shown as
                // a long toast.
                String errorMsg = null;
                if(error instanceof NetworkError)
                {
                    errorMsg = getContext().getString(R.string.check_internet_connection);
                }
                else if(error instanceof ServerError)
                {
                    errorMsg =  getContext().getString(R.string.server_connection);

                }
                else if(error instanceof AuthFailureError)
                {
                    errorMsg = getContext().getString(R.string.check_internet_connection);
                }
                else if(error instanceof ParseError)
                {
                    errorMsg = getContext().getString(R.string.parsing_error);
                }
                else if(error instanceof NoConnectionError)
                {
                    errorMsg = getContext().getString(R.string.check_internet_connection);
                }
                else if(error instanceof TimeoutError)
                {
                    errorMsg = getContext().getString(R.string.timeout_internet_connection);
                }
                Toast.makeText(getContext(), errorMsg, Toast.LENGTH_LONG).show();

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("Content-Type", "application/json; charset=utf-8");
                // The token is read from PrefManager each time the headers are built.
                map.put("Authorization", "Bearer "+prefManager.getAccessToken());
                return map;
            }
            // The server returns a bare array; wrap it in an object under "HobbiesList".
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    // The body is decoded with the charset from the response headers, or UTF-8
                    // when none is given.
                    String jsonString = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    // A body that is not a JSON array throws JSONException and becomes a
                    // ParseError, which the error listener shows as parsing_error.
                    JSONArray jsonArray = new JSONArray(jsonString);
                    JSONObject result = new JSONObject();
                    result.put("HobbiesList", jsonArray);
                    // The cache headers are passed so Volley can cache the response as the server
                    // directs.
                    return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }
        };
        req.setRetryPolicy(new DefaultRetryPolicy(0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Volley delivers responses on the main thread, so the listeners can update views
        // directly.
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(req);
    }

    private void populatelanguageList(JSONObject response) {
        if (getContext() != null) {

            // Cleared first, so loading again does not append duplicates.
            skillList.clear();
            try {
                JSONArray skillKeysArray= response.getJSONArray("HobbiesList");
                Gson gson = new Gson();
                for (int i = 0; i < skillKeysArray.length(); i++) {

                    // Each element goes through its string form so that Gson can map it onto
                    // SkillName.
                    SkillName skillName = gson.fromJson(skillKeysArray.getJSONObject(i).toString(), SkillName.class);
                    skillList.add(skillName);
                }
                System.out.println("length: " + skillList.size());
                // A new adapter is created on each load, with this dialog as its selection
                // listener.
                skillsNameAdapter = new SkillsNameAdapter(skillList, getContext(), this);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                languageRecyclerView.setLayoutManager(linearLayoutManager);
                languageRecyclerView.setItemAnimator(new DefaultItemAnimator());
                languageRecyclerView.setAdapter(skillsNameAdapter);
            } catch (JSONException e) {
                // If an entry is malformed, parsing stops before the adapter is built, so the list
                // stays empty even though earlier entries are in skillList.
                e.printStackTrace();

            }
        }
    }

    public void logout(){

    }
    public void initializeSlectedSkillsRecyclerView(){
        // Created in onCreate so the adapter exists before any toggle calls notifyDataSetChanged
        // on it.
        selectedSkillsAdapter = new SelectedSkillsAdapter(selectedSkillList, getContext(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        selectedSkillsRecyclerView.setLayoutManager(linearLayoutManager);
        selectedSkillsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        selectedSkillsRecyclerView.setAdapter(selectedSkillsAdapter);
    }

    /**
     * Reads the flag before changing it. Example: tapping an unselected skill at row 3 adds it to
     * all three lists, shows the strip, sets the flag to true and redraws row 3; a second tap
     * removes it the same way.
     */
    public void updateSkillList(SkillName model, int pos) {
        boolean isSelected = model.isSelectedStatus();
        if (!isSelected) {
            selectedSkillList.add(model);
            selectedSkillsIDList.add(model.getSkillID());
            selectedSkillsNameList.add(model.getSkillname());
            selectedSkillsAdapter.notifyDataSetChanged();
        } else {
            selectedSkillList.remove(model);
            selectedSkillsIDList.remove(model.getSkillID());
            selectedSkillsNameList.remove(model.getSkillname());
            selectedSkillsAdapter.notifyDataSetChanged();

        }

        // The strip is hidden when empty, so it only takes up space once something is chosen.
        if (selectedSkillList.size() > 0) {
            selectedSkillsRecyclerView.setVisibility(View.VISIBLE);
        } else {
            selectedSkillsRecyclerView.setVisibility(View.GONE);
        }

        // Flipped last, because the branch above depends on the old value.
        model.setSelectedStatus(!isSelected);
        // pos must be the row index in the full list's adapter.
        skillsNameAdapter.notifyItemChanged(pos);

    }
    boolean isskillSelected = false;
    @Override
    public void onSkillsSelected(SkillName model, int pos) {
        // Called by SkillsNameAdapter when a row is tapped.
        updateSkillList(model,pos);
        isskillSelected = true;
        selectedSkill = model;
    }

    @Override
    public void onSkillsSelected(SkillName skillName) {

    }

    @Override
    public void onSkillsSelected(ArrayList<SkillName> skillsList) {

    }

    @Override
    public void onCloseBtnClicked(SkillName model, int pos) {

        // The pos argument is the index in the strip, so the row in the full list is found again
        // with indexOf. The skill is already selected, so updateSkillList removes it, and then the
        // whole list is redrawn.
        updateSkillList(model, skillList.indexOf(model));
        skillsNameAdapter.notifyDataSetChanged();

    }
    @OnClick(R.id.skill_submit)
    public void submitskillClicked(){
        // With nothing selected, a tap does nothing and the dialog stays open.
        if(selectedSkillList.size()>0) {
            // Passes selectedSkillList itself, so the listener gets the same list object.
            skillsSelectionListener.onSkillsSelected(selectedSkillList);
            dismiss();

        }
    }
}
