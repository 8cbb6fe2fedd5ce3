/*
 * Pages through a product list and exposes the products received so far as LiveData, with a
 * loading status and an error message. setFromFilter chooses whether requests go to the full list
 * or to a single category's list; it must be called before init, because init fetches page 0 at
 * once. fetchNextPage sends nothing once the counter is -1 or while lastRequestedPage matches the
 * current page; fetchDefaultOfferList and getProductList request the current page without that
 * check. productsResponseCallback appends results and advances the counter, sets -1 on an empty
 * page, and on failure clears lastRequestedPage so the page can be requested again.
 */
package com.alranix.citizenchat.viewmodels;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.interfaces.ProductAllCategoriesResponseCallBack;
import com.alranix.citizenchat.models.Messages;
import com.alranix.citizenchat.models.ProductsAllCategory;
import com.alranix.citizenchat.repository.ProductAllRepository;

import java.util.ArrayList;
import java.util.List;

public class ProductsAllViewModel extends ViewModel {
    private MutableLiveData<List<ProductsAllCategory>> productsLiveData;
    private MutableLiveData<Integer> pagination_number;
    private MutableLiveData<STATUS> loadingStatus;
    /**
     * Every page received so far; the same instance is posted after each success, so observers see
     * it grow.
     */
    private ArrayList<ProductsAllCategory> productsList = new ArrayList<>();
    private ProductAllRepository productAllRepository;
    private String commonUrl;
    private Messages selectedDailyMoment = null;
    private MutableLiveData<String> commentCountUpdated;
    /**
     * Only read and written through its accessors; fetchNextPage decides from the page counter
     * instead.
     */
    boolean isPaginationAvailable = true;

    private int selectedPosition = 0;

    // Page number whose fetchNextPage request has not yet answered, or null
    private volatile Integer lastRequestedPage = null;

    private String errorMessage = "";
    /**
     * With filter true, setServerUrlForProducts builds a URL for the category in categoryName.
     */
    boolean filter = false;
    String categoryName;
    String userID;

    public boolean isPaginationAvailable() {
        return isPaginationAvailable;
    }

    public void setFromFilter(boolean filter, String categoryName) {
        this.filter = filter;
        this.categoryName = categoryName;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public enum STATUS {LOADING, LOADED, NODATA}

    /**
     * With no early return, every call builds new LiveData objects and sends another request for
     * page 0. Observers of the old objects receive nothing further, and productsList is not
     * cleared here.
     */
    public void init() {
        productAllRepository = ProductAllRepository.getInstance();
        productsLiveData = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        loadingStatus.setValue(STATUS.LOADING);
        pagination_number = new MutableLiveData<>();
        pagination_number.setValue(0);
        commentCountUpdated = new MutableLiveData<>();
        fetchDefaultOfferList();


    }

    // A pagination number of -1 marks that no further pages exist
    private boolean isNextPageAvailable() {
        Log.e("Pagination: ", "" + pagination_number.getValue());
        // -1 is set by the callback when a page comes back empty.
        return pagination_number.getValue() != -1;
    }

    public MutableLiveData<ProductsAllViewModel.STATUS> getLoadingStatus() {
        return this.loadingStatus;
    }

    public int getPaginationNumber() {
        return this.pagination_number.getValue();
    }

    public void fetchDefaultOfferList() {
        // lastRequestedPage is not set here, so fetchNextPage can still send the same page while
        // this request is pending.
        productAllRepository.getProductList(setServerUrlForProducts(), productsResponseCallback);
    }
    public void fetchNextPage() {
        if (!isNextPageAvailable()) {
            return;
        }
        // A null lastRequestedPage, after a reset or failure, never equals the page, so the
        // request goes out. Counter 3 with lastRequestedPage 3 returns.
        if (pagination_number.getValue().equals(lastRequestedPage)) {
            return;
        }
        lastRequestedPage = pagination_number.getValue();
        productAllRepository.getProductList(setServerUrlForProducts(), productsResponseCallback);
    }

    public void getProductList() {
        // Same request as fetchDefaultOfferList, for whatever page the counter holds now.
        productAllRepository.getProductList(setServerUrlForProducts(), productsResponseCallback);

    }
    public void setPaginationAvailable(boolean paginationAvailable){
        isPaginationAvailable = paginationAvailable;
    }

    public void resetData() {
        pagination_number.setValue(0);
        // Cleared so fetchNextPage may request page 0 again once the counter is back at 0.
        lastRequestedPage = null;
        productsList = new ArrayList<>();
        loadingStatus.setValue(STATUS.LOADING);
    }

    public void setErrorMessage(String msg) {
        this.errorMessage = msg;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public LiveData<List<ProductsAllCategory>> getUserList() {
        return productsLiveData;
    }

    ProductAllCategoriesResponseCallBack  productsResponseCallback = new ProductAllCategoriesResponseCallBack() {
        @Override
        public void onSuccess(List<ProductsAllCategory> products, String nullDataMsg) {
            if(products.size()==0){
                if(pagination_number.getValue()==0){
                    // An empty first page posts the response list itself, not productsList; a
                    // later empty page keeps the last posted list.
                    productsLiveData.postValue(products);
                }
                setErrorMessage(nullDataMsg);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);
            }else {
                // The counter is posted, so getValue returns the old page until the main thread
                // applies it; fetchNextPage in that window matches lastRequestedPage and returns.
                productsList.addAll(products);
                loadingStatus.postValue(STATUS.LOADED);
                pagination_number.postValue(pagination_number.getValue() + 1);
                productsLiveData.postValue(productsList);
            }
        }

        @Override
        public void onFailure(Exception e) {
            Log.e("ProductsAllViewModel", "Product list request failed", e);
            // The counter is left unchanged, so clearing lastRequestedPage lets fetchNextPage
            // retry the failed page.
            lastRequestedPage = null;
            setErrorMessage(e != null ? e.getMessage() : "");
            loadingStatus.postValue(STATUS.NODATA);
        }
    };

    private String setServerUrlForProducts(){
        if(!filter) {
            // Built by plain concatenation, so categoryName is inserted without encoding. With
            // filter true, category "5" and the counter at 1, the result is
            // ...categorylist?categoryId=5&pageNumber=1; commonUrl keeps the last URL built.
            commonUrl = "http://products.example/syt/product/list?pageNumber=" + String.valueOf(pagination_number.getValue());
        }else {
            commonUrl = "http://products.example/syt/product/categorylist?categoryId=" + categoryName + "&pageNumber=" + String.valueOf(pagination_number.getValue());
        }
        return commonUrl;
    }


}
