package com.jallania.applockpro.core.utils

/**
 * Holds the pending intruder-screen route (the IntruderFragment "args" value) that MainFragment
 * opens once and then clears. Null means nothing is pending.
 */
object HelperHiddenPictureManager {
    @Volatile
    private var notificationRoute: String? = null

    fun getNotificationRoute(): String? = notificationRoute

    fun resetNotificationRoute() {
        notificationRoute = null
    }
}
