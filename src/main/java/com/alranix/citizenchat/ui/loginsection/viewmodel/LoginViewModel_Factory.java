/*
 * Builds a LoginViewModel for injection in three steps. It calls the constructor with one
 * Repository, then assigns the repository field from a second provider, then assigns the apiCall
 * field. Because the field writes run after construction, they replace whatever values the
 * constructor set for those fields.
 */
package com.alranix.citizenchat.ui.loginsection.viewmodel;

import com.alranix.citizenchat.repository.Repository;
import com.alranix.citizenchat.rest.ApiCall;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Provider {

    private Provider<Repository> repositoryProvider;
    private Provider<Repository> repositoryProvider2;
    private Provider<ApiCall> apiCallProvider;

    public LoginViewModel_Factory(Provider<Repository> repositoryProvider,
            Provider<Repository> repositoryProvider2, Provider<ApiCall> apiCallProvider) {
        this.repositoryProvider = repositoryProvider;
        this.repositoryProvider2 = repositoryProvider2;
        this.apiCallProvider = apiCallProvider;
    }

    @Override
    public LoginViewModel get() {
        // The constructor argument comes from the first repository provider. The second provider's
        // value, set just below, is what the repository field holds once get returns.
        LoginViewModel instance = newInstance(repositoryProvider.get());
        LoginViewModel_MembersInjector.injectRepository(instance, repositoryProvider2.get());
        LoginViewModel_MembersInjector.injectApiCall(instance, apiCallProvider.get());
        return instance;
    }

    /**
     * Calls the constructor directly, without the field injection that get performs afterwards.
     */
    public static LoginViewModel newInstance(Repository repository) {
        return new LoginViewModel(repository);
    }
}
