/*
 * Shows a three-column grid of categories fetched from the server and lets the user pick them,
 * with continuing allowed only once more than two are chosen. onCreate reads the previously saved
 * selection from PrefManager into selectedIDMap, then starts the request; as each category
 * arrives, one whose ID is in that map is toggled to selected, so earlier choices appear checked.
 * Taps in the adapter come back through onCategoriesSelected, which toggles the item and updates
 * the next button. On next or save the chosen list is written back to PrefManager as JSON, the
 * same format onCreate parses, and the screen either opens NavigationActivity or, when opened from
 * settings, just closes.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.CategoryNamewithImageAdapter;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.MomentCategory;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryselectAfterLoginActivity extends AppCompatActivity implements CategoryNamewithImageAdapter.CategoriesSelectListener {
    @BindView(R.id.category_recycler)
    RecyclerView category_recycler;
    CategoryNamewithImageAdapter categoryNamewithImageAdapter;
    boolean fromContentCategyPreferences;
    /**
     * Sent as the pageNO query parameter; nothing in this class changes it from 0.
     */
    int pageNumber = 0;
    /**
     * Every category received, in server order; the adapter is built over this list.
     */
    ArrayList<MomentCategory> categoryList = new ArrayList<>();
    /**
     * Categories currently marked selected; its size decides whether next is enabled and whether
     * saving proceeds.
     */
    ArrayList<MomentCategory> selectedcategoriesList = new ArrayList<>();
    /**
     * Filled by selectingcategories with the names of the chosen categories, in selection order.
     */
    ArrayList userSelectedcategoriesName = new ArrayList<>();
    /**
     * Filled by selectingcategories with the IDs matching the names list.
     */
    ArrayList userSelectedcategoriesId = new ArrayList<>();
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.next_btn)
    ImageButton next_btn;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.lodingtext_tv)
    TextView lodingtext_tv;
    @BindView(R.id.loader_group)
    Group loaderGroup;
    @BindView(R.id.settings_layout)
    ConstraintLayout settings_layout;
    PrefManager prefManager;
    /**
     * Read from the intent extra; it swaps the next button for the save button and changes what
     * happens after saving.
     */
    boolean isFromSettings = false;
    /**
     * IDs from the saved selection; every value is true and only key presence is checked.
     */
    HashMap<String, Boolean> selectedIDMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PrefManager must be available before applyLanguage, which reads the saved language from
        // it.
        prefManager = PrefManager.getInstance();
        // The locale is applied before setContentView so the layout inflates with strings in the
        // chosen language.
        applyLanguage();
        setContentView(R.layout.activity_categoryselect_after_login);
        ButterKnife.bind(this);
        selectedcategoriesList = new ArrayList<>();
        isFromSettings = getIntent().getBooleanExtra("isFromSettings", false);
        if (isFromSettings) {
            next_btn.setVisibility(View.GONE);
            saveBtn.setVisibility(View.VISIBLE);
        }
        prefManager = PrefManager.getInstance();
        // When nothing has been saved this is null, the map stays empty and no category starts
        // selected.
        String selectedCategorysList = prefManager.getSelectedCategorysList();
        if (selectedCategorysList != null) {
            // A TypeToken is needed because a plain List class would lose its element type to
            // erasure, and Gson would not build MomentCategory objects.
            Type type = new TypeToken<List<MomentCategory>>(){}.getType();
            ArrayList<MomentCategory> categorysList = new Gson().fromJson(selectedCategorysList.toString(), type);
            for (int i = 0; i < categorysList.size(); i++){
                selectedIDMap.put(categorysList.get(i).getCategoryID(), true);
            }
        }


        // Starts disabled at half opacity; preselected categories can enable it once the response
        // arrives, since updateCategoyList reevaluates the count.
        next_btn.setEnabled(false);
        next_btn.setAlpha(0.5f);
        getcategoryList();
    }


    /**
     * Builds a Locale from the saved language code, makes it the JVM default and writes it into
     * the app resources' configuration, so later string and layout lookups resolve in that
     * language.
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        // Continues from the resources' current configuration, so settings other than the locale
        // are kept when it is written back.
        config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());

    }

    /**
     * Sends an authenticated GET for one page of categories; the response hides the loader, shows
     * the grid and appends each parsed category to categoryList, while a failure hides the loader
     * and shows a toast chosen by error type.
     */
    public void getcategoryList() {
        RequestQueueSingleton.getInstance(getApplicationContext()).
                getRequestQueue();
        Uri.Builder builder = Uri.parse("https://api.example/api/cc-admin/story/category/list").buildUpon();
        builder.appendQueryParameter("pageNO", String.valueOf(pageNumber));
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, builder.toString(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loaderGroup.setVisibility(View.GONE);
                        spinKitView.setVisibility(View.GONE);
                        lodingtext_tv.setVisibility(View.GONE);
                        spinKitView.clearAnimation();
                        category_recycler.setVisibility(View.VISIBLE);
                        try {
                            // getJSONArray throws JSONException when "data" is absent or not an
                            // array; that is caught below and leaves the grid empty.
                            JSONArray categoryJsonArray = response.getJSONArray("data");
                            if (response.has("data") && !response.isNull("data")){
                                Gson gson = new Gson();
                                for (int i = 0; i < categoryJsonArray.length(); i++){
                                    JSONObject categoryObject = categoryJsonArray.getJSONObject(i);
                                    MomentCategory moments = gson.fromJson(categoryObject.toString(), MomentCategory.class);
                                    // A category saved earlier is toggled through
                                    // updateCategoyList, which flips its status, adds it to
                                    // selectedcategoriesList when it was unselected and
                                    // reevaluates the next button.
                                    if (selectedIDMap.containsKey(moments.getCategoryID())) {
                                        updateCategoyList(moments, i);
                                    }

                                    categoryList.add(moments);
                                    // Runs once per item, installing a new adapter and grid
                                    // manager each time; after the last item the full list is
                                    // shown.
                                    initializeCategoryList();
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loaderGroup.setVisibility(View.GONE);
                spinKitView.setVisibility(View.GONE);
                lodingtext_tv.setVisibility(View.GONE);
                spinKitView.clearAnimation();
                String errorToDisplay = null;
                // In Volley NoConnectionError extends NetworkError, so this branch also catches
                // it; both yield the same message.
                if (error instanceof NetworkError) {
                    errorToDisplay = getApplicationContext().getString(R.string.check_internet_connection);

                } else if (error instanceof ServerError) {
                    errorToDisplay = getApplicationContext().getString(R.string.server_connection);

                } else if (error instanceof AuthFailureError) {
                    errorToDisplay = getApplicationContext().getString(R.string.check_internet_connection);

                } else if (error instanceof ParseError) {
                    errorToDisplay = getApplicationContext().getString(R.string.parsing_error);

                } else if (error instanceof NoConnectionError) {
                    errorToDisplay = getApplicationContext().getString(R.string.check_internet_connection);

                } else if (error instanceof TimeoutError) {
                    errorToDisplay = getApplicationContext().getString(R.string.timeout_internet_connection);
                }
                Toast.makeText(getApplicationContext(), errorToDisplay, Toast.LENGTH_LONG).show();

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headerMap = new HashMap<String, String>();
                headerMap.put("Content-Type", "application/json; charset=utf-8");
                headerMap.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headerMap;
            }
        };
        int socketTimeout = DefaultRetryPolicy.DEFAULT_TIMEOUT_MS;
        // One retry with backoff multiplier 1 doubles the timeout for the retry: with Volley's
        // default of 2500 ms, the first try waits 2500 ms and the retry 5000 ms.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        jsonObjectRequest.setRetryPolicy(policy);
        RequestQueueSingleton.getInstance(this).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Builds a fresh adapter over the shared categoryList with this activity as the selection
     * listener, in a grid of three columns.
     */
    private void initializeCategoryList() {
        categoryNamewithImageAdapter = new CategoryNamewithImageAdapter(categoryList, this,  this);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        category_recycler.setLayoutManager(mLayoutManager);
        category_recycler.setItemAnimator(new DefaultItemAnimator());
        category_recycler.setAdapter(categoryNamewithImageAdapter);
    }

    @Override
    public void onCategoriesSelected(MomentCategory item,int position) {
        updateCategoyList(item, position);
        categoryNamewithImageAdapter.notifyDataSetChanged();
    }

    /**
     * Flips the item's selected status, adds or removes it in selectedcategoriesList to match,
     * then enables next only above two selections: with two chosen, picking a third makes the size
     * 3 and enables it at full opacity, and deselecting one brings it back to 2, disabled at half
     * opacity.
     */
    public void updateCategoyList(MomentCategory item,int position) {
        boolean isSelected = item.isSelectedStatus();
        if (!isSelected) {
            selectedcategoriesList.add(item);
        } else {
            selectedcategoriesList.remove(item);
        }
        item.setSelectedStatus(!isSelected);
        if ((selectedcategoriesList.size() > 2)) {
            next_btn.setEnabled(true);
            next_btn.setAlpha(1f);
        } else {
            next_btn.setEnabled(false);
            next_btn.setAlpha(0.5f);

        }

    }

    @OnClick({R.id.next_btn, R.id.save_btn})
    public void nextBtnClicked() {
        selectingcategories(selectedcategoriesList);
        if (selectedcategoriesList.size() > 2) {
            String json = new Gson().toJson(selectedcategoriesList);
            // Stored as Gson JSON of the chosen categories, the same format onCreate reads back
            // into selectedIDMap.
            prefManager.setSelectedCategorysList(json);
            if(isFromSettings) {
                Toast.makeText(getApplicationContext(), getString(R.string.successfully_updated_categories), Toast.LENGTH_LONG).show();
            } else {
                Intent intent = new Intent(CategoryselectAfterLoginActivity.this, NavigationActivity.class);
                startActivity(intent);
            }
            // In both modes the activity closes: from settings it returns to the previous screen,
            // otherwise NavigationActivity has already been started.
            finish();
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.please_select_categories), Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Refills the name and ID lists from the given categories; clearing first keeps repeated
     * clicks from piling up entries.
     */
    public void selectingcategories(ArrayList<MomentCategory> userSelectedcategories) {
        userSelectedcategoriesName.clear();
        userSelectedcategoriesId.clear();
        for (MomentCategory userSelectedcategorie : userSelectedcategories) {
            if (!userSelectedcategoriesId.contains(userSelectedcategorie)) {
                userSelectedcategoriesName.add(userSelectedcategorie.getCategoryName());
                userSelectedcategoriesId.add(userSelectedcategorie.getCategoryID());

            }

        }

    }

    @OnClick(R.id.iv_delete)
    public void onClosedClicked() {
        finish();
    }
}
