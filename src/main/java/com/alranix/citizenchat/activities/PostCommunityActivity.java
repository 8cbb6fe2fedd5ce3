/*
 * A community search screen: each edit of the search field sends a Retrofit search request, and
 * the returned communities are shown in a list. A join tap can hand the chosen community back to
 * the caller as the activity result. onCreate reads preferences, applies the stored language and
 * night mode, and wires the list and the text watcher. SendServerRequest shows a progress dialog,
 * enqueues the call and, on the main-thread callback, installs a fresh adapter or shows the
 * no-data layout. The communityListModels list is cleared before each request and replaced by each
 * successful response.
 */
package com.alranix.citizenchat.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.AdapterSerchCommunityExplore;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.community.CommunityListModel;
import com.alranix.citizenchat.models.community.ComunityModel;
import com.alranix.citizenchat.tiktok.androidvideotrimmer.widget.SpacesItemDecoration;
import com.alranix.citizenchat.utils.retrofitcalls.RetrofitAPICall;
import com.alranix.citizenchat.utils.retrofitcalls.RetrofitServiceGenerator;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostCommunityActivity extends AppCompatActivity {

    AdapterSerchCommunityExplore adapterCommunityExplore;
    /**
     * Holds the latest results; it is emptied when a request starts and then points at the list
     * taken from the response body.
     */
    ArrayList<CommunityListModel> communityListModels;
    private PrefManager prefManager;
    RecyclerView recy_community_explore;
    LinearLayout linear_no_data;
    /**
     * Set to true on every edit and passed on; the parameter of SendServerRequest shadows this
     * field.
     */
    boolean isFromSearchInput = false;
    boolean isFromSearchButton = false;
    ImageView ivBack;
    /**
     * Read again from preferences at each request, so a changed user id takes effect on the next
     * search.
     */
    String user_id="";
    /**
     * Value of the "post" extra; a join tap returns a result only when it equals "true", ignoring
     * case.
     */
    String Ispost;
    @BindView(R.id.search_people)
    EditText searchFriends;
    @BindView(R.id.constraint_search)
    ConstraintLayout constraint_search;


    /**
     * Builds a Locale from the stored language code, makes it the JVM default and writes it into
     * this activity's Resources configuration, so later resource lookups use that language.
     */
    public void applyLanguage()
    {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;

        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // the window and throws if a required one is missing.
        setContentView(R.layout.activity_community_search);
        ButterKnife.bind(this);
        // prefManager has to be assigned here, before applyLanguage and the dark-mode check read
        // it.
        prefManager=PrefManager.getInstance();
        communityListModels=new ArrayList<>();
        linear_no_data=findViewById(R.id.linear_no_data);
        // The no-data layout is shown until a response brings at least one community.
        linear_no_data.setVisibility(View.VISIBLE);
        ivBack=findViewById(R.id.imgv_backarrow);
        Ispost = getIntent().getStringExtra("post");
        applyLanguage();

        // Only the exact string "on" selects night mode; any other value selects day mode. The
        // setting is app-wide, not per activity.
        if(prefManager.getDarkModeStatus().equals("on"))
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        else
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        recy_community_explore=findViewById(R.id.recy_community_explore);
        recy_community_explore .setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recy_community_explore .setLayoutManager(linearLayoutManager);
        // The dimension resource is converted to pixels and used as the gap between rows.
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen._4sdp);
        recy_community_explore .addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.ic_search_blue);
        // The search icon goes in the end slot, which is the right side in left-to-right layouts
        // and the left side in right-to-left ones.
        searchFriends.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        searchFriends.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Emptying the field clears any existing adapter, but afterTextChanged still sends
                // a request for the empty text right after.
                if (charSequence.length()==0) {
                    if(adapterCommunityExplore!=null){
                        adapterCommunityExplore.clearAdapter();
                        adapterCommunityExplore.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A request goes out on every edit, so typing "abcd" sends four searches. The flag
                // is always set true here, so the search endpoint is used, even for empty text.
                isFromSearchInput = true;
                SendServerRequest(isFromSearchInput, searchFriends.getText().toString());

            }
        });

    }
    /**
     * Chooses the endpoint from the flag, shows a blocking progress dialog and handles the reply
     * asynchronously. Rapid typing can leave several calls in flight, and each one updates the
     * list when it returns.
     */
    private void SendServerRequest(boolean isFromSearchInput, String search) {
        communityListModels.clear();
        RetrofitAPICall retrofitAPICall = RetrofitServiceGenerator.createService(RetrofitAPICall.class);
        user_id=prefManager.getUserid();

        Call<ComunityModel> call;
        // With the flag false the unfiltered list is requested. Otherwise the text is sent, so
        // typing "ab" issues a search for "a" and then one for "ab".
        if (!isFromSearchInput)
            call = retrofitAPICall.Community_list(user_id,"0");
        else
            call = retrofitAPICall.Community_list_search(search, user_id,"0");

        // A new dialog is created for each request, and only that request's callback dismisses it.
        ProgressDialog progressDoalog = new ProgressDialog(this);
        progressDoalog.setMessage("Loading...");
        progressDoalog.show();
        call.enqueue(new Callback<ComunityModel>() {
            @Override
            public void onResponse(Call<ComunityModel> call, Response<ComunityModel> response) {
                // Retrofit gives a null body for non-2xx replies, which leads to the no-data
                // branch below.
                if (response.body() != null) {
                    progressDoalog.dismiss();
                    // Both the status string "OK" and the success flag are required. If either
                    // check fails, a toast is shown and the current list stays on screen.
                    if (response.body().getStatus().equals("OK") && response.body().isSuccess()) {
                        if (response.body().getData() != null) {
                            communityListModels = response.body().getData();
                            if (communityListModels.size() > 0) {
                                linear_no_data.setVisibility(View.GONE);
                                recy_community_explore.setVisibility(View.VISIBLE);
                                // A new adapter is built on every successful non-empty reply and
                                // set directly on the RecyclerView; it is not stored in
                                // adapterCommunityExplore.
                                recy_community_explore.setAdapter(new AdapterSerchCommunityExplore(communityListModels, new AdapterSerchCommunityExplore.CommunityclickInterface() {

                                    @Override
                                    public void onNextClick(int position, List<CommunityListModel> data) {

                                    }

                                    @Override
                                    public void onJoinClick(int position, List<CommunityListModel> data) {
                                        // Outside of posting mode a join tap does nothing here. In
                                        // posting mode the tapped row's id, member count, name,
                                        // description and icon are packed as extras.
                                        if (Ispost.equalsIgnoreCase("true")) {
                                            Log.e("communityID",data.get(position).getCommunityID());
                                            Intent intent = new Intent();
                                            intent.putExtra("communityID",data.get(position).getCommunityID());
                                            intent.putExtra("communitymember",data.get(position).getCommunityMemberCount());
                                            intent.putExtra("community_name",data.get(position).getCommunityName());
                                            intent.putExtra("community_desc",data.get(position).getCommunityDesc());
                                            intent.putExtra("community_icon",data.get(position).getCommunityIcon());
                                            // The result is set before finish so the caller
                                            // receives RESULT_OK together with these extras.
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        }
                                    }

                                    @Override
                                    public void onCommonMemberClick(int position, List<CommunityListModel> data) {

                                    }
                                }, getApplicationContext()));
                                if (adapterCommunityExplore != null)
                                    adapterCommunityExplore.notifyDataSetChanged();

                            } else {
                                    if (adapterCommunityExplore != null){
                                        adapterCommunityExplore.clearAdapter();
                                        adapterCommunityExplore.notifyDataSetChanged();
                                }
                                // An empty result list hides the RecyclerView and shows the
                                // no-data layout.
                                recy_community_explore.setVisibility(View.GONE);
                                linear_no_data.setVisibility(View.VISIBLE);
                            }


                        } else {
                            // A missing data list is treated the same as an empty one.
                            recy_community_explore.setVisibility(View.GONE);
                            linear_no_data.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                    }
                } else {
                    progressDoalog.dismiss();
                    recy_community_explore.setVisibility(View.GONE);
                    linear_no_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ComunityModel> call, Throwable t) {
                // On a network or parsing failure the dialog is closed and a toast is shown; the
                // list and no-data visibility stay as they were.
                progressDoalog.dismiss();
                Toast.makeText(getApplicationContext(), "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
            }
        });
    }

}
