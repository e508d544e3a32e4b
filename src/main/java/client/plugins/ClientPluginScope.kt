/*
 * Carries a plugin's key, configuration and setup block. When closed, it runs whatever cleanup has
 * been assigned to disposables.
 */
package client.plugins

import io.ktor.util.AttributeKey
import java.io.Closeable

class ClientPluginScope<Config : Any>(
    val key: AttributeKey<ClientPluginScope<Config>>,
    val config: Config,
    val parentContext: PluginContext<Config>.() -> Unit
) : Closeable {
    
    var disposables: () -> Unit = {}
    
    override fun close() {
        disposables.invoke()
    }
    
}
