/*
 * Describes navigation from the theme preview dialog to the set-lock screen. The argument bundle
 * carries a fixed fragmentName of "theme" and an optional passcode.
 */
package app.theme.callbacks

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.jallania.applockpro.R

class ThemePreviewToSetLockAction(val passcode: String?) : NavDirections {
    override val actionId: Int = R.id.action_themePreviewDialogFragment_to_setLockFragment

    override val arguments: Bundle
        get() {
            // A new bundle is built on each read. A null passcode is still written under its key,
            // as a null string.
            return bundleOf("fragmentName" to "theme").apply {
                putString("passcode", passcode)
            }
        }

    override
    fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ThemePreviewToSetLockAction

        // Only passcode is compared, because fragmentName is the same constant in every instance.
        if (passcode != other.passcode) return false

        return true
    }

    override
    fun hashCode(): Int {
        // Seeding with the constant's hash keeps the result in step with equals. A null passcode
        // adds 0.
        var result = "theme".hashCode()
        result = 31 * result + (passcode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionThemePreviewDialogFragmentToSetLockFragment(fragmentName=theme, passcode=$passcode)"
    }
}
