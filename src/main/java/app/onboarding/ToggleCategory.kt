/*
 * Choose-apps event that pairs an AppCategory with the selection state to apply.
 */
package app.onboarding

data class ToggleCategory(
    val category: AppCategory,
    val selected: Boolean,
) : ChooseAppsEvent
