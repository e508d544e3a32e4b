// Stand-in for the unserved library androidx.navigation:navigation-dynamic-features-fragment
// (DefaultProgressFragment): only the member the program calls.
package androidx.navigation.dynamicfeatures.fragment.ui

import androidx.navigation.fragment.findNavController

open class DefaultProgressFragment : AbstractProgressFragment() {
    /** A cancelled installation leaves the progress screen: the destination is popped. */
    override fun onCancelled() {
        findNavController().popBackStack()
    }
}
