/*
 * Shows a non-cancelable attention dialog whose title, message and footer are filled with an app
 * name picked from the package name. Pressing OK reports acceptance to the listener and closes the
 * dialog. The binding is set in onCreateView and read in onViewCreated. For non-premium users, an
 * ad card is filled from a feature-flag value parsed into a name, icon, description and URL, and
 * tapping the card passes that URL to the listener. For premium users, the divider and ad
 * container are hidden.
 */
package com.sytavex.evraria.core.presentation.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.data.AttentionDialogBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.sytavex.evraria.R
import dagger.hilt.android.AndroidEntryPoint
import evraria.ui.VaultAttentionListener
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import tr.com.sytavex.common.R as AppResources
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.extension.gone
import tr.com.sytavex.common.extension.visible
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.common.vectormaster.utilities.Utils
import ui.export.ExportHelper
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class AttentionDialogFragment : Hilt_AttentionDialogFragment() {
    /**
     * Assigned in onCreateView and dereferenced with !! in onViewCreated, which runs after it.
     */
    private var binding: AttentionDialogBinding? = null
    /**
     * Set by the caller. While it is null, OK still dismisses the dialog and ad taps do nothing.
     */
    var listener: VaultAttentionListener? = null

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    /**
     * The first package gets the Lite name. The second package and every other package get the
     * same Pro name, so the second branch matches the else branch.
     */
    fun getAppName(): String =
        when (requireContext().packageName) {
            "com.torlelix.applocker" -> "AppLock Lite"
            "com.example.applockpro" -> "AppLock Pro"
            else -> "AppLock Pro"
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this set, back presses and outside touches do not close the dialog, so the OK card
        // is the only way shown to dismiss it.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.attention_dialog, container, false)
        binding = AttentionDialogBinding.bind(view)
        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        analyticsFacade.visitScreen("Vault Attention Screen")
        // Sized here because the dialog window exists by this point: it is full width and only as
        // tall as its content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        dialog?.window?.setBackgroundDrawableResource(R.drawable.white_rounded)
        ExportHelper.configureDialog(this@AttentionDialogFragment)

        val appName = getAppName()
        // Each of the three strings takes the app name as its format argument.
        val title = requireContext().getString(R.string.text_attention_title, appName)
        val message = requireContext().getString(R.string.text_attention_message, appName)
        val footer = requireContext().getString(R.string.text_attention_footer, appName)

        // Set the texts using binding
        binding!!.let {
            it.titleText.text = title
            it.messageText.text = message
            it.footerText.text = footer

            it.okCard.setOnClickListener {
                // Always reports true; there is no decline path in this dialog.
                listener?.onVaultAttentionAccepted(true)
                dismiss()
            }

            when {
                // Premium is read once when the view is created, so a later change in status does
                // not update an open dialog.
                premiumManager.premium -> {
                    it.divider.gone()
                    it.adContainer.gone()
                }

                else -> {
                    it.divider.visible()
                    it.adContainer.visible()
                    val adInfo = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_VAULT_AD_INFO)
                    val appInfo = adInfo.toParsedModel()
                    it.adName.text = appInfo.name

                    // Glide's request is bound to the context.
                    Glide.with(requireContext())
                        .load(appInfo.icon)
                        .centerCrop()
                        .transform(CenterCrop(), RoundedCorners(Utils.dpToPx(12)))
                        .into(it.adIcon)

                    it.adDescription.text = appInfo.description
                    it.adCard.setOnClickListener {
                        listener?.onAdClick(appInfo.url)
                    }

                    requireContext().getString(AppResources.string.ad).lowercase(Locale.ROOT).apply {
                        it.adLabel.text = this
                    }
                }
            }
        }
    }
}
