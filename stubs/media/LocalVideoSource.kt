// Stand-in for the BidMachine ads SDK (not served): a native ad video stored as a local file.
package media

import android.net.Uri

class LocalVideoSource(val fileUri: Uri?)
