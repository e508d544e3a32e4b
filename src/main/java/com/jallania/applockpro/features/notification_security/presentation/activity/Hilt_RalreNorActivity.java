/*
 * Gives an activity a lazily created Hilt activity component and manages a SavedStateHandleHolder
 * over the activity's life. The constructor registers an ActivityInjector as a context-available
 * listener, componentManager builds the manager once under componentLock, onCreate hands the
 * default creation extras to the holder when it reports invalid, and onDestroy clears the holder.
 */
package com.jallania.applockpro.features.notification_security.presentation.activity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.dranenia.ActivityInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;


/**
 * An activity that provides access to its Hilt component.
 */
public abstract class Hilt_RalreNorActivity extends AppCompatActivity implements GeneratedComponentManager {
  public volatile ActivityComponentManager cachedComponentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public Hilt_RalreNorActivity() {
    // Registered in the constructor so the listener is in place before the activity's context
    // becomes available.
    addOnContextAvailableListener(
        new ActivityInjector(this, 15));
  }
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked check see a finished manager,
    // and the check inside the lock prevents a second instance.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = new ActivityComponentManager(this);
        }
      }
    }
    return cachedComponentManager;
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
    // Creation extras are only handed over when the application provides a generated component.
    if (getApplication() instanceof GeneratedComponentManager
        && (creationExtrasHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
      creationExtrasHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }
  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Release the creation extras.
    SavedStateHandleHolder holder = creationExtrasHolder;
    // Skips clearing when onCreate never stored a holder, as when the application has no generated
    // component.
    if (holder != null) {
      holder.clear();
    }
  }
  public SavedStateHandleHolder creationExtrasHolder;
}
