package tr.com.sytavex.grooz.browser.core.presentation.activity;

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

/**
 * Base for ClearCacheActivity that injects fields once a context is available and keeps a single
 * component manager per activity.
 */
public abstract class Hilt_ClearCacheActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  public Hilt_ClearCacheActivity() {
    _initHiltInternal();
  }

  public Hilt_ClearCacheActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered from both constructors, so injection runs during super.onCreate, before any
    // subclass code placed after that call.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  // Hands the default view model creation extras to the holder once the application is a Hilt component holder
  private void initSavedStateHandleHolder() {
    // When the application is not a GeneratedComponentManager, the holder stays null and onDestroy
    // skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return activityComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag makes repeat calls do nothing, so the fields are assigned at most once per
    // instance.
    if (!injected) {
      injected = true;
      // The cast throws ClassCastException if the component does not implement
      // ClearCacheActivity_GeneratedInjector.
      ClearCacheActivity_GeneratedInjector injector = ((ClearCacheActivity_GeneratedInjector) generatedComponent());
      injector.injectClearCacheActivity((ClearCacheActivity) this);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the context listener has already injected the fields.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      // Clearing drops the activity's creation extras, so the holder does not keep them past
      // destroy.
      savedStateHandleHolder.clear();
    }
  }

  public final ActivityComponentManager activityComponentManager() {
    // Double-checked locking: the volatile read skips the lock once a manager is set, and the
    // second check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
