/*
 * Static setters that assign repository and apiCall on an existing HomeViewModel. The factory
 * calls them after construction, which overwrites the values the constructor set.
 */
package com.alranix.citizenchat.ui.newhomesection.model;

import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;

import javax.inject.Provider;

public final class HomeViewModel_MembersInjector {
  private Provider<Repository> repositoryProvider;

  private Provider<ApiCall> apiCallProvider;

  public static void injectRepository(HomeViewModel instance, Repository repository) {
    instance.repository = repository;
  }

  public static void injectApiCall(HomeViewModel instance, ApiCall apiCall) {
    instance.apiCall = apiCall;
  }
}
