/*
 * Gives this full-screen activity one lazily created Hilt ActivityComponentManager and a
 * Hilt-wrapped default ViewModel factory. The constructor adds an ActivityInjector as a
 * context-available listener, and it runs during super.onCreate. onCreate afterwards fetches the
 * manager's SavedStateHandleHolder and supplies default creation extras when it is invalid.
 * onDestroy, left non-final for subclasses, clears the holder after the superclass teardown.
 */
package com.jallania.applockpro.features.settings.presentation.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.dranenia.ActivityInjector;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import android.os.Bundle;


import com.jallania.applockpro.core.presentation.activity.FullScreenActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;


public abstract class Hilt_SetLockActivity extends FullScreenActivity implements GeneratedComponentManager {
    /**
     * Volatile lets componentManager() read the field without the lock and still never see a
     * half-built manager.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder extrasHolder;

    public final ActivityComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                // The repeated check inside the lock allows only one thread to construct the
                // manager.
                if (componentManagerInstance == null) {
                    componentManagerInstance = new ActivityComponentManager(this);
                }
            }
        }
        return componentManagerInstance;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Hilt's factory receives the superclass default as the fallback for ViewModels it does
        // not provide.
        return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }

    public Hilt_SetLockActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 4));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For a non-Hilt Application this branch does not run and extrasHolder remains null.
        if (getApplication() instanceof GeneratedComponentManager) {
            extrasHolder = componentManager().getSavedStateHandleHolder();

            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (extrasHolder != null) {
            // Release the ViewModel creation extras.
            extrasHolder.clear();
        }
    }
}
