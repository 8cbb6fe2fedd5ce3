/*
 * Static setters that write a Repository or ApiCall straight into MainViewModel's public fields.
 * MainViewModel_Factory calls both right after construction, so the values set here replace those
 * the constructor stored.
 */
package com.alranix.citizenchat.base.viewmodel;

import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;

import javax.inject.Provider;

public final class MainViewModel_MembersInjector {
  private Provider<Repository> repositoryProvider;

  private Provider<ApiCall> apiCallProvider;

  public static void injectRepository(MainViewModel instance, Repository repository) {
    instance.repository = repository;
  }

  public static void injectApiCall(MainViewModel instance, ApiCall apiCall) {
    instance.apiCall = apiCall;
  }
}
