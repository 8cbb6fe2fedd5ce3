/*
 * Sets the public repository and apiCall fields of an existing ReviewListingViewModel from two
 * providers. injectMembers reads each provider once per call and assigns repository first, then
 * apiCall. ReviewListingViewModel_Factory calls the static inject methods right after
 * construction, so they overwrite the values the constructor set.
 */
package com.alranix.citizenchat.ui.product_review_section.viewmodel;

import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReviewListingViewModel_MembersInjector implements MembersInjector<ReviewListingViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<ApiCall> apiCallProvider;

  public ReviewListingViewModel_MembersInjector(Provider<Repository> repositoryProvider,
      Provider<ApiCall> apiCallProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiCallProvider = apiCallProvider;
  }

  public static MembersInjector<ReviewListingViewModel> create(
      Provider<Repository> repositoryProvider, Provider<ApiCall> apiCallProvider) {
    return new ReviewListingViewModel_MembersInjector(repositoryProvider, apiCallProvider);
  }

  // Both providers are asked again on each call, so the instance gets whatever they return at that
  // moment.
  @Override
  public void injectMembers(ReviewListingViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
    injectApiCall(instance, apiCallProvider.get());
  }

  // Direct assignment to the public field; any previous value, including the one the constructor
  // set, is discarded.
  @InjectedFieldSignature("com.alranix.citizenchat.ui.product_review_section.viewmodel.ReviewListingViewModel.repository")
  public static void injectRepository(ReviewListingViewModel instance, Repository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.alranix.citizenchat.ui.product_review_section.viewmodel.ReviewListingViewModel.apiCall")
  public static void injectApiCall(ReviewListingViewModel instance, ApiCall apiCall) {
    instance.apiCall = apiCall;
  }
}
