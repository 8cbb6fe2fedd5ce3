/*
 * Exposes the LoginViewModel key string as a Provider. The Dagger precondition throws if the key
 * module ever returns null.
 */
package com.alranix.citizenchat.ui.loginsection.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public String get() {
        return provide();
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(LoginViewModel_HiltModules$KeyModule.provide());
    }
}
