/*
 * Lists the offers posted by one company in pages and exposes them, with a load status, as
 * LiveData. init creates the LiveData once, sets page 0 and requests the first page at once.
 * fetchNextPage requests further pages until an empty page sets the page number to -1. Each
 * request is a GET URL carrying the page number and companyID, and the shared callback appends
 * results to one list that is posted after every page.
 */
package com.alranix.citizenchat.viewmodels;

import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Offer;
import com.alranix.citizenchat.network.PostedOfferResponseCallback;
import com.alranix.citizenchat.repository.PostedOfferRepository;

import java.util.ArrayList;
import java.util.List;

public class PostedOfferViewModel extends ViewModel {
    public enum STATUS {
        LOADING, LOADED, NODATA
    }

    private PrefManager prefManager;
    private MutableLiveData<List<Offer>> postedOfferList;
    private ArrayList<Offer> data = new ArrayList<>();

    private MutableLiveData<STATUS> loadingStatus;
    private PostedOfferRepository postedOfferRepository;

    private MutableLiveData<Integer> pagination_number;

    private Offer selectedOffer = null;
    private int selectedPosition = 0;
    private String errorMessage = "";
    /**
     * Read every time a URL is built, so setCompanyID must be called before init, which fetches
     * right away.
     */
    private String companyID;

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public void init() {
        if (postedOfferList != null) {
            return;
        }
        postedOfferRepository = PostedOfferRepository.getInstance();
        prefManager = PrefManager.getInstance();
        postedOfferList = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        loadingStatus.setValue(STATUS.LOADING);
        pagination_number.setValue(0);
        fetchDefaultOfferList();
    }

    public MutableLiveData<STATUS> getLoadingStatus() {
        return loadingStatus;
    }

    /**
     * getUsersList and getproductsList return the same LiveData.
     */
    public MutableLiveData<List<Offer>> getUsersList() {
        return postedOfferList;
    }

    public MutableLiveData<List<Offer>> getproductsList() {
        return postedOfferList;
    }

    public int getPaginationNumber() {
        return pagination_number.getValue();
    }

    /**
     * Sets page 0 and a new empty list but does not fetch; call fetchNextPage or
     * fetchDefaultOfferList afterwards. Uses setValue, so it must run on the main thread.
     */
    public void resetData() {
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


    public void setSelectedOffer(int selectedPosition, Offer selectedOffer) {
        this.selectedOffer = selectedOffer;
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Requests whatever page is current, without the -1 check that fetchNextPage makes.
     */
    public void fetchDefaultOfferList() {
        postedOfferRepository.getListOfOffers(getDefaultPostedOfferInput(),postedOfferResponseCallback);
    }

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
        postedOfferRepository.getListOfOffers(getDefaultPostedOfferInput(),postedOfferResponseCallback);

    }
    private String getDefaultPostedOfferInput() {

        // Uri.Builder encodes the values; e.g. page 2 gives
        // offerList?paginationNumber=2&companyID= followed by the encoded ID.
        Uri.Builder builder = Uri.parse("https://api.backend.example/api/cc-job/offerList").buildUpon();
        builder.appendQueryParameter("paginationNumber", String.valueOf(getPaginationNumber()));
        builder.appendQueryParameter("companyID", companyID);
        return builder.toString();
    }
    PostedOfferResponseCallback postedOfferResponseCallback = new PostedOfferResponseCallback() {
        @Override
        public void onSuccess(List<Offer> list, String message) {
            // An empty page ends paging with -1. The list is posted only when no page has loaded,
            // so observers still get an empty list.
            if (list.size() == 0) {
                if (pagination_number.getValue() == 0) {
                    postedOfferList.postValue(data);
                }
                setErrorMessage(message);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);
            } else {
                // Results are appended without clearing, so page 0 after resetData starts from the
                // new empty list created there.
                data.addAll(list);
                loadingStatus.postValue(STATUS.LOADED);
                pagination_number.postValue(pagination_number.getValue() + 1);
                postedOfferList.postValue(data);
            }
        }
        @Override
        public void onFailure(Exception e) {
            // A failure keeps the page number, so fetchNextPage retries the same page; a null
            // message becomes an empty string.
            if (pagination_number.getValue() == 0) {
                postedOfferList.postValue(data);
            }
            setErrorMessage(e.getMessage() == null ? "" : e.getMessage());
            loadingStatus.postValue(STATUS.NODATA);
        }
    };
}
