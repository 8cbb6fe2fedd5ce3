/*
 * Delivers a list of DailyMomentsCompany objects with the response string on success, or the
 * exception on failure.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.DailyMomentsCompany;

import java.util.List;

public interface DailyMomentsCompaniesCallBack {
    void onSuccess(List<DailyMomentsCompany> dailyMomentCompaniesList, String response);
    void onFailure(Exception e);
}
