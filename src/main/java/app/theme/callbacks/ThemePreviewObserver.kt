/*
 * Observer for the theme preview fragment, chosen by kind. Kind 0 takes the selected custom theme
 * and rebuilds the UI. Any other kind turns download states into UI. Loading starts a single
 * spinner job and hides both action buttons. Fetch and error states go to updateLoadingState.
 * Loaded records the theme as downloaded, stops and resets the spinner icon, and leaves only the
 * secondary button visible.
 */
package app.theme.callbacks

import androidx.lifecycle.lifecycleScope
import com.jallania.applockpro.features.themes.domain.model.entities.ThemeModel
import com.jallania.applockpro.features.themes.presentation.fragment.ThemePreviewDialogFragment
import kotlinx.coroutines.launch
import app.themes.ThemeErrorState
import app.themes.ThemeFetchState
import app.themes.ThemeLoadedState
import app.themes.ThemeLoadingState
import app.themes.ThemeState
import extensions.hide
import extensions.show

class ThemePreviewObserver(
    private val fragment: ThemePreviewDialogFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Expects a non-null ThemeModel; the !! on the next line throws on null.
                val theme = value as ThemeModel?
                fragment.selectedThemeCustom = theme!!
                fragment.setupUI()
            }

            else -> {
                val state = value as ThemeState?
                when (state) {
                    is ThemeFetchState -> fragment.updateLoadingState(false)
                    is ThemeLoadingState -> {
                        val job = fragment.job
                        // A new spinner starts only when no job is running, so repeated loading
                        // posts do not stack spinners.
                        if (job == null || !job.isActive) {
                            fragment.binding.lActionIcon.show()
                            // Yükleme simgesini döndüren iş
                            fragment.job = fragment.lifecycleScope.launch {
                                // The spinner receives the launched coroutine's scope and runs
                                // until the job is cancelled in the loaded branch.
                                ThemePreviewSpinner(fragment)(this)
                            }
                        }
                        fragment.binding.btnActionPrimary.hide()
                        fragment.binding.btnActionSecondary.hide()
                    }
                    is ThemeErrorState -> fragment.updateLoadingState(true)
                    is ThemeLoadedState -> {
                        // Nothing changes when themeModel is null, including the running spinner.
                        fragment.themeModel?.let { theme ->
                            fragment.settingsDataManager.addDownloadedThemeId(theme.theme.theme_id)
                            fragment.job?.cancel()
                            // Clearing the reference lets a later loading state start a fresh
                            // spinner.
                            fragment.job = null
                            fragment.binding.lActionIcon.animate().cancel()
                            // The running animation is cancelled and the rotation reset, so the
                            // icon is not left turned part-way.
                            fragment.binding.lActionIcon.rotation = 0.0f
                            fragment.binding.lActionIcon.hide()
                            fragment.binding.btnActionPrimary.hide()
                            fragment.binding.btnActionSecondary.show()
                        }
                    }
                    else -> Unit
                }
            }
        }
    }
}
