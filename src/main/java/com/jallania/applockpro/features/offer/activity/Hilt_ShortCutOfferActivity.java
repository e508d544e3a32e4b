package com.jallania.applockpro.features.offer.activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.dranenia.ActivityInjector;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Activity base whose component manager is created lazily, at most once, and whose holder extras
 * are kept from onCreate to onDestroy.
 */
public abstract class Hilt_ShortCutOfferActivity extends AppCompatActivity implements GeneratedComponentManager {
    public SavedStateHandleHolder saved_state_holder;
    public volatile ActivityComponentManager componentManagerCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the lock
     * ensures only one ActivityComponentManager is ever built for this activity.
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

    public Hilt_ShortCutOfferActivity() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new ActivityInjector(this, 21));
    }

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the application implements GeneratedComponentManager, so it otherwise stays
        // null. Extras are stored only when a() returns true.
        if ((getApplication() instanceof GeneratedComponentManager) && (this.saved_state_holder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.saved_state_holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder is null when onCreate skipped it. Clearing a drops the extras reference once
        // the activity is destroyed.
        if (this.saved_state_holder != null) {
            this.saved_state_holder.clear();
        }
    }
}
