/*
 * Assigns the public repository and apiCall fields of an existing AddVendorReviewViewModel. The
 * factory calls both right after construction, overwriting the values the constructor set.
 */
package com.alranix.citizenchat.ui.sellersection.viewmodel;

import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;

import javax.inject.Provider;

public final class AddVendorReviewViewModel_MembersInjector {
  private Provider<Repository> repositoryProvider;

  private Provider<ApiCall> apiCallProvider;

  public static void injectRepository(AddVendorReviewViewModel instance,
      Repository repository) {
    instance.repository = repository;
  }

  public static void injectApiCall(AddVendorReviewViewModel instance,
      ApiCall apiCall) {
    instance.apiCall = apiCall;
  }
}
