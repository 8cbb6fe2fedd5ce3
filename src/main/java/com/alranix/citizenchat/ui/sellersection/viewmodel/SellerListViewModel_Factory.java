/*
 * Supplies SellerListViewModel instances through javax.inject's Provider. get constructs the view
 * model from one repository provider, then sets its repository and apiCall fields from a second
 * repository provider and an ApiCall provider, producing a new instance on each call.
 */
package com.alranix.citizenchat.ui.sellersection.viewmodel;

import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;

import javax.inject.Provider;

public final class SellerListViewModel_Factory implements Provider {
  private Provider<Repository> repositoryProvider;

  private Provider<Repository> repositoryProvider2;

  private Provider<ApiCall> apiCallProvider;

  public SellerListViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Repository> repositoryProvider2, Provider<ApiCall> apiCallProvider) {
    this.repositoryProvider = repositoryProvider;
    this.repositoryProvider2 = repositoryProvider2;
    this.apiCallProvider = apiCallProvider;
  }

  @Override
  public SellerListViewModel get() {
    // The field injections run after construction, so the provided repository and apiCall replace
    // whatever the constructor left in those fields.
    SellerListViewModel instance = newInstance(repositoryProvider.get());
    SellerListViewModel_MembersInjector.injectRepository(instance, repositoryProvider2.get());
    SellerListViewModel_MembersInjector.injectApiCall(instance, apiCallProvider.get());
    return instance;
  }

  /**
   * Only calls the constructor; field injection is done in get.
   */
  public static SellerListViewModel newInstance(Repository repository) {
    return new SellerListViewModel(repository);
  }
}
