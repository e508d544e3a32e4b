/*
 * Three lazy providers plus a factory method that assembles an EventTracker from services spread
 * over several locator classes.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;

import com.moloco.sdk.internal.services.AppInfoService;
import com.moloco.sdk.internal.services.PublisherInfoService;
import com.moloco.sdk.internal.services.events.EventRepository;
import com.moloco.sdk.internal.services.events.EventTracker;

import kotlin.LazyKt;

public abstract class EventServices {
    public static final Lazy firstProvider = LazyKt.lazy(new LocatorServiceFactory(9));
    public static final Lazy secondProvider = LazyKt.lazy(new LocatorServiceFactory(10));
    public static final Lazy thirdProvider = LazyKt.lazy(new LocatorServiceFactory(11));

    public static EventTracker getEventTracker() {
        // Builds a new EventTracker on each call rather than caching one. The first call forces
        // every lazy it reads, and a provider yielding an unexpected type fails with
        // ClassCastException at its cast. The eight arguments must stay in the constructor's
        // order.
        return new EventTracker(ServiceProviders.getFirstService(), (com.moloco.sdk.internal.services.NetworkInfoService) NetworkServices.secondProvider.getValue(), ServiceProviders.getSecondService(), (AppInfoService) ServiceProviders.fourthProvider.getValue(), (com.moloco.sdk.internal.services.usertracker.UserTracker) secondProvider.getValue(), (PublisherInfoService) PublisherServices.thirdProvider.getValue(), (com.moloco.sdk.internal.services.proto.ProtoEncoder) PublisherServices.secondProvider.getValue(), (EventRepository) thirdProvider.getValue());
    }
}
