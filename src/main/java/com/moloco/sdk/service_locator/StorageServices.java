/*
 * Holds one provider, built by LocatorServiceFactory on first access.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;

import kotlin.LazyKt;

public abstract class StorageServices {
    public static final Lazy storageProvider = LazyKt.lazy(new LocatorServiceFactory(8));
}
