package tr.com.sytavex.common.di

import tr.com.sytavex.common.analytics.mixpanel.Mixpanel
import tr.com.sytavex.common.analytics.provider.AnalyticsProvider
import tr.com.sytavex.common.analytics.provider.EventTrackerAnalyticsProvider
import tr.com.sytavex.common.analytics.provider.FirebaseAnalyticsProvider
import tr.com.sytavex.common.analytics.singular.SingularManager

object AnalyticsModule {

    /**
     * The set that AnalyticsFacade fans provider events out to, in this order.
     */
    fun provideAnalyticsProviders(
        firebaseAnalyticsProvider: FirebaseAnalyticsProvider,
        singularManager: SingularManager,
        mixpanel: Mixpanel,
        eventTrackerAnalyticsProvider: EventTrackerAnalyticsProvider,
    ): Set<AnalyticsProvider> =
        setOf(firebaseAnalyticsProvider, singularManager, mixpanel, eventTrackerAnalyticsProvider)
}
