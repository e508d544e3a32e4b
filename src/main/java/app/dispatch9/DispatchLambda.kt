/*
 * Bundles many small unrelated jobs into one function object: the constructor stores a target and
 * a numeric kind, and each invoke() casts the target to the type that kind expects and runs that
 * kind's body. Most branches build or look up one object (an input connection, adapter, cache,
 * state holder or message string). Others change state on the target and return Unit or true. Kind
 * 8 is the largest: it lists classpath roots, opening each jar by reading its zip central
 * directory. Kind 10 calls invoke() on another DispatchLambda, so instances can be chained.
 */
package app.dispatch9

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import android.webkit.ConsoleMessage
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.adapters.ItemsAdapter
import app.archive.ArchiveEntry
import app.archive.ArchiveReader
import app.archive.ClasspathResources
import app.cache.CacheWorker
import app.concurrency.Scope
import app.coroutines.ContextUtils
import app.drawing.DrawNode
import app.drawing.LayerCache
import app.factory.Holder2
import app.feature.FeatureController
import app.feature.FeatureState
import app.files.ArchiveFileSystem
import app.files.SourceBuffers
import app.frames.ThemeFrame
import app.frames.ThemeFrameImpl
import app.gestures.ClickNode
import app.gestures.EffectConfig
import app.gestures.EffectFactory
import app.gestures.EffectLocals
import app.gestures.EffectNode
import app.gestures.LongClickNode
import app.gestures.SourceNode
import app.ids.Identifier
import app.input.InputHolder
import app.items.RenderHolder
import app.layers.LayerNode
import app.math.MathUtils
import app.menu.Api31Resolver
import app.menu.MenuItemData
import app.menu.MenuState
import app.nodes.NodeUtils
import app.owner.NodeOwner
import app.paths.PathUtils
import app.popup.PopupHolder
import app.privacy.SdkCache
import app.render.ContextProvider
import app.session.Session
import app.tasks.Holder
import app.tasks.HolderAction
import app.textinput.ViewHolder
import app.util.AppHelpers
import app.zip.CentralDirectoryInfo
import com.jallania.applockpro.features.themes.presentation.fragment.DesignFragment
import com.jallania.applockpro.features.themes.presentation.fragment.ThemesFragment
import io.bidmachine.AdResponseCacheParamsCollector
import java.io.File
import java.io.IOException
import java.math.BigInteger
import java.net.URI
import java.util.Collections

/**
 * Function object that runs one of several captured bodies, chosen by [kind], against [target].
 */
class DispatchLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : () -> Any? {

    /**
     * Each branch assumes the target has its kind's type, and a mismatch throws
     * ClassCastException. Any kind outside 0 to 25 falls through to the EffectNode branch.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod", "ReturnCount")
    override fun invoke(): Any? = when (kind) {
        0 -> (target as AlertInIncorrectViewModel).run {
            // jobState is cleared before dispatch runs, so dispatch sees no pending job. The trace
            // section is closed in finally, so it stays balanced even if dispatch throws.
            jobState = null
            Trace.beginSection("OnPositionedDispatch")
            try {
                dispatch()
            } finally {
                Trace.endSection()
            }
            Unit
        }
        1 -> {
            val context: Context = (target as ContextProvider).context
            SdkCache.from(AppHelpers.resolve(context))
        }
        2 -> {
            val frame = target as ThemeFrame?
            val state = if (frame != null) (frame as ThemeFrameImpl).scrollState else null
            // A zero maxValue would divide by zero, so that case and a missing scroll state both
            // give 0. The result is then reduced to 1.0f if progress is above 0.01f, otherwise
            // 0.0f.
            val progress = if (state != null && state.maxValue() != 0.0f) {
                1 - MathUtils.clamp(state.maxValue() - state.position.floatValue(), state.maxValue(), 0.0f) / state.maxValue()
            } else {
                0.0f
            }
            if (progress > 0.01f) 1.0f else 0.0f
        }
        // "input_method" is the key that Context.INPUT_METHOD_SERVICE uses.
        3 -> ((target as InputHolder).view as View).context.getSystemService("input_method") as InputMethodManager
        // Passing false for fullEditor creates a connection without full editing support.
        4 -> BaseInputConnection((target as ViewHolder).view, false)
        5 -> HolderAction(target as Holder, 0)
        6 -> CacheWorker((target as AdResponseCacheParamsCollector).ioDispatcher)
        7 -> {
            (target as com.explorestack.protobuf.adcom.Context.Device.Builder).setIfa("00000000-0000-0000-0000-000000000000")
            Unit
        }
        // Builds the root list in two passes. Directory roots come from "" resource URLs with the
        // file protocol. Jar roots come from every META-INF/MANIFEST.MF URL. The result puts jar
        // roots before directory roots.
        8 -> {
            val resources = target as ClasspathResources
            val classLoader = resources.classLoader
            val fileRoots = ArrayList<Pair<Any, Any>>()
            for (url in Collections.list(classLoader.getResources(""))) {
                val root = if (url.protocol != "file") {
                    null
                } else {
                    Pair<Any, Any>(resources.fileSystem, PathUtils.fromFile(File(url.toURI())))
                }
                if (root != null) {
                    fileRoots.add(root)
                }
            }
            val jarRoots = ArrayList<Pair<Any, Any>>()
            for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                val spec = url.toString()
                var root: Pair<Any, Any>? = null
                // Only jar:file: URLs are opened. Any other manifest URL adds no root.
                if (spec.startsWith("jar:file:", false)) {
                    // The last "!" separates the jar from the entry inside it. For
                    // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF", substring(4, separator) gives
                    // "file:/a/b.jar".
                    val separator = spec.lastIndexOf("!")
                    if (separator != -1) {
                        val jarPath = PathUtils.fromFile(File(URI.create(spec.substring(4, separator))))
                        // The handle is closed by use once the archive file system is built.
                        // Everything the archive needs is read in this block.
                        val archive = resources.fileSystem.openHandle(jarPath).use { handle ->
                            var scanOffset = handle.size() - 22
                            if (scanOffset < 0L) {
                                throw IOException("not a zip: size=" + handle.size())
                            }
                            // The trailing comment can be at most 65535 bytes, so the search goes
                            // back no more than 65536 bytes from the first candidate.
                            val stopOffset = Math.max(scanOffset - 65536L, 0L)
                            var commentLength = 0
                            lateinit var record: CentralDirectoryInfo
                            // Scan backwards for the end of central directory record.
                            while (true) {
                                // A fresh buffered source is opened at each candidate offset and
                                // closed in finally, whether or not it matched.
                                val source = SourceBuffers.buffer(handle.source(scanOffset))
                                try {
                                    if (source.readIntLe() == 101010256) {
                                        val diskNumber = source.readShortLe().toInt() and 0xffff
                                        val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                                        val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                        val totalEntryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                        // Archives spread across several disks are rejected.
                                        if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        // Skips the 4-byte central directory size, which is not
                                        // needed.
                                        source.skip(4L)
                                        val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                        commentLength = source.readShortLe().toInt() and 0xffff
                                        record = CentralDirectoryInfo(entryCount, centralDirectoryOffset, commentLength)
                                        // Reads past the comment. Only its length is kept.
                                        source.readUtf8(commentLength.toLong())
                                        break
                                    }
                                } finally {
                                    source.close()
                                }
                                scanOffset--
                                if (scanOffset < stopOffset) {
                                    throw IOException("not a zip: end of central directory signature not found")
                                }
                            }
                            // A zip64 locator, if present, sits right before the end of central directory record.
                            val zip64LocatorOffset = scanOffset - 20
                            if (zip64LocatorOffset > 0L) {
                                SourceBuffers.buffer(handle.source(zip64LocatorOffset)).use { locator ->
                                    if (locator.readIntLe() == 117853008) {
                                        // The locator holds the disk with the zip64 record, then
                                        // that record's offset, then the total disk count, which
                                        // must be 1.
                                        val diskWithCentralDir = locator.readIntLe()
                                        val zip64RecordOffset = locator.readLongLe()
                                        if (locator.readIntLe() != 1 || diskWithCentralDir != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        SourceBuffers.buffer(handle.source(zip64RecordOffset)).use { zip64 ->
                                            val signature = zip64.readIntLe()
                                            if (signature != 101075792) {
                                                throw IOException(
                                                    "bad zip: expected " + ArchiveReader.hex(101075792) +
                                                        " but was " + ArchiveReader.hex(signature)
                                                )
                                            }
                                            // Skips the 8-byte record size and the two 2-byte
                                            // version fields.
                                            zip64.skip(12L)
                                            val diskNumber = zip64.readIntLe()
                                            val diskWithCentralDirStart = zip64.readIntLe()
                                            val entryCount = zip64.readLongLe()
                                            // The entry count on this disk must equal the total
                                            // entry count.
                                            if (entryCount != zip64.readLongLe() || diskNumber != 0 || diskWithCentralDirStart != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            // Skips the 8-byte central directory size.
                                            zip64.skip(8L)
                                            val centralDirectoryOffset = zip64.readLongLe()
                                            // Replaces the classic record, because 64-bit counts
                                            // and offsets take precedence. It keeps the comment
                                            // length found earlier.
                                            record = CentralDirectoryInfo(entryCount, centralDirectoryOffset, commentLength)
                                        }
                                    }
                                }
                            }
                            val centralDirectoryOffset = record.centralDirectoryOffset
                            val entries = ArrayList<ArchiveEntry>()
                            // Reads exactly entryCount entries one after another from the start of
                            // the central directory.
                            SourceBuffers.buffer(handle.source(centralDirectoryOffset)).use { source ->
                                val entryCount = record.entryCount
                                var index = 0L
                                while (index < entryCount) {
                                    val entry = ArchiveReader.readEntry(source)
                                    // Every local header must start before the central directory.
                                    // Otherwise the archive is rejected.
                                    if (entry.offset >= centralDirectoryOffset) {
                                        throw IOException("bad zip: local file header offset >= central directory offset")
                                    }
                                    // Entries that PathUtils.shouldKeep rejects are read but left
                                    // out of the index.
                                    if (PathUtils.shouldKeep(entry.path)) {
                                        entries.add(entry)
                                    }
                                    index++
                                }
                            }
                            ArchiveFileSystem(jarPath, resources.fileSystem, ArchiveReader.buildIndex(entries))
                        }
                        // Each jar is paired with ClasspathResources.ROOT, while directory roots
                        // are paired with their own directory path.
                        root = Pair(archive, ClasspathResources.ROOT)
                    }
                }
                if (root != null) {
                    jarRoots.add(root)
                }
            }
            jarRoots + fileRoots
        }
        9 -> target as DesignFragment
        // Runs the other lambda and requires its result to be a ViewModelStoreOwner.
        10 -> (target as DispatchLambda).invoke() as ViewModelStoreOwner
        11 -> {
            val fragment: Fragment = target as ThemesFragment
            // Missing arguments are an error rather than an empty result.
            fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
        12 -> ItemsAdapter((target as RenderHolder).items)
        13 -> {
            val id = target as Identifier
            // Places high in bits 64 and up, middle in bits 32 to 63 and low in bits 0 to 31. For
            // example, high=1, middle=0, low=2 gives 2^64 + 2.
            BigInteger.valueOf(id.high.toLong()).shiftLeft(32).or(BigInteger.valueOf(id.middle.toLong())).shiftLeft(32)
                .or(BigInteger.valueOf(id.low.toLong()))
        }
        14 -> {
            val popup = target as PopupHolder
            val coordinates = PopupHolder.parentCoordinates(popup)
            // Gives true only when the parent coordinates exist and are attached and the popup
            // content size is known.
            if ((if (coordinates != null && coordinates.isAttached()) coordinates else null) == null ||
                popup.popupContentSize == null
            ) false else true
        }
        15 -> {
            val item = target as MenuItemData
            if (item.callback != null) {
                // Items without a callback give NONE whatever the API level. On API 31 and later
                // the state comes from the item's source.
                if (Build.VERSION.SDK_INT >= 31) Api31Resolver.resolve(item.source) else MenuState.LEGACY
            } else {
                MenuState.NONE
            }
        }
        16 -> {
            val node = target as DrawNode
            var cache = node.layerCache
            // The cache is created lazily and stored on the node, so later calls reuse it.
            if (cache == null) {
                cache = LayerCache()
                node.layerCache = cache
            }
            // When the cache has no graphics context, it takes one from the node's owner. It is
            // cleared first, so nothing made without that context is kept.
            if (cache.graphicsContext == null) {
                val graphicsContext = (NodeUtils.requireOwner(node) as NodeOwner).graphicsContext
                cache.clear()
                cache.graphicsContext = graphicsContext
            }
            cache
        }
        17 -> {
            (target as LayerNode).refresh()
            Unit
        }
        18 -> {
            val consoleMessage = target as ConsoleMessage
            val message: String = consoleMessage.message()
            // With ignoreCase false, this removes every exact-case occurrence of the prefix, not
            // only a leading one.
            message.replace("AppodealAlert:", "", false)
        }
        19 -> {
            val orientation = (target as Configuration).orientation
            "onConfigurationChanged: " + when (orientation) {
                // 0, 1 and 2 match Configuration's ORIENTATION_UNDEFINED, ORIENTATION_PORTRAIT and
                // ORIENTATION_LANDSCAPE.
                0 -> "UNDEFINED"
                1 -> "PORTRAIT"
                2 -> "LANDSCAPE"
                else -> "UNKNOWN"
            }
        }
        // The factory is invoked on each call, and its result must be a Session.
        20 -> ((target as Holder2).factory as () -> Any?).invoke() as Session
        21 -> ContextUtils.fromContext((target as Scope).coroutineContext)
        22 -> {
            val controller = target as FeatureController
            FeatureState(controller, controller.repository)
        }
        23 -> {
            (target as ClickNode).onClick.invoke()
            // Returns true to report the click as handled.
            true
        }
        24 -> {
            (target as LongClickNode).secondaryAction?.invoke()
            // Reports the long click as handled even when no secondary action is set.
            true
        }
        25 -> LayerNode.from((target as SourceNode).source)
        else -> {
            val node = target as EffectNode
            // Reads the current config from the node's composition locals. A null config clears
            // both the stored config and the effect.
            val config = NodeUtils.currentValueOf(node, EffectLocals.configKey) as EffectConfig?
            node.config = config
            node.effect = if (config != null) {
                EffectFactory(config.context, config.scale, config.color, config.padding)
            } else {
                null
            }
            Unit
        }
    }
}
