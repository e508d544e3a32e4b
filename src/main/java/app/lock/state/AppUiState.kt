package app.lock.state

import apps.FeaturePromoModel
import com.jallania.applockpro.features.apps.data.model.AppLockItemViewState

/**
 * What the lock list screen (AppLockScreen, AppListContent) draws: the two app lists split by
 * lock state, the search query, the one-time hint, a bottom message, a scroll request and the
 * feature promo (with its buttons) at the top of the list.
 */
data class AppUiState(
    val isLoading: Boolean = true,
    val query: String = "",
    val unlockedList: List<AppLockItemViewState> = emptyList(),
    val lockedList: List<AppLockItemViewState> = emptyList(),
    val hintShown: Boolean = false,
    /**
     * A new value scrolls the list back to the top; null asks for nothing.
     */
    val scrollToTopTrigger: Long? = null,
    val isMessageVisible: Boolean = false,
    val messageTitle: String = "",
    val messageText: String = "",
    val featurePromo: FeaturePromoModel? = null,
)
