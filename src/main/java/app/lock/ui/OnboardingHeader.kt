package app.lock.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A title with its description below it, as the onboarding and locked-apps screens show above
 * their content. accepted is the same flag the locked-apps row above it receives.
 */
@Composable
fun OnboardingHeader(
    title: String,
    description: String,
    accepted: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Text(text = title, style = MaterialTheme.typography.titleMedium)
        Text(text = description, style = MaterialTheme.typography.bodyMedium)
    }
}
