// Stand-in (library internal, no public class; named under an invented package by DispatchLambda2):
// the image loader's platform ImageDecoder path (sources, signatures, header listener).
package decode

import android.content.Context
import android.graphics.ImageDecoder
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref
import streams.RawStream

open class ImageSourceData(private val raw: RawStream = RawStream()) {
    open fun stream(): RawStream = raw
    open fun close() = raw.close()
}

class BufferedSourceData(buffered: RawStream, @JvmField val provider: Any?, @JvmField val metadata: Any?) :
    ImageSourceData(buffered)

class WrappedSource(source: RawStream) : RawStream()

object FileSignatures {
    @JvmField val primary: ByteArray = ByteArray(0)
    @JvmField val secondary: ByteArray = ByteArray(0)
}

class DecodeOptions(@JvmField val context: Context?)

class ImageDecodeTask(
    @JvmField val source: ImageSourceData,
    @JvmField val options: DecodeOptions,
    @JvmField val wrapSource: Boolean,
) {
    companion object {
        @JvmStatic
        fun toDecoderSource(task: ImageDecodeTask, source: ImageSourceData): ImageDecoder.Source =
            ImageDecoder.createSource(ByteBuffer.wrap(ByteArray(0)))
    }
}

/** Keeps the decoder it is handed in [decoderRef] so the caller can close it. */
class DecodeListener(
    private val decoderRef: Ref.ObjectRef<Any?>,
    private val task: ImageDecodeTask,
    private val flag: Ref.BooleanRef?,
) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        decoderRef.element = decoder
    }
}
