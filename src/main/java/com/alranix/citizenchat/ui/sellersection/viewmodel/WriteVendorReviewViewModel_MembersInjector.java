/*
 * Static methods assign dependencies straight into a WriteVendorReviewViewModel's repository and
 * apiCall fields. The factory calls them right after constructing the instance, so both fields
 * must be visible to this package.
 */
package com.alranix.citizenchat.ui.sellersection.viewmodel;

import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;

import javax.inject.Provider;

public final class WriteVendorReviewViewModel_MembersInjector {
  private Provider<Repository> repositoryProvider;

  private Provider<ApiCall> apiCallProvider;

  public static void injectRepository(WriteVendorReviewViewModel instance,
      Repository repository) {
    instance.repository = repository;
  }

  public static void injectApiCall(WriteVendorReviewViewModel instance, ApiCall apiCall) {
    instance.apiCall = apiCall;
  }
}
