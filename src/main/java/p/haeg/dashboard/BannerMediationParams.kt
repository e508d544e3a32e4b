/*
 * Passes its mediation parameters straight to MediationAdBase, with Any as the ad type.
 */
package p.haeg.dashboard

class BannerMediationParams(mediationParams: MediationParams) : MediationAdBase<Any>(mediationParams)
