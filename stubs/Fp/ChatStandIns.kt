// Stand-ins for pieces of the support-chat SDK (Zendesk messaging, not served): the attachment
// source (a is the context, a() the gallery intent) and the handler that sends a message.
package Fp

import android.content.Context
import android.content.Intent
import app.conversation.model.MessageType

/** The attachment source: a is the context whose package manager is asked, a() picks images. */
class e_2(val a: Context) {
    fun a(): Intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
}

/** Sends a message: its text, type, whether its content is blank, and its metadata. */
fun interface A_2 {
    fun b(text: String, type: MessageType, isBlank: Boolean, metadata: Map<String, Any>)
}
