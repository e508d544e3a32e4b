/*
 * Base class of BrowserHomeFragment that injects its fields and gives it a component-aware
 * context. On attach it wraps the host context in a ContextWrapper tied to the fragment's
 * component and runs inject once; getContext then returns that wrapper and onGetLayoutInflater
 * clones the inflater with a similar wrapper so inflated views see it too. The fragment component
 * manager is created lazily and shared by generatedComponent, componentManager and inject.
 */
package tr.com.sytavex.grooz.browser.features.home.presentation.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_BrowserHomeFragment extends Fragment implements GeneratedComponentManager<Object> {
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Built once on the first attach and reused afterwards; null until then.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context alongside the wrapper; while false, getContext returns null
   * whenever the fragment has no underlying context.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  public Hilt_BrowserHomeFragment() {
  }

  public Hilt_BrowserHomeFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    // Guard keeps the first wrapper, so a later attach does not replace the context the fragment
    // already handed out.
    if (componentContext ==null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Before the first attach the flag is still false, so getContext returns null rather than
    // building a wrapper around a missing context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      BrowserHomeFragment_GeneratedInjector injector = ((BrowserHomeFragment_GeneratedInjector) generatedComponent());
      injector.injectBrowserHomeFragment((BrowserHomeFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach is allowed only if the existing wrapper resolves to the same activity; a
    // different one fails the check with the given message.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // inject() is guarded by the injected flag, so calling both onAttach overloads still fills the
    // fields once.
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater fragmentLayoutInflater =super.onGetLayoutInflater( savedInstanceState);
    // Cloning keeps the inflater's settings while swapping in a context wrapper bound to this
    // fragment.
    return fragmentLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(fragmentLayoutInflater, this));
  }

  public final FragmentComponentManager fragmentComponentManager() {
    // Double-checked locking with the volatile field: the lock is taken only while the manager is
    // still null.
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
