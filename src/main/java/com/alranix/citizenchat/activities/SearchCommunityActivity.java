/*
 * Lets the user search communities and then join or open them. Each edit of the search field calls
 * SendServerRequest, which runs a Retrofit search for the typed key with the stored user id and
 * offset "0" while a progress dialog shows. A successful reply either puts a new
 * AdapterSerchCommunityExplore over the returned list or shows the no-data view. Tapping a row
 * opens CommunityChatActivity, first joining the XMPP room if no local chat exists for it. The
 * join button calls JoinCommunityRequest, which posts a join body, joins the room, shows a success
 * dialog and reloads the list. prefManager is set in onCreate before applyLanguage or any request
 * reads it.
 */
package com.alranix.citizenchat.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.AdapterSerchCommunityExplore;
import com.alranix.citizenchat.alerts.CommunitySuccessDialog;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.community.CommunityListModel;
import com.alranix.citizenchat.models.community.CommunitySsucces;
import com.alranix.citizenchat.models.community.ComunityModel;
import com.alranix.citizenchat.tiktok.androidvideotrimmer.widget.SpacesItemDecoration;
import com.alranix.citizenchat.utils.retrofitcalls.RetrofitAPICall;
import com.alranix.citizenchat.utils.retrofitcalls.RetrofitServiceGenerator;
import com.alranix.citizenchat.xmpp.CommunityMucManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchCommunityActivity extends AppCompatActivity {

    /**
     * ButterKnife.bind in onCreate fills this field and constraint_search through
     * SearchCommunityActivity_ViewBinding. The other view fields below are looked up with
     * findViewById instead.
     */
    @BindView(R.id.search_people) EditText searchFriends;
    @BindView(R.id.constraint_search) ConstraintLayout constraint_search;



    ImageView ivBack;
    /**
     * Chooses the endpoint in SendServerRequest: false lists communities and true searches by key.
     * The text watcher sets it to true before its first request and nothing sets it back, so the
     * reload after a join also takes the search path.
     */
    boolean isFromSearchInput = false;
    boolean isFromSearchButton = false;

    String user_id = "";
    private PrefManager prefManager;
    RecyclerView recy_community_explore;
    AdapterSerchCommunityExplore adapterCommunityExplore;
    LinearLayout linear_no_data;
    /**
     * Holds the last reply's data. SendServerRequest clears it before each call and then replaces
     * the reference with the response list, and the new adapter is built over that list.
     */
    ArrayList<CommunityListModel> communityListModels;

    //region App language Changes

    public void applyLanguage() {
        // Builds a Locale from the stored language code, makes it the JVM default and writes it
        // into this activity's Resources configuration, so strings loaded afterwards use that
        // language.
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
    //endregion


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_search);
        // Must run after setContentView so that the bound views exist; everything below that
        // touches searchFriends depends on it.
        ButterKnife.bind(this);
        // Set before applyLanguage, the night-mode check and any request, because all of them read
        // it.
        prefManager = PrefManager.getInstance();

        communityListModels = new ArrayList<>();
        linear_no_data = (LinearLayout) findViewById(R.id.linear_no_data);
        // The no-data view starts visible and stays visible until a reply carries at least one
        // community.
        linear_no_data.setVisibility(View.VISIBLE);

        ivBack = (ImageView) findViewById(R.id.imgv_backarrow);

        Intent intent=getIntent();

        applyLanguage();

        // Sets the app-wide night mode from the stored flag, where only the exact string "on"
        // selects dark mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        recy_community_explore = (RecyclerView) findViewById(R.id.recy_community_explore);
        recy_community_explore.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recy_community_explore.setLayoutManager(layoutManager);
        // The row spacing comes from the _4sdp dimension, converted to whole pixels.
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen._4sdp);
        recy_community_explore.addItemDecoration(new SpacesItemDecoration(spacingInPixels));


        Drawable searchicon = AppCompatResources.getDrawable(this, R.drawable.ic_search_blue);
        // Places the search icon on the end side of the field, which is the right side in
        // left-to-right layouts.
        searchFriends.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, searchicon, null);


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        searchFriends.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // When the field is emptied, the current adapter is emptied at once, before
                // afterTextChanged sends its request.
                if (s.length() == 0) {
                    if (adapterCommunityExplore != null) {
                        adapterCommunityExplore.clearAdapter();
                        adapterCommunityExplore.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A request goes out on every edit, including an emptied field.
                isFromSearchInput = true;
                SendServerRequest(isFromSearchInput,searchFriends.getText().toString());
            }
        });

    }


    private void SendServerRequest(boolean isFromSearchInput, String key) {
        // Clearing first means the list only ever holds the reply to this call.
        communityListModels.clear();
        Call<ComunityModel> call = null;
        RetrofitAPICall retrofitAPICall = RetrofitServiceGenerator.createService(RetrofitAPICall.class);
        user_id = prefManager.getUserid();

        // The two branches cover both flag values, so call is always assigned before enqueue runs.
        if (!isFromSearchInput) {
            call = retrofitAPICall.Community_list(user_id, "0");
        } else if (isFromSearchInput) {
            call = retrofitAPICall.Community_list_search(key, user_id, "0");
        }


        final ProgressDialog progressDoalog;
        // Each request gets its own dialog, which is dismissed in onFailure and in onResponse
        // whenever the body is not null.
        progressDoalog = new ProgressDialog(SearchCommunityActivity.this);
        progressDoalog.setMessage("Loading...");
        progressDoalog.show();

        // On Android, Retrofit delivers these callbacks on the main thread, so views are updated
        // directly inside them.
        call.enqueue(new Callback<ComunityModel>() {
            @Override
            public void onResponse(Call<ComunityModel> call, Response<ComunityModel> response) {
                if (response.body() != null) {
                    progressDoalog.dismiss();
                    // Both checks must pass: the status must be exactly "OK" and the success flag
                    // must be true. Any other reply only shows a toast and leaves the list views
                    // as they were.
                    if (response.body().getStatus().equals("OK") && response.body().isSuccess() == true) {
                        if (response.body().getData() != null) {
                            communityListModels = response.body().getData();
                            // A non-empty list hides the no-data view and installs a fresh adapter
                            // on each reply. An empty list hides the recycler and shows the
                            // no-data view.
                            if(communityListModels.size()>0){
                                linear_no_data.setVisibility(View.GONE);
                                recy_community_explore.setVisibility(View.VISIBLE);
                                recy_community_explore.setAdapter(new AdapterSerchCommunityExplore(communityListModels, new AdapterSerchCommunityExplore.CommunityclickInterface() {
                                    @Override
                                    public void onNextClick(int position, List<CommunityListModel> communityListModel) {

                                        // Chats are keyed by room JID, which is the community id
                                        // followed by the MUC domain suffix; id 42 is looked up as
                                        // 42@ plus that suffix. If no stored chat has that JID, a
                                        // room join is started before the chat screen opens.
                                        List<Chat> mChatModelList = ChatModel.get(MyApplication.getContext()).getChatsByJid(communityListModel.get(position).communityID+"@muc.chat.example");
                                        if (mChatModelList.size() == 0) {

                                            // The join runs on a new thread so the XMPP work stays
                                            // off the main thread. A null icon is passed as an
                                            // empty string.
                                            if(communityListModel.get(position).communityIcon != null) {
                                                new Thread(new Runnable() {
                                                    public void run() {
                                                        System.out.println("xyzabc");
                                                        CommunityMucManager.joinACommunity(communityListModel.get(position).communityID, communityListModel.get(position).communityName,  communityListModel.get(position).communityIcon);
                                                    }
                                                }).start();
                                            }else {

                                                new Thread(new Runnable() {
                                                    public void run() {
                                                        System.out.println("xyzabc");
                                                        CommunityMucManager.joinACommunity(communityListModel.get(position).communityID, communityListModel.get(position).communityName,  "");
                                                    }
                                                }).start();

                                            }
                                        }
                                        // The chat screen opens whether or not a join was started,
                                        // so it can appear before the background join finishes.
                                        // The JID extra uses the same room JID as the lookup
                                        // above.
                                        Intent myIntent = new Intent(getApplicationContext(), CommunityChatActivity.class);
                                        myIntent.putExtra("userName", communityListModel.get(position).communityName);
                                        myIntent.putExtra("profilepic", communityListModel.get(position).communityIcon);
                                        myIntent.putExtra("friendJID", communityListModel.get(position).communityID+ "@muc.chat.example");
                                        myIntent.putExtra("isBlocked", 0);
                                        myIntent.putExtra("isOnline", 0);
                                        myIntent.putExtra("isGroupChat",true);
                                        myIntent.putExtra("autojoin","autojoin");

                                        startActivity(myIntent);
                                    }

                                    @Override
                                    public void onJoinClick(int position, List<CommunityListModel> mlist) {

                                        // A join tap goes through the server request below instead
                                        // of joining the room directly.
                                        JoinCommunityRequest(mlist,position);
                                    }

                                    // Taps on common members do nothing on this screen.
                                    @Override
                                    public void onCommonMemberClick(int position, List<CommunityListModel> mainToList) {

                                    }
                                }, getApplicationContext()));
                                if(adapterCommunityExplore!=null){
                                    adapterCommunityExplore.notifyDataSetChanged();
                                }
                            }else {
                                if(adapterCommunityExplore!=null){
                                    adapterCommunityExplore.clearAdapter();
                                    adapterCommunityExplore.notifyDataSetChanged();}
                                recy_community_explore.setVisibility(View.GONE);
                                linear_no_data.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A successful reply that carries no data shows the no-data view.
                            recy_community_explore.setVisibility(View.GONE);
                            linear_no_data.setVisibility(View.VISIBLE);
                        }

                    } else {
                        Toast.makeText(getApplicationContext(), "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                    }

                } else {
                    // A null body, which Retrofit returns for non-2xx statuses, shows the no-data
                    // view.
                    recy_community_explore.setVisibility(View.GONE);
                    linear_no_data.setVisibility(View.VISIBLE);
                }

            }


            @Override
            public void onFailure(Call<ComunityModel> call, Throwable t) {
                // Network or conversion failures close the dialog and show a generic toast; the
                // list views are left as they were.
                progressDoalog.dismiss();
                Toast.makeText(getApplicationContext(), "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Posts a join request for the row at position, built from that row's community fields and the
     * current user's profile in PrefManager. The try covers only building and enqueuing the call,
     * because the callback runs later, outside it.
     */
    private void JoinCommunityRequest(List<CommunityListModel> communityListModel, int position) {
        try{
            com.google.gson.JsonArray categoryjsonarray = new com.google.gson.JsonArray();
            if (communityListModel.get(position).getWallPapers() != null) {
                // Copies every wallpaper, index 0 through size-1, into a JSON array. When the
                // wallpaper list is null, an empty array is sent.
                for (int i = 0; i <= communityListModel.get(position).getWallPapers().size() - 1; i++) {
                    categoryjsonarray.add(communityListModel.get(position).getWallPapers().get(i));
                }
            }

            String username = prefManager.getUserid();
            String profession = prefManager.getOccupationName();
            String cityName =  prefManager.getSelectedCityName();
            String profileThumbnail = prefManager.getProfileThumbnail();
            String user_profilephoto_Url = prefManager.getUser_profile_pic();
            com.google.gson.JsonObject classifiedObject = new com.google.gson.JsonObject();
            // Prefixing each value with "" sends it as its string form whatever its type. A null
            // field therefore becomes the text "null".
            classifiedObject.addProperty("communityID", "" + communityListModel.get(position).getCommunityID());
            classifiedObject.addProperty("communityName", "" + communityListModel.get(position).getCommunityName());
            classifiedObject.addProperty("communityDesc", "" + communityListModel.get(position).getCommunityDesc());
            classifiedObject.addProperty("communityIcon", "" + communityListModel.get(position).getCommunityIcon());
            classifiedObject.addProperty("communityIconThumbnail", "" + communityListModel.get(position).getCommunityIconThumbnail());
            classifiedObject.add("wallPapers", categoryjsonarray);
            classifiedObject.addProperty("userID", "" + username);
            classifiedObject.addProperty("communityStatus", "" + communityListModel.get(position).communityStatus);
            classifiedObject.addProperty("user_occupationname", "" + profession);
            classifiedObject.addProperty("cityname", "" + cityName);
            classifiedObject.addProperty("profileThumbnail", "" +  profileThumbnail);
            classifiedObject.addProperty("user_profilephoto_Url", "" + user_profilephoto_Url);
            RetrofitAPICall retrofitAPICall = RetrofitServiceGenerator.createService(RetrofitAPICall.class);
            Log.wtf("Sending_data", "" + classifiedObject.toString());
            Call<CommunitySsucces> call = retrofitAPICall.Join_community(classifiedObject);
            final ProgressDialog progressDoalog;
            progressDoalog = new ProgressDialog(this);
            progressDoalog.setMessage("Loading...");
            progressDoalog.show();
            call.enqueue(new Callback<CommunitySsucces>() {
                @Override
                public void onResponse(Call<CommunitySsucces> call, Response<CommunitySsucces> response) {
                    // Only HTTP 200 with a body counts as delivered. Any other code, including
                    // other 2xx codes, is shown in the toast, for example "500,Getting Server
                    // Error please try after some time ".
                    if (response.body() != null && response.code() == 200) {
                        progressDoalog.dismiss();
                        if (response.body().getStatus().equals("OK") && response.body().isSuccess() == true) {
                            // Once the server accepts, the client also joins the XMPP room on a
                            // background thread, using an empty icon when none is set.
                            if (communityListModel.get(position).communityIcon != null) {
                                new Thread(new Runnable() {
                                    public void run() {
                                        System.out.println("xyzabc");
                                        CommunityMucManager.joinACommunity(communityListModel.get(position).communityID, communityListModel.get(position).communityName, communityListModel.get(position).communityIcon);

                                    }
                                }).start();
                            } else {

                                new Thread(new Runnable() {
                                    public void run() {
                                        System.out.println("xyzabc");
                                        CommunityMucManager.joinACommunity(communityListModel.get(position).communityID, communityListModel.get(position).communityName, "");

                                    }
                                }).start();

                            }
                            String communityMemberCount = communityListModel.get(position).getCommunityMemberCount();
                            String events = communityListModel.get(position).getCommunityName();
                            String communityIcon = communityListModel.get(position).getCommunityIcon();
                            // Shows the joined community's member count, name and icon. The dialog
                            // cannot be cancelled, and its window background is replaced with the
                            // fully transparent colour 0.
                            CommunitySuccessDialog communitySuccessDialog = new CommunitySuccessDialog(SearchCommunityActivity.this, communityMemberCount, events, communityIcon);
                            communitySuccessDialog.show();
                            communitySuccessDialog.setCancelable(false);
                            communitySuccessDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            // Reloads the list with an empty key, passing the field rather than a
                            // local flag. The field is true by now, so the search endpoint runs
                            // with "".
                            SendServerRequest(isFromSearchInput, "");

                        } else {
                            Toast.makeText(getApplicationContext(), "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        progressDoalog.dismiss();
                        Toast.makeText(getApplicationContext(), response.code() + "," + "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();

                    }
                }


                @Override
                public void onFailure(Call<CommunitySsucces> call, Throwable t) {
                    progressDoalog.dismiss();
                    Toast.makeText(getApplicationContext(), "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();

                }
            });
        }catch (Exception e) {
            // Exceptions thrown while building or enqueuing, such as a position outside the list,
            // are printed and the join is dropped.
            e.printStackTrace();
        }


    }


}
