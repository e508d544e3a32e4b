// Stand-in for media3 AudioRendererEventListener.EventDispatcher and
// VideoRendererEventListener.EventDispatcher, whose listener is private.
package dispatch

class EventDispatcher(val listener: Any?)
