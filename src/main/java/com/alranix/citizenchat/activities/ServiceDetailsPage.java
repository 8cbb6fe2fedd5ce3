/*
 * Shows one service listing and lets the viewer act on it. The service id arrives in the launching
 * Intent, and the details are fetched with an authenticated Volley GET. The response fills the
 * text views, the company header, an image slider with dot indicators, and a follow button backed
 * by FollowStatusViewModel LiveData. The owner of the listing gets edit and delete controls, while
 * other users get a chat button. The specification can be translated by a POST to a translation
 * endpoint, which is rerun whenever a preferedLanguageEvent arrives over EventBus. Editing returns
 * here through onActivityResult and triggers a refetch, and deletion goes through a dialog
 * callback and then finish().
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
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
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.events.preferedLanguageEvent;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.Service;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.utils.FollowStatus;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.viewmodels.FollowStatusViewModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Of the dialog callbacks it implements, only onservicedeleteclicked does any work; the offer and
 * product callbacks are left empty.
 */
public class ServiceDetailsPage extends AppCompatActivity implements Remove_offer_service_productDialog.OnDeleteButtonClicked {
    /**
     * These hold the displayed values, filled first from optional Intent extras and then
     * overwritten by the backend response. servicecost keeps the double formatted as a string, so
     * a cost of 25 becomes "25.0".
     */
    String serviceid, servicename, servicecurrencytype, servicedescription, servicecost, servicespecification;
    @BindView(R.id.btnConstraint)
    ConstraintLayout editLayout;
    @BindView(R.id.tv_currencytype)
    TextView currencytype;
    @BindView(R.id.tv_currency)
    TextView currency;
    /**
     * Starts as an empty array so that the copy loop in onResponse runs zero times when the server
     * sends null images.
     */
    JSONArray serviceImages = new JSONArray();
    @BindView(R.id.tv_shortdescription)
    TextView shortdescription;
    @BindView(R.id.ed_description)
    TextView specification;
    @BindView(R.id.tv_prod_name)
    TextView prod_name;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    @BindView(R.id.btn_follow)
    TextView btnfollow;
    @BindView(R.id.change_lang_btn)
    TextView changeTranslationLanguage;
    ViewPagerAdapter viewPagerAdapter;
    ViewPager viewPager;
    /**
     * dotscount and dots must always describe the same pages as the adapter, because
     * onPageSelected indexes dots by page position.
     */
    private int dotscount;
    private ImageView[] dots;
    /**
     * The response handler appends to this list, so it is cleared before any refetch to avoid
     * showing duplicated images.
     */
    ArrayList<String> imagesList = new ArrayList<>();
    @BindView(R.id.chat_btn)
    Button chatBtn;

    LinearLayout sliderDotspanel;
    /**
     * companyID stays null until details load; followBtnClicked relies on that to ignore early
     * taps, and chat passes it as-is.
     */
    String CompanyName, companyID;
    Gson gson;
    @BindView(R.id.img_share)
    ImageView productshare;
    @BindView(R.id.company_pic)
    ImageView companylogo;
    @BindView(R.id.tv_pointsnum)
    TextView costorpoints;
    @BindView(R.id.tv_productname)
    TextView productName;
    SnackBarUtil snackBarUtil;
    @BindView(R.id.cityname)
    TextView cityname;
    /**
     * Read from the response as typeof_user; updateFollowStatus dereferences it, so it needs a
     * loaded response first.
     */
    String typeofuser;
    String serviceThumbnail;
    @BindView(R.id.tv_industry)
    TextView industryname;
    @BindView(R.id.tv_name)
    TextView companyName;
    /**
     * The value "follow" means the viewer already follows the company, so the button reads
     * "following"; any other value reads "follow".
     */
    String followStatus;
    FollowStatusViewModel followStatusViewModel;
    /**
     * Keeps the whole last successful response so the edit button can hand its data object to the
     * editor.
     */
    JSONObject serviceDetailsObj;
    PrefManager prefManager;
    @BindView(R.id.tv_pts)
    TextView currencyorpts;
    @BindView(R.id.translate_btn)
    TextView translateBtn;
    EventBus eventBus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        prefManager = PrefManager.getInstance();
        // Runs before setContentView so the layout inflates with strings resolved for the stored
        // language.
        applyLanguage();

        // Night mode is on only when the preference is exactly "on"; any other value, including an
        // empty one, selects day mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        setContentView(R.layout.activity_service_details_page);
        // Binding must follow setContentView, since the @BindView fields stay null until the views
        // exist.
        ButterKnife.bind(this);
        eventBus = EventBus.getDefault();
        // The isRegistered check prevents a second registration; onDestroy undoes this one.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }

        followStatusViewModel = ViewModelProviders.of(ServiceDetailsPage.this).get(FollowStatusViewModel.class);
        // init() runs before the LiveData getters below are observed.
        followStatusViewModel.init();

        serviceid = getIntent().getStringExtra("serviceid");

        // When the caller already knows the fields, they are shown at once; getProductDetails
        // later replaces them with server values.
        if (getIntent().hasExtra("servicename")) {
            servicename = getIntent().getStringExtra("servicename");
            servicecurrencytype = getIntent().getStringExtra("servicecurrencytype");
            servicedescription = getIntent().getStringExtra("servicedescription");
            servicecost = getIntent().getStringExtra("servicecost");
            servicespecification = getIntent().getStringExtra("servicespecification");
            updateUI();
        }
        viewPager = (ViewPager) this.findViewById(R.id.viewPager);

        sliderDotspanel = (LinearLayout) findViewById(R.id.SliderDots);

        // Messages from follow requests surface as snackbars, and null or empty strings are
        // ignored.
        followStatusViewModel.getFollowStatusResponse().observe(ServiceDetailsPage.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s != null && s.length() > 0) {
                    displaySnackBarUtil(s);
                }
            }
        });

        // Each new FollowStatus updates the stored string and then redraws the button on the UI
        // thread.
        followStatusViewModel.getFollowStatusMutableLiveData().observe(this,
                new Observer<FollowStatus>() {
                    @Override
                    public void onChanged(FollowStatus followlivestatus) {

                        followStatus = followlivestatus.getstatus();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateFollowStatus();
                            }
                        });

                    }
                });

        // The fetch starts last because its handler uses viewPager, sliderDotspanel and the view
        // model set up above.
        getProductDetails();
    }

    @Subscribe
    public void onEvent(preferedLanguageEvent event) {
        translateBio();

    }


    /**
     * Builds a SnackBarUtil anchored to the root constraintlayout and keeps it in snackBarUtil.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(ServiceDetailsPage.this,
                constraintlayout, message);
    }

    /**
     * Accounts of type USER never see the follow button. For others, the button becomes visible
     * and its label follows followStatus, so "follow" gives the "following" text.
     */
    public void updateFollowStatus() {
        if (typeofuser.equals("USER")) {
            return;
        } else {
            btnfollow.setVisibility(View.VISIBLE);
            if (followStatus.equals("follow")) {
                btnfollow.setText(getString(R.string.following));
            } else {
                btnfollow.setText(getString(R.string.follow));
            }

        }
    }

    /**
     * Copies the cached fields into the views. ScrollingMovementMethod lets a long specification
     * scroll inside its own TextView, and the share icon appears once there is data to share.
     */
    public void updateUI() {
        prod_name.setText(servicename);
        specification.setText(servicespecification);
        shortdescription.setText(servicedescription);
        currencytype.setText(servicecurrencytype);
        currency.setText(servicecost);
        specification.setMovementMethod(new ScrollingMovementMethod());
        productshare.setVisibility(View.VISIBLE);

    }

    /**
     * Builds one inactive dot per adapter page and marks the first as active. With 3 images there
     * are 3 dots with 8-pixel side margins, and selecting page 2 resets every dot before marking
     * dots[2]. Callers invoke it only when imagesList is non-empty, so dots[0] exists.
     */
    public void setImageSlider() {

        viewPagerAdapter = new ViewPagerAdapter(this, imagesList);

        viewPager.setAdapter(viewPagerAdapter);

        dotscount = viewPagerAdapter.getCount();
        dots = new ImageView[dotscount];

        // Clearing old dots first keeps a refetch from stacking a second row of indicators.
        sliderDotspanel.removeAllViews();
        for (int i = 0; i < dotscount; i++) {

            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_dot));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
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

    @OnClick(R.id.chat_btn)
    public void onChatBtnClicked() {
        Intent i = new Intent(getApplication(), BotActivity.class);
        i.putExtra("companyname", CompanyName);
        i.putExtra("companyid", companyID);

        startActivity(i);
    }

    @OnClick(R.id.change_lang_btn)
    public void changeTranslationLanguage() {
        Intent i = new Intent(ServiceDetailsPage.this, PreferdTranslationLanguage.class);
        startActivity(i);
    }

    @OnClick(R.id.translate_btn)
    public void onTranslateBtnClicked() {

        translateBio();
    }

    /**
     * Turns the stored language code into a Locale, makes it the JVM default, and pushes it into
     * this activity's resource configuration, so later getString calls use it.
     */
    public void applyLanguage() {

        Locale device_Default_Locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(device_Default_Locale);
        Configuration config = new Configuration();
        config.locale = device_Default_Locale;
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = device_Default_Locale;
        res.updateConfiguration(conf, res.getDisplayMetrics());

    }

    /**
     * Uri.Builder appends serviceID and userID as encoded query parameters to the details
     * endpoint.
     */
    public void getProductDetails() {

        String geturl = "https://backend.example/api/cc-job/serviceDetailsv1";

        Uri.Builder uriBuilder1 = Uri.parse(geturl).buildUpon();
        uriBuilder1.appendQueryParameter("serviceID", this.serviceid);
        uriBuilder1.appendQueryParameter("userID", prefManager.getUserid());

        JsonObjectRequest requestGetProfile = new JsonObjectRequest
                (Request.Method.GET, uriBuilder1.toString(), null, new Response.Listener<JSONObject>() {


                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A response carrying an "error" key calls logout(), yet processing
                            // still continues to the success check below.
                            if (response.has("error")) {
                                logout();
                            }
                            // getString coerces a JSON boolean true to "true", so either a boolean
                            // or a string value passes this check.
                            if (response.getString("success").equals("true")) {
                                 serviceDetailsObj = response;
                                JSONObject data = response.getJSONObject("data");
                                String companyID1 = data.getString("userID");
                                // The viewer owns the listing when the data's userID equals the
                                // stored user id. That shows the edit controls; otherwise the chat
                                // button is shown.
                                if (companyID1.equals(prefManager.getUserid())) {
                                    editLayout.setVisibility(View.VISIBLE);
                                } else {
                                    chatBtn.setVisibility(View.VISIBLE);
                                }
                                followStatus = data.getString("followStatus");
                                typeofuser = data.getString("typeof_user");

                                // The follow button appears only for an HR poster who is not the
                                // viewer.
                                if (typeofuser.equals("HR") && !companyID1.equals(prefManager.getUserid())) {

                                    btnfollow.setVisibility(View.VISIBLE);

                                    if (followStatus.equals("follow")) {
                                        btnfollow.setText(getString(R.string.following));
                                    } else {
                                        btnfollow.setText(getString(R.string.follow));
                                    }

                                }


                                servicename = (data.getString("serviceName"));
                                // getDouble then string concatenation turns 1500 into "1500.0",
                                // which is what the cost view and share text show.
                                servicecost = (data.getDouble("serviceCost")) + "";
                                servicecurrencytype = (data.getString("currencyType"));
                                servicedescription = (data.getString("serviceDescription"));
                                servicespecification = (data.getString("serviceSpecification"));
                                translateBtn.setVisibility(View.VISIBLE);

                                updateUI();

                                // getString yields the text "null" for a JSON null, so this guard
                                // keeps the previous image array instead of failing in
                                // getJSONArray.
                                if (!data.getString("serviceImages").equals("null")) {
                                    serviceImages = data.getJSONArray("serviceImages");
                                }

                                if (!data.getString("serviceThumbnail").equals("null")) {
                                    serviceThumbnail = data.getString("serviceThumbnail");
                                }
                                if (!data.getString("companyName").equals("null")) {
                                    CompanyName = data.getString("companyName");
                                }

                                companyID = data.getString("companyID");
                                // The view model needs the company id before sendFollowRequest can
                                // target the right company.
                                followStatusViewModel.setCompanyID(companyID);

                                companyName.setText(CompanyName);

                                companyName.setText(CompanyName);

                                companyName.setText(data.getString("companyName"));
                                industryname.setText(data.getString("industry"));
                                cityname.setText(data.getString("incCity"));

                                // Loads the company logo with the application context, fitted to
                                // the view, and shows the avatar drawable until it arrives.
                                GlideApp.with(MyApplication.getContext())
                                        .load(data.getString("companylogo"))
                                        .fitCenter()
                                        .placeholder(R.drawable.avatar)
                                        .into(companylogo);


                                // Each image URL is appended to imagesList, which the slider
                                // adapter reads.
                                for (int i = 0; i < serviceImages.length(); i++) {

                                    String myurl = serviceImages.getString(i);
                                    imagesList.add(myurl);

                                }

                                if (imagesList.size() > 0) {
                                    setImageSlider();
                                }

                            } else {
                                // A non-true success shows the server's own message.
                                displaySnackBarUtil(response.getString("message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Each Volley error type maps to a string resource; for any type not
                        // listed, message stays null.
                        String message = null;
                        if (error instanceof NetworkError) {
                            message = getString(R.string.check_internet_connection);
                        } else if (error instanceof ServerError) {
                            message = getString(R.string.server_connection);
                        } else if (error instanceof AuthFailureError) {
                            // Authentication failures show the connectivity text and also call
                            // logout().
                            message = getString(R.string.check_internet_connection);
                            logout();
                        } else if (error instanceof ParseError) {
                            message = getString(R.string.parsing_error);
                        } else if (error instanceof NoConnectionError) {
                            message = getString(R.string.check_internet_connection);
                        } else if (error instanceof TimeoutError) {
                            message = getString(R.string.timeout_internet_connection);
                        }

                        displaySnackBarUtil(message);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json; charset=utf-8");
                params.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return params;
            }
        };

        // The retry policy is built with an initial timeout of 0, one retry, and a backoff
        // multiplier of 1.
        requestGetProfile.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
        // The shared queue is obtained through the application context, so it does not hold on to
        // this activity.
        RequestQueueSingleton.getInstance(this.getApplicationContext().getApplicationContext()).addToRequestQueue(requestGetProfile);

    }

    private void logout() {
    }

    @OnClick(R.id.img_share)
    public void onproductsharing() {
        Intent intent = new Intent(ServiceDetailsPage.this, ProductShareActivity.class);

        intent.putExtra("name", servicename);
        intent.putExtra("id", serviceid);
        intent.putExtra("companyname", CompanyName);
        intent.putExtra("image_url", serviceThumbnail);
        intent.putExtra("price", servicecurrencytype + " " + servicecost);
        intent.putExtra("description", servicedescription);
        intent.putExtra("type", "SERVICE");
        startActivity(intent);

    }

    /**
     * Posts the specification as q with the preferred target code. It reads
     * data.translations[0].translatedText into the specification view and reveals the
     * change-language button; any parse failure is swallowed, so the original text stays.
     */
    public void translateBio() {

        RequestQueueSingleton.getInstance(getApplicationContext())
                .getRequestQueue();

        JSONObject jsonObject = new JSONObject();
        try {
            // A put failure is only printed, and the request is still sent with whatever fields
            // were added.
            jsonObject.put("q", servicespecification);
            jsonObject.put("target", prefManager.getPreferredTranslationLanguageCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String geturl = "https://translation.googleapis.com/language/translate/v2?key=YOUR_API_KEY";
        JsonObjectRequest jsonOblect = new JsonObjectRequest
                (Request.Method.POST, geturl, jsonObject, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            JSONObject object = response.getJSONObject("data");
                            JSONArray array = object.getJSONArray("translations");
                            JSONObject translationobject = array.getJSONObject(0);
                            specification.setText(translationobject.getString("translatedText"));
                            changeTranslationLanguage.setVisibility(View.VISIBLE);
                        } catch (Exception e) {

                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String message = null;
                        if (error instanceof NetworkError) {
                            message = MyApplication.getContext().getString(R.string.check_internet_connection);
                        } else if (error instanceof ServerError) {
                            message = MyApplication.getContext().getString(R.string.server_connection);
                        } else if (error instanceof AuthFailureError) {
                            message = MyApplication.getContext().getString(R.string.check_internet_connection);
                        } else if (error instanceof ParseError) {
                            message = MyApplication.getContext().getString(R.string.parsing_error);
                        } else if (error instanceof NoConnectionError) {
                            message = MyApplication.getContext().getString(R.string.check_internet_connection);
                        } else if (error instanceof TimeoutError) {
                            message = MyApplication.getContext().getString(R.string.timeout_internet_connection);
                        }

                        displaySnackBarUtil(message);
                    }
                }) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json");
                return params;

            }
        };

        // No retries and no cache, so each tap or language event sends a fresh translation
        // request.
        jsonOblect.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
        jsonOblect.setShouldCache(false);
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonOblect);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus stops delivering events to a
        // destroyed activity.
        eventBus.unregister(this);
    }

    @OnClick(R.id.btn_back)
    public void onBackBtnClick() {
        super.onBackPressed();
    }

    @OnClick(R.id.btn_remove)
    public void onDeleteBtnClick() {
        // The dialog is told the item kind is "service" and calls back into this activity. The
        // transparent window background is set after show() so the dialog's own layout shape is
        // what appears.
        Remove_offer_service_productDialog cdd = new Remove_offer_service_productDialog(this, "service", this);
        cdd.show();
        cdd.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    @OnClick(R.id.btn_edit)
    public void onEditBtnClick() {
        gson = new Gson();
        Intent i = new Intent(ServiceDetailsPage.this, AddProductActivity.class);
        i.putExtra("isEditService", true);
        try {
            if (serviceDetailsObj != null) {
                JSONObject jsonObject = serviceDetailsObj.getJSONObject("data");
                Service s = gson.fromJson(jsonObject.toString(), Service.class);
                i.putExtra("serviceData", gson.toJson(s));
                startActivityForResult(i, 4343);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            dots = null;
            imagesList.clear();
            dotscount = 0;
            viewPager.setAdapter(null);
            viewPagerAdapter = null;
            getProductDetails();
        }
    }

    @OnClick(R.id.btn_follow)
    public void followBtnClicked() {

        if (companyID == null) {
            return;
        }
        if (!followStatus.equals("follow")) {
            followStatusViewModel.sendFollowRequest();
        }

    }


    @Override
    public void onofferdeleteclicked() {

    }

    @Override
    public void onproductdeleteclicked() {

    }

    /**
     * ApiService sends the delete to the URL from getserviceinputs. Only a success value equal to
     * Boolean true closes the page; a string "true" would not match equals(true).
     */
    public void deleteservice() {
        ApiService.getInstance().deleteService(getserviceinputs(),
                new BasicResponseCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        try {

                            if (response.get("success").equals(true)) {
                                sendRequestCode();
                            }

                        } catch (JSONException error) {
                            error.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Exception exception) {
                    }
                });
    }

    /**
     * Builds the delete endpoint URL with the user and service ids as query parameters.
     */
    private String getserviceinputs() {
        String baseURL;
        baseURL = "https://backend.example/api/cc-job/deleteService";
        Uri.Builder uriBuilder1 = Uri.parse(baseURL).buildUpon();
        uriBuilder1.appendQueryParameter("userID", prefManager.getUserid());
        uriBuilder1.appendQueryParameter("serviceID", this.serviceid);
        return uriBuilder1.toString();
    }

    @Override
    public void onservicedeleteclicked() {
        deleteservice();
    }

    public void sendRequestCode() {
        // Goes through the overridden finish(), so the caller receives RESULT_OK.
        finish();
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra("test", "test");
        setResult(RESULT_OK, data);
        super.finish();

    }
}
