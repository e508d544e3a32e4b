/*
 * Packs many unrelated small data holders into one class, where the kind set by each constructor
 * decides what the shared data, size and extra slots hold and which methods fit the instance. Its
 * uses include scanning transport-stream packets for a timestamp near a seek target, indexing
 * lazy-list item intervals and mapping keys to positions, building flat key/value arrays and
 * packed bounding-box records, moving a cursor over a SparseArray, rendering a descriptor path,
 * and parsing gradient or selector color XML into a Shader or ColorStateList. Methods cast data
 * and extra to the types their constructor stored, so a method called on a record built by a
 * different constructor fails with a ClassCastException.
 */
package app.render

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.net.Uri
import android.util.AttributeSet
import android.util.SparseArray
import android.util.Xml
import androidx.lifecycle.i0_2
import callbacks.BoundsCallback
import checks.Failures
import collect.DuplicateKey
import collect.EntryChecks
import collect.ImmutableMap
import collect.Preconditions
import collection.ObjectIntTable
import collection.ObjectIntTables
import common.ColorStops
import common.TransportPackets
import concurrency.ScopeHandle
import creators.InstanceFactory
import extractor.PeekableInput
import extractor.TimestampSearchOutcome
import extractor.TimestampSearcher
import factories.IntKeyedFactory
import flow.FlowUtils
import flow.ReadOnlyStateFlow
import flow.SharingStrategy
import flow.StateValue
import graph.GraphNode
import holders.ValueHolder
import intervals.Interval
import intervals.IntervalContent
import intervals.IntervalSearch
import jsonpath.PathMarkers
import kotlinx.serialization.descriptors.SerialDescriptor
import media.ByteScanner
import media.Bytes
import media.PtsAdjuster
import models.ModelSource
import net.HttpProtocol
import nodes.NodeHandle
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import pools.PoolFactory
import ranges.IndexRange
import records.ValueRecord
import res.ColorStateLists
import res.XmlAttrs
import segments.SegmentSet
import serial.StructureKinds
import spans.SpanSet
import strings.StringBuilders
import styleable.GradientStyleables
import text.CharMatchers
import text.SingleCharMatcher
import text.SplitIterator
import tracks.TrackSet
import tree.TreeNode
import vector.ItemVector
import java.io.IOException
import java.net.URL
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import kotlinx.coroutines.flow.MutableStateFlow

class TaggedRecord : TimestampSearcher,
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.j_2 {
    /**
     * Set once per constructor and read here only by toString and valueForKey; the other methods
     * rely on the caller to pick one that matches how data, size and extra were filled.
     */
    val kind: Int
    var data: Any? = null
    /**
     * Its meaning depends on the layout: a running item count in the interval layout, the entry
     * count in the pair array, a count of used longs in the bounding records, a SparseArray cursor
     * starting at -1 in kinds 11, 16 and 17, the first covered index in kind 5, and the status
     * number printed by toString for kind 15.
     */
    var size: Int = 0
    var extra: Any? = null

    constructor(kind: Int, tag: Char) {
        this.kind = kind
    }

    constructor(size: Int, name: String?, kind: Int, extra: Any?) {
        this.kind = kind
        this.extra = extra
        this.size = size
        this.data = name
    }

    /**
     * Keeps the created state holder in data, and in extra a StateFlow built with stateIn on the
     * given scope from the holder's state value; the initial value given to stateIn depends on
     * whether size is zero, and a() later reads the holder back from data.
     */
    constructor(size: Int, scope: ScopeHandle) {
        this.kind = 18
        this.size = size
        val state = i0_2(size, scope)
        this.data = state
        this.extra = FlowUtils.stateIn(
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.l(
                state.e as StateValue,
                0
            ),
            scope,
            SharingStrategy.whileSubscribed(3, 0L),
            if (size == 0) com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.c_2.a
            else com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.d_2(size)
        )
    }

    constructor(name: String?, size: Int, key: KeyMaterial?) {
        this.kind = 0
        io.bidmachine.protobuf.a_2.r(1, "algorithm")
        this.data = name
        this.size = size
        this.extra = key
    }

    constructor(size: Int, node: TreeNode?) {
        this.kind = 6
        this.size = size
        this.data = node
        this.extra = ArrayList<Any?>()
    }

    constructor(url: URL?, size: Int, headers: Map<*, *>?) {
        this.kind = 10
        this.data = url
        this.size = size
        this.extra = headers
    }

    /**
     * Maps keys of the items inside range, clamped to the last index of intervalContent's
     * intervals, to their positions: size becomes the first covered index, extra gets one slot per
     * covered item, and data receives the key table that indexOfKey queries, while getKey reads
     * extra relative to size.
     */
    constructor(range: IndexRange, intervalContent: androidx.compose.foundation.lazy.layout.b_2) {
        this.kind = 5
        val intervals: TaggedRecord = intervalContent.c()
        val first = range.first
        if (first < 0) {
            Failures.rangeFailed("negative nearestRange.first")
        }
        val lastIndex = intervals.size - 1
        // Example: with 8 items and range 5..20, last is clamped to 7, giving count 3 and extra
        // slots for indexes 5, 6 and 7; a range that starts past the last item leaves an empty
        // table, an empty array and size 0.
        val last = Math.min(range.last, lastIndex)
        if (last < first) {
            this.data = ObjectIntTables.EMPTY
            this.extra = arrayOfNulls<Any>(0)
            this.size = 0
        } else {
            val count = last - first + 1
            this.extra = arrayOfNulls<Any>(count)
            this.size = first
            val table = ObjectIntTable(count)
            val visitor = androidx.compose.foundation.lazy.layout.e_2(first, last, table, this)
            if (first < 0 || first >= intervals.size) {
                Failures.indexFailed(StringBuilders.of(first, "Index ", ", size ").append(intervals.size).toString())
            }
            if (last < 0 || last >= intervals.size) {
                Failures.indexFailed(StringBuilders.of(last, "Index ", ", size ").append(intervals.size).toString())
            }
            if (last < first) {
                Failures.argumentFailed("toIndex (" + last + ") should be not smaller than fromIndex (" + first + ")")
            }
            val vector = intervals.data as ItemVector
            // Starting from the position binarySearch returns for first, the loop visits
            // consecutive intervals and advances start by each interval's size until it passes
            // last. Example: intervals starting at 0 (size 4) and 4 (size 6), with first 2 and
            // last 7, are both visited, since start goes 0, 4, then 10.
            var position = IntervalSearch.binarySearch(first, vector)
            var start = (vector.content[position] as Interval).startIndex
            while (start <= last) {
                val interval = vector.content[position] as Interval
                visitor.invoke(interval)
                start += interval.size
                position++
            }
            this.data = table
        }
    }

    /**
     * Kinds 11, 16 and 17 start with an empty SparseArray in data and size -1, which valueForKey
     * treats as a cursor not yet placed and resets to 0 on first use.
     */
    constructor(source: TrackSet?) {
        this.kind = 11
        this.data = SparseArray<Any?>()
        this.extra = source
        this.size = -1
    }

    constructor(source: SegmentSet?) {
        this.kind = 16
        this.data = SparseArray<Any?>()
        this.extra = source
        this.size = -1
    }

    constructor(source: SpanSet?) {
        this.kind = 17
        this.data = SparseArray<Any?>()
        this.extra = source
        this.size = -1
    }

    constructor(style: Shader?, colorList: ColorStateList?, textColor: Int) {
        this.kind = 7
        this.data = style
        this.extra = colorList
        this.size = textColor
    }

    /**
     * Timestamp search state: size is passed to TransportPackets.readPcr for every packet, data
     * converts raw PCR values, and extra is the scanner reused for every search window.
     */
    constructor(size: Int, adjuster: PtsAdjuster?) {
        this.kind = 1
        this.size = size
        this.data = adjuster
        this.extra = ByteScanner()
    }

    /**
     * Kind 20 sets size 1 and no payload; any other kind gets an interval vector with 16 initial
     * slots and size 0, the layout that appendMetadataTiles and getItem work on.
     */
    constructor(flag: Byte, kind: Int) {
        this.kind = kind
        when (kind) {
            20 -> {
                this.data = null
                this.extra = null
                this.size = 1
            }

            else -> {
                this.data = ItemVector(arrayOfNulls<Interval>(16))
            }
        }
    }

    constructor(graph: GraphNode?) {
        this.kind = 13
        val holder = ValueHolder()
        holder.value = IntKeyedFactory(15)
        this.extra = holder
        this.data = graph
        this.size = 1
    }

    constructor(data: io.bidmachine.b0_2?) {
        this.kind = 22
        this.extra = data
        this.data = CharMatchers.NONE
        this.size = Int.MAX_VALUE
    }

    constructor(
        status: Int,
        message: String?,
        dataList: Int,
        startTime: ArrayList<*>?,
        isActive: ByteArray?
    ) {
        this.kind = 2
        this.size = dataList
        // data is an unmodifiable view of startTime, so later changes to that list stay visible
        // through it; a null list becomes an empty list.
        this.data = if (startTime == null) Collections.emptyList<Any?>()
        else Collections.unmodifiableList(startTime)
        this.extra = isActive
    }

    constructor(value: Uri?, type: Int) {
        this.kind = 20
        this.data = value
        this.extra = null
        this.size = type
    }

    constructor(style: Exception?) {
        this.kind = 20
        this.data = null
        this.extra = style
        this.size = 1
    }

    constructor(data: NodeHandle?) {
        this.kind = 12
        this.data = data
    }

    /**
     * Two array slots per entry, key then value, so style 4 reserves room for 4 pairs before put
     * has to grow the array.
     */
    constructor(style: Int) {
        this.kind = 23
        this.data = arrayOfNulls<Any>(style * 2)
        this.size = 0
    }

    constructor(source: ModelSource?) {
        this.kind = 3
        this.extra = PoolFactory.threadSafe(150, InstanceFactory(this, 9))
        this.data = source
    }

    /**
     * Takes the scope from the state holder in data, builds a StateValue for size with it, and
     * stores it only while the holder's MutableStateFlow is still null, so once a value is stored,
     * later calls leave it unchanged.
     */
    override fun a() {
        val state = this.data as i0_2
        val scope = state.c as ScopeHandle
        val value: StateValue = com.bumptech.glide.d_2.i(this.size, scope, null)
        val flow = state.d as MutableStateFlow<*>
        flow.compareAndSet(null, value)
    }

    /**
     * Reads ahead from the current input position, walks whole 188-byte packets and compares each
     * adjusted PCR with targetTimestamp. It returns the first PCR packet within 100000 of the
     * target, or the previous PCR packet when the target falls between two PCRs, or a result
     * carrying the last PCR time when the window holds only earlier ones.
     */
    override fun searchForTimestamp(input: PeekableInput, targetTimestamp: Long): TimestampSearchOutcome {
        val inputPosition = input.position
        // The window is at most 112800 bytes and never reaches past the input's length; for
        // example, 50000 bytes left gives a 50000-byte window.
        val bytesToSearch = Math.min(112800L, input.length - inputPosition).toInt()
        val buffer = this.extra as ByteScanner
        buffer.reset(bytesToSearch)
        input.peekFully(buffer.data, 0, bytesToSearch, false)
        val limit = buffer.limit
        var lastPacketEnd = -1L
        var lastPcrPosition = -1L
        var lastPcrTimeUs = TIME_UNSET
        // Each round first skips ahead to the next sync byte, so stray bytes between packets are
        // passed over; a packet is processed only if all of its 188 bytes fit before limit.
        while (buffer.bytesLeft() >= 188) {
            val bytes = buffer.data
            // 0x47 (71) 是 TS 包的同步字节
            var start = buffer.position
            while (start < limit && bytes[start] != 71.toByte()) {
                start++
            }
            val end = start + 188
            if (end > limit) {
                break
            }
            val pcr = TransportPackets.readPcr(buffer, start, this.size)
            if (pcr != TIME_UNSET) {
                val pcrTimeUs = (this.data as PtsAdjuster).adjust(pcr)
                // A PCR past the target ends the search: with no earlier PCR in this window, the
                // result has type -1 with this PCR's time and the window start; otherwise it has
                // type 0 at the previous PCR's offset.
                if (pcrTimeUs > targetTimestamp) {
                    return if (lastPcrTimeUs == TIME_UNSET) TimestampSearchOutcome(-1, pcrTimeUs, inputPosition)
                    else TimestampSearchOutcome(0, TIME_UNSET, inputPosition + lastPcrPosition)
                }
                // Example: target 5000000 and pcrTimeUs 4950000 give 5050000, which exceeds the
                // target, so this packet's offset is returned; pcrTimeUs 4800000 is only
                // remembered, and a next PCR of 5020000 then returns the 4800000 packet.
                if (100000L + pcrTimeUs > targetTimestamp) {
                    return TimestampSearchOutcome(0, TIME_UNSET, inputPosition + start)
                }
                lastPcrPosition = start.toLong()
                lastPcrTimeUs = pcrTimeUs
            }
            buffer.setPosition(end)
            lastPacketEnd = end.toLong()
        }
        // When the window runs out with only earlier PCRs, the result has type -2, the last PCR
        // time, and the offset just past the last whole packet; with no PCR at all, it is NONE.
        return if (lastPcrTimeUs != TIME_UNSET) TimestampSearchOutcome(-2, lastPcrTimeUs, inputPosition + lastPacketEnd)
        else TimestampSearchOutcome.NONE
    }

    /**
     * Drops the bytes read ahead by resetting the scanner to an empty array; the next
     * searchForTimestamp resets it again to its own window size.
     */
    override fun onSeekFinished() {
        val empty = Bytes.EMPTY
        val buffer = this.extra as ByteScanner
        buffer.reset(empty, empty.size)
    }

    /**
     * New intervals start at the running total in size, so they stay contiguous and ascending for
     * the binary search in getItem. Example: size 5 and minCloudConfig 3 append an interval
     * starting at 5 with size 3 and raise size to 8; 0 adds nothing, and a negative value fails.
     */
    fun appendMetadataTiles(minCloudConfig: Int, content: IntervalContent?) {
        if (minCloudConfig < 0) {
            Failures.argumentFailed("size should be >=0")
        }
        if (minCloudConfig == 0) return

        val t = Interval(this.size, minCloudConfig, content)
        this.size += minCloudConfig
        (this.data as ItemVector).add(t)
    }

    fun buildRecord(): ValueRecord {
        if (!"".isEmpty()) {
            val msg = "Missing required properties:".plus("")
            throw IllegalStateException(msg)
        }
        // The record is built from size, the name in data and the Long in extra; a null extra
        // fails at the cast to Long.
        val name = this.data as String?
        val longValue = this.extra as Long
        return ValueRecord(this.size, longValue, name)
    }

    fun buildMap(): ImmutableMap {
        // A DuplicateKey already stored in extra aborts the build with its exception before any
        // map is made.
        val duplicate = this.extra as DuplicateKey?
        if (duplicate != null) {
            throw duplicate.exception()
        }
        val map = ImmutableMap.create(this.size, this.data as Array<Any?>, this)
        // extra is read again after ImmutableMap.create, which is passed this record, so a
        // DuplicateKey present after the call is thrown instead of the map being returned.
        val duplicateAfter = this.extra as DuplicateKey?
        if (duplicateAfter != null) {
            throw duplicateAfter.exception()
        }
        return map
    }

    /**
     * Returns the interval covering index and remembers the last hit in extra, so repeated lookups
     * inside the same interval skip the binary search; a miss searches the vector and replaces the
     * cached interval. Example: an interval starting at 4 with size 6 covers indexes 4 through 9.
     */
    fun getItem(index: Int): Interval {
        if (index < 0 || index >= this.size) {
            Failures.indexFailed(StringBuilders.of(index, "Index ", ", size ").append(this.size).toString())
        }
        var interval = this.extra as Interval?
        if (interval != null) {
            val start = interval.startIndex
            if (index < interval.size + start && start <= index) {
                return interval
            }
        }
        val vector = this.data as ItemVector
        val position = IntervalSearch.binarySearch(index, vector)
        interval = vector.content[position] as Interval
        this.extra = interval
        return interval
    }

    /**
     * size acts as a cursor that moves back while key is below the current entry's key and forward
     * while the next entry's key is at most key, so the result is the value for the greatest key
     * not above key, or the first entry when key is below all keys. Example: keys 0, 10 and 20
     * with key 15 stop the cursor at index 1 and return the value for 10. Nearby repeated queries
     * move only a few steps, and at least one entry must be present.
     */
    fun valueForKey(key: Int): Any? {
        when (this.kind) {
            11, 16 -> {
                if (this.size == -1) this.size = 0
                val mCurKey = this.data as SparseArray<*>
                while (this.size > 0 && key < mCurKey.keyAt(this.size)) this.size--
                while (this.size < mCurKey.size() - 1 && key >= mCurKey.keyAt(this.size + 1)) this.size++

                return mCurKey.valueAt(this.size)
            }

            else -> {
                if (this.size == -1) this.size = 0
                val entries = this.data as SparseArray<*>
                while (this.size > 0 && key < entries.keyAt(this.size)) this.size--

                while (this.size < entries.size() - 1 && key >= entries.keyAt(this.size + 1)) this.size++

                return entries.valueAt(this.size)
            }
        }
    }

    /**
     * Looks up selectedId in the table built by the range constructor and returns its stored
     * position, or -1 when the key is absent.
     */
    fun indexOfKey(selectedId: Any?): Int {
        val table = this.data as ObjectIntTable
        val index: Int = table.findKeyIndex(selectedId)
        return if (index >= 0) table.values[index] else -1
    }

    /**
     * index is made relative to size, the first covered index; for example, size 10 and index 12
     * read slot 2 of extra, while indexes below 10 or past the last slot return null.
     */
    fun getKey(index: Int): Any? {
        val offset = index - this.size
        if (offset >= 0) {
            val keys = this.extra as Array<Any?>
            if (offset <= keys.size - 1) {
                return keys[offset]
            }
        }
        return null
    }

    fun buildPath(): String { // build path: 字段名用点号，列表下标用 [n]，其他键用 ['...']
        val sb = StringBuilder("\$")
        // size is the index of the deepest active level, so levels 0..size are rendered; data
        // holds one element per level and extra the current index per level. Example: a non-list
        // descriptor at level 0 with index 1, followed by a list descriptor at level 1 with index
        // 2, gives $, a dot and element 1's name, then [2].
        val depth = this.size + 1
        for (i in 0 until depth) {
            val element = (this.data as Array<Any?>)[i]
            if (element is SerialDescriptor) {
                if (element.kind == StructureKinds.LIST) {
                    // List levels add [n] only when their index is not -1; other descriptors need
                    // a non-negative index, and TOMBSTONE entries add nothing.
                    if ((this.extra as IntArray)[i] != -1) {
                        sb.append("[")
                        sb.append((this.extra as IntArray)[i])
                        sb.append("]")
                    }
                } else {
                    val elementIndex: Int = (this.extra as IntArray)[i]
                    if (elementIndex >= 0) {
                        sb.append(".")
                        sb.append(element.getElementName(elementIndex))
                    }
                }
            } else if (element !== PathMarkers.TOMBSTONE) {
                sb.append("['")
                sb.append(element)
                sb.append("']")
            }
        }
        return sb.toString()
    }

    fun getFlagBits(): Int {
        return when (this.size) {
            2 -> 0x800
            3 -> 0x200
            else -> 0
        }
    }

    fun addRecord(
        id: Int,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        parentId: Int,
        secondaryFlag: Boolean,
        primaryFlag: Boolean
    ) {
        // Each record takes three longs in data: left and top packed together, right and bottom
        // packed together, then a status word. extra is a parallel LongArray kept at the same
        // capacity.
        val indices = this.data as LongArray
        val discarded: Int = this.size
        val newSize = discarded + 3
        this.size = newSize
        val length = indices.size
        // Both arrays grow whenever newSize reaches the length, to the larger of double the length
        // and newSize; for example, length 6 and size 3 give newSize 6, so both arrays become 12
        // long.
        if (length <= newSize) {
            val capacity = Math.max(length * 2, newSize)
            this.data = indices.copyOf(capacity)
            this.extra = (this.extra as LongArray).copyOf(capacity)
        }
        val records = this.data as LongArray
        // left goes to the high 32 bits, and top, masked to avoid sign extension, to the low 32
        // bits; findAndInvoke unpacks them with shr 32 and toInt.
        records[discarded] =
            (left.toLong() shl 32) or (top.toLong() and 0xFFFFFFFFL)
        records[discarded + 1] =
            (right.toLong() shl 32) or (bottom.toLong() and 0xFFFFFFFFL)
        // 第三个槽位：63/62 位为标志，61 位固定置位，52..60 位为到父记录的距离，26..51 位为父 id，低 26 位为 id
        val parentBits = parentId and 0x3FFFFFF
        // id and parentId are cut to 26 bits, so ids that differ only above bit 25 match each
        // other both in the parent search below and in findAndInvoke; the distance field starts at
        // zero.
        val packedStatus = ((if (primaryFlag) 1L else 0L) shl 63) or ((if (secondaryFlag) 1L else 0L) shl 62) or
            (1L shl 61) or (0L shl 52) or (parentBits.toLong() shl 26) or (id and 0x3FFFFFF).toLong()
        records[discarded + 2] = packedStatus
        if (parentId < 0) {
            return
        }
        // Walks earlier records backward and updates only the nearest one whose id matches
        // parentId, writing into its bits 52..60 the slot distance from it to the new record.
        // Example: a match at i 0 and a new record at 6 store 6; distances keep only 9 bits, so
        // 512 would store 0.
        var i = discarded - 3
        while (i >= 0) {
            val slot = i + 2
            val packed = records[slot]
            if ((packed.toInt() and 0x3FFFFFF) == parentBits) {
                // The inverted mask clears bits 52..60 of the old status before the new distance
                // is ORed in, keeping its flags, parent id and id.
                records[slot] = (((discarded - i) and 0x1FF).toLong() shl 52) or (0x1FF0000000000000L.inv() and packed)
                return
            }
            i -= 3
        }
    }

    fun isStateful(): Boolean {
        // Only a record without a shader can be stateful, and then only when its ColorStateList
        // exists and reports being stateful.
        if (this.data as Shader? == null) {
            val colors = this.extra as ColorStateList?
            if (colors != null && colors.isStateful()) {
                return true
            }
        }
        return false
    }

    fun put(key: Any?, value: Any?) {
        // Entries sit flat as key, value pairs, and the array grows via expandedCapacity once the
        // slots needed after this put exceed its length. Example: 3 entries in an 8-slot array
        // need 8 slots, so there is no growth; a fourth entry would need 10.
        val requiredCapacity: Int = (this.size + 1) * 2
        val entries = this.data as Array<Any?>
        if (requiredCapacity > entries.size) this.data = Arrays.copyOf(
            entries,
            Preconditions.expandedCapacity(entries.size, requiredCapacity)
        )

        EntryChecks.checkEntryNotNull(key, value)
        val current = this.data as Array<Any?>
        val count = this.size
        val index = count * 2
        current[index] = key
        current[index + 1] = value
        this.size = count + 1
    }

    fun putAllEntries(text: Collection<*>) {
        if (text is Collection<*>) {
            val currentSize: Int = this.size
            // Reserves room for the whole collection at once, so the puts that follow never grow
            // the array again; every item must be a Map.Entry, or the cast throws.
            val requiredCapacity: Int = (text.size + currentSize) * 2
            val entries = this.data as Array<Any?>
            if (requiredCapacity > entries.size) this.data = Arrays.copyOf(
                entries,
                Preconditions.expandedCapacity(entries.size, requiredCapacity)
            )
        }

        for (item in text) {
            val entry = item as Map.Entry<*, *>
            this.put(entry.key, entry.value)
        }
    }

    /**
     * The SplitIterator receives the strategy from extra along with this record, and its pieces
     * are copied into a list the caller cannot modify.
     */
    fun split(input: CharSequence): List<String> {
        val strategy = this.extra as io.bidmachine.b0_2
        val core = SplitIterator(strategy, this, input)
        val result = ArrayList<String>()
        while (core.hasNext()) {
            result.add(core.next() as String)
        }
        return Collections.unmodifiableList(result)
    }

    fun findAndInvoke(
        flags: Int,
        modifiers: BoundsCallback
    ) {
        // Scans the records three longs at a time for the first whose status has low 26 bits equal
        // to those of flags, then passes its bounds to modifiers as left, top, right and bottom;
        // with no match, nothing is called.
        val fastFlags: Int = flags and 0x3FFFFFF
        val start = this.data as LongArray
        val count = this.size
        var i = 0
        while (i < start.size - 2 && i < count) { // 按 id 查找记录，并以其边界回调
            if ((start[i + 2].toInt() and 0x3FFFFFF) == fastFlags) {
                val first = start[i]
                // i moves by one here only to read the right/bottom long, since the method returns
                // right after the callback. Example: left 10 and top -5, stored as (10 shl 32) or
                // 0xFFFFFFFB, come back as 10 and -5 through shr 32 and toInt.
                i++
                val second = start[i]
                modifiers.invoke(
                    (first shr 32).toInt(),
                    first.toInt(),
                    (second shr 32).toInt(),
                    second.toInt()
                )
                return
            }
            i += 3
        }
    }

    override fun l(): ReadOnlyStateFlow {
        throw NullPointerException()
    }

    /**
     * Kind 8 renders the descriptor path. Kind 15 renders a status line from the protocol in
     * extra, size and data: HTTP_1_0, 404 and Not Found give HTTP/1.0 404 Not Found, while any
     * other protocol, null included, prints HTTP/1.1.
     */
    override fun toString(): String {
        when (this.kind) {
            8 -> return buildPath()
            15 -> {
                val result = StringBuilder()
                if (this.extra as HttpProtocol? === HttpProtocol.HTTP_1_0) result.append("HTTP/1.0") else result.append(
                    "HTTP/1.1"
                )
                return result.append(' ').append(this.size).append(' ').append(this.data as String?).toString()
            }

            else -> return super.toString()
        }
    }

    companion object {
        /**
         * Marks an absent timestamp in searchForTimestamp, both for readPcr results and for the
         * last PCR seen.
         */
        private const val TIME_UNSET = -9223372036854775807L

        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun createFromLegacy(
            drawableResId: Int,
            theme: Resources.Theme?,
            resources: Resources
        ): TaggedRecord {
            // Reads a color resource XML whose root is gradient or selector. A gradient becomes a
            // record with a Shader in data, a selector becomes a record with its ColorStateList in
            // extra and its default color in size, and any other root tag is rejected; the finally
            // block closes the parser on every path.
            val parser: XmlResourceParser = resources.getXml(drawableResId)
            try {
            val attrs: AttributeSet = Xml.asAttributeSet(parser)
            var type: Int
            // Skips everything before the first start tag; a document without one reaches
            // END_DOCUMENT and fails.
            while ((parser.next().also { type = it }) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            }
            if (type != XmlPullParser.START_TAG) throw XmlPullParserException("No start tag found")

            val name: String = parser.name
            when (name) {
                "gradient" -> {
                    val tagName: String = parser.name
                    if (tagName != "gradient") {
                        throw XmlPullParserException(
                            parser.positionDescription + ": invalid gradient color tag " + tagName
                        )
                    }
                    val array: TypedArray =
                        XmlAttrs.obtainAttributes(resources, theme, attrs, GradientStyleables.GRADIENT)
                    // Each attribute is read only if the tag declares it, otherwise it is 0;
                    // whether centerColor was declared also decides the three-color fallback
                    // below.
                    val startX = if (!XmlAttrs.hasAttribute("startX", parser)) 0.0f else array.getFloat(8, 0.0f)
                    val startY = if (!XmlAttrs.hasAttribute("startY", parser)) 0.0f else array.getFloat(9, 0.0f)
                    val endX = if (!XmlAttrs.hasAttribute("endX", parser)) 0.0f else array.getFloat(10, 0.0f)
                    val endY = if (!XmlAttrs.hasAttribute("endY", parser)) 0.0f else array.getFloat(11, 0.0f)
                    val centerX = if (!XmlAttrs.hasAttribute("centerX", parser)) 0.0f else array.getFloat(3, 0.0f)
                    val centerY = if (!XmlAttrs.hasAttribute("centerY", parser)) 0.0f else array.getFloat(4, 0.0f)
                    val gradientType = if (!XmlAttrs.hasAttribute("type", parser)) 0 else array.getInt(2, 0)
                    val startColor = if (!XmlAttrs.hasAttribute("startColor", parser)) 0 else array.getColor(0, 0)
                    val hasCenterColor = XmlAttrs.hasAttribute("centerColor", parser)
                    val centerColor = if (!XmlAttrs.hasAttribute("centerColor", parser)) 0 else array.getColor(7, 0)
                    val endColor = if (!XmlAttrs.hasAttribute("endColor", parser)) 0 else array.getColor(1, 0)
                    val tileMode = if (!XmlAttrs.hasAttribute("tileMode", parser)) 0 else array.getInt(6, 0)
                    val radius = if (!XmlAttrs.hasAttribute("gradientRadius", parser)) 0.0f else array.getFloat(5, 0.0f)
                    array.recycle()

                    // Only item tags at depth innerDepth or above, which are the direct children
                    // of gradient, are collected; the loop stops at the gradient's end tag or at
                    // the document end. Example: gradient at depth 1 gives innerDepth 2, so items
                    // nested at depth 3 are ignored.
                    val innerDepth = parser.depth + 1
                    val offsets = ArrayList<Float>(20)
                    val colors = ArrayList<Int>(20)
                    while (true) {
                        val next = parser.next()
                        if (next == XmlPullParser.END_DOCUMENT) {
                            break
                        }
                        val depth = parser.depth
                        if (depth < innerDepth && next == XmlPullParser.END_TAG) {
                            break
                        }
                        if (next == XmlPullParser.START_TAG && depth <= innerDepth && parser.name == "item") {
                            val itemArray =
                                XmlAttrs.obtainAttributes(resources, theme, attrs, GradientStyleables.ITEM)
                            val hasColor = itemArray.hasValue(0)
                            val hasOffset = itemArray.hasValue(1)
                            if (!hasColor || !hasOffset) {
                                throw XmlPullParserException(
                                    parser.positionDescription +
                                        ": <item> tag requires a 'color' attribute and a 'offset' attribute!"
                                )
                            }
                            val color = itemArray.getColor(0, 0)
                            val offset = itemArray.getFloat(1, 0.0f)
                            itemArray.recycle()
                            colors.add(color)
                            offsets.add(offset)
                        }
                    }
                    // item children take precedence; without any, the start and end colors are
                    // used, with centerColor between them only when the tag declared it.
                    var stops: ColorStops? = if (colors.size > 0) ColorStops(colors, offsets) else null
                    if (stops == null) {
                        stops = if (hasCenterColor) ColorStops(startColor, centerColor, endColor)
                        else ColorStops(startColor, endColor)
                    }
                    val shader: Shader
                    // Type 1 builds a RadialGradient and requires a positive gradientRadius, type
                    // 2 builds a SweepGradient with no tile mode, and any other value, including
                    // the default 0, builds a LinearGradient; tileMode 1 maps to REPEAT, 2 to
                    // MIRROR, and anything else to CLAMP.
                    if (gradientType != 1) {
                        if (gradientType != 2) {
                            val mode = if (tileMode != 1) {
                                if (tileMode != 2) Shader.TileMode.CLAMP else Shader.TileMode.MIRROR
                            } else {
                                Shader.TileMode.REPEAT
                            }
                            shader = LinearGradient(
                                startX, startY, endX, endY,
                                stops.colors as IntArray, stops.offsets as FloatArray?, mode
                            )
                        } else {
                            shader = SweepGradient(centerX, centerY, stops.colors as IntArray, stops.offsets as FloatArray?)
                        }
                    } else {
                        if (radius <= 0.0f) {
                            throw XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type")
                        }
                        val mode = if (tileMode != 1) {
                            if (tileMode != 2) Shader.TileMode.CLAMP else Shader.TileMode.MIRROR
                        } else {
                            Shader.TileMode.REPEAT
                        }
                        shader = RadialGradient(
                            centerX, centerY, radius,
                            stops.colors as IntArray, stops.offsets as FloatArray?, mode
                        )
                    }
                    // With no ColorStateList stored next to the shader, isStateful reports false
                    // for this record.
                    return TaggedRecord(shader, null, 0)
                }

                "selector" -> {
                    val colorList = ColorStateLists.createFromXml(resources, parser, attrs, theme)
                    val defaultColor = colorList.defaultColor
                    return TaggedRecord(null, colorList, defaultColor)
                }

                else -> throw XmlPullParserException(
                    parser.positionDescription
                        .toString() + ": unsupported complex color tag " + name
                )
            }
            } finally {
                parser.close()
            }
        }

        /**
         * Builds a record whose extra wraps a SingleCharMatcher for separator, which split then
         * reads as its strategy.
         */
        @JvmStatic
        fun splitterOn(separator: Char): TaggedRecord {
            val matcher = SingleCharMatcher(separator)
            return TaggedRecord(io.bidmachine.b0_2(matcher))
        }
    }
}
