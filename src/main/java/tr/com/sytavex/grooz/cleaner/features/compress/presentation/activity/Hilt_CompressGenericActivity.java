/*
 * Hooks a CompressGenericActivity into Hilt. Each constructor registers a context-available
 * listener that calls inject, which asks the activity component for its injector once, guarded by
 * the injected flag. The ActivityComponentManager is created lazily under a lock and backs both
 * generatedComponent and componentManager. onCreate attaches a SavedStateHandleHolder after the
 * superclass runs and onDestroy clears it, and the default ViewModel factory is routed through
 * Hilt's activity factory.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;


public abstract class Hilt_CompressGenericActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked locking in lazyComponentManager sees a fully built manager from
   * any thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  public Hilt_CompressGenericActivity() {
    // Injection is tied to context availability rather than done here, so it runs once the
    // activity has a context, during the superclass onCreate.
    _initHiltInternal();
  }

  public Hilt_CompressGenericActivity(int i) {
    super(i);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // The holder is created only when the application implements GeneratedComponentManager.
    // Otherwise savedStateHandleHolder stays null, which onDestroy allows for.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = lazyComponentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives this activity's default ViewModel creation extras; a valid
      // one is left as it is.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  public final ActivityComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // The second null check inside the lock keeps this to at most one manager per activity
          // even if two threads race past the first check; subclasses can override
          // createComponentManager since it is public and not final.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector call, so any repeat call, including one made while
      // injection is in progress, does nothing.
      injected = true;
      ((CompressGenericActivity_GeneratedInjector) generatedComponent()).injectCompressGenericActivity((CompressGenericActivity) this);
    }
  }
}
