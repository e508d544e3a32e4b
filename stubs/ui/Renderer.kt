// Stand-in for the support-chat SDK's renderer contract (the SDK is not served): a view that
// redraws itself from its rendering, updated by a function of the old one.
package ui

interface Renderer<T> {
    fun render(renderingUpdate: (T) -> T)
}
