/*
 * Shows the categories of one subject and returns the chosen one to a listener. onCreate builds
 * the view and then calls getSubjectCategoryList, which fetches the list with an authorised GET;
 * the response fills categoryList, preselects the entry whose id equals previousSelected, and
 * installs a SubCategoryNameAdapter that reports taps back through onCategorySelected.
 * selectedCategory is the state these paths share: nextBtnClicked passes it to the listener and
 * dismisses, or shows a prompt while it is still null. prefManager must be set before the request
 * runs, because getHeaders reads the access token from it.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.SubCategoryNameAdapter;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.SubjCategoryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the categories of the subject picked before (subjectID, shown by subjectName); Next hands
 * the tapped category to SubCategoryListListener. previousSelected is the category id picked
 * earlier, or null. Built like SubjectsListDialog.
 */
public class SubjectsCategoryListDialog extends Dialog implements SubCategoryNameAdapter.CategorySelectionListener {
    public Activity context;
    SubCategoryListListener subCategoryListListener;
    String subjectID, subjectName, previousSelected;
    PrefManager prefManager;
    RecyclerView categoryRecyclerView;
    ArrayList<SubjCategoryModel> categoryList = new ArrayList<>();
    /**
     * Null until the user taps a row or the response finds a row matching previousSelected;
     * nextBtnClicked refuses to continue while it is null.
     */
    SubjCategoryModel selectedCategory;

    public interface SubCategoryListListener {
        void displaysubjectsCategoryList(SubjCategoryModel model);
    }

    public SubjectsCategoryListDialog(Activity context, SubCategoryListListener subCategoryListListener, String subjectID, String subjectName, String previousSelected) {
        super(context);
        this.context = context;
        this.subCategoryListListener = subCategoryListListener;
        this.subjectID = subjectID;
        this.subjectName = subjectName;
        this.previousSelected = previousSelected;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.subjects_category_layout);
        prefManager = PrefManager.getInstance();
        ((TextView) findViewById(R.id.subject_name_tv)).setText(subjectName);
        categoryRecyclerView = findViewById(R.id.subjects_recyclerview);
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        findViewById(R.id.subject_next_btn).setOnClickListener(v -> nextBtnClicked());
        // Runs last, after prefManager and categoryRecyclerView are set, since the request headers
        // and the response callback use them.
        getSubjectCategoryList();
    }

    public void getSubjectCategoryList() {
        Uri.Builder builder = Uri.parse("https://backend.example/api/cc-recommendation/subject/category/list").buildUpon();
        // appendQueryParameter encodes the subject id, so an id with reserved characters still
        // forms a valid query.
        builder.appendQueryParameter("subjectId", subjectID);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, builder.toString(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("data");
                            Gson gson = new Gson();
                            // Clearing first means a repeated call replaces the list instead of
                            // appending a second copy of every row.
                            categoryList.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                SubjCategoryModel model = gson.fromJson(jsonArray.getJSONObject(i).toString(), SubjCategoryModel.class);
                                // Example: with previousSelected "7" and rows with ids "3", "7",
                                // "9", the second row is marked and becomes selectedCategory, so
                                // Next works without a new tap; with no match nothing is marked
                                // and selectedCategory keeps its earlier value. If several rows
                                // share the id, all are marked and the last one becomes
                                // selectedCategory.
                                if (previousSelected != null && previousSelected.equals(model.getSubjectCategoryId())) {
                                    model.setSelectedStatus(true);
                                    selectedCategory = model;
                                }
                                categoryList.add(model);
                            }
                            // A new adapter is set after every successful response; it receives
                            // this dialog as its selection listener, together with
                            // previousSelected.
                            categoryRecyclerView.setAdapter(new SubCategoryNameAdapter(categoryList, context, SubjectsCategoryListDialog.this, previousSelected));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMessage = null;
                // Network and authentication failures share the connection message; server, parse
                // and timeout errors each get their own string.
                if (error instanceof NetworkError || error instanceof AuthFailureError) {
                    errorMessage = getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMessage = getContext().getString(R.string.server_connection);
                } else if (error instanceof ParseError) {
                    errorMessage = getContext().getString(R.string.parsing_error);
                } else if (error instanceof TimeoutError) {
                    errorMessage = getContext().getString(R.string.timeout_internet_connection);
                }
                Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                // getHeaders is called when the request is performed, so the token is read at send
                // time, not when the request is built.
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Only queued here; the listeners above run later, on the main thread, after onCreate has
        // returned.
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public void onCategorySelected(SubjCategoryModel subjectCategory, int position) {
        // Called by the adapter on a tap; the position is ignored and only the model is kept.
        selectedCategory = subjectCategory;
    }

    public void nextBtnClicked() {
        if (selectedCategory != null) {
            // The listener receives the model object itself, including its selected flag, and the
            // dialog then closes.
            subCategoryListListener.displaysubjectsCategoryList(selectedCategory);
            dismiss();
        } else {
            Toast.makeText(context, context.getString(R.string.Please_Select_Category_of_subject), Toast.LENGTH_LONG).show();
        }
    }
}
