package app.remote.api

import Jn.Q_2
import Mn.f_2
import Mn.y_2
import com.jallania.applockpro.features.settings.data.model.AlertSoundDto
import com.jallania.applockpro.features.themes.data.model.CategoryWrapper
import com.jallania.applockpro.features.themes.data.model.ThemeWrapper

/**
 * Each call is suspending, takes one String argument marked y_2, and returns its body wrapped in
 * Q_2.
 */
interface AppContentApi {
    @f_2
    suspend fun fetchTheme(
        @y_2 paramValue: String,
    ): Q_2<ThemeWrapper>

    @f_2
    suspend fun fetchAlertSounds(
        @y_2 paramValue: String,
    ): Q_2<List<AlertSoundDto>>

    @f_2
    suspend fun fetchCategory(
        @y_2 paramValue: String,
    ): Q_2<CategoryWrapper>
}
