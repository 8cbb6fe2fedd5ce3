/*
 * Shows a paged, searchable list of communities loaded from the server through Retrofit, and opens
 * a community's group chat when an item is tapped. onCreateView binds the views, creates the
 * adapter and scroll listener, and then asks for the first page; the search box, pull-to-refresh
 * and end-of-list scrolling all reload through SendServerRequest. The fields mCurrentPage,
 * communityListModels and isFromSearchInput are shared by all these paths: the page counter picks
 * which page to ask for, and -1 stops paging. mLatestListCall makes sure only the newest request
 * updates the screen.
 */
package com.alranix.citizenchat.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.CommunityChatActivity;
import com.alranix.citizenchat.adapters.AdapterCommunityExplore;
import com.alranix.citizenchat.alerts.CommunitySuccessDialog;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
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

/**
 * Receives item clicks from AdapterCommunityExplore through CommunityclickInterface and keeps the
 * list state between requests.
 */
public class FragmentCommunityExplore extends Fragment implements AdapterCommunityExplore.CommunityclickInterface {
    RecyclerView recy_community_explore;
    /**
     * Accumulated items from every page loaded so far; the adapter is always handed a copy of it,
     * never this list itself.
     */
    ArrayList<CommunityListModel> communityListModels;
    LinearLayout linear_no_data;
    PrefManager prefManager;
    String user_id ="";
    EditText edit_search_community;
    SwipeRefreshLayout swipeToRefresh;
    ProgressBar progress_pagination;
    AdapterCommunityExplore adapterCommunityExplore;
    LinearLayoutManager layoutManager;
    /**
     * Next page number to request, sent to the server as a string; 0 starts a fresh list and -1
     * means the server reported no more data.
     */
    int mCurrentPage=0;
    /**
     * Once set true by typing, it stays true, so later refreshes and page loads use the search
     * call with whatever text the box holds, even empty text.
     */
    boolean isFromSearchInput =false;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * The most recently enqueued list request; callbacks from any other call are ignored.
     */
    private Call<ComunityModel> mLatestListCall;

    /**
     * Builds a Locale from the saved language code, makes it the JVM default and writes it into
     * the fragment's resource configuration, so strings loaded afterwards use that language.
     */
    public void applyLanguage() {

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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * prefManager must be set before applyLanguage and the dark-mode check, and the views and
     * adapter must exist before the first request, because the request callbacks touch both.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_community_explore, container, false);
         communityListModels = new ArrayList<>();
        prefManager = PrefManager.getInstance();
        // Keeps the soft keyboard hidden when the screen opens, even though the search box is an
        // EditText.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        applyLanguage();
        // Only the exact stored text "on" turns night mode on; any other value, including an empty
        // one, selects day mode.
        if(prefManager.getDarkModeStatus().equals("on")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        initiatView(view);
        RefRecyclerview();
        // isFromSearchInput is still false here, so the first load uses the plain list call for
        // page 0.
        SendServerRequest(isFromSearchInput,"");

        edit_search_community.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box only redraws the current rows; the reload itself happens in
                // afterTextChanged.
                if (s.length() == 0) {
                    if (adapterCommunityExplore != null) {
                        adapterCommunityExplore.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit starts a new request, which clears the loaded list and restarts from
                // page 0.
                isFromSearchInput = true;
                mCurrentPage=0;
                communityListModels.clear();
                SendServerRequest(isFromSearchInput,edit_search_community.getText().toString());
            }
        });

        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 0 with the same mode and search text
                // currently in use.
                mCurrentPage=0;
                communityListModels.clear();
                SendServerRequest(isFromSearchInput, edit_search_community.getText().toString());
            }
        });
        return view;
    }

    /**
     * Finds the views and sets spacing between rows; the layout manager set here is replaced in
     * RefRecyclerview.
     */
    private void initiatView(View view) {
        edit_search_community = (EditText)view.findViewById(R.id.edit_search_community);
        linear_no_data = (LinearLayout)view.findViewById(R.id.linear_no_data);
        linear_no_data.setVisibility(View.GONE);
        swipeToRefresh = (SwipeRefreshLayout)view.findViewById(R.id.swipeToRefresh);
        swipeToRefresh.setColorSchemeResources(R.color.colorAccent);
        progress_pagination = (ProgressBar)view.findViewById(R.id.progress_pagination);
        recy_community_explore = (RecyclerView)view.findViewById(R.id.recy_community_explore);
        recy_community_explore.setVisibility(View.VISIBLE);
        layoutManager=new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recy_community_explore.setLayoutManager(layoutManager);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen._4sdp);
        recy_community_explore.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        recy_community_explore.setHasFixedSize(true);
    }

    /**
     * Sends one request for page mCurrentPage, either the plain list or a search for s, and merges
     * the result into communityListModels. The fragment's isFromSearchInput field is shadowed by
     * the parameter, but callers always pass the field's value.
     */
    private void SendServerRequest(boolean isFromSearchInput, String s) {
        // Drops cached row views and redraws before the new data arrives, so rows from an earlier
        // query are not reused.
        recy_community_explore.getRecycledViewPool().clear();
        if (adapterCommunityExplore != null) {
            adapterCommunityExplore.notifyDataSetChanged();
        }
        RetrofitAPICall apiService = RetrofitServiceGenerator.createService(RetrofitAPICall.class);
        user_id = prefManager.getUserid();
        Call<ComunityModel> call = null;
        // Both endpoints take the user id and page number; the search call also takes the query
        // text.
        if(!isFromSearchInput) {
            call = apiService.Community_list(user_id, mCurrentPage + "");
        }else{
            call = apiService.Community_list_search(s,user_id,mCurrentPage + "");
        }
        // Recorded before enqueue so a response for an older keystroke or page, arriving later,
        // sees a different call and returns early.
        mLatestListCall = call;
        call.enqueue(new Callback<ComunityModel>() {
            @Override
            public void onResponse(Call<ComunityModel> call, Response<ComunityModel> response) {
                // Identity check: for example, typing "ab" quickly sends two calls, and only the
                // one for "ab" may change the list.
                if (call != mLatestListCall) {
                    return;
                }
                // A null body hides the list and shows the empty view, whatever was loaded before.
                if(response.body() !=null) {
                    swipeToRefresh.setRefreshing(false);
                    progress_pagination.setVisibility(View.GONE);
                    if(response.body().getStatus().equals("OK") && response.body().isSuccess()) {

                        // No data on a successful reply marks the end: the current list is
                        // resubmitted, the empty view appears only if nothing was ever loaded, and
                        // mCurrentPage becomes -1 so onLoadMore stops asking.
                        if(response.body().getData() ==null){
                            adapterCommunityExplore.submitList(new ArrayList<CommunityListModel>(communityListModels));
                            if(communityListModels.size() ==0) {
                                linear_no_data.setVisibility(View.VISIBLE);
                            }
                            mCurrentPage = -1;
                            return;
                        }

                        // A reply for the first page starts a new list instead of appending, so
                        // results from a previous query or refresh are not mixed in.
                        if(mCurrentPage==0||mCurrentPage==-1) {
                            communityListModels = new ArrayList<>();
                        }

                        linear_no_data.setVisibility(View.GONE);
                        recy_community_explore.setVisibility(View.VISIBLE);
                        ArrayList<CommunityListModel> communityListModelss = response.body().getData();
                        communityListModels.addAll(communityListModelss);
                        // Example: page 0 returns 10 items, so the list holds 10 and mCurrentPage
                        // becomes 1; scrolling to the end then asks for page "1". If that reply
                        // has no data, mCurrentPage becomes -1.
                        mCurrentPage++;
                        // A copy is submitted so that later changes to communityListModels do not
                        // change the list the adapter already holds.
                        adapterCommunityExplore.submitList(new ArrayList<CommunityListModel>(communityListModels));

                    }else{
                        // A failed status only replaces the screen with the empty view and a toast
                        // when nothing is loaded yet; otherwise the existing rows stay.
                        if(communityListModels.size() ==0) {
                            recy_community_explore.setVisibility(View.GONE);
                            linear_no_data.setVisibility(View.VISIBLE);
                            Toast.makeText(getActivity(), "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                        }
                    }
                }else{
                    recy_community_explore.setVisibility(View.GONE);
                    linear_no_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ComunityModel> call, Throwable t) {
                // Stale failures are ignored too; for the latest call the spinners stop and a
                // toast is shown, but the loaded rows are kept.
                if (call != mLatestListCall) {
                    return;
                }
                swipeToRefresh.setRefreshing(false);
                progress_pagination.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Creates the adapter with this fragment as its click handler and wires endless scrolling.
     */
    private void RefRecyclerview() {
        adapterCommunityExplore = new AdapterCommunityExplore(FragmentCommunityExplore.this,(getActivity()));
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        // The scroll listener measures position through this manager, so it must be the one
        // attached to the RecyclerView; this replaces the manager set in initiatView.
        recy_community_explore.setLayoutManager(mLayoutManager);
        scrollListener = new EndlessRecyclerViewScrollListener(mLayoutManager) {

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Does nothing after the last page (-1); otherwise shows the bottom spinner and
                // loads mCurrentPage with the current mode and text.
                if(mCurrentPage !=-1){
                    progress_pagination.setVisibility(View.VISIBLE);
                    SendServerRequest(isFromSearchInput,edit_search_community.getText().toString());
                }
            }
        };

        recy_community_explore.setItemAnimator(new DefaultItemAnimator());
        recy_community_explore.setAdapter(adapterCommunityExplore);
        recy_community_explore.addOnScrollListener(scrollListener);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Opens the chat for the tapped community, first joining its group room if no chat for it is
     * stored locally.
     */
    @Override
    public void onNextClick(int position, List<CommunityListModel> communityListModel) {

        // The room JID is the community ID plus a fixed domain suffix; a chat count of 0 in
        // ChatModel means the user has not joined it on this device.
        if(ChatModel.get(MyApplication.getContext()).getChatsByJid(communityListModel.get(position).communityID+ "@muc.chat.example").size() == 0) {
            if(communityListModel.get(position).communityIcon !=null) {
                // The join runs on a new thread so it does not block the main thread; a null icon
                // is passed on as an empty string.
                new Thread(new Runnable() {
                    public void run() {
                        System.out.println("xyzabc");
                        CommunityMucManager.joinACommunity(communityListModel.get(position).communityID, communityListModel.get(position).communityName,communityListModel.get(position).communityIcon);
                    }
                }).start();
            }else {
                new Thread(new Runnable() {
                    public void run() {
                        System.out.println("xyzabc");
                        CommunityMucManager.joinACommunity(communityListModel.get(position).communityID, communityListModel.get(position).communityName,"");
                    }
                }).start();
            }
        }
        // The activity is started right away, without waiting for the join thread to finish; the
        // extras mark it as a group chat for the same JID.
        Intent intent = new Intent(getActivity(), CommunityChatActivity.class);
        intent.putExtra("userName", communityListModel.get(position).communityName);
        intent.putExtra("profilepic", communityListModel.get(position).communityIcon);
        intent.putExtra("friendJID", communityListModel.get(position).communityID+ "@muc.chat.example");
        intent.putExtra("isBlocked", 0);
        intent.putExtra("isOnline", 0);
        intent.putExtra("isGroupChat", true);
        intent.putExtra("autojoin", "autojoin");
        getActivity().startActivity(intent);
    }

    @Override
    public void onJoinClick(int position, List<CommunityListModel> communityListModel) {
    }



    /**
     * Sends a join request built from the community at position and the user's saved profile, then
     * on success joins the room, shows a success dialog and reloads the list from page 0.
     */
    private void JoinCommunityRequest(List<CommunityListModel> communityListModell,int position) {

        try {
            JsonArray jsonarray_wallpapers = new JsonArray();
            // Each wallpaper entry is copied into a JSON array; a null wallpaper list yields an
            // empty array.
            if(communityListModell.get(position).getWallPapers()!=null) {
                for(int i=0;i<=communityListModell.get(position).getWallPapers().size()-1;i++) {
                    jsonarray_wallpapers.add(communityListModell.get(position).getWallPapers().get(i));
                }
            }

            String user_id = prefManager.getUserid();
            String occupationName = prefManager.getOccupationName();
            String cityName = prefManager.getSelectedCityName();
            String profileThumbnail = prefManager.getProfileThumbnail();
            String user_profilephoto_Url = prefManager.getUser_profile_pic();

            JsonObject jsonObject = new JsonObject();
            // Every value is concatenated onto an empty string, so every property is sent as a
            // JSON string, and a null field is sent as the text "null".
            jsonObject.addProperty("communityID", ""+ communityListModell.get(position).getCommunityID());
            jsonObject.addProperty("communityName", ""+communityListModell.get(position).getCommunityName());
            jsonObject.addProperty("communityDesc", ""+communityListModell.get(position).getCommunityDesc());
            jsonObject.addProperty("communityIcon", ""+communityListModell.get(position).getCommunityIcon());
            jsonObject.addProperty("communityIconThumbnail", ""+communityListModell.get(position).getCommunityIconThumbnail());
            jsonObject.add("wallPapers", jsonarray_wallpapers);
            jsonObject.addProperty("userID", ""+user_id);
            jsonObject.addProperty("communityStatus", ""+communityListModell.get(position).communityStatus);
            jsonObject.addProperty("user_occupationname", ""+occupationName);
            jsonObject.addProperty("cityname", ""+cityName);
            jsonObject.addProperty("profileThumbnail", ""+profileThumbnail);
            jsonObject.addProperty("user_profilephoto_Url", ""+user_profilephoto_Url);

            RetrofitAPICall apiService = RetrofitServiceGenerator.createService(RetrofitAPICall.class);
            Log.wtf("Sending_data",""+jsonObject.toString());
            Call<CommunitySsucces> call = apiService.Join_community(jsonObject);

            // The loading dialog is shown before enqueue and dismissed in every callback path:
            // success, non-200 or empty body, and failure.
            final ProgressDialog progressDoalog = new ProgressDialog(getActivity());
            progressDoalog.setMessage("Loading...");
            progressDoalog.show();
            call.enqueue(new Callback<CommunitySsucces>() {
                @Override
                public void onResponse(Call<CommunitySsucces> call, Response<CommunitySsucces> response) {

                    // Success needs a body, HTTP 200, status "OK" and the success flag together; a
                    // missing body or other code shows the code in a toast.
                    if (response.body()!=null && response.code()==200) {
                        progressDoalog.dismiss();
                        if(response.body().getStatus().equals("OK") && response.body().isSuccess()) {
                            // As in onNextClick, the room join runs on its own thread, with an
                            // empty icon when the community has none.
                            if(communityListModell.get(position).communityIcon !=null) {
                                new Thread(new Runnable() {
                                    public void run() {
                                        System.out.println("xyzabc");
                                        CommunityMucManager.joinACommunity(communityListModell.get(position).communityID, communityListModell.get(position).communityName,communityListModell.get(position).communityIcon);
                                    }
                                }).start();
                            }else {
                                new Thread(new Runnable() {
                                    public void run() {
                                        System.out.println("xyzabc");
                                        CommunityMucManager.joinACommunity(communityListModell.get(position).communityID, communityListModell.get(position).communityName, "");
                                    }
                                }).start();
                            }
                            // The dialog takes the member count, name and icon from the list item
                            // as they were before the join, and cannot be dismissed by a back
                            // press or an outside tap.
                            CommunitySuccessDialog communitySuccessDialog =  new CommunitySuccessDialog(getActivity(),
                                    communityListModell.get(position).getCommunityMemberCount(),
                                    communityListModell.get(position).getCommunityName(),
                                    communityListModell.get(position).getCommunityIcon());
                            communitySuccessDialog.show();
                            communitySuccessDialog.setCancelable(false);
                            communitySuccessDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            // Resets to page 0 and clears the rows so the next reply rebuilds the
                            // list; the reload passes an empty query, so in search mode it
                            // searches for empty text.
                            mCurrentPage=0;
                            communityListModels.clear();
                            adapterCommunityExplore.notifyDataSetChanged();
                            SendServerRequest(isFromSearchInput,"");
                        }else{
                            Toast.makeText(getActivity(), "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        progressDoalog.dismiss();
                        Toast.makeText(getActivity(),response.code() +",Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<CommunitySsucces> call, Throwable t) {
                    progressDoalog.dismiss();
                    Toast.makeText(getActivity(), "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            // Only errors thrown while building or enqueuing the request land here; the callbacks
            // run later, outside this try.
            e.printStackTrace();
        }


    }

    @Override
    public void onCommonMemberClick(int position, List<CommunityListModel> communityListModell) {

    }

    /**
     * Detaches and reattaches the fragment registered under the community_explore string tag in
     * one transaction, which destroys and rebuilds its view and so runs onCreateView again.
     */
    public void onRefresh() {
        Fragment frg = getFragmentManager().findFragmentByTag(getString(R.string.community_explore));
        final FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.detach(frg);
        ft.attach(frg);
        ft.commit();
    }
}
