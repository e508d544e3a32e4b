/*
 * Plain factory functions that build the two compressor helpers and the media finder from a
 * Context, and each call returns a new instance.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.di

import android.content.Context
import tr.com.sytavex.grooz.cleaner.features.compress.data.helper.ImageCompressorHelper
import tr.com.sytavex.grooz.cleaner.features.compress.data.helper.VideoCompressorHelper
import tr.com.sytavex.grooz.cleaner.features.compress.data.source.local.MediaFinder

/**
 * Holds no state, so callers decide how long each returned object lives.
 */
object CompressModule {
    fun provideVideoCompressor(context: Context): VideoCompressorHelper {
        return VideoCompressorHelper(context)
    }

    fun provideImageCompressor(context: Context): ImageCompressorHelper {
        return ImageCompressorHelper(context)
    }


    fun provideMediaFinder(context: Context): MediaFinder {
        return  MediaFinder(context)
    }
}
