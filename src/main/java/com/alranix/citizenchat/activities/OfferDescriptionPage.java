/*
 * Shows the details of one offer that arrives as JSON in the launching intent's "offerObj" extra.
 * Before inflating the layout, onCreate applies the saved language and dark-mode preference, then
 * fills the text views and builds an image slider. The slider is a ViewPager with a row of dot
 * indicators, and a page listener keeps the dots in step with the visible page. The
 * completed-users button sends the same offer, re-serialized, to CompletedUsersListActivity.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.ViewPagerAdapter;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Offer;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.Locale;

public class OfferDescriptionPage extends AppCompatActivity {

    /**
     * These views are assigned by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.tv_howtouse_details)
    TextView description_howtouse;
    @BindView(R.id.tv_termsconditions)
    TextView termsandconditions;
    @BindView(R.id.tv_offerprod_name)
    TextView offeroffername;
    @BindView(R.id.tv_offerpercent)
    TextView offerpercentage;
    @BindView(R.id.tv_offer_prod_details)
    TextView offerdescription;
    @BindView(R.id.tv_howtoclaim)
    TextView howtoclaimpara2;
    @BindView(R.id.SliderDots)
    LinearLayout SliderDots;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private PrefManager prefManager;
    /**
     * dotscount and dots are sized from the adapter in setImageSlider and are read by the page
     * listener to repaint the indicators.
     */
    private int dotscount;
    private ImageView[] dots;
    LinearLayout sliderDotspanel;
    /**
     * Image URLs for the slider; onCreate appends to it and never clears it.
     */
    ArrayList<String> imagesList = new ArrayList<>();
    /**
     * Set from the intent in onCreate; the code that follows dereferences it, so callers must
     * supply the "offerObj" extra.
     */
    Offer offerCard = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Language and night mode are applied before setContentView, so the inflated layout
        // already uses the chosen locale and theme. setDefaultNightMode is process-wide and
        // affects every AppCompat activity, not just this one.
        applyLanguage();
        // Any stored value other than "on" selects light mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_offer_description_page);
        ButterKnife.bind(this);
        // ScrollingMovementMethod lets these fixed-size text views scroll long content inside
        // themselves.
        description_howtouse.setMovementMethod(new ScrollingMovementMethod());
        termsandconditions.setMovementMethod(new ScrollingMovementMethod());
        sliderDotspanel = SliderDots;
        // The offer is read from the intent on every creation, so it survives recreation
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            offerCard = new Gson().fromJson(bundle.getString("offerObj"), Offer.class);
            offerCard.getCompanyID();
        }
        termsandconditions.setText(offerCard.getOfferTnC());
        description_howtouse.setText(offerCard.getHowToUse());
        howtoclaimpara2.setText(offerCard.getHowToclaim());
        offeroffername.setText(offerCard.getOfferName());
        offerdescription.setText(offerCard.getOfferDescription());
        // A percentage offer with value 20 shows "20% OFF"; otherwise the raw value is shown, for
        // example "20".
        if (offerCard.isPercentageOffer()) {
            offerpercentage.setText(offerCard.getOfferValue() + "% OFF");
        } else {
            offerpercentage.setText(offerCard.getOfferValue().toString());
        }

        // With a list, every entry is copied and the slider is built only if at least one exists.
        // Without a list, the single offer image is used, and the size check always passes because
        // an element was just added.
        if (offerCard.getOfferImageList() != null) {
            ArrayList<String> offerImageList = offerCard.getOfferImageList();
            for (int i = 0; i < offerImageList.size(); i++) {
                imagesList.add(offerImageList.get(i));
            }
            if (imagesList.size() > 0) {
                setImageSlider();
            }
        } else {
            imagesList.add(offerCard.getOfferImage());
            if (imagesList.size() > 0) {
                setImageSlider();
            }
        }
    }

    /**
     * Adds one dot per adapter page to the panel without clearing it first, so it is meant to run
     * once per activity instance. The first dot is marked active, which assumes the adapter
     * reports at least one page.
     */
    public void setImageSlider() {
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(this, imagesList);
        viewPager.setAdapter(viewPagerAdapter);
        dotscount = viewPagerAdapter.getCount();
        dots = new ImageView[dotscount];
        for (int i = 0; i < dotscount; i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_dot));
            LinearLayout.LayoutParams params_linear_layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so the gap is 8 px on each side regardless of screen
            // density.
            params_linear_layout.setMargins(8, 0, 8, 0);
            sliderDotspanel.addView(dots[i], params_linear_layout);
        }

        dots[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every dot is reset first and then only the selected one is highlighted. With 3
                // pages and position 2, dots 0 and 1 show inactive and dot 2 shows active.
                for (int i = 0; i < dotscount; i++) {
                    dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_dot));
                }

                dots[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });

    }

    @OnClick(R.id.btn_completeduserslist)
    public void getCompleteduserlist() {
        // The offer is re-serialized under the same "offerObj" key, so the next screen can read it
        // the same way this one does.
        String offerData = new Gson().toJson(offerCard);
        Intent intent = new Intent(getApplicationContext(), CompletedUsersListActivity.class);
        intent.putExtra("offerObj", offerData);
        startActivity(intent);
    }

    @OnClick(R.id.back_btn)
    public void backpressed() {
        super.onBackPressed();
    }

    public void applyLanguage() {
        // The stored language code becomes a Locale, is set as the JVM default, and is written
        // into the resources' configuration. The following updateConfiguration call makes later
        // string and layout lookups use it.
        Locale myLocale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = myLocale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
