package tr.com.sytavex.common.applock_common.harness.data

import tr.com.sytavex.common.applock_common.harness.model.HarnessFlagKey

/**
 * Facade exposing the current in-memory snapshot to consumers.
 *
 * The instance is assigned during app startup via [setInstance].
 */
class HarnessFeatureFlags(private val store: HarnessFlagsStore) {

    /**
     * Returns the current value for the given [key], or the compiled-in
     * [HarnessFlagKey.default] if no value has been fetched or cached yet.
     */
    fun <T : Any> get(key: HarnessFlagKey<T>): T = store.get(key)

    /**
     * Returns the SDK-server variation name assigned to [key], or `"control"` if the
     * server has not assigned one.
     *
     * Use [get] for the resolved value of a flag.
     */
    fun variationName(key: HarnessFlagKey<*>): String = store.variationName(key.name) ?: DEFAULT_VARIATION

    companion object {
        /** Variation name reported when none has been assigned. */
        private const val DEFAULT_VARIATION = "control"

        /**
         * Volatile so a value set during startup is seen by readers on any thread without locking.
         */
        @Volatile private var instance: HarnessFeatureFlags? = null

        /**
         * Throws IllegalStateException if read before setInstance, or after setInstance(null).
         */
        val INSTANCE: HarnessFeatureFlags
            get() = checkNotNull(instance) {
                "HarnessFeatureFlags not initialized — call setInstance() from App.onCreate"
            }

        /**
         * Accepts null so the instance can be cleared; later INSTANCE reads then throw.
         */
        fun setInstance(value: HarnessFeatureFlags?) {
            instance = value
        }
    }
}
