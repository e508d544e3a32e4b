// Stand-ins for AndroidX core's private accessibility-provider bridges (not public in the served
// jar): the framework provider that hands calls to its compat owner. The stand-in reports no
// virtual views.
package app.accessibility

import android.view.accessibility.AccessibilityNodeProvider

open class NodeProviderBridge(@JvmField val compat: Any) : AccessibilityNodeProvider()

class NodeProviderBridge26(compat: Any) : NodeProviderBridge(compat)
