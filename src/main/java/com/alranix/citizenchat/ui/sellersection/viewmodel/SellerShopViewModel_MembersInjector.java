/*
 * Assigns the public repository and apiCall fields of an existing SellerShopViewModel. The factory
 * calls both just after construction, overwriting what the constructor set.
 */
package com.alranix.citizenchat.ui.sellersection.viewmodel;

import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;

import javax.inject.Provider;

public final class SellerShopViewModel_MembersInjector {
  private Provider<Repository> repositoryProvider;

  private Provider<ApiCall> apiCallProvider;

  public static void injectRepository(SellerShopViewModel instance,
      Repository repository) {
    instance.repository = repository;
  }

  public static void injectApiCall(SellerShopViewModel instance, ApiCall apiCall) {
    instance.apiCall = apiCall;
  }
}
