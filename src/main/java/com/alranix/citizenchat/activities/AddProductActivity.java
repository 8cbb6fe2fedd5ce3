package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.fragments.AddProductInfoFragment;
import com.alranix.citizenchat.fragments.ProductCategorySelectionFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.interfaces.AddProductNextBtnInterface;
import com.alranix.citizenchat.models.Product;
import com.alranix.citizenchat.models.Service;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;

/**
 * Adds or edits a product or service in two steps: ProductCategorySelectionFragment picks the type
 * and category, then AddProductInfoFragment takes the details and posts them. Editing starts with
 * "isEditProduct" + "productData" or "isEditService" + "serviceData" (Gson JSON). A saved listing
 * ends the screen with RESULT_OK, which the lists and detail pages take as a cue to reload.
 */
public class AddProductActivity extends AppCompatActivity implements AddProductNextBtnInterface,
        ProductCategorySelectionFragment.TitleListener {
    FragmentManager fragmentManager;
    PrefManager prefManager;
    TextView titleTv;
    Bundle bundle;
    boolean isProductEdit = false, isServiceEdit = false;
    Gson gson = new Gson();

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
        // No view binding is generated for this screen, so its two views are looked up directly.
        setContentView(R.layout.activity_add_product);
        titleTv = findViewById(R.id.title_tv);
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());

        bundle = getIntent().getExtras();
        ProductCategorySelectionFragment fragment = new ProductCategorySelectionFragment(this, this);
        if (bundle != null && bundle.containsKey("isEditProduct")) {
            isProductEdit = true;
            titleTv.setText(getString(R.string.add_product2));
            fragment.setArguments(bundle);
        } else if (bundle != null && bundle.containsKey("isEditService")) {
            isServiceEdit = true;
            titleTv.setText(getString(R.string.add_service2));
            fragment.setArguments(bundle);
        }
        // Without edit extras the fragment gets no arguments, which it takes as a fresh add.
        replaceFragment(fragment);
    }

    public void replaceFragment(Fragment fragment) {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * The type chosen in the first step is read back from PrefManager, where that step keeps it.
     * In edit mode the listing being edited carries on with the new category.
     */
    @Override
    public void openProductDescFragment(String categoryID, String subCategoryID, String categoryName, String subCategoryName) {
        Bundle args = new Bundle();
        if (prefManager.getProductservice().equals("ProductSelected")) {
            Product product = isProductEdit ? gson.fromJson(bundle.getString("productData"), Product.class) : new Product();
            product.setCategoryID(categoryID);
            product.setSubCategoryID(subCategoryID);
            product.setCategoryName(categoryName);
            args.putString("categoryType", "PRODUCT");
            args.putString("product", gson.toJson(product));
            args.putBoolean("isEditProduct", isProductEdit);
        } else {
            Service service = isServiceEdit ? gson.fromJson(bundle.getString("serviceData"), Service.class) : new Service();
            service.setCategoryID(categoryID);
            service.setSubCategoryID(subCategoryID);
            service.setCategoryName(categoryName);
            service.setSubCategoryName(subCategoryName);
            args.putString("categoryType", "SERVICE");
            args.putString("service", gson.toJson(service));
            args.putBoolean("isEditService", isServiceEdit);
        }
        AddProductInfoFragment addProductInfoFragment = new AddProductInfoFragment();
        addProductInfoFragment.setArguments(args);
        replaceFragment(addProductInfoFragment);
    }

    @Override
    public void onTitleChanged(String title) {
        titleTv.setText(title);
    }

    /**
     * Called by AddProductInfoFragment once the server has taken the listing. The product is null
     * when a service was saved.
     */
    public void sendProductBack(Product product) {
        Intent intent = new Intent();
        if (product != null) {
            intent.putExtra("product", gson.toJson(product));
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back on the first step finishes the screen instead of leaving the frame empty.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();
        } else {
            finish();
        }
    }

    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
