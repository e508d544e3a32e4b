/*
 * Maps each AdSlot to the placement and type strings sent in AdClickBlocked events. Both banner
 * slots share the type "Banner" but keep distinct placements.
 */
package tr.com.sytavex.common.ads.common

import tr.com.sytavex.common.ads.common.LockScreenAdClickGuard.AdSlot

internal fun AdSlot.toPlacement(): String =
    when (this) {
        AdSlot.MREC -> "MREC"
        AdSlot.BANNER_BOTTOM -> "Banner_Bottom"
        AdSlot.BANNER_TOP_MIDDLE -> "Banner_Top/Middle"
    }

internal fun AdSlot.toType(): String =
    when (this) {
        AdSlot.MREC -> "MREC"
        AdSlot.BANNER_BOTTOM,
        AdSlot.BANNER_TOP_MIDDLE,
        -> "Banner"
    }
