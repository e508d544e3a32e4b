/*
 * Hilt base class for AlertInIncorrectFragment that supplies its dependency component, a wrapped
 * context and field injection. The first attach creates the context wrapper in
 * initComponentContext and then runs inject, which copies the settings, premium, analytics and ads
 * objects from the app component into the subclass's fields. generatedComponent builds the
 * FragmentComponentManager lazily. getContext and onGetLayoutInflater hand out the wrapped
 * context, and the view model factory goes through Hilt so that view models with injected
 * dependencies can be created.
 */
package com.jallania.applockpro.features.settings.presentation.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import app.remote.api.ApiServiceHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import app.injection.ApplicationComponent;
import injection.AppComponent;
import kotlin.jvm.internal.Intrinsics;
import listeners.FragmentComponent;
import tr.com.sytavex.common.ads.common.AdsHolder;
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;
import tr.com.sytavex.common.premium.PremiumManager;

public abstract class Hilt_AlertInIncorrectFragment extends Fragment implements GeneratedComponentManager<Object> {

	// Context wrapper or null if not attached yet.
	public FragmentContextWrapper componentContext;

	// Lazily created component manager.
	public volatile FragmentComponentManager componentManager;
	/**
	 * Lock for the one-time creation of componentManager in generatedComponent.
	 */
	public final Object componentLock = new Object();
	/**
	 * Set from FragmentGetContextFix in initComponentContext. When true, getContext keeps
	 * returning the wrapper even after the fragment has lost its base context.
	 */
	public boolean hiltReady = false;
	/**
	 * Makes inject run at most once, even though both onAttach overloads call it.
	 */
	public boolean injected = false;

	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the volatile read skips the lock once the manager exists, and
		// the second check inside the lock stops two threads from each creating one.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final Context getContext() {
		if (super.getContext() == null && !hiltReady) {
			return null;
		}
		initComponentContext();
		return componentContext;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public final void inject() {
		if (!injected) {
			injected = true;
			FragmentComponent bindingComponent = ((FragmentComponent) generatedComponent());

			// The cast holds only when AlertInIncorrectFragment is the subclass; any other
			// subclass would fail here with ClassCastException.
			AlertInIncorrectFragment unsafeCasted = (AlertInIncorrectFragment) this;

			AppComponent appComponent = ((ApplicationComponent) bindingComponent).appComponent;
			unsafeCasted.settingsDataManager = ((SettingsDataManager) appComponent.settingsDataManagerProvider.get());
			unsafeCasted.premiumManager = ((PremiumManager) appComponent.premiumManagerProvider.get());
			Intrinsics.checkNotNullParameter((ApiServiceHolder) appComponent.apiServiceProvider.get(), "apiHelper");
			unsafeCasted.analyticsFacade = ((AnalyticsFacade) appComponent.analyticsFacadeProvider.get());
			unsafeCasted.adsHolder = ((AdsHolder) appComponent.adsHolderProvider.get());
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initComponentContext();
		inject();
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Cloning the inflater into the wrapper gives views inflated for this fragment the Hilt
		// context instead of the bare activity.
		return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		FragmentContextWrapper wrapper = componentContext;
		// On a repeat attach, the existing wrapper must belong to the same activity, because the
		// component built for the first activity would otherwise be reused for a different one.
		Preconditions.checkState(
				wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments"
						+ " should not be retained.");
		initComponentContext();
		inject();
	}

	public final void initComponentContext() {
		// Only the first call creates the wrapper, so later attaches keep it.
		if (componentContext == null) {
			componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
			hiltReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
}
