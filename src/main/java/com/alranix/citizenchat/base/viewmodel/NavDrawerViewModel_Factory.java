/*
 * Builds a NavDrawerViewModel by constructing it with a Repository from the first provider.
 * NavDrawerViewModel_MembersInjector then sets its repository field from the second provider and
 * its apiCall field from the third. Because injection follows construction, the injected values
 * are the ones the instance holds when get returns.
 */
package com.alranix.citizenchat.base.viewmodel;

import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;

import javax.inject.Provider;

public final class NavDrawerViewModel_Factory implements Provider {
  private Provider<Repository> repositoryProvider;

  private Provider<Repository> repositoryProvider2;

  private Provider<ApiCall> apiCallProvider;

  public NavDrawerViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Repository> repositoryProvider2, Provider<ApiCall> apiCallProvider) {
    this.repositoryProvider = repositoryProvider;
    this.repositoryProvider2 = repositoryProvider2;
    this.apiCallProvider = apiCallProvider;
  }

  @Override
  public NavDrawerViewModel get() {
    NavDrawerViewModel instance = newInstance(repositoryProvider.get());
    NavDrawerViewModel_MembersInjector.injectRepository(instance, repositoryProvider2.get());
    NavDrawerViewModel_MembersInjector.injectApiCall(instance, apiCallProvider.get());
    return instance;
  }

  public static NavDrawerViewModel newInstance(Repository repository) {
    return new NavDrawerViewModel(repository);
  }
}
