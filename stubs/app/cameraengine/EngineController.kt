// Stand-in for CameraView's internal engine (not public in the served jar): the engine with the
// callbacks it reports to; callbacks.view is the CameraView.
package app.cameraengine

class EngineController(@JvmField val callbacks: Callbacks) {
    class Callbacks(@JvmField val view: Any?)
}
