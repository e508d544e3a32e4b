/*
 * Stateless helpers: Compose text and border shortcuts, a two-float Long packing scheme, a channel
 * factory and a Ktor client plugin factory. packFloats and halveSize use the same layout, with the
 * first value in the high 32 bits and the second in the low 32. That means a packed value can go
 * straight into halveSize.
 */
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
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.createClientPlugin
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import tr.com.sytavex.common.compose.theme.customColors
import tr.com.sytavex.common.compose.theme.customTypography

object UiHelpers {
    
    // Halves both 32-bit float halves of a packed two-float value.
    fun halveSize(size: Long): Long {
        // Example: halving packFloats(4f, 6f) gives the packing of 2f and 3f. The division works
        // on the float values, not on the raw bits.
        val width = Float.fromBits(size.shr(Int.SIZE_BITS).toInt()) / 2f
        val height = Float.fromBits(size.toInt()) / 2f
        // The mask matters because toLong sign-extends. Without it, a negative height's bits would
        // fill the high half and corrupt the width.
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
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 40.sp
            )
        )
    }
    
    /** The coroutines library's Channel() factory. */
    fun <E> createChannel(
        capacity: Int = Channel.RENDEZVOUS,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): Channel<E> = Channel(capacity, onBufferOverflow)
    
    fun createBorderStroke(width: Dp, color: Color): BorderStroke {
        // Wraps the color in a SolidColor brush for the stroke.
        return BorderStroke(width, SolidColor(color))
    }
    
    // Packs two floats into one Long, the first in the high 32 bits.
    fun packFloats(first: Float, second: Float): Long {
        val high = first.toRawBits().toLong()
        return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
    }
    
    fun <Config : Any> newPluginConfig(
        pluginId: String,
        createConfiguration: () -> Config,
        body: ClientPluginBuilder<Config>.() -> Unit
    ) = createClientPlugin(pluginId, createConfiguration, body)
    
    /**
     * Returns a copy with includeFontPadding set to true and keeps all other style fields.
     */
    fun trimmedStyle(style: TextStyle) = style.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )
}
