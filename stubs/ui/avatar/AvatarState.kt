// Stand-in for the support-chat SDK's avatar state (the SDK is not served): the address of the
// avatar image an AvatarImageView shows.
package ui.avatar

import android.net.Uri

data class AvatarState(val uri: Uri? = null)
