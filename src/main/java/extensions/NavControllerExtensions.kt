package extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** The fragment's NavController, or null when it is not inside a navigation host. */
fun Fragment.findNavControllerOrNull(): NavController? =
    try {
        findNavController()
    } catch (e: IllegalStateException) {
        null
    }
