// Stand-in for an ads SDK callback (not served): told whether a video was cached.
package app.videoload

import android.net.Uri
import app.mediacache.CacheTask

interface VideoLoadListener {
    fun onVideoLoaded(task: CacheTask, uri: Uri?)

    fun onVideoLoadFailed(task: CacheTask)
}
