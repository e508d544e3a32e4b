/*
 * Connects a CompressDialog DialogFragment to Hilt. On attach it wraps the host context in a
 * component context wrapper and calls inject, which uses the fragment component's injector once.
 * The FragmentComponentManager is built lazily under a lock and serves generatedComponent.
 * getContext and onGetLayoutInflater hand out Hilt-wrapped contexts, the ViewModel factory goes
 * through Hilt's fragment factory, and onAttach(Activity) refuses reattachment to a different
 * activity.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.dialog;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CompressDialog extends DialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Built once, on first attach or first getContext after attach, and then reused; it is never
   * reset, which is what lets onAttach(Activity) compare a later host against it.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so the double-checked locking in lazyComponentManager sees a fully built manager from
   * any thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Read from the host context when the wrapper is first built; until then it is false, so
   * getContext returns null whenever the superclass has no context.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  public Hilt_CompressDialog() {
  }

  public Hilt_CompressDialog(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  public final FragmentComponentManager lazyComponentManager() {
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
  public Context getContext() {
    // Before attach the fragment has no context, so this returns null. The exception is when
    // FragmentGetContextFix disabled the fix, in which case the wrapper is returned anyway.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Both fields are set together only here, so a non-null componentContext means
      // disableGetContextFix has already been read.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Called when the fragment attaches to the context.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Fragment.onAttach(Context) also calls the deprecated onAttach(Activity) when the host is an
    // activity, so both overloads can run for one attach; the injected flag keeps injection to a
    // single pass.
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // This passes on first attach, when no wrapper exists yet, or when the activity found from
    // the cached wrapper is this same activity. Any other activity fails with the
    // retained-fragment message.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a Hilt wrapper around itself, so views inflated from it get a
    // context tied to this fragment rather than only the host activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Setting the flag before the injector call means a repeat call from the second onAttach
      // overload does nothing.
      injected = true;
      ((CompressDialog_GeneratedInjector) generatedComponent()).injectCompressDialog((CompressDialog) this);
    }
  }
}
