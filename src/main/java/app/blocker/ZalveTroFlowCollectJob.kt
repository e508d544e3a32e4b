/*
 * Feeds each foreground package from the use-case flow into the manager's blocking check.
 */
package app.blocker

class ZalveTroFlowCollectJob(private val manager: ZalveTroManager) {
    suspend fun run() {
        manager.zalveTroUseCases.foregroundFlow().collect { stat ->
            manager.checkForegroundApp(stat)
        }
    }
}
