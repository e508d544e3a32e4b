// Stand-in for an ads SDK browser launcher (not served): opens an ad's link in the system browser
// and reports the result to the click callback.
package browser

import android.content.Context
import android.content.Intent
import android.net.Uri
import iab.IabClickCallback

object BrowserLauncher {
    class Opener {
        fun open(context: Context, uri: Uri, callback: IabClickCallback) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                callback.clickHandled()
            } catch (e: Exception) {
                callback.clickHandleError()
            }
        }
    }

    @JvmField
    val primaryOpener = Opener()

    @JvmField
    val secondaryOpener = Opener()

    @JvmStatic
    fun open(context: Context, url: String, callback: IabClickCallback) {
        primaryOpener.open(context, Uri.parse(url), callback)
    }
}
