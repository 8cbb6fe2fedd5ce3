/*
 * Shows a paged list of companies from GlobalCompaniesViewModel, filtered by country of residence,
 * city and industry chosen through dialogs, or searched by name. User actions (search button,
 * swipe refresh, first visibility, an empty search box, a returning profile screen) call
 * getGlobalCompanies. That method builds a JSON filter from the selected names and asks the
 * ViewModel to reset and fetch. Typing in the search field is debounced by 800 ms and routed to
 * onSearchInputChanged, which picks between a name search, a filtered reload or a warning based on
 * keyword length. LiveData observers push each list into the adapter and switch between the
 * loader, the list and the no-results text.
 */
package com.alranix.citizenchat.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.FiltersActivity;
import com.alranix.citizenchat.activities.MobileOtherCompanyProfileActivity;
import com.alranix.citizenchat.adapters.CompaniesAdaptor;
import com.alranix.citizenchat.adapters.Industry;
import com.alranix.citizenchat.alerts.CityListDialog;
import com.alranix.citizenchat.alerts.CountryofresidenceDialog;
import com.alranix.citizenchat.alerts.IndustryListDialog;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.interfaces.IFragmentVisibility;
import com.alranix.citizenchat.models.Anualincome;
import com.alranix.citizenchat.models.City;
import com.alranix.citizenchat.models.Country;
import com.alranix.citizenchat.models.CountryName;
import com.alranix.citizenchat.models.CurrencyName;
import com.alranix.citizenchat.models.Emprange;
import com.alranix.citizenchat.models.Experience;
import com.alranix.citizenchat.models.HobbyName;
import com.alranix.citizenchat.models.LanguageName;
import com.alranix.citizenchat.models.NearMeCompany;
import com.alranix.citizenchat.models.Occupation;
import com.alranix.citizenchat.models.RegistrationListener;
import com.alranix.citizenchat.models.SkillName;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.viewmodels.GlobalCompaniesViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the city, industry and country-of-residence callbacks and the company, jobs and offers
 * clicks change state here; the remaining listener methods are empty.
 */
public class GlobalCompanies extends Fragment implements FiltersActivity.onDataLoadedListener, CompaniesAdaptor.CompanyItemClickListener, RegistrationListener, IFragmentVisibility {
    @BindView(R.id.nearme_recyclerview)
    RecyclerView nearByRecyclerview;
    @BindView(R.id.loader_group)
    Group loaderGroup;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    /**
     * Displays the chosen city name; it is filled by cityNextClicked.
     */
    @BindView(R.id.et_hobbies)
    EditText citySearchInput;
    /**
     * Displays the chosen country of residence name; it is filled by
     * countryofresidenceNextClicked.
     */
    @BindView(R.id.et_languagesknown)
    EditText languagesSearchInput;
    @BindView(R.id.constraint_filter)
    ConstraintLayout constraint_filter;
    /**
     * Displays the chosen industry name, and tapping it opens the industry dialog.
     */
    @BindView(R.id.occupationET)
    EditText occupationSearchInput;
    @BindView(R.id.no_results_tv)
    TextView noResultTv;
    @BindView(R.id.constraint_search)
    ConstraintLayout constraint_search;
    @BindView(R.id.results_layout)
    ConstraintLayout constraint_results_layout;
    @BindView(R.id.search_people)
    EditText searchFriends;
    @BindView(R.id.globalCompaniesContainer)
    ConstraintLayout globalCompaniesContainer;


    View view;
    private FragmentManager fragmentManager;
    GlobalCompaniesViewModel globalCompaniesViewModel;
    /**
     * The Name values are the ones sent as filters in getGlobalCompanies. The Id values only
     * preselect entries in the dialogs, and the city dialog also needs the country id.
     */
    String selectedcityId, selectedcountryofresidenceId, selectedIndustryId, selectedcityName, selectedcountryofresidenceName, selectedindustryName;
    boolean globalOrNearMe = false;
    CompaniesAdaptor companiesAdaptor;
    /**
     * The size of the last list delivered by the observer. A swipe refresh resets it to 0.
     */
    int oldListSize = 0;
    /**
     * Set to 0 by searchByNameCompanies. The scroll listener requests further pages only while
     * this is not -1.
     */
    int pagination_number = 0;
    /**
     * The company id of the last company, jobs or offers click. It is forwarded to FiltersActivity
     * and stays null until a click happens.
     */
    String companyID;
    /**
     * Turns true on the first "GLOBAL" visibility event, so that the load happens only once.
     */
    boolean isVisibleToUser = false;
    String searchname;
    private EndlessRecyclerViewScrollListener scrollListener;
    boolean searchByNameEnabled = true;
    SnackBarUtil snackBarUtil;
    /**
     * The current search text, taken from the field or from the arguments. Its length decides
     * which search path onSearchInputChanged takes.
     */
    String searchKeyword = "";
    boolean fromGlobalsearchPageActvity = false;
    private PrefManager prefManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_global_companies, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        // Binding has to happen before any bound view is used, starting with searchFriends just
        // below.
        ButterKnife.bind(this, view);

        Bundle bundle = this.getArguments();
        prefManager = PrefManager.getInstance();

        searchFriends.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(getActivity(), R.drawable.ic_search_blue), null);


        if (bundle != null) {
            if (bundle.containsKey("fromGlobalsearchPageActvity")) {
                fromGlobalsearchPageActvity = bundle.getBoolean("fromGlobalsearchPageActvity");
                // If the arguments carry no "searchname", the keyword becomes null here.
                searchKeyword = bundle.getString("searchname");


            }
        }


        // The ViewModel is scoped to this fragment and initialised before anything observes it or
        // fetches through it.
        globalCompaniesViewModel = ViewModelProviders.of(this).get(GlobalCompaniesViewModel.class);
        globalCompaniesViewModel.init();
        if (bundle != null) {
            if (bundle.containsKey("fromGlobalsearchPageActvity")) {
                if (bundle.getBoolean("fromGlobalsearchPageActvity")) {
                    // The threshold here is 2, but onSearchInputChanged needs 3. For example, "ab"
                    // passes this check and then only shows the "complete name" snackbar.
                    if (searchKeyword.length() >= 2) {
                        onSearchInputChanged();
                    }
                }
            }
        }



        // Every delivered list is copied into a new ArrayList, so the adapter receives a separate
        // list object rather than the ViewModel's own list.
        globalCompaniesViewModel.getUsersList().observe(this, new Observer<List<NearMeCompany>>() {
            @Override
            public void onChanged(List<NearMeCompany> companies) {
                int companiesListSize = companies.size();
                // Page 1 means a fresh result set, so the adapter and the scroll listener are
                // rebuilt before the list is submitted. Later pages go to the existing adapter.
                if (globalCompaniesViewModel.getPaginationNumber() == 1) {
                    refreshRecyclerView();
                }
                // The adapter stays null until the first page-1 delivery, so a list that arrives
                // earlier is not shown.
                if (companiesAdaptor != null) {
                    companiesAdaptor.submitList(new ArrayList<NearMeCompany>(companies));
                }


                oldListSize = companiesListSize;

            }
        });
        globalCompaniesViewModel.getLoadingStatus().observe(this, new Observer<GlobalCompaniesViewModel.STATUS>() {
            @Override
            public void onChanged(GlobalCompaniesViewModel.STATUS status) {
                // A status other than these three leaves the views as they are.
                switch (status) {
                    case LOADING:
                        showLoader();
                        break;
                    case LOADED:
                        hideLoader();
                        break;
                    case NODATA:
                        noUsersResponse();
                        break;
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh clears the ViewModel's data and fetches again with the current filter
                // selections.
                oldListSize = 0;
                globalCompaniesViewModel.resetData();
                getGlobalCompanies();
            }
        });
        // The first load runs before any filter is chosen, so every filter value is still null.
        getGlobalCompanies();

        searchFriends.addTextChangedListener(new TextWatcher() {

            // Each keystroke cancels the pending timer and starts a new one. A Timer cannot
            // schedule again after cancel, hence the new instance. Only a pause of 800 ms, with no
            // further change, triggers a search. The task runs on the timer's thread, not the UI
            // thread.
            private Timer timer = new Timer();
            private final long DELAY = 800; // milliseconds

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // The text is stored right away, so the delayed task reads the latest keyword
                // rather than the one from the moment it was scheduled.
                searchKeyword = s.toString();
                timer.cancel();
                timer = new Timer();
                timer.schedule(
                        new TimerTask() {
                            @Override
                            public void run() {
                                onSearchInputChanged();
                            }
                        },
                        DELAY
                );
            }
        });

        return view;
    }

    private void displaySnackBarUtil(String message) {
        // Builds the message bar on globalCompaniesContainer and keeps the latest instance in
        // snackBarUtil.
        snackBarUtil = new SnackBarUtil(getActivity(), globalCompaniesContainer, message);
    }

    /**
     * Besides hiding the loader, this also stops the swipe-refresh indicator. showLoader touches
     * neither loaderGroup nor that indicator.
     */
    public void hideLoader() {
        loaderGroup.setVisibility(View.GONE);
        spinKitView.clearAnimation();
        spinKitView.setVisibility(View.GONE);
        nearByRecyclerview.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
    }


    public void showLoader() {

        spinKitView.setVisibility(View.VISIBLE);
        nearByRecyclerview.setVisibility(View.GONE);
        noResultTv.setVisibility(View.GONE);

    }

    /**
     * Runs on NODATA. If a non-empty list is already shown, for example a later page came back
     * empty, that list stays visible. Otherwise the spinner is hidden and the ViewModel's error
     * message replaces the list.
     */
    public void noUsersResponse() {
        if (globalCompaniesViewModel.getUsersList().getValue() != null && globalCompaniesViewModel.getUsersList().getValue().size() > 0) {
            noResultTv.setVisibility(View.GONE);
        } else {
            if (spinKitView.getVisibility() == View.VISIBLE) {
                loaderGroup.setVisibility(View.GONE);
                spinKitView.setVisibility(View.GONE);
                spinKitView.clearAnimation();
            }
            noResultTv.setVisibility(View.VISIBLE);
            noResultTv.setText(globalCompaniesViewModel.getErrorMessage());
            nearByRecyclerview.setVisibility(View.GONE);

        }
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * A new adapter, layout manager and endless-scroll listener are created for each fresh result
     * set. The old listener is removed first, so two listeners cannot both request the next page.
     */
    private void refreshRecyclerView() {
        companiesAdaptor = new CompaniesAdaptor(getContext(), this, globalOrNearMe);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        nearByRecyclerview.setLayoutManager(llm);
        if (scrollListener != null) {
            nearByRecyclerview.removeOnScrollListener(scrollListener);
        }
        scrollListener = new EndlessRecyclerViewScrollListener(llm) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                if (pagination_number != -1) {
                    globalCompaniesViewModel.fetchNextPage();
                }
            }
        };


        nearByRecyclerview.setItemAnimator(new DefaultItemAnimator());
        // Lets RecyclerView skip relayout of itself when only the adapter's contents change.
        nearByRecyclerview.setHasFixedSize(true);
        nearByRecyclerview.setAdapter(companiesAdaptor);
        nearByRecyclerview.addOnScrollListener(scrollListener);


    }

    @OnClick(R.id.occupationET)
    public void occupationClicked() {

        IndustryListDialog industryListDialog = new IndustryListDialog(getActivity(), GlobalCompanies.this, false, selectedIndustryId);
        industryListDialog.show();
        industryListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.constraint_countryofresidence)
    public void countryConstraint() {

        CountryofresidenceDialog countryofresidenceDialog = new CountryofresidenceDialog(getActivity(), GlobalCompanies.this, selectedcountryofresidenceId);
        countryofresidenceDialog.show();
        countryofresidenceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.constraint_city_residence)
    public void cityResidenceClicked() {
        // The city dialog lists the cities of one country, so it needs a country of residence to
        // be chosen first.
        if (selectedcountryofresidenceId == null) {
            displaySnackBarUtil(getActivity().getResources().getString(R.string.Please_Select_Country_of_residence));
        } else {
            CityListDialog citListDialog = new CityListDialog(getActivity(), GlobalCompanies.this, selectedcountryofresidenceId, selectedcountryofresidenceName, selectedcityId);

            citListDialog.show();
            citListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void cityNextClicked(City city) {
        // Only the selection and the displayed text change here. The new filter applies the next
        // time getGlobalCompanies runs.
        selectedcityId = city.getCityID();
        selectedcityName = city.getCityname();
        citySearchInput.setText(selectedcityName);
        citySearchInput.setError(null);

    }

    @Override
    public void industryNextClicked(Industry industry) {
        // Only the industry name is stored, and that name is the value sent as "industry".
        selectedindustryName = industry.getIndustryName();
        occupationSearchInput.setText(selectedindustryName);
        occupationSearchInput.setError(null);

    }

    @Override
    public void countryofresidenceNextClicked(CountryName country) {
        // The id seeds later country and city dialogs, and the name becomes the "incCountry"
        // filter.
        selectedcountryofresidenceId = country.getCountryID();
        selectedcountryofresidenceName = country.getCountryname();
        languagesSearchInput.setText(selectedcountryofresidenceName);
        languagesSearchInput.setError(null);


    }

    @Override
    public void onDataLoaded(String page) {
    }

    public void logout() {

    }

    @OnClick(R.id.search_people_btn)
    public void searchClicked() {

        getGlobalCompanies();
    }

    /**
     * Hides the keyboard when the view exists, then builds the request from the user id, the
     * language id and the three selected names. With org.json, putting a null value removes the
     * key, so an unselected filter is simply left out of the request. resetData runs before the
     * fetch, so results start again from the first page.
     */
    public void getGlobalCompanies() {
        if (getView() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
        PrefManager prefManager = PrefManager.getInstance();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userID", prefManager.getUserid());
            jsonObject.put("incCountry", selectedcountryofresidenceName);
            jsonObject.put("industry", selectedindustryName);
            jsonObject.put("incCity", selectedcityName);
            jsonObject.put("languageID", prefManager.getLanguageId());

        } catch (JSONException e) {
            // After an exception, whatever was already added is still sent below.
            e.printStackTrace();
        }
        globalCompaniesViewModel.resetData();
        globalCompaniesViewModel.fetchFilteredCompanies(jsonObject);
    }

    public void openPopup() {
        // The OK button only closes the dialog.
        new AlertDialog.Builder(getContext()).setMessage(getString(R.string.search_string))
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                }).show();
    }

    /**
     * Reached from the debounce timer's thread and from onCreateView. It returns early once the
     * fragment is detached, and otherwise does its work on the UI thread.
     */
    public void onSearchInputChanged() {

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The search name is passed on even when it is too short to trigger a search.
                globalCompaniesViewModel.setSearchName(searchKeyword);
                // With 3 or more characters, the results are reset and searched by name, and
                // pull-to-refresh is disabled. An empty box goes back to the filtered list and
                // re-enables refresh. With 1 or 2 characters, for example "ab", nothing is fetched
                // and only a warning is shown.
                if (searchKeyword.length() >= 3) {
                    globalCompaniesViewModel.resetData();
                    globalCompaniesViewModel.fetchCompaniesByName();
                    swipeRefreshLayout.setEnabled(false);
                } else if (searchKeyword.length() == 0) {
                    getGlobalCompanies();
                    swipeRefreshLayout.setEnabled(true);
                } else if (searchKeyword.length() > 0 && searchKeyword.length() < 3) {
                    swipeRefreshLayout.setEnabled(false);
                    displaySnackBarUtil(getString(R.string.please_enter_complete_name));

                }
            }
        });
    }


    @OnClick(R.id.clearall)
    public void clearall() {
        // Clearing searchFriends at the end runs its TextWatcher. About 800 ms later, the empty
        // keyword reloads the list through getGlobalCompanies with these cleared filters.
        occupationSearchInput.setText(null);
        citySearchInput.setText(null);
        languagesSearchInput.setText(null);
        selectedcityId = null;
        selectedcountryofresidenceId = null;
        selectedcityName = null;
        selectedcountryofresidenceName = null;
        selectedindustryName = null;
        searchFriends.setText(null);
    }

    @Override
    public void onCompanyClicked(NearMeCompany data) {

        // The profile opens with request code 5555. An OK result leads to a delayed reload in
        // onActivityResult.
        Intent intent = new Intent(getActivity(), MobileOtherCompanyProfileActivity.class);
        intent.putExtra("companyUserID", data.getUserID());
        intent.putExtra("otherProfilecompanyId", data.getCompanyID());
        intent.putExtra("othersUserName", data.getCompanyName());
        intent.putExtra("otherProfileImage", data.getCompanylogo());
        intent.putExtra("otherProfilecityname", data.getIncCity());
        companyID = data.getCompanyID();
        startActivityForResult(intent, 5555);


    }

    @Override
    public void onJobsClicked(NearMeCompany data) {
        Intent intent = new Intent(getActivity(), MobileOtherCompanyProfileActivity.class);
        intent.putExtra("companyUserID", data.getUserID());
        intent.putExtra("otherProfilecompanyId", data.getCompanyID());
        intent.putExtra("othersUserName", data.getCompanyName());
        intent.putExtra("otherProfileImage", data.getCompanylogo());
        intent.putExtra("otherProfilecityname", data.getIncCity());
        // The same extras as onCompanyClicked, plus a flag that opens the profile on its jobs.
        intent.putExtra("globalcompaniesjobs", true);
        companyID = data.getCompanyID();
        startActivityForResult(intent, 5555);

    }

    @Override
    public void onOffersClicked(NearMeCompany data) {
        Intent intent = new Intent(getActivity(), MobileOtherCompanyProfileActivity.class);
        intent.putExtra("companyUserID", data.getUserID());
        intent.putExtra("otherProfilecompanyId", data.getCompanyID());
        intent.putExtra("othersUserName", data.getCompanyName());
        intent.putExtra("otherProfileImage", data.getCompanylogo());
        intent.putExtra("otherProfilecityname", data.getIncCity());
        // The same extras as onCompanyClicked, plus a flag that opens the profile on its offers.
        intent.putExtra("globalcompaniesOffers", true);
        companyID = data.getCompanyID();
        startActivityForResult(intent, 5555);
    }

    @OnClick(R.id.filter_icon)
    public void filter() {
        Intent intent = new Intent(getActivity(), FiltersActivity.class);
        // This is the company id of the last clicked company, or null if none has been clicked
        // yet.
        intent.putExtra("otherProfilecompanyId", companyID);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5555) {
            if (resultCode == Activity.RESULT_OK) {
                // The Handler uses the calling thread's looper, here the main one. The reload
                // waits 1000 ms after the profile screen returns OK.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getGlobalCompanies();
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void countriesClicked(ArrayList<CountryName> countryNames) {

    }

    @Override
    public void currencyNextClicked(CurrencyName currencyName) {

    }

    @Override
    public void hobbiesClicked(ArrayList<HobbyName> hobbyName) {

    }

    @Override
    public void skillnextClicked(ArrayList<SkillName> skillNames) {

    }

    @Override
    public void onFragmentVisibility(String page) {
        // Only the first "GLOBAL" event loads data. Later events find isVisibleToUser already true
        // and do nothing.
        if (page.equals("GLOBAL")) {
            if (!isVisibleToUser) {
                Log.e("GLOABLACOMPANIES", "LOADING");
                getGlobalCompanies();
            }
            isVisibleToUser = true;

        }
    }

    /**
     * Unlike onSearchInputChanged, this runs on the caller's thread without a detach check, shows
     * the loader itself and sets pagination_number back to 0. A keyword under 3 characters only
     * shows the warning.
     */
    public void searchByNameCompanies(String searchKeyword) {
        this.searchKeyword = searchKeyword;
        if (this.searchKeyword.length() >= 3) {
            showLoader();
            pagination_number = 0;
            globalCompaniesViewModel.setSearchName(this.searchKeyword);
            globalCompaniesViewModel.resetData();
            globalCompaniesViewModel.fetchCompaniesByName();
        } else {
            displaySnackBarUtil(getString(R.string.please_enter_complete_name));
        }


    }

    /**
     * Empty callbacks: income, experience, employee range, language, nationality and occupation
     * selections have no effect on this screen.
     */
    @Override
    public void AnualincomeNextClicked(Anualincome anualincome) {

    }


    @Override
    public void experiencenextClicked(Experience experienceName) {

    }

    @Override
    public void EmprangeNextClicked(Emprange emprange) {

    }

    @Override
    public void languageNextClicked(ArrayList<LanguageName> languageNames) {

    }

    @Override
    public void nationalityNextClicked(Country country) {

    }

    @Override
    public void occupationNextClicked(Occupation occupation) {

    }
}
