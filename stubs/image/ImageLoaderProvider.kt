// Stand-in for the support-chat SDK's image-loader holder (the SDK is not served): the app's
// shared image loader of the image library.
package image

import android.content.Context
import coil.Coil
import coil.ImageLoader

object ImageLoaderProvider {
    fun getImageLoader(context: Context): ImageLoader = Coil.imageLoader(context)
}
