/*
 * Fetches service categories, shows them in a searchable list and reports the one the user taps.
 * onCreate binds the views, starts the request through ApiService and sets the title and hint. On
 * success the loader hides, and populatecategoryList builds a new adapter and marks the category
 * whose ID matches previousSelected. Typing filters the list through that adapter, and a tap calls
 * the listener and dismisses. Until the reply arrives categoryNameAdapter is null, which
 * onTextChanged checks for.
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
import com.alranix.citizenchat.adapters.ServiceCategoryNameAdapter;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.interfaces.ServiceCategoryListener;
import com.alranix.citizenchat.models.ServiceCategory;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.ServiceListResponseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists service categories from the server, filters them by search text, and hands the tapped one
 * to the ServiceCategoryListener before closing. The service twin of ProductCategoryListDialog.
 */
public class ServiceCategoryListDialog extends Dialog implements
        ServiceCategoryNameAdapter.ServiceCategorySelectionListener {

    /**
     * Receives the category list; its layout manager and adapter are set only after the list
     * loads.
     */
    @BindView(R.id.country_recyclerview)
    RecyclerView countryRecyclerView;
    @BindView(R.id.search_input)
    EditText countrySearchInput;

    /**
     * The loader views are hidden together once the request finishes, whether it succeeds or
     * fails.
     */
    @BindView(R.id.loader_group)
    Group loaderGroup;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.lodingtext_tv)
    TextView lodingtext_tv;
    /**
     * Shown only after a successful load.
     */
    @BindView(R.id.country_next_btn)
    Button nextbtn;
    /**
     * The clear-text icon; its visibility follows whether the search box has text.
     */
    @BindView(R.id.clearicon)
    ImageView clearedittext;
    public Activity context;
    /**
     * Null until the first successful response, and recreated on each populate.
     */
    ServiceCategoryNameAdapter categoryNameAdapter;
    /**
     * Called from onServiceCategorySelect just before the dialog is dismissed.
     */
    ServiceCategoryListener serviceCategoryListener;

    /**
     * Replaced with a fresh list in onCreate, then cleared and refilled on each load; the adapter
     * is given this same list.
     */
    ArrayList<ServiceCategory> categoryList = new ArrayList<>();
    /**
     * Set by a previousSelected match or by a tap, and never reset to false in this class.
     */
    boolean isCategorySelected = false;
    /**
     * The category that was matched or tapped; null if neither has happened.
     */
    ServiceCategory selectedCategory = null;

    PrefManager prefManager;
    String url, previousSelected;
    String prodOrServiceText;

    /**
     * previousSelected is a category ID matched when the list arrives; null preselects nothing.
     */
    public ServiceCategoryListDialog(Activity context,
                                     ServiceCategoryListener serviceCategoryListener,
                                     String previousSelected) {
        super(context);
        this.context = context;
        this.previousSelected = previousSelected;
        this.serviceCategoryListener = serviceCategoryListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, which adds the window content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.product_category_list_dialog);
        // Bound fields stay null until this call, so nothing above may touch them.
        ButterKnife.bind(this);
        prefManager = PrefManager.getInstance();

        categoryList = new ArrayList<>();
        Drawable mDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_search_gray);
        // The search icon is drawn at the field's start edge, which is on the right in
        // right-to-left layouts.
        countrySearchInput.setCompoundDrawablesRelativeWithIntrinsicBounds(mDrawable, null, null, null);
        // Starts from the dialog root so every non-text view in the tree hides the keyboard on
        // touch.
        setupUI(findViewById(R.id.countydialog));
        // Keeps the keyboard hidden when the dialog opens, even though the search field can take
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The request is asynchronous. The loader stays up and the list and next button stay
        // hidden until a callback runs.
        getcategoryList();

        // This shares a layout with the sub-category dialog, so the title and hint are set here.
        TextView titleText = (TextView) findViewById(R.id.title);
        titleText.setText(context.getResources().getString(R.string.select_category));

        // This is the same view as countrySearchInput; only its hint changes here.
        EditText serchInputEt = (EditText) findViewById(R.id.search_input);
        serchInputEt.setHint(context.getResources().getString(R.string.select_category));


    }

    // Hides the soft keyboard when any non-text view in the tree is touched.
    public void setupUI(View view) {
        // The EditText itself gets no listener, so touching the search field can still bring up
        // the keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Returning false lets the touch continue to the view's own handling, such as
                    // clicks and scrolling.
                    return false;
                }

            });
        }
        // Recurses into children, so nested views get the same listener.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }

        }
    }

    public void getcategoryList() {
        // A new callback object is created on each call, and each success rebuilds the list from
        // scratch.
        ApiService.getInstance().getServiceCategories("https://backend.example/api/cc-job/getServiceCategory/v1",
                new ServiceListResponseCallback() {
                    @Override
                    public void onSuccess(List<ServiceCategory> result, String message) {
                        // View updates are posted to the activity's UI thread, which owns these
                        // views.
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
                        // On failure the loader is hidden and the exception message is shown. The
                        // list stays hidden.
                        loaderGroup.setVisibility(View.GONE);
                        spinKitView.setVisibility(View.GONE);
                        lodingtext_tv.setVisibility(View.GONE);
                        spinKitView.clearAnimation();
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Rebuilds the list and creates a fresh adapter on every call. An empty result gives an empty
     * list. If several items match previousSelected, all are flagged, but the last one becomes
     * selectedCategory.
     */
    private void populatecategoryList(List<ServiceCategory> categories) {
        // Skips the rebuild when the dialog has no context.
        if (getContext() != null) {
            categoryList.clear();
            for (int i = 0; i < categories.size(); i++) {
                ServiceCategory category = categories.get(i);
                // For example, with previousSelected "12" and IDs "7" and "12" in that order, the
                // second item becomes selectedCategory and "12" is passed to the adapter; a null
                // previousSelected passes null.
                if (previousSelected != null) {
                    if (previousSelected.equals(category.getCategoryID())) {
                        isCategorySelected = true;
                        selectedCategory = category;
                    }
                }
                categoryList.add(category);

            }
            // The adapter gets this dialog as its selection listener, so a row tap comes back to
            // onServiceCategorySelect.
            categoryNameAdapter = new ServiceCategoryNameAdapter(categoryList, context, this,
                    selectedCategory != null ? selectedCategory.getCategoryID() : null);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            // A new layout manager is set on each load, together with the new adapter.
            countryRecyclerView.setLayoutManager(mLayoutManager);
            countryRecyclerView.setItemAnimator(new DefaultItemAnimator());
            countryRecyclerView.setAdapter(categoryNameAdapter);
        }

    }


    /**
     * A tap both reports the choice and closes the dialog, so selection never goes through the
     * next button.
     */
    @Override
    public void onServiceCategorySelect(ServiceCategory category, int pos) {
        // The rows are refreshed and the listener receives the tapped category before the dialog
        // closes.
        isCategorySelected = true;
        categoryNameAdapter.notifyDataSetChanged();
        selectedCategory = category;
        serviceCategoryListener.onServiceCategorySelect(selectedCategory);
        dismiss();
    }

    @OnClick(R.id.country_next_btn)
    public void nextBtnClicked() {
        if (isCategorySelected) {

        } else {

        }
    }


    @OnClick(R.id.clearicon)
    public void cleared() {
        // Clearing the text fires onTextChanged, which resets the filter and hides this icon.
        countrySearchInput.getText().clear();
    }

    /**
     * Runs on every edit. Until the list loads the adapter is null, so filtering is skipped then.
     */
    @OnTextChanged(R.id.search_input)
    public void onTextChanged() {
        if (categoryNameAdapter != null) {
            // On each change the adapter is given the whole current text, not just the edit.
            categoryNameAdapter.filter(countrySearchInput.getText().toString());
        }

        // The clear icon is visible only while there is text to clear.
        if (countrySearchInput.length() > 0) {
            clearedittext.setVisibility(View.VISIBLE);
        } else {
            clearedittext.setVisibility(View.GONE);
        }
    }


    public void logout() {


    }
}
