/*
 * Runs the unlock-animation settings screen, where a master switch governs an animation list, an
 * action button and a divider. The binding is built in onCreate, so onCreateView only returns its
 * root, while listeners and LiveData observation are set up in onViewCreated. Both the switch's
 * first state and the content's visibility come from settingsDataManager.getSettingValue(). Hiding
 * the content also saves the switch's state under "IS_UNLOCK_ANIMATION_ACTIVE". The
 * fragment-scoped ViewModel is told it handles UNLOCK_ANIMATION.
 */
package com.torlelix.applocker.features.settings.presentation.fragment

import databinding.SettingsLayoutBinding

import data.SettingsDataManager

import animation.AnimationListAdapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import listeners.ClickListener
import listeners.CallbackListener
import listeners.SwitchListener

import com.torlelix.applocker.R
import com.torlelix.applocker.core.presentation.view.CustomToolbar
import com.torlelix.applocker.features.settings.data.model.StateSettingsModel
import com.torlelix.applocker.features.settings.presentation.view.CustomSettingSwitch

import dagger.hilt.android.AndroidEntryPoint

import settings.SettingsViewModel

import javax.inject.Inject

@AndroidEntryPoint
class UnlockAnimationFragment : Hilt_UnlockAnimationFragment() {

    @Inject lateinit var settingsDataManager: SettingsDataManager

    lateinit var viewModel: SettingsViewModel
    lateinit var binding: SettingsLayoutBinding

    /**
     * The adapter gets a SwitchListener bound to this fragment and is attached to the list in
     * onCreate.
     */
    val adapter = AnimationListAdapter(SwitchListener(this))


    /**
     * Shows or hides the divider, list and button together. Only the hiding branch writes anything
     * to storage.
     */
    fun setContentVisible(visible: Boolean) {
        when (visible) {
            true -> {
                binding.divider.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.VISIBLE
                binding.button.visibility = View.VISIBLE
            }
            false -> {
                binding.divider.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
                binding.button.visibility = View.GONE
                // Saves the switch's current value, so a false value read in onCreate is written
                // back under the same key.
                settingsDataManager.saveSwitchState(
                    binding.css.switch,
                    "IS_UNLOCK_ANIMATION_ACTIVE"
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(2131558573, null, false)

        // Finds a required child view, failing the way a generated view binding does
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(id)
                )

        val button = requireChild<AppCompatButton>(R.id.button)
        requireChild<TextView>(R.id.cta)
        val css = requireChild<CustomSettingSwitch>(R.id.css)
        val cToolbar = requireChild<CustomToolbar>(R.id.c_toolbar)
        val recyclerView = requireChild<RecyclerView>(R.id.recycler_view)
        val divider = requireChild<View>(R.id.divider)

        binding = SettingsLayoutBinding(
            root as ConstraintLayout,
            button,
            css,
            cToolbar,
            recyclerView,
            divider
        )

        with(binding) {
            recyclerView.adapter = adapter
            css.switch = settingsDataManager.getSettingValue()
        }

        // Scoping to this fragment gives the screen its own SettingsViewModel instance instead of
        // one shared with the activity.
        viewModel = ViewModelProvider(this)[SettingsViewModel::class]
        viewModel.setting = StateSettingsModel.SettingsEnum.UNLOCK_ANIMATION

        setContentVisible(settingsDataManager.getSettingValue())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // updates never reach a destroyed view.
        viewModel.stateLiveData.observe(
            viewLifecycleOwner,
            Observer(CallbackListener(this, 1))
        )

        // Switch changes use CallbackListener with selector 0, while the LiveData observer above
        // uses 1.
        binding.css.listener = CallbackListener(this, 0)

        // The button and the toolbar's back image share ClickListener, told apart by 0 and 1.
        binding.button.setOnClickListener(ClickListener(this, 0))
        binding.cToolbar.setImgBackClickListener(ClickListener(this, 1))

    }

    /**
     * Returns the root built in onCreate, which always runs first, so binding is already
     * initialized here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = binding.root

    companion object {
        const val DEFAULT_INDEX = 0
    }


}
