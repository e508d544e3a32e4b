package tr.com.sytavex.common.data.repository

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager

/**
 * The user's identity: a random id made on first use and kept in SettingsDataManager (USER_ID),
 * and the advertising id kept as GAID.
 */
@Singleton
class UserRepository @Inject constructor(
    private val settingsDataManager: SettingsDataManager,
) {
    // Named apart on the JVM so getUserId() below can be called from Kotlin too.
    val userId: String
        @JvmName("userIdValue") get() {
            val stored = settingsDataManager.userId
            if (stored.isNotEmpty()) return stored
            val created = UUID.randomUUID().toString()
            settingsDataManager.userId = created
            return created
        }

    fun getUserId(): String = userId

    /**
     * Reads the advertising id off the main thread and stores it; an unavailable id leaves the
     * stored one as it was.
     */
    suspend fun getAdvertisingIdAsync() {
        withContext(Dispatchers.IO) {
            try {
                val info = AdvertisingIdClient.getAdvertisingIdInfo(settingsDataManager.context)
                info.id?.let { settingsDataManager.gaid = it }
            } catch (e: Exception) {
            }
        }
    }
}
