package tr.com.sytavex.grooz.cleaner.features.main.presentation.fragment;

import Th.i_2;
import Th.m_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.moloco.sdk.internal.publisher.G_2;

public abstract class Hilt_BaseIntroFragment extends Fragment implements Vh.b_2 {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile i_2 componentManager;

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
    // Passes on first attach, or when the stored context still wraps this same activity; a
    // retained fragment moved to another activity fails the check.
    G_2.t(contextWrapper == null || i_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Built only once; later attaches reuse this wrapper and the flag read from the first context.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new m_2(super.getContext(), this);
      disableGetContextFix = cn.d_2.w(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached this returns null as Fragment.getContext does, unless disableGetContextFix is
    // set, in which case the stored wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public Vh.b_2 componentManager() {
    return componentManager_2();
  }

  public i_2 createComponentManager() {
    return new i_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager_2().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return j6.a_2.f0(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Both onAttach overloads call this; the flag keeps injection to a single run.
    if (!injected) {
      injected = true;
      ((BaseIntroFragment_GeneratedInjector) this.generatedComponent()).injectBaseIntroFragment((BaseIntroFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around an m_2 built from it and this fragment, so inflation here uses
    // that context.
    return layoutInflater.cloneInContext(new m_2(layoutInflater, this));
  }

  public final i_2 componentManager_2() {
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
