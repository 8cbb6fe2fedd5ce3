/*
 * Static setters that the factory calls after construction to overwrite a CompareItemViewModel's
 * public repository and apiCall fields.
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
public final class CompareItemViewModel_MembersInjector {
  private Provider<ApiCall> apiCallProvider;

  private Provider<Repository> repositoryProvider;

  // Each setter replaces the field outright. Calling injectApiCall discards the ApiCall the
  // constructor built from its repository.
  public static void injectRepository(CompareItemViewModel instance, Repository repository) {
    instance.repository = repository;
  }

  public static void injectApiCall(CompareItemViewModel instance, ApiCall apiCall) {
    instance.apiCall = apiCall;
  }
}
