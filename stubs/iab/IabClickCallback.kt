// Stand-in for an ads SDK click callback (not served): told how an ad click was handled.
package iab

interface IabClickCallback {
    fun clickHandled()

    fun clickHandleCanceled()

    fun clickHandleError()
}
