/*
 * Feeds each rewarded-ad event from the ad holder into AdsEventCollector.
 */
package app.text.time

import rewarddetail.RewardDetailViewModel

class RewardedEventsCoroutine(
    private val vm: RewardDetailViewModel,
) {
    suspend fun run() {
        vm.adsHolder.rewardedEvents.collect(AdsEventCollector(vm))
    }
}
