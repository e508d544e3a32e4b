// Stand-in for the extractor types of the second, repackaged media3 copy an ad SDK bundles (not
// served); only what app.media.SubtitleExtractorFactory names. Nothing is ever extracted.
package compat

interface SeekMap

interface ExtractorInput

class UnseekableSeekMap(val durationUs: Long) : SeekMap
