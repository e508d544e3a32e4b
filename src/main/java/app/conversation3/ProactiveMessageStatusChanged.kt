/*
 * ConversationBase event carrying one status value of type b_2.
 */
package app.conversation3

import android.support.v4.media.session.b_2

data class ProactiveMessageStatusChanged internal constructor(val status: b_2) : ConversationBase()
