// Stand-in for the support-chat SDK's avatar view (the SDK is not served): a plain image view for
// a participant's avatar. g is its companion, which the program's dispatchers touch.
package zendesk.ui.android.conversation.avatar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class AvatarImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {
    companion object g
}
