/*
 * Gathers company lookups that each take a caller-built JSONObject and a
 * NearMeCompanyResponseCallBack and pass both, unchanged, to a matching ApiService method. The
 * five entry points cover nearby default, nearby filter and nearby search, plus global filter and
 * global search. The class keeps no state besides its lazily created singleton, so the calls do
 * not depend on one another or on the order in which they are made.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.NearMeCompanyResponseCallBack;

import org.json.JSONObject;

public class NearbyCompanyRepository {
    private static NearbyCompanyRepository instance;

    public static synchronized NearbyCompanyRepository getInstance() {
        if (instance == null) {
            instance = new NearbyCompanyRepository();
        }
        return instance;
    }

    public void getNearMeDefaultCompanies(JSONObject jsonObject, NearMeCompanyResponseCallBack companyResponseCallBack) {
        ApiService apiService = ApiService.getInstance();
        apiService.getDefaultNearByCompanies(jsonObject, companyResponseCallBack);
    }

    public void getNearByCompaniesFromFilter(JSONObject jsonObject, NearMeCompanyResponseCallBack companyResponseCallBack) {
        ApiService apiService = ApiService.getInstance();
        apiService.getFilteredNearByCompanies(jsonObject, companyResponseCallBack);
    }
    public void getNearByCompaniesFromSearch(JSONObject jsonObject, NearMeCompanyResponseCallBack companyResponseCallBack){
        ApiService apiService = ApiService.getInstance();
        apiService.getNearByCompaniesFromSearch(jsonObject, companyResponseCallBack);


    }
    /**
     * Goes to getFilteredGlobalCompanies, so the non-search global lookup is the filtered variant;
     * there is no global default call here.
     */
    public void getGlobalCompanies(JSONObject jsonObject, NearMeCompanyResponseCallBack companyResponseCallBack){
        ApiService apiService = ApiService.getInstance();
        apiService.getFilteredGlobalCompanies(jsonObject, companyResponseCallBack);

    }
    public void getGlobalCompaniesFromSearch(JSONObject jsonObject, NearMeCompanyResponseCallBack companyResponseCallBack){
        ApiService apiService = ApiService.getInstance();
        apiService.getGlobalCompaniesFromSearch(jsonObject, companyResponseCallBack);

    }

}
