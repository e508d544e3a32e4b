// Stand-in for an ads SDK callback (not served): told when the ad is clicked.
package callbacks

interface AdCallback {
    fun onAdClicked()
}
