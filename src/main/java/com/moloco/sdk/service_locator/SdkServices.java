package com.moloco.sdk.service_locator;

import Ol.Lazy;

import com.moloco.sdk.internal.services.encryption.LazyServiceFactory;

import io.bidmachine.z0_2;

/**
 * Process-wide holder. sdkInstance is volatile, so a write from one thread is seen by every reader
 * without locking.
 */
public final class SdkServices {
    public static final SdkServices INSTANCE = new SdkServices();
    public static volatile com.moloco.sdk.internal.SdkInstance sdkInstance = null;
    public static final Lazy firstProvider = z0_2.k0(new LazyServiceFactory(24));
    public static final Lazy secondProvider = z0_2.k0(new LazyServiceFactory(25));
    public static final Lazy thirdProvider = z0_2.k0(new LazyServiceFactory(26));
}
