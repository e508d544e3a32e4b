/*
 * Base activity that wires InterstitialAdActivity into a Hilt activity component. The constructor
 * registers a context-available listener, and AndroidX fires it inside super.onCreate. Injected
 * fields are therefore set before initSavedStateHandleHolder and before any subclass code that
 * follows super.onCreate. The component manager is created on first request and then shared by
 * injection, generatedComponent and the saved-state handle holder. onDestroy clears that holder.
 */
package tr.com.sytavex.common.ads.common;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_InterstitialAdActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked locking in getOrCreateComponentManager hands other threads a
   * fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set to true before the injector runs, so a repeated callback does not inject again, and
   * neither does a retry after an injection that threw.
   */
  private boolean injected = false;

  public Hilt_InterstitialAdActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_InterstitialAdActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override public void onContextAvailable(Context context) {
        Hilt_InterstitialAdActivity.this.inject();
      }
    });
  }

  /**
   * @return The component manager for this type.
   */
  public final ActivityComponentManager getOrCreateComponentManager() {
    // The first check skips the lock once the manager exists. The second check, inside the lock,
    // stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }

    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to change the behavior of this
   * {@link Hilt_InterstitialAdActivity}, but should be used with care.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  private void initSavedStateHandleHolder() {
    // Runs only when the application implements GeneratedComponentManager. Otherwise savedStateHandleHolder stays
    // null, which is why onDestroy checks it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getOrCreateComponentManager().getSavedStateHandleHolder();
      // Extras are set only when the holder reports itself invalid, so a holder that is already
      // set up keeps what it has.
      if (savedStateHandleHolder.isInvalid()){
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null){ savedStateHandleHolder.clear(); }
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  public GeneratedComponentManager<?> componentManager() {
    return getOrCreateComponentManager();
  }

  /**
   * Injects the members of this activity. Safe to call more than once; only the first call
   * injects.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((InterstitialAdActivity_GeneratedInjector) generatedComponent()).injectInterstitialAdActivity((InterstitialAdActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so view models requested by this activity can come from Hilt,
    // with the superclass factory as fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
