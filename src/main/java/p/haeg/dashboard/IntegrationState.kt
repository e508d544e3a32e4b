/*
 * Pairs three checks (init, impression, time limit) with three outcomes (waiting, success,
 * failure). Each state maps to an icon and to texts for display.
 */
package p.haeg.dashboard

import com.appharbr.sdk.R

enum class IntegrationState {
    WAITING_INIT,
    WAITING_IMPRESSION,
    WAITING_TIME_LIMIT,
    SUCCESS_INIT,
    SUCCESS_IMPRESSION,
    SUCCESS_TIME_LIMIT,
    FAILURE_INIT,
    FAILURE_IMPRESSION,
    FAILURE_TIME_LIMIT;

    fun getIconResId(): Int {
        // The icon depends only on the outcome. Every when here has no else branch, so a new
        // constant will not compile until each mapping handles it.
        return when (this) {
            WAITING_INIT, WAITING_IMPRESSION, WAITING_TIME_LIMIT -> R.drawable.ah_ic_warning
            SUCCESS_INIT, SUCCESS_IMPRESSION, SUCCESS_TIME_LIMIT -> R.drawable.ah_ic_check
            FAILURE_INIT, FAILURE_IMPRESSION, FAILURE_TIME_LIMIT -> R.drawable.ah_ic_error
        }
    }

    fun getStatusText(): UiText {
        // The status text depends only on the check.
        val resId = when (this) {
            WAITING_INIT, SUCCESS_INIT, FAILURE_INIT -> R.string.ah_integration_status
            WAITING_IMPRESSION, SUCCESS_IMPRESSION, FAILURE_IMPRESSION -> R.string.ah_impression_recorded
            WAITING_TIME_LIMIT, SUCCESS_TIME_LIMIT, FAILURE_TIME_LIMIT -> R.string.ah_time_limit_status
        }
        return UiText.Resource(resId)
    }

    fun getWaitingText(): UiText {
        // Only waiting states get text that names their check; success and failure share one
        // string per outcome.
        val resId = when (this) {
            WAITING_INIT -> R.string.ah_waiting_for_ad_load
            SUCCESS_INIT, SUCCESS_IMPRESSION, SUCCESS_TIME_LIMIT -> R.string.ah_successful
            FAILURE_INIT, FAILURE_IMPRESSION, FAILURE_TIME_LIMIT -> R.string.ah_failure
            WAITING_IMPRESSION -> R.string.ah_waiting_for_an_impression
            WAITING_TIME_LIMIT -> R.string.ah_waiting_for_display
        }
        return UiText.Resource(resId)
    }
}
