/*
 * Sets app-wide default Glide request options that trade image quality for memory. Bitmaps and GIF
 * frames decode as RGB_565 where possible, and images downsample so they never exceed the
 * requested size. Disk caching uses the automatic strategy, and encoded bitmaps are compressed at
 * quality 85.
 */
package com.jallania.applockpro.core.di

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

class GlideModule : AppGlideModule() {

     override fun applyOptions(
        context: Context,
        builder: GlideBuilder,
    ) {
        val options = RequestOptions()
            .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
            .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .skipMemoryCache(false)
            .set(DownsampleStrategy.OPTION, DownsampleStrategy.AT_MOST)
            .set(BitmapEncoder.COMPRESSION_QUALITY, 85)

        // Replaces any default request options the builder already held.
        builder.setDefaultRequestOptions(options)
    }
}
