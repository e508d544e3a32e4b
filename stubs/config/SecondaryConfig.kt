// Stand-in for the secondary configuration object of the same unserved SDK as DefaultConfig
// (app.startup.StartupInitializer loads it and discards what it reads). Only the members
// StartupInitializer reads.
package config

class SecondaryConfig private constructor(val name: String) {
    companion object {
        @JvmStatic
        val instance = SecondaryConfig("secondary")
    }
}
