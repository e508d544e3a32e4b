package app.navigation

import androidx.navigation.NavController

/**
 * Navigates with the action only when the current destination defines it, so a second tap while
 * the target is already shown (or from another screen) does nothing instead of throwing.
 */
fun NavController.safeNavigate(actionId: Int) {
    if (currentDestination?.getAction(actionId) != null) {
        navigate(actionId)
    }
}
