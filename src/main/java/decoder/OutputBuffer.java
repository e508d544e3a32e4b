/*
 * Base for a decoder's output, carrying a timestamp and a skipped flag; subclasses implement clear
 * and release.
 */
package decoder;

import media.MediaBuffer;

public abstract class OutputBuffer extends MediaBuffer {
    public long timeUs;
    public boolean skipped;

    public OutputBuffer(int bufferType) {
        super(bufferType);
    }

    public abstract void clear();

    public abstract void release();
}
