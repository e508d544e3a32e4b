// Stand-in for the support-chat SDK's messaging interface (not served): only the member the
// program calls.
package zendesk.android.messaging

import android.content.Context
import android.content.Intent

interface Messaging {
    fun showMessagingActivity(context: Context, intentFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK)
}
