/*
 * Offers static setters that write a CheckoutViewModel's repository and apiCall fields directly.
 * The factory calls them right after constructing the instance.
 */
package com.alranix.citizenchat.ui.checkoutsection.viewmodel;

import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;

import javax.inject.Provider;

public final class CheckoutViewModel_MembersInjector {
  private Provider<Repository> repositoryProvider;

  private Provider<ApiCall> apiCallProvider;

  /**
   * Writes the field directly, so instance must not be null.
   */
  public static void injectApiCall(CheckoutViewModel instance, ApiCall apiCall) {
    instance.apiCall = apiCall;
  }

  public static void injectRepository(CheckoutViewModel instance, Repository repository) {
    instance.repository = repository;
  }
}
