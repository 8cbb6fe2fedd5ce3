/*
 * A ViewModel factory that creates each model class through NewInstanceFactory's no-argument
 * construction; the declared field plays no part in create.
 */
package com.alranix.citizenchat.utils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CommonViewModel extends ViewModelProvider.NewInstanceFactory {
    com.alranix.citizenchat.models.MobileDailyMomentsViewModel mobileDailyMomentsViewModel;


    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return super.create(modelClass);
}
}
