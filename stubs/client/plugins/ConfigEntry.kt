// Stand-in for Ktor's internal io.ktor.client.plugins.api.HookHandler (a hook and its handler, as
// a plugin builder records them); only what client.plugins.PluginContext calls.
package client.plugins

import io.ktor.client.plugins.api.ClientHook

class ConfigEntry(val hook: ClientHook<*>, val handler: Any?)
