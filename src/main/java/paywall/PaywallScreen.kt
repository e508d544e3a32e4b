/*
 * Fills the screen with a surface in the theme's background colour and draws the given content
 * inside it. Content defaults to nothing, and uiState is not read here.
 */
package paywall

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import paywallui.PaywallState
import tr.com.sytavex.common.compose.theme.customColors

@Composable
fun PaywallScreen(
    uiState: PaywallState,
    content: @Composable () -> Unit = {},
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.customColors.background,
    ) {
        content()
    }
}
