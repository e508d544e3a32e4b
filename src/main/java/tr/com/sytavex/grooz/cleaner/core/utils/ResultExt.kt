/*
 * Navigation helpers that build explicit intents for the cleaner screen, the shared compress
 * screen or the result screen. The cleaner and compress screens are addressed by class name
 * strings, so they are resolved only at runtime, while the result screen is addressed by its
 * class. startCleanerActWithExtra sends the two compress modules to the compress screen with a
 * video flag and hands every other module to the cleaner screen as an extra. Failures in the two
 * cleaner launchers are logged under the ResultActivity tag and not rethrown.
 */
package tr.com.sytavex.grooz.cleaner.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import timber.log.Timber
import compressor.VideoQuality
import tr.com.sytavex.common.utils.SetClassPackage
import tr.com.sytavex.grooz.cleaner.features.result.presentation.activity.CleanerResultActivity
import tr.com.sytavex.grooz.cleaner.features.result.presentation.model.ResultModule
import tr.com.sytavex.grooz.cleaner.features.result.presentation.model.ResultModuleEnum

fun Activity.backFromCompressActToCleanerActivity() {
    val intent = Intent().apply {
        setClassName(this@backFromCompressActToCleanerActivity, SetClassPackage.CLEANER_ACTIVITY_PACKAGE)
    }
    startActivity(intent)
    finish()
}

fun Context.startCleanerAct() {
    try {
        val intent = Intent().apply {
            setClassName(this@startCleanerAct, SetClassPackage.CLEANER_ACTIVITY_PACKAGE)
            // CLEAR_TOP replaces any flags already set; if the cleaner screen is already in the
            // task, the activities above it are closed instead of a new copy being stacked.
            flags=Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
    } catch (e: Exception) {
        Timber.tag("ResultActivity").d(e)
    }
}

fun Context.startCleanerActWithExtra(name: ResultModule) {
    try {
        when (name) {
            ResultModule.IMAGE_COMPRESS -> startCompressGenericAct(false)
            ResultModule.VIDEO_COMPRESS -> startCompressGenericAct(true)
            else -> {
                val intent = Intent().apply {
                    setClassName(this@startCleanerActWithExtra, SetClassPackage.CLEANER_ACTIVITY_PACKAGE)
                    putExtra("resultModuleName", name)
                }
                startActivity(intent)
            }
        }
    } catch (e: Exception) {
        Timber.tag("ResultActivity").d(e)
    }
}

fun Context.startCompressGenericAct(isVideoCompress: Boolean) {
    val intent = Intent().apply {
        setClassName(
            this@startCompressGenericAct,
            "tr.com.sytavex.grooz.cleaner.features.compress.presentation.activity.CompressGenericActivity"
        )
        putExtra("isVideoCompress", isVideoCompress)
    }
    startActivity(intent)
}

fun Context.startResultAct(
    activity: Activity,
    fromModule: ResultModuleEnum,
    size: String,
    listSize: Int,
    totalSize: String? = null,
    totalCount: Int? = null,
    videoQuality: VideoQuality? = null,
    quality: Int? = null,
    totalSizeNotHuman: Long? = null,
    totalOriginalVideoSize: Long? = null
) {
    Intent(activity, CleanerResultActivity::class.java).apply {
        // A random module other than the one the user came from
        val toModule =
            ResultModule.entries.filter { it.name != fromModule.name }.toMutableList().apply { shuffle() }.first()
        putExtra("toModule", toModule)
        putExtra("fromModule", fromModule)
        putExtra("size", size)
        putExtra("listSize", listSize)
        putExtra("totalSize", totalSize)
        putExtra("totalCount", totalCount)
        putExtra("totalCount", totalCount)
        putExtra("totalSizeNotHuman", totalSizeNotHuman)
        putExtra("totalOriginalVideoSize", totalOriginalVideoSize)
        // Video quality travels as its enum name, and a quality of 0 is treated as unset and not
        // sent.
        videoQuality?.let { putExtra("selectedVideoQuality", it.name) }
        quality?.let {
            if(it!=0){putExtra("selectedQuality", it)}
        }
    }.also {
        startActivity(it)
        activity.finish()
    }
}
