/*
 * Builds three reward controllers, each handed this repository, so they share its
 * settingsDataManager and feature-flag values.
 */
package app.reward.source

import app.data.ObjectWrapper
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.applock_common.settings.data.model.RewardSystemValueData

class RewardSystemRepository(
    val settingsDataManager: SettingsDataManager
) {
    /**
     * Read once per instance and declared before the controllers, so it is already set if their
     * constructors read it back.
     */
    val rewardSystemValues: RewardSystemValueData = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_REWARDED_SYSTEM_VALUES)
    val rewardAdController = RewardKeysManager(this)
    val rewardEventController = RewardTicketsManager(this)
    val rewardTimerController = ObjectWrapper(this)
}
