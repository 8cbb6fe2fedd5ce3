/*
 * Builds WriteVendorReviewViewModel instances for dependency injection. get() first constructs the
 * view model with a repository from the first provider. It then sets the instance's repository and
 * apiCall fields through the members injector, using the second repository provider and the
 * ApiCall provider.
 */
package com.alranix.citizenchat.ui.sellersection.viewmodel;

import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;

import javax.inject.Provider;

public final class WriteVendorReviewViewModel_Factory implements Provider<WriteVendorReviewViewModel> {
  private Provider<Repository> repositoryProvider;

  private Provider<Repository> repositoryProvider2;

  private Provider<ApiCall> apiCallProvider;

  public WriteVendorReviewViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Repository> repositoryProvider2, Provider<ApiCall> apiCallProvider) {
    this.repositoryProvider = repositoryProvider;
    this.repositoryProvider2 = repositoryProvider2;
    this.apiCallProvider = apiCallProvider;
  }

  @Override
  public WriteVendorReviewViewModel get() {
    WriteVendorReviewViewModel instance = newInstance(repositoryProvider.get());
    // This runs after construction, so the field ends up holding the repository from the second
    // provider.
    WriteVendorReviewViewModel_MembersInjector.injectRepository(instance, repositoryProvider2.get());
    WriteVendorReviewViewModel_MembersInjector.injectApiCall(instance, apiCallProvider.get());
    return instance;
  }

  public static WriteVendorReviewViewModel newInstance(Repository repository) {
    return new WriteVendorReviewViewModel(repository);
  }
}
