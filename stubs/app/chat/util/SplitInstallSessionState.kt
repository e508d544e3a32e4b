// Stand-in for Play Core's SplitInstallSessionState (not served): the state read from the
// "session_state" bundle of a split-install broadcast.
package app.chat.util

import android.content.Intent
import android.os.Bundle

class SplitInstallSessionState(
    val sessionId: Int,
    val status: Int,
    val errorCode: Int,
    val splitFileIntents: List<Intent>?,
) {
    override fun toString(): String =
        "SplitInstallSessionState{sessionId=$sessionId, status=$status, errorCode=$errorCode}"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SplitInstallSessionState {
            @Suppress("DEPRECATION")
            return SplitInstallSessionState(
                bundle.getInt("session_id"),
                bundle.getInt("status"),
                bundle.getInt("error_code"),
                bundle.getParcelableArrayList<Intent>("split_file_intents"),
            )
        }
    }
}
