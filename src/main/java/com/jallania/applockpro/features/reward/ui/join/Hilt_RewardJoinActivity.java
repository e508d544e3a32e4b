package com.jallania.applockpro.features.reward.ui.join;

import app.dranenia.ActivityInjector;

import app.inject.ViewModelExtrasHolder;

import app.hilt.GeneratedComponentManager;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.m0;

import app.inject.ActivityComponentManager;

import app.util2.BaseEncoder;

/**
 * Abstract base that ties one lazily created ActivityComponentManager, a context-available
 * listener and ViewModel creation extras to this activity's lifecycle.
 */
public abstract class Hilt_RewardJoinActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile so a thread that skips the lock below sees a fully constructed manager, not a
     * partly built one.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ViewModelExtrasHolder extrasHolder;

    public final ActivityComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                // Checked again under the lock, so two threads racing past the first check still
                // create only one manager.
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
    public final m0 getDefaultViewModelProviderFactory() {
        m0 defaultFactory = super.getDefaultViewModelProviderFactory();
        return BaseEncoder.provideActivityViewModel(this, defaultFactory);
    }

    public Hilt_RewardJoinActivity() {
        // Registered in the constructor so the listener exists before the context becomes
        // available.
        addOnContextAvailableListener(new ActivityInjector(this, 24));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application is not a GeneratedComponentManager, extrasHolder stays null, and
        // onDestroy checks for that.
        if (getApplication() instanceof GeneratedComponentManager) {
            extrasHolder = componentManager().viewModelExtrasHolder();

            if (extrasHolder.isAvailable()) {
                extrasHolder.extras = this.getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (extrasHolder != null) {
            // Release the ViewModel creation extras.
            extrasHolder.extras = null;
        }
    }
}
