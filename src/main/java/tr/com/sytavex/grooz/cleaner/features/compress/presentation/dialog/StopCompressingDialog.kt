/*
 * Presents a confirmation dialog that cannot be dismissed by back or outside taps, whose Yes and
 * Cancel buttons each run an optional callback supplied through the constructor or the chainable
 * setters.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import tr.com.sytavex.common.R
import tr.com.sytavex.grooz.cleaner.databinding.DialogStopCompressingBinding

class StopCompressingDialog(
    private var onClickCancel: (() -> Unit)? = null,
    private var onClickYes: (() -> Unit)? = null
): DialogFragment() {


    private lateinit var binding: DialogStopCompressingBinding

    override fun getTheme(): Int = R.style.Cleaner_Clean_Dialog

    /**
     * Returns this, so both setters can be chained when building the dialog; setting a callback
     * again replaces the earlier one.
     */
    fun onClickCancel(callback: () -> Unit): StopCompressingDialog {
        onClickCancel = callback
        return this
    }

    fun onClickYes(callback: () -> Unit): StopCompressingDialog {
        onClickYes = callback
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DialogStopCompressingBinding.inflate(layoutInflater)

        // No button here calls dismiss, so closing is left to the callbacks, and a null callback
        // makes its button do nothing.
        isCancelable = false

        binding.btnYes.setOnClickListener { onClickYes?.invoke() }
        binding.btnCancel.setOnClickListener { onClickCancel?.invoke() }

        return binding.root
    }


}
