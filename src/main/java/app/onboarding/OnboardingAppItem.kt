/*
 * One onboarding app row: package, label, optional icon, category and selection flag.
 */
package app.onboarding

import androidx.compose.ui.graphics.ImageBitmap

data class OnboardingAppItem(
    val packageName: String,
    val appName: String,
    val icon: ImageBitmap?,
    val category: AppCategory,
    val isSelected: Boolean
)
