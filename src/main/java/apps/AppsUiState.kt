/*
 * Holds one immutable snapshot of the apps screen: the loading flag, the search query, separate
 * unlocked and locked item lists, and promo, dialog, reward and key data.
 */
package apps

import com.jallania.applockpro.features.apps.data.model.AppData
import com.jallania.applockpro.features.apps.data.model.AppLockItemViewState

/**
 * featurePromoViewState and unlockWarningDialog may be null; every field is a val, so a change
 * means building a new instance.
 */
data class AppsUiState(
    val isLoading: Boolean,
    val query: String,
    val unlockedList: List<AppLockItemViewState>,
    val lockedList: List<AppLockItemViewState>,
    val featurePromoViewState: FeaturePromoModel?,
    val isBalloonTipShown: Boolean,
    val unlockWarningDialog: AppData?,
    val showWebsiteBlockerDialog: Boolean,
    val showRewardFab: Boolean,
    val keyCount: Int,
    val keyIconId: Int,
)
