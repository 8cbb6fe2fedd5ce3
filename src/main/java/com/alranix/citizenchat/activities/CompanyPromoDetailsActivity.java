/*
 * Shows one promotional offer with its images, referral progress, coupon and the offering company,
 * and lets the user follow that company, refer the offer, share it or delete it. onCreate reads an
 * Offer serialised as JSON from the "offerObj" extra and draws a first view from it. onResume then
 * asks the backend for the user's referral details on that offer, replaces offerCard with the
 * returned data and redraws the screen. A FollowStatusViewModel keeps follow state: this class
 * gives it the company ID from that response and updates the follow button from its LiveData.
 * Every way out goes through the overridden finish, which returns RESULT_OK to the caller.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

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
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.ViewPagerAdapter;
import com.alranix.citizenchat.alerts.Remove_offer_service_productDialog;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.Offer;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.utils.FollowStatus;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.viewmodels.FollowStatusViewModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also receives the delete callbacks from Remove_offer_service_productDialog; only the offer
 * callback does any work here.
 */
public class CompanyPromoDetailsActivity extends AppCompatActivity implements Remove_offer_service_productDialog
        .OnDeleteButtonClicked {
    @BindView(R.id.btn_follow)
    TextView btnfollow;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_couponcode)
    TextView txt_couponcode;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.SliderDots)
    LinearLayout SliderDots;
    @BindView(R.id.imgv_delete)
    ImageView imgv_delete;
    @BindView(R.id.tv_profession)
    TextView proffession;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.txtNoRefer)
    TextView txtNoRefer;
    @BindView(R.id.tv_googleInc)
    TextView txt_companyname;
    @BindView(R.id.tv_percentagesign)
    TextView tv_percentagesign;
    @BindView(R.id.tv_Productfullname)
    TextView productfullname;
    @BindView(R.id.promoName)
    TextView promoName;
    @BindView(R.id.promoDesc)
    TextView promoDesc;
    @BindView(R.id.share_btn)
    ImageView shareBtn;
    @BindView(R.id.referButton)
    Button referButton;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.termsinner)
    ConstraintLayout card_coupon;
    @BindView(R.id.cityname)
    TextView cityname;
    @BindView(R.id.tv_Offerpercent)
    TextView Offervaluepercent;
    @BindView(R.id.tv_name)
    TextView tv_companyname;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.company_pic)
    ImageView company_pic;
    @BindView(R.id.tv_offercarddate)
    TextView Offerdate;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    FollowStatusViewModel followStatusViewModel;
    SnackBarUtil snackBarUtil;
    LinearLayout sliderDotspanel;
    Gson gson;
    /**
     * Stays null until a referral-details response arrives, so the follow button does nothing
     * before then.
     */
    String companyID;
    /**
     * Comes first from the intent extra and is then replaced by each successful server response;
     * getRefferalNumber, the click handlers and getofferinput all read it without a null check, so
     * the "offerObj" extra must be present.
     */
    Offer offerCard = null;
    /**
     * Holds the server's follow state; the value "follow" means the user already follows the
     * company.
     */
    String followStatus;
    /**
     * One dot per slider page, rebuilt each time setImageSlider runs; dotscount is kept equal to
     * the array length.
     */
    private ImageView[] dots;
    private int dotscount;
    private PrefManager prefManager;
    /**
     * Image URLs for the slider, refilled from offerCard on every updateUI call.
     */
    ArrayList<String> imagesList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        applyLanguage();
        // Night mode and the language in applyLanguage are both set before setContentView, so the
        // layout is inflated with the chosen theme and strings.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_company_promo_details);
        prefManager = PrefManager.getInstance();
        ButterKnife.bind(this);
        // The ViewModel is scoped to this activity, so the same instance and its LiveData outlive
        // a configuration change.
        followStatusViewModel = ViewModelProviders.of(CompanyPromoDetailsActivity.this).get(FollowStatusViewModel.class);
        followStatusViewModel.init();
        tv_title.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        sliderDotspanel = SliderDots;
        // The UI is drawn from the extras only on first creation; on restore only the offer is read.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {

                String offerObj = extras.getString("offerObj");
                if (offerObj != null) {
                    gson = new Gson();
                    // The extra is parsed again instead of reusing offerObj; the result is the
                    // same.
                    offerCard = gson.fromJson(extras.getString("offerObj"), Offer.class);
                    // The first view is drawn only when the offer has a name; the network refresh
                    // in onResume redraws it either way.
                    if (offerCard.getOfferName() != null) {
                        updateUI();
                    }

                }

            }
        } else if (getIntent().getStringExtra("offerObj") != null) {
            // On a restore, only offerCard is rebuilt so that onResume has an offer ID to query;
            // the views are filled by the network response.
            offerCard = new Gson().fromJson(getIntent().getStringExtra("offerObj"), Offer.class);
        }
        followStatusViewModel.getFollowStatusResponse().observe(CompanyPromoDetailsActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Empty or null messages are ignored, so clearing the response LiveData shows
                // nothing.
                if (s != null && s.length() > 0) {
                    displaySnackBarUtil(s);
                }
            }
        });
        followStatusViewModel.getFollowStatusMutableLiveData().observe(CompanyPromoDetailsActivity.this, new Observer<FollowStatus>() {
            @Override
            public void onChanged(FollowStatus newStatus) {
                // LiveData calls observers on the main thread, so the runOnUiThread wrapper runs
                // updateFollowStatus straight away.
                followStatus = newStatus.getstatus();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateFollowStatus();
                    }
                });
            }
        });
    }

    private void displaySnackBarUtil(String s) {
        // Builds a SnackBarUtil on the root constraint layout with the given message and keeps the
        // instance in snackBarUtil.
        snackBarUtil = new SnackBarUtil(this, constraintlayout, s);

    }

    /**
     * Sets the process default locale and the resources' configuration to the language saved in
     * preferences. The default locale also controls the month names that SimpleDateFormat prints
     * for the offer date.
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

    public void updateFollowStatus() {
        btnfollow.setVisibility(View.VISIBLE);
        // "follow" means already following, so the button then reads "following"; any other value
        // offers the follow action.
        if (followStatus.equals("follow")) {
            btnfollow.setText(getString(R.string.following));
        } else {
            btnfollow.setText(getString(R.string.follow));
        }
    }

    /**
     * The caller must supply at least one image, because dots[0] is marked active without a size
     * check; updateUI calls this only when imagesList is non-empty.
     */
    public void setImageSlider() {
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(this, imagesList);
        viewPager.setAdapter(viewPagerAdapter);

        dotscount = viewPagerAdapter.getCount();
        dots = new ImageView[dotscount];


        // Old dots are cleared so that repeated refreshes from onResume do not stack extra
        // indicators.
        sliderDotspanel.removeAllViews();
        for (int i = 0; i < dotscount; i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_dot));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Margins are raw pixel values, not dp.
            params.setMargins(8, 0, 8, 0);
            sliderDotspanel.addView(dots[i], params);
        }
        dots[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                // Every dot is reset before the selected one is lit; with three pages, selecting
                // page 2 leaves dots 0 and 1 inactive and dot 2 active.
                for (int i = 0; i < dotscount; i++) {
                    dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_dot));
                }
                dots[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));


            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @OnClick(R.id.company_pic)
    public void companyprofileclicked() {
        companynameclicked();
    }

    @OnClick(R.id.tv_name)
    public void companynameclicked() {
        Intent intent = new Intent(this, MobileOtherCompanyProfileActivity.class);
        intent.putExtra("otherProfilecompanyId", offerCard.getCompanyID());
        startActivity(intent);
    }

    @OnClick(R.id.btn_follow)
    public void followBtnClicked() {
        // Follows only after the server has given a company ID, and only when the state is not
        // already "follow"; there is no unfollow path here.
        if (companyID != null) {
            if (!followStatus.equals("follow")) {
                followStatusViewModel.sendFollowRequest();
            }
        }
    }

    @OnClick(R.id.imgv_delete)
    public void removeClicked() {
        // The "offer" argument ties the dialog to offer deletion; a confirmed delete comes back
        // through onofferdeleteclicked.
        Remove_offer_service_productDialog deactivateDialog = new Remove_offer_service_productDialog(CompanyPromoDetailsActivity.this, "offer", this);
        deactivateDialog.show();
        deactivateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void updateUI() {
        promoName.setText(offerCard.getOfferName());
        promoDesc.setText(offerCard.getOfferDescription());
        referButton.setText("Refer " + offerCard.getOfferName());
        shareBtn.setVisibility(View.VISIBLE);
        // The list is cleared first so that redrawing after each network response replaces the
        // images instead of appending them.
        imagesList.clear();
        dotscount = 0;
        if (offerCard.getOfferImageList() != null) {
            ArrayList<String> ofimageList = offerCard.getOfferImageList();
            for (int i = 0; i < ofimageList.size(); i++) {
                imagesList.add(ofimageList.get(i));
            }
            if (imagesList.size() > 0) {
                setImageSlider();
            }
        } else {
            // Without an image list the single offer image is used; even a null image URL adds one
            // entry, so the slider is still built with one page.
            imagesList.add(offerCard.getOfferImage());
            if (imagesList.size() > 0) {
                setImageSlider();
            }
        }

    }

    @OnClick(R.id.referButton)
    public void referButtonClicked() {
        // Passes the latest offer, possibly refreshed from the server, on to the referral list;
        // finish then closes this screen with RESULT_OK.
        String myJson = new Gson().toJson(offerCard);
        Intent intent = new Intent(getApplicationContext(), RefferalsOfferuserListActivity.class);
        intent.putExtra("offerObj", myJson);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.back_btn)
    public void backBtnClicked() {
        super.onBackPressed();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the referral or share screens reloads progress
        // and coupon state.
        getRefferalNumber();

    }

    @OnClick(R.id.share_btn)
    public void shareBtnClicked() {
        Intent intent = new Intent(this, ProductShareActivity.class);
        intent.putExtra("name", offerCard.getOfferName());
        intent.putExtra("id", offerCard.getOfferID());
        intent.putExtra("companyname", offerCard.getCompanyName());
        intent.putExtra("image_url", offerCard.getOfferImage());
        if (offerCard.isPercentageOffer()) {
            // For an offer value of 20, this gives "20% OFF" for a percentage offer and "20 OFF"
            // otherwise.
            intent.putExtra("price", offerCard.getOfferValue() + "% OFF");
        } else {
            intent.putExtra("price", offerCard.getOfferValue() + " OFF");
        }
        intent.putExtra("description", offerCard.getOfferDescription());
        intent.putExtra("type", "OFFER");
        startActivity(intent);
    }

    public void getRefferalNumber() {
        RequestQueueSingleton.getInstance(this.getApplicationContext()).getRequestQueue();
        Uri.Builder builtUri = Uri.parse("https://api.backend.example/api/cc-job/userReferralOfferDetails").buildUpon();
        builtUri.appendQueryParameter("userID", prefManager.getUserid());
        // Uri.Builder encodes both query values, so IDs with special characters stay intact in the
        // URL.
        builtUri.appendQueryParameter("offerID", offerCard.getOfferID());
        String url_new = builtUri.toString();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url_new, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    System.out.println(response);
                    // getString turns a JSON boolean true into "true", so both a boolean and a
                    // string success pass this test; any other value leaves the screen unchanged.
                    if (response.getString("success").equals("true")) {
                        JSONObject jsub = response.getJSONObject("data");

                        shareBtn.setVisibility(View.VISIBLE);
                        gson = new Gson();
                        // The "data" object is parsed once as an Offer for the shared fields and
                        // read again field by field below for values the Offer model is not used
                        // for.
                        offerCard = gson.fromJson(jsub.toString(), Offer.class);
                        updateUI();
                        tv_amount.setText(offerCard.getOfferValue().toString());
                        proffession.setText(offerCard.getIndustry());
                        if (offerCard.isPercentageOffer())

                        {
                            tv_percentagesign.setVisibility(View.VISIBLE);
                        } else {
                            tv_percentagesign.setVisibility(View.GONE);

                        }
                        tv_companyname.setText(offerCard.getCompanyName());
                        GlideApp
                                .with(getApplicationContext())
                                .load(offerCard.getCompanylogo())
                                .fitCenter()
                                .placeholder(R.drawable.placeholder)
                                .into(company_pic);
                        cityname.setText(offerCard.getIncCity());
                        companyID = jsub.getString("companyID");
                        // The ViewModel needs the company ID before followBtnClicked can send a
                        // follow request.
                        followStatusViewModel.setCompanyID(companyID);
                        followStatus = jsub.getString("followStatus");
                        updateFollowStatus();
                        // Must come after companyID is set; it dereferences companyID without a
                        // null check.
                        checkcompanyid();
                        // No coupon yet: show referral progress and the refer button
                        if (jsub.getString("couponCode").equals("null")) {
                            referButton.setVisibility(View.VISIBLE);
                            txtNoRefer.setText(jsub.getString("referredCount") + "/" + jsub.getString("offerNumOfReferrals"));
                            // With referredCount 3 and offerNumOfReferrals 5, this is 3 * 100 / 5
                            // = 60.0 and the bar shows 60. A divisor of 0 gives Infinity or NaN,
                            // which the int cast turns into Integer.MAX_VALUE or 0.
                            double percentage = Double.valueOf(jsub.getString("referredCount")) * 100 / Double.valueOf(jsub.getString("offerNumOfReferrals"));
                            progressBar.setProgress((int) percentage);
                            card_coupon.setVisibility(View.GONE);
                            cardView.setVisibility(View.VISIBLE);

                        } else {
                            // With a coupon, the progress card is hidden and the coupon card below
                            // shows the code, company, offer name, date and value.
                            cardView.setVisibility(View.GONE);

                            txtNoRefer.setText(jsub.getString("referredCount") + "/" + jsub.getString("offerNumOfReferrals"));
                            double percentage = Double.valueOf(jsub.getString("referredCount")) * 100 / Double.valueOf(jsub.getString("offerNumOfReferrals"));
                            progressBar.setProgress((int) percentage);
                            txt_couponcode.setText(jsub.getString("couponCode"));

                            String companyName = jsub.getString("companyName");
                            txt_companyname.setText(companyName);
                            String instructions = jsub.getString("offerName");
                            productfullname.setText(instructions);
                            String datue = jsub.getString("offerDate");
                            DateFormat simple = new SimpleDateFormat(" MMM dd, yyyy");
                            // offerDate is read as epoch milliseconds; text that is not a number
                            // throws NumberFormatException, which the JSONException handler below
                            // does not catch.
                            long millisecond = Long.parseLong(datue);
                            System.out.println(millisecond);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(millisecond);
                            Offerdate.setText(simple.format(calendar.getTime()));


                            if (jsub.getBoolean("percentageOffer")) {
                                Offervaluepercent.setText(jsub.getString("offerValue") + "% OFF");
                            } else {
                                // The two branches use different labels, "% OFF" and "off", with
                                // no space before "off".
                                Offervaluepercent.setText(jsub.getString("offerValue") + "off");
                            }

                            referButton.setVisibility(View.GONE);

                            card_coupon.setVisibility(View.VISIBLE);
                        }

                        // Runs after both branches, so the refer button stays hidden on the
                        // company's own offers whatever the coupon state.
                        if (companyID.equals(prefManager.getCompanyId())) {
                            referButton.setVisibility(View.GONE);
                        }
                    }
                } catch (
                        JSONException e) {
                    e.printStackTrace();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                String message = null;
                // Volley's error subclasses are checked in this order and the first match wins;
                // for any other error type message stays null and that null is passed on.
                if (volleyError instanceof NetworkError) {
                    message = getString(R.string.check_internet_connection);
                } else if (volleyError instanceof ServerError) {
                    message = getString(R.string.server_connection);
                } else if (volleyError instanceof AuthFailureError) {
                    message = getString(R.string.check_internet_connection);
                } else if (volleyError instanceof ParseError) {
                    message = getString(R.string.parsing_error);
                } else if (volleyError instanceof NoConnectionError) {
                    message = getString(R.string.check_internet_connection);
                } else if (volleyError instanceof TimeoutError) {
                    message = getString(R.string.timeout_internet_connection);
                }
                displaySnackBarUtil(message);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        // Sets an initial timeout of 0 ms, with Volley's default retry count and backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getApplicationContext()).

                addToRequestQueue(request);


    }

    private void checkcompanyid() {
        // The viewer owns the offer when the offer's company matches their own company: follow is
        // hidden and delete is shown instead.
        if (companyID.equals(prefManager.getCompanyId())) {
            btnfollow.setVisibility(View.GONE);
            imgv_delete.setVisibility(View.VISIBLE);
        } else {
            btnfollow.setVisibility(View.VISIBLE);
            imgv_delete.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // finish sets RESULT_OK before the back handling runs, so going back also reports success
        // to the caller.
        finish();
        super.onBackPressed();
    }

    private void logout() {
    }

    @Override
    public void onofferdeleteclicked() {
        deleteoffer();
    }

    /**
     * Empty body: only the offer type is handled on this screen.
     */
    @Override
    public void onservicedeleteclicked() {
    }

    @Override
    public void onproductdeleteclicked() {
    }

    public void deleteoffer() {
        ApiService.getInstance().deleteOffer(getofferinput(), new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // Unlike the GET handler, this passes only for a JSON boolean true, because a
                    // Boolean is compared with equals; a string "true" would not match.
                    if (response.get("success").equals(true)) {
                        sendRequestCode();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception exception) {
            }
        });
    }

    private String getofferinput() {

        Uri.Builder builtUri = android.net.Uri.parse("https://api.backend.example/api/cc-job/deleteOffer").buildUpon();
        // The company ID comes from the signed-in user's preferences, not from the offer, so the
        // request names the user's own company.
        builtUri.appendQueryParameter("companyID", prefManager.getCompanyId());
        builtUri.appendQueryParameter("offerID", offerCard.getOfferID());
        String url_new = builtUri.toString();
        return url_new;

    }

    public void sendRequestCode() {
        finish();
    }

    @Override
    public void finish() {
        Intent in = new Intent();
        // Every exit from this screen, including back, refer and successful delete, returns
        // RESULT_OK with this same extra, so the caller cannot tell which action caused it.
        in.putExtra("test", "test");
        setResult(RESULT_OK, in);
        super.finish();
    }
}
