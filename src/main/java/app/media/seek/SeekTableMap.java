package app.media.seek;

import android.util.Pair;

import extractor.SeekPointPair;
import extractor.SeekPosition;

import util.MediaMath;

/**
 * A {@link SeekMap} implementation that stores a seek table and uses linear interpolation to map
 * seek positions to media times.
 */
public final class SeekTableMap implements SeekMap {
    public final long[] timesUs;
    public final long[] offsets;
    public final long durationUs;

    /**
     * Creates a new seek table from two parallel arrays, where {@code timesUs[i]} corresponds to
     * {@code offsets[i]}.
     *
     * @param timesUs The first axis of the table.
     * @param offsets The second axis of the table; its last entry gives the duration when none is set.
     * @param durationUs The duration of the stream, or -9223372036854775807L if unknown.
     */
    public SeekTableMap(long[] timesUs, long[] offsets, long durationUs) {
        this.timesUs = timesUs;
        this.offsets = offsets;
        // An unknown duration falls back to the last offsets entry passed through
        // MediaMath.toMicros, so offsets must then be non-empty.
        this.durationUs = durationUs == -9223372036854775807L ? MediaMath.toMicros(offsets[offsets.length - 1]) : durationUs;
    }

    /**
     * Locates seekTime on the sortedTimes axis and returns the interpolated value on the
     * sortedOffsets axis.
     */
    public static Pair interpolate(long seekTime, long[] sortedTimes, long[] sortedOffsets) {
        int nextIndexToInspect = MediaMath.searchFloor(sortedTimes, seekTime, true);
        long timeUsAtCurrentIndex = sortedTimes[nextIndexToInspect];
        long mappedValueAtCurrentIndex = sortedOffsets[nextIndexToInspect];
        nextIndexToInspect = nextIndexToInspect + 1;
        // Past the last entry there is nothing to interpolate toward, so the last pair is returned
        // as is rather than seekTime.
        if (nextIndexToInspect == sortedTimes.length) {
            return Pair.create(timeUsAtCurrentIndex, mappedValueAtCurrentIndex);
        } else {
            long timeUsAtNextIndex = sortedTimes[nextIndexToInspect];
            long mappedValueAtNextIndex = sortedOffsets[nextIndexToInspect];
            // Equal neighbouring times would divide by zero, so progress is 0 and the lower value
            // is used. E.g. times {0, 1000}, values {0, 5000}, seekTime 250 gives 1250.
            double progressInInterval =
                    timeUsAtNextIndex == timeUsAtCurrentIndex
                            ? 0.0
                            : ((double) seekTime - timeUsAtCurrentIndex) / (timeUsAtNextIndex - timeUsAtCurrentIndex);
            // The interpolated step is truncated toward zero before the lower value is added.
            long computedValueAtTargetTime =
                    (long)
                            (progressInInterval * (mappedValueAtNextIndex - mappedValueAtCurrentIndex))
                                    + mappedValueAtCurrentIndex;
            return Pair.create(seekTime, computedValueAtTargetTime);
        }
    }

    /**
     * Always seekable, since interpolation answers every position.
     */
    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    @Override
    public final SeekPointPair getSeekPoints(long positionUs) {
        // Positions are clamped to 0..durationUs before the lookup.
        long clampedPositionUs = MediaMath.clamp(positionUs, 0, durationUs);
        clampedPositionUs = MediaMath.toMillis(clampedPositionUs);
        // Here offsets is searched and timesUs supplies the mapped value, the reverse of
        // getTimeUs.
        Pair timeUsAndOffsetToSeek = interpolate(clampedPositionUs, offsets, timesUs);
        long seekTimeUs = MediaMath.toMicros((Long) timeUsAndOffsetToSeek.first);
        long seekOffset = (Long) timeUsAndOffsetToSeek.second;
        SeekPosition seekPoint = new SeekPosition(seekTimeUs, seekOffset);
        return new SeekPointPair(seekPoint, seekPoint);
    }

    @Override
    public final long getTimeUs(long position) {
        Pair timeUsAndOffset = interpolate(position, timesUs, offsets);
        return MediaMath.toMicros((Long) timeUsAndOffset.second);
    }

    @Override
    public final long getDataEndPosition() {
        return -1L;
    }

    @Override
    public final int getAverageBitrate() {
        return -2147483647;
    }
}
