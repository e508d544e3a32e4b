/*
 * Binds the design activity, an AppCompatActivity, to Hilt. An ActivityInjector is registered as a
 * context-available listener at construction, and the activity component manager is created lazily
 * under componentLock. The SavedStateHandleHolder is filled with view-model creation extras in
 * onCreate and cleared in onDestroy.
 */
package com.jallania.applockpro.features.themes.presentation.activity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.dranenia.ActivityInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;


public abstract class Hilt_DesignActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Declared volatile so the double-checked creation in componentManager publishes a fully built
     * object to other threads.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder extrasHolder;

    public Hilt_DesignActivity() {
        // The listener runs when the activity's context becomes available during onCreate, ahead
        // of any code that follows super.onCreate in subclasses.
        this.addOnContextAvailableListener(new ActivityInjector(this, 18));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Lazily create the component manager with double-checked locking
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    // Reached only by the thread that still finds the field null while holding the
                    // lock, so a single manager is created.
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.activityComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes view-model creation through Hilt's activity factory, which delegates classes Hilt
        // does not handle to the activity's default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.extrasHolder = this.componentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder reports invalid, so a valid holder keeps the
            // extras it already has.
            if (this.extrasHolder.isInvalid()) {
                this.extrasHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.extrasHolder != null) {
            this.extrasHolder.clear();
        }

    }
}
