// Stand-ins for pieces of the support-chat SDK (Zendesk messaging, not served): the conversation
// screen's state and the handlers it is built with.
package Ip

import Fp.e_2

/** The screen's handlers: h is the attachment source, a the messaging settings. */
class f0_2(val h: e_2, val a: Settings) {
    /** k: the settings' entry the screen state carries. */
    class Settings(val k: Any?)
}

/** The conversation screen's state: whether the gallery and the camera can attach, and settings. */
data class D0_2(
    val galleryEnabled: Boolean = false,
    val cameraEnabled: Boolean = false,
    val settings: Any? = null,
)
