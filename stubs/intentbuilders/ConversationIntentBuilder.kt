// Stand-in for the support-chat SDK's conversation intent builder (not served): the intent that
// opens the messaging screen.
package intentbuilders

import android.content.Context
import android.content.Intent
import intentoptions.IntentOptions
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

class ConversationIntentBuilder(context: Context, val config: Any?, val options: IntentOptions) {
    val intent: Intent = Intent(context, MessagingActivity::class.java).addFlags(options.flags)
}
