/*
 * Shows a dialog that preselects the radio button matching a stored search-engine string and, on
 * save, reports the chosen engine through an optional callback before closing. The stored string
 * is turned into a radio id in getSharedSearchEngineId, and the checked id is turned back into an
 * enum in the save handler. Both mappings fall back to GOOGLE for any unmatched input.
 */
package tr.com.sytavex.grooz.browser.features.settings.presentation.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import tr.com.sytavex.common.R
import tr.com.sytavex.grooz.browser.databinding.DialogSearchEngineBinding
import tr.com.sytavex.grooz.browser.features.settings.data.SearchEngineEnum

class SelectSearchEngineDialogFragment(
    context: Context,
    var sharedSearchEngine: String,
    var selectCallback: ((SearchEngineEnum) -> Unit)? = null
) : Dialog(context, R.style.Cleaner_Clean_Dialog) {

    lateinit var binding: DialogSearchEngineBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSearchEngineBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must run after setContentView so the radio group exists; a stored string that
        // matches no engine checks the Google button.
        binding.radioGroup.check(getSharedSearchEngineId())
        binding.btnSave.setOnClickListener {
            // With no callback, saving only dismisses and reports nothing.
            selectCallback?.let { back ->
                val id = binding.radioGroup.checkedRadioButtonId
                // An id matching no entry, such as -1 when no button is checked, is reported as
                // GOOGLE.
                back(
                    when (id) {
                        SearchEngineEnum.GOOGLE.id -> SearchEngineEnum.GOOGLE
                        SearchEngineEnum.BING.id -> SearchEngineEnum.BING
                        SearchEngineEnum.DUCK_DUCK_GO.id -> SearchEngineEnum.DUCK_DUCK_GO
                        else -> SearchEngineEnum.GOOGLE
                    }
                )
            }
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun getSharedSearchEngineId(): Int {
        return when (sharedSearchEngine) {
            SearchEngineEnum.GOOGLE.value -> SearchEngineEnum.GOOGLE.id
            SearchEngineEnum.BING.value -> SearchEngineEnum.BING.id
            SearchEngineEnum.DUCK_DUCK_GO.value -> SearchEngineEnum.DUCK_DUCK_GO.id
            else -> SearchEngineEnum.GOOGLE.id
        }
    }
}
