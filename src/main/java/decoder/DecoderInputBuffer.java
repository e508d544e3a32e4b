/*
 * Holds one compressed sample for a decoder: the payload in data, optional supplementalData, a
 * timestamp and crypto info. Writers call ensureSpaceForWrite before putting bytes, which grows
 * data according to bufferReplacementMode, then flipBuffers before the buffer is read, and clear2
 * readies it for reuse. Growing keeps the bytes already written and their byte order.
 */
package decoder;

import media.CryptoInfo;
import media.MediaBuffer;
import androidx.media3.common.MediaLibraryInfo;

import java.nio.ByteBuffer;

public class DecoderInputBuffer extends MediaBuffer {
    /**
     * Chooses how data grows: 1 allocates heap buffers, 2 allocates direct buffers, and any other
     * value refuses to grow.
     */
    public final int bufferReplacementMode;
    public ByteBuffer data;
    public boolean decodeOnly;
    public io.bidmachine.media3.common.b_2 format;
    public ByteBuffer supplementalData;
    public long timeUs;
    public final CryptoInfo cryptoInfo = new CryptoInfo(2);

    static {
        // Runs once, when the class is first loaded, registering this module's name with the media
        // library.
        MediaLibraryInfo.registerModule("media3.decoder");
    }

    public DecoderInputBuffer(int bufferReplacementMode) {
        super(4);
        this.bufferReplacementMode = bufferReplacementMode;
    }

    /**
     * Resets the buffer for reuse without freeing memory; timeUs and format keep their old values
     * until overwritten.
     */
    public void clear2() {
        this.flags = 0;
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            byteBuffer.clear();
        }
        ByteBuffer supplementalBuffer = this.supplementalData;
        if (supplementalBuffer != null) {
            supplementalBuffer.clear();
        }
        this.decodeOnly = false;
    }

    /**
     * Returns a fresh buffer of exactly requiredCapacity with position 0, and the caller copies
     * any old contents. In a mode other than 1 or 2 it throws BufferTooSmallException instead,
     * taking the current capacity as 0 when data is null.
     */
    public final ByteBuffer createReplacementBuffer(int requiredCapacity) {
        int replacementMode = this.bufferReplacementMode;
        if (replacementMode == 1) {
            return ByteBuffer.allocate(requiredCapacity);
        }
        if (replacementMode == 2) {
            return ByteBuffer.allocateDirect(requiredCapacity);
        }
        ByteBuffer byteBuffer = this.data;
        throw new BufferTooSmallException(com.mbridge.msdk.dycreator.baseview.a_2.g(byteBuffer == null ? 0 : byteBuffer.capacity(), requiredCapacity, "Buffer too small (", " < ", ")"));
    }

    public final void ensureSpaceForWrite(int length) {
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer == null) {
            // With no buffer yet, one of exactly length bytes is created, under the same mode
            // rule.
            this.data = createReplacementBuffer(length);
            return;
        }
        int capacity = byteBuffer.capacity();
        int position = byteBuffer.position();
        // Space is measured from the write position, not from zero. Example: capacity 100,
        // position 80 and length 40 give 120, so a 120-byte buffer replaces the old one and the 80
        // written bytes are copied, leaving position 80.
        int requiredCapacity = length + position;
        if (capacity < requiredCapacity) {
            ByteBuffer replacementBuffer = createReplacementBuffer(requiredCapacity);
            // Keeps the old buffer's byte order, so multi-byte values written later are read the
            // same way.
            replacementBuffer.order(byteBuffer.order());
            if (position > 0) {
                // Flipping sets the limit to the old position, so only the written bytes are
                // copied, not the unused tail.
                byteBuffer.flip();
                replacementBuffer.put(byteBuffer);
            }
            this.data = replacementBuffer;
            return;
        }
        this.data = byteBuffer;
    }

    /**
     * Switches both buffers from writing to reading: the limit becomes the number of bytes written
     * and the position returns to 0.
     */
    public final void flipBuffers() {
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            byteBuffer.flip();
        }
        ByteBuffer supplementalBuffer = this.supplementalData;
        if (supplementalBuffer != null) {
            supplementalBuffer.flip();
        }
    }
}
