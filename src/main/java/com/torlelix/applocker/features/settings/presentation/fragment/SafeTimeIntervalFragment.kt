/*
 * Shows the safe-time settings screen: a status switch plus start and finish time fields with a
 * save button, all backed by SettingsDataManager. The switch follows AlertEnabledHolder.isEnabled,
 * whose observer writes each new value back to settings and shows or hides the interval views as
 * one group. Tapping either time field opens the time-selection dialog with 0 for start or 1 for
 * finish. On entry the fields are filled by slicing a stored string at fixed positions, and saving
 * joins the two field texts into one "start-finish" string.
 */
package com.torlelix.applocker.features.settings.presentation.fragment

import bindings.SafeTimeIntervalBinding
import preferences.SettingsDataManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.torlelix.applocker.core.presentation.view.CustomToolbar
import com.torlelix.applocker.features.settings.presentation.view.CustomSettingSwitch
import com.torlelix.applocker.features.settings.presentation.view.HourMinuteCustomEdittext
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import state.AlertEnabledHolder
import extensions.hide
import extensions.show

@AndroidEntryPoint
class SafeTimeIntervalFragment : Hilt_SafeTimeIntervalFragment() {

    /**
     * Injected by Hilt before the view is created, so onViewCreated and the click listeners can
     * read and write settings directly.
     */
    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    /**
     * Assigned in onCreateView only after every required view is found, so reading it before then
     * throws.
     */
    private lateinit var binding: SafeTimeIntervalBinding

    /**
     * Hides the seven interval views together; it must name the same views as showIntervalViews so
     * the two stay symmetric when the status flips.
     */
    private fun hideIntervalViews() {
        binding.view.hide()
        binding.editTextStart.hide()
        binding.editTextFinish.hide()
        binding.imageView7.hide()
        binding.txtStart.hide()
        binding.txtFinish.hide()
        binding.btnSave.hide()
    }

    private fun showIntervalViews() {
        binding.view.show()
        binding.editTextStart.show()
        binding.editTextFinish.show()
        binding.imageView7.show()
        binding.txtStart.show()
        binding.txtFinish.show()
        binding.btnSave.show()
    }

    companion object {

        /**
         * Argument passed to the time dialog for the start field; the finish field passes 1
         * instead.
         */
        const val DEFAULT_ARG = 0

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the fragment container attaches the returned root itself.
        val rootView = layoutInflater.inflate(2131558562, null, false)
        // Look up each required view; the id being looked up is kept for the error message
        var missingId = 2131362079
        // Each lookup leaves run as soon as a view is missing. missingId still holds the id that
        // failed, and the throw below turns it into a resource name.
        run {
            val btnSave = ViewBindings.findChildViewById<AppCompatButton>(rootView, missingId) ?: return@run
            missingId = 2131362224
            val textView = ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
            missingId = 2131362233
            val switchView = ViewBindings.findChildViewById<CustomSettingSwitch>(rootView, missingId) ?: return@run
            missingId = 2131362239
            val toolbar = ViewBindings.findChildViewById<CustomToolbar>(rootView, missingId) ?: return@run
            missingId = 2131362334
            val firstEditText = ViewBindings.findChildViewById<HourMinuteCustomEdittext>(rootView, missingId) ?: return@run
            missingId = 2131362336
            val secondEditText = ViewBindings.findChildViewById<HourMinuteCustomEdittext>(rootView, missingId) ?: return@run
            missingId = 2131362592
            val imageView7 = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
            missingId = 2131363567
            val firstTextView = ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
            missingId = 2131363602
            val secondTextView = ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
            missingId = 2131363635
            val view = ViewBindings.findChildViewById<View>(rootView, missingId) ?: return@run
            // Reached only when all ten views exist; the root is cast to ScrollView, so a layout
            // with another root type fails here.
            binding = SafeTimeIntervalBinding(rootView as ScrollView, btnSave, textView, switchView, toolbar,
                firstEditText, secondEditText, imageView7, firstTextView, secondTextView, view)
            return rootView
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the switch from the stored status before any LiveData value arrives.
        binding.switchView.setSwitch( settingsDataManager.getSafeTimeStatus() )

        // Zaman Aralığı Başlangıç
        binding.editTextStart.setOnClickListener {
            val action = SafeTimeIntervalFragmentDirections.actionSafeTimeIntervalFragmentToSelectTimeDialogFragment(DEFAULT_ARG)
            findNavController().navigate(action)
        }

        // Zaman Aralığı Bitiş
        binding.editTextFinish.setOnClickListener {
            val action = SafeTimeIntervalFragmentDirections.actionSafeTimeIntervalFragmentToSelectTimeDialogFragment(1)
            findNavController().navigate(action)
        }

        // Livedata
        AlertEnabledHolder.isEnabled.observe(viewLifecycleOwner) {
            settingsDataManager.setSafeTimeStatus(it)
            if (it == true) {
                showIntervalViews()
            } else if (it == false) {
                hideIntervalViews()
            }
            binding.switchView.setSwitch( it )
        }
        // Applies the stored status right away; a null status matches neither branch, leaving the
        // interval views as the layout defines them.
        val safeTimeStatus = settingsDataManager.getSafeTimeStatus()
        if (safeTimeStatus == true) {
            showIntervalViews()
        } else if (safeTimeStatus == false) {
            hideIntervalViews()
        }

        // Toolbar
        binding.toolbar.setImgBackClickListener {
            findNavController().navigateUp()
        }

        // Default Saat
        val saat = settingsDataManager.getValue("07-00-08-00", "ZAMAN_ARALIGI_1") as String
        binding.editTextStart.setText("${saat.substring(0, 2)}:${saat.substring(3, 5)}")
        binding.editTextFinish.setText("${saat.substring(6, 8)}:${saat.substring(9, 11)}")

        // Kaydet
        binding.btnSave.setOnClickListener {
            // Produces e.g. "07:00-08:00", also 11 characters with separators at positions 2, 5
            // and 8, the positions the slicing above skips.
            settingsDataManager.setSafeTimeValue("${binding.editTextStart.text}-${binding.editTextFinish.text}")
            Toast.makeText(requireContext(), getString(com.torlelix.applocker.R.string.timer_settings_saved), Toast.LENGTH_SHORT).show()
        }

    }

}
