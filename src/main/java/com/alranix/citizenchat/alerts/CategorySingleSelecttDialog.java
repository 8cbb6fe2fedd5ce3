/*
 * Shows a dialog that fetches moment categories with an authorized Volley GET, parses each item of
 * the response's data array into a MomentCategory and lists them in a RecyclerView. The adapter
 * calls back onCategorySelected, which only records the choice and redraws the list. Save then
 * passes the chosen category's id and name to the CategoryListener and closes. Without a
 * selection, Save shows a toast and the dialog stays open.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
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
import com.alranix.citizenchat.adapters.CategoryNameAdapter;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.MomentCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the moment categories from the server; the user taps one and Save hands its id and name
 * to CategoryListener.oncategoryconfirmClicked. Built like LanguagesSingleSelecttDialog.
 */
public class CategorySingleSelecttDialog extends Dialog implements CategoryNameAdapter.CategorySelectListener {
    /**
     * Kept from the constructor for the layout manager, the adapter and the toasts.
     */
    Context context;
    CategoryListener categoryListener;
    PrefManager prefManager;
    RecyclerView categoryRecyclerView;
    /**
     * Filled only by the response handler, which clears it first, so a repeated fetch replaces the
     * entries rather than appending.
     */
    ArrayList<MomentCategory> categoryList = new ArrayList<>();
    /**
     * Stays null until a row is tapped; saveClicked checks it before calling the listener.
     */
    MomentCategory selectedCategory;

    public interface CategoryListener {
        void oncategoryconfirmClicked(String userSelectedCategoryID, String userSelectedcategoryName);
    }

    public CategorySingleSelecttDialog(Context context, CategoryListener categoryListener) {
        super(context);
        this.context = context;
        this.categoryListener = categoryListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.category_single_select_dialog);
        // Must be set before the request is queued, because getHeaders reads the access token from
        // it when Volley sends the request.
        prefManager = PrefManager.getInstance();
        categoryRecyclerView = findViewById(R.id.category_recyclerview);
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        findViewById(R.id.iv_delete).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_save).setOnClickListener(v -> saveClicked());
        // The fetch starts as soon as the dialog is created; the list stays empty until the
        // response arrives.
        getCategoryList();
    }

    public void getCategoryList() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, "https://api.example/api/cc-admin/story/category/list", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONArray categoryJsonArray = response.getJSONArray("data");
                            Gson gson = new Gson();
                            categoryList.clear();
                            for (int i = 0; i < categoryJsonArray.length(); i++) {
                                // Each array item is turned back into a JSON string so Gson can
                                // map it onto MomentCategory.
                                categoryList.add(gson.fromJson(categoryJsonArray.getJSONObject(i).toString(), MomentCategory.class));
                            }
                            // A new adapter is attached on each response, built on the same
                            // categoryList instance and with this dialog as its selection
                            // callback.
                            categoryRecyclerView.setAdapter(new CategoryNameAdapter(categoryList, context, CategorySingleSelecttDialog.this));
                        } catch (JSONException e) {
                            // If parsing fails partway, setAdapter is never reached, so the list
                            // shows nothing even though categoryList holds the items parsed before
                            // the failure.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMessage = null;
                // AuthFailureError gets the same connectivity message as a network failure.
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
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        // Uses Volley's stock timeout, retry count and backoff multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public void onCategorySelected(MomentCategory category, int position) {
        selectedCategory = category;
        // Redraws all rows after the selection changes; the position argument is not used.
        categoryRecyclerView.getAdapter().notifyDataSetChanged();
    }

    public void saveClicked() {
        if (selectedCategory == null) {
            Toast.makeText(context, context.getString(R.string.please_select_category), Toast.LENGTH_LONG).show();
            return;
        }
        // The listener receives the id and name before the dialog closes.
        categoryListener.oncategoryconfirmClicked(selectedCategory.getCategoryID(), selectedCategory.getCategoryName());
        dismiss();
    }
}
