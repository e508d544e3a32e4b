// Stand-in for media3's OggSeeker (package-private in androidx.media3.extractor.ogg); only the
// members app.media.SubtitleExtractorFactory overrides.
package ogg

import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.SeekMap

interface OggSeeker {
    fun createExtractorSeekMap(): SeekMap
    fun startSeek(timeUs: Long)
    fun read(input: ExtractorInput?): Long
}
