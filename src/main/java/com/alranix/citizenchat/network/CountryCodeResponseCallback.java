/*
 * Hands over a list of CountryCode entries and the response text, or an exception.
 */
package com.alranix.citizenchat.network;

import com.alranix.citizenchat.models.CountryCode;

import java.util.List;

public interface CountryCodeResponseCallback {
    void onSuccess(List<CountryCode> countryList, String response);
    void onFailure(Exception e);
}
