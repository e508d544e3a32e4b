package app.data

import app.config.AppConfig
import com.jallania.applockpro.features.settings.data.model.AlertSound
import com.jallania.applockpro.features.settings.data.model.AlertSoundDto
import com.jallania.applockpro.features.settings.data.model.toAlertSound
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * The alert sounds for AlertInIncorrectViewModel: alertsound.json is fetched from the sound server
 * through the wrapped ApiServiceHolder, and each entry is mapped to an AlertSound. An unsuccessful
 * response emits nothing.
 */
class AlertSoundDataSource(
    private val api: ObjectWrapper,
    private val kind: Int,
) {
    fun getSoundFlow(): Flow<List<AlertSound>> = flow {
        @Suppress("UNCHECKED_CAST")
        val response = api.fetchAlertSounds(AppConfig.soundBaseUrl) as Response<List<AlertSoundDto>>
        val body = response.body()
        if (response.isSuccessful && body != null) {
            emit(body.map { it.toAlertSound() })
        }
    }
}
