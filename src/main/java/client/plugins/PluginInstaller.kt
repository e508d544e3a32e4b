/*
 * Installs one handler into a Ktor client at a pipeline stage chosen by the integer mode. Each
 * branch casts the untyped instance to the function shape that its stage expects, so the caller
 * must pass a handler that matches the mode. The companion provides one shared installer for each
 * of modes 0 to 3.
 */
package client.plugins

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.plugins.pluginOrNull
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.statement.HttpResponsePipeline

class PluginInstaller(val mode : Int) : ClientHook<Any> {
    
    @Suppress("UNCHECKED_CAST")
    override fun install(client: HttpClient, instance: Any) {
        when (mode) {
            0 -> {
                val handler = instance as suspend (Any, Any, Any) -> Unit
                // Mode 0 runs at the request pipeline's State phase and passes the pipeline
                // context, the request builder and the current subject.
                client.requestPipeline.intercept(HttpRequestPipeline.State) {
                    handler(this, context, subject)
                }
            }
            2 -> {
                val handler = instance as suspend (HttpRequestBuilder) -> Unit
                // Mode 2 runs at the earlier Before phase and sees only the request builder.
                client.requestPipeline.intercept(HttpRequestPipeline.Before) {
                    handler(context)
                }
            }
            1 -> {
                val handler = instance as suspend (SenderScope, HttpRequestBuilder) -> HttpClientCall
                val plugin = HttpSend.Plugin
                // Mode 1 needs HttpSend to be installed already; otherwise this throws
                // IllegalStateException.
                val _configurable =
                    client.pluginOrNull(plugin) ?: throw IllegalStateException(
                        "Plugin $plugin is not installed. Consider using `install(${HttpSend.key})` in client config first."
                    )
                // The handler's returned call becomes the result of the send step. The sender is
                // wrapped together with the client's coroutine context.
                _configurable.intercept { request ->
                    handler(SenderScope(this, client.coroutineContext), request)
                }
            }
            else -> {
                // Every other mode, including 3, runs at the response Transform phase with the
                // context, the HttpResponse, the subject's body and its expected type.
                val handler = instance as suspend (Any, Any, Any, Any) -> Any?
                client.responsePipeline.intercept(HttpResponsePipeline.Transform) {
                    handler(this, context.response, subject.response, subject.expectedType)
                }
            }
        }
    }
    
    companion object {
        
        /**
         * By mode, sendInterceptor (3) hooks response Transform and responseInterceptor (2) hooks
         * request Before.
         */
        val configurablePlugin = PluginInstaller(1)
        val requestInterceptor = PluginInstaller(0)
        val sendInterceptor = PluginInstaller(3)
        val responseInterceptor = PluginInstaller(2)
        
    }
}
