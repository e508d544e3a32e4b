/*
 * Draws the locked-apps onboarding header into the caller's column. It shows the row of locked
 * apps, then a 16 dp gap, then an OnboardingHeader with two uppercased string resources, full
 * width with 16 dp below.
 */
package app.onboarding2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util2.BaseEncoder
import ui.helpers.UiUtils
import app.lock.ui.AppLockUtils
import app.lock.ui.OnboardingHeader

class LockedAppsHeaderContent(
    val items: ArrayList<String>,
    val accepted: Boolean,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        AppLockUtils.LockedAppsRow(accepted, items, null)
        Spacer(Modifier.height(16.dp))
        // The same accepted flag drives both the apps row and this header, so the two always show
        // matching state.
        OnboardingHeader(
            UiUtils.uppercaseDefault(BaseEncoder.stringResource(2132018483)),
            UiUtils.uppercaseDefault(BaseEncoder.stringResource(2132018482)),
            accepted,
            Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
        )
    }
}
