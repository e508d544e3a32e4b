// Stand-in for androidx.window's registered layout-change callback (internal to the library): c is the
// caller's consumer of window layout changes.
package x4

import androidx.core.util.Consumer
import androidx.window.layout.WindowLayoutInfo

class j_2(@JvmField val c: Consumer<WindowLayoutInfo>)
