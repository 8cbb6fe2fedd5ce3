/*
 * Static setters that write a Repository or ApiCall directly into a NavDrawerViewModel's
 * repository and apiCall fields. NavDrawerViewModel_Factory invokes both right after construction,
 * overriding whatever the constructor stored.
 */
package com.alranix.citizenchat.base.viewmodel;

import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;

import javax.inject.Provider;

public final class NavDrawerViewModel_MembersInjector {
  private Provider<Repository> repositoryProvider;

  private Provider<ApiCall> apiCallProvider;

  public static void injectRepository(NavDrawerViewModel instance, Repository repository) {
    instance.repository = repository;
  }

  public static void injectApiCall(NavDrawerViewModel instance, ApiCall apiCall) {
    instance.apiCall = apiCall;
  }
}
