/*
 * Screen for building a custom lock theme: the user picks a background and up to two colors, sees
 * them applied to a preview of the current passcode type, and saves. All selections live in an
 * activity-scoped MyThemesViewModel, and each LiveData observer redraws only its part of the
 * screen and then re-checks whether the save step may be enabled. The passcode observer must build
 * vectorMasterDrawable before the color observers recolor its "primary" and "secondary" paths.
 * Saving shows an interstitial to non-premium users, stores the theme on a background coroutine
 * and pops the back stack.
 */
package com.torlelix.applocker.presentation.design.features.ui.customTheme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.torlelix.applocker.R
import com.torlelix.applocker.ads.AdManager
import com.torlelix.applocker.databinding.FragmentCreateThemeBinding
import com.torlelix.applocker.presentation.design.ThemeColorMapper
import com.torlelix.applocker.presentation.design.features.ui.model.BackgroundState
import com.torlelix.applocker.presentation.design.features.ui.model.PasscodeState
import com.torlelix.applocker.presentation.premium.PremiumManager
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import svg.SvgDrawable
import utils.FragmentUtils
import utils.ResourceCompat
import utils.ViewUtils
import switcher.ViewSwitcherUtils

@AndroidEntryPoint
class CreateThemeFragment : Hilt_CreateThemeFragment() {
    /**
     * Taken from the activity's ViewModelStore, so the same instance outlives this fragment and
     * keeps selections across the trips to the picker screens.
     */
    private lateinit var viewModel: MyThemesViewModel
    private lateinit var binding: FragmentCreateThemeBinding

    // Inflated once and reused when the view is created again
    var oldView: View? = null

    /**
     * Vector preview of the current passcode type; it is rebuilt on every passcode emission, and
     * its named paths are recolored in place by the fill methods.
     */
    private lateinit var vectorMasterDrawable : SvgDrawable

    /**
     * Passcode type last applied; kept on the fragment rather than the view so that re-observing
     * after view recreation does not count as a change.
     */
    private var lastPasscodeState: PasscodeState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(MyThemesViewModel::class.java)
        // Clears earlier selections each time the fragment instance is created, so a new theme
        // starts empty even though the ViewModel is shared.
        viewModel.resetStates(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates only on the first call; afterwards the same root and binding are returned, so
        // views keep their state across back navigation.
        if (oldView == null) {
            binding = FragmentCreateThemeBinding.inflate(inflater)
            oldView = binding.root
        }
        return oldView as View
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and observers are attached on every onViewCreated, including when the cached
        // view is reused.
        setupClickListeners()
        setupObservers()
    }

    private fun setupClickListeners() {
        binding.toolbar.imgBackButtonClick {
            FragmentUtils.popBackStack(this)
        }
        binding.toolbar.stepClickListener {
            // Checked again on click, not only through enableStep, so a missing selection gives a
            // Snackbar instead of saving.
            if (viewModel.isAllStatesFilled()) {
                if (!PremiumManager.isPremium()) {
                    // Only non-premium users see an ad; when none is loaded and no load is
                    // running, showInterstitial is still called.
                    if (AdManager.getInstance().isInterstitialLoaded()) {
                        AdManager.getInstance().setLastScreenTag(tag)
                        AdManager.getInstance().showInterstitial(requireActivity(), false)
                    } else {
                        if (!AdManager.getInstance().isLoading) {
                            AdManager.getInstance().showInterstitial(requireActivity(), false)
                        }
                    }
                }

                // Runs in a standalone IO scope not bound to the fragment, so the save continues
                // after the pops below remove this screen.
                CoroutineScope(Dispatchers.IO).launch {
                    viewModel.addThemeModel()
                }
                FragmentUtils.popBackStack(this)
                FragmentUtils.popBackStack(this)
            } else {
                Snackbar.make(binding.root, getString(R.string.must_select_all_states_text), Snackbar.LENGTH_SHORT).show()
            }
        }
        binding.cardColor1.setOnClickListener {
            // The string argument tells the color picker which of the two color slots it is
            // editing.
            FragmentUtils.navigate(this, CreateThemeFragmentDirections.actionToColorPicker("COLOR1"))
        }
        binding.cardColor2.setOnClickListener {
            FragmentUtils.navigate(this, CreateThemeFragmentDirections.actionToColorPicker("COLOR2"))
        }
        binding.cardBackground.setOnClickListener {
            FragmentUtils.navigate(this, CreateThemeFragmentDirections.actionToBackgroundPicker())
        }
    }

    private fun setupObservers() {
        // Each branch sets the preview drawable and the labels for the passcode type; KnockCode
        // uses one color, so the second color card is disabled and dimmed.
        viewModel.passcodeState.observe(viewLifecycleOwner) { passcodeState ->
            when (passcodeState) {
                is PasscodeState.Pattern -> {
                    vectorMasterDrawable = SvgDrawable(requireContext(), R.drawable.img_pattern_lock_preview)
                    binding.imagePreview.setImageDrawable(
                        ResourceCompat.getDrawableCompat(resources, R.drawable.ic_circle_gesture)
                    )
                    binding.textBackground.setText(getString(R.string.background_text))
                    binding.textTitleColor1.setText(getString(R.string.circle_color_text))
                    binding.textTitleColor2.setText(getString(R.string.line_color_text))
                }

                is PasscodeState.Pin -> {
                    vectorMasterDrawable = SvgDrawable(requireContext(), R.drawable.img_pin_lock_preview)
                    binding.imagePreview.setImageDrawable(
                        ResourceCompat.getDrawableCompat(resources, R.drawable.ic_pin_color)
                    )
                    binding.textBackground.setText(getString(R.string.keypad_background_text))
                    binding.textTitleColor1.setText(getString(R.string.keypad_number_color_text))
                    binding.textTitleColor2.setText(getString(R.string.keypad_php_color_text))
                }

                is PasscodeState.KnockCode -> {
                    vectorMasterDrawable = SvgDrawable(requireContext(), R.drawable.img_knock_lock_preview)
                    binding.imagePreview.setImageDrawable(
                        ResourceCompat.getDrawableCompat(resources, R.drawable.ic_knock_color)
                    )
                    binding.textBackground.setText(getString(R.string.background_color_text))
                    binding.textTitleColor1.setText(getString(R.string.knock_color_text))
                    binding.cardColor2.isEnabled = false
                    binding.cardColor2.alpha = 0.5f
                }
                else -> {}
            }
            // Shows the drawable the branch just built, before any stored colors are painted onto
            // it.
            binding.svgPasscode.setImageDrawable(vectorMasterDrawable)
            // The first emission also resets, because lastPasscodeState starts null; for example
            // null then Pin resets, while Pin again after returning from a picker does not.
            if (lastPasscodeState != passcodeState) {
                lastPasscodeState = passcodeState
                viewModel.resetStates(false)
            }
        }
        // Both indicators are hidden and the default preview card is shown first, so a null state
        // restores the unselected look.
        viewModel.backgroundState.observe(viewLifecycleOwner) { backgroundState ->
            ViewSwitcherUtils.showView(
                binding.switcherPreview,
                binding.cardPreview
            )
            binding.imageBackgroundCardSelected.visibility = View.GONE
            ViewUtils.gone(binding.cardBackgroundImage)

            if (backgroundState != null) {
                binding.imageBackgroundCardSelected.visibility = View.VISIBLE
                binding.cardBackgroundImage.visibility = View.VISIBLE
                ViewSwitcherUtils.showView(
                    binding.switcherPreview,
                    binding.cardCustomPreview
                )

                // Color and gradient ids resolve to drawables through ThemeColorMapper, while
                // images load straight from their uri; each goes to both the background card and
                // the preview.
                when(backgroundState) {
                    is BackgroundState.Color -> {
                        val drawable = ThemeColorMapper.getColorDrawable(backgroundState.id)
                        Glide.with(requireContext()).load(drawable).into(binding.imageBackground)
                        Glide.with(requireContext()).load(drawable).into(binding.imageSelectedPreview)
                    }
                    is BackgroundState.Gradient -> {
                        val drawable = ThemeColorMapper.getGradientDrawable(backgroundState.id)
                        Glide.with(requireContext()).load(drawable).into(binding.imageBackground)
                        Glide.with(requireContext()).load(drawable).into(binding.imageSelectedPreview)
                    }
                    is BackgroundState.Image -> {
                        Glide.with(requireContext()).load(backgroundState.uri).into(binding.imageBackground)
                        Glide.with(requireContext()).load(backgroundState.uri).into(binding.imageSelectedPreview)
                    }
                }
            }
            checkSaveButton()
        }
        // A null id leaves the marker invisible and the swatch card gone; otherwise the swatch and
        // the preview's primary paths take the mapped color.
        viewModel.primaryColorState.observe(viewLifecycleOwner) { colorId ->
            ViewUtils.invisible(binding.imageSelectedColor1)
            ViewUtils.gone(binding.cardForegroundColor1)
            if (colorId != null) {
                binding.imageSelectedColor1.visibility = View.VISIBLE
                binding.cardForegroundColor1.visibility = View.VISIBLE
                val color = ThemeColorMapper.getColorDrawable(colorId).color
                binding.cardForegroundColor1.setCardBackgroundColor(color)
                fillPrimaryColors(color)
            }
            checkSaveButton()
        }
        // Same flow as the primary color, but it paints the "secondary" paths of the preview.
        viewModel.secondaryColorState.observe(viewLifecycleOwner) { colorId ->
            ViewUtils.invisible(binding.imageSelectedColor2)
            ViewUtils.gone(binding.cardForegroundColor2)
            if (colorId != null) {
                ViewUtils.visible(binding.imageSelectedColor2)
                ViewUtils.visible(binding.cardForegroundColor2)
                val colorDrawable = ThemeColorMapper.getColorDrawable(colorId)
                binding.cardForegroundColor2.setCardBackgroundColor(colorDrawable.color)
                fillSecondaryColors(colorDrawable.color)
            }
            checkSaveButton()
        }
    }

    /**
     * Called after every background or color change so the toolbar step always matches
     * isAllStatesFilled.
     */
    private fun checkSaveButton() {
        if (viewModel.isAllStatesFilled()) {
            binding.toolbar.enableStep()
        } else {
            binding.toolbar.disableStep()
        }
    }

    /**
     * Assumes vectorMasterDrawable has already been built by the passcode observer; for KnockCode
     * both fill and stroke of the "primary" paths are set, for other types only fill.
     */
    private fun fillPrimaryColors(color: Int) {
        ViewSwitcherUtils.showView(
            binding.switcherPreview,
            binding.cardCustomPreview
        )
        if (viewModel.passcodeState.value == PasscodeState.KnockCode) {
            // Paths come back nullable, so each one is null-checked before it is recolored.
            vectorMasterDrawable.getPathsByName("primary").forEach {
                it?.setFillColor(color)
                it?.setStrokeColor(color)
            }
        } else {
            vectorMasterDrawable.getPathsByName("primary").forEach {
                it?.setFillColor(color)
            }
        }
        // Invalidates the drawable and sets it on the view again so the recolored paths are drawn.
        vectorMasterDrawable.invalidateSelf()
        binding.svgPasscode.setImageDrawable(vectorMasterDrawable)
    }

    /**
     * Recolors only the fill of the "secondary" paths, with no special case per passcode type, and
     * redraws the preview in the same way.
     */
    private fun fillSecondaryColors(color: Int) {
        ViewSwitcherUtils.showView(
            binding.switcherPreview,
            binding.cardCustomPreview
        )
        vectorMasterDrawable.getPathsByName("secondary").forEach {
            it?.setFillColor(color)
        }
        vectorMasterDrawable.invalidateSelf()
        binding.svgPasscode.setImageDrawable(vectorMasterDrawable)
    }
}
