package app.media.seek;

import extractor.ConstantRateSeekMap;

/// Seek map for constant bit-rate streams.
public final class FixedBitrateSeekMap extends ConstantRateSeekMap implements SeekMap {

    public final long dataStart;
    public final long dataEnd;
    public final int frameSize;
    public final int bitrate;
    public final boolean hasSeekHeader;

    /// Creates a new instance.
    /// @param dataEnd The end of the media data, returned by [#getDataEndPosition()].
    /// @param dataStart The start of the media data.
    /// @param bitrate The bitrate, returned by [#getAverageBitrate()].
    /// @param frameSize The frame size.
    /// @param hasSeekHeader Passed on to the base seek map.
    public FixedBitrateSeekMap(long dataEnd, long dataStart, int bitrate, int frameSize, boolean hasSeekHeader) {
        super(dataEnd, dataStart, bitrate, frameSize, hasSeekHeader);
        this.dataStart = dataStart;
        this.bitrate = bitrate;
        this.frameSize = frameSize;
        this.hasSeekHeader = hasSeekHeader;
        this.dataEnd = dataEnd == -1 ? -1 : dataEnd;
    }

    @Override
    public final long getTimeUs(long position) {
        // Bytes past the first frame times 8 give bits, and dividing by bits per second gives
        // microseconds; e.g. 16,000 bytes at 128,000 bps gives 1,000,000 us. Positions before the
        // first frame map to 0.
        return ((Math.max(0, position - firstFramePosition) * 8 * 1000000L) / streamBitrate);
    }

    @Override
    public final long getDataEndPosition() {
        return dataEnd;
    }

    @Override
    public final int getAverageBitrate() {
        return bitrate;
    }
}
