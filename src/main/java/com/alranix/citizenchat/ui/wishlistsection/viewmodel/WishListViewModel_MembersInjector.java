/*
 * Static methods assign dependencies directly into a WishListViewModel's repository and apiCall
 * fields. The factory calls them just after construction, so both fields must be visible to this
 * package.
 */
package com.alranix.citizenchat.ui.wishlistsection.viewmodel;

import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;

import javax.inject.Provider;

public final class WishListViewModel_MembersInjector {
  private Provider<Repository> repositoryProvider;

  private Provider<ApiCall> apiCallProvider;

  public static void injectRepository(WishListViewModel instance, Repository repository) {
    instance.repository = repository;
  }

  public static void injectApiCall(WishListViewModel instance, ApiCall apiCall) {
    instance.apiCall = apiCall;
  }
}
