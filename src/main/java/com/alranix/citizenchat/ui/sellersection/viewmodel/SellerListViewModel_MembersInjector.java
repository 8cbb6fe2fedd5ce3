/*
 * Assigns the public repository and apiCall fields of an existing SellerListViewModel. The factory
 * calls both right after construction, overwriting what the constructor set.
 */
package com.alranix.citizenchat.ui.sellersection.viewmodel;

import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;

import javax.inject.Provider;

public final class SellerListViewModel_MembersInjector {
  private Provider<Repository> repositoryProvider;

  private Provider<ApiCall> apiCallProvider;

  public static void injectRepository(SellerListViewModel instance,
      Repository repository) {
    instance.repository = repository;
  }

  public static void injectApiCall(SellerListViewModel instance,
      ApiCall apiCall) {
    instance.apiCall = apiCall;
  }
}
