/*
 * Forwards country-code lookups to ApiService's getCode with the caller's url and callback
 * unchanged; its one instance is the only state it keeps.
 */
package com.alranix.citizenchat.repository;

import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.CountryCodeResponseCallback;

public class CountryCodeRepository {

    private static CountryCodeRepository instance;

    public static synchronized CountryCodeRepository getInstance() {
        if (instance == null) {
            instance = new CountryCodeRepository();
        }
        return instance;
    }

    public void getCODE(String url, CountryCodeResponseCallback callback) {
        ApiService.getInstance().getCode(url, callback);
    }
}
