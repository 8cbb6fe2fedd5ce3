/*
 * Runs the first step of adding or editing a listing. The user picks product or service, then a
 * category and a sub-category from dialogs, and the next button passes the chosen IDs and names to
 * the host through AddProductNextBtnInterface. The mode is kept in selectedProdService and copied
 * into PrefManager's product/service value, which the restore branch of onCreateView reads back.
 * Product and service selections live in separate fields; switching the radio clears all four, and
 * each category callback clears its sub-category, so any restore must set the category before the
 * sub-category.
 */
package com.alranix.citizenchat.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.alerts.ProductCategoryListDialog;
import com.alranix.citizenchat.alerts.ProductSubCategoryListDialog;
import com.alranix.citizenchat.alerts.ServiceCategoryListDialog;
import com.alranix.citizenchat.alerts.ServiceSubCategoryListDialog;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.interfaces.AddProductNextBtnInterface;
import com.alranix.citizenchat.interfaces.ProductCategoryListener;
import com.alranix.citizenchat.interfaces.ProductSubCategoryListener;
import com.alranix.citizenchat.interfaces.ServiceCategoryListener;
import com.alranix.citizenchat.interfaces.ServiceSubCategoryListener;
import com.alranix.citizenchat.listener.AddProductServiceListener;
import com.alranix.citizenchat.listener.AddServiceServiceListener;
import com.alranix.citizenchat.models.AddProductService;
import com.alranix.citizenchat.models.Category;
import com.alranix.citizenchat.models.Product;
import com.alranix.citizenchat.models.Service;
import com.alranix.citizenchat.models.ServiceCategory;
import com.alranix.citizenchat.models.ServiceSubCategory;
import com.alranix.citizenchat.models.SubCategory;
import com.alranix.citizenchat.utils.SnackBarUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the callbacks that the category dialogs report to. The sub-category dialogs get
 * method references to the same callbacks, so every pick ends in one of the on...Select methods
 * below.
 */
public class ProductCategorySelectionFragment extends Fragment implements AddProductServiceListener, ProductCategoryListener, ProductSubCategoryListener, AddServiceServiceListener, ServiceCategoryListener, ServiceSubCategoryListener {
    View view;
    @BindView(R.id.radioButtonProduct)
    RadioButton radioButtonProduct;
    @BindView(R.id.radioButtonService)
    RadioButton radioButtonService;
    ButterKnife butterKnife;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    public static final String MY_PREFS_NAME = "MyPrefsFile";
    private RadioButton radioLanguageButton;
    private RadioGroup radioLanguageGroup;

    /**
     * On the paths shown, selectedProdService holds "ProductSelected" or "ServiceSelected".
     * categoryClicked does nothing for any other value, while nextBtnClicked treats any
     * non-product value as the service path.
     */
    String selectedProdService, categoryName, subCategoryName;
    Service service;
    Product product;
    /**
     * Only one pair of selections is meant to be live: the product pair in product mode, the
     * service pair in service mode. Each place that enters a mode nulls the other pair.
     */
    Category selectedCategory = null;
    ServiceCategory selectedServiceCategory = null;
    SubCategory selectedSubCategory = null;
    ServiceSubCategory selectedServiceSubCategory = null;

    AddProductNextBtnInterface listener;
    boolean isProductEdit = false, isServiceEdit = false;
    public ProductCategorySelectionFragment() {
        // Required empty public constructor
    }


    @BindView(R.id.category_input)
    EditText categoryInput;
    @BindView(R.id.add_product_service_title)
    TextView add_product_service_title;

    /**
     * listener and titleListener are set here. Rebuilt through the empty constructor after the
     * activity is recreated, the fragment reports to its host instead.
     */
    public ProductCategorySelectionFragment(AddProductNextBtnInterface listener, TitleListener titleListener) {
        this.listener = listener;
        this.titleListener = titleListener;
    }

    @BindView(R.id.product_sub_category_input)
    EditText subCategoryInput;

    PrefManager prefManager;
    Gson gson;

    Bundle bundle;
    /**
     * Receives the localized title each time the radio switches between product and service.
     */
    public interface TitleListener {
        void onTitleChanged(String title);
    }
    TitleListener titleListener;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_product_category_selection, container, false);
        // The host activity is a fallback only when the constructor supplied no listener, so a
        // listener passed explicitly takes precedence.
        if (listener == null && getActivity() instanceof AddProductNextBtnInterface)
            listener = (AddProductNextBtnInterface) getActivity();
        if (titleListener == null && getActivity() instanceof TitleListener)
            titleListener = (TitleListener) getActivity();
        // Binding must come before the argument handling below. It attaches the radio check
        // listeners, so the later setChecked calls already run onRadioButtonCheckChanged.
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();

        bundle = this.getArguments();
        // With no arguments the fragment starts fresh. TYPE_NULL keeps the soft keyboard from
        // editing the two inputs, so the dialogs are the only way to fill them. Product is the
        // default, and CheckForPremiumUser may then switch it to service.
        if(bundle == null) {
            categoryInput.setInputType(InputType.TYPE_NULL);
            subCategoryInput.setInputType(InputType.TYPE_NULL);
            selectedProdService = "ProductSelected";
            prefManager.setProductservice("ProductSelected");
            CheckForPremiumUser();
        }
        // Restores a Gson-serialized Product or Service from "bundleObj". The stored PrefManager
        // value, not the bundle, decides which type it is parsed as.
        if (bundle != null && bundle.containsKey("isFromProdCatSelFragment")) {
            gson = new Gson();
            String bundleObjJson = bundle.getString("bundleObj");
            if(prefManager.getProductservice().equals("ProductSelected")) {
                product = gson.fromJson(bundleObjJson, Product.class);
                // The radio is checked before the selections are rebuilt because its change
                // listener nulls every selection and clears both inputs; checking it afterwards
                // would wipe the restored values. The sub-category comes after the category
                // because onCategorySelect resets it.
                radioButtonProduct.setChecked(true);
                selectedCategory = new Category();
                selectedCategory.setCategoryID(product.getCategoryID());
                selectedCategory.setSelected(true);
                selectedCategory.setCategoryName(product.getCategoryName());
                onCategorySelect(selectedCategory);

                selectedSubCategory = new SubCategory();
                selectedSubCategory.setSubCategoryID(product.getSubCategoryID());
                selectedSubCategory.setSelected(true);
                selectedSubCategory.setSubCategoryName(product.getSubCategoryName());
                onSubCategorySelect(selectedSubCategory);

            }
            if(prefManager.getProductservice().equals("ServiceSelected")) {
                radioButtonService.setChecked(true);
                service = gson.fromJson(bundleObjJson, Service.class);
                selectedServiceCategory = new ServiceCategory();
                selectedServiceCategory.setCategoryID(service.getCategoryID());
                selectedServiceCategory.setSelected(true);
                selectedServiceCategory.setCategoryName(service.getCategoryName());
                onServiceCategorySelect(selectedServiceCategory);

                selectedServiceSubCategory = new ServiceSubCategory();
                selectedServiceSubCategory.setSubCategoryID(service.getSubCategoryID());
                selectedServiceSubCategory.setSelected(true);
                selectedServiceSubCategory.setSubCategoryName(service.getSubCategoryName());
                onServiceSubCategorySelect(selectedServiceSubCategory);

                // Nulling the product pair keeps only the service pair set, which the branches in
                // subCategoryClicked and nextBtnClicked rely on.
                selectedCategory = null;
                selectedSubCategory = null;
            }
        }

        // Edit mode reads "productData" as JSON with categoryID, categoryName, subCategoryID and
        // subCategoryName. A missing key throws JSONException, which is only printed; steps
        // already run stay applied. Hiding both radios and the title locks the mode for the edit.
        if(bundle != null && bundle.containsKey("isEditProduct")) {
            isProductEdit = true;
            String productJson = bundle.getString("productData");
            try {
                JSONObject json = new JSONObject(productJson);
                selectedProdService = "ProductSelected";
                prefManager.setProductservice("ProductSelected");
                radioButtonProduct.setChecked(true);
                radioButtonService.setVisibility(View.GONE);
                add_product_service_title.setVisibility(View.GONE);
                radioButtonProduct.setVisibility(View.GONE);
                selectedCategory = new Category();
                selectedCategory.setCategoryID(json.getString("categoryID"));
                selectedCategory.setSelected(true);
                selectedCategory.setCategoryName(json.getString("categoryName"));
                onCategorySelect(selectedCategory);

                selectedSubCategory = new SubCategory();
                selectedSubCategory.setSubCategoryID(json.getString("subCategoryID"));
                selectedSubCategory.setSelected(true);
                selectedSubCategory.setSubCategoryName(json.getString("subCategoryName"));
                onSubCategorySelect(selectedSubCategory);

                // Clearing the service pair leaves only product selections live for the edit.
                selectedServiceCategory = null;
                selectedServiceSubCategory = null;

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if(bundle != null && bundle.containsKey("isEditService")) {
            isServiceEdit = true;
            String serviceJson = bundle.getString("serviceData");
            try {
                JSONObject json = new JSONObject(serviceJson);

                selectedProdService = "ServiceSelected";
                prefManager.setProductservice("ServiceSelected");
                radioButtonService.setChecked(true);
                radioButtonProduct.setVisibility(View.GONE);
                add_product_service_title.setVisibility(View.GONE);
                radioButtonService.setVisibility(View.GONE);
                selectedServiceCategory = new ServiceCategory();
                selectedServiceCategory.setCategoryID(json.getString("categoryID"));
                selectedServiceCategory.setSelected(true);
                selectedServiceCategory.setCategoryName(json.getString("categoryName"));
                onServiceCategorySelect(selectedServiceCategory);

                selectedServiceSubCategory = new ServiceSubCategory();
                selectedServiceSubCategory.setSubCategoryID(json.getString("subCategoryID"));
                selectedServiceSubCategory.setSelected(true);
                selectedServiceSubCategory.setSubCategoryName(json.getString("subCategoryName"));
                onServiceSubCategorySelect(selectedServiceSubCategory);
                selectedCategory = null;
                selectedSubCategory = null;

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return view;
    }

    SnackBarUtil snackBarUtil;
    /**
     * The message goes to a new SnackBarUtil bound to the root ConstraintLayout. Each call
     * replaces the instance kept in snackBarUtil.
     */
    private void displaySnackBarUtil(String message) {
        snackBarUtil = new SnackBarUtil(getActivity(), constraintlayout, message);
    }
    /**
     * When the stored user type is exactly "USER", the product radio is hidden and service is
     * forced. Any other type shows the product radio and unchecks service. Checking service fires
     * onRadioButtonCheckChanged, which clears selections and sends the service title to
     * titleListener; unchecking fires it with checked false, which it ignores.
     */
    public void CheckForPremiumUser() {
        if (prefManager.getUserType().equals("USER")) {
            selectedProdService = "ServiceSelected";
            prefManager.setProductservice("ServiceSelected");
            radioButtonProduct.setVisibility(View.GONE);
            radioButtonService.setChecked(true);
        } else {
            selectedProdService = "ProductSelected";
            prefManager.setProductservice("ProductSelected");
            radioButtonProduct.setVisibility(View.VISIBLE);
            radioButtonService.setChecked(false);
        }
    }

    @OnCheckedChanged({R.id.radioButtonProduct, R.id.radioButtonService})
    public void onRadioButtonCheckChanged(CompoundButton button, boolean checked) {
        // Unchecking events arrive with checked false and are skipped, so only the newly checked
        // button's branch runs.
        if (checked) {
            switch (button.getId()) {
                case R.id.radioButtonProduct:
                    selectedProdService = "ProductSelected";
                    prefManager.setProductservice("ProductSelected");

                    // Clearing both pairs and both inputs on every switch means a category from
                    // one mode can never be submitted under the other.
                    selectedCategory = null;
                    selectedSubCategory = null;

                    selectedServiceCategory = null;
                    selectedServiceSubCategory = null;
                    categoryInput.getText().clear();
                    subCategoryInput.getText().clear();
                    titleListener.onTitleChanged(getString(R.string.add_product2));
                    break;
                case R.id.radioButtonService:
                    selectedProdService = "ServiceSelected";
                    prefManager.setProductservice("ServiceSelected");

                    selectedCategory = null;
                    selectedSubCategory = null;

                    selectedServiceCategory = null;
                    selectedServiceSubCategory = null;

                    categoryInput.getText().clear();
                    subCategoryInput.getText().clear();
                    titleListener.onTitleChanged(getString(R.string.add_service2));
                    break;
            }
        }
    }

    @OnClick(R.id.category_input)
    public void categoryClicked() {
        // The currently selected category ID is passed to the dialog, or null when nothing is
        // chosen yet. The fragment itself is the result listener.
        if(selectedProdService.equals("ProductSelected")) {
            ProductCategoryListDialog productCategoryListDialog = new ProductCategoryListDialog(getActivity(), this, selectedCategory!=null ? selectedCategory.getCategoryID() : null);
            productCategoryListDialog.show();
            productCategoryListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else if(selectedProdService.equals("ServiceSelected")) {
            ServiceCategoryListDialog serviceCategoryListDialog = new ServiceCategoryListDialog(getActivity(), this, selectedServiceCategory!=null ? selectedServiceCategory.getCategoryID() : null);
            serviceCategoryListDialog.show();
            serviceCategoryListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @OnClick(R.id.product_sub_category_input)
    public void subCategoryClicked() {
        // The guard passes if either kind of category is set. Each branch then reads its own
        // mode's category, which relies on the other mode's pair having been nulled.
        if(selectedCategory == null && selectedServiceCategory == null) {
            displaySnackBarUtil(getActivity().getResources().getString(R.string.please_select_category));
        } else {
            if(selectedProdService.equals("ProductSelected")) {
                // Passes the current sub-category ID (or null) along with the parent category's
                // ID. Results come back through onSubCategorySelect.
                ProductSubCategoryListDialog productSubCategoryListDialog = new ProductSubCategoryListDialog(getActivity(), this::onSubCategorySelect, selectedSubCategory!=null ? selectedSubCategory.getSubCategoryID() : null, selectedCategory.getCategoryID());
                productSubCategoryListDialog.show();
                productSubCategoryListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } else if(selectedProdService.equals("ServiceSelected")) {
                ServiceSubCategoryListDialog serviceSubCategoryListDialog = new ServiceSubCategoryListDialog(getActivity(), this::onServiceSubCategorySelect, selectedServiceSubCategory!=null ? selectedServiceSubCategory.getSubCategoryID() : null, selectedServiceCategory.getCategoryID());
                serviceSubCategoryListDialog.show();
                serviceSubCategoryListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public void onAddProdSelect(AddProductService addProductService) {
        selectedProdOrService = addProductService;
    }

    @Override
    public void onCategorySelect(Category category) {
        // Replacing the category empties the sub-category text and selection, so a sub-category
        // chosen under the previous category cannot be submitted with the new one.
        selectedCategory = category;
        categoryInput.setText(category.getCategoryName());
        subCategoryInput.setText("");
        selectedSubCategory = null;
        // The "after enter" color marks the field as filled; the sub-category callbacks use the
        // same color.
        categoryInput.setTextColor(getResources().getColor(R.color.edittext_after_enter));
    }

    @Override
    public void onServiceCategorySelect(ServiceCategory serviceCategory) {
        selectedServiceCategory = serviceCategory;
        categoryInput.setText(serviceCategory.getCategoryName());
        subCategoryInput.setText("");
        selectedServiceSubCategory = null;
        categoryInput.setTextColor(getResources().getColor(R.color.edittext_after_enter));
    }

    @Override
    public void onSubCategorySelect(SubCategory subCategory) {
            // Choosing a sub-category leaves the category untouched, so the category must already
            // be set.
            selectedSubCategory = subCategory;
            subCategoryInput.setText(subCategory.getSubCategoryName());
            subCategoryInput.setTextColor(getResources().getColor(R.color.edittext_after_enter));
    }

    @Override
    public void onServiceSubCategorySelect(ServiceSubCategory serviceSubCategory) {
        selectedServiceSubCategory = serviceSubCategory;
        subCategoryInput.setText(serviceSubCategory.getSubCategoryName());
        subCategoryInput.setTextColor(getResources().getColor(R.color.edittext_after_enter));
    }

    AddProductService selectedProdOrService = null;
    /**
     * Bound by the view binding to the next button; it validates the current mode's pair before
     * handing off.
     */
    @OnClick(R.id.next_btn)
    public void nextBtnClicked() {
        // Example: in product mode with a category set but no sub-category, the snackbar appears
        // and nothing is sent. With both set, openProductDescFragment receives category ID,
        // sub-category ID, category name and sub-category name, in that order. The service path
        // calls the same host method.
        if(selectedProdService.equals("ProductSelected")) {
            if(selectedCategory != null && selectedSubCategory != null) {
                listener.openProductDescFragment(selectedCategory.getCategoryID(), selectedSubCategory.getSubCategoryID(), selectedCategory.getCategoryName(), selectedSubCategory.getSubCategoryName());
            } else {
                displaySnackBarUtil(getActivity().getResources().getString(R.string.please_select_category));
            }
        } else {
            if(selectedServiceCategory != null && selectedServiceSubCategory != null) {
                listener.openProductDescFragment(selectedServiceCategory.getCategoryID(), selectedServiceSubCategory.getSubCategoryID(), selectedServiceCategory.getCategoryName(), selectedServiceSubCategory.getSubCategoryName());
            } else {
                displaySnackBarUtil(getActivity().getResources().getString(R.string.please_select_category));
            }
        }
    }
}
