// Stand-in for media3 AudioRendererEventListener.EventDispatcher, whose listener is private.
package dispatch

class EventDispatcher(val listener: Any?)
