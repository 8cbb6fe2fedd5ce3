/*
 * Pages through a list of services posted by one user and publishes it, with a loading status,
 * through LiveData. setCompanyUserID supplies the user ID placed in each request address. init
 * creates the holders, starts the page counter at 0 and fetches the first page. Each reply goes to
 * one callback, which appends to the shared data list and advances the counter, or sets the
 * counter to -1 on an empty page; fetchNextPage stops at -1. getUsersList and getproductsList
 * return the same LiveData.
 */
package com.alranix.citizenchat.viewmodels;

import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Service;
import com.alranix.citizenchat.network.ServicesListResponseCallback;
import com.alranix.citizenchat.repository.PostedServiceRepository;

import java.util.ArrayList;
import java.util.List;

public class ServiceViewModel extends ViewModel {
    private PostedServiceRepository postedProductRepository;
    private MutableLiveData<List<Service>> postedProductList;
    private MutableLiveData<STATUS> loadingStatus;
    private MutableLiveData<Integer> pagination_number;
    private ArrayList<Service> data = new ArrayList<>();
    private PrefManager prefManager;
    private Service selectedProduct = null;
    private int selectedPosition = 0;
    private String errorMessage = "";
    private String companyID;
    private String companyUserID;
    public enum STATUS {LOADING,LOADED, NODATA}

    /**
     * The first request reads companyUserID inside this call, so setCompanyUserID must be called
     * before init for that request to carry the ID. Later calls return at once.
     */
    public void init(){
        if(postedProductList != null){
            return;
        }
        postedProductRepository = PostedServiceRepository.getInstance();
        prefManager = prefManager.getInstance();
        postedProductList = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        loadingStatus.setValue(STATUS.LOADING);
        pagination_number.setValue(0);
        fetchDefaultProductList();
    }

    public void setCompanyID(String companyid){
        companyID = companyid;
    }

    public void setCompanyUserID(String companyUserId){
        companyUserID = companyUserId;
    }

    public MutableLiveData<STATUS> getLoadingStatus(){
        return loadingStatus;
    }

    public MutableLiveData<List<Service>> getUsersList(){
        return postedProductList;
    }

    public MutableLiveData<List<Service>> getproductsList(){
        return postedProductList;
    }

    public int getPaginationNumber(){
        return pagination_number.getValue();
    }

    /**
     * Puts the counter back to 0, gives data a fresh list and marks LOADING. No request is sent
     * until fetchDefaultProductList or fetchNextPage is called.
     */
    public void resetData(){
        pagination_number.setValue(0);
        data = new ArrayList<>();
        loadingStatus.setValue(STATUS.LOADING);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Only records the choice; the position can be read back later through getSelectedPosition.
     */
    public void setSelectedProduct(int position, Service product){
        selectedProduct = product;
        selectedPosition = position;
    }

    public int getSelectedPosition(){
        return selectedPosition;
    }

    /**
     * An empty page ends paging by setting the counter to -1, and posts the list only when it was
     * page 0, so an empty first result still reaches observers. A page with items is appended and
     * the counter moves on: a first page of 10 items posts 10 entries and sets the counter to 1.
     */
    ServicesListResponseCallback postedProductResponseCallback = new ServicesListResponseCallback() {

        @Override
        public void onSuccess(List<Service> listofOffers, String errorMessage) {
            if(listofOffers.size() == 0){
                if(pagination_number.getValue() == 0)
                    postedProductList.postValue(data);
                setErrorMessage(errorMessage);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);
            }else{
                data.addAll(listofOffers);
                loadingStatus.postValue(STATUS.LOADED);
                pagination_number.postValue(pagination_number.getValue() + 1);
                postedProductList.postValue(data);
            }
        }

        // When a first-page request fails, the current list is still posted so observers see a
        // result. On a later page the shown list stays as it is. The counter is not changed, so
        // fetchNextPage retries the same page.
        @Override
        public void onFailure(Exception ex) {
            if (pagination_number.getValue() == 0) {
                postedProductList.postValue(data);
            }
            setErrorMessage(ex.getMessage());
            loadingStatus.postValue(STATUS.NODATA);
        }
    };
    private boolean isNextPageAvailable(){
        Log.e("Pagination: ", ""+String.valueOf(pagination_number.getValue()));
        return pagination_number.getValue() != -1;
    }

    /**
     * Stops once the counter is -1. Otherwise it sends the same request as the default list, and
     * the address picks up the advanced page number.
     */
    public void fetchNextPage(){
        if(!isNextPageAvailable()){
            return;
        }
        postedProductRepository.getListOfOffers(getDefaultPostedProductInput(), postedProductResponseCallback);
    }

    public void fetchDefaultProductList(){
        postedProductRepository.getListOfOffers(getDefaultPostedProductInput(), postedProductResponseCallback);
    }
    /**
     * The address is built from the values held at call time. With user ID u1 and counter 2 it
     * ends in ?userID=u1&paginationNumber=2.
     */
    private String getDefaultPostedProductInput(){
        String url= "https://backend.example/api/cc-job/serviceList";
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        uriBuilder.appendQueryParameter("userID", companyUserID);
        uriBuilder.appendQueryParameter("paginationNumber", pagination_number.getValue().toString());
        return uriBuilder.toString();
    }
}
