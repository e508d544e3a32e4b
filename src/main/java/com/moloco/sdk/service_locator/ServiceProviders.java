package com.moloco.sdk.service_locator;

import Ol.Lazy;

import com.moloco.sdk.internal.services.AppComponent;
import com.moloco.sdk.internal.services.ResetCallback;
import com.moloco.sdk.internal.services.encryption.LazyServiceFactory;

import io.bidmachine.z0_2;

/**
 * Numbered providers, each built from its own factory index. The getters cast the value, so any
 * type change in a factory must match the cast here.
 */
public abstract class ServiceProviders {
    public static final Lazy firstProvider = z0_2.k0(new LazyServiceFactory(17));
    public static final Lazy secondProvider = z0_2.k0(new LazyServiceFactory(18));
    public static final Lazy thirdProvider = z0_2.k0(new LazyServiceFactory(19));
    public static final Lazy fourthProvider = z0_2.k0(new LazyServiceFactory(20));
    public static final Lazy fifthProvider = z0_2.k0(new LazyServiceFactory(21));
    public static final Lazy sixthProvider = z0_2.k0(new LazyServiceFactory(22));
    public static final Lazy seventhProvider = z0_2.k0(new LazyServiceFactory(23));

    public static AppComponent getFirstService() {
        return (AppComponent) firstProvider.getValue();
    }

    public static ResetCallback getSecondService() {
        return (ResetCallback) secondProvider.getValue();
    }
}
