/*
 * Screen for browsing online tutors. It inflates its layout, binds the search box, filter button,
 * list, empty message, refresh layout and loaders, and puts a search icon at the end of the search
 * field. The filter button opens a bottom sheet that gets this activity as its listener, and the
 * back arrow returns to the previous screen. The callback methods it implements from the adapter,
 * validation, refresh, distance and registration interfaces all have empty bodies.
 */
package com.alranix.citizenchat.activities;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.CitizensListViewAdapter;
import com.alranix.citizenchat.adapters.DistanceAdapter;
import com.alranix.citizenchat.adapters.Industry;
import com.alranix.citizenchat.adapters.SelectedLanguagesAdapter;
import com.alranix.citizenchat.alerts.OnlineTutorFilterBottomsheet;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Anualincome;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.models.City;
import com.alranix.citizenchat.models.Country;
import com.alranix.citizenchat.models.CountryName;
import com.alranix.citizenchat.models.CurrencyName;
import com.alranix.citizenchat.models.Distance;
import com.alranix.citizenchat.models.DistanceNearMeListener;
import com.alranix.citizenchat.models.Emprange;
import com.alranix.citizenchat.models.Experience;
import com.alranix.citizenchat.models.HobbyName;
import com.alranix.citizenchat.models.LanguageName;
import com.alranix.citizenchat.models.Occupation;
import com.alranix.citizenchat.models.RegistrationListener;
import com.alranix.citizenchat.models.SkillName;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.ArrayList;
import java.util.List;

public class OnlineTutorActivity extends AppCompatActivity implements CitizensListViewAdapter.FriendRequestListener,SwipeRefreshLayout.OnRefreshListener, Validator.ValidationListener, DistanceAdapter.DistanceClickListener, DistanceNearMeListener, RegistrationListener, SelectedLanguagesAdapter.RemoveSelectionLanguageListener {

    @BindView(R.id.search_name)
    EditText search_name;
    @BindView(R.id.filter_btn)
    ImageView filter_btn;
    @BindView(R.id.tutorsRecyclerview)
    RecyclerView onlineTutorsRecyclerview;

    @BindView(R.id.empty_msg)
    TextView empty_msg;


    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    CustomLoader customLoader;

    SnackBarUtil snackBarUtil;
    Citizen selectedCard;
    PrefManager prefManager;

    int pagination_number = 0;
    boolean isRecyclerViewInitialized = false;


    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;
    OnlineTutorFilterBottomsheet onlineTutorFilterBottomsheet;

    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;

    FragmentManager fragmentManager;
    private EndlessRecyclerViewScrollListener scrollListener;



    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the offer screens, no stored language or night mode is applied before this layout
        // is inflated.
        setContentView(R.layout.activity_online_tutor);
        prefManager = PrefManager.getInstance();
        ButterKnife.bind(this);

        fragmentManager = getSupportFragmentManager();
        // The icon goes in the end slot of the relative compound drawables, so it sits on the
        // right in left-to-right layouts and on the left in right-to-left ones. AppCompatResources
        // also loads vector drawables on older API levels.
        search_name.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(getApplicationContext(), R.drawable.ic_search_blue), null);
    }
    /**
     * A new bottom sheet is created on each press, with this activity as its listener, and shown
     * under the tag "onlineTutorFilterBottomsheet".
     */
    @OnClick(R.id.filter_btn)
    public void filterPopup() {
        onlineTutorFilterBottomsheet = new OnlineTutorFilterBottomsheet(this);
        onlineTutorFilterBottomsheet.show(getSupportFragmentManager(),
                "onlineTutorFilterBottomsheet");

    }


    /**
     * Calls the superclass back handling directly, so it behaves the same as the onBackPressed
     * override below.
     */
    @OnClick(R.id.imgv_backarrow)
    public void gotoHomepage() {
        super.onBackPressed();
    }

    /**
     * Only delegates to the default behaviour, which pops the fragment back stack first and
     * otherwise finishes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onValidationSucceeded() {

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {

    }

    @Override
    public void onprofileImageCllicked(String image) {

    }

    @Override
    public void onPersonalDetailsClicked(Citizen citizen) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onCloseBtnClicked(LanguageName languageName, int position) {

    }


    @Override
    public void onConnectionClicked(int position, String type) {

    }

    @Override
    public void OnDistanceClicked(Distance distance, int position) {

    }

    @Override
    public void distanceNextClicked(Distance distance) {

    }

    @Override
    public void skillnextClicked(ArrayList<SkillName> skillNames) {

    }

    @Override
    public void countriesClicked(ArrayList<CountryName> countryNames) {

    }

    @Override
    public void hobbiesClicked(ArrayList<HobbyName> hobbyNames) {

    }

    @Override
    public void nationalityNextClicked(Country country) {

    }

    @Override
    public void countryofresidenceNextClicked(CountryName country) {

    }

    @Override
    public void cityNextClicked(City city) {

    }

    @Override
    public void industryNextClicked(Industry industry) {

    }

    @Override
    public void occupationNextClicked(Occupation occupation) {

    }

    @Override
    public void AnualincomeNextClicked(Anualincome anualincome) {

    }

    @Override
    public void currencyNextClicked(CurrencyName currencyName) {

    }

    @Override
    public void EmprangeNextClicked(Emprange range) {

    }

    @Override
    public void experiencenextClicked(Experience experience) {

    }

    @Override
    public void languageNextClicked(ArrayList<LanguageName> languageNames) {

    }
}
