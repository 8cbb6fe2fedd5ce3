/*
 * Shows a title-less dialog that loads a list of experiences from the backend, lets the user mark
 * one row and passes that choice to a RegistrationListener. onCreate inflates the layout, binds
 * the views and starts a GET request at once. The success callback hides the loader, shows the
 * list and Next button, and parses the "data" array into experienceList for a new
 * ExperinceNameAdapter. Row taps come back through onExperienceSelected, which keeps one
 * Experience flagged as selected. The Next button forwards the choice and dismisses only once a
 * row has been picked.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.ExperinceNameAdapter;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.Experience;
import com.alranix.citizenchat.models.RegistrationListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.ContextUtils;

public class ExperienceListDialog extends Dialog implements ExperinceNameAdapter.ExperienceSelectionListener {
    @BindView(R.id.loader_group)
    Group loaderGroup;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.experience_Recyclerview)
    RecyclerView experiencerecyclerview;
    @BindView(R.id.experience_next_btn)
    Button experiencenextbtn;
    @BindView(R.id.lodingtext_tv)
    TextView lodingtext_tv;
    PrefManager prefManager;
    /**
     * onExperienceSelected changes flags on these elements and then notifies the adapter by index,
     * so indexes here must match adapter positions.
     */
    ArrayList<Experience> experienceList = new ArrayList<>();
    ExperinceNameAdapter experinceNameAdapter;
    ExperienceListener experienceListener;
    Experience selectedexperience = null;
    /**
     * -1 means nothing has been selected yet; otherwise this is the row whose flag must be cleared
     * on the next selection.
     */
    int prevSelectedexperienceIndex = -1;
    /**
     * Gate for the Next button; it becomes true on the first row tap and is never reset here.
     */
    boolean isexperiencedSelected = false;
    Context context;
    RegistrationListener registrationListener;

    /**
     * The Activity is kept in context for toasts, and registrationListener receives the chosen
     * Experience when Next is pressed.
     */
    public ExperienceListDialog(@NonNull Activity context, RegistrationListener registrationListener) {
        super(context);
        this.context = context;
        this.registrationListener = registrationListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because window features cannot be requested after
        // content is added. ButterKnife.bind then needs the inflated layout, and the fetch needs
        // the bound views that its callbacks touch.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.experience_list_layout);
        ButterKnife.bind(this);
        prefManager = PrefManager.getInstance();
        experienceList = new ArrayList<>();
        getexperincelist();
    }

    /**
     * Fetches all experiences with a GET request that carries the user's bearer token; the loader
     * stays visible until Volley delivers a callback. A reply with "success" true fills the list,
     * false shows the server's "message", and a transport failure shows a message chosen by error
     * type.
     */
    public void getexperincelist() {

        RequestQueue requestQueue = RequestQueueSingleton.getInstance(getContext()).getRequestQueue();
        JSONObject jsonObject = new JSONObject();
        String URL = "https://backend.example/api/cc-admin/getallexperinces/v1";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, URL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The loader is hidden and the list and Next button are shown before the
                        // body is checked, so they appear even when the reply reports a failure or
                        // cannot be parsed.
                        loaderGroup.setVisibility(View.GONE);
                        spinKitView.setVisibility(View.GONE);
                        lodingtext_tv.setVisibility(View.GONE);
                        spinKitView.clearAnimation();
                        experiencerecyclerview.setVisibility(View.VISIBLE);
                        experiencenextbtn.setVisibility(View.VISIBLE);


                        try {
                            if (response.has("error")) {
                                logout();
                            }
                            // getBoolean throws JSONException if "success" is missing or not a
                            // boolean. That exception lands in the catch below and only prints the
                            // trace, so nothing is populated and no message is shown.
                            if (response.getBoolean("success")) {
                                populateexperinceList(response);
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
                // Only the loader is hidden here; the list and Next button keep the visibility
                // they already had.
                loaderGroup.setVisibility(View.GONE);
                spinKitView.setVisibility(View.GONE);
                lodingtext_tv.setVisibility(View.GONE);
                spinKitView.clearAnimation();
                String errorMsg = null;
                // The first matching type wins, and an error of any other type leaves errorMsg
                // null.
                if (error instanceof NetworkError) {
                    errorMsg = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMsg = getContext().getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMsg = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    errorMsg = getContext().getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMsg = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMsg = getContext().getString(R.string.timeout_internet_connection);
                }
                Toast.makeText(getContext(), errorMsg, Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json; charset=utf-8");
                params.put("Authorization", "Bearer " + prefManager.getAccessToken());

                return params;
            }

        };

        // A backoff multiplier of 1f doubles the timeout on each of the default number of
        // retries.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1f));

        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Rebuilds experienceList from the reply's "data" array, mapping each element to an Experience
     * with Gson, then attaches a new adapter and layout manager. For example, a "data" array of
     * three objects yields three rows. If "data" is missing or an element is not an object, the
     * JSONException stops the loop and skips the adapter setup. Any elements already added stay in
     * the list, but no new adapter is attached.
     */
    private void populateexperinceList(JSONObject response) {
        if (getContext() != null) {
            experienceList.clear();
            try {
                JSONArray jsonArray = response.getJSONArray("data");
                Gson gson = new Gson();

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject experienceObject = jsonArray.getJSONObject(i);
                    Experience experience = gson.fromJson(experienceObject.toString(), Experience.class);
                    experienceList.add(experience);
                }

                experinceNameAdapter = new ExperinceNameAdapter(experienceList, getContext(), this);
                LinearLayoutManager layoutManager = new LinearLayoutManager(ContextUtils.getApplicationContext());
                System.out.println("layoutManager: " + layoutManager);
                experiencerecyclerview.setLayoutManager(layoutManager);
                experiencerecyclerview.setItemAnimator(new DefaultItemAnimator());
                experiencerecyclerview.setAdapter(experinceNameAdapter);

                experinceNameAdapter.notifyDataSetChanged();


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onExperienceSelected(Experience experience, int position) {
        isexperiencedSelected = true;
        if (prevSelectedexperienceIndex != -1) {
            experienceList.get(prevSelectedexperienceIndex).setSelectedStatus(false);
            experinceNameAdapter.notifyItemChanged(prevSelectedexperienceIndex);
        }
        experienceList.get(position).setSelectedStatus(true);
        experinceNameAdapter.notifyItemChanged(position);
        prevSelectedexperienceIndex = position;
        this.selectedexperience = experience;
    }

    @OnClick(R.id.experience_next_btn)
    public void nextBtnClicked() {
        if (isexperiencedSelected) {
            registrationListener.experiencenextClicked(selectedexperience);
            dismiss();
        } else {
            Toast.makeText(context, getContext().getString(R.string.Please_select_experience), Toast.LENGTH_LONG).show();
        }
    }

    public interface ExperienceListener {
        void onExperiencesSelected(Experience selectedexperience);

        void onExperiencesSelected(Experience experience, int from_or_to);
    }

    public void logout() {
    }


}
