/*
 * Hilt base for an AppCompatActivity: it creates one ActivityComponentManager on demand, adds an
 * ActivityInjector as a context-available listener in its constructor, and sends default ViewModel
 * creation through Hilt's activity factory. The SavedStateHandleHolder is obtained in onCreate and
 * cleared in onDestroy, so it spans the activity's lifetime.
 */
package com.jallania.applockpro.features.overlay.presentation.ui.activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.dranenia.ActivityInjector;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_FingerPrintActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Null until onCreate sets it; if the application is not a GeneratedComponentManager it never
     * gets set, which is why onDestroy tests for null.
     */
    public SavedStateHandleHolder saved_state_holder;
    public volatile ActivityComponentManager componentManagerCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: after the first call the volatile read avoids the lock, and only one
     * ActivityComponentManager is ever built here.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManagerCache == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManagerCache;
    }

    /**
     * Registering here ensures the listener exists before super.onCreate dispatches context
     * availability, so it runs ahead of any subclass onCreate code.
     */
    public Hilt_FingerPrintActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 7));
    }

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Final, so ViewModels created with this activity's default factory always pass through
        // Hilt's factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Short-circuit: the holder is assigned only when the application implements GeneratedComponentManager. Extras
        // are stored only if a() is true.
        if ((getApplication() instanceof GeneratedComponentManager) && (this.saved_state_holder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.saved_state_holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        // Clearing happens after super.onDestroy, and only when onCreate actually fetched a
        // holder.
        super.onDestroy();
        if (this.saved_state_holder != null) {
            this.saved_state_holder.clear();
        }
    }
}
