/*
 * Reacts to rewarded-ad events by updating the reward screen's view model. A ready ad is shown
 * only if a show request is pending, a failure drops that request, and a dismissal starts loading
 * the next ad and refreshes the shown key balance. SHOW, COMPLETE and null do nothing.
 */
package app.text.time

import app.reward.detail.RewardDetailEffect
import rewarddetail.RewardDetailViewModel
import kotlinx.coroutines.flow.FlowCollector
import tr.com.sytavex.common.ads.common.AdsHolder

class AdsEventCollector(
    private val vm: RewardDetailViewModel,
) : FlowCollector<AdsHolder.AdsListenerEnum?> {

    override suspend fun emit(event: AdsHolder.AdsListenerEnum?) {
        val state = vm.uiState

        when (event) {

            // Ad ready → show if pending
            AdsHolder.AdsListenerEnum.READY -> {
                // The pending flag is read when the event arrives, so a READY with no request
                // waiting leaves the ad loaded but unshown.
                if (state.value.waitingRewardedToShow) {
                    vm.sendEffect(RewardDetailEffect.WatchVideo)
                }
            }

            // Clear the pending show request
            AdsHolder.AdsListenerEnum.FAIL -> {
                vm.updateState { it.copy(waitingRewardedToShow = false) }
            }

            // Preload next ad
            AdsHolder.AdsListenerEnum.DISMISS -> {
                val helper = vm.rewardHelper
                vm.adsHolder.loadRewarded()

                vm.updateState { it.copy(
                    keyCount = helper.rewardAdController.getKeyBalance().toString()
                ) }
            }

            // No action
            AdsHolder.AdsListenerEnum.SHOW,
            AdsHolder.AdsListenerEnum.COMPLETE,
            null -> Unit
        }
    }
}
