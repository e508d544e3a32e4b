/*
 * Collects hook and handler pairs for a plugin that is being set up against a client and its
 * configuration.
 */
package client.plugins

import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.ClientHook
import io.ktor.util.AttributeKey

class PluginContext<Config : Any> internal constructor(
    key: AttributeKey<ClientPluginScope<Config>>,
    val client: HttpClient,
    val pluginConfig: Config
) {
    
    val store: () -> Unit = {}
    
    val configs = mutableListOf<ConfigEntry>()
    
    /**
     * Only records the pair and does not touch the client; entries keep call order, and duplicates
     * are kept.
     */
    fun <HookHandler> register(plugin: ClientHook<HookHandler>, handler: HookHandler) {
        configs.add(ConfigEntry(plugin, handler))
    }
    
}
