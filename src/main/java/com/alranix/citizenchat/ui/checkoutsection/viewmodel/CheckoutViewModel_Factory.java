/*
 * Creates CheckoutViewModel instances for dependency injection. get() builds one with a repository
 * from the first provider, then fills its repository and apiCall fields through
 * CheckoutViewModel_MembersInjector. The field setters must run after construction, since they
 * need the instance.
 */
package com.alranix.citizenchat.ui.checkoutsection.viewmodel;

import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;

import javax.inject.Provider;

public final class CheckoutViewModel_Factory implements Provider<CheckoutViewModel> {
  private Provider<Repository> repositoryProvider;

  private Provider<Repository> membersRepositoryProvider;

  private Provider<ApiCall> apiCallProvider;

  public CheckoutViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Repository> membersRepositoryProvider, Provider<ApiCall> apiCallProvider) {
    this.repositoryProvider = repositoryProvider;
    this.membersRepositoryProvider = membersRepositoryProvider;
    this.apiCallProvider = apiCallProvider;
  }

  @Override
  public CheckoutViewModel get() {
    // Every call asks each provider afresh, so whether two ViewModels share dependencies depends
    // on the providers' scopes.
    CheckoutViewModel instance = newInstance(repositoryProvider.get());
    CheckoutViewModel_MembersInjector.injectRepository(instance, membersRepositoryProvider.get());
    CheckoutViewModel_MembersInjector.injectApiCall(instance, apiCallProvider.get());
    return instance;
  }

  /**
   * Constructs the ViewModel without the field injection that get() performs afterwards.
   */
  public static CheckoutViewModel newInstance(Repository repository) {
    return new CheckoutViewModel(repository);
  }
}
