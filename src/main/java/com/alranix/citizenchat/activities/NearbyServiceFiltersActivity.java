/*
 * Turns the inherited service filter screen into a distance search around a point. The coordinates
 * and radius come from the launching intent and are read before the parent's onCreate.
 * getFilterResults then adds them to the usual filter body and posts it to the nearby endpoint.
 * Responses go back into the parent's list, empty view and snackbar, so paging and rendering stay
 * as the parent does them.
 */
package com.alranix.citizenchat.activities;

import android.os.Bundle;
import android.view.View;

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
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.utils.SnackBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Services found by the near-me filter (NearbyFiltersActivity): the results screen of
 * ServiceFiltersActivity, asked of the nearby endpoint with the "latitude", "longitude" and
 * "distance" extras, as NearbyProductFiltersActivity does for products.
 */
public class NearbyServiceFiltersActivity extends ServiceFiltersActivity {
    /**
     * Kept as strings from the intent and parsed to doubles only when each request is built.
     */
    String latitude, longitude;
    /**
     * Radius sent as-is in every request; if the extra is absent, Bundle.getDouble gives 0.0.
     */
    double distance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, which sends the first request.
        Bundle bundle = getIntent().getExtras();
        // getExtras must be non-null, so the opener has to supply all three extras.
        latitude = bundle.getString("latitude");
        longitude = bundle.getString("longitude");
        distance = bundle.getDouble("distance");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void getFilterResults() {
        PrefManager prefManager = PrefManager.getInstance();
        JSONObject jsonObject = new JSONObject();
        ArrayList<Double> coordinates = new ArrayList<>();
        try {
            // Longitude first, then latitude.
            coordinates.add(Double.parseDouble(longitude));
            // Both extras must be numeric strings; parseDouble throws on null or non-numeric text,
            // and this catch handles only JSONException.
            coordinates.add(Double.parseDouble(latitude));
            jsonObject.put("industry", industry);
            jsonObject.put("incCity", city);
            jsonObject.put("incCountry", country);
            jsonObject.put("userID", prefManager.getUserid());
            // Only non-"USER" accounts send a company ID; for ordinary users the key is left out
            // entirely.
            if (!prefManager.getUserType().equals("USER")) {
                jsonObject.put("companyID", prefManager.getCompanyId());
            }
            jsonObject.put("categoryID", serviceID);
            jsonObject.put("offer", offer);
            jsonObject.put("paginationNumber", paginationNumber);
            // For latitude "12.5" and longitude "77.6", "loc" becomes [77.6,12.5].
            jsonObject.put("loc", new JSONArray(coordinates));
            jsonObject.put("distance", distance);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                "https://api.backend.example/api/cc-job/companyNearByFilterServices", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Runs before the success check, so it runs after every reply, including
                // unsuccessful ones.
                onSuccessResponse();
                try {
                    // getString turns a boolean true into "true", so both a boolean and a string
                    // flag pass this test.
                    if (response.getString("success").equals("true")) {
                        populateUserList(response);
                    } else if (userList.size() == 0) {
                        productRecyclerView.setVisibility(View.GONE);
                        noResultTv.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Error types not named below leave message null when it is handed to
                // SnackBarUtil.
                String message = null;
                if (error instanceof NetworkError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    message = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    message = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    message = getString(R.string.timeout_internet_connection);
                }
                snackBarUtil = new SnackBarUtil(NearbyServiceFiltersActivity.this, results_layout, message);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                // The token is read each time Volley builds the headers, not when the request is
                // created.
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        // The arguments are an initial timeout of 0 ms, at most one retry, and Volley's default
        // backoff multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }
}
