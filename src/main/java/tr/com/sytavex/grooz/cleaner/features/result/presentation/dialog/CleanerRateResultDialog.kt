/*
 * Shows a styled result dialog whose content is inflated from its binding, and which dismisses
 * itself one second after creation through a coroutine started in onCreate on the IO dispatcher.
 */
package tr.com.sytavex.grooz.cleaner.features.result.presentation.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tr.com.sytavex.common.R
import tr.com.sytavex.grooz.cleaner.databinding.DialogCleanerRateResultBinding

class CleanerRateResultDialog(context: Context) : Dialog(context, R.style.Cleaner_Clean_Dialog){

    /**
     * Assigned in onCreate, so reading it before the dialog is created throws because it is
     * lateinit.
     */
    private lateinit var binding: DialogCleanerRateResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DialogCleanerRateResultBinding.inflate(layoutInflater)
        // The dialog closes itself after one second
        CoroutineScope(Dispatchers.IO).launch {
            delay(1000)
            dismiss()
        }
        setContentView(binding.root)
    }
}
