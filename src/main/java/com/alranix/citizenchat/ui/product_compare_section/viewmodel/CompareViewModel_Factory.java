/*
 * Produces CompareViewModel instances for Dagger. It constructs each one with one repository, then
 * overwrites the repository and apiCall fields from two further providers.
 */
package com.alranix.citizenchat.ui.product_compare_section.viewmodel;

import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CompareViewModel_Factory implements Provider<CompareViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<Repository> repositoryProvider2;

  private final Provider<ApiCall> apiCallProvider;

  public CompareViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Repository> repositoryProvider2, Provider<ApiCall> apiCallProvider) {
    this.repositoryProvider = repositoryProvider;
    this.repositoryProvider2 = repositoryProvider2;
    this.apiCallProvider = apiCallProvider;
  }

  @Override
  public CompareViewModel get() {
    // The order matters because injections follow construction. The final repository comes from
    // repositoryProvider2, and the constructor's own ApiCall is dropped in favour of the provided
    // one.
    CompareViewModel instance = newInstance(repositoryProvider.get());
    CompareViewModel_MembersInjector.injectRepository(instance, repositoryProvider2.get());
    CompareViewModel_MembersInjector.injectApiCall(instance, apiCallProvider.get());
    return instance;
  }

  // Construction only; no fields are injected here.
  public static CompareViewModel newInstance(Repository repository) {
    return new CompareViewModel(repository);
  }
}
