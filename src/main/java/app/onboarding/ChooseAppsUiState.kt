/*
 * Holds the choose-apps screen state and derives category views by filtering apps, with OTHER
 * treated as an unknown category.
 */
package app.onboarding

data class ChooseAppsUiState(
    val isLoading: Boolean,
    val isLocking: Boolean,
    val apps: List<OnboardingAppItem>,
    val expanded: Boolean
) {
    companion object {
        val defaultCategories: List<AppCategory> = listOf(
            AppCategory.SYSTEM,
            AppCategory.SOCIAL,
            AppCategory.FINANCE,
            AppCategory.BROWSERS
        )
    }

    fun appsInCategory(category: AppCategory): List<OnboardingAppItem> =
        apps.filter { it.category == category }

    fun appsWithKnownCategory(): List<OnboardingAppItem> =
        apps.filter { it.category != AppCategory.OTHER }

    /**
     * Returns false when there are no known-category apps, so a list of only OTHER apps never
     * counts as fully selected.
     */
    fun allKnownAppsSelected(): Boolean {
        val known = appsWithKnownCategory()
        return known.isNotEmpty() && known.all { it.isSelected }
    }
}
