// Stand-in for the internal state of Compose runtime's Recomposer: the lock its state changes are
// made under, the cause it was closed with, and its phase.
package runtime

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.flow.MutableStateFlow

class RecomposeLoop {
    val stateLock = Any()

    var closeCause: Throwable? = null

    val phase = MutableStateFlow(Recomposer.State.Inactive)
}
