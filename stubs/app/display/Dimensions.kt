// Stand-in for the support-chat SDK's conversation kit internals (the SDK is not served), with only
// the members app.conversation.ConversationController calls. dp values as pixels.
package app.display

import android.content.Context

object Dimensions {
    @JvmStatic
    fun toPixels(dp: Float, context: Context): Int = (dp * context.resources.displayMetrics.density).toInt()
}
