package client.plugins

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBufferedChannel
import tr.com.sytavex.common.compose.theme.customColors
import tr.com.sytavex.common.compose.theme.customTypography

object UiHelpers {
    
    // Halves both 32-bit float halves of a packed two-float value.
    fun halveSize(size: Long): Long {
        // Width comes from the high 32 bits and height from the low 32 bits.
        val width = Float.fromBits(size.shr(Int.SIZE_BITS).toInt()) / 2f
        val height = Float.fromBits(size.toInt()) / 2f
        // Masking the height bits keeps sign extension from overwriting the width half; for
        // example, 100f by 50f packs back as 50f by 25f.
        return (height.toRawBits().toLong() and 0xffffffffL) or (width.toRawBits().toLong() shl Int.SIZE_BITS)
    }
    
    @Composable
    fun drawText(text: String, modifier: Modifier = Modifier ){
        val LocalCustomColors = MaterialTheme.customColors
        Text(
            text = text,
            modifier = modifier.fillMaxWidth(1f),
            color = LocalCustomColors.onPrimary,
            style = customTypography.headline_M.copy(
                fontSize = 33.sp,
                fontWeight = FontWeight.m,
                textAlign = TextAlign.Center,
                lineHeight = 40.sp
            )
        )
    }
    
    /**
     * Maps capacity and overflow policy to a channel; only suspending policies get a plain
     * buffered channel.
     */
    fun <E> createChannel(
        capacity: Int = Channel.RENDEZVOUS,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): BufferedChannel<E> {
        return when (capacity) {
            Channel.CONFLATED -> {
                // Conflated already means keeping just the latest value, so any other overflow
                // policy is rejected.
                require(onBufferOverflow == BufferOverflow.SUSPEND) { "CONFLATED capacity cannot be used with non-default onBufferOverflow" }
                ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST)
            }
            
            Channel.RENDEZVOUS-> {
                // A rendezvous channel cannot drop values, so a non-suspending policy turns it
                // into a one-slot channel.
                if (onBufferOverflow == BufferOverflow.SUSPEND)
                    BufferedChannel(Channel.RENDEZVOUS)
                else
                    ConflatedBufferedChannel(1, onBufferOverflow)
            }
            Channel.BUFFERED-> {
                // The default buffered size applies only when sending suspends; a dropping policy
                // falls back to one slot.
                if (onBufferOverflow == BufferOverflow.SUSPEND)
                    BufferedChannel(Channel.CHANNEL_DEFAULT_CAPACITY)
                else
                    ConflatedBufferedChannel(1, onBufferOverflow)
            }
            else -> {
                when {
                    // Unlimited capacity never overflows, so the overflow policy is ignored here.
                    capacity == Int.MAX_VALUE -> BufferedChannel(Int.MAX_VALUE)
                    else -> when (onBufferOverflow) {
                        BufferOverflow.SUSPEND -> BufferedChannel(capacity)
                        else -> ConflatedBufferedChannel(capacity, onBufferOverflow)
                    }
                }
            }
        }
    }
    
    fun createBorderStroke(width: Dp, color: Color): BorderStroke {
        return BorderStroke(width, SolidColor(color))
    }
    
    // Packs two floats into one Long, the first in the high 32 bits.
    fun packFloats(first: Float, second: Float): Long {
        // The second float is masked to 32 bits so its sign bit cannot spill into the high half.
        val high = first.toRawBits().toLong()
        return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
    }
    
    fun <Config : Any> newPluginConfig(
        pluginId: String,
        createConfiguration: () -> Config,
        body: PluginContext<Config>.() -> Unit
    ) = PluginConfig(pluginId, createConfiguration, body)
    
    fun trimmedStyle(style: TextStyle) = style.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )
}
