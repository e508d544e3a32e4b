/*
 * Five lazy providers from two factory types, plus getters for a fresh PublisherHelper and the
 * cached ConfigService. EventServices reads the second and third providers directly.
 */
package com.moloco.sdk.service_locator;

import Fp.PublisherHelper;

import kotlin.Lazy;

import com.moloco.sdk.internal.publisher.PublisherUtils;
import com.moloco.sdk.internal.services.encryption.LazyServiceFactory;

import kotlin.LazyKt;

public abstract class PublisherServices {
    public static final Lazy firstProvider = LazyKt.lazy(new LazyServiceFactory(29));
    public static final Lazy secondProvider = LazyKt.lazy(new LocatorServiceFactory(0));
    public static final Lazy thirdProvider = LazyKt.lazy(new LocatorServiceFactory(1));
    public static final Lazy fourthProvider = LazyKt.lazy(new LocatorServiceFactory(2));
    public static final Lazy fifthProvider = LazyKt.lazy(new LocatorServiceFactory(3));

    public static PublisherHelper getPublisherHelper() {
        // Unlike the providers, this creates a new helper on every call, built from
        // PublisherUtils.createDefault(null).
        return new PublisherHelper(PublisherUtils.createDefault(null), 8);
    }

    public static com.moloco.sdk.internal.services.ConfigService getConfigService() {
        return (com.moloco.sdk.internal.services.ConfigService) firstProvider.getValue();
    }
}
