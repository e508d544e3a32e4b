/*
 * Keeps process-wide flags that mark an activity group as not to be dismissed, set by matching an
 * activity's class name. It also keeps a one-shot bypass flag that one caller raises and the next
 * consumer reads and clears. The state lives in a singleton object, so every caller sees the same
 * values.
 */
package tr.com.sytavex.common.applock_common.utils

import android.app.Activity

import tr.com.sytavex.common.utils.SetClassPackage

object PreventDismissHelper {
    /**
     * Nothing in this object resets these flags; they are only ever set to true here.
     */
    var mainPreventDismiss: Boolean = false
    var browserPreventDismiss: Boolean = false
    var cleanerPreventDismiss: Boolean = false
    var evraRiaPreventDismiss: Boolean = false
    var antiVirusPreventDismiss: Boolean = false
    var zalveTroPreventDismiss: Boolean = false

    /** One-shot flag, cleared when consumed. */
    private var secretAnswerBypassPending: Boolean = false

    @Synchronized
    fun requestSecretAnswerBypass() {
        secretAnswerBypassPending = true
    }

    @Synchronized
    fun consumeSecretAnswerBypass(): Boolean {
        // Reading and clearing happen under one lock, so if two consumers run at the same time
        // only one of them gets true.
        val was = secretAnswerBypassPending
        secretAnswerBypassPending = false
        return was
    }

    fun mainPreventDismissSetTrue() {
        mainPreventDismiss = true
    }

    fun preventDismissTrue(activity: Activity) {
        // An exact match on the main activity is checked first. Otherwise the first case-sensitive
        // substring match in this order sets one flag, so "BrowserActivity" with a capital B sets
        // nothing. A class name that matches nothing changes no flag.
        if (activity.componentName.className == SetClassPackage.MAIN_ACTIVITY_PACKAGE) {
            mainPreventDismiss = true
        } else if (activity.componentName.className.contains("browser", false)) {
            browserPreventDismiss = true
        } else if (activity.componentName.className.contains("cleaner", false)) {
            cleanerPreventDismiss = true
        } else if (activity.componentName.className.contains("evraria", false)) {
            evraRiaPreventDismiss = true
        } else if (activity.componentName.className.contains("antivirus", false)) {
            antiVirusPreventDismiss = true
        } else if (activity.componentName.className.contains("zalvetro", false)) {
            zalveTroPreventDismiss = true
        }
    }
}
