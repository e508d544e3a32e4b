/*
 * Four lazy providers built by LocatorServiceFactory, with getters that cast the first to
 * SettingsViewModel and the fourth to AlbumDetailViewModel. EventServices reads the second
 * provider directly.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.AlbumDetailViewModel;

import kotlin.LazyKt;

import jl.SettingsViewModel;

public abstract class NetworkServices {
    public static final Lazy firstProvider = LazyKt.lazy(new LocatorServiceFactory(4));
    public static final Lazy secondProvider = LazyKt.lazy(new LocatorServiceFactory(5));
    public static final Lazy thirdProvider = LazyKt.lazy(new LocatorServiceFactory(6));
    public static final Lazy fourthProvider = LazyKt.lazy(new LocatorServiceFactory(7));

    public static SettingsViewModel getNetworkClient() {
        // Triggers the factory only on the first call; later calls return the same instance.
        return (SettingsViewModel) firstProvider.getValue();
    }

    public static AlbumDetailViewModel getPersistentTransport() {
        return (AlbumDetailViewModel) fourthProvider.getValue();
    }
}
