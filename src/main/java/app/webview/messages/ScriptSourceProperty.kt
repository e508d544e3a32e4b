/*
 * Holds a property reference for reading source from any ScriptConfig.
 */
package app.webview.messages

import app.render.ScriptConfig

/**
 * Reference to [ScriptConfig.source].
 */
object ScriptSourceProperty {
    val SOURCE = ScriptConfig::source
}
