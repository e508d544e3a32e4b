package album.ui

import android.view.View
import android.widget.EditText
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding

/**
 * Binding of the album-name dialogs (create and rename), whose bind code is inlined at its caller,
 * AlbumActionClickListener, which looks each view up and passes it here. The create dialog has no
 * cancel button.
 */
class AlbumNameDialogBinding(
    private val rootView: CardView,
    val confirmButton: CardView,
    val albumNameInput: EditText,
    val cancelButton: View? = null,
) : ViewBinding {
    override fun getRoot(): CardView = rootView
}
