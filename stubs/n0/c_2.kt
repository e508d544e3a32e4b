// Stand-in for Compose's private SaveableStateHolderImpl (androidx.compose.runtime.saveable), which
// the code names under R8's n0.c_2: holds the saved states it was created with (a) and the parent
// registry (d) whose canBeSaved decides what may be saved.
package n0

import androidx.compose.runtime.saveable.SaveableStateRegistry

class c_2(@JvmField val a: Map<*, *>) {
    @JvmField
    var d: SaveableStateRegistry? = null
}
