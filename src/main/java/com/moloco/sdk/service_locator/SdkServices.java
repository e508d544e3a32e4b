/*
 * Singleton holding three lazy providers and an sdkInstance slot that starts null. Because the
 * slot is volatile, a write from one thread is visible to readers on others.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;

import com.moloco.sdk.internal.services.encryption.LazyServiceFactory;

import kotlin.LazyKt;

public final class SdkServices {
    public static final SdkServices INSTANCE = new SdkServices();
    public static volatile com.moloco.sdk.internal.SdkInstance sdkInstance = null;
    public static final Lazy firstProvider = LazyKt.lazy(new LazyServiceFactory(24));
    public static final Lazy secondProvider = LazyKt.lazy(new LazyServiceFactory(25));
    public static final Lazy thirdProvider = LazyKt.lazy(new LazyServiceFactory(26));
}
