/*
 * Decodes run-length-coded pixel rows into an int array of colors drawn from a four-entry palette.
 * decodeRuns reads variable-length codes from a bit reader, each giving a palette index and a run
 * length, and fills the rows of one interlaced field, stepping two rows at a time. valueAt and
 * withAlpha are helpers for picking palette colors and composing them with alpha.
 */
package subtitle;

import androidx.media3.common.util.ParsableBitArray;

import android.graphics.Rect;

import java.util.Arrays;

public final class RunLengthDecoder {
    public boolean reverse;
    public boolean hasColors;
    public int[] rowBuffer;
    public int currentColumn;
    public int currentRow;
    public Rect clipRect;
    /**
     * Holds four colors; the two low bits of each run code index into it, so indexes taken from
     * codes always stay within 0 to 3.
     */
    public final int[] palette = new int[4];
    public int lastIndex = -1;
    public int prevIndex = -1;

    /**
     * Out-of-range indexes fall back to the first entry instead of throwing; for example, index 5
     * in a four-entry palette gives palette[0].
     */
    public static int valueAt(int index, int[] palette) {
        return (index < 0 || index >= palette.length) ? palette[0] : palette[index];
    }

    /**
     * Keeps the color's RGB and replaces its alpha with a 4-bit value scaled by 17, so 0 maps to 0
     * and 15 maps to 255; alpha 8 gives 136.
     */
    public static int withAlpha(int color, int alpha) {
        return (color & 16777215) | ((alpha * 17) << 24);
    }

    public final void decodeRuns(ParsableBitArray bitReader, boolean skipOddLine, Rect rect, int[] target) {
        int width = rect.width();
        int height = rect.height();
        // Rows are counted from 0: with skipOddLine set the field starts at row 0, otherwise at
        // row 1. target must hold width times height values.
        int row = !skipOddLine ? 1 : 0;
        int offset = row * width;
        while (true) {
            int column = 0;
            while (true) {
                int threshold = 1;
                int code = 0;
                int colorIndex;
                int runLength;
                // A run code is read nibble by nibble until it reaches the threshold for its length
                while (true) {
                    if (code >= threshold || threshold > 64) {
                        colorIndex = code & 3;
                        // Codes below 4 carry no length bits and fill to the end of the line.
                        // Example: nibble 5 (0101) gives index 1 and length 1; nibbles 1 then 2
                        // give code 18, index 2 and length 4; four zero nibbles give index 0
                        // filling the rest of the line.
                        runLength = code < 4 ? width : code >> 2;
                        break;
                    }
                    // With fewer than 4 bits left, decoding stops and the rest is left unfilled.
                    if (bitReader.bitsLeft() < 4) {
                        colorIndex = -1;
                        runLength = 0;
                        return;
                    }
                    code = (code << 4) | bitReader.readBits(4);
                    threshold <<= 2;
                }
                // Runs are clipped at the end of the line, so an over-long run never spills into
                // the next row.
                int count = Math.min(runLength, width - column);
                if (count > 0) {
                    int end = offset + count;
                    Arrays.fill(target, offset, end, palette[colorIndex]);
                    column += count;
                    offset = end;
                }
                if (column >= width) {
                    // Lines are interlaced, so the next line of this field is two rows down
                    row += 2;
                    if (row >= height) {
                        return;
                    }
                    offset = row * width;
                    // Each line starts on a byte boundary, so any padding bits after a line's last
                    // code are skipped.
                    bitReader.byteAlign();
                    break;
                }
            }
        }
    }
}
