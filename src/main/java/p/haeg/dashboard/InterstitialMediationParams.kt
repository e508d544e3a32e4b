/*
 * Passes its mediation parameters straight to MediationAdBase, with Any as the ad type.
 */
package p.haeg.dashboard

class InterstitialMediationParams(mediationParams: MediationParams) : MediationAdBase<Any>(mediationParams)
