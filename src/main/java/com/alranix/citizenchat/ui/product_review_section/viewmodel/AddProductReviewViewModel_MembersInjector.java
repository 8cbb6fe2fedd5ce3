/*
 * Sets the public repository and apiCall fields of an existing AddProductReviewViewModel from two
 * providers. injectMembers reads each provider once per call and assigns repository first, then
 * apiCall. AddProductReviewViewModel_Factory calls the static inject methods right after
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
public final class AddProductReviewViewModel_MembersInjector implements MembersInjector<AddProductReviewViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<ApiCall> apiCallProvider;

  public AddProductReviewViewModel_MembersInjector(Provider<Repository> repositoryProvider,
      Provider<ApiCall> apiCallProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiCallProvider = apiCallProvider;
  }

  public static MembersInjector<AddProductReviewViewModel> create(
      Provider<Repository> repositoryProvider, Provider<ApiCall> apiCallProvider) {
    return new AddProductReviewViewModel_MembersInjector(repositoryProvider, apiCallProvider);
  }

  // Both providers are asked again on each call, so the instance gets whatever they return at that
  // moment.
  @Override
  public void injectMembers(AddProductReviewViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
    injectApiCall(instance, apiCallProvider.get());
  }

  // Direct assignment to the public field; any previous value, including the one the constructor
  // set, is discarded.
  @InjectedFieldSignature("com.alranix.citizenchat.ui.product_review_section.viewmodel.AddProductReviewViewModel.repository")
  public static void injectRepository(AddProductReviewViewModel instance, Repository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.alranix.citizenchat.ui.product_review_section.viewmodel.AddProductReviewViewModel.apiCall")
  public static void injectApiCall(AddProductReviewViewModel instance, ApiCall apiCall) {
    instance.apiCall = apiCall;
  }
}
