package app.theme.ui2

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.secure.ThemeDataManager
import themestate.ThemeEvent
import themestate.ThemeUiState
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager

// Full-width grid item holding the theme mode selector
internal fun themeListItemContent(
    uiState: ThemeUiState,
    onEvent: (ThemeEvent) -> Unit,
    themeDataManager: ThemeDataManager,
    settingsDataManager: SettingsDataManager
): @Composable LazyGridItemScope.() -> Unit = {
    ThemeModeSelector(
        state = uiState,
        onStateChange = onEvent,
        themeDataManager = themeDataManager,
        settingsDataManager = settingsDataManager
    )
}
