/*
 * Holds three coroutine dispatchers, each resolved from its supplier function on first access and
 * then cached. getInstance() always returns the same instance, held by the companion.
 */
package io.bidmachine.analytics.internal.registry

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class ServiceRegistry(
    private val providerA: () -> CoroutineDispatcher,
    private val providerB: () -> CoroutineDispatcher,
    private val providerC: () -> CoroutineDispatcher
) {

    companion object {
        /**
         * These objects act as () -> CoroutineDispatcher functions. A dispatcher is looked up only
         * when its lazy property is first read.
         */
        private object ConfigSupplier : () -> CoroutineDispatcher {
            override fun invoke(): CoroutineDispatcher = Dispatchers.Main
        }
        private object TimerSupplier : () -> CoroutineDispatcher {
            override fun invoke(): CoroutineDispatcher = Dispatchers.IO
        }
        private object ClockSupplier : () -> CoroutineDispatcher {
            override fun invoke(): CoroutineDispatcher = Dispatchers.Default
        }

        // Shared instance backed by the Main, IO and Default dispatchers.
        private val defaultInstance = ServiceRegistry(
            ConfigSupplier,
            TimerSupplier,
            ClockSupplier
        )

        @JvmStatic
        fun getInstance(): ServiceRegistry = defaultInstance
    }

    private val resolvedA by lazy(providerA)
    /**
     * In the shared instance, resolvedB comes from Dispatchers.IO and resolvedC from
     * Dispatchers.Default.
     */
    val resolvedB: CoroutineDispatcher by lazy(providerB)
    val resolvedC: CoroutineDispatcher by lazy(providerC)
}
