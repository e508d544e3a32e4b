// Stand-in for a BidMachine protobuf message (not served): a rendering permission and its response
// with the event tasks.
package io.bidmachine.protobuf.rendering

class RenderingTaskPermission(@JvmField val response: Response?) {
    class Response(@JvmField val eventTasksList: List<*>?)
}
