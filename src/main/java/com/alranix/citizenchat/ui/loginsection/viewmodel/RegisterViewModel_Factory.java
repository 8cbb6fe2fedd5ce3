/*
 * Creates a RegisterViewModel with the repository from the first provider. It then overwrites the
 * repository and apiCall fields using the second repository provider and the ApiCall provider.
 * Because of that order, the ApiCall the constructor builds is discarded, and the injected
 * repository may differ from the one the constructor used.
 */
package com.alranix.citizenchat.ui.loginsection.viewmodel;

import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Provider {

    private Provider<Repository> repositoryProvider;
    private Provider<Repository> repositoryProvider2;
    private Provider<ApiCall> apiCallProvider;

    public RegisterViewModel_Factory(Provider<Repository> repositoryProvider,
            Provider<Repository> repositoryProvider2, Provider<ApiCall> apiCallProvider) {
        this.repositoryProvider = repositoryProvider;
        this.repositoryProvider2 = repositoryProvider2;
        this.apiCallProvider = apiCallProvider;
    }

    @Override
    public RegisterViewModel get() {
        RegisterViewModel instance = newInstance(repositoryProvider.get());
        RegisterViewModel_MembersInjector.injectRepository(instance, repositoryProvider2.get());
        RegisterViewModel_MembersInjector.injectApiCall(instance, apiCallProvider.get());
        return instance;
    }

    /**
     * Constructs the view model without the two field assignments that get adds.
     */
    public static RegisterViewModel newInstance(Repository repository) {
        return new RegisterViewModel(repository);
    }
}
