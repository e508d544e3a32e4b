package app.reward.source

import android.app.Activity

/**
 * Where a reward screen was opened from; it travels between the reward activities as the name
 * of the constant in their "*_source" extras. None: inside the app. OverlayActivity: the lock
 * screen activity. OverlayView: the lock overlay drawn by the service over another app.
 */
enum class EntrySource {
    None,
    OverlayActivity,
    OverlayView,
    ;

    companion object {
        /** Back on the info screen: it closes, back to where it was opened from. */
        @JvmStatic
        fun launch(activity: Activity, source: EntrySource) = close(activity, source)

        /** The info screen's own close. */
        @JvmStatic
        fun handleInfo(activity: Activity, source: EntrySource) = close(activity, source)

        /** The detail screen's own close. */
        @JvmStatic
        fun handleDetail(activity: Activity, source: EntrySource) = close(activity, source)

        /** The join screen's own close. */
        @JvmStatic
        fun join(activity: Activity, source: EntrySource) = close(activity, source)

        /** The detail screen was started from this one, which it replaces. */
        @JvmStatic
        fun onDetailOpened(activity: Activity, source: EntrySource) = close(activity, source)

        /** The chest screen was started from this one, which it replaces. */
        @JvmStatic
        fun navigate(activity: Activity, source: EntrySource) = close(activity, source)

        /**
         * Screens are opened without a transition from every source, so they close without one
         * too. The screen below (or, for OverlayView, the app under the lock overlay) shows again.
         */
        @Suppress("DEPRECATION")
        private fun close(activity: Activity, source: EntrySource) {
            activity.finish()
            activity.overridePendingTransition(0, 0)
        }
    }
}
