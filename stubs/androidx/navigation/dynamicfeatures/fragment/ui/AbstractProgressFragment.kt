// Stand-in for the unserved library androidx.navigation:navigation-dynamic-features-fragment
// (AbstractProgressFragment): only the member the program calls. In the library the install
// confirmation's result launcher calls onCancelled() when the user cancels (RESULT_CANCELED).
package androidx.navigation.dynamicfeatures.fragment.ui

import androidx.fragment.app.Fragment

abstract class AbstractProgressFragment : Fragment() {
    /** Called when the user cancels the module installation. */
    abstract fun onCancelled()
}
