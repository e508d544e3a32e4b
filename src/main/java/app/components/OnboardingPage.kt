package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One onboarding permission page: the [illustration] on top, then the [action] (the request
 * button) pinned towards the bottom, and the [footer] under it.
 */
@Composable
fun OnboardingPage(
    modifier: Modifier,
    verticalArrangement: Arrangement.Vertical,
    illustration: @Composable () -> Unit,
    action: @Composable () -> Unit,
    footer: @Composable () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxSize().padding(horizontal = 24.dp, vertical = 16.dp),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        illustration()
        // Fills the leftover height so the action and footer sit at the bottom.
        Spacer(modifier = Modifier.weight(1f))
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            action()
            Spacer(modifier = Modifier.height(12.dp))
            footer()
        }
    }
}
