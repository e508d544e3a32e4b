package com.moloco.sdk.service_locator;

import Ol.Lazy;

import com.moloco.sdk.internal.services.encryption.LazyServiceFactory;

import io.bidmachine.z0_2;

/**
 * Holds the device service behind a Lazy, resolved through getValue when it is used.
 */
public abstract class DeviceServices {
    public static final Lazy deviceProvider = z0_2.k0(new LazyServiceFactory(16));
}
