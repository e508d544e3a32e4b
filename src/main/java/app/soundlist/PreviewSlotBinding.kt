package app.soundlist

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Binding of a single-view layout of PreviewListAdapter's preview strip (item_preview_image,
 * item_preview_text): the root is also the bound view [d]. [classId] is the id this shared
 * binding class was built with (4 for the image, 7 for the text) and selects nothing.
 */
class PreviewSlotBinding(val classId: Int, private val rootView: View, @JvmField val d: View) : ViewBinding {
    override fun getRoot(): View = rootView
}
