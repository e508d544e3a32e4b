/*
 * Hilt base for a full-screen activity that builds its ActivityComponentManager on first use, adds
 * an ActivityInjector as a context-available listener at construction, and wraps the default
 * ViewModel factory with Hilt's. The SavedStateHandleHolder is fetched in onCreate and cleared in
 * onDestroy, so its use is bounded by those two callbacks.
 */
package com.jallania.applockpro.features.overlay.presentation.ui.activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.dranenia.ActivityInjector;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.jallania.applockpro.core.presentation.activity.FullScreenActivity;

public abstract class Hilt_OverlayActivity extends FullScreenActivity implements GeneratedComponentManager {
    /**
     * Assigned only in onCreate; it stays null when the application is not a
     * GeneratedComponentManager, hence the null check in onDestroy.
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
     * Double-checked locking on componentLock: the volatile field makes the built ActivityComponentManager visible
     * to other threads, and at most one is created.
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
     * The listener is attached in the constructor so it already exists when ComponentActivity's
     * onCreate, inside super.onCreate, signals that a context is available.
     */
    public Hilt_OverlayActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 8));
    }

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Final, so subclasses cannot swap out the Hilt-wrapped factory used for this activity's
        // ViewModels.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is assigned only when the application implements GeneratedComponentManager, else it stays null.
        // Extras are stored only if a() holds.
        if ((getApplication() instanceof GeneratedComponentManager) && (this.saved_state_holder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.saved_state_holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first; the holder is cleared only if onCreate obtained one.
        super.onDestroy();
        if (this.saved_state_holder != null) {
            this.saved_state_holder.clear();
        }
    }
}
