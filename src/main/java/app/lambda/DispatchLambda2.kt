/*
 * Runs one of twenty-nine unrelated zero-argument actions from a single callable class. Each
 * instance stores an integer kind plus an untyped receiver and argument, and invoke casts both to
 * the types that kind expects before running the matching branch. The kinds cover listener and
 * observer removal, filling geo fields, building lazy-layout item providers, syncing text field
 * state, collecting semantics over a modifier chain, child placement bookkeeping, image decoding,
 * view-model factory lookup, accessibility scroll reporting, placing a selection handle and
 * pruning a popup queue. Instances share no state, and a receiver or argument of the wrong type
 * for a kind only fails, with a ClassCastException, when invoke runs.
 */
package app.lambda

import android.graphics.ImageDecoder
import android.location.Location
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import callbacks.PayloadCallback
import com.explorestack.protobuf.adcom.Context
import com.fondesa.kpermissions.request.runtime.RuntimePermissionHandler
import com.jallania.applockpro.features.intruder.presentation.fragment.IntruderFragment
import com.jallania.applockpro.features.main.presentation.fragment.NPSSurveyDialogFragment
import com.jallania.applockpro.features.main_compose.ui.npssurvey.NpsSurveyDialogFragment
import com.jallania.applockpro.features.settings.presentation.fragment.BiometricScreenFragment
import com.jallania.applockpro.features.settings.presentation.fragment.UnlockAnimationFragment
import controllers.TrackerController
import controllers.TrackerListener
import decode.BufferedSourceData
import decode.DecodeListener
import decode.FileSignatures
import decode.ImageDecodeTask
import decode.ImageSourceData
import decode.WrappedSource
import downloads.DownloadFailure
import grid.GridItemContent
import grid.GridItemProvider
import grid.GridState
import handlers.NodeHandler
import io.bidmachine.TargetingParams
import java.io.File
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef
import layout.ItemStateHolder
import layout.RangeState
import lazylayout.KeyIndexMap
import lazylayout.Payload
import list.ListItemContent
import list.ListItemProvider
import list.ListState
import node.Coordinator
import node.LayoutNode
import node.MeasureDelegate
import node.NodeLinks
import node.NodeTraversal
import node.PlacementScope
import node.UsageKind
import platform.AccessibilityBridge
import platform.HostView
import platform.ScrollObservation
import popup.ItemPredicate
import popup.PopupItem
import popup.PopupQueue
import properties.NodeEntry
import selection.HandleMappings
import selection.SelectionManager
import streams.RawStream
import streams.Streams
import textfield.TextHandle
import textfield.TextTransformScope
import textfield.TextTransformer

// Zero-argument lambda whose behaviour is selected by [kind].
class DispatchLambda2 : () -> Any? {

    /**
     * Selects the branch in invoke. Values 0 through 28 have their own branches, and any other
     * value falls through to the popup-queue branch.
     */
    val kind: Int
    /**
     * Receiver and argument are kept untyped; each branch casts them, so a mismatch with kind only
     * shows up at invoke time.
     */
    val receiver: Any?
    val argument: Any?

    constructor(kind: Int, receiver: Any?, argument: Any?) {
        // Stores the three values as given; nothing checks that the receiver and argument suit the
        // kind.
        this.kind = kind
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * The Boolean parameter is never read and only tells this overload apart. It fixes kind to 4,
     * so invoke completes the navigator's transition for the entry.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(receiver: ComposeNavigator, argument: NavBackStackEntry, kind: Boolean) {
        this.kind = 4
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Returns Unit for the side-effect kinds; the others return the value their branch builds: an
     * item provider, holder, string, factory, text, decode result, offset, rect or null.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Passes the argument, which may be null, straight to the callback.
            0 -> { (receiver as PayloadCallback).invoke(argument as Payload?); Unit }
            1 -> run {
                // Removes the listener while holding the tracker's lock. Tracking stops only when
                // this call really removed something and left the set empty, so removing an
                // unknown listener, or one of several, keeps tracking running.
                val tracker = (receiver as TrackerController).tracker
                val listener = argument as TrackerListener?
                synchronized(tracker.lock) {
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) tracker.stopTracking()
                }
                Unit
            }
            2 -> {
                // The receiver supplies the location; when it returns null the builder is left
                // untouched.
                val location = (receiver as ProviderLambda).invoke() as Location?
                location?.let {
                    val geo = argument as Context.Geo.Builder
                    // Latitude and longitude are narrowed to Float and accuracy is truncated to
                    // Int, e.g. an accuracy of 12.9 becomes 12.
                    geo.setLat(it.latitude.toFloat())
                    geo.setLon(it.longitude.toFloat())
                    geo.setAccur(it.accuracy.toInt())
                    geo.setLastfix(it.time)
                }
                Unit
            }
            3 -> {
                // Copies only the targeting fields that are set. A device location fills lat and
                // lon but, unlike kind 2, not accuracy or last fix.
                val data = receiver as TargetingParams.Data
                val geo = argument as Context.Geo.Builder
                data.city?.let { geo.setCity(it) }
                data.zip?.let { geo.setZip(it) }
                data.deviceLocation?.let {
                    geo.setLat(it.latitude.toFloat())
                    geo.setLon(it.longitude.toFloat())
                }
                Unit
            }
            // Reports to the navigator that the transition for this back stack entry has finished.
            4 -> run { val entry = argument as NavBackStackEntry; (receiver as ComposeNavigator).onTransitionComplete(entry); Unit }
            5 -> run {
                // Reads the current content from the State and the nearest range from the scroll
                // position, builds a key-to-index map over that range, and returns a new provider.
                // Null range or content values are passed through unchanged.
                val content = (receiver as State<*>).value as ListItemContent?
                val state = argument as ListState
                val range = state.scrollPosition.nearestRange.value as IntRange?
                val keyMap = KeyIndexMap(range, content)
                ListItemProvider(state, content, keyMap)
            }
            6 -> run {
                // Returns a new holder that starts from an empty map of restored states; the
                // registry goes first and the holder argument last in the constructor.
                val empty = emptyMap<Any?, Any?>()
                val owner = argument as SaveableStateHolder?
                val holder = receiver as SaveableStateRegistry?
                ItemStateHolder(holder, empty, owner)
            }
            // Hands the modifier node, possibly null, to the handler.
            7 -> { (receiver as NodeHandler).handle(argument as Modifier.Node?); Unit }
            8 -> run {
                // Same as kind 5 for the grid, except that nearestRange is cast to RangeState
                // before its value is read.
                val content = (receiver as State<*>).value as GridItemContent?
                val state = argument as GridState
                val range = (state.scrollPosition.nearestRange as RangeState).value as IntRange?
                val keyMap = KeyIndexMap(range, content)
                GridItemProvider(state, content, keyMap)
            }
            // Uses only the file's name, not its path; a null argument prints as null.
            9 -> "Hold media file ${(receiver as File).name}, holder: $argument"
            // Only the failure's error message goes into the text, with the argument string
            // appended after it.
            10 -> "Download failed (${(receiver as DownloadFailure).error.message}): ${argument as String?}"
            11 -> {
                // Uses the lazily resolved owner's default factory when that owner provides one,
                // and otherwise falls back to the fragment's own. Reading the lazy value here
                // forces its initialization.
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner?
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelProviderFactory
                    ?: (receiver as BiometricScreenFragment).defaultViewModelProviderFactory
            }
            // Same lookup as kind 11, with this fragment as the fallback.
            12 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner?
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelProviderFactory
                    ?: (receiver as UnlockAnimationFragment).defaultViewModelProviderFactory
            }
            13 -> {
                // Writes the new value into the state only when its selection or composition
                // differs from the stored one. If both match, the stored object is kept, so a
                // change to the text alone is not written by this branch.
                val value = receiver as TextFieldValue
                val ref = argument as MutableState<TextFieldValue>
                val selection = ref.value.selection
                if (value.selection == selection) {
                    val composition = ref.value.composition
                    if (value.composition != composition) ref.value = value
                } else {
                    ref.value = value
                }
                Unit
            }
            14 -> {
                // Applies each registered transform in order to a scope seeded with the stored
                // text, then stores the result back on the transformer. With no transforms, the
                // stored text is simply reassigned.
                val transformer = receiver as TextTransformer?
                if (transformer != null) {
                    val transforms: SnapshotStateList<*> = transformer.transforms
                    val text: AnnotatedString?
                    if (transforms.isEmpty()) {
                        text = transformer.text
                    } else {
                        val scope = TextTransformScope(transformer.text)
                        // The size is read once before the loop, so transforms added during this
                        // pass are not run in it.
                        val size = transforms.size
                        for (index in 0 until size) {
                            (transforms[index] as (Any?) -> Any?).invoke(scope)
                        }
                        text = scope.text
                    }
                    transformer.text = text
                    // A non-null result is returned. A null transformer or a null result falls
                    // back to the argument text.
                    if (text != null) return text
                }
                argument as AnnotatedString?
            }
            15 -> run {
                // Walks the node's modifier chain from tail toward head. Every node whose kind set
                // has bit 8 is searched depth-first through its delegates, and each semantics node
                // found writes into the configuration held by the argument reference.
                val chain = (receiver as LayoutNode).chain
                // The head's aggregate kind set covers the whole chain, so when bit 8 is missing
                // there the walk is skipped.
                if ((NodeLinks.aggregateChildKindSet(chain.head as Modifier.Node) and 8) != 0) {
                    var node: Modifier.Node? = chain.tail as Modifier.Node
                    while (node != null) {
                        if ((NodeLinks.kindSet(node) and 8) != 0) {
                            var current: Modifier.Node? = node
                            // The stack is allocated only when a delegating node has two or more
                            // matching delegates.
                            var stack: MutableVector<Modifier.Node>? = null
                            while (current != null) {
                                if (current is SemanticsModifierNode) {
                                    val merging = current.shouldMergeDescendantSemantics
                                    val ref = argument as ObjectRef<Any?>
                                    if (merging) {
                                        // A merging node starts a fresh SemanticsConfiguration in ref.element;
                                        // later nodes write into that config until another merging
                                        // node replaces it.
                                        val config = SemanticsConfiguration()
                                        ref.element = config
                                        config.isMergingSemanticsOfDescendants = true
                                    }
                                    // Non-merging nodes reuse whatever ref.element already holds, so a
                                    // SemanticsConfiguration must be there by the time one is reached.
                                    if (current.shouldClearDescendantSemantics) (ref.element as SemanticsConfiguration).isClearingSemantics = true
                                    with(current) { (ref.element as SemanticsPropertyReceiver).applySemantics() }
                                } else if ((NodeLinks.kindSet(current) and 8) != 0 && current is DelegatingNode) {
                                    var child: Modifier.Node? = NodeLinks.delegate(current)
                                    var count = 0
                                    while (child != null) {
                                        if ((NodeLinks.kindSet(child) and 8) != 0) {
                                            count++
                                            if (count == 1) {
                                                current = child
                                            } else {
                                                if (stack == null) stack = MutableVector<Modifier.Node>(16)
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(child)
                                            }
                                        }
                                        child = NodeLinks.child(child)
                                    }
                                    // A single matching child is visited next without using the stack.
                                    if (count == 1) continue
                                }
                                // Reached after a semantics node, a non-matching node, or a
                                // delegating node with zero or several matches; the next node to
                                // visit comes from the stack.
                                current = NodeTraversal.pop(stack)
                            }
                        }
                        node = NodeLinks.parent(node)
                    }
                }
                Unit
            }
            16 -> run {
                // Runs placement for the node's children in a fixed order. It resets place orders
                // and alignment flags, copies the parent's lookahead placement mark to the
                // children, places through the argument scope, clears that mark, then marks
                // skipped children unplaced and saves alignment usage.
                val measureDelegate = receiver as MeasureDelegate
                val layoutDelegate = measureDelegate.layoutDelegate
                // Place order restarts at 0 for this pass.
                layoutDelegate.nextPlaceOrder = 0
                val children = layoutDelegate.node.childVector()
                val content = children.asMutableList()
                val count = children.size
                for (index in 0 until count) {
                    val child = (content[index] as LayoutNode).delegate.measureDelegate!!
                    child.previousPlaceOrder = child.placeOrder
                    // Int.MAX_VALUE means not yet placed in this pass; a child still holding it
                    // after place() was skipped.
                    child.placeOrder = Int.MAX_VALUE
                    // Usage recorded as InLayoutBlock is reset to NotUsed before placing.
                    if (child.usage == UsageKind.InLayoutBlock) child.usage = UsageKind.NotUsed
                }
                val currentDelegate = measureDelegate.layoutDelegate
                val children2 = currentDelegate.node.childVector()
                val content2 = children2.asMutableList()
                val count2 = children2.size
                for (index in 0 until count2) {
                    val child = (content2[index] as LayoutNode).delegate.measureDelegate!!
                    child.alignment.usedDuringPlacement = false
                }
                val lookahead = measureDelegate.innerCoordinator().lookaheadState
                val layoutNode = currentDelegate.node
                if (lookahead != null) {
                    // Before placing, each child's lookahead coordinator takes the parent's
                    // inPlacement value; the loop after place() sets it back to false.
                    val placing = lookahead.inPlacement
                    val childList = layoutNode.childList()
                    var index = 0
                    val size = childList.size
                    while (index < size) {
                        ((childList.get(index) as LayoutNode).chain.coordinator as Coordinator)
                            .lookahead()?.let { it.inPlacement = placing }
                        index++
                    }
                }
                (argument as PlacementScope).result().place()
                if (measureDelegate.innerCoordinator().lookaheadState != null) {
                    val childList = layoutNode.childList()
                    var index = 0
                    val size = childList.size
                    while (index < size) {
                        ((childList.get(index) as LayoutNode).chain.coordinator as Coordinator)
                            .lookahead()?.apply { inPlacement = false }
                        index++
                    }
                }
                val children3 = layoutNode.childVector()
                val content3 = children3.asMutableList()
                val count3 = children3.size
                for (index in 0 until count3) {
                    val child = (content3[index] as LayoutNode).delegate.measureDelegate!!
                    val previous = child.previousPlaceOrder
                    val placeOrder = child.placeOrder
                    // A child is marked unplaced only if its order changed and it was left at
                    // MAX_VALUE. For example, previous 2 and current MAX_VALUE marks it, while
                    // MAX_VALUE both times leaves it alone.
                    if (previous != placeOrder && placeOrder == Int.MAX_VALUE) child.markUnplaced(true)
                }
                val children4 = layoutNode.childVector()
                val content4 = children4.asMutableList()
                val count4 = children4.size
                for (index in 0 until count4) {
                    val child = (content4[index] as LayoutNode).delegate.measureDelegate!!
                    val alignment = child.alignment
                    // Saves this pass's alignment usage for comparison in the next pass, so it
                    // must run after place().
                    alignment.previousUsedDuringPlacement = alignment.usedDuringPlacement
                }
                Unit
            }
            17 -> run {
                // The decode listener gets decoderRef; whatever ImageDecoder it leaves in ref.element is
                // closed in finally.
                val decoderRef = ObjectRef<Any?>()
                // When wrapSource is set and the stream starts, at offset 0, with either file
                // signature, the source is replaced by a buffered wrapper. That wrapper is built
                // over a fresh stream, with a provider for the task's context.
                val task = receiver as ImageDecodeTask
                var source: ImageSourceData = task.source
                if (task.wrapSource) {
                    val stream = source.stream()
                    if (stream.startsWith(0L, FileSignatures.secondary) || stream.startsWith(0L, FileSignatures.primary)) {
                        val buffered = Streams.buffer(WrappedSource(source.stream() as RawStream))
                        val context = task.options.context
                        val provider = ProviderLambda(context, 4)
                        source = BufferedSourceData(buffered, provider, null)
                    }
                }
                try {
                    // The listener gets the decoder reference, the task and the optional flag. The
                    // value of decodeDrawable becomes the result of this branch.
                    val decoderSource = ImageDecodeTask.toDecoderSource(task, source)
                    val flag = argument as BooleanRef?
                    ImageDecoder.decodeDrawable(decoderSource, DecodeListener(decoderRef, task, flag))
                } finally {
                    (decoderRef.element as ImageDecoder?)?.close()
                    // Runs even when decoding throws, and closes whichever source was used for
                    // decoding.
                    source.close()
                }
            }
            // Forwards the requested permission names to the handler.
            18 -> { (receiver as RuntimePermissionHandler).handleRuntimePermissions(argument as Array<String>); Unit }
            19 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner?
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelProviderFactory
                    ?: (receiver as IntruderFragment).defaultViewModelProviderFactory
            }
            // Returns whatever the static dispatch returns; both view and event may be null.
            20 -> HostView.dispatchKey(receiver as HostView?, argument as KeyEvent?)
            21 -> HostView.dispatchMotion(receiver as HostView?, argument as MotionEvent?)
            22 -> {
                // Compares each axis's current value, read by invoking its stored provider, with
                // the value cached on the last run. A missing provider or a missing cached value
                // counts as no change on that axis.
                val observation = receiver as ScrollObservation
                val horizontal = observation.horizontal
                val vertical = observation.vertical
                val lastHorizontal = observation.horizontalValue
                val lastVertical = observation.verticalValue
                // Calculate offset change
                val deltaX = if (horizontal != null && lastHorizontal != null)
                    ((horizontal.value as () -> Any?).invoke() as Number).toFloat() - lastHorizontal
                else 0f
                // For example, a cached 100 and a current 140 give deltaY 40, which triggers the
                // reporting below.
                val deltaY = if (vertical != null && lastVertical != null)
                    ((vertical.value as () -> Any?).invoke() as Number).toFloat() - lastVertical
                else 0f
                if (deltaX != 0f || deltaY != 0f) {
                    val id = observation.id
                    val bridge = argument as AccessibilityBridge
                    val virtualId = bridge.semanticsId(id)
                    // The start and end entries are reported to their sessions. An
                    // IllegalStateException from either is swallowed, so one failed report does
                    // not stop the rest.
                    val start = bridge.semanticsNodes().get(bridge.startId) as NodeEntry?
                    if (start != null) {
                        try {
                            val session = bridge.startSession
                            session?.report(bridge.toInfo(start))
                        } catch (ignored: IllegalStateException) {
                        }
                    }
                    val end = bridge.semanticsNodes().get(bridge.endId) as NodeEntry?
                    if (end != null) {
                        try {
                            val session = bridge.endSession
                            session?.report(bridge.toInfo(end))
                        } catch (ignored: IllegalStateException) {
                        }
                    }
                    // The host view is invalidated on every detected change, whether or not the
                    // observed node is found.
                    bridge.view.invalidate()
                    val entry = bridge.semanticsNodes().get(virtualId) as NodeEntry?
                    if (entry != null) {
                        val info = entry.info
                        if (info != null) {
                            val layoutNode = info.layoutNode
                            if (layoutNode != null) {
                                // Ranges are stored only when the observed id's entry has layout
                                // info, and they are stored before the subtree change is
                                // announced.
                                if (horizontal != null) bridge.horizontalRanges.put(virtualId, horizontal)
                                if (vertical != null) bridge.verticalRanges.put(virtualId, vertical)
                                bridge.notifySubtreeChanged(layoutNode)
                            }
                        }
                    }
                }
                // Cached values are refreshed on every run, changed or not, so the next delta is
                // measured from this point.
                if (horizontal != null) observation.horizontalValue = (horizontal.value as () -> Any?).invoke() as Float?
                if (vertical != null) observation.verticalValue = (vertical.value as () -> Any?).invoke() as Float?
                Unit
            }
            // Detaches the listener from the view; the listener may be null.
            23 -> { (receiver as android.view.View).removeOnAttachStateChangeListener(argument as android.view.View.OnAttachStateChangeListener?); Unit }
            24 -> {
                // Unregisters the observer from the lifecycle.
                val observer = argument as androidx.lifecycle.LifecycleObserver
                (receiver as androidx.lifecycle.Lifecycle).removeObserver(observer)
                Unit
            }
            // Returns an Offset; it stays the all-NaN default (Offset.Unspecified) unless every
            // lookup below succeeds.
            25 -> run {
                // A size of IntSize.Zero disables the distance check below.
                val size = ((argument as State<*>).value as IntSize)
                val manager = receiver as SelectionManager
                // Without a drag position, the result stays unspecified.
                val position = manager.dragPosition()
                // Both coordinates NaN: no position.
                var packedOffset = 9205357640488583168L
                if (position != null) {
                    val fieldState = manager.fieldState
                    val styledText = if (fieldState != null) fieldState.delegate.styledText else null
                    // Missing or empty text also leaves the offset unspecified.
                    if (styledText != null && styledText.text.length != 0) {
                        val handle = (manager.handleState as State<*>).value as TextHandle?
                        val branch = if (handle == null) -1 else HandleMappings.`$EnumSwitchMapping$0`[handle.ordinal]
                        if (branch != -1) {
                            val rangeValue: Long
                            // Branches 1 and 2 read the selection's start and branch 3 its end;
                            // any other mapped branch throws
                            // NoWhenBranchMatchedException.
                            if (branch != 1 && branch != 2) {
                                if (branch != 3) throw NoWhenBranchMatchedException()
                                rangeValue = manager.textValue().selection.end.toLong()
                            } else {
                                rangeValue = manager.textValue().selection.start.toLong()
                            }
                            val offset = rangeValue.toInt()
                            val layoutState = manager.fieldState
                            if (layoutState != null) {
                                val layoutResult = layoutState.layoutResult()
                                if (layoutResult != null) {
                                    val textState = manager.fieldState
                                    if (textState != null) {
                                        val currentText = textState.delegate.styledText
                                        if (currentText != null) {
                                            val transformedOffset =
                                                manager.offsetMapping.originalToTransformed(offset).coerceIn(0, currentText.text.length)
                                            val x = layoutResult.toLocalPosition(position).x
                                            val layout = layoutResult.layout
                                            val paragraphs = layout.multiParagraph
                                            val line = paragraphs.getLineForOffset(transformedOffset)
                                            val left = layout.getLineLeft(line)
                                            val right = layout.getLineRight(line)
                                            // Clamps the drag x to the line's horizontal extent;
                                            // min and max keep this working when the line's left
                                            // lies beyond its right.
                                            val clampedX = x.coerceIn(Math.min(left, right), Math.max(left, right))
                                            // Drops the position when the drag is more than half
                                            // the size's width beyond the line. For example, a
                                            // width of 200 allows 100; a line spanning 20 to 180
                                            // with x at 300 is 120 away, so no offset is produced.
                                            if (size == IntSize.Zero ||
                                                !(Math.abs(x - clampedX) > size.width / 2)
                                            ) {
                                                val top = paragraphs.getLineTop(line)
                                                // The y value is the line's vertical midpoint, e.g.
                                                // top 40 and bottom 60 give 50.
                                                val centerY = (paragraphs.getLineBottom(line) - top) / 2 + top
                                                packedOffset = Offset(clampedX, centerY).packedValue
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                Offset(packedOffset)
            }
            26 -> {
                // A non-null rectangle from the optional provider is returned first. Otherwise the
                // result is the argument's full bounds in its own space when it is attached, or
                // null when it is detached.
                val provider = receiver as (() -> Any?)?
                if (provider != null) {
                    val bounds = provider.invoke() as Rect?
                    if (bounds != null) return bounds
                }
                val coordinator = (argument as LayoutCoordinates).takeIf { it.isAttached }
                coordinator?.let { Rect(Offset.Zero, it.size.toSize()) }
            }
            27 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner?
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelProviderFactory
                    ?: (receiver as NPSSurveyDialogFragment).defaultViewModelProviderFactory
            }
            28 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner?
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelProviderFactory
                    ?: (receiver as NpsSurveyDialogFragment).defaultViewModelProviderFactory
            }
            else -> run {
                // Unless the receiver is the queue's current item, removes the items that match
                // it, then asks the scope's owner, when both exist, to invalidate that scope.
                val queue = argument as PopupQueue
                val current = queue.current
                val item = receiver as PopupItem?
                if (item != current) {
                    // ItemPredicate, built with mode 1, decides which items match; a null item is
                    // passed to it unchanged.
                    queue.items.removeAll(ItemPredicate(item, 1))
                    val scope = queue.scope
                    if (scope != null) {
                        val owner = scope.owner
                        owner?.invalidate(scope, null)
                    }
                }
                Unit
            }
        }
    }
}
