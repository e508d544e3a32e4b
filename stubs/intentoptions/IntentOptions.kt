// Stand-in for the support-chat SDK's intent options (not served): the flags the chat screen is
// started with.
package intentoptions

import android.content.Intent

class IntentOptions(val flags: Int = Intent.FLAG_ACTIVITY_NEW_TASK)
