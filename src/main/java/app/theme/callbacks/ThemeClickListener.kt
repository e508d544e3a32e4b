/*
 * Click listeners for the create-theme screen, each holding the CreateThemeFragment it acts on.
 * Save checks the passcode, then hands saving to saveThemeSuspend on a background coroutine and
 * leaves the screen at once; Done only goes back. The color and background listeners open dialogs
 * through the nav controller, and the two color listeners differ only in the slot string passed to
 * SolidColorDialogAction.
 */
package app.theme.callbacks

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.material.snackbar.Snackbar
import com.jallania.applockpro.R
import com.jallania.applockpro.features.themes.presentation.fragment.CreateThemeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import tr.com.sytavex.common.extension.goBack

sealed class ThemeClickListener : View.OnClickListener {
    class Done(private val fragment: CreateThemeFragment) : ThemeClickListener() {
        override fun onClick(view: View?) {
            fragment.goBack()
        }
    }

    class Save(private val fragment: CreateThemeFragment) : ThemeClickListener() {
        override fun onClick(view: View?) {
            // The value is isPasscodeComplete() itself, so the error snackbar appears when it
            // returns false and nothing is saved.
            val pinNotComplete =
                fragment.viewModel.isPasscodeComplete()

            when {
                pinNotComplete.not() -> {
                    Snackbar.make(
                        fragment.binding.root,
                        fragment.getString(R.string.error_select),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }

                else -> {
                    fragment.adsHolder.showInAppInterstitial(
                        fragment.requireActivity(),
                        tag = null
                    )
                    // Runs on the activity lifecycle scope on IO; the pops below do not wait for it to
                    // finish.
                    fragment.requireActivity().lifecycleScope.launch(Dispatchers.IO) {
                        // Being in the activity's lifecycleScope, this coroutine is cancelled only
                        // with the activity, not when this fragment goes away after goBack.
                        saveThemeSuspend(fragment)
                    }
                    fragment.goBack()
                    fragment.goBack()
                }
            }
        }
    }

    class FirstColorSelect(private val fragment: CreateThemeFragment) :
        ThemeClickListener() {
        override fun onClick(view: View?) {
            // The dialog receives "COLOR1" under "color", which lets it tell this slot from
            // SecondColorSelect's "COLOR2".
            fragment.findNavController().navigate(SolidColorDialogAction("COLOR1"))
        }
    }

    class SecondColorSelect(private val fragment: CreateThemeFragment) :
        ThemeClickListener() {
        override fun onClick(view: View?) {
            fragment.findNavController().navigate(SolidColorDialogAction("COLOR2"))
        }
    }

    class BackgroundSelect(private val fragment: CreateThemeFragment) :
        ThemeClickListener() {
        override fun onClick(view: View?) {
            // No arguments are needed, so a plain ActionOnlyNavDirections replaces a custom
            // NavDirections class.
            fragment.findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_createThemeFragment_to_backgroundSelectDialog)
            )
        }
    }
}
