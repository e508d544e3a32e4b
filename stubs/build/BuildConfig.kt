// Stand-in for the build constants of the same unserved SDK as config.DefaultConfig
// (app.startup.StartupInitializer reads level and discards it). Only the member it reads.
package build

object BuildConfig {
    const val level: Int = 0
}
