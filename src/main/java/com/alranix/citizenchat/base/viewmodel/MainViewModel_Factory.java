/*
 * Builds a MainViewModel in two steps. The constructor first receives a Repository from the first
 * provider. MainViewModel_MembersInjector then overwrites the repository field with a value from
 * the second provider and the apiCall field with one from the third. The ApiCall the constructor
 * created is therefore replaced by the injected one before get returns.
 */
package com.alranix.citizenchat.base.viewmodel;

import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Provider {
  private Provider<Repository> repositoryProvider;

  private Provider<Repository> repositoryProvider2;

  private Provider<ApiCall> apiCallProvider;

  public MainViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Repository> repositoryProvider2, Provider<ApiCall> apiCallProvider) {
    this.repositoryProvider = repositoryProvider;
    this.repositoryProvider2 = repositoryProvider2;
    this.apiCallProvider = apiCallProvider;
  }

  @Override
  public MainViewModel get() {
    MainViewModel instance = newInstance(repositoryProvider.get());
    MainViewModel_MembersInjector.injectRepository(instance, repositoryProvider2.get());
    MainViewModel_MembersInjector.injectApiCall(instance, apiCallProvider.get());
    return instance;
  }

  public static MainViewModel newInstance(Repository repository) {
    return new MainViewModel(repository);
  }
}
