// Stand-in for io.bidmachine.b0_2, an R8-merged class of the BidMachine ad SDK (not served) that the
// program also uses as a one-slot holder: SliderLayoutManager's scroll listener keeps the
// NotificationAppFragment that created it in b. Only that use is here.
package io.bidmachine

class b0_2(@JvmField val b: Any?)
