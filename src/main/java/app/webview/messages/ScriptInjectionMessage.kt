package app.webview.messages

import app.render.ScriptConfig

/**
 * Log messages related to script injection into the WebView.
 * A [kind] of 0 reports an unsupported feature, any other value a completed injection.
 */
class ScriptInjectionMessage(
    private val script: ScriptConfig,
    private val kind: Int
) : () -> String {
    /**
     * Only 0 means unsupported; any other value, negative included, reports a completed injection.
     */
    override fun invoke(): String = when (kind) {
        0 -> {
            "DOCUMENT_START_SCRIPT not supported, skipping: ${script.scriptId}"
        }
        else -> {
            "injected document-start script: ${script.scriptId}"
        }
    }
}
