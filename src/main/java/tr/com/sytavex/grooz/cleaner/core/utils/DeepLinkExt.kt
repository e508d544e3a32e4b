/*
 * Navigates to the cleaner result screen through a deep link that carries the module name in its
 * URI path.
 */
package tr.com.sytavex.grooz.cleaner.core.utils

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController

fun NavController.navigateToCleanerResult(fragment: Fragment, resultModuleName: String) {
    findNavController(fragment).navigate(
        NavDeepLinkRequest(
            Uri.parse(
                """android-app://groozcleaner/cleanerResultFragment/{resultModuleName}"""
                    .replace("{resultModuleName}", resultModuleName)
            ), null, null
        )
    )
}
