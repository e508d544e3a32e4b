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
            AdsHolder.AdsListenerEnum.ON_REWARDED_LOADED -> {
                // The ad is shown only when a show request is pending. A load with nothing pending
                // does nothing here.
                if (state.value.waitingRewardedToShow) {
                    vm.sendEffect(RewardDetailEffect.WatchVideo)
                }
            }

            // Clear the pending show request
            AdsHolder.AdsListenerEnum.ON_REWARDED_FAILED_TO_LOAD,
            AdsHolder.AdsListenerEnum.ON_REWARDED_FAILED_LOAD_EMPTY -> {
                // Both failure kinds drop the pending request, so a later successful load will not
                // start playback by itself.
                state.value = state.value.copy(waitingRewardedToShow = false)
            }

            // Preload next ad
            AdsHolder.AdsListenerEnum.ON_REWARDED_CLOSED -> {
                val helper = vm.rewardHelper
                // The next ad starts loading as soon as one closes. The key count is then read
                // again from rewardManager and stored as text.
                helper.rewardManager.loadRewardedAd()

                state.value = state.value.copy(
                    keyCount = helper.rewardManager.keyCount().toString()
                )
            }

            // Ignore silently
            AdsHolder.AdsListenerEnum.ON_REWARDED_FAILED_TO_SHOW -> Unit

            // No action
            AdsHolder.AdsListenerEnum.ON_REWARDED_IMPRESSION,
            AdsHolder.AdsListenerEnum.ON_REWARDED_CLICKED,
            AdsHolder.AdsListenerEnum.ON_REWARDED_DISPLAYED,
            AdsHolder.AdsListenerEnum.ON_REWARDED_END,
            AdsHolder.AdsListenerEnum.ON_REWARDED_REWARDED,
            AdsHolder.AdsListenerEnum.NONE,
            null -> Unit
        }
    }
}
