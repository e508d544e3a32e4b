/*
 * Observer callbacks that redraw the create-theme preview whenever the background, first color or
 * second color selection changes. Each reads and writes views through the fragment's binding,
 * advances the shared switcher only when a specific child is next, and ends with
 * CreateThemeFragment.updateStepText even for a null value. The two color callbacks also recolor
 * named paths of the fragment's vectorMasterDrawable and set it on image7 again, so all of them
 * must run on the main thread.
 */
package app.theme.callbacks

import android.view.View
import app.background.BackgroundDrawables
import com.bumptech.glide.Glide
import com.jallania.applockpro.features.themes.data.model.BackgroundState
import com.jallania.applockpro.features.themes.presentation.fragment.CreateThemeFragment
import com.jallania.applockpro.features.themes.presentation.view_state.PasscodeState
import extensions.gone as collapseView
import extensions.gone
import extensions.visible

sealed class ThemeUpdateLambda<T> : (T) -> Unit {
    class BackgroundChange(private val fragment: CreateThemeFragment) :
        ThemeUpdateLambda<BackgroundState?>() {
        override fun invoke(state: BackgroundState?) {
            val switcher = fragment.binding.switcher
            // Checking nextView before showNext keeps repeated calls from flipping the switcher
            // back, since showNext just moves to the following child.
            if (switcher.nextView == fragment.binding.card7) {
                switcher.showNext()
            }
            // Hiding first means a null state ends with image2 and card2 hidden, while image and
            // image6 keep whatever was last loaded.
            fragment.binding.image2.visibility = View.GONE
            // card2 is the chosen background's swatch; card1 is the background button itself
            // (BackgroundSelect), which hiding would leave no way to pick a background.
            fragment.binding.card2.collapseView()

            state?.let {
                fragment.binding.image2.visibility = View.VISIBLE
                fragment.binding.card2.visibility = View.VISIBLE
                val colorSwitcher = fragment.binding.switcher
                // Same guard as above: the switcher is advanced only when card4 is the hidden
                // child.
                if (colorSwitcher.nextView == fragment.binding.card4) {
                    colorSwitcher.showNext()
                }

                when (it) {
                    is BackgroundState.Image -> {
                        // override(1920, 1920) requests a 1920 by 1920 pixel target size; the same
                        // source goes into both image and image6.
                        Glide.with(fragment.requireContext()).load(it.uri).override(1920, 1920)
                            .into(fragment.binding.image)
                        Glide.with(fragment.requireContext()).load(it.uri).override(1920, 1920)
                            .into(fragment.binding.image6)
                    }

                    is BackgroundState.Color -> {
                        // Color and Gradient states carry an id that BackgroundDrawables turns
                        // into a drawable, which Glide then loads like the image uri.
                        val drawable = BackgroundDrawables.getSolidColorDrawable(it.id)
                        Glide.with(fragment.requireContext()).load(drawable).override(1920, 1920)
                            .into(fragment.binding.image)
                        Glide.with(fragment.requireContext()).load(drawable).override(1920, 1920)
                            .into(fragment.binding.image6)
                    }

                    is BackgroundState.Gradient -> {
                        val drawable = BackgroundDrawables.getGradientDrawable(it.id)
                        Glide.with(fragment.requireContext()).load(drawable).override(1920, 1920)
                            .into(fragment.binding.image)
                        Glide.with(fragment.requireContext()).load(drawable).override(1920, 1920)
                            .into(fragment.binding.image6)
                    }
                }
            }
            // Runs for null states too, so the step text tracks cleared selections.
            CreateThemeFragment.updateStepText(fragment)
        }
    }

    class FirstColorChange(private val fragment: CreateThemeFragment) :
        ThemeUpdateLambda<Int?>() {
        override fun invoke(colorId: Int?) {
            // A null colorId changes nothing here: unlike SecondColorChange, card5 and image4 are
            // not hidden first.
            colorId?.let { id ->
                fragment.binding.image4.visibility = View.VISIBLE
                fragment.binding.card5.visibility = View.VISIBLE

                val solidColorDrawable = BackgroundDrawables.getSolidColorDrawable(id)
                // The color int comes from the solid color drawable, so the card and the vector
                // paths get the same value.
                val colorCode = solidColorDrawable.color
                fragment.binding.card5.setCardBackgroundColor(colorCode)
                val switcher = fragment.binding.switcher
                if (switcher.nextView == fragment.binding.card4) {
                    switcher.showNext()
                }

                // For KnockCode both fill and stroke of the "primary" paths are recolored; other
                // passcode states only change the fill.
                if (fragment.viewModel.passcodeState.value == PasscodeState.KnockCode) {
                    // ?. skips any null entries in the list from getPathModelsByName.
                    fragment.vectorMasterDrawable.getPathModelsByName("primary").forEach { pathModel ->
                        pathModel?.fillColor = colorCode
                        pathModel?.strokeColor = colorCode
                    }
                } else {
                    fragment.vectorMasterDrawable.getPathModelsByName("primary").forEach { pathModel ->
                        pathModel?.fillColor = colorCode
                    }
                }

                // invalidateSelf makes the drawable redraw with the new path colors, and setting
                // it on image7 shows the result there.
                fragment.vectorMasterDrawable.invalidateSelf()
                fragment.binding.image7.setImageDrawable(fragment.vectorMasterDrawable)
            }
            CreateThemeFragment.updateStepText(fragment)
        }
    }

    class SecondColorChange(private val fragment: CreateThemeFragment) :
        ThemeUpdateLambda<Int?>() {
        override fun invoke(colorId: Int?) {
            // Hiding first makes a null colorId clear the second color swatch, while a value shows
            // it again below.
            fragment.binding.image5.gone()
            fragment.binding.card6.collapseView()

            colorId?.let { id ->
                fragment.binding.image5.visible()
                fragment.binding.card6.visible()

                val solidColorDrawable = BackgroundDrawables.getSolidColorDrawable(id)
                val colorCode = solidColorDrawable.color
                fragment.binding.card6.setCardBackgroundColor(colorCode)

                val switcher = fragment.binding.switcher
                if (switcher.nextView == fragment.binding.card4) {
                    switcher.showNext()
                }

                // Only the fill of the "secondary" paths changes, whatever the passcode state.
                fragment.vectorMasterDrawable.getPathModelsByName("secondary").forEach { pathModel ->
                    pathModel?.fillColor = colorCode
                }

                fragment.vectorMasterDrawable.invalidateSelf()
                fragment.binding.image7.setImageDrawable(fragment.vectorMasterDrawable)
            }
            CreateThemeFragment.updateStepText(fragment)
        }
    }
}
