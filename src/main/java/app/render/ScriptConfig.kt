package app.render

// 脚本配置
data class ScriptConfig(
    val scriptId: String,
    val priority: Int,
    val type: ScriptType?,
    val forMainFrameOnly: Boolean,
    val source: String,
    val messageHandler: String? = null
)
