// Stand-in for an internal interface of an ads SDK (not served): told when work has finished.
package events

interface CompletionListener {
    fun onFinished()
}
