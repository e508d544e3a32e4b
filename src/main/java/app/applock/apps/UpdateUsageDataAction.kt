package app.applock.apps

/**
 * Refreshes the stored app usage data.
 */
suspend fun updateUsageData(viewModel: AppsViewModel) {
    // The repository refreshes its data through the view model's appUsageManager.
    viewModel.usageStatsRepository.updateData(viewModel.appUsageManager)
}
