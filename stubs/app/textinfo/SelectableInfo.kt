// Stand-in for Compose foundation's internal text-selection info (internal in the served jar):
// the selection's start and end offsets.
package app.textinfo

class SelectableInfo(@JvmField val startOffset: Int, @JvmField val endOffset: Int) {
    override fun toString(): String = "SelectableInfo(startOffset=$startOffset, endOffset=$endOffset)"
}
