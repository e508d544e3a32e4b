/*
 * Shows the biometric and fingerprint setting as one switch backed by BiometricViewModel.
 * onCreateView binds the layout; onViewCreated registers permissionLauncher, wires the back button
 * and the switch observer, and launches collectBiometricState and BiometricLaunchCoroutine in the
 * view lifecycle scope. updateSwitch, showConfirmDialog and showSnackbar are the entry points
 * other code can call to set the switch, ask for the system permission or show an error. When the
 * fragment is destroyed it reports the current fingerprint and biometric flags to analytics.
 */
package com.jallania.applockpro.features.settings.presentation.fragment

import app.dispatch6.BiometricSettingsAction
import app.dranenia.ClickHandler
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import bindings.BiometricScreenBinding
import app.albumdetail.ResultCallback
import com.google.android.material.card.MaterialCardView
import com.jallania.applockpro.R
import com.jallania.applockpro.core.presentation.view.CustomToolbar
import com.rm.rmswitch.RMSwitch
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.settings.listeners.BiometricLaunchCoroutine
import app.settings.listeners.collectBiometricState
import app.settings.listeners.SwitchToggleListener
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.presentation.custom.AppLockDialog
import tr.com.sytavex.common.view.CustomSnackbar
import app.viewmodel.BiometricViewModel

@AndroidEntryPoint
class BiometricScreenFragment : Hilt_BiometricScreenFragment() {
    /**
     * Assigned in onCreateView; onViewCreated and updateSwitch need it set first.
     */
    lateinit var binding: BiometricScreenBinding
    /**
     * Registered in onViewCreated; each activity result is handed to ResultCallback with this
     * fragment.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<Intent>

    /**
     * Scoped to this fragment by viewModels(), created on first access and kept across
     * configuration changes.
     */
    val viewModel: BiometricViewModel by viewModels()

    @Inject
    lateinit var adsHolder: AdsHolder

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Bind the layout's child views; a missing view fails with its resource name
        val view = layoutInflater.inflate(2131558754, null, false)
        // missingId tracks the view being looked up so the exception below names it; of the nine
        // lookups, the MaterialCardView and LinearLayout only have to exist and are not kept.
        var missingId = 2131362031
        val adsContainer = ViewBindings.findChildViewById<FrameLayout>(view, missingId)
        if (adsContainer != null) {
            missingId = 2131362277
            if (ViewBindings.findChildViewById<MaterialCardView>(view, missingId) != null) {
                missingId = 2131362395
                val toolbar = ViewBindings.findChildViewById<CustomToolbar>(view, missingId)
                if (toolbar != null) {
                    missingId = 2131362812
                    val icon = ViewBindings.findChildViewById<ImageView>(view, missingId)
                    if (icon != null) {
                        missingId = 2131363197
                        if (ViewBindings.findChildViewById<LinearLayout>(view, missingId) != null) {
                            missingId = 2131363938
                            val rmsSwitch = ViewBindings.findChildViewById<RMSwitch>(view, missingId)
                            if (rmsSwitch != null) {
                                missingId = 2131364031
                                val title = ViewBindings.findChildViewById<TextView>(view, missingId)
                                if (title != null) {
                                    missingId = 2131364209
                                    val subtitle = ViewBindings.findChildViewById<TextView>(view, missingId)
                                    if (subtitle != null) {
                                        missingId = 2131364210
                                        val description =
                                            ViewBindings.findChildViewById<TextView>(view, missingId)
                                        if (description != null) {
                                            val root = view as ConstraintLayout
                                            binding = BiometricScreenBinding(
                                                root, adsContainer, toolbar, icon,
                                                rmsSwitch, title, subtitle, description, 6
                                            )
                                            // Returning the root here means the throw below runs
                                            // only when one lookup came back null.
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Values are read at destroy time, so analytics gets the flags as they stand when the
        // screen is left, not as they were when it opened.
        viewModel.apply {
            // Each flag is sent as 1 when true and 0 when false; for example fingerprint on and
            // biometric off yields fingerprint=1 and biometric=0.
            val properties = listOf(
                "fingerprint" to if (settingsDataManager.isFingerprint) 1 else 0,
                "biometric" to if (settingsDataManager.isBiometric) 1 else 0
            )

            // Both entries are reported under the system_security group, one settingUpdate call
            // each.
            properties.forEach { (key, value) ->
                Analytics.instance().settingUpdate(
                    requireContext(), key, value, "system_security"
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.analyticsFacade.visitScreen("Biometric and Fingerprint Settings Screen")

        // registerForActivityResult must be called before the fragment is started; onViewCreated
        // runs before onStart, so the call is allowed here.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 4)::onActivityResult)

        binding.apply {
            toolbar.setImgBackClickListener(
                ClickHandler(
                    this@BiometricScreenFragment, 17
                )
            )

            // Every switch change is handed to SwitchToggleListener with this fragment.
            rmsSwitch.addSwitchObserver(SwitchToggleListener(this@BiometricScreenFragment, 0))
        }

        // Both coroutines use the view's lifecycleScope, so they stop when the view is destroyed
        // and start again on the next view creation.
        viewLifecycleOwner.lifecycleScope.launch { collectBiometricState() }

        viewLifecycleOwner.lifecycleScope.launch { BiometricLaunchCoroutine(this@BiometricScreenFragment) }
    }

    fun updateSwitch(
        isChecked: Boolean
    ) {
        // Reads binding, so it must only be called while the view created in onCreateView exists.
        binding.rmsSwitch.setChecked(isChecked)
    }

    /**
     * checkedWhich is carried into BiometricSettingsAction, which is attached to the OK button;
     * the cancel button gets no action here.
     */
    fun showConfirmDialog(checkedWhich: Boolean) {
        AppLockDialog.Builder(requireContext()).setTitle(getString(R.string.take_permission))
            .setSecondDescription(getString(R.string.your_system_locker_permission))
            .setNegativeButton(getString(R.string.text_cancel))
            .setPositiveButton(getString(R.string.text_ok), 
                BiometricSettingsAction(2, this, checkedWhich)
            )
            .show()
    }

    /**
     * Messages are shown with white text on a red background.
     */
    fun showSnackbar(msg: String) {
        CustomSnackbar.Builder(this).setMessage(msg)
            .setBackgroundColor(requireContext().getColor(R.color.red_600))
            .setTextColor(requireContext().getColor(
                R.color.white)).show()
    }
}
