package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.SupportAgent
import androidx.compose.ui.graphics.vector.ImageVector

/** The support agent icon of the onboarding's "have questions" row (material's SupportAgent). */
val SupportIcon: ImageVector
    get() = Icons.Rounded.SupportAgent
