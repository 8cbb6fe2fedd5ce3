/*
 * Supplies AddVendorReviewViewModel instances through javax.inject's Provider. get first
 * constructs the view model from one repository provider, then sets its repository and apiCall
 * fields from a second repository provider and an ApiCall provider. Each call to get builds a new
 * instance.
 */
package com.alranix.citizenchat.ui.sellersection.viewmodel;

import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;

import javax.inject.Provider;

public final class AddVendorReviewViewModel_Factory implements Provider {
  private Provider<Repository> repositoryProvider;

  private Provider<Repository> repositoryProvider2;

  private Provider<ApiCall> apiCallProvider;

  public AddVendorReviewViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Repository> repositoryProvider2, Provider<ApiCall> apiCallProvider) {
    this.repositoryProvider = repositoryProvider;
    this.repositoryProvider2 = repositoryProvider2;
    this.apiCallProvider = apiCallProvider;
  }

  @Override
  public AddVendorReviewViewModel get() {
    // Construction comes before field injection, so the ApiCall the constructor built is replaced
    // by the provided one, and repository is assigned a second time from repositoryProvider2.
    AddVendorReviewViewModel instance = newInstance(repositoryProvider.get());
    AddVendorReviewViewModel_MembersInjector.injectRepository(instance, repositoryProvider2.get());
    AddVendorReviewViewModel_MembersInjector.injectApiCall(instance, apiCallProvider.get());
    return instance;
  }

  /**
   * Only runs the constructor; the two field assignments happen in get.
   */
  public static AddVendorReviewViewModel newInstance(Repository repository) {
    return new AddVendorReviewViewModel(repository);
  }
}
