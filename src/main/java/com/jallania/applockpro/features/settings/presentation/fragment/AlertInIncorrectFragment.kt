/*
 * Lets the user switch the wrong-attempt alert on or off and choose between a sound picked from a
 * loaded list and a typed text that is spoken, then saves that choice to SettingsDataManager.
 * onCreateView builds the binding by hand from the inflated layout, and every later step reads
 * that binding. The selected alert type is kept in AlertTypeHolder, and each value it receives
 * goes through showAlertType, which hides all optional views and then shows only the ones for that
 * type. The view model loads sounds and its LiveData fills the adapter. The save button writes the
 * settings and pops back.
 */
package com.jallania.applockpro.features.settings.presentation.fragment

import androidx.viewbinding.ViewBindings

import alertscreen.AlertInIncorrectBinding
import appsettings.AlertTypeHolder
import appsettings.LockTimerState
import alerttypelist.AlertTypeListBinding
import app.viewmodel.AlertInIncorrectViewModel
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.i0_2
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.jallania.applockpro.R
import com.jallania.applockpro.core.presentation.view.CustomToolbar
import com.jallania.applockpro.features.settings.data.model.AlertSound
import com.jallania.applockpro.features.settings.data.model.AlertType
import com.jallania.applockpro.features.settings.data.model.AlertTypeModel
import com.jallania.applockpro.features.settings.presentation.view.CustomSettingSwitch
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.soundlist.SoundAdapter
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.ads.native_ads.NativeAdsType
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.premium.PremiumManager
import app.widget.ConfigHolder
import app.settings.listeners.ActionToSelectAlertTypeDialog
import extensions.hide
import extensions.show

@AndroidEntryPoint
class AlertInIncorrectFragment : Hilt_AlertInIncorrectFragment() {

    /**
     * Assigned in onCreateView, so it is only usable between that call and the view's destruction.
     */
    lateinit var binding: AlertInIncorrectBinding
    private lateinit var alertInIncorrectAdapter: SoundAdapter
    /**
     * Holds the type the save button acts on; it is set at startup and again whenever
     * AlertTypeHolder delivers a new value.
     */
    private lateinit var selectedAlertTypeModel: AlertTypeModel
    /**
     * Holds the sound last tapped in the list, or the stored sound at startup; it stays null when
     * the stored id matches no loaded sound.
     */
    var selectedAlertSound: AlertSound? = null
    private lateinit var mediaPlayer: MediaPlayer

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    @Inject
    lateinit var adsHolder: AdsHolder

    /**
     * Created in onViewCreated before the first showAlertType call, because the sound branch reads
     * it.
     */
    lateinit var mViewModel: AlertInIncorrectViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Builds the exception thrown when a required child is absent, naming the missing id
        // through the given parent's resources.
        fun missingView(parent: View, id: Int) =
            NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // The layout is inflated without a parent, so the root takes no layout params from the
        // container.
        val rootView = layoutInflater.inflate(R.layout.alert_in_incorrect, null, false)
        val adContainer = ViewBindings.findChildViewById<View>(rootView, R.id.ad_container) as FrameLayout?
            ?: throw missingView(rootView, R.id.ad_container)
        val btnSave = ViewBindings.findChildViewById<View>(rootView, R.id.btnSave) as MaterialButton?
            ?: throw missingView(rootView, R.id.btnSave)
        val cardViewSelectAlertType =
            ViewBindings.findChildViewById<View>(rootView, R.id.card_view_select_alert_type) as MaterialCardView?
                ?: throw missingView(rootView, R.id.card_view_select_alert_type)
        // The result is discarded; this lookup only checks that the view exists and throws
        // otherwise.
        ViewBindings.findChildViewById<View>(rootView, R.id.cl_alert_type) as ConstraintLayout?
            ?: throw missingView(rootView, R.id.cl_alert_type)
        val settingSwitch = ViewBindings.findChildViewById<View>(rootView, R.id.settingSwitch) as CustomSettingSwitch?
            ?: throw missingView(rootView, R.id.settingSwitch)
        val toolbar = ViewBindings.findChildViewById<View>(rootView, R.id.toolbar) as CustomToolbar?
            ?: throw missingView(rootView, R.id.toolbar)
        val alertTypeListView = ViewBindings.findChildViewById<View>(rootView, R.id.alert_type_list)
            ?: throw missingView(rootView, R.id.alert_type_list)
        // These lookups search inside the included alert type list view rather than the root, so
        // missing-view errors name that parent.
        val clAlertType2 = ViewBindings.findChildViewById<View>(alertTypeListView, R.id.cl_alert_type2) as ConstraintLayout?
            ?: throw missingView(alertTypeListView, R.id.cl_alert_type2)
        val recyclerView = ViewBindings.findChildViewById<View>(alertTypeListView, R.id.recyclerView) as RecyclerView?
            ?: throw missingView(alertTypeListView, R.id.recyclerView)
        val shimmerViewAlertType =
            ViewBindings.findChildViewById<View>(alertTypeListView, R.id.shimmer_view_alert_type) as ShimmerFrameLayout?
                ?: throw missingView(alertTypeListView, R.id.shimmer_view_alert_type)
        val viewSwitcherAlertType =
            ViewBindings.findChildViewById<View>(alertTypeListView, R.id.view_switcher_alert_type) as ViewSwitcher?
                ?: throw missingView(alertTypeListView, R.id.view_switcher_alert_type)
        // The cast throws ClassCastException if the included list's root is not a
        // ConstraintLayout.
        val alertTypeListBinding = AlertTypeListBinding(
            alertTypeListView as ConstraintLayout,
            clAlertType2,
            recyclerView,
            shimmerViewAlertType,
            viewSwitcherAlertType,
            27
        )
        val soundInputView = ViewBindings.findChildViewById<View>(rootView, R.id.sound_input)
            ?: throw missingView(rootView, R.id.sound_input)
        // Looked up inside the included sound input view, which must be a ConstraintLayout for the
        // cast below.
        val voiceText = ViewBindings.findChildViewById<View>(soundInputView, R.id.voice_text) as EditText?
            ?: throw missingView(soundInputView, R.id.voice_text)
        val playButton = ViewBindings.findChildViewById<View>(soundInputView, R.id.play_button) as ImageView?
            ?: throw missingView(soundInputView, R.id.play_button)
        // Only checks that the duration text exists; the view is not kept.
        ViewBindings.findChildViewById<View>(soundInputView, R.id.text_sound_duration) as TextView?
            ?: throw missingView(soundInputView, R.id.text_sound_duration)
        val soundInputBinding = i0_2(
            soundInputView as ConstraintLayout,
            voiceText,
            playButton,
            23
        )
        // These three lookups only check that the views exist; none of them is stored in the
        // binding.
        ViewBindings.findChildViewById<View>(rootView, R.id.scrollView) as NestedScrollView?
            ?: throw missingView(rootView, R.id.scrollView)
        ViewBindings.findChildViewById<View>(rootView, R.id.text_alert_type) as TextView?
            ?: throw missingView(rootView, R.id.text_alert_type)
        val textAlertTypeName = ViewBindings.findChildViewById<View>(rootView, R.id.text_alert_type_name) as TextView?
            ?: throw missingView(rootView, R.id.text_alert_type_name)
        ViewBindings.findChildViewById<View>(rootView, R.id.text_select_alert_id) as TextView?
            ?: throw missingView(rootView, R.id.text_select_alert_id)
        val viewOverlay = ViewBindings.findChildViewById<View>(rootView, R.id.view_overlay)
            ?: throw missingView(rootView, R.id.view_overlay)
        val root = rootView as ConstraintLayout
        binding = AlertInIncorrectBinding(
            root,
            adContainer,
            btnSave,
            cardViewSelectAlertType,
            settingSwitch,
            toolbar,
            alertTypeListBinding,
            soundInputBinding,
            textAlertTypeName,
            viewOverlay,
            4
        )

        return root
    }

    /**
     * Resets the screen so that only one type's views are visible after showAlertType, and so that
     * nothing optional shows while the alert is off.
     */
    private fun hideAllViews() {
        binding.viewOverlay.hide()
        binding.btnSave.hide()
        binding.cardViewSelectAlertType.hide()
        binding.alertTypeList.root.hide()
        ((binding.soundInput as i0_2).c as ConstraintLayout).hide()
    }

    /**
     * Always hides everything first, so switching from voice to sound removes the text input, and
     * switching from sound to voice removes the list.
     */
    fun showAlertType(alertTypeModel: AlertTypeModel) {
        hideAllViews()
        when (alertTypeModel.enum) {
            AlertType.REACTION_TYPE_SOUND -> {
                binding.viewOverlay.show()
                binding.alertTypeList.root.show()
                // Sound loading runs in the fragment's lifecycle scope, and its results arrive
                // through the soundsLiveData observer, not through this call.
                lifecycleScope.launch {
                    mViewModel.loadSounds()
                }
                binding.btnSave.show()
                binding.cardViewSelectAlertType.show()

                // The stored sound id is matched against the loaded sounds by URL; the save button
                // stores the sound's post_url in this same field.
                val alertInIncorrectSound = mViewModel.findSoundByUrl(settingsDataManager.alertReactionSoundId)

                // A premium sound stays locked for users without premium
                if (alertInIncorrectSound?.isPremium == true && !premiumManager.premium) {
                    // This only changes the button's colour; the click handler further down does
                    // not read premium state.
                    binding.btnSave.setBackgroundColor(
                        resources.getColor(R.color.button_color_focused_theme, null)
                    )
                } else {
                    binding.btnSave.setBackgroundColor(
                        resources.getColor(R.color.button_color_theme, null)
                    )
                }
            }

            AlertType.REACTION_TYPE_VOICE -> {
                // A new ConfigHolder is created on each call, and the play listener below keeps a
                // reference to it.
                val soundBehaviourManager = ConfigHolder(requireContext(), 6)
                ((binding.soundInput as i0_2).d as EditText).setText(settingsDataManager.alertReactionVoiceText)
                ((binding.soundInput as i0_2).c as ConstraintLayout).show()
                binding.viewOverlay.show()
                binding.btnSave.show()
                binding.cardViewSelectAlertType.show()
                binding.btnSave.setBackgroundColor(
                    resources.getColor(
                        R.color.button_color_theme,
                        null
                    )
                )

                ((binding.soundInput as i0_2).e as ImageView).setOnClickListener {
                    // Speaks whatever the field holds at the moment of the click, not the text
                    // that was loaded into it.
                    soundBehaviourManager.initTextToSpeech(((binding.soundInput as i0_2).d as EditText).text.toString())
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Native ads are loaded into the binding's ad container each time the view is created.
        adsHolder.loadNativeAds(binding.adContainer, NativeAdsType.MEDIUM)

        val isAlertInIncorrect = settingsDataManager.isAlertInIncorrect
        // Starts the switch from the stored flag; the flag is only written back when Save is
        // pressed.
        binding.settingSwitch.setChecked(isAlertInIncorrect)

        val context = requireContext()
        ArrayList<AlertTypeModel>()
        // The two selectable types; each is matched by its enum name against the stored reaction
        // type.
        val soundAlertType = AlertTypeModel(
            2131363713,
            context.getString(2132018925),
            AlertType.REACTION_TYPE_SOUND,
            false
        )
        val alertTypes = listOf(
            soundAlertType,
            AlertTypeModel(
                2131363714,
                context.getString(2132018994),
                AlertType.REACTION_TYPE_VOICE,
                false
            )
        )
        val alertReactionType = settingsDataManager.alertReactionType
        // Falls back to the sound alert when the stored type matches none
        selectedAlertTypeModel = alertTypes.firstOrNull { it.enum.name == alertReactionType } ?: soundAlertType
        // Publishing the selection here means the holder's observer also receives it once it
        // becomes active.
        AlertTypeHolder.selectedAlertType.value = selectedAlertTypeModel

        binding.alertTypeName.text = selectedAlertTypeModel.name

        alertInIncorrectAdapter = SoundAdapter(
            requireContext(),
            premiumManager,
        )

        mViewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[AlertInIncorrectViewModel::class.java]

        // Seeds the selection with the saved sound, so pressing Save without tapping a row keeps
        // the same id.
        selectedAlertSound = mViewModel.findSoundByUrl(settingsDataManager.alertReactionSoundId)


        // When the alert is off, no type views show even though a type is selected.
        if (settingsDataManager.isAlertInIncorrect) {
            showAlertType(selectedAlertTypeModel)
        } else {
            hideAllViews()
        }

        binding.alertTypeList.recyclerView.layoutManager =
            LinearLayoutManager(context)
        binding.alertTypeList.recyclerView.adapter = alertInIncorrectAdapter

        // Only the tapped sound is kept; the listener's other two arguments are ignored.
        alertInIncorrectAdapter.listener = { sound, _, _ ->
            selectedAlertSound = sound
        }

        // A delivery of sounds turns the switcher from the loading shimmer to the list and
        // stops the shimmer animation; showNext toggles, so it runs only while the shimmer shows
        // (the screen's own reload and the servers' answer each deliver).
        mViewModel.soundsLiveData.observe(viewLifecycleOwner) { sounds ->
            alertInIncorrectAdapter.submitData(sounds)
            val switcher = binding.alertTypeList.viewSwitcherAlertType
            if (switcher.currentView != binding.alertTypeList.recyclerView) switcher.showNext()
            binding.alertTypeList.shimmerViewAlertType.stopShimmer()
        }

        // The dialog gets the current selection as arguments; any new value that reaches
        // AlertTypeHolder is handled by the observer below.
        binding.cardViewSelectAlertType.setOnClickListener {
            SelectAlertTypeDialogFragment().apply {
                arguments = ActionToSelectAlertTypeDialog(selectedAlertTypeModel).arguments
            }.show(childFragmentManager, "alert_type_settings")
        }

        // Seeds the shared enabled state from settings; the observer then mirrors every later
        // value into the switch.
        LockTimerState.enabled.value = settingsDataManager.isAlertInIncorrect

        LockTimerState.enabled.observe(viewLifecycleOwner) {
            binding.settingSwitch.setChecked(it)
        }

        // Null values are skipped, and each non-null type updates the name label and calls
        // showAlertType, which hides and then shows the views again.
        AlertTypeHolder.selectedAlertType.observe(viewLifecycleOwner) { alertType ->
            if (alertType != null) {
                selectedAlertTypeModel = alertType
                binding.alertTypeName.text = alertType.name
                showAlertType(alertType)
            }
        }

        binding.btnSave.setOnClickListener {
            // Only the field for the chosen type is written, so the other type's stored sound or
            // text stays as it was.
            when (selectedAlertTypeModel.enum) {
                AlertType.REACTION_TYPE_SOUND -> {
                    // If no sound is selected, or it has no post_url, the stored sound id is left
                    // unchanged.
                    selectedAlertSound?.post_url?.let { settingsDataManager.alertReactionSoundId = it }
                }

                AlertType.REACTION_TYPE_VOICE -> {
                    settingsDataManager.alertReactionVoiceText =
                        ((binding.soundInput as i0_2).d as EditText).text.toString()
                }
            }
            // The type is saved as its enum name, which is the form the startup lookup compares
            // against.
            settingsDataManager.alertReactionType = selectedAlertTypeModel.enum.name
            // The switch decides whether a wrong attempt alerts at all (as AlertInIncorrectClickListener stores it).
            settingsDataManager.isAlertInIncorrect = binding.settingSwitch.switch
            // Leaves the screen once all fields are written.
            findNavController().popBackStack()
        }

        binding.toolbar.setImgBackClickListener {
            findNavController().popBackStack()
        }

        mediaPlayer = MediaPlayer()

        // Each premium state emission redraws the whole list, since the adapter was given
        // premiumManager; collection stops when the view's lifecycle ends.
        viewLifecycleOwner.lifecycleScope.launch {
            premiumManager.isPremiumState().collect {
                alertInIncorrectAdapter.notifyDataSetChanged()
            }
        }


        // Records a visit each time the view is created.
        analyticsFacade.visitScreen("Alert Settings Screen")
    }
}
