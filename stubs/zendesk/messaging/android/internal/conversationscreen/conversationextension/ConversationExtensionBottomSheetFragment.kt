// Stand-in for the support-chat SDK's conversation-extension sheet (the SDK is not served): a
// bottom sheet naming the extension's address (argument "url"); it loads nothing. The program's
// BackPressCallback (kind 2) hands the back press to the view model, which closes the sheet.
package zendesk.messaging.android.internal.conversationscreen.conversationextension

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.conversationextension.ConversationExtensionEvent

class ConversationExtensionBottomSheetFragment : BottomSheetDialogFragment() {
    val conversationExtensionViewModel = ViewModel { dismiss() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { text = arguments?.getString("url") ?: "" }

    /** The sheet's event handler: back closes the sheet. */
    class ViewModel(private val close: () -> Unit) {
        fun dispatch(event: ConversationExtensionEvent) {
            if (event == ConversationExtensionEvent.BackPressed) {
                close()
            }
        }
    }
}
