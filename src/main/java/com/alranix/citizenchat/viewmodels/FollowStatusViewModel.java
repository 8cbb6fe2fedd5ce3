/*
 * Sends a follow request for one company on behalf of the stored user and reports the outcome
 * through two LiveData. init must run first to create them and fetch PrefManager, and setCompanyID
 * must be called before sendFollowRequest, since the request is built from companyID. A response
 * whose success field reads "true" sets FOLLOWING, and the message field is posted for every
 * response that parses.
 */
package com.alranix.citizenchat.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.repository.FollowStatusRepository;
import com.alranix.citizenchat.utils.FollowStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowStatusViewModel extends ViewModel {

    private MutableLiveData<FollowStatus> followStatusMutableLiveData;
    private MutableLiveData<String> followStatusResponse;
    private FollowStatusRepository followStatusRepository;
    private PrefManager prefManager;


    private String companyID = null;

    public void init() {
        if (followStatusMutableLiveData != null) {
            return;
        }
        followStatusRepository = FollowStatusRepository.getInstance();
        followStatusMutableLiveData = new MutableLiveData<>();
        followStatusResponse = new MutableLiveData<>();
        prefManager = PrefManager.getInstance();
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public MutableLiveData<FollowStatus> getFollowStatusMutableLiveData() {
        return followStatusMutableLiveData;
    }

    public MutableLiveData<String> getFollowStatusResponse(){
        return followStatusResponse;
    }


    BasicResponseCallback followCompanyResponseCallback = new BasicResponseCallback() {

        @Override
        public void onSuccess(JSONObject servicesJson) {
            try {
                if(servicesJson.getString("success").equals("true")){
                    //success
                    followStatusMutableLiveData.postValue(FollowStatus.FOLLOWING);
                }
                // Posted whether or not success was true, so the view can show the server text
                // either way; a missing key lands in the catch instead, and nothing further is
                // posted.
                followStatusResponse.postValue(servicesJson.getString("message"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
            }

        // Nothing is posted on failure, so observers see no change.
        @Override
        public void onFailure(Exception anError) {

        }
    };


    public void sendFollowRequest(){

        followStatusRepository.sendFollowRequest(getSendFollowRequstInput(), followCompanyResponseCallback);
    }

    /**
     * Joins companyID and the stored user ID into the query as they are.
     */
    private String getSendFollowRequstInput(){
        String follow = "https://api.service.example/api/cc-job/followCompany?"+
                "companyID="+companyID+
                "&userID="+prefManager.getUserid();
        return follow;
    }

}
