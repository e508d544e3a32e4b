package app.theme.callbacks

import android.view.View
import app.background.BackgroundDrawables
import com.bumptech.glide.Glide
import com.jallania.applockpro.features.themes.data.model.BackgroundState
import com.jallania.applockpro.features.themes.presentation.fragment.CreateThemeFragment
import com.jallania.applockpro.features.themes.presentation.view_state.PasscodeState
import extensions.collapseView
import extensions.gone
import extensions.visible

/**
 * Each subclass is a (T) -> Unit callback bound to one CreateThemeFragment, so it can be passed
 * wherever a plain lambda is expected.
 */
sealed class ThemeUpdateLambda<T> : (T) -> Unit {
    class BackgroundChange(private val fragment: CreateThemeFragment) :
        ThemeUpdateLambda<BackgroundState?>() {
        /**
         * A null state leaves the preview reset and hidden; the step text colour is refreshed in
         * both cases.
         */
        override fun invoke(state: BackgroundState?) {
            val switcher = fragment.binding.viewSwitcher
            // showNext() toggles between the switcher's two children, so checking nextView first
            // keeps repeated calls from flipping it back.
            if (switcher.nextView == fragment.binding.imageCard) {
                switcher.showNext()
            }
            // Hide progress and hint first; they are shown again below only when a state is
            // present.
            fragment.binding.progressBar.visibility = View.GONE
            fragment.binding.previewHint.collapseView()

            state?.let {
                fragment.binding.progressBar.visibility = View.VISIBLE
                fragment.binding.previewHint.visibility = View.VISIBLE
                val colorSwitcher = fragment.binding.viewSwitcher
                // Same guard as above: the switcher is advanced only when colorCard is the hidden
                // child.
                if (colorSwitcher.nextView == fragment.binding.colorCard) {
                    colorSwitcher.showNext()
                }

                when (it) {
                    is BackgroundState.Image -> {
                        // Both previews load the same source with a fixed 1920x1920 target size
                        // rather than the view's own size.
                        Glide.with(fragment.requireContext()).load(it.uri).override(1920, 1920)
                            .into(fragment.binding.previewImageOne)
                        Glide.with(fragment.requireContext()).load(it.uri).override(1920, 1920)
                            .into(fragment.binding.previewImageTwo)
                    }

                    is BackgroundState.Color -> {
                        // Solid colours and gradients are loaded through Glide as drawables, into
                        // both previews, like images.
                        val drawable = BackgroundDrawables.getSolidColorDrawable(it.id)
                        Glide.with(fragment.requireContext()).load(drawable).override(1920, 1920)
                            .into(fragment.binding.previewImageOne)
                        Glide.with(fragment.requireContext()).load(drawable).override(1920, 1920)
                            .into(fragment.binding.previewImageTwo)
                    }

                    is BackgroundState.Gradient -> {
                        val drawable = BackgroundDrawables.getGradientDrawable(it.id)
                        Glide.with(fragment.requireContext()).load(drawable).override(1920, 1920)
                            .into(fragment.binding.previewImageOne)
                        Glide.with(fragment.requireContext()).load(drawable).override(1920, 1920)
                            .into(fragment.binding.previewImageTwo)
                    }
                }
            }
            fragment.updateStepTextColor()
        }
    }

    class FirstColorChange(private val fragment: CreateThemeFragment) :
        ThemeUpdateLambda<Int?>() {
        /**
         * A null colorId changes nothing except the step text colour.
         */
        override fun invoke(colorId: Int?) {
            colorId?.let { id ->
                fragment.binding.colorPanel.visibility = View.VISIBLE
                fragment.binding.colorPreviewCard.visibility = View.VISIBLE

                val solidColorDrawable = BackgroundDrawables.getSolidColorDrawable(id)
                val colorCode = solidColorDrawable.color
                fragment.binding.colorPreviewCard.setCardBackgroundColor(colorCode)
                val switcher = fragment.binding.viewSwitcher
                if (switcher.nextView == fragment.binding.colorCard) {
                    switcher.showNext()
                }

                // Knock code paths take the colour as stroke as well; every other passcode type
                // only changes the fill.
                if (fragment.viewModel.passcodeState.value == PasscodeState.KnockCode) {
                    // Path models may be null, hence the safe calls.
                    fragment.vectorMasterDrawable.getPathModelsByName("primary").forEach { pathModel ->
                        pathModel?.fillColor = colorCode
                        pathModel?.strokeColor = colorCode
                    }
                } else {
                    fragment.vectorMasterDrawable.getPathModelsByName("primary").forEach { pathModel ->
                        pathModel?.fillColor = colorCode
                    }
                }

                // Invalidate and set the drawable again so the image view redraws with the changed
                // paths.
                fragment.vectorMasterDrawable.invalidateSelf()
                fragment.binding.vectorImage.setImageDrawable(fragment.vectorMasterDrawable)
            }
            fragment.updateStepTextColor()
        }
    }

    class SecondColorChange(private val fragment: CreateThemeFragment) :
        ThemeUpdateLambda<Int?>() {
        override fun invoke(colorId: Int?) {
            // Start hidden so a null colorId leaves the second colour panel and card collapsed.
            fragment.binding.secondColorPanel.gone()
            fragment.binding.secondColorCard.collapseView()

            colorId?.let { id ->
                fragment.binding.secondColorPanel.visible()
                fragment.binding.secondColorCard.visible()

                val solidColorDrawable = BackgroundDrawables.getSolidColorDrawable(id)
                val colorCode = solidColorDrawable.color
                fragment.binding.secondColorCard.setCardBackgroundColor(colorCode)

                val switcher = fragment.binding.viewSwitcher
                if (switcher.nextView == fragment.binding.colorCard) {
                    switcher.showNext()
                }

                // Only "secondary" paths change, and only their fill, whatever the passcode type.
                fragment.vectorMasterDrawable.getPathModelsByName("secondary").forEach { pathModel ->
                    pathModel?.fillColor = colorCode
                }

                fragment.vectorMasterDrawable.invalidateSelf()
                fragment.binding.vectorImage.setImageDrawable(fragment.vectorMasterDrawable)
            }
            fragment.updateStepTextColor()
        }
    }
}
