/*
 * Deletes all stored notifications of one package through the repository's DAO, suspending until
 * that call returns.
 */
package app.notification2

class PackageNotificationDeleter(
    private val viewModel: BaseNotificationViewModel,
    private val packageName: String
) {
    suspend fun delete() {
        viewModel.notificationUseCases.repository.dao
            .deleteByPackageName(packageName)
    }
}
