/*
 * Asynchronous result of fetching suggested companies, with one method for each outcome, as in the
 * other list callbacks here.
 */
package com.alranix.citizenchat.interfaces;

import com.alranix.citizenchat.models.SuggestedCompany;

import java.util.List;

/**
 * onSuccess gets the parsed company list plus a message; onFailure the error.
 */
public interface SuggestedCompaniesCallBack {
    void onSuccess(List<SuggestedCompany> companyList, String message);
    void onFailure(Exception e);
}
