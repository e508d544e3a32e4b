// Stand-ins for ExoPlayer's DASH segment index and ranged URI (the DASH module is not served): the
// calls a single-segment index answers.
package app.segments

class SegmentUri(@JvmField val referenceUri: String?, @JvmField val start: Long, @JvmField val length: Long)

interface SegmentIndex {
    fun getTimeUs(segmentNum: Long): Long

    fun durationUs(segmentNum: Long, periodDurationUs: Long): Long

    fun segmentUrl(segmentNum: Long): SegmentUri

    fun segmentNum(timeUs: Long, periodDurationUs: Long): Long

    fun firstSegmentNum(): Long

    fun firstAvailableSegmentNum(periodDurationUs: Long, nowUnixTimeUs: Long): Long

    fun segmentCount(periodDurationUs: Long): Long

    fun availableSegmentCount(periodDurationUs: Long, nowUnixTimeUs: Long): Long

    fun nextSegmentAvailableTimeUs(periodDurationUs: Long, nowUnixTimeUs: Long): Long

    fun isExplicit(): Boolean
}
