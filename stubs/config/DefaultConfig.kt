// Stand-in for the default configuration object of an SDK that is not in the tree and not served
// (app.startup.StartupInitializer loads it at start and discards what it reads). Only the
// members StartupInitializer reads.
package config

class DefaultConfig private constructor(val name: String) {
    companion object {
        @JvmStatic
        val instance = DefaultConfig("default")
    }
}
