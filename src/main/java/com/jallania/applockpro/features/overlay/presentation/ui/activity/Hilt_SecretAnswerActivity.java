/*
 * Hilt base for an AppCompatActivity that creates one ActivityComponentManager lazily, registers
 * an ActivityInjector as a context-available listener when constructed, and routes default
 * ViewModel creation through Hilt's activity factory. onCreate obtains the SavedStateHandleHolder
 * and onDestroy clears it, scoping the holder to the activity's life.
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

public abstract class Hilt_SecretAnswerActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Left null until onCreate; applications that are not GeneratedComponentManager never set it,
     * so onDestroy must check.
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
     * Double-checked locking: the volatile field allows lock-free reads after creation, and the
     * lock prevents a second ActivityComponentManager.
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
     * Added here so the listener is registered before super.onCreate dispatches context
     * availability, and it runs before subclass onCreate code.
     */
    public Hilt_SecretAnswerActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 9));
    }

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Final, so this activity's default ViewModels are always built through Hilt's factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is taken only if the application implements GeneratedComponentManager, otherwise it remains null.
        // Extras are stored only when a() is true.
        if ((getApplication() instanceof GeneratedComponentManager) && (this.saved_state_holder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.saved_state_holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        // Runs after super.onDestroy and clears the holder only when onCreate fetched one.
        super.onDestroy();
        if (this.saved_state_holder != null) {
            this.saved_state_holder.clear();
        }
    }
}
