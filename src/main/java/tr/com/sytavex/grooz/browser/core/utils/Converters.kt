/*
 * Lets Room store Bitmap values as byte arrays, encoding them to PNG on write and decoding them
 * back on read.
 */
package tr.com.sytavex.grooz.browser.core.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.room.TypeConverter

import java.io.ByteArrayOutputStream

class Converters {
    
    @TypeConverter
    fun fromBitmap(bitmap: Bitmap): ByteArray {
        val outputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        return outputStream.toByteArray()
    }
    
    @TypeConverter
    fun toBitmap(byteArray: ByteArray): Bitmap {
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
    }
    
}
