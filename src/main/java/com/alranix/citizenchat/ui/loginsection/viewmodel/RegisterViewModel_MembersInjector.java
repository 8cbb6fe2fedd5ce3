/*
 * Provides static setters that assign repository and apiCall directly on a RegisterViewModel
 * instance. Neither provider field is read anywhere in the class.
 */
package com.alranix.citizenchat.ui.loginsection.viewmodel;

import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;

import javax.inject.Provider;

public final class RegisterViewModel_MembersInjector {

    private Provider<Repository> repositoryProvider;
    private Provider<ApiCall> apiCallProvider;

    public static void injectRepository(RegisterViewModel instance, Repository repository) {
        instance.repository = repository;
    }

    public static void injectApiCall(RegisterViewModel instance, ApiCall apiCall) {
        instance.apiCall = apiCall;
    }
}
