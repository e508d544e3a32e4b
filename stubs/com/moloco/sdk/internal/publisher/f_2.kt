// Stand-in for an internal class of the Moloco ads SDK (not served): a rewarded ad's state; c is
// its ad unit id.
package com.moloco.sdk.internal.publisher

class f_2(@JvmField val c: String)
