// Stand-in for an internal class of the BidMachine ads SDK (not served): a mediation network's
// parameters and its mediation configs by format name.
package io.bidmachine

open class NetworkConfig {
    @JvmField val networkParams = HashMap<String?, String?>()
    @JvmField val typedMediationConfigs = HashMap<String, List<*>>()

    open fun prepareTypedMediationConfig(config: Map<String?, Any>): Any? = HashMap(config)
}
