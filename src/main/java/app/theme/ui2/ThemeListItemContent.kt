package app.theme.ui2

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.secure.ThemeDataManager
import model.ThemeEvent
import model.ThemeUiState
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
        onEvent = onEvent,
        themeDataManager = themeDataManager,
        settingsDataManager = settingsDataManager
    )
}
