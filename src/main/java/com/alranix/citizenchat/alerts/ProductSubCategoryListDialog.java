/*
 * Lists the subcategories of one category in a searchable dialog and reports the one picked to a
 * ProductSubCategoryListener. It reuses the product_category_list_dialog layout and sets the title
 * and hint to select_subcategory. onCreate binds the views and requests the subcategories, with
 * categoryID put into the URL's query. The result fills a new adapter, and the entry whose ID
 * equals previousSelected is marked. Typing filters that adapter. A tap comes back through
 * onSubCategorySelect, which calls the listener and dismisses the dialog.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.ProductSubCategoryNameAdapter;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.interfaces.ProductSubCategoryListener;
import com.alranix.citizenchat.models.SubCategory;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.SubCategoryListResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.ContextUtils;

public class ProductSubCategoryListDialog extends Dialog implements
        ProductSubCategoryNameAdapter.SubCategorySelectionListener {

    @BindView(R.id.country_recyclerview)
    RecyclerView countryRecyclerView;
    @BindView(R.id.search_input)
    EditText countrySearchInput;

    @BindView(R.id.loader_group)
    Group loaderGroup;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.lodingtext_tv)
    TextView lodingtext_tv;
    @BindView(R.id.country_next_btn)
    Button nextbtn;
    @BindView(R.id.clearicon)
    ImageView clearedittext;
    /**
     * An Activity, because the success callback switches to its UI thread with runOnUiThread.
     */
    public Activity context;
    ProductSubCategoryNameAdapter subCategoryNameAdapter;
    /**
     * Despite its name, this field holds the subcategory listener and is called only from
     * onSubCategorySelect.
     */
    ProductSubCategoryListener productCategoryListener;

    /**
     * Holds SubCategory items, even though the field is named for categories; it is emptied on
     * each populate.
     */
    ArrayList<SubCategory> categoryList = new ArrayList<>();
    boolean isSubCategorySelected = false;
    SubCategory selectedSubCategory = null;
    PrefManager prefManager;
    /**
     * previousSelected is a subcategory ID to mark as chosen and may be null. categoryID selects
     * the parent category to fetch.
     */
    String previousSelected, categoryID;


    /**
     * Nothing is fetched here; the request waits until onCreate, when the views exist.
     */
    public ProductSubCategoryListDialog(Activity context,
                                        ProductSubCategoryListener productCategoryListener,
                                        String previousSelected, String categoryID) {
        super(context);
        this.context = context;
        this.previousSelected = previousSelected;
        this.productCategoryListener = productCategoryListener;
        this.categoryID = categoryID;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This is the same layout as the category dialog, so its view IDs and bindings match that
        // dialog's.
        setContentView(R.layout.product_category_list_dialog);
        ButterKnife.bind(this);
        prefManager = PrefManager.getInstance();

        categoryList = new ArrayList<>();
        Drawable mDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_search_gray);
        countrySearchInput.setCompoundDrawablesRelativeWithIntrinsicBounds(mDrawable, null, null, null);
        setupUI(findViewById(R.id.countydialog));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The request runs before the title is set; its callbacks arrive later and touch only
        // bound views.
        getSubCategoryList();

        TextView titleText = (TextView) findViewById(R.id.title);
        // The title and hint are replaced, because the shared layout is reused for a different
        // selection.
        titleText.setText(context.getResources().getString(R.string.select_subcategory));

        EditText serchInputEt = (EditText) findViewById(R.id.search_input);
        serchInputEt.setHint(context.getResources().getString(R.string.select_subcategory));



    }

    // Hides the soft keyboard when any non-text view in the tree is touched.
    public void setupUI(View view) {
        // The search field is excluded so that focusing it does not hide the keyboard straight
        // away.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Returning false lets the touch continue to the view's own handling.
                    return false;
                }

            });
        }
        // Walks the whole subtree, attaching a listener to each non-text view.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }

        }
    }

    public void getSubCategoryList() {
        // categoryID is concatenated as-is. For example, "12" gives
        // "...subCategoryList?categoryID=12", and a null ID becomes the text "null" in the query.
        String subCategoryUrl = "https://backend.example/api/cc-job/subCategoryList?categoryID=" + categoryID;
        ApiService.getInstance().getProductSubCategories(subCategoryUrl,
                new SubCategoryListResponseCallback() {
                    @Override
                    public void onSuccess(List<SubCategory> result, String message) {
                        // The views are switched on the activity's UI thread, and only then is the
                        // list filled.
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loaderGroup.setVisibility(View.GONE);
                                spinKitView.setVisibility(View.GONE);
                                lodingtext_tv.setVisibility(View.GONE);
                                spinKitView.clearAnimation();
                                countryRecyclerView.setVisibility(View.VISIBLE);
                                nextbtn.setVisibility(View.VISIBLE);
                                populatecategoryList(result);
                            }
                        });

                    }

                    @Override
                    public void onFailure(Exception e) {
                        // On failure the loader is hidden and the exception message is toasted;
                        // the list and the next button stay in their layout state.
                        loaderGroup.setVisibility(View.GONE);
                        spinKitView.setVisibility(View.GONE);
                        lodingtext_tv.setVisibility(View.GONE);
                        spinKitView.clearAnimation();
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Rebuilds the list and a fresh adapter on every call; an empty result gives an empty list.
     * Items are matched on getSubCategoryID, which the adapter also receives for the match.
     * With several matches, the last becomes selectedSubCategory.
     */
    private void populatecategoryList(List<SubCategory> subCategories) {
        // Does nothing if the dialog has no context.
        if (getContext() != null) {
            categoryList.clear();
            for (int i = 0; i < subCategories.size(); i++) {
                SubCategory subCategory = subCategories.get(i);
                if (previousSelected != null) {
                    if (previousSelected.equals(subCategory.getSubCategoryID())) {
                        isSubCategorySelected = true;
                        subCategory.setSelected(true);
                        selectedSubCategory = subCategory;
                    }
                }
                categoryList.add(subCategory);

            }
            subCategoryNameAdapter = new ProductSubCategoryNameAdapter(categoryList, context, this,
                    selectedSubCategory != null ? selectedSubCategory.getSubCategoryID() : null);
            // The layout manager uses the application context obtained through ContextUtils.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(ContextUtils.getApplicationContext());
            countryRecyclerView.setLayoutManager(mLayoutManager);
            countryRecyclerView.setItemAnimator(new DefaultItemAnimator());
            countryRecyclerView.setAdapter(subCategoryNameAdapter);
        }

    }


    @Override
    public void onSubCategorySelect(SubCategory subCategory, int pos) {
        isSubCategorySelected = true;
        subCategoryNameAdapter.notifyDataSetChanged();
        selectedSubCategory = subCategory;
        productCategoryListener.onSubCategorySelect(selectedSubCategory);
        dismiss();
    }

    @OnClick(R.id.country_next_btn)
    public void nextBtnClicked() {
        if (isSubCategorySelected) {

        } else {

        }
    }


    @OnClick(R.id.clearicon)
    public void cleared() {
        // Emptying the field triggers onTextChanged, which removes the filter and hides the clear
        // icon.
        countrySearchInput.getText().clear();
    }

    @OnTextChanged(R.id.search_input)
    public void onTextChanged() {
        if (subCategoryNameAdapter != null) {
            subCategoryNameAdapter.filter(countrySearchInput.getText().toString());
        }

        // The clear icon is visible only while the search field is non-empty.
        if (countrySearchInput.length() > 0) {
            clearedittext.setVisibility(View.VISIBLE);
        } else {
            clearedittext.setVisibility(View.GONE);
        }
    }


    public void logout() {


    }
}
