/*
 * Gathers stateless helpers: turning drawable resources into bitmaps, reading the saved search
 * engine setting, moving to the cache-clearing screen, sharing a URL or an inline base64 image
 * through the system chooser, launching another app by package id or its store page, and flipping
 * a ViewSwitcher. The functions keep no state and work only on the arguments they are given.
 */
package tr.com.sytavex.grooz.browser.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.widget.ViewSwitcher

import androidx.core.app.ShareCompat

import tr.com.sytavex.grooz.browser.core.data.source.local.database.BrowserSharedManager
import tr.com.sytavex.grooz.browser.core.presentation.activity.ClearCacheActivity
import tr.com.sytavex.grooz.browser.features.settings.data.SearchEngineEnum

object Helper {
    
    // Helper function to convert drawable to bitmap
    fun drawableConvertToBitmap(context: Context, drawableResId: Int): Bitmap {
        // A missing resource throws instead of returning an empty bitmap.
        val drawable = context.getDrawable(drawableResId)
            ?: throw IllegalArgumentException("Drawable not found for the given resource ID")
        
        // Bitmap-backed drawables are returned as they are, so the drawing step below is skipped
        // for them.
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        
        // Any other drawable is drawn onto a new ARGB_8888 bitmap at its intrinsic size.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        
        return bitmap
    }
    
    fun getSearchEngineFromShared(browserSharedManager: BrowserSharedManager): SearchEngineEnum {
        // Matches the stored string against each engine's value, and any value that matches none
        // of them falls back to GOOGLE.
        return when (browserSharedManager.searchEngine) {
            SearchEngineEnum.GOOGLE.value -> SearchEngineEnum.GOOGLE
            SearchEngineEnum.BING.value -> SearchEngineEnum.BING
            SearchEngineEnum.DUCK_DUCK_GO.value -> SearchEngineEnum.DUCK_DUCK_GO
            else -> SearchEngineEnum.GOOGLE
        }
    }
    
    fun openClearCacheActivity(requireActivity: Activity) {
        val intent = Intent(requireActivity, ClearCacheActivity::class.java)
        requireActivity.startActivity(intent)
        // The calling activity is finished so it does not stay on the back stack behind the cache
        // screen.
        requireActivity.finish()
    }
    
    fun share(context: Context, url: String) {
        
        // Data URLs that carry base64 are treated as images: the part after the first comma is
        // decoded, saved to the media store and shared by the returned path.
        if (url.startsWith("data:") && url.contains("base64")) {
            val base64 = url.substring(startIndex = url.indexOf(",", 0) + 1)
            val decodedString = Base64.decode(base64, Base64.DEFAULT)
            val decodedByte = BitmapFactory.decodeByteArray(
                decodedString, 0,
                decodedString.size
            )
            val path = MediaStore.Images.Media.insertImage(
                context.contentResolver,
                decodedByte, "Image", null
            )
            
            val intentBuilder =
                ShareCompat.IntentBuilder(context)
            intentBuilder.setType("image/*")
            intentBuilder.setChooserTitle("Sharing Url!")
            val uri = Uri.parse(path)
            // The stream is attached only when a URI was parsed.
            if (uri != null) intentBuilder.addStream(uri)
            intentBuilder.startChooser()
        } else {
            // Every other URL is shared as plain text.
            val intentBuilder =
                ShareCompat.IntentBuilder(context)
            intentBuilder.setType("text/plain")
            intentBuilder.setChooserTitle("Sharing Url!")
            intentBuilder.setText(url)
            intentBuilder.startChooser()
        }
        
        
    }
    
    fun startGroozVpn(context: Context) {
        val str = "tr.com.sytavex.grooz.vpnapp"
        // This is null when no launchable app with that package id is installed.
        val intent: Intent? = context.packageManager.getLaunchIntentForPackage(str)
        if (intent != null) {
            // NEW_TASK is needed when the context is not an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } else {
            // Not installed: open its store page instead
            val marketIntent = Intent(Intent.ACTION_VIEW)
            marketIntent.data = Uri.parse("market://details?id=tr.com.sytavex.grooz.vpnapp")
            marketIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(marketIntent)
        }
    }
    
    fun ViewSwitcher.switch(to: View) {
        // Shows the next child only when the target is the one queued next, so calling it for the
        // view already on screen does nothing.
        if (nextView == to) showNext()
    }
    
}
