/*
 * Tracks a reward key balance that is stored through the owner repository's settings data manager
 * and mirrored into a state flow for observers. The constructor reads the stored balance and the
 * fixed reward amounts once. The record methods grant those amounts through addKeys, the only
 * method here that writes the balance. Each method that writes checks the rewarded-system feature
 * flag first. The chest check combines the full feature gate with the balance, the chest open
 * amount and two flags from the settings data manager.
 */
package app.reward.source;

import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags;
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults;
import tr.com.sytavex.common.applock_common.settings.data.model.RewardSystemValueData;
import tr.com.sytavex.common.utils.SetClassPackage;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import reward.ui.ChestState;

import logging.Logger;
import logging.LoggerHolder;

/**
 * Manages key balance and key rewards.
 */
public final class RewardKeysManager {

    /**
     * Source of both the stored balance and the reward amounts; every balance read and write in
     * this class goes through its settings data manager.
     */
    public final RewardSystemRepository owner;
    /**
     * In this class only addKeys sets this flow, so a balance written to storage elsewhere does
     * not show up here until the next addKeys call.
     */
    public final MutableStateFlow<Integer> keysFlow;
    /**
     * Read-only view of keysFlow, so observers can watch the balance without being able to set it.
     */
    public final StateFlow<Integer> keysState;

    /**
     * These four amounts are primitive copies taken at construction, so later changes to the
     * repository's reward values do not reach this instance.
     */
    public final int adWatchKeys;
    public final int successLockKeys;
    public final int maxBannerImpressions;
    public final int chestOpenKeys;

    public RewardKeysManager(RewardSystemRepository owner) {
        this.owner = owner;
        // A negative stored balance is floored at zero only for the flow's starting value; the
        // stored number itself is left as it is.
        int initialKeys = owner.getSettingsDataManager().getRewardKeysBalance();
        if (initialKeys < 0)
            initialKeys = 0;
        this.keysFlow = StateFlowKt.MutableStateFlow(initialKeys);
        this.keysState = FlowKt.asStateFlow(keysFlow);
        RewardSystemValueData vals = owner.getRewardSystemValues();
        adWatchKeys = vals.getAd_reward_keys();
        successLockKeys = vals.getSuccess_lock_reward_keys();
        maxBannerImpressions = vals.getMax_lockscreen_banner_impressions();
        chestOpenKeys = vals.getChest_open_required_keys();
    }

    // ------------------------------------------------------------------
    // Feature Gate
    // ------------------------------------------------------------------

    public static boolean isEnabled() {
        // Requires both the SetClassPackage check and the feature flag, while addKeys and the
        // record methods check only the flag.
        return SetClassPackage.INSTANCE.isApplockPro()
                && HarnessFeatureFlags.Companion.getINSTANCE()
                        .get(HarnessDefaults.INSTANCE.getFF_REWARDED_SYSTEM_ENABLED());
    }

    // ------------------------------------------------------------------
    // Key Balance Management
    // ------------------------------------------------------------------

    public final void addKeys(int amount) {
        // Zero and negative amounts are rejected with a warning, so addKeys never lowers the
        // balance.
        if (amount <= 0) {
            Logger logger = LoggerHolder.logger;
            logger.tag("RewardManager");
            logger.warn("addKeys: Ignored - amount must be positive, got=" + amount);
            return;
        }
        if (!HarnessFeatureFlags.Companion.getINSTANCE()
                .get(HarnessDefaults.INSTANCE.getFF_REWARDED_SYSTEM_ENABLED())) {
            Logger logger = LoggerHolder.logger;
            logger.tag("RewardManager");
            logger.debug("addKeys: Skipped - Rewarded system disabled");
            return;
        }
        // The sum starts from the stored balance rather than the flow value; e.g. stored 3 plus
        // amount 2 saves 5 and publishes 5.
        int newValue = owner.getSettingsDataManager().getRewardKeysBalance() + amount;
        owner.getSettingsDataManager().setRewardKeysBalance(newValue);
        // Storage receives newValue as computed, while the flow receives it floored at zero.
        keysFlow.setValue(newValue < 0 ? 0 : newValue);

        Logger logger = LoggerHolder.logger;
        logger.tag("RewardManager");
        logger.debug("addKeys: +" + amount + " keys, new balance=" + newValue);
    }

    /**
     * Returns current key balance.
     */
    public final int getKeyBalance() {
        // Reads storage directly rather than keysFlow, so it reflects writes made outside this
        // class.
        return owner.getSettingsDataManager().getRewardKeysBalance();
    }

    public final void recordAdWatched() {
        // Returning here keeps the success message below from being logged when the flag is off;
        // addKeys would otherwise only skip silently at debug level.
        if (!HarnessFeatureFlags.Companion.getINSTANCE()
                .get(HarnessDefaults.INSTANCE.getFF_REWARDED_SYSTEM_ENABLED())) {
            Logger logger = LoggerHolder.logger;
            logger.tag("RewardManager");
            logger.debug("recordSuccessfulAdWatched: Skipped - Rewarded system disabled");
            return;
        }
        addKeys(adWatchKeys);
        Logger logger = LoggerHolder.logger;
        logger.tag("RewardManager");
        // The balance is re-read from storage after addKeys has saved it.
        logger.debug("recordSuccessfulAdWatched: +" + adWatchKeys + " keys, new balance="
                + owner.getSettingsDataManager().getRewardKeysBalance());
    }

    public final void recordUnlock() {
        if (!HarnessFeatureFlags.Companion.getINSTANCE()
                .get(HarnessDefaults.INSTANCE.getFF_REWARDED_SYSTEM_ENABLED())) {
            Logger logger = LoggerHolder.logger;
            logger.tag("RewardManager");
            logger.debug("recordSuccessfulUnlock: Skipped - Rewarded system disabled");
            return;
        }
        // The amount granted is successLockKeys from the repository values, not a fixed count.
        addKeys(successLockKeys);
        Logger logger = LoggerHolder.logger;
        logger.tag("RewardManager");
        logger.debug("recordSuccessfulUnlock: +1 key, new balance=" + getKeyBalance());
    }

    // ------------------------------------------------------------------
    // Chest Calculation & State
    // ------------------------------------------------------------------

    public final boolean isChestRewardReady() {
        boolean enabled = isEnabled();
        boolean hasEnoughKeys = getKeyBalance() >= chestOpenKeys;
        // INITIAL until the reward button has been clicked; after that TARGET_REACHED when the
        // balance is at least chestOpenKeys, otherwise CONTINUOUS_EARNING.
        ChestState chestState = !owner.getSettingsDataManager().getHasClickedRewardButton() ? ChestState.INITIAL
                : getKeyBalance() >= chestOpenKeys ? ChestState.TARGET_REACHED : ChestState.CONTINUOUS_EARNING;
        boolean targetReached = chestState == ChestState.TARGET_REACHED;
        boolean hasShownInfo = owner.getSettingsDataManager().getHasShownRewardChestInfoDialog();

        // Example: with chestOpenKeys 10, balance 12, button clicked, info dialog shown and the
        // feature enabled, the result is true; with balance 9 the state is CONTINUOUS_EARNING and
        // the result is false.
        return enabled && hasEnoughKeys && targetReached && hasShownInfo;
    }
}
