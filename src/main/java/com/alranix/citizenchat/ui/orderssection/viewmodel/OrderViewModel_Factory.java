/*
 * Builds a new OrderViewModel on each get() call. It first calls the constructor with a Repository
 * from repositoryProvider, then sets the repository and apiCall fields through
 * OrderViewModel_MembersInjector, using values from the other two providers. Field injection
 * always runs after construction.
 */
package com.alranix.citizenchat.ui.orderssection.viewmodel;

import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderViewModel_Factory implements Provider {
  private Provider<Repository> repositoryProvider;

  private Provider<Repository> memberRepositoryProvider;

  private Provider<ApiCall> apiCallProvider;

  public OrderViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Repository> memberRepositoryProvider, Provider<ApiCall> apiCallProvider) {
    this.repositoryProvider = repositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.apiCallProvider = apiCallProvider;
  }

  @Override
  public OrderViewModel get() {
    OrderViewModel instance = newInstance(repositoryProvider.get());
    // This write comes after the constructor, so the repository field ends up holding
    // memberRepositoryProvider's value.
    OrderViewModel_MembersInjector.injectRepository(instance, memberRepositoryProvider.get());
    OrderViewModel_MembersInjector.injectApiCall(instance, apiCallProvider.get());
    return instance;
  }

  public static OrderViewModel newInstance(Repository repository) {
    return new OrderViewModel(repository);
  }
}
