/*
 * Hilt base that hooks BaseIntroFragment into Hilt. Both onAttach overloads build a Hilt context
 * wrapper once and then inject, and a flag keeps injection to a single time. getContext and
 * onGetLayoutInflater hand out wrapped contexts, and the component manager is created lazily under
 * a lock. The Activity overload also rejects reattachment to a different activity, because the
 * wrapper keeps the first one.
 */
package tr.com.sytavex.grooz.cleaner.features.main.presentation.fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BaseIntroFragment extends Fragment implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  /**
   * Read once together with componentContext; when true, getContext returns the wrapper even after
   * the fragment is detached.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_BaseIntroFragment() {
  }

  public Hilt_BaseIntroFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // componentContext is never reset, so a second attach to another activity would leave the
    // wrapper tied to the old one. checkState throws IllegalStateException with this message
    // instead.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Guarded so the wrapper and flag are built on the first attach only; later calls reuse them.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment reports null as Fragment does, unless the fix is disabled, in which case
    // the cached wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public GeneratedComponentManager componentManager() {
    return componentManager_2();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager_2().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Set before injecting, so any later onAttach or direct call does not inject again.
    if (!injected) {
      injected = true;
      ((BaseIntroFragment_GeneratedInjector) this.generatedComponent()).injectBaseIntroFragment((BaseIntroFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a FragmentContextWrapper built from it and this fragment, so
    // inflation here uses that context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public final FragmentComponentManager componentManager_2() {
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
