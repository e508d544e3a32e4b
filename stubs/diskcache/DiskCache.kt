// Stand-in for the BidMachine renderer's disk cache (the ad SDK is not served): it holds its
// directory and parts; since no ad loads, nothing is ever stored.
package diskcache

import java.io.File

class DiskCache(
    val directory: File,
    val core: binding.DiskCacheCore,
    val codec: codec.Codec,
    val sizeCalculator: SizeCalculator,
    val fileNameFormatter: FileNameFormatter
)
