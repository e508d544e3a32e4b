// Stand-in for the Ogg seeker of the repackaged media3 copy an ad SDK bundles (not served); only
// the members app.media.SubtitleExtractorFactory overrides.
package seeking

import compat.ExtractorInput
import compat.SeekMap

interface StreamSeeker {
    fun createSeekMap(): SeekMap
    fun startSeek(timeUs: Long)
    fun read(input: ExtractorInput?): Long
}
