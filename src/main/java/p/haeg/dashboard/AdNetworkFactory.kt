/*
 * Chooses an AlternateFlowController when the params flag the alternate flow, and a
 * DefaultFlowController otherwise.
 */
package p.haeg.dashboard

class AdNetworkFactory: AdNetworkFactory2 {

    override fun createAdNetworkController(adNetworkParams: AdNetworkParams): AdNetworkController {
        return when {
            adNetworkParams.isAlternateFlow -> AlternateFlowController(adNetworkParams)
            else -> DefaultFlowController(adNetworkParams)
        }
    }
}
