/*
 * Pages through one company's product list and exposes the products received so far as one
 * LiveData list, alongside a loading status and an error message. init requests page 0, and
 * fetchNextPage asks for each later page unless the counter is -1 or that page's request is still
 * out, tracked in requestedPage. postedProductResponseCallback appends each non-empty page and
 * advances the counter, stops paging on an empty page by setting -1, and on failure clears
 * requestedPage so the page can be retried. companyID has to be set before init, which fetches
 * immediately.
 */
package com.alranix.citizenchat.viewmodels;

import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Product;
import com.alranix.citizenchat.network.ProductListResponseCallback;
import com.alranix.citizenchat.repository.PostedProductRepository;

import java.util.ArrayList;
import java.util.List;

public class ProductViewModel extends ViewModel {
    private MutableLiveData<List<Product>> postedProductList;
    private MutableLiveData<Integer> pagination_number;
    private MutableLiveData<STATUS> loadingStatus;

    /**
     * Accumulates products from every page; the same instance is posted on each success, until
     * resetData replaces it.
     */
    private ArrayList<Product> data = new ArrayList<>();

    private String companyID;
    private Product selectedProduct = null;
    private int selectedPosition = 0;

    private String errorMessage = "";

    // Page number of the request last sent; null once a request has failed.
    private volatile Integer requestedPage = null;

    private PrefManager prefManager;
    private PostedProductRepository postedProductRepository;

    public void init() {
        // Returns on repeat calls, keeping the existing LiveData objects and avoiding a second
        // request for page 0.
        if (this.postedProductList != null) {
            return;
        }

        postedProductRepository = PostedProductRepository.getInstance();
        prefManager = PrefManager.getInstance();
        postedProductList = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        loadingStatus.setValue(STATUS.LOADING);

        pagination_number.setValue(0);
        fetchDefaultProductList();
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public MutableLiveData<ProductViewModel.STATUS> getLoadingStatus() {
        return this.loadingStatus;
    }

    public MutableLiveData<List<Product>> getUsersList() {
        return postedProductList;
    }

    public MutableLiveData<List<Product>> getproductsList() {
        return postedProductList;
    }


    public int getPaginationNumber() {
        // Throws if called before init, since the counter is only created there.
        return this.pagination_number.getValue();
    }

    public void resetData() {
        pagination_number.setValue(0);
        // The counter returns to 0 but requestedPage keeps its value; fetchDefaultProductList
        // re-requests page 0 regardless, because it assigns requestedPage rather than comparing
        // it.
        data = new ArrayList<>();
        loadingStatus.setValue(STATUS.LOADING);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setSelectedProduct(int pos, Product selectedProduct) {
        this.selectedProduct = selectedProduct;
        this.selectedPosition = pos;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    // A pagination number of -1 marks that no further pages exist
    private boolean isNextPageAvailable() {
        Log.e("Pagination: ", "" + String.valueOf(pagination_number.getValue()));
        // Integer compared with an int literal is unboxed, so this compares values, not
        // references.
        if (pagination_number.getValue() == -1) {
            return false;
        } else {
            return true;
        }
    }

    public void fetchNextPage() {
        if (!isNextPageAvailable()) {
            return;
        }
        Integer page = pagination_number.getValue();
        // After a failure requestedPage is null and never matches, so the failed page is requested
        // again. Counter 1 with requestedPage 1 returns; counter 2 with requestedPage 1 sends page
        // 2.
        if (page.equals(requestedPage)) {
            return;
        }
        requestedPage = page;

        postedProductRepository.getListOfOffers(getDefaultPostedProductInput(), postedProductResponseCallback);
    }

    public void fetchDefaultProductList() {
        // Marks the page as in flight so a matching fetchNextPage before the answer is dropped.
        requestedPage = pagination_number.getValue();
        postedProductRepository.getListOfOffers(getDefaultPostedProductInput(), postedProductResponseCallback);
    }

    private String getDefaultPostedProductInput() {
        Uri.Builder builder = Uri.parse("https://backend.example/api/cc-job/productList").buildUpon();
        // For companyID "c1" at page 0 the query is companyID=c1&paginationNumber=0.
        builder.appendQueryParameter("companyID", companyID);
        builder.appendQueryParameter("paginationNumber", pagination_number.getValue().toString());
        return builder.toString();
    }

    ProductListResponseCallback postedProductResponseCallback = new ProductListResponseCallback() {
        @Override
        public void onSuccess(List<Product> products, String nullDataMsg) {
            if (products.size() == 0) {
                // The empty list still reaches observers when the very first page is empty; the -1
                // below ends paging.
                if (pagination_number.getValue() == 0) {
                    postedProductList.postValue(data);
                }

                setErrorMessage(nullDataMsg);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);

            } else {
                data.addAll(products);

                loadingStatus.postValue(STATUS.LOADED);
                // The increment reaches getValue only after the main thread applies the post; in
                // between, fetchNextPage sees the old page still equal to requestedPage and
                // returns.
                pagination_number.postValue(pagination_number.getValue() + 1);
                postedProductList.postValue(data);
            }
        }

        @Override
        public void onFailure(Exception e) {
            // Clearing requestedPage and leaving the counter as is lets the next fetchNextPage
            // retry this page. A null exception message becomes an empty string.
            requestedPage = null;
            if (pagination_number.getValue() == 0) {
                postedProductList.postValue(data);
            }
            setErrorMessage(e.getMessage() != null ? e.getMessage() : "");
            loadingStatus.postValue(STATUS.NODATA);
        }
    };

    public enum STATUS {LOADING, LOADED, NODATA}
}
