// Stand-in for two default-configuration holders of an SDK that is not served;
// app.media.SubtitleExtractorFactory only reads their DEFAULT values.
package config

class ConfigFlags private constructor() {
    companion object {
        @JvmField
        val DEFAULT = ConfigFlags()
    }
}

class ConfigRegistry private constructor() {
    companion object {
        @JvmField
        val DEFAULT = ConfigRegistry()
    }
}
