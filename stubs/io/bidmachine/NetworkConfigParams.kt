// Stand-in for an internal interface of the BidMachine ads SDK (not served): reads a mediation
// network's parameters and configs.
package io.bidmachine

import java.util.EnumMap

interface NetworkConfigParams {
    fun getFromNetworkParams(key: String?): String?

    fun removeFromNetworkParams(key: String?): String?

    fun obtainNetworkMediationConfigs(vararg formatRemoteNames: String?): Map<*, *>?

    fun obtainNetworkMediationConfigs(vararg adsFormats: AdsFormat?): EnumMap<AdsFormat, Any>?

    fun obtainNetworkParams(): MutableMap<*, *>
}
