package com.moloco.sdk.service_locator;

import Ol.Lazy;

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.AlbumDetailViewModel;

import io.bidmachine.z0_2;

import jl.SettingsViewModel;

public abstract class NetworkServices {
    public static final Lazy firstProvider = z0_2.k0(new LocatorServiceFactory(4));
    public static final Lazy secondProvider = z0_2.k0(new LocatorServiceFactory(5));
    public static final Lazy thirdProvider = z0_2.k0(new LocatorServiceFactory(6));
    public static final Lazy fourthProvider = z0_2.k0(new LocatorServiceFactory(7));

    /**
     * Each getter resolves a different provider; the second and third are used directly by other
     * locators.
     */
    public static SettingsViewModel getNetworkClient() {
        return (SettingsViewModel) firstProvider.getValue();
    }

    public static AlbumDetailViewModel getPersistentTransport() {
        return (AlbumDetailViewModel) fourthProvider.getValue();
    }
}
