/*
 * Resolves the Google advertising ID as an AdIdResult, serving the AdIdCache value for up to one
 * hour. On a stale or empty cache it checks the AD_ID permission and queries AdvertisingIdClient.
 * Only a non-blank ID is cached. Opt-out, a denied permission, a blank ID or any thrown exception
 * each return a non-Success result and leave the cache as it was.
 */
package app.eventtracker

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * One hour: 60 * 60 * 1000 = 3,600,000 ms.
 */
private const val CACHE_TTL_MS = 60 * 60 * 1000L

suspend fun fetchAdvertisingId(context: Context): AdIdResult {
    val now = System.currentTimeMillis()
    val cached = AdIdCache.gaid
    if (cached != null && (now - AdIdCache.timestamp) < CACHE_TTL_MS) {
        return Success(cached)
    }

    return try {
        val permissionStatus = ContextCompat.checkSelfPermission(
            context, "com.google.android.gms.permission.AD_ID"
        )
        if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
            return AdIdUnavailable.PermissionDenied
        }

        val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
        if (adInfo.isLimitAdTrackingEnabled) {
            AdIdUnavailable.UserOptOut
        } else {
            val gaid = adInfo.id
            if (!gaid.isNullOrBlank()) {
                AdIdCache.gaid = gaid
                // Uses the time taken before the lookup, so the hour counts from the start of this
                // call.
                AdIdCache.timestamp = now
                Success(gaid)
            } else {
                AdIdUnavailable.EmptyId
            }
        }
    } catch (e: Exception) {
        AdIdError(e)
    }
}
