// Stand-in for the support-chat SDK's quick-reply option view (Zendesk messaging, not served): a
// frame around one option's button; isSelected marks the chosen option.
package Mq

import android.content.Context
import android.widget.FrameLayout

class e_2(context: Context) : FrameLayout(context)
