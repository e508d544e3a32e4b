package com.torlelix.applocker.features.apps.presentation.fragment;

import injection.AppPagerFragmentComponent;

import H7.a_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import c6.d;

import d6.h_2;
import d6.n_2;

import f6.b_2;

import u3.u_2;

public abstract class Hilt_AppPagerFragment extends Fragment implements b_2 {
  public n_2 fragmentContextWrapper;

  public boolean contextInjected;

  public volatile h_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  public Hilt_AppPagerFragment() {
    super();
  }

  @Override
  public final Object c() {
    // This is double-checked locking on componentLock, so the component manager is created once
    // even when threads race.
    if (componentManager == null) {
      synchronized (componentLock) {
        if(componentManager == null) {
          componentManager = new h_2(this);
        }
      }
    }
    return componentManager.c();
  }

  public final void initContextWrapper() {
    if (fragmentContextWrapper == null) {
      fragmentContextWrapper = new n_2(super.getContext(), this);
      contextInjected = u_2.n0(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // This returns null once the fragment has no host context and no injected context was
    // recorded, for example after detach.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContextWrapper();
    return fragmentContextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return d.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(final Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Both onAttach overloads can run for one attach, and this flag keeps the component lookup to
    // a single pass.
    if (!injectionDone) {
      injectionDone = true;
      // Resolves the component; no members are injected here.
      final AppPagerFragmentComponent component = (AppPagerFragmentComponent) c();
      final AppPagerFragment appPagerFragment = (AppPagerFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get the wrapped context rather than the plain host
    // context.
    return layoutInflater.cloneInContext(new n_2(layoutInflater, this));
  }

  @Override
  public final void onAttach(final Activity activity) {
    super.onAttach(activity);
    {
      final n_2 contextWrapper = fragmentContextWrapper;
      // This fails if an existing wrapper belongs to a different activity, which happens when a
      // retained fragment is reattached.
      a_2.j(contextWrapper == null || h_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    }
    initContextWrapper();
    if (!injectionDone) {
      injectionDone = true;
      // Resolves the component; no members are injected here.
      final AppPagerFragmentComponent component = (AppPagerFragmentComponent) c();
      final AppPagerFragment appPagerFragment = (AppPagerFragment) this;
    }
  }
}
