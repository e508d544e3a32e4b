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
import t4.hide
import t4.show

/**
 * kind 0 handles the selected ThemeModel. Any other value handles ThemeState download updates.
 */
class ThemePreviewObserver(
    private val fragment: ThemePreviewDialogFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val theme = value as ThemeModel?
                fragment.selectedThemeCustom = theme!!
                fragment.setupUI()
            }

            else -> {
                val state = value as ThemeState?
                when (state) {
                    is ThemeFetchState -> fragment.updateDownloadViews(false)
                    is ThemeLoadingState -> {
                        val job = fragment.loadingAnimationJob
                        // A new rotation job starts only when none is active, so repeated loading
                        // states do not stack spinners.
                        if (job == null || !job.isActive) {
                            fragment.binding.ivDownloadProgress.show()
                            // Yükleme simgesini döndüren iş
                            fragment.loadingAnimationJob = fragment.lifecycleScope.launch {
                                rotateLoadingIcon(fragment)
                            }
                        }
                        // Both buttons stay hidden while loading, so download or apply cannot be
                        // pressed mid-load.
                        fragment.binding.btnDownload.hide()
                        fragment.binding.btnApply.hide()
                    }
                    is ThemeErrorState -> fragment.updateDownloadViews(true)
                    is ThemeLoadedState -> {
                        // Without a themeModel, the loaded state changes nothing, including the
                        // running spinner.
                        fragment.themeModel?.let { theme ->
                            fragment.settingsDataManager.addDownloadedThemeId(theme.theme.theme_id)
                            fragment.loadingAnimationJob?.cancel()
                            fragment.loadingAnimationJob = null
                            // The job and any view animation are both stopped, and rotation is
                            // reset to 0, so the next load starts upright.
                            fragment.binding.ivDownloadProgress.animate().cancel()
                            fragment.binding.ivDownloadProgress.rotation = 0.0f
                            fragment.binding.ivDownloadProgress.hide()
                            fragment.binding.btnDownload.hide()
                            fragment.binding.btnApply.show()
                        }
                    }
                    else -> Unit
                }
            }
        }
    }
}
