package com.moloco.sdk.service_locator;

import Ol.Lazy;

import io.bidmachine.z0_2;

public abstract class StorageServices {
    /**
     * Separate from CoreServices.storageProvider, which is built by a different factory.
     */
    public static final Lazy storageProvider = z0_2.k0(new LocatorServiceFactory(8));
}
