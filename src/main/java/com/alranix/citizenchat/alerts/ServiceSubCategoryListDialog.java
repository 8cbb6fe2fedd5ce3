/*
 * Fetches the sub-categories of one category from the backend, shows them in a searchable list,
 * and reports the row the user taps to the listener given at construction. onCreate binds the
 * views, makes taps outside text fields hide the keyboard, and starts the request. On success the
 * loader views are hidden and populatecategoryList builds the adapter, marking the item whose ID
 * equals previousSelected. Typing filters that adapter once it exists. A tapped row comes back
 * through onServiceSubCategorySelect, which forwards the choice and closes the dialog.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import com.alranix.citizenchat.adapters.ServiceSubCategoryNameAdapter;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.interfaces.ServiceSubCategoryListener;
import com.alranix.citizenchat.models.ServiceSubCategory;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.ServiceSubCategoryListResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.ContextUtils;

/**
 * Implements the adapter's selection listener so the adapter can hand each tapped row back to this
 * dialog.
 */
public class ServiceSubCategoryListDialog extends Dialog implements ServiceSubCategoryNameAdapter.ServiceSubCategorySelectionListener {
    /**
     * Kept as an Activity rather than a plain Context because the success callback needs
     * runOnUiThread to touch views.
     */
    public Activity context;
    @BindView(R.id.country_recyclerview)
    RecyclerView countryRecyclerView;
    @BindView(R.id.search_input)
    EditText countrySearchInput;
    ServiceSubCategoryNameAdapter subCategoryNameAdapter;
    PrefManager prefManager;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.loader_group)
    Group loaderGroup;
    @BindView(R.id.lodingtext_tv)
    TextView lodingtext_tv;
    /**
     * The same list instance is handed to the adapter, so clearing and refilling it in
     * populatecategoryList changes what the adapter holds.
     */
    ArrayList<ServiceSubCategory> categoryList = new ArrayList<>();
    /**
     * Becomes true when a fetched item matches previousSelected or when a row is tapped; only
     * nextBtnClicked reads it.
     */
    boolean isSubCategorySelected = false;
    @BindView(R.id.country_next_btn)
    Button nextbtn;
    @BindView(R.id.clearicon)
    ImageView clearedittext;
    ServiceSubCategory selectedServiceSubCategory = null;
    ServiceSubCategoryListener productCategoryListener;
    /**
     * previousSelected is compared with each item's getSubCategoryID to preselect a row;
     * categoryID is appended to the request's query string.
     */
    String previousSelected, categoryID;


    public ServiceSubCategoryListDialog(Activity context, ServiceSubCategoryListener productCategoryListener, String previousSelected, String categoryID) {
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
        setContentView(R.layout.product_category_list_dialog);
        // Binding has to follow setContentView, because the @BindView fields can only be found
        // once the layout is inflated and stay null until then.
        ButterKnife.bind(this);
        prefManager = PrefManager.getInstance();
        categoryList = new ArrayList<>();
        countrySearchInput.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(context,R.drawable.ic_search_gray), null, null, null);
        // Starts from the dialog's root view, so every non-text view in the layout ends up hiding
        // the keyboard when touched.
        setupUI(findViewById(R.id.countydialog));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getSubCategoryList();
        TextView titleTV = findViewById(R.id.title);
        titleTV.setText(context.getResources().getString(R.string.select_subcategory));
        EditText titleSearchET = findViewById(R.id.search_input);
        titleSearchET.setHint(context.getResources().getString(R.string.select_subcategory));
    }

    /**
     * Walks the view tree recursively and gives each view that is not an EditText a touch listener
     * that hides the soft keyboard. ViewGroups get the listener and are also descended into. For a
     * root layout holding a RecyclerView and the search EditText, the root and the RecyclerView
     * hide the keyboard on touch, while the EditText keeps its default behaviour so tapping it can
     * still open the keyboard. A view has only one OnTouchListener, so this replaces any listener
     * set earlier.
     */
    public void setupUI(View view) {

        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {

                    InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    mgr.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    // Returning false leaves the touch unconsumed, so scrolling and clicks on the
                    // touched view still work.
                    return false;
                }
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    public void logout() {

    }


    /**
     * Sends a GET request for the given categoryID. The success callback posts its work to the UI
     * thread with runOnUiThread before touching any views.
     */
    public void getSubCategoryList() {
        ApiService.getInstance().getRequest("https://backend.example/api/cc-job/subCategoryListService?categoryID=" + categoryID, new ServiceSubCategoryListResponseCallback() {
            @Override
            public void onSuccess(List<ServiceSubCategory> categoryList, String msg) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loaderGroup.setVisibility(View.GONE);
                        spinKitView.setVisibility(View.GONE);
                        lodingtext_tv.setVisibility(View.GONE);
                        spinKitView.clearAnimation();
                        // The list and the next button are made visible only on success and stay
                        // hidden after a failure.
                        countryRecyclerView.setVisibility(View.VISIBLE);
                        nextbtn.setVisibility(View.VISIBLE);
                        populatecategoryList(categoryList);
                    }
                });
            }

            @Override
            public void onFailure(Exception e) {
                loaderGroup.setVisibility(View.GONE);
                spinKitView.setVisibility(View.GONE);
                lodingtext_tv.setVisibility(View.GONE);
                spinKitView.clearAnimation();
                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Copies the fetched items into categoryList and marks the one whose ID equals
     * previousSelected. For example, with previousSelected "12" and item IDs "10", "12", "15",
     * only the second is setSelected(true) and stored as selectedServiceSubCategory, and the
     * adapter receives "12". If nothing matches or previousSelected is null, the adapter receives
     * null. If several items share the ID, the last one becomes selectedServiceSubCategory.
     */
    private void populatecategoryList(List<ServiceSubCategory> categoryListtemp) {
        if(getContext()!=null) {
            // Clearing first keeps a repeated call from appending duplicate rows.
            categoryList.clear();
            for (int i = 0; i < categoryListtemp.size(); i++) {
                ServiceSubCategory subCategory = categoryListtemp.get(i);
                if (previousSelected != null && previousSelected.equals(subCategory.getSubCategoryID())) {
                    isSubCategorySelected = true;
                    subCategory.setSelected(true);
                    selectedServiceSubCategory = subCategory;
                }
                categoryList.add(subCategory);
            }
            subCategoryNameAdapter = new ServiceSubCategoryNameAdapter(categoryList, context, this, selectedServiceSubCategory != null ? selectedServiceSubCategory.getSubCategoryID() : null);
            // The layout manager is built with the application context taken from ContextUtils,
            // not with the dialog's own context.
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(ContextUtils.getApplicationContext());
            countryRecyclerView.setLayoutManager(mLayoutManager);
            countryRecyclerView.setItemAnimator(new DefaultItemAnimator());
            countryRecyclerView.setAdapter(subCategoryNameAdapter);
        }
    }

    /**
     * Records the tapped item, refreshes the adapter, passes the item to the outer listener, and
     * only then dismisses the dialog.
     */
    @Override
    public void onServiceSubCategorySelect(ServiceSubCategory serviceSubCategory, int position) {
        isSubCategorySelected = true;
        subCategoryNameAdapter.notifyDataSetChanged();
        selectedServiceSubCategory = serviceSubCategory;
        productCategoryListener.onServiceSubCategorySelect(selectedServiceSubCategory);
        dismiss();
    }

    @OnClick(R.id.country_next_btn)
    public void nextBtnClicked() {
        if (isSubCategorySelected) {

        }
    }

    /**
     * Clearing the text fires the text watcher, so onTextChanged runs with an empty query, which
     * resets the filter and hides the clear icon.
     */
    @OnClick(R.id.clearicon)
    public void cleared() {
        countrySearchInput.getText().clear();
    }


    /**
     * Runs on every edit of the search box. Filtering is skipped until the adapter exists, which
     * happens only after a successful fetch. The clear icon shows only while the box holds at
     * least one character.
     */
    @OnTextChanged(R.id.search_input)
    public void onTextChanged() {
        if (subCategoryNameAdapter != null) {
            subCategoryNameAdapter.filter(countrySearchInput.getText().toString());
        }
        if (countrySearchInput.length() > 0) {
            clearedittext.setVisibility(View.VISIBLE);
        } else {
            clearedittext.setVisibility(View.GONE);
        }
    }
}
