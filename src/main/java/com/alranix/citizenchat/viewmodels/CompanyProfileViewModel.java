/*
 * Loads one company's profile from the backend and exposes it as LiveData. It also updates local
 * counters after the server accepts a view, like or follow action. init creates the repository,
 * the LiveData holders and the preferences, marks loading and fetches at once, so setCompanyID
 * must be called before init. A successful details response is parsed into the shared company
 * field, which every later callback changes and posts again. The intro and like callbacks read
 * that field, so they need a successful fetch first.
 */
package com.alranix.citizenchat.viewmodels;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Company;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.repository.CompanyProfileRepository;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyProfileViewModel extends ViewModel {
    private String companyID;
    private CompanyProfileRepository companyProfileRepository;
    private MutableLiveData<Boolean> isLoading;
    private PrefManager prefManager;
    /**
     * Assigned only in the details success callback. The action callbacks and updateFollowStatus
     * dereference it, so calling them before that fetch completes meets a null.
     */
    Company company;
    private MutableLiveData<Company> companyProfileMutableLiveData;


    public void init(){
        // Once the repository exists, later calls return here, so repeated init calls neither
        // recreate the LiveData holders nor refetch.
        if (companyProfileRepository != null){
            return;
        }
        companyProfileRepository = CompanyProfileRepository.getInstance();
        isLoading = new MutableLiveData<>();
        // The flag is posted rather than set, so observers see true only after the main thread
        // handles the post.
        setIsLoading(true);
        companyProfileMutableLiveData = new MutableLiveData<>();
        prefManager = PrefManager.getInstance();
        fetchCompanyInfo();
    }
    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }
    public MutableLiveData<Company> getCompanyProfileMutableLiveData() {
        return companyProfileMutableLiveData;
    }
    public void updateFollowStatus(String followStatus){
        // The count goes up by one whatever followStatus says. The same Company instance is posted
        // again so observers redraw.
        company.setFollowCount(company.getFollowCount() + 1);
        company.setFollowStatus(followStatus);
        companyProfileMutableLiveData.postValue(company);
    }
    public void setIsLoading(boolean value){
        // postValue lets the repository callbacks call this from any thread. If several values are
        // posted before the main thread runs, only the last is delivered.
        isLoading.postValue(value);
    }
    public MutableLiveData<Boolean> getLoading() {
        return isLoading;
    }



    public void fetchCompanyInfo(){
        companyProfileRepository.getCompanyProfiledata(getcompanyprofiledatainputs(), new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                setIsLoading(false);
                try {
                    // get throws JSONException when "success" is missing, which the catch below
                    // absorbs. equals(true) compares against a boxed Boolean, so a string "true"
                    // does not count as success.
                    if (object.get("success").equals(true)){
                        Gson gson = new Gson();
                        // getString turns a nested JSON object into its text, which Gson then maps
                        // onto Company.
                        company = gson.fromJson(object.getString("data"), Company.class);

                        companyProfileMutableLiveData.postValue(company);
                        // The profile view is recorded only after company has been parsed and
                        // posted, so its callback always finds company set.
                        getcompanyprofileviews();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Exception exception) {
                setIsLoading(false);
            }
        });
    }

   //CompanyInfo APIService's

    //CompanyIntro view API Method
    public void getcompanyvideointroviews(){
        // Shares the repository call with getcompanyvideolikes; only the body differs, carrying
        // videoView instead of videoLike.
        companyProfileRepository.getcompanyintroductionlikeview(getcompanyintroview(), new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                try {
                    if (object.get("success").equals(true)){
                        company.setIntroVideoView(company.getIntroVideoView());
                        companyProfileMutableLiveData.postValue(company);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void onFailure(Exception exception) {

            }
        });
    }

    //CompanyIntro like API Method
    public void getcompanyvideolikes(){
        companyProfileRepository.getcompanyintroductionlikeview(getcompanyintrolike(), new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                try {
                    if (object.get("success").equals(true)){
                        // A like raises the local count by one without reloading, e.g. 7 becomes
                        // 8.
                        company.setIntroVideoLike(company.getIntroVideoLike() +1);
                        companyProfileMutableLiveData.postValue(company);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void onFailure(Exception exception) {

            }
        });
    }

    //Company Profile View API Method
    public void getcompanyprofileviews(){
        // Shares the repository call with getcompanyprofilelikes; the body flag profileView or
        // profileLike selects the action.
        companyProfileRepository.getcompanylikeview(getcompanyprofileview(), new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                try {
                    if (object.get("success").equals(true)){
                        company.setProfileViewCount(company.getProfileViewCount());
                        companyProfileMutableLiveData.postValue(company);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void onFailure(Exception exception) {

            }
        });
    }

    //Company Profile Like API Method
    public void getcompanyprofilelikes(){
        companyProfileRepository.getcompanylikeview(getcompanyprofilelike(), new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                try {
                    if (object.get("success").equals(true)){
                        company.setProfileLikeCount(company.getProfileLikeCount() +1);
                        companyProfileMutableLiveData.postValue(company);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void onFailure(Exception exception) {

            }
        });
    }



    //CompanyInfo URL for Details Input
    private String getcompanyprofiledatainputs(){
        // Sent as query parameters, which the builder percent-encodes. For example, companyID 42
        // gives showcompanydetails/v1?companyID=42&userID= followed by the stored user ID.
        Uri.Builder builder = Uri.parse("https://backend.example/api/cc-job/showcompanydetails/v1").buildUpon();
        builder.appendQueryParameter("companyID",companyID);
        builder.appendQueryParameter("userID",prefManager.getUserid());
        return builder.toString();
    }

    //CompanyIntroView request body
    private JSONObject getcompanyintroview(){
        // All four body builders share one shape: companyID, a single true flag naming the action,
        // and userID. If put throws, the partly filled object is still returned.
        JSONObject inputs  = new JSONObject();
        try {
            inputs.put("companyID",companyID);
            inputs.put("videoView",true);
            inputs.put("userID",prefManager.getUserid());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return inputs;
    }

    //CompanyIntroLike request body
    private JSONObject getcompanyintrolike(){
        JSONObject inputs  = new JSONObject();
        try {
            inputs.put("companyID",companyID);
            inputs.put("videoLike",true);
            inputs.put("userID",prefManager.getUserid());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return inputs;
    }

    //CompanyProfileView request body
    private JSONObject getcompanyprofileview(){
        JSONObject inputs  = new JSONObject();
        try {
            inputs.put("companyID",companyID);
            inputs.put("profileView",true);
            inputs.put("userID",prefManager.getUserid());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return inputs;
    }

    //CompanyProfileLike request body
    private JSONObject getcompanyprofilelike(){
        JSONObject inputs  = new JSONObject();
        try {
            inputs.put("companyID",companyID);
            inputs.put("profileLike",true);
            inputs.put("userID",prefManager.getUserid());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return inputs;
    }


}
