/*
 * Finishes and removes each of this app's own tasks whose base intent's component class name
 * contains targetClass. Each removal is logged under ADS_TAG together with source.
 */
package app.applock.overlay

import logging.LoggerHolder

class RemoveMatchingTasks(
    private val owner: LockOverlayController,
    private val targetClass: String,
    private val source: String,
) {
    fun execute() {
        // An exception stops the scan and is only logged. Tasks removed before it stay removed.
        try {
            val activityManager = owner.activityManager
            for (task in activityManager.appTasks) {
                val baseIntent = task.taskInfo.baseIntent
                // Tasks whose base intent has no component are skipped.
                val className = baseIntent.component?.className ?: continue
                // This is a substring match, so targetClass also matches any longer class name
                // that contains it.
                if (className.contains(targetClass)) {
                    LoggerHolder.logger.tag("ADS_TAG")
                    LoggerHolder.logger.log("REMOVED TASK finishAndRemove: $className - FROM= $source")
                    task.finishAndRemoveTask()
                }
            }
        } catch (e: Exception) {
            LoggerHolder.logger.tag("ADS_TAG")
            LoggerHolder.logger.log("REMOVED TASK EXCEPTION ${e.message}")
        }
    }
}
