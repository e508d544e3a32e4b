/*
 * Supplies a config holder, a clock source and a transport client, each created once per
 * NetworkModule on first access. Stateless factory objects act as the lazy initializers. Under
 * lazy's default synchronized mode, concurrent first readers get the same instance.
 */
package io.bidmachine.analytics.internal.provider

import android.content.Context
import io.bidmachine.analytics.internal.transport.TransportClient
import io.bidmachine.analytics.internal.config.ConfigHolder
import io.bidmachine.analytics.internal.clock.ClockSource

class NetworkModule(context: Context) {

    private val context: Context = context.applicationContext

    /**
     * Each factory builds a new object per call, but lazy calls it at most once.
     */
    private object TransportFactory : () -> TransportClient {
        override fun invoke(): TransportClient = TransportClient()
    }
    private object ConfigFactory : () -> ConfigHolder {
        override fun invoke(): ConfigHolder = ConfigHolder()
    }
    private object ClockFactory : () -> ClockSource {
        override fun invoke(): ClockSource = ClockSource()
    }

    val config: ConfigHolder by lazy(ConfigFactory)
    val clock: ClockSource by lazy(ClockFactory)
    val transport: TransportClient by lazy(TransportFactory)
}
