/*
 * Builds a CategoriesViewModel on request: get creates one with a Repository, then sets its
 * repository and apiCall fields from two further providers.
 */
package com.alranix.citizenchat.ui.category_section.viewmodel;

import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;

import javax.inject.Provider;

public final class CategoriesViewModel_Factory implements Provider<CategoriesViewModel> {
  private Provider<Repository> repositoryProvider;

  private Provider<Repository> repositoryProvider2;

  private Provider<ApiCall> apiCallProvider;

  public CategoriesViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Repository> repositoryProvider2, Provider<ApiCall> apiCallProvider) {
    this.repositoryProvider = repositoryProvider;
    this.repositoryProvider2 = repositoryProvider2;
    this.apiCallProvider = apiCallProvider;
  }

  @Override
  public CategoriesViewModel get() {
    CategoriesViewModel instance = newInstance(repositoryProvider.get());
    // These assignments run after the constructor, so they overwrite the repository it stored and
    // the ApiCall it built; the view model ends up holding the provided instances.
    CategoriesViewModel_MembersInjector.injectRepository(instance, repositoryProvider2.get());
    CategoriesViewModel_MembersInjector.injectApiCall(instance, apiCallProvider.get());
    return instance;
  }

  /**
   * Lets callers construct the view model without going through providers.
   */
  public static CategoriesViewModel newInstance(Repository repository) {
    return new CategoriesViewModel(repository);
  }
}
