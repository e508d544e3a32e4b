/*
 * Hands the post-overlay ad decision to the lock overlay controller.
 */
package app.blocker

class LockScreenWaitJob(private val manager: ZalveTroManager) {
    suspend fun run() {
        manager.lockScreenManager.decideAdAction()
    }
}
