// Stand-in for the support-chat SDK's conversation kit internals (the SDK is not served), with only
// the members app.conversation.ConversationController calls. The current and legacy settings formats; kind picks the original
// parser. The legacy defaults never expire.
package app.settingsparse

import app.settings.SettingsData
import app.time.TimeSource
import org.json.JSONObject

interface SettingsParser {
    fun parse(timeSource: TimeSource, json: JSONObject): SettingsData
}

class CurrentSettingsParser(val kind: Int) : SettingsParser {
    override fun parse(timeSource: TimeSource, json: JSONObject): SettingsData =
        SettingsData(json.optLong("expires_at", Long.MAX_VALUE))
}

class LegacySettingsParser(val kind: Int) : SettingsParser {
    override fun parse(timeSource: TimeSource, json: JSONObject): SettingsData =
        SettingsData(json.optLong("expires_at", Long.MAX_VALUE))

    companion object {
        @JvmStatic
        fun defaultSettings(timeSource: TimeSource): SettingsData = SettingsData(Long.MAX_VALUE)
    }
}
