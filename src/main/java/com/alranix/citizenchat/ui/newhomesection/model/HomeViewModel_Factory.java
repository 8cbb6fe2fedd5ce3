/*
 * Builds a HomeViewModel from three providers. The constructor receives one repository, and member
 * injection then sets the repository and ApiCall fields again from the other two providers.
 */
package com.alranix.citizenchat.ui.newhomesection.model;

import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Provider {
    private Provider<Repository> memberRepositoryProvider;

    private Provider<Repository> repositoryProvider;

    private Provider<ApiCall> apiCallProvider;

    public HomeViewModel_Factory(Provider<Repository> memberRepositoryProvider,
            Provider<Repository> repositoryProvider, Provider<ApiCall> apiCallProvider) {
        this.memberRepositoryProvider = memberRepositoryProvider;
        this.repositoryProvider = repositoryProvider;
        this.apiCallProvider = apiCallProvider;
    }

    @Override
    public HomeViewModel get() {
        // The constructor makes its own ApiCall from this repository. The next two lines replace
        // both fields, so the instance ends with memberRepositoryProvider's repository and
        // apiCallProvider's ApiCall.
        HomeViewModel instance = newInstance(repositoryProvider.get());
        HomeViewModel_MembersInjector.injectRepository(instance, memberRepositoryProvider.get());
        HomeViewModel_MembersInjector.injectApiCall(instance, apiCallProvider.get());
        return instance;
    }

    /**
     * Static, so it can be called without a factory instance.
     */
    public static HomeViewModel newInstance(Repository repository) {
        return new HomeViewModel(repository);
    }
}
