package app.lock.tabs

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jallania.applockpro.R
import tr.com.sytavex.common.compose.theme.customColors

/**
 * The lock list's two tabs: 0 lists the unlocked apps, 1 the locked ones.
 */
@Composable
fun TabSelector(selectedTab: Int, onTabSelected: (Int) -> Unit) {
    val colors = MaterialTheme.customColors
    TabRow(selectedTabIndex = selectedTab, containerColor = colors.surface, contentColor = colors.onSurface) {
        Tab(
            selected = selectedTab == 0,
            onClick = { onTabSelected(0) },
            text = { Text(stringResource(R.string.apps_tab_unlocked)) },
        )
        Tab(
            selected = selectedTab == 1,
            onClick = { onTabSelected(1) },
            text = { Text(stringResource(R.string.locked)) },
        )
    }
}
