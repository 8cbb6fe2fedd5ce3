/*
 * Shows a paged list of helpline entries fetched from a server, using the saved language and
 * dark-mode preferences. onCreate sets both preferences before inflating the layout, binds the
 * views, attaches the adapter to the shared helplineArrayList and requests the first page. After
 * that, the endless scroll listener requests each further page. Each successful response parses
 * the JSON "data" array into Helpline objects, appends them to the list and advances pageNumber.
 * An empty page sets pageNumber to -1, which stops further requests.
 */
package com.alranix.citizenchat.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.HelplineListAdapter;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Helpline;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class HelplineActivity extends AppCompatActivity {


    /**
     * The adapter is built on this same list instance, so the addAll calls here followed by
     * notifyDataSetChanged are what update the visible rows.
     */
    ArrayList<Helpline> helplineArrayList = new ArrayList<>();
    @BindView(R.id.helpline_recyclerview)
    RecyclerView helplineRecyclerview;
    PrefManager prefManager;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;

    /**
     * Index of the next page to request, starting at 0; -1 means an empty page came back and
     * loading has ended.
     */
    int pageNumber = 0;
    HelplineListAdapter helplineListAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Called before setContentView so the layout inflated below picks up resources for the
        // chosen locale.
        applyLanguage();
        // Any stored value other than "on" selects light mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_helpline);
        ButterKnife.bind(this);
        helplineListAdapter = new HelplineListAdapter(helplineArrayList,this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        helplineRecyclerview.setLayoutManager(mLayoutManager);
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Once the sentinel -1 is set, scrolling to the end no longer triggers a request.
                if (pageNumber != -1) {
                    getHelplineNumbers();
                }
            }
        };
        helplineRecyclerview.setItemAnimator(new DefaultItemAnimator());
        helplineRecyclerview.setAdapter(helplineListAdapter);
        helplineRecyclerview.addOnScrollListener(endlessRecyclerViewScrollListener);

        // Requests page 0 straight away; every later page comes from the scroll listener.
        getHelplineNumbers();
    }

    /**
     * Sends a GET request for the current pageNumber; the callback either appends the returned
     * page or shows the error as a toast.
     */
    public void getHelplineNumbers(){
        ApiService.getInstance().getRequest(getApiInput(), new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // The spinner is hidden on every response, even when it carries no usable items.
                spinKitView.setVisibility(View.GONE);
                spinKitView.clearAnimation();
                try {
                    JSONObject jsonObject= response;
                    Boolean success = jsonObject.getBoolean("success");
                    // When success is false, pageNumber is left as it is, so the next scroll asks
                    // for the same page again.
                    if(success){
                        String data = jsonObject.getString("data");
                        ArrayList<Helpline> tempHelplineArrayList = new ArrayList<>();
                        Type type1 = new TypeToken<List<Helpline>>(){}.getType();
                        tempHelplineArrayList = new Gson().fromJson(data, type1);
                        // Example: pages 0 and 1 return items, so pageNumber becomes 2; page 2
                        // returns an empty array, so pageNumber becomes -1.
                        if(tempHelplineArrayList.size()==0){
                            pageNumber = -1;
                        }else{
                            pageNumber = pageNumber+1;
                            helplineArrayList.addAll(tempHelplineArrayList);
                            helplineListAdapter.notifyDataSetChanged();

                        }
                    }
                } catch (JSONException e) {
                    // A malformed response is only logged; the list and pageNumber keep their
                    // earlier values.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Exception exception) {
                spinKitView.setVisibility(View.GONE);
                spinKitView.clearAnimation();
                // String.valueOf prints a null message as the text "null" instead of failing.
                Toast.makeText(HelplineActivity.this, String.valueOf(exception.getLocalizedMessage()), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Appends the query parameter pageNo with the current page index; for example, pageNumber 3
     * gives "?pageNo=3".
     */
    public String getApiInput() {
        StringBuilder apiEndPoint = new StringBuilder();
        apiEndPoint.append("https://203.0.113.10:8001/doctor/contact/list").
                append("?pageNo=").append(pageNumber);
        return apiEndPoint.toString();
    }


    /**
     * Sets both the JVM default locale and the locale in the resources configuration, so strings
     * loaded afterwards use the stored language.
     */
    public void applyLanguage() {
        Locale myLocale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    /**
     * Bound to the back button, which behaves the same as the system back action.
     */
    @OnClick(R.id.back_btn)
    public void backBtnClicked(){
        super.onBackPressed();
    }
}
