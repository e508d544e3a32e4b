/*
 * Shows the lock timer settings screen, with a switch plus a start and finish time pair that are
 * visible only while the timer is on. onCreateView inflates the layout and builds the binding by
 * hand. onViewCreated then reads SettingsDataManager to set the switch, the visibility of the
 * interval controls and both time fields, and wires the back and save buttons to
 * SafeTimeIntervalClickListener. A forever observer on LockTimerState.liveData is added in
 * onViewCreated and removed in onDestroyView, so each view creation is paired with one removal.
 */
package com.jallania.applockpro.features.settings.presentation.fragment

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import appsettings.LockTimerState
import com.jallania.applockpro.core.presentation.view.CustomToolbar
import com.jallania.applockpro.features.settings.presentation.view.CustomSettingSwitch
import com.jallania.applockpro.features.settings.presentation.view.HourMinutePickerEditText
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ScreenBinding
import javax.inject.Inject
import app.secure.ThemeDataManager
import app.settings.listeners.SafeTimeIntervalClickListener
import app.settings.listeners.SettingsCallback
import app.permission.biometric.DelegatingObserver
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.ads.native_ads.NativeAdsType
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import extensions.hide
import extensions.show

@AndroidEntryPoint
class SafeTimeIntervalFragment : Hilt_SafeTimeIntervalFragment() {
    /**
     * Assigned only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ScreenBinding

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    @Inject
    lateinit var settingsNavigator: ThemeDataManager

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    @Inject
    lateinit var adsHolder: AdsHolder

    /**
     * Holds the removal for the observer added in onViewCreated; it is null before the first
     * registration and after onDestroyView has run it.
     */
    private var removeLockTimerObserver: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses binding safely because onCreateView has always run and assigned it before onViewCreated.
        adsHolder.loadNativeAds(binding.frameLayoutNativeAds, NativeAdsType.MEDIUM)

        // The switch starts from the stored flag, not from LockTimerState, so the screen opens
        // showing what was last saved.
        binding.swtLockTimer.switch = settingsDataManager.isLockTimer
        // True shows the interval controls (Save then stores the switch on); false hides them and
        // stores the switch as it stands (SettingsCallback kind 2, as the relock screen's kind 1).
        val lockTimerObserver = DelegatingObserver(2, SettingsCallback(this, 2))
        // observeForever is not bound to the view lifecycle, so the observer stays active until
        // the lambda stored next removes it. LiveData also hands an already set value to a new
        // observer, so the callback can run during this call.
        LockTimerState.liveData.observeForever(lockTimerObserver)
        removeLockTimerObserver = { LockTimerState.liveData.removeObserver(lockTimerObserver) }
        // Visibility is set from the stored flag directly, whether or not LockTimerState delivers
        // anything.
        when (settingsDataManager.isLockTimer) {
            true -> showIntervalViews()
            false -> hideIntervalViews()
        }
        binding.toolbar.setImgBackClickListener(
            SafeTimeIntervalClickListener(this, 0)
        )
        // lockTimerZamanAraligi must have at least 11 characters, with hours and minutes at fixed
        // positions, or substring throws StringIndexOutOfBoundsException. For "22:00-06:30", the
        // ranges 0–2, 3–5, 6–8 and 9–11 give start "22:00" and finish "06:30". The characters at
        // 2, 5 and 8 are dropped, and a colon is put back in both fields.
        val sliceLockTimerTimeInterval = settingsDataManager.lockTimerZamanAraligi
        val startHour = sliceLockTimerTimeInterval.substring(0, 2)
        val startMinute = sliceLockTimerTimeInterval.substring(3, 5)
        val startTime = "$startHour:$startMinute"
        binding.editTextStart.setText(startTime)
        val finishHour = sliceLockTimerTimeInterval.substring(6, 8)
        val finishMinute = sliceLockTimerTimeInterval.substring(9, 11)
        val finishTime = "$finishHour:$finishMinute"
        binding.editTextFinish.setText(finishTime)

        binding.btnSave.setOnClickListener(
            SafeTimeIntervalClickListener(this, 1)
        )
        // Logs one visit each time the view is created, so returning from the back stack with a
        // recreated view counts again.
        analyticsFacade.visitScreen("Safe Time Interval Screen")
    }

    override fun onDestroyView() {
        // Stops the forever observer before the views go away. Without this, the callback would
        // keep firing for a destroyed view, and each recreation would add another observer.
        // Setting the field to null makes a second call do nothing.
        removeLockTimerObserver?.invoke()
        removeLockTimerObserver = null
        super.onDestroyView()
    }

    /**
     * Turns on the same seven views that hideIntervalViews turns off; a view added to one list
     * must be added to the other so both states cover the same controls.
     */
    fun showIntervalViews() {
        binding.view.show()
        binding.editTextStart.show()
        binding.editTextFinish.show()
        binding.imageView7.show()
        binding.txtStart.show()
        binding.txtFinish.show()
        binding.btnSave.show()
    }

    fun hideIntervalViews() {
        binding.view.hide()
        binding.editTextStart.hide()
        binding.editTextFinish.hide()
        binding.imageView7.hide()
        binding.txtStart.hide()
        binding.txtFinish.hide()
        binding.btnSave.hide()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent, ignoring the inflater and
        // container arguments, so the root gets no layout params from a container.
        val rootView = layoutInflater.inflate(2131558790, null, false)
        // Binds every required child view; the first missing ID is reported
        var missingId = 2131362031
        val frameLayoutNativeAds = ViewBindings.findChildViewById<View>(rootView, 2131362031) as FrameLayout?
        if (frameLayoutNativeAds != null) {
            missingId = 2131362196
            val btnSave = ViewBindings.findChildViewById<View>(rootView, 2131362196) as AppCompatButton?
            if (btnSave != null) {
                missingId = 2131362391
                val swtLockTimer = ViewBindings.findChildViewById<View>(rootView, 2131362391) as CustomSettingSwitch?
                if (swtLockTimer != null) {
                    missingId = 2131362400
                    val toolbar = ViewBindings.findChildViewById<View>(rootView, 2131362400) as CustomToolbar?
                    if (toolbar != null) {
                        missingId = 2131362510
                        val editTextFinish = ViewBindings.findChildViewById<View>(rootView, 2131362510) as HourMinutePickerEditText?
                        if (editTextFinish != null) {
                            missingId = 2131362512
                            val editTextStart = ViewBindings.findChildViewById<View>(rootView, 2131362512) as HourMinutePickerEditText?
                            if (editTextStart != null) {
                                missingId = 2131362787
                                val imageView7 = ViewBindings.findChildViewById<View>(rootView, 2131362787) as ImageView?
                                if (imageView7 != null) {
                                    missingId = 2131364031
                                    // This TextView is only checked for presence; it is not kept
                                    // in the binding.
                                    if ((ViewBindings.findChildViewById<View>(rootView, 2131364031) as TextView?) != null) {
                                        missingId = 2131364234
                                        val txtFinish = ViewBindings.findChildViewById<View>(rootView, 2131364234) as TextView?
                                        if (txtFinish != null) {
                                            missingId = 2131364280
                                            val txtStart = ViewBindings.findChildViewById<View>(rootView, 2131364280) as TextView?
                                            if (txtStart != null) {
                                                missingId = 2131364322
                                                val view = ViewBindings.findChildViewById<View>(rootView, 2131364322)
                                                if (view != null) {
                                                    // The cast throws ClassCastException if the layout's
                                                    // root is not a ConstraintLayout.
                                                    val root = rootView as ConstraintLayout
                                                    binding = ScreenBinding(
                                                        root, frameLayoutNativeAds, btnSave, swtLockTimer,
                                                        toolbar, editTextFinish, editTextStart, imageView7,
                                                        txtFinish, txtStart, view
                                                    )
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
            }
        }
        // missingId holds the ID of the lookup that failed. If frameLayoutNativeAds and btnSave
        // are found but swtLockTimer is not, missingId was last set just before the swtLockTimer
        // lookup, so the message names that view's resource.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
