/*
 * A dialog fragment whose content and button behaviour depend on the fragment tag: recovery setup,
 * smart auto-lock, or special config. onCreate copies the tag into setupType, fetches the
 * activity-scoped AppsViewModel and, except for special config, the host activity as Callback.
 * onCreateView inflates the binding, shapes the views with setDialogType and attaches both click
 * listeners, which branch on the same setupType to log analytics and report through callback.
 * Background work runs in ioScope until onDestroy cancels it.
 */
package com.torlelix.applocker.presentation.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.torlelix.applocker.R
import com.torlelix.applocker.common.AnalyticsTracker
import com.torlelix.applocker.common.AppConfig
import com.torlelix.applocker.databinding.DialogSetupBinding
import com.torlelix.applocker.presentation.adapter.SmartAppsAdapter
import com.torlelix.applocker.presentation.apps.AppsViewModel
import com.torlelix.applocker.presentation.main.Callback
import extensions.getDrawableCompat
import extensions.gone
import extensions.invisible
import extensions.visible
import helpers.ViewSwitcherUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SetupDialog : DialogFragment() {
    private lateinit var binding: DialogSetupBinding
    private lateinit var viewModel: AppsViewModel
    /**
     * SupervisorJob keeps one failed child from cancelling the others; the scope is not tied to
     * the view lifecycle, so only onDestroy stops it.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val smartAdapter = SmartAppsAdapter()
    /**
     * Holds the tag string, which is compared with SetupType names via toString. A tag matching no
     * type leaves the default layout, and then only the negative button acts, by dismissing.
     */
    private var setupType: String? = null
    /**
     * Public lateinit: for SPECIAL_CONFIG onCreate does not assign it, so it must be set from
     * outside before the positive click reaches onSpecialConfigDismiss.
     */
    lateinit var callback: Callback

    private inner class PositiveClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            when (setupType) {
                SetupType.RECOVERY.toString() -> {
                    // Recovery does not dismiss itself here; it hands this dialog to the callback
                    // along with the typed answer and chosen question.
                    callback.onRecoveryDismissed(binding.setupInput.text.toString(), this@SetupDialog, getIdRadio())
                    AnalyticsTracker.getInstance(requireContext()).logClick(tag.toString(), "saveRecoveryClick")
                }
                SetupType.SMART.toString() -> {
                    viewModel.lockSmartApp()
                    AnalyticsTracker.getInstance(requireContext()).logEvent("lockSmartApp")
                    // Dismisses before notifying, so the callback runs with the dialog already
                    // closing.
                    dismiss()
                    callback.onSmartDismissed()
                }
                SetupType.SPECIAL_CONFIG.toString() -> {
                    dismiss()
                    callback.onSpecialConfigDismiss(AppConfig.getInstance().modelId)
                }
            }
        }
    }

    private inner class NegativeClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            when (setupType) {
                SetupType.RECOVERY.toString() -> {
                    AnalyticsTracker.getInstance(requireContext()).logClick(tag.toString(), "skipRecoveryClick")
                }
                SetupType.SMART.toString() -> {
                    AnalyticsTracker.getInstance(requireContext()).logEvent("dismissSmartApp")
                }
            }
            dismiss()
        }
    }

    private fun getIdRadio(): SecretQuestion {
        // If no button is checked (the group reports -1), the else branch falls back to the
        // teacher question.
        return when(binding.secretRadioGroup.checkedRadioButtonId) {
            R.id.checkedRadioMagic -> SecretQuestion.QUESTION_MAGIC_WORD
            R.id.checkedRadioMovie -> SecretQuestion.QUESTION_MOVIE
            R.id.checkedRadioTeacher -> SecretQuestion.QUESTION_TEACHER
            R.id.checkedRadioPet -> SecretQuestion.QUESTION_PET
            else -> SecretQuestion.QUESTION_TEACHER
        }
    }

    override fun getTheme(): Int {
        return R.style.ShardugDialog
    }

    private fun setDialogType() {
        if (setupType == SetupType.RECOVERY.toString()) {
            // Overrides the isCancelable = false set just before setDialogType in onCreateView, so
            // only recovery can be cancelled by back or an outside touch.
            isCancelable = true
            binding.setupInput.visible()
            binding.divider.visible()
            binding.secretRadioGroup.visible()
            binding.setupNegative.visible()
            binding.switcherIcon.invisible()
            // The icon is hidden but kept at 1 px height instead of gone, so constraints that
            // anchor to it keep resolving.
            binding.switcherIcon.layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, 1)
        } else if(setupType == SetupType.SMART.toString()) {
            binding.setupInput.gone()
            binding.divider.gone()
            binding.secretRadioGroup.gone()
            binding.setupNegative.visible()
            // Swaps the icon for the recycler so the suggested apps show in the icon's place.
            ViewSwitcherUtils.switchViews(binding.switcherIcon, binding.recyclerSmart)
            binding.recyclerSmart.adapter = smartAdapter
            // Load the smart apps in the background, then show them on the main thread
            ioScope.launch {
                // getSmartApps runs on the IO dispatcher; the result is then posted to Main
                // because adapters must be updated on the UI thread.
                val list = viewModel.getSmartApps()
                // This child belongs to ioScope, so if onDestroy cancels the scope first, the list
                // is never delivered.
                launch(Dispatchers.Main) {
                    smartAdapter.setItems(list)
                }
            }
            binding.setupIcon.setImageDrawable(requireContext().resources.getDrawableCompat(R.drawable.icon_stars))
            binding.setupTitle.text = requireContext().getString(R.string.auto_lock)
            binding.setupSubtitle.text = requireContext().getString(R.string.auto_lock_description)
            binding.setupPositive.text = requireContext().getString(R.string.lock)
        } else if (setupType == SetupType.SPECIAL_CONFIG.toString()) {
            binding.setupInput.gone()
            binding.divider.gone()
            binding.secretRadioGroup.gone()
            binding.specialFooter.visible()
            binding.setupIcon.visible()
            binding.setupIcon.setImageDrawable(requireContext().resources.getDrawableCompat(R.drawable.ic_humanface))
            binding.setupTitle.text = requireContext().getString(R.string.special_config_title)
            binding.setupSubtitle.text = requireContext().getString(R.string.special_config_subtitle)
            binding.setupPositive.text = requireContext().getString(R.string.learn_more)
            binding.setupPositive.isAllCaps = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(AppsViewModel::class.java)
        setupType = tag
        if (setupType != SetupType.SPECIAL_CONFIG.toString()) {
            // Throws ClassCastException if the hosting activity does not implement Callback.
            callback = requireActivity() as Callback
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the fragment's own layoutInflater and ignores the container, so the root gets no
        // parent layout params. The dialog window sizing in onStart is what sets the width.
        binding = DialogSetupBinding.inflate(layoutInflater)
        isCancelable = false
        setDialogType()
        binding.setupPositive.setOnClickListener(PositiveClickListener())
        binding.setupNegative.setOnClickListener(NegativeClickListener())
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; it stretches the dialog to
        // full width with height fitting its content.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun onDestroy() {
        // Cancels any smart-apps load still pending, so it does not outlive the fragment.
        ioScope.cancel()
        super.onDestroy()
    }
}
