// Stand-in for the private re-check of media3's RequirementsWatcher (checkRequirements), which its
// device-status broadcast receiver calls; R8 merged that receiver into MultiReceiver case 7.
// The program never builds one.
package monitor

interface StateMonitor {
    fun refresh()
}
