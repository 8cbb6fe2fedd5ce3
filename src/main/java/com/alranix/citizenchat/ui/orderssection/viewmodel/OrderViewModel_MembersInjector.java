/*
 * Writes repository and apiCall straight into the fields of an existing OrderViewModel, so those
 * fields must be visible from this package; OrderViewModel_Factory calls these after construction.
 */
package com.alranix.citizenchat.ui.orderssection.viewmodel;

import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderViewModel_MembersInjector {
  private Provider<Repository> repositoryProvider;

  private Provider<ApiCall> apiCallProvider;

  public static void injectRepository(OrderViewModel instance, Repository repository) {
    instance.repository = repository;
  }

  public static void injectApiCall(OrderViewModel instance, ApiCall apiCall) {
    instance.apiCall = apiCall;
  }
}
