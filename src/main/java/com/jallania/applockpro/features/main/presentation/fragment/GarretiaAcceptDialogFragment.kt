/*
 * Shows a full-width consent dialog that cannot be cancelled, with text rendered from an HTML
 * string resource. Creating its view sets the Garretia flag in settings. Tapping the text opens
 * the privacy-policy URL in a viewer, and the button runs the callback before dismissing.
 */
package com.jallania.applockpro.features.main.presentation.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import com.jallania.applockpro.R
import com.jallania.applockpro.databinding.LavfViewPasswordLandBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import listener.DialogDismissListener
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager

@AndroidEntryPoint
class GarretiaAcceptDialogFragment(
    // The default makes the no-argument constructor the system recreates the dialog with.
    val callback: DialogDismissListener = DialogDismissListener {},
) : Hilt_GarretiaAcceptDialogFragment() {

    lateinit var binding: LavfViewPasswordLandBinding

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = LavfViewPasswordLandBinding.inflate(inflater, container, false)
        // With isCancelable false, back presses and outside taps do not close the dialog; only the
        // button does.
        isCancelable = false
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window exists by then. Width fills the screen and
        // height wraps the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Written each time the view is created, so showing the dialog sets the flag even before
        // the button is pressed.
        settingsDataManager.isInitGarretia = true

        with(binding) {
            val sourceString: Spanned =
                Html.fromHtml(getString(R.string.garretia_internet_text), Html.FROM_HTML_MODE_LEGACY)
            textView.text = sourceString
            textView.setOnClickListener {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    getString(R.string.applock_privacy_policy).toUri(),
                )
                startActivity(browserIntent)
            }
            button.setOnClickListener {
                // The listener is notified before dismiss is called.
                callback.onDismiss()
                dismiss()
            }
        }
    }

    override fun getTheme(): Int = R.style.AppTheme_DialogTranslucent
}
