// Stand-in for the receiver behind EventRunnable type 6 (a result code and a value posted to the
// client's delegate); its SDK is not served.
package delegates

import java.io.Serializable

interface ValueDelegate {
    fun deliver(code: Int, value: Serializable?)
}
