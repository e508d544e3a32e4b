// Stand-in for the BidMachine renderer cache's temp-file store (the ad SDK is not served), the core
// that app.privacy.SdkCache hands its DiskCache; it keeps only its temp directory.
package binding

import android.content.Context
import java.io.File

class DiskCacheCore(
    val context: Context,
    val tempDir: File,
    val sizeCalculator: diskcache.SizeCalculator,
    val fileNameFormatter: diskcache.FileNameFormatter
)
