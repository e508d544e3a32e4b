/*
 * Gathers several Context-based services behind one object: an upload cache path, a screen size
 * class, an ActionBar-styled layout dimension, a Glide loader from Uri to File, a
 * ConnectivityManager through Provider.get, and the choice between synchronous and asynchronous
 * codec adapters. The context is set by a constructor or ofContext. Every method except a() and
 * createAdapter dereferences it with !!, so it must be set before those calls. Both adapter
 * methods apply the same SDK-level and system-feature test.
 */
package media.codec

import Ii.z_2
import Li.s_2
import O8.b_2
import Q.p_2
import Vi.j_2
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.mediacodec.DefaultMediaCodecAdapterFactory
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import androidx.media3.exoplayer.mediacodec.SynchronousMediaCodecAdapter
import com.bumptech.glide.load.model.MediaStoreFileLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import p6.y0_2
import java.io.File
import java.io.IOException
import kotlin.math.min

class MediaCodecAdapterFactory() : ModelLoaderFactory<Uri, File>, MediaCodecAdapter.Factory, javax.inject.Provider<Any?>, Yi.f_2 {

    /**
     * Null until a constructor or ofContext sets it; any method using context!! throws
     * NullPointerException while it is null.
     */
    @JvmField
    var context: Context? = null

    // The byte argument only selects this overload and is ignored.
    constructor(context: Context?, marker: Byte) : this() {
        this.context = context
    }

    constructor(context: Context, mode: Int) : this() {
        // Mode 2 stores the application context; any other mode keeps the given context as passed.
        when (mode) {
            2 -> this.context = context.applicationContext
            else -> this.context = context
        }
    }

    companion object {
        @JvmStatic
        fun ofContext(context: Context?) : MediaCodecAdapterFactory {
            val mediaCodecFactory = MediaCodecAdapterFactory()
            mediaCodecFactory.context = context
            return mediaCodecFactory
        }
    }

    fun getUploadCacheDir(): File {
        // Only builds the path <cacheDir>/upload_cache; nothing is created on disk here.
        val file = File(context!!.cacheDir.path + File.separator + "upload_cache")
        return file
    }

    fun getScreenSizeClass(): Int {
        val configuration = context!!.resources.configuration
        val screenWidthDp = configuration.screenWidthDp
        val screenHeightDp = configuration.screenHeightDp
        // Returns 5 unless the smallest width and the width are both at most 600 dp. Otherwise it
        // returns 4 for a width of 500 dp or more or for the listed width/height pairs, 3 for a
        // width of 360 dp or more, and 2 for anything else. A 411 x 891 dp screen passes the outer
        // test, fails every test for 4 and gets 3.
        return if (configuration.smallestScreenWidthDp <= 600 && screenWidthDp <= 600 && ((screenWidthDp <= 960 || screenHeightDp <= 720) && (screenWidthDp <= 720 || screenHeightDp <= 960))) {
            if (screenWidthDp >= 500 || (screenWidthDp > 640 && screenHeightDp > 480) || (screenWidthDp > 480 && screenHeightDp > 640)) {
                4
            } else {
                if (screenWidthDp >= 360) 3 else 2
            }
        } else {
            5
        }
    }

    fun getResolvedLayoutDimension(): Int {
        val obtainStyledAttributes = context!!.obtainStyledAttributes(
            null,
            androidx.appcompat.R.styleable.ActionBar,
            2130968618,
            0
        )
        var dimensionPixelSize = obtainStyledAttributes.getLayoutDimension(
            13,
            0
        )
        // When the boolean resource is false the value is capped: 800 px against a 600 px limit
        // gives 600.
        if (!context!!.resources.getBoolean(2131034112)) {
            val maxWidth = context!!.resources.getDimensionPixelSize(2131165193)
            dimensionPixelSize = min(dimensionPixelSize, maxWidth)
        }
        obtainStyledAttributes.recycle()
        return dimensionPixelSize
    }

    override fun build(factory: MultiModelLoaderFactory): ModelLoader<Uri, File> {
        return MediaStoreFileLoader(context!!)
    }

    override fun teardown() {}

    @Throws(IOException::class)
    override fun a(configuration: y0_2): Yi.g_2 {
        val sdkInt = s_2.a
        val context = this.context
        // Same rule as createAdapter. Below 23, or below 31 unless sdkInt is at least 28 and a
        // non-null context has the tested system feature, j_2 handles the configuration. Otherwise
        // the track type is logged and p_2 is used.
        if (sdkInt < 23 || sdkInt < 31 && (context == null || sdkInt < 28 || !context.packageManager.hasSystemFeature("com.amazon.hardware.tv_screen"))) {
            return j_2().a(configuration)
        }
        val trackType = z_2.i((configuration.e as io.bidmachine.media3.common.b_2).n)
        Li.a_2.s(
            "Creating an asynchronous MediaCodec adapter for track type " +
                    s_2.E(trackType)
        )
        return p_2(23, b_2(trackType, 4), b_2(trackType, 5)).a(configuration)
    }

    override fun get(): Any? {
        return context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    }

    @Throws(IOException::class)
    override fun createAdapter(configuration: MediaCodecAdapter.Configuration): MediaCodecAdapter {
        val adapter: MediaCodecAdapter
        val context = this.context
        // Synchronous below 23. From 23 to 30 it is asynchronous only at 28 or above with a
        // non-null context that has the feature. From 31 up it is always asynchronous. SDK 29 with
        // the feature goes asynchronous; SDK 26 with it stays synchronous.
        if (Util.SDK_INT < 23
            || Util.SDK_INT < 31 && (context == null || Util.SDK_INT < 28 || !context.packageManager.hasSystemFeature("com.amazon.hardware.tv_screen"))
        ) {
            adapter = SynchronousMediaCodecAdapter.Factory().createAdapter(configuration)
        } else {
            // The asynchronous adapter's factory is not public; the library's default factory,
            // forced asynchronous, logs the track type and builds the same adapter.
            adapter = DefaultMediaCodecAdapterFactory().forceEnableAsynchronous().createAdapter(configuration)
        }

        return adapter
    }
}
