/*
 * Provides static setters that write repository and apiCall straight into a LoginViewModel's
 * fields. The two provider fields are never read.
 */
package com.alranix.citizenchat.ui.loginsection.viewmodel;

import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector {

    private Provider<Repository> repositoryProvider;
    private Provider<ApiCall> apiCallProvider;

    public static void injectRepository(LoginViewModel instance, Repository repository) {
        instance.repository = repository;
    }

    public static void injectApiCall(LoginViewModel instance, ApiCall apiCall) {
        instance.apiCall = apiCall;
    }
}
