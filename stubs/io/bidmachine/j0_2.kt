// Stand-in for an internal class of the BidMachine ads SDK (not served): told when an MRAID view
// is ready.
package io.bidmachine

import ad.mraid.MraidAdView

open class j0_2 {
    open fun g0(view: MraidAdView) {
    }
}
