// Stand-in for a media3 renderer's private listener object, which holds its renderer.
package wrappers

class RendererHolder(val renderer: Any?)
