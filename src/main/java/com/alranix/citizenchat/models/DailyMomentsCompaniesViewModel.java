/*
 * Keeps a paged list of company stories for the UI and exposes that list, the load state and the
 * next page number as LiveData. init must run first, because it creates the repository handle and
 * every LiveData, and any call before it reaches null fields. fetchNextPage or fetchCompaniesList
 * asks the repository for the page named by pagination_number. companiesResponseCallBack then
 * appends the results to the shared data list, posts it and advances the page number, or sets the
 * page number to -1 once a page comes back empty.
 */
package com.alranix.citizenchat.models;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.network.DailyMomentsCompaniesCallBack;
import com.alranix.citizenchat.repository.DailyMomentsCompaniesRepository;

import java.util.ArrayList;
import java.util.List;

public class DailyMomentsCompaniesViewModel extends ViewModel {
    private DailyMomentsCompaniesRepository dailyMomentsCompaniesRepository;
    private PrefManager prefManager;
    private MutableLiveData<List<DailyMomentsCompany>> userList;
    private MutableLiveData<Integer> pagination_number;
    private MutableLiveData<STATUS> loadingStatus;
    /**
     * Backing list that grows across pages; userList is posted this same list object, so observers
     * see later appends through it.
     */
    private ArrayList<DailyMomentsCompany> data = new ArrayList<>();
    private DailyMomentsCompany selectedCitizen = null;
    private int selectedPosition = 0;
    private String errorMessage = "";
    private MutableLiveData<String> friendStatusResponseMessage;
    String commonUrl;

    public void init() {
        // A second call returns here and keeps the existing LiveData objects and list.
        if (this.userList != null) {
            return;
        }
        dailyMomentsCompaniesRepository = DailyMomentsCompaniesRepository.getInstance();
        prefManager=PrefManager.getInstance();
        userList = new MutableLiveData<>();
        pagination_number = new MutableLiveData<>();
        loadingStatus = new MutableLiveData<>();
        // setValue must run on the main thread, unlike the postValue calls elsewhere, so init has
        // to be called from the main thread.
        loadingStatus.setValue(STATUS.LOADING);
        pagination_number.setValue(0);
        friendStatusResponseMessage = new MutableLiveData<>();


    }

    /**
     * Appends to data rather than replacing it, so resetData has to run first to start from an
     * empty list.
     */
    public void setInitialList(List<DailyMomentsCompany> list) {
        pagination_number.postValue(0);
        data.addAll(list);
        loadingStatus.postValue(STATUS.LOADED);
        userList.postValue(data);
    }

    public void setPagination_number(int number) {
        pagination_number.postValue(number);
    }


    public MutableLiveData<STATUS> getLoadingStatus() {
        return loadingStatus;
    }

    public MutableLiveData<List<DailyMomentsCompany>> getUsersList() {
        return userList;
    }

    public int getPaginationNumber() {
        return pagination_number.getValue();
    }

    /**
     * Gives data a fresh list, so the list already posted to observers is left unchanged; userList
     * itself is not re-posted here.
     */
    public void resetData() {
        pagination_number.setValue(0);
        data = new ArrayList<>();
        loadingStatus.setValue(STATUS.LOADING);
    }

    /**
     * Removes the entry at the index last passed to setSelectedCitizen, which is 0 if it was never
     * set; an index outside data throws IndexOutOfBoundsException.
     */
    public void removeUser() {
        data.remove(selectedPosition);
        userList.postValue(data);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String message) {
        this.errorMessage = message;
    }

    public void setSelectedCitizen(int position, DailyMomentsCompany selectedCitizen) {
        this.selectedCitizen = selectedCitizen;
        this.selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public MutableLiveData<String> getFriendStatusResponseMessage() {
        return friendStatusResponseMessage;
    }


    private boolean isNextPageAvailable() {
        Log.e("Pagination: ", "" + pagination_number.getValue());
        // -1 marks the end of paging. getValue reads the last value actually applied, so a
        // postValue still waiting in the queue is not seen yet.
        return pagination_number.getValue() != -1;
    }


    public void fetchNextPage() {
        if (!isNextPageAvailable()) return;
        // fetch the list of users from api
        dailyMomentsCompaniesRepository.getDailyMomentsCompaniesList(getCompaniesListInput(), companiesResponseCallBack);
    }
    /**
     * Unlike fetchNextPage, this skips the -1 check, so it still sends a request after paging has
     * ended, with -1 as the page number in the URL.
     */
    public void fetchCompaniesList() {

        // fetch the list of users from api
        dailyMomentsCompaniesRepository.getDailyMomentsCompaniesList(getCompaniesListInput(), companiesResponseCallBack);
    }

  /**
   * Builds the request URL from the stored user ID and the current page number, with typeof_user
   * fixed at HR; both branches build it the same way.
   */
  private String getCompaniesListInput() {

      if(prefManager.getUserType().equals("USER")){
          commonUrl = "https://backend.example/api/cc-user/getuserhrstory?userID=" + prefManager.getUserid() + "&typeof_user=HR&paginationNumber=" +pagination_number.getValue();
      }else {
          commonUrl = "https://backend.example/api/cc-user/getuserhrstory?userID=" + prefManager.getUserid() + "&typeof_user=HR&paginationNumber=" +pagination_number.getValue();
      }
      return commonUrl;
  }


    public enum STATUS {
        LOADING,
        LOADED,
        NODATA
    }



    DailyMomentsCompaniesCallBack companiesResponseCallBack = new DailyMomentsCompaniesCallBack() {
        @Override
        public void onSuccess(List<DailyMomentsCompany> companies, String message) {
            // An empty page ends paging. At page 0, data is still posted so that observers receive
            // a list; in every case the message is kept, the status becomes NODATA and the page
            // number becomes -1.
            if (companies.size() == 0) {
                if (pagination_number.getValue() == 0) {
                    userList.postValue(data);
                }
                setErrorMessage(message);
                loadingStatus.postValue(STATUS.NODATA);
                pagination_number.postValue(-1);
            } else{
                data.addAll(companies);
                loadingStatus.postValue(STATUS.LOADED);
                // The next page number is the loaded item count plus one; for example, 10 items
                // loaded into an empty list give 11.
                pagination_number.postValue(data.size() + 1);
                userList.postValue(data);
            }
       }

        @Override
        public void onFailure(Exception e) {
            // A failure leaves the page number as it is, so the next fetch asks for the same page
            // again.
            setErrorMessage(e != null && e.getMessage() != null ? e.getMessage() : "");
            loadingStatus.postValue(STATUS.NODATA);
        }
    };


}
