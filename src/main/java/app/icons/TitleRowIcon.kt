package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

/** The trailing arrow of a title row (app.settings2.ThemedTextContent.TitleRow). */
fun titleRowIcon(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
