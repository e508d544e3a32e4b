/*
 * Builds the screen for setting up the alert shown on an incorrect attempt. onCreateView binds
 * every child view by id into one binding object. onViewCreated then loads the saved switch state,
 * alert type and sound from SettingsDataManager. Two shared holders, AlertEnabledHolder and
 * SelectedAlertTypeHolder, carry the enabled flag and the chosen type, and their observers call
 * showAlertType or hideViews to switch between the sound panel, the text panel and neither. Sound
 * choices reach the alertSound field from the adapter's click listener and the view model's sound
 * stream, and the save button writes the result for the current type and navigates up.
 */
package com.torlelix.applocker.features.settings.presentation.fragment

import adapters.AlertInIncorrectAdapter
import alertbinding.AlertInIncorrectBinding
import alerts.AlertEnabledHolder
import alerts.AlertTypeList
import alerts.SelectedAlertTypeHolder
import dialogs.OptionsDialog
import settingsdata.SettingsDataManager
import soundpanel.SoundPanelBinding
import textpanel.AlertTextBinding
import viewmodels.AlertSettingsViewModel
import viewutils.hide
import viewutils.show
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.torlelix.applocker.R
import com.torlelix.applocker.core.presentation.view.CustomToolbar
import com.torlelix.applocker.features.settings.data.model.AlertSound
import com.torlelix.applocker.features.settings.data.model.AlertType
import com.torlelix.applocker.features.settings.data.model.AlertTypeModel
import com.torlelix.applocker.features.settings.presentation.view.CustomSettingSwitch
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AlertInIncorrectFragment : Fragment() {
    companion object {
        /**
         * Fallback sound id used on save when no sound has been chosen, so a null alertSound is
         * stored as "0".
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned only in onCreateView, and being lateinit, any access before that throws, so
     * listeners and helpers that use it must run after the view is created.
     */
    lateinit var b: AlertInIncorrectBinding
    lateinit var alertInIncorrectAdapter: AlertInIncorrectAdapter
    /**
     * Holds the type whose panel is shown and which picks the save branch. It is set in
     * onViewCreated and replaced whenever SelectedAlertTypeHolder emits.
     */
    lateinit var selectedAlertTypeModel: AlertTypeModel
    /**
     * The sound that save will store. It starts from the saved sound id, is then replaced by
     * free-sound clicks in the adapter and by every soundLiveData emission, and stays null if none
     * of these supply one.
     */
    var alertSound: AlertSound? = null

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    /**
     * Created in onViewCreated before showAlertType is first called, and showAlertType relies on
     * it for loadSounds and getSoundById.
     */
    lateinit var mViewModel: AlertSettingsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The root is later cast to ConstraintLayout, so this layout must have that root type or
        // the cast throws.
        val view = layoutInflater.inflate(2131558527, null, false)

        // ربط عناصر الواجهة؛ عند غياب عنصر يُرمى استثناء باسم معرّفه
        var missingId = 2131362079
        // Each do-while(false) works as a block that can be broken out of. The id is recorded
        // before each lookup, so a failed lookup breaks out and the throw below names exactly that
        // id. Example: if the toolbar is absent, missingId already holds its id when the break
        // happens.
        missing@ do {
            val btnSave = ViewBindings.findChildViewById<MaterialButton>(view, 2131362079) ?: break@missing
            missingId = 2131362129
            val cardViewSelectAlertType =
                ViewBindings.findChildViewById<MaterialCardView>(view, 2131362129) ?: break@missing
            missingId = 2131362189
            ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362189) ?: break@missing
            missingId = 2131362224
            ViewBindings.findChildViewById<TextView>(view, 2131362224) ?: break@missing
            missingId = 2131362232
            val settingSwitch =
                ViewBindings.findChildViewById<CustomSettingSwitch>(view, 2131362232) ?: break@missing
            missingId = 2131362235
            val toolbar = ViewBindings.findChildViewById<CustomToolbar>(view, 2131362235) ?: break@missing
            missingId = 2131362712
            val soundPanelView = ViewBindings.findChildViewById<View>(view, 2131362712) ?: break@missing

            var soundPanelMissingId = 2131362199
            // Nested block for views inside the sound panel. A lookup that fails here breaks only
            // to this label and is reported through soundPanelMissingId, using the panel's
            // resources.
            soundPanel@ do {
                val soundLayout =
                    ViewBindings.findChildViewById<ConstraintLayout>(soundPanelView, 2131362199) ?: break@soundPanel
                soundPanelMissingId = 2131363223
                val recyclerView =
                    ViewBindings.findChildViewById<RecyclerView>(soundPanelView, 2131363223) ?: break@soundPanel
                soundPanelMissingId = 2131363314
                val shimmerLayout =
                    ViewBindings.findChildViewById<ShimmerFrameLayout>(soundPanelView, 2131363314) ?: break@soundPanel
                soundPanelMissingId = 2131363390
                val viewSwitcher =
                    ViewBindings.findChildViewById<ViewSwitcher>(soundPanelView, 2131363390) ?: break@soundPanel
                // The cast requires the sound panel's root view to be a ConstraintLayout.
                val soundPanel = SoundPanelBinding(
                    soundPanelView as ConstraintLayout,
                    soundLayout,
                    recyclerView,
                    shimmerLayout,
                    viewSwitcher,
                    5
                )

                missingId = 2131362715
                // A break@missing from inside the nested blocks jumps past their throws to the
                // outer one, which reports missingId.
                val textPanelView = ViewBindings.findChildViewById<View>(view, 2131362715) ?: break@missing

                var textPanelMissingId = 2131362337
                // Same pattern for the text panel, whose failed lookups are reported through
                // textPanelMissingId.
                textPanel@ do {
                    val editText =
                        ViewBindings.findChildViewById<EditText>(textPanelView, 2131362337) ?: break@textPanel
                    textPanelMissingId = 2131362598
                    val imageView =
                        ViewBindings.findChildViewById<ImageView>(textPanelView, 2131362598) ?: break@textPanel
                    textPanelMissingId = 2131363454
                    val textView =
                        ViewBindings.findChildViewById<TextView>(textPanelView, 2131363454) ?: break@textPanel
                    val textPanel = AlertTextBinding(
                        textPanelView as ConstraintLayout,
                        editText,
                        imageView,
                        textView,
                        3
                    )

                    missingId = 2131363275
                    val scrollView =
                        ViewBindings.findChildViewById<NestedScrollView>(view, 2131363275) ?: break@missing
                    missingId = 2131363550
                    val firstLabel = ViewBindings.findChildViewById<TextView>(view, 2131363550) ?: break@missing
                    missingId = 2131363591
                    val secondLabel = ViewBindings.findChildViewById<TextView>(view, 2131363591) ?: break@missing
                    missingId = 2131363636
                    val view1 = ViewBindings.findChildViewById<View>(view, 2131363636) ?: break@missing

                    val root = view as ConstraintLayout
                    b = AlertInIncorrectBinding(
                        root,
                        btnSave,
                        cardViewSelectAlertType,
                        settingSwitch,
                        toolbar,
                        soundPanel,
                        textPanel,
                        scrollView,
                        firstLabel,
                        secondLabel,
                        view1
                    )
                    // Reached only when every lookup succeeded; every other path ends in one of
                    // the three throws.
                    return root
                } while (false)
                throw NullPointerException(
                    "Missing required view with ID: " + textPanelView.resources.getResourceName(textPanelMissingId)
                )
            } while (false)
            throw NullPointerException(
                "Missing required view with ID: " + soundPanelView.resources.getResourceName(soundPanelMissingId)
            )
        } while (false)
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // إعداد SettingSwitch
        b.settingSwitch.setSwitch(settingsDataManager.isAlertEnabled())

        // إعداد نوع التنبيه
        val alertTypeList = AlertTypeList(requireContext())
        // The saved type name is compared with each model's enum name. If nothing matches, the
        // default model is used, so a stored name that is unknown or out of date never leaves the
        // field unset.
        val savedAlertType =
            settingsDataManager.getStringValue("REACTION_TYPE_SOUND", "REACTION_TYPE") as String
        selectedAlertTypeModel =
            alertTypeList.alertTypes.find { it.enum.name == savedAlertType }
                ?: alertTypeList.defaultModel
        // Publishing the model before the observer below is registered lets that observer start
        // from the same value.
        SelectedAlertTypeHolder.selectedAlertType.value = selectedAlertTypeModel
        b.selectedAlertTypeText.text = selectedAlertTypeModel.name

        alertInIncorrectAdapter = AlertInIncorrectAdapter(requireContext())

        // الحصول على AlertSettingsViewModel باستخدام ViewModelProvider
        mViewModel = ViewModelProvider(this).get(AlertSettingsViewModel::class)

        // جلب الصوت المطابق من الـ ViewModel
        alertSound = mViewModel.getSoundById(settingsDataManager.getSoundId())

        // إظهار أو إخفاء العناصر بناءً على حالة التنبيه
        if (settingsDataManager.isAlertEnabled()) {
            // Sets the first visibility from the stored enabled flag. The observer on
            // AlertEnabledHolder applies the same choice again once it receives the value set
            // below.
            showAlertType(selectedAlertTypeModel)
        } else {
            hideViews()
        }

        // إعداد RecyclerView
        b.soundPanel.apply {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = alertInIncorrectAdapter
        }

        // ربط المراقبين
        alertInIncorrectAdapter.itemClickListener =
            { _, sound, isPremium ->
                finishParty()
                if (isPremium) {
                    // Premium picks are not stored in alertSound. They lead to the subscribe
                    // screen only when one of the three RemoteConfig flags is set and the current
                    // destination is componentLock; otherwise nothing further happens.
                    if (RemoteConfig.applications || RemoteConfig.directories || RemoteConfig.images) {
                        val action =
                            SettingsComponentFragmentDirections.actionSettingsFragmentToSubscribeFragment()
                        if (findNavController().currentDestination?.id == R.id.componentLock)
                            findNavController().navigate(action)
                    }
                } else {
                    // Only free sounds become the pending choice for save.
                    alertSound = sound
                }
            }

        // soundData() runs before the field is updated.
        mViewModel.soundLiveData.observe(viewLifecycleOwner) { sound ->
            soundData()
            alertSound = sound
        }

        // اختيار نوع التنبيه ومراقبة حالة التفعيل
        b.cardViewSelectAlertType.setOnClickListener {
            showAlertTypeDialog()
        }

        // Seeding the holder with the stored flag makes the observer below run with it, which
        // keeps the switch and panels in step each time the view is created.
        AlertEnabledHolder.alertEnabled.value = settingsDataManager.isAlertEnabled()

        AlertEnabledHolder.alertEnabled.observe(viewLifecycleOwner) { enabled ->
            b.settingSwitch.setSwitch(enabled)
            if (enabled) {
                showAlertType(selectedAlertTypeModel)
            } else {
                hideViews()
            }
        }

        // مراقبة تحديثات نوع التنبيه
        SelectedAlertTypeHolder.selectedAlertType.observe(viewLifecycleOwner) { alertType ->
            selectedAlertTypeModel = alertType
            alertType?.let {
                b.selectedAlertTypeText.text = it.name
                val isSettingAvailable = it.isPremium && !RemoteConfig.alertType
                // The label above updates in every case, but the panel is redrawn only when alerts
                // are enabled, isPremium() is not true and the type is not a premium one while
                // RemoteConfig.alertType is false. Example: a premium type with that flag false
                // only updates the label.
                if (settingsDataManager.isAlertEnabled() && !isSettingAvailable &&
                    settingsDataManager.isPremium() != true
                ) {
                    showAlertType(alertType)
                }
            }
        }

        // زر الحفظ
        b.btnSave.setOnClickListener {
            when (selectedAlertTypeModel.enum) {
                AlertType.REACTION_TYPE_SOUND -> {
                    // A premium sound brings up the pro dialog only while RemoteConfig.alertSound
                    // is set; otherwise it is saved like a free one.
                    if (alertSound?.isPremium == true && RemoteConfig.alertSound) {
                        finishParty()
                        requireContext().proDialog { requireContext().gotoProAlert() }
                    } else {
                        // Example: when alertSound is null, the id becomes DEFAULT_VALUE and "0"
                        // is stored under REACTION_SOUND.
                        val soundId = alertSound?.id ?: DEFAULT_VALUE
                        settingsDataManager.setStringValue(soundId.toString(), "REACTION_SOUND")
                        // Saving a sound also turns alerts on.
                        settingsDataManager.setBooleanValue(true, "IS_ALERT_ENABLED")
                        finishParty()
                        findNavController().navigateUp()
                    }
                }

                AlertType.REACTION_TYPE_VOICE -> {
                    // While RemoteConfig.alertNotifyLocker is set, the text type is not saved and
                    // only the pro dialog appears.
                    if (RemoteConfig.alertNotifyLocker) {
                        finishParty()
                        requireContext().proDialog { requireContext().gotoProAlert() }
                    } else {
                        val customText = b.textPanel.editText.text.toString()
                        // Only the empty string is rejected; text made only of spaces passes and
                        // is stored as typed.
                        if (customText.isEmpty()) {
                            requireContext().showErrorDialog(getString(R.string.plz_write_alert))
                        } else {
                            settingsDataManager.setStringValue(customText, "REACTION_CUSTOM_TEXT")
                            settingsDataManager.setBooleanValue(true, "IS_ALERT_ENABLED")
                            findNavController().navigateUp()
                        }
                    }
                }

                // لا حاجة لبقية الأنواع لأن btnSave مخفي فيها
                else -> {}
            }
        }

        // معالج زر الرجوع
        b.toolbar.setImgBackClickListener {
            finishFragment()
        }
    }

    /**
     * Hides the five views that depend on the alert state; the switch, toolbar and labels are left
     * as they are.
     */
    fun hideViews() {
        b.view1.hide()
        b.btnSave.hide()
        b.cardViewSelectAlertType.hide()
        b.soundPanel.root.hide()
        b.textPanel.root.hide()
    }

    fun showAlertType(alertTypeModel: AlertTypeModel) {
        // Starting from hideViews means that switching types never leaves the previous panel
        // visible.
        hideViews()
        b.cardViewSelectAlertType.show()

        when (alertTypeModel.enum) {
            AlertType.REACTION_TYPE_SOUND -> {

                b.view1.show()
                b.soundPanel.root.show()
                // The launched coroutine is not awaited, so the panel and button are shown before
                // loading finishes.
                lifecycleScope.launch {
                    mViewModel.loadSounds()
                }
                b.btnSave.show()

                // The button colour follows the premium flag of the saved sound id, not of the
                // current alertSound pick.
                if (mViewModel.getSoundById(settingsDataManager.getSoundId())?.isPremium == true) {
                    b.btnSave.setBackgroundColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.color_pro_button,
                            null
                        )
                    )
                } else {
                    b.btnSave.setBackgroundColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.color_primary,
                            null
                        )
                    )
                }
            }

            AlertType.REACTION_TYPE_VOICE -> {
                val builder = OptionsDialog(requireContext(), 2)

                // Fills the field with the stored custom text each time the voice type is shown,
                // which replaces any edit that was not saved.
                b.textPanel.editText.setText(settingsDataManager.getCustomText())
                b.textPanel.root.show()
                b.view1.show()
                b.btnSave.show()

                b.btnSave.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.color_primary,
                        null
                    )
                )
                // Each call sets a new listener, replacing the one set on the previous call.
                b.textPanel.imageView.setOnClickListener {
                    builder.cancel()
                    openGoogleSiteForMonetization()
                }
            }

            else -> {}
        }
    }

}
