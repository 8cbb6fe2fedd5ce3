/*
 * Shows a dialog listing products for the company id stored in preferences, fetched through
 * ApiService, and lets the user choose one. onCreate binds the views and starts the fetch. On
 * success, the UI switches from loader to list on the activity's UI thread, and
 * populateproductList builds the adapter, preselecting the product whose id equals the
 * constructor's selected string. An empty-list message appears when nothing comes back. Taps
 * arrive in onProductSelect, and the select button then reports the choice to both supplied
 * listeners before dismissing.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.ProductOfferAdapter;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Product;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.ProductListResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.ContextUtils;

/**
 * Implements the adapter's selection callback itself and forwards the choice to the caller's
 * listener only when the select button is pressed.
 */
public class TagProductOfferDialog extends Dialog implements ProductOfferAdapter.ProductSelectionListener{

    public Activity context;
    @BindView(R.id.products_recyclerview)
    RecyclerView productsrecyclerview;
    @BindView(R.id.btn_select)
    Button selectbtn;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.loader_group)
    Group loaderGroup;
    @BindView(R.id.lodingtext_tv)
    TextView lodingtext_tv;
    @BindView(R.id.empty_search)
    TextView empty_search;
    /**
     * Cleared and refilled on each successful fetch; the adapter is built on this same list
     * object.
     */
    ArrayList<Product> productList = new ArrayList<>();
    String previousSelected;
    PrefManager prefManager;
    Product selectedProduct = null;
    boolean isProductSelected = false;
    OnButtonNextClickedInterface onButtonNextClickedInterface;
    ProductOfferAdapter.ProductSelectionListener  productSelectionListener;
    int index = 0;
    ProductOfferAdapter productOfferAdapter;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * selected is a product id to preselect; productSelectionListener and
     * onButtonNextClickedInterface are both called from selectbtnClicked.
     */
    public TagProductOfferDialog(Activity context,ProductOfferAdapter.ProductSelectionListener productSelectionListener, String selected, OnButtonNextClickedInterface onButtonNextClickedInterface) {
        super(context);
        this.context = context;
        this.previousSelected = selected;
        this.productSelectionListener = productSelectionListener;
        this.onButtonNextClickedInterface = onButtonNextClickedInterface;
    }

    @Override
    public void onProductSelect(Product selectedProduct, int index) {
        isProductSelected = true;
        productOfferAdapter.notifyDataSetChanged();
        this.selectedProduct = selectedProduct;
    }

    public interface OnButtonNextClickedInterface{
        public void  onButtonNextClicked(String productID, String productName);
    }

    /**
     * Called after the adapter is attached: an empty productList shows the empty_productlist text
     * in place of rows.
     */
    public void checkEmptyList() {
        if (productList.size() == 0){
            empty_search.setVisibility(View.VISIBLE);
            empty_search.setText(R.string.empty_productlist);
        }
        else {
            empty_search.setVisibility(View.GONE);
        }
    }
    @OnClick(R.id.btn_select)
    public void selectbtnClicked() {
        if (isProductSelected){
            productSelectionListener.onProductSelect(selectedProduct, index);
            onButtonNextClickedInterface.onButtonNextClicked(selectedProduct.getProductID(), selectedProduct.getProductName());
            dismiss();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which adds the window's content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tag_product_offer);
        ButterKnife.bind(this);
        prefManager = PrefManager.getInstance();
        // Only the subtree under con_header gets the keyboard-hiding touch listeners.
        setupUI(findViewById(R.id.con_header));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // prefManager is assigned above because getDefaultProductList reads the company id when
        // the request URL is built here.
        getproductsList();

    }

    /**
     * Depth-first walk: every view that is not an EditText gets a listener that hides the keyboard
     * and returns false, so the touch still reaches the view's own handlers.
     */
    public void setupUI(View view) {
        //Set up touch listener for non-text box views to hide keyboard.
        if(!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return false;
                }

            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }

    public void getproductsList() {
        ApiService.getInstance().getallProductsList(getDefaultProductList(), new ProductListResponseCallback() {
            @Override
            public void onSuccess(List<Product> productArrayList, String message) {
                // View updates are posted to the activity's UI thread before any view is touched.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run()
                    {
                        loaderGroup.setVisibility(View.GONE);
                        spinKitView.setVisibility(View.GONE);
                        lodingtext_tv.setVisibility(View.GONE);
                        spinKitView.clearAnimation();
                        productsrecyclerview.setVisibility(View.VISIBLE);
                        selectbtn.setVisibility(View.VISIBLE);
                        populateproductList(productArrayList);
                    }
                });

            }

            @Override
            public void onFailure(Exception exception) {
                // On failure, the loader is hidden and the exception's message is toasted; the
                // list and select button stay hidden.
                loaderGroup.setVisibility(View.GONE);
                spinKitView.setVisibility(View.GONE);
                lodingtext_tv.setVisibility(View.GONE);
                spinKitView.clearAnimation();
                Toast.makeText(getContext(), exception.getMessage(), Toast.LENGTH_LONG).show();

            }
        });
    }

    private void populateproductList(List<Product> list) {
        // Marks the product whose id matches previousSelected. With selected "P2" and products P1
        // and P2, P2 is flagged, selectedProduct is set and the adapter receives "P2"; with no
        // match the adapter gets null.
        if (getContext() != null ) {
                    productList.clear();
                     for (int i = 0; i < list.size(); i++) {
                        Product product = list.get(i);
                        if (previousSelected != null && previousSelected.equals(product.getProductID())){
                            isProductSelected = true;
                            product.setSelected(true);
                            selectedProduct = product;
                        }
                        productList.add(product);
                    }
                     productOfferAdapter = new ProductOfferAdapter(productList,context, this, selectedProduct != null ? selectedProduct.getProductID() : null);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(ContextUtils.getApplicationContext());
                    productsrecyclerview.setLayoutManager(mLayoutManager);
                    productsrecyclerview.setItemAnimator(new DefaultItemAnimator());
                    productsrecyclerview.setAdapter(productOfferAdapter);
                    // Runs after the adapter is set, so an empty response leaves an empty list
                    // with the message shown.
                    checkEmptyList();
                }
        }

    private String getDefaultProductList() {
        // Appends the company id as a query parameter; Uri.Builder percent-encodes it, so a space
        // becomes %20.
        Uri parse = Uri.parse("https://backend.example/api/cc-job/allProducts");
        Uri.Builder uri = parse.buildUpon();
        uri.appendQueryParameter("companyID", prefManager.getCompanyId());
        return uri.toString();
    }
}
