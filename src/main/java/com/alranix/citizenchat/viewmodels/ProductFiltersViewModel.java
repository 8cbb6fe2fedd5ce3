/*
 * Pages through one company's product-filter results and exposes every page received so far as one
 * LiveData list, alongside a loading status and an error message. init requests page 0; later
 * pages come from fetchNextPage, which sends nothing when the page counter is -1 or when that page
 * already has a request out, tracked in requestedPage. The repository answers through
 * postedProductResponseCallback, which appends results and advances the counter, sets the counter
 * to -1 on an empty page, or clears requestedPage on failure so the same page can be asked for
 * again. companyID must be set before init, because init fetches at once.
 */
package com.alranix.citizenchat.viewmodels;

import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.ProductFilters;
import com.alranix.citizenchat.network.ProductFiltersResponseCallback;
import com.alranix.citizenchat.repository.PostedProductFiltersRepository;

import java.util.ArrayList;
import java.util.List;

public class ProductFiltersViewModel extends ViewModel {
    private MutableLiveData<List<ProductFilters>> postedProductList;
    private MutableLiveData<Integer> pagination_number;
    private MutableLiveData<STATUS> loadingStatus;

    /**
     * Holds every page received so far. The same list object is appended to and posted again, so
     * observers see it grow; only resetData swaps in a new one.
     */
    private ArrayList<ProductFilters> data = new ArrayList<>();

    private String companyID;
    private ProductFilters selectedProduct = null;
    private int selectedPosition = 0;

    private String errorMessage = "";

    // Page number of the request last sent; null once a request has failed.
    private volatile Integer requestedPage = null;

    private PrefManager prefManager;
    private PostedProductFiltersRepository postedProductRepository;

    public void init() {
        // A second call returns here, so observers keep the LiveData objects they already hold and
        // page 0 is not fetched twice.
        if (this.postedProductList != null) {
            return;
        }

        postedProductRepository = PostedProductFiltersRepository.getInstance();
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

    public MutableLiveData<ProductFiltersViewModel.STATUS> getLoadingStatus() {
        return this.loadingStatus;
    }

    public MutableLiveData<List<ProductFilters>> getUsersList() {
        return postedProductList;
    }

    public MutableLiveData<List<ProductFilters>> getproductsList() {
        return postedProductList;
    }


    public int getPaginationNumber() {
        // Unboxes the counter, so init must have run first; the value -1 means the last page has
        // been reached.
        return this.pagination_number.getValue();
    }

    public void resetData() {
        pagination_number.setValue(0);
        // requestedPage is left unchanged here; fetchDefaultProductList can still re-request page
        // 0 afterwards, because it sets requestedPage without checking it.
        data = new ArrayList<>();
        loadingStatus.setValue(STATUS.LOADING);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setSelectedProduct(int pos, ProductFilters selectedProduct) {
        this.selectedProduct = selectedProduct;
        this.selectedPosition = pos;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    // A pagination number of -1 marks that no further pages exist
    private boolean isNextPageAvailable() {
        Log.e("Pagination: ", "" + String.valueOf(pagination_number.getValue()));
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
        // A null requestedPage, left after a failure, never equals the page, so that page is sent
        // again. With the counter at 2 and requestedPage 2, the call returns; once a success posts
        // 3, page 3 is sent.
        if (page.equals(requestedPage)) {
            return;
        }
        requestedPage = page;

        postedProductRepository.getListOfOffers(getDefaultPostedProductInput(), postedProductResponseCallback);
    }

    public void fetchDefaultProductList() {
        // Recording the page here makes a fetchNextPage for the same page, made before the answer
        // arrives, return without sending.
        requestedPage = pagination_number.getValue();
        postedProductRepository.getListOfOffers(getDefaultPostedProductInput(), postedProductResponseCallback);
    }

    private String getDefaultPostedProductInput() {
        Uri.Builder builder = Uri.parse("https://backend.example/api/cc-job/companyGlobalFilterProducts").buildUpon();
        // With companyID "c1" and the counter at 2, the query becomes
        // companyID=c1&paginationNumber=2; the page number comes from the counter at the moment
        // the request is built.
        builder.appendQueryParameter("companyID", companyID);
        builder.appendQueryParameter("paginationNumber", pagination_number.getValue().toString());
        return builder.toString();
    }

    ProductFiltersResponseCallback postedProductResponseCallback = new ProductFiltersResponseCallback() {
        @Override
        public void onSuccess(List<ProductFilters> productFilters, String nullDataMsg) {
            if (productFilters.size() == 0) {
                // On an empty first page, the empty list is still posted so observers receive a
                // value. Setting the counter to -1 then makes every later fetchNextPage return
                // early.
                if (pagination_number.getValue() == 0) {
                    postedProductList.postValue(data);
                }

                setErrorMessage(nullDataMsg);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);

            } else {
                data.addAll(productFilters);

                loadingStatus.postValue(STATUS.LOADED);
                // postValue applies the new number later on the main thread. Until then getValue
                // still returns the old page, which equals requestedPage, so fetchNextPage returns
                // instead of repeating that page.
                pagination_number.postValue(pagination_number.getValue() + 1);
                postedProductList.postValue(data);
            }
        }

        @Override
        public void onFailure(Exception e) {
            // The counter is not changed, so a retry asks for the same page; on page 0, the list
            // is posted so observers receive a value even though nothing loaded.
            requestedPage = null;
            if (pagination_number.getValue() == 0) {
                postedProductList.postValue(data);
            }
            setErrorMessage(e.getMessage());
            loadingStatus.postValue(STATUS.NODATA);
        }
    };

    public enum STATUS {LOADING, LOADED, NODATA}
}
