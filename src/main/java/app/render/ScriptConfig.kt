package app.render

// 脚本配置
data class ScriptConfig(
    val scriptId: String,
    val priority: Int,
    val type: Message2?,
    val forMainFrameOnly: Boolean,
    val source: String,
    val messageHandler: String? = null
)
