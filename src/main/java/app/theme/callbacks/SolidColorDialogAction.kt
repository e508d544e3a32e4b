/*
 * Navigation direction to the solid color dialog that passes the caller's slot string under the
 * "color" argument key.
 */
package app.theme.callbacks

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jallania.applockpro.R

data class SolidColorDialogAction(val color: String) : NavDirections {
    override val actionId: Int
        get() = R.id.action_createThemeFragment_to_solidColorDialog

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("color",color)
        }

    override fun toString(): String = "ActionCreateThemeFragmentToSolidColorDialog(color=$color)"
}
