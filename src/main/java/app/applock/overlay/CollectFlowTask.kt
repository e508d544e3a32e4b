/*
 * Suspends while collecting the fingerprint state flow into an EventCollector for the controller.
 */
package app.applock.overlay

class CollectFlowTask(
    private val owner: LockOverlayController,
) {
    suspend fun execute() {
        owner.fingerPrintObservable.state.collect(EventCollector(owner))
    }
}
