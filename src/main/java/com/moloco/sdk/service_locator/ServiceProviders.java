/*
 * Seven lazily built services from LazyServiceFactory, with typed getters for the first two;
 * EventServices reads these and the fourth provider directly when it assembles its tracker.
 * Kotlin's default lazy mode locks during creation, so concurrent first calls still build only one
 * instance.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;

import com.moloco.sdk.internal.services.AppComponent;
import com.moloco.sdk.internal.services.ResetCallback;
import com.moloco.sdk.internal.services.encryption.LazyServiceFactory;

import kotlin.LazyKt;

public abstract class ServiceProviders {
    public static final Lazy firstProvider = LazyKt.lazy(new LazyServiceFactory(17));
    public static final Lazy secondProvider = LazyKt.lazy(new LazyServiceFactory(18));
    public static final Lazy thirdProvider = LazyKt.lazy(new LazyServiceFactory(19));
    public static final Lazy fourthProvider = LazyKt.lazy(new LazyServiceFactory(20));
    public static final Lazy fifthProvider = LazyKt.lazy(new LazyServiceFactory(21));
    public static final Lazy sixthProvider = LazyKt.lazy(new LazyServiceFactory(22));
    public static final Lazy seventhProvider = LazyKt.lazy(new LazyServiceFactory(23));

    public static AppComponent getFirstService() {
        // A value that is not an AppComponent fails with ClassCastException.
        return (AppComponent) firstProvider.getValue();
    }

    public static ResetCallback getSecondService() {
        return (ResetCallback) secondProvider.getValue();
    }
}
