/*
 * Builds ReviewListingViewModel in two steps: the constructor gets a Repository from one provider,
 * then the repository and apiCall fields are set again from two more providers through the members
 * injector. The ApiCall the constructor built is therefore replaced by the provided one.
 */
package com.alranix.citizenchat.ui.product_review_section.viewmodel;

import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReviewListingViewModel_Factory implements Factory<ReviewListingViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<Repository> repositoryMemberProvider;

  private final Provider<ApiCall> apiCallProvider;

  public ReviewListingViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Repository> repositoryMemberProvider, Provider<ApiCall> apiCallProvider) {
    this.repositoryProvider = repositoryProvider;
    this.repositoryMemberProvider = repositoryMemberProvider;
    this.apiCallProvider = apiCallProvider;
  }

  @Override
  public ReviewListingViewModel get() {
    // Order matters: field injection runs after construction, so the provided repository and
    // ApiCall overwrite what the constructor set.
    ReviewListingViewModel instance = newInstance(repositoryProvider.get());
    ReviewListingViewModel_MembersInjector.injectRepository(instance, repositoryMemberProvider.get());
    ReviewListingViewModel_MembersInjector.injectApiCall(instance, apiCallProvider.get());
    return instance;
  }

  public static ReviewListingViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<Repository> repositoryMemberProvider, Provider<ApiCall> apiCallProvider) {
    return new ReviewListingViewModel_Factory(repositoryProvider, repositoryMemberProvider, apiCallProvider);
  }

  // Plain constructor call with no field injection; the fields keep the constructor's values,
  // including its own ApiCall.
  public static ReviewListingViewModel newInstance(Repository repository) {
    return new ReviewListingViewModel(repository);
  }
}
