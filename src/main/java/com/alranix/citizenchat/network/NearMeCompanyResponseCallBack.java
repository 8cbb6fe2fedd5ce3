/*
 * Delivers a list of NearMeCompany objects with a second string named message, or an exception on
 * failure.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.NearMeCompany;

import java.util.List;

public interface NearMeCompanyResponseCallBack {
    void onSuccess(List<NearMeCompany> nearMeCompanies, String message);
    void onFailure(Exception e);
}
