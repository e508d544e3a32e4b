/*
 * Connects this screen to Hilt through one lazily built ActivityComponentManager and a
 * Hilt-wrapped ViewModel factory. The constructor adds an ActivityInjector listener that is
 * dispatched during super.onCreate. Afterwards onCreate fetches the SavedStateHandleHolder from
 * the same manager and gives it default creation extras if it is invalid. onDestroy clears it once
 * the superclass has finished its own teardown.
 */
package com.jallania.applockpro.features.reward.ui.detail;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.dranenia.ActivityInjector;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;


public abstract class Hilt_RewardDetailActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile pairs with the unlocked first check in componentManager() so that readers never see
     * a partly constructed manager.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder extrasHolder;

    public final ActivityComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                // The inner check under componentLock guarantees that at most one manager is built
                // even when several threads race here.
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
        // The platform default factory is passed in as the delegate that Hilt's factory uses for
        // ViewModels it does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }

    public Hilt_RewardDetailActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 20));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the Application is not a Hilt component manager, this block is skipped and
        // extrasHolder stays null for onDestroy.
        if (getApplication() instanceof GeneratedComponentManager) {
            extrasHolder = componentManager().getSavedStateHandleHolder();

            // Only an invalid holder receives the default creation extras; a valid one keeps what
            // it already holds.
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (extrasHolder != null) {
            // Release the ViewModel creation extras.
            extrasHolder.clear();
        }
    }
}
