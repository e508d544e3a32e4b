// Stand-in for the support-chat SDK's help-article sheet (the SDK is not served): a bottom sheet
// naming the article's address (argument "url"); it loads nothing. The program's
// BackPressCallback (kind 4) hands the back press to the view model, which closes the sheet.
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dorvenex.GuideArticleViewerEvent

class GuideArticleViewerBottomSheetFragment : BottomSheetDialogFragment() {
    internal val guideArticleViewerViewModel = ViewModel { dismiss() }

    /** The article the sheet names (m), its title (n) and its address (k). */
    val m: Any? get() = arguments?.getString("articleId")
    val n: Any? get() = arguments?.getString("title")
    val k: Any? get() = arguments?.getString("url")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { text = arguments?.getString("url") ?: "" }

    /** The sheet's event handler: back and dismiss close the sheet. */
    internal class ViewModel(private val close: () -> Unit) {
        fun handleEvent(event: GuideArticleViewerEvent) {
            if (event == GuideArticleViewerEvent.BackPressed || event == GuideArticleViewerEvent.Dismiss) {
                close()
            }
        }

        fun process(event: GuideArticleViewerEvent) = handleEvent(event)
    }
}
