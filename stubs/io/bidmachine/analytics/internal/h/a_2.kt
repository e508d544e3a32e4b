// Stand-in for an internal type of the ad SDK's analytics (not served): the dispatcher's kind 12
// only tests whether a value is one of these.
package io.bidmachine.analytics.internal.h

open class a_2
