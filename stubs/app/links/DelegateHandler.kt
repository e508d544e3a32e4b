// Stand-in for an ads SDK link handler (not served): opens a link the ad asks for.
package app.links

fun interface DelegateHandler {
    fun openUrl(url: String)
}
