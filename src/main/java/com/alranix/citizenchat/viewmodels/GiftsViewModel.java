/*
 * Pages the stored user's offers into a growing list exposed as LiveData, along with a loading
 * status, a page counter and the gift the view last picked. init creates the holders and fetches
 * page 0 at once. fetchNextPage then requests the current page until an empty response sets the
 * counter to -1. Both fetch paths share one callback, which appends results, advances the counter
 * or ends paging. resetData starts over at page 0 with a new list but does not fetch.
 */
package com.alranix.citizenchat.viewmodels;

import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.GiftCoupon;
import com.alranix.citizenchat.models.Offer;
import com.alranix.citizenchat.network.GiftResponseCallback;
import com.alranix.citizenchat.repository.GiftsRepository;

import java.util.ArrayList;
import java.util.List;

public class GiftsViewModel extends ViewModel {

    private MutableLiveData<List<Offer>> giftCouponList;
    private PrefManager prefManager;
    private MutableLiveData<Integer> pagination_number;
    private MutableLiveData<STATUS> loadingStatus;
    private ArrayList<Offer> data = new ArrayList<>();
    private GiftsRepository giftsRepository;
    /**
     * Set together with its position by setSelectedGift; only the position is read back here.
     */
    private GiftCoupon selectedGift = null;

    private int selectedPosition = 0;
    private String errorMessage = "";
    private String companyID;

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }



    public void init(){
        if(giftCouponList!=null){
            return;
        }
        giftsRepository = GiftsRepository.getInstance();
        prefManager = PrefManager.getInstance();

        giftCouponList = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        loadingStatus.setValue(STATUS.LOADING);
        pagination_number.setValue(0);
        fetchDefaultGiftsList();

    }

    public enum STATUS{
        LOADING,
        LOADED,
        NODATA
    }

    public MutableLiveData<STATUS> getLoadingStatus(){
        return loadingStatus;
    }

    public MutableLiveData<List<Offer>> getGiftList(){
        return giftCouponList;
    }

    /**
     * Returns the same LiveData as getGiftList.
     */
    public MutableLiveData<List<Offer>> getproductsList(){
        return giftCouponList;
    }

    public int getPaginationNumber(){
        return pagination_number.getValue();
    }

    /**
     * setValue requires the main thread; nothing is fetched here, so a fetch must follow to refill
     * the list.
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

    GiftResponseCallback giftResponseCallback = new GiftResponseCallback() {

        @Override
        public void onSuccess(List<Offer> offersList, String message) {
            // Example: page 0 brings 8 offers, so data holds 8 and the page becomes 1; an empty
            // page 1 then keeps the 8, sets NODATA and sets the page to -1. An empty first page
            // still posts the empty list.
            if(offersList.size()==0){
                if(pagination_number.getValue()==0){
                    giftCouponList.postValue(data);
                }
                setErrorMessage(message);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);
            }
            else{
                data.addAll(offersList);
                loadingStatus.postValue(STATUS.LOADED);
                pagination_number.postValue(pagination_number.getValue()+1);
                giftCouponList.postValue(data);
            }
        }

        // A failure ends loading as an empty page does, but keeps the page number.
        @Override
        public void onFailure(Exception e) {
            // Only a failed first page posts the list, and because the page is unchanged,
            // fetchNextPage asks for it again.
            if (pagination_number.getValue() == 0) {
                giftCouponList.postValue(data);
            }
            setErrorMessage(e.getMessage());
            loadingStatus.postValue(STATUS.NODATA);
        }
    };


    public void setSelectedGift(int position, GiftCoupon selectedGift){
        this.selectedGift = selectedGift;
        this.selectedPosition = position;
    }

    public int getSelectedPosition(){
        return selectedPosition;
    }


    /**
     * Requests the current page without the end check that fetchNextPage makes.
     */
    public void fetchDefaultGiftsList(){
        giftsRepository.getListOfGifts(getDefaultGiftInput(), giftResponseCallback);
    }

    private boolean isNextPageAvailable(){
        Log.e("Pagination: ", ""+String.valueOf(pagination_number.getValue()));
        if(pagination_number.getValue() == -1){
            return false;
        }
        return true;
    }

    public void fetchNextPage(){
        if(!isNextPageAvailable()){
            return;
        }
        giftsRepository.getListOfGifts(getDefaultGiftInput(), giftResponseCallback);
    }

    private String getDefaultGiftInput(){

        // appendQueryParameter encodes each value; the page comes from getPaginationNumber at the
        // moment of the call.
        Uri.Builder uriBuilder = Uri.parse("https://api.service.example/api/cc-job/userOffers")
                .buildUpon();
        uriBuilder.appendQueryParameter("paginationNumber", String.valueOf(getPaginationNumber()));
        uriBuilder.appendQueryParameter("userID", prefManager.getUserid());
        return uriBuilder.toString();
    }

}
