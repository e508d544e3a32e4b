/*
 * Holds one lazily built provider, made by its LazyServiceFactory on the first getValue.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;

import com.moloco.sdk.internal.services.encryption.LazyServiceFactory;

import kotlin.LazyKt;

public abstract class DeviceServices {
    public static final Lazy deviceProvider = LazyKt.lazy(new LazyServiceFactory(16));
}
