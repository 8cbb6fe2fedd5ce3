/*
 * Shows one product's details screen. onCreate applies the saved locale and night mode, binds
 * views, may prefill the text from intent extras, and then fetches the full record with an
 * authenticated GET. assignresponseValue takes the response's data object and fills the views, the
 * follow button and the image slider. Follow state lives in the followStatus field and is also
 * pushed in by a FollowStatusViewModel observer. The owner, whose company id matches, gets edit
 * and delete controls: a RESULT_OK from editing clears the slider and refetches, and a successful
 * delete finishes the page. The specification text can be translated through a translation
 * service, either on tap or when a language-preference event arrives on the EventBus.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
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
import com.alranix.citizenchat.models.Product;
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
 * Implements the delete-dialog callback, but only the product callback acts here; the service and
 * offer callbacks are empty.
 */
public class ProductDetailsPage extends AppCompatActivity implements Remove_offer_service_productDialog.OnDeleteButtonClicked  {

    PrefManager prefManager;
    @BindView(R.id.chat_btn)
    Button chatBtn;
    /**
     * Product text fields, filled first from intent extras and then from the server response;
     * updateUI and the share intent read them.
     */
    String productid,productname,producttumbnail,companyname;
    String productcurrencytype,productdescription,productcost,productspecification;
    ViewPager viewPager;
    SnackBarUtil snackBarUtil;
    /**
     * Raw image URL array from the response; it stays empty when the response's productImage is
     * the text null.
     */
    JSONArray productImages = new JSONArray();
    /**
     * URLs shown in the slider; assignresponseValue only appends to it, so a reload must clear it
     * first.
     */
    ArrayList<String> imagesList = new ArrayList<>();
    /**
     * One indicator view per slider page, rebuilt by setImageSlider; dotscount holds its length
     * for the page listener.
     */
    private ImageView[] dots;
    private int dotscount;
    LinearLayout sliderDotspanel;
    @BindView(R.id.SliderDots)
    LinearLayout SliderDots;
    ViewPagerAdapter viewPagerAdapter;
    /**
     * CompanyName is passed to chat and share; companyID gates the follow request and decides
     * whether owner-only controls appear.
     */
    String CompanyName,companyID;
    @BindView(R.id.img_share)
    ImageView productshare;
    @BindView(R.id.btnConstraint)
    ConstraintLayout editLayout;
    @BindView(R.id.tv_name)
    TextView companyName;
    @BindView(R.id.company_pic)
    ImageView companylogo;
    @BindView(R.id.tv_industry)
    TextView industryname;
    @BindView(R.id.cityname)
    TextView cityname;
    @BindView(R.id.tv_productname)
    TextView productName;
    @BindView(R.id.tv_pointsnum)
    TextView costorpoints;
    @BindView(R.id.tv_currencytype)
    TextView currencytype;
    @BindView(R.id.tv_currency)
    TextView cost;
    @BindView(R.id.ed_description)
    TextView specification;
    @BindView(R.id.tv_shortdescription)
    TextView shortdescription;
    @BindView(R.id.tv_prod_name)
    TextView prod_name;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    @BindView(R.id.mainscroll)
    NestedScrollView scrollview;
    @BindView(R.id.translate_btn)
    TextView translateBtn;
    @BindView(R.id.change_lang_btn)
    TextView changeTranslationLanguage;
    @BindView(R.id.btn_follow)
    TextView btnfollow;
    FollowStatusViewModel followStatusViewModel;
    /**
     * Holds the text follow when the user already follows the company, which the button shows as
     * the following label.
     */
    String followStatus;
    EventBus eventBus;
    Gson gson;
    /**
     * Whole successful response, kept so the edit button can turn its data object into a Product.
     */
    JSONObject productDetailsObj;

       int code=2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Runs before setContentView so that the inflated layout and strings use the chosen
        // language.
        applyLanguage();
        // Dark mode is stored as the text on; any other value selects day mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        else{
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_product_details_page);
        // Must come after setContentView so the annotated fields resolve against the inflated
        // layout.
        ButterKnife.bind(this);
        eventBus = EventBus.getDefault();
        // The isRegistered guard avoids registering the same subscriber twice.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        followStatusViewModel = ViewModelProviders.of(this).get(FollowStatusViewModel.class);
        followStatusViewModel.init();

        productid = getIntent().getStringExtra("productid");
        // Extras let the text show at once when the caller already has the product; the server
        // response later overwrites these fields.
        if(getIntent().hasExtra("productname")) {
            productname = getIntent().getStringExtra("productname");
            productcurrencytype = getIntent().getStringExtra("productcurrencytype");
            productdescription = getIntent().getStringExtra("productdescription");
            productcost = getIntent().getStringExtra("productcost");
            productspecification = getIntent().getStringExtra("productspecification");
            updateUI();
        }
        viewPager = findViewById(R.id.viewPager);
        sliderDotspanel = SliderDots;

        specification.setMovementMethod(new ScrollingMovementMethod());
        specification.setMovementMethod(new ScrollingMovementMethod());
        // Touches on the outer scroll view let the parent intercept again, so the whole page
        // scrolls normally.
        scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                specification.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });

        // Touching the specification text asks its parent not to intercept, so the text scrolls on
        // its own inside the nested scroll view.
        specification.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                specification.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });


        /**Get followStatusMessage**/
        followStatusViewModel.getFollowStatusResponse().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Null or empty messages are skipped so no blank snackbar appears.
                if (s != null && s.length()>0) {
                    displaySnackBarUtil(s);
                }
            }
        });

        followStatusViewModel.getFollowStatusMutableLiveData().observe(this, new Observer<FollowStatus>() {
            @Override
            public void onChanged(FollowStatus followStatus) {
                // The field is set first, because updateFollowStatus reads it when the posted
                // runnable runs.
                ProductDetailsPage.this.followStatus=followStatus.getstatus();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateFollowStatus();
                    }
                });

            }
        });
        // Started last, after the views are bound and the observers attached, so its callbacks
        // find everything ready.
        getProductDetails();

    }

    private void displaySnackBarUtil(String msg) {
        // Builds a new SnackBarUtil for each message, anchored on the root layout; the field keeps
        // only the latest one.
        snackBarUtil = new SnackBarUtil(this,constraintlayout,msg);
    }

    /**
     * Shows both buttons, then labels the follow button following when followStatus is follow (for
     * example after the view model reports a follow) and follow otherwise.
     */
    public void updateFollowStatus(){

        btnfollow.setVisibility(View.VISIBLE);
        chatBtn.setVisibility(View.VISIBLE);

        if(followStatus.equals("follow")){
            btnfollow.setText(getString(R.string.following));
        }
        else{
            btnfollow.setText(getString(R.string.follow));
        }

    }

    /**
     * Copies the cached product fields into their views; it runs once for intent extras and again
     * after the server response.
     */
    public void updateUI(){

        cost.setText(productcost);
        prod_name.setText(productname);
        specification.setText(productspecification);
        shortdescription.setText(productdescription);
        currencytype.setText(productcurrencytype);
        productshare.setVisibility(View.VISIBLE);
        specification.setMovementMethod(new ScrollingMovementMethod());
    }
    @OnClick(R.id.chat_btn)
    public void onChatBtnClicked(){

        // Company name and id come from the server response, so before it arrives both extras are
        // null.
        Intent intent = new Intent(getApplication(), BotActivity.class);
        intent.putExtra("companyname",CompanyName);
        intent.putExtra("companyid",companyID);
        startActivity(intent);
    }

    @OnClick(R.id.btn_follow)
    public void followBtnClicked(){

        // Sends a request only when the company is known and the user does not already follow;
        // tapping while following does nothing.
        if(companyID!=null && !followStatus.equals("follow")) {
            followStatusViewModel.sendFollowRequest();
        }
    }
    @Subscribe
    public void onEvent(preferedLanguageEvent event) {
        translateBio();
    }

    @OnClick(R.id.change_lang_btn)
    public void changeTranslationLanguage() {
        // The chosen language comes back through the preferedLanguageEvent handled above.
        startActivity(new Intent(this, PreferdTranslationLanguage.class));
    }

    @OnClick(R.id.translate_btn)
    public void onTranslateBtnClicked() {
        translateBio();
    }

    /**
     * Builds a Locale from the stored language code, makes it the process default and writes it
     * into the resources configuration.
     */
    public void applyLanguage() {
        Locale myLocale;
        myLocale = new Locale((prefManager.getSelectedLanguage()));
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
     * Builds the adapter from imagesList and one dot per page; callers only invoke it when the
     * list is non-empty.
     */
    public void setImageSlider(){

        viewPagerAdapter = new ViewPagerAdapter(this,imagesList);
        viewPager.setAdapter(viewPagerAdapter);

        // The dot count follows the adapter's page count.
        dotscount = viewPagerAdapter.getCount();
        dots = new ImageView[dotscount];
        // Removes the dots of any earlier build so repeated calls do not stack indicators.
        sliderDotspanel.removeAllViews();

        for(int i = 0; i < dotscount; i++){

            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_dot));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Raw margin values, applied as pixels by LayoutParams.
            params.setMargins(8, 0, 8, 0);

            sliderDotspanel.addView(dots[i], params);

        }

        // The pager opens at page 0, so the first dot starts active.
        dots[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));

        // On each selection all dots are reset and only the selected one is marked; selecting page
        // 2 of 3 leaves only dots[2] active.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                for(int i = 0; i< dotscount; i++){
                    dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_dot));
                }

                dots[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

/**
 * Reads the data object of a successful response; the first missing key throws JSONException,
 * which is logged and skips every step after it.
 */
public void assignresponseValue(JSONObject data){
        try
        {
            // The value is discarded, but the call still throws when userID is absent, so no view
            // is filled.
            data.getString("userID");
            companyID = data.getString("companyID");
            // The view model needs the company id before sendFollowRequest can target it.
            followStatusViewModel.setCompanyID(companyID);

            // The owner sees the edit layout instead of the follow button; chat stays hidden
            // unless another path shows it.
            if(companyID.equals(prefManager.getCompanyId())){
                editLayout.setVisibility(View.VISIBLE);
                btnfollow.setVisibility(View.GONE);
            }
            else
            {
                chatBtn.setVisibility(View.VISIBLE);
                btnfollow.setVisibility(View.VISIBLE);

            }
            followStatus = data.getString("followStatus");

            if (followStatus.equals("follow")) {
                btnfollow.setText(getString(R.string.following));
            } else {
                btnfollow.setText(getString(R.string.follow));

            }
            productname = data.getString("productName");
            // getDouble followed by string concatenation, so a cost of 15 becomes the text 15.0.
            productcost = data.getDouble("productCost") + "";
            productcurrencytype=data.getString("currencyType");
            productdescription = data.getString("productDescription");
            productspecification = data.getString("productSpecification");
            translateBtn.setVisibility(View.VISIBLE);
            updateUI();
            // The server sends the text null for a missing array, so getString is checked before
            // getJSONArray.
            if(!data.getString("productImage").equals("null")){
             productImages = data.getJSONArray("productImage");
            }
            // When the name is the text null, any earlier CompanyName is kept.
            if(!data.getString("companyName").equals("null")){
                this.CompanyName = data.getString("companyName");
            }
            companyName.setText(CompanyName);
            followStatus = data.getString("followStatus");
            if(!data.getString("productThumbnail").equals("null")){
                producttumbnail=data.getString("productThumbnail");
            }
            industryname.setText(data.getString("industry"));
            cityname.setText(data.getString("incCity"));
            // Loads the logo with the application context and shows the avatar drawable until it
            // arrives.
            GlideApp.with(MyApplication.getContext()).load(data.getString("companylogo")).fitCenter().placeholder(R.drawable.avatar).into(companylogo);
            // Appends every URL; a refetch depends on onActivityResult having cleared the list.
            for(int i = 0; i < productImages.length(); i++){
                imagesList.add(productImages.getString(i));
            }
            // The slider is built only when there is at least one image.
            if (imagesList.size() > 0) {
                setImageSlider();
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
}
    /**
     * GETs the product with productID and userID as query parameters and a bearer token header. A
     * success value of true passes the data object to assignresponseValue; otherwise the server's
     * message is shown.
     */
    public void getProductDetails() {

        Uri.Builder builder = Uri.parse("https://backend.example/api/cc-job/productDetailsv1").buildUpon();
        builder.appendQueryParameter("productID", productid);
        builder.appendQueryParameter("userID", prefManager.getUserid());

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, builder.toString(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // An error key calls logout, and the success check below still runs
                    // afterwards.
                    if(response.has("error")){
                        ProductDetailsPage.this.logout();
                    }
                    // getString coerces the value, so both a JSON boolean true and the string true
                    // match.
                    if(response.getString("success").equals("true")){
                        productDetailsObj = response;
                        JSONObject data = response.getJSONObject("data");
                        assignresponseValue(data);
                    }
                    else{
                        displaySnackBarUtil(response.getString("message"));
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }


            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMessage = null;
                // Maps Volley error types to messages, and unlisted types show nothing.
                // NoConnectionError is a subclass of NetworkError, so it takes the first branch.
                if (error instanceof NetworkError) {
                    errorMessage = getString(R.string.check_internet_connection);

                } else if (error instanceof ServerError) {
                    errorMessage =getString(R.string.server_connection);

                } else if (error instanceof AuthFailureError) {
                    errorMessage =getString(R.string.check_internet_connection);
                    // An auth failure also triggers logout, beyond showing a message.
                    logout();

                } else if (error instanceof ParseError) {
                    errorMessage = getString(R.string.parsing_error);

                } else if (error instanceof NoConnectionError) {
                    errorMessage =getString(R.string.check_internet_connection);

                } else if (error instanceof TimeoutError) {
                    errorMessage =getString(R.string.timeout_internet_connection);

                }
                if (errorMessage != null) {
                    displaySnackBarUtil(errorMessage);
                }
            }

        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=utf-8");
                // The token is read each time headers are built, so a refreshed token is picked up
                // on retries.
                params.put("Authorization", "Bearer " + prefManager.getAccessToken());

                return params;
            }

        };
        // Sets an initial timeout argument of 0 with Volley's default retry count and backoff
        // multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued on the shared application-wide request queue.
        RequestQueueSingleton.getInstance(getApplicationContext().getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }
    @OnClick(R.id.img_share)
    public void onproductsharing(){
        Intent intent = new Intent(this, ProductShareActivity.class);
        intent.putExtra("name",productname);
        intent.putExtra("id",productid);
        intent.putExtra("companyname",CompanyName);
        intent.putExtra("image_url",producttumbnail);
        intent.putExtra("price",productcurrencytype+" "+productcost);
        intent.putExtra("description",productdescription);
        intent.putExtra("type","PRODUCT");
        startActivity(intent);
    }
    /**
     * POSTs the specification text as q and the preferred language code as target. On success the
     * first translation replaces the specification text and reveals the change-language button.
     */
    public void translateBio(){
        JSONObject json = new JSONObject();
        try{
            json.put("q", productspecification);
            json.put("target", prefManager.getPreferredTranslationLanguageCode());
        }
        catch (JSONException e){
            e.printStackTrace();
        }
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, "https://translation.googleapis.com/language/translate/v2?key=YOUR_API_KEY", json, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONObject data = response.getJSONObject("data");
                    JSONArray jsonArray = data.getJSONArray("translations");
                    // Only the first translation is used; any parse failure is swallowed and
                    // leaves the current text in place.
                    JSONObject res = (JSONObject) jsonArray.get(0);
                    specification.setText(res.getString("translatedText"));
                    changeTranslationLanguage.setVisibility(View.VISIBLE);

                }
                catch (Exception e){
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMessage=null;
                if (error instanceof NetworkError) {
                    errorMessage = errorMessage = MyApplication.getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    errorMessage = errorMessage = MyApplication.getContext().getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    errorMessage = errorMessage = MyApplication.getContext().getString(R.string.check_internet_connection);

                } else if (error instanceof ParseError) {
                    errorMessage = errorMessage = MyApplication.getContext().getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    errorMessage = errorMessage = MyApplication.getContext().getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    errorMessage = errorMessage = MyApplication.getContext().getString(R.string.timeout_internet_connection);

                }
                displaySnackBarUtil(errorMessage);

            }
        }) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                return params;
            }
        };
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is off, so every tap or language event sends a fresh request.
        jsonRequest.setShouldCache(false);

        RequestQueueSingleton.getInstance(this.getApplicationContext()).addToRequestQueue(jsonRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so the bus stops delivering events to the
        // destroyed activity.
        eventBus.unregister(this);

    }
    @OnClick(R.id.back_img)
    public void onBackBtnClick(){
        super.onBackPressed();
    }
    @OnClick(R.id.btn_delete)
    public void onDeleteBtnClick(){
        // The dialog is told the item type is product, so its choice reaches
        // onproductdeleteclicked on this activity.
        Remove_offer_service_productDialog remove_offer_service_productDialog = new Remove_offer_service_productDialog(this,"product",this);
        remove_offer_service_productDialog.show();
        // Set after show, once the dialog's window exists, so the rounded dialog layout shows
        // without a frame.
        remove_offer_service_productDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }
    @OnClick(R.id.btn_edit)
    public void onEditBtnClick(){
        gson = new Gson();
        Intent intent = new Intent(this,AddProductActivity.class);
        try {
            // Converts the stored data object to a Product and back to JSON for the edit screen.
            // It reads productDetailsObj, which is only set after a successful load.
            Product product = gson.fromJson(productDetailsObj.getJSONObject("data").toString(), Product.class);
            intent.putExtra("productData",gson.toJson(product));
            intent.putExtra("isEditProduct",true);
            startActivityForResult(intent,4343);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Deletes the product through ApiService and finishes the page only when success is the
     * boolean true; a string true fails the equals check.
     */
    public void deleteproduct(){
        ApiService.getInstance().deleteProduct(getproductinputs(), new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
               try{
                   if (jsonObject.get("success").equals(true)) {
                       sendRequestCode();
                   }
               }
                catch (JSONException e){
                 e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    /**
     * Builds the delete URL from the product id and the signed-in user's own company id.
     */
    private String getproductinputs() {
        Uri.Builder builder = Uri.parse("https://backend.example/api/cc-job/deleteProduct").buildUpon();
        builder.appendQueryParameter("productID", productid);
        builder.appendQueryParameter("companyID", prefManager.getCompanyId());
        return builder.toString();
    }

    @Override
    public void onservicedeleteclicked() {

    }

    @Override
    public void onofferdeleteclicked() {

    }

    /**
     * The product path is the only dialog choice that acts here.
     */
    @Override
    public void onproductdeleteclicked() {
        deleteproduct();
    }

    /**
     * Any RESULT_OK, whatever the request code, resets the slider state and refetches, so the
     * edited product is shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK)
        {
            dots = null;
            imagesList.clear();
            dotscount = 0;
            viewPager.setAdapter(null);
            viewPagerAdapter = null;
            getProductDetails();
        }
    }
    public void sendRequestCode(){
        finish();
    }
    @Override
public void finish(){
    Intent intent = new Intent();
    intent.putExtra("test","test");
    setResult(RESULT_OK,intent);
    super.finish();
}
    private void logout() {
    }
}
