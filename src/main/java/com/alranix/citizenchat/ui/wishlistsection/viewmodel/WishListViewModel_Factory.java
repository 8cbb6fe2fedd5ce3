/*
 * Builds WishListViewModel instances for dependency injection. get() constructs the view model
 * with a repository from the first provider. It then sets the instance's repository and apiCall
 * fields through the members injector, using the second repository provider and the ApiCall
 * provider.
 */
package com.alranix.citizenchat.ui.wishlistsection.viewmodel;

import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;

import javax.inject.Provider;

public final class WishListViewModel_Factory implements Provider<WishListViewModel> {
  private Provider<Repository> repositoryProvider;

  private Provider<Repository> repositoryProvider2;

  private Provider<ApiCall> apiCallProvider;

  public WishListViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Repository> repositoryProvider2, Provider<ApiCall> apiCallProvider) {
    this.repositoryProvider = repositoryProvider;
    this.repositoryProvider2 = repositoryProvider2;
    this.apiCallProvider = apiCallProvider;
  }

  @Override
  public WishListViewModel get() {
    WishListViewModel instance = newInstance(repositoryProvider.get());
    // This runs after construction, so the field ends up holding the second provider's repository.
    WishListViewModel_MembersInjector.injectRepository(instance, repositoryProvider2.get());
    WishListViewModel_MembersInjector.injectApiCall(instance, apiCallProvider.get());
    return instance;
  }

  public static WishListViewModel newInstance(Repository repository) {
    return new WishListViewModel(repository);
  }
}
