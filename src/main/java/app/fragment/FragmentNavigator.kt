/*
 * Extends the fragment navigator so an interceptor can take over entries whose destination name it
 * accepts. Every other entry goes to the standard navigator one by one. createDestination returns
 * FragmentDestination, which is where the name comes from.
 */
package app.fragment

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

@Navigator.Name("fragment")
class FragmentNavigator(
    context : Context, fm: FragmentManager, containerId: Int, val interceptor: I4.e_2) : androidx.navigation.fragment.FragmentNavigator(context, fm, containerId) {
    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) {
        // Entries go one at a time, so the interceptor can take some while the rest reach super.navigate.
        for (entry in entries) {
            val destination = entry.destination
            // When the extras are a J3.c_2, its b is what the standard navigator receives; other
            // extras pass through unchanged.
            val navExtras = navigatorExtras as? J3.c_2

            val name = (destination as? FragmentDestination)?.name
            // Only FragmentDestination entries with a non-null name are offered to the
            // interceptor.
            if (name != null && interceptor.L(name)) {
                interceptor.M(entry, navExtras, name)
                continue
            }

            super.navigate(listOf(entry), navOptions, if (navExtras != null) navExtras.b else navigatorExtras)
        }
    }

    override fun createDestination(): androidx.navigation.fragment.FragmentNavigator.Destination = FragmentDestination(this)
}
