/*
 * Holds a static helper that assigns a ViewModelFactory to the viewModelFactory field of a
 * Ced_Register instance; its two provider fields are never read here.
 */
package com.alranix.citizenchat.ui.loginsection.activity;

import com.alranix.citizenchat.utils.ViewModelFactory;

import javax.inject.Provider;

public final class Ced_Register_MembersInjector {

    private Provider<ViewModelFactory> viewModelFactoryProvider;
    private Provider<ViewModelFactory> viewModelFactoryProvider2;

    public static void injectViewModelFactory(Ced_Register instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
