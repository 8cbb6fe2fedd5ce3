/*
 * ViewModelProvider calls create only when it holds no model of that class yet. create finds the
 * class's public constructor taking one Repository and invokes it reflectively with the instance
 * passed in here, so every model from this factory shares that Repository.
 */
package com.alranix.citizenchat.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.alranix.citizenchat.repository.Repository;

/**
 * Makes the shop screens' view models, each over the one Repository that Hilt provides. Every
 * such view model has a constructor taking the Repository.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Repository repository;

    public ViewModelFactory(Repository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            // getConstructor sees only public constructors. A missing or non-public one, an
            // abstract class, or a constructor that throws all end in the exception below.
            return modelClass.getConstructor(Repository.class).newInstance(repository);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName(), e);
        }
    }
}
