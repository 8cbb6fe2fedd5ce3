/*
 * Moves one offer through three stages. The radio handlers set the claim method and clear any
 * earlier pick. The dialog callbacks store the picked item in selectedID and selectedName. Next
 * checks that the choice is complete and fills in the OfferCreate from NewOfferPage. createOffer
 * turns that object into JSON, adds the user and item IDs, and posts it. The loader blocks input
 * until the reply, and every exit path dismisses it.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.ProductOfferAdapter;
import com.alranix.citizenchat.adapters.ServiceOfferAdapter;
import com.alranix.citizenchat.alerts.TagProductOfferDialog;
import com.alranix.citizenchat.alerts.TagServiceOfferDialog;
import com.alranix.citizenchat.app.GlobalValues;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.OfferCreate;
import com.alranix.citizenchat.models.Product;
import com.alranix.citizenchat.models.Service;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Last step of creating an offer. NewOfferPage passes the offer as JSON under "offerCreateObj";
 * here the company says how it is claimed: at the outlet, or by buying one of its products or
 * services (picked in TagProductOfferDialog / TagServiceOfferDialog). Next posts the offer to
 * GlobalValues.CREATE_OFFER and goes back to the offers list.
 */
public class OfferClaimActivity extends AppCompatActivity implements ProductOfferAdapter.ProductSelectionListener,
        ServiceOfferAdapter.ServiceSelectionListener, TagProductOfferDialog.OnButtonNextClickedInterface,
        TagServiceOfferDialog.OnButtonNextClickedInterface2 {
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.radioBtnOutlet)
    RadioButton radioBtnOutlet;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    @BindView(R.id.selectedproduct)
    TextView selectedproduct;
    @BindView(R.id.radioBtnBuyProduct)
    RadioButton radioBtnBuyProduct;
    @BindView(R.id.radioBtnBuyService)
    RadioButton radioBtnBuyService;
    @BindView(R.id.txttermsandCondition)
    TextView txttermsandCondition;

    /**
     * The language and theme in onCreate come from this shared preferences helper.
     */
    PrefManager prefManager;
    CustomLoader customLoader;
    SnackBarUtil snackBarUtil;
    OfferCreate offerCreate;
    /**
     * The product and service paths share these two fields. Null means nothing has been picked,
     * and the outlet option needs nothing.
     */
    String selectedID = null, selectedName = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        applyLanguage();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_offer_claim);
        ButterKnife.bind(this);
        // The extra must be present: without it Gson returns null, and Next would fail when it
        // writes to offerCreate.
        offerCreate = new Gson().fromJson(getIntent().getStringExtra("offerCreateObj"), OfferCreate.class);
        // Hidden until a product or service is picked in one of the dialogs.
        selectedproduct.setVisibility(View.GONE);
    }

    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(this, constraintlayout, message);
    }

    /**
     * The three handlers also run when a button is unchecked; only the newly checked one acts.
     */
    @OnCheckedChanged(R.id.radioBtnOutlet)
    public void radioBtnOutletClicked() {
        if (radioBtnOutlet.isChecked()) {
            clearSelection();
        }
    }

    @OnCheckedChanged(R.id.radioBtnBuyProduct)
    public void radioBtnBuyProductClicked() {
        if (radioBtnBuyProduct.isChecked()) {
            clearSelection();
            // The picked product comes back through onButtonNextClicked, which calls showSelected.
            TagProductOfferDialog dialog = new TagProductOfferDialog(this, this, selectedID, this);
            dialog.show();
            // The dialog window's default background is replaced with transparency, so only the
            // dialog's own layout is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @OnCheckedChanged(R.id.radioBtnBuyService)
    public void radioBtnBuyServiceClicked() {
        if (radioBtnBuyService.isChecked()) {
            clearSelection();
            TagServiceOfferDialog dialog = new TagServiceOfferDialog(this, this, selectedID, this);
            dialog.show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Runs on every radio switch, so an item picked under one option never carries over to
     * another.
     */
    private void clearSelection() {
        selectedID = null;
        selectedName = null;
        selectedproduct.setText("");
        selectedproduct.setVisibility(View.GONE);
    }

    /**
     * The adapter selection callbacks do nothing here; the final choice arrives through the
     * dialogs' next-button callbacks below.
     */
    @Override
    public void onProductSelect(Product selectedProduct, int position) {
    }

    @Override
    public void onServiceSelect(Service service, int position) {
    }

    @Override
    public void onButtonNextClicked(String productID, String productName) {
        showSelected(productID, productName);
    }

    @Override
    public void onButtonNextClicked2(String serviceID, String serviceName) {
        showSelected(serviceID, serviceName);
    }

    private void showSelected(String id, String name) {
        selectedID = id;
        selectedName = name;
        selectedproduct.setText(name);
        selectedproduct.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.next_btn)
    public void next_btnClicked() {
        // With no radio checked the ID is -1, for which findViewById returns null.
        RadioButton checked = findViewById(radiogroup.getCheckedRadioButtonId());
        if (checked == null) {
            displaySnackBarUtil(getString(R.string.select_how_to_claim));
            return;
        }
        // Only the outlet option may go ahead without a picked item.
        if (checked != radioBtnOutlet && selectedID == null) {
            displaySnackBarUtil(getString(R.string.select_product_or_service));
            return;
        }
        // If the checked label reads "Buy product" and selectedName is "Shoes", the stored text is
        // "Buy product: Shoes". With the outlet option selectedName is null, so only the label is
        // stored.
        String howToClaim = checked.getText().toString();
        if (selectedName != null) {
            howToClaim = howToClaim + ": " + selectedName;
        }
        offerCreate.setHowToclaim(howToClaim);
        offerCreate.setOfferTnC(txttermsandCondition.getText().toString());
        offerCreate.setCompanyID(prefManager.getCompanyId());
        createOffer();
    }

    public void createOffer() {
        customLoader = new CustomLoader(this, getString(R.string.creating_offer));
        customLoader.show();
        // The loader cannot be cancelled, so the screen stays blocked until the callback dismisses
        // it.
        customLoader.setCancelable(false);
        JSONObject body;
        try {
            // Converting the Gson JSON into an org.json object lets extra keys be added that
            // OfferCreate does not have.
            body = new JSONObject(new Gson().toJson(offerCreate));
            body.put("userID", prefManager.getUserid());
            if (selectedID != null) {
                // A service ID is also sent under "productID", since both dialogs fill the same
                // selectedID.
                body.put("productID", selectedID);
            }
        } catch (JSONException e) {
            // Dismissed here as well, because this path returns without sending a request.
            customLoader.dismiss();
            e.printStackTrace();
            return;
        }
        ApiService.getInstance().postRequest(body, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                customLoader.dismiss();
                // optBoolean accepts a boolean true or the string "true"; a missing flag counts as
                // failure.
                if (response.optBoolean("success", false)) {
                    Toast.makeText(OfferClaimActivity.this, response.optString("message", "Offer created."), Toast.LENGTH_SHORT).show();
                    // Back to the offers list; the two offer-building screens above it close.
                    Intent intent = new Intent(OfferClaimActivity.this, OffersActivity.class);
                    // With SINGLE_TOP, an OffersActivity already at the top after the clear is
                    // reused rather than created again.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    displaySnackBarUtil(response.optString("message", getString(R.string.offer_create_failed)));
                }
            }

            @Override
            public void onFailure(Exception e) {
                customLoader.dismiss();
                LoggerHelper.e("CREATE_OFFER", String.valueOf(e));
                displaySnackBarUtil(getString(R.string.offer_create_failed));
            }
        }, GlobalValues.CREATE_OFFER);
    }

    @OnClick(R.id.back_btn)
    public void backpressed() {
        super.onBackPressed();
    }

    public void applyLanguage() {
        // Same locale setup as the app's other screens: it sets the process default and updates
        // this activity's resources.
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
