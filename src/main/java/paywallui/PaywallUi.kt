package paywallui

import androidx.annotation.StringRes
import com.revenuecat.purchases.Offering

/** What the paywall screen shows: a loading state, then the offering (null when none loaded). */
data class PaywallState(
    val isLoading: Boolean = false,
    val offering: Offering? = null,
)

/** One-off events the paywall view model sends to its screen. */
sealed interface UIEvents

/** Close the paywall. */
data object DismissEvent : UIEvents

/** Show the restore result as a short message. */
data class RestoreMessageEvent(@StringRes val messageRes: Int) : UIEvents
