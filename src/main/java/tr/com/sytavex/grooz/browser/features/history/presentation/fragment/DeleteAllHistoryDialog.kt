/*
 * Shows a confirmation dialog for clearing all browser history, and logs a screen visit once its
 * view exists. The caller supplies the delete action through the constructor or through the
 * chainable onDeleteClick setter. Cancel only closes the dialog.
 */
package tr.com.sytavex.grooz.browser.features.history.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tr.com.sytavex.common.R
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.grooz.browser.databinding.DialogDeleteAllHistoryBinding

@AndroidEntryPoint
class DeleteAllHistoryDialog(
    private var onDeleteClick: (() -> Unit)? = null,
) : Hilt_DeleteAllHistoryDialog() {

    private lateinit var binding: DialogDeleteAllHistoryBinding

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    override fun getTheme() = R.style.Cleaner_Clean_Dialog
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDeleteAllHistoryBinding.inflate(layoutInflater)
        // Back presses and outside taps do not close the dialog, so it closes only through one of
        // its two buttons.
        isCancelable = false
        return binding.root
    }

    /**
     * Replaces any callback given to the constructor and returns this dialog, so the call can be
     * chained before it is shown.
     */
    fun onDeleteClick(callback: (() -> Unit)): DeleteAllHistoryDialog {
        onDeleteClick = callback
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsFacade.visitScreen("Browser Delete All History Screen")

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnDelete.setOnClickListener {
            // The callback runs before dismiss(). If no callback was set, Delete only closes the
            // dialog, just like Cancel.
            onDeleteClick?.invoke()
            dismiss()
        }
    }
}
