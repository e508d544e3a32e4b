/*
 * Shows the spy camera setting screen with a native ad. onCreate builds the binding by hand from
 * the inflated layout and fails with the resource name of the first missing child; onCreateView
 * returns its root. onViewCreated loads the ad, shows the stored isSpyCamera value on the switch
 * and attaches handlers to the back button, the card and the switch. As a SecurityQuestionListener
 * it acts only on an answered question, which it checks and saves, and onDestroy reports the
 * setting's final value.
 */
package com.jallania.applockpro.features.intruder.presentation.fragment

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.secure.ThemeDataManager
import tr.com.sytavex.common.applock_common.utils.QuestionSecurity as QuestionType
import app.settings.listeners.SwitchChangeHandler
import com.google.android.material.card.MaterialCardView
import com.jallania.applockpro.R
import com.jallania.applockpro.core.presentation.view.CustomToolbar
import com.jallania.applockpro.features.settings.presentation.view.CustomSettingSwitch
import dagger.hilt.android.AndroidEntryPoint
import databinding.AlertTypeListBinding
import intruder.preview.SpyCameraCallback
import javax.inject.Inject
import permission.SecurityQuestionListener
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.ads.native_ads.NativeAdsType
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import ui.ViewExtensions

@AndroidEntryPoint
class SpyCameraFragment : Hilt_SpyCameraFragment(), SecurityQuestionListener {

    /**
     * Assigned once in onCreate; onCreateView and onViewCreated both depend on it.
     */
    lateinit var binding: AlertTypeListBinding

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    @Inject
    lateinit var themeDataManager: ThemeDataManager

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    @Inject
    lateinit var adsHolder:AdsHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds the layout by hand; a missing required child fails with its resource name
        val view = layoutInflater.inflate(2131558797, null, false)
        // Holds the child being checked, so the exception names the first missing one.
        var id = 2131362031
        val nativeFrame = ViewBindings.findChildViewById<FrameLayout>(view, 2131362031)
        if (nativeFrame != null) {
            id = 2131362275
            val card = ViewBindings.findChildViewById<MaterialCardView>(view, 2131362275)
            if (card != null) {
                id = 2131362343
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362343) != null) {
                    id = 2131362390
                    val cvSpySwitch = ViewBindings.findChildViewById<CustomSettingSwitch>(view, 2131362390)
                    if (cvSpySwitch != null) {
                        id = 2131362402
                        val toolbar = ViewBindings.findChildViewById<CustomToolbar>(view, 2131362402)
                        if (toolbar != null) {
                            id = 2131362818
                            if (ViewBindings.findChildViewById<ImageView>(view, 2131362818) != null) {
                                id = 2131364031
                                if (ViewBindings.findChildViewById<TextView>(view, 2131364031) != null) {
                                    id = 2131364263
                                    if (ViewBindings.findChildViewById<TextView>(view, 2131364263) != null) {
                                        // The generic binding slots are reused here: container
                                        // holds the ad frame, secondaryView the card and
                                        // primaryView the switch, which is why onViewCreated casts
                                        // each one back to its real type.
                                        binding = AlertTypeListBinding(view as ConstraintLayout, nativeFrame, card, cvSpySwitch, toolbar, 23)
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Always the root inflated in onCreate. binding is never reassigned after onCreate.
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reads the stored value when the fragment is destroyed and sends it as 1 when enabled and
        // 0 otherwise, under the advanced category.
        val enabled = settingsDataManager.isSpyCamera
        val enabledInt = if (enabled) 1 else 0
        Analytics.instance().settingUpdate(requireContext(), "spy_camera", enabledInt, "advanced")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requested on every view creation, into the frame bound as container.
        adsHolder.loadNativeAds(
            view = binding.container as FrameLayout,
            type = NativeAdsType.MEDIUM
        )

        // The stored value is applied to the switch before changeListener is attached below, so
        // the handler is not yet in place when it is set.
        val isLocked = settingsDataManager.isSpyCamera
        (binding.primaryView as CustomSettingSwitch).switch = isLocked
        (binding.toolbar as CustomToolbar).setImgBackClickListener(SpyCameraCallback(this, 0))

        (binding.secondaryView as MaterialCardView).setOnClickListener(SpyCameraCallback(this, 1))
        (binding.primaryView as CustomSettingSwitch).changeListener = SwitchChangeHandler(this, 5)

        analyticsFacade.visitScreen("Spy Camera Configuration Screen")
    }

    /**
     * Only an answered question is handled; this callback and the other empty
     * SecurityQuestionListener callbacks do nothing here.
     */
    override fun onDialogCancelled() {

    }

    override fun onDialogClosed() {

    }

    /**
     * Checks run in order: empty input shows please_enter_text, then fewer than 3 characters shows
     * the minimum message, and both return before dismiss, so the dialog stays open. For example
     * "ab" (length 2) is rejected and "abc" is saved.
     */
    override fun onSecurityQuestionAnswered(input: String, dialog: DialogFragment, selectedQuestionType: QuestionType) {
        if (input.isEmpty()) {
            ViewExtensions.showMessage(
                requireContext(),
                resources.getString(R.string.please_enter_text)
            )
            return
        }

        if (input.length < 3) {
            ViewExtensions.showMessage(
                requireContext(),
                resources.getString(R.string.please_enter_min_three_character)
            )
            return
        }

        // The answer is stored as typed and the question by its enum name, which is the same name
        // sent in the analytics event with source SpyCamera.
        settingsDataManager.secretAnswerAfterRemoveEncrypt = input
        settingsDataManager.secretQuestion = selectedQuestionType.name
        analyticsFacade.trackEvent(AnalyticsEvent.SecurityQuestionChanged(selectedQuestionType.name,"SpyCamera"))
        settingsDataManager.openFirstAppCount = 2

        // Update user properties when security question is changed
        val currentTheme = themeDataManager.currentTheme()
        // Pushes the current theme to the user properties after the question changes.
        analyticsFacade.updateUserProperties(currentTheme)

        // Reached only after every value above is stored, so only a valid answer closes the
        // dialog.
        dialog.dismiss()
    }

    override fun onDialogDismissed() {

    }

    override fun onDialogShown() {

    }

    override fun onValueSelected(value: Long) {

    }
}
