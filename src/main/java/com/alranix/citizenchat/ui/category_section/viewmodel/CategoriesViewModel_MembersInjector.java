/*
 * Assigns dependencies directly into the public repository and apiCall fields of an existing
 * CategoriesViewModel. CategoriesViewModel_Factory calls both methods right after construction,
 * which replaces the values the constructor set.
 */
package com.alranix.citizenchat.ui.category_section.viewmodel;

import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;

import javax.inject.Provider;

public final class CategoriesViewModel_MembersInjector {
  private Provider<Repository> repositoryProvider;

  private Provider<ApiCall> apiCallProvider;

  public static void injectRepository(CategoriesViewModel instance, Repository repository) {
    instance.repository = repository;
  }

  public static void injectApiCall(CategoriesViewModel instance, ApiCall apiCall) {
    instance.apiCall = apiCall;
  }
}
