/*
 * Supplies view models to a ViewModelProvider, each built around the Application handed to the
 * constructor.
 */
package com.fenratro.apps.unitconverter.viewmodels;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class MyViewModelFactory implements ViewModelProvider.Factory {
    private Application mApplication;

    // Constructor
    public MyViewModelFactory(Application application) {
        this.mApplication = application;
    }

    /**
     * Whatever class is requested, a new ConsumptionViewModel is returned; the cast to T is
     * unchecked.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        //noinspection unchecked
        return (T) new ConsumptionViewModel(mApplication);
    }
}
