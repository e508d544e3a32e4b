/*
 * Picks a configuration object by an integer type, 0 for the default one and any other value for
 * the secondary one, and on initialize reads its name and the build level without keeping either.
 */
package app.startup

import android.content.Context
import app.messaging.screen.ScreenInitializer
import build.BuildConfig
import config.DefaultConfig
import config.SecondaryConfig

internal class StartupInitializer(
    private val configType: Int
) : ScreenInitializer {

    override fun initialize(context: Context) {
        when (configType) {
            0 -> {
                DefaultConfig.instance.name
                BuildConfig.level
            }

            else -> {
                SecondaryConfig.instance.name
                BuildConfig.level
            }
        }
    }

    internal companion object {

        /**
         * Shared instances for type 0 and type 1.
         */
        val DEFAULT_INSTANCE = StartupInitializer(0)

        val SECONDARY_INSTANCE = StartupInitializer(1)
    }
}
