package handlers

import bindings.AlertInIncorrectBinding
import tr.com.sytavex.common.extension.gone
import tr.com.sytavex.common.extension.visible

/**
 * Callback on a screen binding, chosen by caseId. Case 15 gets the albums screen's selected-album
 * count: none hides the bottom bar (cardView); one shows delete (llMedia) and rename (llFiles);
 * more shows delete and hides rename.
 */
class BindingEventHandler(private val binding: Any?, private val caseId: Int) : (Int) -> Unit {
    override fun invoke(count: Int) {
        when (caseId) {
            else -> {
                val albumsBinding = binding as AlertInIncorrectBinding
                when {
                    count <= 0 -> albumsBinding.cardView.gone()
                    count == 1 -> {
                        albumsBinding.cardView.visible()
                        albumsBinding.llMedia.visible()
                        albumsBinding.llFiles.visible()
                    }
                    else -> {
                        albumsBinding.cardView.visible()
                        albumsBinding.llMedia.visible()
                        albumsBinding.llFiles.gone()
                    }
                }
            }
        }
    }
}
