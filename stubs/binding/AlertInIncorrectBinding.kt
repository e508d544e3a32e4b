// Stand-in for the BidMachine renderer cache's temp-file store (the ad SDK is not served), under the
// name app.privacy.SdkCache gives it; it keeps only its temp directory.
package binding

import android.content.Context
import java.io.File

class AlertInIncorrectBinding(
    val context: Context,
    val tempDir: File,
    val sizeCalculator: keying.Keyer,
    val fileNameFormatter: app.util.supplier.DefaultSupplier
)
