// Stand-in for an internal interface of the Smaato ads SDK (not served): hands the display to a
// display-info holder.
package consumer

interface DisplayConsumer {
    fun setDisplayInfo(p0: com.smaato.sdk.ng.utils.browser.a_2)
}
