/*
 * Shows the lock-timer settings screen and saves its on/off switch and its daily start and finish
 * times. onCreateView must run first, because it assigns the binding that every later step uses.
 * onViewCreated reads a settings snapshot once, sets the switch and field texts from it, and shows
 * or hides the time controls. It then keeps them in step with AppEvents.lockTimerChanges. Save
 * writes the switch state and the interval back through SettingsDataManager and leaves the screen.
 */
package com.torlelix.applocker.presentation.settings.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import com.torlelix.applocker.R
import com.torlelix.applocker.common.AnalyticsTracker
import com.torlelix.applocker.data.local.SettingsDetailDataClass
import com.torlelix.applocker.data.local.SettingsDetailDataClassGenerate
import com.torlelix.applocker.databinding.FragmentSafeTimeIntervalBinding
import com.torlelix.applocker.presentation.view.AppEvents
import extensions.hide
import extensions.navigateUp
import extensions.show
import settings.SettingsDataManager

@AndroidEntryPoint
class SafeTimeIntervalFragment : Fragment() {
    /**
     * Hilt fills this when the fragment attaches, so it is ready by the time onViewCreated runs.
     */
    @Inject
    lateinit var settingsDataManager: SettingsDataManager
    private lateinit var binding : FragmentSafeTimeIntervalBinding
    /**
     * Assigned once in onViewCreated and not refreshed later, so it holds the values stored when
     * the view was created.
     */
    private lateinit var settingsDataClass: SettingsDetailDataClass
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated root is not attached to the container; returning it lets the fragment
        // attach it.
        binding = FragmentSafeTimeIntervalBinding.inflate(layoutInflater)
        return binding.root
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before any line below that reads settingsDataClass, or the lateinit access
        // throws.
        settingsDataClass = SettingsDetailDataClassGenerate.generateSettingsDetailDataClass(settingsDataManager)
        binding.customSwitchSafeTime.switch = settingsDataClass.lockTimer.isLockTimer
        // Tapping a field gives it the round_edit_text background and resets the other field to
        // round_border, marking which time is being edited.
        binding.editTextStart.setOnClickListener {
            binding.editTextStart.setBackgroundResource(R.drawable.round_edit_text)
            binding.editTextFinish.setBackgroundResource(R.drawable.round_border)
        }
        binding.editTextFinish.setOnClickListener {
            binding.editTextStart.setBackgroundResource(R.drawable.round_border)
            binding.editTextFinish.setBackgroundResource(R.drawable.round_edit_text)
        }
        // The observer is tied to the view lifecycle, and a null value matches neither branch. A
        // false value hides the controls and saves the switch state at once, so turning the timer
        // off needs no Save.
        AppEvents.lockTimerChanges().observe(viewLifecycleOwner) { lockTimer ->
            if (lockTimer == true){
                show()
            }else if (lockTimer == false){
                AnalyticsTracker.get(requireContext()).track("safe_time_interval","deactivated","")
                hide()
                // This stores the switch's current state, not the emitted value.
                settingsDataManager.setSafeTimeEnabled(binding.customSwitchSafeTime.switch)
            }
        }
        // Sets the first visibility from the stored flag; later events from the observer can
        // change it.
        if (settingsDataClass.lockTimer.isLockTimer){
            show()
        }else if (!settingsDataClass.lockTimer.isLockTimer){
            hide()
        }
        binding.customToolbarSafeTime.imgBackButtonClick {
            navigateUp()
        }
        // Stored interval has the form "HH-mm-HH-mm"
        val inputData = settingsDataClass.lockTimer.lockTimerZamanAraligi
        // For example, "08-30-17-45" gives "08:30" here and "17:45" below. A stored string shorter
        // than 11 characters makes substring throw.
        binding.editTextStart.setText(inputData.substring(0, 2) + ":" + inputData.substring(3, 5))
        binding.editTextFinish.setText(inputData.substring(6, 8) + ":" + inputData.substring(9, 11))
        // Saving finishes before navigateUp leaves the screen.
        binding.btnSave.setOnClickListener {
            save()
            navigateUp()
        }
    }
    /**
     * This reverses the parsing in onViewCreated: start "08:30" and finish "17:45" become
     * "08-30-17-45". The switch state is saved even when it is off.
     */
    fun save() {
        settingsDataManager.setSafeTimeEnabled(binding.customSwitchSafeTime.switch)
        val firstTimeMinute = binding.editTextStart.text.toString()
        val secondTimeMinute = binding.editTextFinish.text.toString()
        AnalyticsTracker.get(requireContext()).track("safe_time_interval","activated",firstTimeMinute+"&"+secondTimeMinute)
        // The fields hold "HH:mm" text with two-digit fields; HourMinuteCustomEdittext resets
        // any shorter text to "00:00".
        val saat = firstTimeMinute.substring(0, 2)
        val dakika = firstTimeMinute.substring(3, 5)
        val saat2 = secondTimeMinute.substring(0, 2)
        val dakika2 = secondTimeMinute.substring(3, 5)
        val itemResult = "$saat-$dakika-$saat2-$dakika2"
        settingsDataManager.setSafeTimeInterval(itemResult)
    }
    /**
     * hide and show toggle the same seven views, so any control added to one list must also go in
     * the other.
     */
    fun hide() {
        binding.view.hide()
        binding.editTextStart.hide()
        binding.editTextFinish.hide()
        binding.imageView7.hide()
        binding.txtStart.hide()
        binding.txtFinish.hide()
        binding.btnSave.hide()
    }
    fun show() {
        binding.view.show()
        binding.editTextStart.show()
        binding.editTextFinish.show()
        binding.imageView7.show()
        binding.txtStart.show()
        binding.txtFinish.show()
        binding.btnSave.show()
    }
}
