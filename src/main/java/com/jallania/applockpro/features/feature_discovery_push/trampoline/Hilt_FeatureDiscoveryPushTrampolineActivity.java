/*
 * Connects a ComponentActivity to a Hilt activity component. The constructor registers an
 * ActivityInjector as a context-available listener, so injection happens when the activity's
 * context appears. componentManager builds the ActivityComponentManager on first use. onCreate
 * fetches its SavedStateHandleHolder and prepares it, and onDestroy clears it.
 */
package com.jallania.applockpro.features.feature_discovery_push.trampoline;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.dranenia.ActivityInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;


public abstract class Hilt_FeatureDiscoveryPushTrampolineActivity extends ComponentActivity implements GeneratedComponentManager {

    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder componentContext;

    public Hilt_FeatureDiscoveryPushTrampolineActivity() {
        // The listener is registered in the constructor so that it is in place before the first
        // context-available callback fires.
        this.addOnContextAvailableListener(new ActivityInjector(this, 6));
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking on componentLock means only one manager is ever assigned; the
        // volatile field makes the unlocked read see it fully built.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is set up only when the application itself implements
        // GeneratedComponentManager; otherwise componentContext stays null.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            componentContext = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given the activity's default ViewModel creation extras before
            // any saved-state handle is built from it.
            if (componentContext.isInvalid()) {
                componentContext.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This is null when onCreate skipped the holder setup, so clear runs only on a holder that
        // was actually fetched.
        if (componentContext != null) {
            componentContext.clear();
        }
    }
}
