/*
 * Declares a decoder's lifecycle: queue input, dequeue input and output buffers, set the output
 * start time, flush and release.
 */
package decoder;

import themes.CategoryThemesFragment;

public interface Decoder {
    Object dequeueInputBuffer();

    Object dequeueOutputBuffer();

    void flush();

    void queueInputBuffer(CategoryThemesFragment inputBuffer);

    void release();

    void setOutputStartTimeUs(long timeUs);
}
