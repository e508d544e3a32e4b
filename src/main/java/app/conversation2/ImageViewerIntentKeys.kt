/*
 * Extension properties that read and write image-viewer values as Intent extras through
 * IntentExtraDelegate, each under its own key.
 */
package app.conversation2

import android.content.Intent
import app.messaging.conversation.IntentExtraDelegate

var Intent.uri: String by IntentExtraDelegate("INTENT_URI", 1)

var Intent.privateAttachmentFlag: Boolean by IntentExtraDelegate("INTENT_PRIVATE_ATTACHMENT_FLAG", 0)

var Intent.credentials: String by IntentExtraDelegate("INTENT_CREDENTIALS", 1)
