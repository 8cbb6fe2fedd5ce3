/*
 * Shows a paged list of community requests from the server under four tabs: popular, all, last 7
 * days and last 30 days. The tab choice is held in Isfiler and days, and the next page to fetch is
 * held in mCurrentPage. Every reload path (tab click, swipe refresh, edit result, successful
 * delete) resets mCurrentPage to 0, clears communityListModels and calls SendServerRequest. Each
 * successful response appends its rows, advances the page and hands the adapter a fresh copy of
 * the list. The scroll listener keeps asking for the next page until a response with no data sets
 * mCurrentPage to -1.
 */
package com.alranix.citizenchat.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.AdapterCommunityRequest;
import com.alranix.citizenchat.alerts.CommunityRequestDialog;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.community.CommunityListModel;
import com.alranix.citizenchat.models.community.CommunitySsucces;
import com.alranix.citizenchat.models.community.ComunityModel;
import com.alranix.citizenchat.utils.retrofitcalls.RetrofitAPICall;
import com.alranix.citizenchat.utils.retrofitcalls.RetrofitServiceGenerator;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for its own tab and send views, and as the adapter's callback for row
 * actions such as edit and delete.
 */
public class FragmentCommunityRequest extends Fragment implements View.OnClickListener, AdapterCommunityRequest.AdapterclickInterface {

    LinearLayout linear_send_request;
    TextView txt_popular,txt_all,txt_7_days, txt_30_days, txt_no_data;
    RecyclerView recy_community_request;
    LinearLayoutManager layoutManager;
    ProgressBar progress_pagination;
    AdapterCommunityRequest adapterCommunityRequest;
    PrefManager prefManager;
    String user_id = "";
    /**
     * False selects the popular endpoint; true selects the all or day-filtered endpoint, chosen by
     * days.
     */
    boolean Isfiler = false;
    private EndlessRecyclerViewScrollListener scrollListener;
    ArrayList<CommunityListModel> communityListModels;
    /**
     * Page number sent to the server as a string; 0 means start a fresh list, and -1 means the
     * last response carried no data, so paging stops.
     */
    int mCurrentPage = 0;
    /**
     * Holds "all", "7" or "30" as set by the tab clicks and is read only when Isfiler is true; it
     * stays empty until a filter tab is chosen.
     */
    String days="";
    SwipeRefreshLayout swipeToRefresh;
    public static final int PERMISSIONS_MULTIPLE_REQUEST = 123;
    public FragmentCommunityRequest() {
        // Required empty public constructor
    }
    /**
     * Builds a Locale from the stored language code and makes it both the JVM default and the
     * locale of this fragment's Resources, so strings resolved afterwards use it; it needs
     * prefManager to be set first.
     */
    public  void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());

        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        // The Resources' own configuration is changed in place and then pushed back through
        // updateConfiguration together with the current display metrics.
        Configuration  configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());


    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The order matters: prefManager must be set before applyLanguage and SendServerRequest
        // read it, and initiatView must fill the view fields before onclickEvent, RefRecyclerview
        // and the first request use them.
        View view = inflater.inflate(R.layout.fragment_community_request, container, false);

        communityListModels = new ArrayList<>();
        prefManager = PrefManager.getInstance();
        applyLanguage();
        // Only the exact string "on" turns night mode on; any other stored value turns it off.
        // setDefaultNightMode applies to the whole app, not just this screen.
        if (prefManager.getDarkModeStatus().equals("on"))
        {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // With Isfiler still false, the first request loads page 0 of the popular tab.
        initiatView(view);
        onclickEvent();
        RefRecyclerview();
        SendServerRequest(Isfiler);
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // A refresh reloads the current tab from page 0 with an empty list.
                mCurrentPage = 0;
                communityListModels.clear();
                SendServerRequest(Isfiler);

            }
        });
        return view;
    }

    private void onclickEvent() {
        linear_send_request.setOnClickListener(this);
        txt_popular.setOnClickListener(this);
        txt_all.setOnClickListener(this);
        txt_7_days.setOnClickListener(this);
        txt_30_days.setOnClickListener(this);
    }

    private void initiatView(View view) {
        linear_send_request = view.findViewById(R.id.linear_send_request);
        txt_popular = view.findViewById(R.id.txt_popular);
        txt_all = view.findViewById(R.id.txt_all);
        txt_7_days = view.findViewById(R.id.txt_7_days);
        txt_30_days = view.findViewById(R.id.txt_30_days);
        txt_no_data = view.findViewById(R.id.txt_no_data);
        // The empty message stays hidden until a response shows that no row was loaded.
        txt_no_data.setVisibility(View.GONE);

        progress_pagination = view.findViewById(R.id.progress_pagination);
        recy_community_request = view.findViewById(R.id.recy_community_request);
        swipeToRefresh = view.findViewById(R.id.swipeToRefresh);
        // RefRecyclerview later swaps this layout manager for a new LinearLayoutManager, and the
        // endless scroll listener is tied to that second one.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recy_community_request.setLayoutManager(layoutManager);
        recy_community_request.setHasFixedSize(true);
    }

    /**
     * Picks the endpoint from isFilter and days: false calls Request_list_popular, true with days
     * "all" calls Request_list_all, and any other days value calls Request_list_days. Each call
     * passes the page as a decimal string, e.g. mCurrentPage 2 is sent as "2".
     */
    private void SendServerRequest(boolean isFilter) {
        // Discards pooled row views and redraws the current adapter contents before the new
        // response arrives.
        recy_community_request.getRecycledViewPool().clear();
        if (adapterCommunityRequest != null) {
            adapterCommunityRequest.notifyDataSetChanged();
        }

        RetrofitAPICall retrofitAPICall = RetrofitServiceGenerator.createService(RetrofitAPICall.class);
        // The user id is read again from preferences on every request.
        user_id = prefManager.getUserid();
        Call<ComunityModel> call = null;
        if (!isFilter) {
            call = retrofitAPICall.Request_list_popular(user_id, ""+mCurrentPage);
        } else {
            if (days.equals("all")) {
                call = retrofitAPICall.Request_list_all(user_id, ""+mCurrentPage);
            } else {
                call = retrofitAPICall.Request_list_days(user_id, days, ""+mCurrentPage);
            }
        }
        call.enqueue(new Callback<ComunityModel>() {

            @Override
            public void onResponse(Call<ComunityModel> call, Response<ComunityModel> response) {
                // Both indicators are reset on every response, whatever its outcome.
                progress_pagination.setVisibility(View.GONE);
                swipeToRefresh.setRefreshing(false);
                // Retrofit gives a null body for a non-2xx response, so the toast shows the HTTP
                // code and the list stays as it was.
                if (response.body() == null) {
                    Toast.makeText(getActivity(), response.code() + "," +
                            "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                } else if (response.body().getStatus().equals("OK") && response.body().isSuccess()) {
                    // A successful response with no data ends paging: -1 stops onLoadMore from
                    // asking again, and the empty message is shown when no row is loaded.
                    if (response.body().getData() == null) {
                        if (communityListModels.size() == 0) {
                            txt_no_data.setVisibility(View.VISIBLE);
                        }
                        mCurrentPage = -1;
                        adapterCommunityRequest.submitList(new ArrayList<>(communityListModels));
                        return;
                    }
                    // A page of 0 or -1 starts a new list instead of appending. For example, a tab
                    // click clears the list and sets 0; a response of 10 rows leaves 10 rows and
                    // mCurrentPage 1, and the next scroll requests "1" and appends.
                    if(mCurrentPage == 0 || mCurrentPage == -1 ){
                        communityListModels = new ArrayList<>();

                    }

                    txt_no_data.setVisibility(View.GONE);
                    recy_community_request.setVisibility(View.VISIBLE);
                    ArrayList<CommunityListModel> responselist = response.body().getData();
                    communityListModels.addAll(responselist);
                    // The page moves on only after its rows have been added, so a failed request
                    // repeats the same page.
                    mCurrentPage ++;
                    // A new copy is handed over, so later addAll or clear calls on
                    // communityListModels do not change the list the adapter holds.
                    adapterCommunityRequest.submitList(new ArrayList<>(communityListModels));
                } else {
                    // A non-OK status hides the list and shows the empty message only when nothing
                    // is loaded yet; rows that are already shown stay visible. The toast shows the
                    // server's message.
                    if (communityListModels.size() == 0){
                        recy_community_request.setVisibility(View.GONE);
                        txt_no_data.setVisibility(View.VISIBLE);
                    }

                    Toast.makeText(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ComunityModel> call, Throwable t) {
                // On a network failure the page and list are left untouched, so the next scroll or
                // refresh retries the same page.
                swipeToRefresh.setRefreshing(false);
                progress_pagination.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Creates the adapter with this fragment as its click interface and attaches the endless
     * scroll listener that drives pagination.
     */
    private void RefRecyclerview() {

        adapterCommunityRequest = new AdapterCommunityRequest(getActivity(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recy_community_request.setLayoutManager(layoutManager);
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The listener's own page argument is ignored; the fragment's mCurrentPage decides
                // what is fetched, and -1 blocks further requests.
                if(mCurrentPage != -1){
                    progress_pagination.setVisibility(View.VISIBLE);
                    SendServerRequest(Isfiler);
                }

            }
        };
        recy_community_request.setItemAnimator(new DefaultItemAnimator());
        recy_community_request.setAdapter(adapterCommunityRequest);
        recy_community_request.addOnScrollListener(scrollListener);

    }

    @Override
    public void onClick(View v) {
        // Each tab click paints the chosen tab white on a blue rounded background and the other
        // three grey on grey borders, then sets the filter state and reloads from page 0.
        switch (v.getId()) {
            case R.id.linear_send_request:
                Intent sendRequestIntent = new Intent(getActivity(), CommunityRequestDialog.class);
                // "no" opens the dialog in create mode. It is started with startActivity, so
                // onActivityResult is not called when it closes.
                sendRequestIntent.putExtra("for_edit","no");
                startActivity(sendRequestIntent);
                break;
            case R.id.txt_popular:
                txt_popular.setTextColor(getResources().getColor(R.color.colorWhite));
                txt_all.setTextColor(getResources().getColor(R.color.colorGrey));
                txt_7_days.setTextColor(getResources().getColor(R.color.colorGrey));
                txt_30_days.setTextColor(getResources().getColor(R.color.colorGrey));


                txt_popular.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_button_blue));
                txt_all.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_border_grey));
                txt_7_days.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_border_grey));
                txt_30_days.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_border_grey));

                // Popular is the unfiltered endpoint, so days is left as it was and not read.
                Isfiler = false;

                mCurrentPage = 0;
                communityListModels.clear();
                SendServerRequest(Isfiler);

                break;
            case R.id.txt_all:
                txt_popular.setTextColor(getResources().getColor(R.color.colorGrey));
                txt_all.setTextColor(getResources().getColor(R.color.colorWhite));
                txt_7_days.setTextColor(getResources().getColor(R.color.colorGrey));
                txt_30_days.setTextColor(getResources().getColor(R.color.colorGrey));


                txt_popular.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_border_grey));
                txt_all.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_button_blue));
                txt_7_days.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_border_grey));
                txt_30_days.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_border_grey));


                Isfiler = true;
                // "all" sends SendServerRequest to Request_list_all instead of the day-filtered
                // call.
                days = "all";
                mCurrentPage = 0;
                communityListModels.clear();
                SendServerRequest(Isfiler);
                break;
            case R.id.txt_7_days:
                txt_popular.setTextColor(getResources().getColor(R.color.colorGrey));
                txt_all.setTextColor(getResources().getColor(R.color.colorGrey));
                txt_7_days.setTextColor(getResources().getColor(R.color.colorWhite));
                txt_30_days.setTextColor(getResources().getColor(R.color.colorGrey));


                txt_popular.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_border_grey));
                txt_all.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_border_grey));
                txt_7_days.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_button_blue));
                txt_30_days.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_border_grey));


                Isfiler = true;
                // "7" is passed as the days argument of Request_list_days.
                days = "7";
                mCurrentPage = 0;
                communityListModels.clear();
                SendServerRequest(Isfiler);
                break;
            case R.id.txt_30_days:
                txt_popular.setTextColor(getResources().getColor(R.color.colorGrey));
                txt_all.setTextColor(getResources().getColor(R.color.colorGrey));
                txt_7_days.setTextColor(getResources().getColor(R.color.colorGrey));
                txt_30_days.setTextColor(getResources().getColor(R.color.colorWhite));


                txt_popular.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_border_grey));
                txt_all.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_border_grey));
                txt_7_days.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_border_grey));
                txt_30_days.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_button_blue));


                Isfiler = true;
                // "30" is passed as the days argument of Request_list_days.
                days = "30";
                mCurrentPage = 0;
                communityListModels.clear();
                SendServerRequest(Isfiler);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 500, the code used by onEditRequest, reloads the
        // current tab from page 0.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 500) {
                Log.wtf("getresult","getting ");
                mCurrentPage = 0;
                communityListModels.clear();
                SendServerRequest(Isfiler);

            }
        }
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

    @Override
    public void onNextClick(int position, List<CommunityListModel> list) {


    }

    @Override
    public void onEditRequest(int position, List<CommunityListModel> list) {
        // Opens the request dialog in edit mode, prefilled from the chosen row. Each value goes
        // through "" + concatenation, so a null field arrives as the text "null". The result comes
        // back through onActivityResult under code 500.
        Intent intent = new Intent(getActivity(), CommunityRequestDialog.class);
        intent.putExtra("for_edit","yes");
        intent.putExtra("community_id",""+list.get(position).getCommunityID());
        intent.putExtra("community_name",""+list.get(position).getCommunityName());
        intent.putExtra("community_des",""+list.get(position).getCommunityDesc());
        intent.putExtra("community_icon",""+list.get(position).getCommunityIcon());
        startActivityForResult(intent,500);
    }

    @Override
    public void onDelete(int type, int typevalue, List<CommunityListModel> getDataAdapter) {
        // typevalue is used as the row index into the adapter's list to find the community id to
        // delete.
        SendDeleteRequest(type, getDataAdapter, typevalue, getDataAdapter.get(typevalue).getCommunityID());


    }

    /**
     * Shows a progress dialog, sends a delete for communityID, and on an OK, successful reply
     * clears the list and reloads the current tab from page 0. Every response and failure path
     * dismisses the dialog.
     */
    private void SendDeleteRequest(int type, List<CommunityListModel> getDataAdapter, int typevalue, String communityID) {
        try {
            RetrofitAPICall apiInterface = RetrofitServiceGenerator.createService(RetrofitAPICall.class);
            Log.wtf("Sedning_data",""+communityID);
            Call<CommunitySsucces> call = apiInterface.community_req_delete(communityID);
            final ProgressDialog progressDoalog;
            progressDoalog = new ProgressDialog(getActivity());
            progressDoalog.setMessage("Loading...");
            progressDoalog.show();
            call.enqueue(new Callback<CommunitySsucces>() {
                @Override
                public void onResponse(Call<CommunitySsucces> call, Response<CommunitySsucces> response) {
                    // A null body means a non-2xx HTTP reply; its code is shown in the toast.
                    if (response.body() == null) {
                        progressDoalog.dismiss();
                        Toast.makeText(getActivity(), response.code() + "," +
                                "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                    } else {
                        progressDoalog.dismiss();
                        // Both an "OK" status and the success flag are required; otherwise only a
                        // generic error toast is shown and the list is not reloaded.
                        if (response.body().getStatus().equals("OK") && response.body().isSuccess()) {

                            Toast.makeText(getActivity(), "Your Community Request   successfully Deleted ", Toast.LENGTH_LONG).show();
                            mCurrentPage =0;
                            communityListModels.clear();
                            SendServerRequest(Isfiler);

                        } else {
                            Toast.makeText(getActivity(), "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                        }

                    }
                }

                @Override
                public void onFailure(Call<CommunitySsucces> call, Throwable t) {
                    progressDoalog.dismiss();
                    Toast.makeText(getActivity(), "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {

            // Any exception thrown while building the call or the dialog is only printed, and no
            // request is sent.
            e.printStackTrace();
        }
    }

    @Override
    public void onShowInterest(int position, List<CommunityListModel> list) {

    }
}
