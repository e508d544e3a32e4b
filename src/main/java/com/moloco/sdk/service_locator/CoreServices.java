/*
 * Static, lazily built service holders. Each Lazy calls its LazyServiceFactory on the first
 * getValue and returns the same object afterwards, and the two getters cast a provider's value to
 * the expected type.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;

import com.moloco.sdk.internal.services.StorageService;
import com.moloco.sdk.internal.services.encryption.LazyServiceFactory;

import kotlin.LazyKt;

public abstract class CoreServices {
    public static final Lazy storageProvider = LazyKt.lazy(new LazyServiceFactory(10));
    public static final Lazy networkProvider = LazyKt.lazy(new LazyServiceFactory(11));
    public static final Lazy sdkProvider = LazyKt.lazy(new LazyServiceFactory(12));
    public static final Lazy errorHandlerProvider = LazyKt.lazy(new LazyServiceFactory(13));
    public static final Lazy loggerProvider = LazyKt.lazy(new LazyServiceFactory(14));

    public static StorageService getStorage() {
        // Forces sdkProvider on the first call; a value of another type fails with
        // ClassCastException.
        return (StorageService) sdkProvider.getValue();
    }

    public static com.moloco.sdk.internal.error.ErrorHandler getErrorHandler() {
        return (com.moloco.sdk.internal.error.ErrorHandler) errorHandlerProvider.getValue();
    }
}
