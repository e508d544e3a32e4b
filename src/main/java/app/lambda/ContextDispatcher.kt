/*
 * Produces a context-derived value chosen by the integer kind given at construction: a view, an
 * adapter, a datastore preferences file, the cache directory, cached SDK or location data, or, for
 * any other kind, the device's last known location. Each invoke recomputes the value from the
 * stored context, and no result is kept between calls.
 */
package app.lambda

import android.content.Context
import android.location.Criteria
import android.location.LocationManager
import android.os.Build
import app.privacy.SdkCache
import conversations.ConversationMapper
import flags.LocationCache
import java.io.File

class ContextDispatcher(private val sourceContext: Context, private val kind: Int): () -> Any?{
    override fun invoke(): Any? {
        when (kind) {
            0 -> return ThemeSwitchView(sourceContext).apply { setOnClickListener(ContextProvider(0)) }
            1 -> return AlertInIncorrectAdapter(sourceContext)
            2 -> {
                var context = sourceContext
                // Both datastore paths resolve under the application context's files directory, so
                // the same file results whichever context was passed in.
                return File(
                    context.applicationContext.filesDir,
                    "datastore/${ConversationMapper.storeName}.preferences_pb"
                )
            }

            3 -> {
                var context = sourceContext
                return File(
                    context.applicationContext.filesDir,
                    "datastore/${ConversationMapper.legacyStoreName}.preferences_pb"
                )
            }

            4 -> {
                // checkNotNull throws IllegalStateException if the platform returns no cache
                // directory, and mkdirs recreates it if it was deleted; kinds 4 and 5 return the
                // same directory.
                val cacheDir = checkNotNull(sourceContext.cacheDir) { "cacheDir == null" }
                cacheDir.mkdirs()
                return cacheDir
            }
            5 -> {
                val cacheDir = checkNotNull(sourceContext.cacheDir) { "cacheDir == null" }
                cacheDir.mkdirs()
                return cacheDir
            }
            6 -> return LocationCache.lookup(SdkCache.from(sourceContext))
            7 -> return SdkCache.from(sourceContext)
            else -> {
                // Without coarse location permission, or if the permission check itself throws,
                // null is returned before the location service is touched.
                val granted = try {
                    sourceContext.checkPermission(
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.os.Process.myPid(),
                        android.os.Process.myUid()
                    ) == android.content.pm.PackageManager.PERMISSION_GRANTED
                } catch (e: Throwable) {
                    null
                }
                if (granted != true) return null
                // Any exception from the location manager, such as a SecurityException, yields
                // null instead of propagating.
                return try {
                    val lm = try {
                        sourceContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                    } catch (e: Throwable) {
                        null
                    } ?: return null
                    // API 34 and above use the fused provider; below that, getBestProvider with
                    // empty Criteria also considers disabled providers because enabledOnly is
                    // false.
                    val provider = if (Build.VERSION.SDK_INT >= 34) {
                        LocationManager.FUSED_PROVIDER
                    } else {
                        lm.getBestProvider(Criteria(), false)
                    } ?: return null
                    // Fall back to any other provider when the preferred one has no fix
                    lm.getLastKnownLocation(provider)
                        ?: lm.allProviders.takeIf { it.size > 1 }
                            ?.firstNotNullOfOrNull { p ->
                                if (p == null || p == provider) null else lm.getLastKnownLocation(p)
                            }
                } catch (e: Exception) {
                    null
                }
            }
        }
    }
}
