/*
 * Wraps three company-profile calls on ApiService: one fetch by url and two calls that send a JSON
 * object, all reporting through a basic response callback. The class neither builds nor inspects
 * the JSON it passes on.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;

import org.json.JSONObject;

public class CompanyProfileRepository {

    private static CompanyProfileRepository instance;

    public static synchronized CompanyProfileRepository getInstance() {
        if (instance == null) {
            instance = new CompanyProfileRepository();
        }
        return instance;
    }

    /**
     * The url is forwarded unchanged; profile data arrives through the callback.
     */
    public void getCompanyProfiledata(String url, BasicResponseCallback basicResponseCallback) {
        ApiService.getInstance().getCompanydata(url, basicResponseCallback);
    }

    /**
     * The JSON object goes to ApiService as is, and results arrive only through the callback.
     */
    public void getcompanyintroductionlikeview(JSONObject jsonObject, BasicResponseCallback basicResponseCallback) {
        ApiService.getInstance().companyintroductionlikeview(jsonObject, basicResponseCallback);
    }

    public void getcompanylikeview(JSONObject obj, BasicResponseCallback basicResponseCallback) {
        ApiService.getInstance().companyprofilelikeview(obj, basicResponseCallback);
    }
}
