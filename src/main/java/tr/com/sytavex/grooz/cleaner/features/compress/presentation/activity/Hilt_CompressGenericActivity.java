package tr.com.sytavex.grooz.cleaner.features.compress.presentation.activity;

import Th.j_2;

import Vh.b_2;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.util2.a_2;

/**
 * Base activity that owns the component manager and injects dependencies once, when a context
 * first becomes available.
 */
public abstract class Hilt_CompressGenericActivity extends AppCompatActivity implements b_2 {
  private volatile Th.b_2 componentManager;

  private final Object componentManagerLock = new Object();

  private j_2 savedStateHandleHolder;

  private boolean injected = false;

  public Hilt_CompressGenericActivity() {
    _initHiltInternal();
  }

  public Hilt_CompressGenericActivity(int i) {
    super(i);
    _initHiltInternal();
  }

  /**
   * The listener fires during super.onCreate, so injected fields are set once subclass code has
   * called super.onCreate.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new g.b_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // The holder is created only when the application implements b_2. Otherwise
    // savedStateHandleHolder stays null, which onDestroy allows for.
    if (getApplication() instanceof b_2) {
      savedStateHandleHolder = lazyComponentManager().b();
      if (savedStateHandleHolder.a()) {
        savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  public Th.b_2 createComponentManager() {
    return new Th.b_2(this);
  }

  public b_2 componentManager() {
    return lazyComponentManager();
  }

  /**
   * This uses double-checked locking. The volatile field lets the unlocked check see a fully built
   * manager, and the lock stops concurrent callers from creating two.
   */
  public final Th.b_2 lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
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
    // The holder is null when the application check in onCreate failed. Clearing field a stops the
    // creation extras from being held after destroy.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a = null;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return a_2.b0(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag makes repeated calls a no-op, so injection happens at most once per instance.
    if (!injected) {
      injected = true;
      ((CompressGenericActivity_GeneratedInjector) generatedComponent()).injectCompressGenericActivity((CompressGenericActivity) this);
    }
  }
}
