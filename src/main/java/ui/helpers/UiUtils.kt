/*
 * Small Compose helpers, a fallback send for volume changes, and bounds checks for element,
 * insertion-position and sub-range indices. The bounds checks put the offending values in their
 * exception messages.
 */
package ui.helpers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.res.ResourcesCompat
import com.unity3d.ads.core.data.datasource.VolumeSettingsChange
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.runBlocking
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext

object UiUtils {
    const val ZERO_INDEX = 0
    
    @Composable
    fun renderIcon(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
        // The Spacer has no content, so the drawing area is only as large as the modifier makes
        // it.
        Spacer(modifier.drawBehind(onDraw))
    }
    
    // Sends without suspending if possible, otherwise blocks the current thread until sent.
    fun applyVolumeChange(
        channel: SendChannel<VolumeSettingsChange>,
        change: VolumeSettingsChange
    ) {
        val result = channel.trySend(change)
        // trySend fails when the buffer is full or the channel is closed. If the channel is
        // closed, send throws, runCatching swallows the exception and the change is dropped.
        if (!result.isSuccess) {
            runBlocking(EmptyCoroutineContext) {
                runCatching { channel.send(change) }
            }
        }
    }
    
    @Composable
    fun dimenResource(id: Int): Float =
        ResourcesCompat.getFloat(LocalContext.current.resources, id)
    
    fun checkIndex(index: Int, size: Int) {
        // Accepts 0 through size-1: with size 3, index 3 throws, and size 0 rejects every index.
        if (index !in 0..<size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }
    
    fun checkPositionIndex(index: Int, size: Int) {
        // Also accepts size itself as the position just past the end, so size 3 accepts 3.
        if (index !in 0..size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }
    
    fun checkRangeIndex(start: Int, end: Int, size: Int) {
        // Bounds are checked before order. Start 0, end 4 with size 3 gives IndexOutOfBounds;
        // start 2, end 1 gives IllegalArgument; start equal to end is an allowed empty range.
        if (start < 0 || end > size) {
            throw IndexOutOfBoundsException("fromIndex: $start, toIndex: $end, size: $size")
        }
        if (start > end) {
            throw IllegalArgumentException("fromIndex: $start > toIndex: $end")
        }
    }
    
    /**
     * The result follows the device locale; a Turkish locale maps i to dotted İ.
     */
    fun uppercaseDefault(str: String): String =
        str.uppercase(Locale.getDefault())
    
}
