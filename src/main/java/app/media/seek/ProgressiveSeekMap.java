package app.media.seek;

import app.runtime.LongArrayList;

import extractor.IndexedSeekMap;
import extractor.SeekPointPair;

import java.math.RoundingMode;

import util.MediaMath;

/**
 * Seek map whose table holds only the data start at time 0; the duration and data end come from
 * the caller.
 */
public final class ProgressiveSeekMap implements SeekMap {

    public final int bitrate;
    public final long dataEnd;
    public final IndexedSeekMap seekMap;

    /**
     * @param DURATION The duration of the media, or -9223372036854775807L if unknown.
     * @param START The start position of the media data.
     * @param END The end position of the media data.
     */
    public ProgressiveSeekMap(long DURATION, long START, long END) {
        // Tạo bảng tìm kiếm chỉ chứa điểm bắt đầu (För seek to 0)
        this.seekMap = new IndexedSeekMap(new long[]{START}, new long[]{0}, DURATION);
        this.dataEnd = END;

        // A bitrate is only derived when the duration is known; -9223372036854775807L marks an
        // unknown duration.
        if (DURATION != -9223372036854775807L) {
            long bitrate1 = MediaMath.multiplyAndDivide(END - START, 8L * 1000000L, DURATION, RoundingMode.HALF_UP);
            // Any result outside 1..Integer.MAX_VALUE, including zero or negative, is replaced by
            // -2147483647.
            this.bitrate = (bitrate1 > 0 && bitrate1 <= Integer.MAX_VALUE) ? (int) bitrate1 : -2147483647;
        } else {
            this.bitrate = -2147483647;
        }
    }

    @Override
    public final long getTimeUs(long position) {
        LongArrayList times = seekMap.times;
        // An empty time list yields -9223372036854775807L, the unknown-time value.
        if (times.size == 0) {
            return -9223372036854775807L;
        }
        return times.get(MediaMath.floorIndex(seekMap.positions, position));
    }

    @Override
    public final int getAverageBitrate() {
        return bitrate;
    }

    @Override
    public final long getDurationUs() {
        return seekMap.durationUs;
    }

    @Override
    public final SeekPointPair getSeekPoints(long timeUs) {
        return seekMap.getSeekPoints(timeUs);
    }

    @Override
    public final boolean isSeekable() {
        return seekMap.isSeekable();
    }

    @Override
    public final long getDataEndPosition() {
        return dataEnd;
    }
}
