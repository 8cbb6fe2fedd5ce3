/*
 * Shows a dialog that downloads the skill list for the user's stored language, lets the user pick
 * skills, and hands the picks back to a RegistrationListener. onCreate binds the views and starts
 * a GET request. The response is reshaped into an object and turned into SkillName items, and
 * skills whose IDs appear in the constructor's list start out selected. Two RecyclerViews are
 * backed by this dialog's lists: the full catalogue through SkillsNameAdapter and a horizontal
 * strip of picks through SelectedSkillsAdapter. Taps from either adapter come back through
 * updateSkillList, which toggles a skill and refreshes both lists; the Next button passes the
 * picks on and dismisses the dialog.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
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
import com.alranix.citizenchat.adapters.SelectedSkillsAdapter;
import com.alranix.citizenchat.adapters.SkillsNameAdapter;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.RegistrationListener;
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
 * Serves as the callback target for both adapters, so a row tap in the catalogue and a chip
 * removal in the strip reach the same toggle logic.
 */
public class SkillsOfJobEditDialog extends Dialog implements SkillsNameAdapter.SkillsSelectionListener,
                                                         SelectedSkillsAdapter.RemoveSelectionSkillListener {

    SkillsNameAdapter skillsNameAdapter;
    SelectedSkillsAdapter selectedSkillsAdapter;
    @BindView(R.id.languages_recyclerview)
    RecyclerView languageRecyclerView;

    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.hobby_next_btn)
    Button nextbtn;
    @BindView(R.id.lodingtext_tv)
    TextView lodingtext_tv;
    @BindView(R.id.skillsadd)
    EditText skillsadd;
    @BindView(R.id.loader_group)
    Group loaderGroup;
    @BindView(R.id.selected_lang_recycler)
    RecyclerView selectedSkillsRecyclerView;
    @BindView(R.id.clearicon)
    ImageView clearedittext;
    /**
     * Every skill from the last response, in server order; each item's index equals its position
     * here.
     */
    ArrayList<SkillName> skillList = new ArrayList<>();
    /**
     * Current picks, with preselected skills first and then tapped ones in tap order; this is the
     * list the Next button passes to the listener.
     */
    ArrayList<SkillName> selectedSkillList = new ArrayList<>();
    /**
     * IDs and names kept beside selectedSkillList. Only updateSkillList writes to them, so skills
     * that were preselected while parsing are never in them.
     */
    ArrayList<String> selectedSkillsIDList = new ArrayList<>();
    ArrayList<String> selectedSkillsNameList = new ArrayList<>();
    Context context;
    private PrefManager prefManager;

    RegistrationListener registrationListener;
    /**
     * Skill IDs chosen earlier, compared with each skill's ID while parsing; if null or empty,
     * nothing starts selected.
     */
    ArrayList<String> previousSelected;


    public SkillsOfJobEditDialog(Context context, RegistrationListener registrationListener, ArrayList<String> previousSelected) {
        super(context);
        this.context = context;
        this.registrationListener = registrationListener;
        this.previousSelected = previousSelected;
    }

    /**
     * A row tap in the catalogue goes through the same toggle as a chip removal.
     */
    @Override
    public void onSkillsSelected(SkillName selectedHobby, int position) {
        updateSkillList(selectedHobby, position);

    }

    /**
     * Clearing the text fires the text watcher, so onTextChanged runs with an empty query, which
     * resets the filter and hides this icon.
     */
    @OnClick(R.id.clearicon)
    public void cleared() {
        skillsadd.getText().clear();
    }

    /**
     * Runs on every edit. The catalogue adapter is null until the first response arrives, so text
     * typed before then only toggles the clear icon and filters nothing.
     */
    @OnTextChanged(R.id.skillsadd)
    public void onTextChanged() {
        if (skillsNameAdapter != null)
            skillsNameAdapter.filter(skillsadd.getText().toString());
        if (skillsadd.length() > 0) {
            clearedittext.setVisibility(View.VISIBLE);
        } else {
            clearedittext.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, and binding needs the inflated
        // layout, so these three steps must stay in this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.skillsof_jobs_dialog);
        ButterKnife.bind(this);
        skillsadd.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(context, R.drawable.ic_search_gray), null, null, null);
        prefManager = PrefManager.getInstance();
        skillList = new ArrayList<>();
        // The picks strip stays hidden until initializeSlectedSkillsRecyclerView checks whether
        // anything was preselected.
        selectedSkillsRecyclerView.setVisibility(View.GONE);
        // The fetch runs last so that its callbacks find every bound view and the PrefManager
        // ready.
        getSkillsListList();
    }

    public void getSkillsListList() {
        RequestQueueSingleton.getInstance(ContextUtils.getApplicationContext()).
                getRequestQueue();
        // The skill catalogue is per language: the stored language ID is appended as the last path
        // segment.
        String url = "https://api.example/api/cc-admin/skill/v1/" + prefManager.getLanguageId();

        final JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // On success the loader is hidden and the list and Next button are shown before
                // parsing, so they appear even if parsing inside populateHobbiesList fails.
                loaderGroup.setVisibility(View.GONE);
                spinKitView.setVisibility(View.GONE);
                lodingtext_tv.setVisibility(View.GONE);
                spinKitView.clearAnimation();
                languageRecyclerView.setVisibility(View.VISIBLE);
                nextbtn.setVisibility(View.VISIBLE);
                if (response.has("error")) {
                    logout();
                } else {
                    populateHobbiesList(response);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loaderGroup.setVisibility(View.GONE);
                spinKitView.setVisibility(View.GONE);
                lodingtext_tv.setVisibility(View.GONE);
                spinKitView.clearAnimation();
                // Maps the Volley failure class to a message string; for any other error type the
                // message stays null. Unlike the success path, this leaves the visibility of the
                // list and the Next button unchanged.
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
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                // The access token is read each time the headers are built, so a token stored
                // after the dialog opened is still used.
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }

            // The endpoint returns a bare array; wrap it in an object under "HobbiesList"
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    // Decodes the body with the charset from Content-Type, or UTF-8 if none is
                    // given. A body that is not a JSON array, or an unsupported charset, becomes a
                    // ParseError, which the error listener reports with the parsing message.
                    String jsonString = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    JSONArray jsonarray = new JSONArray(jsonString);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("HobbiesList", jsonarray);
                    return Response.success(jsonObject,
                            HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }
        };

        // Initial timeout of 0 ms, at most one retry, backoff multiplier 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(request);
    }

    private void populateHobbiesList(JSONObject resposnse) {
        if (getContext() != null) {
            skillList.clear();
            try {
                // Gson maps each array element to a SkillName, which is tagged with its array
                // position. Example: with previousSelected ["4","9"] and skills whose IDs are 4, 7
                // and 9, the indices become 0, 1 and 2, and skills 4 and 9 are flagged and added
                // to the picks in that order.
                JSONArray jsonArray = resposnse.getJSONArray("HobbiesList");
                Gson gson = new Gson();
                for (int i = 0; i < jsonArray.length(); i++) {
                    SkillName skillName = gson.fromJson(jsonArray.getJSONObject(i).toString(), SkillName.class);
                    skillName.setIndex(i);
                    skillList.add(skillName);
                    if (previousSelected != null && previousSelected.size() != 0 ) {
                        // The match is exact string equality on the skill ID.
                        if (previousSelected.indexOf(skillName.getSkillID()) != -1) {
                            skillName.setSelectedStatus(true);
                            selectedSkillList.add(skillName);
                        }
                    }
                }
                System.out.println("length: " + skillList.size());
                skillsNameAdapter = new SkillsNameAdapter(skillList, getContext(), this);
                LinearLayoutManager llm = new LinearLayoutManager(ContextUtils.getApplicationContext());
                languageRecyclerView.setLayoutManager(llm);
                languageRecyclerView.setItemAnimator(new DefaultItemAnimator());
                languageRecyclerView.setAdapter(skillsNameAdapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            initializeSlectedSkillsRecyclerView();
        }
    }

    /**
     * Must run before any toggle, because updateSkillList calls notifyDataSetChanged on the
     * adapter created here. This holds, since toggles can only come from the adapters built during
     * parsing.
     */
    public void initializeSlectedSkillsRecyclerView() {
        selectedSkillsAdapter = new SelectedSkillsAdapter(selectedSkillList, getContext(), this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(ContextUtils.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        selectedSkillsRecyclerView.setLayoutManager(layoutManager);
        selectedSkillsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        selectedSkillsRecyclerView.setAdapter(selectedSkillsAdapter);
        if (selectedSkillList.size() > 0)
            selectedSkillsRecyclerView.setVisibility(View.VISIBLE);
        else
            selectedSkillsRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Proceeds whenever the catalogue has loaded, even with nothing picked, and passes
     * selectedSkillList as it stands. If nothing loaded, it only shows a toast and the dialog
     * stays open.
     */
    @OnClick(R.id.hobby_next_btn)
    public void nextBtnClicked() {
        if (skillList.size() > 0) {
            registrationListener.skillnextClicked(selectedSkillList);
            this.dismiss();
        } else {
            Toast.makeText(context, getContext().getString(R.string.Please_select_language), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * These other callback overloads are not needed by this dialog and do nothing.
     */
    @Override
    public void onSkillsSelected(SkillName selectedSkill) {

    }

    @Override
    public void onSkillsSelected(ArrayList<SkillName> selectedSkill) {

    }

    /**
     * Every skill in the strip has its flag set to true (set while parsing or by updateSkillList),
     * so a chip removal always takes the removal branch.
     */
    @Override
    public void onCloseBtnClicked(SkillName selectedSkill, int position) {
        updateSkillList(selectedSkill, position);
    }

    /**
     * Reads the flag first, moves the skill into or out of the three pick lists to match the
     * opposite state, then flips the flag, so the flag and list membership agree afterwards.
     * Example: an unpicked skill is appended to all three lists and the strip appears; a second
     * tap removes it, and if it was the only pick the strip is hidden. Removing an ID or name that
     * is absent, as for preselected skills, leaves that list unchanged.
     */
    public void updateSkillList(SkillName skillName, int position) {
        boolean selectedStatus = skillName.isSelectedStatus();
        if (!selectedStatus) {
            selectedSkillList.add(skillName);
            selectedSkillsIDList.add(skillName.getSkillID());
            selectedSkillsNameList.add(skillName.getSkillname());
            selectedSkillsAdapter.notifyDataSetChanged();
        } else {
            selectedSkillList.remove(skillName);
            selectedSkillsIDList.remove(skillName.getSkillID());
            selectedSkillsNameList.remove(skillName.getSkillname());
            selectedSkillsAdapter.notifyDataSetChanged();
        }
        if (selectedSkillList.size() > 0) {
            selectedSkillsRecyclerView.setVisibility(View.VISIBLE);
        } else
            selectedSkillsRecyclerView.setVisibility(View.GONE);
        skillName.setSelectedStatus(!selectedStatus);
        // The catalogue is refreshed so its rows redraw with the new flag.
        skillsNameAdapter.notifyDataSetChanged();
    }

    public void logout() {

    }
}
