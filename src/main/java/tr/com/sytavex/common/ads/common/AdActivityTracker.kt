/*
 * Keeps weak references to ad-network activities as the lifecycle callbacks see them created, and
 * on request finishes those still alive and then closes any app task whose base activity is also
 * classed as ad-network. Both the creation callback and the task sweep send a class name to
 * AdNetworkActivityClassifier.isAdNetworkActivity. liveAdActivities is the only shared state: the
 * creation callback adds to it, while destruction and finishLingeringAdActivities remove from it.
 * register must run before anything is tracked, but removeGhostAdTasks works without it.
 */
package tr.com.sytavex.common.ads.common

import timber.log.Timber
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Tracks live ad-network activity instances so they can be finished on demand, and removes
 * lingering ad-network tasks from the app's task list.
 */
class AdActivityTracker(private val context: Context) : Application.ActivityLifecycleCallbacks {

    private companion object {
        const val TAG = "AdActivityTracker"
    }

    /**
     * Weak references let a destroyed activity be garbage-collected even if its destroy callback
     * never pruned the entry.
     */
    private val liveAdActivities = mutableListOf<WeakReference<Activity>>()
    /**
     * Stops register from adding the callbacks twice, which would record each created ad activity
     * twice.
     */
    private var isRegistered = false

    /**
     * Finish all tracked ad activities, then remove any remaining ad-network tasks.
     */
    fun finishLingeringAdActivities() {
        // Tracked instances go first, and the task sweep then catches ad tasks whose activities
        // were never tracked, such as those created before register ran.
        finishTrackedLiveAdActivities()
        removeGhostAdTasks()
    }

    /**
     * Walk [liveAdActivities] and finish any entries whose referent is still alive.
     */
    private fun finishTrackedLiveAdActivities() {
        val iterator = liveAdActivities.iterator()
        while (iterator.hasNext()) {
            val ref = iterator.next()
            ref.get()?.let { activity ->
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val logger = Timber.Forest
                    logger.tag(TAG)
                    logger.i("finishing live ad activity: ${activity.javaClass.name}")
                    // Any exception from finishing is swallowed, so one failing activity does not
                    // stop the walk.
                    runCatching {
                        // A task-root activity also takes its task out of the recents list, so no
                        // empty task is left behind.
                        if (activity.isTaskRoot) {
                            activity.finishAndRemoveTask()
                        } else {
                            activity.finish()
                        }
                    }
                }
            }
            // Each entry is removed whether its activity was alive, already finishing or
            // collected, so the list is empty after the walk.
            iterator.remove()
        }
    }

    /**
     * Walk the app's tasks and remove any whose base activity belongs to an ad network.
     */
    private fun removeGhostAdTasks() {
        // Returns quietly if the service is missing or is not an ActivityManager.
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            ?: return

        // If the task list cannot be read, the sweep is skipped; a task whose info fails is
        // skipped on its own.
        val tasks = runCatching { am.appTasks }.getOrNull() ?: return
        for (task in tasks) {
            val info = runCatching { task.taskInfo }.getOrNull() ?: continue
            // The name is taken from the base intent's component first, and on API 29 and later
            // from baseActivity; a task with neither name is left alone.
            val baseClassName = info.baseIntent?.component?.className
                ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    info.baseActivity?.className
                } else null
            if (baseClassName != null && AdNetworkActivityClassifier.isAdNetworkActivity(baseClassName)) {
                val logger = Timber.Forest
                logger.tag(TAG)
                logger.i("removing ghost ad task: $baseClassName")
                runCatching { task.finishAndRemoveTask() }
            }
        }
    }

    /**
     * Only activities the classifier accepts are added, one entry per created instance.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: android.os.Bundle?) {
        if (AdNetworkActivityClassifier.isAdNetworkActivity(activity.javaClass.name)) {
            liveAdActivities.add(WeakReference(activity))
            val logger = Timber.Forest
            logger.tag(TAG)
            logger.i("tracking ad activity: ${activity.javaClass.name}")
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Skips the scan when nothing is tracked.
        if (liveAdActivities.isEmpty()) return
        // Drop cleared references and the one pointing at the destroyed instance
        liveAdActivities.removeAll { it.get() == null || it.get() === activity }
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: android.os.Bundle) {}

    /**
     * Safe to call repeatedly; only the first call registers.
     */
    fun register(application: Application) {
        if (isRegistered) return
        isRegistered = true
        application.registerActivityLifecycleCallbacks(this)
        val logger = Timber.Forest
        logger.tag(TAG)
        logger.i("registered")
    }
}
