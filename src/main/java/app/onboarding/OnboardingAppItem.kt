package app.onboarding

import app.graphics.ConversationMapper

/**
 * icon is nullable, so an item may be built with no icon.
 */
data class OnboardingAppItem(
    val packageName: String,
    val appName: String,
    val icon: ConversationMapper?,
    val category: AppCategory,
    val isSelected: Boolean
)
